// Stand-in for Realm's io.realm.RealmObject (Realm is not served for a desktop JVM): base of the
// stored models. It has no fields, so Jackson and Gson see only the model's own.
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** Removes this stored object from the in-memory store (inside a transaction). */
    public final void deleteFromRealm() {
        Store.checkInTransaction();
        Store.remove(this);
    }
}
