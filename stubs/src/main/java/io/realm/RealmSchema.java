// Stand-in for Realm's io.realm.RealmSchema (Realm is not served for a desktop JVM). Only a
// migration sees one, and the in-memory store never migrates, so none is ever made.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);

    public abstract RealmObjectSchema create(String className);

    public abstract void remove(String className);
}
