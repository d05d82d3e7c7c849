/*
 * Wraps a single nested Content object under the JSON key "content", and an Ingredient reaches it
 * through its "ingcontents" property. Jackson leaves the wrapper's field out of output when it is
 * null.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "content"
})
public class Ingcontents extends RealmObject {

    // A missing or null "content" key leaves this field null, so callers must check it before
    // reading from it.
    @JsonProperty("content")
    private Content content;

    /**
     * No args constructor for use in serialization
     *
     */
    public Ingcontents() {
    }

    /**
     *
     * @return
     * The content
     */
    @JsonProperty("content")
    public Content getContent() {
        return content;
    }

    /**
     *
     * @param content
     * The content
     */
    @JsonProperty("content")
    public void setContent(Content content) {
        this.content = content;
    }
}
