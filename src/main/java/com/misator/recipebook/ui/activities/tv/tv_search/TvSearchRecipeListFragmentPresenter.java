/*
 * Lifecycle-driven presenter for a TV recipe search view. It keeps the view, a RecipeListModel, a
 * category id and a flag, and reuses them on each page request. onCreate asks for page "0",
 * onResume asks again for the model's current page, and onPause unsubscribes whichever of the
 * three Rx subscriptions are set.
 */
package com.misator.recipebook.ui.activities.tv.tv_search;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.network.recipelist.RecipeListModel;
import com.misator.recipebook.ui.Presenter;

import rx.Subscription;

public class TvSearchRecipeListFragmentPresenter implements Presenter {
    private final TvSearchList TSview;
    private final RecipeListModel model;
    private Subscription loaderSubscription;
    private Subscription messageSubscription;
    private Subscription listDataSubscription;
    private String categoryId;
    private boolean isFromShakeNMake;

    public TvSearchRecipeListFragmentPresenter(TvSearchList TSview, RecipeListModel model, String categoryId, boolean isFromShakeNMake) {
        this.TSview = TSview;
        this.model = model;
        this.categoryId = categoryId;
        this.isFromShakeNMake = isFromShakeNMake;
    }

    public void recipeSelected(String recipeId, String recipename) {
    }

    @Override
    public void onPause() {
        // Each subscription is checked for null because it may not have been created before a
        // pause.
        if (loaderSubscription != null)
            loaderSubscription.unsubscribe();

        if (messageSubscription != null)
            messageSubscription.unsubscribe();

        if (listDataSubscription != null)
            listDataSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        pageSelected(model.getCurrentPage(), this.categoryId, this.isFromShakeNMake);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onCreate() {
        pageSelected("0", categoryId, isFromShakeNMake);
    }

    public void pageSelected(@NonNull String page, String categoryId, boolean isFromShakeNMake) {

    }
}
