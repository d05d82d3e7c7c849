package com.misator.recipebook.model.entity.profile.following;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "count",
        "list"
})
public class UsersFollowing {
    @JsonProperty("count")
    private int count;
    @JsonProperty("list")
    private java.util.List<List> list;

    @JsonProperty("count")
    public int getCount() {
        return count;
    }

    @JsonProperty("list")
    public java.util.List<List> getList() {
        return list;
    }
}
