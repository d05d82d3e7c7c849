/*
 * Sits between ViewChannelActivityView and ChannelDataLoader. It sends user actions (load,
 * subscribe, unsubscribe, delete) to the loader, adding the user's language where the loader takes
 * it, and relays the loader's ViewChannelLoader callbacks to the matching view method. onResume
 * subscribes the view's loading indicator to the loader's network-use flag, which starts at FALSE,
 * and onPause unsubscribes. type picks the request: "recipe" loads the channel's next section by
 * chid and uid, and any other value loads posts or videos by chid and page. The setters change the
 * state read by the next onResume or loadFirstPage.
 */
package com.misator.recipebook.ui.activities.channels;

import android.content.Context;

import com.misator.recipebook.model.entity.channel.ViewChannelResponse;
import com.misator.recipebook.model.entity.channel.channelvideopost.ChannelVideoPostResponse;
import com.misator.recipebook.model.network.channel.ChannelDataLoader;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.utils.PrefManager;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

class ViewChannelActivityPresenter implements Presenter,
        ViewChannelLoader {

    private ViewChannelActivityView viewChannelActivityView;
    private ChannelDataLoader channelDataLoader;
    private Subscription loaderSubscription;
    private Context context;
    private String uid;
    private String chid;
    /**
     * Page value used by onResume; loadFirstPage ignores it and asks for "0".
     */
    private String page;
    private String type;


    ViewChannelActivityPresenter(final Context context, final ViewChannelActivityView viewChannelActivityView, final String chid, final String uid,
                                 final String type, final String page) {
        this.context = context;
        new PrefManager(context);
        this.viewChannelActivityView = viewChannelActivityView;
        // The presenter passes itself as the callback target, and the network-use flag starts at
        // FALSE.
        this.channelDataLoader = new ChannelDataLoader(this, BehaviorSubject.create(Boolean.FALSE), context);
        this.chid = chid;
        this.uid = uid;
        this.type = type;
        this.page = page;
    }

    private void pageSelected() {
        this.channelDataLoader.loadNextSection(this.chid, this.uid, PrefManager.getUserLanguage(this.context));
    }

    void unsubscribeChannel(String uid, String chid, String title, String userId) {
        this.channelDataLoader.unsubscribeChannel(uid, chid, title, userId, PrefManager.getUserLanguage(this.context));
    }

    @Override
    public void channelDeleted(boolean isDeleted) {
        this.viewChannelActivityView.channelDeleted(isDeleted);
    }

    @Override
    public void channelSubscribed(boolean isRemoved) {
        viewChannelActivityView.subscriptionStatus(isRemoved);
    }

    @Override
    public void channelUnSubscribed(boolean isRemoved) {
        viewChannelActivityView.unSubscriptionStatus(isRemoved);
    }

    @Override
    public void loadChannelFeeds(ViewChannelResponse response) {
        this.viewChannelActivityView.showList(response);
    }

    @Override
    public void loadChannelFeedsException(String message) {
        this.viewChannelActivityView.showLoaderException(message);
    }

    @Override
    public void loadVideoPost(ChannelVideoPostResponse channelVideoPostResponse) {
        this.viewChannelActivityView.showpost(channelVideoPostResponse);
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // Null until the first onResume, hence the check.
        if (this.loaderSubscription != null) {
            this.loaderSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        // Subscribed again on each resume, so the view's loading indicator follows network use
        // only while in the foreground.
        this.loaderSubscription = this.channelDataLoader.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(final Boolean isUsed) {
                ViewChannelActivityPresenter.this.viewChannelActivityView.showNetworkLoading(isUsed);
            }
        });
        // Every resume reloads: "recipe" asks for the next section, anything else for the stored
        // page.
        if (type.equals("recipe")) {
            pageSelected();
        } else {
            postLoaded(chid, page);
        }
    }

    public void postLoaded(String chID, String page) {
        channelDataLoader.loadNextPostVideo(chID, page, uid);
    }

    void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChid(String chid) {
        this.chid = chid;
    }

    public void setPage(String page) {
        this.page = page;
    }

    void subscribeChannel(String uid, String chid, String title, String userid) {
        channelDataLoader.subscribeChannel(uid, chid, title, userid, PrefManager.getUserLanguage(context));
    }

    /**
     * Like onResume's load, except non-recipe channels always restart at page "0".
     */
    void loadFirstPage() {
        if (type.equals("recipe")) {
            pageSelected();
        } else {
            postLoaded(chid, "0");
        }
    }

    /**
     * Unlike subscribe and unsubscribe, delete passes no language.
     */
    void deleteChannel(String uid, String chid, String userId) {
        channelDataLoader.deleteChannel(uid, chid, userId);
    }
}
