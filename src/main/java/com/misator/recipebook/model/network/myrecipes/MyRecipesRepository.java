/*
 * Holds a Realm opened on the UI thread and a busy-flag subject, and passes both to the data
 * loader. getMyRecipes starts a network refresh and immediately returns a live query on the stored
 * recipes for one login token. Subscribers therefore see the cached rows first, then the refreshed
 * ones when the loader's write commits. Deleting sends the server request and removes the local
 * row without waiting for the server.
 */
package com.misator.recipebook.model.network.myrecipes;

import android.content.Context;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.myrecipes.Datum;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;

import rx.Observable;
import rx.subjects.BehaviorSubject;

class MyRecipesRepository implements Closeable {

    private final MyRecipesDataLoader dataLoader;
    private final Realm realm;
    /**
     * Starts at false and replays the latest value to each new subscriber.
     */
    private BehaviorSubject<Boolean> networkLoading = BehaviorSubject.create(false);

    @UiThread
    MyRecipesRepository(Context context) {
        this.realm = Realm.getDefaultInstance();
        this.dataLoader = new MyRecipesDataLoader(context);
    }

    private void removeRecipeFromRepository(final String recipeID, final String userLoginToken) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Matches both recipe ID and login token, so the same recipe ID stored under
                // another token stays.
                RealmResults<Datum> recipeByID = realm.where(Datum.class).equalTo(Datum.RECIPE_ID, recipeID).equalTo(Datum.USER_LOGIN_TOKEN, userLoginToken).findAll();
                recipeByID.deleteAllFromRealm();
            }
        });
    }

    @UiThread
    Observable<Boolean> observeNetworkLoading() {
        return networkLoading.asObservable();
    }

    @Override
    public void close() {
        realm.close();
    }

    @UiThread
    Observable<RealmResults<Datum>> getMyRecipes(String userLoginToken, String userId) {
        this.dataLoader.loadData(realm, networkLoading, userId, userLoginToken);
        return realm.where(Datum.class).equalTo(Datum.USER_LOGIN_TOKEN, userLoginToken).findAll().asObservable();
    }

    @UiThread
    void deleteRecipe(final String recipeID, String userID, String userLoginToken) {
        dataLoader.deleteRecipe(recipeID, userID);
        removeRecipeFromRepository(recipeID, userLoginToken);
    }
}
