package com.allenex.locations.flashlocation.mvp.views;

import com.allenex.locations.flashlocation.model.DetailedResult;

/**
 * locationName comes in next to the result: the name the place was listed under, passed on from
 * the list.
 */
public interface DetailActivityView {

    void showDetails(DetailedResult detailResult, String locationName);

    void showImage(DetailedResult detailResult);
}
