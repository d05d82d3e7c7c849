/*
 * Represents one recipe in a user's own recipe list. It is parsed from JSON and stored in Realm
 * with recipe_id as the primary key. Besides the JSON fields, it keeps userLoginToken, which has
 * no @JsonProperty, sits outside the declared property order, and is filled through its own
 * setter. The static strings USER_LOGIN_TOKEN and RECIPE_ID hold the Java field names, not the
 * JSON keys, which is the form Realm queries take for field names.
 */
package com.misator.recipebook.model.entity.myrecipes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "recipe_id",
    "name",
    "date",
    "contest_participation",
    "image",
    "approved"
})
public class Datum extends RealmObject{
// Has no JSON key annotation. Its value comes only from setUserLoginToken, and stays null until
// that call.
private String userLoginToken;
    // Realm allows one record per recipeId, so a second record with the same id has to be written
    // as an update of the stored one, not as a fresh insert.
    @JsonProperty("recipe_id")
    @PrimaryKey
    private String recipeId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("date")
    private String date;
    // A Boolean wrapper, so when contest_participation is absent the field stays null instead of
    // false.
    @JsonProperty("contest_participation")
    private Boolean contestParticipation;
    @JsonProperty("image")
    private String image;
    // Kept as the string it arrives as; no value is checked or converted here.
    @JsonProperty("approved")
    private String approved;
    // These values must equal the declared field names exactly, so renaming userLoginToken or
    // recipeId means updating these strings too.
    public static String USER_LOGIN_TOKEN="userLoginToken";
    public static String RECIPE_ID = "recipeId";

    /**
     * No args constructor for use in serialization
     * 
     */
    public Datum() {
    }

    @JsonProperty("approved")
    public String getApproved() {
        return approved;
    }

    @JsonProperty("contest_participation")
    public Boolean getContestParticipation() {
        return contestParticipation;
    }

    @JsonProperty("date")
    public String getDate() {
        return date;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("approved")
    public void setApproved(String approved) {
        this.approved = approved;
    }

    @JsonProperty("contest_participation")
    public void setContestParticipation(Boolean contestParticipation) {
        this.contestParticipation = contestParticipation;
    }

    @JsonProperty("date")
    public void setDate(String date) {
        this.date = date;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getUserLoginToken() {
        return userLoginToken;
    }

    public void setUserLoginToken(String userLoginToken) {
        this.userLoginToken = userLoginToken;
    }
}
