/* Stand-in for the directions library com.directions.route (not served here; it asks a Directions server that cannot be had): only the members this app calls. */
package com.directions.route;

public abstract class AbstractRouting {

    public enum TravelMode {
        DRIVING, WALKING
    }

    public abstract void execute();
}
