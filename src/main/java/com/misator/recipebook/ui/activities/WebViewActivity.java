package com.misator.recipebook.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.AnalyticsManager;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Activity class to show web data.
 */
public class WebViewActivity extends AppCompatActivity {
    MaterialProgressBar progressBar;

    /**
     * The page address travels as the "url" extra, which onCreate reads back under the same key.
     */
    public static Intent getIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        AnalyticsManager analytics = new AnalyticsManager(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        WebView webView = (WebView) findViewById(R.id.web_view);
        progressBar = (MaterialProgressBar) findViewById(R.id.progressbar);
        // Starts hidden. ProgressWebViewClient shows it when a page starts and hides it when that
        // page finishes.
        progressBar.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("url");

        webView.setWebViewClient(new ProgressWebViewClient());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        // Hardware layer from API 19 onward, software layer on older releases.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setScrollBarStyle(0);
        // Without a url nothing is loaded and no analytics is recorded, so the page stays blank.
        if (url != null) {
            analytics.sendScreenView("Get Inspired Web View");
            analytics.sendEvent("Get Inspired Web View", url, "Get Inspired Web View");
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views inflated by this
        // activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    //progress webView client.
    private class ProgressWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Links open in this same WebView rather than being handed to another app. Returning true
         * tells the WebView the load was handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }

}
