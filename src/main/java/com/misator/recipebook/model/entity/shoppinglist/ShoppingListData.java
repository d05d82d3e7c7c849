/*
 * Realm record grouping the shopping list items of one recipe, keyed by recipe id, with recipe
 * name and type mapped to JSON by Jackson and a backup flag. The constants at the end match the
 * Java field names recipeId and backupState, the form Realm queries take.
 */
package com.misator.recipebook.model.entity.shoppinglist;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ShoppingListData extends RealmObject {

    /**
     * Public as well as reachable through its getter and setter; setIngredientItems swaps the
     * whole list reference rather than merging items.
     */
    public RealmList<IngredientItem> ingredientItems;

    /**
     * As the Realm primary key, it allows at most one stored record per recipe id.
     */
    @JsonProperty("recipe_id")
    @PrimaryKey private String recipeId;

    @JsonProperty("recipe_name")
    private String recipeName;

    @JsonProperty("recipe_type")
    private String recipeType;

    // local-only backup flag, not mapped to JSON

    private boolean backupState;

    public RealmList<IngredientItem> getIngredientItems() {
        return ingredientItems;
    }

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("recipe_name")
    public String getRecipeName() {
        return recipeName;
    }

    @JsonProperty("recipe_type")
    public String getRecipeType() {
        return recipeType;
    }

    public boolean isBackupState() {
        return backupState;
    }

    public void setBackupState(boolean backupState) {
        this.backupState = backupState;
    }

    public void setIngredientItems(RealmList<IngredientItem> ingredientItems) {
        this.ingredientItems = ingredientItems;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    @JsonProperty("recipe_name")
    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    @JsonProperty("recipe_type")
    public void setRecipeType(String recipeType) {
        this.recipeType = recipeType;
    }

    /**
     * A newly built record starts with backupState false until setBackupState changes it.
     */
    public ShoppingListData(){
        backupState = false;
    }

    public static final String RECIPE_ID = "recipeId";
    public static final String BACKUP_STATE = "backupState";


}
