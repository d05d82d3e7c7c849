/*
 * Jackson-mapped envelope for a feed response, holding a status flag, an error message, a
 * pagination flag and a payload of generic type T under "feeds". Null properties are omitted when
 * serializing, and properties are written in the listed order. FeedDataLoader reads it with T as
 * List<Feed> and uses only getFeeds.
 */
package com.misator.recipebook.model.network.feeds;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "status",
        "errormsg",
        "pagination",
        "feeds"
})
public class FeedResponse<T> {

    @JsonProperty("status")
    private Boolean status;
    @JsonProperty("errormsg")
    private String errormsg;
    @JsonProperty("pagination")
    private Boolean pagination;
    // Jackson can fill T only because Retrofit passes it the full generic type from the service
    // signature, for example FeedResponse<List<Feed>>.
    @JsonProperty("feeds")
    private T feeds;

    @JsonProperty("errormsg")
    public String getErrormsg() {
        return errormsg;
    }

    @JsonProperty("feeds")
    public T getFeeds() {
        return feeds;
    }

    @JsonProperty("pagination")
    public Boolean getPagination() {
        return pagination;
    }

    @JsonProperty("status")
    public Boolean getStatus() {
        return status;
    }

    @JsonProperty("errormsg")
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    @JsonProperty("feeds")
    public void setFeeds(T feeds) {
        this.feeds = feeds;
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
