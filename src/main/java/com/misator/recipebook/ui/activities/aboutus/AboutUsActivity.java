/*
 * A screen that shows a toolbar titled About Us with an Up arrow and hosts an AboutUsFragment in
 * its fragment container. attachBaseContext applies the locale and the ViewPump wrapper, and
 * onCreate sets the theme, builds the toolbar and then places the fragment.
 */
package com.misator.recipebook.ui.activities.aboutus;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.fragments.about.AboutUsFragment;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AboutUsActivity extends AppCompatActivity implements AboutUsFragment.OnFragmentInteractionListener {
    Toolbar toolbar;
    AppCompatTextView toolbarTitle;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so the views are inflated with the chosen theme.
        Config.setTheme(this);
        setContentView(R.layout.activity_about_us);
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getText(R.string.text_about_us));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Blanked because the custom toolbar_title view shows the title instead.
            getSupportActionBar().setTitle("");
        }
        updateMainFragment();
    }

    /**
     * replace swaps any fragment already in the container instead of stacking a second one. No
     * back-stack entry is added, so Back leaves the activity.
     */
    private void updateMainFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, AboutUsFragment.newInstance());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // After handling Up, control still falls through to the superclass call.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentInteraction(Fragment fragment) {
    }
}
