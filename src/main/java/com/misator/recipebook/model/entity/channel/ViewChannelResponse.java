package com.misator.recipebook.model.entity.channel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.misator.recipebook.model.entity.channel.channelfeed.Feed;
import com.misator.recipebook.model.entity.channel.channelpastcontest.Contest;
import java.util.List;

/**
 * A channel as view_channel answers it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "chid",
        "title",
        "description",
        "cover_url",
        "thumb_url",
        "web",
        "total_recipe",
        "total_subscribers",
        "subscription_status",
        "owner",
        "verified",
        "contest",
        "feeds"
})
public class ViewChannelResponse {
    @JsonProperty("chid")
    private String chid;
    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;
    @JsonProperty("cover_url")
    private String coverUrl;
    @JsonProperty("thumb_url")
    private String thumbUrl;
    @JsonProperty("web")
    private String web;
    @JsonProperty("total_recipe")
    private Integer totalRecipe;
    @JsonProperty("total_subscribers")
    private Integer totalSubscribers;
    @JsonProperty("subscription_status")
    private Boolean subscriptionStatus;
    @JsonProperty("owner")
    private Boolean owner;
    @JsonProperty("verified")
    private String verified;
    @JsonProperty("contest")
    private List<Contest> contest;
    // The channel's recipe posts.
    @JsonProperty("feeds")
    private List<Feed> feeds;

    @JsonProperty("chid")
    public String getChid() {
        return chid;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("cover_url")
    public String getCoverUrl() {
        return coverUrl;
    }

    @JsonProperty("thumb_url")
    public String getThumbUrl() {
        return thumbUrl;
    }

    @JsonProperty("web")
    public String getWeb() {
        return web;
    }

    @JsonProperty("total_recipe")
    public Integer getTotalRecipe() {
        return totalRecipe;
    }

    @JsonProperty("total_subscribers")
    public Integer getTotalSubscribers() {
        return totalSubscribers;
    }

    @JsonProperty("subscription_status")
    public Boolean getSubscriptionStatus() {
        return subscriptionStatus;
    }

    @JsonProperty("owner")
    public Boolean getOwner() {
        return owner;
    }

    @JsonProperty("verified")
    public String getVerified() {
        return verified;
    }

    @JsonProperty("contest")
    public List<Contest> getContest() {
        return contest;
    }

    @JsonProperty("feeds")
    public List<Feed> getFeeds() {
        return feeds;
    }
}
