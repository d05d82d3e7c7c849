/*
 * Maps one Shakenmake item, with a category, title, id and image, between JSON and a Realm record.
 * Jackson uses the public accessors, which delegate to realmGet$ and realmSet$; those use the
 * plain fields, so an unmanaged instance keeps its values there while an overriding subclass
 * intercepts every access.
 */
package com.misator.recipebook.model.entity.category_shakenmake;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.ShakenmakeRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * Null fields are left out when written to JSON, and keys are written in the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cat",
        "title",
        "id",
        "image"
})
public class Shakenmake extends RealmObject implements ShakenmakeRealmProxyInterface {
    // Equals the field name and JSON key id; static and not final, so an assignment anywhere
    // changes it for all readers.
    public static String SHAKENMAKE_ID = "id";
    @JsonProperty("cat")
    private String cat;
    @JsonProperty("title")
    private String title;
    // id is the Realm primary key, so each stored item needs a distinct id.
    @JsonProperty("id")
    @PrimaryKey
    private String id;
    @JsonProperty("image")
    private String image;

    // A plain new Shakenmake() is unmanaged; only a proxy subclass gets its Realm object context
    // injected here.
    public Shakenmake() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @JsonProperty("cat")
    public String getCat() {
        return realmGet$cat();
    }

    @JsonProperty("cat")
    public void setCat(String cat) {
        realmSet$cat(cat);
    }

    @JsonProperty("title")
    public String getTitle() {
        return realmGet$title();
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @JsonProperty("id")
    public String getId() {
        return realmGet$id();
    }

    @JsonProperty("id")
    public void setId(String id) {
        realmSet$id(id);
    }

    @JsonProperty("image")
    public String getImage() {
        return realmGet$image();
    }

    @JsonProperty("image")
    public void setImage(String image) {
        realmSet$image(image);
    }

    // Accessors for ShakenmakeRealmProxyInterface; they are the storage path for an unmanaged
    // instance.
    @Override
    public String realmGet$cat() {
        return cat;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$cat(String cat) {
        this.cat = cat;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
