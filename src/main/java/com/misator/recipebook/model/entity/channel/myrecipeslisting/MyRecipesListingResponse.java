package com.misator.recipebook.model.entity.channel.myrecipeslisting;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

/**
 * The user's uploaded recipes with their review state.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "data"
})
public class MyRecipesListingResponse {
    @JsonProperty("data")
    private List<Datum> data;

    @JsonProperty("data")
    public List<Datum> getData() {
        return data;
    }
}
