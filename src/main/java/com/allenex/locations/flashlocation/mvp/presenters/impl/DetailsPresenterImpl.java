/*
 * sendRequest starts an asynchronous details call. On success it records the place's latitude and
 * longitude, then hands the result to the view for the text fields and the header image. The
 * coordinates read 0.0 until an answer arrives.
 */
package com.allenex.locations.flashlocation.mvp.presenters.impl;

import android.util.Log;

import com.allenex.locations.flashlocation.api.PlacesApi;
import com.allenex.locations.flashlocation.model.DetailedResult;
import com.allenex.locations.flashlocation.mvp.presenters.DetailsPresenter;
import com.allenex.locations.flashlocation.mvp.views.DetailActivityView;
import com.allenex.locations.flashlocation.utils.Constants;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks the Places API for one place's details and keeps its coordinates for the route.
 */
public class DetailsPresenterImpl implements DetailsPresenter {

    private final DetailActivityView view;
    private double latitudeLocation;
    private double longitudeLocation;

    public DetailsPresenterImpl(DetailActivityView view) {
        this.view = view;
    }

    @Override
    public void sendRequest(String placeId, final String name) {
        // A new adapter is built for each request, so the current places.endpoint is always used.
        PlacesApi.create().details(placeId, Constants.API_KEY, new Callback<PlacesApi.DetailsResponse>() {
            @Override
            public void success(PlacesApi.DetailsResponse response, Response httpResponse) {
                // The name shown comes from the caller, not from the answer.
                DetailedResult result = response.result;
                // Stored before the view is called, so anything the view triggers can already read
                // them.
                latitudeLocation = result.getLat();
                longitudeLocation = result.getLng();
                view.showDetails(result, name);
                view.showImage(result);
            }

            @Override
            public void failure(RetrofitError error) {
                // On failure the view is not updated; only a log line is written.
                Log.e("details", "Places details request failed", error);
            }
        });
    }

    @Override
    public double getLatitudeLocation() {
        return latitudeLocation;
    }

    @Override
    public double getLongitudeLocation() {
        return longitudeLocation;
    }
}
