package com.misator.recipebook.model.entity.searchsuggestion;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "options"
})
public class Keyword {
    @JsonProperty("options")
    private List<Option_> options;

    @JsonProperty("options")
    public List<Option_> getOptions() {
        return options;
    }
}
