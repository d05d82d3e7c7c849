/*
 * Callback through which the recipe list presenter hands recipes to the TV screen.
 */
package com.misator.recipebook.ui.activities.tv.tv_recipelist;

import com.misator.recipebook.model.entity.recipelist.RecipeList;

import java.util.List;

public interface TvList {
    void showList(List<RecipeList> tiles);
}
