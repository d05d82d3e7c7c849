/*
 * Maps the prep, cook and total times from JSON onto an object Realm stores, and writes them back
 * in that order. All three are kept as strings, so values are stored as received with no numeric
 * parsing, and a null value is left out on output.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "prep",
        "cook",
        "total"
})
public class DetailTime extends RealmObject {

    @JsonProperty("prep")
    private String prep;
    @JsonProperty("cook")
    private String cook;
    // total is read as its own key and is not computed from prep and cook.
    @JsonProperty("total")
    private String total;

    @JsonProperty("prep")
    public String getPrep() {
        return prep;
    }

    @JsonProperty("cook")
    public String getCook() {
        return cook;
    }

    @JsonProperty("total")
    public String getTotal() {
        return total;
    }

    @JsonProperty("prep")
    public void setPrep(String prep) {
        this.prep = prep;
    }

    @JsonProperty("cook")
    public void setCook(String cook) {
        this.cook = cook;
    }

    @JsonProperty("total")
    public void setTotal(String total) {
        this.total = total;
    }

}
