/*
 * Drives the upcoming-contests list by asking a data loader for pages of contests by item offset
 * and page size. The loader reports back through loadUpcomingContests or loadError, and the
 * presenter forwards both to the view. onCreate loads offset "0" once, while refreshList reloads
 * offset "0" with refreshing set so the view drops its old items first. Between onResume and
 * onPause it follows the loader's network-in-use stream to toggle the view's loading indicator.
 */
package com.misator.recipebook.ui.activities.contests.listpage.upcoming;

import android.content.Context;

import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.network.contests.list.UpcomingContests.UpcomingContestDataLoader;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.contests.listpage.UpcomingContestView;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class UpcomingContestPresenter implements Presenter, UpcomingContestLoader {

    /**
     * Items per request; it is also the multiplier that turns a page index into an item offset.
     */
    private static final int UPCOMINGCONTEST_PAGINATION_SIZE = 15;
    private final UpcomingContestView view;
    private final UpcomingContestDataLoader upcomingContestDataLoader;
    private Subscription loaderSubscription;
    private Context context;

    public UpcomingContestPresenter(Context context, UpcomingContestView view) {
        this.context = context;
        this.view = view;
        this.upcomingContestDataLoader = new UpcomingContestDataLoader(this, BehaviorSubject.create(false), context);
    }


    private void pageSelected(String page, boolean refreshing) {
        upcomingContestDataLoader.loadNextSectionUpcoming(page, Integer.toString(UPCOMINGCONTEST_PAGINATION_SIZE), refreshing, PrefManager.getUserLanguage(context));
    }

    /**
     * Page indices become item offsets: page 2 is sent as offset "30" with size "15".
     */
    public void loadContestsPage(int page) {
        pageSelected(Integer.toString(page * UPCOMINGCONTEST_PAGINATION_SIZE), false);
    }

    @Override
    public void loadUpcomingContests(List<Contest> contestsArray, boolean refreshing) {
        // A refresh replaces the list instead of appending to it, so the adapter is emptied before
        // the new contests are shown.
        if (refreshing) {
            view.clearUpcomingAdapter();
        }
        view.hideUpcomingRefreshing();
        view.showUpcomingList(contestsArray);
    }

    @Override
    public void loadError() {
        view.loadError();
    }

    @Override
    public void onCreate() {
        pageSelected("0", false);
    }

    @Override
    public void onResume() {
        loaderSubscription = upcomingContestDataLoader.isNetworkUsed()
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        view.showUpcomingNetworkLoading(aBoolean);
                    }
                });
    }

    @Override
    public void onPause() {
        // Null until onResume has run once; unsubscribing stops loading-state updates from
        // reaching the view while paused.
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {

    }

    public void refreshList() {
        pageSelected("0", true);
    }
}
