/*
 * Maps the Gallery model, with its three nullable String fields image, user_id and name, onto the
 * table class_Gallery. The static helpers bring data in by different routes. copy and copyOrUpdate
 * fill a copy obtained from the Realm through its setters. The JSON helpers read from a JSONObject
 * or a JsonReader stream. insert and insertOrUpdate write rows directly with native table setters
 * and record each source object's row in a caller-supplied map. validateTable checks an existing
 * table against this schema and returns the GalleryColumnInfo column indexes that the instance
 * accessors use. An instance takes its realm, row and column info from BaseRealm.objectContext in
 * realm$injectObjectContext.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.recipedetail.Gallery;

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
 * Each instance is bound to one row through proxyState. equals, hashCode and every accessor
 * dereference proxyState, so they throw NullPointerException until realm$injectObjectContext has
 * set it.
 */
public class GalleryRealmProxy extends Gallery
        implements RealmObjectProxy, GalleryRealmProxyInterface {

    /**
     * Stores the table column index of each Gallery field, so accessors and native setters address
     * columns by index instead of by name.
     */
    static final class GalleryColumnInfo extends ColumnInfo {
        long imageColumnIndex;
        long userIdColumnIndex;
        long nameColumnIndex;

        /**
         * The column names passed here ("image", "user_id", "name") must match those created in
         * createRealmObjectSchema and checked in validateTable.
         */
        GalleryColumnInfo(SharedRealm sharedRealm, Table table) {
            super(3);
            this.imageColumnIndex = a(table, "image", RealmFieldType.STRING);
            this.userIdColumnIndex = a(table, "user_id", RealmFieldType.STRING);
            this.nameColumnIndex = a(table, "name", RealmFieldType.STRING);
        }

        /**
         * Copy constructor. a(columnInfo, this) copies the three indexes from the source into the
         * new instance.
         */
        GalleryColumnInfo(ColumnInfo columnInfo, boolean mutable) {
            super(columnInfo, mutable);
            a(columnInfo, this);
        }

        /**
         * Returns a new instance with the same three indexes and passes the requested mutability
         * to the base constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new GalleryColumnInfo(this, mutable);
        }

        /**
         * Copies all three indexes from the first argument into the second. Both arguments must be
         * GalleryColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            GalleryColumnInfo galleryColumnInfo = (GalleryColumnInfo) columnInfo;
            GalleryColumnInfo galleryColumnInfo2 = (GalleryColumnInfo) columnInfo2;
            galleryColumnInfo2.imageColumnIndex = galleryColumnInfo.imageColumnIndex;
            galleryColumnInfo2.userIdColumnIndex = galleryColumnInfo.userIdColumnIndex;
            galleryColumnInfo2.nameColumnIndex = galleryColumnInfo.nameColumnIndex;
        }
    }

    /**
     * Field names in column order. The list is wrapped unmodifiable because getFieldNames hands
     * out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    /**
     * Column indexes for this proxy's table, taken from the object context in
     * realm$injectObjectContext.
     */
    private GalleryColumnInfo columnInfo;
    /**
     * Holds this proxy's realm and row. It stays null until realm$injectObjectContext runs.
     */
    private ProxyState<Gallery> proxyState;

    static {
        List arrayList = new ArrayList();
        arrayList.add("image");
        arrayList.add("user_id");
        arrayList.add("name");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * proxyState must already be set when this body runs. Marking construction finished switches
     * the setters from the under-construction path to direct row writes.
     */
    GalleryRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * If map already holds a copy for this source object, that copy is returned, so an object
     * reached twice yields a single copy. Otherwise the new object is put in map before its fields
     * are set, so any later lookup of the same source during this copy finds it.
     */
    public static Gallery copy(Realm realm, Gallery object, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(object);
        if (realmObjectProxy != null) {
            return (Gallery) realmObjectProxy;
        }
        Gallery copy = realm.a(Gallery.class, false, Collections.emptyList());
        map.put(object, (RealmObjectProxy) copy);
        copy.realmSet$image(object.realmGet$image());
        copy.realmSet$user_id(object.realmGet$user_id());
        copy.realmSet$name(object.realmGet$name());
        return copy;
    }

    public static Gallery copyOrUpdate(Realm realm, Gallery object, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        boolean isProxy = object instanceof RealmObjectProxy;
        // A proxy whose realm's field a differs from this realm's field a is rejected with
        // IllegalArgumentException. A proxy whose realm has the same path is returned unchanged,
        // without copying.
        if (isProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (isProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) map.get(object);
            // For any other object, an existing copy recorded in map is reused; if there is none,
            // the fields are copied one by one.
            return realmObjectProxy != null ? (Gallery) realmObjectProxy : copy(realm, object, update, map);
        }
    }

    public static Gallery createDetachedCopy(Gallery realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> map) {
        // A null source, or a depth beyond maxDepth, yields null. For example, with maxDepth 0, a
        // call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // map caches one unmanaged copy per source, together with the shallowest depth at which
        // that source was reached.
        CacheData cacheData = (CacheData) map.get(realmObject);
        Gallery realmObject2;
        if (cacheData == null) {
            realmObject2 = new Gallery();
            map.put(realmObject, new CacheData(currentDepth, realmObject2));
        } else if (currentDepth >= cacheData.minDepth) {
            return (Gallery) cacheData.object;
        } else {
            realmObject2 = (Gallery) cacheData.object;
            cacheData.minDepth = currentDepth;
        }
        realmObject2.realmSet$image(realmObject.realmGet$image());
        realmObject2.realmSet$user_id(realmObject.realmGet$user_id());
        realmObject2.realmSet$name(realmObject.realmGet$name());
        return realmObject2;
    }

    /**
     * A key absent from the JSON leaves its field unset. A key present with a JSON null sets the
     * field to null. Any other value is read with getString. For {"image":null,"name":"x"}, image
     * becomes null, name becomes "x", and user_id is never touched. The update flag does not
     * change this flow.
     */
    public static Gallery createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        Gallery gallery = (Gallery) realm.a(Gallery.class, true, Collections.emptyList());
        if (jSONObject.has("image")) {
            if (jSONObject.isNull("image")) {
                gallery.realmSet$image(null);
            } else {
                gallery.realmSet$image(jSONObject.getString("image"));
            }
        }
        if (jSONObject.has("user_id")) {
            if (jSONObject.isNull("user_id")) {
                gallery.realmSet$user_id(null);
            } else {
                gallery.realmSet$user_id(jSONObject.getString("user_id"));
            }
        }
        if (jSONObject.has("name")) {
            if (jSONObject.isNull("name")) {
                gallery.realmSet$name(null);
            } else {
                gallery.realmSet$name(jSONObject.getString("name"));
            }
        }
        return gallery;
    }

    /**
     * If the schema already contains Gallery, that existing schema is returned, so repeated calls
     * never create the class twice. Otherwise three STRING fields are added, named as in
     * FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("Gallery")) {
            return realmSchema.get("Gallery");
        }
        RealmObjectSchema create = realmSchema.create("Gallery");
        create.a("image", RealmFieldType.STRING, false, false, false);
        create.a("user_id", RealmFieldType.STRING, false, false, false);
        create.a("name", RealmFieldType.STRING, false, false, false);
        return create;
    }

    @TargetApi(11)
    public static Gallery createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        Gallery gallery = new Gallery();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("image")) {
                // A JSON null must still be consumed with skipValue so the reader moves past it;
                // only then is the field set to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    gallery.realmSet$image(null);
                } else {
                    gallery.realmSet$image(jsonReader.nextString());
                }
            } else if (nextName.equals("user_id")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    gallery.realmSet$user_id(null);
                } else {
                    gallery.realmSet$user_id(jsonReader.nextString());
                }
            } else if (nextName.equals("name")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    gallery.realmSet$name(null);
                } else {
                    gallery.realmSet$name(jsonReader.nextString());
                }
            } else {
                // An unknown key is skipped together with its value, so extra JSON fields are
                // ignored.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return (Gallery) realm.copyToRealm(gallery);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * An object already managed by a realm with the same path is not written; its existing row
     * index is returned instead. Otherwise a new row is created and recorded in map before any
     * field is written. The created row index is the return value.
     */
    public static long insert(Realm realm, Gallery gallery, Map<RealmModel, Long> map) {
        if ((gallery instanceof RealmObjectProxy) && ((RealmObjectProxy) gallery).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) gallery).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) gallery).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and the column indexes are looked up once, so that each field
        // can be written directly through the static native setters.
        Table table = realm.a(Gallery.class);
        long nativePtr = table.getNativePtr();
        GalleryColumnInfo galleryColumnInfo = (GalleryColumnInfo) realm.d.a(Gallery.class);
        long createRow = OsObject.createRow(realm.c, table);
        map.put(gallery, Long.valueOf(createRow));
        // One local variable is reused for all three fields. Null values are skipped, so those
        // columns keep whatever the new row held when it was created.
        String realmGet$image = gallery.realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, galleryColumnInfo.imageColumnIndex, createRow, realmGet$image, false);
        }
        realmGet$image = gallery.realmGet$user_id();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, galleryColumnInfo.userIdColumnIndex, createRow, realmGet$image, false);
        }
        realmGet$image = gallery.realmGet$name();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, galleryColumnInfo.nameColumnIndex, createRow, realmGet$image, false);
        }
        return createRow;
    }

    /**
     * Same flow as the single-object insert, except that a null field is written as an explicit
     * null instead of being skipped. A new row is created for every object that is not already
     * managed in a realm with this path.
     */
    public static long insertOrUpdate(Realm realm, Gallery gallery, Map<RealmModel, Long> map) {
        if ((gallery instanceof RealmObjectProxy) && ((RealmObjectProxy) gallery).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) gallery).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) gallery).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Gallery.class);
        long nativePtr = table.getNativePtr();
        GalleryColumnInfo galleryColumnInfo = (GalleryColumnInfo) realm.d.a(Gallery.class);
        long createRow = OsObject.createRow(realm.c, table);
        map.put(gallery, Long.valueOf(createRow));
        String realmGet$image = gallery.realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, galleryColumnInfo.imageColumnIndex, createRow, realmGet$image, false);
        } else {
            Table.nativeSetNull(nativePtr, galleryColumnInfo.imageColumnIndex, createRow, false);
        }
        realmGet$image = gallery.realmGet$user_id();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, galleryColumnInfo.userIdColumnIndex, createRow, realmGet$image, false);
        } else {
            Table.nativeSetNull(nativePtr, galleryColumnInfo.userIdColumnIndex, createRow, false);
        }
        realmGet$image = gallery.realmGet$name();
        if (realmGet$image != null) {
            Table.nativeSetString(nativePtr, galleryColumnInfo.nameColumnIndex, createRow, realmGet$image, false);
        } else {
            Table.nativeSetNull(nativePtr, galleryColumnInfo.nameColumnIndex, createRow, false);
        }
        return createRow;
    }

    public static GalleryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table name is class_Gallery, the same string getTableName returns. If that table is
        // absent, control falls through to the final throw.
        if (sharedRealm.hasTable("class_Gallery")) {
            Table table = sharedRealm.getTable("class_Gallery");
            long columnCount = table.getColumnCount();
            // Exactly 3 columns are expected. With 2 columns the call always fails. With 4, it
            // only logs at debug level when allowExtraColumns is true, and fails otherwise.
            if (columnCount != 3) {
                if (columnCount < 3) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
                }
            }
            // Every column name is mapped to its type, extra columns included, so the checks below
            // find each field by name wherever it sits.
            Map hashMap = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                hashMap.put(table.getColumnName(j), table.getColumnType(j));
            }
            GalleryColumnInfo galleryColumnInfo = new GalleryColumnInfo(sharedRealm, table);
            // A table with any primary key is rejected. After that, image, user_id and name are
            // checked in turn: each must exist, have type STRING and be nullable. The first failed
            // check throws RealmMigrationNeededException; only a table that passes every check
            // returns its column info.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            } else if (!hashMap.containsKey("image")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("image") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
            } else if (table.isColumnNullable(galleryColumnInfo.imageColumnIndex)) {
                if (!hashMap.containsKey("user_id")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (hashMap.get("user_id") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
                } else if (table.isColumnNullable(galleryColumnInfo.userIdColumnIndex)) {
                    if (!hashMap.containsKey("name")) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (hashMap.get("name") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
                    } else if (table.isColumnNullable(galleryColumnInfo.nameColumnIndex)) {
                        return galleryColumnInfo;
                    } else {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
                    }
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using RealmObjectSchema.setNullable().");
                }
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using RealmObjectSchema.setNullable().");
            }
        }
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Gallery' class is missing from the schema for this Realm.");
    }

    /**
     * Two proxies are equal when they are of exactly this class and share the realm path, the
     * table name and the row index. Two separate proxies for the same row therefore compare equal.
     * A null path or name matches only another null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GalleryRealmProxy.class != obj.getClass()) {
            return false;
        }
        GalleryRealmProxy galleryRealmProxy = (GalleryRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = galleryRealmProxy.proxyState.getRealm$realm().getPath();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        path = this.proxyState.getRow$realm().getTable().getName();
        path2 = galleryRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (path == null ? path2 != null : !path.equals(path2)) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == galleryRealmProxy.proxyState.getRow$realm().getIndex();
    }

    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        // Combines the path hash, name hash and folded row index with multiplier 31, starting from
        // 527. With a null path and name and index 5: 527*31 = 16337, then 16337*31 = 506447, plus
        // 5 gives 506452. Folding the high word into the low word means index 2^32 contributes 1.
        return (((name != null ? name.hashCode() : 0) + (((path != null ? path.hashCode() : 0) + 527) * 31)) * 31) + ((int) ((index >>> 32) ^ index));
    }

    /**
     * Does anything only while proxyState is null, so a second call leaves the existing state
     * untouched. Realm, row, acceptDefaultValue and excludeFields are all taken from the current
     * BaseRealm.objectContext value, which must therefore hold this proxy's context at the time of
     * the call.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (GalleryColumnInfo) realmObjectContext.getColumnInfo();
            this.proxyState = new ProxyState(this);
            this.proxyState.setRealm$realm(realmObjectContext.a());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    /**
     * Reads the string from the bound row at the image column index. As on every accessor path
     * after construction, the realm's b() is called first.
     */
    public String realmGet$image() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.imageColumnIndex);
    }

    /**
     * Same read path as realmGet$image, but for the name column.
     */
    public String realmGet$name() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.nameColumnIndex);
    }

    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Same read path as realmGet$image, but for the user_id column.
     */
    public String realmGet$user_id() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userIdColumnIndex);
    }

    /**
     * While the proxy is under construction, the value is written through the table by row index
     * only if acceptDefaultValue is set; otherwise it is dropped. After construction, null goes to
     * setNull on the column and any other string is stored with setString.
     */
    public void realmSet$image(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.imageColumnIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.imageColumnIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().b();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.imageColumnIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.imageColumnIndex, str);
        }
    }

    /**
     * Same two-phase write rule as realmSet$image, applied to the name column.
     */
    public void realmSet$name(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.nameColumnIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.nameColumnIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().b();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.nameColumnIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.nameColumnIndex, str);
        }
    }

    /**
     * Same two-phase write rule as realmSet$image, applied to the user_id column.
     */
    public void realmSet$user_id(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.userIdColumnIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(this.columnInfo.userIdColumnIndex, row.getIndex(), str, true);
                }
            }
            return;
        }
        this.proxyState.getRealm$realm().b();
        if (str == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.userIdColumnIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.userIdColumnIndex, str);
        }
    }

    /**
     * An object that fails RealmObject.isValid prints as "Invalid object". Otherwise a null field
     * prints as null; for example: Gallery = proxy[{image:img},{user_id:null},{name:x}].
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Gallery = proxy[");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id() != null ? realmGet$user_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The table, native pointer and column info are resolved once before the loop. For each
     * element, an object already in map is skipped, so a duplicate is written once. A managed
     * object from a realm with the same path is mapped to its existing row without writing. Any
     * other object gets a new row, recorded in map, with its non-null fields written. Each element
     * is cast to Gallery, so any other model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.a(Gallery.class);
        long nativePtr = table.getNativePtr();
        GalleryColumnInfo galleryColumnInfo = (GalleryColumnInfo) realm.d.a(Gallery.class);
        while (it.hasNext()) {
            GalleryRealmProxyInterface galleryRealmProxyInterface = (Gallery) it.next();
            if (!map.containsKey(galleryRealmProxyInterface)) {
                if ((galleryRealmProxyInterface instanceof RealmObjectProxy) && ((RealmObjectProxy) galleryRealmProxyInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) galleryRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) map).put(galleryRealmProxyInterface, Long.valueOf(((RealmObjectProxy) galleryRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long createRow = OsObject.createRow(realm.c, table);
                    ((Map) map).put(galleryRealmProxyInterface, Long.valueOf(createRow));
                    String realmGet$image = galleryRealmProxyInterface.realmGet$image();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, galleryColumnInfo.imageColumnIndex, createRow, realmGet$image, false);
                    }
                    realmGet$image = galleryRealmProxyInterface.realmGet$user_id();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, galleryColumnInfo.userIdColumnIndex, createRow, realmGet$image, false);
                    }
                    realmGet$image = galleryRealmProxyInterface.realmGet$name();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, galleryColumnInfo.nameColumnIndex, createRow, realmGet$image, false);
                    }
                }
            }
        }
    }

    /**
     * Same loop as the batch insert, except that a null field is written as an explicit null
     * instead of being skipped.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.a(Gallery.class);
        long nativePtr = table.getNativePtr();
        GalleryColumnInfo galleryColumnInfo = (GalleryColumnInfo) realm.d.a(Gallery.class);
        while (it.hasNext()) {
            GalleryRealmProxyInterface galleryRealmProxyInterface = (Gallery) it.next();
            if (!map.containsKey(galleryRealmProxyInterface)) {
                if ((galleryRealmProxyInterface instanceof RealmObjectProxy) && ((RealmObjectProxy) galleryRealmProxyInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) galleryRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) map).put(galleryRealmProxyInterface, Long.valueOf(((RealmObjectProxy) galleryRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    long createRow = OsObject.createRow(realm.c, table);
                    ((Map) map).put(galleryRealmProxyInterface, Long.valueOf(createRow));
                    String realmGet$image = galleryRealmProxyInterface.realmGet$image();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, galleryColumnInfo.imageColumnIndex, createRow, realmGet$image, false);
                    } else {
                        Table.nativeSetNull(nativePtr, galleryColumnInfo.imageColumnIndex, createRow, false);
                    }
                    realmGet$image = galleryRealmProxyInterface.realmGet$user_id();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, galleryColumnInfo.userIdColumnIndex, createRow, realmGet$image, false);
                    } else {
                        Table.nativeSetNull(nativePtr, galleryColumnInfo.userIdColumnIndex, createRow, false);
                    }
                    realmGet$image = galleryRealmProxyInterface.realmGet$name();
                    if (realmGet$image != null) {
                        Table.nativeSetString(nativePtr, galleryColumnInfo.nameColumnIndex, createRow, realmGet$image, false);
                    } else {
                        Table.nativeSetNull(nativePtr, galleryColumnInfo.nameColumnIndex, createRow, false);
                    }
                }
            }
        }
    }

    /**
     * Must match the name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_Gallery";
    }
}
