/*
 * Generated ButterKnife binder for ListActivity. inject looks up each of the five annotated views
 * by resource id and casts it into the matching field of the target, and reset sets those same
 * fields back to null. findRequiredView fails when a view is absent, and the quoted field
 * description goes into that error. The cast takes its type from the field being assigned, so a
 * layout view of a different type fails at the cast.
 */
package com.allenex.locations.flashlocation.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.allenex.locations.flashlocation.R;

public class ListActivity$$ViewInjector<T extends com.allenex.locations.flashlocation.activities.ListActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair finds the view and then casts it. If the layout lacks an id, the binding stops at
   * that id, and the fields after it stay unassigned.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listLocation, "field 'listLocation'");
    target.listLocation = finder.castView(view, R.id.listLocation, "field 'listLocation'");
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.loading_spinner, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.loading_spinner, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.noData, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.noData, "field 'tvNoData'");
  }

  /**
   * Nulls exactly the five fields that inject assigned, so the activity no longer holds those
   * views.
   */
  @Override public void reset(T target) {
    target.listLocation = null;
    target.navView = null;
    target.drawerLayout = null;
    target.progressBar = null;
    target.tvNoData = null;
  }
}
