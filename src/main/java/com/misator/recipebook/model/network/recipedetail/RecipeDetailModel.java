package com.misator.recipebook.model.network.recipedetail;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.recipedetail.Data;

import io.realm.RealmResults;

import rx.Observable;

/**
 * Model class of the Recipe Detail feature controlling the data management
 * This class acts like a Helper of the Repository class to match and relate
 * with the repository implementations
 */

public class RecipeDetailModel {
    /**
     * One instance per process.
     */
    private static RecipeDetailModel instance;
    private final RecipeDetailRepository repository;
    private String ln;

    /**
     * Private constructor for the model class
     *
     * @param repository
     * @param ln
     */
    private RecipeDetailModel(RecipeDetailRepository repository, String ln) {
        this.repository = repository;
        this.ln = ln;
    }

    /**
     * Provides with only a single instance creation of the model class for the recipe detail
     *
     * @param ln
     * @param context
     * @return
     */
    public static synchronized RecipeDetailModel getInstance(String ln, Context context) {
        if (instance == null) {
            RecipeDetailRepository repository = new RecipeDetailRepository(context);
            instance = new RecipeDetailModel(repository, ln);
        }
        instance.ln = ln;
        return instance;
    }

    /**
     * Delete ingredient from the shopping list
     *
     * @param recipeId
     * @param item
     */
    public void deleteIngredient(String recipeId, String item) {
        repository.removeIngredient(recipeId, item);
    }

    /**
     * Close all instances to prevent memory leaks
     *
     * @throws Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        repository.close();
    }

    /**
     * Gets the recipe detail from the server or from storage
     * @param recipeId
     * @param userId
     * @return
     */
    public Observable<RealmResults<Data>> getRecipeDetail(String recipeId, String userId) {
        return repository.loadRecipeDetail(recipeId, userId, ln);
    }

    /**
     * Insert ingredient to the database to store for usage in future to the user
     *
     * @param recipeType
     * @param recipeName
     * @param recipeId
     * @param ingredient
     */
    public void insertIngredient(String recipeType, String recipeName, String recipeId, String ingredient) {
        repository.addIngredient(recipeType, recipeName, recipeId, ingredient);
    }

    /**
     * Invokes messages notification observable to check the state of the messages or to trigger
     * the actions associated
     * @return
     */
    public Observable<String> isHavingMessage() {
        return repository.observeMessageLoading().distinctUntilChanged();
    }

    /**
     * Method checks for the ingredient present in the list to confirm basing on which the user sees
     * added or not message
     *
     * @param recipeId
     * @param item
     * @return
     */
    public boolean isIngredientPresent(String recipeId, String item) {
        return repository.isIngredientPresent(recipeId, item);
    }

    /**
     * Method checks for the state of network usage and sees for the next calls to be proceeded
     * @return
     */
    public Observable<Boolean> isNetworkUsed() {
        // Starts with false, then follows the loader's true and false updates.
        return repository.observeNetworkLoading().distinctUntilChanged();
    }

    /**
     * Method marks the state of the recipe selected to favorite to user
     * @param recipeId
     * @param state
     * @param userId
     */
    public void markAsFavorite(@NonNull String recipeId, boolean state, String userId) {
        repository.markAsFavorite(recipeId, state, userId);
    }

    /**
     * Method updates the vote state of the recipe selected to user
     * @param recipeId
     * @param isVoted
     * @param userId
     */
    public void markVote(String recipeId, boolean isVoted, String userId) {
        repository.markVote(recipeId, isVoted, userId);
    }
}
