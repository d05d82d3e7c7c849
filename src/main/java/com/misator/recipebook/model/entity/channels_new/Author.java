/*
 * Binds a JSON object with three string keys, an id, a name and a profile picture reference, to
 * fields through Jackson, and is the type of Channellist's author field. Keys outside those three
 * are caught by the any-setter into a map and written back as top-level keys by the any-getter, so
 * they survive a read-and-write cycle. Null fields are omitted on output.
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
        "authorid",
        "authorname",
        "authorprofilepic"
})
public class Author {

    @JsonProperty("authorid")
    private String authorid;
    @JsonProperty("authorname")
    private String authorname;
    @JsonProperty("authorprofilepic")
    private String authorprofilepic;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("authorid")
    public String getAuthorid() {
        return authorid;
    }

    @JsonProperty("authorid")
    public void setAuthorid(String authorid) {
        this.authorid = authorid;
    }

    @JsonProperty("authorname")
    public String getAuthorname() {
        return authorname;
    }

    @JsonProperty("authorname")
    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    @JsonProperty("authorprofilepic")
    public String getAuthorprofilepic() {
        return authorprofilepic;
    }

    @JsonProperty("authorprofilepic")
    public void setAuthorprofilepic(String authorprofilepic) {
        this.authorprofilepic = authorprofilepic;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map, not a copy, so any change a caller makes to it shows up in the
        // next serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
