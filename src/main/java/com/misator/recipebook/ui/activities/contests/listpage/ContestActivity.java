/*
 * Hosts three tabbed contest pages (live, upcoming, past) in a ViewPager linked to a TabLayout,
 * and logs a screen view for each selected page. While the activity is in the foreground, a
 * connectivity stream shows an indefinite snackbar whenever the network is not connected. onResume
 * subscribes to that stream and onPause releases it, so the callback only runs between them.
 * onCreate builds the snackbar, which the callback needs before it can show anything.
 */
package com.misator.recipebook.ui.activities.contests.listpage;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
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
import com.misator.recipebook.ui.fragments.contests.ContestUpcomingFragment;
import com.misator.recipebook.ui.fragments.contests.ContestsActiveFragment;
import com.misator.recipebook.ui.fragments.contests.ContestsPastFragment;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.utils.reactivenetwork.library.ReactiveNetwork;
import com.misator.recipebook.views.ColoredSnackbar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContestActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private Subscription networkConnectivitySubscription;
    private Snackbar snackbar;
    private AnalyticsManager analyticsManager;
    private ContestsPagerAdapter contestsPagerAdapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, ContestActivity.class);
    }

    /**
     * Method to register for Network connection status
     */
    private void subscribeForNetworkConnectivity() {
        // Work runs on the io scheduler, but results arrive on the main thread because they touch
        // the snackbar. CONNECTED dismisses a visible snackbar; any other state sets the text from
        // Config.getNetworkStatus and shows the snackbar in alert colours. The subscription is
        // kept so onPause can release it.
        networkConnectivitySubscription =
                ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(connectivity -> {
                            NetworkInfo.State state = connectivity.getState();
                            if(state == NetworkInfo.State.CONNECTED){
                                if(snackbar != null && snackbar.isShown()){
                                    snackbar.dismiss();
                                }
                            }else{
                                if (snackbar != null) {
                                    snackbar.setText(Config.getNetworkStatus(this, state));
                                    ColoredSnackbar.alert(snackbar).show();
                                }
                            }
                        }, throwable -> {
                            // Errors from the connectivity stream are ignored
                        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Applies the locale first and then wraps the result with ViewPump; this runs before
        // onCreate, so every inflated view sees both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the inflated views pick it up.
        Config.setTheme(this);
        // Stores the tablet flag from the resource qualifiers for later reads through PrefManager.
        PrefManager.setTablet(this,getResources().getBoolean(R.bool.isTablet));
        setContentView(R.layout.activity_contest);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppCompatTextView mTitle = (AppCompatTextView) findViewById(R.id.toolbar_title);
        // The title is shown in the custom text view, and the action bar title is blanked so it
        // does not show twice.
        mTitle.setText(getString(R.string.text_contest));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // LENGTH_INDEFINITE keeps the snackbar up until the connectivity callback dismisses it;
        // this one instance is reused for every state change.
        snackbar = Snackbar.make(findViewById(R.id.main_content), getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);

        contestsPagerAdapter = new ContestsPagerAdapter(getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        mViewPager = (ViewPager) findViewById(R.id.container);
        // Keep the other two pages loaded
        mViewPager.setOffscreenPageLimit(2);
        // setupWithViewPager below creates one tab per page and takes the tab labels from
        // getPageTitle.
        mViewPager.setAdapter(contestsPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }
        // Page 0 is shown first, so its screen view is logged here; the listener below logs later
        // page changes.
        analyticsManager.sendScreenView("Contests : Live");
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions map to the same order as the pages returned by getItem.
                switch (position) {
                    case 0:
                        analyticsManager.sendScreenView("Contests : Live");
                        break;
                    case 1:
                        analyticsManager.sendScreenView("Contests : Upcoming");
                        break;
                    case 2:
                        analyticsManager.sendScreenView("Contests : Past");
                        break;
                }
            }
        });

        // Runs after setupWithViewPager so that the tabs it styles already exist.
        Utils.applyFontToTabLayout(this, tabLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing the subscription and clearing the field means onResume always starts one fresh
        // subscription and never stacks a second.
        Config.safelyUnsubscribe(networkConnectivitySubscription);
        networkConnectivitySubscription = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        subscribeForNetworkConnectivity();
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    private class ContestsPagerAdapter extends FragmentPagerAdapter {

        ContestsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter only calls this when no fragment exists yet for the position.
         * Positions outside 0 to 2 return null, and getCount keeps the pager within that range.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return ContestsActiveFragment.newInstance();
                case 1:
                    return ContestUpcomingFragment.newInstance();
                case 2:
                    return ContestsPastFragment.newInstance();
                default:
                    break;
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.hint_live);
                case 1:
                    return getString(R.string.hint_upcoming);
                case 2:
                    return getString(R.string.hint_past);
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem, getPageTitle and the page listener; with an
            // offscreen limit of 2, all three pages stay loaded.
            return 3;
        }
    }
}
