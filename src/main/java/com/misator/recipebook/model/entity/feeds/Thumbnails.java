package com.misator.recipebook.model.entity.feeds;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "default"
})
public class Thumbnails {
    @JsonProperty("default")
    private Default _default;

    @JsonProperty("default")
    public Default getDefault() {
        return _default;
    }
}
