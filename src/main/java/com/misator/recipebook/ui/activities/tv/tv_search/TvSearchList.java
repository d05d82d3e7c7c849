/*
 * Receives a list of recipes to display; SearchFragment implements it to show them as one results
 * row.
 */
package com.misator.recipebook.ui.activities.tv.tv_search;

import com.misator.recipebook.model.entity.recipelist.RecipeList;

import java.util.List;

public interface TvSearchList {

    void showList(List<RecipeList> recipeLists);
}
