/*
 * Persists the ContestDetails model as rows of the "class_ContestDetails" table: nineteen columns
 * keyed by the nullable string "cid", eighteen scalar columns and one link list, winnerList, that
 * points at WinnerList rows. A proxy instance is bound to one row through
 * realm$injectObjectContext. After that, each realmGet$/realmSet$ pair reads or writes that row
 * using the column indexes held in ContestDetailsColumnInfo. Static helpers define the schema,
 * check an existing table in validateTable, and bring data in from JSON objects, JSON streams,
 * unmanaged objects or bulk iterators; they also export depth-limited detached copies. Nested
 * WinnerList values go to the matching WinnerListRealmProxy method, with the caller's cache passed
 * along so one source object maps to one row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.contests.details.ContestDetails;
import com.misator.recipebook.model.entity.contests.details.WinnerList;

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

/**
 * The managed form of ContestDetails. It extends the model so that code holding a ContestDetails
 * can receive it. Every accessor below reads and writes the bound row rather than fields of its
 * own.
 */
public class ContestDetailsRealmProxy extends com.misator.recipebook.model.entity.contests.details.ContestDetails
    implements RealmObjectProxy, ContestDetailsRealmProxyInterface {

    /**
     * Holds the column index of each of the nineteen persisted fields. The count passed to super
     * is the same nineteen that validateTable demands of the table.
     */
    static final class ContestDetailsColumnInfo extends ColumnInfo {
        long statusIndex;
        long errormsgIndex;
        long paginationIndex;
        long cidIndex;
        long nameIndex;
        long imageIndex;
        long taglineIndex;
        long descriptionIndex;
        long prizeTitleIndex;
        long prizeImageIndex;
        long prizeDescriptionIndex;
        long startIndex;
        long endIndex;
        long daysLeftIndex;
        long recipeCountIndex;
        long peopleCountIndex;
        long viewEntryUrlIndex;
        long resultDateIndex;
        long winnerListIndex;

        /**
         * Fills each index from this.a, given the table, the column name and the RealmFieldType
         * the accessors expect; winnerList is the single LIST column. validateTable builds one of
         * these before checking nullability and links, so the indexes it tests come from here. The
         * realm parameter is not read in this body.
         */
        ContestDetailsColumnInfo(SharedRealm realm, Table table) {
            super(19);
            this.statusIndex = this.a(table, "status", RealmFieldType.BOOLEAN);
            this.errormsgIndex = this.a(table, "errormsg", RealmFieldType.STRING);
            this.paginationIndex = this.a(table, "pagination", RealmFieldType.BOOLEAN);
            this.cidIndex = this.a(table, "cid", RealmFieldType.STRING);
            this.nameIndex = this.a(table, "name", RealmFieldType.STRING);
            this.imageIndex = this.a(table, "image", RealmFieldType.STRING);
            this.taglineIndex = this.a(table, "tagline", RealmFieldType.STRING);
            this.descriptionIndex = this.a(table, "description", RealmFieldType.STRING);
            this.prizeTitleIndex = this.a(table, "prizeTitle", RealmFieldType.STRING);
            this.prizeImageIndex = this.a(table, "prizeImage", RealmFieldType.STRING);
            this.prizeDescriptionIndex = this.a(table, "prizeDescription", RealmFieldType.STRING);
            this.startIndex = this.a(table, "start", RealmFieldType.STRING);
            this.endIndex = this.a(table, "end", RealmFieldType.STRING);
            this.daysLeftIndex = this.a(table, "daysLeft", RealmFieldType.INTEGER);
            this.recipeCountIndex = this.a(table, "recipeCount", RealmFieldType.INTEGER);
            this.peopleCountIndex = this.a(table, "peopleCount", RealmFieldType.INTEGER);
            this.viewEntryUrlIndex = this.a(table, "viewEntryUrl", RealmFieldType.STRING);
            this.resultDateIndex = this.a(table, "resultDate", RealmFieldType.STRING);
            this.winnerListIndex = this.a(table, "winnerList", RealmFieldType.LIST);
        }

        /**
         * Copy constructor reached through the one-argument a below. super receives src and
         * mutable, then the two-argument a copies all nineteen indexes, so the copy starts out
         * identical to src.
         */
        ContestDetailsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Returns a fresh ContestDetailsColumnInfo cloned from this one with the requested mutable
         * flag, by way of the copy constructor above.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new ContestDetailsColumnInfo(this, mutable);
        }

        /**
         * Copies the nineteen indexes field by field. Both arguments are cast to
         * ContestDetailsColumnInfo, so passing any other ColumnInfo subtype throws
         * ClassCastException. A new persisted field must be added here, in the table constructor,
         * in FIELD_NAMES, in createRealmObjectSchema and in validateTable. Otherwise a copy would
         * carry the default index 0 for that field.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ContestDetailsColumnInfo srcInfo = (ContestDetailsColumnInfo) src;
            final ContestDetailsColumnInfo dstInfo = (ContestDetailsColumnInfo) dst;
            dstInfo.statusIndex = srcInfo.statusIndex;
            dstInfo.errormsgIndex = srcInfo.errormsgIndex;
            dstInfo.paginationIndex = srcInfo.paginationIndex;
            dstInfo.cidIndex = srcInfo.cidIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.imageIndex = srcInfo.imageIndex;
            dstInfo.taglineIndex = srcInfo.taglineIndex;
            dstInfo.descriptionIndex = srcInfo.descriptionIndex;
            dstInfo.prizeTitleIndex = srcInfo.prizeTitleIndex;
            dstInfo.prizeImageIndex = srcInfo.prizeImageIndex;
            dstInfo.prizeDescriptionIndex = srcInfo.prizeDescriptionIndex;
            dstInfo.startIndex = srcInfo.startIndex;
            dstInfo.endIndex = srcInfo.endIndex;
            dstInfo.daysLeftIndex = srcInfo.daysLeftIndex;
            dstInfo.recipeCountIndex = srcInfo.recipeCountIndex;
            dstInfo.peopleCountIndex = srcInfo.peopleCountIndex;
            dstInfo.viewEntryUrlIndex = srcInfo.viewEntryUrlIndex;
            dstInfo.resultDateIndex = srcInfo.resultDateIndex;
            dstInfo.winnerListIndex = srcInfo.winnerListIndex;
        }
    }

    /**
     * Column indexes for this proxy's table, taken from the object context at injection. Every
     * accessor reads its index through this field, so it must be set before any get or set.
     */
    private ContestDetailsColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and that method uses the null check so it takes effect only once per instance.
     */
    private ProxyState<ContestDetails> proxyState;
    /**
     * Lazily built wrapper around the row's winnerList link view. The getter creates it once and
     * hands out the same RealmList afterwards, so changes made through any reference land on the
     * same links.
     */
    private RealmList<WinnerList> winnerListRealmList;

    /**
     * Marks construction as finished, which moves later setter calls from the under-construction
     * branch to the normal branch. This body dereferences proxyState, so realm$injectObjectContext
     * must already have run on this instance by the time it executes.
     */
    ContestDetailsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the context that callers stage in BaseRealm.objectContext into this proxy: column
     * info, realm, row, the accept-default-value flag and the excluded field names. The helpers in
     * this class stage it with objectContext.set just before new ContestDetailsRealmProxy() and
     * clear it in a finally block. The context must therefore be in place when the proxy is
     * created.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so a proxy keeps the row and realm it was first bound to.
        if (this.proxyState != null) {
            return;
        }
        // The context's column info is cast to ContestDetailsColumnInfo, so staging column info of
        // another class throws ClassCastException here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContestDetailsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ContestDetails>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // The setters consult the accept-default flag and the excluded names only while the object
        // is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Field names in the same order as the column indexes and the schema. The list is wrapped as
     * unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("status");
        fieldNames.add("errormsg");
        fieldNames.add("pagination");
        fieldNames.add("cid");
        fieldNames.add("name");
        fieldNames.add("image");
        fieldNames.add("tagline");
        fieldNames.add("description");
        fieldNames.add("prizeTitle");
        fieldNames.add("prizeImage");
        fieldNames.add("prizeDescription");
        fieldNames.add("start");
        fieldNames.add("end");
        fieldNames.add("daysLeft");
        fieldNames.add("recipeCount");
        fieldNames.add("peopleCount");
        fieldNames.add("viewEntryUrl");
        fieldNames.add("resultDate");
        fieldNames.add("winnerList");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Lets the static helpers reach this object's realm and row. For example, copyOrUpdate and
     * insert compare its realm path to decide whether the object is already stored, and take its
     * row index if it is.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the nullable boolean column. A null cell gives null; otherwise the stored value is
     * boxed. Callers must handle three states: null, true and false.
     */
    @Override
    public Boolean realmGet$status() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.statusIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.statusIndex);
    }

    /**
     * Each scalar setter other than cid's follows this shape. Under construction, a value is
     * written only if acceptDefaultValue is true, through the Table with the row index and a
     * trailing true; otherwise it is dropped. After construction the write goes through the Row.
     * Null becomes setNull in both branches. The row lookups in createOrUpdateUsingJsonObject and
     * copyOrUpdate stage false, so values assigned during construction there do not overwrite the
     * existing row.
     */
    @Override
    public void realmSet$status(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // With the flag false, for instance when the proxy is being bound to an existing row,
            // this returns without writing even a non-null value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In this branch the write goes through the row's Table with the row index and a final
            // true, rather than through the Row as in the finished branch.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.statusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.statusIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.statusIndex, value);
        }
    }

    /**
     * Returns the stored string as is. Unlike the Boolean and Integer getters, there is no isNull
     * check before the read.
     */
    @Override
    public String realmGet$errormsg() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.errormsgIndex);
    }

    /**
     * Same two-branch write as realmSet$status, but a non-null value goes to setString. A null
     * value goes to setNull in either branch.
     */
    @Override
    public void realmSet$errormsg(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.errormsgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.errormsgIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.errormsgIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.errormsgIndex, value);
        }
    }

    /**
     * Same three-state read as status: null, true or false.
     */
    @Override
    public Boolean realmGet$pagination() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.paginationIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.paginationIndex);
    }

    /**
     * Same construction rules as the status setter; a non-null Boolean is unboxed into setBoolean.
     */
    @Override
    public void realmSet$pagination(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paginationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.paginationIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.paginationIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.paginationIndex, value);
        }
    }

    /**
     * Reads the primary key, which may be null. validateTable requires the cid column to be
     * nullable, and the lookups in this class search for a null key with findFirstNull.
     */
    @Override
    public String realmGet$cid() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.cidIndex);
    }

    /**
     * The key cannot be changed through this setter. During construction it returns without
     * writing; afterwards it ends in an exception, even when given the current value. For that
     * reason copy and update skip cid, and a new row gets its key when it is created.
     */
    @Override
    public void realmSet$cid(String value) {
        if (proxyState.isUnderConstruction()) {
            // This is primary key, and we can skip setting here since the value is already set during initialization.
            return;
        }
        proxyState.getRealm$realm().b();
        throw new RealmException("Primary key field 'cid' cannot be changed after object was created.");
    }

    /**
     * The name, image, tagline, description, prizeTitle, prizeImage, prizeDescription, start, end,
     * viewEntryUrl and resultDate getters all read their column with getString in this same way;
     * only the column index differs.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same two-branch write as errormsg. Unlike cid, name can be changed at any time after
     * construction.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    public String realmGet$image() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.imageIndex);
    }

    /**
     * Same pattern on the image column: a value reaches the row only after construction, or during
     * it when defaults are accepted.
     */
    @Override
    public void realmSet$image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imageIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imageIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.imageIndex, value);
        }
    }

    @Override
    public String realmGet$tagline() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.taglineIndex);
    }

    /**
     * Same pattern on the tagline column; null is stored as a null cell, not as an empty string.
     */
    @Override
    public void realmSet$tagline(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.taglineIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.taglineIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.taglineIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.taglineIndex, value);
        }
    }

    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Same pattern on the description column.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
        }
    }

    @Override
    public String realmGet$prizeTitle() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.prizeTitleIndex);
    }

    /**
     * Same pattern on the prizeTitle column.
     */
    @Override
    public void realmSet$prizeTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prizeTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prizeTitleIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.prizeTitleIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.prizeTitleIndex, value);
        }
    }

    @Override
    public String realmGet$prizeImage() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.prizeImageIndex);
    }

    /**
     * Same pattern on the prizeImage column.
     */
    @Override
    public void realmSet$prizeImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prizeImageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prizeImageIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.prizeImageIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.prizeImageIndex, value);
        }
    }

    @Override
    public String realmGet$prizeDescription() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.prizeDescriptionIndex);
    }

    /**
     * Same pattern on the prizeDescription column.
     */
    @Override
    public void realmSet$prizeDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.prizeDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.prizeDescriptionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.prizeDescriptionIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.prizeDescriptionIndex, value);
        }
    }

    @Override
    public String realmGet$start() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.startIndex);
    }

    /**
     * Same pattern on the start column. The value is stored as the string it is given; nothing
     * here parses it.
     */
    @Override
    public void realmSet$start(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.startIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.startIndex, value);
        }
    }

    @Override
    public String realmGet$end() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.endIndex);
    }

    /**
     * Same pattern on the end column, again stored as a plain string.
     */
    @Override
    public void realmSet$end(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.endIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.endIndex, value);
        }
    }

    /**
     * Stored as a long and narrowed with an int cast, so a value outside the int range wraps: a
     * stored 2147483648 reads back as -2147483648. A null cell returns null.
     */
    @Override
    public Integer realmGet$daysLeft() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.daysLeftIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.daysLeftIndex);
    }

    /**
     * A non-null Integer is unboxed and widened to long for setLong in both branches, so every int
     * value is stored exactly.
     */
    @Override
    public void realmSet$daysLeft(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.daysLeftIndex, row.getIndex(), true);
                return;
            }
            // For example, 3 is passed to setLong as 3L.
            row.getTable().setLong(columnInfo.daysLeftIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.daysLeftIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.daysLeftIndex, value);
        }
    }

    /**
     * Same nullable integer read as daysLeft, including the int cast of the stored long.
     */
    @Override
    public Integer realmGet$recipeCount() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.recipeCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.recipeCountIndex);
    }

    /**
     * Same write pattern as daysLeft; null clears the cell.
     */
    @Override
    public void realmSet$recipeCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.recipeCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.recipeCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.recipeCountIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.recipeCountIndex, value);
        }
    }

    /**
     * Same nullable integer read as daysLeft.
     */
    @Override
    public Integer realmGet$peopleCount() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.peopleCountIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.peopleCountIndex);
    }

    /**
     * Same write pattern as daysLeft, on the peopleCount column.
     */
    @Override
    public void realmSet$peopleCount(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.peopleCountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.peopleCountIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.peopleCountIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.peopleCountIndex, value);
        }
    }

    @Override
    public String realmGet$viewEntryUrl() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.viewEntryUrlIndex);
    }

    /**
     * Same string write pattern on the viewEntryUrl column.
     */
    @Override
    public void realmSet$viewEntryUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.viewEntryUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.viewEntryUrlIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.viewEntryUrlIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.viewEntryUrlIndex, value);
        }
    }

    @Override
    public String realmGet$resultDate() {
        proxyState.getRealm$realm().b();
        return proxyState.getRow$realm().getString(columnInfo.resultDateIndex);
    }

    /**
     * Same string write pattern on the resultDate column.
     */
    @Override
    public void realmSet$resultDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.resultDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.resultDateIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().b();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.resultDateIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.resultDateIndex, value);
        }
    }

    /**
     * Built on the first call from the row's link view for winnerList and kept in
     * winnerListRealmList. toString, copy, update and the JSON helpers all reach the list through
     * here, so they share one RealmList instance per proxy.
     */
    @Override
    public RealmList<WinnerList> realmGet$winnerList() {
        proxyState.getRealm$realm().b();
        if (winnerListRealmList != null) {
            return winnerListRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.winnerListIndex);
            winnerListRealmList = new RealmList<WinnerList>(WinnerList.class, linkView, proxyState.getRealm$realm());
            return winnerListRealmList;
        }
    }

    /**
     * Replaces the whole link list. During construction it first honours acceptDefaultValue and
     * the excluded field names. It then turns an unmanaged list into one whose unmanaged items
     * have been copied into this realm with copyToRealm, keeping null and already-managed items as
     * they are. After that both paths meet: the links are cleared, a null value leaves the list
     * empty, and each element is linked by its row index.
     */
    @Override
    public void realmSet$winnerList(RealmList<WinnerList> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes winnerList when its JSON carries that key. A
            // list staged during construction is therefore not written here, and the JSON array is
            // applied afterwards.
            if (proxyState.getExcludeFields$realm().contains("winnerList")) {
                return;
            }
            // A managed list skips this copy and is checked element by element below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<WinnerList> original = value;
                value = new RealmList<WinnerList>();
                for (WinnerList item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The clear happens before the elements are checked. An exception for an invalid element
        // therefore leaves the links holding only the elements added before it.
        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.winnerListIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and valid; an unmanaged element throws
            // IllegalArgumentException here. This is why the construction branch copies unmanaged
            // items first.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Realm instances are compared by reference, so an object from another instance of the
            // same file is refused, just like one from another file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored as row indexes in the WinnerList table, taken from each element's
            // own proxy state, in list order.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the existing "ContestDetails" schema if the realm schema already has one, so a
     * second call adds nothing. Otherwise it adds the eighteen scalar fields in FIELD_NAMES order,
     * with cid the only field passed true for its first two flags, and then winnerList. The
     * WinnerList schema is created first if missing, because the LIST field is declared with
     * realmSchema.get("WinnerList") as its target.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("ContestDetails")) {
            return realmSchema.get("ContestDetails");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("ContestDetails");
        realmObjectSchema.a("status", RealmFieldType.BOOLEAN, false, false, false);
        realmObjectSchema.a("errormsg", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("pagination", RealmFieldType.BOOLEAN, false, false, false);
        realmObjectSchema.a("cid", RealmFieldType.STRING, true, true, false);
        realmObjectSchema.a("name", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("image", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("tagline", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("description", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("prizeTitle", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("prizeImage", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("prizeDescription", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("start", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("end", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("daysLeft", RealmFieldType.INTEGER, false, false, false);
        realmObjectSchema.a("recipeCount", RealmFieldType.INTEGER, false, false, false);
        realmObjectSchema.a("peopleCount", RealmFieldType.INTEGER, false, false, false);
        realmObjectSchema.a("viewEntryUrl", RealmFieldType.STRING, false, false, false);
        realmObjectSchema.a("resultDate", RealmFieldType.STRING, false, false, false);
        if (!realmSchema.contains("WinnerList")) {
            WinnerListRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("winnerList", RealmFieldType.LIST, realmSchema.get("WinnerList"));
        return realmObjectSchema;
    }

    /**
     * Maps a JSONObject onto a row. With update true, it first looks for the row whose cid matches
     * and binds a proxy to it. Otherwise, or when no row matches, it creates a row keyed by the
     * JSON cid. Fields are then applied only for keys present in the JSON, so absent keys keep
     * what the row already has. For example, {"cid":"c1","name":null} with update true on an
     * existing row c1 sets name to null and leaves every other column unchanged.
     */
    public static ContestDetails createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most one name, winnerList. It tells row creation to skip that list, so the JSON
        // array below is the only source of its links.
        final List<String> excludeFields = new ArrayList<String>(1);
        ContestDetails obj = null;
        if (update) {
            Table table = realm.a(ContestDetails.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is true both for an explicit null and for a missing key. With
            // update true and no "cid" at all, this searches for the row whose key is null; only
            // if none exists does the code go on to the missing-key exception below.
            if (json.isNull("cid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("cid"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the proxy to the found row with acceptDefaultValue false and no
                    // excluded fields, so setters that run during construction do not overwrite
                    // that row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(ContestDetails.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ContestDetailsRealmProxy();
                } finally {
                    // Clearing in finally keeps this row binding from reaching the next proxy
                    // created, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("winnerList")) {
                excludeFields.add("winnerList");
            }
            if (json.has("cid")) {
                // A JSON null key creates the row with a null primary key.
                if (json.isNull("cid")) {
                    obj = (io.realm.ContestDetailsRealmProxy) realm.a(ContestDetails.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ContestDetailsRealmProxy) realm.a(ContestDetails.class, json.getString("cid"), true, excludeFields);
                }
            } else {
                // A JSON object without "cid" cannot name a row, so it fails here before any field
                // is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cid'.");
            }
        }
        // For this and each field below, an absent key leaves the column untouched and an explicit
        // null writes null. Otherwise the typed getter converts the value and throws JSONException
        // when it cannot.
        if (json.has("status")) {
            if (json.isNull("status")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$status(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$status((boolean) json.getBoolean("status"));
            }
        }
        if (json.has("errormsg")) {
            if (json.isNull("errormsg")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$errormsg(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$errormsg((String) json.getString("errormsg"));
            }
        }
        if (json.has("pagination")) {
            if (json.isNull("pagination")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$pagination(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$pagination((boolean) json.getBoolean("pagination"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$image(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$image((String) json.getString("image"));
            }
        }
        if (json.has("tagline")) {
            if (json.isNull("tagline")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$tagline(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$tagline((String) json.getString("tagline"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$description(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("prizeTitle")) {
            if (json.isNull("prizeTitle")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeTitle(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeTitle((String) json.getString("prizeTitle"));
            }
        }
        if (json.has("prizeImage")) {
            if (json.isNull("prizeImage")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeImage(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeImage((String) json.getString("prizeImage"));
            }
        }
        if (json.has("prizeDescription")) {
            if (json.isNull("prizeDescription")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeDescription(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeDescription((String) json.getString("prizeDescription"));
            }
        }
        if (json.has("start")) {
            if (json.isNull("start")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$start(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$start((String) json.getString("start"));
            }
        }
        if (json.has("end")) {
            if (json.isNull("end")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$end(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$end((String) json.getString("end"));
            }
        }
        // daysLeft and the two counts are read with getInt and stored through the Integer setters,
        // widened to long.
        if (json.has("daysLeft")) {
            if (json.isNull("daysLeft")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$daysLeft(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$daysLeft(json.getInt("daysLeft"));
            }
        }
        if (json.has("recipeCount")) {
            if (json.isNull("recipeCount")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$recipeCount(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$recipeCount(json.getInt("recipeCount"));
            }
        }
        if (json.has("peopleCount")) {
            if (json.isNull("peopleCount")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$peopleCount(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$peopleCount(json.getInt("peopleCount"));
            }
        }
        if (json.has("viewEntryUrl")) {
            if (json.isNull("viewEntryUrl")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$viewEntryUrl(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$viewEntryUrl((String) json.getString("viewEntryUrl"));
            }
        }
        if (json.has("resultDate")) {
            if (json.isNull("resultDate")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$resultDate(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$resultDate((String) json.getString("resultDate"));
            }
        }
        // An explicit null empties the link list. An array replaces it: the current links are
        // cleared, then each element is created or updated through WinnerListRealmProxy with the
        // same update flag and appended in array order. For example, an array of two objects
        // leaves exactly two links, whatever the row held before.
        if (json.has("winnerList")) {
            if (json.isNull("winnerList")) {
                ((ContestDetailsRealmProxyInterface) obj).realmSet$winnerList(null);
            } else {
                ((ContestDetailsRealmProxyInterface) obj).realmGet$winnerList().clear();
                // getJSONArray throws JSONException when the value is not an array, and
                // getJSONObject does the same for an element that is not an object. Links cleared
                // before that point stay cleared.
                JSONArray array = json.getJSONArray("winnerList");
                for (int i = 0; i < array.length(); i++) {
                    WinnerList item = WinnerListRealmProxy.createOrUpdateUsingJsonObject(realm,
                        array.getJSONObject(i), update);
                    ((ContestDetailsRealmProxyInterface) obj).realmGet$winnerList().add(item);
                }
            }
        }
        // Returns the proxy bound to the updated or newly created row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ContestDetails and only at the end
     * copies it into the realm with copyToRealm. No row is created until the whole object has been
     * read and its key has been seen. The TargetApi(11) annotation matches
     * android.util.JsonReader, which first appeared in API level 11.
     */
    @TargetApi(11)
    public static ContestDetails createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model object, not a proxy; the realmSet$ calls below reach it through
        // ContestDetailsRealmProxyInterface.
        ContestDetails obj = new ContestDetails();
        reader.beginObject();
        boolean hasPrimaryKey = false;
        // Names may come in any order; each one is matched against the field names in turn.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("status")) {
                // A null token must still be consumed, hence skipValue before setting null.
                // Leaving it unread would misalign the reader for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$status(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$status((boolean) reader.nextBoolean());
                }
            } else if (name.equals("errormsg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$errormsg(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$errormsg((String) reader.nextString());
                }
            } else if (name.equals("pagination")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$pagination(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$pagination((boolean) reader.nextBoolean());
                }
            } else if (name.equals("cid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$cid(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$cid((String) reader.nextString());
                }
                // Set for a null key too, so a stream with "cid": null passes the check below.
                hasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$image(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$image((String) reader.nextString());
                }
            } else if (name.equals("tagline")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$tagline(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$tagline((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$description(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("prizeTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeTitle(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeTitle((String) reader.nextString());
                }
            } else if (name.equals("prizeImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeImage(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeImage((String) reader.nextString());
                }
            } else if (name.equals("prizeDescription")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeDescription(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$prizeDescription((String) reader.nextString());
                }
            } else if (name.equals("start")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$start(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$start((String) reader.nextString());
                }
            } else if (name.equals("end")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$end(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$end((String) reader.nextString());
                }
            } else if (name.equals("daysLeft")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$daysLeft(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$daysLeft((int) reader.nextInt());
                }
            } else if (name.equals("recipeCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$recipeCount(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$recipeCount((int) reader.nextInt());
                }
            } else if (name.equals("peopleCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$peopleCount(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$peopleCount((int) reader.nextInt());
                }
            } else if (name.equals("viewEntryUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$viewEntryUrl(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$viewEntryUrl((String) reader.nextString());
                }
            } else if (name.equals("resultDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$resultDate(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$resultDate((String) reader.nextString());
                }
            } else if (name.equals("winnerList")) {
                // A null passes null to realmSet$winnerList. Otherwise an empty RealmList is set
                // first, and then each array element, read by
                // WinnerListRealmProxy.createUsingJsonStream, is added to the list returned by
                // realmGet$winnerList.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$winnerList(null);
                } else {
                    ((ContestDetailsRealmProxyInterface) obj).realmSet$winnerList(new RealmList<WinnerList>());
                    // beginArray and endArray bracket the loop, so the reader stands on the next
                    // name afterwards.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        WinnerList item = WinnerListRealmProxy.createUsingJsonStream(realm, reader);
                        ((ContestDetailsRealmProxyInterface) obj).realmGet$winnerList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown names are consumed whole, including nested objects or arrays, so they do
                // not disturb the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read. A missing "cid" still consumes the object
        // from the stream before the exception.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'cid'.");
        }
        // The unmanaged object becomes managed only here; the managed result of copyToRealm is
        // what the caller receives.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ContestDetails for object, checking in this order. An object from a realm
     * whose a field differs is refused. One already in a realm with this path is returned
     * unchanged. One already in the cache returns its copy. Then, with update true, a row with the
     * same cid is overwritten through update. In every other case copy creates a new row.
     */
    public static ContestDetails copyOrUpdate(Realm realm, ContestDetails object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        // The message speaks of Realm instances on other threads; the test compares the a field of
        // the object's realm with that of this realm.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Equal paths count as the same Realm, so the object is returned without any copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed objects made for them during this call
        // chain. A model reached twice, for example through two lists, is therefore copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ContestDetails) cachedRealmObject;
        }
        ContestDetails realmObject = null;
        // Set to false when no row has the key, which sends the object to copy instead of update.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.a(ContestDetails.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            String value = ((ContestDetailsRealmProxyInterface) object).realmGet$cid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // Same staging as in createOrUpdateUsingJsonObject: accept-default false, no
                    // exclusions, and the context cleared in finally.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(ContestDetails.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ContestDetailsRealmProxy();
                    // Cached before update runs, so later lookups in the same chain that reach
                    // this object again get the existing proxy instead of making a second lookup.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's cid and caches it at once. It then copies the
     * seventeen other scalar fields and the winnerList links. For each list item, a copy already
     * in the cache is reused; otherwise WinnerListRealmProxy.copyOrUpdate handles it with the same
     * update flag. A null source list adds no links.
     */
    public static ContestDetails copy(Realm realm, ContestDetails newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContestDetails) cachedRealmObject;
        }

        // The key is supplied at row creation because realmSet$cid on a finished proxy ends in an
        // exception. Passing false and an empty list means values assigned during construction are
        // dropped and no field is excluded.
        ContestDetails realmObject = (ContestDetails) realm.a(ContestDetails.class, ((ContestDetailsRealmProxyInterface) newObject).realmGet$cid(), false, Collections.<String>emptyList());
        // Caching before the fields are copied lets later lookups in the same call chain that
        // reach newObject again get this row instead of a second copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$status(((ContestDetailsRealmProxyInterface) newObject).realmGet$status());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$errormsg(((ContestDetailsRealmProxyInterface) newObject).realmGet$errormsg());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$pagination(((ContestDetailsRealmProxyInterface) newObject).realmGet$pagination());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$name(((ContestDetailsRealmProxyInterface) newObject).realmGet$name());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$image(((ContestDetailsRealmProxyInterface) newObject).realmGet$image());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$tagline(((ContestDetailsRealmProxyInterface) newObject).realmGet$tagline());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$description(((ContestDetailsRealmProxyInterface) newObject).realmGet$description());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$prizeTitle(((ContestDetailsRealmProxyInterface) newObject).realmGet$prizeTitle());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$prizeImage(((ContestDetailsRealmProxyInterface) newObject).realmGet$prizeImage());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$prizeDescription(((ContestDetailsRealmProxyInterface) newObject).realmGet$prizeDescription());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$start(((ContestDetailsRealmProxyInterface) newObject).realmGet$start());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$end(((ContestDetailsRealmProxyInterface) newObject).realmGet$end());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$daysLeft(((ContestDetailsRealmProxyInterface) newObject).realmGet$daysLeft());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$recipeCount(((ContestDetailsRealmProxyInterface) newObject).realmGet$recipeCount());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$peopleCount(((ContestDetailsRealmProxyInterface) newObject).realmGet$peopleCount());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$viewEntryUrl(((ContestDetailsRealmProxyInterface) newObject).realmGet$viewEntryUrl());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$resultDate(((ContestDetailsRealmProxyInterface) newObject).realmGet$resultDate());

        // Items are appended to the new row's list in source order, read by index with get(i).
        RealmList<WinnerList> winnerListList = ((ContestDetailsRealmProxyInterface) newObject).realmGet$winnerList();
        if (winnerListList != null) {
            RealmList<WinnerList> winnerListRealmList = ((ContestDetailsRealmProxyInterface) realmObject).realmGet$winnerList();
            for (int i = 0; i < winnerListList.size(); i++) {
                WinnerList winnerListItem = winnerListList.get(i);
                // A cached copy means this item was already handled earlier in the chain, so its
                // managed copy is linked again rather than copied twice.
                WinnerList cachewinnerList = (WinnerList) cache.get(winnerListItem);
                if (cachewinnerList != null) {
                    winnerListRealmList.add(cachewinnerList);
                } else {
                    // Uncached items are copied or updated with the caller's update flag, unlike
                    // update, which always passes true.
                    winnerListRealmList.add(WinnerListRealmProxy.copyOrUpdate(realm, winnerListItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Overwrites every scalar column of realmObject except cid with newObject's values, nulls
     * included, then rebuilds winnerList from scratch. Items use cached copies where present.
     * Otherwise they go through WinnerListRealmProxy.copyOrUpdate with update fixed at true,
     * whatever the caller passed to copyOrUpdate.
     */
    static ContestDetails update(Realm realm, ContestDetails realmObject, ContestDetails newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$status(((ContestDetailsRealmProxyInterface) newObject).realmGet$status());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$errormsg(((ContestDetailsRealmProxyInterface) newObject).realmGet$errormsg());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$pagination(((ContestDetailsRealmProxyInterface) newObject).realmGet$pagination());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$name(((ContestDetailsRealmProxyInterface) newObject).realmGet$name());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$image(((ContestDetailsRealmProxyInterface) newObject).realmGet$image());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$tagline(((ContestDetailsRealmProxyInterface) newObject).realmGet$tagline());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$description(((ContestDetailsRealmProxyInterface) newObject).realmGet$description());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$prizeTitle(((ContestDetailsRealmProxyInterface) newObject).realmGet$prizeTitle());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$prizeImage(((ContestDetailsRealmProxyInterface) newObject).realmGet$prizeImage());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$prizeDescription(((ContestDetailsRealmProxyInterface) newObject).realmGet$prizeDescription());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$start(((ContestDetailsRealmProxyInterface) newObject).realmGet$start());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$end(((ContestDetailsRealmProxyInterface) newObject).realmGet$end());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$daysLeft(((ContestDetailsRealmProxyInterface) newObject).realmGet$daysLeft());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$recipeCount(((ContestDetailsRealmProxyInterface) newObject).realmGet$recipeCount());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$peopleCount(((ContestDetailsRealmProxyInterface) newObject).realmGet$peopleCount());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$viewEntryUrl(((ContestDetailsRealmProxyInterface) newObject).realmGet$viewEntryUrl());
        ((ContestDetailsRealmProxyInterface) realmObject).realmSet$resultDate(((ContestDetailsRealmProxyInterface) newObject).realmGet$resultDate());
        RealmList<WinnerList> winnerListList = ((ContestDetailsRealmProxyInterface) newObject).realmGet$winnerList();
        RealmList<WinnerList> winnerListRealmList = ((ContestDetailsRealmProxyInterface) realmObject).realmGet$winnerList();
        // Cleared even when newObject's list is null, so a null source list leaves the row with no
        // links.
        winnerListRealmList.clear();
        if (winnerListList != null) {
            for (int i = 0; i < winnerListList.size(); i++) {
                WinnerList winnerListItem = winnerListList.get(i);
                WinnerList cachewinnerList = (WinnerList) cache.get(winnerListItem);
                if (cachewinnerList != null) {
                    winnerListRealmList.add(cachewinnerList);
                } else {
                    // The literal true means an item whose key already exists is updated in place.
                    winnerListRealmList.add(WinnerListRealmProxy.copyOrUpdate(realm, winnerListItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Makes an unmanaged ContestDetails holding realmObject's values, following winnerList down to
     * maxDepth. At currentDepth equal to maxDepth, the scalars are copied but winnerList is set to
     * null; below that depth, each item is copied at currentDepth + 1. For example, with
     * currentDepth 0 and maxDepth 1 the list is copied, and its items are handed to
     * WinnerListRealmProxy.createDetachedCopy at depth 1, which equals maxDepth.
     */
    public static ContestDetails createDetachedCopy(ContestDetails realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the limit, or given null, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers each source object together with the shallowest depth it was copied
        // at.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        ContestDetails standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new ContestDetails();
            // Stored before the fields are filled, so a path that returns to this object during
            // the winnerList copy gets the same standalone instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, standaloneObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth: that copy already reaches at least
                // as deep, so it is returned as is.
                return (ContestDetails)cachedObject.object;
            }
            // Seen before only at a deeper level: the same instance is refilled from this
            // shallower point so its links can go further, and minDepth records the new depth. For
            // example, an object first met at depth 2 with maxDepth 2 got a null list; met again
            // at depth 1, it now gets its list copied.
            standaloneObject = (ContestDetails) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$status(((ContestDetailsRealmProxyInterface) realmObject).realmGet$status());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$errormsg(((ContestDetailsRealmProxyInterface) realmObject).realmGet$errormsg());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$pagination(((ContestDetailsRealmProxyInterface) realmObject).realmGet$pagination());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$cid(((ContestDetailsRealmProxyInterface) realmObject).realmGet$cid());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$name(((ContestDetailsRealmProxyInterface) realmObject).realmGet$name());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$image(((ContestDetailsRealmProxyInterface) realmObject).realmGet$image());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$tagline(((ContestDetailsRealmProxyInterface) realmObject).realmGet$tagline());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$description(((ContestDetailsRealmProxyInterface) realmObject).realmGet$description());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$prizeTitle(((ContestDetailsRealmProxyInterface) realmObject).realmGet$prizeTitle());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$prizeImage(((ContestDetailsRealmProxyInterface) realmObject).realmGet$prizeImage());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$prizeDescription(((ContestDetailsRealmProxyInterface) realmObject).realmGet$prizeDescription());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$start(((ContestDetailsRealmProxyInterface) realmObject).realmGet$start());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$end(((ContestDetailsRealmProxyInterface) realmObject).realmGet$end());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$daysLeft(((ContestDetailsRealmProxyInterface) realmObject).realmGet$daysLeft());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$recipeCount(((ContestDetailsRealmProxyInterface) realmObject).realmGet$recipeCount());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$peopleCount(((ContestDetailsRealmProxyInterface) realmObject).realmGet$peopleCount());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$viewEntryUrl(((ContestDetailsRealmProxyInterface) realmObject).realmGet$viewEntryUrl());
        ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$resultDate(((ContestDetailsRealmProxyInterface) realmObject).realmGet$resultDate());

        // Deep copy of winnerList
        if (currentDepth == maxDepth) {
            ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$winnerList(null);
        } else {
            // The managed source list; its items are read by index below.
            RealmList<WinnerList> managedwinnerListList = ((ContestDetailsRealmProxyInterface) realmObject).realmGet$winnerList();
            RealmList<WinnerList> standalonewinnerListList = new RealmList<WinnerList>();
            ((ContestDetailsRealmProxyInterface) standaloneObject).realmSet$winnerList(standalonewinnerListList);
            // Items are copied one level deeper, and the shared cache goes along so repeated items
            // can be reused.
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop; items are appended in source order.
            int size = managedwinnerListList.size();
            for (int i = 0; i < size; i++) {
                WinnerList item = WinnerListRealmProxy.createDetachedCopy(managedwinnerListList.get(i), nextDepth, maxDepth, cache);
                standalonewinnerListList.add(item);
            }
        }
        return standaloneObject;
    }

    /**
     * Lists each scalar as {name:value}, with "null" for null values, and winnerList only by its
     * size, e.g. ContestDetails =
     * proxy[{status:true},{errormsg:null},…,{winnerList:RealmList<WinnerList>[2]}]. An invalid
     * object prints "Invalid object" instead, and no row is read. Each non-null getter is called
     * twice, once for the test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ContestDetails = proxy[");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status() != null ? realmGet$status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{errormsg:");
        stringBuilder.append(realmGet$errormsg() != null ? realmGet$errormsg() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pagination:");
        stringBuilder.append(realmGet$pagination() != null ? realmGet$pagination() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cid:");
        stringBuilder.append(realmGet$cid() != null ? realmGet$cid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append(realmGet$image() != null ? realmGet$image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagline:");
        stringBuilder.append(realmGet$tagline() != null ? realmGet$tagline() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prizeTitle:");
        stringBuilder.append(realmGet$prizeTitle() != null ? realmGet$prizeTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prizeImage:");
        stringBuilder.append(realmGet$prizeImage() != null ? realmGet$prizeImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prizeDescription:");
        stringBuilder.append(realmGet$prizeDescription() != null ? realmGet$prizeDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start:");
        stringBuilder.append(realmGet$start() != null ? realmGet$start() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end:");
        stringBuilder.append(realmGet$end() != null ? realmGet$end() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{daysLeft:");
        stringBuilder.append(realmGet$daysLeft() != null ? realmGet$daysLeft() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeCount:");
        stringBuilder.append(realmGet$recipeCount() != null ? realmGet$recipeCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{peopleCount:");
        stringBuilder.append(realmGet$peopleCount() != null ? realmGet$peopleCount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{viewEntryUrl:");
        stringBuilder.append(realmGet$viewEntryUrl() != null ? realmGet$viewEntryUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resultDate:");
        stringBuilder.append(realmGet$resultDate() != null ? realmGet$resultDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{winnerList:");
        stringBuilder.append("RealmList<WinnerList>[").append(realmGet$winnerList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the row's identity, not its contents: realm path, table name and row index, combined
     * with the usual 17 and 31 multipliers. Two proxies for the same row give the same hash, in
     * line with equals. The long index is folded to an int with rowIndex ^ (rowIndex >>> 32), so
     * row 5 contributes 5, while an index above 2^32 also mixes in its high bits.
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
     * Two proxies are equal when they have the same class and point at the same row: equal realm
     * paths, equal table names and the same row index. Field values are not compared, and an
     * unmanaged ContestDetails never equals a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContestDetailsRealmProxy aContestDetails = (ContestDetailsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aContestDetails.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContestDetails.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aContestDetails.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Inserts one object without creating a proxy for it and returns its row index. An object
     * already managed by a realm with this path simply returns its own row index. Otherwise the
     * cid must be new: a lookup that finds a row passes the key to
     * Table.throwDuplicatePrimaryKeyException, while a miss creates the row with
     * OsObject.createRowWithPrimaryKey. Null fields are not written, so they keep whatever a new
     * row starts with.
     */
    public static long insert(Realm realm, ContestDetails object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(ContestDetails.class);
        // The native pointer and the column info are fetched once and reused for every native
        // write below.
        long tableNativePtr = table.getNativePtr();
        ContestDetailsColumnInfo columnInfo = (ContestDetailsColumnInfo) realm.d.a(ContestDetails.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((ContestDetailsRealmProxyInterface) object).realmGet$cid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are written, so items that reach this object again in the same
        // call chain resolve to this row.
        cache.put(object, rowIndex);
        // A non-null Boolean is unboxed for nativeSetBoolean; a null leaves the cell as created.
        Boolean statusValue = ((ContestDetailsRealmProxyInterface) object).realmGet$status();
        if (statusValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
        }
        String errormsgValue = ((ContestDetailsRealmProxyInterface) object).realmGet$errormsg();
        if (errormsgValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errormsgIndex, rowIndex, errormsgValue, false);
        }
        Boolean paginationValue = ((ContestDetailsRealmProxyInterface) object).realmGet$pagination();
        if (paginationValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paginationIndex, rowIndex, paginationValue, false);
        }
        String nameValue = ((ContestDetailsRealmProxyInterface) object).realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        }
        String imageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$image();
        if (imageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
        }
        String taglineValue = ((ContestDetailsRealmProxyInterface) object).realmGet$tagline();
        if (taglineValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taglineIndex, rowIndex, taglineValue, false);
        }
        String descriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$description();
        if (descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
        }
        String prizeTitleValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeTitle();
        if (prizeTitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prizeTitleIndex, rowIndex, prizeTitleValue, false);
        }
        String prizeImageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeImage();
        if (prizeImageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prizeImageIndex, rowIndex, prizeImageValue, false);
        }
        String prizeDescriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeDescription();
        if (prizeDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prizeDescriptionIndex, rowIndex, prizeDescriptionValue, false);
        }
        String startValue = ((ContestDetailsRealmProxyInterface) object).realmGet$start();
        if (startValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, startValue, false);
        }
        String endValue = ((ContestDetailsRealmProxyInterface) object).realmGet$end();
        if (endValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, endValue, false);
        }
        // Read as Number so that longValue can widen the Integer, e.g. 12 becomes 12L.
        Number daysLeftValue = ((ContestDetailsRealmProxyInterface) object).realmGet$daysLeft();
        if (daysLeftValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.daysLeftIndex, rowIndex, daysLeftValue.longValue(), false);
        }
        Number recipeCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$recipeCount();
        if (recipeCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recipeCountIndex, rowIndex, recipeCountValue.longValue(), false);
        }
        Number peopleCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$peopleCount();
        if (peopleCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.peopleCountIndex, rowIndex, peopleCountValue.longValue(), false);
        }
        String viewEntryUrlValue = ((ContestDetailsRealmProxyInterface) object).realmGet$viewEntryUrl();
        if (viewEntryUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewEntryUrlIndex, rowIndex, viewEntryUrlValue, false);
        }
        String resultDateValue = ((ContestDetailsRealmProxyInterface) object).realmGet$resultDate();
        if (resultDateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultDateIndex, rowIndex, resultDateValue, false);
        }
        // A null list writes no links. Each item is looked up in the cache first, so an item
        // shared by several objects is inserted once and linked by the same row index.
        RealmList<WinnerList> winnerListList = ((ContestDetailsRealmProxyInterface) object).realmGet$winnerList();
        if (winnerListList != null) {
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.winnerListIndex, rowIndex);
            for (WinnerList winnerListItem : winnerListList) {
                Long cacheItemIndexwinnerList = cache.get(winnerListItem);
                if (cacheItemIndexwinnerList == null) {
                    cacheItemIndexwinnerList = WinnerListRealmProxy.insert(realm, winnerListItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexwinnerList);
            }
        }
        return rowIndex;
    }

    /**
     * Like insert, except that a row already holding the key is reused and overwritten rather than
     * refused. Null values are also written as nulls, so the row ends up matching the object, and
     * the link list is cleared before relinking. Example: an object with cid "c1" and a null name,
     * stored over a row c1 whose name was set, leaves that name null.
     */
    public static long insertOrUpdate(Realm realm, ContestDetails object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(ContestDetails.class);
        long tableNativePtr = table.getNativePtr();
        ContestDetailsColumnInfo columnInfo = (ContestDetailsColumnInfo) realm.d.a(ContestDetails.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        String primaryKeyValue = ((ContestDetailsRealmProxyInterface) object).realmGet$cid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is updated in place.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Boolean statusValue = ((ContestDetailsRealmProxyInterface) object).realmGet$status();
        if (statusValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
        } else {
            // Unlike insert, a null writes an explicit null, so an earlier value on a reused row
            // does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
        }
        String errormsgValue = ((ContestDetailsRealmProxyInterface) object).realmGet$errormsg();
        if (errormsgValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errormsgIndex, rowIndex, errormsgValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errormsgIndex, rowIndex, false);
        }
        Boolean paginationValue = ((ContestDetailsRealmProxyInterface) object).realmGet$pagination();
        if (paginationValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.paginationIndex, rowIndex, paginationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paginationIndex, rowIndex, false);
        }
        String nameValue = ((ContestDetailsRealmProxyInterface) object).realmGet$name();
        if (nameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String imageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$image();
        if (imageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIndex, rowIndex, false);
        }
        String taglineValue = ((ContestDetailsRealmProxyInterface) object).realmGet$tagline();
        if (taglineValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.taglineIndex, rowIndex, taglineValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.taglineIndex, rowIndex, false);
        }
        String descriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$description();
        if (descriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String prizeTitleValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeTitle();
        if (prizeTitleValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prizeTitleIndex, rowIndex, prizeTitleValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prizeTitleIndex, rowIndex, false);
        }
        String prizeImageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeImage();
        if (prizeImageValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prizeImageIndex, rowIndex, prizeImageValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prizeImageIndex, rowIndex, false);
        }
        String prizeDescriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeDescription();
        if (prizeDescriptionValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.prizeDescriptionIndex, rowIndex, prizeDescriptionValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.prizeDescriptionIndex, rowIndex, false);
        }
        String startValue = ((ContestDetailsRealmProxyInterface) object).realmGet$start();
        if (startValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, startValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startIndex, rowIndex, false);
        }
        String endValue = ((ContestDetailsRealmProxyInterface) object).realmGet$end();
        if (endValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, endValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endIndex, rowIndex, false);
        }
        Number daysLeftValue = ((ContestDetailsRealmProxyInterface) object).realmGet$daysLeft();
        if (daysLeftValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.daysLeftIndex, rowIndex, daysLeftValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.daysLeftIndex, rowIndex, false);
        }
        Number recipeCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$recipeCount();
        if (recipeCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.recipeCountIndex, rowIndex, recipeCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.recipeCountIndex, rowIndex, false);
        }
        Number peopleCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$peopleCount();
        if (peopleCountValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.peopleCountIndex, rowIndex, peopleCountValue.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.peopleCountIndex, rowIndex, false);
        }
        String viewEntryUrlValue = ((ContestDetailsRealmProxyInterface) object).realmGet$viewEntryUrl();
        if (viewEntryUrlValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.viewEntryUrlIndex, rowIndex, viewEntryUrlValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.viewEntryUrlIndex, rowIndex, false);
        }
        String resultDateValue = ((ContestDetailsRealmProxyInterface) object).realmGet$resultDate();
        if (resultDateValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.resultDateIndex, rowIndex, resultDateValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.resultDateIndex, rowIndex, false);
        }
        // Cleared whether or not the object's list is null, so a null list leaves the row with no
        // links, and a non-null list replaces the old links in order. Items go through
        // WinnerListRealmProxy.insertOrUpdate unless they are already cached.
        long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.winnerListIndex, rowIndex);
        LinkView.nativeClear(linkViewNativePtr);
        RealmList<WinnerList> winnerListList = ((ContestDetailsRealmProxyInterface) object).realmGet$winnerList();
        if (winnerListList != null) {
            for (WinnerList winnerListItem : winnerListList) {
                Long cacheItemIndexwinnerList = cache.get(winnerListItem);
                if (cacheItemIndexwinnerList == null) {
                    cacheItemIndexwinnerList = WinnerListRealmProxy.insertOrUpdate(realm, winnerListItem, cache);
                }
                LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexwinnerList);
            }
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert for an iterator of ContestDetails. The table, native pointer, column
     * info and key column are read once before the loop. Objects already in the cache are skipped,
     * and objects already managed by a realm with this path are only recorded with their row
     * index. The rest go through the same steps as the single insert, including the duplicate-key
     * path.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.a(ContestDetails.class);
        long tableNativePtr = table.getNativePtr();
        ContestDetailsColumnInfo columnInfo = (ContestDetailsColumnInfo) realm.d.a(ContestDetails.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RealmModel object = null;
            // The cast throws ClassCastException if the iterator yields any other model type.
            object = (ContestDetails) objects.next();
            // Lets the same object appear twice in the iterator, or earlier through a nested list,
            // without a second insert.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((ContestDetailsRealmProxyInterface) object).realmGet$cid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the links are written, for the same reason as in the single insert.
            cache.put(object, rowIndex);
            Boolean statusValue = ((ContestDetailsRealmProxyInterface) object).realmGet$status();
            if (statusValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
            }
            String errormsgValue = ((ContestDetailsRealmProxyInterface) object).realmGet$errormsg();
            if (errormsgValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errormsgIndex, rowIndex, errormsgValue, false);
            }
            Boolean paginationValue = ((ContestDetailsRealmProxyInterface) object).realmGet$pagination();
            if (paginationValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.paginationIndex, rowIndex, paginationValue, false);
            }
            String nameValue = ((ContestDetailsRealmProxyInterface) object).realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            }
            String imageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$image();
            if (imageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
            }
            String taglineValue = ((ContestDetailsRealmProxyInterface) object).realmGet$tagline();
            if (taglineValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taglineIndex, rowIndex, taglineValue, false);
            }
            String descriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$description();
            if (descriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
            }
            String prizeTitleValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeTitle();
            if (prizeTitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prizeTitleIndex, rowIndex, prizeTitleValue, false);
            }
            String prizeImageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeImage();
            if (prizeImageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prizeImageIndex, rowIndex, prizeImageValue, false);
            }
            String prizeDescriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeDescription();
            if (prizeDescriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prizeDescriptionIndex, rowIndex, prizeDescriptionValue, false);
            }
            String startValue = ((ContestDetailsRealmProxyInterface) object).realmGet$start();
            if (startValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, startValue, false);
            }
            String endValue = ((ContestDetailsRealmProxyInterface) object).realmGet$end();
            if (endValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, endValue, false);
            }
            Number daysLeftValue = ((ContestDetailsRealmProxyInterface) object).realmGet$daysLeft();
            if (daysLeftValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.daysLeftIndex, rowIndex, daysLeftValue.longValue(), false);
            }
            Number recipeCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$recipeCount();
            if (recipeCountValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recipeCountIndex, rowIndex, recipeCountValue.longValue(), false);
            }
            Number peopleCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$peopleCount();
            if (peopleCountValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.peopleCountIndex, rowIndex, peopleCountValue.longValue(), false);
            }
            String viewEntryUrlValue = ((ContestDetailsRealmProxyInterface) object).realmGet$viewEntryUrl();
            if (viewEntryUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewEntryUrlIndex, rowIndex, viewEntryUrlValue, false);
            }
            String resultDateValue = ((ContestDetailsRealmProxyInterface) object).realmGet$resultDate();
            if (resultDateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resultDateIndex, rowIndex, resultDateValue, false);
            }
            RealmList<WinnerList> winnerListList = ((ContestDetailsRealmProxyInterface) object).realmGet$winnerList();
            if (winnerListList != null) {
                long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.winnerListIndex, rowIndex);
                for (WinnerList winnerListItem : winnerListList) {
                    Long cacheItemIndexwinnerList = cache.get(winnerListItem);
                    if (cacheItemIndexwinnerList == null) {
                        cacheItemIndexwinnerList = WinnerListRealmProxy.insert(realm, winnerListItem, cache);
                    }
                    LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexwinnerList);
                }
            }

        }
    }

    /**
     * Bulk form of insertOrUpdate, with the same skipping and caching as the bulk insert. Existing
     * keys are reused, nulls are written, and each row's winnerList is cleared and rebuilt through
     * WinnerListRealmProxy.insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.a(ContestDetails.class);
        long tableNativePtr = table.getNativePtr();
        ContestDetailsColumnInfo columnInfo = (ContestDetailsColumnInfo) realm.d.a(ContestDetails.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            RealmModel object = null;
            object = (ContestDetails) objects.next();
            // An object already handled, in this loop or through a nested list, is not written a
            // second time.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = -1L;
            Object primaryKeyValue = ((ContestDetailsRealmProxyInterface) object).realmGet$cid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
            }
            // Only a missing key creates a row here; a found row is overwritten field by field
            // below.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Boolean statusValue = ((ContestDetailsRealmProxyInterface) object).realmGet$status();
            if (statusValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.statusIndex, rowIndex, statusValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.statusIndex, rowIndex, false);
            }
            String errormsgValue = ((ContestDetailsRealmProxyInterface) object).realmGet$errormsg();
            if (errormsgValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.errormsgIndex, rowIndex, errormsgValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.errormsgIndex, rowIndex, false);
            }
            Boolean paginationValue = ((ContestDetailsRealmProxyInterface) object).realmGet$pagination();
            if (paginationValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.paginationIndex, rowIndex, paginationValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.paginationIndex, rowIndex, false);
            }
            String nameValue = ((ContestDetailsRealmProxyInterface) object).realmGet$name();
            if (nameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, nameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
            }
            String imageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$image();
            if (imageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, imageValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imageIndex, rowIndex, false);
            }
            String taglineValue = ((ContestDetailsRealmProxyInterface) object).realmGet$tagline();
            if (taglineValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.taglineIndex, rowIndex, taglineValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.taglineIndex, rowIndex, false);
            }
            String descriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$description();
            if (descriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, descriptionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
            }
            String prizeTitleValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeTitle();
            if (prizeTitleValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prizeTitleIndex, rowIndex, prizeTitleValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.prizeTitleIndex, rowIndex, false);
            }
            String prizeImageValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeImage();
            if (prizeImageValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prizeImageIndex, rowIndex, prizeImageValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.prizeImageIndex, rowIndex, false);
            }
            String prizeDescriptionValue = ((ContestDetailsRealmProxyInterface) object).realmGet$prizeDescription();
            if (prizeDescriptionValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.prizeDescriptionIndex, rowIndex, prizeDescriptionValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.prizeDescriptionIndex, rowIndex, false);
            }
            String startValue = ((ContestDetailsRealmProxyInterface) object).realmGet$start();
            if (startValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.startIndex, rowIndex, startValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.startIndex, rowIndex, false);
            }
            String endValue = ((ContestDetailsRealmProxyInterface) object).realmGet$end();
            if (endValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.endIndex, rowIndex, endValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.endIndex, rowIndex, false);
            }
            Number daysLeftValue = ((ContestDetailsRealmProxyInterface) object).realmGet$daysLeft();
            if (daysLeftValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.daysLeftIndex, rowIndex, daysLeftValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.daysLeftIndex, rowIndex, false);
            }
            Number recipeCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$recipeCount();
            if (recipeCountValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.recipeCountIndex, rowIndex, recipeCountValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recipeCountIndex, rowIndex, false);
            }
            Number peopleCountValue = ((ContestDetailsRealmProxyInterface) object).realmGet$peopleCount();
            if (peopleCountValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.peopleCountIndex, rowIndex, peopleCountValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.peopleCountIndex, rowIndex, false);
            }
            String viewEntryUrlValue = ((ContestDetailsRealmProxyInterface) object).realmGet$viewEntryUrl();
            if (viewEntryUrlValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.viewEntryUrlIndex, rowIndex, viewEntryUrlValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.viewEntryUrlIndex, rowIndex, false);
            }
            String resultDateValue = ((ContestDetailsRealmProxyInterface) object).realmGet$resultDate();
            if (resultDateValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.resultDateIndex, rowIndex, resultDateValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.resultDateIndex, rowIndex, false);
            }
            // Cleared for each row even when its list is null, so stale links from an earlier
            // write do not remain.
            long linkViewNativePtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.winnerListIndex, rowIndex);
            LinkView.nativeClear(linkViewNativePtr);
            RealmList<WinnerList> winnerListList = ((ContestDetailsRealmProxyInterface) object).realmGet$winnerList();
            if (winnerListList != null) {
                for (WinnerList winnerListItem : winnerListList) {
                    Long cacheItemIndexwinnerList = cache.get(winnerListItem);
                    if (cacheItemIndexwinnerList == null) {
                        cacheItemIndexwinnerList = WinnerListRealmProxy.insertOrUpdate(realm, winnerListItem, cache);
                    }
                    LinkView.nativeAdd(linkViewNativePtr, cacheItemIndexwinnerList);
                }
            }

        }
    }

    /**
     * The same string that validateTable looks up on the shared realm: the class name with a
     * "class_" prefix.
     */
    public static String getTableName() {
        return "class_ContestDetails";
    }

    /**
     * Returns the unmodifiable list built in the static block, in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Checks that an existing table matches this model and returns its column info, throwing
     * RealmMigrationNeededException at the first mismatch. The order is: the table exists; it has
     * at least nineteen columns, and more only if allowExtraColumns; cid is the primary key. Then
     * each field must exist, have the expected type and be nullable; cid must carry a search
     * index; and winnerList must be a LIST whose target has the schema of class_WinnerList. For
     * example, twenty columns with allowExtraColumns true logs a debug line and continues.
     */
    public static ContestDetailsColumnInfo validateTable(SharedRealm sharedRealm,
        boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ContestDetails")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ContestDetails' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ContestDetails");
        final long columnCount = table.getColumnCount();
        // Extra columns are only counted here; columns whose names are not model fields are not
        // checked further.
        if (columnCount != 19) {
            if (columnCount < 19) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 19 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 19 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 19 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Name-to-type map of every column, used below for the presence and type checks; the
        // nullability checks use the indexes in columnInfo instead.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the key check, because comparing the primary key needs cidIndex.
        final ContestDetailsColumnInfo columnInfo = new ContestDetailsColumnInfo(sharedRealm, table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'cid' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The key column must be the column found for cid. A key on any other column fails,
            // and the message names that column.
            if (table.getPrimaryKey() != columnInfo.cidIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field cid");
            }
        }

        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'status' in existing Realm file.");
        }
        // status must be nullable to match the getter, which returns null for a null cell; a
        // non-nullable column fails here.
        if (!table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("errormsg")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'errormsg' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("errormsg") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'errormsg' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.errormsgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'errormsg' is required. Either set @Required to field 'errormsg' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("pagination")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pagination' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pagination") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'pagination' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paginationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pagination' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'pagination' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cid' in existing Realm file.");
        }
        // The key column must accept null as well, since lookups search for a null key with
        // findFirstNull when cid is null.
        if (!table.isColumnNullable(columnInfo.cidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'cid' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // cid must carry a search index; here the column is looked up by name rather than through
        // cidIndex.
        if (!table.hasSearchIndex(table.getColumnIndex("cid"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'cid' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tagline")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tagline' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tagline") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tagline' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.taglineIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tagline' is required. Either set @Required to field 'tagline' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("prizeTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prizeTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prizeTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prizeTitle' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prizeTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prizeTitle' is required. Either set @Required to field 'prizeTitle' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("prizeImage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prizeImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prizeImage") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prizeImage' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prizeImageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prizeImage' is required. Either set @Required to field 'prizeImage' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("prizeDescription")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prizeDescription' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prizeDescription") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prizeDescription' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.prizeDescriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prizeDescription' is required. Either set @Required to field 'prizeDescription' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("start")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start' is required. Either set @Required to field 'start' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("end")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end' is required. Either set @Required to field 'end' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("daysLeft")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'daysLeft' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("daysLeft") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'daysLeft' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.daysLeftIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'daysLeft' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'daysLeft' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("recipeCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("recipeCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'recipeCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.recipeCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'recipeCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'recipeCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("peopleCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'peopleCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("peopleCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Integer' for field 'peopleCount' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.peopleCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'peopleCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'peopleCount' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("viewEntryUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'viewEntryUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("viewEntryUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'viewEntryUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.viewEntryUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'viewEntryUrl' is required. Either set @Required to field 'viewEntryUrl' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("resultDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'resultDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("resultDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'resultDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.resultDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'resultDate' is required. Either set @Required to field 'resultDate' or migrate using RealmObjectSchema.setNullable().");
        }

        // winnerList is checked last; its type must be LIST.
        if (!columnTypes.containsKey("winnerList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'winnerList'");
        }
        if (columnTypes.get("winnerList") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'WinnerList' for field 'winnerList'");
        }
        // The link target is checked against the table named class_WinnerList, so a schema that
        // lacks that table fails even if the LIST column exists.
        if (!sharedRealm.hasTable("class_WinnerList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_WinnerList' for field 'winnerList'");
        }
        Table winnerListTable = sharedRealm.getTable("class_WinnerList");
        // hasSameSchema compares the link target of the winnerList column with class_WinnerList; a
        // mismatch reports both table names.
        if (!table.getLinkTarget(columnInfo.winnerListIndex).hasSameSchema(winnerListTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'winnerList': '" + table.getLinkTarget(columnInfo.winnerListIndex).getName() + "' expected - was '" + winnerListTable.getName() + "'");
        }

        // Reached only after every check has passed; the caller receives indexes built from this
        // table.
        return columnInfo;
    }
}
