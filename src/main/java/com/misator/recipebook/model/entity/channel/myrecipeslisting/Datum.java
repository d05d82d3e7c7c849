package com.misator.recipebook.model.entity.channel.myrecipeslisting;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * An uploaded recipe with its review state; the same JSON as myrecipes.Datum.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "recipe_id",
        "name",
        "date",
        "contest_participation",
        "image",
        "approved"
})
public class Datum {
    @JsonProperty("recipe_id")
    private String recipeId;
    @JsonProperty("name")
    private String name;
    @JsonProperty("date")
    private String date;
    @JsonProperty("contest_participation")
    private Boolean contestParticipation;
    @JsonProperty("image")
    private String image;
    @JsonProperty("approved")
    private String approved;

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("date")
    public String getDate() {
        return date;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("approved")
    public String getApproved() {
        return approved;
    }
}
