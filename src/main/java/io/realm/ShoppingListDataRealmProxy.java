/*
 * Maps ShoppingListData onto a Realm table row: the proxy's accessors read and write five columns
 * through indices held in ShoppingListDataColumnInfo, and the static methods build the schema,
 * validate an existing table and move objects into and out of Realm. A proxy takes its realm, row
 * and construction flags from the shared BaseRealm.objectContext in realm$injectObjectContext,
 * which the lookup paths fill just before constructing one and clear afterward. recipeId is the
 * primary key: update paths find a row by it, create paths make a new one. Copy, insert and
 * detached-copy paths pass their cache map to IngredientItemRealmProxy for each linked item.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;

import io.realm.exceptions.RealmException;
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

public class ShoppingListDataRealmProxy extends ShoppingListData
        implements RealmObjectProxy, ShoppingListDataRealmProxyInterface {

    /**
     * Holds the table column index of each of the five persisted fields, so the accessors address
     * columns by index instead of by name.
     */
    static final class ShoppingListDataColumnInfo extends ColumnInfo {
        long ingredientItemsIndex;
        long recipeIdIndex;
        long recipeNameIndex;
        long recipeTypeIndex;
        long backupStateIndex;

        /**
         * Fills each index by handing the table, the column name and the expected field type to a;
         * the 5 passed to the superclass matches the five columns fetched here.
         */
        ShoppingListDataColumnInfo(SharedRealm realm, Table table) {
            super(5);
            this.ingredientItemsIndex = a(table, "ingredientItems", RealmFieldType.LIST);
            this.recipeIdIndex = a(table, "recipeId", RealmFieldType.STRING);
            this.recipeNameIndex = a(table, "recipeName", RealmFieldType.STRING);
            this.recipeTypeIndex = a(table, "recipeType", RealmFieldType.STRING);
            this.backupStateIndex = a(table, "backupState", RealmFieldType.BOOLEAN);
        }

        /**
         * Copy constructor: after the superclass copy, the override of a(ColumnInfo, ColumnInfo)
         * below moves the five indices from src into this instance.
         */
        ShoppingListDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a new copy of this column info, carrying the given mutable flag through the copy
         * constructor.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new ShoppingListDataColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst; both must be ShoppingListDataColumnInfo or the
         * casts throw ClassCastException. A new persisted field needs a line here as well as in
         * the table constructor.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ShoppingListDataColumnInfo srcInfo = (ShoppingListDataColumnInfo) src;
            final ShoppingListDataColumnInfo dstInfo = (ShoppingListDataColumnInfo) dst;
            dstInfo.ingredientItemsIndex = srcInfo.ingredientItemsIndex;
            dstInfo.recipeIdIndex = srcInfo.recipeIdIndex;
            dstInfo.recipeNameIndex = srcInfo.recipeNameIndex;
            dstInfo.recipeTypeIndex = srcInfo.recipeTypeIndex;
            dstInfo.backupStateIndex = srcInfo.backupStateIndex;
        }
    }

    /**
     * Column indices and row binding for this proxy; both stay null until
     * realm$injectObjectContext runs, and every accessor dereferences them.
     */
    private ShoppingListDataColumnInfo columnInfo;
    private ProxyState<ShoppingListData> proxyState;
    /**
     * Wrapper around the row's ingredientItems link list, built on the first
     * realmGet$ingredientItems call and reused after that.
     */
    private RealmList<IngredientItem> ingredientItemsRealmList;
    /**
     * Persisted field names, in the same order as the column lookups in
     * ShoppingListDataColumnInfo; the list is unmodifiable, so callers of getFieldNames cannot
     * change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("ingredientItems");
        fieldNames.add("recipeId");
        fieldNames.add("recipeName");
        fieldNames.add("recipeType");
        fieldNames.add("backupState");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body assumes proxyState is already non-null; realm$injectObjectContext is what assigns
     * it, so it has to have run on this instance first or this line throws NullPointerException.
     * Marking construction finished moves the setters from their under-construction branch to the
     * normal write path.
     */
    ShoppingListDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when already bound, so a second call cannot rebind the proxy to whatever
        // row the shared context holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        // Copies everything from the shared object context, which createOrUpdateUsingJsonObject
        // and copyOrUpdate fill just before they construct a proxy for an existing row and clear
        // in a finally block; the accept-default flag and exclude list feed the setters'
        // under-construction branches.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShoppingListDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a RealmList over the row's link list. The first call wraps the LinkView for
     * ingredientItemsIndex and keeps it in ingredientItemsRealmList; later calls return that same
     * instance, so all callers share one list object.
     */
    @SuppressWarnings("cast")
    public RealmList<IngredientItem> realmGet$ingredientItems() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (ingredientItemsRealmList != null) {
            return ingredientItemsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.ingredientItemsIndex);
            ingredientItemsRealmList = new RealmList<>(IngredientItem.class, linkView, proxyState.getRealm$realm());
            return ingredientItemsRealmList;
        }
    }

    /**
     * Replaces the row's ingredientItems links with the elements of value. While the proxy is
     * under construction the write is dropped unless the context accepts default values and does
     * not list ingredientItems among the excluded fields.
     */
    public void realmSet$ingredientItems(RealmList<IngredientItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ingredientItems")) {
                return;
            }
            // An unmanaged list given during construction is rebuilt: null and managed elements
            // are kept as they are, and each unmanaged element is replaced by its copyToRealm
            // result, so the checks below see managed objects. Example: a list of two fresh
            // IngredientItem instances becomes a new list of their two managed copies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<IngredientItem> original = value;
                value = new RealmList<>();
                for (IngredientItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.ingredientItemsIndex);
        // Links are cleared before value is checked, so a null value leaves the list empty rather
        // than unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and from this very Realm instance (compared by
        // reference), else IllegalArgumentException; because clearing happened first, a failure
        // partway leaves only the elements linked before the bad one.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores the element's row index in the IngredientItem table.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the primary key column of the bound row; the result may be null, since validateTable
     * requires this column to be nullable.
     */
    public String realmGet$recipeId() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.recipeIdIndex);
    }

    /**
     * After construction every call throws RealmException, so the key can only be given when the
     * row is made; a different recipeId means a new object.
     */
    public void realmSet$recipeId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().b();
        throw new RealmException("Primary key field 'recipeId' cannot be changed after object was created.");
    }

    public String realmGet$recipeName() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.recipeNameIndex);
    }

    /**
     * Writes recipeName to the bound row, a null clearing it. During construction the value goes
     * straight to the table with a trailing true argument, and only when the context accepts
     * default values; after construction it goes through the row's own setters.
     */
    public void realmSet$recipeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.recipeNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.recipeNameIndex, value);
    }

    public String realmGet$recipeType() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.recipeTypeIndex);
    }

    /**
     * Same scheme as realmSet$recipeName, applied to the recipeType column.
     */
    public void realmSet$recipeType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.recipeTypeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.recipeTypeIndex, value);
    }

    /**
     * backupState is stored in a non-nullable column, so this getter has no null case.
     */
    public boolean realmGet$backupState() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getBoolean(columnInfo.backupStateIndex);
    }

    /**
     * Like the string setters, but with no null branch because backupState is a primitive boolean
     * column.
     */
    public void realmSet$backupState(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.backupStateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().b();
        proxyState.getRow$realm().setBoolean(columnInfo.backupStateIndex, value);
    }

    /**
     * Builds the ShoppingListData entry in realmSchema, or returns the existing one if the schema
     * already has it, so repeated calls do not create it twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("ShoppingListData")) {
            return realmSchema.get("ShoppingListData");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("ShoppingListData");
        // The ingredientItems LIST field is given the IngredientItem schema via realmSchema.get,
        // so that schema is created first when absent.
        if (!realmSchema.contains("IngredientItem")) {
            IngredientItemRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("ingredientItems", RealmFieldType.LIST, realmSchema.get("IngredientItem"));
        // Field order here matches FIELD_NAMES and the lookups in ShoppingListDataColumnInfo.
        realmObjectSchema.a("recipeId", RealmFieldType.STRING, true, true, false);
        realmObjectSchema.a("recipeName", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("recipeType", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("backupState", RealmFieldType.BOOLEAN, false, false, true);
        return realmObjectSchema;
    }

    /**
     * Checks an existing class_ShoppingListData table against this model and returns its column
     * indices, or throws RealmMigrationNeededException at the first mismatch: missing table, too
     * few columns, a wrong primary key, or a field that is absent or has the wrong type, link
     * target, nullability or search index.
     */
    public static ShoppingListDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ShoppingListData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ShoppingListData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ShoppingListData");
        final long columnCount = table.getColumnCount();
        // Exactly five columns are expected. Fewer always throws; more throws unless
        // allowExtraColumns is true, in which case it only logs. Example: six columns with
        // allowExtraColumns true passes with a debug message, while four columns fails either way.
        if (columnCount != 5L) {
            if (columnCount < 5L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
            RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", Long.valueOf(columnCount));
        }
        // Maps each column name to its type so the per-field checks below can test presence and
        // type by name; extra columns just sit unused in the map.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the primary key check because that check compares the
        // table's primary key column with recipeIdIndex.
        final ShoppingListDataColumnInfo columnInfo = new ShoppingListDataColumnInfo(sharedRealm, table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'recipeId' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.recipeIdIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field recipeId");
            }
        }

        if (!columnTypes.containsKey("ingredientItems")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ingredientItems'");
        }
        if (columnTypes.get("ingredientItems") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'IngredientItem' for field 'ingredientItems'");
        }
        // Besides the LIST type, the link must point at a table with the same schema as
        // class_IngredientItem.
        if (!sharedRealm.hasTable("class_IngredientItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_IngredientItem' for field 'ingredientItems'");
        }
        Table table_0 = sharedRealm.getTable("class_IngredientItem");
        if (!table.getLinkTarget(columnInfo.ingredientItemsIndex).hasSameSchema(table_0)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'ingredientItems': '" + table.getLinkTarget(columnInfo.ingredientItemsIndex).getName() + "' expected - was '" + table_0.getName() + "'");
        }
        if (!columnTypes.containsKey("recipeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeId' in existing Realm file.");
        }
        // The primary key column has to be nullable as well as indexed, matching the null-key
        // lookups in the copy and insert paths.
        if (!table.isColumnNullable(columnInfo.recipeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'recipeId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("recipeId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'recipeId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("recipeName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeName' in existing Realm file.");
        }
        // recipeName and recipeType must both be nullable, since their setters can store null.
        if (!table.isColumnNullable(columnInfo.recipeNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeName' is required. Either set @Required to field 'recipeName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("recipeType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeType' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipeTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeType' is required. Either set @Required to field 'recipeType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("backupState")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'backupState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("backupState") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'backupState' in existing Realm file.");
        }
        // backupState is the reverse: a nullable column fails, because the model field is a
        // primitive boolean.
        if (table.isColumnNullable(columnInfo.backupStateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'backupState' does support null values in the existing Realm file. Use corresponding boxed type for field 'backupState' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * The table name is the class name prefixed with class_, the same string validateTable looks
     * up.
     */
    public static String getTableName() {
        return "class_ShoppingListData";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one ShoppingListData from a JSONObject and returns the managed result.
     * With update true an existing row whose recipeId equals the JSON key is updated in place;
     * otherwise, or when no such row exists, a new object is created with that key. Only fields
     * present in the JSON are written, so absent fields keep their stored values on update.
     */
    @SuppressWarnings("cast")
    public static ShoppingListData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        ShoppingListDataRealmProxy obj = null;
        if (update) {
            Table table = realm.a(ShoppingListData.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // JSONObject.isNull is also true when the key is missing, so with update true and no
            // recipeId in the JSON, the row with a null key is looked up; if it exists it is
            // updated and the missing-key exception below is never reached.
            if (json.isNull("recipeId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("recipeId"));
            }
            // -1 means no row has the key. A found row is bound to a new proxy through the shared
            // object context, which is cleared in finally even if construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(ShoppingListData.class), false, Collections.<String>emptyList());
                    obj = new ShoppingListDataRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // When the JSON carries ingredientItems, that name goes on the exclude list passed
            // with the new object's key; realmSet$ingredientItems skips construction-time writes
            // for excluded names, leaving the JSON list below as the only source.
            if (json.has("ingredientItems")) {
                excludeFields.add("ingredientItems");
            }
            if (json.has("recipeId")) {
                if (json.isNull("recipeId")) {
                    obj = (ShoppingListDataRealmProxy) realm.a(ShoppingListData.class, null, true, excludeFields);
                } else {
                    obj = (ShoppingListDataRealmProxy) realm.a(ShoppingListData.class, json.getString("recipeId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'recipeId'.");
            }
        }
        // A JSON null empties the link list through the setter. A JSON array first clears the
        // current links, then appends each nested object, as created or updated by
        // IngredientItemRealmProxy with the same update flag, in array order.
        if (json.has("ingredientItems")) {
            if (json.isNull("ingredientItems")) {
                obj.realmSet$ingredientItems(null);
            } else {
                obj.realmGet$ingredientItems().clear();
                JSONArray array = json.getJSONArray("ingredientItems");
                for (int i = 0; i < array.length(); i++) {
                    IngredientItem item = IngredientItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$ingredientItems().add(item);
                }
            }
        }
        if (json.has("recipeName")) {
            if (json.isNull("recipeName")) {
                obj.realmSet$recipeName(null);
            } else {
                obj.realmSet$recipeName(json.getString("recipeName"));
            }
        }
        if (json.has("recipeType")) {
            if (json.isNull("recipeType")) {
                obj.realmSet$recipeType(null);
            } else {
                obj.realmSet$recipeType(json.getString("recipeType"));
            }
        }
        // A null backupState is rejected, but only after the object has been created or found and
        // the earlier present fields written.
        if (json.has("backupState")) {
            if (json.isNull("backupState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'backupState' to null.");
            } else {
                obj.realmSet$backupState(json.getBoolean("backupState"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ShoppingListData and then copies it
     * into the realm, so every field is gathered before any row exists. Unknown names are skipped.
     * JsonReader is an Android API level 11 class, which the TargetApi annotation records.
     */
    @TargetApi(11)
    public static ShoppingListData createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        ShoppingListData obj = new ShoppingListData();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ingredientItems")) {
                // A null token must be consumed with skipValue, otherwise the reader would still
                // sit on it when the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$ingredientItems(null);
                } else {
                    // Nested items are read straight from the same reader, each call consuming one
                    // object from the array.
                    obj.realmSet$ingredientItems(new RealmList<IngredientItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        IngredientItem item = IngredientItemRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$ingredientItems().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("recipeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recipeId(null);
                } else {
                    obj.realmSet$recipeId(reader.nextString());
                }
                // Any recipeId entry counts as the key being present, including an explicit null.
                jsonHasPrimaryKey = true;
            } else if (name.equals("recipeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recipeName(null);
                } else {
                    obj.realmSet$recipeName(reader.nextString());
                }
            } else if (name.equals("recipeType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recipeType(null);
                } else {
                    obj.realmSet$recipeType(reader.nextString());
                }
            } else if (name.equals("backupState")) {
                // For a null backupState the token is consumed and then IllegalArgumentException
                // is thrown, leaving the reader inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'backupState' to null.");
                } else {
                    obj.realmSet$backupState(reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs after the whole object is read, so a missing recipeId is reported
        // only once the stream has reached the closing brace.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'recipeId'.");
        }
        // Only at this point does a managed row exist; the returned object is the managed copy,
        // not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ShoppingListData for object in this realm: the object itself when it
     * already lives in a realm with the same path, a cached result when the same source was
     * handled earlier in this operation, an updated existing row when update is true and a row
     * with its recipeId exists, and otherwise a new copy.
     */
    public static ShoppingListData copyOrUpdate(Realm realm, ShoppingListData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose realm differs from this one in its a field is rejected before
        // anything else.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same-path managed objects are returned untouched; the path test, not instance identity,
        // decides this.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result for the whole copy operation, so
        // an object met again, for example through a cycle of links, yields the same row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShoppingListData) cachedRealmObject;
        }
        ShoppingListData realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.a(ShoppingListData.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = object.realmGet$recipeId();
            long rowIndex;
            // A null recipeId is a valid key and looks up the row whose key is null. Example: key
            // r1 with no matching row gives -1, so canUpdate turns false and the object is copied
            // instead.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // The found row is bound to a new proxy via the shared context and cached
                    // before update runs, so nested references back to this source resolve to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(ShoppingListData.class), false, Collections.<String>emptyList());
                    realmObject = new ShoppingListDataRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row with newObject's recipeId and copies every other field into it,
     * returning the cached result instead when newObject was already copied in this operation.
     */
    public static ShoppingListData copy(Realm realm, ShoppingListData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShoppingListData) cachedRealmObject;
        }
        // default values are not accepted for the newly created object
        ShoppingListData realmObject = (ShoppingListData) realm.a(ShoppingListData.class, newObject.realmGet$recipeId(), false, Collections.<String>emptyList());
        // Caching before the list copy makes an item that links back to newObject resolve to this
        // row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        // Items already in the cache are linked as they are; others go through
        // IngredientItemRealmProxy.copyOrUpdate with the same update flag and cache. A null source
        // list leaves the new list empty.
        RealmList<IngredientItem> ingredientItemsList = newObject.realmGet$ingredientItems();
        if (ingredientItemsList != null) {
            RealmList<IngredientItem> ingredientItemsRealmList = realmObject.realmGet$ingredientItems();
            for (int i = 0; i < ingredientItemsList.size(); i++) {
                IngredientItem ingredientItemsItem = ingredientItemsList.get(i);
                IngredientItem cacheingredientItems = (IngredientItem) cache.get(ingredientItemsItem);
                if (cacheingredientItems != null) {
                    ingredientItemsRealmList.add(cacheingredientItems);
                } else {
                    ingredientItemsRealmList.add(IngredientItemRealmProxy.copyOrUpdate(realm, ingredientItemsItem, update, cache));
                }
            }
        }
        // Scalar fields are copied after the links; recipeId is not, since it was given when the
        // row was made and its setter throws afterward.
        realmObject.realmSet$recipeName(newObject.realmGet$recipeName());
        realmObject.realmSet$recipeType(newObject.realmGet$recipeType());
        realmObject.realmSet$backupState(newObject.realmGet$backupState());
        return realmObject;
    }

    /**
     * Writes object as a new row through the native table calls and returns its row index. An
     * object already managed in a realm with this path is not written; its existing row index is
     * returned. A key that already exists goes to throwDuplicatePrimaryKeyException instead of
     * being reused as in insertOrUpdate.
     */
    public static long insert(Realm realm, ShoppingListData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(ShoppingListData.class);
        long tableNativePtr = table.getNativePtr();
        ShoppingListDataColumnInfo columnInfo = (ShoppingListDataColumnInfo) realm.d.a(ShoppingListData.class);
        long pkColumnIndex = table.getPrimaryKey();
        String realmGet$recipeId = object.realmGet$recipeId();
        long rowIndex;
        if (realmGet$recipeId == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$recipeId);
        }
        // A row is created only when the key lookup returned -1. Example: recipeId r1 absent gives
        // a new row keyed r1; a null recipeId gives the row keyed null, which must not exist yet.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$recipeId);
        } else {
            Table.throwDuplicatePrimaryKeyException(realmGet$recipeId);
        }
        // The row index is cached before the items are written, so an item that links back here
        // finds this row instead of inserting it again.
        cache.put(object, rowIndex);
        RealmList<IngredientItem> realmGet$ingredientItems = object.realmGet$ingredientItems();
        // A null list writes no links; each item is linked by its cached row index or, if not
        // cached, by the index IngredientItemRealmProxy.insert returns.
        if (realmGet$ingredientItems != null) {
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientItemsIndex, rowIndex);
            for (IngredientItem linkedObject : realmGet$ingredientItems) {
                Long cacheItemIndexlinkedObject = cache.get(linkedObject);
                if (cacheItemIndexlinkedObject == null) {
                    cacheItemIndexlinkedObject = IngredientItemRealmProxy.insert(realm, linkedObject, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinkedObject);
            }
        }
        // Null strings are simply not written here, while insertOrUpdate writes an explicit null
        // for them; the boolean is written in every case.
        String realmGet$recipeName = object.realmGet$recipeName();
        if (realmGet$recipeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, realmGet$recipeName, false);
        }
        String realmGet$recipeType = object.realmGet$recipeType();
        if (realmGet$recipeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.backupStateIndex, rowIndex, object.realmGet$backupState(), false);
        return rowIndex;
    }

    /**
     * Same per-object steps as the single insert, but the table pointer, column info and key
     * column are looked up once for the whole iterator. Objects already in the cache, such as
     * duplicates in the iterator or items reached earlier through links, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(ShoppingListData.class);
        long tableNativePtr = table.getNativePtr();
        ShoppingListDataColumnInfo columnInfo = (ShoppingListDataColumnInfo) realm.d.a(ShoppingListData.class);
        long pkColumnIndex = table.getPrimaryKey();
        ShoppingListData object = null;
        while (objects.hasNext()) {
            object = (ShoppingListData) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object of a realm with this path only records its row index in the cache.
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String realmGet$recipeId = ((ShoppingListDataRealmProxyInterface) object).realmGet$recipeId();
            long rowIndex;
            if (realmGet$recipeId == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$recipeId);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$recipeId);
            } else {
                Table.throwDuplicatePrimaryKeyException(realmGet$recipeId);
            }
            cache.put(object, rowIndex);
            RealmList<IngredientItem> realmGet$ingredientItems = ((ShoppingListDataRealmProxyInterface) object).realmGet$ingredientItems();
            if (realmGet$ingredientItems != null) {
                long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientItemsIndex, rowIndex);
                for (IngredientItem linkedObject : realmGet$ingredientItems) {
                    Long cacheItemIndexlinkedObject = cache.get(linkedObject);
                    if (cacheItemIndexlinkedObject == null) {
                        cacheItemIndexlinkedObject = IngredientItemRealmProxy.insert(realm, linkedObject, cache);
                    }
                    LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinkedObject);
                }
            }
            String realmGet$recipeName = ((ShoppingListDataRealmProxyInterface) object).realmGet$recipeName();
            if (realmGet$recipeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, realmGet$recipeName, false);
            }
            String realmGet$recipeType = ((ShoppingListDataRealmProxyInterface) object).realmGet$recipeType();
            if (realmGet$recipeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.backupStateIndex, rowIndex, ((ShoppingListDataRealmProxyInterface) object).realmGet$backupState(), false);
        }
    }

    /**
     * Writes object into the row with its recipeId, creating that row when no row has the key, and
     * returns the row index. Every column is overwritten: the link list is cleared and rebuilt and
     * a null string is stored as null, so the row ends up holding exactly object's values.
     */
    public static long insertOrUpdate(Realm realm, ShoppingListData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(ShoppingListData.class);
        long tableNativePtr = table.getNativePtr();
        ShoppingListDataColumnInfo columnInfo = (ShoppingListDataColumnInfo) realm.d.a(ShoppingListData.class);
        long pkColumnIndex = table.getPrimaryKey();
        String realmGet$recipeId = object.realmGet$recipeId();
        long rowIndex;
        if (realmGet$recipeId == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$recipeId);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$recipeId);
        }
        cache.put(object, rowIndex);
        // Clearing first makes the stored list a replacement, not an append; with a null source
        // list the row ends with no links. Items go through
        // IngredientItemRealmProxy.insertOrUpdate, so existing items are updated too.
        long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientItemsIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<IngredientItem> realmGet$ingredientItems = object.realmGet$ingredientItems();
        if (realmGet$ingredientItems != null) {
            for (IngredientItem linkedObject : realmGet$ingredientItems) {
                Long cacheItemIndexlinkedObject = cache.get(linkedObject);
                if (cacheItemIndexlinkedObject == null) {
                    cacheItemIndexlinkedObject = IngredientItemRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinkedObject);
            }
        }
        // Unlike insert, a null value must be stored explicitly, because an existing row may still
        // hold an old string.
        String realmGet$recipeName = object.realmGet$recipeName();
        if (realmGet$recipeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, realmGet$recipeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, false);
        }
        String realmGet$recipeType = object.realmGet$recipeType();
        if (realmGet$recipeType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.backupStateIndex, rowIndex, object.realmGet$backupState(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are passed over, and managed objects of a realm with this path only have their row index
     * cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(ShoppingListData.class);
        long tableNativePtr = table.getNativePtr();
        ShoppingListDataColumnInfo columnInfo = (ShoppingListDataColumnInfo) realm.d.a(ShoppingListData.class);
        long pkColumnIndex = table.getPrimaryKey();
        ShoppingListData object = null;
        while (objects.hasNext()) {
            object = (ShoppingListData) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            String realmGet$recipeId = ((ShoppingListDataRealmProxyInterface) object).realmGet$recipeId();
            long rowIndex;
            if (realmGet$recipeId == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, realmGet$recipeId);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$recipeId);
            }
            cache.put(object, rowIndex);
            // Same replace-not-append rule for the links as in the single-object insertOrUpdate.
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientItemsIndex, rowIndex);
            LinkView.nativeClear(linkViewNativePtr);
            RealmList<IngredientItem> realmGet$ingredientItems = ((ShoppingListDataRealmProxyInterface) object).realmGet$ingredientItems();
            if (realmGet$ingredientItems != null) {
                for (IngredientItem linkedObject : realmGet$ingredientItems) {
                    Long cacheItemIndexlinkedObject = cache.get(linkedObject);
                    if (cacheItemIndexlinkedObject == null) {
                        cacheItemIndexlinkedObject = IngredientItemRealmProxy.insertOrUpdate(realm, linkedObject, cache);
                    }
                    LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexlinkedObject);
                }
            }
            String realmGet$recipeName = ((ShoppingListDataRealmProxyInterface) object).realmGet$recipeName();
            if (realmGet$recipeName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, realmGet$recipeName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, false);
            }
            String realmGet$recipeType = ((ShoppingListDataRealmProxyInterface) object).realmGet$recipeType();
            if (realmGet$recipeType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, realmGet$recipeType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recipeTypeIndex, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.backupStateIndex, rowIndex, ((ShoppingListDataRealmProxyInterface) object).realmGet$backupState(), false);
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following ingredientItems links down to maxDepth.
     * Returns null when realmObject is null or currentDepth is past maxDepth. The cache keeps one
     * unmanaged copy per managed object together with the smallest depth at which it was filled.
     */
    public static ShoppingListData createDetachedCopy(ShoppingListData realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShoppingListData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ShoppingListData();
            // A fresh copy is cached before its items are copied, so a cycle back to realmObject
            // reuses it.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at this depth or a shallower one: the earlier copy already holds as
                // many levels as this visit could add.
                return (ShoppingListData) cachedObject.object;
            } else {
                // Seen only deeper before: the same instance is filled again from this depth, so
                // it gains link levels it could not hold then. Example with maxDepth 2: first
                // reached at depth 2 its list is null; reached later at depth 1, 1 < 2, so it is
                // refilled with items copied at depth 2 and minDepth becomes 1.
                unmanagedObject = (ShoppingListData) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list.
            unmanagedObject.realmSet$ingredientItems(null);
        } else {
            RealmList<IngredientItem> managedingredientItemsList = ((ShoppingListDataRealmProxyInterface) realmObject).realmGet$ingredientItems();
            RealmList<IngredientItem> unmanagedingredientItemsList = new RealmList<IngredientItem>();
            unmanagedObject.realmSet$ingredientItems(unmanagedingredientItemsList);
            // Items are copied one level deeper with the same cache; nextDepth is at most maxDepth
            // here, since this branch runs only when currentDepth is below it.
            int nextDepth = currentDepth + 1;
            int size = managedingredientItemsList.size();
            for (int i = 0; i < size; i++) {
                IngredientItem item = IngredientItemRealmProxy.createDetachedCopy(managedingredientItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedingredientItemsList.add(item);
            }
        }
        // Scalars, the key included, are copied at every depth; only the link list depends on the
        // limit.
        unmanagedObject.realmSet$recipeId(((ShoppingListDataRealmProxyInterface) realmObject).realmGet$recipeId());
        unmanagedObject.realmSet$recipeName(((ShoppingListDataRealmProxyInterface) realmObject).realmGet$recipeName());
        unmanagedObject.realmSet$recipeType(((ShoppingListDataRealmProxyInterface) realmObject).realmGet$recipeType());
        unmanagedObject.realmSet$backupState(((ShoppingListDataRealmProxyInterface) realmObject).realmGet$backupState());
        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject with newObject's values, leaving recipeId as is since the
     * row was found by that key. The managed list is cleared first and rebuilt from newObject's
     * items, each taken from the cache or passed to IngredientItemRealmProxy.copyOrUpdate with
     * update true, so existing items are updated instead of duplicated; a null source list leaves
     * the managed list empty.
     */
    static ShoppingListData update(Realm realm, ShoppingListData realmObject, ShoppingListData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<IngredientItem> ingredientItemsList = ((ShoppingListDataRealmProxyInterface) newObject).realmGet$ingredientItems();
        RealmList<IngredientItem> ingredientItemsRealmList = ((ShoppingListDataRealmProxyInterface) realmObject).realmGet$ingredientItems();
        ingredientItemsRealmList.clear();
        if (ingredientItemsList != null) {
            for (int i = 0; i < ingredientItemsList.size(); i++) {
                IngredientItem linkedcacheItem = ingredientItemsList.get(i);
                IngredientItem cacheingredientItems = (IngredientItem) cache.get(linkedcacheItem);
                if (cacheingredientItems != null) {
                    ingredientItemsRealmList.add(cacheingredientItems);
                } else {
                    ingredientItemsRealmList.add(IngredientItemRealmProxy.copyOrUpdate(realm, linkedcacheItem, true, cache));
                }
            }
        }
        ((ShoppingListDataRealmProxyInterface) realmObject).realmSet$recipeName(((ShoppingListDataRealmProxyInterface) newObject).realmGet$recipeName());
        ((ShoppingListDataRealmProxyInterface) realmObject).realmSet$recipeType(((ShoppingListDataRealmProxyInterface) newObject).realmGet$recipeType());
        ((ShoppingListDataRealmProxyInterface) realmObject).realmSet$backupState(((ShoppingListDataRealmProxyInterface) newObject).realmGet$backupState());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Two proxies are equal when they are the same proxy class and point at the same realm path,
     * table name and row index; field values are not compared. A plain unmanaged ShoppingListData
     * never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ShoppingListDataRealmProxy.class != o.getClass()) return false;

        io.realm.ShoppingListDataRealmProxy aShoppingListData = (io.realm.ShoppingListDataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aShoppingListData.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aShoppingListData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aShoppingListData.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Combines the same three parts as equals in the usual 17 and 31 scheme, so equal proxies hash
     * alike. The long row index is folded to an int by xoring its high and low halves; for row 5
     * that gives 5.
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
     * Lists each field in braces, the link list only by its size and null values as the word null,
     * for example ShoppingListData =
     * proxy[{ingredientItems:RealmList<IngredientItem>[2]},{recipeId:r1},{recipeName:null},{recipeType:null},{backupState:false}].
     * An object that fails RealmObject.isValid prints Invalid object without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShoppingListData = proxy[");
        stringBuilder.append("{ingredientItems:");
        stringBuilder.append("RealmList<IngredientItem>[").append(realmGet$ingredientItems().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeId:");
        stringBuilder.append(realmGet$recipeId() != null ? realmGet$recipeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeName:");
        stringBuilder.append(realmGet$recipeName() != null ? realmGet$recipeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeType:");
        stringBuilder.append(realmGet$recipeType() != null ? realmGet$recipeType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{backupState:");
        stringBuilder.append(realmGet$backupState());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
