package com.misator.recipebook.model.entity.login;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "itemid",
        "title",
        "items",
        "manualentry"
})
public class Shoppinglist {
    @JsonProperty("itemid")
    private String itemid;
    @JsonProperty("title")
    private String title;
    @JsonProperty("items")
    private List<String> items;
    @JsonProperty("manualentry")
    private String manualentry;

    @JsonProperty("itemid")
    public String getItemid() {
        return itemid;
    }

    @JsonProperty("itemid")
    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("items")
    public List<String> getItems() {
        return items;
    }

    @JsonProperty("items")
    public void setItems(List<String> items) {
        this.items = items;
    }

    @JsonProperty("manualentry")
    public String getManualentry() {
        return manualentry;
    }

    @JsonProperty("manualentry")
    public void setManualentry(String manualentry) {
        this.manualentry = manualentry;
    }
}
