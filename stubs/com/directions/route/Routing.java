/* Stand-in for the directions library com.directions.route (not served here; it asks a Directions server that cannot be had): only the members this app calls. */
package com.directions.route;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.Arrays;

/**
 * A route with no server to ask: it runs straight through the waypoints, in their order.
 */
public class Routing extends AbstractRouting {

    private final RoutingListener listener;
    private final LatLng[] waypoints;

    private Routing(Builder builder) {
        listener = builder.listener;
        waypoints = builder.waypoints;
    }

    @Override
    public void execute() {
        // Calls the listener at once on the caller's thread, while the library's AsyncTask reports
        // back only after a Directions request.
        listener.onRoutingStart();
        listener.onRoutingSuccess(new PolylineOptions().addAll(Arrays.asList(waypoints)), new Route());
    }

    public static class Builder {

        /**
         * Kept for the caller's sake: a straight line is the same by car or on foot.
         */
        private TravelMode travelMode = TravelMode.DRIVING;
        private RoutingListener listener;
        private LatLng[] waypoints;

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder waypoints(LatLng... waypoints) {
            this.waypoints = waypoints;
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
