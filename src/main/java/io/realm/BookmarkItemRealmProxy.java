/*
 * Binds the BookmarkItem model to a Realm table of eleven columns, with url as the string primary
 * key. Each proxy instance wraps one table row through a ProxyState, and the nested column-info
 * type caches the column indices that the realmGet$/realmSet$ accessors use to read and write that
 * row. Static helpers cover the rest of the object's life. validateTable and
 * createRealmObjectSchema check or define the schema. The JSON factories and copyOrUpdate, copy
 * and update move parsed or unmanaged data into rows. insert and insertOrUpdate write straight to
 * the native table, and createDetachedCopy builds plain in-memory copies. A proxy only works once
 * realm$injectObjectContext has pulled its realm, row and column info from
 * BaseRealm.objectContext, which the static helpers set just before constructing a proxy and clear
 * right after.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.bookmark.BookmarkItem;

import io.realm.exceptions.RealmException;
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
 * Extends the model class, so a proxy can be passed wherever a BookmarkItem is expected. The
 * static helpers below call the same realmGet$/realmSet$ methods on plain BookmarkItem instances
 * and on proxies alike.
 */
public class BookmarkItemRealmProxy extends BookmarkItem
    implements RealmObjectProxy, BookmarkItemRealmProxyInterface {

    /**
     * Caches the column index of each of the eleven persisted fields. Every accessor and every
     * native write in this class addresses a column only through these fields, so adding a
     * persisted field means adding an index here, in both constructors and in the copy method.
     */
    static final class BookmarkItemColumnInfo extends ColumnInfo {
        long channelIndex;
        long channelThumbIndex;
        long titleIndex;
        long itemidIndex;
        long typeIndex;
        long urlIndex;
        long descriptionIndex;
        long thumbnailsIndex;
        long ratioIndex;
        long userLoginTokenIndex;
        long saved_dateIndex;

        BookmarkItemColumnInfo(SharedRealm sharedRealm, Table table) {
            // The count 11 matches the eleven index fields below, the column count validateTable
            // demands and the size of FIELD_NAMES; all four must change together.
            super(11);
            this.channelIndex = a(table, "channel", RealmFieldType.STRING);
            this.channelThumbIndex = a(table, "channelThumb", RealmFieldType.STRING);
            this.titleIndex = a(table, "title", RealmFieldType.STRING);
            this.itemidIndex = a(table, "itemid", RealmFieldType.STRING);
            this.typeIndex = a(table, "type", RealmFieldType.STRING);
            this.urlIndex = a(table, "url", RealmFieldType.STRING);
            this.descriptionIndex = a(table, "description", RealmFieldType.STRING);
            this.thumbnailsIndex = a(table, "thumbnails", RealmFieldType.STRING);
            this.ratioIndex = a(table, "ratio", RealmFieldType.FLOAT);
            this.userLoginTokenIndex = a(table, "userLoginToken", RealmFieldType.STRING);
            this.saved_dateIndex = a(table, "saved_date", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor. After the base-class copy, a(columnInfo, this) copies all eleven
         * indices from the source into the new instance. The boolean is only forwarded to the base
         * class.
         */
        BookmarkItemColumnInfo(ColumnInfo columnInfo, boolean z) {
            super(columnInfo, z);
            a(columnInfo, this);
        }

        /**
         * Produces a copy through the copy constructor above and passes the flag through
         * unchanged.
         */
        @Override
        protected final ColumnInfo a(boolean z) {
            return new BookmarkItemColumnInfo(this, z);
        }

        /**
         * Copies every index from the first argument into the second. Both arguments must be
         * BookmarkItemColumnInfo, or the casts throw ClassCastException. An index field left out
         * here stays at zero in copies.
         */
        @Override
        protected final void a(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            BookmarkItemColumnInfo bookmarkItemColumnInfo = (BookmarkItemColumnInfo) columnInfo;
            BookmarkItemColumnInfo bookmarkItemColumnInfo2 = (BookmarkItemColumnInfo) columnInfo2;
            bookmarkItemColumnInfo2.channelIndex = bookmarkItemColumnInfo.channelIndex;
            bookmarkItemColumnInfo2.channelThumbIndex = bookmarkItemColumnInfo.channelThumbIndex;
            bookmarkItemColumnInfo2.titleIndex = bookmarkItemColumnInfo.titleIndex;
            bookmarkItemColumnInfo2.itemidIndex = bookmarkItemColumnInfo.itemidIndex;
            bookmarkItemColumnInfo2.typeIndex = bookmarkItemColumnInfo.typeIndex;
            bookmarkItemColumnInfo2.urlIndex = bookmarkItemColumnInfo.urlIndex;
            bookmarkItemColumnInfo2.descriptionIndex = bookmarkItemColumnInfo.descriptionIndex;
            bookmarkItemColumnInfo2.thumbnailsIndex = bookmarkItemColumnInfo.thumbnailsIndex;
            bookmarkItemColumnInfo2.ratioIndex = bookmarkItemColumnInfo.ratioIndex;
            bookmarkItemColumnInfo2.userLoginTokenIndex = bookmarkItemColumnInfo.userLoginTokenIndex;
            bookmarkItemColumnInfo2.saved_dateIndex = bookmarkItemColumnInfo.saved_dateIndex;
        }
    }

    /**
     * Persisted field names, in the same order as the columns in the column-info constructor. The
     * list is wrapped as unmodifiable, so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List arrayList = new ArrayList();
        arrayList.add("channel");
        arrayList.add("channelThumb");
        arrayList.add("title");
        arrayList.add("itemid");
        arrayList.add("type");
        arrayList.add("url");
        arrayList.add("description");
        arrayList.add("thumbnails");
        arrayList.add("ratio");
        arrayList.add("userLoginToken");
        arrayList.add("saved_date");
        FIELD_NAMES = Collections.unmodifiableList(arrayList);
    }

    /**
     * Set once by realm$injectObjectContext. Holds the indices that every getter and setter uses
     * to address this object's row.
     */
    private BookmarkItemColumnInfo columnInfo;
    /**
     * Links this object to its owning realm and row. Its construction flag decides which branch
     * each setter takes.
     */
    private ProxyState<BookmarkItem> proxyState;

    /**
     * proxyState is dereferenced here, so it must already be populated when this body runs. The
     * helpers in this class set BaseRealm.objectContext immediately before constructing a proxy
     * and clear it in a finally block. Marking construction finished switches the setters from the
     * default-value branch to direct row writes. It also makes realmSet$url throw.
     */
    BookmarkItemRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies column info, realm, row, the default-value flag and the excluded fields from the
     * shared object context into a fresh ProxyState. The null check means only the first call has
     * an effect, so a later call cannot rebind this proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            // The values are read from the context at this moment; the caller clears the context
            // afterwards, so injection must happen while it is still set.
            BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
            this.columnInfo = (BookmarkItemColumnInfo) realmObjectContext.getColumnInfo();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.setRealm$realm(realmObjectContext.a());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    /**
     * The static helpers below use this to compare the owning realm's path and to read the row
     * index of an already managed object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Each getter first calls b() on the owning realm and then reads the row at the cached column
     * index. channel is a nullable string column, so a stored null comes back as null.
     */
    @Override
    public String realmGet$channel() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.channelIndex);
    }

    /**
     * The string setters share one pattern. While the object is under construction, the value is
     * written only if default values are accepted; otherwise it is dropped. After construction,
     * b() runs on the realm and the row is written directly. In both branches a null argument
     * clears the column with setNull instead of storing a string.
     */
    @Override
    public void realmSet$channel(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                // Under construction the Row supplies only its table and index. The write goes
                // through the table with a true final flag, whereas a finished object writes
                // through the Row itself.
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.channelIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.channelIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            // After construction, b() runs before each write, just as it does before each read.
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.channelIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.channelIndex, str);
            }
        }
    }

    /**
     * channelThumb is read the same way as channel; validateTable requires this column to be
     * nullable, so null is a legal result.
     */
    @Override
    public String realmGet$channelThumb() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.channelThumbIndex);
    }

    /**
     * Same two branches as realmSet$channel, applied to the channelThumb column; passing null
     * during construction with defaults accepted stores an explicit null.
     */
    @Override
    public void realmSet$channelThumb(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.channelThumbIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.channelThumbIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.channelThumbIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.channelThumbIndex, str);
            }
        }
    }

    /**
     * Reads title at its cached index; returns null when the column holds no value.
     */
    @Override
    public String realmGet$title() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.titleIndex);
    }

    /**
     * title follows the string-setter pattern; during construction without accepted defaults the
     * value is silently dropped, so a title given then never reaches the row.
     */
    @Override
    public void realmSet$title(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.titleIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.titleIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.titleIndex, str);
            }
        }
    }

    @Override
    public String realmGet$itemid() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.itemidIndex);
    }

    /**
     * itemid is an ordinary nullable string column. Only url is checked for uniqueness, so several
     * rows may share an itemid.
     */
    @Override
    public void realmSet$itemid(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.itemidIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.itemidIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.itemidIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.itemidIndex, str);
            }
        }
    }

    @Override
    public String realmGet$type() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    /**
     * type is stored as free text; no value range is enforced here, and null clears the column.
     */
    @Override
    public void realmSet$type(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.typeIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.typeIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.typeIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, str);
            }
        }
    }

    /**
     * url is the primary-key column; its getter reads like any other string column, and a
     * null-keyed row yields null.
     */
    @Override
    public String realmGet$url() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.urlIndex);
    }

    /**
     * url is the primary key. During construction the argument is ignored, because the key travels
     * with the realm.a call in copy and in createOrUpdateUsingJsonObject. Once construction is
     * finished, any call throws a RealmException after b() runs, even one that passes the current
     * value.
     */
    @Override
    public void realmSet$url(String str) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        this.proxyState.getRealm$realm().b();
        throw new RealmException("Primary key field 'url' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$description() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.descriptionIndex);
    }

    /**
     * description uses the same null-aware write as the other optional strings.
     */
    @Override
    public void realmSet$description(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.descriptionIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.descriptionIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.descriptionIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.descriptionIndex, str);
            }
        }
    }

    @Override
    public String realmGet$thumbnails() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.thumbnailsIndex);
    }

    /**
     * thumbnails is a single string column; whatever text the caller passes is stored unchanged.
     */
    @Override
    public void realmSet$thumbnails(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.thumbnailsIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.thumbnailsIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.thumbnailsIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.thumbnailsIndex, str);
            }
        }
    }

    /**
     * Returned as a primitive float. validateTable insists that this column is not nullable, so
     * there is no null case to handle.
     */
    @Override
    public float realmGet$ratio() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getFloat(this.columnInfo.ratioIndex);
    }

    /**
     * Takes a primitive, so unlike the string setters there is no setNull branch. Both branches
     * store f as given.
     */
    @Override
    public void realmSet$ratio(float f) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                row$realm.getTable().setFloat(this.columnInfo.ratioIndex, row$realm.getIndex(), f, true);
            }
        } else {
            this.proxyState.getRealm$realm().b();
            this.proxyState.getRow$realm().setFloat(this.columnInfo.ratioIndex, f);
        }
    }

    @Override
    public String realmGet$userLoginToken() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userLoginTokenIndex);
    }

    /**
     * userLoginToken follows the optional-string pattern; a null argument clears the column in
     * either branch.
     */
    @Override
    public void realmSet$userLoginToken(String str) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (str == null) {
                    row$realm.getTable().setNull(this.columnInfo.userLoginTokenIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setString(this.columnInfo.userLoginTokenIndex, row$realm.getIndex(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.userLoginTokenIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.userLoginTokenIndex, str);
            }
        }
    }

    /**
     * getLong cannot express a missing value, so isNull is checked first. A null column yields
     * null, and any other value is boxed, for example 0 becomes Long 0 rather than null.
     */
    @Override
    public Long realmGet$saved_date() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().isNull(this.columnInfo.saved_dateIndex) ? null : Long.valueOf(this.proxyState.getRow$realm().getLong(this.columnInfo.saved_dateIndex));
    }

    /**
     * longValue is only called on the non-null paths; a null Long clears the column instead.
     */
    @Override
    public void realmSet$saved_date(Long l) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row$realm = this.proxyState.getRow$realm();
                if (l == null) {
                    row$realm.getTable().setNull(this.columnInfo.saved_dateIndex, row$realm.getIndex(), true);
                } else {
                    row$realm.getTable().setLong(this.columnInfo.saved_dateIndex, row$realm.getIndex(), l.longValue(), true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().b();
            if (l == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.saved_dateIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.saved_dateIndex, l.longValue());
            }
        }
    }

    /**
     * The table name is the model name with a class_ prefix. validateTable and the lookups use the
     * same literal, so they must change together.
     */
    public static String getTableName() {
        return "class_BookmarkItem";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Checks an existing table against this model and returns its column indices. A table with
     * fewer than eleven columns always fails. More than eleven is only logged when z is true:
     * twelve columns with z true passes this step, while twelve with z false throws. Each failure
     * is a RealmMigrationNeededException naming the realm path.
     */
    public static BookmarkItemColumnInfo validateTable(SharedRealm sharedRealm, boolean z) {
        if (sharedRealm.hasTable("class_BookmarkItem")) {
            Table table = sharedRealm.getTable("class_BookmarkItem");
            long columnCount = table.getColumnCount();
            if (columnCount != 11) {
                if (columnCount < 11) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
                } else if (z) {
                    RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
                }
            }
            // Maps each column name to its type, so the presence and type checks below do not
            // depend on column order.
            Map hashMap = new HashMap();
            for (long j = 0; j < columnCount; j++) {
                hashMap.put(table.getColumnName(j), table.getColumnType(j));
            }
            // Indices are resolved before the checks, because the primary-key and nullability
            // tests compare against them.
            BookmarkItemColumnInfo bookmarkItemColumnInfo = new BookmarkItemColumnInfo(sharedRealm, table);
            // The chain stops at the first mismatch. A file with several problems reports only the
            // earliest one, in this order: primary key, then the fields from channel through
            // saved_date.
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'url' in existing Realm file. @PrimaryKey was added.");
            } else if (table.getPrimaryKey() != bookmarkItemColumnInfo.urlIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field url");
            } else if (!hashMap.containsKey("channel")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'channel' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("channel") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'channel' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.channelIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'channel' is required. Either set @Required to field 'channel' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("channelThumb")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'channelThumb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("channelThumb") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'channelThumb' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.channelThumbIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'channelThumb' is required. Either set @Required to field 'channelThumb' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("title")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("title") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.titleIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("itemid")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("itemid") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'itemid' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.itemidIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'itemid' is required. Either set @Required to field 'itemid' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("type")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("type") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.typeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("url")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("url") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.urlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'url' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (!table.hasSearchIndex(table.getColumnIndex("url"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'url' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            } else if (!hashMap.containsKey("description")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("description") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.descriptionIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("thumbnails")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'thumbnails' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("thumbnails") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'thumbnails' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.thumbnailsIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'thumbnails' is required. Either set @Required to field 'thumbnails' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("ratio")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ratio' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("ratio") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'ratio' in existing Realm file.");
            } else if (table.isColumnNullable(bookmarkItemColumnInfo.ratioIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ratio' does support null values in the existing Realm file. Use corresponding boxed type for field 'ratio' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("userLoginToken")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userLoginToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("userLoginToken") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'userLoginToken' in existing Realm file.");
            } else if (!table.isColumnNullable(bookmarkItemColumnInfo.userLoginTokenIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userLoginToken' is required. Either set @Required to field 'userLoginToken' or migrate using RealmObjectSchema.setNullable().");
            } else if (!hashMap.containsKey("saved_date")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'saved_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (hashMap.get("saved_date") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'saved_date' in existing Realm file.");
            } else if (table.isColumnNullable(bookmarkItemColumnInfo.saved_dateIndex)) {
                return bookmarkItemColumnInfo;
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'saved_date' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'saved_date' or migrate using RealmObjectSchema.setNullable().");
            }
        }
        // Reached only when the class_BookmarkItem table is absent.
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'BookmarkItem' class is missing from the schema for this Realm.");
    }

    /**
     * Builds or refreshes a managed BookmarkItem from a JSONObject. With z set, it first looks for
     * an existing row with a matching url. org.json's isNull is also true for a missing key, so a
     * JSON object without url searches for a row whose url is null. If no row is found, a url key
     * is required, and its value (possibly null) is passed to realm.a. Only keys present in the
     * JSON are written afterwards, so absent keys leave stored values alone.
     */
    public static BookmarkItem createOrUpdateUsingJsonObject(Realm realm, JSONObject jSONObject, boolean z) throws JSONException {
        List emptyList = Collections.emptyList();
        BookmarkItemRealmProxy bookmarkItemRealmProxy = null;
        if (z) {
            Table table = realm.a(BookmarkItem.class);
            long primaryKey = table.getPrimaryKey();
            // Both find calls return -1 when nothing matches. The proxy then stays null, and
            // control falls through to the creation branch.
            long findFirstNull = jSONObject.isNull("url") ? table.findFirstNull(primaryKey) : table.findFirstString(primaryKey, jSONObject.getString("url"));
            if (findFirstNull != -1) {
                BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
                // The context is set only around the constructor call and cleared in finally, so a
                // failure during construction cannot leave it set for the next proxy.
                try {
                    realmObjectContext.set(realm, table.getUncheckedRow(findFirstNull), realm.d.a(BookmarkItem.class), false, Collections.emptyList());
                    bookmarkItemRealmProxy = new BookmarkItemRealmProxy();
                } finally {
                    realmObjectContext.clear();
                }
            }
        }
        if (bookmarkItemRealmProxy == null) {
            // The url key check runs only here, after the update lookup. A match found with z set
            // skips it.
            if (!jSONObject.has("url")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'url'.");
            } else if (jSONObject.isNull("url")) {
                bookmarkItemRealmProxy = (BookmarkItemRealmProxy) realm.a(BookmarkItem.class, null, true, emptyList);
            } else {
                bookmarkItemRealmProxy = (BookmarkItemRealmProxy) realm.a(BookmarkItem.class, jSONObject.getString("url"), true, emptyList);
            }
        }
        // Each field is written only when its key is present. An explicit JSON null goes through
        // the setter's null branch and clears the column.
        if (jSONObject.has("channel")) {
            if (jSONObject.isNull("channel")) {
                bookmarkItemRealmProxy.realmSet$channel(null);
            } else {
                bookmarkItemRealmProxy.realmSet$channel(jSONObject.getString("channel"));
            }
        }
        if (jSONObject.has("channelThumb")) {
            if (jSONObject.isNull("channelThumb")) {
                bookmarkItemRealmProxy.realmSet$channelThumb(null);
            } else {
                bookmarkItemRealmProxy.realmSet$channelThumb(jSONObject.getString("channelThumb"));
            }
        }
        if (jSONObject.has("title")) {
            if (jSONObject.isNull("title")) {
                bookmarkItemRealmProxy.realmSet$title(null);
            } else {
                bookmarkItemRealmProxy.realmSet$title(jSONObject.getString("title"));
            }
        }
        if (jSONObject.has("itemid")) {
            if (jSONObject.isNull("itemid")) {
                bookmarkItemRealmProxy.realmSet$itemid(null);
            } else {
                bookmarkItemRealmProxy.realmSet$itemid(jSONObject.getString("itemid"));
            }
        }
        if (jSONObject.has("type")) {
            if (jSONObject.isNull("type")) {
                bookmarkItemRealmProxy.realmSet$type(null);
            } else {
                bookmarkItemRealmProxy.realmSet$type(jSONObject.getString("type"));
            }
        }
        if (jSONObject.has("description")) {
            if (jSONObject.isNull("description")) {
                bookmarkItemRealmProxy.realmSet$description(null);
            } else {
                bookmarkItemRealmProxy.realmSet$description(jSONObject.getString("description"));
            }
        }
        if (jSONObject.has("thumbnails")) {
            if (jSONObject.isNull("thumbnails")) {
                bookmarkItemRealmProxy.realmSet$thumbnails(null);
            } else {
                bookmarkItemRealmProxy.realmSet$thumbnails(jSONObject.getString("thumbnails"));
            }
        }
        // ratio cannot be null: an explicit null throws IllegalArgumentException. A number is read
        // as a double and narrowed to float, so 1.7777777777 is stored as about 1.7777778f.
        if (jSONObject.has("ratio")) {
            if (jSONObject.isNull("ratio")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ratio' to null.");
            }
            bookmarkItemRealmProxy.realmSet$ratio((float) jSONObject.getDouble("ratio"));
        }
        if (jSONObject.has("userLoginToken")) {
            if (jSONObject.isNull("userLoginToken")) {
                bookmarkItemRealmProxy.realmSet$userLoginToken(null);
            } else {
                bookmarkItemRealmProxy.realmSet$userLoginToken(jSONObject.getString("userLoginToken"));
            }
        }
        // saved_date accepts null, which clears the column; otherwise the JSON number is read as a
        // long and boxed.
        if (jSONObject.has("saved_date")) {
            if (jSONObject.isNull("saved_date")) {
                bookmarkItemRealmProxy.realmSet$saved_date(null);
            } else {
                bookmarkItemRealmProxy.realmSet$saved_date(Long.valueOf(jSONObject.getLong("saved_date")));
            }
        }
        return bookmarkItemRealmProxy;
    }

    /**
     * Streams one JSON object into an unmanaged BookmarkItem, then copies it with copyToRealm.
     * Nothing reaches the realm until the whole object has been read. Unknown keys are skipped,
     * the url key must appear (a null value counts), and a null ratio throws.
     */
    @TargetApi(11)
    public static BookmarkItem createUsingJsonStream(Realm realm, JsonReader jsonReader) throws IOException {
        BookmarkItem bookmarkItem = new BookmarkItem();
        jsonReader.beginObject();
        boolean hasPrimaryKey = false;
        // Each branch consumes exactly one value. A NULL token is skipped with skipValue before
        // null is stored; otherwise the matching next call consumes it. Either way the reader is
        // left on the next name.
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (nextName.equals("channel")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$channel(null);
                } else {
                    // nextString also returns numbers as text, so a numeric channel value is
                    // stored as its string form.
                    bookmarkItem.realmSet$channel(jsonReader.nextString());
                }
            } else if (nextName.equals("channelThumb")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$channelThumb(null);
                } else {
                    bookmarkItem.realmSet$channelThumb(jsonReader.nextString());
                }
            } else if (nextName.equals("title")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$title(null);
                } else {
                    bookmarkItem.realmSet$title(jsonReader.nextString());
                }
            } else if (nextName.equals("itemid")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$itemid(null);
                } else {
                    bookmarkItem.realmSet$itemid(jsonReader.nextString());
                }
            } else if (nextName.equals("type")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$type(null);
                } else {
                    bookmarkItem.realmSet$type(jsonReader.nextString());
                }
            } else if (nextName.equals("url")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$url(null);
                } else {
                    bookmarkItem.realmSet$url(jsonReader.nextString());
                }
                // The flag is set for a null url too; only a missing url key is rejected after the
                // loop.
                hasPrimaryKey = true;
            } else if (nextName.equals("description")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$description(null);
                } else {
                    bookmarkItem.realmSet$description(jsonReader.nextString());
                }
            } else if (nextName.equals("thumbnails")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$thumbnails(null);
                } else {
                    bookmarkItem.realmSet$thumbnails(jsonReader.nextString());
                }
            } else if (nextName.equals("ratio")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ratio' to null.");
                }
                // nextDouble is narrowed to float, as in the JSONObject path.
                bookmarkItem.realmSet$ratio((float) jsonReader.nextDouble());
            } else if (nextName.equals("userLoginToken")) {
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.skipValue();
                    bookmarkItem.realmSet$userLoginToken(null);
                } else {
                    bookmarkItem.realmSet$userLoginToken(jsonReader.nextString());
                }
            } else if (!nextName.equals("saved_date")) {
                // Any name not matched above is skipped silently rather than rejected. The
                // saved_date handling sits in the two branches that follow this negated test.
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.skipValue();
                bookmarkItem.realmSet$saved_date(null);
            } else {
                bookmarkItem.realmSet$saved_date(Long.valueOf(jsonReader.nextLong()));
            }
        }
        // Closes the object the loop has fully consumed, leaving the reader just past it for any
        // caller that reads a surrounding array.
        jsonReader.endObject();
        if (hasPrimaryKey) {
            // copyToRealm receives the unmanaged instance built above; the url set on it during
            // parsing becomes the stored key.
            return (BookmarkItem) realm.copyToRealm(bookmarkItem);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'url'.");
    }

    /**
     * Returns the existing BookmarkItem schema when there is one; otherwise it defines the eleven
     * fields in the same order as FIELD_NAMES. url alone gets the first two flags and ratio alone
     * the third. validateTable likewise singles out url, as the indexed primary key, and ratio, as
     * not nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("BookmarkItem")) {
            return realmSchema.get("BookmarkItem");
        }
        RealmObjectSchema create = realmSchema.create("BookmarkItem");
        create.a("channel", RealmFieldType.STRING, false, false, false);
        create.a("channelThumb", RealmFieldType.STRING, false, false, false);
        create.a("title", RealmFieldType.STRING, false, false, false);
        create.a("itemid", RealmFieldType.STRING, false, false, false);
        create.a("type", RealmFieldType.STRING, false, false, false);
        create.a("url", RealmFieldType.STRING, true, true, false);
        create.a("description", RealmFieldType.STRING, false, false, false);
        create.a("thumbnails", RealmFieldType.STRING, false, false, false);
        create.a("ratio", RealmFieldType.FLOAT, false, false, true);
        create.a("userLoginToken", RealmFieldType.STRING, false, false, false);
        create.a("saved_date", RealmFieldType.INTEGER, false, false, false);
        return create;
    }

    /**
     * Returns a managed BookmarkItem for the given object. An object owned by a Realm whose a
     * field differs from this one's is rejected, and one owned by a realm at the same path is
     * returned unchanged. An object already handled in this call tree comes back from map.
     * Otherwise, when z is set and a row with the same url exists, that row is wrapped in a new
     * proxy and overwritten by update; in every other case copy creates a new object.
     */
    public static BookmarkItem copyOrUpdate(Realm realm, BookmarkItem bookmarkItem, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        if ((bookmarkItem instanceof RealmObjectProxy) && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((bookmarkItem instanceof RealmObjectProxy) && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return bookmarkItem;
        } else {
            BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
            // map records source-to-managed results, so an object reached twice in one operation
            // is processed once.
            RealmObjectProxy realmObjectProxy = map.get(bookmarkItem);
            if (realmObjectProxy != null) {
                return (BookmarkItem) realmObjectProxy;
            }
            BookmarkItemRealmProxy bookmarkItem2 = null;
            // only update in place when a row with the same primary key already exists
            boolean canUpdate = z;
            if (canUpdate) {
                Table table = realm.a(BookmarkItem.class);
                long primaryKey = table.getPrimaryKey();
                String realmGet$url = bookmarkItem.realmGet$url();
                // A null url is matched with findFirstNull, so it finds the row whose key is null.
                long rowIndex = realmGet$url == null ? table.findFirstNull(primaryKey) : table.findFirstString(primaryKey, realmGet$url);
                if (rowIndex == -1) {
                    canUpdate = false;
                } else {
                    try {
                        realmObjectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(BookmarkItem.class), false, Collections.emptyList());
                        bookmarkItem2 = new BookmarkItemRealmProxy();
                        // The proxy is registered before update runs, so a repeated lookup of the
                        // same source during the update finds the managed proxy.
                        map.put(bookmarkItem, bookmarkItem2);
                    } finally {
                        realmObjectContext.clear();
                    }
                }
            }
            if (canUpdate) {
                return update(realm, bookmarkItem2, bookmarkItem, map);
            } else {
                return copy(realm, bookmarkItem, z, map);
            }
        }
    }

    /**
     * Creates a new managed object keyed by the source's url, then copies the other ten fields
     * from the source. The url goes into realm.a rather than through realmSet$url, which throws on
     * a proxy once construction is finished.
     */
    public static BookmarkItem copy(Realm realm, BookmarkItem bookmarkItem, boolean z, Map<RealmModel, RealmObjectProxy> map) {
        RealmObjectProxy realmObjectProxy = map.get(bookmarkItem);
        if (realmObjectProxy != null) {
            return (BookmarkItem) realmObjectProxy;
        }
        BookmarkItem bookmarkItem2 = (BookmarkItem) realm.a(BookmarkItem.class, bookmarkItem.realmGet$url(), false, Collections.emptyList());
        // The new object is recorded in map before any field is copied, so later lookups of this
        // source return it.
        map.put(bookmarkItem, (RealmObjectProxy) bookmarkItem2);
        bookmarkItem2.realmSet$channel(bookmarkItem.realmGet$channel());
        bookmarkItem2.realmSet$channelThumb(bookmarkItem.realmGet$channelThumb());
        bookmarkItem2.realmSet$title(bookmarkItem.realmGet$title());
        bookmarkItem2.realmSet$itemid(bookmarkItem.realmGet$itemid());
        bookmarkItem2.realmSet$type(bookmarkItem.realmGet$type());
        bookmarkItem2.realmSet$description(bookmarkItem.realmGet$description());
        bookmarkItem2.realmSet$thumbnails(bookmarkItem.realmGet$thumbnails());
        bookmarkItem2.realmSet$ratio(bookmarkItem.realmGet$ratio());
        bookmarkItem2.realmSet$userLoginToken(bookmarkItem.realmGet$userLoginToken());
        bookmarkItem2.realmSet$saved_date(bookmarkItem.realmGet$saved_date());
        return bookmarkItem2;
    }

    /**
     * Overwrites every field except url on an object that is already managed. url is left out
     * because it already matches the source and its setter would throw. Null values from the
     * source clear the matching columns.
     */
    static BookmarkItem update(Realm realm, BookmarkItem realmObject, BookmarkItem newObject, Map<RealmModel, RealmObjectProxy> map) {
        realmObject.realmSet$channel(newObject.realmGet$channel());
        realmObject.realmSet$channelThumb(newObject.realmGet$channelThumb());
        realmObject.realmSet$title(newObject.realmGet$title());
        realmObject.realmSet$itemid(newObject.realmGet$itemid());
        realmObject.realmSet$type(newObject.realmGet$type());
        realmObject.realmSet$description(newObject.realmGet$description());
        realmObject.realmSet$thumbnails(newObject.realmGet$thumbnails());
        realmObject.realmSet$ratio(newObject.realmGet$ratio());
        realmObject.realmSet$userLoginToken(newObject.realmGet$userLoginToken());
        realmObject.realmSet$saved_date(newObject.realmGet$saved_date());
        return realmObject;
    }

    /**
     * Copies a managed object into a plain BookmarkItem. i is the current depth and i2 the limit;
     * past the limit, or on null input, the result is null. map keeps each copy with the
     * shallowest depth seen so far. A cached copy is reused when reached at the same or a deeper
     * depth, and refilled when reached at a shallower one: cached at depth 3 and met again at
     * depth 1, minDepth drops to 1 and the fields are copied again.
     */
    public static BookmarkItem createDetachedCopy(BookmarkItem bookmarkItem, int i, int i2, Map<RealmModel, CacheData<RealmModel>> map) {
        if (i > i2 || bookmarkItem == null) {
            return null;
        }
        BookmarkItem bookmarkItem2;
        CacheData cacheData = map.get(bookmarkItem);
        if (cacheData == null) {
            bookmarkItem2 = new BookmarkItem();
            // The copy is cached before its fields are filled, so the entry already exists if this
            // source is reached again.
            map.put(bookmarkItem, new CacheData(i, bookmarkItem2));
        } else if (i >= cacheData.minDepth) {
            return (BookmarkItem) cacheData.object;
        } else {
            bookmarkItem2 = (BookmarkItem) cacheData.object;
            cacheData.minDepth = i;
        }
        bookmarkItem2.realmSet$channel(bookmarkItem.realmGet$channel());
        bookmarkItem2.realmSet$channelThumb(bookmarkItem.realmGet$channelThumb());
        bookmarkItem2.realmSet$title(bookmarkItem.realmGet$title());
        bookmarkItem2.realmSet$itemid(bookmarkItem.realmGet$itemid());
        bookmarkItem2.realmSet$type(bookmarkItem.realmGet$type());
        // bookmarkItem2 comes from new BookmarkItem() or from this cache, not from a proxy
        // constructor, so this call does not reach the proxy's throwing url setter.
        bookmarkItem2.realmSet$url(bookmarkItem.realmGet$url());
        bookmarkItem2.realmSet$description(bookmarkItem.realmGet$description());
        bookmarkItem2.realmSet$thumbnails(bookmarkItem.realmGet$thumbnails());
        bookmarkItem2.realmSet$ratio(bookmarkItem.realmGet$ratio());
        bookmarkItem2.realmSet$userLoginToken(bookmarkItem.realmGet$userLoginToken());
        bookmarkItem2.realmSet$saved_date(bookmarkItem.realmGet$saved_date());
        return bookmarkItem2;
    }

    /**
     * Writes one object straight to the native table and returns its row index. An object already
     * managed by a realm at this path is not written again; its own row index is returned.
     * Otherwise a row is looked up by url. When none exists, one is created with that key; an
     * existing row is passed to Table.throwDuplicatePrimaryKeyException as a duplicate. Null
     * strings and a null saved_date are skipped, so those columns keep the new row's values.
     */
    public static long insert(Realm realm, BookmarkItem bookmarkItem, Map<RealmModel, Long> map) {
        if ((bookmarkItem instanceof RealmObjectProxy) && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(BookmarkItem.class);
        long nativePtr = table.getNativePtr();
        BookmarkItemColumnInfo bookmarkItemColumnInfo = (BookmarkItemColumnInfo) realm.d.a(BookmarkItem.class);
        long primaryKey = table.getPrimaryKey();
        String realmGet$url = bookmarkItem.realmGet$url();
        long rowIndex;
        if (realmGet$url == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, primaryKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, primaryKey, realmGet$url);
        }
        if (rowIndex == -1) {
            // The key is supplied while the row is created, which is why url has no separate write
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$url);
        } else {
            Table.throwDuplicatePrimaryKeyException(realmGet$url);
        }
        // The row index is stored in map so the caller can find where this object went.
        map.put(bookmarkItem, rowIndex);
        String realmGet$channel = bookmarkItem.realmGet$channel();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelIndex, rowIndex, realmGet$channel, false);
        }
        // realmGet$channel is reused as a scratch variable for each remaining string field, so its
        // name no longer matches its content from here on.
        realmGet$channel = bookmarkItem.realmGet$channelThumb();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelThumbIndex, rowIndex, realmGet$channel, false);
        }
        realmGet$channel = bookmarkItem.realmGet$title();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.titleIndex, rowIndex, realmGet$channel, false);
        }
        realmGet$channel = bookmarkItem.realmGet$itemid();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.itemidIndex, rowIndex, realmGet$channel, false);
        }
        realmGet$channel = bookmarkItem.realmGet$type();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.typeIndex, rowIndex, realmGet$channel, false);
        }
        realmGet$channel = bookmarkItem.realmGet$description();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.descriptionIndex, rowIndex, realmGet$channel, false);
        }
        realmGet$channel = bookmarkItem.realmGet$thumbnails();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.thumbnailsIndex, rowIndex, realmGet$channel, false);
        }
        // ratio is written unconditionally, since a primitive float has no null case.
        Table.nativeSetFloat(nativePtr, bookmarkItemColumnInfo.ratioIndex, rowIndex, bookmarkItem.realmGet$ratio(), false);
        realmGet$channel = bookmarkItem.realmGet$userLoginToken();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.userLoginTokenIndex, rowIndex, realmGet$channel, false);
        }
        Long realmGet$saved_date = bookmarkItem.realmGet$saved_date();
        if (realmGet$saved_date != null) {
            Table.nativeSetLong(nativePtr, bookmarkItemColumnInfo.saved_dateIndex, rowIndex, realmGet$saved_date.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and primary key are fetched
     * once for the whole iterator. Objects already in map are skipped, so one instance repeated in
     * the batch is written once. Managed objects from a realm at this path are only mapped to
     * their existing row index. Every other object gets a new row, and a url already in the table
     * is reported as a duplicate.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.a(BookmarkItem.class);
        long nativePtr = table.getNativePtr();
        BookmarkItemColumnInfo bookmarkItemColumnInfo = (BookmarkItemColumnInfo) realm.d.a(BookmarkItem.class);
        long primaryKey = table.getPrimaryKey();
        while (it.hasNext()) {
            // The cast to BookmarkItem throws ClassCastException if the iterator yields another
            // model type.
            BookmarkItemRealmProxyInterface bookmarkItemRealmProxyInterface = (BookmarkItem) it.next();
            if (!map.containsKey(bookmarkItemRealmProxyInterface)) {
                if ((bookmarkItemRealmProxyInterface instanceof RealmObjectProxy) && ((RealmObjectProxy) bookmarkItemRealmProxyInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) bookmarkItemRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) map).put(bookmarkItemRealmProxyInterface, Long.valueOf(((RealmObjectProxy) bookmarkItemRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    String realmGet$url = bookmarkItemRealmProxyInterface.realmGet$url();
                    long rowIndex;
                    if (realmGet$url == null) {
                        rowIndex = Table.nativeFindFirstNull(nativePtr, primaryKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(nativePtr, primaryKey, realmGet$url);
                    }
                    if (rowIndex == -1) {
                        // Rows created earlier in the same batch are visible to the lookup above,
                        // so two distinct objects with equal urls in one batch also hit the
                        // duplicate branch.
                        rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$url);
                    } else {
                        Table.throwDuplicatePrimaryKeyException(realmGet$url);
                    }
                    ((Map) map).put(bookmarkItemRealmProxyInterface, rowIndex);
                    String realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$channel();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelIndex, rowIndex, realmGet$channel, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$channelThumb();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelThumbIndex, rowIndex, realmGet$channel, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$title();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.titleIndex, rowIndex, realmGet$channel, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$itemid();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.itemidIndex, rowIndex, realmGet$channel, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$type();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.typeIndex, rowIndex, realmGet$channel, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$description();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.descriptionIndex, rowIndex, realmGet$channel, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$thumbnails();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.thumbnailsIndex, rowIndex, realmGet$channel, false);
                    }
                    Table.nativeSetFloat(nativePtr, bookmarkItemColumnInfo.ratioIndex, rowIndex, bookmarkItemRealmProxyInterface.realmGet$ratio(), false);
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$userLoginToken();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.userLoginTokenIndex, rowIndex, realmGet$channel, false);
                    }
                    Long realmGet$saved_date = bookmarkItemRealmProxyInterface.realmGet$saved_date();
                    if (realmGet$saved_date != null) {
                        Table.nativeSetLong(nativePtr, bookmarkItemColumnInfo.saved_dateIndex, rowIndex, realmGet$saved_date.longValue(), false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same url is reused and overwritten instead
     * of being rejected. Every column is written, and nulls are stored as null. A field left null
     * on the source therefore clears what the row held before: a row with a title, upserted from
     * an object whose title is null, ends up with a null title.
     */
    public static long insertOrUpdate(Realm realm, BookmarkItem bookmarkItem, Map<RealmModel, Long> map) {
        if ((bookmarkItem instanceof RealmObjectProxy) && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) bookmarkItem).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(BookmarkItem.class);
        long nativePtr = table.getNativePtr();
        BookmarkItemColumnInfo bookmarkItemColumnInfo = (BookmarkItemColumnInfo) realm.d.a(BookmarkItem.class);
        long primaryKey = table.getPrimaryKey();
        String realmGet$url = bookmarkItem.realmGet$url();
        long rowIndex;
        if (realmGet$url == null) {
            rowIndex = Table.nativeFindFirstNull(nativePtr, primaryKey);
        } else {
            rowIndex = Table.nativeFindFirstString(nativePtr, primaryKey, realmGet$url);
        }
        // With no match a fresh row is created; with a match, rowIndex already points at the row
        // to overwrite.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$url);
        }
        map.put(bookmarkItem, rowIndex);
        String realmGet$channel = bookmarkItem.realmGet$channel();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelIndex, rowIndex, realmGet$channel, false);
        } else {
            // Unlike insert, this branch writes null explicitly, because the row may hold an older
            // value.
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.channelIndex, rowIndex, false);
        }
        realmGet$channel = bookmarkItem.realmGet$channelThumb();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelThumbIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.channelThumbIndex, rowIndex, false);
        }
        realmGet$channel = bookmarkItem.realmGet$title();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.titleIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.titleIndex, rowIndex, false);
        }
        realmGet$channel = bookmarkItem.realmGet$itemid();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.itemidIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.itemidIndex, rowIndex, false);
        }
        realmGet$channel = bookmarkItem.realmGet$type();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.typeIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.typeIndex, rowIndex, false);
        }
        realmGet$channel = bookmarkItem.realmGet$description();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.descriptionIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.descriptionIndex, rowIndex, false);
        }
        realmGet$channel = bookmarkItem.realmGet$thumbnails();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.thumbnailsIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.thumbnailsIndex, rowIndex, false);
        }
        // ratio has no null branch; the source's float is always stored, replacing any earlier
        // value.
        Table.nativeSetFloat(nativePtr, bookmarkItemColumnInfo.ratioIndex, rowIndex, bookmarkItem.realmGet$ratio(), false);
        realmGet$channel = bookmarkItem.realmGet$userLoginToken();
        if (realmGet$channel != null) {
            Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.userLoginTokenIndex, rowIndex, realmGet$channel, false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.userLoginTokenIndex, rowIndex, false);
        }
        Long realmGet$saved_date = bookmarkItem.realmGet$saved_date();
        if (realmGet$saved_date != null) {
            Table.nativeSetLong(nativePtr, bookmarkItemColumnInfo.saved_dateIndex, rowIndex, realmGet$saved_date.longValue(), false);
        } else {
            Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.saved_dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert. Each
     * remaining object either creates a row or overwrites the one with its url, and nulls are
     * written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> it, Map<RealmModel, Long> map) {
        Table table = realm.a(BookmarkItem.class);
        long nativePtr = table.getNativePtr();
        BookmarkItemColumnInfo bookmarkItemColumnInfo = (BookmarkItemColumnInfo) realm.d.a(BookmarkItem.class);
        long primaryKey = table.getPrimaryKey();
        while (it.hasNext()) {
            BookmarkItemRealmProxyInterface bookmarkItemRealmProxyInterface = (BookmarkItem) it.next();
            if (!map.containsKey(bookmarkItemRealmProxyInterface)) {
                if ((bookmarkItemRealmProxyInterface instanceof RealmObjectProxy) && ((RealmObjectProxy) bookmarkItemRealmProxyInterface).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) bookmarkItemRealmProxyInterface).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    ((Map) map).put(bookmarkItemRealmProxyInterface, Long.valueOf(((RealmObjectProxy) bookmarkItemRealmProxyInterface).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    String realmGet$url = bookmarkItemRealmProxyInterface.realmGet$url();
                    long rowIndex;
                    if (realmGet$url == null) {
                        rowIndex = Table.nativeFindFirstNull(nativePtr, primaryKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(nativePtr, primaryKey, realmGet$url);
                    }
                    // There is no duplicate check here; a matching url means update, and a later
                    // object with the same url in the batch overwrites the earlier one's values.
                    if (rowIndex == -1) {
                        rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, realmGet$url);
                    }
                    ((Map) map).put(bookmarkItemRealmProxyInterface, rowIndex);
                    String realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$channel();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.channelIndex, rowIndex, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$channelThumb();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.channelThumbIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.channelThumbIndex, rowIndex, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$title();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.titleIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.titleIndex, rowIndex, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$itemid();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.itemidIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.itemidIndex, rowIndex, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$type();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.typeIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.typeIndex, rowIndex, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$description();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.descriptionIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.descriptionIndex, rowIndex, false);
                    }
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$thumbnails();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.thumbnailsIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.thumbnailsIndex, rowIndex, false);
                    }
                    Table.nativeSetFloat(nativePtr, bookmarkItemColumnInfo.ratioIndex, rowIndex, bookmarkItemRealmProxyInterface.realmGet$ratio(), false);
                    realmGet$channel = bookmarkItemRealmProxyInterface.realmGet$userLoginToken();
                    if (realmGet$channel != null) {
                        Table.nativeSetString(nativePtr, bookmarkItemColumnInfo.userLoginTokenIndex, rowIndex, realmGet$channel, false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.userLoginTokenIndex, rowIndex, false);
                    }
                    Long realmGet$saved_date = bookmarkItemRealmProxyInterface.realmGet$saved_date();
                    if (realmGet$saved_date != null) {
                        Table.nativeSetLong(nativePtr, bookmarkItemColumnInfo.saved_dateIndex, rowIndex, realmGet$saved_date.longValue(), false);
                    } else {
                        Table.nativeSetNull(nativePtr, bookmarkItemColumnInfo.saved_dateIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Renders each field as {name:value}, joined by commas inside BookmarkItem = proxy[...], with
     * null fields printed as null. For example: BookmarkItem =
     * proxy[{channel:null},{channelThumb:null},...]. An object that fails RealmObject.isValid
     * yields Invalid object without reading any columns.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BookmarkItem = proxy[");
        stringBuilder.append("{channel:");
        // Each non-null getter is called twice, once for the test and once for the append, so each
        // read runs b() twice.
        stringBuilder.append(realmGet$channel() != null ? realmGet$channel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelThumb:");
        stringBuilder.append(realmGet$channelThumb() != null ? realmGet$channelThumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemid:");
        stringBuilder.append(realmGet$itemid() != null ? realmGet$itemid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnails:");
        stringBuilder.append(realmGet$thumbnails() != null ? realmGet$thumbnails() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ratio:");
        // ratio is appended as a float, so a stored 1.5f prints as 1.5 and there is no null text.
        stringBuilder.append(realmGet$ratio());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLoginToken:");
        stringBuilder.append(realmGet$userLoginToken() != null ? realmGet$userLoginToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{saved_date:");
        // The Long is cast to Object so that both arms of the conditional have type Object and
        // append(Object) is used.
        stringBuilder.append(realmGet$saved_date() != null ? (Object) realmGet$saved_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the realm path, the table name and the row index, the same three values equals
     * compares, so two proxies on one row hash alike. A null path or name contributes 0, and the
     * long index is folded into an int by XOR of its high and low halves. With a null path and
     * name and row index 5, the result is ((0 + 527) * 31 + 0) * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String path = this.proxyState.getRealm$realm().getPath();
        String name = this.proxyState.getRow$realm().getTable().getName();
        long index = this.proxyState.getRow$realm().getIndex();
        // 527 is 17 times 31, the usual seed of 17 already multiplied once. Field values take no
        // part in the hash.
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (name != null ? name.hashCode() : 0)) * 31) + ((int) ((index >>> 32) ^ index));
    }

    /**
     * Two proxies are equal when both are exactly this class and point at the same row index of
     * the same-named table in a realm at the same path; field values are not compared. The exact
     * class check means a plain BookmarkItem is never equal to a proxy, even with identical
     * fields.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (BookmarkItemRealmProxy.class != obj.getClass()) {
            return false;
        }
        BookmarkItemRealmProxy bookmarkItemRealmProxy = (BookmarkItemRealmProxy) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String path2 = bookmarkItemRealmProxy.proxyState.getRealm$realm().getPath();
        // Paths are compared null-aware: two null paths match, while a null and a non-null path do
        // not.
        if (path != null) {
            if (!path.equals(path2)) {
                return false;
            }
        } else if (path2 != null) {
            return false;
        }
        String name = this.proxyState.getRow$realm().getTable().getName();
        String name2 = bookmarkItemRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (name != null) {
            if (!name.equals(name2)) {
                return false;
            }
        } else if (name2 != null) {
            return false;
        }
        // Once path and table name agree, the row index alone decides the result.
        return this.proxyState.getRow$realm().getIndex() == bookmarkItemRealmProxy.proxyState.getRow$realm().getIndex();
    }
}
