/*
 * Stores one hashtag group as a Realm record: a title string and a list of RealmString items. The
 * public getters and setters go only through the realmGet$/realmSet$ accessors, so a Realm proxy
 * subclass that overrides those accessors reads and writes the database instead of the plain
 * fields. The constructor injects the object context only when the instance is such a proxy.
 */
package com.misator.recipebook.model.entity.drafted_recipes;

import com.misator.recipebook.model.entity.RealmString;

import io.realm.HashTagsRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class HashTags
        extends RealmObject
        implements HashTagsRealmProxyInterface {

    public static final String HASH_TAG_TITLE = "hashTagTitle";

    private String hashTagTitle;

    /**
     * Holds the field name "hashTagItem", not "hashTags", so it matches the list field below when
     * used as a field name.
     */
    public static final String HASH_TAGS = "hashTagItem";

    private RealmList<RealmString> hashTagItem;

    public HashTags() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getHashTagTitle() {
        return realmGet$hashTagTitle();
    }

    public void setHashTagTitle(String hashTagTitle) {
        realmSet$hashTagTitle(hashTagTitle);
    }

    public RealmList<RealmString> getHashTagItem() {
        return realmGet$hashTagItem();
    }

    public void setHashTagItem(RealmList<RealmString> hashTagItem) {
        realmSet$hashTagItem(hashTagItem);
    }

    @Override
    public RealmList realmGet$hashTagItem() {
        return hashTagItem;
    }

    @Override
    public String realmGet$hashTagTitle() {
        return hashTagTitle;
    }

    @Override
    public void realmSet$hashTagItem(RealmList hashTagItem) {
        this.hashTagItem = hashTagItem;
    }

    @Override
    public void realmSet$hashTagTitle(String hashTagTitle) {
        this.hashTagTitle = hashTagTitle;
    }
}
