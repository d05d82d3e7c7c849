/*
 * Describes one entry of a Quick list: text fields for the item, its author and the author's
 * picture, plus nested Time and Rating objects. QuickListDeserializer builds each instance from
 * one JSON array element, and Realm stores it as an element of Quick's RealmList.
 */
package com.misator.recipebook.model.entity.home;

import com.misator.recipebook.model.entity.recipedetail.Rating;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * NON_NULL drops any null field when writing JSON, so an item without a rating is written with no
 * "rating" key. The order list fixes the key order on output.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "title",
        "time",
        "itemid",
        "thumb",
        "author",
        "userid",
        "user_propic",
        "rating"
})
public class QuickList extends RealmObject {

    @JsonProperty("title")
    private String title;
    // A nested Time object, so the JSON must give an object with a "total" key here. Time has no
    // constructor that takes a plain string.
    @JsonProperty("time")
    private Time time;
    @JsonProperty("itemid")
    private String itemid;
    @JsonProperty("thumb")
    private String thumb;
    @JsonProperty("author")
    private String author;
    @JsonProperty("userid")
    private String userid;
    // The Java field keeps the JSON's snake_case name, so getUser_propic and setUser_propic carry
    // the underscore too.
    @JsonProperty("user_propic")
    private String user_propic;
    // A nested object of the recipedetail model, read from the "rating" key like any other
    // property of this class.
    @JsonProperty("rating")
    private Rating rating;

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("time")
    public Time getTime() {
        return time;
    }

    @JsonProperty("itemid")
    public String getItemid() {
        return itemid;
    }

    @JsonProperty("thumb")
    public String getThumb() {

        return thumb;
    }

    @JsonProperty("author")
    public String getAuthor() {
        return author;
    }

    @JsonProperty("userid")
    public String getUserid() {
        return userid;
    }

    @JsonProperty("user_propic")
    public String getUser_propic() {
        return user_propic;
    }

    @JsonProperty("rating")
    public Rating getRating() {
        return rating;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("time")
    public void setTime(Time time) {
        this.time = time;
    }

    @JsonProperty("itemid")
    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    @JsonProperty("thumb")
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @JsonProperty("author")
    public void setAuthor(String author) {
        this.author = author;
    }

    @JsonProperty("userid")
    public void setUserid(String userid) {
        this.userid = userid;
    }

    @JsonProperty("user_propic")
    public void setUser_propic(String user_propic) {
        this.user_propic = user_propic;
    }

    @JsonProperty("rating")
    public void setRating(Rating rating) {
        this.rating = rating;
    }

}
