/*
 * Drives the navigation drawer and the Settings screen: opening the drawer from the toolbar, its
 * two menu targets, the radius seek bar and the travel mode dialog. Each step is checked against
 * what DataManager stores and what the next list shows.
 */
package com.allenex.locations.flashlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.singleton.DataManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class DrawerSettingsTest extends AppTestBase {

    @Test
    public void drawerOpensFromToolbarAndLeadsHomeAndToSettings() throws Exception {
        ListActivity list = PlacesTest.openList(intent(ListActivity.class).putExtra("search", "bank"));
        // MicroDrawerActivity adds exactly one header per NavigationView.
        assertEquals(1, list.navView.getHeaderCount());
        Toolbar toolbar = (Toolbar) list.findViewById(R.id.toolbar);
        // The toolbar's navigation button is its ImageButton child; clicking it runs the drawer
        // opener.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Nothing is drawn here, so the slide is let run and then moved on by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll carries the settling drag on to its end, so isDrawerOpen turns true.
        list.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.drawerLayout.isDrawerOpen(GravityCompat.START));

        list.navView.getMenu().performIdentifierAction(R.id.settingsItem, 0);
        // getNextStartedActivity takes each started intent off the queue, so the next assertion
        // sees the home intent, not this one.
        assertEquals(Settings.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        list.navView.getMenu().performIdentifierAction(R.id.homeIttem, 0);
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void radiusAndTravelModeAreShownAndSaved() throws Exception {
        // Saved before Settings is built, so its initial seek bar and label come from preferences.
        DataManager.getInstance().saveRadiusToSharedPrefs(RuntimeEnvironment.getApplication(), 12);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        assertEquals("12", settings.tvRadius.getText().toString());
        assertEquals(12, settings.seekBar.getProgress());

        settings.seekBar.setProgress(1);
        // The stop-tracking callback is invoked by hand, as the end of a drag would invoke it.
        shadowOf(settings.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(settings.seekBar);
        assertEquals("1", settings.tvRadius.getText().toString());
        ListActivity list = PlacesTest.openList(intent(ListActivity.class).putExtra("clickedLocation", CAFE));
        // With the radius at 1, only Corner Cafe (0.56 km) comes back; at the default radius both
        // cafes do.
        assertEquals("Corner Cafe;", PlacesTest.names(list));

        settings.travelModes(null);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is expected to pick Walking, which is both shown and saved in
        // preferences.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Walking", settings.travelMode.getText().toString());
        assertEquals("Walking", DataManager.getInstance().getTravelModeFromSharedPrefs(settings));
    }
}
