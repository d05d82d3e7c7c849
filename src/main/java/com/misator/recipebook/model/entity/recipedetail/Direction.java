/*
 * Holds one recipe step that Jackson reads from and writes to JSON and that Realm stores as a
 * RealmObject. Jackson calls the no-argument constructor, then fills the four private fields
 * through the annotated setters. On output it writes them in the order order, preptype, step,
 * image, and skips any field that is null.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * Because of NON_NULL, a Direction with only step set serializes as just {"step":"..."}. On read,
 * any absent key stays null rather than getting a default.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "order",
        "preptype",
        "step",
        "image"
})
public class Direction extends RealmObject {

    // A boxed Integer rather than int, so a missing "order" key stays null instead of becoming 0.
    // Nothing in this class sorts steps by it.
    @JsonProperty("order")
    private Integer order;
    @JsonProperty("preptype")
    private String preptype;
    @JsonProperty("step")
    private String step;
    @JsonProperty("image")
    private String image;

    /**
     * No args constructor for use in serialization
     *
     */
    public Direction() {
    }

    /**
     *
     * @return
     * The image
     */
    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    /**
     *
     * @return
     * The order
     */
    @JsonProperty("order")
    public Integer getOrder() {
        return order;
    }

    /**
     *
     * @return
     * The preptype
     */
    @JsonProperty("preptype")
    public String getPreptype() {
        return preptype;
    }

    /**
     *
     * @return
     * The step
     */
    @JsonProperty("step")
    public String getStep() {
        return step;
    }

    /**
     *
     * @param image
     * The image
     */
    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    /**
     *
     * @param order
     * The order
     */
    @JsonProperty("order")
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     *
     * @param preptype
     * The preptype
     */
    @JsonProperty("preptype")
    public void setPreptype(String preptype) {
        this.preptype = preptype;
    }

    /**
     *
     * @param step
     * The step
     */
    @JsonProperty("step")
    public void setStep(String step) {
        this.step = step;
    }

}
