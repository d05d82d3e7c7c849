/*
 * Shows delayed bottom-sheet hints and turns push-notification JSON into on-screen actions.
 * shakeYourPhone and snapTutorial follow the same pattern. Each builds a DialogPlus right away,
 * posts its display two seconds later on a Handler, and posts an auto-dismiss once it is shown.
 * Both push handlers read the payload's "type" value to choose a case. PushAlertActive fills a
 * centred dialog from the JSON and wires its two buttons. PushAlertInActive instead starts the
 * matching activity directly: a recipe list, recipe details or a store page. The string constants
 * are the JSON keys, type values, button ids and captions that both paths share.
 */
package com.misator.utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeDetailsActivity;
import com.misator.recipebook.RecipeListActivity;
import com.misator.recipebook.RecipeStatic;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so no state is kept between calls. Each call builds its own dialog,
 * handlers and intents.
 */
public class RecipeAlerts {
    //Custom Values For OneSignal Push Notification

    public static final String POSITIVE_BUTTON_APP_RECOMMENDATION_ID = "view_app";
    /**
     * The CAPTION values replace the positive button's text in PushAlertActive. The ID values are
     * compared with the payload's "actionSelected" string in PushAlertInActive to tell which
     * notification button was pressed.
     */
    public static final String POSITIVE_BUTTON_APP_RECOMMENDATION_CAPTION = "VIEW APP";
    public static final String POSITIVE_BUTTON_RECIPES_ID = "view_recipes";
    public static final String POSITIVE_BUTTON_RECIPES_CAPTION = "VIEW RECIPES";
    public static final String POSITIVE_BUTTON_SINGLE_RECIPE_ID = "view_recipe";
    public static final String POSITIVE_BUTTON_SINGLE_RECIPE_CAPTION = "VIEW RECIPE";
    public static final String POSITIVE_BUTTON_UPDATE_ID = "update";
    public static final String POSITIVE_BUTTON_UPDATE_CAPTION = "UPDATE";
    /**
     * These are the keys read from the notification JSON, plus the type values that pick a switch
     * case in both handlers. A type value outside these five matches no case, so nothing
     * type-specific happens.
     */
    public static final String ONESIGNAL_KEY_PARAM = "param";
    public static final String ONESIGNAL_KEY_TITLE = "title";
    public static final String ONESIGNAL_KEY_TYPE = "type";
    public static final String ONESIGNAL_KEY_TYPE_WISH = "wish";
    public static final String ONESIGNAL_KEY_TYPE_RECIPES = "recipes";
    public static final String ONESIGNAL_KEY_TYPE_UPDATE = "update";
    public static final String ONESIGNAL_KEY_TYPE_SINGLE_RECIPE = "single_recipe";
    public static final String ONESIGNAL_KEY_TYPE_APP_RECOMMEND = "app_recommend";
    public static final String ONESIGNAL_KEY_BIG_PICTURE = "bigPicture";
    public static final String ONESIGNAL_KEY_RECIPE_ID = "recipe_id";
    public static final String ONESIGNAL_KEY_STORE_ID = "store_id";


