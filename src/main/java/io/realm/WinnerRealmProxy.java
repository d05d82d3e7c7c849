/*
 * Maps Winner objects onto rows of the "class_Winner" table, so each of the seven string
 * properties is read from and written to a table column instead of a Java field. WinnerColumnInfo
 * holds one column index per property. validateTable builds it after checking that the stored
 * table has the expected shape, and realm$injectObjectContext hands it, with the row, to each
 * proxy before its getters and setters are used. Static helpers bring data in from a JSONObject, a
 * JsonReader, an unmanaged Winner or an iterator of objects written through native table calls;
 * createDetachedCopy takes data back out into a plain Winner. Equality and hashing rest on realm
 * path, table name and row index, never on property values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.contests.details.Winner;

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
 * Each instance stands for one stored row. Its getters and setters touch only proxyState and
 * columnInfo, never fields inherited from Winner, so both must be set before any realmGet$ or
 * realmSet$ call.
 */
public class WinnerRealmProxy extends Winner
    implements RealmObjectProxy, WinnerRealmProxyInterface {

    /**
     * Per-table lookup of where each Winner property lives: one long column index per property,
     * read by every accessor and every native write in this class.
     */
    static final class WinnerColumnInfo extends ColumnInfo {
        long recipeIdColumn;
        long recipeNameColumn;
        long recipeImageColumn;
        long useridColumn;
        long userNameColumn;
        long userPicColumn;
        long badgeColumn;

        /**
         * Fills each index from a(table, name, RealmFieldType.STRING) with the property's stored
         * name. These names must match those in createRealmObjectSchema and FIELD_NAMES exactly.
         * sharedRealm is not read here.
         */
        WinnerColumnInfo(SharedRealm sharedRealm, Table table) {
            super(7);

            this.recipeIdColumn = a(table, "recipeId", RealmFieldType.STRING );
            this.recipeNameColumn = a(table, "recipeName", RealmFieldType.STRING );
            this.recipeImageColumn = a(table, "recipeImage", RealmFieldType.STRING );
            this.useridColumn = a(table, "userid", RealmFieldType.STRING );
            this.userNameColumn = a(table, "userName", RealmFieldType.STRING );
            this.userPicColumn = a(table, "userPic", RealmFieldType.STRING );
            this.badgeColumn = a(table, "badge", RealmFieldType.STRING );
        }

        /**
         * Starts from the indices of src: a(src, this) resolves to the override below, which
         * copies all seven index fields into this instance.
         */
        WinnerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a copy of this lookup through the copy constructor, so the result carries the
         * same seven indices. The mutable flag is only passed on to the superclass.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new WinnerColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be WinnerColumnInfo, or the casts throw ClassCastException. Any new
         * index field has to be copied here as well; otherwise copies keep it at its default 0 and
         * read the wrong column.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final WinnerColumnInfo src = (WinnerColumnInfo) rawSrc;
            final WinnerColumnInfo dst = (WinnerColumnInfo) rawDst;
            dst.recipeIdColumn = src.recipeIdColumn;
            dst.recipeNameColumn = src.recipeNameColumn;
            dst.recipeImageColumn = src.recipeImageColumn;
            dst.useridColumn = src.useridColumn;
            dst.userNameColumn = src.userNameColumn;
            dst.userPicColumn = src.userPicColumn;
            dst.badgeColumn = src.badgeColumn;
        }
    }

    /**
     * Set only by realm$injectObjectContext, and every getter and setter takes its column index
     * from here.
     */
    private WinnerColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. Afterwards it holds the owning realm, the bound
     * row, the default-value flag and the excluded field list.
     */
    private ProxyState<Winner> proxyState;
    /**
     * Property names in the same order as the columns in createRealmObjectSchema. The list is
     * wrapped as unmodifiable so callers of getFieldNames cannot change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("recipeId");
        fieldNames.add("recipeName");
        fieldNames.add("recipeImage");
        fieldNames.add("userid");
        fieldNames.add("userName");
        fieldNames.add("userPic");
        fieldNames.add("badge");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, or the call throws
     * NullPointerException. Marking construction finished moves every setter from its
     * under-construction path onto its normal path.
     */
    WinnerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags held by the current object
     * context.
     */
    @Override
    public void realm$injectObjectContext() {
        // The null test makes the binding happen once: a later call keeps the first binding even
        // if the context now holds another row.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry Winner's column info. A context prepared for
        // another class fails here with ClassCastException.
        this.columnInfo = (WinnerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the recipeId cell of the bound row at the index from columnInfo. As in every getter
     * here, b() is called on the owning realm before the read.
     */
    @SuppressWarnings("cast")
    public String realmGet$recipeId() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recipeIdColumn);
    }

    /**
     * Writes recipeId along one of two paths. While the proxy is under construction, the value is
     * stored only if acceptDefaultValue is set, and it goes through the row's table with the row
     * index; with the flag clear the call silently changes nothing. After construction, b() is
     * called on the realm and the row is written directly. In both paths null stores a null cell,
     * which validateTable permits because every column must be nullable.
     */
    public void realmSet$recipeId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.recipeIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.recipeIdColumn, value);
    }

    /**
     * Same read as realmGet$recipeId, on the recipeName column.
     */
    @SuppressWarnings("cast")
    public String realmGet$recipeName() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recipeNameColumn);
    }

    /**
     * Same two-path write as realmSet$recipeId, including the silent no-op during construction
     * when default values are not accepted, here on the recipeName column.
     */
    public void realmSet$recipeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.recipeNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.recipeNameColumn, value);
    }

    /**
     * Same read as realmGet$recipeId, on the recipeImage column.
     */
    @SuppressWarnings("cast")
    public String realmGet$recipeImage() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.recipeImageColumn);
    }

    /**
     * Same two-path write as realmSet$recipeId, on the recipeImage column, with null stored as a
     * null cell.
     */
    public void realmSet$recipeImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeImageColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.recipeImageColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.recipeImageColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.recipeImageColumn, value);
    }

    /**
     * Same read as realmGet$recipeId, on the userid column.
     */
    @SuppressWarnings("cast")
    public String realmGet$userid() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.useridColumn);
    }

    /**
     * Same two-path write as realmSet$recipeId, on the userid column, with null stored as a null
     * cell.
     */
    public void realmSet$userid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.useridColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.useridColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.useridColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.useridColumn, value);
    }

    /**
     * Same read as realmGet$recipeId, on the userName column.
     */
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameColumn);
    }

    /**
     * Same two-path write as realmSet$recipeId, on the userName column, with null stored as a null
     * cell.
     */
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userNameColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameColumn, value);
    }

    /**
     * Same read as realmGet$recipeId, on the userPic column.
     */
    @SuppressWarnings("cast")
    public String realmGet$userPic() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userPicColumn);
    }

    /**
     * Same two-path write as realmSet$recipeId, on the userPic column, with null stored as a null
     * cell.
     */
    public void realmSet$userPic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPicColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userPicColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPicColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userPicColumn, value);
    }

    /**
     * Same read as realmGet$recipeId, on the badge column.
     */
    @SuppressWarnings("cast")
    public String realmGet$badge() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.badgeColumn);
    }

    /**
     * Same two-path write as realmSet$recipeId, on the badge column, with null stored as a null
     * cell.
     */
    public void realmSet$badge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.badgeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.badgeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.badgeColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.badgeColumn, value);
    }

    /**
     * Returns the existing "Winner" entry when the schema already has one, so repeated calls never
     * define the class twice. Otherwise it creates the class with seven STRING properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("Winner")) {
            return realmSchema.get("Winner");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("Winner");
        // Arguments after the type: primary key, indexed, required
        realmObjectSchema.a("recipeId", RealmFieldType.STRING, false, false, false);
        // Because every property passes false three times, the class has no primary key, which
        // validateTable enforces, and null is a legal value for each column.
        realmObjectSchema.a("recipeName", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("recipeImage", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("userid", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("userName", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("userPic", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("badge", RealmFieldType.STRING, false, false, false);
        return realmObjectSchema;
    }

    /**
     * Checks the stored "class_Winner" table against this class and returns the column indices the
     * proxies will use. The checks run in a fixed order: the table exists, the column count, no
     * primary key, then for each property in turn that it exists, is STRING and is nullable. The
     * first failure throws RealmMigrationNeededException carrying the realm path, so a differing
     * table never yields column info.
     */
    @SuppressWarnings("cast")
    public static WinnerColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns){
        if (!sharedRealm.hasTable("class_Winner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Winner' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Winner");
        final long columnCount = table.getColumnCount();
        // For example, 6 columns always throws. 8 columns throws unless allowExtraColumns is true;
        // in that case the surplus is only logged and validation continues with the seven known
        // fields.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Collects every column, extras included, by name, so the per-field checks below find a
        // column wherever it sits in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests read their column
        // indices from it.
        final WinnerColumnInfo columnInfo = new WinnerColumnInfo(sharedRealm, table);

        // The schema declares no primary key, so any table that has one fails here; the message
        // names the key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each property gets three checks in turn: present, of type STRING, nullable. A missing
        // column is reported before a wrong type.
        if (!columnTypes.containsKey("recipeId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeId' in existing Realm file.");
        }
        // A column that does not allow null fails, since the setters and insertOrUpdate store null
        // cells.
        if (!table.isColumnNullable(columnInfo.recipeIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeId' is required. Either set @Required to field 'recipeId' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for recipeName.
        if (!columnTypes.containsKey("recipeName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipeNameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeName' is required. Either set @Required to field 'recipeName' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for recipeImage.
        if (!columnTypes.containsKey("recipeImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'recipeImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipeImageColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeImage' is required. Either set @Required to field 'recipeImage' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for userid.
        if (!columnTypes.containsKey("userid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userid' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.useridColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userid' is required. Either set @Required to field 'userid' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for userName.
        if (!columnTypes.containsKey("userName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userNameColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userName' is required. Either set @Required to field 'userName' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for userPic.
        if (!columnTypes.containsKey("userPic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userPic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userPic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userPic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.userPicColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userPic' is required. Either set @Required to field 'userPic' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks for badge.
        if (!columnTypes.containsKey("badge")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'badge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("badge") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'badge' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.badgeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'badge' is required. Either set @Required to field 'badge' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all seven properties passed.
        return columnInfo;
    }

    /**
     * The "class_" prefix plus the class name, the same string validateTable looks up.
     */
    public static java.lang.String getTableName() {
        return "class_Winner";
    }

    /**
     * Returns the shared unmodifiable list; any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed Winner with an empty exclude list, then applies only the keys present
     * in json. A key mapped to JSON null clears that property; a missing key leaves that property
     * as the new object was created. For example, {"recipeId":"7","badge":null} sets recipeId to
     * "7" and badge to null and touches none of the other five. Keys other than the seven property
     * names are ignored.
     */
    @SuppressWarnings("cast")
    public static Winner createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        Winner obj = realm.a(Winner.class, true, excludeFields);
        if (json.has("recipeId")) {
            // isNull is tested first so that a JSON null is stored as a null cell instead of being
            // read through getString.
            if (json.isNull("recipeId")) {
                ((WinnerRealmProxyInterface) obj).realmSet$recipeId(null);
            } else {
                ((WinnerRealmProxyInterface) obj).realmSet$recipeId((String) json.getString("recipeId"));
            }
        }
        if (json.has("recipeName")) {
            if (json.isNull("recipeName")) {
                ((WinnerRealmProxyInterface) obj).realmSet$recipeName(null);
            } else {
                ((WinnerRealmProxyInterface) obj).realmSet$recipeName((String) json.getString("recipeName"));
            }
        }
        if (json.has("recipeImage")) {
            if (json.isNull("recipeImage")) {
                ((WinnerRealmProxyInterface) obj).realmSet$recipeImage(null);
            } else {
                ((WinnerRealmProxyInterface) obj).realmSet$recipeImage((String) json.getString("recipeImage"));
            }
        }
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                ((WinnerRealmProxyInterface) obj).realmSet$userid(null);
            } else {
                ((WinnerRealmProxyInterface) obj).realmSet$userid((String) json.getString("userid"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((WinnerRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((WinnerRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("userPic")) {
            if (json.isNull("userPic")) {
                ((WinnerRealmProxyInterface) obj).realmSet$userPic(null);
            } else {
                ((WinnerRealmProxyInterface) obj).realmSet$userPic((String) json.getString("userPic"));
            }
        }
        if (json.has("badge")) {
            if (json.isNull("badge")) {
                ((WinnerRealmProxyInterface) obj).realmSet$badge(null);
            } else {
                ((WinnerRealmProxyInterface) obj).realmSet$badge((String) json.getString("badge"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged Winner, then copies it into the realm in a single
     * step at the end. If parsing throws part way, copyToRealm is never reached and nothing is
     * stored. A key that appears twice ends with its last value, because each occurrence calls the
     * setter again.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Winner createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Winner obj = new Winner();
        // The reader must be positioned at the start of an object. hasNext then walks its
        // name/value pairs up to the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("recipeId")) {
                // A null token is consumed with skipValue before the setter runs, because
                // nextString cannot read it and the reader must be past it for the next nextName.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WinnerRealmProxyInterface) obj).realmSet$recipeId(null);
                } else {
                    ((WinnerRealmProxyInterface) obj).realmSet$recipeId((String) reader.nextString());
                }
            } else if (name.equals("recipeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WinnerRealmProxyInterface) obj).realmSet$recipeName(null);
                } else {
                    ((WinnerRealmProxyInterface) obj).realmSet$recipeName((String) reader.nextString());
                }
            } else if (name.equals("recipeImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WinnerRealmProxyInterface) obj).realmSet$recipeImage(null);
                } else {
                    ((WinnerRealmProxyInterface) obj).realmSet$recipeImage((String) reader.nextString());
                }
            } else if (name.equals("userid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WinnerRealmProxyInterface) obj).realmSet$userid(null);
                } else {
                    ((WinnerRealmProxyInterface) obj).realmSet$userid((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WinnerRealmProxyInterface) obj).realmSet$userName(null);
                } else {
                    ((WinnerRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("userPic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WinnerRealmProxyInterface) obj).realmSet$userPic(null);
                } else {
                    ((WinnerRealmProxyInterface) obj).realmSet$userPic((String) reader.nextString());
                }
            } else if (name.equals("badge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((WinnerRealmProxyInterface) obj).realmSet$badge(null);
                } else {
                    ((WinnerRealmProxyInterface) obj).realmSet$badge((String) reader.nextString());
                }
            } else {
                // Any other name has its value skipped, nested objects and arrays included, so
                // extra keys never derail the loop.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for a caller that
        // reads on.
        reader.endObject();
        // The returned object is the managed copy, not the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Winner for object. Three checks come before any copying, and only when
     * none of them applies does copy create a new row.
     */
    public static Winner copyOrUpdate(Realm realm, Winner object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Rejects an object from a realm whose a field differs from this realm's; the message
        // reports this as an object of a Realm instance on another thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at the same path is returned unchanged, with no new
        // row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied within the same operation is returned from cache.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Winner) cachedRealmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed Winner and copies all seven values from newObject through its getters,
     * then returns the managed object.
     */
    public static Winner copy(Realm realm, Winner newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Winner) cachedRealmObject;
        }

        Winner realmObject = realm.a(Winner.class, false, Collections.emptyList());
        // The cache entry is added before the values are copied, so a later lookup of the same
        // source within the same operation gets this object instead of a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((WinnerRealmProxyInterface) realmObject).realmSet$recipeId(((WinnerRealmProxyInterface) newObject).realmGet$recipeId());
        ((WinnerRealmProxyInterface) realmObject).realmSet$recipeName(((WinnerRealmProxyInterface) newObject).realmGet$recipeName());
        ((WinnerRealmProxyInterface) realmObject).realmSet$recipeImage(((WinnerRealmProxyInterface) newObject).realmGet$recipeImage());
        ((WinnerRealmProxyInterface) realmObject).realmSet$userid(((WinnerRealmProxyInterface) newObject).realmGet$userid());
        ((WinnerRealmProxyInterface) realmObject).realmSet$userName(((WinnerRealmProxyInterface) newObject).realmGet$userName());
        ((WinnerRealmProxyInterface) realmObject).realmSet$userPic(((WinnerRealmProxyInterface) newObject).realmGet$userPic());
        ((WinnerRealmProxyInterface) realmObject).realmSet$badge(((WinnerRealmProxyInterface) newObject).realmGet$badge());
        return realmObject;
    }

    /**
     * Adds one row without creating a proxy and returns its row index. An object already managed
     * at this realm path is not copied; its own row index is returned. Only non-null values are
     * written. Unlike the iterator version, cache is written but never read here, so two calls
     * with the same unmanaged object give two rows.
     */
    public static long insert(Realm realm, Winner object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Resolved once per call: the table, its native pointer for the static native setters, and
        // the column indices.
        Table table = realm.a(Winner.class);
        long tableNativePtr = table.getNativePtr();
        WinnerColumnInfo columnInfo = (WinnerColumnInfo) realm.d.a(Winner.class);
        // The returned row index addresses every write below.
        long rowIndex = OsObject.createRow(realm.c, table);
        // Records the source object against its new row index so callers sharing the cache can
        // find it.
        cache.put(object, rowIndex);
        String realmGet$recipeId = ((WinnerRealmProxyInterface)object).realmGet$recipeId();
        // A null value skips the write, leaving the cell as the new row was created;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$recipeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
        }
        String realmGet$recipeName = ((WinnerRealmProxyInterface)object).realmGet$recipeName();
        if (realmGet$recipeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeNameColumn, rowIndex, realmGet$recipeName, false);
        }
        String realmGet$recipeImage = ((WinnerRealmProxyInterface)object).realmGet$recipeImage();
        if (realmGet$recipeImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeImageColumn, rowIndex, realmGet$recipeImage, false);
        }
        String realmGet$userid = ((WinnerRealmProxyInterface)object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColumn, rowIndex, realmGet$userid, false);
        }
        String realmGet$userName = ((WinnerRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
        }
        String realmGet$userPic = ((WinnerRealmProxyInterface)object).realmGet$userPic();
        if (realmGet$userPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPicColumn, rowIndex, realmGet$userPic, false);
        }
        String realmGet$badge = ((WinnerRealmProxyInterface)object).realmGet$badge();
        if (realmGet$badge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer and column indices are resolved once, then each object
     * is handled in turn. Every element is cast to Winner, so another model type in the iterator
     * throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(Winner.class);
        long tableNativePtr = table.getNativePtr();
        WinnerColumnInfo columnInfo = (WinnerColumnInfo) realm.d.a(Winner.class);
        Winner object = null;
        while (objects.hasNext()) {
            object = (Winner) objects.next();
            // An object already in cache is skipped. For example, an iterator of [a, a, b] with a
            // and b unmanaged yields two rows, not three.
            if(!cache.containsKey(object)) {
                // An object already managed at this realm path is recorded with its own row index
                // and not copied.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Same steps as the single insert: new row, cache entry, then each non-null value.
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$recipeId = ((WinnerRealmProxyInterface)object).realmGet$recipeId();
                if (realmGet$recipeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
                }
                String realmGet$recipeName = ((WinnerRealmProxyInterface)object).realmGet$recipeName();
                if (realmGet$recipeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeNameColumn, rowIndex, realmGet$recipeName, false);
                }
                String realmGet$recipeImage = ((WinnerRealmProxyInterface)object).realmGet$recipeImage();
                if (realmGet$recipeImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeImageColumn, rowIndex, realmGet$recipeImage, false);
                }
                String realmGet$userid = ((WinnerRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useridColumn, rowIndex, realmGet$userid, false);
                }
                String realmGet$userName = ((WinnerRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
                }
                String realmGet$userPic = ((WinnerRealmProxyInterface)object).realmGet$userPic();
                if (realmGet$userPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPicColumn, rowIndex, realmGet$userPic, false);
                }
                String realmGet$badge = ((WinnerRealmProxyInterface)object).realmGet$badge();
                if (realmGet$badge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
                }
            }
        }
    }

    /**
     * Like insert, but every property is written, with nativeSetNull for null, so each cell
     * matches the object. The schema has no primary key, so there is no existing row to match, and
     * an unmanaged object always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, Winner object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Winner.class);
        long tableNativePtr = table.getNativePtr();
        WinnerColumnInfo columnInfo = (WinnerColumnInfo) realm.d.a(Winner.class);
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$recipeId = ((WinnerRealmProxyInterface)object).realmGet$recipeId();
        if (realmGet$recipeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
        } else {
            // Explicit null write; insert leaves such a cell untouched instead.
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, false);
        }
        String realmGet$recipeName = ((WinnerRealmProxyInterface)object).realmGet$recipeName();
        if (realmGet$recipeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeNameColumn, rowIndex, realmGet$recipeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeNameColumn, rowIndex, false);
        }
        String realmGet$recipeImage = ((WinnerRealmProxyInterface)object).realmGet$recipeImage();
        if (realmGet$recipeImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.recipeImageColumn, rowIndex, realmGet$recipeImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeImageColumn, rowIndex, false);
        }
        String realmGet$userid = ((WinnerRealmProxyInterface)object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useridColumn, rowIndex, realmGet$userid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useridColumn, rowIndex, false);
        }
        String realmGet$userName = ((WinnerRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumn, rowIndex, false);
        }
        String realmGet$userPic = ((WinnerRealmProxyInterface)object).realmGet$userPic();
        if (realmGet$userPic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPicColumn, rowIndex, realmGet$userPic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPicColumn, rowIndex, false);
        }
        String realmGet$badge = ((WinnerRealmProxyInterface)object).realmGet$badge();
        if (realmGet$badge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.badgeColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping and same-realm handling as the
     * iterator insert, and explicit null writes for null values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(Winner.class);
        long tableNativePtr = table.getNativePtr();
        WinnerColumnInfo columnInfo = (WinnerColumnInfo) realm.d.a(Winner.class);
        Winner object = null;
        while (objects.hasNext()) {
            object = (Winner) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Same steps as the single insertOrUpdate: new row, cache entry, then all seven
                // cells.
                long rowIndex = OsObject.createRow(realm.c, table);
                cache.put(object, rowIndex);
                String realmGet$recipeId = ((WinnerRealmProxyInterface)object).realmGet$recipeId();
                if (realmGet$recipeId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, realmGet$recipeId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdColumn, rowIndex, false);
                }
                String realmGet$recipeName = ((WinnerRealmProxyInterface)object).realmGet$recipeName();
                if (realmGet$recipeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeNameColumn, rowIndex, realmGet$recipeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipeNameColumn, rowIndex, false);
                }
                String realmGet$recipeImage = ((WinnerRealmProxyInterface)object).realmGet$recipeImage();
                if (realmGet$recipeImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.recipeImageColumn, rowIndex, realmGet$recipeImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.recipeImageColumn, rowIndex, false);
                }
                String realmGet$userid = ((WinnerRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.useridColumn, rowIndex, realmGet$userid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.useridColumn, rowIndex, false);
                }
                String realmGet$userName = ((WinnerRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColumn, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumn, rowIndex, false);
                }
                String realmGet$userPic = ((WinnerRealmProxyInterface)object).realmGet$userPic();
                if (realmGet$userPic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPicColumn, rowIndex, realmGet$userPic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPicColumn, rowIndex, false);
                }
                String realmGet$badge = ((WinnerRealmProxyInterface)object).realmGet$badge();
                if (realmGet$badge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.badgeColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged Winner holding the values of realmObject, or null when realmObject is
     * null or currentDepth exceeds maxDepth. For example, with maxDepth 0 a call at depth 0
     * copies, and a call at depth 1 returns null. The cache maps each source to one copy and the
     * shallowest depth at which it was reached.
     */
    public static Winner createDetachedCopy(Winner realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Winner unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Winner();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // When the source is reached again at the same or a deeper level, the earlier copy is
            // returned as is. When it is reached at a shallower level, say 1 after 2, the same
            // copy is refilled below and minDepth drops to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Winner) cachedObject.object;
            }
            unmanagedObject = (Winner) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((WinnerRealmProxyInterface) unmanagedObject).realmSet$recipeId(((WinnerRealmProxyInterface) realmObject).realmGet$recipeId());
        ((WinnerRealmProxyInterface) unmanagedObject).realmSet$recipeName(((WinnerRealmProxyInterface) realmObject).realmGet$recipeName());
        ((WinnerRealmProxyInterface) unmanagedObject).realmSet$recipeImage(((WinnerRealmProxyInterface) realmObject).realmGet$recipeImage());
        ((WinnerRealmProxyInterface) unmanagedObject).realmSet$userid(((WinnerRealmProxyInterface) realmObject).realmGet$userid());
        ((WinnerRealmProxyInterface) unmanagedObject).realmSet$userName(((WinnerRealmProxyInterface) realmObject).realmGet$userName());
        ((WinnerRealmProxyInterface) unmanagedObject).realmSet$userPic(((WinnerRealmProxyInterface) realmObject).realmGet$userPic());
        ((WinnerRealmProxyInterface) unmanagedObject).realmSet$badge(((WinnerRealmProxyInterface) realmObject).realmGet$badge());
        return unmanagedObject;
    }

    /**
     * Prints each property as {name:value} in schema order, with the text "null" for a null value,
     * for example Winner = proxy[{recipeId:7},{recipeName:null},...]. Each getter runs twice, once
     * for the null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, is never read; the fixed text is
        // returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Winner = proxy[");
        stringBuilder.append("{recipeId:");
        stringBuilder.append(realmGet$recipeId() != null ? realmGet$recipeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeName:");
        stringBuilder.append(realmGet$recipeName() != null ? realmGet$recipeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeImage:");
        stringBuilder.append(realmGet$recipeImage() != null ? realmGet$recipeImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPic:");
        stringBuilder.append(realmGet$userPic() != null ? realmGet$userPic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badge:");
        stringBuilder.append(realmGet$badge() != null ? realmGet$badge() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null if realm$injectObjectContext has not run yet.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the same three parts that equals compares, so equal proxies share a hash code.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by xoring its high and low halves. For example,
        // with null path and table name and row index 5: 31*17 = 527, then 31*527 = 16337, then
        // 31*16337+5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name and
     * same row index. Property values are never compared, so two rows holding identical values are
     * not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is required, so a plain Winner never equals a proxy, even with the same
        // values.
        if (o == null || WinnerRealmProxy.class != o.getClass()) return false;

        WinnerRealmProxy aWinner = (WinnerRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aWinner.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, but one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aWinner.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows in the same table of the same realm can differ only in their row index, which is
        // compared here.
        if (proxyState.getRow$realm().getIndex() != aWinner.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
