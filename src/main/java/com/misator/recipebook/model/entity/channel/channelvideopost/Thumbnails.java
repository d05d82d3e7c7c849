package com.misator.recipebook.model.entity.channel.channelvideopost;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "medium"
})
public class Thumbnails {
    @JsonProperty("medium")
    private Medium medium;

    @JsonProperty("medium")
    public Medium getMedium() {
        return medium;
    }
}
