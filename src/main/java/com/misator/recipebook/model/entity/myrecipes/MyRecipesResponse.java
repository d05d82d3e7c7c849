package com.misator.recipebook.model.entity.myrecipes;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * JSON envelope of read_recipe_status; the services use it with T as List<Datum>.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "data"
})
public class MyRecipesResponse<T> {
    @JsonProperty("data")
    private T data;

    @JsonProperty("data")
    public T getData() {
        return data;
    }
}
