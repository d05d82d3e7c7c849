/*
 * Records an update marker for the home data, made of an id and a date string. Jackson reads it
 * from JSON by the annotated keys, and Realm stores it with the id as its key.
 */
package com.misator.recipebook.model.entity.home;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "updated_date"
})
public class HomeUpdateCheck extends RealmObject {
    // Holds the Java field name of updatedDate, which Realm query strings refer to, rather than
    // its JSON key "updated_date".
    public static final String UPDATED_DATE="updatedDate";
    // Realm keeps one row per distinct id. Because updated_id is missing from the property order
    // list, Jackson writes it after updated_date.
    @JsonProperty("updated_id")
    @PrimaryKey
    private String updatedId;
    @JsonProperty("updated_date")
    private String updatedDate;

    @JsonProperty("updated_date")
    public String getUpdatedDate() {
        return updatedDate;
    }

    @JsonProperty("updated_id")
    public String getupdatedId() {
        return updatedId;
    }

    @JsonProperty("updated_date")
    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    @JsonProperty("updated_id")
    public void setUpdatedId(String updatedId) {
        this.updatedId = updatedId;
    }
}
