package com.misator.recipebook.model.entity.bookmark_server;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "default",
        "high"
})
public class Thumbnails {
    @JsonProperty("default")
    private Default _default;
    @JsonProperty("high")
    private High high;

    @JsonProperty("default")
    public Default getDefault() {
        return _default;
    }

    @JsonProperty("high")
    public High getHigh() {
        return high;
    }
}
