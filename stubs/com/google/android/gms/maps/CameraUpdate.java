/* Stand-in for Google Play services (its host app and map renderer do not run here): only the members this app calls, kept plain. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Where the camera goes: its target and zoom, or bounds to fit with a padding in pixels.
 */
public final class CameraUpdate {

    /**
     * Public fields here; the library's CameraUpdate exposes none.
     */
    public final LatLng target;
    public final float zoom;
    public final int padding;

    CameraUpdate(LatLng target, float zoom, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.padding = padding;
    }
}
