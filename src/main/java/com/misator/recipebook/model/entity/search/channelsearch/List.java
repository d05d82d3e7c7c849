package com.misator.recipebook.model.entity.search.channelsearch;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "chid",
        "title",
        "thumb_url",
        "type"
})
public class List {
    @JsonProperty("chid")
    private String chid;
    @JsonProperty("title")
    private String title;
    @JsonProperty("thumb_url")
    private String thumbUrl;
    @JsonProperty("type")
    private String type;

    @JsonProperty("chid")
    public String getChid() {
        return chid;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("thumb_url")
    public String getThumbUrl() {
        return thumbUrl;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }
}
