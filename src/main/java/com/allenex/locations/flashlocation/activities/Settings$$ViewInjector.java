/*
 * Generated ButterKnife binder for Settings. inject finds the seek bar, the radius label and the
 * travel-mode label by id and casts each into its field; reset clears the same three fields.
 */
package com.allenex.locations.flashlocation.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.allenex.locations.flashlocation.R;

public class Settings$$ViewInjector<T extends com.allenex.locations.flashlocation.activities.Settings> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of the three ids is missing from the layout, the binding stops at that id and the
    // later fields stay unassigned.
    view = finder.findRequiredView(source, R.id.seekBar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekBar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.tv_radius, "field 'tvRadius'");
    target.tvRadius = finder.castView(view, R.id.tv_radius, "field 'tvRadius'");
    view = finder.findRequiredView(source, R.id.tv_title_travel_mode, "field 'travelMode'");
    target.travelMode = finder.castView(view, R.id.tv_title_travel_mode, "field 'travelMode'");
  }

  @Override public void reset(T target) {
    target.seekBar = null;
    target.tvRadius = null;
    target.travelMode = null;
  }
}
