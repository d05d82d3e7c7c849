/*
 * Shows the outcome of a photo lookup, using the image path and the JSON reply passed in the
 * starting intent. onCreate draws the image if the file exists and parses the reply. On success it
 * fills a title and up to eight name and value rows, and it records an analytics event for success
 * or failure; failure also shows a toast and closes the screen. The title text is kept in
 * ingredientName, which hearShake later reads to open a recipe list for that ingredient. The shake
 * detector runs from onCreate to onDestroy, but shakes count only between onResume and onPause.
 */
package com.misator.recipebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.utility.AnalyticsManager;
import com.squareup.seismic.ShakeDetector;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeSnapResultActivity extends AppCompatActivity implements ShakeDetector.Listener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.tv_snap_title)
    TextView title;

    @Bind(R.id.tv_snap_cal_name1)
    TextView calName1;

    @Bind(R.id.tv_snap_cal_name2)
    TextView calName2;

    @Bind(R.id.tv_snap_cal_name3)
    TextView calName3;

    @Bind(R.id.tv_snap_cal_name4)
    TextView calName4;

    @Bind(R.id.tv_snap_cal_name5)
    TextView calName5;

    @Bind(R.id.tv_snap_cal_name6)
    TextView calName6;

    @Bind(R.id.tv_snap_cal_name7)
    TextView calName7;

    @Bind(R.id.tv_snap_cal_name8)
    TextView calName8;

    @Bind(R.id.tv_snap_cal_value1)
    TextView calValue1;

    @Bind(R.id.tv_snap_cal_value2)
    TextView calValue2;

    @Bind(R.id.tv_snap_cal_value3)
    TextView calValue3;

    @Bind(R.id.tv_snap_cal_value4)
    TextView calValue4;

    @Bind(R.id.tv_snap_cal_value5)
    TextView calValue5;

    @Bind(R.id.tv_snap_cal_value6)
    TextView calValue6;

    @Bind(R.id.tv_snap_cal_value7)
    TextView calValue7;

    @Bind(R.id.tv_snap_cal_value8)
    TextView calValue8;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Started in onCreate and stopped in onDestroy; it calls hearShake on this activity.
     */
    ShakeDetector sd;
    /**
     * Marks that a shake is being handled. It is set at the start of hearShake and cleared at its
     * end.
     */
    private boolean ifShaked = false;
    /**
     * True only while the screen is resumed, so shakes heard in the background are ignored.
     */
    private boolean ifShakeActivated = false;
    /**
     * Empty until a "head" value is parsed. It is set to null once a shake has opened the recipe
     * list, so later shakes do nothing.
     */
    private String ingredientName = "";
    /**
     * Shown both when "status" is false and when the reply cannot be parsed.
     */
    String errorMessage = "Object is not recognised :(\nplease try again";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_result);
        AnalyticsManager.sendScreenView(R.string.sn_snapresult);

        // Must run before setSupportActionBar, because the toolbar field is null until it is
        // bound.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.nav_item_snap_recipes));
        }

        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sd = new ShakeDetector(this);
        // The sensitivity is set before start so the detector uses it from the first reading.
        sd.setSensitivity(11);
        sd.start(sensorManager);

        // If the file is missing, the image view keeps whatever the layout gives it.
        File imgFile = new File(getIntent().getStringExtra("imageFilePath"));
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            ImageView myImage = (ImageView) findViewById(R.id.iv_snap_item);
            myImage.setImageBitmap(myBitmap);
        }

        String serverResponseMessage = getIntent().getStringExtra("JSONResponseFromSnapAPI");

        Log.d("AnalyticsManager", "JSONResponseFromSnapAPI-" + serverResponseMessage);

        try {
            JSONObject jsonObject = new JSONObject(serverResponseMessage);

            // A missing or non-boolean "status" throws JSONException, which takes the failure path
            // in the catch block.
            if (jsonObject.getBoolean("status")) {
                RecipeApplication.showSnapShakeNotification(this);

                if (jsonObject.has("data")) {
                    // Only the first entry of "data" is used. An empty array throws here, which
                    // leads to the failure toast and finish.
                    JSONObject ob = jsonObject.getJSONArray("data").getJSONObject(0);

                    if (ob.has("head")) {
                        title.setText(ob.getString("head"));
                        // When "head" is absent, ingredientName stays empty and shaking opens
                        // nothing.
                        ingredientName = ob.getString("head");
                    } else {
                        title.setText("-");
                    }

                    if (ob.has("nutrition")) {
                        // Up to eight entries are shown; rows without an entry are left empty.
                        // Extra entries are ignored, and optString returns "" for a missing key.
                        JSONArray ary = ob.getJSONArray("nutrition");

                        calName1.setText(nutritionField(ary, 0, "name"));
                        calValue1.setText(nutritionField(ary, 0, "value"));
                        calName2.setText(nutritionField(ary, 1, "name"));
                        calValue2.setText(nutritionField(ary, 1, "value"));
                        calName3.setText(nutritionField(ary, 2, "name"));
                        calValue3.setText(nutritionField(ary, 2, "value"));
                        calName4.setText(nutritionField(ary, 3, "name"));
                        calValue4.setText(nutritionField(ary, 3, "value"));
                        calName5.setText(nutritionField(ary, 4, "name"));
                        calValue5.setText(nutritionField(ary, 4, "value"));
                        calName6.setText(nutritionField(ary, 5, "name"));
                        calValue6.setText(nutritionField(ary, 5, "value"));
                        calName7.setText(nutritionField(ary, 6, "name"));
                        calValue7.setText(nutritionField(ary, 6, "value"));
                        calName8.setText(nutritionField(ary, 7, "name"));
                        calValue8.setText(nutritionField(ary, 7, "value"));
                    }
                }

                // The success event is sent only when the whole block above parsed without
                // throwing.
                AnalyticsManager.setACTION(R.string.act_snap);
                AnalyticsManager.setLABEL(R.string.lb_success);
                AnalyticsManager.sendEvent();
            } else {
                AnalyticsManager.setACTION(R.string.act_snap);
                AnalyticsManager.setLABEL(R.string.lb_failed);
                AnalyticsManager.sendEvent();
                Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
                toast.show();
                // finish() does not return, so execution still goes on to showBetaNotification
                // below.
                finish();
            }
        } catch (JSONException e) {
            AnalyticsManager.setACTION(R.string.act_snap);
            // The suffix separates parse failures from replies whose "status" was false.
            AnalyticsManager.setLABEL(getString(R.string.lb_failed) + " - JSONException");
            AnalyticsManager.sendEvent();
            Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
            toast.show();
            e.printStackTrace();
            finish();
        }
        // This runs on every path, including after finish() has been called.
        RecipeApplication.showBetaNotification(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_recipe_snap_result, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean bReturn;

        int id = item.getItemId();

        // The Up arrow behaves like Back.
        if (id == android.R.id.home) {
            bReturn = true;
            onBackPressed();
        } else if (id == R.id.action_search) {
            // The search item is consumed here with no further action.
            bReturn = true;
        } else {
            bReturn = super.onOptionsItemSelected(item);
        }

        return bReturn;
    }

    @Override
    public void hearShake() {
        // Both guards are needed: the screen must be resumed, and no other shake may be handled at
        // the same time.
        if (ifShakeActivated) {
            if (!ifShaked) {
                ifShaked = true;
                // For example, a reply with "head" set to "apple" sends "apple" as both the list
                // extra and the title extra.
                if (ingredientName != null && !ingredientName.equals("")) {
                    try {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        // Vibrates for 200 ms; any failure to vibrate is ignored so that
                        // navigation still happens.
                        v.vibrate(200);
                    } catch (Exception e) {
                    }

                    Intent i = new Intent(this, RecipeListActivity.class);
                    i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, ingredientName);
                    i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, ingredientName);
                    i.putExtra("SNAPRESULT", true);
                    startActivity(i);
                    finish();
                    // Cleared so that another shake before this screen is destroyed cannot open a
                    // second list.
                    ingredientName = null;
                }
                ifShaked = false;
            }
        }
    }

    @Override
    protected void onResume() {
        // Stores this activity in a static field for other code to use while it is in front.
        RecipeStatic.currentActivityContext = this;
        AnalyticsManager.setScreenName(getString(R.string.sn_snapresult));
        super.onResume();
        // Shakes are enabled only after the activity has fully resumed.
        ifShakeActivated = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        ifShakeActivated = false;
    }

    @Override
    protected void onDestroy() {
        // Stops sensor listening before the activity is torn down, because the detector was
        // started in onCreate.
        sd.stop();
        super.onDestroy();
    }

    /**
     * optJSONObject returns null both for an index past the end and for an entry that is not an
     * object, so both give "". optString turns a non-string value into text, so a value of 52
     * shows as "52".
     */
    private static String nutritionField(JSONArray ary, int index, String key) {
        JSONObject item = ary.optJSONObject(index);
        return item == null ? "" : item.optString(key);
    }
}
