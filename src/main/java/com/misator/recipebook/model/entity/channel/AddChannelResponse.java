/*
 * Holds a JSON response with an action flag, a chid string, and a map catching every other key.
 * Unknown JSON keys land in additionalProperties through the any-setter instead of failing, and
 * the any-getter writes them back as top-level keys on serialization.
 */
package com.misator.recipebook.model.entity.channel;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "action",
        "chid"
})
public class AddChannelResponse {

    // Boxed Boolean, so a missing action stays null and is omitted when written.
    @JsonProperty("action")
    private Boolean action;
    @JsonProperty("chid")
    private String chid;
    // JsonIgnore keeps the map itself from being written as a nested additionalProperties object;
    // a repeated unknown key overwrites the earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The action
     */
    @JsonProperty("action")
    public Boolean getAction() {
        return action;
    }

    /**
     * @param action The action
     */
    @JsonProperty("action")
    public void setAction(Boolean action) {
        this.action = action;
    }

    /**
     * @return The chid
     */
    @JsonProperty("chid")
    public String getChid() {
        return chid;
    }

    /**
     * @param chid The chid
     */
    @JsonProperty("chid")
    public void setChid(String chid) {
        this.chid = chid;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
