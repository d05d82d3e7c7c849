/*
 * Lazily creates one process-wide FavoriteModel around a single FavoriteRepository and reuses it
 * on later calls. Queries and unfavorite requests are forwarded unchanged, and the repository's
 * Realm is closed when this object is finalized.
 */
package com.misator.recipebook.model.network.favorite;

import android.content.Context;

import com.misator.recipebook.model.entity.recipedetail.Data;

import io.realm.RealmResults;

public class FavoriteModel{
    private static FavoriteModel instance;
    private final FavoriteRepository repository;

    private FavoriteModel(FavoriteRepository repository){this.repository = repository;}

    /**
     * Only the context from the first call builds the repository; contexts passed on later calls
     * are ignored.
     */
    public static synchronized FavoriteModel getInstance(Context context){
        if (instance == null){
            FavoriteRepository repository = new FavoriteRepository(context);
            instance = new FavoriteModel(repository);
        }
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    public RealmResults<Data> getFavoritedRecipes(){
        return repository.getFavoritedRecipes();
    }

    public void removeRecipeFromFavoriteState(Context context, String recipeId){
        repository.removeRecipeFromFavoriteState(context, recipeId);
    }

}
