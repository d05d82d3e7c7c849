// Stand-in for Realm's io.realm.RealmQuery (Realm is not served for a desktop JVM): conditions on
// Java field names, evaluated against the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Store.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> Store.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> Store.same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return where(fieldName, v -> Arrays.asList(values).contains(v));
    }

    /** Negates the condition that follows. */
    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return where(fieldName, v -> v != null);
    }

    /** Empty means "" or an empty list; null is not empty. */
    public RealmQuery<E> isNotEmpty(String fieldName) {
        return where(fieldName, v -> !"".equals(v) && !(v instanceof List && ((List<?>) v).isEmpty()));
    }

    public E findFirst() {
        List<E> rows = select(null, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, null, null);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        Store.field(clazz, fieldName);
        return new RealmResults<>(this, fieldName, sortOrder);
    }

    public long count() {
        return select(null, null).size();
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field f = Store.field(clazz, fieldName);
        boolean negate = negateNext;
        negateNext = false;
        conditions.add(o -> test.test(Store.read(f, o)) != negate);
        return this;
    }

    /** The matching stored objects, in store order or sorted by a field (nulls first ascending). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<E> select(String sortField, Sort sortOrder) {
        List<E> rows = Store.select(clazz, o -> {
            for (Predicate<Object> c : conditions) {
                if (!c.test(o)) return false;
            }
            return true;
        });
        if (sortField != null) {
            Field f = Store.field(clazz, sortField);
            Comparator<E> order = Comparator.comparing(o -> (Comparable) Store.read(f, o),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            rows.sort(sortOrder == Sort.DESCENDING ? order.reversed() : order);
        }
        return rows;
    }
}
