/*
 * Presenter for the TV home screen. It tells the Model which page is selected and subscribes to
 * the Model's tile stream, passing every RealmResults emission to TvHomeView.showListTv. At most
 * one list subscription is held: pageSelected cancels the previous one before it subscribes again,
 * and onPause cancels all three subscriptions. onResume first runs the model's favorite and
 * shopping-list backup syncs, then subscribes again to the model's current page.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.network.home.Model;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action1;

public class TvHomeFragmentPresenter implements Presenter {

    private final Model model;
    private TvHomeView Tview;
    private Subscription loaderSubscription;
    private Subscription messageSubscription;
    private Context context;
    private Subscription listDataSubscription;
    private String userLanguage;

    public TvHomeFragmentPresenter(Context context, TvHomeView tview, Model model, String userLanguage) {
        this.context = context;
        this.model = model;
        this.Tview = tview;
        this.userLanguage = userLanguage;
    }

    @Override
    public void onCreate() {
        // The initial page "0" is requested with the auto-loader flag set, unlike later calls from
        // onResume and loadMore.
        pageSelected("0", true);
    }

    public void pageSelected(@NonNull String page, boolean isAutoLoaderLoadNextPage) {

        // The model is told about the page before the tile stream for the same language is
        // fetched.
        model.selectPage(page, isAutoLoaderLoadNextPage, userLanguage);

        // The old subscription is dropped so an earlier stream can no longer push tiles to the
        // view.
        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }


        listDataSubscription = model.getTilesFromSelectedPage(userLanguage)
                .subscribe(new Action1<RealmResults<Tile>>() {
                    @Override
                    public void call(RealmResults<Tile> tiles) {
                        Tview.showListTv(tiles);
                    }
                });
    }


    @Override
    public void onPause() {
        if (loaderSubscription != null) {
            loaderSubscription.unsubscribe();
        }

        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
        }

        if (listDataSubscription != null) {
            listDataSubscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        model.syncFavoriteForBackupIsFalse(context);
        model.syncShoppingListForBackupIsFalse(context);
        // Selecting the model's current page again restores the list subscription that onPause
        // cancelled.
        pageSelected(model.getCurrentPage(), false);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Same as pageSelected, with the auto-loader flag always false.
     */
    public void loadMore(@NonNull String page) {
        pageSelected(page, false);
    }

    public void recipeDetails(String recipe_id, String recipe_name) {
    }

    public void categorySelected(String[] category) {
    }
}
