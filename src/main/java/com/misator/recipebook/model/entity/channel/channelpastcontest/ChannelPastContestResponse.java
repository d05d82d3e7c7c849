/*
 * Maps a JSON object with a status flag, an error message, a pagination flag and a list of Contest
 * entries onto fields through Jackson, with each getter and setter carrying the same key as its
 * field. Any key not named there goes through the any-setter into a map and is written back by the
 * any-getter, so reading and then writing an object keeps those keys. Null fields are dropped on
 * output, and the rest are written in the order the annotation gives.
 */
package com.misator.recipebook.model.entity.channel.channelpastcontest;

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
        "status",
        "errormsg",
        "pagination",
        "contest"
})
public class ChannelPastContestResponse {

    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;
    @JsonProperty("pagination")
    private Boolean pagination;
    @JsonProperty("contest")
    private List<Contest> contest = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("contest")
    public List<Contest> getContest() {
        return contest;
    }

    @JsonProperty("contest")
    public void setContest(List<Contest> contest) {
        this.contest = contest;
    }

    @JsonProperty("errormsg")
    public String getErrormsg() {
        return errormsg;
    }

    @JsonProperty("errormsg")
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    @JsonProperty("pagination")
    public Boolean getPagination() {
        return pagination;
    }

    @JsonProperty("pagination")
    public void setPagination(Boolean pagination) {
        this.pagination = pagination;
    }

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Boolean status) {
        this.status = status;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // The map is a HashMap, so an unknown key that appears twice keeps only its last value.
        this.additionalProperties.put(name, value);
    }

}
