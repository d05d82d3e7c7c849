package com.misator.recipebook.model.entity.contests.list;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A contest of the live, upcoming and past lists.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cid",
        "name",
        "tagline",
        "image",
        "image_r"
})
public class Contest {
    @JsonProperty("cid")
    private String cid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("tagline")
    private String tagline;
    @JsonProperty("image")
    private String image;
    @JsonProperty("image_r")
    private float image_r;

    @JsonProperty("cid")
    public String getCid() {
        return cid;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("tagline")
    public String getTagline() {
        return tagline;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image_r")
    public float getImage_r() {
        return image_r;
    }
}
