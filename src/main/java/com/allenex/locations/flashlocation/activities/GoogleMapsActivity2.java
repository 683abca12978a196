/*
 * Draws a route on a map from the user's stored position to a destination passed in the intent.
 * init reads the start point from DataManager's text coordinates and the end point from intent
 * extras. It then connects a GoogleApiClient with the Places geo data API, gets the map, works out
 * the camera bounds and centre, and starts a Routing request with this activity as listener.
 * onRoutingSuccess moves the camera and draws the route line and two markers, and a failure shows
 * a toast. The client is disconnected in onDestroy.
 */
package com.allenex.locations.flashlocation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.singleton.DataManager;
import com.allenex.microdroid.base.MicroActivity;
import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.directions.route.Routing;
import com.directions.route.RoutingListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class GoogleMapsActivity2 extends MicroActivity implements RoutingListener, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    protected GoogleMap map;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * start and end are set in init before setUpCamera and route run, and both of those read them.
     */
    protected LatLng start;
    protected LatLng end;
    /**
     * Written by setUpCamera and read in onRoutingSuccess, so setUpCamera has to run before a
     * route can arrive.
     */
    private LatLng centerLatLng;
    private CameraUpdate cameraUpdate;
    /**
     * Holds the last drawn route, so a later success can remove it before drawing again.
     */
    private Polyline polyline;
    private double latitudeMy;
    private double longitudeMy;
    private String LOG_TAG = "MyActivity";


    @Override
    public int setupToolbar() {
        return R.id.toolbar;
    }

    @Override
    public int setupLayoutRes() {
        return R.layout.activity_google_maps2;
    }

    @Override
    public int setupMenuRes() {
        return 0;
    }

    @Override
    public String setToolbarTilte() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        Intent intent = getIntent();

        // Without a location fix yet there is no start for the route.
        if (DataManager.getInstance().getLatitude().isEmpty()) {
            // Shows the failure toast directly and closes the screen. The return skips
            // getCurrentLocation, where Double.parseDouble would throw a NumberFormatException on
            // an empty string.
            onRoutingFailure();
            finish();
            return;
        }

        // Must come before start is built, because it fills latitudeMy and longitudeMy.
        getCurrentLocation();

        // Missing extras default to 0, so the end point would be (0, 0).
        double latitudeLocation = intent.getDoubleExtra("latitudeLocation", 0);
        double longitudeLocation = intent.getDoubleExtra("longitudeLocation", 0);

        start = new LatLng(latitudeMy, longitudeMy);
        end = new LatLng(latitudeLocation, longitudeLocation);

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)

                .build();


        MapsInitializer.initialize(this);
        mGoogleApiClient.connect();

        map = ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMap();

        // Runs before route so that cameraUpdate and centerLatLng are ready when onRoutingSuccess
        // uses them.
        setUpCamera();


        route();

    }


    //Metoda u kojoj setujem cameru
    private void setUpCamera() {

        //zum na oba markera
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds cover both points, and the camera update pads them by 10 pixels. For example,
        // start (45.0, 15.0) and end (45.2, 15.4) give the centre (45.1, 15.2) computed below.
        builder.include(start);
        builder.include(end);
        LatLngBounds bounds = builder.build();

        //Postavljanje camere
        cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 10);
        LatLng northeast = bounds.northeast;
        LatLng southwest = bounds.southwest;

        //Pronalazak centra
        centerLatLng = new LatLng(
                (northeast.latitude + southwest.latitude) / 2.0,
                (northeast.longitude + southwest.longitude) / 2.0);
    }


    //Metoda koja racuna putanju i salje je u metodu onRoutingSuccess()
    public void route() {

        //Prema odabranom nacinu prevoza u shared preferences, vadim tip prevoza iz shared preferences i prepoznam koji travel mode koristim
        DataManager manager = DataManager.getInstance();
        // Driving is the default. Walking is used only when the stored preference equals "Walking"
        // exactly, and any other value keeps driving.
        AbstractRouting.TravelMode travelMode = AbstractRouting.TravelMode.DRIVING;

        if (manager.getTravelModeFromSharedPrefs(getBaseContext()).equals("Walking")) {

            travelMode = AbstractRouting.TravelMode.WALKING;
        }


        // This logs getTravelMode(), a different getter from the shared-preferences one used to
        // pick the mode above.
        Log.d("travelmode", manager.getTravelMode());

        //Racunam putanju
        Routing routing = new Routing.Builder()
                .travelMode(travelMode)
                .withListener(this)
                .waypoints(start, end)
                .build();
        // The request runs once, and its outcome comes back through the RoutingListener methods of
        // this activity.
        routing.execute();


    }

    @Override
    public void onRoutingFailure() {
// The Routing request failed
        Toast.makeText(this, "Something went wrong, Try again", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRoutingStart() {
// The Routing Request starts

    }

    /**
     * The camera first fits the bounds, then animates to the bounds, and the last call leaves it
     * centred between the two points at zoom 13.
     */
    @Override
    public void onRoutingSuccess(final PolylineOptions mPolyOptions, Route route) {


        //sredim zum i kameru
        map.moveCamera(cameraUpdate);
        map.animateCamera(cameraUpdate);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(centerLatLng, 13));


        //Crtanje puta
        if (polyline != null) polyline.remove();
        // Removing the old line first keeps repeated successes from stacking routes on the map.
        polyline = null;

        PolylineOptions polyOptions = new PolylineOptions();
        polyOptions.color(getResources().getColor(R.color.primaryColor));
        polyOptions.width(10);
        // Copies the library's route points into options of our own, with the primary colour and a
        // width of 10.
        polyOptions.addAll(mPolyOptions.getPoints());
        polyline = map.addPolyline(polyOptions);

        // Start marker
        MarkerOptions options = new MarkerOptions();
        // The start and end markers share the same icon.
        options.position(start);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.flashone));
        map.addMarker(options);


        // End marker
        options = new MarkerOptions();
        options.position(end);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.flashone));
        map.addMarker(options);


    }

    @Override
    public void onRoutingCancelled() {
        Log.i(LOG_TAG, "Routing was cancelled.");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only logs. The failure does not change the map or the route.
        Log.v(LOG_TAG, connectionResult.toString());
    }

    @Override
    protected void onDestroy() {
        // The client was connected in init, so it is released with the screen.
        if (mGoogleApiClient != null) {
            // Balances the connect call in init. The null check covers the early return in init,
            // which happens before the client is built.
            mGoogleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }


    //Metoda u kojoj preuzimam trenutnu lokaciju korisnika
    private void getCurrentLocation() {

        DataManager manager = DataManager.getInstance();
        // Both coordinates are stored as text. Text that is not numeric makes parseDouble throw a
        // NumberFormatException.
        latitudeMy = Double.parseDouble(manager.getLatitude());
        longitudeMy = Double.parseDouble(manager.getLongitude());


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Only Home is handled here. Every other item goes to the base class.
            case android.R.id.home:
                onBackPressed();
                return true;


            default:
                return super.onOptionsItemSelected(item);

        }

    }


    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_details, menu);
        return super.onCreateOptionsMenu(menu);
    }


}
