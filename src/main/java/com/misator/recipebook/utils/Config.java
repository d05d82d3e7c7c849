/*
 * Gathers the app's fixed URLs, endpoint paths and push type keys, together with process-wide
 * static state that other classes read and write through paired setters and getters. That state
 * covers the server mode, the current activity context, collected image-recognition results, the
 * last snap image URL, the language and a lazily created database. getBaseUrl depends on
 * setSelectedMode; until that is called the mode is 0, which is not CHOOSE_LOCAL, so the
 * production base URL is returned. Other helpers route a push payload to a screen by its type,
 * build a Firebase dynamic link, open the store page, turn network states into strings, and apply
 * or read the theme.
 */
package com.misator.recipebook.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.application.RecipeBookApplication;
import com.misator.recipebook.database.RecipebookDB;
import com.misator.recipebook.model.entity.snapncook.SnapNCookResponse;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.SplashscreenActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

import timber.log.Timber;

public class Config {

    /**
     * Values for setSelectedMode. Only CHOOSE_LOCAL changes what getBaseUrl returns; the other two
     * both give the production base URL.
     */
    public static final int CHOOSE_LOCAL = 1;
    public static final int CHOOSE_STAGING = 2;
    public static final int CHOOSE_PRODUCTION = 3;

    /**
     * Push type values matched in oneSignalPushAlertNotActive. Each of these is passed to the
     * splash screen with its own label and the whole payload.
     */
    private static final String APP_REFFERAL = "point";
    private static final String NEW_SUBSCRIBER = "new_subscriber";
    private static final String NEW_FOLLOWER = "new_follower";
    private static final String RECIPE_FROM_FOLLOWER = "recipe_from_follower";
    private static final String VOTE = "vote";
    private static final String COMMENTS = "comment";
    private static final String LIKE = "like_recipe";
    private static final String ONE_SIGNAL_PUSH_KEY_LIVE_VIDEO_AVAILABLE = "live_video_available";
    private static final String NEW_CONTEST = "new_contest";
    private static final String CONTEST_WINNERS = "contest_winners";

    /**
     * Push type and field keys. oneSignalPushAlertNotActive uses the same values as literals in
     * its switch and in its store_id lookup.
     */
    private static final String ONE_SIGNAL_PUSH_WISH = "wish";
    private static final String ONE_SIGNAL_PUSH_RESULT_RECIPE_RECOMMENDATION = "single_recipe";
    private static final String ONE_SIGNAL_PUSH_APP_UPDATE = "update";
    private static final String ONE_SIGNAL_PUSH_RECIPE_LIST = "recipes";
    private static final String ONE_SIGNAL_PUSH_RECOMMENDED_APP = "app_recommend";
    private static final String ONE_SIGNAL_PUSH_RECOMMENDED_APP_STORE_ID = "store_id";

    //STAGING------------------------------------------------------------------------------------------------
    private static final String BASE_URL_STAGING = "https://food.v9.0.api.example/";
    public static final String SNAP_N_COOK_TEST = "https://api.example/test/imagereg/apiv7.php";

    //PRODUCTION------------------------------------------------------------------------------------------------
    private static final String BASE_URL_PRODUCTION = "https://food.v9.0.api.example/";
    public static final String SNAP_N_COOK_REALTIME = "https://203.0.113.10:5005/";

    public static final String UPLOAD_RECIPE_IMAGE_URL = "https://img.food.api.example/image_manage.php";
    public static final String UPLOAD_USER_IMAGE_URL = "https://img.food.api.example/user_image_manage.php";
    public static final String UPLOAD_CHANNEL_IMAGE_URL = "https://img.food.api.example/channel_image_manage.php";

    //LOCAL------------------------------------------------------------------------------------------------
    private static final String BASE_URL_LOCAL = "http://test.api.example/";

    //GENERAL------------------------------------------------------------------------------------------------
    private static final String API_VERSION = "v9.0";
    private static final String secureConnectionString = "https://";

    //Endpoints - SEARCH------------------------------------------------------------------------------------------------
    public static final String ENDPOINT_SEARCH = "search.php";

