/*
 * Drives the past-contest list screen by requesting pages of 15 contests in the user's language
 * from its data loader and showing each result in the view. While the screen is resumed, it
 * mirrors the loader's network-busy stream into the view's loading indicator.
 */
package com.misator.recipebook.ui.activities.contests.listpage.past;

import android.content.Context;

import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.network.contests.list.PastContests.PastContestsDataLoader;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.contests.listpage.PastContestsView;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class PastContestsPresenter implements Presenter, PastContestsLoader {

    private final PastContestsView view;
    private final PastContestsDataLoader pastContestsDataLoader;
    private Subscription loaderSubscription;
    private Context context;
    private static final int PASTCONTEST_PAGINATION_SIZE = 15;

    public PastContestsPresenter(Context context, PastContestsView view) {

        this.context = context;
        this.view = view;
        // The presenter registers itself as the loader's callback, so results arrive through
        // loadPastContests; the behavior subject starts as false.
        this.pastContestsDataLoader = new PastContestsDataLoader(this, BehaviorSubject.create(false), context);
    }

    private void pageSelected(String offset, boolean clearExisting){
        pastContestsDataLoader.loadNextSectionPast(offset, Integer.toString(PASTCONTEST_PAGINATION_SIZE), clearExisting, PrefManager.getUserLanguage(context));
    }

    @Override
    public void loadPastContests(List<Contest> contests, boolean refresh) {
        // Only a refresh clears the adapter before the contests are shown.
        if(refresh)
            view.clearPastAdapter();
        view.hidePastRefreshing();
        view.showPastList(contests);
    }

    public void loadContestsPage(int pageNumber) {
        // Converts a zero-based page into an item offset, so page 3 gives 3 * 15 = "45".
        pageSelected(Integer.toString(pageNumber*PASTCONTEST_PAGINATION_SIZE), false);
    }


    @Override
    public void onCreate() {
        pageSelected("0", false);

    }

    @Override
    public void onPause() {
        // The subscription is null until onResume has run at least once.
        if (loaderSubscription != null)
            loaderSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        // The subscription is stored so onPause can unsubscribe, and each resume overwrites it.
        loaderSubscription = pastContestsDataLoader.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean status) {
                view.showPastNetworkLoading(status);
            }
        });
    }

    @Override
    public void onDestroy() {
    }

    public void refreshList() {
        // Starts again from offset 0 with clearExisting true, while onCreate passes false.
        pageSelected("0", true);
    }
}
