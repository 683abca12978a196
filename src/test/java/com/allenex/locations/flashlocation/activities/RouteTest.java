/*
 * Tests the route flow: a click on the details screen must start GoogleMapsActivity2 with the
 * place's coordinates. That activity must draw one line and two markers from the base class's
 * LAT/LNG to the place, and keep its API client connected only while it is alive.
 */
package com.allenex.locations.flashlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.singleton.DataManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class RouteTest extends AppTestBase {

    @Test
    public void routeButtonDrawsTheRouteToThePlace() throws Exception {
        DetailsActivity details = PlacesTest.openDetails("p-green-bean", "Green Bean Cafe", 2.71);
        ViewGroup screen = (ViewGroup) ((ViewGroup) details.findViewById(android.R.id.content)).getChildAt(0);
        // The route button is found by position, as the last child of the layout root, so a view
        // added after it would take this click.
        screen.getChildAt(screen.getChildCount() - 1).performClick();

        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(45.833, intent.getDoubleExtra("latitudeLocation", 0), 1e-9);
        assertEquals(15.997, intent.getDoubleExtra("longitudeLocation", 0), 1e-9);
        ActivityController<GoogleMapsActivity2> controller = Robolectric.buildActivity(GoogleMapsActivity2.class, intent).setup();
        GoogleMapsActivity2 maps = controller.get();

        // The stub Routing returns only its waypoints, in order, so the expected line is exactly
        // start then end.
        LatLng start = new LatLng(LAT, LNG);
        LatLng end = new LatLng(45.833, 15.997);
        assertEquals(1, maps.map.polylines.size());
        PolylineOptions line = maps.map.polylines.get(0).options;
        assertEquals(Arrays.asList(start, end), line.getPoints());
        // Color and width start at 0 in the stub PolylineOptions, so these checks prove the
        // activity set them.
        assertEquals(maps.getResources().getColor(R.color.primaryColor), line.getColor());
        assertEquals(10, line.getWidth(), 0);
        assertEquals(2, maps.map.markers.size());
        assertEquals(start, maps.map.markers.get(0).getPosition());
        assertEquals(end, maps.map.markers.get(1).getPosition());

        // The stub client connects inside connect(), so it is connected right after setup, and
        // pause, stop or destroy must disconnect it.
        assertTrue(maps.mGoogleApiClient.isConnected());
        controller.pause().stop().destroy();
        assertFalse(maps.mGoogleApiClient.isConnected());

        // With an empty latitude in the shared DataManager, a new activity built from the same
        // intent is already finishing right after setup.
        DataManager.getInstance().setLatitude("");
        assertTrue(Robolectric.buildActivity(GoogleMapsActivity2.class, intent).setup().get().isFinishing());
        assertEquals("Something went wrong, Try again", ShadowToast.getTextOfLatestToast());
    }
}
