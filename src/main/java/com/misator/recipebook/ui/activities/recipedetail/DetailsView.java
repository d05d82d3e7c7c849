/*
 * Callbacks DetailsPresenter and the listing helpers use to drive the recipe detail screen:
 * loading state, messages, recipe content, favorite and vote state, dialogs and navigation.
 */
package com.misator.recipebook.ui.activities.recipedetail;

import com.misator.recipebook.model.entity.recipedetail.Data;

import java.util.List;

interface DetailsView {
    void showNetworkLoading(Boolean aBoolean);
    void showMessage(String messages);
    void setRecipeContent(List<Data> data);
    void showImageDialog(String image, String title);
    void setFavorite(List<Data> data);
    void setVote(List<Data> data);
    void recipeDetails(String id, String recipeName);
    void fragmentSelected(int position);
    void chooseAndUpload();
}
