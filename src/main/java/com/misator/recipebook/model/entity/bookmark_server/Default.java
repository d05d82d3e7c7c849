package com.misator.recipebook.model.entity.bookmark_server;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "url",
        "ratio"
})
public class Default {
    @JsonProperty("url")
    private String url;
    @JsonProperty("ratio")
    private float ratio;

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("ratio")
    public float getRatio() {
        return ratio;
    }
}
