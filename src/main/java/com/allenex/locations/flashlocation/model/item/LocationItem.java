/*
 * Wraps one Results for MicroRecyclerAdapter. It names its row layout, caches the row's four
 * TextViews in setItemView and writes the place's values into them in displayItem. The adapter
 * calls setItemView before displayItem on every bind, so the cached views always belong to the row
 * being filled.
 */
package com.allenex.locations.flashlocation.model.item;

import android.view.View;
import android.widget.TextView;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.model.Results;
import com.allenex.microdroid.recyclerview.item.MicroItem;

import java.util.HashMap;

/**
 * A row of the places list: name, address, rating and distance in km.
 */
public class LocationItem implements MicroItem {

    private final Results locationModel;
    private TextView tvName;
    private TextView tvAdress;
    private TextView tvRating;
    private TextView tvDistance;

    public LocationItem(Results locationModel) {
        this.locationModel = locationModel;
    }

    public Results getLocationModel() {
        return locationModel;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_location;
    }

    @Override
    public void setItemView(View inflatedView) {
        tvName = (TextView) inflatedView.findViewById(R.id.tvName);
        tvAdress = (TextView) inflatedView.findViewById(R.id.tvAdress);
        tvRating = (TextView) inflatedView.findViewById(R.id.tvRating);
        tvDistance = (TextView) inflatedView.findViewById(R.id.tvDistance);
    }

    @Override
    public void displayItem(View inflatedView, int adapterPosition, HashMap<String, Integer> extras) {
        tvName.setText(locationModel.getName());
        tvAdress.setText(locationModel.getFormatted_address());
        // Doubles print in Java's default format: a rating of 4.2 gives "Rating: 4.2", a distance
        // of 0.56 gives "0.56 km", and an unmeasured one gives "0.0 km".
        tvRating.setText("Rating: " + locationModel.getRating());
        tvDistance.setText(locationModel.getDistance() + " km");
    }
}
