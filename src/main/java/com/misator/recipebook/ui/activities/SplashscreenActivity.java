/*
 * Acts as the app's launch screen and decides where the user goes next. onCreate sets the theme,
 * records the tablet flag and shows the splash layout. It then routes push extras, built by the
 * two static getIntent factories, to a dialog, a stream, a recipe or a MainActivity page.
 * Otherwise getDeepLinkInvitation asks Firebase Dynamic Links for a pending link, copies its query
 * parameters into fields and calls startMainActivity. If no preference is stored,
 * startMainActivity first collects one through UserPreferenceActivity; onActivityResult saves it,
 * clears stored Tile rows in Realm, then calls launchMainActivity. launchMainActivity reads the
 * deep-link fields to stack an extra screen over MainActivity and finishes the splash.
 */
package com.misator.recipebook.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.oldskool_upload.ui.activities.upload.RecipeConfigureActivity;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.ui.activities.channels_list_explore.ExploreChannelsActivity;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.ui.activities.contests.listpage.ContestActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.stream.StreamingActivity;
import com.misator.recipebook.ui.activities.user_preference.UserPreferenceActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.PrefManagerUser;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SplashscreenActivity extends AppCompatActivity {
    private static final String TAG = SplashscreenActivity.class.getSimpleName();
    /**
     * Extra keys shared by the push factory getIntent(Context, boolean, String) and the push check
     * in onCreate.
     */
    private static final String KEY_ONESIGNAL_PUSH = "OneSignalPush";
    private static final String KEY_ONESIGNAL_JSON = "OneSignalJSON";
    AnalyticsManager analyticsManager;
    /**
     * Deep-link parameters start as "" rather than null, so the equals and equalsIgnoreCase checks
     * in launchMainActivity are safe even when no link was read, as on the push and preference
     * paths.
     */
    private String queryParamType = "";
    private String queryParamContestId = "";
    private String queryParamId = "";
    private String queryParamFeedType = "";
    private String queryParamFeedJson = "";
    private String queryParamFeedTimestamp = "";
    private String utmSource = "";
    /**
     * Request code that onActivityResult matches to recognise the return from
     * UserPreferenceActivity.
     */
    private static final int USER_PREF_ACTIVITY_RC = 10001;

    /**
     * Marks the intent as a OneSignal push and carries its raw JSON for onCreate to parse;
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it, and REORDER_TO_FRONT brings an
     * existing instance forward instead of stacking a new one.
     */
    public static Intent getIntent(Context context, boolean isPushIntent, String pushJson) {
        Intent intent = new Intent(context, SplashscreenActivity.class);
        intent.putExtra(KEY_ONESIGNAL_PUSH, isPushIntent);
        intent.putExtra(KEY_ONESIGNAL_JSON, pushJson);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return intent;
    }

    /**
     * Starts MainActivity on the given page, then may start a second activity on top of it, chosen
     * by the type parameter of the dynamic link.
     */
    private void launchMainActivity(int pageId) {
        Timber.i("SPLASH_LOG launchMainActivity");
        Intent intent = new Intent(SplashscreenActivity.this, MainActivity.class);
        intent.putExtra("open_fragment", pageId);
        // Page 13 is the only page that gets the feed extras; getDeepLinkInvitation passes 13 when
        // the link type is "feed".
        if (pageId == 13) {
            intent.putExtra("feed_type", queryParamFeedType);
            intent.putExtra("feed_json", queryParamFeedJson);
            intent.putExtra("feed_timestamp", queryParamFeedTimestamp);
        }
        startActivity(intent);

        // An empty type means no dynamic link was read, so only MainActivity is opened.
        if (!TextUtils.isEmpty(queryParamType)) {
            // Contest links use the separate contestid parameter, not id, and log an analytics
            // event tagged with the link's utm_source.
            if (queryParamType.equalsIgnoreCase("contest") && !queryParamContestId.equals("")) {
                new AnalyticsManager(SplashscreenActivity.this).sendEvent("Contest", utmSource, queryParamContestId);
                startActivity(ContestDetailsActivity.getIntent(SplashscreenActivity.this, queryParamContestId, "LIVE"));
            }
            if (queryParamType.equalsIgnoreCase("category") && !queryParamId.equals("")) {
                // Both slots of the category array hold the same id; for example,
                // type=category&id=soups opens RecipeListActivity with {"soups", "soups"}.
                String[] category = new String[2];
                category[0] = queryParamId;
                category[1] = queryParamId;
                startActivity(RecipeListActivity.getIntent(SplashscreenActivity.this, category, false));
            }
            if (queryParamType.equalsIgnoreCase("user_profile") && !queryParamId.equals("")) {
                if (Connectivity.checkInternetIsActive(this)) {
                    // If the profile id equals the stored login token, MainActivity page 12 opens
                    // instead of the public profile.
                    if (PrefManager.getLoginToken(this).equals(queryParamId))
                        startActivity(MainActivity.getIntent(SplashscreenActivity.this, 12));
                    else
                        startActivity(ProfilePublicActivity.getIntent(this, queryParamId));
                } else {
                    // When offline, an alert is shown and no profile screen is started.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setMessage(getString(R.string.network_connect_failed));
                    alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog.setPositiveButton(getString(R.string.button_ok), null);
                    alertDialog.show();
                }
            }
            if (queryParamType.equalsIgnoreCase("explore_channel")) {
                startActivity(ExploreChannelsActivity.getIntent(SplashscreenActivity.this));
            }
            if (queryParamType.equalsIgnoreCase("single_channel_recipe") && !queryParamId.equals("")) {
                startActivity(PublicViewChannelActivity.getIntent(this, queryParamId, "recipe"));
            }
            if (queryParamType.equalsIgnoreCase("single_channel_video") && !queryParamId.equals("")) {
                startActivity(PublicViewChannelActivity.getIntent(this, queryParamId, "video"));
            }
            if (queryParamType.equalsIgnoreCase("single_channel_post") && !queryParamId.equals("")) {
                startActivity(PublicViewChannelActivity.getIntent(this, queryParamId, "post"));
            }
            if (queryParamType.equalsIgnoreCase("live_contests")) {
                startActivity(ContestActivity.getIntent(SplashscreenActivity.this));
            }
            if (queryParamType.equalsIgnoreCase("recipe_upload")) {
                startActivity(RecipeConfigureActivity.getIntent(SplashscreenActivity.this, null, "", "", false));
            }


        }
        // Finishing here means Back from MainActivity or the stacked screen does not return to the
        // splash.
        finish();
    }

    /**
     * Opens the live stream for the URL taken from a live-video push, in place of any MainActivity
     * page.
     */
    private void openStreamingActivity(String url) {
        Timber.i("Live notification clicked");
        startActivity(StreamingActivity.getIntent(SplashscreenActivity.this, url));
        finish();
    }

    // launch Main screen
    private void startMainActivity(int pageId) {
        Timber.i("SPLASH_LOG startMainActivity");
        // Without a stored preference the page id goes to UserPreferenceActivity; onActivityResult
        // later reads the page from the result's "page" extra, defaulting to 0.
        if (!PrefManagerUser.isUserPreferenceSet(this)) {
            Timber.i("SPLASH_LOG startUserPreferenceActivity");
            startActivityForResult(UserPreferenceActivity.getIntent(this, pageId), USER_PREF_ACTIVITY_RC);
        } else {
            launchMainActivity(pageId);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before the ViewPump wrapper, and both are in
        // place before any resources are resolved.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
        Timber.i("SPLASH_LOG attachBaseContext");
    }

    public void getDeepLinkInvitation() {
        // [START Deep Link Invitations]
        Timber.i("SPLASH_LOG getDeepLinkInvitation");
        // The lookup is asynchronous, and both listeners are bound to this activity. Every
        // outcome, success with or without a link or failure, ends in startMainActivity.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                .addOnSuccessListener(this, pendingDynamicLinkData -> {
                    Uri deepLink = null;

                    // The pending data is null when the launch intent carries no dynamic link.
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.getLink();
                        Log.e("deeplink: ", deepLink.toString());
                    }
                    if (deepLink != null) {
                        // Each missing query parameter is stored as "", which keeps the later
                        // comparisons null-safe.
                        queryParamType = ((deepLink.getQueryParameter("type") == null) ? "" : deepLink.getQueryParameter("type"));
                        queryParamContestId = ((deepLink.getQueryParameter("contestid") == null) ? "" : deepLink.getQueryParameter("contestid"));
                        queryParamId = ((deepLink.getQueryParameter("id") == null) ? "" : deepLink.getQueryParameter("id"));
                        queryParamFeedType = ((deepLink.getQueryParameter("feedtype") == null) ? "" : deepLink.getQueryParameter("feedtype"));
                        queryParamFeedJson = ((deepLink.getQueryParameter("feedjson") == null) ? "" : deepLink.getQueryParameter("feedjson"));
                        queryParamFeedTimestamp = ((deepLink.getQueryParameter("feedtimestamp") == null) ? "" : deepLink.getQueryParameter("feedtimestamp"));
                        utmSource = ((deepLink.getQueryParameter("utm_source") == null) ? "" : deepLink.getQueryParameter("utm_source"));
                        // Checks run in order: type "feed", then type "category", then the recipe
                        // share URL, then the contest share URL, then a plain page-0 start.
                        if (queryParamType.equals("feed")) {
                            startMainActivity(13);
                        }
                        else if (queryParamType.equals("category")) {
                            // launchMainActivity opens the category list for this type.
                            startMainActivity(0);
                            Timber.i("SPLASH_LOG DeepLink received + " + queryParamId);
                        }
                        else if (deepLink.toString().contains(Config.getRecipeShareUrl())) {

                            // The recipe id is opened only when a preference already exists. In
                            // that case startMainActivity(0) has just launched MainActivity, and
                            // the recipe screen is started over it. If no preference exists, the
                            // id is not used while preferences are collected.
                            final String recipeId = Config.extractRecipeIdFromUrl(deepLink.toString());
                            Timber.i("SPLASH_LOG DeepLink received");
                            startMainActivity(0);
                            if (PrefManagerUser.isUserPreferenceSet(SplashscreenActivity.this))
                                launchDeepLinkRecipeOrListActivity(recipeId);
                        } else if (deepLink.toString().contains(Config.getContestShareUrl())) {
                            // launchMainActivity opens the contest for this link's type.
                            startMainActivity(0);
                        }

                        else {
                            startMainActivity(0);
                        }
                    } else {
                        Timber.i("SPLASH_LOG getInvitation: no deep link found.");
                        startMainActivity(0);
                        // With no dynamic link, the launch intent's data URI may still start with
                        // the index URL. The text after that prefix goes to
                        // launchDeepLinkRecipeOrListActivity; for example, <indexUrl>desserts
                        // passes "desserts".
                        if (getIntent().getData() != null) {
                            String indexUrl = getIntent().getData().toString();
                            if (indexUrl.contains(Config.getIndexUrl())) {
                                String resultList = indexUrl.substring(Config.getIndexUrl().length());
                                if (PrefManagerUser.isUserPreferenceSet(SplashscreenActivity.this))
                                    launchDeepLinkRecipeOrListActivity(resultList);
                            }
                        }
                    }
                })
                .addOnFailureListener(this, e -> {
                    Timber.i("SPLASH_LOG deepLinkFailed");
                    startMainActivity(0);
                });
        // [END Deep Link Invitations]
    }

    /**
     * The id is upper-cased before the "RBK" check, so "rbk42" opens RecipeDetailActivity and
     * "desserts" opens RecipeListActivity; either way the splash finishes.
     */
    public void launchDeepLinkRecipeOrListActivity(String recipeId) {
        Timber.i("SPLASH_LOG launchDeepLinkRecipeOrListActivity");
        if (recipeId.toUpperCase().contains("RBK")) {
            startActivity(RecipeDetailActivity.getIntent(SplashscreenActivity.this, recipeId, ""));
            finish();
        } else {
            startActivity(RecipeListActivity.getIntent(SplashscreenActivity.this, recipeId));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("SPLASH_LOG onActivityResult");
        // Only the preference request is handled; other request codes are passed only to super.
        if (requestCode == USER_PREF_ACTIVITY_RC) {
            if (resultCode == RESULT_OK) {
                // The chosen preferences come back as the "result" string extra and are saved
                // before the main screen opens.
                String preferenceList = data.getStringExtra("result");
                PrefManagerUser.setUserPreference(SplashscreenActivity.this, preferenceList);
                if (analyticsManager == null)
                    analyticsManager = new AnalyticsManager(this);
                // All Tile rows are deleted in a background transaction. launchMainActivity runs
                // in its success callback, so MainActivity opens only after the deletion commits.
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransactionAsync(
                        bgRealm -> {
                            RealmResults<Tile> result = bgRealm.where(Tile.class).findAll();
                            result.deleteAllFromRealm();
                        },
                        () -> launchMainActivity(data.getIntExtra("page", 0)));
                realm.close();
            } else {
                // If the user leaves preference selection without RESULT_OK, the splash closes and
                // the main screen is not opened.
                Toast.makeText(SplashscreenActivity.this, "Set your preference to continue", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.i("SPLASH_LOG onCreate");

        // The theme is applied before setContentView so the layout inflates with it.
        Config.setTheme(this);

        // The tablet flag comes from a resource-qualified boolean and is stored in PrefManager for
        // later screens.
        boolean isTabletSize = getResources().getBoolean(R.bool.isTablet);
        Timber.i("SPLASH_LOG tabletSize : %s", isTabletSize);
        PrefManager.setTablet(this, isTabletSize);
        setContentView(R.layout.activity_splashscreen);
        Timber.i("SPLASH_LOG setContentView END");
        AppCompatTextView textViewRecipeBookSplash = findViewById(R.id.textViewRecipeBookSplash);
        // The current year from the default-locale calendar is appended to the splash title text.
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int year = calendar.get(Calendar.YEAR);
        textViewRecipeBookSplash.append(" " + year);

        analyticsManager = new AnalyticsManager(SplashscreenActivity.this);

        analyticsManager = new AnalyticsManager(this);
        // One screen view is sent per splash creation.
        analyticsManager.sendScreenView("Splash Screen Activity");
        // if from push notification
        if (getIntent().getExtras() != null && (getIntent().getExtras().containsKey(KEY_ONESIGNAL_PUSH) || getIntent().getExtras().containsKey("PUSH_TYPE_WISH") || getIntent().getExtras().containsKey("PUSH_TYPE_REFERRAL") || getIntent().getExtras().containsKey("PUSH_TYPE_COMMENT") || getIntent().getExtras().containsKey("PUSH_TYPE_NOTIFICATION_SCREEN") || getIntent().getExtras().containsKey("PUSH_TYPE_RECIPE_FROM_FOLLOWER") || getIntent().getExtras().containsKey("PUSH_TYPE_RECIPE_LIKE") || getIntent().getExtras().containsKey("PUSH_TYPE_LIVE_VIDEO") || getIntent().getExtras().containsKey("type"))) {

            Timber.i("SPLASH_LOG push intentData received");
            // The branch above is taken when any known push key or "type" is present. Here the
            // boolean flags are tested in order, and if none is true, for example when only "type"
            // exists, the dynamic-link lookup runs instead.
            if (getIntent().getBooleanExtra(KEY_ONESIGNAL_PUSH, false)) {
                try {
                    // The OneSignal payload is handed to Config.oneSignalPushAlertNotActive and
                    // the splash finishes; a parse error is only logged to Crashlytics.
                    JSONObject dataObject = new JSONObject(getIntent().getExtras().getString(KEY_ONESIGNAL_JSON));
                    Config.oneSignalPushAlertNotActive(this, dataObject);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            } else if (getIntent().getBooleanExtra("PUSH_TYPE_WISH", false)) {
                try {
                    // The wish text comes from "wish_string". Navigation to page 0 waits until the
                    // dialog is dismissed by any means, not just the OK button.
                    JSONObject additionalData = new JSONObject(getIntent().getExtras().getString("ADDITIONAL_DATA"));
                    AlertDialog alert = new AlertDialog.Builder(SplashscreenActivity.this).create();
                    alert.setMessage(additionalData.getString("wish_string"));
                    alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.button_ok), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    alert.setOnDismissListener(dialogInterface -> startMainActivity(0));
                    alert.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getIntent().getBooleanExtra("PUSH_TYPE_REFERRAL", false)) {
                try {
                    // The referral dialog shows "referral_string" and opens page 11 once
                    // dismissed.
                    JSONObject additionalData = new JSONObject(getIntent().getExtras().getString("ADDITIONAL_DATA"));
                    AlertDialog alert = new AlertDialog.Builder(SplashscreenActivity.this).create();
                    alert.setMessage(additionalData.getString("referral_string"));
                    alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.button_ok), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    alert.setOnDismissListener(dialogInterface -> startMainActivity(11));
                    alert.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getIntent().getBooleanExtra("PUSH_TYPE_COMMENT", false)) {
                try {
                    // Comment pushes also read the "referral_string" key and go to page 11 after
                    // dismissal.
                    JSONObject additionalData = new JSONObject(getIntent().getExtras().getString("ADDITIONAL_DATA"));
                    AlertDialog alert = new AlertDialog.Builder(SplashscreenActivity.this).create();
                    alert.setMessage(additionalData.getString("referral_string"));
                    alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.button_ok), (dialog, which) -> {
                        dialog.dismiss();
                    });
                    alert.setOnDismissListener(dialogInterface -> startMainActivity(11));
                    alert.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getIntent().getBooleanExtra("PUSH_TYPE_NOTIFICATION_SCREEN", false)) {
                // All notification-screen pushes skip the dialog and open page 11 directly.
                startMainActivity(11);
            } else if (getIntent().getBooleanExtra("PUSH_TYPE_RECIPE_FROM_FOLLOWER", false)) {
                try {
                    // The recipe_id in the payload takes the same RBK detail-or-list route as a
                    // deep link, bypassing the preference check.
                    JSONObject additionalData = new JSONObject(getIntent().getExtras().getString("ADDITIONAL_DATA"));
                    String recipeId = additionalData.getString("recipe_id");

                    launchDeepLinkRecipeOrListActivity(recipeId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (getIntent().getBooleanExtra("PUSH_TYPE_RECIPE_LIKE", false)) {
                try {
                    JSONObject additionalData = new JSONObject(getIntent().getExtras().getString("ADDITIONAL_DATA"));
                    String recipeId = additionalData.getString("recipe_id");

                    launchDeepLinkRecipeOrListActivity(recipeId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (getIntent().getBooleanExtra("PUSH_TYPE_LIVE_VIDEO", false)) {
                try {
                    // The stream URL is read from the payload's "param" key.
                    JSONObject additionalData = new JSONObject(getIntent().getExtras().getString("ADDITIONAL_DATA", ""));
                    String url = additionalData.getString("param");
                    openStreamingActivity(url);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                getDeepLinkInvitation();
            }

        }
        // if not from push notification
        else {
            // Only exceptions thrown while registering the lookup are caught here; asynchronous
            // failures reach the failure listener in getDeepLinkInvitation.
            try {
                Timber.i("SPLASH_LOG getDeepLinkInvitation() call");
                getDeepLinkInvitation();
            } catch (Exception e) {
                Timber.e("SPLASH_LOG getDeepLinkInvitation() exception");
                startMainActivity(0);
                Crashlytics.logException(e);
            }
        }

        // Every launch extra is logged at debug level, on the push path and the non-push path
        // alike.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Timber.d("Key : " + key + ", Value : " + getIntent().getExtras().get(key));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.i("SPLASH_LOG onResume");
        // Registers this activity in Config as the current activity context each time it resumes.
        Config.setCurrentActivityContext(this);
        Timber.i("SPLASH_LOG Config.setCurrentActivityContext(this) called");
    }

    /**
     * Maps a push type, compared case-insensitively, to the boolean extra that onCreate dispatches
     * on. Six types also carry the JSON as ADDITIONAL_DATA; the five notification-screen types
     * carry none. Unlike the OneSignal factory, no flags are set.
     */
    public static Intent getIntent(Context context, String type, JSONObject jsonObject) {
        if (type.equalsIgnoreCase("WISH")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_WISH", true);
            intent.putExtra("ADDITIONAL_DATA", jsonObject.toString());
            return intent;
        } else if (type.equalsIgnoreCase("REFERRAL")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_REFERRAL", true);
            intent.putExtra("ADDITIONAL_DATA", jsonObject.toString());
            return intent;
        } else if (type.equalsIgnoreCase("COMMENT")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_COMMENT", true);
            intent.putExtra("ADDITIONAL_DATA", jsonObject.toString());
            return intent;
        } else if (type.equalsIgnoreCase("CONTEST_WINNERS")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_NOTIFICATION_SCREEN", true);
            return intent;
        } else if (type.equalsIgnoreCase("NEW_SUBSCRIBER")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_NOTIFICATION_SCREEN", true);
            return intent;
        } else if (type.equalsIgnoreCase("VOTE")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_NOTIFICATION_SCREEN", true);
            return intent;
        } else if (type.equalsIgnoreCase("NEW_FOLLOWER")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_NOTIFICATION_SCREEN", true);
            return intent;
        } else if (type.equalsIgnoreCase("NEW_CONTEST")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_NOTIFICATION_SCREEN", true);
            return intent;
        } else if (type.equalsIgnoreCase("RECIPE_FROM_FOLLOWER")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_RECIPE_FROM_FOLLOWER", true);
            intent.putExtra("ADDITIONAL_DATA", jsonObject.toString());
            return intent;
        } else if (type.equalsIgnoreCase("LIKE")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_RECIPE_LIKE", true);
            intent.putExtra("ADDITIONAL_DATA", jsonObject.toString());
            return intent;
        } else if (type.equalsIgnoreCase("LIVE_VIDEO_AVAILABLE")) {
            Intent intent = new Intent(context, SplashscreenActivity.class);
            intent.putExtra("PUSH_TYPE_LIVE_VIDEO", true);
            intent.putExtra("ADDITIONAL_DATA", jsonObject.toString());
            return intent;
        } else {
            // Any unrecognised type yields null, so callers must check the result before starting
            // it.
            return null;
        }
    }
}
