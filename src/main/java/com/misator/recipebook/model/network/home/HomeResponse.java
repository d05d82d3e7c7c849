/*
 * Jackson-bound envelope for a category response, carrying a status, a pagination flag, error text
 * and a generic tiles payload. HomeDataLoader reads it with a list of tiles and takes status and
 * pagination straight from the package-private fields.
 */
package com.misator.recipebook.model.network.home;

import com.fasterxml.jackson.annotation.JsonProperty;

public class HomeResponse<T> {
    @JsonProperty("status")
    Boolean status;

    @JsonProperty("pagination")
    Boolean pagination;

    @JsonProperty("errormsg")
    private String errormsg;

    public String getErrormsg() {
        return errormsg;
    }

    public Boolean getPagination() {
        return pagination;
    }

    public Boolean getStatus() {
        return status;
    }

    public T getTiles() {
        return tiles;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setPagination(Boolean pagination) {
        this.pagination = pagination;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public void setTiles(T tiles) {
        this.tiles = tiles;
    }

    /**
     * Mapped from the JSON key tiles; the caller fixes its type through T.
     */
    @JsonProperty("tiles")
    T tiles;
}
