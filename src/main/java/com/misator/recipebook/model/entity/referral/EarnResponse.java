package com.misator.recipebook.model.entity.referral;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "refcode",
        "offer_text",
        "user_point",
        "target"
})
public class EarnResponse {
    @JsonProperty("refcode")
    private String refcode;
    @JsonProperty("offer_text")
    private String offerText;
    @JsonProperty("user_point")
    private String userPoint;
    @JsonProperty("target")
    private String target;

    @JsonProperty("refcode")
    public String getRefcode() {
        return refcode;
    }

    @JsonProperty("offer_text")
    public String getOfferText() {
        return offerText;
    }

    @JsonProperty("user_point")
    public String getUserPoint() {
        return userPoint;
    }

    @JsonProperty("target")
    public String getTarget() {
        return target;
    }
}
