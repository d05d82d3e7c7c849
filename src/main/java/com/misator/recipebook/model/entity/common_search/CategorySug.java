/*
 * Holds one title string that Jackson binds from the "title" key; because the class extends
 * RealmObject, Realm can store it.
 */
package com.misator.recipebook.model.entity.common_search;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title"
})
public class CategorySug extends RealmObject {

    // Equals the Java field name, which for this class is also the JSON key.
    public static final String TITLE = "title";

    @JsonProperty("title")
    private String title;

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

}
