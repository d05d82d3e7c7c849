/*
 * Hosts a feed tab and a bookmarks tab in a ViewPager, with an intro overlay shown until the user
 * skips it and a snackbar that reflects connectivity. onCreate creates both fragments and hands
 * those instances to FeedsPagerAdapter. The page-change listener calls refresh or reload on the
 * same objects. Network state is watched only between onResume and onPause: onResume starts a
 * subscription, and onPause unsubscribes and clears it, so each resume starts a fresh one. Each
 * connectivity event either dismisses the snackbar or updates its text and shows it.
 */
package com.misator.recipebook.ui.activities.feeds;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.fragments.feeds.BookmarksFragment;
import com.misator.recipebook.ui.fragments.feeds.FeedFragment;
import com.misator.recipebook.utils.AnalyticsTracker;
import com.misator.recipebook.utils.AppPreferences;
import com.misator.recipebook.utils.NetworkUtils;
import com.misator.recipebook.utils.network.connectivity.NetworkMonitor;
import com.misator.recipebook.utils.network.connectivity.NetworkStateEvent;
import com.misator.recipebook.views.SnackbarFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Activity class to show feeds.
 */
public class FeedsActivity extends AppCompatActivity {

    /**
     * Set in onResume and cleared in onPause, so it is null while the activity is paused.
     */
    private Subscription subscription;
    /**
     * Created once in onCreate. The pager adapter returns this same instance, and the page
     * listener calls refresh on it.
     */
    private FeedFragment feedFragment;
    private BookmarksFragment bookmarksFragment;

    private View introLayout;
    private AppPreferences preferences;
    private AnalyticsTracker analytics;

    public static Intent createIntent(Context context) {
        return new Intent(context, FeedsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stores the tablet flag from resources into preferences each time the activity is
        // created.
        AppPreferences.setTabletMode(this, getResources().getBoolean(R.bool.isTablet));
        setContentView(R.layout.activity_feeds);

        if (getSupportActionBar() != null) {
            getSupportActionBar().b((true));
        }
        if (analytics == null) {
            analytics = new AnalyticsTracker(this);
        }
        // Tab 0 is the initial page, so the feeds event is tracked at creation as well as on each
        // later return to tab 0.
        analytics.trackEvent("Get Inspired : Feeds");
        preferences = new AppPreferences(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarFeeds);
        // Created here but shown only by the network subscription. LENGTH_INDEFINITE keeps it on
        // screen until a connected event dismisses it.
        networkSnackbar = Snackbar.make(findViewById(R.id.coordinatorLayoutFeedsActivity), this.getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayoutFeed);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewPagerFeed);
        introLayout = findViewById(R.id.feed_intro_layoutFeed);
        AppCompatTextView skip_layout = (AppCompatTextView) findViewById(R.id.skip_layout);
        //initialise fragments
        feedFragment = new FeedFragment();
        bookmarksFragment = new BookmarksFragment();

        setSupportActionBar(toolbar);
        getSupportActionBar().b(true);
        getSupportActionBar().f(true);
        // The overlay starts hidden and becomes visible only when preferences say it has not been
        // seen. Skipping hides it and records it as shown, so it stays hidden on later launches.
        introLayout.setVisibility(View.GONE);
        if (preferences == null) {
            preferences = new AppPreferences(this);
        }

        if (!preferences.hasSeenIntro()) {
            introLayout.setVisibility(View.VISIBLE);

        }
        skip_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                introLayout.setVisibility(View.GONE);
                preferences.setIntroShown(true);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FeedsPagerAdapter(getSupportFragmentManager()));
        viewPager.a(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions match getItem: 0 refreshes the feed and 1 reloads bookmarks, each with
                // its own analytics event. No other position occurs, because getCount is 2.
                switch (position) {
                    case 0:
                        feedFragment.refresh();
                        analytics.trackEvent("Get Inspired : Feeds");
                        break;
                    case 1:
                        bookmarksFragment.reload();
                        analytics.trackEvent("Get Inspired : BookMarks");

                        break;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        NetworkUtils.checkConnection(this);
        // Subscribing on resume and dropping the subscription on pause means no network events are
        // handled while the activity is in the background.
        subscribeToNetworkState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        NetworkUtils.unsubscribe(subscription);
        // Clearing the field after unsubscribing leaves no stale reference behind until the next
        // onResume assigns a new one.
        subscription = null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so the views this activity inflates get its font
        // handling.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //pager adapter for the feed and bookmark tabs
    private class FeedsPagerAdapter extends FragmentStatePagerAdapter {

        FeedsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragments rather than new ones. Any position other than 0 or 1
            // would yield null, but getCount limits positions to those two.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = feedFragment;
                    break;
                case 1:
                    fragment = bookmarksFragment;
                    break;
            }


            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position mapping as getItem, so tab 0 is the feed and tab 1
            // the bookmarks.
            String title = null;
            switch (position) {
                case 0:
                    title = getString(R.string.title_feeds_tab1);
                    break;
                case 1:
                    title = getString(R.string.title_feeds_tab2);
                    break;
            }

            return title;
        }
    }

    private Snackbar networkSnackbar;


    /**
     * Subscribes to network state changes and shows or hides the disconnected snackbar.
     */
    private void subscribeToNetworkState() {
        // Events come from NetworkMonitor using the application context. The chain is given both
        // the io scheduler and AndroidSchedulers.mainThread() before the subscriber touches the
        // snackbar.
        subscription = NetworkMonitor.observeNetworkState(getApplicationContext())
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .subscribe(new Action1<NetworkStateEvent>() {
                    @Override
                    public void call(NetworkStateEvent event) {
                        handleNetworkState(event);
                    }

                    private void handleNetworkState(NetworkStateEvent event) {
                        NetworkInfo.State state = event.getState();
                        // Only CONNECTED dismisses the snackbar. Every other state shows it with a
                        // message that NetworkUtils picks for that state.
                        if (state == NetworkInfo.State.CONNECTED) {
                            if (networkSnackbar != null && networkSnackbar.isShown()) {
                                networkSnackbar.dismiss();
                            }
                        } else {
                            if (networkSnackbar != null) {
                                // The text is replaced on each event, so a sequence of
                                // non-connected states keeps one snackbar showing the latest
                                // message.
                                networkSnackbar.setText(NetworkUtils.getStateMessage(FeedsActivity.this, state));
                                SnackbarFactory.style(networkSnackbar).show();
                            }

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    private void handleError(Throwable throwable) {

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home finishes the activity, but the call still falls through to the superclass and
        // returns its result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);

    }
}
