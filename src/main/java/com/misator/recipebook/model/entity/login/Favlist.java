package com.misator.recipebook.model.entity.login;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "itemid"
})
public class Favlist {
    @JsonProperty("itemid")
    private String itemid;

    @JsonProperty("itemid")
    public String getItemid() {
        return itemid;
    }
}
