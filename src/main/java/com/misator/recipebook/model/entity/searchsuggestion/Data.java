package com.misator.recipebook.model.entity.searchsuggestion;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "keyword"
})
public class Data {
    @JsonProperty("keyword")
    private Keyword keyword;

    @JsonProperty("keyword")
    public Keyword getKeyword() {
        return keyword;
    }
}
