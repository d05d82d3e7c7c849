package com.misator.recipebook.model.entity.addon;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Reply of addon.php; status is the string "true" on success.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "data"
})
public class AddonResponse {
    @JsonProperty("status")
    private String status;
    @JsonProperty("data")
    private Data data;

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("data")
    public Data getData() {
        return data;
    }
}
