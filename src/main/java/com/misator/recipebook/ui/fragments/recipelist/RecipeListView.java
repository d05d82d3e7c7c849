/*
 * Callbacks the recipe-list presenter drives: loading state and message codes from model streams,
 * list results, end of refresh, and recipe taps.
 */
package com.misator.recipebook.ui.fragments.recipelist;

import com.misator.recipebook.model.entity.recipelist.RecipeList;

import io.realm.RealmResults;

interface RecipeListView {
    void showNetworkLoading(Boolean bool);
    void showMessage(Integer integer);
    void showList(RealmResults<RecipeList> recipeLists);
    void hideRefreshing();
    void recipeSelected(String recipeID, String name);
}
