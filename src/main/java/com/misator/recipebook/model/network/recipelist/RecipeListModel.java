/*
 * Keeps one shared model that remembers the current page token, starting at "0", and forwards
 * list, search and status requests to a RecipeListRepository. Loads use the stored page:
 * reloadPage resets it to "0" and selectPage replaces it. Only getRecipesFromSelectedPage returns
 * the Realm query; reloadPage and selectPage start loads and drop the returned Observable. The two
 * status streams pass through distinctUntilChanged, so a repeated value is not delivered twice.
 */
package com.misator.recipebook.model.network.recipelist;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.recipelist.RecipeList;

import io.realm.RealmResults;

import rx.Observable;

public class RecipeListModel {
    private static RecipeListModel instance;
    private final RecipeListRepository repository;

    private String page;

    /**
     * Synchronized so that concurrent first calls still build only one instance. Only the first
     * caller's context is used to create the repository, and later contexts are ignored.
     */
    public static synchronized RecipeListModel getInstance(Context context) {
        if (instance == null) {
            RecipeListRepository repository = new RecipeListRepository(context);
            instance = new RecipeListModel(repository);
        }
        return instance;

    }

    private RecipeListModel(RecipeListRepository repository) {
        this.repository = repository;
        this.page = "0";
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        repository.close();
    }

    /*
    * Get the current page
    * */
    @NonNull
    public String getCurrentPage() {
        return page;
    }

    /*
    * Get the recipes which in the given page
    * */
    public Observable<RealmResults<RecipeList>> getRecipesFromSelectedPage(String categoryId, boolean isFromShakeNMake, String language, String type) {
        // The repository skips the network for a repeat of the same category, type and page within
        // its wait. Calling this right after selectPage with the same arguments therefore only
        // returns the stored rows.
        return repository.loadRecipesForPage(page,categoryId,isFromShakeNMake,false,language,type);
    }

    /*
    * Get the recipes for search term
    * */
    public Observable<RealmResults<RecipeList>> getSearchedRecipes(String searchQuery, String categoryId) {
        return repository.searchRecipes(searchQuery,categoryId);
    }

    /*
    * Get indicator when we have some messages from the network
    * */
    public Observable<Integer> isHavingMessage() {
        return repository.getMessageLoading().distinctUntilChanged();
    }

    /*
    * Get indicator when the network is in use
    * */
    public Observable<Boolean> isNetworkUsed() {
        return repository.getNetworkLoading().distinctUntilChanged();
    }

    /*
    * Reload the current page of recipes
    * */
    public void reloadPage(String categoryId, boolean isFromShakeNMake, String language, String type) {
        // Passing forceReload true bypasses the wait and makes the loader delete the category's
        // stored rows before it fetches page "0".
        page = "0";
        repository.loadRecipesForPage(page,categoryId, isFromShakeNMake, true,language, type);
    }

    /*
    * Load different page of recipes
    * */
    public void selectPage(@NonNull String page, String categoryId, boolean isFromShakeNMake, String language ,String type) {
        this.page = page;
        repository.loadRecipesForPage(this.page,categoryId,isFromShakeNMake,false,language,type);
    }
}
