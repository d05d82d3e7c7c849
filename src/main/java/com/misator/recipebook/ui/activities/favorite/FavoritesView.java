package com.misator.recipebook.ui.activities.favorite;

import com.misator.recipebook.model.entity.recipedetail.Data;

import java.util.List;

/**
 * Contract the favorites presenter uses to drive the favorites screen.
 */
interface FavoritesView {


    /**
     * Method to pass the selected recipe to its implementation
     *
     * @param recipeId   recipe id
     * @param recipeName recipe name
     */
    void recipeSelected(String recipeId, String recipeName);


    /**
     * Method to load favorites list in view
     *
     * @param datas list of favorited recipes
     */
    void showList(List<Data> datas);


}
