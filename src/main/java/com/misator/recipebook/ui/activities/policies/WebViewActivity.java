/*
 * Shows a policy page inside an in-app WebView, picked by a "selected" key carried in the
 * launching Intent. createIntent builds that Intent, and onCreate reads the key back and checks
 * connectivity once. If the device is online, onCreate sets up the WebView and loads the page for
 * that key, along with an action-bar title and an analytics screen view; if offline, it shows an
 * offline layout instead. The nested client keeps link clicks inside the same WebView and hides
 * the shared progress bar when a page finishes. The Up arrow acts as Back.
 */
package com.misator.recipebook.ui.activities.policies;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.AnalyticsTracker;
import com.misator.recipebook.utils.ConnectivityUtils;
import com.misator.recipebook.utils.AppPreferences;
import com.misator.recipebook.utils.NetworkUtils;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Shared with the inner client so onPageFinished can hide it; it stays visible until a page
     * finishes loading, or is hidden at once when offline.
     */
    private MaterialProgressBar progressBar;

    /**
     * The extra key must match the one read in onCreate, and the value should be one of the four
     * keys handled by the switch there.
     */
    public static Intent createIntent(Context context, String selected) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("selected", selected);
        return intent;
    }

    /**
     * Needed because JavaScript is switched on for the loaded pages below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        final AnalyticsTracker logger = new AnalyticsTracker(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        final WebView webView = (WebView) findViewById(R.id.web_view);
        View offlineLayout = findViewById(R.id.offlineLayout);
        progressBar = (MaterialProgressBar) findViewById(R.id.progressbar);
        // Expects the Intent to carry extras, as createIntent ensures; a null "selected" value
        // skips loading entirely.
        String selected = getIntent().getExtras().getString("selected");

        // Connectivity is checked only at creation, so coming back online later does not load the
        // page until the activity is recreated.
        if (ConnectivityUtils.isConnected(this)) {
            offlineLayout.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Set before any loadUrl call so the first page and later links both go through this
            // client.
            webView.setWebViewClient(new PageWebViewClient());

            WebSettings webSettings = webView.getSettings();
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setJavaScriptEnabled(true);

            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

            // A null or unrecognised key leaves the WebView visible but empty, keeps the default
            // title, and leaves the progress bar showing.
            if (selected != null) {
                switch (selected) {
                    case "terms_conditions_codemojo":

                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(R.string.title_terms_conditions);
                        }
                        logger.setScreenName("Terms & Conditions Referral");
                        logger.sendScreenView("Terms & Conditions Referral");
                        // The stored app language is appended as the ln parameter so the page
                        // comes back in the user's language.
                        webView.loadUrl("https://policies.example/terms.php?appname=RecipeBook&ln=" + AppPreferences.getLanguage(this));
                        break;
                    case "terms_conditions_contests":

                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(R.string.title_terms_conditions);
                        }
                        logger.setScreenName("Terms & Conditions Contests");
                        logger.sendScreenView("Terms & Conditions Contests");
                        webView.loadUrl("https://policies.example/terms_contests.php?appname=RecipeBook&ln=" + AppPreferences.getLanguage(this));
                        break;
                    case "privacy_policy":
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(getString(R.string.title_privacy_policy));
                        }
                        logger.setScreenName("Privacy Policy");
                        logger.sendScreenView("Privacy Policy");
                        webView.loadUrl("https://policies.example/privacy.php?appname=RecipeBook&ln=" + AppPreferences.getLanguage(this));
                        break;
                    case "terms_conditions":
                        if (getSupportActionBar() != null) {
                            getSupportActionBar().setTitle(R.string.title_terms_conditions);
                        }
                        logger.setScreenName("Terms & Conditions");
                        logger.sendScreenView("Terms & Conditions");
                        webView.loadUrl("");
                        break;
                }
            }
        } else {
            offlineLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // No page will load on this path, so onPageFinished never runs and the bar must be
            // hidden here.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The action-bar Up arrow is handled exactly like the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtils.onActivityResumed(this);
    }

    // Wraps the context so Calligraphy can apply custom fonts
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Keeps navigation in-app and ties page completion to the activity's progress bar.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps followed links inside this WebView
            // instead of handing them to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished page, but the bar is never shown again, so only the first
            // load shows progress.
            progressBar.setVisibility(View.GONE);
        }
    }
}
