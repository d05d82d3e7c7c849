package com.misator.recipebook.model.entity.search.authorsearch;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "userappid",
        "name",
        "photo_url",
        "badge"
})
public class List {
    @JsonProperty("userappid")
    private String userappid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("photo_url")
    private String photoUrl;
    @JsonProperty("badge")
    private String badge;

    @JsonProperty("userappid")
    public String getUserappid() {
        return userappid;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("photo_url")
    public String getPhotoUrl() {
        return photoUrl;
    }

    @JsonProperty("badge")
    public String getBadge() {
        return badge;
    }
}
