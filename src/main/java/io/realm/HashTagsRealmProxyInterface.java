package io.realm;

/**
 * Accessors of HashTags's stored fields, implemented by the model on its own fields.
 */
public interface HashTagsRealmProxyInterface {
    public RealmList realmGet$hashTagItem();
    public void realmSet$hashTagItem(RealmList value);
    public String realmGet$hashTagTitle();
    public void realmSet$hashTagTitle(String value);
}
