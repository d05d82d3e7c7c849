/*
 * Holds a channel suggestion of five strings, bound by Jackson and storable by Realm through
 * RealmObject. No any-setter is declared, so keys beyond the five are not kept, and how the mapper
 * handles them depends on its configuration. Null fields are omitted on output.
 */
package com.misator.recipebook.model.entity.common_search;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "chid",
        "Title",
        "image",
        "userappid",
        "type"
})
public class ChannelSug extends RealmObject {

    public static final String CHID = "chid";
    // Matches the Java field name "title", not the JSON key "Title", so it names the field rather
    // than the key used in the JSON.
    public static final String TITLE = "title";
    public static final String USERAPPID = "userappid";
    public static final String IMAGE = "image";
    public static final String TYPE = "type";

    @JsonProperty("chid")
    private String chid;
    // The JSON key is "Title" with a capital T. Under Jackson's default case-sensitive matching, a
    // lowercase "title" in the input would not bind here.
    @JsonProperty("Title")
    private String title;
    @JsonProperty("image")
    private String image;
    @JsonProperty("userappid")
    private String userappid;
    @JsonProperty("type")
    private String type;

    @JsonProperty("chid")
    public String getChid() {
        return chid;
    }

    @JsonProperty("chid")
    public void setChid(String chid) {
        this.chid = chid;
    }

    @JsonProperty("Title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("Title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("userappid")
    public String getUserappid() {
        return userappid;
    }

    @JsonProperty("userappid")
    public void setUserappid(String userappid) {
        this.userappid = userappid;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

}
