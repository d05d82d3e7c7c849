/*
 * Holds one category suggestion as a title and a thumbnail string. Jackson reads it from JSON, and
 * Realm can store it because it extends RealmObject.
 */
package com.misator.recipebook.model.entity.home;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * NON_NULL leaves a null title or thumb out of written JSON, and the order list writes title
 * before thumb even though thumb is declared first.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title",
        "thumb"
})

public class CategorySuggestion extends RealmObject {

    @JsonProperty("thumb")
    private String thumb;

    @JsonProperty("title")
    private String title;

    @JsonProperty("thumb")
    public String getThumb() {
        return thumb;
    }

    @JsonProperty("thumb")
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

}
