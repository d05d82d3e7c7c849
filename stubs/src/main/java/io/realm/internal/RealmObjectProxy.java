// Stand-in for Realm's io.realm.internal.RealmObjectProxy (Realm is not served for a desktop JVM).
// The in-memory store keeps plain model objects, so no object ever implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
