package com.misator.recipebook.model.entity.nutritions;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

/**
 * Nutrition of one ingredient.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "head",
        "unit",
        "image",
        "status",
        "nutrition"
})
public class NutritionsResponse {
    @JsonProperty("head")
    private String head;
    @JsonProperty("unit")
    private String unit;
    @JsonProperty("image")
    private String image;
    @JsonProperty("status")
    private boolean status;
    @JsonProperty("nutrition")
    private List<Nutrition_> nutrition;

    @JsonProperty("head")
    public String getHead() {
        return head;
    }

    @JsonProperty("unit")
    public String getUnit() {
        return unit;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("status")
    public boolean getStatus() {
        return status;
    }

    @JsonProperty("nutrition")
    public List<Nutrition_> getNutrition() {
        return nutrition;
    }
}
