package com.misator.recipebook.model.entity.channel.channelpastcontest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "recipe_id",
        "recipe_image",
        "recipe_name",
        "user_name",
        "user_pic"
})
public class Winner {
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
}
