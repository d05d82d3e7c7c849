package com.misator.recipebook.model.entity.recipelist;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import io.realm.RealmObject;

/**
 * Rating shown on a recipe list card.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ratingon",
        "ratingvalue",
        "ratingcount"
})
public class RecipeRating extends RealmObject {
    @JsonProperty("ratingon")
    private String ratingon;
    @JsonProperty("ratingvalue")
    private String ratingvalue;
    @JsonProperty("ratingcount")
    private String ratingcount;

    @JsonProperty("ratingon")
    public String getRatingon() {
        return ratingon;
    }

    @JsonProperty("ratingvalue")
    public String getRatingvalue() {
        return ratingvalue;
    }

    @JsonProperty("ratingcount")
    public String getRatingcount() {
        return ratingcount;
    }
}
