// Stand-in for Realm's io.realm.OrderedRealmCollection (Realm is not served for a desktop JVM):
// what RealmResults and RealmList share, as the adapters take it.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
