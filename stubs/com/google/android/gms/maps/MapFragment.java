/* Stand-in for Google Play services (its host app and map renderer do not run here): only the members this app calls, kept plain. */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment with a plain view in place of the map, and the GoogleMap that keeps what is drawn.
 */
public class MapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(getActivity());
        view.setBackgroundColor(Color.rgb(170, 210, 160));
        return view;
    }

    /**
     * Never null here; the library's getMap gives null until the map is ready.
     */
    public GoogleMap getMap() {
        return map;
    }
}
