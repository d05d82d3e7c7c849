/*
 * Jackson model for a subscription call result, holding a success status and an error message.
 */
package com.misator.recipebook.model.entity.subscription;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "status",
    "errormsg"
})
public class SubscriptionResult {

    // Primitive, so it is false when the JSON lacks it and is always written, since NON_NULL only
    // drops a null errormsg.
    @JsonProperty("status")
    private boolean status;

    @JsonProperty("errormsg")
    private String errormsg;

    @JsonProperty("errormsg")
    public String getErrormsg() {
        return errormsg;
    }

    @JsonProperty("status")
    public boolean getStatus() {
        return status;
    }

    @JsonProperty("errormsg")
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    @JsonProperty("status")
    public void setStatus(boolean status) {
        this.status = status;
    }

}
