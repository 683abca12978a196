/*
 * Base splash screen: subclasses supply the layout, the delay and the screen to open. onCreate
 * shows the layout and posts a single delayed task that starts that screen and then finishes the
 * splash, so Back does not return to it.
 */
package com.allenex.locations.flashlocation.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * Shows the splash layout for the intro time, then opens the next screen and finishes.
 */
public abstract class MainSplashActivity extends AppCompatActivity {

    public abstract Class getNextClassActivity();

    /**
     * Splash duration in milliseconds.
     */
    public abstract int getSplashIntroTime();

    public abstract int setLayoutResource();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutResource());
        // The Handler is bound to the main looper, so the task runs on the UI thread after
        // getSplashIntroTime() milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainSplashActivity.this, getNextClassActivity()));
                finish();
            }
        }, getSplashIntroTime());
    }
}
