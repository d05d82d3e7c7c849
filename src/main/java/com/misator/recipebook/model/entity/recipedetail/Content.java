/*
 * Maps a JSON content block onto an object Realm stores, with two groups of string fields. The
 * cont-prefixed group holds title, image URL and description; the pro-prefixed group holds title,
 * description, image and URL. Each field is bound by its JsonProperty name to a plain getter and
 * setter, and null fields are left out on output.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "conttitle",
        "contimageurl",
        "contdescription"
})

public class Content extends RealmObject {

    @JsonProperty("conttitle")
    private String conttitle;
    @JsonProperty("contimageurl")
    private String contimageurl;
    @JsonProperty("contdescription")
    private String contdescription;
    // The pro fields are not in the order list, so Jackson writes them after conttitle,
    // contimageurl and contdescription.
    @JsonProperty("pro_title")
    private String pro_title;
    @JsonProperty("pro_desc")
    private String pro_desc;
    @JsonProperty("pro_img")
    private String pro_img;
    @JsonProperty("pro_url")
    private String pro_url;

    // These four constants equal the pro field names, so query code can name those fields without
    // repeating literals. Renaming a field means changing the matching constant too.
    public static final String PRO_TITLE = "pro_title";
    public static final String PRO_DESCRIPTION = "pro_desc";
    public static final String PRO_IMAGE = "pro_img";
    public static final String PRO_URL = "pro_url";

    @JsonProperty("conttitle")
    public String getConttitle() {
        return conttitle;
    }

    @JsonProperty("contimageurl")
    public String getContimageurl() {
        return contimageurl;
    }

    @JsonProperty("contdescription")
    public String getContdescription() {
        return contdescription;
    }

    // Accessors keep the field's underscore spelling, for example getPro_title for pro_title. The
    // JsonProperty annotation, not this method name, fixes the JSON key.
    @JsonProperty("pro_title")
    public String getPro_title() {
        return pro_title;
    }

    @JsonProperty("pro_desc")
    public String getPro_desc() {
        return pro_desc;
    }

    @JsonProperty("pro_img")
    public String getPro_img() {
        return pro_img;
    }

    @JsonProperty("pro_url")
    public String getPro_url() {
        return pro_url;
    }

    @JsonProperty("conttitle")
    public void setConttitle(String conttitle) {
        this.conttitle = conttitle;
    }

    @JsonProperty("contimageurl")
    public void setContimageurl(String contimageurl) {
        this.contimageurl = contimageurl;
    }

    @JsonProperty("contdescription")
    public void setContdescription(String contdescription) {
        this.contdescription = contdescription;
    }

    @JsonProperty("pro_title")
    public void setPro_title(String pro_title) {
        this.pro_title = pro_title;
    }

    @JsonProperty("pro_desc")
    public void setPro_desc(String pro_desc) {
        this.pro_desc = pro_desc;
    }

    @JsonProperty("pro_img")
    public void setPro_img(String pro_img) {
        this.pro_img = pro_img;
    }

    @JsonProperty("pro_url")
    public void setPro_url(String pro_url) {
        this.pro_url = pro_url;
    }
}
