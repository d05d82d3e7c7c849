/*
 * Binds SavedRecipes objects to rows of the class_SavedRecipes table. Each proxy instance reads
 * and writes its fields straight through a Row, using column indexes held in
 * SavedRecipesColumnInfo, and caches its two link lists. Static helpers move whole objects in and
 * out of the store: copy, copyOrUpdate and update for object graphs, insert and insertOrUpdate for
 * writes through native table calls, two JSON readers, and createDetachedCopy for unmanaged
 * copies. savedDate is the primary key, so every create path first finds or creates the row by
 * that value. validateTable and createRealmObjectSchema check or build the thirteen-column layout
 * that the indexes depend on.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.drafted_recipes.Directions;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;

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
 * Overrides every realmGet$ and realmSet$ accessor of SavedRecipes so that field access goes to
 * the database row rather than to Java fields. An instance works only after
 * realm$injectObjectContext has filled proxyState and columnInfo from the thread-local object
 * context. For that reason the static helpers set that context just before calling the
 * package-private constructor and clear it straight after.
 */
public class SavedRecipesRealmProxy extends SavedRecipes
    implements RealmObjectProxy, SavedRecipesRealmProxyInterface {

    /**
     * Holds the column index of each of the thirteen persisted fields, so the accessors address
     * cells by number instead of by name on every call. Instances are built from a live table, as
     * validateTable does, or by copying another instance. Both paths must fill every index field,
     * because an index left unset keeps the long default of 0.
     */
    static final class SavedRecipesColumnInfo extends ColumnInfo {
        /**
         * Column of the RealmString link list. validateTable also uses it to reach the list's
         * target table.
         */
        long ingredientsIndex;
        /**
         * Column of the Directions link list. validateTable also uses it to reach the list's
         * target table.
         */
        long directionsIndex;
        long recipeNameIndex;
        /**
         * Index of the column spelled recipeID in the table. The Java field name uses a different
         * capitalisation, so any lookup by name must use the table spelling.
         */
        long recipeIdIndex;
        long recipeCategoryIndex;
        long imagePathIndex;
        long servingsIndex;
        long userLoginTokenIndex;
        /**
         * Index of the column spelled youtube_url, matching the accessor names rather than Java
         * naming style.
         */
        long youtubeUrlIndex;
        /**
         * The three time columns are INTEGER in the table but exposed as Integer. Values are
         * widened to long on write and narrowed to int on read.
         */
        long preparationTimeIndex;
        long cookingTimeIndex;
        long totalTimeIndex;
        /**
         * Primary key column. validateTable requires it to equal the table's primary key index.
         */
        long savedDateIndex;

        /**
         * Fills every index field from the given table by name and expected field type. The count
         * passed to super, 13, matches the number of index fields here and the column count that
         * validateTable demands, so adding a field means changing all three places.
         */
        SavedRecipesColumnInfo(SharedRealm realm, Table table) {
            super(13);
            // Each name here must match the name used in createRealmObjectSchema, FIELD_NAMES and
            // validateTable exactly, including the spellings recipeID and youtube_url.
            this.ingredientsIndex = this.a(table, "ingredients",
                RealmFieldType.LIST);
            this.directionsIndex = this.a(table, "directions",
                RealmFieldType.LIST);
            this.recipeNameIndex = this.a(table, "recipeName",
                RealmFieldType.STRING);
            this.recipeIdIndex = this.a(table, "recipeID",
                RealmFieldType.STRING);
            this.recipeCategoryIndex = this.a(table, "recipeCategory",
                RealmFieldType.STRING);
            this.imagePathIndex = this.a(table, "imagePath",
                RealmFieldType.STRING);
            this.servingsIndex = this.a(table, "servings",
                RealmFieldType.STRING);
            this.userLoginTokenIndex = this.a(table, "userLoginToken",
                RealmFieldType.STRING);
            this.youtubeUrlIndex = this.a(table, "youtube_url",
                RealmFieldType.STRING);
            this.preparationTimeIndex = this.a(table, "preparationTime",
                RealmFieldType.INTEGER);
            this.cookingTimeIndex = this.a(table, "cookingTime",
                RealmFieldType.INTEGER);
            this.totalTimeIndex = this.a(table, "totalTime",
                RealmFieldType.INTEGER);
            this.savedDateIndex = this.a(table, "savedDate",
                RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor. The base class takes its own state from src and the mutable flag, then
         * the override a(ColumnInfo, ColumnInfo) below copies the thirteen index fields onto this
         * instance.
         */
        SavedRecipesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new SavedRecipesColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            SavedRecipesColumnInfo src = (SavedRecipesColumnInfo)rawSrc;
            SavedRecipesColumnInfo dst = (SavedRecipesColumnInfo)rawDst;
            dst.ingredientsIndex = src.ingredientsIndex;
            dst.directionsIndex = src.directionsIndex;
            dst.recipeNameIndex = src.recipeNameIndex;
            dst.recipeIdIndex = src.recipeIdIndex;
            dst.recipeCategoryIndex = src.recipeCategoryIndex;
            dst.imagePathIndex = src.imagePathIndex;
            dst.servingsIndex = src.servingsIndex;
            dst.userLoginTokenIndex = src.userLoginTokenIndex;
            dst.youtubeUrlIndex = src.youtubeUrlIndex;
            dst.preparationTimeIndex = src.preparationTimeIndex;
            dst.cookingTimeIndex = src.cookingTimeIndex;
            dst.totalTimeIndex = src.totalTimeIndex;
            dst.savedDateIndex = src.savedDateIndex;
        }
    }

    /**
     * Column indexes taken from the object context when the proxy is injected. Every accessor on
     * this instance reads its cell position from here.
     */
    private SavedRecipesColumnInfo columnInfo;
    /**
     * Wrapper around the ingredients link list, built lazily. Once created it is reused, so
     * repeated realmGet$ingredients calls return the same RealmList instance.
     */
    private RealmList<RealmString> ingredientsRealmList;
    /**
     * Wrapper around the directions link list, built lazily on first access and then reused, like
     * the ingredients wrapper.
     */
    private RealmList<Directions> directionsRealmList;
    /**
     * Per-object state holding the realm, the row, the under-construction flag, the
     * accept-default-value flag and the excluded-field list. It stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<SavedRecipes> proxyState;
    /**
     * Persisted field names in schema order, filled once by the static initializer and exposed
     * through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (SavedRecipesColumnInfo)context.getColumnInfo();
            this.proxyState = new ProxyState<SavedRecipes>((SavedRecipes) this);
            this.proxyState.setRealm$realm(context.a());
            this.proxyState.setRow$realm(context.getRow());
            this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(context.getExcludeFields());
        }

    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public RealmList<RealmString> realmGet$ingredients() {
        this.proxyState.getRealm$realm().b();
        if (this.ingredientsRealmList != null) {
            return this.ingredientsRealmList;
        } else {
            LinkView linkView = this.proxyState.getRow$realm().getLinkList(this.columnInfo.ingredientsIndex);
            // The wrapper is built with the RealmString class and this proxy's realm, so list
            // elements are read as RealmString objects of the same realm.
            this.ingredientsRealmList = new RealmList<RealmString>(RealmString.class, linkView, this.proxyState.getRealm$realm());
            return this.ingredientsRealmList;
        }
    }

    @Override
    public void realmSet$ingredients(RealmList<RealmString> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject adds ingredients to this list when the JSON carries
            // that key. The setter then skips its default value, and the JSON content fills the
            // list instead.
            if (this.proxyState.getExcludeFields$realm().contains("ingredients")) {
                return;
            }

            // Only unmanaged lists are converted here. A managed list goes straight to the linking
            // loop below.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<RealmString> original = value;
                // A new list is built so the caller's list is left untouched while its unmanaged
                // items are replaced by managed copies.
                value = new RealmList<RealmString>();
                Iterator<RealmString> iterator = original.iterator();

                while(iterator.hasNext()) {
                    RealmString item = iterator.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().b();
        LinkView links = this.proxyState.getRow$realm().getLinkList(this.columnInfo.ingredientsIndex);
        // The list is cleared before the null check, so passing null leaves an empty link list
        // rather than the old links. For example, a recipe holding three ingredients ends with
        // zero links after a null is set.
        links.clear();
        if (value == null) {
            return;
        }

        Iterator<RealmString> iterator = value.iterator();

        while(iterator.hasNext()) {
            RealmModel linkedObject = iterator.next();
            // Rejects unmanaged or invalid elements. The list was already cleared above, so an
            // exception part-way through leaves only the elements linked before the failing one.
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }

            // Compares realm instances by identity, so an object from another instance of the same
            // file is also rejected.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != this.proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

            // Links are stored as row indexes of the target table, and each element's position in
            // value becomes its position in the stored list.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }

    }

    @Override
    public RealmList<Directions> realmGet$directions() {
        this.proxyState.getRealm$realm().b();
        if (this.directionsRealmList != null) {
            return this.directionsRealmList;
        } else {
            LinkView linkView = this.proxyState.getRow$realm().getLinkList(this.columnInfo.directionsIndex);
            this.directionsRealmList = new RealmList<Directions>(Directions.class, linkView, this.proxyState.getRealm$realm());
            return this.directionsRealmList;
        }
    }

    @Override
    public void realmSet$directions(RealmList<Directions> value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Skipped when the JSON reader lists directions as excluded, so the JSON array fills
            // the list instead of a default value.
            if (this.proxyState.getExcludeFields$realm().contains("directions")) {
                return;
            }

            if (value != null && !value.isManaged()) {
                Realm realm = (Realm)this.proxyState.getRealm$realm();
                RealmList<Directions> original = value;
                value = new RealmList<Directions>();
                Iterator<Directions> iterator = original.iterator();

                while(iterator.hasNext()) {
                    Directions item = iterator.next();
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        this.proxyState.getRealm$realm().b();
        LinkView links = this.proxyState.getRow$realm().getLinkList(this.columnInfo.directionsIndex);
        // Cleared first, so a null value leaves the directions list empty.
        links.clear();
        if (value == null) {
            return;
        }

        Iterator<Directions> iterator = value.iterator();

        while(iterator.hasNext()) {
            RealmModel linkedObject = iterator.next();
            if (!RealmObject.isManaged(linkedObject) || !RealmObject.isValid(linkedObject)) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }

            // Elements from a different realm instance are rejected even if they are otherwise
            // valid.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != this.proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }

            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }

    }

    @Override
    public String realmGet$recipeName() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.recipeNameIndex);
    }

    @Override
    public void realmSet$recipeName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                // Construction-time writes address the cell as column index plus row index on the
                // Table, rather than through the Row object.
                row.getTable().setNull(this.columnInfo.recipeNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.recipeNameIndex, row.getIndex(), value, true);
            }

        } else {
            // The non-construction path covers ordinary writes on an object already bound to its
            // row.
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.recipeNameIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.recipeNameIndex, value);
            }

        }
    }

    @Override
    public String realmGet$recipeID() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.recipeIdIndex);
    }

    @Override
    public void realmSet$recipeID(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.recipeIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.recipeIdIndex, row.getIndex(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.recipeIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.recipeIdIndex, value);
            }

        }
    }

    @Override
    public String realmGet$recipeCategory() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.recipeCategoryIndex);
    }

    @Override
    public void realmSet$recipeCategory(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.recipeCategoryIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.recipeCategoryIndex, row.getIndex(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.recipeCategoryIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.recipeCategoryIndex, value);
            }

        }
    }

    @Override
    public String realmGet$imagePath() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.imagePathIndex);
    }

    @Override
    public void realmSet$imagePath(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.imagePathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.imagePathIndex, row.getIndex(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.imagePathIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.imagePathIndex, value);
            }

        }
    }

    @Override
    public String realmGet$servings() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.servingsIndex);
    }

    @Override
    public void realmSet$servings(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.servingsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.servingsIndex, row.getIndex(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.servingsIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.servingsIndex, value);
            }

        }
    }

    @Override
    public String realmGet$userLoginToken() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userLoginTokenIndex);
    }

    @Override
    public void realmSet$userLoginToken(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.userLoginTokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.userLoginTokenIndex, row.getIndex(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.userLoginTokenIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.userLoginTokenIndex, value);
            }

        }
    }

    @Override
    public String realmGet$youtube_url() {
        this.proxyState.getRealm$realm().b();
        return this.proxyState.getRow$realm().getString(this.columnInfo.youtubeUrlIndex);
    }

    @Override
    public void realmSet$youtube_url(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.youtubeUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.youtubeUrlIndex, row.getIndex(), value, true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.youtubeUrlIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.youtubeUrlIndex, value);
            }

        }
    }

    @Override
    public Integer realmGet$preparationTime() {
        this.proxyState.getRealm$realm().b();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.preparationTimeIndex) ? (int)this.proxyState.getRow$realm().getLong(this.columnInfo.preparationTimeIndex) : null;
    }

    @Override
    public void realmSet$preparationTime(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.preparationTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(this.columnInfo.preparationTimeIndex, row.getIndex(), (long)value.intValue(), true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.preparationTimeIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.preparationTimeIndex, (long)value.intValue());
            }

        }
    }

    @Override
    public Integer realmGet$cookingTime() {
        this.proxyState.getRealm$realm().b();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.cookingTimeIndex) ? (int)this.proxyState.getRow$realm().getLong(this.columnInfo.cookingTimeIndex) : null;
    }

    @Override
    public void realmSet$cookingTime(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.cookingTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(this.columnInfo.cookingTimeIndex, row.getIndex(), (long)value.intValue(), true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.cookingTimeIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.cookingTimeIndex, (long)value.intValue());
            }

        }
    }

    @Override
    public Integer realmGet$totalTime() {
        this.proxyState.getRealm$realm().b();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.totalTimeIndex) ? (int)this.proxyState.getRow$realm().getLong(this.columnInfo.totalTimeIndex) : null;
    }

    @Override
    public void realmSet$totalTime(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.totalTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(this.columnInfo.totalTimeIndex, row.getIndex(), (long)value.intValue(), true);
            }

        } else {
            this.proxyState.getRealm$realm().b();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.totalTimeIndex);
            } else {
                this.proxyState.getRow$realm().setLong(this.columnInfo.totalTimeIndex, (long)value.intValue());
            }

        }
    }

    @Override
    public Long realmGet$savedDate() {
        this.proxyState.getRealm$realm().b();
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.savedDateIndex) ? this.proxyState.getRow$realm().getLong(this.columnInfo.savedDateIndex) : null;
    }

    @Override
    public void realmSet$savedDate(Long value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().b();
            throw new RealmException("Primary key field 'savedDate' cannot be changed after object was created.");
        }
    }

    /**
     * Creates a row keyed by newObject's savedDate and copies every other field into it. The map
     * links each source object to its managed copy, so a child already handled is linked instead
     * of copied again. Both lists are appended in source order, and each new child goes through
     * its own proxy's copyOrUpdate with the same update flag.
     */
    public static SavedRecipes copy(Realm realm, SavedRecipes newObject, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        // A source already copied during this operation returns its earlier copy, so shared
        // references in the graph stay shared.
        RealmObjectProxy cachedObject = map.get(newObject);
        if (cachedObject != null) {
            return (SavedRecipes)cachedObject;
        } else {
            Class<SavedRecipes> clazz = SavedRecipes.class;
            Long primaryKey = newObject.realmGet$savedDate();
            // An empty exclude list means neither list setter skips its value for exclusion during
            // construction.
            List<String> excludeFields = Collections.emptyList();
            SavedRecipes realmObject = (SavedRecipes)realm.a(clazz, primaryKey, false, excludeFields);
            // newObject is registered before its children are copied, so any lookup of newObject
            // in the shared map during the loops below finds the new object.
            map.put(newObject, (RealmObjectProxy) realmObject);
            RealmList<RealmString> ingredientsList = newObject.realmGet$ingredients();
            // A null source list leaves the new object's list as it came from row creation.
            if (ingredientsList != null) {
                RealmList<RealmString> managedIngredientsList = realmObject.realmGet$ingredients();

                for(int i = 0; i < ingredientsList.size(); ++i) {
                    RealmString ingredientsItem = ingredientsList.get(i);
                    // A child found in the map is linked directly. Only unseen children are handed
                    // to RealmStringRealmProxy.copyOrUpdate.
                    RealmString cachedIngredients = (RealmString)map.get(ingredientsItem);
                    if (cachedIngredients != null) {
                        managedIngredientsList.add(cachedIngredients);
                    } else {
                        managedIngredientsList.add(RealmStringRealmProxy.copyOrUpdate(realm, ingredientsItem, update, map));
                    }
                }
            }

            RealmList<Directions> directionsList = newObject.realmGet$directions();
            if (directionsList != null) {
                RealmList<Directions> managedDirectionsList = realmObject.realmGet$directions();

                for(int i = 0; i < directionsList.size(); ++i) {
                    Directions directionsItem = directionsList.get(i);
                    // Same reuse rule for Directions children. Children already mapped are linked,
                    // not copied.
                    Directions cachedDirections = (Directions)map.get(directionsItem);
                    if (cachedDirections != null) {
                        managedDirectionsList.add(cachedDirections);
                    } else {
                        managedDirectionsList.add(DirectionsRealmProxy.copyOrUpdate(realm, directionsItem, update, map));
                    }
                }
            }

            // Scalar fields are copied through the setters. savedDate is absent because it was
            // already used as the row's key.
            realmObject.realmSet$recipeName(newObject.realmGet$recipeName());
            realmObject.realmSet$recipeID(newObject.realmGet$recipeID());
            realmObject.realmSet$recipeCategory(newObject.realmGet$recipeCategory());
            realmObject.realmSet$imagePath(newObject.realmGet$imagePath());
            realmObject.realmSet$servings(newObject.realmGet$servings());
            realmObject.realmSet$userLoginToken(newObject.realmGet$userLoginToken());
            realmObject.realmSet$youtube_url(newObject.realmGet$youtube_url());
            realmObject.realmSet$preparationTime(newObject.realmGet$preparationTime());
            realmObject.realmSet$cookingTime(newObject.realmGet$cookingTime());
            realmObject.realmSet$totalTime(newObject.realmGet$totalTime());
            return realmObject;
        }
    }

    /**
     * Entry point for bringing an object into this realm. An object managed by a realm with the
     * same path is returned unchanged, while one whose realm has a different a value throws
     * IllegalArgumentException. With update true, an existing row with the same savedDate is bound
     * to a new proxy and overwritten by update; otherwise copy creates a new row. For example,
     * with update true, savedDate 1000 already in the table goes to update, while 2000 absent goes
     * to copy.
     */
    public static SavedRecipes copyOrUpdate(Realm realm, SavedRecipes object, boolean update, Map<RealmModel, RealmObjectProxy> map) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else {
            // Compares file paths, so an object already stored in this same file is returned
            // without any copying.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return object;
            } else {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();
                // An object already handled in this operation returns the proxy recorded for it.
                RealmObjectProxy cachedRealmObject = map.get(object);
                if (cachedRealmObject != null) {
                    return (SavedRecipes)cachedRealmObject;
                } else {
                    SavedRecipesRealmProxy realmObject = null;
                    // Set to false when no matching row exists, so a missing key under update ends
                    // in copy rather than failing.
                    boolean canUpdate = update;
                    if (canUpdate) {
                        Table table = realm.a(SavedRecipes.class);
                        long pkColumnIndex = table.getPrimaryKey();
                        Number value = object.realmGet$savedDate();
                        long rowIndex;
                        if (value == null) {
                            // A null savedDate is a valid key and matches the row whose key cell
                            // is null.
                            rowIndex = table.findFirstNull(pkColumnIndex);
                        } else {
                            rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                        }

                        if (rowIndex == -1L) {
                            canUpdate = false;
                        } else {
                            try {
                                // The proxy constructor reads its realm and row from this
                                // thread-local context through realm$injectObjectContext. The
                                // clear in finally stops a later construction from picking up this
                                // row, even if construction throws.
                                objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(SavedRecipes.class), false, Collections.<String>emptyList());
                                realmObject = new SavedRecipesRealmProxy();
                                // Recorded before update runs, so any later map lookup of object
                                // during the update returns this proxy.
                                map.put(object, realmObject);
                            } finally {
                                objectContext.clear();
                            }
                        }
                    }

                    // realmObject is non-null only when canUpdate is still true, that is, when a
                    // row was bound above.
                    return canUpdate ? update(realm, realmObject, object, map) : copy(realm, object, update, map);
                }
            }
        }
    }

    /**
     * Builds an unmanaged SavedRecipes holding this object's values, descending into links until
     * maxDepth. It returns null when currentDepth exceeds maxDepth or realmObject is null. At
     * currentDepth equal to maxDepth both lists are set to null instead of filled. So with
     * maxDepth 0 the result holds only scalars, and with maxDepth 1 each child is copied at depth
     * 1. The map ties each managed object to its copy and the shallowest depth it was reached at.
     */
    public static SavedRecipes createDetachedCopy(SavedRecipes realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> map) {
        if (currentDepth <= maxDepth && realmObject != null) {
            RealmObjectProxy.CacheData<RealmModel> cachedObject = map.get(realmObject);
            SavedRecipes unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new SavedRecipes();
                map.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
            } else {
                // A copy made at the same or a shallower depth already has at least as many levels
                // filled, so it is reused. For example, first reached at depth 1 and now at depth
                // 2 means reuse. First reached at depth 2 and now at depth 1 means the same copy
                // is refilled one level deeper and minDepth drops to 1.
                if (currentDepth >= cachedObject.minDepth) {
                    return (SavedRecipes)cachedObject.object;
                }

                unmanagedObject = (SavedRecipes)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }

            // At the depth limit the list is set to null rather than to an empty list.
            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$ingredients(null);
            } else {
                RealmList<RealmString> managedIngredientsList = realmObject.realmGet$ingredients();
                RealmList<RealmString> unmanagedIngredientsList = new RealmList<RealmString>();
                // The new list is attached first and then filled in the source's order.
                unmanagedObject.realmSet$ingredients(unmanagedIngredientsList);
                // Children get nextDepth and the same map, so the depth rules above apply across
                // the whole graph.
                int nextDepth = currentDepth + 1;
                int size = managedIngredientsList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedIngredientsList.add(RealmStringRealmProxy.createDetachedCopy(managedIngredientsList.get(i), nextDepth, maxDepth, map));
                }
            }

            if (currentDepth == maxDepth) {
                unmanagedObject.realmSet$directions(null);
            } else {
                RealmList<Directions> managedDirectionsList = realmObject.realmGet$directions();
                RealmList<Directions> unmanagedDirectionsList = new RealmList<Directions>();
                unmanagedObject.realmSet$directions(unmanagedDirectionsList);
                int nextDepth = currentDepth + 1;
                int size = managedDirectionsList.size();

                for(int i = 0; i < size; ++i) {
                    unmanagedDirectionsList.add(DirectionsRealmProxy.createDetachedCopy(managedDirectionsList.get(i), nextDepth, maxDepth, map));
                }
            }

            unmanagedObject.realmSet$recipeName(realmObject.realmGet$recipeName());
            unmanagedObject.realmSet$recipeID(realmObject.realmGet$recipeID());
            unmanagedObject.realmSet$recipeCategory(realmObject.realmGet$recipeCategory());
            unmanagedObject.realmSet$imagePath(realmObject.realmGet$imagePath());
            unmanagedObject.realmSet$servings(realmObject.realmGet$servings());
            unmanagedObject.realmSet$userLoginToken(realmObject.realmGet$userLoginToken());
            unmanagedObject.realmSet$youtube_url(realmObject.realmGet$youtube_url());
            unmanagedObject.realmSet$preparationTime(realmObject.realmGet$preparationTime());
            unmanagedObject.realmSet$cookingTime(realmObject.realmGet$cookingTime());
            unmanagedObject.realmSet$totalTime(realmObject.realmGet$totalTime());
            // savedDate is copied here, unlike in copy, because the target is an unmanaged object
            // with no row already holding the key.
            unmanagedObject.realmSet$savedDate(realmObject.realmGet$savedDate());
            return unmanagedObject;
        } else {
            return null;
        }
    }

    /**
     * Overwrites the managed realmObject with newObject's values. Both link lists are cleared and
     * rebuilt from newObject, and each unmapped child is passed to its proxy's copyOrUpdate with
     * update true. A null list in newObject leaves the stored list empty. Scalars are copied next,
     * but savedDate is not written, because copyOrUpdate only calls this method with a row found
     * by that same key.
     */
    static SavedRecipes update(Realm realm, SavedRecipes realmObject, SavedRecipes newObject, Map<RealmModel, RealmObjectProxy> map) {
        RealmList<RealmString> ingredientsList = newObject.realmGet$ingredients();
        RealmList<RealmString> managedIngredientsList = ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmGet$ingredients();
        // Cleared before the null check, so a null source list empties the stored one.
        managedIngredientsList.clear();
        if (ingredientsList != null) {
            for(int i = 0; i < ingredientsList.size(); ++i) {
                RealmString ingredientsItem = ingredientsList.get(i);
                RealmString cachedIngredients = (RealmString)map.get(ingredientsItem);
                if (cachedIngredients != null) {
                    managedIngredientsList.add(cachedIngredients);
                } else {
                    // Children are always copied with update true here, so existing child rows
                    // with matching keys are overwritten as well.
                    managedIngredientsList.add(RealmStringRealmProxy.copyOrUpdate(realm, ingredientsItem, true, map));
                }
            }
        }

        RealmList<Directions> directionsList = newObject.realmGet$directions();
        RealmList<Directions> managedDirectionsList = ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmGet$directions();
        // Same clear-then-refill for directions, so the stored list ends up equal to newObject's
        // list.
        managedDirectionsList.clear();
        if (directionsList != null) {
            for(int i = 0; i < directionsList.size(); ++i) {
                Directions directionsItem = directionsList.get(i);
                Directions cachedDirections = (Directions)map.get(directionsItem);
                if (cachedDirections != null) {
                    managedDirectionsList.add(cachedDirections);
                } else {
                    managedDirectionsList.add(DirectionsRealmProxy.copyOrUpdate(realm, directionsItem, true, map));
                }
            }
        }

        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$recipeName(((SavedRecipesRealmProxyInterface) newObject).realmGet$recipeName());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$recipeID(((SavedRecipesRealmProxyInterface) newObject).realmGet$recipeID());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$recipeCategory(((SavedRecipesRealmProxyInterface) newObject).realmGet$recipeCategory());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$imagePath(((SavedRecipesRealmProxyInterface) newObject).realmGet$imagePath());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$servings(((SavedRecipesRealmProxyInterface) newObject).realmGet$servings());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$userLoginToken(((SavedRecipesRealmProxyInterface) newObject).realmGet$userLoginToken());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$youtube_url(((SavedRecipesRealmProxyInterface) newObject).realmGet$youtube_url());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$preparationTime(((SavedRecipesRealmProxyInterface) newObject).realmGet$preparationTime());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$cookingTime(((SavedRecipesRealmProxyInterface) newObject).realmGet$cookingTime());
        ((SavedRecipesRealmProxyInterface) ((SavedRecipes) realmObject)).realmSet$totalTime(((SavedRecipesRealmProxyInterface) newObject).realmGet$totalTime());
        return (SavedRecipes) realmObject;
    }

    /**
     * Returns the SavedRecipes schema, creating it when it is absent. The linked RealmString and
     * Directions schemas are created first if missing, because the list fields need
     * realmSchema.get to return their target schema. The fields are added in the same order as
     * FIELD_NAMES. savedDate, added last, is the only field given different boolean flags from the
     * other scalar fields.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("SavedRecipes")) {
            realmObjectSchema = realmSchema.create("SavedRecipes");
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }

            // The link field is added after its target schema is known to exist, since
            // realmSchema.get supplies the target.
            realmObjectSchema.a("ingredients", RealmFieldType.LIST, realmSchema.get("RealmString"));
            if (!realmSchema.contains("Directions")) {
                DirectionsRealmProxy.createRealmObjectSchema(realmSchema);
            }

            realmObjectSchema.a("directions", RealmFieldType.LIST, realmSchema.get("Directions"));
            realmObjectSchema.a("recipeName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("recipeID", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("recipeCategory", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("imagePath", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("servings", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("userLoginToken", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("youtube_url", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.a("preparationTime", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.a("cookingTime", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.a("totalTime", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.a("savedDate", RealmFieldType.INTEGER, true, true, false);
        } else {
            // An existing schema is returned as it is. Its fields are not checked here;
            // validateTable does that.
            realmObjectSchema = realmSchema.get("SavedRecipes");
        }

        return realmObjectSchema;
    }

    /**
     * Creates or updates a managed SavedRecipes from a JSONObject. With update true, the row whose
     * savedDate matches the JSON value, or the null-key row, is bound to a new proxy; otherwise a
     * new object is created from savedDate. Each field present in the JSON is then written, with
     * JSON null becoming null, and absent keys keep their current values. For example,
     * {'savedDate':1000,'recipeName':'Soup'} with update true and row 1000 present changes only
     * recipeName.
     */
    public static SavedRecipes createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // At most two names are added, ingredients and directions, which sets the initial
        // capacity.
        List<String> excludeFields = new ArrayList<String>(2);
        SavedRecipesRealmProxy obj = null;
        if (update) {
            Table table = realm.a(SavedRecipes.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // JSONObject.isNull is also true for an absent key. So with update true, a JSON
            // without savedDate looks up the null-key row, and only the create path below rejects
            // a missing key.
            if (json.isNull("savedDate")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("savedDate"));
            }

            if (rowIndex != -1L) {
                BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)BaseRealm.objectContext.get();

                try {
                    // The same context dance as in copyOrUpdate: set the row, construct the proxy,
                    // and always clear the context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(SavedRecipes.class), false, Collections.<String>emptyList());
                    obj = new SavedRecipesRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }

        if (obj == null) {
            // Lists present in the JSON are excluded from construction-time defaults, since their
            // contents are written below. The list setters return early for excluded names while
            // under construction.
            if (json.has("ingredients")) {
                excludeFields.add("ingredients");
            }

            if (json.has("directions")) {
                excludeFields.add("directions");
            }

            // On the create path the key must be present. A present key with JSON null creates the
            // object with a null key.
            if (json.has("savedDate")) {
                if (json.isNull("savedDate")) {
                    obj = (SavedRecipesRealmProxy)realm.a(SavedRecipes.class, null, true, excludeFields);
                } else {
                    obj = (SavedRecipesRealmProxy)realm.a(SavedRecipes.class, Long.valueOf(json.getLong("savedDate")), true, excludeFields);
                }
            } else {
                // Reached only when no existing row was bound and the JSON lacks savedDate.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'savedDate'.");
            }
        }

        if (json.has("ingredients")) {
            if (json.isNull("ingredients")) {
                // A JSON null clears the link list through the setter.
                obj.realmSet$ingredients(null);
            } else {
                // The existing list is emptied and refilled, so an update replaces links rather
                // than appending to them. Each element is parsed by RealmStringRealmProxy with the
                // same update flag.
                obj.realmGet$ingredients().clear();
                JSONArray array = json.getJSONArray("ingredients");

                for(int i = 0; i < array.length(); ++i) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$ingredients().add(item);
                }
            }
        }

        if (json.has("directions")) {
            if (json.isNull("directions")) {
                obj.realmSet$directions(null);
            } else {
                obj.realmGet$directions().clear();
                JSONArray array = json.getJSONArray("directions");

                for(int i = 0; i < array.length(); ++i) {
                    // Each array element must be a JSON object; getJSONObject throws JSONException
                    // otherwise.
                    Directions item = DirectionsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    obj.realmGet$directions().add(item);
                }
            }
        }

        // Scalar keys follow one pattern: key absent means untouched, JSON null means null, and
        // anything else is read with the matching getter.
        if (json.has("recipeName")) {
            if (json.isNull("recipeName")) {
                obj.realmSet$recipeName((String)null);
            } else {
                obj.realmSet$recipeName(json.getString("recipeName"));
            }
        }

        if (json.has("recipeID")) {
            if (json.isNull("recipeID")) {
                obj.realmSet$recipeID((String)null);
            } else {
                obj.realmSet$recipeID(json.getString("recipeID"));
            }
        }

        if (json.has("recipeCategory")) {
            if (json.isNull("recipeCategory")) {
                obj.realmSet$recipeCategory((String)null);
            } else {
                obj.realmSet$recipeCategory(json.getString("recipeCategory"));
            }
        }

        if (json.has("imagePath")) {
            if (json.isNull("imagePath")) {
                obj.realmSet$imagePath((String)null);
            } else {
                obj.realmSet$imagePath(json.getString("imagePath"));
            }
        }

        if (json.has("servings")) {
            if (json.isNull("servings")) {
                obj.realmSet$servings((String)null);
            } else {
                obj.realmSet$servings(json.getString("servings"));
            }
        }

        if (json.has("userLoginToken")) {
            if (json.isNull("userLoginToken")) {
                obj.realmSet$userLoginToken((String)null);
            } else {
                obj.realmSet$userLoginToken(json.getString("userLoginToken"));
            }
        }

        if (json.has("youtube_url")) {
            if (json.isNull("youtube_url")) {
                obj.realmSet$youtube_url((String)null);
            } else {
                obj.realmSet$youtube_url(json.getString("youtube_url"));
            }
        }

        if (json.has("preparationTime")) {
            if (json.isNull("preparationTime")) {
                obj.realmSet$preparationTime((Integer)null);
            } else {
                // getInt throws JSONException for a value that cannot be read as a number.
                obj.realmSet$preparationTime(json.getInt("preparationTime"));
            }
        }

        if (json.has("cookingTime")) {
            if (json.isNull("cookingTime")) {
                obj.realmSet$cookingTime((Integer)null);
            } else {
                obj.realmSet$cookingTime(json.getInt("cookingTime"));
            }
        }

        if (json.has("totalTime")) {
            if (json.isNull("totalTime")) {
                obj.realmSet$totalTime((Integer)null);
            } else {
                obj.realmSet$totalTime(json.getInt("totalTime"));
            }
        }

        return obj;
    }

    @TargetApi(11)
    public static SavedRecipes createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        SavedRecipes obj = new SavedRecipes();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();

        while(reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ingredients")) {
                // peek comes before reading because a JSON null must be consumed with skipValue.
                // nextString, nextInt or beginArray would fail on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$ingredients(null);
                } else {
                    // A fresh list is attached first and then filled element by element as the
                    // array is streamed.
                    obj.realmSet$ingredients(new RealmList<RealmString>());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        // Each element is read by RealmStringRealmProxy from the same reader,
                        // which must leave the reader positioned at the next array item.
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$ingredients().add(item);
                    }

                    reader.endArray();
                }
            } else if (name.equals("directions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$directions(null);
                } else {
                    obj.realmSet$directions(new RealmList<Directions>());
                    reader.beginArray();

                    while(reader.hasNext()) {
                        Directions item = DirectionsRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$directions().add(item);
                    }

                    reader.endArray();
                }
            } else if (name.equals("recipeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recipeName((String)null);
                } else {
                    obj.realmSet$recipeName(reader.nextString());
                }
            } else if (name.equals("recipeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recipeID((String)null);
                } else {
                    obj.realmSet$recipeID(reader.nextString());
                }
            } else if (name.equals("recipeCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$recipeCategory((String)null);
                } else {
                    obj.realmSet$recipeCategory(reader.nextString());
                }
            } else if (name.equals("imagePath")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$imagePath((String)null);
                } else {
                    obj.realmSet$imagePath(reader.nextString());
                }
            } else if (name.equals("servings")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$servings((String)null);
                } else {
                    obj.realmSet$servings(reader.nextString());
                }
            } else if (name.equals("userLoginToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$userLoginToken((String)null);
                } else {
                    obj.realmSet$userLoginToken(reader.nextString());
                }
            } else if (name.equals("youtube_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$youtube_url((String)null);
                } else {
                    obj.realmSet$youtube_url(reader.nextString());
                }
            } else if (name.equals("preparationTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$preparationTime((Integer)null);
                } else {
                    obj.realmSet$preparationTime(reader.nextInt());
                }
            } else if (name.equals("cookingTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$cookingTime((Integer)null);
                } else {
                    obj.realmSet$cookingTime(reader.nextInt());
                }
            } else if (name.equals("totalTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$totalTime((Integer)null);
                } else {
                    obj.realmSet$totalTime(reader.nextInt());
                }
            } else if (name.equals("savedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$savedDate((Long)null);
                } else {
                    // nextLong accepts numbers, and quoted numbers too, as JsonReader allows.
                    obj.realmSet$savedDate(reader.nextLong());
                }

                // Set for null and non-null values alike; only the absence of the key is an error.
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }

        reader.endObject();
        // The check runs after endObject, so the reader has consumed the whole object even when it
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'savedDate'.");
        }

        // The caller receives the managed result of copyToRealm; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Writes object into a row without creating a proxy, returns the row index, and records object
     * and row in the map. An object managed by a realm with the same path just returns its own row
     * index. A savedDate already in the table makes Table.throwDuplicatePrimaryKeyException throw,
     * so this method never overwrites a row. Unmapped children are inserted through their proxies.
     * Only non-null scalars are written; other cells keep the new row's initial values.
     */
    public static long insert(Realm realm, SavedRecipes object, Map<RealmModel, Long> map) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.a(SavedRecipes.class);
            long tableNativePtr = table.getNativePtr();
            SavedRecipesColumnInfo columnInfo = (SavedRecipesColumnInfo)realm.d.a(SavedRecipes.class);
            long pkColumnIndex = table.getPrimaryKey();
            Long primaryKeyValue = object.realmGet$savedDate();
            long rowIndex;
            // Null keys are looked up with the null search, so inserting two objects with null
            // savedDate fails on the second.
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$savedDate());
            }

            if (rowIndex == -1L) {
                // createRowWithPrimaryKey gives the new row its key at creation, which is why
                // savedDate is not among the values written below.
                rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, object.realmGet$savedDate());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }

            // Recorded before the children are inserted, so the map already holds this object
            // while the lists are processed.
            map.put(object, rowIndex);
            RealmList<RealmString> ingredientsList = object.realmGet$ingredients();
            if (ingredientsList != null) {
                // The link view is addressed by raw native table pointer, column and row, and
                // items are appended in list order.
                long ingredientsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientsIndex, rowIndex);
                Iterator<RealmString> iterator = ingredientsList.iterator();

                while(iterator.hasNext()) {
                    RealmString ingredientsItem = iterator.next();
                    // A child already present in the map reuses its row instead of being inserted
                    // again.
                    Long cacheItemIndex = map.get(ingredientsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = RealmStringRealmProxy.insert(realm, ingredientsItem, map);
                    }

                    LinkView.nativeAdd(ingredientsNativeLinkViewPtr, cacheItemIndex);
                }
            }

            RealmList<Directions> directionsList = object.realmGet$directions();
            if (directionsList != null) {
                long directionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionsIndex, rowIndex);
                Iterator<Directions> iterator = directionsList.iterator();

                while(iterator.hasNext()) {
                    Directions directionsItem = iterator.next();
                    Long cacheItemIndex = map.get(directionsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = DirectionsRealmProxy.insert(realm, directionsItem, map);
                    }

                    LinkView.nativeAdd(directionsNativeLinkViewPtr, cacheItemIndex);
                }
            }

            // Only non-null strings are written, so a null leaves the new row's cell untouched.
            // insertOrUpdate, by contrast, writes null explicitly.
            String stringValue = object.realmGet$recipeName();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, stringValue, false);
            }

            stringValue = object.realmGet$recipeID();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, stringValue, false);
            }

            stringValue = object.realmGet$recipeCategory();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeCategoryIndex, rowIndex, stringValue, false);
            }

            stringValue = object.realmGet$imagePath();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imagePathIndex, rowIndex, stringValue, false);
            }

            stringValue = object.realmGet$servings();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.servingsIndex, rowIndex, stringValue, false);
            }

            stringValue = object.realmGet$userLoginToken();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLoginTokenIndex, rowIndex, stringValue, false);
            }

            stringValue = object.realmGet$youtube_url();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeUrlIndex, rowIndex, stringValue, false);
            }

            // Integer values are widened to long for the INTEGER column.
            Number numberValue = object.realmGet$preparationTime();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.preparationTimeIndex, rowIndex, numberValue.longValue(), false);
            }

            numberValue = object.realmGet$cookingTime();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.cookingTimeIndex, rowIndex, numberValue.longValue(), false);
            }

            numberValue = object.realmGet$totalTime();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, numberValue.longValue(), false);
            }

            return rowIndex;
        }
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key index are fetched once
     * and reused for every object. Objects already in the map are skipped, so an instance
     * appearing twice is written once, and same-path managed objects only record their existing
     * row. Each object is cast to SavedRecipes, so the iterator must yield only that type. Every
     * other object gets the single insert's duplicate check and field writes.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> map) {
        Table table = realm.a(SavedRecipes.class);
        long tableNativePtr = table.getNativePtr();
        SavedRecipesColumnInfo columnInfo = (SavedRecipesColumnInfo)realm.d.a(SavedRecipes.class);
        long pkColumnIndex = table.getPrimaryKey();

        while(objects.hasNext()) {
            SavedRecipes object = (SavedRecipes) objects.next();
            // The map check also covers objects reached earlier as children through other inserts
            // in the same map.
            if (!map.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    Long primaryKeyValue = object.realmGet$savedDate();
                    long rowIndex;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$savedDate());
                    }

                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, object.realmGet$savedDate());
                    } else {
                        // Throws on a duplicate key and ends the batch there; objects written
                        // before it stay written.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }

                    map.put(object, rowIndex);
                    RealmList<RealmString> ingredientsList = object.realmGet$ingredients();
                    if (ingredientsList != null) {
                        long ingredientsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientsIndex, rowIndex);
                        Iterator<RealmString> iterator = ingredientsList.iterator();

                        while(iterator.hasNext()) {
                            RealmString ingredientsItem = iterator.next();
                            Long cacheItemIndex = map.get(ingredientsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = RealmStringRealmProxy.insert(realm, ingredientsItem, map);
                            }

                            LinkView.nativeAdd(ingredientsNativeLinkViewPtr, cacheItemIndex);
                        }
                    }

                    RealmList<Directions> directionsList = object.realmGet$directions();
                    if (directionsList != null) {
                        long directionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionsIndex, rowIndex);
                        Iterator<Directions> iterator = directionsList.iterator();

                        while(iterator.hasNext()) {
                            Directions directionsItem = iterator.next();
                            Long cacheItemIndex = map.get(directionsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = DirectionsRealmProxy.insert(realm, directionsItem, map);
                            }

                            LinkView.nativeAdd(directionsNativeLinkViewPtr, cacheItemIndex);
                        }
                    }

                    // As in the single insert, null scalars are left unwritten on the new row.
                    String stringValue = object.realmGet$recipeName();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, stringValue, false);
                    }

                    stringValue = object.realmGet$recipeID();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, stringValue, false);
                    }

                    stringValue = object.realmGet$recipeCategory();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.recipeCategoryIndex, rowIndex, stringValue, false);
                    }

                    stringValue = object.realmGet$imagePath();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.imagePathIndex, rowIndex, stringValue, false);
                    }

                    stringValue = object.realmGet$servings();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.servingsIndex, rowIndex, stringValue, false);
                    }

                    stringValue = object.realmGet$userLoginToken();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userLoginTokenIndex, rowIndex, stringValue, false);
                    }

                    stringValue = object.realmGet$youtube_url();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.youtubeUrlIndex, rowIndex, stringValue, false);
                    }

                    Number numberValue = object.realmGet$preparationTime();
                    if (numberValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.preparationTimeIndex, rowIndex, numberValue.longValue(), false);
                    }

                    numberValue = object.realmGet$cookingTime();
                    if (numberValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.cookingTimeIndex, rowIndex, numberValue.longValue(), false);
                    }

                    numberValue = object.realmGet$totalTime();
                    if (numberValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, numberValue.longValue(), false);
                    }
                }
            }
        }

    }

    /**
     * Like insert, but an existing row with the same savedDate is reused instead of raising an
     * error, and every field is written. Both link lists are cleared and rebuilt, and null scalars
     * are stored as null. For example, writing savedDate 1000 with recipeName null over a row
     * whose recipeName is 'Soup' leaves that cell null. Children go through their proxies'
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, SavedRecipes object, Map<RealmModel, Long> map) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        } else {
            Table table = realm.a(SavedRecipes.class);
            long tableNativePtr = table.getNativePtr();
            SavedRecipesColumnInfo columnInfo = (SavedRecipesColumnInfo)realm.d.a(SavedRecipes.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            if (object.realmGet$savedDate() == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$savedDate());
            }

            // Only a missing key creates a row; a found row is overwritten in place.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, object.realmGet$savedDate());
            }

            map.put(object, rowIndex);
            long ingredientsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientsIndex, rowIndex);
            // Cleared even when the object's list is null, so a null list ends as an empty link
            // list.
            LinkView.nativeClear(ingredientsNativeLinkViewPtr);
            RealmList<RealmString> ingredientsList = object.realmGet$ingredients();
            if (ingredientsList != null) {
                Iterator<RealmString> iterator = ingredientsList.iterator();

                while(iterator.hasNext()) {
                    RealmString ingredientsItem = iterator.next();
                    Long cacheItemIndex = map.get(ingredientsItem);
                    if (cacheItemIndex == null) {
                        // Unmapped children are written with insertOrUpdate too, so a child with
                        // an existing key updates that child row.
                        cacheItemIndex = RealmStringRealmProxy.insertOrUpdate(realm, ingredientsItem, map);
                    }

                    LinkView.nativeAdd(ingredientsNativeLinkViewPtr, cacheItemIndex);
                }
            }

            long directionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionsIndex, rowIndex);
            LinkView.nativeClear(directionsNativeLinkViewPtr);
            RealmList<Directions> directionsList = object.realmGet$directions();
            if (directionsList != null) {
                Iterator<Directions> iterator = directionsList.iterator();

                while(iterator.hasNext()) {
                    Directions directionsItem = iterator.next();
                    Long cacheItemIndex = map.get(directionsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = DirectionsRealmProxy.insertOrUpdate(realm, directionsItem, map);
                    }

                    LinkView.nativeAdd(directionsNativeLinkViewPtr, cacheItemIndex);
                }
            }

            String stringValue = object.realmGet$recipeName();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, stringValue, false);
            } else {
                // Null is written explicitly because a reused row may still hold an older value.
                Table.nativeSetNull(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, false);
            }

            stringValue = object.realmGet$recipeID();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, false);
            }

            stringValue = object.realmGet$recipeCategory();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.recipeCategoryIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.recipeCategoryIndex, rowIndex, false);
            }

            stringValue = object.realmGet$imagePath();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.imagePathIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.imagePathIndex, rowIndex, false);
            }

            stringValue = object.realmGet$servings();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.servingsIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.servingsIndex, rowIndex, false);
            }

            stringValue = object.realmGet$userLoginToken();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLoginTokenIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userLoginTokenIndex, rowIndex, false);
            }

            stringValue = object.realmGet$youtube_url();
            if (stringValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.youtubeUrlIndex, rowIndex, stringValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.youtubeUrlIndex, rowIndex, false);
            }

            Number numberValue = object.realmGet$preparationTime();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.preparationTimeIndex, rowIndex, numberValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.preparationTimeIndex, rowIndex, false);
            }

            numberValue = object.realmGet$cookingTime();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.cookingTimeIndex, rowIndex, numberValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cookingTimeIndex, rowIndex, false);
            }

            numberValue = object.realmGet$totalTime();
            if (numberValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, numberValue.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, false);
            }

            return rowIndex;
        }
    }

    /**
     * Batch form of insertOrUpdate, with the table lookups made once outside the loop. Objects
     * already in the map are skipped, and same-path managed objects just record their row. Each
     * remaining object gets the single-object treatment: find or create the row by savedDate,
     * clear and refill both lists, then write every scalar including nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> map) {
        Table table = realm.a(SavedRecipes.class);
        long tableNativePtr = table.getNativePtr();
        SavedRecipesColumnInfo columnInfo = (SavedRecipesColumnInfo)realm.d.a(SavedRecipes.class);
        long pkColumnIndex = table.getPrimaryKey();

        while(objects.hasNext()) {
            SavedRecipes object = (SavedRecipes) objects.next();
            if (!map.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    map.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex;
                    if (object.realmGet$savedDate() == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.realmGet$savedDate());
                    }

                    if (rowIndex == -1L) {
                        rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, object.realmGet$savedDate());
                    }

                    map.put(object, rowIndex);
                    long ingredientsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ingredientsIndex, rowIndex);
                    // Clearing before the refill keeps the stored list equal to the object's list
                    // instead of piling up links from earlier writes.
                    LinkView.nativeClear(ingredientsNativeLinkViewPtr);
                    RealmList<RealmString> ingredientsList = object.realmGet$ingredients();
                    if (ingredientsList != null) {
                        Iterator<RealmString> iterator = ingredientsList.iterator();

                        while(iterator.hasNext()) {
                            RealmString ingredientsItem = iterator.next();
                            Long cacheItemIndex = map.get(ingredientsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = RealmStringRealmProxy.insertOrUpdate(realm, ingredientsItem, map);
                            }

                            LinkView.nativeAdd(ingredientsNativeLinkViewPtr, cacheItemIndex);
                        }
                    }

                    long directionsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.directionsIndex, rowIndex);
                    LinkView.nativeClear(directionsNativeLinkViewPtr);
                    RealmList<Directions> directionsList = object.realmGet$directions();
                    if (directionsList != null) {
                        Iterator<Directions> iterator = directionsList.iterator();

                        while(iterator.hasNext()) {
                            Directions directionsItem = iterator.next();
                            Long cacheItemIndex = map.get(directionsItem);
                            if (cacheItemIndex == null) {
                                cacheItemIndex = DirectionsRealmProxy.insertOrUpdate(realm, directionsItem, map);
                            }

                            LinkView.nativeAdd(directionsNativeLinkViewPtr, cacheItemIndex);
                        }
                    }

                    String stringValue = object.realmGet$recipeName();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, stringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.recipeNameIndex, rowIndex, false);
                    }

                    stringValue = object.realmGet$recipeID();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, stringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.recipeIdIndex, rowIndex, false);
                    }

                    stringValue = object.realmGet$recipeCategory();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.recipeCategoryIndex, rowIndex, stringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.recipeCategoryIndex, rowIndex, false);
                    }

                    stringValue = object.realmGet$imagePath();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.imagePathIndex, rowIndex, stringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.imagePathIndex, rowIndex, false);
                    }

                    stringValue = object.realmGet$servings();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.servingsIndex, rowIndex, stringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.servingsIndex, rowIndex, false);
                    }

                    stringValue = object.realmGet$userLoginToken();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.userLoginTokenIndex, rowIndex, stringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.userLoginTokenIndex, rowIndex, false);
                    }

                    stringValue = object.realmGet$youtube_url();
                    if (stringValue != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.youtubeUrlIndex, rowIndex, stringValue, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.youtubeUrlIndex, rowIndex, false);
                    }

                    Number numberValue = object.realmGet$preparationTime();
                    if (numberValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.preparationTimeIndex, rowIndex, numberValue.longValue(), false);
                    } else {
                        // As in the single version, null clears the cell so old values on a reused
                        // row do not survive.
                        Table.nativeSetNull(tableNativePtr, columnInfo.preparationTimeIndex, rowIndex, false);
                    }

                    numberValue = object.realmGet$cookingTime();
                    if (numberValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.cookingTimeIndex, rowIndex, numberValue.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.cookingTimeIndex, rowIndex, false);
                    }

                    numberValue = object.realmGet$totalTime();
                    if (numberValue != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, numberValue.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, false);
                    }
                }
            }
        }

    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        } else {
            StringBuilder stringBuilder = new StringBuilder("SavedRecipes = proxy[");
            stringBuilder.append("{ingredients:");
            // realmGet$ingredients creates the cached list wrapper if it does not exist yet, so
            // printing can fill that cache.
            stringBuilder.append("RealmList<RealmString>[").append(this.realmGet$ingredients().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{directions:");
            stringBuilder.append("RealmList<Directions>[").append(this.realmGet$directions().size()).append("]");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{recipeName:");
            // Each getter is called twice, once for the null test and once for the value, so each
            // field is read from the row twice.
            stringBuilder.append(this.realmGet$recipeName() != null ? this.realmGet$recipeName() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{recipeID:");
            stringBuilder.append(this.realmGet$recipeID() != null ? this.realmGet$recipeID() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{recipeCategory:");
            stringBuilder.append(this.realmGet$recipeCategory() != null ? this.realmGet$recipeCategory() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{imagePath:");
            stringBuilder.append(this.realmGet$imagePath() != null ? this.realmGet$imagePath() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{servings:");
            stringBuilder.append(this.realmGet$servings() != null ? this.realmGet$servings() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{userLoginToken:");
            stringBuilder.append(this.realmGet$userLoginToken() != null ? this.realmGet$userLoginToken() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{youtube_url:");
            stringBuilder.append(this.realmGet$youtube_url() != null ? this.realmGet$youtube_url() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{preparationTime:");
            stringBuilder.append(this.realmGet$preparationTime() != null ? this.realmGet$preparationTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{cookingTime:");
            stringBuilder.append(this.realmGet$cookingTime() != null ? this.realmGet$cookingTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{totalTime:");
            stringBuilder.append(this.realmGet$totalTime() != null ? this.realmGet$totalTime() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{savedDate:");
            stringBuilder.append(this.realmGet$savedDate() != null ? this.realmGet$savedDate() : "null");
            stringBuilder.append("}");
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

    @Override
    public int hashCode() {
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        // Uses the 17 and 31 accumulation pattern; a null path or name adds 0.
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its high and low halves. For example,
        // index 5 adds 5, while index 4294967297 (2^32+1) becomes 2^32 after the XOR and adds 0.
        result = 31 * result + (int)(rowIndex ^ rowIndex >>> 32);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SavedRecipesRealmProxy other = (SavedRecipesRealmProxy)o;
            String path = this.proxyState.getRealm$realm().getPath();
            String otherPath = other.proxyState.getRealm$realm().getPath();
            if (path != null) {
                if (!path.equals(otherPath)) {
                    return false;
                }
            } else if (otherPath != null) {
                return false;
            }

            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = other.proxyState.getRow$realm().getTable().getName();
            if (tableName != null) {
                if (!tableName.equals(otherTableName)) {
                    return false;
                }
            } else if (otherTableName != null) {
                return false;
            }

            if (this.proxyState.getRow$realm().getIndex() != other.proxyState.getRow$realm().getIndex()) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Field names in schema order. The list is unmodifiable, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Table names carry the class_ prefix, and validateTable checks for this same name.
     */
    public static String getTableName() {
        return "class_SavedRecipes";
    }

    static {
        // The order matches the index fields of SavedRecipesColumnInfo and the order in
        // createRealmObjectSchema.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ingredients");
        fieldNames.add("directions");
        fieldNames.add("recipeName");
        fieldNames.add("recipeID");
        fieldNames.add("recipeCategory");
        fieldNames.add("imagePath");
        fieldNames.add("servings");
        fieldNames.add("userLoginToken");
        fieldNames.add("youtube_url");
        fieldNames.add("preparationTime");
        fieldNames.add("cookingTime");
        fieldNames.add("totalTime");
        fieldNames.add("savedDate");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private. Callers set BaseRealm.objectContext first so that realm$injectObjectContext
     * can bind the row. Marking construction finished switches every setter from the construction
     * branch to the normal write branch, after which realmSet$savedDate throws.
     */
    SavedRecipesRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Checks an existing table against this class and returns its column info, throwing
     * RealmMigrationNeededException at the first mismatch. The column count must be exactly 13, or
     * may be higher when allowExtraColumns is true, in which case the surplus is only logged at
     * debug level. The checks then cover the primary key on savedDate, each field's presence and
     * type, the link targets' schemas, nullability of every scalar column, and the search index on
     * savedDate.
     */
    public static SavedRecipesColumnInfo validateTable(SharedRealm realm, boolean allowExtraColumns) {
        if (!realm.hasTable("class_SavedRecipes")) {
            throw new RealmMigrationNeededException(realm.getPath(), "The 'SavedRecipes' class is missing from the schema for this Realm.");
        } else {
            Table table = realm.getTable("class_SavedRecipes");
            long columnCount = table.getColumnCount();
            // For example, 12 columns throws 'less than expected', and 14 columns throws 'more
            // than expected' unless allowExtraColumns is true.
            if (columnCount != 13L) {
                if (columnCount < 13L) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
                }

                if (!allowExtraColumns) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
                }

                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", new Object[]{columnCount});
            }

            // A map from name to type of the columns actually in the file. A name missing from it
            // means the field is absent from the file.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();

            for(long i = 0L; i < columnCount; ++i) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the checks so its indexes can be compared with the table's primary key
            // and with each column's nullability.
            SavedRecipesRealmProxy.SavedRecipesColumnInfo columnInfo = new SavedRecipesRealmProxy.SavedRecipesColumnInfo(realm, table);
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(realm.getPath(), "Primary key not defined for field 'savedDate' in existing Realm file. @PrimaryKey was added.");
            } else if (table.getPrimaryKey() != columnInfo.savedDateIndex) {
                throw new RealmMigrationNeededException(realm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field savedDate");
            } else if (!columnTypes.containsKey("ingredients")) {
                throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'ingredients'");
            } else if (columnTypes.get("ingredients") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'RealmString' for field 'ingredients'");
            } else if (!realm.hasTable("class_RealmString")) {
                throw new RealmMigrationNeededException(realm.getPath(), "Missing class 'class_RealmString' for field 'ingredients'");
            } else {
                Table realmStringTable = realm.getTable("class_RealmString");
                // The link column's target table must have the same schema as class_RealmString,
                // not merely exist.
                if (!table.getLinkTarget(columnInfo.ingredientsIndex).hasSameSchema(realmStringTable)) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Invalid RealmList type for field 'ingredients': '" + table.getLinkTarget(columnInfo.ingredientsIndex).getName() + "' expected - was '" + realmStringTable.getName() + "'");
                } else if (!columnTypes.containsKey("directions")) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'directions'");
                } else if (columnTypes.get("directions") != RealmFieldType.LIST) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'Directions' for field 'directions'");
                } else if (!realm.hasTable("class_Directions")) {
                    throw new RealmMigrationNeededException(realm.getPath(), "Missing class 'class_Directions' for field 'directions'");
                } else {
                    Table directionsTable = realm.getTable("class_Directions");
                    // Same target-schema check for the directions list against class_Directions.
                    if (!table.getLinkTarget(columnInfo.directionsIndex).hasSameSchema(directionsTable)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid RealmList type for field 'directions': '" + table.getLinkTarget(columnInfo.directionsIndex).getName() + "' expected - was '" + directionsTable.getName() + "'");
                    } else if (!columnTypes.containsKey("recipeName")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'recipeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("recipeName") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'recipeName' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.recipeNameIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'recipeName' is required. Either set @Required to field 'recipeName' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("recipeID")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'recipeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("recipeID") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'recipeID' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.recipeIdIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'recipeID' is required. Either set @Required to field 'recipeID' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("recipeCategory")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'recipeCategory' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("recipeCategory") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'recipeCategory' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.recipeCategoryIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'recipeCategory' is required. Either set @Required to field 'recipeCategory' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("imagePath")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'imagePath' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("imagePath") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'imagePath' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.imagePathIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'imagePath' is required. Either set @Required to field 'imagePath' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("servings")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'servings' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("servings") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'servings' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.servingsIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'servings' is required. Either set @Required to field 'servings' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("userLoginToken")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'userLoginToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("userLoginToken") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'userLoginToken' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.userLoginTokenIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'userLoginToken' is required. Either set @Required to field 'userLoginToken' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("youtube_url")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'youtube_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("youtube_url") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'String' for field 'youtube_url' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.youtubeUrlIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'youtube_url' is required. Either set @Required to field 'youtube_url' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("preparationTime")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'preparationTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("preparationTime") != RealmFieldType.INTEGER) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'Integer' for field 'preparationTime' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.preparationTimeIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'preparationTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'preparationTime' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("cookingTime")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'cookingTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("cookingTime") != RealmFieldType.INTEGER) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'Integer' for field 'cookingTime' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.cookingTimeIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'cookingTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'cookingTime' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("totalTime")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'totalTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("totalTime") != RealmFieldType.INTEGER) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'Integer' for field 'totalTime' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.totalTimeIndex)) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Field 'totalTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'totalTime' or migrate using RealmObjectSchema.setNullable().");
                    } else if (!columnTypes.containsKey("savedDate")) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Missing field 'savedDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("savedDate") != RealmFieldType.INTEGER) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Invalid type 'Long' for field 'savedDate' in existing Realm file.");
                    } else if (!table.isColumnNullable(columnInfo.savedDateIndex)) {
                        // The primary key column must also accept null, matching the nullable Long
                        // savedDate.
                        throw new RealmMigrationNeededException(realm.getPath(), "@PrimaryKey field 'savedDate' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
                    } else if (!table.hasSearchIndex(table.getColumnIndex("savedDate"))) {
                        throw new RealmMigrationNeededException(realm.getPath(), "Index not defined for field 'savedDate' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
                    } else {
                        return columnInfo;
                    }
                }
            }
        }
    }
}
