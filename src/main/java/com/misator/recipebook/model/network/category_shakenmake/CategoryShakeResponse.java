/*
 * Jackson-mapped body of the category and shake & make endpoint; the loader uses it with T and U
 * set to lists of Recipecat and Shakenmake. status decides whether the loader stores anything, and
 * errormsg is kept in its own field.
 */
package com.misator.recipebook.model.network.category_shakenmake;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL and the property order affect only serialization: null fields are left out when this
 * object is written as JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "recipecat",
        "shakenmake"
})
public class CategoryShakeResponse<T, U> {
    @JsonProperty("recipecat")
    private T recipecat;
    @JsonProperty("shakenmake")
    private U shakenmake;
    // Package-private so the loader can read it directly; it stays null when the JSON has no
    // status.
    @JsonProperty("status")
    Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;

    public String getErrormsg() {
        return errormsg;
    }

    @JsonProperty("recipecat")
    public T getRecipecat() {
        return recipecat;
    }

    @JsonProperty("shakenmake")
    public U getShakenmake() {
        return shakenmake;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    @JsonProperty("recipecat")
    public void setRecipecat(T recipecat) {
        this.recipecat = recipecat;
    }

    @JsonProperty("shakenmake")
    public void setShakenmake(U shakenmake) {
        this.shakenmake = shakenmake;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
