/*
 * Realm-stored drafted recipe, keyed by savedDate. Ingredients are held as a list of RealmString
 * rows, and the steps as linked Directions objects that each have their own primary key. The
 * public constants give field names for Realm queries and must match the fields exactly, so
 * renaming a field means changing its constant too.
 */
package com.misator.recipebook.model.entity.drafted_recipes;

import com.misator.recipebook.model.entity.RealmString;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SavedRecipes extends RealmObject {


    public static final String SAVED_DATE = "savedDate";

    public static final String INGREDIENTS = "ingredients";
    public static final String DIRECTIONS = "directions";
    /**
     * The constant's value is the snake_case field name youtube_url, not a camel-case form.
     */
    public static final String YOUTUBE_URL = "youtube_url";
    public static final String SERVINGS = "servings";
    public static final String COOKING_TIME = "cookingTime";
    public static final String RECIPE_ID = "recipeID";
    public static final String IMAGE_PATH = "imagePath";
    public static final String RECIPE_CATEGORY = "recipeCategory";
    public static final String TOTAL_TIME = "totalTime";
    public static final String RECIPE_NAME = "recipeName";
    public static final String USER_LOGIN_TOKEN = "userLoginToken";
    public static final String HAVE_LOCAL_DIRECTION_IMAGE = "haveLocalDirectionImage";
    public static final String PREPARATION_TIME = "preparationTime";

    /**
     * On a managed object these lists are live views of the stored links; on an unmanaged one they
     * are plain fields that stay null until set.
     */
    private RealmList<RealmString> ingredients;

    /**
     * Steps are linked, not copied: a Directions row whose identifier appears in two drafts is
     * shared by both.
     */
    private RealmList<Directions> directions;

    private String youtube_url;

    /**
     * Servings is free text, while the three time fields are nullable Integer, so absent times
     * read as null rather than zero.
     */
    private String servings;

    private Integer cookingTime;

    private String recipeID;

    private String imagePath;

    private String recipeCategory;

    private Integer totalTime;

    private String recipeName;

    private String userLoginToken;

    private Integer preparationTime;

    /**
     * Primary key, so two drafts given the same savedDate value are one row: copyToRealmOrUpdate
     * overwrites the first draft and copyToRealm throws.
     */
    @PrimaryKey
    private Long savedDate;

    public Long getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Long savedDate) {
        this.savedDate = savedDate;
    }

    public RealmList<RealmString> getIngredients() {
        return ingredients;
    }

    /**
     * On a managed object this replaces every existing link with the items of the new list.
     */
    public void setIngredients(RealmList<RealmString> ingredients) {
        this.ingredients = ingredients;
    }

    public RealmList<Directions> getDirections() {
        return directions;
    }

    public void setDirections(RealmList<Directions> directions) {
        this.directions = directions;
    }

    public String getYoutube_url() {
        return youtube_url;
    }

    public void setYoutube_url(String youtube_url) {
        this.youtube_url = youtube_url;
    }

    public String getServings() {
        return servings;
    }

    public void setServings(String servings) {
        this.servings = servings;
    }

    public Integer getCookingTime() {
        return cookingTime;
    }

    public void setCookingTime(Integer cookingTime) {
        this.cookingTime = cookingTime;
    }

    public String getRecipeID() {
        return recipeID;
    }

    public void setRecipeID(String recipeID) {
        this.recipeID = recipeID;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getRecipeCategory() {
        return recipeCategory;
    }

    public void setRecipeCategory(String recipeCategory) {
        this.recipeCategory = recipeCategory;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getUserLoginToken() {
        return userLoginToken;
    }

    public void setUserLoginToken(String userLoginToken) {
        this.userLoginToken = userLoginToken;
    }

    public Integer getPreparationTime() {
        return preparationTime;
    }

    public void setPreparationTime(Integer preparationTime) {
        this.preparationTime = preparationTime;
    }
}
