/*
 * Binds the AdditionalData entity's six nullable string fields (param, recipeId, storeId,
 * referralString, wishString, userId) to rows of the "class_AdditionalData" table through a proxy
 * subclass. The nested column-info type holds the six column indices, and the accessors read and
 * write the bound row through the shared proxyState. Both columnInfo and proxyState stay null
 * until realm$injectObjectContext copies them from the current object context, so that call must
 * precede any accessor use. Static helpers build or validate the table schema, create managed
 * objects from JSON or by copying unmanaged ones, bulk-insert rows, and build detached unmanaged
 * copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.notification.AdditionalData;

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
 * Every accessor goes through proxyState to a table row instead of plain fields, so an instance
 * only holds data once it is bound to a row; hashCode and equals are likewise defined by the row's
 * location, not by field values.
 */
public class AdditionalDataRealmProxy extends AdditionalData
    implements RealmObjectProxy, AdditionalDataRealmProxyInterface {

    /**
     * Caches where each of the six string fields lives in the table, so the accessors and the
     * insert helpers address cells by index instead of looking up names on every call.
     */
    static final class AdditionalDataColumnInfo extends ColumnInfo {
        /**
         * Column indices are kept as long because the Table and Row calls in this class take long
         * column indices.
         */
        long paramIndex;
        long recipeIdIndex;
        long storeIdIndex;
        long referralStringIndex;
        long wishStringIndex;
        long userIdIndex;

        /**
         * Fills each index from a call given the table, the column's name and STRING;
         * validateTable builds one of these after it has checked the column count.
         */
        AdditionalDataColumnInfo(SharedRealm realm, Table table) {
            // The 6 passed to the superclass matches the six index fields assigned below.
            super(6);
            this.paramIndex = a(table, "param", RealmFieldType.STRING);
            this.recipeIdIndex = a(table, "recipeId", RealmFieldType.STRING);
            this.storeIdIndex = a(table, "storeId", RealmFieldType.STRING);
            this.referralStringIndex = a(table, "referralString", RealmFieldType.STRING);
            this.wishStringIndex = a(table, "wishString", RealmFieldType.STRING);
            this.userIdIndex = a(table, "userId", RealmFieldType.STRING);
        }

        /**
         * Creates a copy of existing column info; the index values come over through the
         * a(ColumnInfo, ColumnInfo) override below rather than from a table.
         */
        AdditionalDataColumnInfo(ColumnInfo columnInfo, boolean isMutable) {
            super(columnInfo, isMutable);
            // Passing this as the destination copies the six indices from the source, so the new
            // object starts with the same column positions.
            a(columnInfo, this);
        }

        /**
         * Hands back a copy of this column info via the copy constructor, carrying the given
         * mutability flag and the same six indices.
         */
        @Override
        protected final ColumnInfo a(boolean isMutable) {
            return new AdditionalDataColumnInfo(this, isMutable);
        }

        /**
         * Copies all six indices from src to dst; both must be AdditionalDataColumnInfo or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final AdditionalDataColumnInfo srcInfo = (AdditionalDataColumnInfo) src;
            final AdditionalDataColumnInfo dstInfo = (AdditionalDataColumnInfo) dst;
            dstInfo.paramIndex = srcInfo.paramIndex;
            dstInfo.recipeIdIndex = srcInfo.recipeIdIndex;
            dstInfo.storeIdIndex = srcInfo.storeIdIndex;
            dstInfo.referralStringIndex = srcInfo.referralStringIndex;
            dstInfo.wishStringIndex = srcInfo.wishStringIndex;
            dstInfo.userIdIndex = srcInfo.userIdIndex;
        }
    }

    /**
     * Set only by realm$injectObjectContext; every getter and setter dereferences it to pick the
     * column index.
     */
    private AdditionalDataColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this object; null until
     * realm$injectObjectContext runs, and realmGet$proxyState returns it as is.
     */
    private ProxyState<AdditionalData> proxyState;
    /**
     * Field names in the same order as the schema declaration; getFieldNames hands out this shared
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built in a local list and frozen afterwards, so the static field never refers to a list
        // that can still change.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("param");
        fieldNames.add("recipeId");
        fieldNames.add("storeId");
        fieldNames.add("referralString");
        fieldNames.add("wishString");
        fieldNames.add("userId");
        // Wrapping makes the shared list read-only: callers of getFieldNames get
        // UnsupportedOperationException if they try to add or remove names.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished, so from here on the setters skip their under-construction
     * branch and write through the bound row with the usual realm call first.
     */
    AdditionalDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to its realm and row; it has to run before any accessor, since until then
     * columnInfo and proxyState are null.
     */
    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the object was already bound, so a second call leaves the
        // existing binding untouched.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info, default-value flag and exclusion list are all taken from
        // the same context object, so they describe one consistent binding.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this class; column info of any other type
        // throws ClassCastException here.
        this.columnInfo = (AdditionalDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AdditionalData>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads param from the bound row's cell at paramIndex after a call on the owning realm; the
     * same two steps are used by all six getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$param() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paramIndex);
    }

    /**
     * Writes param in one of two ways depending on whether the proxy is still under construction;
     * a null value becomes a cell null rather than an empty string.
     */
    public void realmSet$param(String value) {
        // During construction the value goes straight to the row's table by row index and the call
        // on the realm is skipped.
        if (proxyState.isUnderConstruction()) {
            // If the context did not accept default values, any value set during construction is
            // dropped, and the cell keeps whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setters need the row's index in addition to the column index, so the
            // row is fetched once and used for both.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paramIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paramIndex, row.getIndex(), value, true);
            }
            return;
        }
        // After construction every write is preceded by the same call on the owning realm that the
        // getters make before reading.
        proxyState.getRealm$realm().b();
        // Null is written with setNull rather than passed to setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paramIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paramIndex, value);
        }
    }

    /**
     * Same read path as realmGet$param, addressed by recipeIdIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$recipeId() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recipeIdIndex);
    }

    /**
     * Same construction gate and null handling as realmSet$param, writing the recipeIdIndex
     * column.
     */
    public void realmSet$recipeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.recipeIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.recipeIdIndex, value);
        }
    }

    /**
     * Same read path as realmGet$param, addressed by storeIdIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$storeId() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.storeIdIndex);
    }

    /**
     * Same construction gate and null handling as realmSet$param, writing the storeIdIndex column.
     */
    public void realmSet$storeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.storeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.storeIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.storeIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.storeIdIndex, value);
        }
    }

    /**
     * Same read path as realmGet$param, addressed by referralStringIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$referralString() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.referralStringIndex);
    }

    /**
     * Same construction gate and null handling as realmSet$param, writing the referralStringIndex
     * column.
     */
    public void realmSet$referralString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.referralStringIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.referralStringIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.referralStringIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.referralStringIndex, value);
        }
    }

    /**
     * Same read path as realmGet$param, addressed by wishStringIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$wishString() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.wishStringIndex);
    }

    /**
     * Same construction gate and null handling as realmSet$param, writing the wishStringIndex
     * column.
     */
    public void realmSet$wishString(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wishStringIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.wishStringIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wishStringIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.wishStringIndex, value);
        }
    }

    /**
     * Same read path as realmGet$param, addressed by userIdIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$userId() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    /**
     * Same construction gate and null handling as realmSet$param, writing the userIdIndex column.
     */
    public void realmSet$userId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
        }
    }

    /**
     * Declares the AdditionalData class in the given schema with six STRING fields, in the same
     * order as FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The fields are only added when the class is absent; an existing class is returned as
        // found, with no check of its fields.
        if (!realmSchema.contains("AdditionalData")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AdditionalData");
            // The same three false flags are passed for all six fields.
            realmObjectSchema.a("param", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("recipeId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("storeId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("referralString", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("wishString", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("userId", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // Returned when the class already exists, so repeated calls on one schema do not create it
        // twice.
        return realmSchema.get("AdditionalData");
    }

    /**
     * Returns the shared read-only list, not a copy, so every caller sees the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a new object from a JSONObject, key by key; the update argument is not read anywhere
     * in this method.
     */
    @SuppressWarnings("cast")
    public static AdditionalData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list is passed, so no field is excluded when the object is obtained
        // below.
        final List<String> excludeFields = Collections.emptyList();
        // The object comes from the realm call with the AdditionalData class, true and the empty
        // list; the setters below write through it.
        AdditionalData obj = realm.a(AdditionalData.class, true, excludeFields);
        // A key that is absent leaves that field as the new object already has it, while a key
        // holding JSON null sets the field to null; all six keys follow this pattern.
        if (json.has("param")) {
            // isNull is checked before getString so that a JSON null stores a real null instead of
            // reaching getString.
            if (json.isNull("param")) {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$param(null);
            } else {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$param((String) json.getString("param"));
            }
        }
        if (json.has("recipeId")) {
            if (json.isNull("recipeId")) {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$recipeId(null);
            } else {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$recipeId((String) json.getString("recipeId"));
            }
        }
        if (json.has("storeId")) {
            if (json.isNull("storeId")) {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$storeId(null);
            } else {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$storeId((String) json.getString("storeId"));
            }
        }
        if (json.has("referralString")) {
            if (json.isNull("referralString")) {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$referralString(null);
            } else {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$referralString((String) json.getString("referralString"));
            }
        }
        if (json.has("wishString")) {
            if (json.isNull("wishString")) {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$wishString(null);
            } else {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$wishString((String) json.getString("wishString"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((AdditionalDataRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        // Returns the object the setters wrote through; the other five keys were handled exactly
        // like param above.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain AdditionalData and then copies it into the
     * realm.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AdditionalData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain new object, so the setters below act on an unmanaged instance; only copyToRealm
        // at the end puts the data into the realm.
        final AdditionalData obj = new AdditionalData();
        // Expects the stream to be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("param")) {
                // A JSON null must be consumed with skipValue before the field is set to null;
                // otherwise the next nextName call would land on the null value and fail. The
                // other five keys use the same step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$param(null);
                } else {
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$param((String) reader.nextString());
                }
            } else if (name.equals("recipeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$recipeId(null);
                } else {
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$recipeId((String) reader.nextString());
                }
            } else if (name.equals("storeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$storeId(null);
                } else {
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$storeId((String) reader.nextString());
                }
            } else if (name.equals("referralString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$referralString(null);
                } else {
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$referralString((String) reader.nextString());
                }
            } else if (name.equals("wishString")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$wishString(null);
                } else {
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$wishString((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((AdditionalDataRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else {
                // Names outside the six known fields have their values skipped, so extra keys such
                // as {"other": 1} are ignored and the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        // Closes the object, so the reader ends positioned after it for any caller that reads on.
        reader.endObject();
        // Only this call puts data into the realm; the object returned is the result of
        // copyToRealm, not the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed AdditionalData for the given object, reusing it when it already belongs to
     * this realm's file and reusing an earlier copy when the cache has one.
     */
    public static AdditionalData copyOrUpdate(Realm realm, AdditionalData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // objects managed by a Realm of another thread cannot be copied
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm with the same path needs no copy and is returned as
        // it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the copy made for it in this operation, so a source
        // met twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AdditionalData) cachedRealmObject;
        }
        // Only objects that are neither managed by this realm's file nor already cached reach
        // copy.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates the managed object and copies all six string fields from the source through the
     * accessor interface.
     */
    public static AdditionalData copy(Realm realm, AdditionalData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checks the cache again, so a direct call to copy also returns an existing copy instead
        // of making a second one.
        RealmObjectProxy realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (AdditionalData) realmObject;
        }

        AdditionalData realmObjectSource = newObject;
        // The false flag and empty exclusion list differ from createOrUpdateUsingJsonObject, which
        // passes true.
        AdditionalData realmObjectCopy = realm.a(AdditionalData.class, false, Collections.<String>emptyList());
        // The copy is cached before its fields are filled, so a lookup for the same source during
        // this operation finds it.
        cache.put(newObject, (RealmObjectProxy) realmObjectCopy);

        ((AdditionalDataRealmProxyInterface) realmObjectCopy).realmSet$param(((AdditionalDataRealmProxyInterface) realmObjectSource).realmGet$param());
        ((AdditionalDataRealmProxyInterface) realmObjectCopy).realmSet$recipeId(((AdditionalDataRealmProxyInterface) realmObjectSource).realmGet$recipeId());
        ((AdditionalDataRealmProxyInterface) realmObjectCopy).realmSet$storeId(((AdditionalDataRealmProxyInterface) realmObjectSource).realmGet$storeId());
        ((AdditionalDataRealmProxyInterface) realmObjectCopy).realmSet$referralString(((AdditionalDataRealmProxyInterface) realmObjectSource).realmGet$referralString());
        ((AdditionalDataRealmProxyInterface) realmObjectCopy).realmSet$wishString(((AdditionalDataRealmProxyInterface) realmObjectSource).realmGet$wishString());
        ((AdditionalDataRealmProxyInterface) realmObjectCopy).realmSet$userId(((AdditionalDataRealmProxyInterface) realmObjectSource).realmGet$userId());
        // Every one of the six fields, including nulls, has been copied through the setters before
        // the copy is returned.
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new table row through native setters and returns that row's index,
     * without building a proxy object.
     */
    public static long insert(Realm realm, AdditionalData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // An object already managed by a realm with the same path gets no new row; its current
            // row index is returned and nothing is written.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        // The table, its native pointer and column info are looked up once and used for all six
        // writes below.
        Table table = realm.a(AdditionalData.class);
        long tableNativePtr = table.getNativePtr();
        AdditionalDataColumnInfo columnInfo = (AdditionalDataColumnInfo) realm.d.a(AdditionalData.class);
        // A fresh row is created for every object that was not already managed by this realm's
        // file.
        long rowIndex = OsObject.createRow(realm.c, table);
        // The row index is recorded before the fields are written, so the caller's cache maps the
        // source object to its new row.
        cache.put(object, rowIndex);
        String realmGet$param = ((AdditionalDataRealmProxyInterface)object).realmGet$param();
        // Null values are not written, so their cells keep whatever the new row holds;
        // insertOrUpdate instead writes null explicitly. All six fields follow this rule.
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        }
        String realmGet$recipeId = ((AdditionalDataRealmProxyInterface)object).realmGet$recipeId();
        if (realmGet$recipeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, realmGet$recipeId, false);
        }
        String realmGet$storeId = ((AdditionalDataRealmProxyInterface)object).realmGet$storeId();
        if (realmGet$storeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeIdIndex, rowIndex, realmGet$storeId, false);
        }
        String realmGet$referralString = ((AdditionalDataRealmProxyInterface)object).realmGet$referralString();
        if (realmGet$referralString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referralStringIndex, rowIndex, realmGet$referralString, false);
        }
        String realmGet$wishString = ((AdditionalDataRealmProxyInterface)object).realmGet$wishString();
        if (realmGet$wishString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wishStringIndex, rowIndex, realmGet$wishString, false);
        }
        String realmGet$userId = ((AdditionalDataRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        // The returned index is the row created above, for example 4 if the new row was created at
        // index 4.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the same per-object writes, with the table, pointer and column info
     * fetched once for the whole iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The lookups are outside the loop, so an empty iterator still fetches them but writes
        // nothing.
        Table table = realm.a(AdditionalData.class);
        long tableNativePtr = table.getNativePtr();
        AdditionalDataColumnInfo columnInfo = (AdditionalDataColumnInfo) realm.d.a(AdditionalData.class);
        AdditionalData object = null;
        while (objects.hasNext()) {
            object = (AdditionalData) objects.next();
            // Objects already in the cache are skipped, so one object listed twice gets a single
            // row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    // A managed object from the same realm file is recorded with its existing row
                    // index and no new row is made.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // As in the single-object insert, the row is created and cached first, and null
                // fields are left unwritten.
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$param = ((AdditionalDataRealmProxyInterface)object).realmGet$param();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                }
                String realmGet$recipeId = ((AdditionalDataRealmProxyInterface)object).realmGet$recipeId();
                if (realmGet$recipeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, realmGet$recipeId, false);
                }
                String realmGet$storeId = ((AdditionalDataRealmProxyInterface)object).realmGet$storeId();
                if (realmGet$storeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeIdIndex, rowIndex, realmGet$storeId, false);
                }
                String realmGet$referralString = ((AdditionalDataRealmProxyInterface)object).realmGet$referralString();
                if (realmGet$referralString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referralStringIndex, rowIndex, realmGet$referralString, false);
                }
                String realmGet$wishString = ((AdditionalDataRealmProxyInterface)object).realmGet$wishString();
                if (realmGet$wishString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wishStringIndex, rowIndex, realmGet$wishString, false);
                }
                String realmGet$userId = ((AdditionalDataRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
            }
        }
    }

    /**
     * Same flow as insert except that null fields are written as explicit nulls; a new row is
     * still created for every object not already managed by this realm's file.
     */
    public static long insertOrUpdate(Realm realm, AdditionalData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)object;
            // An object already managed by a realm with the same path is returned by its existing
            // row index without any write.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.a(AdditionalData.class);
        long tableNativePtr = table.getNativePtr();
        AdditionalDataColumnInfo columnInfo = (AdditionalDataColumnInfo) realm.d.a(AdditionalData.class);
        // As in insert, the row is created and cached before any field is written.
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$param = ((AdditionalDataRealmProxyInterface)object).realmGet$param();
        if (realmGet$param != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
        } else {
            // Null here is written with nativeSetNull, so the cell ends up null whatever the new
            // row held; the same happens for all six fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
        }
        String realmGet$recipeId = ((AdditionalDataRealmProxyInterface)object).realmGet$recipeId();
        if (realmGet$recipeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, realmGet$recipeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, false);
        }
        String realmGet$storeId = ((AdditionalDataRealmProxyInterface)object).realmGet$storeId();
        if (realmGet$storeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.storeIdIndex, rowIndex, realmGet$storeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.storeIdIndex, rowIndex, false);
        }
        String realmGet$referralString = ((AdditionalDataRealmProxyInterface)object).realmGet$referralString();
        if (realmGet$referralString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.referralStringIndex, rowIndex, realmGet$referralString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.referralStringIndex, rowIndex, false);
        }
        String realmGet$wishString = ((AdditionalDataRealmProxyInterface)object).realmGet$wishString();
        if (realmGet$wishString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wishStringIndex, rowIndex, realmGet$wishString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wishStringIndex, rowIndex, false);
        }
        String realmGet$userId = ((AdditionalDataRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: skips cached objects, records managed same-file objects by
     * their row index, and writes the other objects to new rows, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(AdditionalData.class);
        long tableNativePtr = table.getNativePtr();
        AdditionalDataColumnInfo columnInfo = (AdditionalDataColumnInfo) realm.d.a(AdditionalData.class);
        AdditionalData object = null;
        while (objects.hasNext()) {
            object = (AdditionalData) objects.next();
            // The cache check comes first, so an object already handled earlier in this operation,
            // or repeated in the iterator, gets no second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // Each object that is neither cached nor managed by this realm's file gets its own
                // new row, cached before its six fields are written.
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$param = ((AdditionalDataRealmProxyInterface)object).realmGet$param();
                if (realmGet$param != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paramIndex, rowIndex, realmGet$param, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paramIndex, rowIndex, false);
                }
                String realmGet$recipeId = ((AdditionalDataRealmProxyInterface)object).realmGet$recipeId();
                if (realmGet$recipeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, realmGet$recipeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, false);
                }
                String realmGet$storeId = ((AdditionalDataRealmProxyInterface)object).realmGet$storeId();
                if (realmGet$storeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.storeIdIndex, rowIndex, realmGet$storeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.storeIdIndex, rowIndex, false);
                }
                String realmGet$referralString = ((AdditionalDataRealmProxyInterface)object).realmGet$referralString();
                if (realmGet$referralString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.referralStringIndex, rowIndex, realmGet$referralString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.referralStringIndex, rowIndex, false);
                }
                String realmGet$wishString = ((AdditionalDataRealmProxyInterface)object).realmGet$wishString();
                if (realmGet$wishString != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.wishStringIndex, rowIndex, realmGet$wishString, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.wishStringIndex, rowIndex, false);
                }
                String realmGet$userId = ((AdditionalDataRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, with the cache and depth limits shared across
     * one detach operation.
     */
    public static AdditionalData createDetachedCopy(AdditionalData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null source, null is returned; for example currentDepth 2 with
        // maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AdditionalData unmanagedObject;
        // First visit: a new unmanaged object is cached together with the depth at which it was
        // first reached.
        if (cachedObject == null) {
            unmanagedObject = new AdditionalData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth){
            // If the object was already reached at the same or a smaller depth, the existing copy
            // is reused unchanged; for example minDepth 1 and currentDepth 3 returns the cached
            // copy.
            return (AdditionalData)cachedObject.object;
        } else {
            // Reached now at a smaller depth than before (say 3 then 1), so the cached copy is
            // refilled and its minDepth lowered to the current depth.
            unmanagedObject = (AdditionalData)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((AdditionalDataRealmProxyInterface) unmanagedObject).realmSet$param(((AdditionalDataRealmProxyInterface) realmObject).realmGet$param());
        ((AdditionalDataRealmProxyInterface) unmanagedObject).realmSet$recipeId(((AdditionalDataRealmProxyInterface) realmObject).realmGet$recipeId());
        ((AdditionalDataRealmProxyInterface) unmanagedObject).realmSet$storeId(((AdditionalDataRealmProxyInterface) realmObject).realmGet$storeId());
        ((AdditionalDataRealmProxyInterface) unmanagedObject).realmSet$referralString(((AdditionalDataRealmProxyInterface) realmObject).realmGet$referralString());
        ((AdditionalDataRealmProxyInterface) unmanagedObject).realmSet$wishString(((AdditionalDataRealmProxyInterface) realmObject).realmGet$wishString());
        ((AdditionalDataRealmProxyInterface) unmanagedObject).realmSet$userId(((AdditionalDataRealmProxyInterface) realmObject).realmGet$userId());
        // The copy has all six strings copied from the source and is not linked to any row.
        return unmanagedObject;
    }

    /**
     * Lists all six fields, using the text null for null values, for example AdditionalData =
     * proxy[{param:x},{recipeId:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Invalid objects are reported without reading any field, so the accessors are never
        // called on them here.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each field is added as {name:value} with commas between, inside the outer proxy[ ]
        // brackets.
        StringBuilder stringBuilder = new StringBuilder("AdditionalData = proxy[");
        stringBuilder.append("{param:");
        stringBuilder.append(realmGet$param() != null ? realmGet$param() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeId:");
        stringBuilder.append(realmGet$recipeId() != null ? realmGet$recipeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{storeId:");
        stringBuilder.append(realmGet$storeId() != null ? realmGet$storeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{referralString:");
        stringBuilder.append(realmGet$referralString() != null ? realmGet$referralString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wishString:");
        stringBuilder.append(realmGet$wishString() != null ? realmGet$wishString() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the shared proxy state; it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, so two proxies on the same row hash alike
     * whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and for each part multiplies by 31 before adding that part's hash, with
        // null path or table name counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int by XOR-ing its high and low halves; index 5 adds 5,
        // while index 4294967297 gives 4294967297 ^ 1 = 4294967296, which truncates to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the realm path, the table name and the row index,
     * which matches the parts used in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires exactly this class, so a plain AdditionalData or any other subclass is never
        // equal to a proxy.
        if (AdditionalDataRealmProxy.class != o.getClass()) return false;
        AdditionalDataRealmProxy aAdditionalData = (AdditionalDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAdditionalData.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, a null and a non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAdditionalData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index decides; distinct proxy instances on one row
        // compare equal.
        if (proxyState.getRow$realm().getIndex() != aAdditionalData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The table name is the class name prefixed with class_, the same literal validateTable checks
     * for.
     */
    public static String getTableName() {
        return "class_AdditionalData";
    }

    /**
     * Checks an existing table against the six expected string columns and returns the column info
     * used by the accessors, throwing RealmMigrationNeededException at the first mismatch.
     */
    public static AdditionalDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table fails at once, before the table is read.
        if (!sharedRealm.hasTable("class_AdditionalData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AdditionalData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AdditionalData");
        // Counts are compared with 6: fewer always throws, while more throws unless
        // allowExtraColumns is set, in which case it is only logged.
        final long columnCount = table.getColumnCount();
        if (columnCount != 6) {
            // For example 5 columns throws here, and 7 columns with allowExtraColumns true is
            // logged and checking goes on.
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            // When extra columns are allowed, the later checks still require all six expected
            // columns by name.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Maps each column name to its type so the field checks below can look columns up by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column info is built before the per-field checks, which use its indices to test
        // nullability.
        final AdditionalDataColumnInfo columnInfo = new AdditionalDataColumnInfo(sharedRealm, table);

        // A table that has any primary key is rejected, since this class declares none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each of the six fields goes through three checks in this order: the column exists, its
        // type is STRING, and it is nullable.
        if (!columnTypes.containsKey("param")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'param' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column that is present but not of type STRING fails here, before nullability is
        // checked.
        if (columnTypes.get("param") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'param' in existing Realm file.");
        }
        // A non-nullable column fails, because every field of this class allows null.
        if (!table.isColumnNullable(columnInfo.paramIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'param' is required. Either set @Required to field 'param' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("recipeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeId' is required. Either set @Required to field 'recipeId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("storeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'storeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("storeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'storeId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.storeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'storeId' is required. Either set @Required to field 'storeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("referralString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'referralString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("referralString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'referralString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.referralStringIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'referralString' is required. Either set @Required to field 'referralString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("wishString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'wishString' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wishString") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'wishString' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.wishStringIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'wishString' is required. Either set @Required to field 'wishString' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when the table passed every check; the returned indices are the ones the
        // accessors and insert helpers rely on.
        return columnInfo;
    }
}
