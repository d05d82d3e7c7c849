/*
 * Sets up process-wide services when the app process starts: push notifications, crash reporting,
 * the upload namespace and the saved language. It also offers static helpers that keep launch and
 * hint counters in one private SharedPreferences store. onCreate assigns RecipeSharedData and
 * mInstance, so every static helper must run only after it; before that, RecipeSharedData is still
 * null. A language switch is a two-step change: RecipeStatic.LanguageTemp is set first, then
 * languageChange commits it and restarts the home screen.
 */
package com.misator.recipebook;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.alexbbb.uploadservice.UploadService;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.ndk.CrashlyticsNdk;
import com.misator.model.Home;
import com.misator.utility.RecipeAlerts;
import com.onesignal.OneSignal;

import io.fabric.sdk.android.Fabric;

import org.json.JSONObject;

public class RecipeApplication extends Application {
    public static final String LANG_PREF = "RECIPE_BOOK_LANGUAGE_NEW";
    public static final String PREF = "RECIPE_BOOK_PREF";
    public static final String REMOVE_ADS = "RemoveAds";

    public static final String LOGIN_SHARED = "2131230779LoginShared";
    public static final String LOGIN_CHECK = "LoginCheck";
    public static final String LOGIN_TOKEN_ID = "LoginToken";
    public static final String LOGIN_USER_NAME = "LoginName";
    public static final String LOGIN_USER_EMAIL = "LoginEmail";
    public static final String LOGIN_USER_PIC = "LoginPic";

    public static final int LOGIN_REQ_CODE = 1111;

    public static final String SUPPORT_TO = "support@cookbook.example";

    public static final String VERSION_CODE = "VERSION_CODE";
    public static final String OPENED_NO = "OPENED_NO";
    /**
     * Number of counted launches after which ifRateUsShown returns true; the check uses >=, so the
     * fifth counted launch triggers the prompt.
     */
    private static int RATEUS_FREQUENCY = 5;

    public static final String SHAKE_NOTIFY_NO = "SHAKE_NOTIFY_NO";
    public static final String SNAP_SHAKE_NOTIFY_NO = "SNAP_SHAKE_NOTIFY_NO";
    public static final String SNAP_BETA_NOTIFY_NO = "SNAP_BETA_NOTIFY_NO";

    public static int ImagePlaceholder;
    public static int ImageError;
    public static Location location;
    public static SharedPreferences RecipeSharedData;
    public static int languageSelected;
    public static int languageSelectedTemp;
    public static int RecipeListOpenCount;

