/*
 * Jackson maps each recipe answer envelope onto this holder, with the payload type T chosen by the
 * caller, such as a List of RecipeList. status and list have package access, so code in this
 * package reads them directly; the other fields are reached only through accessors. Any field
 * missing from the JSON stays null.
 */
package com.misator.recipebook.model.network.recipelist;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RecipesResponse<T> {
@JsonProperty("status")
 Boolean status;
@JsonProperty("errormsg")
private String errormsg;
@JsonProperty("hits")
private Integer hits;
@JsonProperty("list")
 T list;
@JsonProperty("pagination")
private Boolean pagination;

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public Integer getHits() {
        return hits;
    }

    public void setHits(Integer hits) {
        this.hits = hits;
    }

    public T  getList() {
        return list;
    }

    public void setList(T  list) {
        this.list = list;
    }

    public Boolean getPagination() {
        return pagination;
    }

    public void setPagination(Boolean pagination) {
        this.pagination = pagination;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
