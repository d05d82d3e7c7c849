/*
 * Hosts a three-tab explore screen where a ViewPager pages among recipe, video and post channel
 * lists, and a TabLayout mirrors the pages. Each list is an ExploreChannelsFragment built from a
 * type string. attachBaseContext applies the saved locale and the view-inflation wrapper before
 * any view exists. onCreate then sets the theme, wires the pager, toolbar and tabs, and reports an
 * analytics screen view for the first page and for each page the user later selects. The inner
 * adapter's order (0 recipe, 1 video, 2 post) must stay in step with the analytics labels in the
 * page listener.
 */
package com.misator.recipebook.ui.activities.channels_list_explore;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.fragments.channels_new.ExploreChannelsFragment;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The type Explore channels activity.
 */
public class ExploreChannelsActivity extends AppCompatActivity {

    /**
     * Created in onCreate and reused by the page listener and by onResume, which always runs after
     * onCreate.
     */
    private AnalyticsManager analyticsManager;

    /**
     * Builds an explicit intent so callers can start this screen without building the intent
     * themselves.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, ExploreChannelsActivity.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the raw base context first, so the ViewPump wrapper that
        // intercepts inflation sits on top of the localized context.
        newBase = LocaleManager.setLocale(newBase);
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView so the inflated layout picks up the chosen theme.
        Config.setTheme(this);
        setContentView(R.layout.activity_explore_channels);
        analyticsManager = new AnalyticsManager(ExploreChannelsActivity.this);

        ExplorePagerAdapter pagerAdapter = new ExplorePagerAdapter(getSupportFragmentManager());
        ViewPager mViewPager = findViewById(R.id.container);
        // With three pages, a limit of two keeps every fragment alive on either side of the
        // selected page, so switching tabs never recreates a list.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        AppCompatTextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(R.string.text_explore_channels);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The framework title is blanked because the layout's own toolbar_title text view
            // shows the heading.
            getSupportActionBar().setTitle("");
        }

        TabLayout mTabLayout = findViewById(R.id.tabs);
        // Tab labels come from the adapter's getPageTitle, so the tabs follow the same 0 to 2
        // order.
        mTabLayout.setupWithViewPager(mViewPager);

        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(ExploreChannelsActivity.this);
        }

        // onPageSelected is not delivered for the page shown when the pager first appears, so page
        // 0 is reported here.
        analyticsManager.sendScreenView("Explore : Recipe");


        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Positions 0, 1 and 2 match the adapter's recipe, video and post fragments; any
                // other position sends nothing.
                switch (position) {
                    case 0:
                        analyticsManager.sendScreenView("Explore : Recipe");
                        break;
                    case 1:
                        analyticsManager.sendScreenView("Explore : Video");
                        break;
                    case 2:
                        analyticsManager.sendScreenView("Explore : Post");
                        break;
                }
            }
        });
        Utils.applyFontToTabLayout(this, mTabLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The toolbar up arrow enabled in onCreate arrives as android.R.id.home and acts as back;
        // the item is still passed on to the superclass.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, including the first one right after onCreate, in addition to the
        // per-tab screen views.
        analyticsManager.sendScreenView("Explore Channels");
    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment the fragment manager
     * does not already hold, so each type string is used once per fragment lifetime.
     */
    private class ExplorePagerAdapter extends FragmentPagerAdapter {

        ExplorePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ExploreChannelsFragment.newInstance("recipe");
                case 1:
                    return ExploreChannelsFragment.newInstance("video");
                case 2:
                    return ExploreChannelsFragment.newInstance("post");
            }
            // Not reached while getCount returns 3.
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.title_recipe);
                case 1:
                    return getString(R.string.title_video);
                case 2:
                    return getString(R.string.title_post);
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
