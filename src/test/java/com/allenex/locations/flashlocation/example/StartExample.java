/*
 * Runs the app on Robolectric's main looper, where posted and delayed work runs only when the test
 * idles it. The server address reaches the app only through the places.endpoint property, and the
 * home screen is read only after the looper has run its pending work.
 */
package com.allenex.locations.flashlocation.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.activities.MainActivity;
import com.allenex.locations.flashlocation.activities.SplashActivity;
import com.allenex.locations.flashlocation.singleton.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import places.PlacesServer;

/**
 * The app's start here, with Robolectric as its host: the Places stand-in server up, the location
 * permission granted, the splash screen launched and let pass, a location fix given, and what the
 * home screen shows printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, read back through getEndpoint; the data path is
        // relative, so this must run from the directory that holds stubs.
        PlacesServer server = new PlacesServer(0, new File("stubs/places/places.json"));
        System.setProperty("places.endpoint", server.getEndpoint());
        // Granted before any activity is built, so permission checks made during setup already
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the paused clock by the splash's intro time lets its delayed work run, which
        // starts the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(splash.getSplashIntroTime()));
        // Robolectric records started activities without launching them, so the home screen is
        // built from the splash's recorded intent.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.813);
        fix.setLongitude(15.977);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Runs whatever the location update left queued on the main looper before DataManager is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Places server: " + server.getEndpoint());
        System.out.println("Location: " + DataManager.getInstance().getLatitude() + "," + DataManager.getInstance().getLongitude());
        System.out.println("Home screen, search field: " + ((EditText) home.findViewById(R.id.etSearch)).getHint());
        LinearLayout buttons = (LinearLayout) home.findViewById(R.id.homeButtons);
        // Each child is cast to TextView, so a child of any other type ends the example with a
        // ClassCastException.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            System.out.println("  [" + ((TextView) buttons.getChildAt(i)).getText() + "]");
        }
        server.stop();
    }
}
