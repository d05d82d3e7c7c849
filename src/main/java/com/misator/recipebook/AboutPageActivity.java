/*
 * Shows an about screen with the app's name, version, logo and six social icons, each of which
 * opens a link when tapped. onCreate binds the views, reports the screen view and sets up the
 * toolbar with an Up arrow. It also gives every clickable view its link as a view tag, so one
 * shared listener serves all of them by reading the tag back. The layout comes from getLayoutResId
 * and the name from getActivityName, both overridden from the base activity.
 */
package com.misator.recipebook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.utility.AnalyticsManager;

public class AboutPageActivity extends BaseActivity {

    public static String TAG = AboutPageActivity.class.getSimpleName();
    public static String PAGE_NAME = "About Page";
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_about_recipe)
    TextView recipeName;

    @Bind(R.id.tv_about_version)
    TextView recipeVersion;

    @Bind(R.id.iv_about_recipe)
    ImageView recipeLogo;

    @Bind(R.id.iv_about_facebook)
    ImageView facebook;

    @Bind(R.id.iv_about_pinterest)
    ImageView pinterest;

    @Bind(R.id.iv_about_twitter)
    ImageView twitter;

    @Bind(R.id.iv_about_google)
    ImageView google;

    @Bind(R.id.iv_about_tumblr)
    ImageView tumblr;

    @Bind(R.id.iv_about_instagram)
    ImageView instagram;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAG is static, so this rewrites it for every instance; for a subclass it becomes the
        // subclass's simple name, which getActivityName then returns.
        TAG = this.getClass().getSimpleName();
        // Binding must come before any use of toolbar or the other fields below, which are null
        // until then.
        ButterKnife.bind(this);
        AnalyticsManager.sendScreenView(R.string.sn_aboutus);
        setSupportActionBar(toolbar);
        View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each view given this listener has a string tag set below; the logo and the app
                // name both point to the app's own store listing, built from the package name.
                String url = v.getTag().toString();
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                // The browsable category limits the match to activities that may be opened from a
                // link.
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse(url));
                startActivity(i); //Opens Social Links
            }
        };

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("About");
            ab.setDisplayHomeAsUpEnabled(true);
        }

        recipeVersion.setText("Version 5.3.5");
        // Enables the about entry in the navigation menu of the inherited navigation view.
        navigationView.getMenu().findItem(R.id.nav_about).setEnabled(true);

        recipeLogo.setTag("market://details?id=" + getBaseContext().getPackageName());
        recipeLogo.setOnClickListener(onclickListener);
        recipeLogo.setImageResource(R.drawable.icon);

        recipeName.setTag("market://details?id=" + getBaseContext().getPackageName());
        recipeName.setOnClickListener(onclickListener);

        facebook.setImageResource(R.drawable.facebook);
        facebook.setTag("http://facebook.com/demopage");
        facebook.setOnClickListener(onclickListener);

        pinterest.setImageResource(R.drawable.pinterest);
        pinterest.setTag("http://www.pinterest.com/demopage");
        pinterest.setOnClickListener(onclickListener);

        twitter.setImageResource(R.drawable.twitter);
        twitter.setTag("http://twitter.com/demopage");
        twitter.setOnClickListener(onclickListener);

        tumblr.setImageResource(R.drawable.tumblr);
        tumblr.setTag("http://demojournal.tumblr.example");
        tumblr.setOnClickListener(onclickListener);

        google.setImageResource(R.drawable.google);
        google.setTag("http://google.com/+demopagestudio");
        google.setOnClickListener(onclickListener);

        instagram.setImageResource(R.drawable.instagram);
        instagram.setTag("http://instagram.com/demopagestudio");
        instagram.setOnClickListener(onclickListener);
    }

    @Override
    protected void onResume() {
        // Records this screen in a static slot before the base resume runs.
        RecipeStatic.currentActivityContext = this;
        AnalyticsManager.setScreenName(getString(R.string.sn_aboutus));
        super.onResume();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.aboutpage;
    }

    @Override
    protected String getActivityName() {
        return TAG;
    }
}
