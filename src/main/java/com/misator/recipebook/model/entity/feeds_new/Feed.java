package com.misator.recipebook.model.entity.feeds_new;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One entry of the feed wall; json holds the entry as a JSON string whose keys depend on type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "type",
        "json",
        "timestamp"
})
public class Feed {
    @JsonProperty("type")
    private String type;
    @JsonProperty("json")
    private String json;
    @JsonProperty("timestamp")
    private String timestamp;

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("json")
    public String getJson() {
        return json;
    }

    @JsonProperty("json")
    public void setJson(String json) {
        this.json = json;
    }

    @JsonProperty("timestamp")
    public String getTimestamp() {
        return timestamp;
    }

    @JsonProperty("timestamp")
    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
