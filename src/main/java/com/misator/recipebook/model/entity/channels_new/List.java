/*
 * Binds a group entry: a string id, name, type and image reference, plus a list of Channellist
 * entries. It is the outer level of the nesting List, then Channellist, then Contestlist, with an
 * Author on each channel. Jackson fills it through the annotated setters and builds each
 * Channellist the same way. Unknown keys are collected in a map and written back out, and null
 * fields are dropped when writing.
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

/**
 * This class's name hides java.util.List throughout the package, which is why the collection type
 * is written fully qualified wherever it is used here.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "groupid",
        "groupname",
        "grouptype",
        "groupimage",
        "channellist"
})
public class List {

    @JsonProperty("groupid")
    private String groupid;
    @JsonProperty("groupname")
    private String groupname;
    @JsonProperty("grouptype")
    private String grouptype;
    @JsonProperty("groupimage")
    private String groupimage;
    // Null when the key is absent; under NON_NULL that null also keeps the key out of serialized
    // output.
    @JsonProperty("channellist")
    private java.util.List<Channellist> channellist = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("groupid")
    public String getGroupid() {
        return groupid;
    }

    @JsonProperty("groupid")
    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    @JsonProperty("groupname")
    public String getGroupname() {
        return groupname;
    }

    @JsonProperty("groupname")
    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    @JsonProperty("grouptype")
    public String getGrouptype() {
        return grouptype;
    }

    @JsonProperty("grouptype")
    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

    @JsonProperty("groupimage")
    public String getGroupimage() {
        return groupimage;
    }

    @JsonProperty("groupimage")
    public void setGroupimage(String groupimage) {
        this.groupimage = groupimage;
    }

    @JsonProperty("channellist")
    public java.util.List<Channellist> getChannellist() {
        return channellist;
    }

    @JsonProperty("channellist")
    public void setChannellist(java.util.List<Channellist> channellist) {
        this.channellist = channellist;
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
