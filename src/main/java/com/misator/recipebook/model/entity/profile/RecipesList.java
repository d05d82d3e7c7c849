/*
 * Maps one JSON recipe record: id, name, approval value, upload date, image and a nested Rating,
 * plus a catch-all map for keys it does not declare. Jackson fills the fields through the
 * annotated setters, so the JSON key and the Java name differ for approved, date and the
 * snake_case ids. Null reference fields are omitted on output.
 */
package com.misator.recipebook.model.entity.profile;

import com.misator.recipebook.model.entity.recipedetail.Rating;
import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "recipe_id",
        "recipe_name",
        "approved",
        "date",
        "recipe_image"
})
public class RecipesList {

    @JsonProperty("recipe_id")
    private String recipeId;
    @JsonProperty("recipe_name")
    private String recipeName;
    // The JSON key approved lands in an int named status. When the key is absent it stays 0, and
    // because a primitive is never null, NON_NULL never drops it from output.
    @JsonProperty("approved")
    private int status;
    @JsonProperty("date")
    private String uploadedDate;
    @JsonProperty("recipe_image")
    private String recipeImage;
    // rating is not in the property order list, so Jackson writes it after the five listed keys.
    @JsonProperty("rating")
    private Rating rating;
    // Collects keys with no declared property, so an unknown key is stored here rather than
    // breaking the parse. A repeated key keeps its last value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("recipe_name")
    public String getRecipeName() {
        return recipeName;
    }

    @JsonProperty("approved")
    public int getStatus() {
        return status;
    }

    @JsonProperty("date")
    public String getUploadedDate() {
        return uploadedDate;
    }

    @JsonProperty("recipe_image")
    public String getRecipeImage() {
        return recipeImage;
    }

    @JsonProperty("rating")
    public Rating getRating() {
        return rating;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    @JsonProperty("recipe_name")
    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    @JsonProperty("approved")
    public void setStatus(int status) {
        this.status = status;
    }

    @JsonProperty("date")
    public void setUploadedDate(String uploadedDate) {
        this.uploadedDate = uploadedDate;
    }

    @JsonProperty("recipe_image")
    public void setRecipeImage(String recipeImage) {
        this.recipeImage = recipeImage;
    }

    @JsonProperty("rating")
    public void setRating(Rating rating) {
        this.rating = rating;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
