/*
 * Holds the user profile block of a login response as a Jackson bean. Each private field is bound
 * to its JSON key by @JsonProperty on the field and again on its getter and setter, so reading and
 * writing use the same names. Null values are left out on output, and keys are written in the
 * order the class annotation lists. The favourite and shopping lists start as empty ArrayLists, so
 * a response without those keys gives empty lists rather than null.
 */
package com.misator.recipebook.model.entity.login;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * NON_NULL only drops null Strings and lists; adsubscription is a primitive int, so it is always
 * written, as 0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "userappid",
    "adsubscription",
    "bio",
    "photo_url",
    "badge",
    "usertype",
    "favlist",
    "shoppinglist"
})
public class Data {

    @JsonProperty("userappid")
    private String userappid;
    // A primitive int, so a response without adsubscription leaves the field at 0.
    @JsonProperty("adsubscription")
    private int adsubscription;
    @JsonProperty("bio")
    private String bio;
    @JsonProperty("photo_url")
    private String photo_url;
    @JsonProperty("badge")
    private String badge;
    @JsonProperty("usertype")
    private String usertype;
    // The default empty list is only kept while no setter call replaces it; setFavlist(null) makes
    // getFavlist return null, and the key is then omitted on output.
    @JsonProperty("favlist")
    private List<Favlist> favlist = new ArrayList<Favlist>();
    @JsonProperty("shoppinglist")
    private List<Shoppinglist> shoppinglist = new ArrayList<Shoppinglist>();

    @JsonProperty("adsubscription")
    public int getAdsubscription() {
        return adsubscription;
    }

    @JsonProperty("badge")
    public String getBadge() {
        return badge;
    }

    @JsonProperty("bio")
    public String getBio() {
        return bio;
    }

    @JsonProperty("favlist")
    public List<Favlist> getFavlist() {
        return favlist;
    }

    @JsonProperty("photo_url")
    public String getPhoto_url() {
        return photo_url;
    }

    @JsonProperty("shoppinglist")
    public List<Shoppinglist> getShoppinglist() {
        return shoppinglist;
    }

    @JsonProperty("userappid")
    public String getUserappid() {
        return userappid;
    }

    @JsonProperty("usertype")
    public String getUsertype() {
        return usertype;
    }

    @JsonProperty("adsubscription")
    public void setAdsubscription(int adsubscription) {
        this.adsubscription = adsubscription;
    }

    @JsonProperty("badge")
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @JsonProperty("bio")
    public void setBio(String bio) {
        this.bio = bio;
    }

    @JsonProperty("favlist")
    public void setFavlist(List<Favlist> favlist) {
        this.favlist = favlist;
    }

    @JsonProperty("photo_url")
    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    // Replaces the list reference itself, so the caller's list becomes the one this object holds.
    @JsonProperty("shoppinglist")
    public void setShoppinglist(List<Shoppinglist> shoppinglist) {
        this.shoppinglist = shoppinglist;
    }

    @JsonProperty("userappid")
    public void setUserappid(String userappid) {
        this.userappid = userappid;
    }

    @JsonProperty("usertype")
    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }



}
