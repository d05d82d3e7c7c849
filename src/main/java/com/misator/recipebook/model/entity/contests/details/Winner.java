/*
 * Describes one winning entry in a contest: the recipe (id, name, image), the user (id, name,
 * picture) and a badge, all as strings mapped by Jackson to snake_case keys and kept by Realm
 * inside a WinnerList. Null fields are skipped on output.
 */
package com.misator.recipebook.model.entity.contests.details;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonPropertyOrder({
        "recipe_id",
        "recipe_name",
        "recipe_image",
        "userid",
        "user_name",
        "badge",
        "user_pic"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Winner extends RealmObject {
    // The only field-name constant in this class; it matches both the field name and the JSON key
    // "badge".
    public static final String BADGE = "badge";
    @JsonProperty("badge")
    private String badge;
    @JsonProperty("recipe_id")
    private String recipeId;
    @JsonProperty("recipe_image")
    private String recipeImage;
    @JsonProperty("recipe_name")
    private String recipeName;
    @JsonProperty("user_name")
    private String userName;
    @JsonProperty("user_pic")
    private String userPic;
    // The key is "userid" with no underscore, unlike "user_name" and "user_pic"; it must stay
    // exactly as the JSON sends it or the value is no longer read.
    @JsonProperty("userid")
    private String userid;

    public Winner() {
    }

    @JsonProperty("badge")
    public String getBadge() {
        return badge;
    }

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("recipe_image")
    public String getRecipeImage() {
        return recipeImage;
    }

    @JsonProperty("recipe_name")
    public String getRecipeName() {
        return recipeName;
    }

    @JsonProperty("user_name")
    public String getUserName() {
        return userName;
    }

    @JsonProperty("user_pic")
    public String getUserPic() {
        return userPic;
    }

    @JsonProperty("userid")
    public String getUserid() {
        return userid;
    }

    @JsonProperty("badge")
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    @JsonProperty("recipe_image")
    public void setRecipeImage(String recipeImage) {
        this.recipeImage = recipeImage;
    }

    @JsonProperty("recipe_name")
    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    @JsonProperty("user_name")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @JsonProperty("user_pic")
    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    @JsonProperty("userid")
    public void setUserid(String userid) {
        this.userid = userid;
    }
}
