/*
 * Maps the Recipe model onto rows of the class_Recipe table. Each realmGet$/realmSet$ pair reads
 * or writes one of 25 columns of the row held in proxyState, addressed through column indices kept
 * in RecipeColumnInfo. Scalars are stored directly, six fields are single links to rows of other
 * tables, and five are link lists wrapped in cached RealmList objects. The static methods build or
 * check the schema, turn JSON into objects, and copy or insert unmanaged object graphs through a
 * shared cache map, so that repeated or cyclic references resolve to one row.
 * realm$injectObjectContext must run before any accessor, because only it sets columnInfo and
 * proxyState.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.model.entity.recipedetail.DetailTime;
import com.misator.recipebook.model.entity.recipedetail.Direction;
import com.misator.recipebook.model.entity.recipedetail.EditorRating;
import com.misator.recipebook.model.entity.recipedetail.Gallery;
import com.misator.recipebook.model.entity.recipedetail.Ingredient;
import com.misator.recipebook.model.entity.recipedetail.Nutrition;
import com.misator.recipebook.model.entity.recipedetail.Rating;
import com.misator.recipebook.model.entity.recipedetail.Recipe;
import com.misator.recipebook.model.entity.recipedetail.Vote;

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
 * Subclass of Recipe whose accessors send every field to the backing row instead of the inherited
 * Java fields. An instance is usable only after realm$injectObjectContext has filled columnInfo
 * and proxyState. Equality and hashing use the realm path, the table name and the row index, never
 * field values, so two proxies holding identical data in different rows are different objects.
 */
public class RecipeRealmProxy extends Recipe implements RealmObjectProxy, RecipeRealmProxyInterface {

    /**
     * Holds the column index of each Recipe field in one opened table, so accessors address
     * columns by number instead of by name. An instance is built once from a table and then
     * duplicated through the copy methods. Those methods must list every index field, or a
     * duplicate keeps stale or zero indices.
     */
    static final class RecipeColumnInfo extends ColumnInfo {
        /**
         * One index per persisted field. Each long is whatever addColumnDetails returned for that
         * name and type, so it belongs to the table it was read from.
         */
        long titleColumn;
        long languageColumn;
        long servesColumn;
        long descriptionColumn;
        long authorColumn;
        long authorIdColumn;
        long author_pro_picColumn;
        long badgeColumn;
        long video_urlColumn;
        long ratingColumn;
        long timeColumn;
        long nutritionColumn;
        long tagColumn;
        long rcpCauseColumn;
        long commentColumn;
        long user_ratingColumn;
        long user_likeColumn;
        long user_followColumn;
        long editorRatingColumn;
        long voteColumn;
        long imageColumn;
        long galleryColumn;
        long noteColumn;
        long directionColumn;
        long ingredientColumn;

        /**
         * Reads every column index from the given table, in the same order as FIELD_NAMES. A new
         * Recipe field needs four things to stay consistent: an index field, a line here, a line
         * in copy(ColumnInfo, ColumnInfo), and an entry in FIELD_NAMES.
         */
        RecipeColumnInfo(SharedRealm realm, Table table) {
            // 25 is the number of columns registered below: twelve strings, two booleans, six
            // single links and five lists. It must stay equal to the count of addColumnDetails
            // calls and to the 25 that validateTable expects.
            super(25);
            // Each call pairs a column name with the type the accessors assume. realmGet$title
            // calls getString on this index, so the title column has to be registered as STRING.
            this.titleColumn = addColumnDetails(table, "title", RealmFieldType.STRING);
            this.languageColumn = addColumnDetails(table, "language", RealmFieldType.STRING);
            this.servesColumn = addColumnDetails(table, "serves", RealmFieldType.STRING);
            this.descriptionColumn = addColumnDetails(table, "description", RealmFieldType.STRING);
            this.authorColumn = addColumnDetails(table, "author", RealmFieldType.STRING);
            this.authorIdColumn = addColumnDetails(table, "authorId", RealmFieldType.STRING);
            this.author_pro_picColumn = addColumnDetails(table, "author_pro_pic", RealmFieldType.STRING);
            this.badgeColumn = addColumnDetails(table, "badge", RealmFieldType.STRING);
            this.video_urlColumn = addColumnDetails(table, "video_url", RealmFieldType.STRING);
            // OBJECT columns hold one link to a row of another table. getLink, setLink and
            // nullifyLink on these indices address that target row.
            this.ratingColumn = addColumnDetails(table, "rating", RealmFieldType.OBJECT);
            this.timeColumn = addColumnDetails(table, "time", RealmFieldType.OBJECT);
            this.nutritionColumn = addColumnDetails(table, "nutrition", RealmFieldType.OBJECT);
            this.tagColumn = addColumnDetails(table, "tag", RealmFieldType.STRING);
            // LIST columns are read through getLinkList, and the list getters wrap the result in a
            // RealmList. rcpCause and image both hold RealmString rows, each in its own column.
            this.rcpCauseColumn = addColumnDetails(table, "rcpCause", RealmFieldType.LIST);
            this.commentColumn = addColumnDetails(table, "comment", RealmFieldType.OBJECT);
            this.user_ratingColumn = addColumnDetails(table, "user_rating", RealmFieldType.STRING);
            this.user_likeColumn = addColumnDetails(table, "user_like", RealmFieldType.BOOLEAN);
            this.user_followColumn = addColumnDetails(table, "user_follow", RealmFieldType.BOOLEAN);
            this.editorRatingColumn = addColumnDetails(table, "editorRating", RealmFieldType.OBJECT);
            this.voteColumn = addColumnDetails(table, "vote", RealmFieldType.OBJECT);
            this.imageColumn = addColumnDetails(table, "image", RealmFieldType.LIST);
            this.galleryColumn = addColumnDetails(table, "gallery", RealmFieldType.LIST);
            this.noteColumn = addColumnDetails(table, "note", RealmFieldType.STRING);
            this.directionColumn = addColumnDetails(table, "direction", RealmFieldType.LIST);
            this.ingredientColumn = addColumnDetails(table, "ingredient", RealmFieldType.LIST);
        }

