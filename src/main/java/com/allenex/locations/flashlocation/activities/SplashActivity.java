/*
 * Splash screen that names MainActivity as the next screen and supplies its display time to
 * MainSplashActivity. In onCreate it turns the R.array.locations string array into HomeLocation
 * objects and stores them in DataManager, where ListActivity looks them up by position.
 */
package com.allenex.locations.flashlocation.activities;

import android.os.Bundle;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.model.HomeLocation;
import com.allenex.locations.flashlocation.singleton.DataManager;

import java.util.ArrayList;

public class SplashActivity extends MainSplashActivity {

    /**
     * Returned by getSplashIntroTime for the base class to use.
     */
    private static final int TIME = 1850;

    @Override
    public Class getNextClassActivity() {
        return MainActivity.class;
    }

    @Override
    public int getSplashIntroTime() {
        return TIME;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each entry is "shortName,name"
        String[] locations = getResources().getStringArray(R.array.locations);
        ArrayList<HomeLocation> homeLocations = new ArrayList<>();
        int position = 0;
        // position counts up from 0, so each HomeLocation's position equals its index in the list
        // stored in DataManager.
        for (String location : locations) {

            HomeLocation homeLocation = new HomeLocation();
            // Part 0 becomes the short name and part 1 the name. An entry without a comma throws
            // ArrayIndexOutOfBoundsException, and any parts after the second are dropped; for
            // example, "a,b,c" gives "a" and "b".
            homeLocation.setShortName(location.split(",")[0]);
            homeLocation.setName(location.split(",")[1]);
            homeLocation.setPosition(position);
            homeLocations.add(homeLocation);
            position++;
        }
        DataManager.getInstance().setHomeLocations(homeLocations);
    }
}
