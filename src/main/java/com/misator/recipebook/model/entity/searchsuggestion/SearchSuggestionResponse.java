package com.misator.recipebook.model.entity.searchsuggestion;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "data"
})
public class SearchSuggestionResponse {
    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("data")
    private Data data;

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("data")
    public Data getData() {
        return data;
    }
}
