// Stand-in for Realm's storage engine (Realm is not served for a desktop JVM): the in-memory
// store behind Realm. One store for all threads; plain model objects are kept and handed out, so
// they are live. Fields are read and written by reflection on their Java names.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

final class Store {
    private static final Object LOCK = new Object();
    // Realm has one writer at a time.
    private static final ReentrantLock WRITE = new ReentrantLock();
    private static final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private static final Set<Object> managed = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> fieldCache = new ConcurrentHashMap<>();
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    // The version results on each looper thread show: a commit's, once its notifications run there
    // (before the commit returns on the committing looper).
    private static final Map<Looper, Long> shown = new ConcurrentHashMap<>();
    // Per looper, the commits it has not been told of yet: the latest's version, the classes changed.
    private static final Map<Looper, Untold> untold = new HashMap<>();
    private static Map<Class<?>, Long> before = Collections.emptyMap();
    private static volatile long version;

    private Store() {
    }

    /** A change listener bound to the looper of the thread that registered it. */
    static final class Listener {
        final Class<?> cls;
        final Handler handler;
        final Runnable action;

        Listener(Class<?> cls, Handler handler, Runnable action) {
            this.cls = cls;
            this.handler = handler;
            this.action = action;
        }
    }

    private static final class Untold {
        long version;
        final Set<Class<?>> changed = new HashSet<>();
    }

    static void reset() {
        synchronized (LOCK) {
            tables.clear();
            managed.clear();
            deleted.clear();
            listeners.clear();
            shown.clear();
            synchronized (untold) {
                untold.clear();
            }
            version++;
        }
    }

    /** The version results read here: on a looper thread outside a transaction, the last notified. */
    static long version() {
        Looper looper = Looper.myLooper();
        return looper == null || WRITE.isHeldByCurrentThread() ? version : shown.computeIfAbsent(looper, l -> version);
    }

    // ---- transactions and notifications ----

    static void begin() {
        if (WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        WRITE.lock();
        synchronized (LOCK) {
            before = fingerprints();
        }
    }

    /** Ends the transaction and tells listeners of each class whose stored objects changed. */
    static void commit() {
        Set<Class<?>> changed = new HashSet<>();
        long committed;
        try {
            synchronized (LOCK) {
                settle();
                Map<Class<?>, Long> after = fingerprints();
                for (Class<?> c : after.keySet()) {
                    if (!after.get(c).equals(before.get(c))) changed.add(c);
                }
                for (Class<?> c : before.keySet()) {
                    if (!after.containsKey(c)) changed.add(c);
                }
                committed = ++version;
            }
        } finally {
            WRITE.unlock();
        }
        // Each other looper in one message: its results move and the listeners it has then run
        // in it, so nothing (a layout) runs between the two. The committing looper's do so now.
        // A looper told of a later commit first has been told of this one too: its results moved
        // then, with the listeners of every class changed since they last did.
        Looper own = Looper.myLooper();
        Set<Looper> loopers = new HashSet<>(shown.keySet());
        for (Listener l : listeners) loopers.add(l.handler.getLooper());
        for (Looper looper : loopers) {
            synchronized (untold) {
                Untold u = untold.computeIfAbsent(looper, l -> new Untold());
                u.version = Math.max(u.version, committed);
                u.changed.addAll(changed);
            }
            if (looper != own) new Handler(looper).post(() -> tell(looper));
        }
        if (own != null) tell(own);
    }

    private static void tell(Looper looper) {
        Untold u;
        synchronized (untold) {
            u = untold.remove(looper);
        }
        if (u == null) return;
        shown.computeIfPresent(looper, (l, v) -> Math.max(v, u.version));
        for (Listener l : listeners) {
            if (l.handler.getLooper() == looper && (l.cls == null ? !u.changed.isEmpty() : u.changed.contains(l.cls))) {
                l.action.run();
            }
        }
    }

    static void checkInTransaction() {
        if (!WRITE.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Runs action on this thread's looper after each commit that changes cls (null: any class). */
    static Listener listen(Class<?> cls, Runnable action) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Realm change notifications need a thread with a Looper.");
        }
        Listener l = new Listener(cls, new Handler(looper), action);
        listeners.add(l);
        return l;
    }

    static void unlisten(Listener l) {
        listeners.remove(l);
    }

    // Links to deleted objects are cut, as Realm does; unmanaged objects put into a managed
    // object's field or list are stored, as Realm's managed setters and lists do.
    private static void settle() {
        List<Object> all = new ArrayList<>(managed);
        for (Object o : all) {
            for (Field f : fields(o.getClass())) {
                Object v = read(f, o);
                if (v != null && deleted.contains(v)) {
                    write(f, o, null);
                } else if (v instanceof List) {
                    ((List<?>) v).removeIf(deleted::contains);
                }
            }
        }
        deleted.clear();
        Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object o : all) adopt(o, seen);
    }

    private static void adopt(Object o, Set<Object> seen) {
        if (!seen.add(o)) return;
        if (!managed.contains(o)) add(o);
        for (Field f : fields(o.getClass())) {
            Object v = read(f, o);
            if (v instanceof RealmModel) {
                adopt(v, seen);
            } else if (v instanceof List) {
                for (Object e : new ArrayList<>((List<?>) v)) {
                    if (e instanceof RealmModel) adopt(e, seen);
                }
            }
        }
    }

