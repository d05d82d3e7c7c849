/*
 * Maps a feed-interests JSON object to three lists of Post items under the keys "video", "post"
 * and "recipe". Any other top-level key goes to setAdditionalProperty and is kept in one map. When
 * the object is serialized, getAdditionalProperties writes those entries back as top-level keys,
 * so unknown fields survive a read and write instead of being lost.
 */
package com.misator.recipebook.model.entity.feeds.interests.read_interests;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "video",
        "post",
        "recipe"
})
public class FeedInterestsResponse {

    @JsonProperty("video")
    private List<Post> video = null;
    @JsonProperty("post")
    private List<Post> post = null;
    @JsonProperty("recipe")
    private List<Post> recipe = null;
    // Starts as an empty map rather than null, so setAdditionalProperty can put into it right
    // away; a repeated key overwrites the earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("post")
    public List<Post> getPost() {
        return post;
    }

    @JsonProperty("post")
    public void setPost(List<Post> post) {
        this.post = post;
    }

    @JsonProperty("recipe")
    public List<Post> getRecipe() {
        return recipe;
    }

    @JsonProperty("recipe")
    public void setRecipe(List<Post> recipe) {
        this.recipe = recipe;
    }

    @JsonProperty("video")
    public List<Post> getVideo() {
        return video;
    }

    @JsonProperty("video")
    public void setVideo(List<Post> video) {
        this.video = video;
    }
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
