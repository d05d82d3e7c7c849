/*
 * Wraps the single recipes_count value of a response. The count stays the JSON string it arrives
 * as and is never parsed to a number here; when it is null, the key is left out on output.
 */
package com.misator.recipebook.model.entity.login;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "recipes_count"
})
public class RecipesCountResponse {

    @JsonProperty("recipes_count")
    private String recipes_count;

    @JsonProperty("recipes_count")
    public String getRecipes_count() {
        return recipes_count;
    }

    @JsonProperty("recipes_count")
    public void setRecipes_count(String recipes_count) {
        this.recipes_count = recipes_count;
    }
}
