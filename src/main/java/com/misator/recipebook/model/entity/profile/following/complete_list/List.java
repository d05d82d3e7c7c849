package com.misator.recipebook.model.entity.profile.following.complete_list;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "chid",
        "name",
        "image",
        "badge",
        "type"
})
public class List {
    @JsonProperty("id")
    private String id;
    @JsonProperty("chid")
    private String chid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("image")
    private String image;
    @JsonProperty("badge")
    private String badge;
    @JsonProperty("type")
    private String type;

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("chid")
    public String getChid() {
        return chid;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("badge")
    public String getBadge() {
        return badge;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }
}
