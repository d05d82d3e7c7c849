/*
 * Maps the RecipeRating model onto a Realm table with three nullable string columns: ratingon,
 * ratingvalue and ratingcount. A managed instance reads and writes its row through proxyState and
 * the column indexes held in columnInfo. realm$injectObjectContext fills both from the current
 * object context, and every accessor needs them. Static helpers create managed data from a
 * JSONObject, from a JsonReader stream, by copying an unmanaged instance, or by writing rows
 * straight into the native table. validateTable checks an existing table and returns its column
 * indexes, createDetachedCopy builds an unmanaged RecipeRating from a managed one, and equals and
 * hashCode identify an instance by realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.recipelist.RecipeRating;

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

@SuppressWarnings("all")
public class RecipeRatingRealmProxy extends RecipeRating
    implements RealmObjectProxy, RecipeRatingRealmProxyInterface {

    /**
     * Holds the column index of each of the three fields so accessors and the insert helpers can
     * address columns by number instead of looking names up on every call.
     */
    static final class RecipeRatingColumnInfo extends ColumnInfo {
        long ratingonIndex;
        long ratingvalueIndex;
        long ratingcountIndex;

        /**
         * Resolves each index from the given table by field name and expected type; super receives
         * 3, the number of fields this class tracks.
         */
        RecipeRatingColumnInfo(SharedRealm realm, Table table) {
            super(3);
            this.ratingonIndex = a(table, "ratingon", RealmFieldType.STRING);
            this.ratingvalueIndex = a(table, "ratingvalue", RealmFieldType.STRING);
            this.ratingcountIndex = a(table, "ratingcount", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: the base receives src and the mutable flag, then the a(ColumnInfo,
         * ColumnInfo) override below copies the three indexes into this instance.
         */
        RecipeRatingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new RecipeRatingColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecipeRatingColumnInfo src = (RecipeRatingColumnInfo) rawSrc;
            final RecipeRatingColumnInfo dst = (RecipeRatingColumnInfo) rawDst;
            dst.ratingonIndex = src.ratingonIndex;
            dst.ratingvalueIndex = src.ratingvalueIndex;
            dst.ratingcountIndex = src.ratingcountIndex;
        }
    }

    /**
     * Set together with proxyState in realm$injectObjectContext; every getter and setter
     * dereferences both, so neither may be used before injection.
     */
    private RecipeRatingColumnInfo columnInfo;
    private ProxyState<RecipeRating> proxyState;
    /**
     * Field names in declaration order, wrapped as unmodifiable so the list returned by
     * getFieldNames cannot be altered by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ratingon");
        fieldNames.add("ratingvalue");
        fieldNames.add("ratingcount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished; from then on the setters stop taking the default-value branch
     * and write through the row with a realm check first.
     */
    RecipeRatingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecipeRatingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RecipeRating>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$ratingon() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingonIndex);
    }

    /**
     * Two paths. While under construction the value is written only when default values are
     * accepted, and then directly on the table by row index with a final true argument; otherwise
     * it is dropped. After construction the realm's b() runs first, and a null value goes through
     * setNull rather than setString, which the nullable column permits.
     */
    public void realmSet$ratingon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ratingonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ratingonIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ratingonIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ratingvalue() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingvalueIndex);
    }

    /**
     * Same construction-time and normal branches as realmSet$ratingon, applied to
     * ratingvalueIndex.
     */
    public void realmSet$ratingvalue(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ratingvalueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ratingvalueIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingvalueIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ratingvalueIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ratingcount() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingcountIndex);
    }

    /**
     * Same construction-time and normal branches as realmSet$ratingon, applied to
     * ratingcountIndex.
     */
    public void realmSet$ratingcount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ratingcountIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ratingcountIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingcountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ratingcountIndex, value);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Returns the existing entry when the schema already contains RecipeRating, so repeated
        // calls do not create it twice; otherwise it creates the entry and passes each of the
        // three names with RealmFieldType.STRING and three false flags.
        if (realmSchema.contains("RecipeRating")) {
            return realmSchema.get("RecipeRating");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("RecipeRating");
        realmObjectSchema.a("ratingon", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("ratingvalue", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("ratingcount", RealmFieldType.STRING, false, false, false);
        return realmObjectSchema;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static RecipeRating createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Obtains the target object from the realm with a true flag and no excluded fields. Only
        // keys present in the JSON are written: an explicit JSON null clears the column, and a
        // missing key leaves it untouched. getString coerces non-string values, so {"ratingcount":
        // 12} stores "12".
        final List<String> excludeFields = Collections.emptyList();
        RecipeRating obj = realm.a(RecipeRating.class, true, excludeFields);
        final RecipeRatingRealmProxyInterface objProxy = (RecipeRatingRealmProxyInterface) obj;
        if (json.has("ratingon")) {
            if (json.isNull("ratingon")) {
                objProxy.realmSet$ratingon(null);
            } else {
                objProxy.realmSet$ratingon((String) json.getString("ratingon"));
            }
        }
        if (json.has("ratingvalue")) {
            if (json.isNull("ratingvalue")) {
                objProxy.realmSet$ratingvalue(null);
            } else {
                objProxy.realmSet$ratingvalue((String) json.getString("ratingvalue"));
            }
        }
        if (json.has("ratingcount")) {
            if (json.isNull("ratingcount")) {
                objProxy.realmSet$ratingcount(null);
            } else {
                objProxy.realmSet$ratingcount((String) json.getString("ratingcount"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static RecipeRating createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds an unmanaged RecipeRating from the stream first and copies it into the realm only
        // once the whole object has been read. Null tokens are consumed with skipValue so the
        // reader advances past them, and unknown names are skipped. nextString also coerces
        // numbers, so {"ratingvalue": 4.5, "extra": true} yields ratingvalue "4.5" and ignores
        // extra.
        RecipeRating obj = new RecipeRating();
        final RecipeRatingRealmProxyInterface objProxy = (RecipeRatingRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ratingon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ratingon(null);
                } else {
                    objProxy.realmSet$ratingon((String) reader.nextString());
                }
            } else if (name.equals("ratingvalue")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ratingvalue(null);
                } else {
                    objProxy.realmSet$ratingvalue((String) reader.nextString());
                }
            } else if (name.equals("ratingcount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ratingcount(null);
                } else {
                    objProxy.realmSet$ratingcount((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object only becomes managed here; until this call nothing has been written
        // to the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Compares field a of the object's realm and of the target realm and throws when they differ.
     */
    public static RecipeRating copyOrUpdate(Realm realm, RecipeRating object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Objects owned by a Realm on another thread cannot be copied
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at the same path is returned as is, with no copy
        // made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already copied during this operation maps to its earlier copy, so an
        // object reached twice yields one managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RecipeRating) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static RecipeRating copy(Realm realm, RecipeRating newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked again because copy can be called without going through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RecipeRating) cachedRealmObject;
        }

        // The new managed object goes into the cache before its fields are filled, so any later
        // lookup of the same source during this operation finds it.
        RecipeRating realmObject = realm.a(RecipeRating.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        final RecipeRatingRealmProxyInterface realmObjectSource = (RecipeRatingRealmProxyInterface) newObject;
        final RecipeRatingRealmProxyInterface realmObjectCopy = (RecipeRatingRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$ratingon(realmObjectSource.realmGet$ratingon());
        realmObjectCopy.realmSet$ratingvalue(realmObjectSource.realmGet$ratingvalue());
        realmObjectCopy.realmSet$ratingcount(realmObjectSource.realmGet$ratingcount());
        return realmObject;
    }

    /**
     * Returns the existing row index for an object already in this realm. Otherwise it creates a
     * row, records the index in cache and writes only the non-null strings, leaving null fields
     * untouched on the new row.
     */
    public static long insert(Realm realm, RecipeRating object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(RecipeRating.class);
        long tableNativePtr = table.getNativePtr();
        RecipeRatingColumnInfo columnInfo = (RecipeRatingColumnInfo) realm.d.a(RecipeRating.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$ratingon = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingon();
        if (realmGet$ratingon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
        }
        String realmGet$ratingvalue = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingvalue();
        if (realmGet$ratingvalue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
        }
        String realmGet$ratingcount = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingcount();
        if (realmGet$ratingcount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Table, native pointer and column info are fetched once for the whole batch. An object
        // already in cache is skipped, so duplicates in the iterator produce a single row. An
        // object already managed by this realm gets its existing row index recorded instead of a
        // new row.
        Table table = realm.a(RecipeRating.class);
        long tableNativePtr = table.getNativePtr();
        RecipeRatingColumnInfo columnInfo = (RecipeRatingColumnInfo) realm.d.a(RecipeRating.class);
        RecipeRating object = null;
        while (objects.hasNext()) {
            object = (RecipeRating) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$ratingon = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingon();
                if (realmGet$ratingon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
                }
                String realmGet$ratingvalue = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingvalue();
                if (realmGet$ratingvalue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
                }
                String realmGet$ratingcount = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingcount();
                if (realmGet$ratingcount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
                }
            }
        }
    }

    /**
     * Like the single-object insert, except that a null field is written explicitly with
     * nativeSetNull instead of being left as is. A new row is created unconditionally once the
     * object is not already in this realm.
     */
    public static long insertOrUpdate(Realm realm, RecipeRating object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(RecipeRating.class);
        long tableNativePtr = table.getNativePtr();
        RecipeRatingColumnInfo columnInfo = (RecipeRatingColumnInfo) realm.d.a(RecipeRating.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$ratingon = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingon();
        if (realmGet$ratingon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingonIndex, rowIndex, false);
        }
        String realmGet$ratingvalue = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingvalue();
        if (realmGet$ratingvalue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, false);
        }
        String realmGet$ratingcount = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingcount();
        if (realmGet$ratingcount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate: the same cache skipping and same-realm handling as the
        // batch insert, with nulls written explicitly for each new row.
        Table table = realm.a(RecipeRating.class);
        long tableNativePtr = table.getNativePtr();
        RecipeRatingColumnInfo columnInfo = (RecipeRatingColumnInfo) realm.d.a(RecipeRating.class);
        RecipeRating object = null;
        while (objects.hasNext()) {
            object = (RecipeRating) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$ratingon = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingon();
                if (realmGet$ratingon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingonIndex, rowIndex, false);
                }
                String realmGet$ratingvalue = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingvalue();
                if (realmGet$ratingvalue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, false);
                }
                String realmGet$ratingcount = ((RecipeRatingRealmProxyInterface)object).realmGet$ratingcount();
                if (realmGet$ratingcount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, false);
                }
            }
        }
    }

    public static RecipeRating createDetachedCopy(RecipeRating realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for a null input. The cache keeps the shallowest depth at
        // which each source was copied: if the object is met again at that depth or deeper, the
        // existing copy is returned unchanged. If it is met shallower, minDepth is lowered and the
        // fields are rewritten. For example, an object first copied at depth 2 and met again at
        // depth 1 is refilled, while meeting it again at depth 3 returns the copy as is.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RecipeRating unmanagedObject;
        if (cachedObject != null) {
            unmanagedObject = (RecipeRating) cachedObject.object;
            if (currentDepth >= cachedObject.minDepth) {
                return unmanagedObject;
            }
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RecipeRating();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        final RecipeRatingRealmProxyInterface unmanagedCopy = (RecipeRatingRealmProxyInterface) unmanagedObject;
        final RecipeRatingRealmProxyInterface realmSource = (RecipeRatingRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$ratingon(realmSource.realmGet$ratingon());
        unmanagedCopy.realmSet$ratingvalue(realmSource.realmGet$ratingvalue());
        unmanagedCopy.realmSet$ratingcount(realmSource.realmGet$ratingcount());
        return unmanagedObject;
    }

    public static RecipeRatingColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table must exist under its class_ name.
        if (!sharedRealm.hasTable("class_RecipeRating")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RecipeRating' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RecipeRating");
        final long expectedColumnCount = 3;
        long foundColumnCount = table.getColumnCount();

        // Fewer than 3 columns always fails. More than 3 fails unless allowExtraColumns is set, in
        // which case the count is only logged; for example, 4 columns with allowExtraColumns true
        // passes this step.
        if (foundColumnCount != expectedColumnCount) {
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", foundColumnCount);
        }
        // Maps every found column name to its type, including any extra columns, so each field can
        // be checked by name below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indexes are resolved before the checks, so the nullability tests can use them and
        // the same object is returned once every check passes.
        final RecipeRatingColumnInfo columnInfo = new RecipeRatingColumnInfo(sharedRealm, table);

        // Validate Primary Key annotation definition
        if (table.hasPrimaryKey()) {
            String primaryKeyColumn = table.getColumnName(table.getPrimaryKey());
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + primaryKeyColumn + " was removed.");
        }

        // Each field is checked in turn: the column must exist, be of type STRING and be nullable,
        // or the check throws RealmMigrationNeededException.
        if (!columnTypes.containsKey("ratingon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ratingon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ratingon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ratingon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ratingonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ratingon' is required. Either set @Required to field 'ratingon' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ratingvalue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ratingvalue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ratingvalue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ratingvalue' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ratingvalueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ratingvalue' is required. Either set @Required to field 'ratingvalue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ratingcount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ratingcount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ratingcount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ratingcount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ratingcountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ratingcount' is required. Either set @Required to field 'ratingcount' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // The class_ prefix plus the model name, the same table name validateTable looks up.
        return "class_RecipeRating";
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RecipeRating = proxy[");
        stringBuilder.append("{ratingon:");
        stringBuilder.append(realmGet$ratingon() != null ? realmGet$ratingon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingvalue:");
        stringBuilder.append(realmGet$ratingvalue() != null ? realmGet$ratingvalue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingcount:");
        stringBuilder.append(realmGet$ratingcount() != null ? realmGet$ratingcount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (RecipeRatingRealmProxy.class != o.getClass()) return false;

        RecipeRatingRealmProxy aRecipeRating = (RecipeRatingRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRecipeRating.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecipeRating.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRecipeRating.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
