/*
 * Maps the DetailTime model onto the Realm table class_DetailTime, which has three nullable string
 * columns: prep, cook and total. A managed instance takes its realm, row and column indexes from
 * the calling thread's object context in realm$injectObjectContext. Every accessor then reads or
 * writes that row through the cached column indexes. Static helpers build or validate the schema,
 * turn JSON into managed objects, copy unmanaged objects in, write rows straight to the native
 * table, and build detached copies. The copy and insert helpers share a caller-supplied identity
 * cache, so an object met twice maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.recipedetail.DetailTime;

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

public class DetailTimeRealmProxy extends DetailTime
    implements RealmObjectProxy, DetailTimeRealmProxyInterface {

    /**
     * Holds the column index of each field so that accessors never look a column up by name;
     * super(3) sizes the base for the three columns.
     */
    static final class DetailTimeColumnInfo extends ColumnInfo {
        long prepColumn;
        long cookColumn;
        long totalColumn;

        /**
         * Resolves each index from the live table using the same field names and STRING type that
         * createRealmObjectSchema declares.
         */
        DetailTimeColumnInfo(SharedRealm sharedRealm, Table table) {
            super(3);
            prepColumn = a(table, "prep", RealmFieldType.STRING);
            cookColumn = a(table, "cook", RealmFieldType.STRING);
            totalColumn = a(table, "total", RealmFieldType.STRING);
        }

        /**
         * Lets the base copy its own state with the requested mutability, then has the copy method
         * below carry over the three indexes.
         */
        DetailTimeColumnInfo(ColumnInfo copy, boolean mutable) {
            super(copy, mutable);
            a(copy, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new DetailTimeColumnInfo(this, mutable);
        }

        /**
         * Copies the three column indexes field by field, so a new model field needs its own line
         * here. Both arguments must be DetailTimeColumnInfo or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst){
            final DetailTimeColumnInfo src = (DetailTimeColumnInfo) rawSrc;
            final DetailTimeColumnInfo dst = (DetailTimeColumnInfo) rawDst;
            dst.prepColumn = src.prepColumn;
            dst.cookColumn = src.cookColumn;
            dst.totalColumn = src.totalColumn;
        }
     }

    /**
     * Field names in schema order, handed out by getFieldNames; the unmodifiable wrapper keeps
     * callers from changing this shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("prep");
        fieldNames.add("cook");
        fieldNames.add("total");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them,
     * so accessors only work on a proxy that has been bound.
     */
    private DetailTimeColumnInfo columnInfo;
    private ProxyState<DetailTime> proxyState;

    /**
     * Ends the construction phase: from here on the setters write through the row instead of
     * taking the default-value path.
     */
    DetailTimeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value setting and excluded fields
     * held in BaseRealm.objectContext. It returns early once proxyState is set, so a second call
     * cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context comes from a ThreadLocal, so this must run on the thread that filled it and
        // before any accessor is used.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DetailTimeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DetailTime>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads prep from the bound row at the cached column index; a null cell comes back as null,
     * since the column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$prep() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prepColumn);
    }

    /**
     * Takes one of two paths. Until setConstructionFinished runs, the value goes straight to the
     * table with true as the final flag, or is dropped entirely when the context does not accept
     * default values. After construction the value is written through the row.
     */
    public void realmSet$prep(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null needs setNull rather than setString; the true passed here differs from the
            // false the insert helpers pass.
            if (value == null) {
                row.getTable().setNull(columnInfo.prepColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.prepColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.prepColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.prepColumn, value);
        }
    }

    /**
     * Reads cook from the bound row; a null cell gives null.
     */
    @SuppressWarnings("cast")
    public String realmGet$cook() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cookColumn);
    }

    /**
     * Uses the same two paths as realmSet$prep, against cookColumn.
     */
    public void realmSet$cook(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cookColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cookColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cookColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cookColumn, value);
        }
    }

    /**
     * Reads total from the bound row; a null cell gives null.
     */
    @SuppressWarnings("cast")
    public String realmGet$total() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.totalColumn);
    }

    /**
     * Uses the same two paths as realmSet$prep, against totalColumn.
     */
    public void realmSet$total(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.totalColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalColumn);
        } else {
            proxyState.getRow$realm().setString(columnInfo.totalColumn, value);
        }
    }

    /**
     * Adds the DetailTime class with its three string fields only when the schema lacks it.
     * Otherwise it returns the existing class unchanged, so repeat calls add nothing.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("DetailTime")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("DetailTime");
            realmObjectSchema.a("prep", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("cook", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("total", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("DetailTime");
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name is the class name with a class_ prefix; validateTable looks up this same
     * string.
     */
    public static String getTableName() {
        return "class_DetailTime";
    }

    /**
     * Checks the class_DetailTime table of an opened file against this model and returns the
     * resolved column indexes. It throws RealmMigrationNeededException on the first mismatch. For
     * example, a table with 4 columns passes the count check only when allowExtraColumns is true,
     * and is then logged at debug level; a table with 2 columns always fails.
     */
    public static DetailTimeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_DetailTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DetailTime' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_DetailTime");
        final long columnCount = table.getColumnCount();
        // Fewer than 3 columns is always an error; more than 3 is allowed only with
        // allowExtraColumns.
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
        // Maps each existing column name to its type, so the per-field checks can test presence
        // and type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indexes are resolved before the per-field checks because the nullability checks read
        // columns by index.
        final DetailTimeColumnInfo columnInfo = new DetailTimeColumnInfo(sharedRealm, table);

        // The model declares no primary key, so any key on the table means the file and the model
        // disagree.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // check for added columns
        if (!columnTypes.containsKey("prep")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prep' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each field is checked in order for presence, STRING type, then nullability, so a
        // column's type is only read once it is known to exist.
        if (columnTypes.get("prep") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prep' in existing Realm file.");
        }
        // The model's fields are nullable, so a required column is rejected.
        if (!table.isColumnNullable(columnInfo.prepColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prep' is required. Either set @Required to field 'prep' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cook")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cook' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cook") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cook' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cookColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cook' is required. Either set @Required to field 'cook' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'total' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.totalColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total' is required. Either set @Required to field 'total' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Creates a new managed DetailTime and copies in each of prep, cook and total that the JSON
     * contains. An absent key leaves that column untouched, and an explicit JSON null stores null.
     */
    public static DetailTime createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The object exists before any key is parsed, so a JSONException on a later field leaves
        // the earlier fields already set on it.
        DetailTime obj = realm.a(DetailTime.class, true, excludeFields);
        if (json.has("prep")) {
            // Because has() passed first, isNull here means an explicit JSON null, which is stored
            // as null.
            if (json.isNull("prep")) {
                ((DetailTimeRealmProxyInterface) obj).realmSet$prep(null);
            } else {
                ((DetailTimeRealmProxyInterface) obj).realmSet$prep((String) json.getString("prep"));
            }
        }
        if (json.has("cook")) {
            if (json.isNull("cook")) {
                ((DetailTimeRealmProxyInterface) obj).realmSet$cook(null);
            } else {
                ((DetailTimeRealmProxyInterface) obj).realmSet$cook((String) json.getString("cook"));
            }
        }
        if (json.has("total")) {
            if (json.isNull("total")) {
                ((DetailTimeRealmProxyInterface) obj).realmSet$total(null);
            } else {
                ((DetailTimeRealmProxyInterface) obj).realmSet$total((String) json.getString("total"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DetailTime createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DetailTime obj = new DetailTime();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("prep")) {
                // A null token must be consumed with skipValue, because JsonReader.nextString
                // throws on a null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DetailTimeRealmProxyInterface) obj).realmSet$prep(null);
                } else {
                    ((DetailTimeRealmProxyInterface) obj).realmSet$prep((String) reader.nextString());
                }
            } else if (name.equals("cook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DetailTimeRealmProxyInterface) obj).realmSet$cook(null);
                } else {
                    ((DetailTimeRealmProxyInterface) obj).realmSet$cook((String) reader.nextString());
                }
            } else if (name.equals("total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DetailTimeRealmProxyInterface) obj).realmSet$total(null);
                } else {
                    ((DetailTimeRealmProxyInterface) obj).realmSet$total((String) reader.nextString());
                }
            } else {
                // Consumes the value of an unknown key so the reader stays aligned on the next
                // name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into the managed object that is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it already belongs to a realm with the same path. Otherwise
     * it returns the proxy the cache already holds for it, or else a fresh managed copy from
     * copy(). A proxy whose realm differs from this one in its a field is rejected first with
     * IllegalArgumentException.
     */
    public static DetailTime copyOrUpdate(Realm realm, DetailTime object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DetailTime) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a managed row and copies the three strings from newObject into it. If the cache
     * already has newObject, that proxy is returned and no row is created.
     */
    public static DetailTime copy(Realm realm, DetailTime newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DetailTime) cachedRealmObject;
        }

        DetailTime realmObject = realm.a(DetailTime.class, false, Collections.<String>emptyList());
        // The cache entry is made before the fields are copied, so any later lookup of newObject
        // in the same cache finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((DetailTimeRealmProxyInterface) realmObject).realmSet$prep(((DetailTimeRealmProxyInterface) newObject).realmGet$prep());
        ((DetailTimeRealmProxyInterface) realmObject).realmSet$cook(((DetailTimeRealmProxyInterface) newObject).realmGet$cook());
        ((DetailTimeRealmProxyInterface) realmObject).realmSet$total(((DetailTimeRealmProxyInterface) newObject).realmGet$total());
        return realmObject;
    }

    /**
     * Writes the object as a new row through native setters, without building a proxy, and returns
     * the row index. An object already managed by a realm with the same path is not written again;
     * its existing index is returned instead.
     */
    public static long insert(Realm realm, DetailTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.a(DetailTime.class);
        long tableNativePtr = table.getNativePtr();
        DetailTimeColumnInfo columnInfo = (DetailTimeColumnInfo) realm.d.a(DetailTime.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        // Records the new row index for the object before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$prep = ((DetailTimeRealmProxyInterface) object).realmGet$prep();
        // A null value is not written, so that cell keeps its initial value; insertOrUpdate
        // instead stores the null explicitly.
        if (realmGet$prep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepColumn, rowIndex, realmGet$prep, false);
        }
        String realmGet$cook = ((DetailTimeRealmProxyInterface) object).realmGet$cook();
        if (realmGet$cook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cookColumn, rowIndex, realmGet$cook, false);
        }
        String realmGet$total = ((DetailTimeRealmProxyInterface) object).realmGet$total();
        if (realmGet$total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalColumn, rowIndex, realmGet$total, false);
        }
        return rowIndex;
    }

    /**
     * Runs the single insert's steps for each object, but fetches the table, native pointer and
     * column info once for the whole batch. Objects already in the cache are skipped, so a
     * duplicate in the iterator yields one row. Each element is cast to DetailTime, so any other
     * type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(DetailTime.class);
        long tableNativePtr = table.getNativePtr();
        DetailTimeColumnInfo columnInfo = (DetailTimeColumnInfo) realm.d.a(DetailTime.class);
        DetailTime object = null;
        while (objects.hasNext()) {
            object = (DetailTime) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by this realm is recorded with its existing row
                    // index instead of getting a new row.
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(realm.c, table);
            cache.put(object, rowIndex);
            String realmGet$prep = ((DetailTimeRealmProxyInterface) object).realmGet$prep();
            if (realmGet$prep != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prepColumn, rowIndex, realmGet$prep, false);
            }
            String realmGet$cook = ((DetailTimeRealmProxyInterface) object).realmGet$cook();
            if (realmGet$cook != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cookColumn, rowIndex, realmGet$cook, false);
            }
            String realmGet$total = ((DetailTimeRealmProxyInterface) object).realmGet$total();
            if (realmGet$total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalColumn, rowIndex, realmGet$total, false);
            }
        }
    }

    /**
     * Works like insert, except that every field is written and nulls are set explicitly with
     * nativeSetNull. With no primary key there is no existing row to match, so any object not
     * already managed by this realm gets a new row.
     */
    public static long insertOrUpdate(Realm realm, DetailTime object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.a(DetailTime.class);
        long tableNativePtr = table.getNativePtr();
        DetailTimeColumnInfo columnInfo = (DetailTimeColumnInfo) realm.d.a(DetailTime.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$prep = ((DetailTimeRealmProxyInterface) object).realmGet$prep();
        if (realmGet$prep != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prepColumn, rowIndex, realmGet$prep, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prepColumn, rowIndex, false);
        }
        String realmGet$cook = ((DetailTimeRealmProxyInterface) object).realmGet$cook();
        if (realmGet$cook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cookColumn, rowIndex, realmGet$cook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cookColumn, rowIndex, false);
        }
        String realmGet$total = ((DetailTimeRealmProxyInterface) object).realmGet$total();
        if (realmGet$total != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalColumn, rowIndex, realmGet$total, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and the same check for objects
     * already managed by this realm as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(DetailTime.class);
        long tableNativePtr = table.getNativePtr();
        DetailTimeColumnInfo columnInfo = (DetailTimeColumnInfo) realm.d.a(DetailTime.class);
        DetailTime object = null;
        while (objects.hasNext()) {
            object = (DetailTime) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(realm.c, table);
            cache.put(object, rowIndex);
            String realmGet$prep = ((DetailTimeRealmProxyInterface) object).realmGet$prep();
            if (realmGet$prep != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prepColumn, rowIndex, realmGet$prep, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.prepColumn, rowIndex, false);
            }
            String realmGet$cook = ((DetailTimeRealmProxyInterface) object).realmGet$cook();
            if (realmGet$cook != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.cookColumn, rowIndex, realmGet$cook, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cookColumn, rowIndex, false);
            }
            String realmGet$total = ((DetailTimeRealmProxyInterface) object).realmGet$total();
            if (realmGet$total != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalColumn, rowIndex, realmGet$total, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalColumn, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, returning null for null input or when currentDepth
     * exceeds maxDepth. The cache records the shallowest depth at which each source was copied.
     * For example, a source cached at depth 2 and met again at depth 3 returns the cached copy as
     * is. Met again at depth 1, it has its fields rewritten and its minDepth lowered to 1.
     */
    public static DetailTime createDetachedCopy(DetailTime realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DetailTime unmanagedObject;
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new DetailTime();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (DetailTime) cachedObject.object;
            }
            unmanagedObject = (DetailTime) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((DetailTimeRealmProxyInterface) unmanagedObject).realmSet$prep(((DetailTimeRealmProxyInterface) realmObject).realmGet$prep());
        ((DetailTimeRealmProxyInterface) unmanagedObject).realmSet$cook(((DetailTimeRealmProxyInterface) realmObject).realmGet$cook());
        ((DetailTimeRealmProxyInterface) unmanagedObject).realmSet$total(((DetailTimeRealmProxyInterface) realmObject).realmGet$total());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" once the object is no longer valid. Otherwise, for prep "10 min",
     * cook null and total "30 min", it gives DetailTime = proxy[{prep:10
     * min},{cook:null},{total:30 min}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DetailTime = proxy[");
        stringBuilder.append("{prep:");
        stringBuilder.append(realmGet$prep() != null ? realmGet$prep() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cook:");
        stringBuilder.append(realmGet$cook() != null ? realmGet$cook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total() != null ? realmGet$total() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state, which is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * equal proxies get equal hashes. Field values are left out, so editing a field does not
     * change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves; an index of 5 contributes 5 ^
        // 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row index of a table with the same name,
     * in realms with the same path; field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match, so a plain unmanaged DetailTime never equals a proxy.
        if (this.getClass() != o.getClass()) return false;
        DetailTimeRealmProxy aDetailTime = (DetailTimeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDetailTime.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDetailTime.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aDetailTime.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
