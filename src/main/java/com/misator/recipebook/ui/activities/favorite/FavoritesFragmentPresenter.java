/*
 * Connects the favorites screen to FavoriteModel. onResume reads the favorited recipes and hands
 * them to the view's showList. selectRecipe forwards a row tap to recipeSelected, and
 * removeFromFavorites asks the model to clear a recipe's favorite state. The onCreate, onPause and
 * onDestroy hooks do nothing.
 */
package com.misator.recipebook.ui.activities.favorite;

import android.content.Context;

import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.favorite.FavoriteModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

class FavoritesFragmentPresenter implements Presenter {
    private final FavoriteModel model;

    private FavoritesView view;

    /**
     * Constructor to initialize the FavoritesFragmentPresenter
     *
     * @param view  view implementation for FavoritesFragmentPresenter
     * @param model model implementation for FavoritesFragmentPresenter
     */
    FavoritesFragmentPresenter(FavoritesView view, FavoriteModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void onCreate() {
    }

    void removeFromFavorites(Context context, String recipeId) {
        model.removeRecipeFromFavoriteState(context, recipeId);
    }


    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {

        // RealmResults is a List, so it goes straight to showList; if the model returns null, the
        // view shows its generic error panel.
        RealmResults<Data> datas = model.getFavoritedRecipes();


        view.showList(datas);

    }

    @Override
    public void onDestroy() {
    }


    void selectRecipe(String recipeId, String recipeName) {
        view.recipeSelected(recipeId, recipeName);
    }


}
