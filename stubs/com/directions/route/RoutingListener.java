/* Stand-in for the directions library com.directions.route (not served here; it asks a Directions server that cannot be had): only the members this app calls. */
package com.directions.route;

import com.google.android.gms.maps.model.PolylineOptions;

public interface RoutingListener {

    void onRoutingFailure();

    void onRoutingStart();

    void onRoutingSuccess(PolylineOptions polylineOptions, Route route);

    void onRoutingCancelled();
}
