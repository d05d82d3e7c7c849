// Stand-in for Realm's io.realm.RealmMigration (Realm is not served for a desktop JVM). The
// in-memory store starts empty on each Realm.init, so it never has an older schema to migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
