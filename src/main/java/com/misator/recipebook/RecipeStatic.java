/*
 * Holds process-wide shared state in static fields: the current activity context, shake data, ad
 * flags, language codes, screen sizes, and intent extra keys and tags. The database is created
 * lazily on the first getDatabase call and dropped by closeDb, so a later call opens a new one.
 * onExit does a double-press exit check with a two-second window. showInterstitialAd shows an
 * interstitial only when purchase status, a call counter and two flags set elsewhere allow it.
 */
package com.misator.recipebook;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.misator.adapter.ShakeInputAdapter;
import com.misator.database.RecipebookDB;
import com.misator.model.RecipeShake;
import com.misator.model.ShakeItems;
import com.misator.utility.Utils;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * static variable
 */
public class RecipeStatic {

    public static Context currentActivityContext;
    public static ArrayList<RecipeShake> shake = new ArrayList<RecipeShake>();

    public static ShakeInputAdapter mAdapterMain;
    public static ShakeItems ShakeInputData = new ShakeItems();

    /**
     * Counts showInterstitialAd calls made while ads are enabled; an ad can be shown only once
     * this passes 1.
     */
    public static int InterstitialAdActionCount;
    public static InterstitialAd mInterstitialAd;
    public static boolean IfInterstitialAdLoaded;
    /**
     * One-shot permission: showInterstitialAd clears it after showing, so it must be set true
     * again before another ad can appear.
     */
    public static boolean ifInterstitialAdShow;
    /**
     * 0 means ads were not bought away; any other value stops showInterstitialAd from doing
     * anything.
     */
    public static int adPurchased = 0;
    public static String LanguageSelected = "en";
    public static String LanguageTemp = "en";

    public static String mCurrentPhotoPath;


    public static int DEV_WIDTH_PX = 0;
    public static int DEV_HEIGHT_PX = 0;
    public static int DEV_HOME_ITEM_HEIGHT_PX = 0;

    public static int SHAKE_ITEM_PX = 0;

    /** DB **/
    private static RecipebookDB DB;

    /**
     * Built on first use with the application instance rather than an activity, so one instance
     * serves every screen until closeDb is called.
     */
    public static RecipebookDB getDatabase() {
        if (DB == null)
            DB = new RecipebookDB(RecipeApplication.getInstance());
        return DB;
    }

    /**
     * Nulling the field after closing makes the next getDatabase build a new instance rather than
     * return the closed one.
     */
    public static void closeDb() {
        if (DB != null) {
            DB.closeDb();
            DB = null;
        }
    }

    public static String HOME_PAGE_TAG = HomePageActivity.class.getSimpleName();
    public static String SIGNIN_PAGE_TAG = SignInActivity.class.getSimpleName();
    public static String HOME_EXTRA_PAGE = "page";
    public static String HOME_EXTRA_TYPE = "type";
    public static int HomePageSelected = 0;

    public static String RECIPE_LIST_PAGE_NAME = "Dish List";
    public static String RECIPE_LIST_TAG = RecipeListActivity.class.getSimpleName();
    public static String RECIPE_LIST_ITEM_LIST = "item_list";
    public static String RECIPE_LIST_ITEM_TITLE = "item_title";
    public static String RECIPE_LIST_SEARCH_MODE_VOICE = "VOICE";

    public static String RECIPE_DETAILS_PAGE_NAME = "Dish Details";
    public static final String RECIPE_DETAILS_ITEM_NAME = "item_name";
    public static final String RECIPE_DETAILS_ITEM_IMAGE = "item_image";
    public static final String RECIPE_DETAILS_ITEM_TIME = "item_time";
    public static final String RECIPE_DETAILS_ITEM_URL = "item_url";

    public static String VOICE_SEARCH_PAGE_NAME = "Voice Search Page";
    public static String VOICE_SEARCH_TAG = "VoiceSearchActivity";

    public static boolean goCheckAd = false;

    // SnapActivity
    public static String RECIPE_SNAP_TAG = RecipeSnapActivity.class.getSimpleName();

    /**
     * True only during the two seconds after a first back press on the task's last activity.
     */
    public static boolean ifCanExit = false;
    /**
     * Returns true when the caller should exit. Example with one activity in the task: the first
     * call shows the toast and returns false, and a second call within 2000 ms returns true. After
     * 2000 ms the posted runnable clears the flag, so the next press starts over. With two or more
     * activities in the task it returns true at once.
     */
    public static boolean onExit(Context context) {
        boolean ifExit = false;
        if(!ifCanExit) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Only the first entry, the most recent task, is read, and its activity count decides
            // the branch.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(3);
            int numberOfActivitiesInCurrentTask = taskInfo.get(0).numActivities;
            if(numberOfActivitiesInCurrentTask < 2) {
                ifCanExit = true;
                Toast.makeText(context, "Press again to exit", Toast.LENGTH_SHORT).show();
                // new Handler() binds to the calling thread's looper, so onExit must run on a
                // thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ifCanExit = false;
                    }
                }, 2000);
            } else {
                ifExit = true;
            }
        } else {
            ifExit = true;
        }
        return ifExit;
    }

    public static void showInterstitialAd(Context context) {
        if(adPurchased == 0 && !Utils.getRemoveAdsStatus(context)) {
            InterstitialAdActionCount ++;
            // Example: with ads enabled, the first call raises the count to 1 and shows nothing.
            // The second call raises it to 2 and shows the ad if it is loaded and allowed, then
            // blocks further shows until the flag is set again.
            if(InterstitialAdActionCount > 1 && IfInterstitialAdLoaded && ifInterstitialAdShow) {
                mInterstitialAd.show();
                ifInterstitialAdShow = false;
            }
        }
    }
}
