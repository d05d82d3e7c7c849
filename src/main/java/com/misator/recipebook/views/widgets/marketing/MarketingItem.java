/*
 * A marketing entry of six string fields that Jackson maps to and from JSON and Realm can store as
 * a RealmObject. The public getters and setters carry the JSON names and route through the
 * realmGet$/realmSet$ accessors, which here read and write the plain fields; a Realm proxy
 * subclass can override those accessors to work on managed storage, so callers should use the
 * public methods rather than the fields.
 */
package com.misator.recipebook.views.widgets.marketing;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.MarketingItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Null fields are left out when serialising, and the fields that remain are written in the listed
 * order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "type",
    "header",
    "description",
    "url",
    "image",
    "action"
})
public class MarketingItem extends RealmObject implements MarketingItemRealmProxyInterface {

    @JsonProperty("type")
    private String type;
    @JsonProperty("header")
    private String header;
    @JsonProperty("description")
    private String description;
    @JsonProperty("url")
    private String url;
    @JsonProperty("image")
    private String image;
    // Holds the action code that CustomViewMarketingWidget switches on, such as "3" or "12".
    @JsonProperty("action")
    private String action;

    // On a Realm proxy instance this attaches the Realm object context before any accessor runs; a
    // plain new MarketingItem() skips it.
    public MarketingItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each getter and setter goes through its accessor, not the field, so proxy overrides of the
    // accessor are honoured.
    @JsonProperty("type")
    public String getType() {
        return realmGet$type();
    }

    @JsonProperty("type")
    public void setType(String type) {
        realmSet$type(type);
    }

    @JsonProperty("header")
    public String getHeader() {
        return realmGet$header();
    }

    @JsonProperty("header")
    public void setHeader(String header) {
        realmSet$header(header);
    }

    @JsonProperty("description")
    public String getDescription() {
        return realmGet$description();
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        realmSet$description(description);
    }

    @JsonProperty("url")
    public String getUrl() {
        return realmGet$url();
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        realmSet$url(url);
    }

    @JsonProperty("image")
    public String getImage() {
        return realmGet$image();
    }

    @JsonProperty("image")
    public void setImage(String image) {
        realmSet$image(image);
    }

    @JsonProperty("action")
    public String getAction() {
        return realmGet$action();
    }

    @JsonProperty("action")
    public void setAction(String action) {
        realmSet$action(action);
    }

    // These accessors are the only code that touches the fields directly.
    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$header() {
        return header;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$header(String header) {
        this.header = header;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

}
