package com.misator.recipebook.model.entity.daemon;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import java.io.Serializable;

/**
 * One analytics event the daemon fires at fire_time.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "event_type",
        "event_category",
        "event_action",
        "event_label",
        "fire_time"
})
public class TrackingDatum implements Serializable {
    @JsonProperty("event_type")
    private String eventType;
    @JsonProperty("event_category")
    private String eventCategory;
    @JsonProperty("event_action")
    private String eventAction;
    @JsonProperty("event_label")
    private String eventLabel;
    @JsonProperty("fire_time")
    private long fireTime;

    @JsonProperty("event_type")
    public String getEventType() {
        return eventType;
    }

    @JsonProperty("event_category")
    public String getEventCategory() {
        return eventCategory;
    }

    @JsonProperty("event_action")
    public String getEventAction() {
        return eventAction;
    }

    @JsonProperty("event_label")
    public String getEventLabel() {
        return eventLabel;
    }

    @JsonProperty("fire_time")
    public long getFireTime() {
        return fireTime;
    }
}
