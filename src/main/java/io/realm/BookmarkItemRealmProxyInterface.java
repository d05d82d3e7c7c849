package io.realm;

/**
 * Accessors of BookmarkItem's stored fields, implemented by the model on its own fields.
 */
public interface BookmarkItemRealmProxyInterface {
    public String realmGet$channel();
    public void realmSet$channel(String value);
    public String realmGet$channelThumb();
    public void realmSet$channelThumb(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$itemid();
    public void realmSet$itemid(String value);
    public float realmGet$ratio();
    public void realmSet$ratio(float value);
    public Long realmGet$saved_date();
    public void realmSet$saved_date(Long value);
    public String realmGet$thumbnails();
    public void realmSet$thumbnails(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$userLoginToken();
    public void realmSet$userLoginToken(String value);
}
