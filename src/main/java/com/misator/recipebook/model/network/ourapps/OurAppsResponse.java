/*
 * Generic Jackson wrapper for a response body whose payload sits under a single list property; the
 * apps loader uses it with a list of apps, and a null list is left out when serialized.
 */
package com.misator.recipebook.model.network.ourapps;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("list")
public class OurAppsResponse<T> {

    @JsonProperty("list")
    private T list;

    @JsonProperty("list")
    public T getList() {
        return list;
    }

    @JsonProperty("list")
    public void setList(T list) {
        this.list = list;
    }
}
