/*
 * Wraps a JSON object whose "list" key holds ChannelList entries. Any other keys go into a map
 * instead of failing the parse, and they are written back out as top-level keys. Because list
 * starts null and null fields are omitted, a payload without "list" round-trips without it.
 */
package com.misator.recipebook.model.entity.profile;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "list"
})
public class Channel {

    @JsonProperty("list")
    private List<ChannelList> list = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("list")
    public List<ChannelList> getList() {
        return list;
    }

    @JsonProperty("list")
    public void setList(List<ChannelList> list) {
        this.list = list;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key overwrites the earlier value, so the last one wins.
        this.additionalProperties.put(name, value);
    }

}
