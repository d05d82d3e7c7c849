/*
 * Vote is a persisted object holding a count and two flags from JSON, nested in Recipe under the
 * "vote" key. Its public accessors forward to realmGet$ and realmSet$ methods, so plain and
 * managed instances are used the same way.
 */
package com.misator.recipebook.model.entity.recipedetail;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.VoteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "count",
    "status",
    "voted"
})
public class Vote extends RealmObject implements VoteRealmProxyInterface {

    // All three fields are boxed types, so a key missing from the JSON leaves null rather than 0
    // or false. Callers must check before unboxing.
    @JsonProperty("count")
    private Integer count;
    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("voted")
    private Boolean voted;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Vote() {
        // The context injection runs only when Realm creates this object as a proxy subclass.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @JsonProperty("count")
    public Integer getCount() {
        // May return null when the count was absent, so assigning it straight to an int would
        // throw.
        return realmGet$count();
    }

    @JsonProperty("count")
    public void setCount(Integer count) {
        realmSet$count(count);
    }

    @JsonProperty("status")
    public Boolean getStatus() {
        return realmGet$status();
    }

    @JsonProperty("status")
    public void setStatus(Boolean status) {
        realmSet$status(status);
    }

    @JsonProperty("voted")
    public Boolean getVoted() {
        return realmGet$voted();
    }

    @JsonProperty("voted")
    public void setVoted(Boolean voted) {
        realmSet$voted(voted);
    }

    // These accessors reach the fields directly and are overridden by Realm's proxy for managed
    // objects.
    @Override
    public Integer realmGet$count() {
        return count;
    }

    @Override
    public Boolean realmGet$status() {
        return status;
    }

    @Override
    public Boolean realmGet$voted() {
        return voted;
    }

    @Override
    public void realmSet$count(Integer count) {
        this.count = count;
    }

    @Override
    public void realmSet$status(Boolean status) {
        this.status = status;
    }

    @Override
    public void realmSet$voted(Boolean voted) {
        this.voted = voted;
    }

}
