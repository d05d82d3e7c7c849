/*
 * Shows one image, given by URL, in a zoomable view under a toolbar whose title comes from the
 * launching intent. Callers build the intent with the static getIntent factory, which stores the
 * title and URL as extras. onCreate reads both back, loads the image with Glide into the
 * ZoomImageView and keeps a progress bar visible until Glide reports success or failure. The
 * toolbar's up arrow leaves the screen through the back action.
 */
package com.misator.recipebook.ui.activities.imagezoom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.misator.recipebook.R;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.views.ZoomImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ImageViewActivity extends AppCompatActivity {

    /**
     * Extra keys shared by getIntent and onCreate; renaming one on only one side breaks the
     * pairing.
     */
    private static final String KEY_URL = "key_url";
    private static final String KEY_TITLE = "key_title";
    /**
     * Held as a field so the Glide listener callbacks, which run after onCreate has returned, can
     * hide it.
     */
    private ProgressBar progressBar;

    /**
     * Static overload of Activity.getIntent; the no-argument instance version called in onCreate
     * is a different method.
     */
    public static Intent getIntent(final Context context, final String title, final String url) {
        final Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale-adjusted context is wrapped again by ViewPump, so the ViewPump wrapper is the
        // outermost layer the activity sees.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated views pick it up.
        Config.setTheme(this);
        setContentView(R.layout.activity_image_view);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        final AppCompatTextView toolbar_title = findViewById(R.id.toolbar_title);
        final ZoomImageView imgDisplay = findViewById(R.id.imgDisplay);
        progressBar = findViewById(R.id.progressbar);

        final String extraTitle = this.getIntent().getStringExtra(KEY_TITLE);
        // With no title extra the text view keeps whatever its layout defines.
        if (extraTitle != null)
            toolbar_title.setText(extraTitle);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Blanks the built-in action bar title so only the custom toolbar_title text is shown.
            getSupportActionBar().setTitle("");
        }

        final String extra = this.getIntent().getStringExtra(KEY_URL);
        // Without a URL no load starts and the progress bar is never made visible here.
        if (extra != null) {
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(extra)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            return false; // important to return false so the error placeholder can be placed
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            // Returning false lets Glide place the drawable into imgDisplay
                            // itself.
                            return false;
                        }
                    })
                    .into(imgDisplay);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // No break is needed: the switch has a single case, and control continues to the
                // superclass call whose result is returned.
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }


}
