/*
 * Checks the path into the app. The splash fills 18 home categories and hands over to
 * MainActivity. The category buttons and the search field build ListActivity intents. Location
 * updates reach DataManager only after the location permission is granted.
 */
package com.allenex.locations.flashlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.singleton.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class HomeTest extends AppTestBase {

    @Test
    public void splashFillsHomeLocationsThenOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(18, DataManager.getInstance().getHomeLocations().size());
        // Cafe sits at index 16 and its position equals that index, which is what the button's
        // intent sends.
        assertEquals("cafe", DataManager.getInstance().getHomeLocations().get(CAFE).getShortName());
        assertEquals(CAFE, DataManager.getInstance().getHomeLocations().get(CAFE).getPosition());

        // Nothing has started after 1800 ms but MainActivity has after 1850 ms, so the splash
        // delay lies in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void categoryAndSearchOpenList() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout buttons = (LinearLayout) home.findViewById(R.id.homeButtons);
        assertEquals(18, buttons.getChildCount());
        // Buttons follow the home list order, so child 16 is the cafe button.
        Button cafe = (Button) buttons.getChildAt(CAFE);
        assertEquals("Cafe", cafe.getText().toString());

        cafe.performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(CAFE, list.getIntExtra("clickedLocation", -1));

        EditText search = (EditText) home.findViewById(R.id.etSearch);
        search.setText("corner");
        // Any editor action submits. The search intent carries no category, so the int extra reads
        // its default of -1.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        list = shadowOf(home).getNextStartedActivity();
        assertEquals(-1, list.getIntExtra("clickedLocation", -1));
        assertEquals("corner", list.getStringExtra("search"));
    }

    @Test
    public void locationFixReachesDataManagerOncePermitted() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LocationManager locationManager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(45.8);
        fix.setLongitude(16.01);
        // No permission yet, so onCreate asked for it and registered no listener. The simulated
        // reading must therefore leave LAT unchanged.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("" + LAT, DataManager.getInstance().getLatitude());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Request code 1 is LOCATION_REQUEST. With a grant in the first slot, MainActivity now
        // registers DataManager for GPS updates.
        home.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(locationManager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // The stored strings take the reading's values, e.g. 45.8 becomes "45.8".
        assertEquals("45.8", DataManager.getInstance().getLatitude());
        assertEquals("16.01", DataManager.getInstance().getLongitude());
    }
}
