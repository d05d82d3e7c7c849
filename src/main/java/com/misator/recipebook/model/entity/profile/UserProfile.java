package com.misator.recipebook.model.entity.profile;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A user's profile as view_profile answers it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "bio",
        "photo_url",
        "email",
        "badge",
        "facebook",
        "instagram",
        "twitter",
        "recipes_count",
        "followers",
        "following",
        "channel_count",
        "user_following",
        "recipes",
        "channel",
        "channel_subscribed"
})
public class UserProfile {
    @JsonProperty("name")
    private String name;
    @JsonProperty("bio")
    private String bio;
    @JsonProperty("photo_url")
    private String photoUrl;
    @JsonProperty("email")
    private String email;
    @JsonProperty("badge")
    private String badge;
    @JsonProperty("facebook")
    private String facebook;
    @JsonProperty("instagram")
    private String instagram;
    @JsonProperty("twitter")
    private String twitter;
    @JsonProperty("recipes_count")
    private Integer recipesCount;
    @JsonProperty("followers")
    private Integer followers;
    @JsonProperty("following")
    private Integer following;
    @JsonProperty("channel_count")
    private Integer channelCount;
    @JsonProperty("user_following")
    private Boolean user_following;
    @JsonProperty("recipes")
    private Recipes recipes;
    @JsonProperty("channel")
    private Channel channel;
    @JsonProperty("channel_subscribed")
    private ChannelSubscribed channelSubscribed;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("bio")
    public String getBio() {
        return bio;
    }

    @JsonProperty("photo_url")
    public String getPhotoUrl() {
        return photoUrl;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("badge")
    public String getBadge() {
        return badge;
    }

    @JsonProperty("facebook")
    public String getFacebook() {
        return facebook;
    }

    @JsonProperty("instagram")
    public String getInstagram() {
        return instagram;
    }

    @JsonProperty("twitter")
    public String getTwitter() {
        return twitter;
    }

    @JsonProperty("recipes_count")
    public Integer getRecipesCount() {
        return recipesCount;
    }

    @JsonProperty("followers")
    public Integer getFollowers() {
        return followers;
    }

    @JsonProperty("following")
    public Integer getFollowing() {
        return following;
    }

    @JsonProperty("channel_count")
    public Integer getChannelCount() {
        return channelCount;
    }

    @JsonProperty("user_following")
    public Boolean getUser_following() {
        return user_following;
    }

    @JsonProperty("recipes")
    public Recipes getRecipes() {
        return recipes;
    }

    @JsonProperty("channel")
    public Channel getChannel() {
        return channel;
    }

    @JsonProperty("channel_subscribed")
    public ChannelSubscribed getChannelSubscribed() {
        return channelSubscribed;
    }
}
