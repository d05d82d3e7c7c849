package com.misator.recipebook.model.network.recipedetail;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON envelope of a recipe detail response. status and data are public because the loader and
 * utils.ServerFetchCommonMethods read them directly.
 */
public class RecipeDetailsResponse<T> {
    @JsonProperty("status")
    public Boolean status;

    @JsonProperty("data")
    public T data;
}
