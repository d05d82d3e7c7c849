// Stand-in for Realm's io.realm.FieldAttribute (Realm is not served for a desktop JVM). Only the
// Migration code names it; the in-memory store never migrates.
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
