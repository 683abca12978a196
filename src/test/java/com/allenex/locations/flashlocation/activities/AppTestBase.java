/*
 * Each test class starts one PlacesServer from the places file and points places.endpoint at it,
 * so every PlacesApi.create() in the app talks to that server; the server is stopped after the
 * class. Before each test the splash runs to fill DataManager's home list, then the shared
 * location, radius and travel mode are set. idleUntil drives the main looper so the Retrofit
 * callbacks posted there can run.
 */
package com.allenex.locations.flashlocation.activities;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.allenex.locations.flashlocation.singleton.DataManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import places.PlacesServer;

/**
 * Runs the app against the Places stand-in server, from a stored location in the middle of its
 * made-up places.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Stored location that every distance in the tests is measured from; CAFE is the cafe's index
     * in the home list.
     */
    static final double LAT = 45.813;
    static final double LNG = 15.977;
    static final int CAFE = 16;
    static PlacesServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new PlacesServer(0, new File("stubs/places/places.json"));
        System.setProperty("places.endpoint", server.getEndpoint());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void startApp() {
        // Building the splash is what fills DataManager's home locations, which the category tests
        // look up by index.
        Robolectric.buildActivity(SplashActivity.class).setup();
        DataManager.getInstance().setLatitude("" + LAT);
        DataManager.getInstance().setLongitude("" + LNG);
        // The shared instance outlives each test's app: its defaults are put back.
        DataManager.getInstance().setRadius(7000);
        DataManager.getInstance().setTravelMode("Driving");
    }

    static Intent intent(Class<?> activity) {
        return new Intent(RuntimeEnvironment.getApplication(), activity);
    }

    /**
     * Lets the main looper run the Places answers until the condition holds, for 10 s at most.
     */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each idle, so one that already holds returns at once.
        // The 10 ms sleep gives the network thread time to answer.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
