/*
 * Reads the favorited recipes from FavoriteModel and passes them to the view, on demand through
 * loadFavData and again on each onResume; the other lifecycle hooks do nothing.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.favorite.FavoriteModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

public class TvFavoritesFragmentPresenter implements Presenter {
    private TvFavrateView view;
    private FavoriteModel model;

    public TvFavoritesFragmentPresenter(TvFavrateView view, FavoriteModel model) {
        this.view = view;
        this.model = model;
    }

    public void loadFavData() {
        // The RealmResults is passed on directly as the view's List.
        RealmResults<Data> items = model.getFavoritedRecipes();
        view.showListFav(items);
    }


    @Override
    public void onCreate() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {
            loadFavData();
    }

}
