package com.misator.recipebook.model.entity.channel.channelfeed;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A post of a channel; details holds the post as a JSON string.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "postid",
        "details",
        "timestamp"
})
public class Feed {
    @JsonProperty("postid")
    private String postid;
    @JsonProperty("details")
    private String details;
    @JsonProperty("timestamp")
    private String timestamp;

    @JsonProperty("postid")
    public String getPostid() {
        return postid;
    }

    @JsonProperty("details")
    public String getDetails() {
        return details;
    }

    @JsonProperty("timestamp")
    public String getTimestamp() {
        return timestamp;
    }
}
