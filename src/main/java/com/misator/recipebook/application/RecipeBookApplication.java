/*
 * Sets up process-wide services at startup and handles OneSignal push notifications. onCreate
 * stores a static context and sets the endpoint mode, the default font, RxJava error handling, the
 * Realm schema and migration, the OneSignal handlers and subscription, and a log tree that
 * forwards warnings and errors to Crashlytics. When a push carries additional data, the received
 * handler copies it into a NotificationData record in Realm and saves the unread count in
 * preferences. The opened handler reads the push type and starts the matching screen, or hands the
 * raw payload to the splash screen when the app is not in focus.
 */
package com.misator.recipebook.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.Migration;
import com.misator.recipebook.model.entity.notification.AdditionalData;
import com.misator.recipebook.model.entity.notification.NotificationData;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.SplashscreenActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.stream.StreamingActivity;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;
import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import rx.plugins.RxJavaErrorHandler;
import rx.plugins.RxJavaPlugins;

import timber.log.Timber;

public class RecipeBookApplication extends MultiDexApplication {

    /**
     * Set to this Application in onCreate; getContext returns null before then.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;
    /**
     * Used by the received handler to store the unread count; onCreate also builds a separate
     * local PrefManager for the OneSignal setup.
     */
    private PrefManager prefManager;

    /**
     * Keys read from a push's additionalData JSON object.
     */
    public static final String ONE_SIGNAL_PUSH_KEY_TYPE = "type";
    public static final String ONE_SIGNAL_PUSH_KEY_PARAM = "param";
    public static final String ONE_SIGNAL_PUSH_KEY_RECIPE_ID = "recipe_id";
    public static final String ONE_SIGNAL_PUSH_KEY_WISH_STRING = "wish_string";
    public static final String ONE_SIGNAL_PUSH_KEY_USER_ID = "user_id";
    public static final String ONE_SIGNAL_PUSH_KEY_STORE_ID = "store_id";



    /**
     * Values of the type key; notificationOpened switches on them to pick a screen.
     */
    public static final String ONE_SIGNAL_PUSH_KEY_SINGLE_RECIPE = "single_recipe";
    public static final String ONE_SIGNAL_PUSH_KEY_UPDATE = "update";
    public static final String ONE_SIGNAL_PUSH_KEY_RECIPES = "recipes";
    public static final String ONE_SIGNAL_PUSH_KEY_APP_RECOMMEND = "app_recommend";
    public static final String ONE_SIGNAL_PUSH_KEY_LIVE_VIDEO_AVAILABLE = "live_video_available";



    /**
     * Key whose value is copied into AdditionalData as the referral string when a push arrives.
     */
    public static final String ONE_SIGNAL_PUSH_KEY_REFERRAL_STRING = "referral_string";
    /**
     * This and every type value down to OPEN_PROFILE open MainActivity with argument 11 when
     * tapped while the app is in focus.
     */
    public static final String ONE_SIGNAL_PUSH_KEY_WISH = "wish";
    public static final String ONE_SIGNAL_PUSH_KEY_COMMENT = "comment";
    public static final String ONE_SIGNAL_PUSH_KEY_NEW_CONTEST = "new_contest";
    public static final String ONE_SIGNAL_PUSH_KEY_CONTEST_WINNERS = "contest_winners";
    public static final String ONE_SIGNAL_PUSH_KEY_NEW_SUBSCRIBER = "new_subscriber";
    public static final String ONE_SIGNAL_PUSH_KEY_NEW_FOLLOWER = "new_follower";
    public static final String ONE_SIGNAL_PUSH_KEY_VOTE = "vote_recipe";
    public static final String ONE_SIGNAL_PUSH_KEY_RECIPE_LIKE = "like_recipe";
    public static final String ONE_SIGNAL_PUSH_KEY_RECIPE_APPROVAL = "approve_recipe";
    public static final String ONE_SIGNAL_PUSH_KEY_NEW_RECIPE_UPLOAD = "recipe_from_follower";
    public static final String ONE_SIGNAL_PUSH_KEY_CONTEST_ENDING_SOON = "contest_ending_soon";
    public static final String ONE_SIGNAL_PUSH_KEY_REPORT_USER = "report_user";
    public static final String ONE_SIGNAL_PUSH_KEY_REPORT_RECIPE = "report_recipe";
    public static final String ONE_SIGNAL_PUSH_KEY_REPORT_CHANNEL = "report_channel";
    public static final String ONE_SIGNAL_PUSH_KEY_OPEN_PROFILE = "open_profile";


