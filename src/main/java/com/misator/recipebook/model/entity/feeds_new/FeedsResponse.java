package com.misator.recipebook.model.entity.feeds_new;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "feeds"
})
public class FeedsResponse {
    @JsonProperty("feeds")
    private List<Feed> feeds;

    @JsonProperty("feeds")
    public List<Feed> getFeeds() {
        return feeds;
    }
}
