/*
 * Shows the details of one place picked on an earlier screen. init warns when there is no
 * connection, builds a DetailsPresenterImpl around this view, reads the place id, name and
 * distance from the launching intent, and asks the presenter for the details. showImage and
 * showDetails, the DetailActivityView callbacks, fill the header image and five text rows. Each
 * row's container is made visible only when its text passes checkVisibility.
 * goToGoogleMapsActivity hands the presenter's coordinates to GoogleMapsActivity2.
 */
package com.allenex.locations.flashlocation.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.model.DetailedResult;
import com.allenex.locations.flashlocation.mvp.presenters.DetailsPresenter;
import com.allenex.locations.flashlocation.mvp.presenters.impl.DetailsPresenterImpl;
import com.allenex.locations.flashlocation.mvp.views.DetailActivityView;
import com.allenex.locations.flashlocation.utils.Constants;
import com.allenex.microdroid.base.MicroActivity;
import com.squareup.picasso.Picasso;

public class DetailsActivity extends MicroActivity implements DetailActivityView {


    @InjectView(R.id.tvName)
    TextView tvName;

    @InjectView(R.id.tvAdress)
    TextView tvAdress;

    @InjectView(R.id.tvWebsite)
    TextView tvWebsite;

    @InjectView(R.id.tvPhone)
    TextView tvPhone;

    @InjectView(R.id.tvDistance)
    TextView tvDistance;

    @InjectView(R.id.containerName)
    LinearLayout containerName;

    @InjectView(R.id.containerAdress)
    LinearLayout containerAdress;

    @InjectView(R.id.containerWebsite)
    LinearLayout containerWebsite;

    @InjectView(R.id.containerPhone)
    LinearLayout containerPhone;

    @InjectView(R.id.containerDistance)
    LinearLayout containerDistance;

    @InjectView(R.id.ivHeaderDetail)
    ImageView ivHeader;


    /**
     * Created in init. Both the detail request and goToGoogleMapsActivity go through it.
     */
    DetailsPresenter presenter;
    /**
     * Comes from the intent, with 0 when the extra is absent. Even 0 is shown: it becomes "0.0",
     * which checkVisibility accepts, and the row reads "0.0 km".
     */
    double distance = 0;


    @Override
    public int setupToolbar() {
        return R.id.toolbar;
    }

    @Override
    public int setupLayoutRes() {
        return R.layout.activity_details;
    }

    @Override
    public int setupMenuRes() {
        return 0;
    }

    @Override
    public String setToolbarTilte() {
        return null;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The dialog only informs the user. init carries on, and the request below is still sent.
        if (!isNetworkAvailable(getBaseContext())) {
            showNoInternet();
        }

        // Must exist before sendRequest below and before any later call to goToGoogleMapsActivity.
        presenter = new DetailsPresenterImpl(this);

        //primam podatke o lokaciji intent-om iz prethodne aktivnosti
        if (getIntent() != null) {
            // A missing extra yields null here, and that null is passed on to the presenter
            // unchanged.
            String location = getIntent().getStringExtra("placeId");
            String locationName = getIntent().getStringExtra("placeName");

            distance = getIntent().getDoubleExtra("placeDistance", 0);
            Log.d("udaljnost", distance + "");
            presenter.sendRequest(location, locationName);

        }


    }


    /**
     * Only the first photo in the list is used. The request URL joins the endpoint, the photo
     * path, the photo reference and the API key, and Picasso loads the result into ivHeader.
     */
    @Override
    public void showImage(DetailedResult detailedResult) {

        //ako dobijem sliku stavim imageView vidljivim, ucitam sliku u imageView, u image:list url slike
        if (detailedResult.getPhotos() != null) {

            ivHeader.setVisibility(View.VISIBLE);
            String photoReference = detailedResult.getPhotos().get(0).getPhoto();
            // Constants.PHOTO's maxwidth=200 asks for an image at most 200 px wide.
            String imageLocation = Constants.SERVER_ENDPOINT + Constants.PHOTO + photoReference + "&key=" + Constants.API_KEY;
            Picasso.with(this)
                    .load(imageLocation)
                    .into(ivHeader);
        } else
            //ako nemam sliku stavim da je imageview nevidljiv
            ivHeader.setVisibility(View.GONE);

        }


    /**
     * Sends each value to viewVisibility, paired with its TextView. A row whose value fails
     * checkVisibility keeps the visibility and text it already had.
     */
    @Override
    public void showDetails(DetailedResult detailedResult, String locationName) {


        viewVisibility(locationName, tvName);
        viewVisibility(detailedResult.getFormatted_address(), tvAdress);
        // Concatenating with "" turns a null number into the text "null", which checkVisibility
        // rejects, so the phone row stays as it was.
        viewVisibility("" + detailedResult.getFormatedPhoneNumber(), tvPhone);
        viewVisibility(detailedResult.getWebsite(), tvWebsite);
        // The double is turned into text directly, so 1.5 becomes "1.5" and is later shown as "1.5
        // km".
        viewVisibility(distance + "", tvDistance);


    }


    //Metoda koja provjerava da li je tekst null ili je prazan string, te ako nije textview se prikazuje sa tekstom.
    private void viewVisibility(String text, TextView textView) {

        // The container is chosen by the TextView's id, so a TextView with any other id is ignored
        // without effect.
        switch (textView.getId()) {
            case R.id.tvName:
                if (checkVisibility(text)) {
                    containerName.setVisibility(View.VISIBLE);
                    textView.setText(text);
                }
                break;

            case R.id.tvAdress:
                if (checkVisibility(text)) {
                    containerAdress.setVisibility(View.VISIBLE);
                    textView.setText(text);
                }
                break;

            case R.id.tvPhone:
                if (checkVisibility(text)) {
                    containerPhone.setVisibility(View.VISIBLE);
                    textView.setText(text);
                }
                break;

            case R.id.tvWebsite:
                if (checkVisibility(text)) {
                    containerWebsite.setVisibility(View.VISIBLE);
                    textView.setText(text);
                }
                break;


            case R.id.tvDistance:
                if (checkVisibility(text)) {
                    containerDistance.setVisibility(View.VISIBLE);
                    // Only the distance row gets a unit suffix.
                    textView.setText(text + " km");
                }
                break;

        }


    }


    /**
     * Returns false for null, an empty string or the literal text "null". The last case covers
     * values that were concatenated from a null.
     */
    private boolean checkVisibility(String text) {

        return !(text == null || text.equals("") || text.equals("null"));
    }


    /**
     * Sends the presenter's latitude and longitude under the extra keys that GoogleMapsActivity2
     * reads. That screen uses 0 for any key it does not find.
     */
    public void goToGoogleMapsActivity(View view) {

        Intent i = new Intent(DetailsActivity.this, GoogleMapsActivity2.class);
        i.putExtra("latitudeLocation", presenter.getLatitudeLocation());
        i.putExtra("longitudeLocation", presenter.getLongitudeLocation());
        startActivity(i);
    }

    /**
     * Returns true only when an active network exists and reports being connected. No active
     * network gives false.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * A plain dialog with only a message and no buttons.
     */
    public void showNoInternet() {

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("No internet connection");
        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }



    /**
     * Home and the three sort or filter items all just leave this screen. Any other item goes to
     * the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.sort_by_distance:
                onBackPressed();
                return true;

            case R.id.sort_by_rating:
                onBackPressed();
                return true;

            case R.id.all_places:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }

    }



    /**
     * finish is called after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
