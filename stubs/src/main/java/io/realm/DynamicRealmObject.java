// Stand-in for Realm's io.realm.DynamicRealmObject (Realm is not served for a desktop JVM). Only
// a migration sees one, and the in-memory store never migrates, so none is ever made.
package io.realm;

public abstract class DynamicRealmObject extends RealmObject {
    public abstract boolean getBoolean(String fieldName);

    public abstract String getString(String fieldName);

    public abstract DynamicRealmObject getObject(String fieldName);

    public abstract RealmList<DynamicRealmObject> getList(String fieldName);

    public abstract void setString(String fieldName, String value);

    public abstract void setBoolean(String fieldName, boolean value);

    public abstract void setInt(String fieldName, int value);

    public abstract void setLong(String fieldName, long value);

    public abstract void setObject(String fieldName, DynamicRealmObject value);
}
