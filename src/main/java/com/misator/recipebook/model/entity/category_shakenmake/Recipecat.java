/*
 * Maps a recipe category, a name plus an id, between JSON and a Realm record; the public accessors
 * route through realmGet$ and realmSet$, which read and write the plain fields unless a subclass
 * overrides them.
 */
package com.misator.recipebook.model.entity.category_shakenmake;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.RecipecatRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "category",
        "categoryid"
})
public class Recipecat extends RealmObject implements RecipecatRealmProxyInterface {
    // Matches both the field name and the JSON key categoryid; it is static but not final, so an
    // assignment anywhere changes it for every reader.
    public static String CATEGORY_ID = "categoryid";
    @JsonProperty("category")
    private String category;
    // categoryid is the Realm primary key and must be unique among stored categories.
    @JsonProperty("categoryid")
    @PrimaryKey
    private String categoryid;

    // Injects the Realm object context only when constructed as a proxy subclass; a plain new
    // Recipecat() stays unmanaged.
    public Recipecat() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @JsonProperty("category")
    public String getCategory() {
        return realmGet$category();
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        realmSet$category(category);
    }

    @JsonProperty("categoryid")
    public String getCategoryid() {
        return realmGet$categoryid();
    }

    @JsonProperty("categoryid")
    public void setCategoryid(String categoryid) {
        realmSet$categoryid(categoryid);
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$categoryid() {
        return categoryid;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$categoryid(String categoryid) {
        this.categoryid = categoryid;
    }

}
