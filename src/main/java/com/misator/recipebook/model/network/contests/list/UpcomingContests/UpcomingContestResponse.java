/*
 * Reply envelope Jackson fills for upcoming contests: boxed status and pagination flags, an error
 * message and a payload typed T, which the data loader reads as List<Contest>.
 */
package com.misator.recipebook.model.network.contests.list.UpcomingContests;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Without class-level include or order annotations, serialization writes null fields and orders
 * keys by the mapper's defaults.
 */
public class UpcomingContestResponse<T> {

    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;
    @JsonProperty("pagination")
    private Boolean pagination;
    /**
     * Null when the reply omits the contest key.
     */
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
