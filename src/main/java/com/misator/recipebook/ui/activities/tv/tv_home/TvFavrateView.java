/*
 * Callback through which a favorites presenter delivers favorited recipes for display.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import com.misator.recipebook.model.entity.recipedetail.Data;

import java.util.List;

public interface TvFavrateView {

    void showListFav(List<Data> items);
}
