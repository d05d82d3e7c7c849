/*
 * Holds one recipe direction as a Jackson-mapped, Serializable bean whose annotated getters and
 * setters map the JSON fields order, step and image.
 */
package com.misator.recipebook.model.entity.myrecipes.myrecipeinfo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.io.Serializable;

/**
 * A null step or image is left out of the JSON, but order is a primitive int, so it is always
 * written, as 0 if never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "order",
        "step",
        "image"
})
public class Direction implements Serializable {
    @JsonProperty("order")
    private int order;
    @JsonProperty("step")
    private String step;
    @JsonProperty("image")
    private String image;

    // Jackson uses this no-argument constructor to create the object before calling the setters.
    public Direction() {
    }

    @JsonProperty("order")
    public int getOrder() {
        return order;
    }

    @JsonProperty("order")
    public void setOrder(int order) {
        this.order = order;
    }

    @JsonProperty("step")
    public String getStep() {
        return step;
    }

    @JsonProperty("step")
    public void setStep(String step) {
        this.step = step;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }
}
