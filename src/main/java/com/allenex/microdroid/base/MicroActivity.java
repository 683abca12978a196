/*
 * Subclasses answer the abstract questions and do their own setup in init, which runs last in
 * onCreate.
 */
package com.allenex.microdroid.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.ButterKnife;

/**
 * Base screen: sets the layout, injects the views, puts the toolbar up as the action bar and then
 * hands over to init.
 */
public abstract class MicroActivity extends AppCompatActivity {

    public abstract int setupToolbar();

    public abstract int setupLayoutRes();

    /**
     * @return menu resource to inflate, or 0 for none.
     */
    public abstract int setupMenuRes();

    /**
     * @return toolbar title, or null to keep the default one.
     */
    public abstract String setToolbarTilte();

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content has to be set before ButterKnife.inject, which looks the annotated views up
        // in it.
        setContentView(setupLayoutRes());
        ButterKnife.inject(this);
        // The toolbar must become the action bar before getSupportActionBar is used, or that call
        // returns null. The home-as-up button shown here is the one MicroDrawerActivity turns into
        // the drawer opener.
        setSupportActionBar((Toolbar) findViewById(setupToolbar()));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (setToolbarTilte() != null) {
            getSupportActionBar().setTitle(setToolbarTilte());
        }
        // init runs before any code a subclass places after super.onCreate, such as the drawer
        // setup.
        init(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 0 means no menu. The same method is asked twice, so its answer must not change between
        // the calls.
        if (setupMenuRes() != 0) {
            getMenuInflater().inflate(setupMenuRes(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
