/*
 * Maps one recipe-detail response onto a Realm row keyed by recipe_id. It holds the nested Recipe,
 * a MarketingItem and a RealmList of Suggestion that is parsed through SuggestionDeserializer.
 * Three more fields sit beside the JSON ones in the same row: the favorite flag, the backup flag
 * and a viewed timestamp, none of which has a JsonProperty mapping. The constants give these
 * fields' names for Realm queries.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.misator.recipebook.views.widgets.marketing.MarketingItem;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "recipe_id",
        "recipe",
        "marketing",
        "suggestion"
})
public class Data extends RealmObject {

    // As the primary key, recipe_id must be unique across stored rows. The accessors call it
    // RecipeId, while the field keeps the JSON spelling.
    @JsonProperty("recipe_id")
    @PrimaryKey
    private String recipe_id;
    @JsonProperty("recipe")
    private Recipe recipe;
    @JsonProperty("marketing")
    private MarketingItem marketing;
    @JsonProperty("suggestion")
    private RealmList<Suggestion> suggestion;

    private boolean favoriteState;
    private boolean backupState;
    // Stays 0 until setViewed_date_time is called, so a row never marked as viewed reads 0.
    private long viewed_date_time;

    public static final String RECIPE_ID = "recipe_id";
    public static final String FAVORITE_STATE = "favoriteState";
    public static final String BACKUP_STATE = "backupState";
    public static final String VIEWED_DATE_TIME = "viewed_date_time";

    // Realm needs a public no-argument constructor on its model classes. The two false assignments
    // match the boolean defaults.
    public Data() {
        this.favoriteState = false;
        this.backupState = false;
    }

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipe_id;
    }

    @JsonProperty("recipe")
    public Recipe getRecipe() {
        return recipe;
    }

    @JsonProperty("marketing")
    public MarketingItem getMarketing() {
        return marketing;
    }

    @JsonProperty("suggestion")
    public RealmList<Suggestion> getSuggestion() {
        return suggestion;
    }

    public boolean isFavoriteState() {
        return favoriteState;
    }

    public boolean isBackupState() {
        return backupState;
    }

    public long getViewed_date_time() {
        return viewed_date_time;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipe_id = recipeId;
    }

    @JsonProperty("recipe")
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    @JsonProperty("marketing")
    public void setMarketing(MarketingItem marketing) {
        this.marketing = marketing;
    }

    // Jackson passes the "suggestion" value to SuggestionDeserializer instead of using its default
    // collection binding.
    @JsonProperty("suggestion")
    @JsonDeserialize(using = SuggestionDeserializer.class)
    public void setSuggestion(RealmList<Suggestion> suggestion) {
        this.suggestion = suggestion;
    }

    public void setFavoriteState(boolean favoriteState) {
        this.favoriteState = favoriteState;
    }

    public void setBackupState(boolean backupState) {
        this.backupState = backupState;
    }

    public void setViewed_date_time(long viewed_date_time) {
        this.viewed_date_time = viewed_date_time;
    }
}
