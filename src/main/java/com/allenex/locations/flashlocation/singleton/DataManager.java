/*
 * Keeps one shared holder for app settings and the device's last position. Search radius and
 * travel mode live in memory, and the save methods also write them to the private "sharedPrefs"
 * preferences file. The readers for those values fall back to the in-memory value when nothing was
 * stored. As a LocationListener it receives position fixes and keeps latitude and longitude as
 * strings for other code to read. It also maps place type names to drawable icons.
 */
package com.allenex.locations.flashlocation.singleton;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.model.HomeLocation;

import java.util.ArrayList;

public class DataManager implements LocationListener {

    private ArrayList<HomeLocation> homeLocations;

    /**
     * Radius as stored after scaling: saveRadiusToSharedPrefs multiplies its input by 1000, so an
     * input of 7 gives this default of 7000.
     */
    private long radius = 7000;
    private String travelMode = "Driving";

    private static DataManager dataManager;
    /**
     * Coordinates held as text; both stay empty until a fix reaches onLocationChanged.
     */
    private String longitude = "";
    private String latitude = "";


    /**
     * Previous fix, compared against each new one; since both start at 0.0, a first fix whose
     * latitude or longitude is exactly 0.0 leaves the matching string empty.
     */
    private double lastLat = 0.0;
    private double lastLong = 0.0;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static DataManager getInstance() {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    /**
     * Returns the drawable for a known place type, or 0 when the name matches no case; a null name
     * throws NullPointerException from the string switch.
     */
    public int getResourceIconId(Context context, String name) {
        int resId = 0;

        switch (name) {

            case "atm":
                resId = R.drawable.atm;
                break;
            case "bank":
                resId = R.drawable.bank;
                break;
            case "police":
                resId = R.drawable.police;
                break;
            case "university":
                resId = R.drawable.university;
                break;
            case "gas_station":
                resId = R.drawable.gas_station;
                break;
            case "taxi_stand":
                resId = R.drawable.taxi_stand;
                break;
            case "bus_station":
                resId = R.drawable.bus_station;
                break;
            case "airport":
                resId = R.drawable.airport;
                break;
            case "hospital":
                resId = R.drawable.hospital;
                break;
            case "pharmacy":
                resId = R.drawable.pharmacy;
                break;
            case "park":
                resId = R.drawable.park;
                break;
            case "gym":
                resId = R.drawable.gym;
                break;
            case "dentist":
                resId = R.drawable.dentist;
                break;
            case "school":
                resId = R.drawable.school;
                break;
            case "restaurant":
                resId = R.drawable.restaurant;
                break;
            case "shop":
                resId = R.drawable.shop;
                break;
            case "cafe":
                resId = R.drawable.cafe;
                break;
            case "bar":
                resId = R.drawable.bar;
                break;
        }
        return resId;
    }


    public ArrayList<HomeLocation> getHomeLocations() {
        return homeLocations;
    }

    public void setHomeLocations(ArrayList<HomeLocation> homeLocations) {
        this.homeLocations = homeLocations;
    }

    public long getRadius() {
        return radius;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }


    /**
     * Scales the given value by 1000, then stores it in memory and in preferences, so 5 becomes
     * 5000; commit writes synchronously.
     */
    public void saveRadiusToSharedPrefs(Context context, long radius){
        long rad = radius*1000;
            setRadius(rad);
            SharedPreferences settings = context.getSharedPreferences("sharedPrefs", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putLong("radius", rad);
            editor.commit();
    }

    /**
     * Returns the stored radius, which is already scaled, with the current in-memory radius as the
     * fallback.
     */
    public long getRadiusFromSharedPrefs(Context context){
        SharedPreferences settings = context.getSharedPreferences("sharedPrefs", context.MODE_PRIVATE);
        return settings.getLong("radius", radius);
    }

    /**
     * Updates the in-memory value first, then stores it under the travelMode key.
     */
    public void saveTravelModeSharedPrefs(Context context, String travelMode){
        setTravelMode(travelMode);
        SharedPreferences settings = context.getSharedPreferences("sharedPrefs", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("travelMode", travelMode);
        editor.commit();
    }

    /**
     * Returns the stored mode, or the in-memory one when none was saved.
     */
    public String getTravelModeFromSharedPrefs(Context context){
        SharedPreferences settings = context.getSharedPreferences("sharedPrefs", context.MODE_PRIVATE);
        return settings.getString("travelMode", travelMode);
    }

    public String getTravelMode() {
        return travelMode;
    }

    public void setTravelMode(String travelMode) {
        this.travelMode = travelMode;
    }


    public DataManager() {
            }


    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }


    @Override
    public void onLocationChanged(Location location) {
        double lat = location.getLatitude();
        double longi = location.getLongitude();
        Log.d("lat", "" + lat);
        // Each coordinate is rewritten only when it differs from the previous fix; the remembered
        // values are updated in every case afterwards.
        if (lat!= lastLat){
            saveLat(String.valueOf(lat));
        }
        if (longi!=lastLong){
            saveLong(String.valueOf(longi));
        }
        lastLat = lat;
        lastLong = longi;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    public void saveLat(String lat) {
        setLatitude(lat);
    }

    public void saveLong(String longi) {
        setLongitude(longi);
    }
}
