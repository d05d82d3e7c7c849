/*
 * Implements the Realm-managed form of MarketingList, whose three fields are two single links and
 * one list link, all to MarketingItem. Each instance accessor reads or writes a table row through
 * a ProxyState that holds the realm and the row, and uses column indices cached in
 * MarketingListColumnInfo. The static helpers build and check the schema, create objects from
 * JSON, copy unmanaged object graphs into a realm, bulk insert rows, and make detached copies. For
 * linked items every helper hands off to MarketingItemRealmProxy, and each one keeps an identity
 * cache so that an object reached twice is handled once. proxyState must already be set when the
 * constructor body runs, and realm$injectObjectContext is the method that sets it from the calling
 * thread's object context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.marketing.MarketingList;
import com.misator.recipebook.views.widgets.marketing.MarketingItem;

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
 * Stands in for MarketingList on managed objects. Every field access goes to the underlying row
 * rather than to fields inherited from MarketingList.
 */
public class MarketingListRealmProxy extends MarketingList
        implements RealmObjectProxy, MarketingListRealmProxyInterface {

    /**
     * Holds the table column index for each of the three fields and lets the base class copy those
     * indices between instances.
     */
    static final class MarketingListColumnInfo extends ColumnInfo {

        /**
         * Used as the column index by the marketingHome getter and setter and by the insert
         * helpers. It is resolved once, when the column info is built from a table.
         */
        long marketingHomeIndex;
        long marketingRecipeListIndex;
        long marketingFeedIndex;

        /**
         * super(3) sizes the base for three columns. Each lookup passes the field name together
         * with the type the column must have: OBJECT for the two single links and LIST for the
         * recipe list.
         */
        MarketingListColumnInfo(SharedRealm sharedRealm, Table table) {
            super(3);
            this.marketingHomeIndex = this.a(table, "marketingHome", RealmFieldType.OBJECT);
            this.marketingRecipeListIndex = this.a(table, "marketingRecipeList", RealmFieldType.LIST);
            this.marketingFeedIndex = this.a(table, "marketingFeed", RealmFieldType.OBJECT);
        }

        /**
         * Copies another instance, letting the base constructor handle the mutability flag. The
         * three indices are then transferred by the two-argument a method below.
         */
        MarketingListColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new MarketingListColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final MarketingListColumnInfo srcInfo = (MarketingListColumnInfo) src;
            final MarketingListColumnInfo dstInfo = (MarketingListColumnInfo) dst;
            dstInfo.marketingHomeIndex = srcInfo.marketingHomeIndex;
            dstInfo.marketingRecipeListIndex = srcInfo.marketingRecipeListIndex;
            dstInfo.marketingFeedIndex = srcInfo.marketingFeedIndex;
        }
    }

    /**
     * Set only in realm$injectObjectContext. All accessors read their column indices from this
     * object instead of looking columns up by name.
     */
    private MarketingListColumnInfo columnInfo;
    private ProxyState<MarketingList> proxyState;
    /**
     * Created lazily by the recipe-list getter and then reused, so repeated getter calls return
     * the same RealmList instance.
     */
    private RealmList<MarketingItem> marketingRecipeListRealmList;

    /**
     * Lists the field names in the same order as the schema definition and the column info.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("marketingHome");
        fieldNames.add("marketingRecipeList");
        fieldNames.add("marketingFeed");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished. Setter calls made before this point take the default-value
     * branch, and calls made after it write straight to the row.
     */
    MarketingListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns at once after the first injection, so the thread's context is read only once per
        // object even when this method is called several times.
        if (this.proxyState != null) {
            return;
        }
        // The context is read from a per-thread holder and must already hold the realm, row and
        // column info for this object before it is created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MarketingListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MarketingList>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded fields decide what the setters do while
        // construction is still running.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public MarketingItem realmGet$marketingHome() {
        proxyState.getRealm$realm().b();
        // A null link returns null rather than a proxy for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.marketingHomeIndex)) {
            return null;
        }
        // Wraps the linked row as a MarketingItem proxy with no excluded fields, so a new wrapper
        // object is built on each call.
        return proxyState.getRealm$realm().a(MarketingItem.class, proxyState.getRow$realm().getLink(columnInfo.marketingHomeIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$marketingHome(MarketingItem value) {
        // While under construction, assignments count as default values. They are dropped when
        // defaults are not accepted, or when the field is excluded, for example because JSON input
        // will supply it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("marketingHome")) {
                return;
            }
            // An unmanaged default value is first copied into this realm so the link can point at
            // a real row.
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    final MarketingItem copy = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                    value = copy;
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.marketingHomeIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // A link can only point at a row in the same realm instance, so a managed object from
            // any other instance is rejected.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // During construction the link is set through the table and passes true as its last
            // argument, while the post-construction path below uses row.setLink.
            row.getTable().setLink(columnInfo.marketingHomeIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().b();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.marketingHomeIndex);
            return;
        }
        // After construction an unmanaged value is rejected with IllegalArgumentException rather
        // than copied in, unlike the default-value branch above.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.marketingHomeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    @Override
    public RealmList<MarketingItem> realmGet$marketingRecipeList() {
        proxyState.getRealm$realm().b();
        // Returns the cached wrapper when there is one. Otherwise it wraps this row's list column
        // once and keeps the wrapper.
        if (marketingRecipeListRealmList != null) {
            return marketingRecipeListRealmList;
        }
        LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.marketingRecipeListIndex);
        marketingRecipeListRealmList = new RealmList<MarketingItem>(MarketingItem.class, linkView, proxyState.getRealm$realm());
        return marketingRecipeListRealmList;
    }

    @Override
    public void realmSet$marketingRecipeList(RealmList<MarketingItem> value) {
        // Under construction, a default list is dropped for the same reasons as a single link. An
        // unmanaged list is rebuilt so that every element is managed, and the code then falls
        // through to the shared write path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("marketingRecipeList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MarketingItem> original = value;
                value = new RealmList<MarketingItem>();
                for (MarketingItem item : original) {
                    // Nulls and already-managed elements are added unchanged, while unmanaged
                    // elements are copied into the realm first.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.marketingRecipeListIndex);
        // The stored list is cleared before the null check, so passing null empties the list
        // instead of leaving it unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are checked while they are being added. If one is invalid, the exception leaves
        // the elements before it already added to the cleared list.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores the element's row index. The element's position in value becomes its position
            // in the stored list.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    @Override
    public MarketingItem realmGet$marketingFeed() {
        // Works like the marketingHome getter but reads the marketingFeed column.
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.marketingFeedIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().a(MarketingItem.class, proxyState.getRow$realm().getLink(columnInfo.marketingFeedIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$marketingFeed(MarketingItem value) {
        // Follows the same rules as the marketingHome setter: default-value handling during
        // construction, then strict managed-object checks afterwards, all on the marketingFeed
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("marketingFeed")) {
                return;
            }
            if (value != null) {
                final boolean isManaged = RealmObject.isManaged(value);
                if (!isManaged) {
                    final MarketingItem copy = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                    value = copy;
                }
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.marketingFeedIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.marketingFeedIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().b();
        final Row row = proxyState.getRow$realm();
        if (value == null) {
            row.nullifyLink(columnInfo.marketingFeedIndex);
            return;
        }
        // Both unmanaged and invalid values fail here with the same message.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        row.setLink(columnInfo.marketingFeedIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the existing MarketingList schema if there is one. Otherwise it creates it, making
     * sure the MarketingItem schema exists first, because every field of this class links to it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("MarketingList")) {
            return realmSchema.get("MarketingList");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("MarketingList");
        if (!realmSchema.contains("MarketingItem")) {
            MarketingItemRealmProxy.createRealmObjectSchema(realmSchema);
        }
        // Each field is added with MarketingItem as its target type, so
        // realmSchema.get("MarketingItem") must return an existing schema when this runs.
        realmObjectSchema.a("marketingHome", RealmFieldType.OBJECT, realmSchema.get("MarketingItem"));
        if (!realmSchema.contains("MarketingItem")) {
            MarketingItemRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("marketingRecipeList", RealmFieldType.LIST, realmSchema.get("MarketingItem"));
        if (!realmSchema.contains("MarketingItem")) {
            MarketingItemRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("marketingFeed", RealmFieldType.OBJECT, realmSchema.get("MarketingItem"));
        return realmObjectSchema;
    }

    /**
     * Checks that an existing table matches this class and throws RealmMigrationNeededException on
     * any mismatch. On success it returns column info holding the table's actual column indices.
     */
    public static MarketingListColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_MarketingList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MarketingList' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_MarketingList");
        final long columnCount = table.getColumnCount();
        // Fewer than three columns always fails. More than three is only logged when
        // allowExtraColumns is true. For example, four columns with allowExtraColumns false
        // throws.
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
        // Builds a name-to-type map so each expected field can be looked up by name, whatever its
        // column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the per-field checks, and the link-target checks
        // below use them.
        final MarketingListColumnInfo columnInfo = new MarketingListColumnInfo(sharedRealm, table);

        // This class declares no primary key, so any primary key on the table fails validation.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // For marketingHome the check requires the column to exist, to have type OBJECT, for the
        // MarketingItem table to exist, and for the column's link target to have the same schema
        // as that table.
        if (!columnTypes.containsKey("marketingHome")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketingHome' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("marketingHome") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MarketingItem' for field 'marketingHome'");
        }
        if (!sharedRealm.hasTable("class_MarketingItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MarketingItem' for field 'marketingHome'");
        }
        Table marketingHomeTable = sharedRealm.getTable("class_MarketingItem");
        if (!table.getLinkTarget(columnInfo.marketingHomeIndex).hasSameSchema(marketingHomeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'marketingHome': '" + table.getLinkTarget(columnInfo.marketingHomeIndex).getName() + "' expected - was '" + marketingHomeTable.getName() + "'");
        }

        // The recipe list goes through the same four checks, except that the column must have type
        // LIST.
        if (!columnTypes.containsKey("marketingRecipeList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketingRecipeList'");
        }
        if (columnTypes.get("marketingRecipeList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MarketingItem' for field 'marketingRecipeList'");
        }
        if (!sharedRealm.hasTable("class_MarketingItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MarketingItem' for field 'marketingRecipeList'");
        }
        Table marketingRecipeListTable = sharedRealm.getTable("class_MarketingItem");
        if (!table.getLinkTarget(columnInfo.marketingRecipeListIndex).hasSameSchema(marketingRecipeListTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'marketingRecipeList': '" + table.getLinkTarget(columnInfo.marketingRecipeListIndex).getName() + "' expected - was '" + marketingRecipeListTable.getName() + "'");
        }

        // marketingFeed goes through the same checks as marketingHome, against its own column.
        if (!columnTypes.containsKey("marketingFeed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketingFeed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("marketingFeed") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MarketingItem' for field 'marketingFeed'");
        }
        if (!sharedRealm.hasTable("class_MarketingItem")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MarketingItem' for field 'marketingFeed'");
        }
        Table marketingFeedTable = sharedRealm.getTable("class_MarketingItem");
        if (!table.getLinkTarget(columnInfo.marketingFeedIndex).hasSameSchema(marketingFeedTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'marketingFeed': '" + table.getLinkTarget(columnInfo.marketingFeedIndex).getName() + "' expected - was '" + marketingFeedTable.getName() + "'");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // The table name is the class name with the "class_" prefix used by every table check in
        // this class.
        return "class_MarketingList";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object and fills only the keys present in the JSON. Absent keys keep
     * whatever defaults construction applied. For example, with {"marketingHome":null} the
     * excluded fields are ["marketingHome"] and that link ends up null.
     */
    @SuppressWarnings("cast")
    public static MarketingList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Keys present in the JSON are excluded from default assignment, so construction does not
        // write values that are overwritten straight afterwards.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("marketingHome")) {
            excludeFields.add("marketingHome");
        }
        if (json.has("marketingRecipeList")) {
            excludeFields.add("marketingRecipeList");
        }
        if (json.has("marketingFeed")) {
            excludeFields.add("marketingFeed");
        }
        // Creates the row and accepts defaults for every field not in excludeFields.
        MarketingList obj = realm.a(MarketingList.class, true, excludeFields);

        if (json.has("marketingHome")) {
            if (json.isNull("marketingHome")) {
                ((MarketingListRealmProxyInterface) obj).realmSet$marketingHome(null);
            } else {
                // Nested objects are created or updated recursively with the same update flag, and
                // the result is then linked.
                MarketingItem marketingHomeObj = MarketingItemRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketingHome"), update);
                ((MarketingListRealmProxyInterface) obj).realmSet$marketingHome(marketingHomeObj);
            }
        }
        if (json.has("marketingRecipeList")) {
            if (json.isNull("marketingRecipeList")) {
                ((MarketingListRealmProxyInterface) obj).realmSet$marketingRecipeList(null);
            } else {
                ((MarketingListRealmProxyInterface) obj).realmGet$marketingRecipeList().clear();
                // The list is cleared and then refilled in array order. Every element must be a
                // JSON object, because getJSONObject throws JSONException for anything else,
                // including null.
                JSONArray array = json.getJSONArray("marketingRecipeList");
                for (int i = 0; i < array.length(); i++) {
                    MarketingItem item = MarketingItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((MarketingListRealmProxyInterface) obj).realmGet$marketingRecipeList().add(item);
                }
            }
        }
        if (json.has("marketingFeed")) {
            if (json.isNull("marketingFeed")) {
                ((MarketingListRealmProxyInterface) obj).realmSet$marketingFeed(null);
            } else {
                MarketingItem marketingFeedObj = MarketingItemRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketingFeed"), update);
                ((MarketingListRealmProxyInterface) obj).realmSet$marketingFeed(marketingFeedObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged MarketingList and copies it into the
     * realm only after the whole object has been read. Nested items come from
     * MarketingItemRealmProxy.createUsingJsonStream.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static MarketingList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This plain object only collects values while the stream is read. Nothing is written to
        // the realm until the final copy.
        MarketingList obj = new MarketingList();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("marketingHome")) {
                // A JSON null must still be consumed with skipValue so the reader moves on to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketingListRealmProxyInterface) obj).realmSet$marketingHome(null);
                } else {
                    MarketingItem marketingHomeObj = MarketingItemRealmProxy.createUsingJsonStream(realm, reader);
                    ((MarketingListRealmProxyInterface) obj).realmSet$marketingHome(marketingHomeObj);
                }
            } else if (name.equals("marketingRecipeList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketingListRealmProxyInterface) obj).realmSet$marketingRecipeList(null);
                } else {
                    ((MarketingListRealmProxyInterface) obj).realmSet$marketingRecipeList(new RealmList<MarketingItem>());
                    // An empty list is set first so that each parsed item can be appended through
                    // the getter in stream order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MarketingItem item = MarketingItemRealmProxy.createUsingJsonStream(realm, reader);
                        ((MarketingListRealmProxyInterface) obj).realmGet$marketingRecipeList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("marketingFeed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MarketingListRealmProxyInterface) obj).realmSet$marketingFeed(null);
                } else {
                    MarketingItem marketingFeedObj = MarketingItemRealmProxy.createUsingJsonStream(realm, reader);
                    ((MarketingListRealmProxyInterface) obj).realmSet$marketingFeed(marketingFeedObj);
                }
            } else {
                // Unknown names have their values skipped, so extra JSON fields are ignored
                // instead of causing an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Copies the finished object, including the linked items and list set from the stream, and
        // returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when it is already managed by a realm with the same path. It
     * rejects objects whose realm belongs to another thread. Otherwise it returns the cached copy
     * or makes a new one.
     */
    public static MarketingList copyOrUpdate(Realm realm, MarketingList object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy. It is shared by all recursive
        // calls of one copy operation, so shared or cyclic references are copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MarketingList) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MarketingList copy(Realm realm, MarketingList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MarketingList) cachedRealmObject;
        } else {
            // Creates an empty row without default values, because every field is set explicitly
            // from newObject below.
            MarketingList realmObject = realm.a(MarketingList.class, false, Collections.<String>emptyList());
            // The new object goes into the cache before its links are copied, so a link back to
            // newObject resolves to this copy instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            MarketingItem marketingHomeObj = ((MarketingListRealmProxyInterface) newObject).realmGet$marketingHome();
            if (marketingHomeObj == null) {
                ((MarketingListRealmProxyInterface) realmObject).realmSet$marketingHome(null);
            } else {
                // A linked item that was already copied in this operation is reused. Otherwise it
                // goes through MarketingItemRealmProxy.copyOrUpdate with the same cache.
                MarketingItem cachemarketingHome = (MarketingItem) cache.get(marketingHomeObj);
                if (cachemarketingHome != null) {
                    ((MarketingListRealmProxyInterface) realmObject).realmSet$marketingHome(cachemarketingHome);
                } else {
                    ((MarketingListRealmProxyInterface) realmObject).realmSet$marketingHome(MarketingItemRealmProxy.copyOrUpdate(realm, marketingHomeObj, update, cache));
                }
            }

            // A null source list leaves the new row's list empty. Otherwise items are appended in
            // source order, each reused from the cache or copied.
            RealmList<MarketingItem> marketingRecipeListList = ((MarketingListRealmProxyInterface) newObject).realmGet$marketingRecipeList();
            if (marketingRecipeListList != null) {
                RealmList<MarketingItem> marketingRecipeListRealmList = ((MarketingListRealmProxyInterface) realmObject).realmGet$marketingRecipeList();
                for (int i = 0; i < marketingRecipeListList.size(); i++) {
                    MarketingItem marketingRecipeListItem = marketingRecipeListList.get(i);
                    MarketingItem cachemarketingRecipeList = (MarketingItem) cache.get(marketingRecipeListItem);
                    if (cachemarketingRecipeList != null) {
                        marketingRecipeListRealmList.add(cachemarketingRecipeList);
                    } else {
                        marketingRecipeListRealmList.add(MarketingItemRealmProxy.copyOrUpdate(realm, marketingRecipeListItem, update, cache));
                    }
                }
            }

            MarketingItem marketingFeedObj = ((MarketingListRealmProxyInterface) newObject).realmGet$marketingFeed();
            if (marketingFeedObj == null) {
                ((MarketingListRealmProxyInterface) realmObject).realmSet$marketingFeed(null);
            } else {
                MarketingItem cachemarketingFeed = (MarketingItem) cache.get(marketingFeedObj);
                if (cachemarketingFeed != null) {
                    ((MarketingListRealmProxyInterface) realmObject).realmSet$marketingFeed(cachemarketingFeed);
                } else {
                    ((MarketingListRealmProxyInterface) realmObject).realmSet$marketingFeed(MarketingItemRealmProxy.copyOrUpdate(realm, marketingFeedObj, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes an object directly as a row and returns its row index. An object already managed by a
     * realm with the same path just returns its existing index. Null links are skipped, so the new
     * row keeps its initial values for them.
     */
    public static long insert(Realm realm, MarketingList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(MarketingList.class);
        long tableNativePtr = table.getNativePtr();
        MarketingListColumnInfo columnInfo = (MarketingListColumnInfo) realm.d.a(MarketingList.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        // The row index is cached before links are written, so a cycle back to this object finds
        // the index instead of inserting another row.
        cache.put(object, rowIndex);

        MarketingItem marketingHomeObj = ((MarketingListRealmProxyInterface)object).realmGet$marketingHome();
        if (marketingHomeObj != null) {
            // The cache holds row indices here. A linked item is inserted only if it has not
            // already been given a row during this operation.
            Long cachemarketingHome = cache.get(marketingHomeObj);
            if (cachemarketingHome == null) {
                cachemarketingHome = MarketingItemRealmProxy.insert(realm, marketingHomeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketingHomeIndex, rowIndex, cachemarketingHome, false);
        }

        RealmList<MarketingItem> marketingRecipeListList = ((MarketingListRealmProxyInterface)object).realmGet$marketingRecipeList();
        if (marketingRecipeListList != null) {
            // Obtains the native list handle for the new row's recipe-list column. Items are then
            // appended to it one by one, in iteration order.
            long linkViewNativePtrmarketingRecipeList = Table.nativeGetLinkView(tableNativePtr, columnInfo.marketingRecipeListIndex, rowIndex);
            for (MarketingItem marketingRecipeListItem : marketingRecipeListList) {
                Long cachemarketingRecipeList = cache.get(marketingRecipeListItem);
                if (cachemarketingRecipeList == null) {
                    cachemarketingRecipeList = MarketingItemRealmProxy.insert(realm, marketingRecipeListItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtrmarketingRecipeList, cachemarketingRecipeList);
            }
        }

        MarketingItem marketingFeedObj = ((MarketingListRealmProxyInterface)object).realmGet$marketingFeed();
        if (marketingFeedObj != null) {
            Long cachemarketingFeed = cache.get(marketingFeedObj);
            if (cachemarketingFeed == null) {
                cachemarketingFeed = MarketingItemRealmProxy.insert(realm, marketingFeedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketingFeedIndex, rowIndex, cachemarketingFeed, false);
        }
        return rowIndex;
    }

    /**
     * Inserts a sequence of objects, looking up the table and column info once for all of them. An
     * object already in the cache, for example one repeated in the iterator, is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(MarketingList.class);
        long tableNativePtr = table.getNativePtr();
        MarketingListColumnInfo columnInfo = (MarketingListColumnInfo) realm.d.a(MarketingList.class);
        MarketingList object = null;
        while (objects.hasNext()) {
            object = (MarketingList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by a realm with the same path is only recorded
                    // with its existing index, and no row is created.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);

                MarketingItem marketingHomeObj = ((MarketingListRealmProxyInterface) object).realmGet$marketingHome();
                if (marketingHomeObj != null) {
                    Long cachemarketingHome = cache.get(marketingHomeObj);
                    if (cachemarketingHome == null) {
                        cachemarketingHome = MarketingItemRealmProxy.insert(realm, marketingHomeObj, cache);
                    }
                    // Sets links through the Table instance, where the single-object version calls
                    // Table.nativeSetLink directly with the same arguments.
                    table.setLink(columnInfo.marketingHomeIndex, rowIndex, cachemarketingHome, false);
                }

                RealmList<MarketingItem> marketingRecipeListList = ((MarketingListRealmProxyInterface) object).realmGet$marketingRecipeList();
                if (marketingRecipeListList != null) {
                    long linkViewNativePtrmarketingRecipeList = Table.nativeGetLinkView(tableNativePtr, columnInfo.marketingRecipeListIndex, rowIndex);
                    for (MarketingItem marketingRecipeListItem : marketingRecipeListList) {
                        Long cachemarketingRecipeList = cache.get(marketingRecipeListItem);
                        if (cachemarketingRecipeList == null) {
                            cachemarketingRecipeList = MarketingItemRealmProxy.insert(realm, marketingRecipeListItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtrmarketingRecipeList, cachemarketingRecipeList);
                    }
                }

                MarketingItem marketingFeedObj = ((MarketingListRealmProxyInterface) object).realmGet$marketingFeed();
                if (marketingFeedObj != null) {
                    Long cachemarketingFeed = cache.get(marketingFeedObj);
                    if (cachemarketingFeed == null) {
                        cachemarketingFeed = MarketingItemRealmProxy.insert(realm, marketingFeedObj, cache);
                    }
                    table.setLink(columnInfo.marketingFeedIndex, rowIndex, cachemarketingFeed, false);
                }

            }
        }
    }

    /**
     * Works like insert, except that null single links are explicitly nullified and the list is
     * cleared before refilling. After the call the row's link fields match the object. Linked
     * items are written through MarketingItemRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, MarketingList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(MarketingList.class);
        long tableNativePtr = table.getNativePtr();
        MarketingListColumnInfo columnInfo = (MarketingListColumnInfo) realm.d.a(MarketingList.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);

        MarketingItem marketingHomeObj = ((MarketingListRealmProxyInterface)object).realmGet$marketingHome();
        if (marketingHomeObj != null) {
            Long cachemarketingHome = cache.get(marketingHomeObj);
            if (cachemarketingHome == null) {
                cachemarketingHome = MarketingItemRealmProxy.insertOrUpdate(realm, marketingHomeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketingHomeIndex, rowIndex, cachemarketingHome, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.marketingHomeIndex, rowIndex);
        }

        // The list is cleared even when the object's list is null, so a null list results in an
        // empty stored list.
        long linkViewNativePtrmarketingRecipeList = Table.nativeGetLinkView(tableNativePtr, columnInfo.marketingRecipeListIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtrmarketingRecipeList);
        RealmList<MarketingItem> marketingRecipeListList = ((MarketingListRealmProxyInterface)object).realmGet$marketingRecipeList();
        if (marketingRecipeListList != null) {
            for (MarketingItem marketingRecipeListItem : marketingRecipeListList) {
                Long cachemarketingRecipeList = cache.get(marketingRecipeListItem);
                if (cachemarketingRecipeList == null) {
                    cachemarketingRecipeList = MarketingItemRealmProxy.insertOrUpdate(realm, marketingRecipeListItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtrmarketingRecipeList, cachemarketingRecipeList);
            }
        }

        MarketingItem marketingFeedObj = ((MarketingListRealmProxyInterface)object).realmGet$marketingFeed();
        if (marketingFeedObj != null) {
            Long cachemarketingFeed = cache.get(marketingFeedObj);
            if (cachemarketingFeed == null) {
                cachemarketingFeed = MarketingItemRealmProxy.insertOrUpdate(realm, marketingFeedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketingFeedIndex, rowIndex, cachemarketingFeed, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.marketingFeedIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * The bulk form of insertOrUpdate. It follows the same cache, skip and link rules for each
     * object from the iterator.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.a(MarketingList.class);
        long tableNativePtr = table.getNativePtr();
        MarketingListColumnInfo columnInfo = (MarketingListColumnInfo) realm.d.a(MarketingList.class);
        MarketingList object = null;
        while (objects.hasNext()) {
            object = (MarketingList) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);

                MarketingItem marketingHomeObj = ((MarketingListRealmProxyInterface) object).realmGet$marketingHome();
                if (marketingHomeObj != null) {
                    Long cachemarketingHome = cache.get(marketingHomeObj);
                    if (cachemarketingHome == null) {
                        cachemarketingHome = MarketingItemRealmProxy.insertOrUpdate(realm, marketingHomeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.marketingHomeIndex, rowIndex, cachemarketingHome, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.marketingHomeIndex, rowIndex);
                }

                long linkViewNativePtrmarketingRecipeList = Table.nativeGetLinkView(tableNativePtr, columnInfo.marketingRecipeListIndex, rowIndex);
                LinkView.nativeClear(linkViewNativePtrmarketingRecipeList);
                RealmList<MarketingItem> marketingRecipeListList = ((MarketingListRealmProxyInterface) object).realmGet$marketingRecipeList();
                if (marketingRecipeListList != null) {
                    for (MarketingItem marketingRecipeListItem : marketingRecipeListList) {
                        Long cachemarketingRecipeList = cache.get(marketingRecipeListItem);
                        if (cachemarketingRecipeList == null) {
                            cachemarketingRecipeList = MarketingItemRealmProxy.insertOrUpdate(realm, marketingRecipeListItem, cache);
                        }
                        LinkView.nativeAdd(linkViewNativePtrmarketingRecipeList, cachemarketingRecipeList);
                    }
                }

                MarketingItem marketingFeedObj = ((MarketingListRealmProxyInterface) object).realmGet$marketingFeed();
                if (marketingFeedObj != null) {
                    Long cachemarketingFeed = cache.get(marketingFeedObj);
                    if (cachemarketingFeed == null) {
                        cachemarketingFeed = MarketingItemRealmProxy.insertOrUpdate(realm, marketingFeedObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.marketingFeedIndex, rowIndex, cachemarketingFeed, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.marketingFeedIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links. The cache maps each managed
     * object to its copy and to the shallowest depth at which it was copied, so shared objects
     * stay shared in the result.
     */
    public static MarketingList createDetachedCopy(MarketingList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null input or once currentDepth passes maxDepth, which ends the
        // recursion.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MarketingList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MarketingList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already reaches at least as deep, so it
            // is returned unchanged. If this visit is shallower, the existing copy is reused and
            // its links are refilled with more room. For example, a copy first made at depth 2 and
            // then reached at depth 1 gets minDepth 1.
            if (currentDepth >= cachedObject.minDepth){
                return (MarketingList) cachedObject.object;
            }
            unmanagedObject = (MarketingList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Deep copy of marketingHome
        ((MarketingListRealmProxyInterface) unmanagedObject).realmSet$marketingHome(MarketingItemRealmProxy.createDetachedCopy(((MarketingListRealmProxyInterface) realmObject).realmGet$marketingHome(), currentDepth + 1, maxDepth, cache));

        // Deep copy of marketingRecipeList
        if (currentDepth == maxDepth) {
            ((MarketingListRealmProxyInterface) unmanagedObject).realmSet$marketingRecipeList(null);
        } else {
            // Used only below maxDepth. At maxDepth the list is set to null, and each item is
            // copied one level deeper into a new list in the original order.
            RealmList<MarketingItem> managedmarketingRecipeListList = ((MarketingListRealmProxyInterface) realmObject).realmGet$marketingRecipeList();
            RealmList<MarketingItem> unmanagedmarketingRecipeListList = new RealmList<MarketingItem>();
            ((MarketingListRealmProxyInterface) unmanagedObject).realmSet$marketingRecipeList(unmanagedmarketingRecipeListList);
            int nextDepth = currentDepth + 1;
            int size = managedmarketingRecipeListList.size();
            for (int i = 0; i < size; i++) {
                MarketingItem item = MarketingItemRealmProxy.createDetachedCopy(managedmarketingRecipeListList.get(i), nextDepth, maxDepth, cache);
                unmanagedmarketingRecipeListList.add(item);
            }
        }

        // Deep copy of marketingFeed
        ((MarketingListRealmProxyInterface) unmanagedObject).realmSet$marketingFeed(MarketingItemRealmProxy.createDetachedCopy(((MarketingListRealmProxyInterface) realmObject).realmGet$marketingFeed(), currentDepth + 1, maxDepth, cache));

        // The single links were passed currentDepth + 1, so
        // MarketingItemRealmProxy.createDetachedCopy decides whether they are copied at this
        // depth.
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints only a fixed marker, because reading its fields needs a valid
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Linked items print only as their type name or null, and the list prints as its size. For
        // example: MarketingList =
        // proxy[{marketingHome:null},{marketingRecipeList:RealmList<MarketingItem>[2]},{marketingFeed:MarketingItem}].
        StringBuilder stringBuilder = new StringBuilder("MarketingList = proxy[");
        stringBuilder.append("{marketingHome:");
        stringBuilder.append(realmGet$marketingHome() != null ? "MarketingItem" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketingRecipeList:");
        stringBuilder.append("RealmList<MarketingItem>[").append(realmGet$marketingRecipeList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketingFeed:");
        stringBuilder.append(realmGet$marketingFeed() != null ? "MarketingItem" : "null");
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
        // The hash uses only the realm path, the table name and the row index, so proxies for the
        // same row in the same realm file hash equally. This matches equals.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high half into its low half. For
        // example, index 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of this exact proxy class can be equal. A plain unmanaged
        // MarketingList never is.
        if (o == null || getClass() != o.getClass()) return false;

        MarketingListRealmProxy aMarketingList = (MarketingListRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMarketingList.proxyState.getRealm$realm().getPath();
        // Paths are compared with a null-aware check, so two null paths count as equal here.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMarketingList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends with the row index, meaning two proxies are equal when they point at the
        // same row of the same table in the same realm path.
        if (proxyState.getRow$realm().getIndex() != aMarketingList.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
