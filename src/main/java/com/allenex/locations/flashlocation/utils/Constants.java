/*
 * Holds fixed pieces for Places web service requests: the base URL, the key, and a photo path
 * prefix that takes a photo reference.
 */
package com.allenex.locations.flashlocation.utils;

public class Constants {

    public static final String API_KEY = "YOUR_API_KEY";
    public static final String SERVER_ENDPOINT = "https://maps.googleapis.com/maps/api/place/";
    public static final String QUERY = "";
    public static final String PHOTO = "photo?maxwidth=200&photoreference=";

    private Constants() {

    }


}
