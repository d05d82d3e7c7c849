/*
 * Binds the Quick model to the class_Quick table, which has a nullable integer column hits and a
 * list column linking to QuickList rows. copy and copyOrUpdate turn an unmanaged object into a
 * managed one, the JSON methods build one from a JSONObject or a JsonReader, insert and
 * insertOrUpdate write rows through native table calls, and createDetachedCopy reads rows back
 * into plain objects. Paths that recurse into QuickList share a map keyed by source object, so
 * each object is handled once even when the graph revisits it. Instance accessors read and write
 * one row, and they need realm$injectObjectContext to have set proxyState and columnInfo first.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.home.Quick;
import com.misator.recipebook.model.entity.home.QuickList;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Quick whose accessors go to a row in the Realm instead of Java fields. Equality and
 * hashing follow that row.
 */
public class QuickRealmProxy extends Quick
        implements RealmObjectProxy, QuickRealmProxyInterface {

    /**
     * Holds the native column indices of hits and list for the open table. The indices are looked
     * up by name, so they stay correct even if the stored column order differs.
     */
    static final class QuickColumnInfo extends ColumnInfo {
        long hitsColumnIndex;
        long listColumnIndex;

        /**
         * super(2) sizes the base for two columns. Each addColumnDetails call resolves a name
         * against the table and records the type it expects.
         */
        QuickColumnInfo(SharedRealm sharedRealm, Table table) {
            super(2);
            this.hitsColumnIndex = addColumnDetails(table, "hits", RealmFieldType.INTEGER);
            this.listColumnIndex = addColumnDetails(table, "list", RealmFieldType.LIST);
        }

        /**
         * Copy constructor used by copy(boolean). The base constructor takes the mutability flag,
         * and copy(src, this) then carries over both indices.
         */
        QuickColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new QuickColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be QuickColumnInfo, or these casts throw ClassCastException.
            QuickColumnInfo srcInfo = (QuickColumnInfo)src;
            QuickColumnInfo dstInfo = (QuickColumnInfo)dst;
            dstInfo.hitsColumnIndex = srcInfo.hitsColumnIndex;
            dstInfo.listColumnIndex = srcInfo.listColumnIndex;
        }
    }

    /**
     * Persisted field names in declaration order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> list = new ArrayList<String>();
        list.add("hits");
        list.add("list");
        FIELD_NAMES = Collections.unmodifiableList(list);
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences them.
     */
    private QuickColumnInfo columnInfo;
    private ProxyState<Quick> proxyState;
    /**
     * Wrapper around the row's link list, created lazily and reused by each later realmGet$list
     * call.
     */
    private RealmList<QuickList> listRealmList;

    QuickRealmProxy() {
        // Marks construction done, so later realmSet$ calls skip the under-construction branch and
        // write straight to the row.
        this.proxyState.setConstructionFinished();
    }

    /**
     * Creates a new managed Quick and fills it from the unmanaged source. The new object goes into
     * the map before the list is walked, so a QuickList that leads back to this source resolves to
     * it instead of recursing forever.
     */
    public static Quick copy(Realm realm, Quick quick, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = map.get(quick);
        if (realmObjectProxy != null) {
            return (Quick)realmObjectProxy;
        }
        // Passing false makes the proxy's setters ignore assignments made during construction, so
        // only the values copied below reach the row.
        Quick realmObject = realm.createObjectInternal(Quick.class, false, Collections.<String>emptyList());
        map.put(quick, (RealmObjectProxy)realmObject);
        Quick target = realmObject;
        Quick source = quick;
        target.realmSet$hits(source.realmGet$hits());
        RealmList<QuickList> sourceList = source.realmGet$list();
        if (sourceList != null) {
            RealmList<QuickList> targetList = target.realmGet$list();
            // Elements already copied in this pass are reused from the map. Others go through
            // QuickListRealmProxy.copyOrUpdate, which may copy further down the graph. A null
            // source list leaves the new row's list empty.
            for (int i = 0; i < sourceList.size(); ++i) {
                QuickList quickList = sourceList.get(i);
                QuickList cachedQuickList = (QuickList)map.get(quickList);
                if (cachedQuickList != null) {
                    targetList.add(cachedQuickList);
                    continue;
                }
                targetList.add(QuickListRealmProxy.copyOrUpdate(realm, quickList, update, map));
            }
        }
        return realmObject;
    }

    /**
     * Returns quick itself if it already belongs to a Realm at the same path. Otherwise it reuses
     * a copy already in the map, or else delegates to copy.
     */
    public static Quick copyOrUpdate(Realm realm, Quick quick, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        boolean isProxy = quick instanceof RealmObjectProxy;
        // A managed object from a Realm on another thread is rejected with
        // IllegalArgumentException before any path check.
        if (isProxy && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (isProxy && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return quick;
        }
        BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy = map.get(quick);
        if (realmObjectProxy != null) {
            return (Quick)realmObjectProxy;
        }
        return QuickRealmProxy.copy(realm, quick, update, map);
    }

    /**
     * Builds a plain Quick tree from a managed one, copying list elements down to maxDepth.
     * Example: minDepth 0 and maxDepth 1 give a Quick whose list holds QuickList copies made at
     * depth 1, while minDepth equal to maxDepth sets the list to null. Returns null for a null
     * object or for minDepth above maxDepth.
     */
    public static Quick createDetachedCopy(Quick quick, int minDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        Quick unmanagedObject;
        if (minDepth > maxDepth || quick == null) {
            return null;
        }
        // The map records the shallowest depth at which each object was copied. A cached copy
        // reached again at the same or a greater depth is returned as is. Reaching it at a smaller
        // depth refills it so its list can go deeper.
        RealmObjectProxy.CacheData<RealmModel> cacheData = map.get(quick);
        if (cacheData == null) {
            unmanagedObject = new Quick();
            map.put(quick, new RealmObjectProxy.CacheData<RealmModel>(minDepth, unmanagedObject));
        } else {
            if (minDepth >= cacheData.minDepth) {
                return (Quick)cacheData.object;
            }
            Quick cachedObject = (Quick)cacheData.object;
            cacheData.minDepth = minDepth;
            unmanagedObject = cachedObject;
        }
        unmanagedObject.realmSet$hits(quick.realmGet$hits());
        if (minDepth == maxDepth) {
            unmanagedObject.realmSet$list(null);
        } else {
            int i;
            RealmList<QuickList> managedList = quick.realmGet$list();
            RealmList<QuickList> unmanagedList = new RealmList<QuickList>();
            unmanagedObject.realmSet$list(unmanagedList);
            int nextDepth = minDepth + 1;
            int size = managedList.size();
            for (i = 0; i < size; ++i) {
                unmanagedList.add(QuickListRealmProxy.createDetachedCopy(managedList.get(i), nextDepth, maxDepth, map));
            }
        }
        return unmanagedObject;
    }

    /**
     * Creates a managed Quick and writes only the keys present in the JSON. A key holding JSON
     * null sets the field to null, and a missing key leaves the field untouched.
     */
    public static Quick createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean update) throws JSONException {
        // When the JSON carries a list, "list" is passed as an excluded field so construction does
        // not set it. The list is filled below instead.
        ArrayList<String> arrayList = new ArrayList<String>(1);
        if (jSONObject.has("list")) {
            arrayList.add("list");
        }
        Quick quick = realm.createObjectInternal(Quick.class, true, arrayList);
        if (jSONObject.has("hits")) {
            if (jSONObject.isNull("hits")) {
                quick.realmSet$hits(null);
            } else {
                // getInt throws JSONException if the value cannot be read as an int.
                quick.realmSet$hits(jSONObject.getInt("hits"));
            }
        }
        if (jSONObject.has("list")) {
            if (jSONObject.isNull("list")) {
                quick.realmSet$list(null);
            } else {
                QuickList quickList;
                // The list is cleared before appending, so the result holds exactly the JSON
                // array's elements, in order. QuickListRealmProxy builds each element with the
                // same update flag.
                quick.realmGet$list().clear();
                JSONArray jSONArray = jSONObject.getJSONArray("list");
                for (int i = 0; i < jSONArray.length(); ++i) {
                    quickList = QuickListRealmProxy.createOrUpdateUsingJsonObject(realm, jSONArray.getJSONObject(i), update);
                    quick.realmGet$list().add(quickList);
                }
            }
        }
        return quick;
    }

    /**
     * Returns the existing Quick schema if one is already registered. Otherwise it declares hits
     * and then, after making sure QuickList exists, the list link to it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("Quick")) {
            return realmSchema.get("Quick");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("Quick");
        realmObjectSchema.add("hits", RealmFieldType.INTEGER, false, false, false);
        // QuickList must exist before the link can target it, so its schema is created here on
        // demand.
        if (!realmSchema.contains("QuickList")) {
            QuickListRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.add("list", RealmFieldType.LIST, realmSchema.get("QuickList"));
        return realmObjectSchema;
    }

    /**
     * Reads one JSON object into an unmanaged Quick and then copies it into the Realm in one step.
     * Unknown keys are skipped, and a JSON null sets the field to null.
     */
    @TargetApi(value=11)
    public static Quick createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        Quick quick = new Quick();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            if (name.equals("hits")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    quick.realmSet$hits(null);
                    continue;
                }
                quick.realmSet$hits(jsonReader.nextInt());
                continue;
            }
            if (name.equals("list")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    quick.realmSet$list(null);
                    continue;
                }
                // Each array element is parsed by QuickListRealmProxy.createUsingJsonStream while
                // the reader sits inside the array. endArray then consumes the closing bracket.
                quick.realmSet$list(new RealmList<QuickList>());
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    QuickList quickList = QuickListRealmProxy.createUsingJsonStream(realm, jsonReader);
                    quick.realmGet$list().add(quickList);
                }
                jsonReader.endArray();
                continue;
            }
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // copyToRealm turns the unmanaged tree, list included, into managed objects and returns
        // the managed Quick.
        return realm.copyToRealm(quick);
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes an object straight to a new row and returns its row index. An object already managed
     * by a Realm at the same path is not written again, and its existing index is returned
     * instead.
     */
    public static long insert(Realm realm, Quick quick, Map<RealmModel, Long> map) {
        if (quick instanceof RealmObjectProxy && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)quick).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Quick.class);
        long tableNativePtr = table.getNativePtr();
        QuickColumnInfo quickColumnInfo = (QuickColumnInfo)realm.schema.getColumnInfo(Quick.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        // The row index is stored before the list is processed, so a QuickList that refers back to
        // this object reuses this row.
        map.put(quick, rowIndex);
        Number number = quick.realmGet$hits();
        // A null hits is not written, which leaves the new row's default in the column.
        if (number != null) {
            Table.nativeSetLong(tableNativePtr, quickColumnInfo.hitsColumnIndex, rowIndex, number.longValue(), false);
        }
        RealmList<QuickList> realmList = quick.realmGet$list();
        if (realmList != null) {
            // List elements found in the map are linked by their known row. The rest are inserted
            // first and then linked, in iteration order.
            long linkViewPtr = Table.nativeGetLinkView(tableNativePtr, quickColumnInfo.listColumnIndex, rowIndex);
            for (QuickList quickList : realmList) {
                Long itemIndex = map.get(quickList);
                if (itemIndex == null) {
                    itemIndex = QuickListRealmProxy.insert(realm, quickList, map);
                }
                LinkView.nativeAdd(linkViewPtr, (long)itemIndex);
            }
        }
        return rowIndex;
    }

    /**
     * Works like insert, but writes null explicitly for a missing hits and clears the link list
     * before refilling it. With no primary key there is nothing to match on, so an object not yet
     * in this Realm always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, Quick quick, Map<RealmModel, Long> map) {
        if (quick instanceof RealmObjectProxy && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)quick).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)quick).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Quick.class);
        long tableNativePtr = table.getNativePtr();
        QuickColumnInfo quickColumnInfo = (QuickColumnInfo)realm.schema.getColumnInfo(Quick.class);
        long rowIndex = OsObject.createRow(realm.sharedRealm, table);
        map.put(quick, rowIndex);
        Number number = quick.realmGet$hits();
        if (number != null) {
            Table.nativeSetLong(tableNativePtr, quickColumnInfo.hitsColumnIndex, rowIndex, number.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, quickColumnInfo.hitsColumnIndex, rowIndex, false);
        }
        // Unlike insert, the link list is cleared even when the source list is null.
        long linkViewPtr = Table.nativeGetLinkView(tableNativePtr, quickColumnInfo.listColumnIndex, rowIndex);
        LinkView.nativeClear(linkViewPtr);
        RealmList<QuickList> realmList = quick.realmGet$list();
        if (realmList != null) {
            for (QuickList quickList : realmList) {
                Long itemIndex = map.get(quickList);
                if (itemIndex == null) {
                    itemIndex = QuickListRealmProxy.insertOrUpdate(realm, quickList, map);
                }
                LinkView.nativeAdd(linkViewPtr, (long)itemIndex);
            }
        }
        return rowIndex;
    }

    /**
     * Checks that class_Quick in the opened file matches this model and returns its column
     * indices. Any mismatch throws RealmMigrationNeededException. Example: a table with three
     * columns passes the count check only when allowExtraColumns is true, and then a debug line is
     * logged.
     */
    public static QuickColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_Quick")) {
            Table table = sharedRealm.getTable("class_Quick");
            long columnCount = table.getColumnCount();
            if (columnCount != 2L) {
                if (columnCount < 2L) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
                }
            }
            // Column names are mapped to types so the checks below find hits and list regardless
            // of their position.
            HashMap<String, RealmFieldType> hashMap = new HashMap<String, RealmFieldType>();
            long columnIndex = 0L;
            while (columnIndex < columnCount) {
                hashMap.put(table.getColumnName(columnIndex), table.getColumnType(columnIndex));
                ++columnIndex;
            }
            QuickColumnInfo quickColumnInfo = new QuickColumnInfo(sharedRealm, table);
            // The model has no primary key, so a table that has one does not match.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            }
            if (!hashMap.containsKey("hits")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hits' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (hashMap.get("hits") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'hits' in existing Realm file.");
            }
            // hits is an Integer field, so its column must accept null.
            if (!table.isColumnNullable(quickColumnInfo.hitsColumnIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hits' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'hits' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!hashMap.containsKey("list")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'list'");
            }
            if (hashMap.get("list") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'QuickList' for field 'list'");
            }
            if (!sharedRealm.hasTable("class_QuickList")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_QuickList' for field 'list'");
            }
            Table quickListTable = sharedRealm.getTable("class_QuickList");
            // The list column must link to a table with the same schema as class_QuickList.
            if (!table.getLinkTarget(quickColumnInfo.listColumnIndex).hasSameSchema(quickListTable)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'list': '" + table.getLinkTarget(quickColumnInfo.listColumnIndex).getName() + "' expected - was '" + quickListTable.getName() + "'");
            }
            return quickColumnInfo;
        }
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Quick' class is missing from the schema for this Realm.");
    }

    /**
     * Two proxies are equal when they view the same row, meaning the same Realm path, the same
     * table name and the same row index. An object whose class is not exactly QuickRealmProxy
     * never equals a proxy.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || QuickRealmProxy.class != object.getClass()) {
            return false;
        }
        QuickRealmProxy quickRealmProxy = (QuickRealmProxy)object;
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String otherRealmPath = quickRealmProxy.proxyState.getRealm$realm().getPath();
        if (realmPath != null ? !realmPath.equals(otherRealmPath) : otherRealmPath != null) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = quickRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return this.proxyState.getRow$realm().getIndex() == quickRealmProxy.proxyState.getRow$realm().getIndex();
    }

    /**
     * Combines the same three parts as equals, starting from seed 17. It takes 31*17 plus the path
     * hash, multiplies by 31 and adds the table-name hash, then multiplies by 31 and adds the
     * index folded to int by XOR of its upper and lower 32 bits. A null path or table name counts
     * as 0.
     */
    @Override
    public int hashCode() {
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        int tableNameHash = 0;
        int seed = 17;
        int realmPathHash = realmPath != null ? realmPath.hashCode() : 0;
        int withPath = 31 * seed + realmPathHash;
        if (tableName != null) {
            tableNameHash = tableName.hashCode();
        }
        int withTable = withPath * 31 + tableNameHash;
        return withTable * 31 + (int)(index ^ index >>> 32);
    }

    /**
     * Fills proxyState and columnInfo from the per-thread object context only once. Later calls
     * return at once because proxyState is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (QuickColumnInfo)context.getColumnInfo();
        this.proxyState = new ProxyState<Quick>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public Integer realmGet$hits() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.hitsColumnIndex)) {
            return null;
        }
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.hitsColumnIndex);
    }

    @Override
    public RealmList<QuickList> realmGet$list() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.listRealmList != null) {
            return this.listRealmList;
        }
        this.listRealmList = new RealmList<QuickList>(QuickList.class, this.proxyState.getRow$realm().getLinkList(this.columnInfo.listColumnIndex), this.proxyState.getRealm$realm());
        return this.listRealmList;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public void realmSet$hits(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.hitsColumnIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.hitsColumnIndex, row.getIndex(), value.intValue(), true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.hitsColumnIndex);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.hitsColumnIndex, value.intValue());
    }

    @Override
    public void realmSet$list(RealmList<QuickList> realmList) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (this.proxyState.getExcludeFields$realm().contains("list")) {
                return;
            }
            if (realmList != null && !realmList.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<QuickList> managedList = new RealmList<QuickList>();
                Iterator<QuickList> iterator = realmList.iterator();
                while (iterator.hasNext()) {
                    QuickList quickList = iterator.next();
                    if (quickList == null || RealmObject.isManaged(quickList)) {
                        managedList.add(quickList);
                        continue;
                    }
                    managedList.add(realm.copyToRealm(quickList));
                }
                realmList = managedList;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        LinkView linkView = this.proxyState.getRow$realm().getLinkList(this.columnInfo.listColumnIndex);
        // The link list is cleared before adding, so passing null leaves the list empty and any
        // other value replaces it entirely.
        linkView.clear();
        if (realmList == null) {
            return;
        }
        for (RealmModel realmModel : realmList) {
            // Each element must be a managed, valid object of this same Realm instance. Otherwise
            // IllegalArgumentException is thrown, possibly after earlier elements were already
            // linked.
            if (RealmObject.isManaged(realmModel) && RealmObject.isValid(realmModel)) {
                if (((RealmObjectProxy)realmModel).realmGet$proxyState().getRealm$realm() == this.proxyState.getRealm$realm()) {
                    linkView.add(((RealmObjectProxy)realmModel).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
        }
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Quick = proxy[");
        stringBuilder.append("{hits:");
        stringBuilder.append(this.realmGet$hits() != null ? (Object)this.realmGet$hits() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{list:");
        stringBuilder.append("RealmList<QuickList>[").append(this.realmGet$list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Bulk form of insert that resolves the table, the native pointer and the column info once for
     * the whole iterator. Objects already in the map are skipped. Objects already managed by a
     * Realm at the same path only have their row index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Quick.class);
        long tableNativePtr = table.getNativePtr();
        QuickColumnInfo quickColumnInfo = (QuickColumnInfo)realm.schema.getColumnInfo(Quick.class);
        while (iterator.hasNext()) {
            // Every element must be a Quick, or this cast throws ClassCastException.
            QuickRealmProxyInterface quickRealmProxyInterface = (Quick)iterator.next();
            if (map.containsKey(quickRealmProxyInterface)) continue;
            if (quickRealmProxyInterface instanceof RealmObjectProxy && ((RealmObjectProxy)quickRealmProxyInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)quickRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                map.put((RealmModel)quickRealmProxyInterface, ((RealmObjectProxy)quickRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(realm.sharedRealm, table);
            map.put((RealmModel)quickRealmProxyInterface, rowIndex);
            Number number = quickRealmProxyInterface.realmGet$hits();
            if (number != null) {
                Table.nativeSetLong(tableNativePtr, quickColumnInfo.hitsColumnIndex, rowIndex, number.longValue(), false);
            }
            RealmList<QuickList> realmList = quickRealmProxyInterface.realmGet$list();
            // A null list leaves the new row's link list untouched and moves on to the next
            // object.
            if (realmList == null) continue;
            long linkViewPtr = Table.nativeGetLinkView(tableNativePtr, quickColumnInfo.listColumnIndex, rowIndex);
            for (QuickList quickList : realmList) {
                Long itemIndex = map.get(quickList);
                if (itemIndex == null) {
                    itemIndex = QuickListRealmProxy.insert(realm, quickList, map);
                }
                LinkView.nativeAdd(linkViewPtr, (long)itemIndex);
            }
        }
    }

    /**
     * Bulk form of insertOrUpdate that follows the same skipping rules as the bulk insert. The
     * difference is that a null hits is written explicitly and each new row's link list is cleared
     * before it is filled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> iterator, Map<RealmModel, Long> map) {
        Table table = realm.getTable(Quick.class);
        long tableNativePtr = table.getNativePtr();
        QuickColumnInfo quickColumnInfo = (QuickColumnInfo)realm.schema.getColumnInfo(Quick.class);
        while (iterator.hasNext()) {
            QuickRealmProxyInterface quickRealmProxyInterface = (Quick)iterator.next();
            if (map.containsKey(quickRealmProxyInterface)) continue;
            if (quickRealmProxyInterface instanceof RealmObjectProxy && ((RealmObjectProxy)quickRealmProxyInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)quickRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                map.put((RealmModel)quickRealmProxyInterface, ((RealmObjectProxy)quickRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(realm.sharedRealm, table);
            map.put((RealmModel)quickRealmProxyInterface, rowIndex);
            Number number = quickRealmProxyInterface.realmGet$hits();
            if (number != null) {
                Table.nativeSetLong(tableNativePtr, quickColumnInfo.hitsColumnIndex, rowIndex, number.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, quickColumnInfo.hitsColumnIndex, rowIndex, false);
            }
            long linkViewPtr = Table.nativeGetLinkView(tableNativePtr, quickColumnInfo.listColumnIndex, rowIndex);
            LinkView.nativeClear(linkViewPtr);
            RealmList<QuickList> realmList = quickRealmProxyInterface.realmGet$list();
            if (realmList == null) continue;
            for (QuickList quickList : realmList) {
                Long itemIndex = map.get(quickList);
                if (itemIndex == null) {
                    itemIndex = QuickListRealmProxy.insertOrUpdate(realm, quickList, map);
                }
                LinkView.nativeAdd(linkViewPtr, (long)itemIndex);
            }
        }
    }

    /**
     * Must match the table name that validateTable looks up.
     */
    public static String getTableName() {
        return "class_Quick";
    }
}
