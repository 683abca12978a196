/*
 * Edits two search settings kept by DataManager: the radius, through a seek bar with a numeric
 * label, and the travel mode, through a two-button dialog. init loads both saved values into the
 * views and attaches the seek-bar listener. The radius is saved when a drag ends, and the travel
 * mode is saved as soon as a button is chosen.
 */
package com.allenex.locations.flashlocation.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.allenex.locations.flashlocation.R;
import com.allenex.locations.flashlocation.singleton.DataManager;
import com.allenex.microdroid.base.MicroActivity;

public class Settings extends MicroActivity {
    @InjectView(R.id.seekBar)
    SeekBar seekBar;

    @InjectView(R.id.tv_radius)
    TextView tvRadius;
    @InjectView(R.id.tv_title_travel_mode)
    TextView travelMode;

    /**
     * Starting seek-bar position, derived in init from the saved radius.
     */
    int progress;

    @Override
    public int setupToolbar() {
        return R.id.toolbar;
    }

    @Override
    public int setupLayoutRes() {
        return R.layout.activity_settings;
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
        // The saved radius is divided by 1000 and truncated to an int; for example, 2500 gives 2.
        // The label and the seek bar both start from that value.
        progress = (int) (DataManager.getInstance().getRadiusFromSharedPrefs(getBaseContext()) / 1000L);
        tvRadius.setText(progress + "");
        seekBar.setProgress(progress);
        travelMode.setText(DataManager.getInstance().getTravelModeFromSharedPrefs(getBaseContext()));
        seekBar.setOnSeekBarChangeListener(

                new SeekBar.OnSeekBarChangeListener() {


                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        tvRadius.setText(progress + "");
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        DataManager.getInstance().saveRadiusToSharedPrefs(getBaseContext(), seekBar.getProgress());
                    }
                }
        );
    }


    public void travelModes(View v) {
        // The positive button stores "Driving" and the negative button stores "Walking". Each one
        // saves the choice, updates the label and then cancels the dialog.
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Travel mode");
        alertDialogBuilder.setPositiveButton("Driving",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        DataManager.getInstance().saveTravelModeSharedPrefs(getBaseContext(), "Driving");
                        travelMode.setText("Driving");
                        dialog.cancel();
                    }
                });

        alertDialogBuilder.setNegativeButton("Walking", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                DataManager.getInstance().saveTravelModeSharedPrefs(getBaseContext(), "Walking");
                travelMode.setText("Walking");
                dialog.cancel();
            }
        });

        // create alert dialog
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        switch (item.getItemId()) {
            // The toolbar's home button goes through onBackPressed, so it behaves like the back
            // key; any other item goes to the superclass.
            case android.R.id.home:
                onBackPressed();
                retValue = true;
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
