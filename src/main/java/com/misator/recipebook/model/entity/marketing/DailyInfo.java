/*
 * Carries a title and description that Jackson reads from JSON. Because the class extends
 * RealmObject, it can also be saved as a Realm record with those two fields as its columns.
 */
package com.misator.recipebook.model.entity.marketing;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * A field left null is skipped when the object is written back to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "title",
    "description"
})
public class DailyInfo extends RealmObject{

    @JsonProperty("title")
    private String title;
    @JsonProperty("description")
    private String description;

    /**
     * No args constructor for use in serialization
     * 
     */
    public DailyInfo() {
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

}
