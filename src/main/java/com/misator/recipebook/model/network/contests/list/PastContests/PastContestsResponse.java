/*
 * Reply envelope for past contests that Jackson maps by the listed JSON names: boxed status and
 * pagination flags, an error message, and a payload typed T, which the data loader requests as
 * List<Contest>.
 */
package com.misator.recipebook.model.network.contests.list.PastContests;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * On serialization null fields are left out and the keys are written in the order status,
 * errormsg, pagination, contest.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "errormsg",
        "pagination",
        "contest"
})
public class PastContestsResponse<T> {

    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;
    @JsonProperty("pagination")
    private Boolean pagination;
    // Stays null when the reply has no contest key, and getContest then returns null.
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
