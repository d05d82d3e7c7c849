/*
 * Holds a recipe suggestion of six strings: a recipe id, a title, an image reference, a user id, a
 * user name and a user picture reference. It is bound by Jackson and storable through Realm. Three
 * JSON keys use underscores where the Java accessor names do not, so the @JsonProperty annotations
 * on the fields and accessors carry the mapping. The constants name Java fields, not JSON keys.
 */
package com.misator.recipebook.model.entity.common_search;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "recipe_id",
        "title",
        "image",
        "userid",
        "user_name",
        "user_propic"
})
public class RecipeSug extends RealmObject {

    // Holds "recipeId", the Java field name, while the JSON key is "recipe_id", so the two strings
    // cannot stand in for each other.
    public static final String RECIPE_ID = "recipeId";
    public static final String TITLE = "title";
    public static final String IMAGE = "image";
    public static final String USER_ID = "userid";

    @JsonProperty("recipe_id")
    private String recipeId;
    @JsonProperty("title")
    private String title;
    @JsonProperty("image")
    private String image;
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("user_name")
    private String user_name;
    @JsonProperty("user_propic")
    private String user_propic;

    // Without this annotation Jackson would derive the property name recipeId from the getter;
    // with it, reading and writing stay on the recipe_id key.
    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("userid")
    public String getUserid() {
        return userid;
    }

    @JsonProperty("userid")
    public void setUserid(String userid) {
        this.userid = userid;
    }

    @JsonProperty("user_name")
    public String getUserName() {
        return user_name;
    }

    @JsonProperty("user_name")
    public void setUserName(String userName) {
        this.user_name = userName;
    }

    @JsonProperty("user_propic")
    public String getUserPropic() {
        return user_propic;
    }

    @JsonProperty("user_propic")
    public void setUserPropic(String userPropic) {
        this.user_propic = userPropic;
    }

}
