package com.misator.recipebook.model.network.shoppinglist;

import android.content.Context;

import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ServerFetchCommonMethods;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The shopping lists kept in Realm: one ShoppingListData per recipe (or manual list) with its
 * IngredientItems. Single shared model; its Realm belongs to the thread that first asks for it.
 */
public class ShoppingListModel {
    private static ShoppingListModel instance;
    private final Realm realm;

    private ShoppingListModel() {
        realm = Realm.getDefaultInstance();
    }

    public static synchronized ShoppingListModel getInstance() {
        if (instance == null) {
            instance = new ShoppingListModel();
        }
        return instance;
    }

    /**
     * Live results of every stored list.
     */
    public RealmResults<ShoppingListData> getShoppingListData() {
        return realm.where(ShoppingListData.class).findAll();
    }

    /**
     * Deletes the list with its items; a signed-in user's backup on the server is dropped too.
     */
    public void deleteShoppingList(Context context, final String recipeId) {
        realm.executeTransaction(realm -> {
            ShoppingListData shoppingListData = realm.where(ShoppingListData.class)
                    .equalTo(ShoppingListData.RECIPE_ID, recipeId)
                    .findFirst();
            if (shoppingListData != null) {
                shoppingListData.getIngredientItems().deleteAllFromRealm();
                shoppingListData.deleteFromRealm();
            }
        });
        if (PrefManager.getLoginStatus(context)) {
            try (ServerFetchCommonMethods serverFetcher = new ServerFetchCommonMethods(context)) {
                serverFetcher.syncShoppingListState(context, recipeId);
            }
        }
    }

    public void togglePurchaseIngredient(final String recipeId, final String item) {
        realm.executeTransaction(realm -> {
            IngredientItem ingredientItem = findIngredient(realm, recipeId, item);
            if (ingredientItem != null) {
                ingredientItem.setPurchaseStatus(!Boolean.TRUE.equals(ingredientItem.getPurchaseStatus()));
            }
        });
    }

    public void deleteIngredient(final String recipeId, final String item) {
        realm.executeTransaction(realm -> {
            IngredientItem ingredientItem = findIngredient(realm, recipeId, item);
            if (ingredientItem != null) {
                ingredientItem.deleteFromRealm();
            }
        });
    }

    private static IngredientItem findIngredient(Realm realm, String recipeId, String item) {
        return realm.where(IngredientItem.class)
                .equalTo(IngredientItem.RECIPE_ID, recipeId)
                .equalTo(IngredientItem.ITEM, item)
                .findFirst();
    }
}