    private static Map<Class<?>, Long> fingerprints() {
        Map<Class<?>, Long> result = new HashMap<>();
        for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
            long h = 1;
            for (Object o : e.getValue()) {
                h = h * 31 + fingerprint(o, Collections.newSetFromMap(new IdentityHashMap<>()));
            }
            result.put(e.getKey(), h);
        }
        return result;
    }

    // Covers nested objects and lists, so a change deep inside counts for the outer class too.
    private static long fingerprint(Object o, Set<Object> path) {
        if (o instanceof RealmModel) {
            if (!path.add(o)) return 1;
            long h = System.identityHashCode(o);
            for (Field f : fields(o.getClass())) h = h * 31 + fingerprint(read(f, o), path);
            path.remove(o);
            return h;
        }
        if (o instanceof List) {
            long h = 7;
            for (Object e : (List<?>) o) h = h * 31 + fingerprint(e, path);
            return h;
        }
        return Objects.hashCode(o);
    }

    // ---- rows ----

    static <E> List<E> select(Class<E> cls, Predicate<Object> filter) {
        List<E> result = new ArrayList<>();
        synchronized (LOCK) {
            List<Object> table = tables.get(cls);
            if (table == null) return result;
            for (Object o : table) {
                if (filter.test(o)) result.add(cls.cast(o));
            }
        }
        return result;
    }

    static boolean isManaged(Object o) {
        synchronized (LOCK) {
            return managed.contains(o);
        }
    }

    private static void add(Object o) {
        synchronized (LOCK) {
            tables.computeIfAbsent(o.getClass(), c -> new ArrayList<>()).add(o);
            managed.add(o);
            version++;
        }
    }

    static void remove(Object o) {
        synchronized (LOCK) {
            if (!managed.remove(o)) return;
            tables.get(o.getClass()).removeIf(x -> x == o);
            deleted.add(o);
            version++;
        }
    }

    static void removeAll(Class<?> cls) {
        for (Object o : select(cls, x -> true)) remove(o);
    }

    static <E> E create(Class<E> cls, Object primaryKey) {
        Field pk = primaryKey(cls);
        if (primaryKey == null && pk != null) {
            throw new IllegalArgumentException(cls.getSimpleName() + " has a primary key; give its value to createObject");
        }
        if (primaryKey != null && pk == null) {
            throw new IllegalStateException(cls.getSimpleName() + " has no primary key");
        }
        if (pk != null && find(cls, pk, primaryKey) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKey);
        }
        E o = newInstance(cls);
        for (Field f : fields(cls)) {
            if (RealmList.class.isAssignableFrom(f.getType())) write(f, o, new RealmList<>());
        }
        if (pk != null) write(pk, o, primaryKey);
        add(o);
        return o;
    }

    /** Stores obj and what it links to; an object with the same primary key is updated in place. */
    static <E> E copyOrUpdate(E obj) {
        return copy(obj, new IdentityHashMap<>(), true);
    }

    /** An unmanaged deep copy. */
    static <E> E detach(E obj) {
        return copy(obj, new IdentityHashMap<>(), false);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <E> E copy(E src, Map<Object, Object> done, boolean store) {
        if (store && isManaged(src)) return src;
        Object target = done.get(src);
        if (target != null) return (E) target;
        Class<?> cls = src.getClass();
        Field pk = primaryKey(cls);
        if (store && pk != null) target = find(cls, pk, read(pk, src));
        boolean fresh = target == null;
        if (fresh) target = newInstance(cls);
        done.put(src, target);
        for (Field f : fields(cls)) {
            Object v = read(f, src);
            if (v instanceof List || (v == null && store && RealmList.class.isAssignableFrom(f.getType()))) {
                // A stored object's list stays the same live list.
                Object old = read(f, target);
                List<Object> list = !fresh && old instanceof RealmList ? (List<Object>) old : new RealmList();
                List<Object> items = v == null ? Collections.emptyList() : new ArrayList<>((List<Object>) v);
                list.clear();
                for (Object e : items) list.add(e instanceof RealmModel ? copy(e, done, store) : e);
                v = list;
            } else if (v instanceof RealmModel) {
                v = copy(v, done, store);
            }
            write(f, target, v);
        }
        if (store && fresh) add(target);
        return (E) target;
    }

    private static Object find(Class<?> cls, Field pk, Object value) {
        List<?> hits = select(cls, o -> same(read(pk, o), value));
        return hits.isEmpty() ? null : hits.get(0);
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    // ---- reflection ----

    /** The stored fields: every non-static, non-transient field below RealmObject. */
    static List<Field> fields(Class<?> cls) {
        return fieldCache.computeIfAbsent(cls, c -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m)) continue;
                    f.setAccessible(true);
                    result.add(f);
                }
            }
            return result;
        });
    }

    static Field field(Class<?> cls, String name) {
        for (Field f : fields(cls)) {
            if (f.getName().equals(name)) return f;
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + cls.getSimpleName());
    }

    static Field primaryKey(Class<?> cls) {
        for (Field f : fields(cls)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) return f;
        }
        return null;
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <E> E newInstance(Class<E> cls) {
        try {
            java.lang.reflect.Constructor<E> c = cls.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + cls.getName(), e);
        }
    }
}
