package com.misator.recipebook.model.entity.channels_new;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "list"
})
public class ChannelListResponse {
    @JsonProperty("list")
    private java.util.List<List> list;

    @JsonProperty("list")
    public java.util.List<List> getList() {
        return list;
    }
}
