/*
 * Screen-side callbacks for the shopping list: show a Realm result set, open a chosen recipe, drop
 * a row by recipe id and position, and redraw the adapter.
 */
package com.misator.recipebook.ui.fragments.shoppinglist;

import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;

import io.realm.RealmResults;

public interface ShoppingListView {
    void showList(RealmResults<ShoppingListData> ShoppingListData);

    void recipeSelected(String recipeId, String recipeName);

    void removeItemFromAdapter(String recipeId, int adapterPosition);

    void refreshAdapter();
}
