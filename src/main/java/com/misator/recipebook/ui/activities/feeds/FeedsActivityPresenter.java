/*
 * Presenter that turns the feeds screen's lifecycle and user actions into feed loads, bookmark
 * calls, analytics events and activity launches. Each load works out a country code from the
 * stored location through Geocoder, falls back to the SIM or network country, reports it to
 * analytics, then asks the FeedDataLoader for a section by offset. The presenter passes itself to
 * that loader as its FeedsLoader, and the loadFeedWall and errorLoadFeeds callbacks forward
 * results to the view. onResume subscribes to the loader's network-busy stream to drive the view's
 * loading indicator and onPause drops it, so the two calls must come in pairs.
 */
package com.misator.recipebook.ui.activities.feeds;

import android.content.Context;
import android.content.Intent;
import android.location.Geocoder;
import android.text.TextUtils;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.feeds_new.Feed;
import com.misator.recipebook.model.network.feeds.FeedDataLoader;
import com.misator.recipebook.model.network.feeds.FeedsModel;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.YoutubeFullScreenActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;

import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class FeedsActivityPresenter implements Presenter, FeedsLoader {
    private static final String TAG = "PastContestsPresenter";
    private final FeedsActivityView view;
    private final FeedsModel model;
    private final FeedDataLoader feedDataLoader;
    /**
     * Set in onResume and unsubscribed in onPause; null until the first onResume.
     */
    private Subscription loaderSubscription;
    private Context context;
    private String onesignalid;
    /**
     * Replaced with the stored login token on every page load, so the constructor value only lasts
     * until the first load.
     */
    private String uid;
    private PrefManager prefManager;
    private AnalyticsManager analyticsManager;
    /**
     * The loader gets this presenter as its callback target and a BehaviorSubject that starts with
     * false.
     */
    public FeedsActivityPresenter(Context context, FeedsActivityView view, FeedsModel model, String sessionID, String onesignalid, String uid) {
        this.context = context;
        this.view = view;
        prefManager = new PrefManager(context);
        feedDataLoader = new FeedDataLoader(this, BehaviorSubject.create(false), context);
        analyticsManager = new AnalyticsManager(context);
        this.model = model;
        this.onesignalid = onesignalid;
        this.uid = uid;
    }

    /**
     * pageSub is the item offset as a string; isRefresh is handed on so the result callback knows
     * whether to clear the list first.
     */
    private void pageSelected(String pageSub, boolean isRefresh) {

        String countryCode = "";
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        try {
            // Geocoder.getFromLocation is synchronous and asks for at most one address; any
            // exception, including one from a missing stored location, is caught and leaves
            // countryCode empty.
            if (gcd.getFromLocation(prefManager.getUserLocation().getLatitude(), prefManager.getUserLocation().getLongitude(), 1).size() > 0) {
                countryCode = gcd.getFromLocation(prefManager.getUserLocation().getLatitude(), prefManager.getUserLocation().getLongitude(), 1).get(0).getCountryCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fall back to the SIM or network country when the location gives none
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = Utils.getCountryBasedOnSimCardOrNetwork(context);
            // Keeps countryCode non-null so the emptiness check below and the analytics call never
            // see null.
            if (countryCode == null) {
                countryCode = "";
            }
        }

        // The location event is only sent when some country code was found.
        if (!TextUtils.isEmpty(countryCode)) {
            analyticsManager.sendEvent("GetInspired", "Locations", countryCode);
        }

        // The login token is read at each load, so a sign-in since the page was made counts.
        uid = PrefManager.getLoginToken(context);
        feedDataLoader.loadNextSectionFeeds(uid, pageSub, isRefresh);
    }

    public void addBookmark(String url) {
        model.addBookmark(context, url, onesignalid);
    }

    public void deleteBookmark(String id, String bookmarkId) {
        model.deleteBookmark(id, bookmarkId);
    }

    @Override
    public void errorLoadFeeds() {
        view.errorLoadData();
    }

    public void followPeople(boolean isShow, String channelName, String channelId, String chid) {
        feedDataLoader.followUser(isShow, channelName, channelId, chid, onesignalid);
    }

    public void insertBookmark(String channelName, String shortDesc, String image, String webUrl, String feedTitle, String feedContent
            , String feedSourceUrl, String channelImage, String pubDate, float dimenHeight, long dimenWidth) {
        model.insertBookmark(channelName, shortDesc, image, webUrl, feedTitle, feedContent, feedSourceUrl, channelImage, pubDate, dimenHeight, dimenWidth);
    }

    public boolean isBookmarked(String link) {
        return model.isBookmarked(link);
    }

    /**
     * Ten items per page: page 3 becomes offset "30", and page 0 becomes "0", the same offset
     * onCreate loads.
     */
    public void loadFeedPage(int page) {
        pageSelected(Integer.toString(page * 10), false);
    }

    /**
     * The click event and screen view are logged before the web view opens.
     */
    public void loadFeedUrl(String webUrl) {
        analyticsManager.sendEvent("Get Inspired", context.getString(R.string.act_feedpostclick), context.getString(R.string.lb_clicked));
        analyticsManager.sendScreenView("Get Inspired Web View");
        context.startActivity(WebViewActivity.getIntent(context, webUrl));
    }

    @Override
    public void loadFeedWall(List<Feed> feedList, boolean isRefresh) {
        // On a refresh the old items are cleared first, so the new list replaces them instead of
        // being added after them.
        if (isRefresh) {
            view.clearAdapter();
        }
        view.hideRefreshing();
        view.showList(feedList);
    }

    /**
     * The feed, the youtube flag and the what value go unchanged into the full-screen player's
     * intent.
     */
    public void loadVideoUrl(Feed feedWall, boolean youtube, int what) {
        analyticsManager.sendEvent("Get Inspired", context.getString(R.string.act_feedvideoclick), context.getString(R.string.lb_clicked));
        Intent intent = YoutubeFullScreenActivity.getIntent(context, feedWall, youtube, what);
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
        // First load starts at offset "0" and is not a refresh.
        pageSelected("0", false);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // Guards the case where no subscription has been made yet.
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        // Each resume stores a new subscription; onPause must unsubscribe it before the next
        // resume, or the old one stays live.
        loaderSubscription = feedDataLoader.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean networkLoading) {
                view.showNetworkLoading(networkLoading);
            }
        });
    }

    public void refreshList() {
        // Reloads from offset "0" with isRefresh true, so loadFeedWall clears the adapter before
        // showing the list.
        pageSelected("0", true);
    }

    @Override
    public void loadFeeds(List<com.misator.recipebook.model.entity.feeds.Feed> feedList, boolean isRefresh) {

    }

    public void removeBookmark(String url) {
        model.removeBookmark(context, url, onesignalid);
    }

    public void shareFeed(String url) {
        // Plain-text share: the subject is the app name and the body is the share message, a blank
        // line, then the url.
        Intent intentFeedShare = new Intent(android.content.Intent.ACTION_SEND);
        intentFeedShare.setType("text/plain");
        intentFeedShare.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intentFeedShare.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.news_message_shopping_item_share_recipe_detail) + "\n\n" + url);
        analyticsManager.sendEvent("Get Inspired", context.getString(R.string.act_feedshare), context.getString(R.string.lb_clicked));
        context.startActivity(intentFeedShare);
    }
}
