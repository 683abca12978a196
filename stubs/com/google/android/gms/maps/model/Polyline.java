/* Stand-in for Google Play services (its host app and map renderer do not run here): only the members this app calls, kept plain. */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * A line on a map; remove() takes it off that map.
 */
public final class Polyline {

    private final GoogleMap map;
    /**
     * Public here; the library's Polyline offers getters such as getPoints instead.
     */
    public final PolylineOptions options;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    public void remove() {
        map.polylines.remove(this);
    }
}
