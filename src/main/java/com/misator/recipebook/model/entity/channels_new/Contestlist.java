/*
 * Binds a contest entry of three strings, an id, a name and an image reference, and is the element
 * type of Channellist's contestlist. Jackson fills the fields through the annotated setters.
 * Unrecognised keys go into a map through the any-setter and come back out as top-level keys
 * through the any-getter. Null fields are not written.
 */
package com.misator.recipebook.model.entity.channels_new;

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
        "contestid",
        "contestname",
        "contestimage"
})
public class Contestlist {

    @JsonProperty("contestid")
    private String contestid;
    @JsonProperty("contestname")
    private String contestname;
    @JsonProperty("contestimage")
    private String contestimage;
    // Marked ignored so it is not written as a nested object named additionalProperties; the
    // any-getter flattens its entries out instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("contestid")
    public String getContestid() {
        return contestid;
    }

    @JsonProperty("contestid")
    public void setContestid(String contestid) {
        this.contestid = contestid;
    }

    @JsonProperty("contestname")
    public String getContestname() {
        return contestname;
    }

    @JsonProperty("contestname")
    public void setContestname(String contestname) {
        this.contestname = contestname;
    }

    @JsonProperty("contestimage")
    public String getContestimage() {
        return contestimage;
    }

    @JsonProperty("contestimage")
    public void setContestimage(String contestimage) {
        this.contestimage = contestimage;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // Puts each unknown key into a HashMap, so a key repeated in the input keeps only its last
        // value.
        this.additionalProperties.put(name, value);
    }

}
