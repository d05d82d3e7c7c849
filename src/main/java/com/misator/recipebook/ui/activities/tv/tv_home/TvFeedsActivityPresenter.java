/*
 * Presenter for a TV feed screen. It works out a country code and asks a FeedDataLoader for a page
 * of feeds, then passes the list the loader delivers to a TvFeedView. The presenter hands itself
 * to the loader as the FeedsLoader callback, so a request goes presenter to loader, and the result
 * comes back through loadFeeds to the view. onCreate requests page "0", and onPause cancels
 * loaderSubscription when it is set.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import android.content.Context;
import android.location.Geocoder;
import android.text.TextUtils;

import com.misator.recipebook.model.entity.feeds.Feed;
import com.misator.recipebook.model.network.feeds.FeedDataLoader;
import com.misator.recipebook.model.network.feeds.FeedsModel;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.feeds.FeedsLoader;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;

import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.subjects.BehaviorSubject;

public class TvFeedsActivityPresenter implements Presenter, FeedsLoader{

    private final FeedDataLoader feedDataLoader;
    private final FeedsModel model;
    private TvFeedView Tview;
    private Context context;
    private Subscription loaderSubscription;
    private PrefManager prefManager;
    private AnalyticsManager analyticsManager;


    public TvFeedsActivityPresenter(Context context, TvFeedView tview, FeedsModel model, String userLanguage) {
        this.context = context;
        this.Tview = tview;
        // The loader gets this presenter as its callback, so its results arrive in loadFeeds, and
        // a BehaviorSubject that starts out holding false.
        feedDataLoader = new FeedDataLoader(this, BehaviorSubject.create(false), context);
        prefManager = new PrefManager(context);
        analyticsManager = new AnalyticsManager(context);
        this.model = model;
    }

    @Override
    public void errorLoadFeeds() {

    }

    @Override
    public void loadFeeds(List<Feed> list, boolean isRefreshing) {
        // isRefreshing is ignored, so every delivered list goes to the view the same way.
        Tview.showListFeed(list);
    }

    @Override
    public void loadFeedWall(List<com.misator.recipebook.model.entity.feeds_new.Feed> list, boolean resetListOnAddingNewList) {

    }

    @Override
    public void onCreate() {
        // The first request is for page "0" with the auto-loader flag off.
        pageSelected("0", false);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {

    }

    /**
     * The country code is chosen in this order: the geocoded stored user location, then the SIM or
     * network country, then the empty string. For example, if getFromLocation returns an empty
     * list, countryCode stays "" and the fallback runs.
     */
    public void pageSelected(String page, boolean isAutoLoaderLoadNextPage) {
        String countryCode = "";
        final Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // The geocoder is queried twice for at most one address, first to check that the list
            // is non-empty and then to read its first entry. Any exception from the lookup or from
            // the stored location is printed and leaves countryCode empty.
            if (geocoder.getFromLocation(prefManager.getUserLocation().getLatitude(),
                    prefManager.getUserLocation().getLongitude(), 1).size() > 0) {
                countryCode = geocoder.getFromLocation(prefManager.getUserLocation().getLatitude(),
                        prefManager.getUserLocation().getLongitude(), 1).get(0).getCountryCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to the SIM or network country when geocoding gives nothing
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Utils.getCountryBasedOnSimCardOrNetwork(context);
            // A null fallback becomes "", so loadNextSection always receives a non-null code.
            if (countryCode == null)
                countryCode = "";
        }
        // The page size comes from the stored preference, not from the caller.
        feedDataLoader.loadNextSection(page, prefManager.getFeedPaginationItemSize(), isAutoLoaderLoadNextPage, countryCode);
    }
}
