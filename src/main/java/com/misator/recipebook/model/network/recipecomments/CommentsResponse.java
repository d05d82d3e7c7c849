/*
 * Generic envelope that Jackson maps to and from a comments response: a status flag, an error
 * message, a pagination flag, and a payload of type T under "comments". CommentsDataLoader reads
 * it with T as a list of Comment and hands getComments() to the comments loader. It treats a
 * missing body as a load error.
 */
package com.misator.recipebook.model.network.recipecomments;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With NON_NULL, fields that are unset are left out of the serialized JSON rather than written as
 * null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "errormsg",
        "pagination",
        "comments"
})
public class CommentsResponse<T> {

    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;
    @JsonProperty("pagination")
    private Boolean pagination;
    @JsonProperty("comments")
    private T comments;

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(Boolean status) {
        this.status = status;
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

    // Returns null when the JSON had no "comments" key, and callers pass that value on as is.
    @JsonProperty("comments")
    public T getComments() {
        return comments;
    }

    @JsonProperty("comments")
    public void setComments(T comments) {
        this.comments = comments;
    }

}
