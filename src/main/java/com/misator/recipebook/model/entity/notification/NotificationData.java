/*
 * Stores a received notification both as JSON, through Jackson, and as a Realm record keyed by
 * notificationID. The payload supplies the time, title, body, type, optional big picture and
 * nested AdditionalData. notificationReadSatus, in contrast, is a local flag with no
 * @JsonProperty. The public constants hold the exact Java field names for dateTime,
 * notificationReadSatus and notificationID, because Realm queries name fields by those strings.
 */
package com.misator.recipebook.model.entity.notification;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "androidNotificationId",
    "dateTime",
    "notificationID",
    "title",
    "body",
    "type",
    "additionalData",
    "bigPicture"
})
public class NotificationData extends RealmObject{
    public static final String DATE_TIME="dateTime";
    // The value keeps the field's spelling, Satus included. Changing either the value or the field
    // alone makes this name stop matching the field.
    public static final String NOTIFICATION_READ_STATUS="notificationReadSatus";
    public  static final String NOTIFICATION_ID="notificationID";

    // Integer rather than int, so when the payload has no androidNotificationId the field stays
    // null and the key is left out on output.
    @JsonProperty("androidNotificationId")
    private Integer androidNotificationId;
    // A Long wrapper, so an absent dateTime stays null; no unit or range is checked here.
    @JsonProperty("dateTime")
    private Long dateTime;
    // The primary key. Realm keeps one record per notificationID, so saving the same id again must
    // update the existing record rather than insert a second one.
    @JsonProperty("notificationID")
    @PrimaryKey
    private String notificationID;
    @JsonProperty("title")
    private String title;
    @JsonProperty("body")
    private String body;
    @JsonProperty("type")
    private String type;
    // A to-one Realm link. The nested object is stored as its own AdditionalData record, and this
    // field points to it.
    @JsonProperty("additionalData")
    private AdditionalData additionalData;
    @JsonProperty("bigPicture")
    private String bigPicture;
    // A primitive boolean, so each new notification starts unread, as false, until
    // setNotificationReadSatus(true) is called. It has no JSON key annotation and is not in the
    // declared property order.
    private boolean notificationReadSatus;
    /**
     * No args constructor for use in serialization
     * 
     */
    public NotificationData() {
    }

    @JsonProperty("additionalData")
    public AdditionalData getAdditionalData() {
        return additionalData;
    }

    @JsonProperty("androidNotificationId")
    public Integer getAndroidNotificationId() {
        return androidNotificationId;
    }

    @JsonProperty("bigPicture")
    public String getBigPicture() {
        return bigPicture;
    }

    @JsonProperty("body")
    public String getBody() {
        return body;
    }

    @JsonProperty("dateTime")
    public Long getDateTime() {
        return dateTime;
    }

    @JsonProperty("notificationID")
    public String getNotificationID() {
        return notificationID;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("additionalData")
    public void setAdditionalData(AdditionalData additionalData) {
        this.additionalData = additionalData;
    }

    @JsonProperty("androidNotificationId")
    public void setAndroidNotificationId(Integer androidNotificationId) {
        this.androidNotificationId = androidNotificationId;
    }

    @JsonProperty("bigPicture")
    public void setBigPicture(String bigPicture) {
        this.bigPicture = bigPicture;
    }

    @JsonProperty("body")
    public void setBody(String body) {
        this.body = body;
    }

    @JsonProperty("dateTime")
    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    @JsonProperty("notificationID")
    public void setNotificationID(String notificationID) {
        this.notificationID = notificationID;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    public boolean isNotificationReadSatus() {
        return notificationReadSatus;
    }

    public void setNotificationReadSatus(boolean notificationReadSatus) {
        this.notificationReadSatus = notificationReadSatus;
    }
}
