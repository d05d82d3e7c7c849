package com.misator.recipebook.model.entity.channel.channelvideopost;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

/**
 * Videos of a crawled channel.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "pagination",
        "feeds"
})
public class ChannelVideoPostResponse {
    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("pagination")
    private Boolean pagination;
    @JsonProperty("feeds")
    private List<Feed> feeds;

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("pagination")
    public Boolean getPagination() {
        return pagination;
    }

    @JsonProperty("feeds")
    public List<Feed> getFeeds() {
        return feeds;
    }
}
