// Stand-in for Realm's io.realm.DynamicRealm (Realm is not served for a desktop JVM). Only a
// migration receives one, and the in-memory store never migrates, so none is ever made.
package io.realm;

public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();

    public abstract DynamicRealmObject createObject(String className);
}
