package com.misator.recipebook.model.entity.channel.channelpastcontest;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cid",
        "name",
        "tagline",
        "image",
        "image_r",
        "winner"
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
    private float imageR;
    @JsonProperty("winner")
    private List<Winner> winner;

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
    public float getImageR() {
        return imageR;
    }

    @JsonProperty("winner")
    public List<Winner> getWinner() {
        return winner;
    }
}