    /**
     * ENDPOINT_CHANNELS and ENDPOINT_NETWORKS hold the same path. FAV_INSERT and SHOPPING_INSERT
     * hold the same action value and are told apart by their type values.
     */
    public static final String ENDPOINT_FEEDS = "feed.php";
    public static final String ENDPOINT_CHANNELS = "network/index.php";
    public static final String ENDPOINT_NETWORKS = "network/index.php";
    public static final String FAV_INSERT = "insert";
    public static final String FAV_TYPE = "favlist";
    public static final String SHOPPING_INSERT = "insert";
    public static final String SHOPPING_TYPE = "shoppinglist";

    //endpoints
    public static final String ENDPOINT_DESCRIPTION = "description.php";

    //recipe details parameters
    public static final String recipeDetailsParam = "spon aut ttt tol trp tal ing nut sug tim img dir key srv rcprb comm gall rtg vote vid";

    //Endpoints - Category Shake------------------------------------------------------------------------------------------------
    public static final String ENDPOINT_CATEGORY_SHAKE = "category.php";

    //Endpoints - HOME------------------------------------------------------------------------------------------------
    public static final String ENDPOINT_HOME = "home.php";

    //Endpoints - NUTRITION
    public static final String ENDPOINT_NUTRITION = "get_ingredients_image.php";
    /**
     * Separate base for nutrition calls, returned by getBaseUrlNutrition. It does not depend on
     * the selected mode.
     */
    private static final String BASE_URL_NUTRITION = "https://api.example/olddir/html/elasticsearch/app/v1/";

    //Endpoints - Contests
    public static final String ENDPOINT_CONTESTS = "gamification.php";

    //Endpoints - Our Apps
    public static final String ENDPOINT_OUR_APPS = "playstore.php";

    /**
     * Returned as is by getSearchChannelUserUrl, whatever mode is selected.
     */
    private static final String BASE_URL_SEARCH_CHANNEL = "https://api.example/test/foodv9.0/";

    //Endpoint - Login
    public static final String ENDPOINT_LOGIN = "rbkuser/v1/login.php";

    //Endpoint - Recipe Upload
    public static final String ENDPOINT_RECIPE_UPLOAD = "recipe_manage.php";

    //Endpoint - search contest
    public static final String ENDPOINT_SEARCH_IN_CONTEST = "search_contest.php";

    //Endpoint - add on
    public static final String ENDPOINT_ADDON = "rbkuser/v1/addon.php";

    //Endpoint - suggestion
    public static final String ENDPOINT_SEARCH_SUGGESTION = "suggestion.php";

    public static final String termsOfServiceUrl = "https://app.example/terms-and-conditions/";
    public static final String privacyPolicyUrl = "https://app.example/privacy-policy/";
    public static final String becomeChannelPartnerUrl = "http://app.example/partnerterms.html";

    public static final String termsConditionsContestsUrl = "http://share.example/terms_contests.php";
    public static final String faqUrl = "https://forum.app.example/t/faq";

    //share urls
    public static final String appShareUrl = "http://app.example/appshare/";
    private static final String recipeShareUrl = "http://share.example/Share.php?url=";
    private static final String contestShareUrl = "http://app.example/campaign.php?type=contest&contestid=";
    private static final String feedShareUrl = "http://app.example/campaign.php?type=feed&feedjson=";
    private static final String indexUrl = "http://app.example/indexing/";

    //social media links
    public static final String FACEBOOK_URL = "http://facebook.com/exampleapp";
    public static final String TUMBLR_URL = "http://exampleapp.tumblr.com";
    public static final String PINTEREST_URL = "http://www.pinterest.com/exampleapp";
    public static final String GOOGLE_PLUS = "http://google.com/+exampleapp";
    public static final String INSTA_URL = "http://instagram.com/exampleapp";
    public static final String TWITTER_URL = "http://twitter.com/exampleapp";
    public static final String FEEDBACK_MAIL = "support@app.example";

    //app name
    public static final String APPNAME = "RecipeBook";

    //refresh message
    public static final String REFRESH_MSG = "refresh";

    /**
     * Server mode stored by setSelectedMode; it stays 0 until that is called.
     */
    private static int SELECTED_MODE;
    /**
     * The annotation silences the lint warning about keeping a Context in a static field. The
     * field keeps whatever was last passed to setCurrentActivityContext until it is replaced.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context currentActivityContext;
    /**
     * Merged image-recognition responses. Null means nothing has been collected, and the getter
     * then hands out a fresh empty list.
     */
    private static List<SnapNCookResponse> snapResultParsersCollected;
    /**
     * language starts as "en" until setLanguage replaces it.
     */
    private static String lastSnapImageURL, language = "en";

