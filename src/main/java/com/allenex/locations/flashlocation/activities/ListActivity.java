/*
 * Lists nearby places in a RecyclerView, behind a navigation drawer. init picks the request: a
 * category taken from DataManager's home locations when the intent carries "clickedLocation",
 * otherwise a text search from the "search" extra. The LocListPresenterImpl made in init sends
 * requests and answers through the ListActivityView callbacks, which fill or replace the adapter
 * and toggle the spinner and the no-data label. Tapping a row opens DetailsActivity. The options
 * menu sorts, goes back, or starts a new search through the same presenter.
 */
package com.allenex.locations.flashlocation.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.model.HomeLocation;
import com.allenex.locations.flashlocation.model.Results;
import com.allenex.locations.flashlocation.model.item.LocationItem;
import com.allenex.locations.flashlocation.mvp.presenters.ListPresenter;
import com.allenex.locations.flashlocation.mvp.presenters.impl.LocListPresenterImpl;
import com.allenex.locations.flashlocation.mvp.views.ListActivityView;
import com.allenex.locations.flashlocation.singleton.DataManager;
import com.allenex.microdroid.drawer.MicroDrawerActivity;
import com.allenex.microdroid.recyclerview.adapter.MicroRecyclerAdapter;
import com.allenex.microdroid.recyclerview.item.MicroItem;

import java.util.ArrayList;
import java.util.List;

public class ListActivity extends MicroDrawerActivity implements ListActivityView, MicroRecyclerAdapter.onMicroItemCLickListener {

    DataManager dataManager = DataManager.getInstance();
    ArrayList<String> strings = new ArrayList<>();
    @InjectView(R.id.listLocation)
    RecyclerView listLocation;
    @InjectView(R.id.nav_view)
    NavigationView navView;
    @InjectView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @InjectView(R.id.loading_spinner)
    ProgressBar progressBar;
    @InjectView(R.id.noData)
    TextView tvNoData;
    /**
     * Created in init; the sort handlers and the search listener call it, so they depend on init
     * having run first.
     */
    private ListPresenter presenter;
    /**
     * Made on first use by either showLocationsList or refreshList, then reused by both.
     */
    private MicroRecyclerAdapter listAdapter;
    private LocationManager locationManager;
    /**
     * Built in SplashActivity; each entry's position equals its index, which sendRequest relies
     * on.
     */
    private ArrayList<HomeLocation> homeLocations;

    @Override
    public int setupToolbar() {
        return R.id.toolbar;
    }

    @Override
    public int setupLayoutRes() {
        return R.layout.activity_list;
    }

    @Override
    public int setupMenuRes() {
        return 0;
    }

    @Override
    public String setToolbarTilte() {
        return null;
    }

    /**
     * Returns false when there is no active network, and the && stops before isConnected is called
     * on null.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * The dialog has only a message and no buttons.
     */
    public void showNoInternet() {
        progressBar.setVisibility(View.GONE);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("No internet connection");
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if (!isNetworkAvailable(getBaseContext())) {
            showNoInternet();
        }

        progressBar.setVisibility(View.VISIBLE);
        presenter = new LocListPresenterImpl(this);

        // Home and Settings each start an activity and close the drawer; other item ids do
        // nothing. Returning false means the tapped item is not shown as selected.
        navView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        int id = menuItem.getItemId();

                        switch (id) {

                            case R.id.homeIttem:
                                goHome();
                                drawerLayout.closeDrawers();
                                break;

                            case R.id.settingsItem:
                                goToSettings();
                                drawerLayout.closeDrawers();
                                break;
                        }
                        return false;
                    }


                });
        homeLocations = DataManager.getInstance().getHomeLocations();
        // -1 is the default when the extra is missing, and it sends the "search" text tagged
        // "fromHome". Any other value is a category index; for example, 2 requests the short name
        // of homeLocations.get(2).
        int clickedButtonTag = getIntent().getIntExtra("clickedLocation", -1);
        String searched = getIntent().getStringExtra("search");
        if (clickedButtonTag == -1) {
            presenter.sendSearchedRequest(searched, this, "fromHome");
        } else {
            sendRequest(clickedButtonTag);
        }
    }

    /**
     * clickedButtonId must be a valid index into homeLocations, or get throws
     * IndexOutOfBoundsException.
     */
    private void sendRequest(int clickedButtonId) {
        String clickedType = homeLocations.get(clickedButtonId).getShortName();
        presenter.sendRequest(clickedType, clickedButtonId, getBaseContext());
    }

    @Override
    public void showLocationsList(List<Results> results) {
        listLocation.setLayoutManager(new LinearLayoutManager(this));
        if (listAdapter == null) {
            listAdapter = new MicroRecyclerAdapter();
        }
        listLocation.setAdapter(listAdapter);
        listAdapter.setOnMicroCLickListener(this);
        for (Results result : results) {
            LocationItem locationItem = new LocationItem(result);
            listAdapter.addItem(locationItem);
        }
        if (results.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void refreshList(List<Results> results) {
        // Existing items are removed first, so afterwards the list holds only these results, and the
        // no-data label shows only when there are none.
        if (listAdapter == null) {
            listAdapter = new MicroRecyclerAdapter();
        } else if (listAdapter.getItemCount() > 0) {
            listAdapter.removeItems();
        }
        for (Results result : results) {
            LocationItem locationItem = new LocationItem(result);
            Log.d("test", result.getName());
            listAdapter.addItem(locationItem);
        }
        tvNoData.setVisibility(results.size() == 0 ? View.VISIBLE : View.GONE);
        // The adapter is attached again after it is filled, so the RecyclerView shows the new
        // contents.
        listLocation.setAdapter(listAdapter);
    }

    @Override
    public void showError() {
        hideLoading();

        Toast.makeText(this, "Unable to conenct to server. Please try again", Toast.LENGTH_SHORT).show();
    }


    private void goToSettings() {
        Intent i = new Intent(this, Settings.class);
        startActivity(i);
    }

    @Override
    public void microItemClicked(View view, MicroItem item) {

        LocationItem location = (LocationItem) item;
        Intent intent = new Intent(this, DetailsActivity.class);
        String placeId = location.getLocationModel().getPlace_id();
        intent.putExtra("placeId", placeId);
        intent.putExtra("placeName", location.getLocationModel().getName());
        intent.putExtra("placeDistance", location.getLocationModel().getDistance());
        startActivity(intent);
    }

    @Override
    public int setupDrawerLayoutRes() {
        return R.id.drawer_layout;
    }

    @Override
    public int setupHeaderImageRes() {
        return R.drawable.header;
    }

    private void goHome() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.sort_by_distance:

                presenter.sortByDistance();
                break;

            case R.id.sort_by_rating:

                presenter.sortByRating();
                break;

            case R.id.all_places:
                onBackPressed();
                break;
            default:
                break;
        }

        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_details, menu);
        MenuItem searchitem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchitem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.sendSearchedRequest(query, getBaseContext(), "fromList");
                searchView.clearFocus();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

}
