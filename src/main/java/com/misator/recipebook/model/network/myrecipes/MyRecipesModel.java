/*
 * Process-wide entry point for the user's recipe list. It is a lazily created singleton that
 * forwards loading, the busy-flag stream and deletion to one shared repository, whose Realm is
 * closed when this object is finalized.
 */
package com.misator.recipebook.model.network.myrecipes;

import android.content.Context;

import com.misator.recipebook.model.entity.myrecipes.Datum;

import io.realm.RealmResults;

import rx.Observable;

public class MyRecipesModel {

    private final MyRecipesRepository repository;
    private static MyRecipesModel instance;

    private MyRecipesModel(MyRecipesRepository repository) {
        this.repository = repository;
    }

    /**
     * Only the first call uses the context, to build the repository; later calls return the same
     * instance and ignore their argument.
     */
    public static synchronized MyRecipesModel getInstance(Context context) {
        if (instance == null) {
            MyRecipesRepository repository = new MyRecipesRepository(context);
            instance = new MyRecipesModel(repository);
        }
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    public Observable<RealmResults<Datum>> getAllMyRecipes(String userLoginToken, String userID) {
        return repository.getMyRecipes(userLoginToken, userID);
    }

    public Observable<Boolean> isNetworkUsed() {
        // Drops consecutive repeats, so a flag sequence false, true, true, false reaches
        // subscribers as false, true, false.
        return repository.observeNetworkLoading().distinctUntilChanged();
    }

    public void removeRecipe(String recipeID, String userId, String userLoginToken) {
        repository.deleteRecipe(recipeID,userId,userLoginToken);
    }
}
