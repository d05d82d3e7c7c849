/*
 * A thin presenter between the shopping list screen and ShoppingListModel. The delete and toggle
 * calls pass straight to the model, and onResume loads the model's RealmResults and gives them to
 * the view's showList. selectRecipe and refreshAdapter only forward to the view, and onCreate,
 * onPause and onDestroy do nothing.
 */
package com.misator.recipebook.ui.fragments.shoppinglist;

import android.content.Context;

import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.model.network.shoppinglist.ShoppingListModel;
import com.misator.recipebook.ui.Presenter;

import io.realm.RealmResults;

public class ShoppingListFragmentPresenter implements Presenter {

    private final ShoppingListView view;
    private final ShoppingListModel model;

    public ShoppingListFragmentPresenter(ShoppingListView view, ShoppingListModel model) {
        this.view = view;
        this.model = model;
    }

    void deleteShoppingList(Context context, String recipeId) {
        model.deleteShoppingList(context , recipeId);
    }

    void selectRecipe(String recipeId, String recipeName) {
        view.recipeSelected(recipeId, recipeName);
    }

    void togglePurchaseIngredient(String recipeId, String item) {
        model.togglePurchaseIngredient(recipeId, item);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onResume() {
        // Runs both on screen resume and from the adapter once its last list is deleted, so the
        // view gets a newly loaded result set each time.
        RealmResults<ShoppingListData> ShoppingListData =  model.getShoppingListData();
        view.showList(ShoppingListData);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {

    }

    void deleteIngredient(String recipeId, String item) {
        model.deleteIngredient(recipeId, item);

    }

    void refreshAdapter() {
        view.refreshAdapter();

    }
}
