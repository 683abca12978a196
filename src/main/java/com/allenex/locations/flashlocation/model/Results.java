/*
 * Gson builds this from a search answer; the nested Geometry and Location classes mirror the
 * JSON's geometry.location object.
 */
package com.allenex.locations.flashlocation.model;

/**
 * One place of a Places search; the fields carry the JSON names. The distance in km from the
 * stored location is not in the JSON: the presenter sets it.
 */
public class Results {

    private String name;
    private String place_id;
    private String formatted_address;
    private double rating;
    private Geometry geometry;
    /**
     * Stays 0.0 until the presenter measures it, and keeps 0.0 when no location was known at the
     * time.
     */
    private double distance;

    static class Geometry {
        Location location;
    }

    static class Location {
        double lat;
        double lng;
    }

    public String getName() {
        return name;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public double getRating() {
        return rating;
    }

    /**
     * Needs geometry and its location in the answer; without them this throws a
     * NullPointerException.
     */
    public double getLat() {
        return geometry.location.lat;
    }

    public double getLng() {
        return geometry.location.lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