        /**
         * Copy constructor behind copy(boolean). The base class takes src and the mutability flag,
         * and every index is then transferred from src.
         */
        RecipeColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep all 25 indices at the long default of
            // 0, and every accessor would address column index 0.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RecipeColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RecipeColumnInfo src = (RecipeColumnInfo) rawSrc;
            final RecipeColumnInfo dst = (RecipeColumnInfo) rawDst;
            dst.titleColumn = src.titleColumn;
            dst.languageColumn = src.languageColumn;
            dst.servesColumn = src.servesColumn;
            dst.descriptionColumn = src.descriptionColumn;
            dst.authorColumn = src.authorColumn;
            dst.authorIdColumn = src.authorIdColumn;
            dst.author_pro_picColumn = src.author_pro_picColumn;
            dst.badgeColumn = src.badgeColumn;
            dst.video_urlColumn = src.video_urlColumn;
            dst.ratingColumn = src.ratingColumn;
            dst.timeColumn = src.timeColumn;
            dst.nutritionColumn = src.nutritionColumn;
            dst.tagColumn = src.tagColumn;
            dst.rcpCauseColumn = src.rcpCauseColumn;
            dst.commentColumn = src.commentColumn;
            dst.user_ratingColumn = src.user_ratingColumn;
            dst.user_likeColumn = src.user_likeColumn;
            dst.user_followColumn = src.user_followColumn;
            dst.editorRatingColumn = src.editorRatingColumn;
            dst.voteColumn = src.voteColumn;
            dst.imageColumn = src.imageColumn;
            dst.galleryColumn = src.galleryColumn;
            dst.noteColumn = src.noteColumn;
            dst.directionColumn = src.directionColumn;
            dst.ingredientColumn = src.ingredientColumn;
        }
    }

    /**
     * Field names in column order, shared by every caller of getFieldNames. The order matches
     * RecipeColumnInfo's constructor and the field list in createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("language");
        fieldNames.add("serves");
        fieldNames.add("description");
        fieldNames.add("author");
        fieldNames.add("authorId");
        fieldNames.add("author_pro_pic");
        fieldNames.add("badge");
        fieldNames.add("video_url");
        fieldNames.add("rating");
        fieldNames.add("time");
        fieldNames.add("nutrition");
        fieldNames.add("tag");
        fieldNames.add("rcpCause");
        fieldNames.add("comment");
        fieldNames.add("user_rating");
        fieldNames.add("user_like");
        fieldNames.add("user_follow");
        fieldNames.add("editorRating");
        fieldNames.add("vote");
        fieldNames.add("image");
        fieldNames.add("gallery");
        fieldNames.add("note");
        fieldNames.add("direction");
        fieldNames.add("ingredient");
        // The list is wrapped as unmodifiable, so a caller of getFieldNames cannot add or remove
        // names; any such attempt throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indices for this object's table. realm$injectObjectContext sets it once, and every
     * accessor reads it.
     */
    private RecipeColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and that method treats the null as its sign that injection has not happened yet.
     */
    private ProxyState<Recipe> proxyState;
    /**
     * RealmList wrappers created on demand, one per list column. Each is built on the first getter
     * call and then returned unchanged, so all callers of one proxy share the same list object.
     */
    private RealmList<RealmString> rcpCauseRealmList;
    private RealmList<RealmString> imageRealmList;
    private RealmList<Gallery> galleryRealmList;
    private RealmList<Direction> directionRealmList;
    private RealmList<Ingredient> ingredientRealmList;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have set it;
     * otherwise this line throws NullPointerException. Marking construction finished moves the
     * setters from their construction branch to their normal branch.
     */
    RecipeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Everything this proxy needs comes from this one context object. The column info is cast
        // to RecipeColumnInfo, which throws ClassCastException if the context was prepared for
        // another class. The remaining values are copied into the new ProxyState below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RecipeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Recipe>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list are read only by setters while the proxy is
        // still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads title straight from the backing row on each call. Nothing is cached in the proxy, so
     * each call reflects the row's current content.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$title() {
        // Every accessor in this class calls b() on the realm before it touches the row, except
        // the construction branch of the setters. Keep the call first when adding a field.
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleColumn);
    }

    /**
     * Stores title in one of two ways. While the proxy is under construction, the value goes
     * through the row's table with the row index, and the b() call is skipped. Once construction
     * has finished, the row is written directly. A null value becomes a null cell in both
     * branches.
     */
    @Override
    public void realmSet$title(String value) {
        // The construction branch returns on every path, so it never reaches the b() call below.
        if (proxyState.isUnderConstruction()) {
            // When the context did not ask for default values, assignments made during
            // construction are dropped, and the column keeps whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is written as an explicit null cell. validateTable requires every string
                // column to be nullable for exactly this case.
                row.getTable().setNull(columnInfo.titleColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleColumn, row.getIndex(), value, true);
            return;
        }
        // Normal path for an object whose construction has finished. b() comes first, then the row
        // is written.
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleColumn, value);
    }

    /**
     * Returns the language column of the backing row, read fresh on each call like every scalar
     * getter here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$language() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.languageColumn);
    }

    /**
     * Same two-branch write as realmSet$title, aimed at languageColumn. During construction it
     * uses a table-level set, and only if defaults are accepted; afterwards it sets the row
     * directly. Null is stored as a null cell in both cases.
     */
    @Override
    public void realmSet$language(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.languageColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.languageColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.languageColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.languageColumn, value);
    }

    /**
     * serves is stored as text, so a value such as "4" comes back as the string "4", not as a
     * number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serves() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.servesColumn);
    }

    /**
     * Writes serves. The construction branch uses the table with the row index, the finished
     * branch uses the row itself, and a null argument clears the cell in either branch.
     */
    @Override
    public void realmSet$serves(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.servesColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.servesColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.servesColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.servesColumn, value);
    }

    /**
     * Reads description from the row on every call; no copy is held in the proxy.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColumn);
    }

    /**
     * Writes description with the same construction and post-construction branches as
     * realmSet$title.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionColumn, value);
    }

    /**
     * Reads the author string from its own column. Nothing in this class ties author to authorId,
     * so each can be set on its own.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$author() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorColumn);
    }

    /**
     * Writes author. Like the other string setters, it ignores construction-time assignments when
     * default values are not accepted.
     */
    @Override
    public void realmSet$author(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.authorColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.authorColumn, value);
    }

    /**
     * authorId is stored as text, so an identifier is kept exactly as given, with no numeric
     * conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$authorId() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorIdColumn);
    }

    /**
     * Writes authorId. Because this is a plain string column, null only empties the cell.
     */
    @Override
    public void realmSet$authorId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorIdColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.authorIdColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.authorIdColumn, value);
    }

    /**
     * author_pro_pic is a plain string column. Its name, underscores included, must match the
     * column name checked in validateTable and the JSON key read by both JSON methods.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$author_pro_pic() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.author_pro_picColumn);
    }

    /**
     * Writes author_pro_pic through the usual two branches. After construction, the b() call runs
     * before the row is written.
     */
    @Override
    public void realmSet$author_pro_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.author_pro_picColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.author_pro_picColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.author_pro_picColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.author_pro_picColumn, value);
    }

    /**
     * Reads the badge column as a string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$badge() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.badgeColumn);
    }

    /**
     * Writes badge. The construction branch never calls b(); the normal branch always does.
     */
    @Override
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
     * video_url is kept as a plain string; nothing here checks its format.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$video_url() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.video_urlColumn);
    }

    /**
     * Writes video_url with the same null handling as every string setter: null becomes a null
     * cell.
     */
    @Override
    public void realmSet$video_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.video_urlColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.video_urlColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.video_urlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.video_urlColumn, value);
    }

    /**
     * Returns null when the rating link is empty. Otherwise it passes the linked row from getLink
     * to a(...) on the realm, together with Rating.class, false and an empty list, and casts the
     * result to Rating. Nothing is stored in this proxy between calls.
     */
    @Override
    @SuppressWarnings("cast")
    public Rating realmGet$rating() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.ratingColumn)) {
            return null;
        }
        return (Rating) proxyState.getRealm$realm().a(Rating.class, proxyState.getRow$realm().getLink(columnInfo.ratingColumn), false, Collections.<String>emptyList());
    }

    /**
     * Links this recipe to a Rating row, or clears the link for null. During construction it first
     * honours the default-value flag and the exclude list, then copies an unmanaged value into the
     * realm so there is a row to point at. After construction the value must already be a managed,
     * valid object of this same realm instance; otherwise IllegalArgumentException is thrown and
     * the link stays as it was.
     */
    @Override
    public void realmSet$rating(Rating value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A name on the exclude list is skipped because the caller sets that field itself
            // afterwards. createOrUpdateUsingJsonObject, for example, adds "rating" whenever its
            // JSON has a rating key, and later sets rating from the parsed child object.
            if (proxyState.getExcludeFields$realm().contains("rating")) {
                return;
            }
            // copyToRealm gives the unmanaged value its own row in this realm. From here on the
            // local variable refers to that managed copy.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.ratingColumn);
                return;
            }
            // A managed value can still be invalid, for example when its row has been deleted.
            // Linking to it is refused.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Realm instances are compared by identity, so an object from a second instance opened
            // on the same file is rejected too.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores only the target's row index, taken from the value's own proxy state.
            row.getTable().setLink(columnInfo.ratingColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        // Outside construction, b() runs first, and then a null value clears the link.
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.ratingColumn);
            return;
        }
        // Unlike the construction branch, nothing is copied here. An unmanaged value is an error,
        // not something to persist on the fly.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.ratingColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same pattern as realmGet$rating, for the DetailTime link. An empty link gives null;
     * otherwise the result of a(...) for the linked row is cast to DetailTime.
     */
    @Override
    @SuppressWarnings("cast")
    public DetailTime realmGet$time() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.timeColumn)) {
            return null;
        }
        return (DetailTime) proxyState.getRealm$realm().a(DetailTime.class, proxyState.getRow$realm().getLink(columnInfo.timeColumn), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$rating for the time column. It includes the exclude check on the name
     * "time" and the same two IllegalArgumentException cases, for invalid values and for values
     * from another realm instance.
     */
    @Override
    public void realmSet$time(DetailTime value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("time")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.timeColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.timeColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.timeColumn);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.timeColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns null for an empty nutrition link; otherwise the result of a(...) for the linked row,
     * cast to Nutrition.
     */
    @Override
    @SuppressWarnings("cast")
    public Nutrition realmGet$nutrition() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.nutritionColumn)) {
            return null;
        }
        return (Nutrition) proxyState.getRealm$realm().a(Nutrition.class, proxyState.getRow$realm().getLink(columnInfo.nutritionColumn), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$rating, applied to the nutrition link and the excluded name
     * "nutrition".
     */
    @Override
    public void realmSet$nutrition(Nutrition value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("nutrition")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.nutritionColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.nutritionColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.nutritionColumn);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.nutritionColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads tag as one string column. Several tags would have to be packed into this single text
     * value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$tag() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagColumn);
    }

    /**
     * Writes tag. As with title, null becomes a null cell in both branches.
     */
    @Override
    public void realmSet$tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagColumn, value);
    }

    /**
     * Returns one RealmList per proxy for rcpCause. The first call wraps the row's link list;
     * later calls return that same wrapper, so changes made through it go to the stored link list.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$rcpCause() {
        proxyState.getRealm$realm().b();
        if (rcpCauseRealmList != null) {
            return rcpCauseRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.rcpCauseColumn);
            rcpCauseRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return rcpCauseRealmList;
        }
    }

    /**
     * Replaces the whole rcpCause list. During construction an unmanaged list is first rebuilt,
     * with each unmanaged element copied into the realm. Unlike the single-link setters, the
     * construction branch then does not return: it falls through to the shared code below, which
     * clears the stored list and appends each element's row index.
     */
    @Override
    public void realmSet$rcpCause(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rcpCause")) {
                return;
            }
            // A managed list is used as it is; only an unmanaged list needs its elements made
            // persistent.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                // The caller's list is left untouched, and a new unmanaged RealmList receives the
                // managed versions in the original order. Example: [managed A, unmanaged B]
                // becomes [A, copy of B].
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    // Null elements and elements that are already managed are passed through
                    // without copying.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Shared by both branches. From this point on, every element must be managed.
        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.rcpCauseColumn);
        // Clearing comes first, so the result holds exactly the new elements in the given order. A
        // null value therefore leaves the list empty, not unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        // Before its row index is appended, each element is checked: unmanaged, invalid, or from
        // another realm instance all throw IllegalArgumentException.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the row index is stored, so an element that occurs twice in value is linked
            // twice.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty comment link; otherwise the result of a(...) for the linked row,
     * cast to Comment. comment is a single link, so at most one Comment row is attached to a
     * recipe.
     */
    @Override
    @SuppressWarnings("cast")
    public Comment realmGet$comment() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.commentColumn)) {
            return null;
        }
        return (Comment) proxyState.getRealm$realm().a(Comment.class, proxyState.getRow$realm().getLink(columnInfo.commentColumn), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$rating, applied to the comment link and the excluded name "comment".
     */
    @Override
    public void realmSet$comment(Comment value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("comment")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.commentColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.commentColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.commentColumn);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.commentColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * user_rating is text, unlike user_like and user_follow next to it, which are nullable Boolean
     * columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_rating() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_ratingColumn);
    }

    /**
     * Writes user_rating as a string, with the same null handling as the other string setters.
     */
    @Override
    public void realmSet$user_rating(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_ratingColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_ratingColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_ratingColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_ratingColumn, value);
    }

    /**
     * Boolean is boxed so that a null cell maps to null instead of false. isNull is checked first
     * because getBoolean alone cannot express a missing value.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$user_like() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.user_likeColumn)) {
            return null;
        }
        // The primitive returned by getBoolean is autoboxed into the Boolean return value.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.user_likeColumn);
    }

    /**
     * A null argument writes a null cell. Any non-null Boolean is unboxed into setBoolean.
     */
    @Override
    public void realmSet$user_like(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_likeColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.user_likeColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_likeColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.user_likeColumn, value);
    }

    /**
     * Same three-state read as user_like: true, false, or null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$user_follow() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNull(columnInfo.user_followColumn)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.user_followColumn);
    }

    /**
     * Writes user_follow. Null clears the cell, so the column can hold three states.
     */
    @Override
    public void realmSet$user_follow(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_followColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.user_followColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_followColumn);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.user_followColumn, value);
    }

    /**
     * Returns null for an empty editorRating link; otherwise the result of a(...) for the linked
     * row, cast to EditorRating.
     */
    @Override
    @SuppressWarnings("cast")
    public EditorRating realmGet$editorRating() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.editorRatingColumn)) {
            return null;
        }
        return (EditorRating) proxyState.getRealm$realm().a(EditorRating.class, proxyState.getRow$realm().getLink(columnInfo.editorRatingColumn), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$rating, applied to the editorRating link and the excluded name
     * "editorRating".
     */
    @Override
    public void realmSet$editorRating(EditorRating value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("editorRating")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.editorRatingColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.editorRatingColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.editorRatingColumn);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.editorRatingColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns null for an empty vote link; otherwise the result of a(...) for the linked row, cast
     * to Vote.
     */
    @Override
    @SuppressWarnings("cast")
    public Vote realmGet$vote() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.voteColumn)) {
            return null;
        }
        return (Vote) proxyState.getRealm$realm().a(Vote.class, proxyState.getRow$realm().getLink(columnInfo.voteColumn), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$rating, applied to the vote link and the excluded name "vote".
     */
    @Override
    public void realmSet$vote(Vote value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vote")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.voteColumn);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.voteColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.voteColumn);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.voteColumn, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same wrapper-on-demand as realmGet$rcpCause, cached in imageRealmList. Both lists hold
     * RealmString rows, but each lives in its own column.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<RealmString> realmGet$image() {
        proxyState.getRealm$realm().b();
        if (imageRealmList != null) {
            return imageRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.imageColumn);
            imageRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
            return imageRealmList;
        }
    }

    /**
     * Replaces the image list wholesale. As in realmSet$rcpCause, the construction branch copies
     * unmanaged items and then falls through to the clear-and-append code.
     */
    @Override
    public void realmSet$image(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.imageColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Wraps the gallery link list once per proxy and returns the same RealmList on later calls.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Gallery> realmGet$gallery() {
        proxyState.getRealm$realm().b();
        if (galleryRealmList != null) {
            return galleryRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.galleryColumn);
            galleryRealmList = new RealmList<Gallery>(Gallery.class, linkView, proxyState.getRealm$realm());
            return galleryRealmList;
        }
    }

    /**
     * Replaces gallery. A null argument leaves an empty list, because the link list is cleared
     * before the null check.
     */
    @Override
    public void realmSet$gallery(RealmList<Gallery> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("gallery")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Gallery> original = value;
                value = new RealmList<Gallery>();
                for (Gallery item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.galleryColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads note from the row on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$note() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.noteColumn);
    }

    /**
     * Writes note. During construction the value is dropped entirely when default values are not
     * accepted.
     */
    @Override
    public void realmSet$note(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.noteColumn, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.noteColumn, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().b();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.noteColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.noteColumn, value);
    }

    /**
     * Cached RealmList over direction. Its order is the link list's order, which the setter
     * rebuilds from the order of its argument.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Direction> realmGet$direction() {
        proxyState.getRealm$realm().b();
        if (directionRealmList != null) {
            return directionRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.directionColumn);
            directionRealmList = new RealmList<Direction>(Direction.class, linkView, proxyState.getRealm$realm());
            return directionRealmList;
        }
    }

    /**
     * Replaces direction in the order given. An item that occurs twice in the argument is appended
     * twice.
     */
    @Override
    public void realmSet$direction(RealmList<Direction> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("direction")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Direction> original = value;
                value = new RealmList<Direction>();
                for (Direction item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.directionColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Cached RealmList over ingredient, built on the first call.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<Ingredient> realmGet$ingredient() {
        proxyState.getRealm$realm().b();
        if (ingredientRealmList != null) {
            return ingredientRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.ingredientColumn);
            ingredientRealmList = new RealmList<Ingredient>(Ingredient.class, linkView, proxyState.getRealm$realm());
            return ingredientRealmList;
        }
    }

    /**
     * Replaces ingredient. By the time the append loop runs, each element must be managed, valid
     * and in this realm instance, or IllegalArgumentException is thrown.
     */
    @Override
    public void realmSet$ingredient(RealmList<Ingredient> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("ingredient")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Ingredient> original = value;
                value = new RealmList<Ingredient>();
                for (Ingredient item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.ingredientColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Exposes the proxy state, which is how the link and list setters here reach the realm and row
     * of the objects passed to them.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Parses one JSON object from a streaming reader into a new Recipe, then copies it into the
     * realm and returns the managed copy. Keys are matched by exact name. A JSON null sets the
     * field to null, a nested object or array goes to the matching proxy's createUsingJsonStream,
     * and unknown keys are skipped. The reader must be positioned at the start of an object, and
     * it is left just past that object's end.
     */
    @TargetApi(11)
    public static Recipe createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Created with new, so obj is a plain Recipe, not a proxy; it holds the values until
        // copyToRealm at the end.
        final Recipe obj = new Recipe();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                // peek is checked before reading so that a JSON null is consumed with skipValue
                // instead of failing in nextString. The field is then set to null explicitly, so
                // {"title":null} leaves title null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$title(null);
                } else {
                    obj.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("language")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$language(null);
                } else {
                    obj.realmSet$language((String) reader.nextString());
                }
            } else if (name.equals("serves")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$serves(null);
                } else {
                    // nextString also accepts a JSON number and returns its text, so "serves": 4
                    // is stored as "4".
                    obj.realmSet$serves((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$description(null);
                } else {
                    obj.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("author")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$author(null);
                } else {
                    obj.realmSet$author((String) reader.nextString());
                }
            } else if (name.equals("authorId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$authorId(null);
                } else {
                    obj.realmSet$authorId((String) reader.nextString());
                }
            } else if (name.equals("author_pro_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$author_pro_pic(null);
                } else {
                    obj.realmSet$author_pro_pic((String) reader.nextString());
                }
            } else if (name.equals("badge")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$badge(null);
                } else {
                    obj.realmSet$badge((String) reader.nextString());
                }
            } else if (name.equals("video_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$video_url(null);
                } else {
                    obj.realmSet$video_url((String) reader.nextString());
                }
            } else if (name.equals("rating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$rating(null);
                } else {
                    // RatingRealmProxy consumes the nested rating object from the same reader.
                    // When it returns, the reader is at the next key of this recipe.
                    Rating rating = RatingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$rating(rating);
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$time(null);
                } else {
                    DetailTime time = DetailTimeRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$time(time);
                }
            } else if (name.equals("nutrition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$nutrition(null);
                } else {
                    Nutrition nutrition = NutritionRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$nutrition(nutrition);
                }
            } else if (name.equals("tag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$tag(null);
                } else {
                    obj.realmSet$tag((String) reader.nextString());
                }
            } else if (name.equals("rcpCause")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$rcpCause(null);
                } else {
                    // A fresh empty list is set first so that realmGet$rcpCause has a list to
                    // append to. Each array element is then parsed as one RealmString object.
                    obj.realmSet$rcpCause(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$rcpCause().add(item);
                    }
                    // endArray must follow the loop; otherwise the next nextName call would meet
                    // the array's closing token.
                    reader.endArray();
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$comment(null);
                } else {
                    Comment comment = CommentRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$comment(comment);
                }
            } else if (name.equals("user_rating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$user_rating(null);
                } else {
                    obj.realmSet$user_rating((String) reader.nextString());
                }
            } else if (name.equals("user_like")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$user_like(null);
                } else {
                    // nextBoolean requires a literal JSON true or false. A quoted "true" string is
                    // not accepted and throws.
                    obj.realmSet$user_like((boolean) reader.nextBoolean());
                }
            } else if (name.equals("user_follow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$user_follow(null);
                } else {
                    obj.realmSet$user_follow((boolean) reader.nextBoolean());
                }
            } else if (name.equals("editorRating")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$editorRating(null);
                } else {
                    EditorRating editorRating = EditorRatingRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$editorRating(editorRating);
                }
            } else if (name.equals("vote")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$vote(null);
                } else {
                    Vote vote = VoteRealmProxy.createUsingJsonStream(realm, reader);
                    obj.realmSet$vote(vote);
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$image(null);
                } else {
                    obj.realmSet$image(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$image().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("gallery")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$gallery(null);
                } else {
                    obj.realmSet$gallery(new RealmList<Gallery>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Gallery items use GalleryRealmProxy's stream parser, and each item is
                        // appended to the list that was set just before the loop.
                        Gallery item = GalleryRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$gallery().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("note")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$note(null);
                } else {
                    obj.realmSet$note((String) reader.nextString());
                }
            } else if (name.equals("direction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$direction(null);
                } else {
                    obj.realmSet$direction(new RealmList<Direction>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Direction item = DirectionRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$direction().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ingredient")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$ingredient(null);
                } else {
                    obj.realmSet$ingredient(new RealmList<Ingredient>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Ingredient item = IngredientRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$ingredient().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects and
                // arrays included, so parsing continues at the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The whole unmanaged graph, children included, is persisted in one copyToRealm call, and
        // the managed Recipe it returns is what the caller gets.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds or fills a Recipe from a JSONObject. Only keys present in the JSON are written;
     * absent keys leave the fields as the object was created. A JSON null clears the field, and a
     * nested object or array goes to the child proxy's createOrUpdateUsingJsonObject with the same
     * update flag. obj is what realm.a(Recipe.class, update, excludeFields) returned, with the
     * JSON applied.
     */
    public static Recipe createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Collects the names of the link and list fields that the JSON will set. 11 is the number
        // of such fields, so the list never grows past its initial capacity. Example:
        // {"title":"Soup","rating":{}} yields ["rating"], so rating is held back during creation
        // and then set below from the parsed child.
        final List<String> excludeFields = new ArrayList<String>(11);
        if (json.has("rating")) {
            excludeFields.add("rating");
        }
        if (json.has("time")) {
            excludeFields.add("time");
        }
        if (json.has("nutrition")) {
            excludeFields.add("nutrition");
        }
        if (json.has("rcpCause")) {
            excludeFields.add("rcpCause");
        }
        if (json.has("comment")) {
            excludeFields.add("comment");
        }
        if (json.has("editorRating")) {
            excludeFields.add("editorRating");
        }
        if (json.has("vote")) {
            excludeFields.add("vote");
        }
        if (json.has("image")) {
            excludeFields.add("image");
        }
        if (json.has("gallery")) {
            excludeFields.add("gallery");
        }
        if (json.has("direction")) {
            excludeFields.add("direction");
        }
        if (json.has("ingredient")) {
            excludeFields.add("ingredient");
        }
        // The exclude list goes along with the creation request. While the object is under
        // construction, the link and list setters check it and return early for any listed name.
        Recipe obj = realm.a(Recipe.class, update, excludeFields);

        // has() is false for a missing key, so that field is left untouched. isNull then separates
        // an explicit JSON null from a real value.
        if (json.has("title")) {
            if (json.isNull("title")) {
                obj.realmSet$title(null);
            } else {
                obj.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("language")) {
            if (json.isNull("language")) {
                obj.realmSet$language(null);
            } else {
                obj.realmSet$language((String) json.getString("language"));
            }
        }
        if (json.has("serves")) {
            if (json.isNull("serves")) {
                obj.realmSet$serves(null);
            } else {
                // getString converts a non-string JSON value to text, so "serves": 4 is stored as
                // "4", the same as in the stream parser.
                obj.realmSet$serves((String) json.getString("serves"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                obj.realmSet$description(null);
            } else {
                obj.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("author")) {
            if (json.isNull("author")) {
                obj.realmSet$author(null);
            } else {
                obj.realmSet$author((String) json.getString("author"));
            }
        }
        if (json.has("authorId")) {
            if (json.isNull("authorId")) {
                obj.realmSet$authorId(null);
            } else {
                obj.realmSet$authorId((String) json.getString("authorId"));
            }
        }
        if (json.has("author_pro_pic")) {
            if (json.isNull("author_pro_pic")) {
                obj.realmSet$author_pro_pic(null);
            } else {
                obj.realmSet$author_pro_pic((String) json.getString("author_pro_pic"));
            }
        }
        if (json.has("badge")) {
            if (json.isNull("badge")) {
                obj.realmSet$badge(null);
            } else {
                obj.realmSet$badge((String) json.getString("badge"));
            }
        }
        if (json.has("video_url")) {
            if (json.isNull("video_url")) {
                obj.realmSet$video_url(null);
            } else {
                obj.realmSet$video_url((String) json.getString("video_url"));
            }
        }
        if (json.has("rating")) {
            if (json.isNull("rating")) {
                obj.realmSet$rating(null);
            } else {
                // The child is created or updated with the same update flag and then linked.
                // Because rating is on the exclude list, this assignment is what sets the field.
                Rating ratingObj = RatingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rating"), update);
                obj.realmSet$rating(ratingObj);
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                obj.realmSet$time(null);
            } else {
                DetailTime timeObj = DetailTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("time"), update);
                obj.realmSet$time(timeObj);
            }
        }
        if (json.has("nutrition")) {
            if (json.isNull("nutrition")) {
                obj.realmSet$nutrition(null);
            } else {
                Nutrition nutritionObj = NutritionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("nutrition"), update);
                obj.realmSet$nutrition(nutritionObj);
            }
        }
        if (json.has("tag")) {
            if (json.isNull("tag")) {
                obj.realmSet$tag(null);
            } else {
                obj.realmSet$tag((String) json.getString("tag"));
            }
        }
        if (json.has("rcpCause")) {
            if (json.isNull("rcpCause")) {
                obj.realmSet$rcpCause(null);
            } else {
                // The existing list is emptied before the array is walked, so the result holds
                // exactly the array's elements in array order, and an empty JSON array leaves an
                // empty list.
                obj.realmGet$rcpCause().clear();
                JSONArray array = json.getJSONArray("rcpCause");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject(i) throws JSONException when an array element is not an
                    // object, for example a bare string.
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$rcpCause().add(item);
                }
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                obj.realmSet$comment(null);
            } else {
                Comment commentObj = CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("comment"), update);
                obj.realmSet$comment(commentObj);
            }
        }
        if (json.has("user_rating")) {
            if (json.isNull("user_rating")) {
                obj.realmSet$user_rating(null);
            } else {
                obj.realmSet$user_rating((String) json.getString("user_rating"));
            }
        }
        if (json.has("user_like")) {
            if (json.isNull("user_like")) {
                obj.realmSet$user_like(null);
            } else {
                // getBoolean accepts JSON true and false, and also the strings "true" and "false"
                // in any letter case. Anything else throws JSONException.
                obj.realmSet$user_like((boolean) json.getBoolean("user_like"));
            }
        }
        if (json.has("user_follow")) {
            if (json.isNull("user_follow")) {
                obj.realmSet$user_follow(null);
            } else {
                obj.realmSet$user_follow((boolean) json.getBoolean("user_follow"));
            }
        }
        if (json.has("editorRating")) {
            if (json.isNull("editorRating")) {
                obj.realmSet$editorRating(null);
            } else {
                EditorRating editorRatingObj = EditorRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("editorRating"), update);
                obj.realmSet$editorRating(editorRatingObj);
            }
        }
        if (json.has("vote")) {
            if (json.isNull("vote")) {
                obj.realmSet$vote(null);
            } else {
                Vote voteObj = VoteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vote"), update);
                obj.realmSet$vote(voteObj);
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                obj.realmSet$image(null);
            } else {
                obj.realmGet$image().clear();
                JSONArray array = json.getJSONArray("image");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$image().add(item);
                }
            }
        }
        if (json.has("gallery")) {
            if (json.isNull("gallery")) {
                obj.realmSet$gallery(null);
            } else {
                obj.realmGet$gallery().clear();
                JSONArray array = json.getJSONArray("gallery");
                for (int i = 0; i < array.length(); i++) {
                    Gallery item = GalleryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$gallery().add(item);
                }
            }
        }
        if (json.has("note")) {
            if (json.isNull("note")) {
                obj.realmSet$note(null);
            } else {
                obj.realmSet$note((String) json.getString("note"));
            }
        }
        if (json.has("direction")) {
            if (json.isNull("direction")) {
                obj.realmSet$direction(null);
            } else {
                obj.realmGet$direction().clear();
                JSONArray array = json.getJSONArray("direction");
                for (int i = 0; i < array.length(); i++) {
                    Direction item = DirectionRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$direction().add(item);
                }
            }
        }
        if (json.has("ingredient")) {
            if (json.isNull("ingredient")) {
                obj.realmSet$ingredient(null);
            } else {
                obj.realmGet$ingredient().clear();
                JSONArray array = json.getJSONArray("ingredient");
                for (int i = 0; i < array.length(); i++) {
                    Ingredient item = IngredientRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$ingredient().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Registers the Recipe class in the schema with its 25 fields, first creating the schema of
     * any linked class that is missing. If Recipe is already present, the existing schema is
     * returned as it is, and its fields are not checked.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Recipe")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Recipe");
            // Scalar fields are added with a(name, type, false, false, false). Link and list
            // fields use the three-argument a(name, type, target schema).
            realmObjectSchema.a("title", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("language", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("serves", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("description", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("author", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("authorId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("author_pro_pic", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("badge", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("video_url", RealmFieldType.STRING, false, false, false);
            // The target class must exist before realmSchema.get("Rating") can return it for the
            // link, so it is created here on demand.
            if (!realmSchema.contains("Rating")) {
                RatingRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("rating", RealmFieldType.OBJECT, realmSchema.get("Rating"));
            if (!realmSchema.contains("DetailTime")) {
                DetailTimeRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("time", RealmFieldType.OBJECT, realmSchema.get("DetailTime"));
            if (!realmSchema.contains("Nutrition")) {
                NutritionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("nutrition", RealmFieldType.OBJECT, realmSchema.get("Nutrition"));
            realmObjectSchema.a("tag", RealmFieldType.STRING, false, false, false);
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("rcpCause", RealmFieldType.LIST, realmSchema.get("RealmString"));
            if (!realmSchema.contains("Comment")) {
                CommentRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("comment", RealmFieldType.OBJECT, realmSchema.get("Comment"));
            realmObjectSchema.a("user_rating", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("user_like", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.a("user_follow", RealmFieldType.BOOLEAN, false, false, false);
            if (!realmSchema.contains("EditorRating")) {
                EditorRatingRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("editorRating", RealmFieldType.OBJECT, realmSchema.get("EditorRating"));
            if (!realmSchema.contains("Vote")) {
                VoteRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("vote", RealmFieldType.OBJECT, realmSchema.get("Vote"));
            // RealmString was already ensured for rcpCause, so this check finds it and skips
            // creation; the two lists share one target class.
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("image", RealmFieldType.LIST, realmSchema.get("RealmString"));
            if (!realmSchema.contains("Gallery")) {
                GalleryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("gallery", RealmFieldType.LIST, realmSchema.get("Gallery"));
            realmObjectSchema.a("note", RealmFieldType.STRING, false, false, false);
            if (!realmSchema.contains("Direction")) {
                DirectionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("direction", RealmFieldType.LIST, realmSchema.get("Direction"));
            if (!realmSchema.contains("Ingredient")) {
                IngredientRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a("ingredient", RealmFieldType.LIST, realmSchema.get("Ingredient"));
            return realmObjectSchema;
        }
        return realmSchema.get("Recipe");
    }

    /**
     * Checks that the class_Recipe table in an opened file matches this class. It checks the
     * column count, each column's name and type, nullability of the scalar columns, the absence of
     * a primary key, and the target table of every link and list. Any mismatch throws
     * RealmMigrationNeededException carrying the file path.
     */
    public static RecipeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Without the table nothing else can be checked, so a missing class fails first.
        if (!sharedRealm.hasTable("class_Recipe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Recipe' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Recipe");
        final long columnCount = table.getColumnCount();
        // Fewer than 25 columns always fails. More than 25 fails unless allowExtraColumns is set,
        // in which case the surplus is only logged. Example: 27 columns with allowExtraColumns
        // true logs "expected 25 but was 27", and validation goes on.
        if (columnCount != 25) {
            if (columnCount < 25) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 25 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 25 but was " + columnCount);
            }
            // %1$d is filled in from columnCount.
            RealmLog.debug("Field count is more than expected - expected 25 but was %1$d", columnCount);
        }
        // A name-to-type map of every column, extra columns included, so each field below is
        // checked by name, wherever its column sits.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are read before the per-field checks, because the nullability and link
        // checks below address columns by index.
        final RecipeColumnInfo columnInfo = new RecipeColumnInfo(sharedRealm, table);

        // Recipe declares no primary key, so any primary key found in the file is reported as one
        // that has to be removed.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each scalar field is checked in three steps: present, of the expected type, and
        // nullable. title must be a nullable STRING column.
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        }
        // A non-nullable column fails the check, because the setters and insertOrUpdate store null
        // in it.
        if (!table.isColumnNullable(columnInfo.titleColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("language")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'language' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("language") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'language' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.languageColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'language' is required. Either set @Required to field 'language' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("serves")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'serves' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("serves") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'serves' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.servesColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'serves' is required. Either set @Required to field 'serves' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descriptionColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'author' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'author' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.authorColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'author' is required. Either set @Required to field 'author' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("authorId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'authorId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("authorId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'authorId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.authorIdColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'authorId' is required. Either set @Required to field 'authorId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("author_pro_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'author_pro_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("author_pro_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'author_pro_pic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.author_pro_picColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'author_pro_pic' is required. Either set @Required to field 'author_pro_pic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("badge")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'badge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("badge") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'badge' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.badgeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'badge' is required. Either set @Required to field 'badge' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("video_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'video_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("video_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'video_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.video_urlColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'video_url' is required. Either set @Required to field 'video_url' or migrate using RealmObjectSchema.setNullable().");
        }
        // A single link is checked for presence and OBJECT type, then for the existence of its
        // target table, and finally that the link points at a table with the same schema as
        // class_Rating.
        if (!columnTypes.containsKey("rating")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rating") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Rating' for field 'rating'");
        }
        // The target table must exist before the link's target can be compared with it.
        if (!sharedRealm.hasTable("class_Rating")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Rating' for field 'rating'");
        }
        Table ratingTable = sharedRealm.getTable("class_Rating");
        // hasSameSchema compares the link's actual target with class_Rating, and the error message
        // names both tables.
        if (!table.getLinkTarget(columnInfo.ratingColumn).hasSameSchema(ratingTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'rating': '" + table.getLinkTarget(columnInfo.ratingColumn).getName() + "' expected - was '" + ratingTable.getName() + "'");
        }
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'DetailTime' for field 'time'");
        }
        if (!sharedRealm.hasTable("class_DetailTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_DetailTime' for field 'time'");
        }
        Table timeTable = sharedRealm.getTable("class_DetailTime");
        if (!table.getLinkTarget(columnInfo.timeColumn).hasSameSchema(timeTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'time': '" + table.getLinkTarget(columnInfo.timeColumn).getName() + "' expected - was '" + timeTable.getName() + "'");
        }
        if (!columnTypes.containsKey("nutrition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nutrition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nutrition") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Nutrition' for field 'nutrition'");
        }
        if (!sharedRealm.hasTable("class_Nutrition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Nutrition' for field 'nutrition'");
        }
        Table nutritionTable = sharedRealm.getTable("class_Nutrition");
        if (!table.getLinkTarget(columnInfo.nutritionColumn).hasSameSchema(nutritionTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'nutrition': '" + table.getLinkTarget(columnInfo.nutritionColumn).getName() + "' expected - was '" + nutritionTable.getName() + "'");
        }
        if (!columnTypes.containsKey("tag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tag' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tagColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tag' is required. Either set @Required to field 'tag' or migrate using RealmObjectSchema.setNullable().");
        }
        // List fields follow the same pattern as links, with LIST as the expected type.
        if (!columnTypes.containsKey("rcpCause")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rcpCause'");
        }
        if (columnTypes.get("rcpCause") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'rcpCause'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'rcpCause'");
        }
        Table rcpCauseTable = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.rcpCauseColumn).hasSameSchema(rcpCauseTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'rcpCause': '" + table.getLinkTarget(columnInfo.rcpCauseColumn).getName() + "' expected - was '" + rcpCauseTable.getName() + "'");
        }
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Comment' for field 'comment'");
        }
        if (!sharedRealm.hasTable("class_Comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Comment' for field 'comment'");
        }
        Table commentTable = sharedRealm.getTable("class_Comment");
        if (!table.getLinkTarget(columnInfo.commentColumn).hasSameSchema(commentTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'comment': '" + table.getLinkTarget(columnInfo.commentColumn).getName() + "' expected - was '" + commentTable.getName() + "'");
        }
        if (!columnTypes.containsKey("user_rating")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_rating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_rating") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'user_rating' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.user_ratingColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_rating' is required. Either set @Required to field 'user_rating' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_like")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_like' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_like") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'user_like' in existing Realm file.");
        }
        // Boolean columns must be nullable too, because user_like is a Boolean that can hold null.
        if (!table.isColumnNullable(columnInfo.user_likeColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_like' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'user_like' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_follow")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_follow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_follow") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'user_follow' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.user_followColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_follow' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'user_follow' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("editorRating")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'editorRating' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("editorRating") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'EditorRating' for field 'editorRating'");
        }
        if (!sharedRealm.hasTable("class_EditorRating")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_EditorRating' for field 'editorRating'");
        }
        Table editorRatingTable = sharedRealm.getTable("class_EditorRating");
        if (!table.getLinkTarget(columnInfo.editorRatingColumn).hasSameSchema(editorRatingTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'editorRating': '" + table.getLinkTarget(columnInfo.editorRatingColumn).getName() + "' expected - was '" + editorRatingTable.getName() + "'");
        }
        if (!columnTypes.containsKey("vote")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vote' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vote") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Vote' for field 'vote'");
        }
        if (!sharedRealm.hasTable("class_Vote")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Vote' for field 'vote'");
        }
        Table voteTable = sharedRealm.getTable("class_Vote");
        if (!table.getLinkTarget(columnInfo.voteColumn).hasSameSchema(voteTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'vote': '" + table.getLinkTarget(columnInfo.voteColumn).getName() + "' expected - was '" + voteTable.getName() + "'");
        }
        if (!columnTypes.containsKey("image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image'");
        }
        if (columnTypes.get("image") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmString' for field 'image'");
        }
        // image and rcpCause both need class_RealmString. It is checked again here so the error
        // message names this field.
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'image'");
        }
        Table imageTable = sharedRealm.getTable("class_RealmString");
        if (!table.getLinkTarget(columnInfo.imageColumn).hasSameSchema(imageTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'image': '" + table.getLinkTarget(columnInfo.imageColumn).getName() + "' expected - was '" + imageTable.getName() + "'");
        }
        if (!columnTypes.containsKey("gallery")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gallery'");
        }
        if (columnTypes.get("gallery") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Gallery' for field 'gallery'");
        }
        if (!sharedRealm.hasTable("class_Gallery")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Gallery' for field 'gallery'");
        }
        Table galleryTable = sharedRealm.getTable("class_Gallery");
        if (!table.getLinkTarget(columnInfo.galleryColumn).hasSameSchema(galleryTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'gallery': '" + table.getLinkTarget(columnInfo.galleryColumn).getName() + "' expected - was '" + galleryTable.getName() + "'");
        }
        if (!columnTypes.containsKey("note")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'note' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("note") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'note' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.noteColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'note' is required. Either set @Required to field 'note' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("direction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'direction'");
        }
        if (columnTypes.get("direction") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Direction' for field 'direction'");
        }
        if (!sharedRealm.hasTable("class_Direction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Direction' for field 'direction'");
        }
        Table directionTable = sharedRealm.getTable("class_Direction");
        if (!table.getLinkTarget(columnInfo.directionColumn).hasSameSchema(directionTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'direction': '" + table.getLinkTarget(columnInfo.directionColumn).getName() + "' expected - was '" + directionTable.getName() + "'");
        }
        if (!columnTypes.containsKey("ingredient")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ingredient'");
        }
        if (columnTypes.get("ingredient") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Ingredient' for field 'ingredient'");
        }
        if (!sharedRealm.hasTable("class_Ingredient")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Ingredient' for field 'ingredient'");
        }
        Table ingredientTable = sharedRealm.getTable("class_Ingredient");
        if (!table.getLinkTarget(columnInfo.ingredientColumn).hasSameSchema(ingredientTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'ingredient': '" + table.getLinkTarget(columnInfo.ingredientColumn).getName() + "' expected - was '" + ingredientTable.getName() + "'");
        }

        // Returned only after every one of the 25 fields has passed its checks.
        return columnInfo;
    }

    /**
     * Storage table name for Recipe. validateTable looks up the same "class_Recipe" string, and
     * the linked tables it checks use the same class_ prefix.
     */
    public static String getTableName() {
        return "class_Recipe";
    }

    /**
     * Returns the shared unmodifiable list, so callers get the same instance every time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns a managed Recipe for object, copying only when needed. An object whose realm has a
     * different a field from this realm's is refused with IllegalArgumentException. An object
     * already in a realm at the same path is returned as it is. An object already in the cache
     * returns its cached copy, and anything else goes to copy.
     */
    public static Recipe copyOrUpdate(Realm realm, Recipe object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this file, so no copy is made, and the
        // update flag has no effect.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its copy within one copy operation, so an object
        // reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Recipe) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new Recipe and fills it from newObject. It recurses into linked objects and list
     * items through their proxies' copyOrUpdate, passing the same realm, flag and cache.
     */
    public static Recipe copy(Realm realm, Recipe newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (Recipe) realmObject;
        } else {
            Recipe realmObject1 = realm.a(Recipe.class, false, Collections.<String>emptyList());
            // The new object is cached before any field is set. A link cycle that leads back to
            // newObject then resolves to this same copy instead of recursing without end.
            cache.put(newObject, (RealmObjectProxy) realmObject1);
            // Scalar fields are copied one to one, and null strings and Booleans stay null.
            realmObject1.realmSet$title(newObject.realmGet$title());
            realmObject1.realmSet$language(newObject.realmGet$language());
            realmObject1.realmSet$serves(newObject.realmGet$serves());
            realmObject1.realmSet$description(newObject.realmGet$description());
            realmObject1.realmSet$author(newObject.realmGet$author());
            realmObject1.realmSet$authorId(newObject.realmGet$authorId());
            realmObject1.realmSet$author_pro_pic(newObject.realmGet$author_pro_pic());
            realmObject1.realmSet$badge(newObject.realmGet$badge());
            realmObject1.realmSet$video_url(newObject.realmGet$video_url());

            // Each link is resolved in one of three ways: null clears it, a source already in the
            // cache links to the cached copy, and otherwise the child is copied first and then
            // linked.
            Rating ratingObj = newObject.realmGet$rating();
            if (ratingObj == null) {
                realmObject1.realmSet$rating(null);
            } else {
                // The cache holds each copy under its source object. The cast to Rating relies on
                // every source mapping to a copy of its own type.
                Rating cachedratingObj = (Rating) cache.get(ratingObj);
                if (cachedratingObj != null) {
                    realmObject1.realmSet$rating(cachedratingObj);
                } else {
                    // Recursion passes the same cache, so objects deeper in the graph are
                    // deduplicated across the whole copy.
                    realmObject1.realmSet$rating(RatingRealmProxy.copyOrUpdate(realm, ratingObj, update, cache));
                }
            }

            DetailTime timeObj = newObject.realmGet$time();
            if (timeObj == null) {
                realmObject1.realmSet$time(null);
            } else {
                DetailTime cachedtimeObj = (DetailTime) cache.get(timeObj);
                if (cachedtimeObj != null) {
                    realmObject1.realmSet$time(cachedtimeObj);
                } else {
                    realmObject1.realmSet$time(DetailTimeRealmProxy.copyOrUpdate(realm, timeObj, update, cache));
                }
            }

            Nutrition nutritionObj = newObject.realmGet$nutrition();
            if (nutritionObj == null) {
                realmObject1.realmSet$nutrition(null);
            } else {
                Nutrition cachednutritionObj = (Nutrition) cache.get(nutritionObj);
                if (cachednutritionObj != null) {
                    realmObject1.realmSet$nutrition(cachednutritionObj);
                } else {
                    realmObject1.realmSet$nutrition(NutritionRealmProxy.copyOrUpdate(realm, nutritionObj, update, cache));
                }
            }

            realmObject1.realmSet$tag(newObject.realmGet$tag());

            // List items are appended in source order, and a null source list is skipped. Each
            // item is looked up in the cache before it is copied, so an item repeated in one list,
            // or shared with another list, is copied once. Example: rcpCause [X, X] with X
            // unmanaged gives one RealmString row linked twice.
            RealmList<RealmString> rcpCauseList = newObject.realmGet$rcpCause();
            if (rcpCauseList != null) {
                RealmList<RealmString> rcpCauseRealmList = realmObject1.realmGet$rcpCause();
                for (int i = 0; i < rcpCauseList.size(); i++) {
                    RealmString item = rcpCauseList.get(i);
                    RealmString cachercpCauseItem = (RealmString) cache.get(item);
                    if (cachercpCauseItem != null) {
                        rcpCauseRealmList.add(cachercpCauseItem);
                    } else {
                        rcpCauseRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            Comment commentObj = newObject.realmGet$comment();
            if (commentObj == null) {
                realmObject1.realmSet$comment(null);
            } else {
                Comment cachedcommentObj = (Comment) cache.get(commentObj);
                if (cachedcommentObj != null) {
                    realmObject1.realmSet$comment(cachedcommentObj);
                } else {
                    realmObject1.realmSet$comment(CommentRealmProxy.copyOrUpdate(realm, commentObj, update, cache));
                }
            }

            realmObject1.realmSet$user_rating(newObject.realmGet$user_rating());
            realmObject1.realmSet$user_like(newObject.realmGet$user_like());
            realmObject1.realmSet$user_follow(newObject.realmGet$user_follow());

            EditorRating editorRatingObj = newObject.realmGet$editorRating();
            if (editorRatingObj == null) {
                realmObject1.realmSet$editorRating(null);
            } else {
                EditorRating cachededitorRatingObj = (EditorRating) cache.get(editorRatingObj);
                if (cachededitorRatingObj != null) {
                    realmObject1.realmSet$editorRating(cachededitorRatingObj);
                } else {
                    realmObject1.realmSet$editorRating(EditorRatingRealmProxy.copyOrUpdate(realm, editorRatingObj, update, cache));
                }
            }

            Vote voteObj = newObject.realmGet$vote();
            if (voteObj == null) {
                realmObject1.realmSet$vote(null);
            } else {
                Vote cachedvoteObj = (Vote) cache.get(voteObj);
                if (cachedvoteObj != null) {
                    realmObject1.realmSet$vote(cachedvoteObj);
                } else {
                    realmObject1.realmSet$vote(VoteRealmProxy.copyOrUpdate(realm, voteObj, update, cache));
                }
            }

            RealmList<RealmString> imageList = newObject.realmGet$image();
            if (imageList != null) {
                RealmList<RealmString> imageRealmList = realmObject1.realmGet$image();
                for (int i = 0; i < imageList.size(); i++) {
                    RealmString item = imageList.get(i);
                    RealmString cacheimageItem = (RealmString) cache.get(item);
                    if (cacheimageItem != null) {
                        imageRealmList.add(cacheimageItem);
                    } else {
                        imageRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            RealmList<Gallery> galleryList = newObject.realmGet$gallery();
            if (galleryList != null) {
                RealmList<Gallery> galleryRealmList = realmObject1.realmGet$gallery();
                for (int i = 0; i < galleryList.size(); i++) {
                    Gallery item = galleryList.get(i);
                    Gallery cachegalleryItem = (Gallery) cache.get(item);
                    if (cachegalleryItem != null) {
                        galleryRealmList.add(cachegalleryItem);
                    } else {
                        galleryRealmList.add(GalleryRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            realmObject1.realmSet$note(newObject.realmGet$note());

            RealmList<Direction> directionList = newObject.realmGet$direction();
            if (directionList != null) {
                RealmList<Direction> directionRealmList = realmObject1.realmGet$direction();
                for (int i = 0; i < directionList.size(); i++) {
                    Direction item = directionList.get(i);
                    Direction cachedirectionItem = (Direction) cache.get(item);
                    if (cachedirectionItem != null) {
                        directionRealmList.add(cachedirectionItem);
                    } else {
                        directionRealmList.add(DirectionRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            RealmList<Ingredient> ingredientList = newObject.realmGet$ingredient();
            if (ingredientList != null) {
                RealmList<Ingredient> ingredientRealmList = realmObject1.realmGet$ingredient();
                for (int i = 0; i < ingredientList.size(); i++) {
                    Ingredient item = ingredientList.get(i);
                    Ingredient cacheingredientItem = (Ingredient) cache.get(item);
                    if (cacheingredientItem != null) {
                        ingredientRealmList.add(cacheingredientItem);
                    } else {
                        ingredientRealmList.add(IngredientRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            return realmObject1;
        }
    }

    /**
     * Writes object into a new row through native table calls and returns the row index. Null
     * fields are not written at all, so they keep the new row's initial value. Linked objects and
     * list items are inserted recursively with the same cache, unless the cache already holds
     * their row index.
     */
    public static long insert(Realm realm, Recipe object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm at the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Recipe.class);
        // The native pointer is fetched once and reused for every write on this row.
        long tableNativePtr = table.getNativePtr();
        RecipeColumnInfo columnInfo = (RecipeColumnInfo) realm.d.a(Recipe.class);
        // A new row is created on every call that gets this far; no existing row is looked up.
        long rowIndex = OsObject.createRow(realm.c, table);
        // Recorded before the children are written, so that a child pointing back at this recipe
        // finds this row index instead of inserting the recipe again.
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        // Null is skipped rather than written. insertOrUpdate, by contrast, writes an explicit
        // null.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        }
        String realmGet$language = object.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColumn, rowIndex, realmGet$language, false);
        }
        String realmGet$serves = object.realmGet$serves();
        if (realmGet$serves != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servesColumn, rowIndex, realmGet$serves, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        }
        String realmGet$author = object.realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$author, false);
        }
        String realmGet$authorId = object.realmGet$authorId();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIdColumn, rowIndex, realmGet$authorId, false);
        }
        String realmGet$author_pro_pic = object.realmGet$author_pro_pic();
        if (realmGet$author_pro_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.author_pro_picColumn, rowIndex, realmGet$author_pro_pic, false);
        }
        String realmGet$badge = object.realmGet$badge();
        if (realmGet$badge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
        }
        String realmGet$video_url = object.realmGet$video_url();
        if (realmGet$video_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.video_urlColumn, rowIndex, realmGet$video_url, false);
        }

        Rating ratingObj = object.realmGet$rating();
        if (ratingObj != null) {
            Long cacheratingObj = cache.get(ratingObj);
            // On a cache miss the Rating is inserted first, and the link then stores the row index
            // it returned.
            if (cacheratingObj == null) {
                cacheratingObj = RatingRealmProxy.insert(realm, ratingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ratingColumn, rowIndex, cacheratingObj, false);
        }

        DetailTime timeObj = object.realmGet$time();
        if (timeObj != null) {
            Long cachetimeObj = cache.get(timeObj);
            if (cachetimeObj == null) {
                cachetimeObj = DetailTimeRealmProxy.insert(realm, timeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.timeColumn, rowIndex, cachetimeObj, false);
        }

        Nutrition nutritionObj = object.realmGet$nutrition();
        if (nutritionObj != null) {
            Long cachenutritionObj = cache.get(nutritionObj);
            if (cachenutritionObj == null) {
                cachenutritionObj = NutritionRealmProxy.insert(realm, nutritionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nutritionColumn, rowIndex, cachenutritionObj, false);
        }
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColumn, rowIndex, realmGet$tag, false);
        }

        RealmList<RealmString> rcpCauseList = object.realmGet$rcpCause();
        if (rcpCauseList != null) {
            // The link view of the new row is obtained once, and items are appended to it in list
            // order. Nothing is cleared first, since the row was just created.
            long rcpCauseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rcpCauseColumn, rowIndex);
            for (RealmString rcpCauseItem : rcpCauseList) {
                Long cachercpCauseItem = cache.get(rcpCauseItem);
                if (cachercpCauseItem == null) {
                    cachercpCauseItem = RealmStringRealmProxy.insert(realm, rcpCauseItem, cache);
                }
                // Each item's row index is appended. An item that occurs twice in the list is
                // inserted once and linked again on its second occurrence.
                LinkView.nativeAdd(rcpCauseNativeLinkViewPtr, cachercpCauseItem);
            }
        }

        Comment commentObj = object.realmGet$comment();
        if (commentObj != null) {
            Long cachecommentObj = cache.get(commentObj);
            if (cachecommentObj == null) {
                cachecommentObj = CommentRealmProxy.insert(realm, commentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commentColumn, rowIndex, cachecommentObj, false);
        }
        String realmGet$user_rating = object.realmGet$user_rating();
        if (realmGet$user_rating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_ratingColumn, rowIndex, realmGet$user_rating, false);
        }
        Boolean realmGet$user_like = object.realmGet$user_like();
        if (realmGet$user_like != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.user_likeColumn, rowIndex, realmGet$user_like, false);
        }
        Boolean realmGet$user_follow = object.realmGet$user_follow();
        if (realmGet$user_follow != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.user_followColumn, rowIndex, realmGet$user_follow, false);
        }

        EditorRating editorRatingObj = object.realmGet$editorRating();
        if (editorRatingObj != null) {
            Long cacheeditorRatingObj = cache.get(editorRatingObj);
            if (cacheeditorRatingObj == null) {
                cacheeditorRatingObj = EditorRatingRealmProxy.insert(realm, editorRatingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.editorRatingColumn, rowIndex, cacheeditorRatingObj, false);
        }

        Vote voteObj = object.realmGet$vote();
        if (voteObj != null) {
            Long cachevoteObj = cache.get(voteObj);
            if (cachevoteObj == null) {
                cachevoteObj = VoteRealmProxy.insert(realm, voteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voteColumn, rowIndex, cachevoteObj, false);
        }

        RealmList<RealmString> imageList = object.realmGet$image();
        if (imageList != null) {
            long imageNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imageColumn, rowIndex);
            for (RealmString imageItem : imageList) {
                Long cacheimageItem = cache.get(imageItem);
                if (cacheimageItem == null) {
                    cacheimageItem = RealmStringRealmProxy.insert(realm, imageItem, cache);
                }
                LinkView.nativeAdd(imageNativeLinkViewPtr, cacheimageItem);
            }
        }

        RealmList<Gallery> galleryList = object.realmGet$gallery();
        if (galleryList != null) {
            long galleryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.galleryColumn, rowIndex);
            for (Gallery galleryItem : galleryList) {
                Long cachegalleryItem = cache.get(galleryItem);
                if (cachegalleryItem == null) {
                    cachegalleryItem = GalleryRealmProxy.insert(realm, galleryItem, cache);
                }
                LinkView.nativeAdd(galleryNativeLinkViewPtr, cachegalleryItem);
            }
        }

        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
        }
        RealmList<Direction> directionList = object.realmGet$direction();
        if (directionList != null) {
            long directionNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionColumn, rowIndex);
            for (Direction directionItem : directionList) {
                Long cachedirectionItem = cache.get(directionItem);
                if (cachedirectionItem == null) {
                    cachedirectionItem = DirectionRealmProxy.insert(realm, directionItem, cache);
                }
                LinkView.nativeAdd(directionNativeLinkViewPtr, cachedirectionItem);
            }
        }

        RealmList<Ingredient> ingredientList = object.realmGet$ingredient();
        if (ingredientList != null) {
            long ingredientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientColumn, rowIndex);
            for (Ingredient ingredientItem : ingredientList) {
                Long cacheingredientItem = cache.get(ingredientItem);
                if (cacheingredientItem == null) {
                    cacheingredientItem = IngredientRealmProxy.insert(realm, ingredientItem, cache);
                }
                LinkView.nativeAdd(ingredientNativeLinkViewPtr, cacheingredientItem);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of Recipe objects. The table, pointer and column info
     * are fetched once for the whole batch. Objects already in the cache are skipped, objects
     * already in a realm at the same path are only recorded with their row index, and every other
     * object gets a new row, filled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(Recipe.class);
        long tableNativePtr = table.getNativePtr();
        RecipeColumnInfo columnInfo = (RecipeColumnInfo) realm.d.a(Recipe.class);
        while (objects.hasNext()) {
            // Each element is cast to Recipe, so any other model type in the iterator throws
            // ClassCastException.
            RealmModel object = (Recipe) objects.next();
            // An object already inserted through this cache, earlier in the batch or by an earlier
            // call sharing the map, is not inserted twice.
            if(cache.containsKey(object)) {
                continue;
            }
            // Recording the existing row index lets later objects in the batch link to this recipe
            // without writing it again.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(realm.c, table);
            cache.put(object, rowIndex);
            String realmGet$title = ((RecipeRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
            }
            String realmGet$language = ((RecipeRealmProxyInterface) object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColumn, rowIndex, realmGet$language, false);
            }
            String realmGet$serves = ((RecipeRealmProxyInterface) object).realmGet$serves();
            if (realmGet$serves != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.servesColumn, rowIndex, realmGet$serves, false);
            }
            String realmGet$description = ((RecipeRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
            }
            String realmGet$author = ((RecipeRealmProxyInterface) object).realmGet$author();
            if (realmGet$author != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$author, false);
            }
            String realmGet$authorId = ((RecipeRealmProxyInterface) object).realmGet$authorId();
            if (realmGet$authorId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorIdColumn, rowIndex, realmGet$authorId, false);
            }
            String realmGet$author_pro_pic = ((RecipeRealmProxyInterface) object).realmGet$author_pro_pic();
            if (realmGet$author_pro_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.author_pro_picColumn, rowIndex, realmGet$author_pro_pic, false);
            }
            String realmGet$badge = ((RecipeRealmProxyInterface) object).realmGet$badge();
            if (realmGet$badge != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
            }
            String realmGet$video_url = ((RecipeRealmProxyInterface) object).realmGet$video_url();
            if (realmGet$video_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.video_urlColumn, rowIndex, realmGet$video_url, false);
            }

            Rating ratingObj = ((RecipeRealmProxyInterface) object).realmGet$rating();
            if (ratingObj != null) {
                Long cacheratingObj = cache.get(ratingObj);
                if (cacheratingObj == null) {
                    cacheratingObj = RatingRealmProxy.insert(realm, ratingObj, cache);
                }
                // Single links in this batch form go through table.setLink instead of
                // Table.nativeSetLink, with the same column, row index, target and false argument.
                table.setLink(columnInfo.ratingColumn, rowIndex, cacheratingObj, false);
            }

            DetailTime timeObj = ((RecipeRealmProxyInterface) object).realmGet$time();
            if (timeObj != null) {
                Long cachetimeObj = cache.get(timeObj);
                if (cachetimeObj == null) {
                    cachetimeObj = DetailTimeRealmProxy.insert(realm, timeObj, cache);
                }
                table.setLink(columnInfo.timeColumn, rowIndex, cachetimeObj, false);
            }

            Nutrition nutritionObj = ((RecipeRealmProxyInterface) object).realmGet$nutrition();
            if (nutritionObj != null) {
                Long cachenutritionObj = cache.get(nutritionObj);
                if (cachenutritionObj == null) {
                    cachenutritionObj = NutritionRealmProxy.insert(realm, nutritionObj, cache);
                }
                table.setLink(columnInfo.nutritionColumn, rowIndex, cachenutritionObj, false);
            }
            String realmGet$tag = ((RecipeRealmProxyInterface) object).realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagColumn, rowIndex, realmGet$tag, false);
            }

            RealmList<RealmString> rcpCauseList = ((RecipeRealmProxyInterface) object).realmGet$rcpCause();
            if (rcpCauseList != null) {
                long rcpCauseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rcpCauseColumn, rowIndex);
                for (RealmString rcpCauseItem : rcpCauseList) {
                    Long cachercpCauseItem = cache.get(rcpCauseItem);
                    if (cachercpCauseItem == null) {
                        cachercpCauseItem = RealmStringRealmProxy.insert(realm, rcpCauseItem, cache);
                    }
                    LinkView.nativeAdd(rcpCauseNativeLinkViewPtr, cachercpCauseItem);
                }
            }

            Comment commentObj = ((RecipeRealmProxyInterface) object).realmGet$comment();
            if (commentObj != null) {
                Long cachecommentObj = cache.get(commentObj);
                if (cachecommentObj == null) {
                    cachecommentObj = CommentRealmProxy.insert(realm, commentObj, cache);
                }
                table.setLink(columnInfo.commentColumn, rowIndex, cachecommentObj, false);
            }
            String realmGet$user_rating = ((RecipeRealmProxyInterface) object).realmGet$user_rating();
            if (realmGet$user_rating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_ratingColumn, rowIndex, realmGet$user_rating, false);
            }
            Boolean realmGet$user_like = ((RecipeRealmProxyInterface) object).realmGet$user_like();
            if (realmGet$user_like != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.user_likeColumn, rowIndex, realmGet$user_like, false);
            }
            Boolean realmGet$user_follow = ((RecipeRealmProxyInterface) object).realmGet$user_follow();
            if (realmGet$user_follow != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.user_followColumn, rowIndex, realmGet$user_follow, false);
            }

            EditorRating editorRatingObj = ((RecipeRealmProxyInterface) object).realmGet$editorRating();
            if (editorRatingObj != null) {
                Long cacheeditorRatingObj = cache.get(editorRatingObj);
                if (cacheeditorRatingObj == null) {
                    cacheeditorRatingObj = EditorRatingRealmProxy.insert(realm, editorRatingObj, cache);
                }
                table.setLink(columnInfo.editorRatingColumn, rowIndex, cacheeditorRatingObj, false);
            }

            Vote voteObj = ((RecipeRealmProxyInterface) object).realmGet$vote();
            if (voteObj != null) {
                Long cachevoteObj = cache.get(voteObj);
                if (cachevoteObj == null) {
                    cachevoteObj = VoteRealmProxy.insert(realm, voteObj, cache);
                }
                table.setLink(columnInfo.voteColumn, rowIndex, cachevoteObj, false);
            }

            RealmList<RealmString> imageList = ((RecipeRealmProxyInterface) object).realmGet$image();
            if (imageList != null) {
                long imageNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imageColumn, rowIndex);
                for (RealmString imageItem : imageList) {
                    Long cacheimageItem = cache.get(imageItem);
                    if (cacheimageItem == null) {
                        cacheimageItem = RealmStringRealmProxy.insert(realm, imageItem, cache);
                    }
                    LinkView.nativeAdd(imageNativeLinkViewPtr, cacheimageItem);
                }
            }

            RealmList<Gallery> galleryList = ((RecipeRealmProxyInterface) object).realmGet$gallery();
            if (galleryList != null) {
                long galleryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.galleryColumn, rowIndex);
                for (Gallery galleryItem : galleryList) {
                    Long cachegalleryItem = cache.get(galleryItem);
                    if (cachegalleryItem == null) {
                        cachegalleryItem = GalleryRealmProxy.insert(realm, galleryItem, cache);
                    }
                    LinkView.nativeAdd(galleryNativeLinkViewPtr, cachegalleryItem);
                }
            }

            String realmGet$note = ((RecipeRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
            }
            RealmList<Direction> directionList = ((RecipeRealmProxyInterface) object).realmGet$direction();
            if (directionList != null) {
                long directionNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionColumn, rowIndex);
                for (Direction directionItem : directionList) {
                    Long cachedirectionItem = cache.get(directionItem);
                    if (cachedirectionItem == null) {
                        cachedirectionItem = DirectionRealmProxy.insert(realm, directionItem, cache);
                    }
                    LinkView.nativeAdd(directionNativeLinkViewPtr, cachedirectionItem);
                }
            }

            RealmList<Ingredient> ingredientList = ((RecipeRealmProxyInterface) object).realmGet$ingredient();
            if (ingredientList != null) {
                long ingredientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientColumn, rowIndex);
                for (Ingredient ingredientItem : ingredientList) {
                    Long cacheingredientItem = cache.get(ingredientItem);
                    if (cacheingredientItem == null) {
                        cacheingredientItem = IngredientRealmProxy.insert(realm, ingredientItem, cache);
                    }
                    LinkView.nativeAdd(ingredientNativeLinkViewPtr, cacheingredientItem);
                }
            }
        }
    }

    /**
     * Like insert, but every field is written even when null. Null strings and Booleans become
     * null cells, null links are nullified, and each list is cleared before its items are added.
     * Linked objects go through their proxies' insertOrUpdate. A new row is still created for each
     * object not already managed at this path; Recipe has no primary key by which an existing row
     * could be found.
     */
    public static long insertOrUpdate(Realm realm, Recipe object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(Recipe.class);
        long tableNativePtr = table.getNativePtr();
        RecipeColumnInfo columnInfo = (RecipeColumnInfo) realm.d.a(Recipe.class);
        // A new row here too, so the explicit nulls and cleared lists below apply to a fresh row.
        long rowIndex = OsObject.createRow(realm.c, table);
        cache.put(object, rowIndex);
        String realmGet$title = object.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
        } else {
            // Unlike insert, a null value is written out explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
        }
        String realmGet$language = object.realmGet$language();
        if (realmGet$language != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.languageColumn, rowIndex, realmGet$language, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.languageColumn, rowIndex, false);
        }
        String realmGet$serves = object.realmGet$serves();
        if (realmGet$serves != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.servesColumn, rowIndex, realmGet$serves, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.servesColumn, rowIndex, false);
        }
        String realmGet$description = object.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
        }
        String realmGet$author = object.realmGet$author();
        if (realmGet$author != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$author, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorColumn, rowIndex, false);
        }
        String realmGet$authorId = object.realmGet$authorId();
        if (realmGet$authorId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.authorIdColumn, rowIndex, realmGet$authorId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.authorIdColumn, rowIndex, false);
        }
        String realmGet$author_pro_pic = object.realmGet$author_pro_pic();
        if (realmGet$author_pro_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.author_pro_picColumn, rowIndex, realmGet$author_pro_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.author_pro_picColumn, rowIndex, false);
        }
        String realmGet$badge = object.realmGet$badge();
        if (realmGet$badge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.badgeColumn, rowIndex, false);
        }
        String realmGet$video_url = object.realmGet$video_url();
        if (realmGet$video_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.video_urlColumn, rowIndex, realmGet$video_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.video_urlColumn, rowIndex, false);
        }

        Rating ratingObj = object.realmGet$rating();
        if (ratingObj != null) {
            Long cacheratingObj = cache.get(ratingObj);
            if (cacheratingObj == null) {
                cacheratingObj = RatingRealmProxy.insertOrUpdate(realm, ratingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.ratingColumn, rowIndex, cacheratingObj, false);
        } else {
            // A null link is cleared rather than left alone.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.ratingColumn, rowIndex);
        }

        DetailTime timeObj = object.realmGet$time();
        if (timeObj != null) {
            Long cachetimeObj = cache.get(timeObj);
            if (cachetimeObj == null) {
                cachetimeObj = DetailTimeRealmProxy.insertOrUpdate(realm, timeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.timeColumn, rowIndex, cachetimeObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.timeColumn, rowIndex);
        }

        Nutrition nutritionObj = object.realmGet$nutrition();
        if (nutritionObj != null) {
            Long cachenutritionObj = cache.get(nutritionObj);
            if (cachenutritionObj == null) {
                cachenutritionObj = NutritionRealmProxy.insertOrUpdate(realm, nutritionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.nutritionColumn, rowIndex, cachenutritionObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.nutritionColumn, rowIndex);
        }
        String realmGet$tag = object.realmGet$tag();
        if (realmGet$tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagColumn, rowIndex, realmGet$tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagColumn, rowIndex, false);
        }

        // The list is cleared before the null check, so a null source list ends up as an empty
        // list.
        long rcpCauseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rcpCauseColumn, rowIndex);
        LinkView.nativeClear(rcpCauseNativeLinkViewPtr);
        RealmList<RealmString> rcpCauseList = object.realmGet$rcpCause();
        if (rcpCauseList != null) {
            for (RealmString rcpCauseItem : rcpCauseList) {
                Long cachercpCauseItem = cache.get(rcpCauseItem);
                if (cachercpCauseItem == null) {
                    cachercpCauseItem = RealmStringRealmProxy.insertOrUpdate(realm, rcpCauseItem, cache);
                }
                LinkView.nativeAdd(rcpCauseNativeLinkViewPtr, cachercpCauseItem);
            }
        }

        Comment commentObj = object.realmGet$comment();
        if (commentObj != null) {
            Long cachecommentObj = cache.get(commentObj);
            if (cachecommentObj == null) {
                cachecommentObj = CommentRealmProxy.insertOrUpdate(realm, commentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.commentColumn, rowIndex, cachecommentObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.commentColumn, rowIndex);
        }
        String realmGet$user_rating = object.realmGet$user_rating();
        if (realmGet$user_rating != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_ratingColumn, rowIndex, realmGet$user_rating, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_ratingColumn, rowIndex, false);
        }
        Boolean realmGet$user_like = object.realmGet$user_like();
        if (realmGet$user_like != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.user_likeColumn, rowIndex, realmGet$user_like, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_likeColumn, rowIndex, false);
        }
        Boolean realmGet$user_follow = object.realmGet$user_follow();
        if (realmGet$user_follow != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.user_followColumn, rowIndex, realmGet$user_follow, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_followColumn, rowIndex, false);
        }

        EditorRating editorRatingObj = object.realmGet$editorRating();
        if (editorRatingObj != null) {
            Long cacheeditorRatingObj = cache.get(editorRatingObj);
            if (cacheeditorRatingObj == null) {
                cacheeditorRatingObj = EditorRatingRealmProxy.insertOrUpdate(realm, editorRatingObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.editorRatingColumn, rowIndex, cacheeditorRatingObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.editorRatingColumn, rowIndex);
        }

        Vote voteObj = object.realmGet$vote();
        if (voteObj != null) {
            Long cachevoteObj = cache.get(voteObj);
            if (cachevoteObj == null) {
                cachevoteObj = VoteRealmProxy.insertOrUpdate(realm, voteObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.voteColumn, rowIndex, cachevoteObj, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.voteColumn, rowIndex);
        }

        long imageNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imageColumn, rowIndex);
        LinkView.nativeClear(imageNativeLinkViewPtr);
        RealmList<RealmString> imageList = object.realmGet$image();
        if (imageList != null) {
            for (RealmString imageItem : imageList) {
                Long cacheimageItem = cache.get(imageItem);
                if (cacheimageItem == null) {
                    cacheimageItem = RealmStringRealmProxy.insertOrUpdate(realm, imageItem, cache);
                }
                LinkView.nativeAdd(imageNativeLinkViewPtr, cacheimageItem);
            }
        }

        long galleryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.galleryColumn, rowIndex);
        LinkView.nativeClear(galleryNativeLinkViewPtr);
        RealmList<Gallery> galleryList = object.realmGet$gallery();
        if (galleryList != null) {
            for (Gallery galleryItem : galleryList) {
                Long cachegalleryItem = cache.get(galleryItem);
                if (cachegalleryItem == null) {
                    cachegalleryItem = GalleryRealmProxy.insertOrUpdate(realm, galleryItem, cache);
                }
                LinkView.nativeAdd(galleryNativeLinkViewPtr, cachegalleryItem);
            }
        }

        String realmGet$note = object.realmGet$note();
        if (realmGet$note != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.noteColumn, rowIndex, false);
        }

        long directionNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionColumn, rowIndex);
        LinkView.nativeClear(directionNativeLinkViewPtr);
        RealmList<Direction> directionList = object.realmGet$direction();
        if (directionList != null) {
            for (Direction directionItem : directionList) {
                Long cachedirectionItem = cache.get(directionItem);
                if (cachedirectionItem == null) {
                    cachedirectionItem = DirectionRealmProxy.insertOrUpdate(realm, directionItem, cache);
                }
                LinkView.nativeAdd(directionNativeLinkViewPtr, cachedirectionItem);
            }
        }

        long ingredientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientColumn, rowIndex);
        LinkView.nativeClear(ingredientNativeLinkViewPtr);
        RealmList<Ingredient> ingredientList = object.realmGet$ingredient();
        if (ingredientList != null) {
            for (Ingredient ingredientItem : ingredientList) {
                Long cacheingredientItem = cache.get(ingredientItem);
                if (cacheingredientItem == null) {
                    cacheingredientItem = IngredientRealmProxy.insertOrUpdate(realm, ingredientItem, cache);
                }
                LinkView.nativeAdd(ingredientNativeLinkViewPtr, cacheingredientItem);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert. Cached
     * objects are passed over, objects already managed at this path are recorded with their row
     * index, and each remaining object gets a new row with every field written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(Recipe.class);
        long tableNativePtr = table.getNativePtr();
        RecipeColumnInfo columnInfo = (RecipeColumnInfo) realm.d.a(Recipe.class);
        while (objects.hasNext()) {
            RealmModel object = (Recipe) objects.next();
            // Checking the cache first also stops the same object from being written twice when it
            // appears more than once in the iterator.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(realm.c, table);
            cache.put(object, rowIndex);
            String realmGet$title = ((RecipeRealmProxyInterface) object).realmGet$title();
            if (realmGet$title != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.titleColumn, rowIndex, realmGet$title, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.titleColumn, rowIndex, false);
            }
            String realmGet$language = ((RecipeRealmProxyInterface) object).realmGet$language();
            if (realmGet$language != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.languageColumn, rowIndex, realmGet$language, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.languageColumn, rowIndex, false);
            }
            String realmGet$serves = ((RecipeRealmProxyInterface) object).realmGet$serves();
            if (realmGet$serves != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.servesColumn, rowIndex, realmGet$serves, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.servesColumn, rowIndex, false);
            }
            String realmGet$description = ((RecipeRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColumn, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColumn, rowIndex, false);
            }
            String realmGet$author = ((RecipeRealmProxyInterface) object).realmGet$author();
            if (realmGet$author != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorColumn, rowIndex, realmGet$author, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorColumn, rowIndex, false);
            }
            String realmGet$authorId = ((RecipeRealmProxyInterface) object).realmGet$authorId();
            if (realmGet$authorId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.authorIdColumn, rowIndex, realmGet$authorId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.authorIdColumn, rowIndex, false);
            }
            String realmGet$author_pro_pic = ((RecipeRealmProxyInterface) object).realmGet$author_pro_pic();
            if (realmGet$author_pro_pic != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.author_pro_picColumn, rowIndex, realmGet$author_pro_pic, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.author_pro_picColumn, rowIndex, false);
            }
            String realmGet$badge = ((RecipeRealmProxyInterface) object).realmGet$badge();
            if (realmGet$badge != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.badgeColumn, rowIndex, realmGet$badge, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.badgeColumn, rowIndex, false);
            }
            String realmGet$video_url = ((RecipeRealmProxyInterface) object).realmGet$video_url();
            if (realmGet$video_url != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.video_urlColumn, rowIndex, realmGet$video_url, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.video_urlColumn, rowIndex, false);
            }

            Rating ratingObj = ((RecipeRealmProxyInterface) object).realmGet$rating();
            if (ratingObj != null) {
                Long cacheratingObj = cache.get(ratingObj);
                if (cacheratingObj == null) {
                    cacheratingObj = RatingRealmProxy.insertOrUpdate(realm, ratingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.ratingColumn, rowIndex, cacheratingObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.ratingColumn, rowIndex);
            }

            DetailTime timeObj = ((RecipeRealmProxyInterface) object).realmGet$time();
            if (timeObj != null) {
                Long cachetimeObj = cache.get(timeObj);
                if (cachetimeObj == null) {
                    cachetimeObj = DetailTimeRealmProxy.insertOrUpdate(realm, timeObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.timeColumn, rowIndex, cachetimeObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.timeColumn, rowIndex);
            }

            Nutrition nutritionObj = ((RecipeRealmProxyInterface) object).realmGet$nutrition();
            if (nutritionObj != null) {
                Long cachenutritionObj = cache.get(nutritionObj);
                if (cachenutritionObj == null) {
                    cachenutritionObj = NutritionRealmProxy.insertOrUpdate(realm, nutritionObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.nutritionColumn, rowIndex, cachenutritionObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.nutritionColumn, rowIndex);
            }
            String realmGet$tag = ((RecipeRealmProxyInterface) object).realmGet$tag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagColumn, rowIndex, realmGet$tag, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagColumn, rowIndex, false);
            }

            long rcpCauseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rcpCauseColumn, rowIndex);
            LinkView.nativeClear(rcpCauseNativeLinkViewPtr);
            RealmList<RealmString> rcpCauseList = ((RecipeRealmProxyInterface) object).realmGet$rcpCause();
            if (rcpCauseList != null) {
                for (RealmString rcpCauseItem : rcpCauseList) {
                    Long cachercpCauseItem = cache.get(rcpCauseItem);
                    if (cachercpCauseItem == null) {
                        cachercpCauseItem = RealmStringRealmProxy.insertOrUpdate(realm, rcpCauseItem, cache);
                    }
                    LinkView.nativeAdd(rcpCauseNativeLinkViewPtr, cachercpCauseItem);
                }
            }

            Comment commentObj = ((RecipeRealmProxyInterface) object).realmGet$comment();
            if (commentObj != null) {
                Long cachecommentObj = cache.get(commentObj);
                if (cachecommentObj == null) {
                    cachecommentObj = CommentRealmProxy.insertOrUpdate(realm, commentObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.commentColumn, rowIndex, cachecommentObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.commentColumn, rowIndex);
            }
            String realmGet$user_rating = ((RecipeRealmProxyInterface) object).realmGet$user_rating();
            if (realmGet$user_rating != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.user_ratingColumn, rowIndex, realmGet$user_rating, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_ratingColumn, rowIndex, false);
            }
            Boolean realmGet$user_like = ((RecipeRealmProxyInterface) object).realmGet$user_like();
            if (realmGet$user_like != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.user_likeColumn, rowIndex, realmGet$user_like, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_likeColumn, rowIndex, false);
            }
            Boolean realmGet$user_follow = ((RecipeRealmProxyInterface) object).realmGet$user_follow();
            if (realmGet$user_follow != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.user_followColumn, rowIndex, realmGet$user_follow, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.user_followColumn, rowIndex, false);
            }

            EditorRating editorRatingObj = ((RecipeRealmProxyInterface) object).realmGet$editorRating();
            if (editorRatingObj != null) {
                Long cacheeditorRatingObj = cache.get(editorRatingObj);
                if (cacheeditorRatingObj == null) {
                    cacheeditorRatingObj = EditorRatingRealmProxy.insertOrUpdate(realm, editorRatingObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.editorRatingColumn, rowIndex, cacheeditorRatingObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.editorRatingColumn, rowIndex);
            }

            Vote voteObj = ((RecipeRealmProxyInterface) object).realmGet$vote();
            if (voteObj != null) {
                Long cachevoteObj = cache.get(voteObj);
                if (cachevoteObj == null) {
                    cachevoteObj = VoteRealmProxy.insertOrUpdate(realm, voteObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.voteColumn, rowIndex, cachevoteObj, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.voteColumn, rowIndex);
            }

            long imageNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.imageColumn, rowIndex);
            LinkView.nativeClear(imageNativeLinkViewPtr);
            RealmList<RealmString> imageList = ((RecipeRealmProxyInterface) object).realmGet$image();
            if (imageList != null) {
                for (RealmString imageItem : imageList) {
                    Long cacheimageItem = cache.get(imageItem);
                    if (cacheimageItem == null) {
                        cacheimageItem = RealmStringRealmProxy.insertOrUpdate(realm, imageItem, cache);
                    }
                    LinkView.nativeAdd(imageNativeLinkViewPtr, cacheimageItem);
                }
            }

            long galleryNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.galleryColumn, rowIndex);
            LinkView.nativeClear(galleryNativeLinkViewPtr);
            RealmList<Gallery> galleryList = ((RecipeRealmProxyInterface) object).realmGet$gallery();
            if (galleryList != null) {
                for (Gallery galleryItem : galleryList) {
                    Long cachegalleryItem = cache.get(galleryItem);
                    if (cachegalleryItem == null) {
                        cachegalleryItem = GalleryRealmProxy.insertOrUpdate(realm, galleryItem, cache);
                    }
                    LinkView.nativeAdd(galleryNativeLinkViewPtr, cachegalleryItem);
                }
            }

            String realmGet$note = ((RecipeRealmProxyInterface) object).realmGet$note();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteColumn, rowIndex, realmGet$note, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.noteColumn, rowIndex, false);
            }

            long directionNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionColumn, rowIndex);
            LinkView.nativeClear(directionNativeLinkViewPtr);
            RealmList<Direction> directionList = ((RecipeRealmProxyInterface) object).realmGet$direction();
            if (directionList != null) {
                for (Direction directionItem : directionList) {
                    Long cachedirectionItem = cache.get(directionItem);
                    if (cachedirectionItem == null) {
                        cachedirectionItem = DirectionRealmProxy.insertOrUpdate(realm, directionItem, cache);
                    }
                    LinkView.nativeAdd(directionNativeLinkViewPtr, cachedirectionItem);
                }
            }

            long ingredientNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientColumn, rowIndex);
            LinkView.nativeClear(ingredientNativeLinkViewPtr);
            RealmList<Ingredient> ingredientList = ((RecipeRealmProxyInterface) object).realmGet$ingredient();
            if (ingredientList != null) {
                for (Ingredient ingredientItem : ingredientList) {
                    Long cacheingredientItem = cache.get(ingredientItem);
                    if (cacheingredientItem == null) {
                        cacheingredientItem = IngredientRealmProxy.insertOrUpdate(realm, ingredientItem, cache);
                    }
                    LinkView.nativeAdd(ingredientNativeLinkViewPtr, cacheingredientItem);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed Recipe, following links and lists down to maxDepth. The
     * recipe itself sits at currentDepth, and whatever it links to is requested at currentDepth +
     * 1. The cache, keyed by the managed object, maps shared or cyclic references to one unmanaged
     * copy and records the smallest depth at which each copy was filled.
     */
    public static Recipe createDetachedCopy(Recipe realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the caller receives null. Example: with
        // maxDepth 0 the recipe is still copied at depth 0, while its lists are set to null by the
        // currentDepth == maxDepth checks below.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Recipe unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Recipe();
            // A new entry records currentDepth as the depth at which this copy is being filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy; refill it only when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Recipe)cachedObject.object;
            }
            // The copy's recorded depth is lowered before refilling. Example: a recipe first
            // reached at depth 2 with maxDepth 2 got null lists; reached again at depth 1, the
            // same object now gets them filled.
            unmanagedObject = (Recipe)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Scalar fields are copied by value at every depth, maxDepth included.
        unmanagedObject.realmSet$title(((RecipeRealmProxyInterface) realmObject).realmGet$title());
        unmanagedObject.realmSet$language(((RecipeRealmProxyInterface) realmObject).realmGet$language());
        unmanagedObject.realmSet$serves(((RecipeRealmProxyInterface) realmObject).realmGet$serves());
        unmanagedObject.realmSet$description(((RecipeRealmProxyInterface) realmObject).realmGet$description());
        unmanagedObject.realmSet$author(((RecipeRealmProxyInterface) realmObject).realmGet$author());
        unmanagedObject.realmSet$authorId(((RecipeRealmProxyInterface) realmObject).realmGet$authorId());
        unmanagedObject.realmSet$author_pro_pic(((RecipeRealmProxyInterface) realmObject).realmGet$author_pro_pic());
        unmanagedObject.realmSet$badge(((RecipeRealmProxyInterface) realmObject).realmGet$badge());
        unmanagedObject.realmSet$video_url(((RecipeRealmProxyInterface) realmObject).realmGet$video_url());

        // Deep copy of rating
        unmanagedObject.realmSet$rating(RatingRealmProxy.createDetachedCopy(((RecipeRealmProxyInterface) realmObject).realmGet$rating(), currentDepth + 1, maxDepth, cache));

        // Deep copy of time
        unmanagedObject.realmSet$time(DetailTimeRealmProxy.createDetachedCopy(((RecipeRealmProxyInterface) realmObject).realmGet$time(), currentDepth + 1, maxDepth, cache));

        // Deep copy of nutrition
        unmanagedObject.realmSet$nutrition(NutritionRealmProxy.createDetachedCopy(((RecipeRealmProxyInterface) realmObject).realmGet$nutrition(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$tag(((RecipeRealmProxyInterface) realmObject).realmGet$tag());

        // Deep copy of rcpCause
        if (currentDepth == maxDepth) {
            // At the depth limit a list field is set to null. This differs from the empty list
            // produced when the managed list simply has no items.
            unmanagedObject.realmSet$rcpCause(null);
        } else {
            RealmList<RealmString> managedrcpCauseList = ((RecipeRealmProxyInterface) realmObject).realmGet$rcpCause();
            RealmList<RealmString> unmanagedrcpCauseList = new RealmList<RealmString>();
            // The new list is attached before it is filled. Items are then copied one level deeper
            // and appended in order.
            unmanagedObject.realmSet$rcpCause(unmanagedrcpCauseList);
            int nextDepth = currentDepth + 1;
            // size is read once, and the loop walks indices 0 to size - 1 of the managed list.
            int size = managedrcpCauseList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedrcpCauseList.get(i), nextDepth, maxDepth, cache);
                unmanagedrcpCauseList.add(item);
            }
        }

        // Deep copy of comment
        unmanagedObject.realmSet$comment(CommentRealmProxy.createDetachedCopy(((RecipeRealmProxyInterface) realmObject).realmGet$comment(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.realmSet$user_rating(((RecipeRealmProxyInterface) realmObject).realmGet$user_rating());
        unmanagedObject.realmSet$user_like(((RecipeRealmProxyInterface) realmObject).realmGet$user_like());
        unmanagedObject.realmSet$user_follow(((RecipeRealmProxyInterface) realmObject).realmGet$user_follow());

        // Deep copy of editorRating
        unmanagedObject.realmSet$editorRating(EditorRatingRealmProxy.createDetachedCopy(((RecipeRealmProxyInterface) realmObject).realmGet$editorRating(), currentDepth + 1, maxDepth, cache));

        // Deep copy of vote
        unmanagedObject.realmSet$vote(VoteRealmProxy.createDetachedCopy(((RecipeRealmProxyInterface) realmObject).realmGet$vote(), currentDepth + 1, maxDepth, cache));

        // Deep copy of image
        if (currentDepth == maxDepth) {
            // image follows the same depth rule as rcpCause: null at the limit, otherwise a filled
            // unmanaged list.
            unmanagedObject.realmSet$image(null);
        } else {
            RealmList<RealmString> managedimageList = ((RecipeRealmProxyInterface) realmObject).realmGet$image();
            RealmList<RealmString> unmanagedimageList = new RealmList<RealmString>();
            unmanagedObject.realmSet$image(unmanagedimageList);
            int nextDepth = currentDepth + 1;
            int size = managedimageList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.createDetachedCopy(managedimageList.get(i), nextDepth, maxDepth, cache);
                unmanagedimageList.add(item);
            }
        }

        // Deep copy of gallery
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$gallery(null);
        } else {
            RealmList<Gallery> managedgalleryList = ((RecipeRealmProxyInterface) realmObject).realmGet$gallery();
            RealmList<Gallery> unmanagedgalleryList = new RealmList<Gallery>();
            unmanagedObject.realmSet$gallery(unmanagedgalleryList);
            int nextDepth = currentDepth + 1;
            int size = managedgalleryList.size();
            for (int i = 0; i < size; i++) {
                Gallery item = GalleryRealmProxy.createDetachedCopy(managedgalleryList.get(i), nextDepth, maxDepth, cache);
                unmanagedgalleryList.add(item);
            }
        }
        unmanagedObject.realmSet$note(((RecipeRealmProxyInterface) realmObject).realmGet$note());

        // Deep copy of direction
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$direction(null);
        } else {
            RealmList<Direction> manageddirectionList = ((RecipeRealmProxyInterface) realmObject).realmGet$direction();
            RealmList<Direction> unmanageddirectionList = new RealmList<Direction>();
            unmanagedObject.realmSet$direction(unmanageddirectionList);
            int nextDepth = currentDepth + 1;
            int size = manageddirectionList.size();
            for (int i = 0; i < size; i++) {
                Direction item = DirectionRealmProxy.createDetachedCopy(manageddirectionList.get(i), nextDepth, maxDepth, cache);
                unmanageddirectionList.add(item);
            }
        }

        // Deep copy of ingredient
        if (currentDepth == maxDepth) {
            unmanagedObject.realmSet$ingredient(null);
        } else {
            RealmList<Ingredient> managedingredientList = ((RecipeRealmProxyInterface) realmObject).realmGet$ingredient();
            RealmList<Ingredient> unmanagedingredientList = new RealmList<Ingredient>();
            unmanagedObject.realmSet$ingredient(unmanagedingredientList);
            int nextDepth = currentDepth + 1;
            int size = managedingredientList.size();
            for (int i = 0; i < size; i++) {
                Ingredient item = IngredientRealmProxy.createDetachedCopy(managedingredientList.get(i), nextDepth, maxDepth, cache);
                unmanagedingredientList.add(item);
            }
        }
        // The returned object is also the one stored in the cache, so later references to the same
        // managed recipe get this instance.
        return unmanagedObject;
    }

    /**
     * Builds a one-line summary of the row. Scalars print their value or "null", single links
     * print only their type name or "null", and lists print only their size. An invalid object
     * returns "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        // Checked first, because every getter below reads from the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Recipe = proxy[");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{language:");
        stringBuilder.append(realmGet$language() != null ? realmGet$language() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serves:");
        stringBuilder.append(realmGet$serves() != null ? realmGet$serves() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? realmGet$author() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorId:");
        stringBuilder.append(realmGet$authorId() != null ? realmGet$authorId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author_pro_pic:");
        stringBuilder.append(realmGet$author_pro_pic() != null ? realmGet$author_pro_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badge:");
        stringBuilder.append(realmGet$badge() != null ? realmGet$badge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{video_url:");
        stringBuilder.append(realmGet$video_url() != null ? realmGet$video_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rating:");
        // Links show presence only, as in {rating:Rating}, so printing a recipe never prints its
        // linked objects.
        stringBuilder.append(realmGet$rating() != null ? "Rating" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time() != null ? "DetailTime" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nutrition:");
        stringBuilder.append(realmGet$nutrition() != null ? "Nutrition" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag:");
        stringBuilder.append(realmGet$tag() != null ? realmGet$tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rcpCause:");
        // A list with three items prints as {rcpCause:RealmList<RealmString>[3]}. Here the getter
        // wraps the row's link list, so size() is called on a real list.
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$rcpCause().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(realmGet$comment() != null ? "Comment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_rating:");
        stringBuilder.append(realmGet$user_rating() != null ? realmGet$user_rating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_like:");
        stringBuilder.append(realmGet$user_like() != null ? realmGet$user_like() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_follow:");
        stringBuilder.append(realmGet$user_follow() != null ? realmGet$user_follow() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{editorRating:");
        stringBuilder.append(realmGet$editorRating() != null ? "EditorRating" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vote:");
        stringBuilder.append(realmGet$vote() != null ? "Vote" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$image().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gallery:");
        stringBuilder.append("RealmList<Gallery>[").append(realmGet$gallery().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{note:");
        stringBuilder.append(realmGet$note() != null ? realmGet$note() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{direction:");
        stringBuilder.append("RealmList<Direction>[").append(realmGet$direction().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ingredient:");
        stringBuilder.append("RealmList<Ingredient>[").append(realmGet$ingredient().size()).append("]");
        stringBuilder.append("}");
        // Closes the bracket opened by "Recipe = proxy[", giving output such as Recipe =
        // proxy[{title:Soup},...,{ingredient:RealmList<Ingredient>[0]}].
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three values that equals compares: realm path, table name and row index. Two
     * proxies for one row therefore hash alike, whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the values with the 17/31 scheme; a null path or a null table name contributes
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded into 32 bits by XOR of its two halves. Example: index 5
        // contributes 5, while index 4294967297 (2^32 + 1) gives 4294967296 before the int cast
        // and 0 after it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and refer to the same row index of the
     * same-named table, in a realm with the same path. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used rather than instanceof, so a plain Recipe is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        RecipeRealmProxy aRecipe = (RecipeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRecipe.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, while one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRecipe.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once the path and the table name agree.
        if (proxyState.getRow$realm().getIndex() != aRecipe.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
