package com.misator.recipebook.model.entity.recipe_upload;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "itemid",
        "timestamp"
})
public class UploadPreResponse {
    @JsonProperty("itemid")
    private String itemid;
    @JsonProperty("timestamp")
    private long timestamp;

    @JsonProperty("itemid")
    public String getItemid() {
        return itemid;
    }

    @JsonProperty("timestamp")
    public long getTimestamp() {
        return timestamp;
    }
}
