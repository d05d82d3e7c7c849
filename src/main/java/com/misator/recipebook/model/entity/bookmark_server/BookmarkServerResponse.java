package com.misator.recipebook.model.entity.bookmark_server;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

/**
 * Bookmarks the server keeps for a user.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "feeds"
})
public class BookmarkServerResponse {
    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("feeds")
    private List<Feed> feeds;

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("feeds")
    public List<Feed> getFeeds() {
        return feeds;
    }
}
