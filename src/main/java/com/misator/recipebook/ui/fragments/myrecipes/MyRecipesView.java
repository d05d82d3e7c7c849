/*
 * Contract the presenter uses to drive the screen: showing the recipe list, two loading
 * indicators, opening a recipe, delivering fetched edit data and opening the contest choice.
 */
package com.misator.recipebook.ui.fragments.myrecipes;

import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.MyRecipesInfoResponse;

import io.realm.RealmResults;

public interface MyRecipesView {

    void showList(RealmResults<Datum> data);

    /**
     * Driven by the model's network-busy stream; showProgress covers only the edit fetch.
     */
    void showNetworkLoading(Boolean isUseInProgress);

    void recipeSelected(String recipeId, String recipeName);

    void myRecipeEditFetch(MyRecipesInfoResponse response);

    void showProgress(boolean toShow);

    void showContests(String recipeId, String loginToken);

}
