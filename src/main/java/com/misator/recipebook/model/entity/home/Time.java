/*
 * Wraps the single "total" value of a QuickList item's time as a string, so the JSON text is kept
 * unparsed. Extending RealmObject lets Realm store it with its parent.
 */
package com.misator.recipebook.model.entity.home;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "total"
})
public class Time extends RealmObject {

    @JsonProperty("total")
    private String total;

    @JsonProperty("total")
    public String getTotal() {
        return total;
    }

    @JsonProperty("total")
    public void setTotal(String total) {
        this.total = total;
    }

}
