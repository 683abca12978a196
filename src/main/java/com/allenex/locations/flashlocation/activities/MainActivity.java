/*
 * Builds one button per home category, in DataManager's list order, and turns a search submit into
 * a ListActivity intent. The intent carries either the category index under "clickedLocation" or
 * the typed text under "search". Location updates start only once ACCESS_FINE_LOCATION is held:
 * straight away from onCreate if it is already granted, otherwise after the permission dialog
 * answers. DataManager receives the GPS updates as their listener, so the latitude and longitude
 * the list presenter reads come from it.
 */
package com.allenex.locations.flashlocation.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.model.HomeLocation;
import com.allenex.locations.flashlocation.singleton.DataManager;

/**
 * Home screen: a button for each kind of place and a search field, both opening ListActivity.
 * It also starts the location updates that DataManager keeps.
 */
public class MainActivity extends AppCompatActivity {

    private static final int LOCATION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        LinearLayout homeButtons = (LinearLayout) findViewById(R.id.homeButtons);
        // Buttons are added in list order, so a button's child index matches the home location's
        // position, e.g. 16 for cafe in the tests.
        for (final HomeLocation homeLocation : DataManager.getInstance().getHomeLocations()) {
            Button button = new Button(this);
            button.setText(homeLocation.getName());
            button.setCompoundDrawablesWithIntrinsicBounds(
                    DataManager.getInstance().getResourceIconId(this, homeLocation.getShortName()), 0, 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, ListActivity.class);
                    // Only the position travels in the intent, so the list screen receives a
                    // category index, not a name or type.
                    intent.putExtra("clickedLocation", homeLocation.getPosition());
                    startActivity(intent);
                }
            });
            homeButtons.addView(button);
        }

        ((EditText) findViewById(R.id.etSearch)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Intent intent = new Intent(MainActivity.this, ListActivity.class);
                intent.putExtra("search", v.getText().toString());
                startActivity(intent);
                return true;
            }
        });

        // requestLocationUpdates throws a SecurityException without this permission on platforms
        // with runtime permissions, hence the check first.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read because only one permission is asked for; the array can
        // come back empty when the dialog is interrupted, hence the length check.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestLocationUpdates();
        }
    }

    /**
     * Callers reach this only after the permission is granted, which is why the lint check is
     * silenced. A minimum time of 0 and a minimum distance of 0 ask for every GPS update, and each
     * one reaches DataManager as the LocationListener.
     */
    @SuppressWarnings("MissingPermission")
    private void requestLocationUpdates() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, DataManager.getInstance());
    }
}
