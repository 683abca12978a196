/*
 * Binds eleven views of a DetailsActivity layout to that activity's fields and clears them again.
 * inject finds each view by resource id in the source through the ButterKnife Finder, casts it to
 * the field's type and stores it on the target. reset nulls the same fields, so the two methods
 * must always list the same members.
 */
package com.allenex.locations.flashlocation.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allenex.locations.flashlocation.R;

public class DetailsActivity$$ViewInjector<T extends com.allenex.locations.flashlocation.activities.DetailsActivity> implements ButterKnife.Injector<T> {

  /**
   * Each lookup is a required one. If a view is missing, the description string names the field in
   * the error that ButterKnife raises. The single local view is reused for every pair of find and
   * cast calls.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvAdress, "field 'tvAdress'");
    target.tvAdress = finder.castView(view, R.id.tvAdress, "field 'tvAdress'");
    view = finder.findRequiredView(source, R.id.tvWebsite, "field 'tvWebsite'");
    target.tvWebsite = finder.castView(view, R.id.tvWebsite, "field 'tvWebsite'");
    view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tvDistance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tvDistance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.containerName, "field 'containerName'");
    target.containerName = finder.castView(view, R.id.containerName, "field 'containerName'");
    view = finder.findRequiredView(source, R.id.containerAdress, "field 'containerAdress'");
    target.containerAdress = finder.castView(view, R.id.containerAdress, "field 'containerAdress'");
    view = finder.findRequiredView(source, R.id.containerWebsite, "field 'containerWebsite'");
    target.containerWebsite = finder.castView(view, R.id.containerWebsite, "field 'containerWebsite'");
    view = finder.findRequiredView(source, R.id.containerPhone, "field 'containerPhone'");
    target.containerPhone = finder.castView(view, R.id.containerPhone, "field 'containerPhone'");
    view = finder.findRequiredView(source, R.id.containerDistance, "field 'containerDistance'");
    target.containerDistance = finder.castView(view, R.id.containerDistance, "field 'containerDistance'");
    // The field name and the layout id differ here: ivHeader is bound to R.id.ivHeaderDetail, and
    // the description names the field.
    view = finder.findRequiredView(source, R.id.ivHeaderDetail, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.ivHeaderDetail, "field 'ivHeader'");
  }

  /**
   * Clears every field that inject set, so the target keeps no view references after unbinding. A
   * field added to inject also has to be nulled here.
   */
  @Override public void reset(T target) {
    target.tvName = null;
    target.tvAdress = null;
    target.tvWebsite = null;
    target.tvPhone = null;
    target.tvDistance = null;
    target.containerName = null;
    target.containerAdress = null;
    target.containerWebsite = null;
    target.containerPhone = null;
    target.containerDistance = null;
    target.ivHeader = null;
  }
}
