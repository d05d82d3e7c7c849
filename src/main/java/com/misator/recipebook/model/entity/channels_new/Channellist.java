/*
 * Binds one channel entry: a string id, a type, a name, two image references, a nested Author, a
 * live-contest flag and a list of Contestlist entries. Jackson fills the fields through the
 * annotated setters and builds Author and each Contestlist the same way. Instances of this class
 * are in turn held in the channellist field of the package's List class. Unknown keys are kept in
 * a map and written back out, and null fields are skipped on output.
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
        "channelid",
        "type",
        "channelname",
        "channelimage",
        "channelcoverimage",
        "author",
        "haslivecontests",
        "contestlist"
})
public class Channellist {

    @JsonProperty("channelid")
    private String channelid;
    @JsonProperty("type")
    private String type;
    @JsonProperty("channelname")
    private String channelname;
    @JsonProperty("channelimage")
    private String channelimage;
    @JsonProperty("channelcoverimage")
    private String channelcoverimage;
    // Null when the JSON has no author key or gives it as null; otherwise Jackson builds the
    // Author through that class's own setters.
    @JsonProperty("author")
    private Author author;
    // This is a boxed Boolean, so it has three states: true, false, and null when the key is
    // absent. Unboxing it to a boolean without a null check throws.
    @JsonProperty("haslivecontests")
    private Boolean haslivecontests;
    // The type is written fully qualified because this package declares a class named List, and
    // the simple name would resolve to that class here. That class takes no type argument, so
    // List<Contestlist> would not compile. The field is null until it is set.
    @JsonProperty("contestlist")
    private java.util.List<Contestlist> contestlist = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("channelid")
    public String getChannelid() {
        return channelid;
    }

    @JsonProperty("channelid")
    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("channelname")
    public String getChannelname() {
        return channelname;
    }

    @JsonProperty("channelname")
    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    @JsonProperty("channelimage")
    public String getChannelimage() {
        return channelimage;
    }

    @JsonProperty("channelimage")
    public void setChannelimage(String channelimage) {
        this.channelimage = channelimage;
    }

    @JsonProperty("channelcoverimage")
    public String getChannelcoverimage() {
        return channelcoverimage;
    }

    @JsonProperty("channelcoverimage")
    public void setChannelcoverimage(String channelcoverimage) {
        this.channelcoverimage = channelcoverimage;
    }

    @JsonProperty("author")
    public Author getAuthor() {
        return author;
    }

    @JsonProperty("author")
    public void setAuthor(Author author) {
        this.author = author;
    }

    @JsonProperty("haslivecontests")
    public Boolean getHaslivecontests() {
        return haslivecontests;
    }

    @JsonProperty("haslivecontests")
    public void setHaslivecontests(Boolean haslivecontests) {
        this.haslivecontests = haslivecontests;
    }

    @JsonProperty("contestlist")
    public java.util.List<Contestlist> getContestlist() {
        return contestlist;
    }

    @JsonProperty("contestlist")
    public void setContestlist(java.util.List<Contestlist> contestlist) {
        this.contestlist = contestlist;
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
