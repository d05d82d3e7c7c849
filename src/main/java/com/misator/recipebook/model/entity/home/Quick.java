/*
 * Groups a hit count with a Realm list of QuickList items. When Jackson fills "list", setList
 * passes the raw JSON to QuickListDeserializer, which builds each item and returns them together
 * in a RealmList.
 */
package com.misator.recipebook.model.entity.home;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import io.realm.RealmList;
import io.realm.RealmObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "hits",
        "list"
})
public class Quick extends RealmObject {

    // A boxed Integer, so a JSON without "hits" leaves it null, and NON_NULL then omits it on
    // output.
    @JsonProperty("hits")
    private Integer hits;

    @JsonProperty("list")
    private RealmList<QuickList> list;

    @JsonProperty("hits")
    public Integer getHits() {
        return hits;
    }

    @JsonProperty("list")
    public RealmList<QuickList> getList() {
        return list;
    }

    @JsonProperty("hits")
    public void setHits(Integer hits) {
        this.hits = hits;
    }

    // The custom deserializer returns a RealmList, so its result fits this setter's parameter.
    @JsonProperty("list")
    @JsonDeserialize(using = QuickListDeserializer.class)
    public void setList(RealmList<QuickList> list) {
        this.list = list;
    }

}
