package com.misator.recipebook.model.entity.addon;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Item ids the server backed up.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "success"
})
public class Data {
    @JsonProperty("success")
    private String[] success;

    @JsonProperty("success")
    public String[] getSuccess() {
        return success;
    }
}
