package com.misator.recipebook.model.entity.recipelist;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import io.realm.RealmObject;

/**
 * Total time of a recipe list card, as the server sends it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "total"
})
public class RecipeTime extends RealmObject {
    @JsonProperty("total")
    private String total;

    @JsonProperty("total")
    public String getTotal() {
        return total;
    }
}
