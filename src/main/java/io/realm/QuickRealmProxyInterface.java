/*
 * Accessors for hits and list that the Realm proxy implements over row data.
 */
package io.realm;

import com.misator.recipebook.model.entity.home.QuickList;

public interface QuickRealmProxyInterface {
    Integer realmGet$hits();

    RealmList<QuickList> realmGet$list();

    void realmSet$hits(Integer hits);

    void realmSet$list(RealmList<QuickList> list);
}
