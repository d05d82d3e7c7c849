/*
 * Runs the settings screen. onCreate binds the views and fills the switch and radio buttons from
 * stored preferences before attaching their listeners, then routes every row's click to onClick.
 * onClick confirms destructive actions in dialogs before it clears Glide image caches or offline
 * Realm data through SettingsRepository, starts shopping-list sync, or opens the share, feedback,
 * FAQ, rate and about screens. A language change wipes cached content in a background Realm
 * transaction and restarts the app from the splash screen in a new task. A theme change stores a
 * theme name and recreates the activity.
 */
package com.misator.recipebook.ui.activities.settings;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;
import com.misator.recipebook.model.entity.home.HomeUpdateCheck;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.network.home.HomeDataLoader;
import com.misator.recipebook.ui.activities.SplashscreenActivity;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.aboutus.AboutUsActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.PrefManagerUser;
import com.misator.recipebook.utils.ThemePrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.onesignal.OneSignal;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmResults;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {

    SettingsRepository repository;
    AnalyticsManager analitycs;
    /**
     * Shared by the clear-cache and clear-offline branches, and replaced with a new builder on
     * each of those clicks.
     */
    AlertDialog.Builder dialogBuilder;
    HomeDataLoader homeDataLoader;
    Toolbar toolbar;

    RelativeLayout notificationLayout;
    SwitchCompat notificationSwitch;

    LinearLayout clearCacheLayout;
    LinearLayout clearOfflineLayout;
    LinearLayout syncShoppingLayout;
    AppCompatRadioButton darkThemeButton,lightThemeButton,vegNoButton,vegYesButton;
    RadioGroup appThemeGroup,userPreferenceGroup;
    LinearLayout appLanguageLayout;
    AppCompatTextView shareAppView;
    AppCompatTextView feedbackView;
    AppCompatTextView rateUsView;
    AppCompatTextView aboutUsView,faqView;
    AppCompatTextView languageText;
    PrefManager prefManager;
    /**
     * Kept as a field so the button lambdas inside the rate-us view can dismiss it; it is assigned
     * before show, so it is set by the time any of those buttons is tapped.
     */
    AlertDialog rateUsDialog;
    AppCompatTextView toolbarTitle;
    /**
     * Opened in onCreate and closed in onDestroy, so it stays open for the activity's whole
     * lifetime.
     */
    Realm realm;


    /**
     * Splits the Glide clearing by thread, as Glide requires: memory is cleared on the main thread
     * in onPreExecute, and the disk cache is cleared on the worker thread in doInBackground.
     */
    private class ClearCacheAsync extends AsyncTask<Void, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Glide.get(SettingsActivity.this).clearMemory();
            // Built once per task and made non-cancelable, so the user cannot dismiss it while the
            // disk cache is still being cleared.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(SettingsActivity.this);
                progressDialog.setMessage(SettingsActivity.this.getString(R.string.warning_upload_recipe_wait));
                progressDialog.setCancelable(false);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Glide.get(SettingsActivity.this).clearDiskCache();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Guarded so a dialog that was never shown or is already gone is not dismissed again.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtil.quickToast(SettingsActivity.this, getString(R.string.news_message_cache_cleared));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied before the ViewPump wrap, so the context the activity inflates
        // from carries both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.notification:
                // Tapping anywhere on the row toggles the switch, and performClick fires the
                // switch's change listener, which saves the setting and shows the toast.
                notificationSwitch.performClick();
                break;

            case R.id.feedback:
                sendFeedback();
                break;

            case R.id.faq:
                openFAQ();
                break;

            case R.id.rate_us:
                onRateUsClicked();
                break;

            case R.id.about_us:
                openAboutUs();
                break;

            case R.id.clearCache:
                dialogBuilder = new AlertDialog.Builder(SettingsActivity.this);
                dialogBuilder.setMessage(getString(R.string.warning_settings_clear_cache));
                dialogBuilder.setPositiveButton(getString(R.string.action_yes), (dialog, which) -> {
                    // empty cache.
                    analitycs.sendEvent("Settings", "Clear Cache", "Click");
                    new ClearCacheAsync().execute();
                });
                dialogBuilder.setNegativeButton(getString(R.string.action_no), null);
                dialogBuilder.show();
                break;

            case R.id.clearOfflineData:
                dialogBuilder = new AlertDialog.Builder(SettingsActivity.this);
                dialogBuilder.setMessage(getString(R.string.warning_settings_clear_data));
                // Each repository call commits its own synchronous transaction on the main thread,
                // so the types cleared before a failing call stay cleared.
                dialogBuilder.setPositiveButton(getString(R.string.action_yes), (dialog, which) -> {
                    // empty all the offline data.
                    repository.clearRecipeCats();
                    repository.clearShakenmakes();
                    repository.clearTiles();
                    repository.clearDatums();
                    repository.clearOurApps();
                    // Only recipe details not marked favorite are removed, so saved favorites
                    // survive a clear.
                    repository.clearNonFavoriteData();
                    repository.clearRecipeLists();
                    analitycs.sendEvent("Settings", "Clear Offline", "Click");
                    ToastUtil.quickToast(SettingsActivity.this, getString(R.string.news_message_offline_data_cleared));
                });
                dialogBuilder.setNegativeButton(getString(R.string.action_no), null);
                dialogBuilder.show();
                break;

            case R.id.syncShopping:
                // The login check comes first: a signed-out user goes to sign-in with an
                // explanatory message, and a signed-in user who is offline gets only a toast.
                if (PrefManager.getLoginStatus(SettingsActivity.this)) {
                    if (Connectivity.isConnected(SettingsActivity.this)) {
                        ToastUtil.quickToast(SettingsActivity.this, getString(R.string.news_message_shopping_list_syncing));
                        homeDataLoader.syncShoppingListForBackupIsFalse(SettingsActivity.this);
                    } else {
                        Toast.makeText(SettingsActivity.this, getString(R.string.network_check), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(SignInActivity.getIntent(SettingsActivity.this, getString(R.string.error_sync_login)));
                }
                break;

            case R.id.share_app:
                analitycs.sendEvent("Settings", "Share App", "Click");
                shareApp();
                break;

            case R.id.appLanguage:
                // Maps the stored language code to its position in R.array.languageList; an
                // unknown code leaves 0, so the first entry is preselected. This order must match
                // the switches in the OK handler and in onCreate.
                int selectedLanguageIndex = 0;
                switch (PrefManager.getUserLanguage(SettingsActivity.this)) {
                    case "en":
                        selectedLanguageIndex = 0;
                        break;
                    case "es":
                        selectedLanguageIndex = 1;
                        break;
                    case "ru":
                        selectedLanguageIndex = 2;
                        break;
                    case "th":
                        selectedLanguageIndex = 3;
                        break;
                }
                new AlertDialog.Builder(SettingsActivity.this)
                        .setTitle(getString(R.string.title_select_language))
                        .setSingleChoiceItems(R.array.languageList, selectedLanguageIndex, null)
                        .setPositiveButton(getString(R.string.button_ok), (dialog, whichButton) -> {
                            dialog.dismiss();
                            // The single-choice listener is null, so the choice is read only when
                            // OK is pressed; a position outside 0–3 changes nothing.
                            switch (((AlertDialog) dialog).getListView().getCheckedItemPosition()) {
                                case 0:
                                    setLocale("en");
                                    break;
                                case 1:
                                    setLocale("es");
                                    break;
                                case 2:
                                    setLocale("ru");
                                    break;
                                case 3:
                                    setLocale("th");
                                    break;
                            }
                        }).setNegativeButton(getString(R.string.button_cancel), (dialog, whichButton) -> {
                    dialog.dismiss();
                }).show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView so the inflated views pick it up.
        Config.setTheme(this);
        // Stores the tablet flag taken from the resource qualifier, so code outside this activity
        // can read it from PrefManager.
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));
        realm = Realm.getDefaultInstance();
        analitycs = new AnalyticsManager(this);
        analitycs.sendScreenView("Settings");
        setContentView(R.layout.activity_settings);
        prefManager = new PrefManager(this);
        repository = new SettingsRepository();
        homeDataLoader = new HomeDataLoader(SettingsActivity.this);
        notificationLayout = findViewById(R.id.notification);
        notificationSwitch = findViewById(R.id.notificationSwitch);
        clearCacheLayout = findViewById(R.id.clearCache);
        clearOfflineLayout = findViewById(R.id.clearOfflineData);
        syncShoppingLayout = findViewById(R.id.syncShopping);
        shareAppView = findViewById(R.id.share_app);
        feedbackView = findViewById(R.id.feedback);
        rateUsView = findViewById(R.id.rate_us);
        faqView = findViewById(R.id.faq);
        aboutUsView = findViewById(R.id.about_us);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle=findViewById(R.id.toolbar_title);

        appThemeGroup=findViewById(R.id.appThemeRadio);
        lightThemeButton=findViewById(R.id.lightTheme);
        darkThemeButton=findViewById(R.id.darkTheme);

        userPreferenceGroup=findViewById(R.id.userPreferenceRadio);
        vegYesButton=findViewById(R.id.userVegYes);
        vegNoButton=findViewById(R.id.userVegNo);



        setSupportActionBar(toolbar);

        //Show back button but disable title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        ThemePrefManager themePrefManager =new ThemePrefManager(this);
        String themeName=themePrefManager.getThemeName();
        // Only the stored name "gunmetal" checks the dark button; any other name shows the light
        // one.
        if (themeName.equals("gunmetal")){
            darkThemeButton.setChecked(true);
        }else {
            lightThemeButton.setChecked(true);
        }


        // A stored value other than the two known ones leaves both food buttons unchecked.
        switch (PrefManagerUser.getUserPreference(SettingsActivity.this)) {
            case "recipe8x":
                vegNoButton.setChecked(true);
                break;
            case "recipe8x_veg":
                vegYesButton.setChecked(true);
                break;
            default:
                break;
        }

        appLanguageLayout = findViewById(R.id.appLanguage);
        languageText = findViewById(R.id.textViewLanguage);


        // The state is set before the listener is attached, so loading it does not fire a toast,
        // an analytics event or a OneSignal call.
        notificationSwitch.setChecked(prefManager.isNotificationEnabled());
        notificationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            prefManager.setNotificationEnabled(isChecked);
            // Keeps the OneSignal push subscription in step with the stored switch state.
            OneSignal.setSubscription(isChecked);

            String message = isChecked ? getString(R.string.news_message_notification_enabled) : getString(R.string.news_message_notification_disabled);
            ToastUtil.quickToast(SettingsActivity.this, message);
            analitycs.sendEvent("Settings", "Notification toggle", "Click");
        });
        toolbarTitle.setText(getString(R.string.title_settings));
        notificationLayout.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);
        clearOfflineLayout.setOnClickListener(this);
        syncShoppingLayout.setOnClickListener(this);
        shareAppView.setOnClickListener(this);
        appLanguageLayout.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        rateUsView.setOnClickListener(this);
        faqView.setOnClickListener(this);
        aboutUsView.setOnClickListener(this);

        // Shows the label for the current language; an unknown code leaves the layout's default
        // text.
        switch (PrefManager.getUserLanguage(SettingsActivity.this)) {
            case "en":
                languageText.setText(getResources().getStringArray(R.array.languageList)[0]);
                break;
            case "es":
                languageText.setText(getResources().getStringArray(R.array.languageList)[1]);
                break;
            case "ru":
                languageText.setText(getResources().getStringArray(R.array.languageList)[2]);
                break;
            case "th":
                languageText.setText(getResources().getStringArray(R.array.languageList)[3]);
                break;
        }
        // Attached after the initial setChecked above, so opening the screen does not call
        // saveAndSwitchTheme, which would recreate the activity and loop.
        appThemeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.darkTheme:
                    saveAndSwitchTheme(R.style.Theme_RecipeBookDark);
                break;

                case R.id.lightTheme:
                    saveAndSwitchTheme(R.style.Theme_RecipeBookLight);
                    break;
            }
        });

        userPreferenceGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){

                case R.id.userVegYes:
                    PrefManagerUser.setUserPreference(SettingsActivity.this, "recipe8x_veg");
                    analitycs.setUserFoodPreference("recipe8x_veg");
                    break;

                case R.id.userVegNo:
                    PrefManagerUser.setUserPreference(SettingsActivity.this, "recipe8x");
                    analitycs.setUserFoodPreference("recipe8x");
                    break;

            }
            // Runs for either choice, so home tiles cached under the previous preference are
            // removed.
            repository.clearTiles();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the rate-us dialog on each call; the analytics manager is created here if it is
     * missing.
     */
    public void onRateUsClicked() {
        if (analitycs == null) {
            analitycs = new AnalyticsManager(this);
        }
        analitycs.sendEvent("Settings", "RateUs", "Clicked");

        // Inflated with a null root because the view is attached later by the dialog through
        // setView.
        View viewRateUs = getLayoutInflater().inflate(R.layout.rate_us_layout, null);
        TextView btnRateUs = (TextView) viewRateUs.findViewById(R.id.btnRateUs);
        TextView btnLater = (TextView) viewRateUs.findViewById(R.id.btnLater);
        TextView btnFeedback = (TextView) viewRateUs.findViewById(R.id.btnFeedback);

        btnRateUs.setOnClickListener(view -> {
            if (analitycs == null) {
                analitycs = new AnalyticsManager(getApplicationContext());
            }
            analitycs.sendEvent("Rate us", "InAppNotification Rate button click", "Rate It Now");
            Config.openMarket(this);
            rateUsDialog.dismiss();
        });
        btnLater.setOnClickListener(view -> {
            if (analitycs == null) {
                analitycs = new AnalyticsManager(getApplicationContext());
            }
            analitycs.sendEvent("Rate us", "InAppNotification Dismiss button click", "Dismiss");
            rateUsDialog.dismiss();
        });
        btnFeedback.setOnClickListener(view -> {
            if (analitycs == null) {
                analitycs = new AnalyticsManager(getApplicationContext());
            }
            analitycs.sendEvent("Rate us", "InAppNotification Feedback button click", "Send Feedback");
            rateUsDialog.dismiss();
            // The dialog is dismissed first, then the feedback email is started.
            sendFeedback();
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(viewRateUs);

        rateUsDialog = dialogBuilder.create();
        rateUsDialog.show();
    }

    /**
     * Send Feedback to Support Team
     */
    private void sendFeedback() {
        if (analitycs == null) {
            analitycs = new AnalyticsManager(this);
        }
        analitycs.sendEvent("Settings", "Feedback", "Clicked");
        String subject = "Submitted details feedback for " + getResources().getString(R.string.app_name) + " Android App";
        String buildLog = "---------------------------------\n" +
                "Device Name:" + android.os.Build.BRAND + "-" + android.os.Build.MODEL + "\n" +
                "Device OS Version:" + android.os.Build.VERSION.SDK_INT + "\n" +
                "App Name:" + getResources().getString(R.string.app_name) + "\n" +
                "App Version:6.0.7.4(17607420)\n" +
                "----------------------------------\n\n";
        String recipient = "mailto:" + Uri.encode("support@mail.example") +
                "?subject=" + subject +
                "&body=" + buildLog;
        Intent sendEmail = new Intent(Intent.ACTION_SENDTO, Uri.parse(recipient));
        startActivity(sendEmail);
    }

    /**
     * Deletes the cached content types off the UI thread behind a non-cancelable progress dialog.
     * On success it waits one second, stores the new locale and restarts at the splash screen.
     */
    private void setLocale(String language) {
        analitycs.sendEvent("Settings", "Language Change to : " + language, "Click");
        Realm realm = Realm.getDefaultInstance();
        final ProgressDialog progressDialog = ProgressDialog.show(SettingsActivity.this, null, getString(R.string.warning_wait), false, false);

        realm.executeTransactionAsync(realm1 -> {

            RealmResults<HomeUpdateCheck> homeUpdateCheck = realm1.where(HomeUpdateCheck.class).findAll();
            RealmResults<Tile> homeTiles = realm1.where(Tile.class).findAll();
            RealmResults<Recipecat> recipeCat = realm1.where(Recipecat.class).findAll();
            RealmResults<Shakenmake> shakenMake = realm1.where(Shakenmake.class).findAll();
            RealmResults<Datum> public_Recipes = realm1.where(Datum.class).findAll();
            // As with clearing offline data, favorite recipe details are kept; this list also
            // removes HomeUpdateCheck and leaves OurApps untouched.
            RealmResults<Data> my_Recipes = realm1.where(Data.class).equalTo("favoriteState", false).findAll();
            RealmResults<RecipeList> recipeLists = realm1.where(RecipeList.class).findAll();


            homeUpdateCheck.deleteAllFromRealm();
            homeTiles.deleteAllFromRealm();
            recipeCat.deleteAllFromRealm();
            shakenMake.deleteAllFromRealm();
            public_Recipes.deleteAllFromRealm();
            my_Recipes.deleteAllFromRealm();
            recipeLists.deleteAllFromRealm();
        }, () -> {

            Handler handler = new Handler();
            // Runs after a 1000 ms delay on the main thread; the dialog is dismissed here, then
            // the locale is saved before the restart.
            handler.postDelayed(() -> {
                progressDialog.dismiss();
                LocaleManager.setNewLocale(this, language);
                Intent i = new Intent(this, SplashscreenActivity.class);
                i.putExtra("shortcut", 0);
                // CLEAR_TASK together with NEW_TASK removes every existing activity, so no screen
                // keeps text in the old language.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }, 1000);
        }, error -> {
        });
        // Closes only this local instance; the async transaction runs on its own background Realm.
        realm.close();
    }

    /**
     * Any exception while building or launching the share chooser is logged to Crashlytics instead
     * of being thrown to the caller.
     */
    private void shareApp() {
        try {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String shareMessage = "\n" + getString(R.string.news_message_share_app) + "\n\n";
            shareMessage = shareMessage + "http://app.example/appshare/\n\n";
            shareMessage = shareMessage + Config.getShareFooterText();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, getString(R.string.hint_choose_one)));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /*Show FAQ WebPage*/
    private void openFAQ() {
        if (analitycs == null) {
            analitycs = new AnalyticsManager(this);
        }
        analitycs.sendEvent("FAQ", "Settings", "Click");
        // Passes the app name and the current language code as query parameters, so the page can
        // match the user's language.
        startActivity(WebViewActivity.getIntent(this, "https://forum.app.example/t/faq" + "?appname=" + "RecipeBook" + "&ln=" + PrefManager.getUserLanguage(this)));
    }

    /**
     * Only the dark style maps to "gunmetal" and every other style to "white", matching the check
     * in onCreate. recreate then re-runs onCreate, so the stored name is read back and the
     * matching button checked.
     */
    private void saveAndSwitchTheme(@StyleRes int theme) {
        if (analitycs == null) {
            analitycs = new AnalyticsManager(getApplicationContext());
        }
        analitycs.sendEvent("Settings","Theme Change", theme+"");
        ThemePrefManager themePrefManager = new ThemePrefManager(this);
        themePrefManager.setThemeName(theme == R.style.Theme_RecipeBookDark ? "gunmetal" : "white");
        recreate();
    }

    private void openAboutUs() {
        // Relies on analitycs having been created in onCreate.
        analitycs.sendEvent("Settings", "openAboutUs", "Click");
        startActivity(new Intent(SettingsActivity.this, AboutUsActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the current context in Config each time it comes to the
        // foreground.
        Config.setCurrentActivityContext(this);
    }

    @Override
    protected void onDestroy() {
        // Balances the getDefaultInstance call made in onCreate.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }
}
