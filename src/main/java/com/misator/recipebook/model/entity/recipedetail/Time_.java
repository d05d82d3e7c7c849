/*
 * Time_ is a small persisted object holding one "total" value from JSON, used as the time of a
 * Suggestion.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.Time_RealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "total"
})
public class Time_ extends RealmObject implements Time_RealmProxyInterface {

    // Kept as a String exactly as it arrives, so parsing it into a duration falls to the caller.
    @JsonProperty("total")
    private String total;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Time_() {
        // Only a Realm proxy gets its context attached; plain instances skip it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    @JsonProperty("total")
    public String getTotal() {
        // Delegates to realmGet$total so that a managed proxy can read the value from the
        // database.
        return realmGet$total();
    }

    @JsonProperty("total")
    public void setTotal(String total) {
        realmSet$total(total);
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(String total) {
        this.total = total;
    }

}
