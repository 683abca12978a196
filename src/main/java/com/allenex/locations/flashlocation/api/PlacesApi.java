/*
 * Retrofit 1 declaration of three asynchronous Places calls: a nearby search by "lat,lng" and
 * radius, a text search, and details by place id, each sent with the API key. A void method taking
 * a Callback runs the request in the background and reports success or failure through that
 * callback, which Retrofit delivers on the Android main thread. Gson fills SearchResponse and
 * DetailsResponse by field name.
 */
package com.allenex.locations.flashlocation.api;

import com.allenex.locations.flashlocation.model.DetailedResult;
import com.allenex.locations.flashlocation.model.Results;
import com.allenex.locations.flashlocation.utils.Constants;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.http.GET;
import retrofit.http.Query;

/**
 * The Places web API calls. The server is Constants.SERVER_ENDPOINT unless the system property
 * places.endpoint names another one.
 */
public interface PlacesApi {

    @GET("/nearbysearch/json")
    void nearbySearch(@Query("location") String location, @Query("radius") long radius,
                      @Query("type") String type, @Query("key") String key, Callback<SearchResponse> callback);

    @GET("/textsearch/json")
    void textSearch(@Query("query") String query, @Query("key") String key, Callback<SearchResponse> callback);

    @GET("/details/json")
    void details(@Query("placeid") String placeId, @Query("key") String key, Callback<DetailsResponse> callback);

    class SearchResponse {
        public String status;
        public List<Results> results;
    }

    class DetailsResponse {
        public String status;
        public DetailedResult result;
    }

    /**
     * The endpoint property is read on every call, so changing it affects the next request built;
     * the tests rely on this to send traffic to their own server.
     */
    static PlacesApi create() {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("places.endpoint", Constants.SERVER_ENDPOINT))
                .build()
                .create(PlacesApi.class);
    }
}
