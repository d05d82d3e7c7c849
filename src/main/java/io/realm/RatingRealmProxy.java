/*
 * Maps the Rating model onto a Realm table named class_Rating with three nullable string columns:
 * ratingvalue, ratingon and ratingcount. RatingColumnInfo holds the column indexes, and each proxy
 * instance reads and writes its row through a ProxyState that realm$injectObjectContext fills from
 * the shared object context. The static helpers check an existing table against that layout, build
 * the schema, turn JSON into managed objects, copy or insert unmanaged objects into a Realm, and
 * make detached copies. Each helper threads a cache map through its work, so an object met twice
 * maps to one row or one copy. Equality and hashing rest on the realm path, the table name and the
 * row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.recipedetail.Rating;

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
 * Managed form of Rating: every accessor goes to the backing row instead of Java fields, so reads
 * and writes need proxyState and columnInfo to be set first.
 */
public class RatingRealmProxy extends Rating
    implements RealmObjectProxy, RatingRealmProxyInterface {

    /**
     * Column indexes for the three Rating fields, resolved once per table and then reused by every
     * accessor and static insert helper.
     */
    static final class RatingColumnInfo extends ColumnInfo {
        long ratingvalueIndex;
        long ratingonIndex;
        long ratingcountIndex;

        /**
         * Looks up each of the three columns by name and STRING type; the 3 passed to super
         * matches the number of indexes held here.
         */
        RatingColumnInfo(SharedRealm sharedRealm, Table table) {
            super(3);
            this.ratingvalueIndex = a(table, "ratingvalue", RealmFieldType.STRING);
            this.ratingonIndex = a(table, "ratingon", RealmFieldType.STRING);
            this.ratingcountIndex = a(table, "ratingcount", RealmFieldType.STRING);
        }

        /**
         * Copy constructor used by a(boolean); the index values are copied over by a(src, dst).
         */
        RatingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a copy of this column info with the requested mutability, sharing the same
         * three index values.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new RatingColumnInfo(this, mutable);
        }

        /**
         * Copies all three indexes from src to dst; a new column added to Rating must also be
         * copied here, or copies would keep a stale zero index.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RatingColumnInfo src = (RatingColumnInfo) rawSrc;
            final RatingColumnInfo dst = (RatingColumnInfo) rawDst;
            dst.ratingvalueIndex = src.ratingvalueIndex;
            dst.ratingonIndex = src.ratingonIndex;
            dst.ratingcountIndex = src.ratingcountIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext; until then the accessors cannot resolve column
     * positions.
     */
    private RatingColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row; it is null until realm$injectObjectContext runs.
     */
    private ProxyState<Rating> proxyState;
    /**
     * Field names in column order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ratingvalue");
        fieldNames.add("ratingon");
        fieldNames.add("ratingcount");
        // Wrapped unmodifiable so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so it must already be non-null here; realm$injectObjectContext is
     * the method in this class that assigns it.
     */
    RatingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags held in the shared object context.
     * The null check makes it idempotent, so a second call keeps the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RatingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Rating>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Calls b() on the owning realm before reading, then returns the row's string at the
     * ratingvalue column, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ratingvalue() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingvalueIndex);
    }

    /**
     * Writes ratingvalue with two paths: one while the object is still under construction and one
     * for a fully built managed object. A null value becomes a column null rather than an empty
     * string.
     */
    @Override
    public void realmSet$ratingvalue(String value) {
        // During construction, default field values from the model class arrive through this
        // setter. They reach the row only when the context allows default values.
        if (proxyState.isUnderConstruction()) {
            // Drops the write entirely, leaving the row's current value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Under construction the write goes through the table by row index, rather than
            // through the row accessor used below.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ratingvalueIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.ratingvalueIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Outside construction, b() is called on the realm before every write, in the same way as
        // the getters do before reading.
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ratingvalueIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ratingvalueIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$ratingvalue, applied to the ratingon column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ratingon() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingonIndex);
    }

    /**
     * Same construction-aware write logic as realmSet$ratingvalue, applied to the ratingon column.
     */
    @Override
    public void realmSet$ratingon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.ratingonIndex, value);
        }
    }

    /**
     * Same read pattern as realmGet$ratingvalue, applied to the ratingcount column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ratingcount() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ratingcountIndex);
    }

    /**
     * Same construction-aware write logic as realmSet$ratingvalue, applied to the ratingcount
     * column.
     */
    @Override
    public void realmSet$ratingcount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
        } else {
            proxyState.getRow$realm().setString(columnInfo.ratingcountIndex, value);
        }
    }

    /**
     * Checks an existing class_Rating table against the expected layout and returns the resolved
     * column indexes. Any mismatch throws RealmMigrationNeededException carrying the realm path.
     */
    public static RatingColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Rating")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Rating' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Rating");
        // Column count check: fewer than 3 always throws. More than 3 is logged at debug level
        // when allowExtraColumns is true and throws otherwise; for example, 4 columns pass only
        // with allowExtraColumns.
        final long columnCount = table.getColumnCount();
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
        // Name-to-type map of every column, extras included, used by the per-field presence and
        // type checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability checks below need the resolved
        // indexes.
        final RatingColumnInfo columnInfo = new RatingColumnInfo(sharedRealm, table);

        // A table with any primary key is rejected, since Rating is expected to have none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // For each field, in turn: the column must exist, must be of STRING type, and must be
        // nullable.
        if (!columnTypes.containsKey("ratingvalue")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ratingvalue' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ratingvalue") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ratingvalue' in existing Realm file.");
        }
        // The Java field is a nullable String, so a non-nullable column throws here.
        if (!table.isColumnNullable(columnInfo.ratingvalueIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ratingvalue' is required. Either set @Required to field 'ratingvalue' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("ratingon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ratingon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ratingon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ratingon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.ratingonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ratingon' is required. Either set @Required to field 'ratingon' or migrate using RealmObjectSchema.setNullable().");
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

    /**
     * Internal table name; validateTable looks up the same string.
     */
    public static String getTableName() {
        return "class_Rating";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed Rating and copies over the three keys found in json. An absent key
     * leaves that column unset, and a JSON null is written as null. The update argument does not
     * change what this method does.
     */
    @SuppressWarnings("cast")
    public static Rating createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument is passed to realm.a together with an empty exclusion list.
        Rating obj = realm.a(Rating.class, true, excludeFields);

        // has() is checked before isNull(), so an absent key is skipped instead of being written
        // as null.
        if (json.has("ratingvalue")) {
            if (json.isNull("ratingvalue")) {
                ((RatingRealmProxyInterface) obj).realmSet$ratingvalue(null);
            } else {
                ((RatingRealmProxyInterface) obj).realmSet$ratingvalue((String) json.getString("ratingvalue"));
            }
        }
        if (json.has("ratingon")) {
            if (json.isNull("ratingon")) {
                ((RatingRealmProxyInterface) obj).realmSet$ratingon(null);
            } else {
                ((RatingRealmProxyInterface) obj).realmSet$ratingon((String) json.getString("ratingon"));
            }
        }
        if (json.has("ratingcount")) {
            if (json.isNull("ratingcount")) {
                ((RatingRealmProxyInterface) obj).realmSet$ratingcount(null);
            } else {
                ((RatingRealmProxyInterface) obj).realmSet$ratingcount((String) json.getString("ratingcount"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Rating, then copies it into the
     * realm. Unknown keys are skipped, and a key repeated in the stream keeps its last value.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Rating createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Filled as a plain object first, so the realm is only touched once the whole JSON object
        // has been read.
        Rating obj = new Rating();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ratingvalue")) {
                // An explicit JSON null must be consumed with skipValue before moving on;
                // otherwise the reader would still be positioned on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RatingRealmProxyInterface) obj).realmSet$ratingvalue(null);
                } else {
                    ((RatingRealmProxyInterface) obj).realmSet$ratingvalue((String) reader.nextString());
                }
            } else if (name.equals("ratingon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RatingRealmProxyInterface) obj).realmSet$ratingon(null);
                } else {
                    ((RatingRealmProxyInterface) obj).realmSet$ratingon((String) reader.nextString());
                }
            } else if (name.equals("ratingcount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((RatingRealmProxyInterface) obj).realmSet$ratingcount(null);
                } else {
                    ((RatingRealmProxyInterface) obj).realmSet$ratingcount((String) reader.nextString());
                }
            } else {
                // Consumes the value of any unrecognised key, so the loop stays aligned on
                // name/value pairs.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy, not the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Adds a Rating class with three STRING fields when the schema lacks one. When Rating already
     * exists, the stored definition is returned unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Rating")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Rating");
            realmObjectSchema.a("ratingvalue", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("ratingon", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("ratingcount", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("Rating");
    }

    /**
     * Returns a managed Rating for realmObject, copying only when needed. A managed object from
     * the same realm path is returned as is, a cached source returns its earlier copy, and
     * anything else goes through copy.
     */
    public static Rating copyOrUpdate(Realm realm, Rating realmObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object whose realm has a different a value than this realm is rejected with
        // IllegalArgumentException.
        if (realmObject instanceof RealmObjectProxy && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same realm path means the object already lives here, so no new row is made.
        if (realmObject instanceof RealmObjectProxy && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return realmObject;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache lookup stops one source object from producing two rows within the same copy
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (Rating) cachedRealmObject;
        }
        return copy(realm, realmObject, update, cache);
    }

    /**
     * Creates a new managed row and copies the three string fields from newObject. A cached source
     * returns its earlier copy instead.
     */
    public static Rating copy(Realm realm, Rating newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Rating) cachedRealmObject;
        }
        Rating realmObject = realm.a(Rating.class, false, Collections.emptyList());
        // The source is registered in the cache before its fields are set, so any later lookup of
        // the same source in this operation finds this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((RatingRealmProxyInterface) realmObject).realmSet$ratingvalue(((RatingRealmProxyInterface) newObject).realmGet$ratingvalue());
        ((RatingRealmProxyInterface) realmObject).realmSet$ratingon(((RatingRealmProxyInterface) newObject).realmGet$ratingon());
        ((RatingRealmProxyInterface) realmObject).realmSet$ratingcount(((RatingRealmProxyInterface) newObject).realmGet$ratingcount());
        return realmObject;
    }

    /**
     * Adds an unmanaged Rating as a new row and returns its row index. An object already managed
     * in this realm returns its existing index instead.
     */
    public static long insert(Realm realm, Rating object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Rating.class);
        long tableNativePtr = table.getNativePtr();
        RatingColumnInfo columnInfo = (RatingColumnInfo) realm.d.a(Rating.class);
        // A new row is created on every call, because a Rating table has no primary key to match
        // an existing row against.
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$ratingvalue = ((RatingRealmProxyInterface)object).realmGet$ratingvalue();
        // Null fields are skipped, so those columns keep whatever the freshly created row holds.
        if (realmGet$ratingvalue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
        }
        String realmGet$ratingon = ((RatingRealmProxyInterface)object).realmGet$ratingon();
        if (realmGet$ratingon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
        }
        String realmGet$ratingcount = ((RatingRealmProxyInterface)object).realmGet$ratingcount();
        if (realmGet$ratingcount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are fetched once for all
     * objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(Rating.class);
        long tableNativePtr = table.getNativePtr();
        RatingColumnInfo columnInfo = (RatingColumnInfo) realm.d.a(Rating.class);
        Rating object = null;
        while (objects.hasNext()) {
            object = (Rating) objects.next();
            // Objects already in the cache are skipped, so a Rating that appears twice in the
            // iterator yields one row.
            if(!cache.containsKey(object)) {
                // Managed objects from this realm record their existing row index and get no new
                // row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$ratingvalue = ((RatingRealmProxyInterface)object).realmGet$ratingvalue();
                if (realmGet$ratingvalue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
                }
                String realmGet$ratingon = ((RatingRealmProxyInterface)object).realmGet$ratingon();
                if (realmGet$ratingon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
                }
                String realmGet$ratingcount = ((RatingRealmProxyInterface)object).realmGet$ratingcount();
                if (realmGet$ratingcount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
                }
            }
        }
    }

    /**
     * Like insert, but every null field is written explicitly as null instead of being skipped.
     * Without a primary key it still creates a fresh row each time rather than updating one.
     */
    public static long insertOrUpdate(Realm realm, Rating object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Rating.class);
        long tableNativePtr = table.getNativePtr();
        RatingColumnInfo columnInfo = (RatingColumnInfo) realm.d.a(Rating.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$ratingvalue = ((RatingRealmProxyInterface)object).realmGet$ratingvalue();
        if (realmGet$ratingvalue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
        } else {
            // Explicit null write; this is what separates insertOrUpdate from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, false);
        }
        String realmGet$ratingon = ((RatingRealmProxyInterface)object).realmGet$ratingon();
        if (realmGet$ratingon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingonIndex, rowIndex, false);
        }
        String realmGet$ratingcount = ((RatingRealmProxyInterface)object).realmGet$ratingcount();
        if (realmGet$ratingcount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-realm handling as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(Rating.class);
        long tableNativePtr = table.getNativePtr();
        RatingColumnInfo columnInfo = (RatingColumnInfo) realm.d.a(Rating.class);
        Rating object = null;
        while (objects.hasNext()) {
            object = (Rating) objects.next();
            // A cache hit means this object was already written during this operation.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$ratingvalue = ((RatingRealmProxyInterface)object).realmGet$ratingvalue();
                if (realmGet$ratingvalue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, realmGet$ratingvalue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingvalueIndex, rowIndex, false);
                }
                String realmGet$ratingon = ((RatingRealmProxyInterface)object).realmGet$ratingon();
                if (realmGet$ratingon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingonIndex, rowIndex, realmGet$ratingon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingonIndex, rowIndex, false);
                }
                String realmGet$ratingcount = ((RatingRealmProxyInterface)object).realmGet$ratingcount();
                if (realmGet$ratingcount != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, realmGet$ratingcount, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ratingcountIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject. It returns null when realmObject is null or
     * currentDepth exceeds maxDepth; for example, with maxDepth 2 a call at depth 3 returns null.
     */
    public static Rating createDetachedCopy(Rating realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Rating unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // The first visit creates the copy and records the depth at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new Rating();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A revisit at the same or a greater depth reuses the copy as is; for example, an
            // object cached at minDepth 1 and reached again at depth 2 is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (Rating)cachedObject.object;
            }
            // A revisit at a shallower depth refills the existing copy and lowers minDepth, so the
            // copy reflects its closest reference; for example, minDepth 2 is lowered to 1.
            unmanagedObject = (Rating)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((RatingRealmProxyInterface) unmanagedObject).realmSet$ratingvalue(((RatingRealmProxyInterface) realmObject).realmGet$ratingvalue());
        ((RatingRealmProxyInterface) unmanagedObject).realmSet$ratingon(((RatingRealmProxyInterface) realmObject).realmGet$ratingon());
        ((RatingRealmProxyInterface) unmanagedObject).realmSet$ratingcount(((RatingRealmProxyInterface) realmObject).realmGet$ratingcount());
        return unmanagedObject;
    }

    /**
     * Exposes the row binding to the static helpers, which use it to detect objects already
     * managed by a realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they share the realm path, the table name and the row index.
     * Field contents are not compared, so distinct rows with equal values are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so a plain unmanaged Rating never equals a proxy.
        if (o == null || RatingRealmProxy.class != o.getClass()) return false;

        RatingRealmProxy aRating = (RatingRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRating.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRating.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, once the realm path and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aRating.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Hashes the same three values that equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR with its upper half; for example, row
        // index 5 contributes 5, and 31 * 17 + 0 becomes 527 when both strings are null.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Renders the three fields, writing the word null for missing ones. Example: Rating =
     * proxy[{ratingvalue:4.5},{ratingon:null},{ratingcount:12}].
     */
    @Override
    public String toString() {
        // Invalid objects are rendered as a fixed string, so the field getters are never reached
        // for them.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Rating = proxy[");
        stringBuilder.append("{ratingvalue:");
        stringBuilder.append(realmGet$ratingvalue() != null ? realmGet$ratingvalue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingon:");
        stringBuilder.append(realmGet$ratingon() != null ? realmGet$ratingon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratingcount:");
        stringBuilder.append(realmGet$ratingcount() != null ? realmGet$ratingcount() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
