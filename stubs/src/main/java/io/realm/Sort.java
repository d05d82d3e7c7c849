// Stand-in for Realm's io.realm.Sort (Realm is not served for a desktop JVM).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
