package com.misator.recipebook.model.entity.feeds.interests.read_interests;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.io.Serializable;

/**
 * A channel the user may follow as a feed interest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "chid",
        "channel_name",
        "image"
})
public class Post implements Serializable {
    @JsonProperty("chid")
    private String chid;
    @JsonProperty("channel_name")
    private String channelName;
    @JsonProperty("image")
    private String image;
    private boolean following;

    @JsonProperty("chid")
    public String getChid() {
        return chid;
    }

    @JsonProperty("channel_name")
    public String getChannelName() {
        return channelName;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
