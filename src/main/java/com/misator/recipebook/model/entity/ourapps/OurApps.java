/*
 * Maps one JSON entry with name, url and img strings onto an object that Realm also stores, so the
 * same instance is both parsed by Jackson and persisted. Null fields are left out when it is
 * written back to JSON.
 */
package com.misator.recipebook.model.entity.ourapps;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "name",
        "url",
        "img"
})
public class OurApps extends RealmObject {

    @JsonProperty("name")
    private String name;
    // As the Realm primary key, url must be unique, so no two stored rows may hold the same url.
    @JsonProperty("url")
    @PrimaryKey
    private String url;
    @JsonProperty("img")
    private String img;

    // Equals the url field name, so queries can name the key field by this constant.
    public static final String URL = "url";

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("url")
    public String getUrl() {
        return url;
    }

    @JsonProperty("img")
    public String getImg() {
        return img;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        this.url = url;
    }

    @JsonProperty("img")
    public void setImg(String img) {
        this.img = img;
    }
}
