/*
 * Describes one user entry in a suggestion reply: an id, a display name and an image value, stored
 * by Realm and mapped by Jackson to the keys userappid, name and image, with null fields omitted
 * on output.
 */
package com.misator.recipebook.model.entity.common_search;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonPropertyOrder({
        "userappid",
        "name",
        "image"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UserSug extends RealmObject {
    // Here the Java field names and the JSON keys are the same, so each constant serves for both.
    public static final String USERAPPID = "userappid";
    public static final String NAME = "name";
    public static final String IMAGE = "image";

    @JsonProperty("image")
    private String image;
    @JsonProperty("name")
    private String name;
    @JsonProperty("userappid")
    private String userappid;

    // Empty no-argument constructor; Realm and Jackson both create instances through it before
    // filling the fields.
    public UserSug() {
    }

    @JsonProperty("image")
    public String getImage() {
        return image;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("userappid")
    public String getUserappid() {
        return userappid;
    }

    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("userappid")
    public void setUserappid(String userappid) {
        this.userappid = userappid;
    }
}
