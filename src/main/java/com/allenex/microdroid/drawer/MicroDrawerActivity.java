/*
 * Runs the base setup first, so the layout and toolbar exist, then finds the drawer by the id the
 * subclass gives.
 */
package com.allenex.microdroid.drawer;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.allenex.microdroid.base.MicroActivity;

/**
 * Screen with a navigation drawer: the toolbar's navigation button opens it, and its
 * NavigationView shows the header image on top.
 */
public abstract class MicroDrawerActivity extends MicroActivity {

    public abstract int setupDrawerLayoutRes();

    public abstract int setupHeaderImageRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(setupDrawerLayoutRes());
        Toolbar toolbar = (Toolbar) findViewById(setupToolbar());
        // Set after the action bar setup, so this listener replaces the default home-up handling
        // and the navigation button opens the drawer from the start edge.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });
        // Every NavigationView among the drawer's direct children gets one header ImageView; a
        // NavigationView nested deeper gets none.
        for (int i = 0; i < drawerLayout.getChildCount(); i++) {
            if (drawerLayout.getChildAt(i) instanceof NavigationView) {
                ImageView header = new ImageView(this);
                header.setImageResource(setupHeaderImageRes());
                ((NavigationView) drawerLayout.getChildAt(i)).addHeaderView(header);
            }
        }
    }
}
