/*
 * Groups Winner entries under one type string, read from the JSON keys "list" and "type" and held
 * by Realm inside ContestDetails.
 */
package com.misator.recipebook.model.entity.contests.details;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmList;
import io.realm.RealmObject;

@JsonPropertyOrder({
        "list",
        "type"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class WinnerList  extends RealmObject {
    @JsonProperty("list")
    private RealmList<Winner> list;
    @JsonProperty("type")
    private String type;

    // Leaves list null rather than empty; getList returns null until Jackson or setList fills it,
    // so callers must check before iterating.
    public WinnerList() {
        this.list=null;
    }

    @JsonProperty("list")
    public RealmList<Winner> getList() {
        return list;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("list")
    public void setList(RealmList<Winner> list) {
        this.list = list;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }
}
