/*
 * Carries one analytics record for Jackson: a fire time, a post delay and a list of tracking
 * items, with null fields left out when written.
 */
package com.misator.recipebook.model.entity.daemon;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "fire_time",
        "post_delayed",
        "tracking_data"
})
public class AnalyticsDaemon implements Serializable {

    // Boxed Long rather than long, so a missing key stays null and is then omitted on output.
    @JsonProperty("fire_time")
    private Long fireTime;
    @JsonProperty("post_delayed")
    private Long postDelayed;
    // Starts as null, not an empty list, so callers must check for null when the key was absent.
    // Java serialization of this object also needs each TrackingDatum to be serializable.
    @JsonProperty("tracking_data")
    private List<TrackingDatum> trackingData = null;

    @JsonProperty("fire_time")
    public Long getFireTime() {
        return fireTime;
    }

    @JsonProperty("post_delayed")
    public Long getPostDelayed() {
        return postDelayed;
    }

    @JsonProperty("tracking_data")
    public List<TrackingDatum> getTrackingData() {
        return trackingData;
    }

    @JsonProperty("fire_time")
    public void setFireTime(Long fireTime) {
        this.fireTime = fireTime;
    }

    @JsonProperty("post_delayed")
    public void setPostDelayed(Long postDelayed) {
        this.postDelayed = postDelayed;
    }

    @JsonProperty("tracking_data")
    public void setTrackingData(List<TrackingDatum> trackingData) {
        this.trackingData = trackingData;
    }

}