    /**
     * Created on the first getDatabase call and reused after that.
     */
    private static RecipebookDB database;

    public static String getIndexUrl() {
        return "http://app.example/indexing/";
    }

    public static String getRecipeShareUrl() {
        return "http://share.example/Share.php?url=";
    }

    /**
     * Cuts off the share prefix by its length only, without checking that the input starts with
     * it. For a link made of the prefix plus "123", the result is "123". A string shorter than the
     * prefix makes substring throw StringIndexOutOfBoundsException.
     */
    public static String extractRecipeIdFromUrl(String recipeShareUrl) {
        return recipeShareUrl.substring(getRecipeShareUrl().length());
    }

    public static String getContestShareUrl() {
        return "http://app.example/campaign.php?type=contest&contestid=";
    }

    /**
     * Same length-based cut as extractRecipeIdFromUrl, using the contest prefix; the input must
     * begin with that prefix for the result to be the id.
     */
    public static String extractContestIdFromUrl(String contestShareUrl) {
        return contestShareUrl.substring(getContestShareUrl().length());
    }

    public static String getFeedShareUrl() {
        return "http://app.example/campaign.php?type=feed&feedjson=";
    }


    /**
     * Starts the screen that matches a push payload's type, using the given context. Nothing
     * happens if notifications are turned off in PrefManager, if data is null or has no type, or
     * if the type matches no case. A missing field read with getString throws JSONException, which
     * is caught and printed, so that push opens nothing.
     */
    public static void oneSignalPushAlertNotActive(Context instance, JSONObject data) {
        // The preference is read through the application context, not through instance.
        PrefManager prefManager = new PrefManager(RecipeBookApplication.getContext());
        if (!prefManager.isNotificationEnabled()) {
            return;
        }

        if (data != null && data.has("type")) {
            try {
                switch (data.getString("type")) {
                    // An update push opens this app's store listing through a market URI.
                    case "update": {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse("market://details?id=com.misator.recipebook"));
                        instance.startActivity(i);
                        break;
                    }
                    // Most types start the splash screen with a label and the full payload rather
                    // than opening a screen directly.
                    case "wish":

                        instance.startActivity(SplashscreenActivity.getIntent(instance, "WISH", data));
                        break;

                    case "recipes":
                        // The same param value fills both slots of the array given to the recipe
                        // list.
                        Intent reciepListIntent = RecipeListActivity.getIntent(instance, new String[]{data.getString("param"), data.getString("param")});
                        instance.startActivity(reciepListIntent);
                        break;
                    case "single_recipe":
                        // The recipe id comes from the payload; the third argument is always an
                        // empty string.
                        Intent intent = RecipeDetailActivity.getIntent(instance, data.getString("recipe_id"), "");
                        instance.startActivity(intent);
                        break;


                    case "app_recommend":
                        Intent appintent = new Intent(Intent.ACTION_VIEW);
                        // Opens the store listing of the app named by the payload's store_id
                        // field.
                        appintent.setData(Uri.parse("market://details?id=" + data.getString("store_id")));
                        instance.startActivity(appintent);
                        break;

                    case APP_REFFERAL:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "REFERRAL", data));
                        break;

                    case COMMENTS:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "COMMENT", data));
                        break;

                    case NEW_CONTEST:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "NEW_CONTEST", data));
                        break;

                    case CONTEST_WINNERS:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "CONTEST_WINNERS", data));
                        break;

                    case NEW_SUBSCRIBER:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "NEW_SUBSCRIBER", data));
                        break;

                    case NEW_FOLLOWER:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "NEW_FOLLOWER", data));
                        break;

                    case VOTE:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "VOTE", data));
                        break;

                    case RECIPE_FROM_FOLLOWER:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "RECIPE_FROM_FOLLOWER", data));
                        break;

                    case LIKE:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "LIKE", data));
                        break;

                    case ONE_SIGNAL_PUSH_KEY_LIVE_VIDEO_AVAILABLE:
                        instance.startActivity(SplashscreenActivity.getIntent(instance, "LIVE_VIDEO_AVAILABLE", data));
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a Firebase dynamic link that wraps deepLink under the app's link domain, adds Android
     * and iOS parameters and social preview metadata, and returns the link's URI. The Android
     * minimum version is the installed app's own versionCode.
     */
    public static Uri buildDeepLink(@NonNull Uri deepLink, String sharableTitle, String sharableImageUrl, String sharableDescription, Activity mCurrentActivity) {

        // Used only if getPackageInfo throws NameNotFoundException.
        int minVersion = 17607420;
        String packageName = mCurrentActivity.getApplicationContext().getPackageName();
        try {
            minVersion = mCurrentActivity.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Keep the default minimum version
        }

        // The domain of dynamic link is linked to your Firebase project.
        // The link you passed in before is the CTA when the user is redirected to your app from the dynamic link.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLink)
                .setDomainUriPrefix("https://links.app.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(packageName)
                                .setMinimumVersion(minVersion)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.misator.recipe")
                                .setAppStoreId("APP_STORE_ID")
                                .build())
                .setSocialMetaTagParameters(
                        new DynamicLink.SocialMetaTagParameters.Builder()
                                .setTitle(sharableTitle)
                                .setImageUrl(Uri.parse(sharableImageUrl))
                                .setDescription(sharableDescription)
                                .build()
                )
                .buildDynamicLink();

        // buildDynamicLink builds the long form of the link locally; no short link is requested.
        return dynamicLink.getUri();
    }

    /**
     * Returns the local base URL only when the mode is CHOOSE_LOCAL. Staging, production and the
     * unset default of 0 all return the production URL. For example, setSelectedMode(2) followed
     * by getBaseUrl() gives BASE_URL_PRODUCTION.
     */
    public static String getBaseUrl() {
        return getSelectedMode() != Config.CHOOSE_LOCAL ? Config.BASE_URL_PRODUCTION : Config.BASE_URL_LOCAL;
    }




    /**
     * Added to the end of shared text. The leading newline puts it on its own line below the
     * message.
     */
    public static String getShareFooterText() {
        return "\nSubscribe to our whatsapp channel\n" +
                "http://bit.ly/example";
    }

    public static String getSearchChannelUserUrl() {
        return Config.BASE_URL_SEARCH_CHANNEL;
    }


    /**
     * Whatever is stored here is what getCurrentActivityContext returns. No check is made that it
     * is an activity or that it is still alive.
     */
    public static void setCurrentActivityContext(Context mCurrentActivityContext) {
        currentActivityContext = mCurrentActivityContext;
    }

    public static void setSelectedMode(int selectedMode) {
        Config.SELECTED_MODE = selectedMode;
    }

    private static int getSelectedMode() {
        return SELECTED_MODE;
    }


    public static Context getCurrentActivityContext() {
        return currentActivityContext;
    }


    /**
     * Unsubscribes each non-null subscription that is still active and skips the rest, so nulls
     * and ended subscriptions are allowed. If an exception is thrown, the loop stops and later
     * subscriptions are left as they are. The exception is reported to Crashlytics instead of
     * being thrown. A null array fails inside the try and is logged the same way.
     */
    public static void safelyUnsubscribe(Subscription... subscription) {
        try {
            for (Subscription subscription1 : subscription) {
                if (subscription1 != null && !subscription1.isUnsubscribed())
                    subscription1.unsubscribe();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Opens this app's store listing through a market URI. If no app can handle the intent,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(goToMarket);
    }

    public static String getBaseUrlNutrition() {
        return BASE_URL_NUTRITION;
    }


    /**
     * Creates the database from the application context on the first call and returns that same
     * instance afterwards.
     */
    public static RecipebookDB getDatabase() {
        if (database == null) {
            database = new RecipebookDB(RecipeBookApplication.getContext());
        }
        return database;
    }

    /**
     * Never returns null. When nothing has been collected, it returns a new empty list that is not
     * stored, so adding to it does not change the collection.
     */
    public static List<SnapNCookResponse> getSnapResultParsersCollected() {
        return snapResultParsersCollected == null ? new ArrayList<>() : snapResultParsersCollected;
    }


    /**
     * When nothing is stored yet, or the stored list is empty, the list passed in is stored itself
     * and sorted in place. The caller's list is therefore reordered, and later merges add to it.
     * During a merge, each new response is also checked against responses added earlier in the
     * same call.
     */
    public static void setSnapResultParsersCollected(List<SnapNCookResponse> parsers) {
        // A null list clears the stored results, as the final else shows; an empty one keeps them.
        // Results already collected (an added photo) get each new response whose tag is not
        // collected yet.
        if (parsers != null) {
            if (snapResultParsersCollected != null && snapResultParsersCollected.size() != 0) {
                for (SnapNCookResponse response : parsers) {
                    boolean collected = false;
                    for (SnapNCookResponse old : snapResultParsersCollected) {
                        // Tags are compared ignoring case, so a new "Egg" counts as collected when
                        // "egg" is already stored.
                        collected |= old.getTag().equalsIgnoreCase(response.getTag());
                    }
                    if (!collected) {
                        snapResultParsersCollected.add(response);
                    }
                }
            } else {
                snapResultParsersCollected = parsers;
            }
            // Entries with the flag set come first
            Collections.sort(snapResultParsersCollected, (o1, o2) -> {
                // Boolean.compare needs API 19; both branches give the same order. The arguments
                // are reversed so true sorts first: with o1 flagged and o2 not,
                // Boolean.compare(false, true) is -1, which puts o1 before o2.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return Boolean.compare(o2.getFlag(), o1.getFlag());
                } else {
                    boolean b1 = o1.getFlag();
                    boolean b2 = o2.getFlag();
                    // The same rule written out by hand. With o1 true and o2 false, the result is
                    // -1, so o1 comes first; equal flags give 0.
                    return b1 == b2 ? 0 : (b1 ? -1 : 1);
                }
            });
        } else {
            snapResultParsersCollected = null;
        }
    }

    public static String getLastSnapImageURL() {
        return lastSnapImageURL;
    }

    public static void setLastSnapImageURL(String s) {
        lastSnapImageURL = s;
    }

    /**
     * Maps a connection state to a localized message. CONNECTED, and any state not listed here,
     * including null, falls through to the network_check string.
     */
    public static String getNetworkStatus(Context mContext, NetworkInfo.State networkStatus) {
        String text;
        if (networkStatus == NetworkInfo.State.CONNECTING) {
            text = mContext.getString(R.string.network_connecting);
        } else if (networkStatus == NetworkInfo.State.DISCONNECTED) {
            text = mContext.getString(R.string.network_disconnected);
        } else if (networkStatus == NetworkInfo.State.DISCONNECTING) {
            text = mContext.getString(R.string.network_disconnecting);
        } else if (networkStatus == NetworkInfo.State.SUSPENDED) {
            text = mContext.getString(R.string.network_suspended);
        } else if (networkStatus == NetworkInfo.State.UNKNOWN) {
            text = mContext.getString(R.string.network_unknown);
        } else {
            text = mContext.getString(R.string.network_check);
        }
        return text;
    }


    public static void setTheme(Context context) {
        Timber.i("SPLASH_LOG setTheme init");
        // Only the stored theme name "gunmetal" selects the dark style; any other name gives the
        // light style. For an activity's views to use the theme, it has to be set before
        // setContentView.
        context.setTheme(new ThemePrefManager(context).getThemeName().equals("gunmetal") ?
                R.style.Theme_RecipeBookDark : R.style.Theme_RecipeBookLight);
        Timber.i("SPLASH_LOG setTheme DONE");

    }



    /**
     * Returns the stored name as it is, such as "gunmetal", while setTheme turns that name into a
     * style.
     */
    public static String getTheme(Context mContext) {
        String theme = new ThemePrefManager(mContext).getThemeName();
        return theme;
    }

    public static void setLanguage(String str) {
        language = str;
    }

    public static String getLanguage() {
        return language;
    }

    /**
     * The true argument follows attribute references to the final value, so data holds the accent
     * color of the theme now applied to mContext, for example after setTheme.
     */
    public static int getThemeAccentColor(Context mContext) {
        int accentColor;
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = mContext.getTheme();
        theme.resolveAttribute(R.attr.colorAccent, typedValue, true);
        accentColor = typedValue.data;
        return accentColor;
    }


}
