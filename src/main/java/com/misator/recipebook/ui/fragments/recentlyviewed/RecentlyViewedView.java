/*
 * Callbacks the presenter uses to show grouped recipes and to open a selected recipe.
 */
package com.misator.recipebook.ui.fragments.recentlyviewed;

import com.misator.recipebook.model.entity.recipedetail.Data;

import java.util.List;
import java.util.TreeMap;

interface RecentlyViewedView {
    void recipeSelected(String[] recipeInfo);
    void showList(TreeMap<String, List<Data>> listResults);
}
