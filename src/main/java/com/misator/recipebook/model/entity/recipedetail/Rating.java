/*
 * Rating is a persisted value object that Jackson fills from a JSON object with the keys
 * ratingvalue, ratingon and ratingcount, and that Realm can store as its own row. Each public
 * getter and setter delegates to a realmGet$ or realmSet$ method, so the same calls work on a
 * plain instance and on a database-backed proxy.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RatingRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Null fields are left out when serializing, and the ones that remain are written in the listed
 * order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "ratingvalue",
    "ratingon",
    "ratingcount"
})
public class Rating extends RealmObject implements RatingRealmProxyInterface {
    // Holds the Realm class name, which equals the simple class name here, for use where a schema
    // lookup takes a string.
    public static final String SCHEMA_NAME = "Rating";
    @JsonProperty("ratingvalue")
    private String ratingvalue;
    @JsonProperty("ratingon")
    private String ratingon;
    @JsonProperty("ratingcount")
    private String ratingcount;

    /**
     * No args constructor for use in serialization
     *
     */
    public Rating() {
        // Only a Realm proxy subclass passes this check, and it then gets its object context
        // attached. A plain instance built by Jackson skips it and keeps its values in the fields
        // below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @JsonProperty("ratingvalue")
    public String getRatingvalue() {
        // The JSON stores all three values as strings, so any numeric parsing falls to the caller.
        return realmGet$ratingvalue();
    }

    @JsonProperty("ratingvalue")
    public void setRatingvalue(String ratingvalue) {
        realmSet$ratingvalue(ratingvalue);
    }

    @JsonProperty("ratingon")
    public String getRatingon() {
        return realmGet$ratingon();
    }

    @JsonProperty("ratingon")
    public void setRatingon(String ratingon) {
        realmSet$ratingon(ratingon);
    }

    @JsonProperty("ratingcount")
    public String getRatingcount() {
        return realmGet$ratingcount();
    }

    @JsonProperty("ratingcount")
    public void setRatingcount(String ratingcount) {
        realmSet$ratingcount(ratingcount);
    }

    // On an unmanaged object these accessors read and write the plain fields. A managed proxy
    // overrides them to go to the database instead.
    @Override
    public String realmGet$ratingcount() {
        return ratingcount;
    }

    @Override
    public String realmGet$ratingon() {
        return ratingon;
    }

    @Override
    public String realmGet$ratingvalue() {
        return ratingvalue;
    }

    @Override
    public void realmSet$ratingcount(String ratingcount) {
        this.ratingcount = ratingcount;
    }

    @Override
    public void realmSet$ratingon(String ratingon) {
        this.ratingon = ratingon;
    }

    @Override
    public void realmSet$ratingvalue(String ratingvalue) {
        this.ratingvalue = ratingvalue;
    }

}
