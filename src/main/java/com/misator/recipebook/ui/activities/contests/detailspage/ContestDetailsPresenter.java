/*
 * Loads one contest's details through the model and relays them to the view, along with the
 * loading state and messages. onResume opens three subscriptions, for the loading flag, messages
 * and contest data, and onPause releases them, so the host must call them in pairs. Only non-empty
 * results reach the view.
 */
package com.misator.recipebook.ui.activities.contests.detailspage;

import android.content.Context;

import com.misator.recipebook.model.entity.contests.details.ContestDetails;
import com.misator.recipebook.model.network.contests.details.ContestDetailsModel;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Keeps each subscription from resume until pause so it can be released.
 */
public class ContestDetailsPresenter implements Presenter {

    private Subscription loaderSubscription;
    private Subscription messageSubscription;
    private Subscription dataSubscription;

    private final ContestDetailsModel model;
    private ContestDetailsView view;
    private Context context;
    private String contestId;


    ContestDetailsPresenter(Context context, ContestDetailsView contestDetailsView, ContestDetailsModel model, String contestId) {
        this.context = context;
        this.view = contestDetailsView;
        this.model = model;
        this.contestId = contestId;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Cancels any earlier data subscription before starting a new one, so repeated calls leave
     * only one active.
     */
    private void contestSelected(String contestId) {
        if (dataSubscription != null)
            dataSubscription.unsubscribe();
        dataSubscription = model.getContestDetail(contestId)
                .subscribe(new Action1<RealmResults<ContestDetails>>() {
                    @Override
                    public void call(RealmResults<ContestDetails> contest) {
                        // Null or empty results are dropped, which lets setContestContent read the
                        // first element without a check.
                        if (contest != null && contest.size() > 0)
                            view.setContestContent(contest);
                    }
                });
    }

    @Override
    public void onResume() {
        // No scheduler is set here, so callbacks run on whatever thread the model's streams emit
        // on.
        loaderSubscription = model.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                view.showNetworkLoading(aBoolean);
            }
        });

        messageSubscription = model.isHavingMessage().subscribe(new Action1<String>() {
            @Override
            public void call(String message) {
                view.showMessage(message);
            }
        });
        contestSelected(contestId);
    }

    @Override
    public void onPause() {
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }

        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }

        if (dataSubscription != null) {
            dataSubscription.unsubscribe();
        }
    }

    /**
     * Starts the recipe detail screen through the stored context, the activity that built this
     * presenter.
     */
    public void showRecipeDetail(String recipeId, String recipeName) {
        context.startActivity(RecipeDetailActivity.getIntent(context, recipeId, recipeName));
    }
}
