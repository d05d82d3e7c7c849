package com.misator.recipebook.model.entity.bookmark_server;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "channel",
        "channel_thumb",
        "title",
        "itemid",
        "type",
        "url",
        "description",
        "thumbnails"
})
public class Feed {
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("channel_thumb")
    private String channelThumb;
    @JsonProperty("title")
    private String title;
    @JsonProperty("itemid")
    private String itemid;
    @JsonProperty("type")
    private String type;
    @JsonProperty("url")
    private String url;
    @JsonProperty("description")
    private String description;
    @JsonProperty("thumbnails")
    private Thumbnails thumbnails;

    @JsonProperty("channel")
    public String getChannel() {
        return channel;
    }

    @JsonProperty("channel_thumb")
    public String getChannelThumb() {
        return channelThumb;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("itemid")
    public String getItemid() {
        return itemid;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("thumbnails")
    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
