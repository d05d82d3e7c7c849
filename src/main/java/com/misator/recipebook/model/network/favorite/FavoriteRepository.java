/*
 * Reads and updates the favorite flag on recipe Data objects in the default Realm, which is opened
 * at construction and stays open until close. Removing a favorite finds the recipe by id inside a
 * synchronous transaction, asks ServerFetchCommonMethods to sync the false state, then clears the
 * local flag.
 */
package com.misator.recipebook.model.network.favorite;

import android.content.Context;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.utils.ServerFetchCommonMethods;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;

//Repository of Data in Favorite-related use cases
class FavoriteRepository implements Closeable {
    private final Realm realm;
    private ServerFetchCommonMethods serverFetchCommonMethods;

    @UiThread
    FavoriteRepository(Context context){
        this.realm = Realm.getDefaultInstance();
        this.serverFetchCommonMethods = new ServerFetchCommonMethods(context);
    }


    @Override
    public void close() {
        realm.close();
    }

    @UiThread
    RealmResults<Data> getFavoritedRecipes(){
        // The RealmResults is live and tied to this repository's Realm, so it can be used only
        // while that Realm is open and only on its thread.
        return realm.where(Data.class).equalTo("favoriteState", true).findAll();
    }

    @UiThread
    void removeRecipeFromFavoriteState(final Context context, final String recipeId){
        realm.executeTransaction(new Realm.Transaction(){
            @Override
            public void execute(Realm realm) {
                Data obj = realm.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                // An unknown id leaves the transaction empty, so nothing is synced or changed.
                if(obj != null) {
                    serverFetchCommonMethods.syncFavoriteState(context, obj.getRecipeId(), false);
                    obj.setFavoriteState(false);
                }
            }
        });
    }
}
