/*
 * Drives the active-contest list screen: it asks its data loader for pages of 15 contests in the
 * user's language and, as that loader's callback, passes the results or errors to the view. While
 * the screen is resumed, it also forwards the loader's network-busy stream to the view's loading
 * indicator.
 */
package com.misator.recipebook.ui.activities.contests.listpage.active;

import android.content.Context;

import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.network.contests.list.ActiveContests.ActiveContestsDataLoader;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.contests.listpage.ActiveContestsView;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ActiveContestsPresenter implements Presenter, ActiveContestsLoader {

    private final ActiveContestsView view;
    private final ActiveContestsDataLoader activeContestsDataLoader;
    private Subscription loaderSubscription;
    private Context context;
    private static final int ACTIVECONTEST_PAGINATION_SIZE = 15;

    public ActiveContestsPresenter(Context context, ActiveContestsView view) {

        this.context = context;
        this.view = view;
        // The presenter passes itself, so the loader's results come back through
        // loadActiveContests and loadError; the behavior subject is seeded with false.
        this.activeContestsDataLoader = new ActiveContestsDataLoader(this, BehaviorSubject.create(false), context);
    }

    /**
     * Offset and page size are sent as strings, and clearExisting is forwarded unchanged.
     */
    private void pageSelected(String offset, boolean clearExisting){
        activeContestsDataLoader.loadNextSectionActive(offset, Integer.toString(ACTIVECONTEST_PAGINATION_SIZE), clearExisting, PrefManager.getUserLanguage(context));
    }

    @Override
    public void loadActiveContests(List<Contest> contests, boolean refresh) {
        // Only a refresh empties the adapter before the new contests are shown.
        if(refresh)
            view.clearActiveAdapter();
        view.hideActiveRefreshing();
        view.showActiveList(contests);
    }

    public void loadContestsPage(int pageNumber) {
        // Pages are zero-based, so page 2 asks for offset 2 * 15 = "30".
        pageSelected(Integer.toString(pageNumber*ACTIVECONTEST_PAGINATION_SIZE), false);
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
    public void onPause() {
        // Guards against onPause running before any onResume has subscribed.
        if (loaderSubscription != null)
            loaderSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        // The subscription is kept so onPause can end it, and each resume replaces it.
        loaderSubscription = activeContestsDataLoader.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean status) {
                view.showActiveNetworkLoading(status);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    public void refreshList() {
        // Reloads from offset 0 and asks the loader to clear existing data, unlike the first load
        // in onCreate.
        pageSelected("0", true);
    }
}
