/*
 * Declares the callbacks a list screen gets: the location results to show, refreshed results,
 * loading finished, and error.
 */
package com.allenex.locations.flashlocation.mvp.views;

import com.allenex.locations.flashlocation.model.Results;

import java.util.List;

public interface ListActivityView {

    void showLocationsList(List<Results> results);

    void refreshList(List<Results> results);

    void hideLoading();

    void showError();

}
