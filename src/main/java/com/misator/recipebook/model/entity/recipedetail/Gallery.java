/*
 * Describes one gallery entry, stored by Realm and bound by Jackson to the JSON keys image, name
 * and user_id. Null fields are omitted on write.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * "name" is not in the order list, so Jackson writes it after image and user_id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "image",
        "user_id"
})
public class Gallery extends RealmObject {

    @JsonProperty("image")
    private String image;
    @JsonProperty("name")
    private String name;
    @JsonProperty("user_id")
    private String user_id;

    /**
     * No args constructor for use in serialization
     *
     */
    public Gallery() {
    }

    /**
     *
     * @return
     * The image
     */
    @JsonProperty("image")
    public String getImage() {
        return image;
    }
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     *
     * @return
     * The userId
     */
    @JsonProperty("user_id")
    public String getUserId() {
        return user_id;
    }

    /**
     *
     * @param image
     * The image
     */
    @JsonProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @param user_id
     * The user_id
     */
    @JsonProperty("user_id")
    public void setUserImage(String user_id) {
        // Jackson ignores the method name here because the annotation ties this setter to
        // "user_id". Reading that key calls this method.
        this.user_id = user_id;
    }

}
