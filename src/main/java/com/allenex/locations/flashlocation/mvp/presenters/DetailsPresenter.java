/*
 * Contract for the details screen: one details request and the place's coordinates.
 */
package com.allenex.locations.flashlocation.mvp.presenters;

public interface DetailsPresenter {

    void sendRequest(String placeId, String name);

    double getLatitudeLocation();

    double getLongitudeLocation();
}