    public static boolean isPopupLanguageSelector = false;
    private static RecipeApplication mInstance;

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        Log.d("MemLeakTest", "onLowMemory");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears Glide's in-memory cache at every trim level, not just severe ones, so cached
        // bitmaps are released as soon as the system asks for memory.
        Glide.get(getApplicationContext()).clearMemory();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate runs, so that classes kept in secondary
        // dex files can load when onCreate's initialization touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        OneSignal.startInit(this).setNotificationOpenedHandler(new OneSignalNotificationOpenedHandler()).init();
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());

        final String NAMESPACE = "com.misator.recipebook";
        UploadService.NAMESPACE = NAMESPACE;

        mInstance = this;
        RecipeStatic.IfInterstitialAdLoaded = false;
        RecipeStatic.InterstitialAdActionCount = 0;

        // Every static helper below reads this field, so none of them can be used until this line
        // has run.
        RecipeSharedData = getSharedPreferences(PREF, Context.MODE_PRIVATE);

        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {
                Log.d("debug", "User:" + userId);
                if (registrationId != null)
                    Log.d("debug", "registrationId:" + registrationId);
            }
        });

        RecipeListOpenCount = 0;
        RecipeStatic.ifInterstitialAdShow = true;
        ImagePlaceholder = R.drawable.default_bg;
        ImageError = R.drawable.default_bg;

        // A missing stored language marks a first launch: the selector popup is flagged and "en"
        // is saved, so later launches find a value and do not raise the flag again.
        RecipeStatic.LanguageSelected = RecipeSharedData.getString(LANG_PREF, null);
        if (RecipeStatic.LanguageSelected == null) {
            isPopupLanguageSelector = true;

            RecipeStatic.LanguageSelected = "en";
            SharedPreferences.Editor editor = RecipeSharedData.edit();
            editor.putString(LANG_PREF, RecipeStatic.LanguageSelected);
            editor.apply();
        }
        // Temp starts equal to Selected, so languageChange does nothing until something changes
        // LanguageTemp.
        RecipeStatic.LanguageTemp = RecipeStatic.LanguageSelected;

        // After an app update the rate-us counter starts over
        if (33 > RecipeSharedData.getInt(VERSION_CODE, -1)) {
            // A stored VERSION_CODE defaults to -1, so a fresh install also takes this branch. For
            // example, a stored 32 resets OPENED_NO to 0 without counting this launch, while a
            // stored 33 counts the launch instead.
            SharedPreferences.Editor editor = RecipeSharedData.edit();
            editor.putInt(OPENED_NO, 0);
            editor.putInt(VERSION_CODE, 33);
            editor.apply();
        } else {
            incrementRateUsCound();
        }


    }

    /**
     * Returns null if it is called before onCreate has set mInstance.
     */
    public static synchronized RecipeApplication getInstance() {
        return mInstance;
    }

    public static boolean ifShakeNotify() {
        // True while the stored count is 0, 1 or 2, so the hint is allowed three times if
        // shakeNotified is called once per showing.
        return (RecipeSharedData.getInt(SHAKE_NOTIFY_NO, 0) <= 2);
    }

    public static void shakeNotified() {
        int shake_count = RecipeSharedData.getInt(SHAKE_NOTIFY_NO, 0);
        SharedPreferences.Editor editor = RecipeSharedData.edit();
        editor.putInt(SHAKE_NOTIFY_NO, ++shake_count);
        editor.apply();
    }

    public static void showSnapShakeNotification(Context mContext) {
        int snapshake_count = RecipeSharedData.getInt(SNAP_SHAKE_NOTIFY_NO, 0);
        // Counts 0 and 1 pass and are raised to 1 and 2; from then on the tutorial is skipped, so
        // it appears at most twice.
        if (snapshake_count < 2) {
            SharedPreferences.Editor editor = RecipeSharedData.edit();
            editor.putInt(SNAP_SHAKE_NOTIFY_NO, ++snapshake_count);
            editor.apply();

            RecipeAlerts.shakeYourPhone(mContext);
        }
    }

    public static void showBetaNotification(Context mContext) {
        int betashake_count = RecipeSharedData.getInt(SNAP_BETA_NOTIFY_NO, 0);
        if (betashake_count < 2) {
            SharedPreferences.Editor editor = RecipeSharedData.edit();
            editor.putInt(SNAP_BETA_NOTIFY_NO, ++betashake_count);
            editor.apply();

            RecipeAlerts.snapTutorial(mContext);
        }
    }

    public static void incrementRateUsCound() {
        int opened_times = RecipeSharedData.getInt(OPENED_NO, 0);
        // -1 is the opt-out value written by neverRateUs; skipping the increment keeps that
        // opt-out from being counted back up to a positive value.
        if (opened_times > -1) {
            SharedPreferences.Editor editor = RecipeSharedData.edit();
            editor.putInt(OPENED_NO, ++opened_times);
            editor.apply();
        }
    }

    public static void neverRateUs() {
        SharedPreferences.Editor editor = RecipeSharedData.edit();
        editor.putInt(OPENED_NO, -1);
        editor.apply();
    }

    public static boolean ifRateUsShown() {
        boolean ifShowRateUs = false;
        int opened_times = RecipeSharedData.getInt(OPENED_NO, 0);
        // This is not a pure check: when the count reaches 5 it returns true and resets the count
        // to 0, so the prompt comes back after five more counted launches. The -1 opt-out never
        // passes.
        if (opened_times > -1 && opened_times >= RATEUS_FREQUENCY) {
            ifShowRateUs = true;
            SharedPreferences.Editor editor = RecipeSharedData.edit();
            editor.putInt(OPENED_NO, 0);
            editor.apply();
        }
        return ifShowRateUs;
    }

    public static String getLanguageID() {
        return RecipeStatic.LanguageSelected;
    }

    public static void languageChange(Context mContext) {
        // LanguageSelected is non-null here because onCreate always sets it. Replacing the
        // database home data with an empty Home discards content loaded in the old language.
        // CLEAR_TOP then closes activities above an existing HomePageActivity so the screen
        // rebuilds.
        if (!RecipeStatic.LanguageSelected.equals(RecipeStatic.LanguageTemp)) {
            RecipeStatic.LanguageSelected = RecipeStatic.LanguageTemp;
            RecipeStatic.getDatabase().setAllHomeData(new Home());
            SharedPreferences.Editor editor = RecipeSharedData.edit();
            editor.putString(LANG_PREF, RecipeStatic.LanguageTemp);
            editor.apply();
            Intent i = new Intent(mContext, HomePageActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(i);
        }
    }

    /**
     * Inner, non-static class so it can call the Application's getApplicationContext and
     * startActivity.
     */
    private class OneSignalNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
            Log.d("OneSignalExample", "Full additionalData:\n" + String.valueOf(additionalData) + " message=" + message + " isActive=" + isActive);

            // When the app is not in the foreground, the home screen is started from the
            // application context, which requires NEW_TASK; REORDER_TO_FRONT reuses an existing
            // instance. A null payload becomes "{}" so the receiver always gets a JSON string.
            if (!isActive) {
                Intent intent = new Intent(getApplicationContext(), HomePageActivity.class);
                intent.putExtra(RecipeStatic.HOME_EXTRA_TYPE, "ONESIGNAL_PUSH");
                intent.putExtra("ONESIGNAL_JSON_DATA", additionalData == null ? "{}" : additionalData.toString());
                intent.putExtra(RecipeStatic.HOME_EXTRA_PAGE, 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                // In the foreground an in-app alert is shown instead. Any Throwable is caught so
                // that a failing alert cannot crash the notification callback.
                try {
                    RecipeAlerts.PushAlertActive(additionalData, message);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

        }
    }
}
