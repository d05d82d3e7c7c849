package com.misator.recipebook.model.entity.user_recipes_in_contest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "contest",
        "recipe"
})
public class UserRecipesInContestResponse {
    @JsonProperty("contest")
    private Contest contest;
    @JsonProperty("recipe")
    private List<Recipe> recipe;

    @JsonProperty("contest")
    public Contest getContest() {
        return contest;
    }

    @JsonProperty("recipe")
    public List<Recipe> getRecipe() {
        return recipe;
    }
}
