// Stand-in for Realm's io.realm.RealmResults (Realm is not served for a desktop JVM): a live query
// result. It reads the store again whenever the store changed since its last read; on a looper
// thread outside a transaction, once the commit's change notification runs there (on the committing
// looper, before the commit returns).
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;

public class RealmResults<E extends RealmModel> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final String sortField;
    private final Sort sortOrder;
    private List<E> rows;
    private long version = -1;

    RealmResults(RealmQuery<E> query, String sortField, Sort sortOrder) {
        this.query = query;
        this.sortField = sortField;
        this.sortOrder = sortOrder;
    }

    Class<E> elementClass() {
        return query.clazz;
    }

    private synchronized List<E> rows() {
        long now = Store.version();
        if (now != version) {
            rows = query.select(sortField, sortOrder);
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** Iterates over the rows as they are now. */
    @Override
    public Iterator<E> iterator() {
        return new ArrayList<>(rows()).iterator();
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Store.field(query.clazz, fieldName);
        return new RealmResults<>(query, fieldName, sortOrder);
    }

    public boolean deleteAllFromRealm() {
        Store.checkInTransaction();
        List<E> all = new ArrayList<>(rows());
        for (E e : all) Store.remove(e);
        return !all.isEmpty();
    }

    /**
     * Emits these results on subscribe, then again on the subscribing thread's looper after each
     * commit that changes the stored objects of this class.
     */
    public Observable<RealmResults<E>> asObservable() {
        return Observable.create(subscriber -> {
            Store.Listener listener = Store.listen(query.clazz, () -> {
                if (!subscriber.isUnsubscribed()) subscriber.onNext(this);
            });
            subscriber.add(Subscriptions.create(() -> Store.unlisten(listener)));
            subscriber.onNext(this);
        });
    }
}