    /**
     * The dialog appears 2000 ms after the call and closes 4000 ms after it appears, or earlier
     * through the OK button. new Handler() binds to the calling thread's Looper, so this must be
     * called on a thread that has one, and both delayed runnables run there.
     */
    public static void shakeYourPhone(final Context context) {
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setGravity(android.view.Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.alert_shake))
                .create();
        Handler handler1 = new Handler();
        // Showing, animating and vibrating are all deferred together. Any exception thrown inside
        // this block is caught and dropped, so a failure never reaches the Looper thread.
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.show();
                    // The animation is loaded with the application context and played on the icon
                    // found in the dialog's holder view.
                    final Animation shake = AnimationUtils.loadAnimation(context.getApplicationContext(),R.anim.shake);
                    final ImageView iv = (ImageView)dialog.getHolderView().findViewById(R.id.iv_alertshake_icon);
                    // OK closes the dialog at once; the timed dismiss below still fires later.
                    Button btn= (Button)dialog.getHolderView().findViewById(R.id.btn_alertshake_ok);
                    iv.startAnimation(shake);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The 4000 ms timer starts only after show(), so the visible time is measured
                    // from when the dialog actually appears. Any exception from this late dismiss
                    // is ignored, whether or not OK already closed the dialog.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try{dialog.dismiss();}catch(Exception e){}
                        }
                    }, 4000);
                    // vibrate requires the VIBRATE permission. If this call throws, the
                    // surrounding catch swallows it, and the dialog and timer are already in
                    // place.
                    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                    // Vibrate for 150 milliseconds
                    v.vibrate(150);
                }catch (Exception e){

                }
            }
        }, 2000);
    }

    /**
     * Uses the same two-stage timing as shakeYourPhone, but with the tutorial layout, no
     * animation, and a longer auto-close of 15 * 1000 = 15000 ms after showing.
     */
    public static void snapTutorial(final Context context) {
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setGravity(android.view.Gravity.BOTTOM)
                .setContentHolder(new ViewHolder(R.layout.alert_tutorial_snap))
                .create();
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    dialog.show();
                    // The OK lookup reuses the shake alert's button id, so the tutorial layout
                    // needs a button with that id. If the lookup yields null, setting the listener
                    // throws, and the catch skips the auto-dismiss and vibration.
                    Button btn= (Button)dialog.getHolderView().findViewById(R.id.btn_alertshake_ok);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try{dialog.dismiss();}catch(Exception e){}
                        }
                    }, 15*1000);
                    Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

                    // Vibrate for 150 milliseconds
                    v.vibrate(150);
                }catch (Exception e){

                }
            }
        }, 2000);
    }

    //Push Notification received when app is in foreground
    public static void PushAlertActive(final JSONObject json, String message) throws JSONException {

        // Get the current Activity
        final Context context = RecipeStatic.currentActivityContext;
        // Nothing is shown unless the payload has a "type". When it does, the dialog is shown
        // first and its views are bound afterwards, while it is already on screen. For a type
        // outside the five cases, both buttons keep their layout text and get no listener here.
        if(json.has(ONESIGNAL_KEY_TYPE)) {
            final DialogPlus dialog = DialogPlus.newDialog(context)
                    .setGravity(android.view.Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.alert_push))
                    .create();
            dialog.show();
            ImageView tileImage = (ImageView) dialog.findViewById(R.id.iv_alertShake_tileImage);
            TextView Title = (TextView) dialog.findViewById(R.id.tv_alertshake_title);
            TextView Content = (TextView) dialog.findViewById(R.id.tv_alertshake_content);
            Button Positive = (Button) dialog.findViewById(R.id.btn_alertshake_positive);
            Button Negative = (Button) dialog.findViewById(R.id.btn_alertshake_negative);
            //Binding TileImage of Notification
            if(json.has(ONESIGNAL_KEY_BIG_PICTURE)) {
                // Glide loads the "bigPicture" URL with the memory cache skipped and only the
                // original source kept on disk. A later push with the same URL can reuse the
                // downloaded file, but decodes it again.
                Glide.with(context).load(json.getString(ONESIGNAL_KEY_BIG_PICTURE)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(tileImage);
            }
            else{
                //Hiding it in case the image is not present
                tileImage.setVisibility(View.GONE);
            }
            //Binding Title of the Alert message
            if(json.has(ONESIGNAL_KEY_TITLE)) {
                Title.setText(json.getString(ONESIGNAL_KEY_TITLE));
            }
            else{
                // A missing "title" hides the title view rather than leaving it empty. The same
                // rule applies to the image above and the message below.
                Title.setVisibility(View.GONE);
            }
            //Binding Message of the Push Notification
            if(!message.equals("")) {
                // An empty message string hides the content view.
                Content.setText(message);
            }
            else{
                Content.setVisibility(View.GONE);
            }
            // The switch compares strings with equals. getString cannot fail here for a missing
            // key, because has() was checked on entry.
            switch (json.getString(ONESIGNAL_KEY_TYPE)) {
                case ONESIGNAL_KEY_TYPE_WISH:
                    /*PUSH DIALOG ALERT = WISH
                     *
                     * 1. Hide  Negative button
                     * 2. On Press Positive button - Close it
                     */
                    Negative.setVisibility(View.GONE);
                    // The negative button is hidden just above, so for a wish this is the only
                    // button left, and pressing it closes the dialog.
                    Positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case ONESIGNAL_KEY_TYPE_RECIPES:
                    /*PUSH DIALOG ALERT = VIEW RECIPES LIST
                     *
                     * 1. Change Positive button text = "VIEW RECIPES"
                     * 2. On Press Positive button - Open " param " item
                     */
                    Negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // The positive button opens the recipe list only when "param" exists. Without
                    // "param" it just closes the dialog.
                    Positive.setText(POSITIVE_BUTTON_RECIPES_CAPTION);
                    Positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For example, {"type":"recipes","param":"p1","title":"Soups"} starts
                            // RecipeListActivity with the extras "p1" and "Soups". If "title" is
                            // absent, getString throws, the catch prints the error, and no
                            // activity starts.
                            if(json.has(ONESIGNAL_KEY_PARAM)) {
                                try {
                                    // Dismissal comes before the extras are read, so the dialog
                                    // closes even when reading fails. The catch dismisses again,
                                    // which repeats the close.
                                    dialog.dismiss();
                                    Intent i = new Intent(context,
                                            RecipeListActivity.class);
                                    i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, json.getString(ONESIGNAL_KEY_PARAM));
                                    i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, json.getString(ONESIGNAL_KEY_TITLE));
                                    context.startActivity(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    dialog.dismiss();
                                }
                            }
                            else{
                                dialog.dismiss();
                            }
                        }
                    });
                    break;
                case ONESIGNAL_KEY_TYPE_UPDATE:
                    /*PUSH DIALOG ALERT = UPDATE APP
                     *
                     * 1. Change Positive button text = "UPDATE"
                     * 2. On Press Negative - Close it
                     * 3. On Press Positive - Open Store link
                     */
                    Positive.setText(POSITIVE_BUTTON_UPDATE_CAPTION);
                    Positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + context.getPackageName()));
                            context.startActivity(intent);
                        }
                    });
                    Negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case ONESIGNAL_KEY_TYPE_APP_RECOMMEND:
                    /*PUSH DIALOG ALERT = APP RECOMMENDATION
                     *
                     * 1. Change Positive button text = "VIEW APP"
                     * 2. Show Negative Button
                     * 3. On Press Positive -  Open Play Store
                     */
                    Positive.setText(POSITIVE_BUTTON_APP_RECOMMENDATION_CAPTION);
                    Positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The package shown comes from "store_id", not from this app.
                                // Because dismiss runs first, a missing store_id still closes the
                                // dialog, prints the JSONException and opens nothing.
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + json.getString(ONESIGNAL_KEY_STORE_ID)));
                                context.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
                case ONESIGNAL_KEY_TYPE_SINGLE_RECIPE:
                    /*PUSH DIALOG ALERT =  SINGLE RECIPE
                     *
                     * 1. Change Positive button text = "VIEW RECIPE"
                     * 2. Show Negative Button
                     * 3. On Press Positive -  Open Recipe item
                     */
                    Positive.setText(POSITIVE_BUTTON_SINGLE_RECIPE_CAPTION);
                    Positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // "title", "bigPicture" and "recipe_id" must all be present. The
                                // first missing key throws before the analytics event is sent and
                                // before the activity starts, but the dialog is already closed.
                                // The recipe_id value is passed on as the "item_url" extra.
                                dialog.dismiss();
                                Intent i = new Intent(context, RecipeDetailsActivity.class);
                                i.putExtra("item_name", json.getString(ONESIGNAL_KEY_TITLE));
                                i.putExtra("item_image", json.getString(ONESIGNAL_KEY_BIG_PICTURE));
                                i.putExtra("item_url", json.getString(ONESIGNAL_KEY_RECIPE_ID));
                                // Category, action and label are set in turn on AnalyticsManager
                                // and then sent. The category string marks this as the foreground
                                // path, as opposed to the "App Inactive" category in
                                // PushAlertInActive.
                                AnalyticsManager.setCATEGORY("Push Notification - App Active");
                                AnalyticsManager.setACTION(R.string.act_viewrecipe);
                                AnalyticsManager.setLABEL(R.string.lb_clicked);
                                AnalyticsManager.sendEvent();
                                context.startActivity(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    Negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    break;
            }
        }
    }

    //Push Notification received when app is in background
    public static void PushAlertInActive(Context context, JSONObject json) throws JSONException {
        // This read sits outside the try. Inside the try, any Throwable is printed and not
        // rethrown, including JSONException from a missing key and any failure from startActivity.
        boolean hasType=json.has(ONESIGNAL_KEY_TYPE);

        try {
            if(hasType) {
                switch (json.getString(ONESIGNAL_KEY_TYPE)) {
                    // A wish needs no follow-up once the app is in the background.
                    case ONESIGNAL_KEY_TYPE_WISH:
                        //Do nothing
                        break;
                    case ONESIGNAL_KEY_TYPE_RECIPES:
                        /*PUSH DIALOG ALERT = VIEW RECIPES LIST
                         *
                         * 1. On Press Positive button - Open " param " item
                         */
                        //Handle a tap on the notification received while the app is in background
                        if (json != null) {
                            // If "actionSelected" is present, a notification button was pressed,
                            // and the list opens only when its value equals "view_recipes"; any
                            // other id does nothing. If it is absent, the notification body was
                            // tapped, and the same action runs without that check.
                            if (json.has("actionSelected")) {
                                if (json.getString("actionSelected").equals(POSITIVE_BUTTON_RECIPES_ID)) {
                                    if (json.has(ONESIGNAL_KEY_PARAM)) {
                                        try {
                                            // A missing "title" throws inside this inner try and
                                            // is printed. A missing "param" starts nothing.
                                            Intent i = new Intent(context,
                                                    RecipeListActivity.class);
                                            i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, json.getString(ONESIGNAL_KEY_PARAM));
                                            i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, json.getString(ONESIGNAL_KEY_TITLE));
                                            context.startActivity(i);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                if (json.has(ONESIGNAL_KEY_PARAM)) {
                                    try {
                                        Intent i = new Intent(context,
                                                RecipeListActivity.class);
                                        i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, json.getString(ONESIGNAL_KEY_PARAM));
                                        i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, json.getString(ONESIGNAL_KEY_TITLE));
                                        context.startActivity(i);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        break;
                    case ONESIGNAL_KEY_TYPE_UPDATE:
                        /*PUSH DIALOG ALERT = UPDATE APP
                         *
                         * 1. On Press Positive - Open Store link
                         */

                        //Open the Play Store page of this app if User clicks "Update" Button
                        if (json != null) {
                            // Same button-or-body rule as above. An actionSelected of "update", or
                            // no actionSelected at all, opens this app's own store page.
                            if (json.has("actionSelected")) {
                                if (json.getString("actionSelected").equals(POSITIVE_BUTTON_UPDATE_ID)) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + context.getPackageName()));
                                    context.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + context.getPackageName()));
                                context.startActivity(intent);
                            }
                        }

                        break;
                    case ONESIGNAL_KEY_TYPE_APP_RECOMMEND:
                        /*PUSH DIALOG ALERT = APP RECOMMENDATION
                         *
                         * 1. On Press Positive -  Open Play Store
                         */
                        //Open the Play Store page given by "store_id" if User clicks "View App" Button
                        if (json != null) {
                            // Here getString(store_id) has no inner try, so a missing key falls
                            // through to the outer Throwable catch and nothing opens.
                            if (json.has("actionSelected")) {
                                if (json.getString("actionSelected").equals(POSITIVE_BUTTON_APP_RECOMMENDATION_ID)) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + json.getString(ONESIGNAL_KEY_STORE_ID)));
                                    context.startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + json.getString(ONESIGNAL_KEY_STORE_ID)));
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case ONESIGNAL_KEY_TYPE_SINGLE_RECIPE:
                        /*PUSH DIALOG ALERT =  SINGLE RECIPE
                         *
                         * 1. On Press Positive -  Open Recipe item
                         */
                        if (json != null) {
                            // Same rule, matched on "view_recipe". The intent extras and analytics
                            // match the foreground case, but the event is tagged "Push
                            // Notification - App Inactive".
                            if (json.has("actionSelected")) {
                                if (json.getString("actionSelected").equals(POSITIVE_BUTTON_SINGLE_RECIPE_ID)) {
                                    try {
                                        Intent i = new Intent(context, RecipeDetailsActivity.class);
                                        i.putExtra("item_name", json.getString(ONESIGNAL_KEY_TITLE));
                                        i.putExtra("item_image", json.getString(ONESIGNAL_KEY_BIG_PICTURE));
                                        i.putExtra("item_url", json.getString(ONESIGNAL_KEY_RECIPE_ID));
                                        AnalyticsManager.setCATEGORY("Push Notification - App Inactive");
                                        AnalyticsManager.setACTION(R.string.act_viewrecipe);
                                        AnalyticsManager.setLABEL(R.string.lb_clicked);
                                        AnalyticsManager.sendEvent();
                                        context.startActivity(i);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                try {
                                    Intent i = new Intent(context, RecipeDetailsActivity.class);
                                    i.putExtra("item_name", json.getString(ONESIGNAL_KEY_TITLE));
                                    i.putExtra("item_image", json.getString(ONESIGNAL_KEY_BIG_PICTURE));
                                    i.putExtra("item_url", json.getString(ONESIGNAL_KEY_RECIPE_ID));
                                    AnalyticsManager.setCATEGORY("Push Notification - App Inactive");
                                    AnalyticsManager.setACTION(R.string.act_viewrecipe);
                                    AnalyticsManager.setLABEL(R.string.lb_clicked);
                                    AnalyticsManager.sendEvent();
                                    context.startActivity(i);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                }
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
    }
}
