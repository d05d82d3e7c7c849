/*
 * Jackson model for one response entry: a tag with its score, a flag and an image string. Any JSON
 * property outside these four goes through setAdditionalProperty into a map, and
 * getAdditionalProperties writes those entries back out at the top level, so a read-then-write
 * round trip keeps unknown fields. Null fields are omitted on write.
 */
package com.misator.recipebook.model.entity.snapncook;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "tag",
        "score",
        "flag",
        "image"
})
public class SnapNCookResponse implements Serializable {

    @JsonProperty("tag")
    private String tag;

    @JsonProperty("score")
    private Double score;

    @JsonProperty("flag")
    private Boolean flag;

    @JsonProperty("image")
    private String image;

    // Excluded from normal binding and filled only through the any-setter; the HashMap keeps the
    // class Serializable only while the stored values are too.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("tag")
    public String getTag() {
        return tag;
    }

    @JsonProperty("tag")
    public void setTag(String tag) {
        this.tag = tag;
    }

    @JsonProperty("score")
    public Double getScore() {
        return score;
    }

    @JsonProperty("score")
    public void setScore(Double score) {
        this.score = score;
    }

    @JsonProperty("flag")
    public Boolean getFlag() {
        return flag;
    }

    @JsonProperty("flag")
    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so changes made by callers show up in later
        // serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated property name overwrites the earlier value.
        this.additionalProperties.put(name, value);
    }

}
