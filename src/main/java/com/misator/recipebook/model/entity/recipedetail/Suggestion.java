/*
 * Suggestion is a short recipe summary that Jackson binds from a JSON object with author, title,
 * time, rating, item id, thumbnail and user fields, and that Realm can persist. It reuses Rating
 * from the detail model but uses Time_ for its time, which holds only a total. Instances are
 * typically built one element at a time by SuggestionDeserializer. Every public accessor goes
 * through a realmGet$ or realmSet$ method so that a managed proxy can redirect it.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.SuggestionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Null fields are skipped when writing JSON, and the rest follow the listed key order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "author",
    "title",
    "time",
    "rating",
    "itemid",
    "thumb",
    "userid",
    "user_propic"
})
public class Suggestion extends RealmObject implements SuggestionRealmProxyInterface {

    @JsonProperty("author")
    private String author;
    @JsonProperty("title")
    private String title;
    // Here the "time" key binds to Time_, which holds only a total, and not to the DetailTime type
    // Recipe uses for the same key.
    @JsonProperty("time")
    private Time_ time;
    // Binds to the same Rating type as Recipe, so both read ratingvalue, ratingon and ratingcount.
    @JsonProperty("rating")
    private Rating rating;
    @JsonProperty("itemid")
    private String itemid;
    @JsonProperty("thumb")
    private String thumb;
    // The JSON key is userid, but the accessors are getUserId and setUserId. The annotations keep
    // the lowercase key.
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("user_propic")
    private String user_propic;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Suggestion() {
        // Only a Realm proxy subclass has its object context attached here. Instances created by
        // Jackson skip the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

   

    // Every public accessor only forwards to its realmGet$ or realmSet$ method, so plain and
    // managed instances behave alike to callers.
    @JsonProperty("author")
    public String getAuthor() {
        return realmGet$author();
    }

    @JsonProperty("author")
    public void setAuthor(String author) {
        realmSet$author(author);
    }

    @JsonProperty("title")
    public String getTitle() {
        return realmGet$title();
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @JsonProperty("time")
    public Time_ getTime() {
        return realmGet$time();
    }

    @JsonProperty("time")
    public void setTime(Time_ time) {
        realmSet$time(time);
    }

    @JsonProperty("rating")
    public Rating getRating() {
        return realmGet$rating();
    }

    @JsonProperty("rating")
    public void setRating(Rating rating) {
        realmSet$rating(rating);
    }

    @JsonProperty("itemid")
    public String getItemid() {
        return realmGet$itemid();
    }

    @JsonProperty("itemid")
    public void setItemid(String itemid) {
        realmSet$itemid(itemid);
    }

    @JsonProperty("thumb")
    public String getThumb() {
        return realmGet$thumb();
    }

    @JsonProperty("thumb")
    public void setThumb(String thumb) {
        realmSet$thumb(thumb);
    }

    @JsonProperty("userid")
    public String getUserId() {
        return realmGet$userid();
    }

    @JsonProperty("userid")
    public void setUserId(String userid) {
        realmSet$userid(userid);
    }

    @JsonProperty("user_propic")
    public String getUserPropic() {
        return realmGet$user_propic();
    }

    @JsonProperty("user_propic")
    public void setUserPropic(String userPropic) {
        realmSet$user_propic(userPropic);
    }

    // These methods read and write the fields directly on an unmanaged object. Realm's proxy
    // overrides them for managed ones.
    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$itemid() {
        return itemid;
    }

    @Override
    public Rating realmGet$rating() {
        return rating;
    }

    @Override
    public String realmGet$thumb() {
        return thumb;
    }

    @Override
    public Time_ realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$user_propic() {
        return user_propic;
    }

    @Override
    public String realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$itemid(String itemid) {
        this.itemid = itemid;
    }

    @Override
    public void realmSet$rating(Rating rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$thumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public void realmSet$time(Time_ time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$user_propic(String user_propic) {
        this.user_propic = user_propic;
    }

    @Override
    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

}
