/*
 * Contract for the places list: a nearby search by category type, a text search, and re-sorting
 * the last results.
 */
package com.allenex.locations.flashlocation.mvp.presenters;

import android.content.Context;

public interface ListPresenter {

    void sendRequest(String type, int index, Context context);

    /**
     * @param from "fromHome" shows the results as a new list, "fromList" replaces the shown ones.
     */
    void sendSearchedRequest(String query, Context context, String from);

    void sortByDistance();

    void sortByRating();
}