    private static final String TAG = RecipeBookApplication.class.getSimpleName();

    /**
     * Returns the Application stored in onCreate, or null if called before it.
     */
    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Attaches the context returned by LocaleManager.setLocale instead of the raw base, so
        // later resource lookups go through the chosen locale.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    /**
     * Set API Endpoints
     */
    public void configureEndPoints() {
        Config.setSelectedMode(3);
        Config.setSelectedMode(3);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        // Reapplies the stored locale after each configuration change so the application's
        // resources keep using it.
        LocaleManager.setLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the rest of the setup so getContext returns non-null from here on.
        context = this;
        prefManager = new PrefManager(this);
        // Starts Crashlytics, which ReleaseLogTree writes to when forwarding warnings and errors.
        Fabric.with(this, new Crashlytics());
        configureEndPoints();
        // Text views inflated through ViewPump use Montserrat Regular unless a fontPath attribute
        // names another font.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build());
        RxJavaPlugins.getInstance().registerErrorHandler(new RxJavaErrorHandler() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
            }
        });
        // Realm must be initialised before the default configuration is set and before the
        // received handler calls Realm.getDefaultInstance.
        Realm.init(this.getApplicationContext());
        // Opening an older local database runs Migration instead of failing; any change to the
        // stored models needs this schema number raised.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .schemaVersion(18)
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(config);
        // Registers both handlers; with OSInFocusDisplayOption.None no notification is shown while
        // the app is in the foreground, but the received handler still runs and stores it.
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new OneSignalNotificationReceivedHandler())
                .setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.None)
                .init();
        OneSignal.enableSound(true);
        OneSignal.enableVibrate(true);
        // This local PrefManager shadows the field, and the idsAvailable lambda below captures the
        // local one.
        PrefManager prefManager = new PrefManager(getApplicationContext());
        // Subscribes or unsubscribes the device according to the user's stored notification
        // setting.
        OneSignal.setSubscription(prefManager.isNotificationEnabled());
        // The callback may run after onCreate returns; a null userId is skipped, so an earlier
        // stored id is kept.
        OneSignal.idsAvailable((userId, pushToken) -> {
            Timber.i("UserID : %s", userId);
            if (userId != null) {
                prefManager.setOneSignalId(userId);
            }

        });

        Timber.plant(new ReleaseLogTree());

    }

    /**
     * Forwards only ERROR and WARN messages to Crashlytics with their priority and tag, so lower
     * priorities, such as the info logs in this class, go nowhere through this tree.
     */
    private class ReleaseLogTree extends Timber.Tree {

        @Override
        protected void log(int priority, @Nullable String tag, @NotNull String message, @Nullable Throwable t) {

            if (priority == Log.ERROR || priority == Log.WARN) {
                Crashlytics.log(priority, tag, message);
            }
        }
    }


    /**
     * Runs when a push arrives; a push without additionalData is only logged, any other becomes a
     * stored NotificationData record.
     */
    private class OneSignalNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

        @Override
        public void notificationReceived(OSNotification notification) {
            Timber.i(notification.toJSONObject().toString());
            JSONObject additionalDataJSON = notification.payload.additionalData;
            if (additionalDataJSON != null) {
                // The instance opened here is closed at the end of the block, and
                // executeTransaction runs synchronously on this thread.
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(realm1 -> {
                    // createObject gives a managed object inside the transaction, so each setter
                    // below writes straight to Realm.
                    AdditionalData additionalData = realm1.createObject(AdditionalData.class);
                    // Every field follows the same pattern: a missing key or an unreadable value
                    // stores an empty string. For example, a payload
                    // {"type":"comment","recipe_id":"42"} gives recipeId "42", type "comment", and
                    // "" for storeId, referralString, param, wishString and userId.
                    if (additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_STORE_ID)) {
                        try {
                            additionalData.setStoreId(additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_STORE_ID));
                        } catch (JSONException e) {
                            additionalData.setStoreId("");
                        }
                    } else {
                        additionalData.setStoreId("");
                    }
                    if (additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_REFERRAL_STRING)) {
                        try {
                            additionalData.setReferralString(additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_REFERRAL_STRING));
                        } catch (JSONException e) {
                            additionalData.setReferralString("");
                        }
                    } else {
                        additionalData.setReferralString("");
                    }
                    if (additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_PARAM)) {
                        try {
                            additionalData.setParam(additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_PARAM));
                        } catch (JSONException e) {
                            additionalData.setParam("");
                        }
                    } else {
                        additionalData.setParam("");
                    }
                    if (additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_RECIPE_ID)) {
                        try {
                            additionalData.setRecipeId(additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_RECIPE_ID));
                        } catch (JSONException e) {
                            additionalData.setRecipeId("");
                        }
                    } else {
                        additionalData.setRecipeId("");
                    }

                    if (additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_WISH_STRING)) {
                        try {
                            additionalData.setWishString(additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_WISH_STRING));
                        } catch (JSONException e) {
                            additionalData.setWishString("");
                        }
                    } else {
                        additionalData.setWishString("");
                    }


                    if (additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_USER_ID)) {
                        try {
                            additionalData.setUserId(additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_USER_ID));
                        } catch (JSONException e) {
                            additionalData.setUserId("");
                        }
                    } else {
                        additionalData.setUserId("");
                    }
                    // Built unmanaged and copied in at the end; copyToRealmOrUpdate replaces a
                    // stored record with the same primary key instead of adding a second one.
                    NotificationData notificationData = new NotificationData();
                    if (additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_TYPE)) {
                        try {
                            notificationData.setType(additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_TYPE));
                        } catch (JSONException e) {
                            notificationData.setType("");
                        }
                    } else {
                        notificationData.setType("");
                    }
                    // Receipt time in epoch milliseconds.
                    notificationData.setDateTime(System.currentTimeMillis());
                    notificationData.setAndroidNotificationId(notification.androidNotificationId);
                    notificationData.setNotificationID(notification.payload.notificationID);
                    notificationData.setTitle(notification.payload.title);
                    notificationData.setBody(notification.payload.body);
                    notificationData.setBigPicture(notification.payload.bigPicture);
                    // Links the managed AdditionalData created earlier in this transaction.
                    notificationData.setAdditionalData(additionalData);
                    // New records start unread, so the count below includes this one.
                    notificationData.setNotificationReadSatus(false);
                    realm1.copyToRealmOrUpdate(notificationData);
                });
                // Runs after the transaction has committed, so the new record is counted; the
                // query string has to match the field name notificationReadSatus exactly.
                long count = realm.where(NotificationData.class).equalTo("notificationReadSatus", false).count();
                // Uses the PrefManager field set in onCreate, not the local one from onCreate.
                prefManager.setnotificationDataListCount(count);
                // Closes the instance from getDefaultInstance, because each open Realm instance
                // must be closed once.
                realm.close();
            }
        }
    }


    /**
     * Runs when the user taps a notification and opens the screen that fits its type.
     */
    private class OneSignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            OSNotification notification = result.notification;
            JSONObject additionalDataJSON = notification.payload.additionalData;
            // In focus, screens are started from the current activity in Config; otherwise the
            // whole payload goes to the splash screen.
            if (notification.isAppInFocus) {
                // While in focus, a tap on a push with no type key, or with no additionalData,
                // does nothing.
                if (!(additionalDataJSON != null && additionalDataJSON.has(ONE_SIGNAL_PUSH_KEY_TYPE))) {
                    return;
                }
                try {

                    // getString throws JSONException for a missing key, and the catch only prints
                    // it; for example, a single_recipe push without recipe_id opens nothing.
                    switch (additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_TYPE)) {
                        case ONE_SIGNAL_PUSH_KEY_SINGLE_RECIPE:
                            // Opens the detail screen for the recipe_id given in the payload.
                            Config.getCurrentActivityContext().startActivity(RecipeDetailActivity.getIntent(
                                    Config.getCurrentActivityContext(),
                                    additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_RECIPE_ID), ""));
                            break;
                        case ONE_SIGNAL_PUSH_KEY_UPDATE:
                            // Opens this app's store listing through the market scheme.
                            Config.getCurrentActivityContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.misator.recipebook")));
                            break;
                        case ONE_SIGNAL_PUSH_KEY_RECIPES:
                            // Both entries of the array take the same param value.
                            String[] params = new String[]{additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_PARAM),
                                    additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_PARAM)};
                            Config.getCurrentActivityContext().startActivity(RecipeListActivity.getIntent(
                                    Config.getCurrentActivityContext(), params));
                            break;
                        case ONE_SIGNAL_PUSH_KEY_APP_RECOMMEND:
                            Config.getCurrentActivityContext().startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_STORE_ID))));
                            break;

                        case ONE_SIGNAL_PUSH_KEY_LIVE_VIDEO_AVAILABLE:
                            Timber.i("Streaming clicked :: " + additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_PARAM));
                            Config.getCurrentActivityContext().startActivity(StreamingActivity.getIntent(
                                    Config.getCurrentActivityContext(), additionalDataJSON.getString(ONE_SIGNAL_PUSH_KEY_PARAM)));
                            break;
                        case ONE_SIGNAL_PUSH_KEY_WISH:
                        case ONE_SIGNAL_PUSH_KEY_COMMENT:
                        case ONE_SIGNAL_PUSH_KEY_NEW_CONTEST:
                        case ONE_SIGNAL_PUSH_KEY_CONTEST_WINNERS:
                        case ONE_SIGNAL_PUSH_KEY_NEW_SUBSCRIBER:
                        case ONE_SIGNAL_PUSH_KEY_NEW_FOLLOWER:
                        case ONE_SIGNAL_PUSH_KEY_VOTE:
                        case ONE_SIGNAL_PUSH_KEY_RECIPE_LIKE:
                        case ONE_SIGNAL_PUSH_KEY_RECIPE_APPROVAL:
                        case ONE_SIGNAL_PUSH_KEY_NEW_RECIPE_UPLOAD:
                        case ONE_SIGNAL_PUSH_KEY_CONTEST_ENDING_SOON:
                        case ONE_SIGNAL_PUSH_KEY_REPORT_USER:
                        case ONE_SIGNAL_PUSH_KEY_REPORT_RECIPE:
                        case ONE_SIGNAL_PUSH_KEY_REPORT_CHANNEL:
                        case ONE_SIGNAL_PUSH_KEY_OPEN_PROFILE:
                            Config.getCurrentActivityContext().startActivity(MainActivity.getIntent(
                                    Config.getCurrentActivityContext(), 11));
                            break;
                        // Any unknown type falls back to the same MainActivity screen as the
                        // grouped types.
                        default:
                            Config.getCurrentActivityContext().startActivity(MainActivity.getIntent(
                                    Config.getCurrentActivityContext(), 11));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {
                // Passes the payload as a string to the splash screen with the flag true. Only the
                // in-focus branch checks additionalData for null; here a null one makes toString
                // throw, and that or any other exception falls back to MainActivity with argument
                // 0.
                try {
                    Intent intent = SplashscreenActivity.getIntent(getApplicationContext(),
                            true, additionalDataJSON.toString());
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(MainActivity.getIntent(getApplicationContext(), 0));
                }
            }
        }
    }
}
