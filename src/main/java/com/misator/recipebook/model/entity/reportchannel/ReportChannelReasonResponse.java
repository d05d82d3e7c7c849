package com.misator.recipebook.model.entity.reportchannel;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "reason"
})
public class ReportChannelReasonResponse {
    @JsonProperty("reason")
    private List<String> reason;

    @JsonProperty("reason")
    public List<String> getReason() {
        return reason;
    }
}
