/*
 * Holds one bookmarked item as both a Realm record and a Jackson-mapped JSON object. Jackson fills
 * and reads the item through the public accessors, which delegate to the realmGet$ and realmSet$
 * methods. Those methods read and write the plain fields, so on an unmanaged instance the fields
 * are the storage, while a subclass that overrides them takes over every public read and write.
 * The url is the primary key, and the string constants give field names as text.
 */
package com.misator.recipebook.model.entity.bookmark;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import io.realm.BookmarkItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * NON_NULL drops null fields when writing JSON; ratio is a primitive float, so it is always
 * written, as 0.0 when never set.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "channel",
        "channel_thumb",
        "title",
        "itemid",
        "type",
        "url",
        "description",
        "thumbnails"
})
public class BookmarkItem extends RealmObject implements BookmarkItemRealmProxyInterface {
    // These constants match the Java field names rather than the JSON keys: CHANNEL_THUMB is
    // channelThumb while the JSON key is channel_thumb, and URL and FEED_URL hold the same string
    // url.
    public static final String URL = "url";
    public static final String USER_LOGIN_TOKEN = "userLoginToken";
    public static final String FEED_URL = "url";
    public static final String TYPE = "type";
    public static final String THUMBNAILS = "thumbnails";
    public static final String DESCRIPTION = "description";
    public static final String CHANNEL_THUMB = "channelThumb";
    public static final String CHANNEL = "channel";
    public static final String TITLE = "title";
    public static final String ITEM_ID = "itemid";
    public static final String SAVED_DATE = "saved_date";
    public static final String RATIO = "ratio";
    @JsonProperty("channel")
    private String channel;
    @JsonProperty("channel_thumb")
    private String channelThumb;
    @JsonProperty("title")
    private String title;
    @JsonProperty("itemid")
    private String itemid;
    @JsonProperty("type")
    private String type;
    // url is the Realm primary key, so it must be unique among stored bookmarks; two items with
    // the same url share one record identity.
    @JsonProperty("url")
    @PrimaryKey
    private String url;
    @JsonProperty("description")
    private String description;
    @JsonProperty("thumbnails")
    private String thumbnails;
    // userLoginToken and saved_date carry no JsonProperty, but Jackson still finds their public
    // getters and setters, so they appear in JSON under the names userLoginToken and saved_date
    // whenever they are not null.
    private String userLoginToken;
    // Boxed Long, so an unset date stays null and is left out of JSON, unlike ratio.
    private Long saved_date;
    @JsonProperty("ratio")
    private float ratio;

    // When this instance is a Realm proxy subclass, the proxy's object context is injected during
    // construction; a plain new BookmarkItem() skips this and stays unmanaged.
    public BookmarkItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each public accessor goes through realmGet$ or realmSet$ instead of the field, so that an
    // overriding subclass handles the value; reading the field directly here would bypass it.
    @JsonProperty("channel")
    public String getChannel() {
        return realmGet$channel();
    }

    @JsonProperty("channel")
    public void setChannel(String channel) {
        realmSet$channel(channel);
    }

    @JsonProperty("channel_thumb")
    public String getChannelThumb() {
        return realmGet$channelThumb();
    }

    @JsonProperty("channel_thumb")
    public void setChannelThumb(String channelThumb) {
        realmSet$channelThumb(channelThumb);
    }

    @JsonProperty("title")
    public String getTitle() {
        return realmGet$title();
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        realmSet$title(title);
    }

    @JsonProperty("itemid")
    public String getItemid() {
        return realmGet$itemid();
    }

    @JsonProperty("itemid")
    public void setItemid(String itemid) {
        realmSet$itemid(itemid);
    }

    @JsonProperty("type")
    public String getType() {
        return realmGet$type();
    }

    @JsonProperty("type")
    public void setType(String type) {
        realmSet$type(type);
    }

    @JsonProperty("url")
    public String getUrl() {
        return realmGet$url();
    }

    @JsonProperty("url")
    public void setUrl(String url) {
        realmSet$url(url);
    }

    @JsonProperty("description")
    public String getDescription() {
        return realmGet$description();
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        realmSet$description(description);
    }

    @JsonProperty("thumbnails")
    public String getThumbnails() {
        return realmGet$thumbnails();
    }

    @JsonProperty("thumbnails")
    public void setThumbnails(String thumbnails) {
        realmSet$thumbnails(thumbnails);
    }

    // No JsonProperty on this pair; Jackson takes the property name from the method name.
    public String getUserLoginToken() {
        return realmGet$userLoginToken();
    }

    public void setUserLoginToken(String userLoginToken) {
        realmSet$userLoginToken(userLoginToken);
    }

    public Long getSaved_date() {
        return realmGet$saved_date();
    }

    public float getRatio() {
        return realmGet$ratio();
    }

    public void setRatio(float ratio) {
        realmSet$ratio(ratio);
    }

    public void setSaved_date(Long saved_date) {
        realmSet$saved_date(saved_date);
    }

    // The realmGet$ and realmSet$ methods below implement BookmarkItemRealmProxyInterface and
    // touch only the fields, which is what the public accessors reach on an unmanaged instance.
    @Override
    public String realmGet$channel() {
        return channel;
    }

    @Override
    public String realmGet$channelThumb() {
        return channelThumb;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$itemid() {
        return itemid;
    }

    @Override
    public float realmGet$ratio() {
        return ratio;
    }

    @Override
    public Long realmGet$saved_date() {
        return saved_date;
    }

    @Override
    public String realmGet$thumbnails() {
        return thumbnails;
    }

    @Override
    public String realmGet$title() {
        return title;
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
    public String realmGet$userLoginToken() {
        return userLoginToken;
    }

    @Override
    public void realmSet$channel(String channel) {
        this.channel = channel;
    }

    @Override
    public void realmSet$channelThumb(String channelThumb) {
        this.channelThumb = channelThumb;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$itemid(String itemid) {
        this.itemid = itemid;
    }

    @Override
    public void realmSet$ratio(float ratio) {
        this.ratio = ratio;
    }

    @Override
    public void realmSet$saved_date(Long saved_date) {
        this.saved_date = saved_date;
    }

    @Override
    public void realmSet$thumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$userLoginToken(String userLoginToken) {
        this.userLoginToken = userLoginToken;
    }
}
