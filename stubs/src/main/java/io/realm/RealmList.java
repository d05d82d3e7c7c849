// Stand-in for Realm's io.realm.RealmList (Realm is not served for a desktop JVM): a list field of
// a model. A stored object's list is the live list itself.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends ArrayList<E> implements OrderedRealmCollection<E> {

    public RealmList() {
    }

    /** Deletes the listed objects from the store and empties the list. */
    public boolean deleteAllFromRealm() {
        Store.checkInTransaction();
        List<E> all = new ArrayList<>(this);
        for (E e : all) Store.remove(e);
        clear();
        return !all.isEmpty();
    }
}
