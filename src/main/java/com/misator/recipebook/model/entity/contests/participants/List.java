/*
 * Holds one contest participant as Jackson reads it from JSON or writes it back. Each known key is
 * bound to a string field through its own getter and setter. Any other key is caught by the
 * any-setter into a map and written back by the any-getter, so unknown keys survive a
 * read-then-write round trip. Null fields are left out when writing.
 */
package com.misator.recipebook.model.entity.contests.participants;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Single Participant Entity
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "userappid",
        "name",
        "photo_url",
        "onesignal_id",
        "emailid",
        "badge"
})
public class List {

    // Every value is kept as a String, so no numeric checking happens here.
    @JsonProperty("userappid")
    private String userappid;
    @JsonProperty("name")
    private String name;
    @JsonProperty("photo_url")
    private String photoUrl;
    @JsonProperty("onesignal_id")
    private String onesignalId;
    @JsonProperty("emailid")
    private String emailid;
    @JsonProperty("badge")
    private String badge;

    // recipe_count is not in the property order list above, so Jackson writes it after the ordered
    // keys.
    @JsonProperty("recipe_count")
    private String recipe_count;
    // Ignored as a property so the map is not written under its own key; the any-getter flattens
    // its entries into the object instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The recipe_count
     */
    @JsonProperty("recipe_count")
    public String getRecipe_count() { return recipe_count; }

    /**
     *
     * @param recipe_count
     * The recipe_count
     */
    @JsonProperty("recipe_count")
    public void setRecipe_count(String recipe_count) { this.recipe_count = recipe_count; }
    /**
     *
     * @return
     * The userappid
     */
    @JsonProperty("userappid")
    public String getUserappid() {
        return userappid;
    }

    /**
     *
     * @param userappid
     * The userappid
     */
    @JsonProperty("userappid")
    public void setUserappid(String userappid) {
        this.userappid = userappid;
    }

    /**
     *
     * @return
     * The name
     */
    @JsonProperty("name")
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The name
     */
    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The photoUrl
     */
    @JsonProperty("photo_url")
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     *
     * @param photoUrl
     * The photo_url
     */
    @JsonProperty("photo_url")
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     *
     * @return
     * The onesignalId
     */
    @JsonProperty("onesignal_id")
    public String getOnesignalId() {
        return onesignalId;
    }

    /**
     *
     * @param onesignalId
     * The onesignal_id
     */
    @JsonProperty("onesignal_id")
    public void setOnesignalId(String onesignalId) {
        this.onesignalId = onesignalId;
    }

    /**
     *
     * @return
     * The emailid
     */
    @JsonProperty("emailid")
    public String getEmailid() {
        return emailid;
    }

    /**
     *
     * @param emailid
     * The emailid
     */
    @JsonProperty("emailid")
    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    /**
     *
     * @return
     * The badge
     */
    @JsonProperty("badge")
    public String getBadge() {
        return badge;
    }

    /**
     *
     * @param badge
     * The badge
     */
    @JsonProperty("badge")
    public void setBadge(String badge) {
        this.badge = badge;
    }

    // Returns the live map, so callers that change it also change what gets serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once per unrecognised key; a repeated key overwrites the earlier value
    // through the HashMap put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
