/*
 * Envelope that Jackson fills from a contests reply: a status flag, an error message, a pagination
 * flag and a payload of generic type T, which the data loader requests as List<Contest>. When
 * serialized, null fields are omitted and the remaining keys follow the listed order.
 */
package com.misator.recipebook.model.network.contests.list.ActiveContests;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Response wrapper which helps in segregating the information
 * regarding the status, pagination and the data
 */

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "errormsg",
        "pagination",
        "contest"
})
public class ActiveContestsResponse<T> {

    // Boxed Boolean, so a field missing from the JSON stays null instead of becoming false.
    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;
    @JsonProperty("pagination")
    private Boolean pagination;
    // Jackson resolves T from the full generic type of the call, so the payload arrives as
    // List<Contest> rather than as untyped maps.
    @JsonProperty("contest")
    private T contest;

    @JsonProperty("contest")
    public T getContest() {
        return contest;
    }

    @JsonProperty("errormsg")
    public String getErrormsg() {
        return errormsg;
    }

    @JsonProperty("pagination")
    public Boolean getPagination() {
        return pagination;
    }

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("contest")
    public void setContest(T contest) {
        this.contest = contest;
    }

    @JsonProperty("errormsg")
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    @JsonProperty("pagination")
    public void setPagination(Boolean pagination) {
        this.pagination = pagination;
    }

    @JsonProperty("status")
    public void setStatus(Boolean status) {
        this.status = status;
    }


}
