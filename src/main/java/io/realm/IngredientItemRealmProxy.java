/*
 * Binds the IngredientItem model to a Realm table named class_IngredientItem with three nullable
 * columns: recipeId and item as strings, and purchaseStatus as a boolean. validateTable checks an
 * existing table and builds the column indices. realm$injectObjectContext gives each proxy its
 * column info and row, and each field getter and setter reaches that row through those indices, so
 * injection has to happen before any field access. The static helpers move data both ways: copy,
 * copyOrUpdate, insert, insertOrUpdate and the two JSON readers bring values into rows, while
 * createDetachedCopy reads a managed row back into a plain IngredientItem. Each helper takes a
 * caller-supplied identity map, so a source object met twice in one operation maps to one row or
 * one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * RealmProxy through which a {@link IngredientItem} object is handled, it has references to its managed state.
 */
public class IngredientItemRealmProxy extends IngredientItem
    implements RealmObjectProxy, IngredientItemRealmProxyInterface {

    /**
     * Holds the table column index of each of the three fields, so accessors and native setters
     * pass a long instead of looking a column up by name.
     */
    static final class IngredientItemColumnInfo extends ColumnInfo {
        long recipeIdColumn;
        long purchaseStatusColumn;
        long itemColumn;

        IngredientItemColumnInfo(SharedRealm sharedRealm, Table table) {
            // Sized for the three columns registered below; the count has to change together with
            // the field list.
            super(3);
            this.recipeIdColumn = a(table, "recipeId", RealmFieldType.STRING);
            this.purchaseStatusColumn = a(table, "purchaseStatus", RealmFieldType.BOOLEAN);
            this.itemColumn = a(table, "item", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: the base takes the source and the mutability flag, then a(src, this)
         * copies the three indices across, so the copy matches src column for column.
         */
        IngredientItemColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a new column info with the same indices, mutable or not as requested, by going
         * through the copy constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new IngredientItemColumnInfo(this, mutable);
        }

        /**
         * Copies each index from src to dst; both must be IngredientItemColumnInfo or the casts
         * throw ClassCastException. A field added to the class needs a line here too, or copies
         * would leave its index at 0.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final IngredientItemColumnInfo src = (IngredientItemColumnInfo) rawSrc;
            final IngredientItemColumnInfo dst = (IngredientItemColumnInfo) rawDst;
            dst.recipeIdColumn = src.recipeIdColumn;
            dst.purchaseStatusColumn = src.purchaseStatusColumn;
            dst.itemColumn = src.itemColumn;
        }
    }

    /**
     * Column indices for this proxy's table, taken from the thread's object context during
     * injection and used by every field accessor.
     */
    private IngredientItemColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy; it stays null until
     * realm$injectObjectContext runs, and every field accessor dereferences it.
     */
    private ProxyState<IngredientItem> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        // Field names in schema order, wrapped unmodifiable so that callers of getFieldNames
        // cannot alter the shared list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("recipeId");
        fieldNames.add("purchaseStatus");
        fieldNames.add("item");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase on the proxy state; the setters test isUnderConstruction to
     * decide whether a write is treated as a default value.
     */
    IngredientItemRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context. The early return means the body runs once per proxy, so a later
     * call cannot swap the row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (IngredientItemColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<IngredientItem>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Calls b() on the owning realm first, as every field accessor here does, then reads the
     * string at recipeIdColumn of this proxy's row.
     */
    @SuppressWarnings("cast")
    public String realmGet$recipeId() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recipeIdColumn);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written through the table
     * or dropped entirely; after that, b() runs first and the row is written directly. In both
     * paths a null value goes to setNull, because the column is nullable.
     */
    public void realmSet$recipeId(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the assignment is ignored and the column keeps
            // what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeIdColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.recipeIdColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeIdColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.recipeIdColumn, value);
        }
    }

    /**
     * getBoolean yields a primitive, which cannot carry null, so the null check has to come first;
     * a row with no status returns null, not false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$purchaseStatus() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.purchaseStatusColumn)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.purchaseStatusColumn);
    }

    /**
     * Follows the same two-path pattern as realmSet$recipeId for booleans; a null Boolean goes to
     * setNull instead of setBoolean.
     */
    public void realmSet$purchaseStatus(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purchaseStatusColumn, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.purchaseStatusColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purchaseStatusColumn);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.purchaseStatusColumn, value);
        }
    }

    /**
     * Reads item the same way recipeId is read, through itemColumn.
     */
    @SuppressWarnings("cast")
    public String realmGet$item() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemColumn);
    }

    /**
     * Mirrors realmSet$recipeId for the item column, including the silent drop when default values
     * are refused during construction.
     */
    public void realmSet$item(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.itemColumn, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.itemColumn, value);
        }
    }

    /**
     * Exposes the state that the static helpers inspect to tell whether an object already belongs
     * to a Realm and which row it holds.
     */
    @SuppressWarnings("cast")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns an existing IngredientItem schema unchanged, so repeated calls do not redefine it;
     * otherwise it adds the three fields with the types that validateTable later expects.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("IngredientItem")) {
            return realmSchema.get("IngredientItem");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("IngredientItem");
        realmObjectSchema.a("recipeId", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("purchaseStatus", RealmFieldType.BOOLEAN, false, false, false);
        realmObjectSchema.a("item", RealmFieldType.STRING, false, false, false);
        return realmObjectSchema;
    }

    /**
     * Creates an object through realm.a and fills it from json. An absent key leaves its field
     * untouched, and a key holding JSON null sets the field to null; for example {item: flour}
     * sets only item. Values of the wrong type surface as JSONException from the org.json getters.
     */
    public static IngredientItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final IngredientItem obj = realm.a(IngredientItem.class, true, Collections.<String>emptyList());
        if (json.has("recipeId")) {
            if (json.isNull("recipeId")) {
                ((IngredientItemRealmProxyInterface) obj).realmSet$recipeId(null);
            } else {
                ((IngredientItemRealmProxyInterface) obj).realmSet$recipeId((String) json.getString("recipeId"));
            }
        }
        // org.json getBoolean also accepts the strings true and false; any other value throws
        // JSONException.
        if (json.has("purchaseStatus")) {
            if (json.isNull("purchaseStatus")) {
                ((IngredientItemRealmProxyInterface) obj).realmSet$purchaseStatus(null);
            } else {
                ((IngredientItemRealmProxyInterface) obj)
                    .realmSet$purchaseStatus((boolean) json.getBoolean("purchaseStatus"));
            }
        }
        if (json.has("item")) {
            if (json.isNull("item")) {
                ((IngredientItemRealmProxyInterface) obj).realmSet$item(null);
            } else {
                ((IngredientItemRealmProxyInterface) obj).realmSet$item((String) json.getString("item"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged IngredientItem and only then copies it with
     * copyToRealm, so the realm is not touched if parsing fails part way.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static IngredientItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final IngredientItem obj = new IngredientItem();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("recipeId")) {
                // A JSON null still has to be consumed with skipValue, or the next nextName call
                // would meet the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IngredientItemRealmProxyInterface) obj).realmSet$recipeId(null);
                } else {
                    ((IngredientItemRealmProxyInterface) obj).realmSet$recipeId((String) reader.nextString());
                }
            } else if (name.equals("purchaseStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IngredientItemRealmProxyInterface) obj).realmSet$purchaseStatus(null);
                } else {
                    ((IngredientItemRealmProxyInterface) obj).realmSet$purchaseStatus((boolean) reader.nextBoolean());
                }
            } else if (name.equals("item")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((IngredientItemRealmProxyInterface) obj).realmSet$item(null);
                } else {
                    ((IngredientItemRealmProxyInterface) obj).realmSet$item((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects
                // included, which keeps the reader aligned on the next name.
                reader.skipValue();
            }
        }
        // Closes the object; it throws if the stream does not end the object at this point.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object that lives in this Realm for the given one. It checks four cases in order:
     * refuse, return the object as is, return the cached proxy, or copy.
     */
    public static IngredientItem copyOrUpdate(Realm realm, IngredientItem object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose Realm differs from this one in its a field is refused with
        // IllegalArgumentException.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path needs no copy, so the object
        // itself is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied during this operation maps to the proxy created then, so it is
        // not copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (IngredientItem) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new object through realm.a and copies the three fields by value through the proxy
     * interface, so newObject may be either managed or unmanaged.
     */
    public static IngredientItem copy(Realm realm, IngredientItem newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (IngredientItem) cachedRealmObject;
        }
        IngredientItem realmObject = realm.a(IngredientItem.class, false, Collections.<String>emptyList());
        // The proxy is registered before the fields are set, so any later lookup of newObject in
        // the same cache finds it instead of producing a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((IngredientItemRealmProxyInterface) realmObject).realmSet$recipeId(((IngredientItemRealmProxyInterface) newObject).realmGet$recipeId());
        ((IngredientItemRealmProxyInterface) realmObject).realmSet$purchaseStatus(((IngredientItemRealmProxyInterface) newObject).realmGet$purchaseStatus());
        ((IngredientItemRealmProxyInterface) realmObject).realmSet$item(((IngredientItemRealmProxyInterface) newObject).realmGet$item());
        return realmObject;
    }

    /**
     * Writes object into a fresh row with native setters, without creating a proxy, and returns
     * the row index. An object already managed in a Realm at this path returns its existing row
     * index, and nothing is written.
     */
    public static long insert(Realm realm, IngredientItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.a(IngredientItem.class);
        final long tableNativePtr = table.getNativePtr();
        final IngredientItemColumnInfo columnInfo = (IngredientItemColumnInfo) realm.d.a(IngredientItem.class);
        // The new row is cached under the source object before its fields are written.
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$recipeId = ((IngredientItemRealmProxyInterface) object).realmGet$recipeId();
        // Null values are skipped, so the column keeps whatever the new row starts with;
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$recipeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
        }
        Boolean realmGet$purchaseStatus = ((IngredientItemRealmProxyInterface) object).realmGet$purchaseStatus();
        if (realmGet$purchaseStatus != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.purchaseStatusColumn, rowIndex, realmGet$purchaseStatus, false);
        }
        String realmGet$item = ((IngredientItemRealmProxyInterface) object).realmGet$item();
        if (realmGet$item != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemColumn, rowIndex, realmGet$item, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for all
     * objects. An object already in the cache is skipped, so iterating a, b, a creates two rows,
     * not three.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.a(IngredientItem.class);
        final long tableNativePtr = table.getNativePtr();
        final IngredientItemColumnInfo columnInfo = (IngredientItemColumnInfo) realm.d.a(IngredientItem.class);
        IngredientItem object = null;
        while (objects.hasNext()) {
            object = (IngredientItem) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object at this path records its own row index in the cache and gets no
                // new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$recipeId = ((IngredientItemRealmProxyInterface) object).realmGet$recipeId();
                if (realmGet$recipeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
                }
                Boolean realmGet$purchaseStatus = ((IngredientItemRealmProxyInterface) object).realmGet$purchaseStatus();
                if (realmGet$purchaseStatus != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.purchaseStatusColumn, rowIndex, realmGet$purchaseStatus, false);
                }
                String realmGet$item = ((IngredientItemRealmProxyInterface) object).realmGet$item();
                if (realmGet$item != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemColumn, rowIndex, realmGet$item, false);
                }
            }
        }
    }

    /**
     * Works like insert but writes every column, using nativeSetNull for null values, so each
     * column of the new row mirrors the object exactly.
     */
    public static long insertOrUpdate(Realm realm, IngredientItem object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        final Table table = realm.a(IngredientItem.class);
        final long tableNativePtr = table.getNativePtr();
        final IngredientItemColumnInfo columnInfo = (IngredientItemColumnInfo) realm.d.a(IngredientItem.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$recipeId = ((IngredientItemRealmProxyInterface) object).realmGet$recipeId();
        if (realmGet$recipeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, false);
        }
        Boolean realmGet$purchaseStatus = ((IngredientItemRealmProxyInterface) object).realmGet$purchaseStatus();
        if (realmGet$purchaseStatus != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.purchaseStatusColumn, rowIndex, realmGet$purchaseStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purchaseStatusColumn, rowIndex, false);
        }
        String realmGet$item = ((IngredientItemRealmProxyInterface) object).realmGet$item();
        if (realmGet$item != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemColumn, rowIndex, realmGet$item, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache rule as the batch insert: objects already
     * in the cache, or managed at this path, add no row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        final Table table = realm.a(IngredientItem.class);
        final long tableNativePtr = table.getNativePtr();
        final IngredientItemColumnInfo columnInfo = (IngredientItemColumnInfo) realm.d.a(IngredientItem.class);
        IngredientItem object = null;
        while (objects.hasNext()) {
            object = (IngredientItem) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$recipeId = ((IngredientItemRealmProxyInterface) object).realmGet$recipeId();
                if (realmGet$recipeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, false);
                }
                Boolean realmGet$purchaseStatus = ((IngredientItemRealmProxyInterface) object).realmGet$purchaseStatus();
                if (realmGet$purchaseStatus != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.purchaseStatusColumn, rowIndex, realmGet$purchaseStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purchaseStatusColumn, rowIndex, false);
                }
                String realmGet$item = ((IngredientItemRealmProxyInterface) object).realmGet$item();
                if (realmGet$item != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemColumn, rowIndex, realmGet$item, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, or returns null when realmObject is null or
     * currentDepth exceeds maxDepth. For example, with maxDepth 0 it copies at depth 0 but returns
     * null at depth 1. The cache records each copy with the shallowest depth it was built at.
     */
    public static IngredientItem createDetachedCopy(IngredientItem realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        IngredientItem unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (IngredientItem)cachedObject.object;
            }
            unmanagedObject = (IngredientItem)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new IngredientItem();
            // A new copy is cached under the managed source before its fields are set.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((IngredientItemRealmProxyInterface) unmanagedObject).realmSet$recipeId(((IngredientItemRealmProxyInterface) realmObject).realmGet$recipeId());
        ((IngredientItemRealmProxyInterface) unmanagedObject).realmSet$purchaseStatus(((IngredientItemRealmProxyInterface) realmObject).realmGet$purchaseStatus());
        ((IngredientItemRealmProxyInterface) unmanagedObject).realmSet$item(((IngredientItemRealmProxyInterface) realmObject).realmGet$item());
        return unmanagedObject;
    }

    /**
     * Reports Invalid object when the proxy is no longer valid. Otherwise, recipeId r1, no status
     * and item flour give IngredientItem =
     * proxy[{recipeId:r1},{purchaseStatus:null},{item:flour}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("IngredientItem = proxy[");
        stringBuilder.append("{recipeId:");
        stringBuilder.append(realmGet$recipeId() != null ? realmGet$recipeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purchaseStatus:");
        stringBuilder.append(realmGet$purchaseStatus() != null ? realmGet$purchaseStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{item:");
        stringBuilder.append(realmGet$item() != null ? realmGet$item() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares: Realm path, table name and row index, so
     * equal proxies hash alike. The long index folds its two halves together; for example, index
     * 2^32 + 3 gives (2^32 + 3) ^ 1 = 2^32 + 2, which casts to 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a Realm at
     * the same path, even if their field values differ. Subclasses never compare equal, because
     * the class must match exactly.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || IngredientItemRealmProxy.class != o.getClass()) return false;

        IngredientItemRealmProxy aIngredientItem = (IngredientItemRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aIngredientItem.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aIngredientItem.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aIngredientItem.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Internal table name: the model name prefixed with class_, the same name that validateTable
     * looks up.
     */
    public static String getTableName() {
        return "class_IngredientItem";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Checks that an existing table matches this model and returns its column indices; any
     * mismatch throws RealmMigrationNeededException naming the Realm path.
     */
    @SuppressWarnings("cast")
    public static IngredientItemColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_IngredientItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'IngredientItem' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_IngredientItem");
        final long columnCount = table.getColumnCount();
        // Fewer than three columns always fails, while more than three fails only when
        // allowExtraColumns is false. For example, 4 columns with allowExtraColumns true are
        // logged and accepted.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Types are collected by column name, so the checks below do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability checks need its indices.
        final IngredientItemColumnInfo columnInfo = new IngredientItemColumnInfo(sharedRealm, table);

        // This model declares no primary key, so a table that carries one is treated as needing
        // migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in three steps: it exists, it has the expected type, and it is
        // nullable, since all three fields here accept null.
        if (!columnTypes.containsKey("recipeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipeIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeId' is required. Either set @Required to field 'recipeId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("purchaseStatus")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'purchaseStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("purchaseStatus") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'purchaseStatus' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.purchaseStatusColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'purchaseStatus' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'purchaseStatus' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("item")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'item' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("item") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'item' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.itemColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'item' is required. Either set @Required to field 'item' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }
}
