package com.allenex.locations.flashlocation.mvp.views;

import com.allenex.locations.flashlocation.model.DetailedResult;

/**
 * distance comes in as ready-made text next to the result, so this view gets no raw numbers.
 */
public interface DetailActivityView {

    void showDetails(DetailedResult detailResult, String distance);

    void showImage(DetailedResult detailResult);
}
