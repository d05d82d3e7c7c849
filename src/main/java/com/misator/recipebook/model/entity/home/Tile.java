/*
 * Represents one home tile as a Realm object keyed by its url. It carries a name, a thumbnail with
 * its size and ratio, a type code, a display order, an optional nested Quick block and a favorite
 * flag. Jackson fills the annotated fields from JSON by their keys.
 */
package com.misator.recipebook.model.entity.home;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "url",
        "name",
        "thumb",
        "quick",
        "order"
})
public class Tile extends RealmObject {

    // These constants hold the Java field names of url and order, the names Realm query strings
    // use, for example to sort tiles by ORDER.
    public static final String URL = "url";
    public static final String ORDER="order";

    // A primitive int, so a tile whose JSON lacks "order" gets 0, and NON_NULL never leaves it out
    // on output.
    @JsonProperty("order")
    private int order;

    // The primary key: tiles with the same url map to one stored row.
    @JsonProperty("url")
    @PrimaryKey
    private String url;
    @JsonProperty("name")
    private String name;
    @JsonProperty("thumb")
    private String thumb;
    // Like thumb_width, thumb_height and type, this key is missing from the property order list,
    // so Jackson writes these after the listed keys. Being primitives, they default to 0 when
    // absent.
    @JsonProperty("thumb_ratio")
    private float thumb_ratio;
    @JsonProperty("quick")
    private Quick quick;

    @JsonProperty("thumb_width")
    private int thumb_width;
    @JsonProperty("thumb_height")
    private int thumb_height;

    // Has no @JsonProperty, but the public isFavorite and setFavorite still let Jackson's default
    // detection bind it as "favorite". When the JSON has no such key, it stays false.
    private boolean favorite;

    @JsonProperty("type")
    private int type;


    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("thumb")
    public String getThumb() {
        return thumb;

    }

    @JsonProperty("thumb_ratio")
    public float getThumb_ratio() {
        return thumb_ratio;
    }

    @JsonProperty("quick")
    public Quick getQuick() {
        return quick;
    }

    @JsonProperty("thumb_width")
    public int getThumb_width() {
        return thumb_width;
    }

    @JsonProperty("thumb_height")
    public int getThumb_height() {
        return thumb_height;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("thumb_height")
    public void setThumb_height(int thumb_height) {
        this.thumb_height = thumb_height;
    }

    @JsonProperty("thumb_width")
    public void setThumb_width(int thumb_width) {
        this.thumb_width = thumb_width;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("thumb")
    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @JsonProperty("thumb_ratio")
    public void setThumb_ratio(float thumb_ratio) {
        this.thumb_ratio = thumb_ratio;
    }

    @JsonProperty("quick")
    public void setQuick(Quick quick) {
        this.quick = quick;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @JsonProperty("type")
    public int getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(int type) {
        this.type = type;
    }

    @JsonProperty("order")
    public int getOrder() {
        return this.order;
    }

    @JsonProperty("order")
    public void setOrder(int order) {
        this.order = order;
    }

}
