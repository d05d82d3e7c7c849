/*
 * Holds the optional extra fields sent with a push notification: a generic param, plus ids or
 * strings for a recipe, a store, a referral, a wish and a user. NotificationData embeds it through
 * its additionalData field, and it is saved to Realm along with that record. It has no primary
 * key, so Realm does not merge two records with the same values.
 */
package com.misator.recipebook.model.entity.notification;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

/**
 * Every field is a String that may be null. NON_NULL omits the unset ones on output, so the
 * written JSON holds only the keys that were given a value.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "param",
    "recipe_id",
    "store_id",
    "referral_string",
    "wish_string",
    "user_id"
})
public class AdditionalData extends RealmObject{

    // Stored and returned as received; nothing here reads or parses it.
    @JsonProperty("param")
    private String param;
    // Just a string copy of an id with no Realm link behind it, so it is not tied to any stored
    // recipe record.
    @JsonProperty("recipe_id")
    private String recipeId;
    @JsonProperty("store_id")
    private String storeId;
    @JsonProperty("referral_string")
    private String referralString;
    @JsonProperty("wish_string")
    private String wishString;
    @JsonProperty("user_id")
    private String userId;

    @JsonProperty("param")
    public String getParam() {
        return param;
    }

    @JsonProperty("recipe_id")
    public String getRecipeId() {
        return recipeId;
    }

    @JsonProperty("store_id")
    public String getStoreId() {
        return storeId;
    }

    @JsonProperty("referral_string")
    public String getReferralString() {
        return referralString;
    }

    @JsonProperty("wish_string")
    public String getWishString() {
        return wishString;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("param")
    public void setParam(String param) {
        this.param = param;
    }

    @JsonProperty("recipe_id")
    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    @JsonProperty("store_id")
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @JsonProperty("referral_string")
    public void setReferralString(String referralString) {
        this.referralString = referralString;
    }

    @JsonProperty("wish_string")
    public void setWishString(String wishString) {
        this.wishString = wishString;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

}
