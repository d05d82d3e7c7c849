package com.misator.recipebook.model.entity.recipelist;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.TagListDeserializer;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A recipe of a list (category, hashtag, search, shake), stored in Realm. A stored row counts
 * for a category by category_id; favorite is local and never sent by the server.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "userid",
        "itemid",
        "image",
        "title",
        "badge",
        "vote",
        "author",
        "category_id",
        "user_propic",
        "rating",
        "time",
        "hashtag"
})
public class RecipeList extends RealmObject {
    @JsonProperty("userid")
    private String userid;
    @JsonProperty("itemid")
    @PrimaryKey
    private String itemid;
    @JsonDeserialize(using = TagListDeserializer.class)
    @JsonProperty("image")
    private RealmList<RealmString> image;
    @JsonProperty("title")
    private String title;
    @JsonProperty("badge")
    private String badge;
    @JsonProperty("vote")
    private String vote;
    @JsonProperty("author")
    private String author;
    @JsonProperty("category_id")
    private String category_id;
    @JsonProperty("user_propic")
    private String user_propic;
    @JsonProperty("rating")
    private RecipeRating rating;
    @JsonProperty("time")
    private RecipeTime time;
    @JsonDeserialize(using = TagListDeserializer.class)
    @JsonProperty("hashtag")
    private RealmList<RealmString> hashtag;
    private boolean favorite;

    @JsonProperty("userid")
    public String getUserid() {
        return userid;
    }

    @JsonProperty("itemid")
    public String getItemid() {
        return itemid;
    }

    @JsonProperty("image")
    public RealmList<RealmString> getImage() {
        return image;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("badge")
    public String getBadge() {
        return badge;
    }

    @JsonProperty("vote")
    public String getVote() {
        return vote;
    }

    @JsonProperty("author")
    public String getAuthor() {
        return author;
    }

    @JsonProperty("category_id")
    public String getCategoryId() {
        return category_id;
    }

    @JsonProperty("user_propic")
    public String getUser_propic() {
        return user_propic;
    }

    @JsonProperty("rating")
    public RecipeRating getRating() {
        return rating;
    }

    @JsonProperty("time")
    public RecipeTime getCategoryTime() {
        return time;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
