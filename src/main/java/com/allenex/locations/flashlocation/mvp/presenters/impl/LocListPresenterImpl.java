/*
 * Both requests share one callback factory. A successful answer replaces the results list, gives
 * each place a distance from the stored location, and goes to the view either as a new list or as
 * a refresh. sortByDistance and sortByRating reorder that same list and push it again, so they act
 * on whatever the last answer was. A failed request reaches the view as showError and leaves the
 * previous results in place.
 */
package com.allenex.locations.flashlocation.mvp.presenters.impl;

import android.content.Context;
import android.location.Location;

import com.allenex.locations.flashlocation.api.PlacesApi;
import com.allenex.locations.flashlocation.model.Results;
import com.allenex.locations.flashlocation.mvp.presenters.ListPresenter;
import com.allenex.locations.flashlocation.mvp.views.ListActivityView;
import com.allenex.locations.flashlocation.singleton.DataManager;
import com.allenex.locations.flashlocation.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Asks the Places API for places near the stored location, or for a text search, gives each its
 * distance in km and keeps the last results for sorting.
 */
public class LocListPresenterImpl implements ListPresenter {

    private final ListActivityView view;
    /**
     * Starts empty, so sorting before any answer refreshes an empty list.
     */
    private List<Results> results = new ArrayList<>();

    public LocListPresenterImpl(ListActivityView view) {
        this.view = view;
    }

    @Override
    public void sendRequest(String type, int index, Context context) {
        DataManager manager = DataManager.getInstance();
        // The location goes as "lat,lng" built from DataManager's stored strings, e.g.
        // "45.813,15.977", together with the radius saved in preferences.
        PlacesApi.create().nearbySearch(manager.getLatitude() + "," + manager.getLongitude(),
                manager.getRadiusFromSharedPrefs(context), type, Constants.API_KEY, callback(false));
    }

    @Override
    public void sendSearchedRequest(String query, Context context, String from) {
        // Only "fromList" refreshes the shown list; "fromHome", any other value or null shows a
        // new list.
        PlacesApi.create().textSearch(query, Constants.API_KEY, callback("fromList".equals(from)));
    }

    private Callback<PlacesApi.SearchResponse> callback(final boolean refresh) {
        return new Callback<PlacesApi.SearchResponse>() {
            @Override
            public void success(PlacesApi.SearchResponse response, Response httpResponse) {
                // A null results field becomes an empty list, so neither the loop nor the view
                // ever sees null.
                results = response.results != null ? response.results : new ArrayList<Results>();
                DataManager manager = DataManager.getInstance();
                // Without a location fix yet there is nothing to measure from.
                if (!manager.getLatitude().isEmpty()) {
                    double latitude = Double.parseDouble(manager.getLatitude());
                    double longitude = Double.parseDouble(manager.getLongitude());
                    float[] meters = new float[1];
                    for (Results result : results) {
                        Location.distanceBetween(latitude, longitude, result.getLat(), result.getLng(), meters);
                        // Converts meters to km rounded to two places: 564.3 m / 10 = 56.43, which
                        // rounds to 56, and 56 / 100.0 = 0.56 km.
                        result.setDistance(Math.round(meters[0] / 10) / 100.0);
                    }
                }
                if (refresh) {
                    view.refreshList(results);
                } else {
                    view.showLocationsList(results);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                view.showError();
            }
        };
    }

    @Override
    public void sortByDistance() {
        Collections.sort(results, new Comparator<Results>() {
            @Override
            public int compare(Results first, Results second) {
                return Double.compare(first.getDistance(), second.getDistance());
            }
        });
        view.refreshList(results);
    }

    @Override
    public void sortByRating() {
        Collections.sort(results, new Comparator<Results>() {
            @Override
            public int compare(Results first, Results second) {
                // Swapping the arguments puts the highest rating first; equal ratings keep their
                // order because Collections.sort is stable.
                return Double.compare(second.getRating(), first.getRating());
            }
        });
        view.refreshList(results);
    }
}
