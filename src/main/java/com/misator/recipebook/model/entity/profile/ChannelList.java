package com.misator.recipebook.model.entity.profile;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A channel the user owns.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "chid",
        "title",
        "image"
})
public class ChannelList {
    @JsonProperty("chid")
    private String chid;
    @JsonProperty("title")
    private String title;
    @JsonProperty("image")
    private String image;

    @JsonProperty("chid")
    public String getChid() {
        return chid;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }
}
