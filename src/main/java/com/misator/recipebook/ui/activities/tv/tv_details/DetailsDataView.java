/*
 * Contract the TV detail presenter uses to push recipe data, favorite state and navigation
 * requests to its screen.
 */
package com.misator.recipebook.ui.activities.tv.tv_details;

import com.misator.recipebook.model.entity.recipedetail.Data;

import java.util.List;

public interface DetailsDataView {
    void fragmentSelected(int pos);
    void setTvRecipeContent(List<Data> data);
    void setFavorite(List<Data> data);
}
