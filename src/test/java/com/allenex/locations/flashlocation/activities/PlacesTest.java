/*
 * Exercises ListActivity and DetailsActivity against the server's places: category and text
 * searches, the empty and failed cases, sorting, and the details screen with its photo request.
 * Helper methods build the screens, wait on the main looper until the asynchronous answer has been
 * shown, and read row text after forcing a layout, since nothing is drawn under Robolectric. A
 * Picasso instance that only records URIs replaces image loading for the details test.
 */
package com.allenex.locations.flashlocation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.allenex.locations.flashlocation.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class PlacesTest extends AppTestBase {

    /**
     * Static so it outlives each test, because Picasso accepts a singleton only once; an empty
     * list signals that the singleton has not been set yet.
     */
    static final List<Uri> photoRequests = new ArrayList<>();

    static ListActivity openList(Intent intent) throws InterruptedException {
        final ListActivity list = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        // The progress bar hides once an answer, successful or not, has been handled, so this
        // returns after either.
        idleUntil(() -> list.progressBar.getVisibility() == View.GONE);
        return list;
    }

    static String row(ListActivity list, int position, int field) {
        // RecyclerView makes no child views until it is measured and laid out. 480 by 2000 px is
        // tall enough for every row here, so a child index equals the adapter position.
        list.listLocation.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.listLocation.layout(0, 0, 480, 2000);
        return ((TextView) list.listLocation.getChildAt(position).findViewById(field)).getText().toString();
    }

    static String names(ListActivity list) {
        String names = "";
        // Joins each row's name with a trailing ';', e.g. "Corner Cafe;Green Bean Cafe;", and
        // yields an empty string for no rows.
        for (int i = 0; i < list.listLocation.getAdapter().getItemCount(); i++) {
            names += row(list, i, R.id.tvName) + ";";
        }
        return names;
    }

    static void searchFromToolbar(final ListActivity list, String query, final int expectedCount) throws InterruptedException {
        MenuBuilder menu = new MenuBuilder(list);
        // The menu has to be created for the SearchView to exist; setQuery with submit set to true
        // runs the same path as a typed search.
        list.onCreateOptionsMenu(menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setQuery(query, true);
        // Waits for the adapter to hold the expected count, which also covers an expected count of
        // 0.
        idleUntil(() -> list.listLocation.getAdapter() != null
                && list.listLocation.getAdapter().getItemCount() == expectedCount);
    }

    @Test
    public void categoryListsItsKindWithinRadiusAndOpensDetails() throws Exception {
        ListActivity list = openList(intent(ListActivity.class).putExtra("clickedLocation", CAFE));
        // Two cafes lie within the default radius. The first row, Corner Cafe, shows its address,
        // a 4.2 rating and 0.56 km.
        assertEquals("Corner Cafe;Green Bean Cafe;", names(list));
        assertEquals("1 Main Square", row(list, 0, R.id.tvAdress));
        assertEquals("Rating: 4.2", row(list, 0, R.id.tvRating));
        assertEquals("0.56 km", row(list, 0, R.id.tvDistance));
        assertEquals(View.GONE, list.tvNoData.getVisibility());

        // Tapping the second row opens details with the place id, the name and the distance
        // measured by the list.
        list.listLocation.getChildAt(1).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("p-green-bean", details.getStringExtra("placeId"));
        assertEquals("Green Bean Cafe", details.getStringExtra("placeName"));
        assertEquals(2.71, details.getDoubleExtra("placeDistance", 0), 0);
    }

    @Test
    public void noneFoundShowsNoDataAndFailureShowsError() throws Exception {
        // Category 12 has no places on the server, so the list is empty and the no-data text shows
        // until a toolbar search finds one bank.
        ListActivity list = openList(intent(ListActivity.class).putExtra("clickedLocation", 12));
        assertEquals(0, list.listLocation.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.tvNoData.getVisibility());
        searchFromToolbar(list, "bank", 1);
        assertEquals(View.GONE, list.tvNoData.getVisibility());

        // A connection to port 9 on the local host fails, so the list gets showError. The endpoint
        // is put back even if the assertion fails.
        System.setProperty("places.endpoint", "http://127.0.0.1:9/");
        try {
            list = openList(intent(ListActivity.class).putExtra("clickedLocation", CAFE));
            assertEquals("Unable to conenct to server. Please try again", ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty("places.endpoint", server.getEndpoint());
        }
        // The list left by the failed request still searches normally once the endpoint is
        // restored.
        searchFromToolbar(list, "bank", 1);
        assertEquals("City Bank;", names(list));
    }

    @Test
    public void homeSearchListsMatchesAndToolbarSearchReplacesThem() throws Exception {
        ListActivity list = openList(intent(ListActivity.class).putExtra("search", "corner"));
        assertEquals("Corner Cafe;Fish Corner;", names(list));

        searchFromToolbar(list, "bank", 1);
        assertEquals("City Bank;", names(list));
        // A search with no matches empties the list and shows the no-data text again.
        searchFromToolbar(list, "nowhere", 0);
        assertEquals(View.VISIBLE, list.tvNoData.getVisibility());
    }

    @Test
    public void sortsByRatingThenByDistance() throws Exception {
        final ListActivity list = openList(intent(ListActivity.class).putExtra("search", "cafe"));
        // Rating sorts highest first and distance sorts nearest first, both reordering the same
        // three cafes.
        list.onOptionsItemSelected(new RoboMenuItem(R.id.sort_by_rating));
        assertEquals("Hilltop Cafe;Green Bean Cafe;Corner Cafe;", names(list));
        list.onOptionsItemSelected(new RoboMenuItem(R.id.sort_by_distance));
        assertEquals("Corner Cafe;Green Bean Cafe;Hilltop Cafe;", names(list));
    }

    static DetailsActivity openDetails(String placeId, String name, double distance) throws InterruptedException {
        Intent intent = intent(DetailsActivity.class).putExtra("placeId", placeId).putExtra("placeName", name)
                .putExtra("placeDistance", distance);
        final DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The name container becomes visible once the details answer is on screen.
        idleUntil(() -> details.containerName.getVisibility() == View.VISIBLE);
        return details;
    }

    @Test
    public void detailsShowOnlyPresentValuesAndAskForThePhoto() throws Exception {
        if (photoRequests.isEmpty()) {
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                    .addRequestHandler(new RequestHandler() {
                        @Override
                        public boolean canHandleRequest(Request data) {
                            photoRequests.add(data.uri);
                            return true;
                        }

                        @Override
                        public Result load(Request request, int networkPolicy) {
                            // Returning null loads nothing; only the requested URI matters to this
                            // test.
                            return null;
                        }
                    }).build());
        }
        // Green Bean Cafe has an address but no phone, website or photo, so only the address row
        // shows and the header image stays hidden.
        DetailsActivity details = openDetails("p-green-bean", "Green Bean Cafe", 2.71);
        assertEquals("Green Bean Cafe", details.tvName.getText().toString());
        assertEquals("20 River Road", details.tvAdress.getText().toString());
        assertEquals("2.71 km", details.tvDistance.getText().toString());
        assertEquals(View.VISIBLE, details.containerAdress.getVisibility());
        assertEquals(View.GONE, details.containerPhone.getVisibility());
        assertEquals(View.GONE, details.containerWebsite.getVisibility());
        assertEquals(View.GONE, details.ivHeader.getVisibility());

        // Corner Cafe has all three, and its photo reference must appear in the URI Picasso was
        // asked for.
        details = openDetails("p-corner-cafe", "Corner Cafe", 0.56);
        assertEquals("+385 1 111 1111", details.tvPhone.getText().toString());
        assertEquals("http://corner-cafe.example", details.tvWebsite.getText().toString());
        assertEquals(View.VISIBLE, details.ivHeader.getVisibility());
        // Picasso dispatches its request asynchronously, so the test waits for it to be recorded.
        idleUntil(() -> !photoRequests.isEmpty());
        assertTrue(photoRequests.get(0).toString().contains("photoreference=ref-corner-cafe"));
    }
}
