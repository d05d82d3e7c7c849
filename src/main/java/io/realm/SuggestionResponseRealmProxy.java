/*
 * Binds the SuggestionResponse model to a Realm table row holding a string primary key "id", six
 * link lists (recipeSug, querySug, categorySug, channelSug, userSug, dailyInfo) and one single
 * link, marketing_list. A managed instance reads and writes through proxyState, which
 * realm$injectObjectContext fills from the shared BaseRealm.objectContext, and it finds columns by
 * the indexes held in SuggestionResponseColumnInfo. Static helpers build or check the schema,
 * import objects from JSON, copy unmanaged object graphs in (copyOrUpdate, copy, update), write
 * them straight through native table calls (insert, insertOrUpdate) and make detached copies.
 * Every graph-walking helper takes a cache keyed by source object, so an object reached twice maps
 * to one row and cyclic graphs terminate.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.misator.recipebook.model.entity.common_search.CategorySug;
import com.misator.recipebook.model.entity.common_search.ChannelSug;
import com.misator.recipebook.model.entity.common_search.QuerySug;
import com.misator.recipebook.model.entity.common_search.RecipeSug;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.common_search.UserSug;
import com.misator.recipebook.model.entity.marketing.DailyInfo;
import com.misator.recipebook.model.entity.marketing.MarketingList;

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
 * Subclasses the model and overrides every realmGet$/realmSet$ accessor so code typed against
 * SuggestionResponse reads and writes the bound row instead of plain fields. Instances are only
 * usable once proxyState has been set, which the constructor already relies on.
 */
public class SuggestionResponseRealmProxy extends com.misator.recipebook.model.entity.common_search.SuggestionResponse
    implements RealmObjectProxy, SuggestionResponseRealmProxyInterface {

    /**
     * Holds the table column index of each of the eight persisted fields. Every accessor and
     * native write in this file reads these longs, so a field added to the model needs a new
     * column field here, a lookup in the first constructor and a copy line in a(ColumnInfo,
     * ColumnInfo), or accesses to it would use index 0.
     */
    static final class SuggestionResponseColumnInfo extends ColumnInfo {
        long idColumn;
        long recipeSugColumn;
        long querySugColumn;
        long categorySugColumn;
        long channelSugColumn;
        long userSugColumn;
        long dailyInfoColumn;
        long marketing_listColumn;

        /**
         * Resolves each field's column index by name and expected type through a(table, name,
         * type). The 8 passed to super matches the eight lookups that follow and the eight names
         * in FIELD_NAMES; the three must change together.
         */
        SuggestionResponseColumnInfo(SharedRealm realm, Table table) {
            super(8);
            this.idColumn = this.a(table, "id", RealmFieldType.STRING);
            this.recipeSugColumn = this.a(table, "recipeSug", RealmFieldType.LIST);
            this.querySugColumn = this.a(table, "querySug", RealmFieldType.LIST);
            this.categorySugColumn = this.a(table, "categorySug", RealmFieldType.LIST);
            this.channelSugColumn = this.a(table, "channelSug", RealmFieldType.LIST);
            this.userSugColumn = this.a(table, "userSug", RealmFieldType.LIST);
            this.dailyInfoColumn = this.a(table, "dailyInfo", RealmFieldType.LIST);
            this.marketing_listColumn = this.a(table, "marketing_list", RealmFieldType.OBJECT);
        }

        /**
         * Copy constructor: passes the mutable flag through to ColumnInfo and then copies all
         * eight indexes with the a(src, dst) overload below.
         */
        SuggestionResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new SuggestionResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SuggestionResponseColumnInfo src = (SuggestionResponseColumnInfo) rawSrc;
            final SuggestionResponseColumnInfo dst = (SuggestionResponseColumnInfo) rawDst;
            dst.idColumn = src.idColumn;
            dst.recipeSugColumn = src.recipeSugColumn;
            dst.querySugColumn = src.querySugColumn;
            dst.categorySugColumn = src.categorySugColumn;
            dst.channelSugColumn = src.channelSugColumn;
            dst.userSugColumn = src.userSugColumn;
            dst.dailyInfoColumn = src.dailyInfoColumn;
            dst.marketing_listColumn = src.marketing_listColumn;
        }
    }

    /**
     * Set only in realm$injectObjectContext from the shared object context; every accessor
     * dereferences it, so it must be set before any getter or setter runs.
     */
    private SuggestionResponseColumnInfo columnInfo;
    /**
     * Carries the realm, the row, the construction flag, the default-value flag and the exclude
     * list that every accessor consults; null until realm$injectObjectContext runs.
     */
    private ProxyState<com.misator.recipebook.model.entity.common_search.SuggestionResponse> proxyState;
    /**
     * Caches for the six link lists, each created by its getter on first use and returned
     * unchanged on every later call; the setters write through the row's LinkView and leave these
     * fields as they are.
     */
    private RealmList<RecipeSug> recipeSugRealmList;
    private RealmList<QuerySug> querySugRealmList;
    private RealmList<CategorySug> categorySugRealmList;
    private RealmList<ChannelSug> channelSugRealmList;
    private RealmList<UserSug> userSugRealmList;
    private RealmList<DailyInfo> dailyInfoRealmList;
    /**
     * Field names in the same order as the column lookups in SuggestionResponseColumnInfo and the
     * fields added in createRealmObjectSchema; wrapped unmodifiable so getFieldNames callers
     * cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("recipeSug");
        fieldNames.add("querySug");
        fieldNames.add("categorySug");
        fieldNames.add("channelSug");
        fieldNames.add("userSug");
        fieldNames.add("dailyInfo");
        fieldNames.add("marketing_list");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished, so setters stop taking the construction-time path from here on.
     * proxyState must already be set at this point; copyOrUpdate and createOrUpdateUsingJsonObject
     * fill BaseRealm.objectContext right before calling this constructor and clear it in a finally
     * block.
     */
    SuggestionResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is read, not consumed; callers clear it themselves after construction so the
        // next proxy does not pick up a stale row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SuggestionResponseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.misator.recipebook.model.entity.common_search.SuggestionResponse>(this);
        proxyState.setRealm$realm(context.a());
        proxyState.setRow$realm(context.getRow());
        // Together with the exclude list, this flag decides whether setters called during
        // construction store anything or return at once.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().b();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idColumn);
    }

    /**
     * The primary key is fixed once the row exists: during construction the call returns without
     * writing, and afterwards it always throws RealmException.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // b() runs before the throw, so anything it raises is seen first.
        proxyState.getRealm$realm().b();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Returns the cached RealmList when present; otherwise wraps the row's link list for the
     * recipeSug column in a RealmList of RecipeSug and keeps it for later calls.
     */
    public RealmList<RecipeSug> realmGet$recipeSug() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (recipeSugRealmList != null) {
            return recipeSugRealmList;
        } else {
            // getLinkList reads the LinkView for this row's recipeSug column through the index in
            // columnInfo.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.recipeSugColumn);
            recipeSugRealmList = new RealmList<RecipeSug>(RecipeSug.class, linkView, proxyState.getRealm$realm());
            return recipeSugRealmList;
        }
    }

    /**
     * Replaces the stored recipeSug links with the elements of value, in order. While under
     * construction it returns without writing if default values are not accepted or the field is
     * in the exclude list, which createOrUpdateUsingJsonObject uses to skip fields its JSON will
     * fill.
     */
    public void realmSet$recipeSug(RealmList<RecipeSug> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("recipeSug")) {
                return;
            }
            // During construction an unmanaged list is rebuilt so it holds only managed items:
            // null and managed items are kept as they are, unmanaged ones are replaced by
            // copyToRealm results. For example [a (managed), b (unmanaged)] becomes [a, copy of
            // b].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RecipeSug> original = value;
                value = new RealmList<RecipeSug>();
                for (RecipeSug item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here both paths run: the stored list is emptied first, so a null value leaves it
        // empty rather than unchanged.
        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.recipeSugColumn);
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and from the very same realm instance (compared by
        // reference), otherwise IllegalArgumentException; the list has already been cleared and
        // holds the elements before the rejected one when that happens.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored by target row index, taken from the element's own proxyState row.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrap-and-cache as realmGet$recipeSug, for the querySug column and QuerySug
     * targets.
     */
    public RealmList<QuerySug> realmGet$querySug() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (querySugRealmList != null) {
            return querySugRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.querySugColumn);
            querySugRealmList = new RealmList<QuerySug>(QuerySug.class, linkView, proxyState.getRealm$realm());
            return querySugRealmList;
        }
    }

    /**
     * Same rules as realmSet$recipeSug for querySug: construction-time skips on defaults or
     * exclusion, unmanaged items copied in, then clear and refill with managed, valid, same-realm
     * elements only.
     */
    public void realmSet$querySug(RealmList<QuerySug> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("querySug")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<QuerySug> original = value;
                value = new RealmList<QuerySug>();
                for (QuerySug item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The existing links are cleared before checking value, so null empties the list.
        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.querySugColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrap-and-cache as realmGet$recipeSug, for the categorySug column and CategorySug
     * targets.
     */
    public RealmList<CategorySug> realmGet$categorySug() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (categorySugRealmList != null) {
            return categorySugRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.categorySugColumn);
            categorySugRealmList = new RealmList<CategorySug>(CategorySug.class, linkView, proxyState.getRealm$realm());
            return categorySugRealmList;
        }
    }

    /**
     * Same rules as realmSet$recipeSug for categorySug; a rejected element leaves the list cleared
     * and partly refilled.
     */
    public void realmSet$categorySug(RealmList<CategorySug> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("categorySug")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CategorySug> original = value;
                value = new RealmList<CategorySug>();
                for (CategorySug item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.categorySugColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrap-and-cache as realmGet$recipeSug, for the channelSug column and ChannelSug
     * targets.
     */
    public RealmList<ChannelSug> realmGet$channelSug() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (channelSugRealmList != null) {
            return channelSugRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.channelSugColumn);
            channelSugRealmList = new RealmList<ChannelSug>(ChannelSug.class, linkView, proxyState.getRealm$realm());
            return channelSugRealmList;
        }
    }

    /**
     * Same rules as realmSet$recipeSug for channelSug: null empties the stored list, foreign-realm
     * or unmanaged elements throw IllegalArgumentException.
     */
    public void realmSet$channelSug(RealmList<ChannelSug> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("channelSug")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ChannelSug> original = value;
                value = new RealmList<ChannelSug>();
                for (ChannelSug item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.channelSugColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrap-and-cache as realmGet$recipeSug, for the userSug column and UserSug targets.
     */
    public RealmList<UserSug> realmGet$userSug() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (userSugRealmList != null) {
            return userSugRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.userSugColumn);
            userSugRealmList = new RealmList<UserSug>(UserSug.class, linkView, proxyState.getRealm$realm());
            return userSugRealmList;
        }
    }

    /**
     * Same rules as realmSet$recipeSug for userSug, with "userSug" as the name checked in the
     * exclude list.
     */
    public void realmSet$userSug(RealmList<UserSug> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("userSug")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserSug> original = value;
                value = new RealmList<UserSug>();
                for (UserSug item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.userSugColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrap-and-cache as realmGet$recipeSug, for the dailyInfo column and DailyInfo
     * targets.
     */
    public RealmList<DailyInfo> realmGet$dailyInfo() {
        proxyState.getRealm$realm().b();
        // use the cached value if available
        if (dailyInfoRealmList != null) {
            return dailyInfoRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dailyInfoColumn);
            dailyInfoRealmList = new RealmList<DailyInfo>(DailyInfo.class, linkView, proxyState.getRealm$realm());
            return dailyInfoRealmList;
        }
    }

    /**
     * Same rules as realmSet$recipeSug for dailyInfo, with "dailyInfo" as the name checked in the
     * exclude list.
     */
    public void realmSet$dailyInfo(RealmList<DailyInfo> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("dailyInfo")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DailyInfo> original = value;
                value = new RealmList<DailyInfo>();
                for (DailyInfo item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().b();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.dailyInfoColumn);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns null for an empty link; otherwise passes the linked row index to the realm's a(...)
     * with false and an empty exclude list to get a MarketingList. Unlike the list getters nothing
     * is cached, so each call goes through a(...) again.
     */
    public MarketingList realmGet$marketing_list() {
        proxyState.getRealm$realm().b();
        if (proxyState.getRow$realm().isNullLink(columnInfo.marketing_listColumn)) {
            return null;
        }
        return (MarketingList) proxyState.getRealm$realm().a(MarketingList.class, proxyState.getRow$realm().getLink(columnInfo.marketing_listColumn), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the single marketing_list link. Under construction it obeys the same
     * default-value and exclude-list skips as the list setters, copies an unmanaged value in with
     * copyToRealm, and writes through the table; otherwise it requires an already managed value.
     */
    public void realmSet$marketing_list(MarketingList value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("marketing_list")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            // The construction path returns at the end of this block without calling b(), unlike
            // the path below.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.marketing_listColumn);
            } else {
                // Reached only with a managed value, either passed in or just copied, so only
                // validity and realm identity are checked here.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Writes through Table.setLink with this row's index and the target row index; the
                // final true is passed as is.
                row.getTable().setLink(columnInfo.marketing_listColumn, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().b();
        // Outside construction null clears the link instead of throwing.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.marketing_listColumn);
            return;
        }
        // An unmanaged value is rejected here rather than copied in, unlike the construction path
        // above.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target row index in this row's marketing_list column.
        proxyState.getRow$realm().setLink(columnInfo.marketing_listColumn, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the existing schema when "SuggestionResponse" is already present, so repeated calls
     * and cyclic references between types end. Each link target is created first because
     * realmSchema.get must find the target schema before the link field is added.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (realmSchema.contains("SuggestionResponse")) {
            return realmSchema.get("SuggestionResponse");
        }
        RealmObjectSchema realmObjectSchema = realmSchema.create("SuggestionResponse");
        // The id field is declared as STRING with the three flags passed as is; validateTable
        // expects the matching table to have this as primary key, nullable and indexed.
        realmObjectSchema.a("id", RealmFieldType.STRING, true, true, false);
        if (!realmSchema.contains("RecipeSug")) {
            RecipeSugRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("recipeSug", RealmFieldType.LIST, realmSchema.get("RecipeSug"));
        if (!realmSchema.contains("QuerySug")) {
            QuerySugRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("querySug", RealmFieldType.LIST, realmSchema.get("QuerySug"));
        if (!realmSchema.contains("CategorySug")) {
            CategorySugRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("categorySug", RealmFieldType.LIST, realmSchema.get("CategorySug"));
        if (!realmSchema.contains("ChannelSug")) {
            ChannelSugRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("channelSug", RealmFieldType.LIST, realmSchema.get("ChannelSug"));
        if (!realmSchema.contains("UserSug")) {
            UserSugRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("userSug", RealmFieldType.LIST, realmSchema.get("UserSug"));
        if (!realmSchema.contains("DailyInfo")) {
            DailyInfoRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("dailyInfo", RealmFieldType.LIST, realmSchema.get("DailyInfo"));
        if (!realmSchema.contains("MarketingList")) {
            MarketingListRealmProxy.createRealmObjectSchema(realmSchema);
        }
        realmObjectSchema.a("marketing_list", RealmFieldType.OBJECT, realmSchema.get("MarketingList"));
        return realmObjectSchema;
    }

    /**
     * Checks an existing file's "class_SuggestionResponse" table against this model and returns
     * the column indexes when it matches. Any mismatch throws RealmMigrationNeededException
     * carrying the file path; checks run in a fixed order, so the first failing one decides the
     * message.
     */
    public static SuggestionResponseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SuggestionResponse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SuggestionResponse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SuggestionResponse");
        final long columnCount = table.getColumnCount();
        // Fewer than 8 columns always fails. More than 8 fails unless allowExtraColumns, which
        // only logs: 9 columns with allowExtraColumns true logs the count and goes on.
        if (columnCount != 8L) {
            if (columnCount < 8L) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (!allowExtraColumns) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
            RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
        }
        // Maps column name to type so the per-field checks below do not depend on column
        // positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the key checks because the primary-key comparison needs idColumn.
        final SuggestionResponseColumnInfo columnInfo = new SuggestionResponseColumnInfo(sharedRealm, table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            // The table's primary key must be the id column itself; another key column throws with
            // that column's name in the message.
            if (table.getPrimaryKey() != columnInfo.idColumn) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field id");
            }
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // The id column must be nullable in the file, which matches the null handling in the pk
        // lookups below.
        if (!table.isColumnNullable(columnInfo.idColumn)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A missing search index on id fails validation.
        if (!table.hasSearchIndex(table.getColumnIndex("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("recipeSug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'recipeSug'");
        }
        if (columnTypes.get("recipeSug") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RecipeSug' for field 'recipeSug'");
        }
        // Each list field needs its target table to exist before the link target can be compared.
        if (!sharedRealm.hasTable("class_RecipeSug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RecipeSug' for field 'recipeSug'");
        }
        Table table_1 = sharedRealm.getTable("class_RecipeSug");
        // The list column's link target must have the same schema as "class_RecipeSug"; the same
        // four-step check (present, LIST type, target table exists, same schema) repeats for each
        // link field below.
        if (!table.getLinkTarget(columnInfo.recipeSugColumn).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'recipeSug': '" + table.getLinkTarget(columnInfo.recipeSugColumn).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        if (!columnTypes.containsKey("querySug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'querySug'");
        }
        if (columnTypes.get("querySug") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'QuerySug' for field 'querySug'");
        }
        if (!sharedRealm.hasTable("class_QuerySug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_QuerySug' for field 'querySug'");
        }
        Table table_2 = sharedRealm.getTable("class_QuerySug");
        if (!table.getLinkTarget(columnInfo.querySugColumn).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'querySug': '" + table.getLinkTarget(columnInfo.querySugColumn).getName() + "' expected - was '" + table_2.getName() + "'");
        }
        if (!columnTypes.containsKey("categorySug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categorySug'");
        }
        if (columnTypes.get("categorySug") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CategorySug' for field 'categorySug'");
        }
        if (!sharedRealm.hasTable("class_CategorySug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CategorySug' for field 'categorySug'");
        }
        Table table_3 = sharedRealm.getTable("class_CategorySug");
        if (!table.getLinkTarget(columnInfo.categorySugColumn).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'categorySug': '" + table.getLinkTarget(columnInfo.categorySugColumn).getName() + "' expected - was '" + table_3.getName() + "'");
        }
        if (!columnTypes.containsKey("channelSug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'channelSug'");
        }
        if (columnTypes.get("channelSug") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ChannelSug' for field 'channelSug'");
        }
        if (!sharedRealm.hasTable("class_ChannelSug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ChannelSug' for field 'channelSug'");
        }
        Table table_4 = sharedRealm.getTable("class_ChannelSug");
        if (!table.getLinkTarget(columnInfo.channelSugColumn).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'channelSug': '" + table.getLinkTarget(columnInfo.channelSugColumn).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        if (!columnTypes.containsKey("userSug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userSug'");
        }
        if (columnTypes.get("userSug") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'UserSug' for field 'userSug'");
        }
        if (!sharedRealm.hasTable("class_UserSug")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_UserSug' for field 'userSug'");
        }
        Table table_5 = sharedRealm.getTable("class_UserSug");
        if (!table.getLinkTarget(columnInfo.userSugColumn).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'userSug': '" + table.getLinkTarget(columnInfo.userSugColumn).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        if (!columnTypes.containsKey("dailyInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dailyInfo'");
        }
        if (columnTypes.get("dailyInfo") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'DailyInfo' for field 'dailyInfo'");
        }
        if (!sharedRealm.hasTable("class_DailyInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_DailyInfo' for field 'dailyInfo'");
        }
        Table table_6 = sharedRealm.getTable("class_DailyInfo");
        if (!table.getLinkTarget(columnInfo.dailyInfoColumn).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'dailyInfo': '" + table.getLinkTarget(columnInfo.dailyInfoColumn).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        // The single link goes through the same four steps with OBJECT as the expected type.
        if (!columnTypes.containsKey("marketing_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketing_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("marketing_list") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MarketingList' for field 'marketing_list'");
        }
        if (!sharedRealm.hasTable("class_MarketingList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MarketingList' for field 'marketing_list'");
        }
        Table table_7 = sharedRealm.getTable("class_MarketingList");
        if (!table.getLinkTarget(columnInfo.marketing_listColumn).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'marketing_list': '" + table.getLinkTarget(columnInfo.marketing_listColumn).getName() + "' expected - was '" + table_7.getName() + "'");
        }

        // Returned only when every check above has passed.
        return columnInfo;
    }

    /**
     * The table name carries the "class_" prefix, the same string validateTable looks up.
     */
    public static String getTableName() {
        return "class_SuggestionResponse";
    }

    /**
     * Returns the shared unmodifiable list; callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or, when update is true, reuses the row whose id matches the JSON, then applies
     * every link field present in the JSON. Keys absent from the JSON leave the row's existing
     * values alone; a JSON null clears the field.
     */
    @SuppressWarnings("cast")
    public static SuggestionResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 7 matches the seven link fields that may be excluded; id is never added.
        final List<String> excludeFields = new ArrayList<String>(7);
        SuggestionResponse obj = null;
        if (update) {
            Table table = realm.a(SuggestionResponse.class);
            long pkColumnIndex = table.getPrimaryKey();
            // -1 is the "no row" value that both find calls and the check below use.
            long rowIndex = -1L;
            // A JSON null id is looked up as a null key, so at most one row can match it.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                // The context is filled just for the proxy constructor, which reads it in
                // realm$injectObjectContext; the finally block clears it even if construction
                // throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(SuggestionResponse.class), false, Collections.<String> emptyList());
                    obj = new io.realm.SuggestionResponseRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached for a new object, or when update found no matching row.
        if (obj == null) {
            // Each link key present in the JSON goes into excludeFields so creation skips that
            // field's default value, since the code below fills it from the JSON anyway.
            if (json.has("recipeSug")) {
                excludeFields.add("recipeSug");
            }
            if (json.has("querySug")) {
                excludeFields.add("querySug");
            }
            if (json.has("categorySug")) {
                excludeFields.add("categorySug");
            }
            if (json.has("channelSug")) {
                excludeFields.add("channelSug");
            }
            if (json.has("userSug")) {
                excludeFields.add("userSug");
            }
            if (json.has("dailyInfo")) {
                excludeFields.add("dailyInfo");
            }
            if (json.has("marketing_list")) {
                excludeFields.add("marketing_list");
            }
            // A missing id key throws before anything is created; a JSON null id creates a row
            // with a null key.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.SuggestionResponseRealmProxy) realm.a(SuggestionResponse.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.SuggestionResponseRealmProxy) realm.a(SuggestionResponse.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // JSON null sets the list to null, which empties it; an array clears the list and adds
        // each nested item created with the same update flag, in array order. For example
        // ["r1","r2"]-shaped items yield two RecipeSug entries in that order.
        if (json.has("recipeSug")) {
            if (json.isNull("recipeSug")) {
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$recipeSug(null);
            } else {
                ((SuggestionResponseRealmProxyInterface) obj).realmGet$recipeSug().clear();
                // getJSONArray throws JSONException if the value is not an array.
                JSONArray array = json.getJSONArray("recipeSug");
                for (int i = 0; i < array.length(); i++) {
                    RecipeSug item = RecipeSugRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SuggestionResponseRealmProxyInterface) obj).realmGet$recipeSug().add(item);
                }
            }
        }
        // Same null-or-array handling as recipeSug, with QuerySug items.
        if (json.has("querySug")) {
            if (json.isNull("querySug")) {
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$querySug(null);
            } else {
                ((SuggestionResponseRealmProxyInterface) obj).realmGet$querySug().clear();
                JSONArray array = json.getJSONArray("querySug");
                for (int i = 0; i < array.length(); i++) {
                    QuerySug item = QuerySugRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SuggestionResponseRealmProxyInterface) obj).realmGet$querySug().add(item);
                }
            }
        }
        // Same null-or-array handling as recipeSug, with CategorySug items.
        if (json.has("categorySug")) {
            if (json.isNull("categorySug")) {
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$categorySug(null);
            } else {
                ((SuggestionResponseRealmProxyInterface) obj).realmGet$categorySug().clear();
                JSONArray array = json.getJSONArray("categorySug");
                for (int i = 0; i < array.length(); i++) {
                    CategorySug item = CategorySugRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SuggestionResponseRealmProxyInterface) obj).realmGet$categorySug().add(item);
                }
            }
        }
        // Same null-or-array handling as recipeSug, with ChannelSug items.
        if (json.has("channelSug")) {
            if (json.isNull("channelSug")) {
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$channelSug(null);
            } else {
                ((SuggestionResponseRealmProxyInterface) obj).realmGet$channelSug().clear();
                JSONArray array = json.getJSONArray("channelSug");
                for (int i = 0; i < array.length(); i++) {
                    ChannelSug item = ChannelSugRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SuggestionResponseRealmProxyInterface) obj).realmGet$channelSug().add(item);
                }
            }
        }
        // Same null-or-array handling as recipeSug, with UserSug items.
        if (json.has("userSug")) {
            if (json.isNull("userSug")) {
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$userSug(null);
            } else {
                ((SuggestionResponseRealmProxyInterface) obj).realmGet$userSug().clear();
                JSONArray array = json.getJSONArray("userSug");
                for (int i = 0; i < array.length(); i++) {
                    UserSug item = UserSugRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SuggestionResponseRealmProxyInterface) obj).realmGet$userSug().add(item);
                }
            }
        }
        // Same null-or-array handling as recipeSug, with DailyInfo items.
        if (json.has("dailyInfo")) {
            if (json.isNull("dailyInfo")) {
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$dailyInfo(null);
            } else {
                ((SuggestionResponseRealmProxyInterface) obj).realmGet$dailyInfo().clear();
                JSONArray array = json.getJSONArray("dailyInfo");
                for (int i = 0; i < array.length(); i++) {
                    DailyInfo item = DailyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((SuggestionResponseRealmProxyInterface) obj).realmGet$dailyInfo().add(item);
                }
            }
        }
        // A nested object is created or updated first and then linked; JSON null clears the link.
        if (json.has("marketing_list")) {
            if (json.isNull("marketing_list")) {
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$marketing_list(null);
            } else {
                // getJSONObject throws JSONException if the value is not an object.
                MarketingList marketing_listObj = MarketingListRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("marketing_list"), update);
                ((SuggestionResponseRealmProxyInterface) obj).realmSet$marketing_list(marketing_listObj);
            }
        }
        // Returns the managed object either found or created above.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static SuggestionResponse createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged SuggestionResponse while reading, and only copies it into the
        // realm once the whole JSON object has been read.
        SuggestionResponse obj = new SuggestionResponse();
        final SuggestionResponseRealmProxyInterface objProxy = (SuggestionResponseRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the id key appears, even with a null value; checked only after the object ends.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue, or the next nextName call would
                // fail on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
                foundPrimaryKey = true;
            } else if (name.equals("recipeSug")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recipeSug(null);
                } else {
                    // A fresh list is set before reading the array so realmGet$recipeSug returns a
                    // list to add to; each nested item is read by the target type's own stream
                    // reader.
                    objProxy.realmSet$recipeSug(new RealmList<RecipeSug>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RecipeSug item = RecipeSugRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$recipeSug().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("querySug")) {
                // Same null-or-array reading as recipeSug, with QuerySug items.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$querySug(null);
                } else {
                    objProxy.realmSet$querySug(new RealmList<QuerySug>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        QuerySug item = QuerySugRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$querySug().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("categorySug")) {
                // Same null-or-array reading as recipeSug, with CategorySug items.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$categorySug(null);
                } else {
                    objProxy.realmSet$categorySug(new RealmList<CategorySug>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CategorySug item = CategorySugRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$categorySug().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("channelSug")) {
                // Same null-or-array reading as recipeSug, with ChannelSug items.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$channelSug(null);
                } else {
                    objProxy.realmSet$channelSug(new RealmList<ChannelSug>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ChannelSug item = ChannelSugRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$channelSug().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("userSug")) {
                // Same null-or-array reading as recipeSug, with UserSug items.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userSug(null);
                } else {
                    objProxy.realmSet$userSug(new RealmList<UserSug>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        UserSug item = UserSugRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$userSug().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("dailyInfo")) {
                // Same null-or-array reading as recipeSug, with DailyInfo items.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dailyInfo(null);
                } else {
                    objProxy.realmSet$dailyInfo(new RealmList<DailyInfo>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DailyInfo item = DailyInfoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$dailyInfo().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("marketing_list")) {
                // A null marketing_list is consumed and stored as null; otherwise one nested
                // object is read and set.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$marketing_list(null);
                } else {
                    MarketingList marketing_listObj = MarketingListRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$marketing_list(marketing_listObj);
                }
            } else {
                // Unknown keys are skipped along with their whole value, nested objects and arrays
                // included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check runs after endObject, so a missing id is reported only once the reader has
        // passed the whole object.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm turns the unmanaged graph into a managed one.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed SuggestionResponse for object. A proxy bound to a realm whose a field
     * differs from this realm's throws; one whose realm has this realm's path is returned as is; a
     * cache hit returns the earlier result. With update true, a row already holding the same id is
     * wrapped and overwritten by update; otherwise copy creates a new row.
     */
    public static SuggestionResponse copyOrUpdate(Realm realm, SuggestionResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SuggestionResponse) cachedRealmObject;
        } else {
            SuggestionResponse realmObject = null;
            boolean canUpdate = update;
            // For example update true with id "x" absent from the table sets canUpdate false and
            // falls through to copy, which still passes update true down to the children.
            if (canUpdate) {
                Table table = realm.a(SuggestionResponse.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((SuggestionResponseRealmProxyInterface) object).realmGet$id();
                long rowIndex = -1L;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex == -1L) {
                    canUpdate = false;
                } else {
                    try {
                        // The proxy is cached before update runs so children that link back to
                        // this object resolve to it instead of recursing again.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.d.a(SuggestionResponse.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.SuggestionResponseRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row with newObject's id and copies every link into it. The row goes into the
     * cache before any child is copied, so a child that leads back here gets the cached proxy and
     * the recursion ends.
     */
    public static SuggestionResponse copy(Realm realm, SuggestionResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SuggestionResponse) cachedRealmObject;
        } else {
            // The row is created with false and an empty exclude list, so default values are kept
            // until the fields are written below.
            SuggestionResponse realmObject = realm.a(SuggestionResponse.class, ((SuggestionResponseRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            RealmList<RecipeSug> recipeSugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$recipeSug();
            // A null source list leaves the new row's list untouched; otherwise items are appended
            // in source order, each taken from the cache or copied with the same update flag.
            if (recipeSugList != null) {
                RealmList<RecipeSug> recipeSugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$recipeSug();
                for (int i = 0; i < recipeSugList.size(); i++) {
                    RecipeSug recipeSugItem = recipeSugList.get(i);
                    RecipeSug cacherecipeSug = (RecipeSug) cache.get(recipeSugItem);
                    if (cacherecipeSug != null) {
                        recipeSugRealmList.add(cacherecipeSug);
                    } else {
                        recipeSugRealmList.add(RecipeSugRealmProxy.copyOrUpdate(realm, recipeSugItem, update, cache));
                    }
                }
            }
            // Same cache-or-copy appending as recipeSug, for querySug.
            RealmList<QuerySug> querySugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$querySug();
            if (querySugList != null) {
                RealmList<QuerySug> querySugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$querySug();
                for (int i = 0; i < querySugList.size(); i++) {
                    QuerySug querySugItem = querySugList.get(i);
                    QuerySug cachequerySug = (QuerySug) cache.get(querySugItem);
                    if (cachequerySug != null) {
                        querySugRealmList.add(cachequerySug);
                    } else {
                        querySugRealmList.add(QuerySugRealmProxy.copyOrUpdate(realm, querySugItem, update, cache));
                    }
                }
            }
            // Same cache-or-copy appending as recipeSug, for categorySug.
            RealmList<CategorySug> categorySugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$categorySug();
            if (categorySugList != null) {
                RealmList<CategorySug> categorySugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$categorySug();
                for (int i = 0; i < categorySugList.size(); i++) {
                    CategorySug categorySugItem = categorySugList.get(i);
                    CategorySug cachecategorySug = (CategorySug) cache.get(categorySugItem);
                    if (cachecategorySug != null) {
                        categorySugRealmList.add(cachecategorySug);
                    } else {
                        categorySugRealmList.add(CategorySugRealmProxy.copyOrUpdate(realm, categorySugItem, update, cache));
                    }
                }
            }
            // Same cache-or-copy appending as recipeSug, for channelSug.
            RealmList<ChannelSug> channelSugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$channelSug();
            if (channelSugList != null) {
                RealmList<ChannelSug> channelSugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$channelSug();
                for (int i = 0; i < channelSugList.size(); i++) {
                    ChannelSug channelSugItem = channelSugList.get(i);
                    ChannelSug cachechannelSug = (ChannelSug) cache.get(channelSugItem);
                    if (cachechannelSug != null) {
                        channelSugRealmList.add(cachechannelSug);
                    } else {
                        channelSugRealmList.add(ChannelSugRealmProxy.copyOrUpdate(realm, channelSugItem, update, cache));
                    }
                }
            }
            // Same cache-or-copy appending as recipeSug, for userSug.
            RealmList<UserSug> userSugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$userSug();
            if (userSugList != null) {
                RealmList<UserSug> userSugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$userSug();
                for (int i = 0; i < userSugList.size(); i++) {
                    UserSug userSugItem = userSugList.get(i);
                    UserSug cacheuserSug = (UserSug) cache.get(userSugItem);
                    if (cacheuserSug != null) {
                        userSugRealmList.add(cacheuserSug);
                    } else {
                        userSugRealmList.add(UserSugRealmProxy.copyOrUpdate(realm, userSugItem, update, cache));
                    }
                }
            }
            // Same cache-or-copy appending as recipeSug, for dailyInfo.
            RealmList<DailyInfo> dailyInfoList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$dailyInfo();
            if (dailyInfoList != null) {
                RealmList<DailyInfo> dailyInfoRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$dailyInfo();
                for (int i = 0; i < dailyInfoList.size(); i++) {
                    DailyInfo dailyInfoItem = dailyInfoList.get(i);
                    DailyInfo cachedailyInfo = (DailyInfo) cache.get(dailyInfoItem);
                    if (cachedailyInfo != null) {
                        dailyInfoRealmList.add(cachedailyInfo);
                    } else {
                        dailyInfoRealmList.add(DailyInfoRealmProxy.copyOrUpdate(realm, dailyInfoItem, update, cache));
                    }
                }
            }
            // A null source link is written as null; otherwise the cached or freshly copied
            // MarketingList is linked.
            MarketingList marketing_listObj = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$marketing_list();
            if (marketing_listObj == null) {
                ((SuggestionResponseRealmProxyInterface) realmObject).realmSet$marketing_list(null);
            } else {
                MarketingList cachemarketing_list = (MarketingList) cache.get(marketing_listObj);
                if (cachemarketing_list != null) {
                    ((SuggestionResponseRealmProxyInterface) realmObject).realmSet$marketing_list(cachemarketing_list);
                } else {
                    ((SuggestionResponseRealmProxyInterface) realmObject).realmSet$marketing_list(MarketingListRealmProxy.copyOrUpdate(realm, marketing_listObj, update, cache));
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls and returns its row index, without
     * building proxies. A proxy from a realm with the same path just returns its own row index. An
     * id that already exists raises the duplicate-key exception instead of updating.
     */
    public static long insert(Realm realm, SuggestionResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(SuggestionResponse.class);
        long tableNativePtr = table.getNativePtr();
        SuggestionResponseColumnInfo columnInfo = (SuggestionResponseColumnInfo) realm.d.a(SuggestionResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((SuggestionResponseRealmProxyInterface)object).realmGet$id();
        long rowIndex = -1L;
        // A null id is looked up as a null key, so a second object with a null id also counts as a
        // duplicate.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
             // The row is created with the primary key already set, using realm.c and the table.
             rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is cached before children are written so a child that points back here finds
        // it instead of inserting again.
        cache.put(object, rowIndex);
        {
            // The new row's list is only appended to; a null source list leaves it empty. Each
            // item uses its cached row index or is inserted by its own type first.
            RealmList<RecipeSug> recipeSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$recipeSug();
            if (recipeSugList != null) {
                long recipeSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.recipeSugColumn, rowIndex);
                for (RecipeSug recipeSugItem : recipeSugList) {
                    Long cacheItemIndexrecipeSug = cache.get(recipeSugItem);
                    if (cacheItemIndexrecipeSug == null) {
                        cacheItemIndexrecipeSug = RecipeSugRealmProxy.insert(realm, recipeSugItem, cache);
                    }
                    LinkView.nativeAdd(recipeSugNativeLinkViewPtr, cacheItemIndexrecipeSug);
                }
            }
        }
        {
            // Same append-by-row-index as recipeSug, for querySug.
            RealmList<QuerySug> querySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$querySug();
            if (querySugList != null) {
                long querySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.querySugColumn, rowIndex);
                for (QuerySug querySugItem : querySugList) {
                    Long cacheItemIndexquerySug = cache.get(querySugItem);
                    if (cacheItemIndexquerySug == null) {
                        cacheItemIndexquerySug = QuerySugRealmProxy.insert(realm, querySugItem, cache);
                    }
                    LinkView.nativeAdd(querySugNativeLinkViewPtr, cacheItemIndexquerySug);
                }
            }
        }
        {
            // Same append-by-row-index as recipeSug, for categorySug.
            RealmList<CategorySug> categorySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$categorySug();
            if (categorySugList != null) {
                long categorySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categorySugColumn, rowIndex);
                for (CategorySug categorySugItem : categorySugList) {
                    Long cacheItemIndexcategorySug = cache.get(categorySugItem);
                    if (cacheItemIndexcategorySug == null) {
                        cacheItemIndexcategorySug = CategorySugRealmProxy.insert(realm, categorySugItem, cache);
                    }
                    LinkView.nativeAdd(categorySugNativeLinkViewPtr, cacheItemIndexcategorySug);
                }
            }
        }
        {
            // Same append-by-row-index as recipeSug, for channelSug.
            RealmList<ChannelSug> channelSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$channelSug();
            if (channelSugList != null) {
                long channelSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelSugColumn, rowIndex);
                for (ChannelSug channelSugItem : channelSugList) {
                    Long cacheItemIndexchannelSug = cache.get(channelSugItem);
                    if (cacheItemIndexchannelSug == null) {
                        cacheItemIndexchannelSug = ChannelSugRealmProxy.insert(realm, channelSugItem, cache);
                    }
                    LinkView.nativeAdd(channelSugNativeLinkViewPtr, cacheItemIndexchannelSug);
                }
            }
        }
        {
            // Same append-by-row-index as recipeSug, for userSug.
            RealmList<UserSug> userSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$userSug();
            if (userSugList != null) {
                long userSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userSugColumn, rowIndex);
                for (UserSug userSugItem : userSugList) {
                    Long cacheItemIndexuserSug = cache.get(userSugItem);
                    if (cacheItemIndexuserSug == null) {
                        cacheItemIndexuserSug = UserSugRealmProxy.insert(realm, userSugItem, cache);
                    }
                    LinkView.nativeAdd(userSugNativeLinkViewPtr, cacheItemIndexuserSug);
                }
            }
        }
        {
            // Same append-by-row-index as recipeSug, for dailyInfo.
            RealmList<DailyInfo> dailyInfoList = ((SuggestionResponseRealmProxyInterface)object).realmGet$dailyInfo();
            if (dailyInfoList != null) {
                long dailyInfoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dailyInfoColumn, rowIndex);
                for (DailyInfo dailyInfoItem : dailyInfoList) {
                    Long cacheItemIndexdailyInfo = cache.get(dailyInfoItem);
                    if (cacheItemIndexdailyInfo == null) {
                        cacheItemIndexdailyInfo = DailyInfoRealmProxy.insert(realm, dailyInfoItem, cache);
                    }
                    LinkView.nativeAdd(dailyInfoNativeLinkViewPtr, cacheItemIndexdailyInfo);
                }
            }
        }
        // A null marketing_list writes nothing, which leaves the new row's link empty.
        MarketingList marketing_listObj = ((SuggestionResponseRealmProxyInterface)object).realmGet$marketing_list();
        if (marketing_listObj != null) {
            Long cachemarketing_list = cache.get(marketing_listObj);
            if (cachemarketing_list == null) {
                cachemarketing_list = MarketingListRealmProxy.insert(realm, marketing_listObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketing_listColumn, rowIndex, cachemarketing_list, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, native pointer, column info and key column are resolved once for
     * the whole iterator. Objects already in the cache are skipped, so an object listed twice is
     * written once, and same-path proxies are only cached with their own row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(SuggestionResponse.class);
        long tableNativePtr = table.getNativePtr();
        SuggestionResponseColumnInfo columnInfo = (SuggestionResponseColumnInfo) realm.d.a(SuggestionResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        SuggestionResponse object = null;
        while (objects.hasNext()) {
            object = (SuggestionResponse) objects.next();
            // Every object that gets past this check is cached before its children are written, as
            // in the single-object insert.
            if(!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((SuggestionResponseRealmProxyInterface)object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                     rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
                } else {
                    // A second object carrying an id already in the table, including one inserted
                    // earlier in this same loop, hits the duplicate-key exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                {
                    // Same append-by-row-index for each list as in the single-object insert.
                    RealmList<RecipeSug> recipeSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$recipeSug();
                    if (recipeSugList != null) {
                        long recipeSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.recipeSugColumn, rowIndex);
                        for (RecipeSug recipeSugItem : recipeSugList) {
                            Long cacheItemIndexrecipeSug = cache.get(recipeSugItem);
                            if (cacheItemIndexrecipeSug == null) {
                                cacheItemIndexrecipeSug = RecipeSugRealmProxy.insert(realm, recipeSugItem, cache);
                            }
                            LinkView.nativeAdd(recipeSugNativeLinkViewPtr, cacheItemIndexrecipeSug);
                        }
                    }
                }
                {
                    RealmList<QuerySug> querySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$querySug();
                    if (querySugList != null) {
                        long querySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.querySugColumn, rowIndex);
                        for (QuerySug querySugItem : querySugList) {
                            Long cacheItemIndexquerySug = cache.get(querySugItem);
                            if (cacheItemIndexquerySug == null) {
                                cacheItemIndexquerySug = QuerySugRealmProxy.insert(realm, querySugItem, cache);
                            }
                            LinkView.nativeAdd(querySugNativeLinkViewPtr, cacheItemIndexquerySug);
                        }
                    }
                }
                {
                    RealmList<CategorySug> categorySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$categorySug();
                    if (categorySugList != null) {
                        long categorySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categorySugColumn, rowIndex);
                        for (CategorySug categorySugItem : categorySugList) {
                            Long cacheItemIndexcategorySug = cache.get(categorySugItem);
                            if (cacheItemIndexcategorySug == null) {
                                cacheItemIndexcategorySug = CategorySugRealmProxy.insert(realm, categorySugItem, cache);
                            }
                            LinkView.nativeAdd(categorySugNativeLinkViewPtr, cacheItemIndexcategorySug);
                        }
                    }
                }
                {
                    RealmList<ChannelSug> channelSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$channelSug();
                    if (channelSugList != null) {
                        long channelSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelSugColumn, rowIndex);
                        for (ChannelSug channelSugItem : channelSugList) {
                            Long cacheItemIndexchannelSug = cache.get(channelSugItem);
                            if (cacheItemIndexchannelSug == null) {
                                cacheItemIndexchannelSug = ChannelSugRealmProxy.insert(realm, channelSugItem, cache);
                            }
                            LinkView.nativeAdd(channelSugNativeLinkViewPtr, cacheItemIndexchannelSug);
                        }
                    }
                }
                {
                    RealmList<UserSug> userSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$userSug();
                    if (userSugList != null) {
                        long userSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userSugColumn, rowIndex);
                        for (UserSug userSugItem : userSugList) {
                            Long cacheItemIndexuserSug = cache.get(userSugItem);
                            if (cacheItemIndexuserSug == null) {
                                cacheItemIndexuserSug = UserSugRealmProxy.insert(realm, userSugItem, cache);
                            }
                            LinkView.nativeAdd(userSugNativeLinkViewPtr, cacheItemIndexuserSug);
                        }
                    }
                }
                {
                    RealmList<DailyInfo> dailyInfoList = ((SuggestionResponseRealmProxyInterface)object).realmGet$dailyInfo();
                    if (dailyInfoList != null) {
                        long dailyInfoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dailyInfoColumn, rowIndex);
                        for (DailyInfo dailyInfoItem : dailyInfoList) {
                            Long cacheItemIndexdailyInfo = cache.get(dailyInfoItem);
                            if (cacheItemIndexdailyInfo == null) {
                                cacheItemIndexdailyInfo = DailyInfoRealmProxy.insert(realm, dailyInfoItem, cache);
                            }
                            LinkView.nativeAdd(dailyInfoNativeLinkViewPtr, cacheItemIndexdailyInfo);
                        }
                    }
                }
                // Here the link goes through table.setLink with the same arguments.
                MarketingList marketing_listObj = ((SuggestionResponseRealmProxyInterface)object).realmGet$marketing_list();
                if (marketing_listObj != null) {
                    Long cachemarketing_list = cache.get(marketing_listObj);
                    if (cachemarketing_list == null) {
                        cachemarketing_list = MarketingListRealmProxy.insert(realm, marketing_listObj, cache);
                    }
                    table.setLink(columnInfo.marketing_listColumn, rowIndex, cachemarketing_list, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused and overwritten instead of
     * rejected. Every list is cleared before refilling and a null marketing_list clears the link,
     * so the row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, SuggestionResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.a(SuggestionResponse.class);
        long tableNativePtr = table.getNativePtr();
        SuggestionResponseColumnInfo columnInfo = (SuggestionResponseColumnInfo) realm.d.a(SuggestionResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((SuggestionResponseRealmProxyInterface)object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row; an existing one is written in place.
        if (rowIndex == -1L) {
             rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        {
            // The list is cleared whether or not the source list is null; for example stored [r1,
            // r2] with a null source list ends up empty.
            long recipeSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.recipeSugColumn, rowIndex);
            LinkView.nativeClear(recipeSugNativeLinkViewPtr);
            RealmList<RecipeSug> recipeSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$recipeSug();
            if (recipeSugList != null) {
                for (RecipeSug recipeSugItem : recipeSugList) {
                    Long cacheItemIndexrecipeSug = cache.get(recipeSugItem);
                    if (cacheItemIndexrecipeSug == null) {
                        // Children also go through insertOrUpdate, so a child with an existing id
                        // is overwritten rather than rejected.
                        cacheItemIndexrecipeSug = RecipeSugRealmProxy.insertOrUpdate(realm, recipeSugItem, cache);
                    }
                    LinkView.nativeAdd(recipeSugNativeLinkViewPtr, cacheItemIndexrecipeSug);
                }
            }
        }
        {
            // Same clear-then-refill as recipeSug, for querySug.
            long querySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.querySugColumn, rowIndex);
            LinkView.nativeClear(querySugNativeLinkViewPtr);
            RealmList<QuerySug> querySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$querySug();
            if (querySugList != null) {
                for (QuerySug querySugItem : querySugList) {
                    Long cacheItemIndexquerySug = cache.get(querySugItem);
                    if (cacheItemIndexquerySug == null) {
                        cacheItemIndexquerySug = QuerySugRealmProxy.insertOrUpdate(realm, querySugItem, cache);
                    }
                    LinkView.nativeAdd(querySugNativeLinkViewPtr, cacheItemIndexquerySug);
                }
            }
        }
        {
            // Same clear-then-refill as recipeSug, for categorySug.
            long categorySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categorySugColumn, rowIndex);
            LinkView.nativeClear(categorySugNativeLinkViewPtr);
            RealmList<CategorySug> categorySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$categorySug();
            if (categorySugList != null) {
                for (CategorySug categorySugItem : categorySugList) {
                    Long cacheItemIndexcategorySug = cache.get(categorySugItem);
                    if (cacheItemIndexcategorySug == null) {
                        cacheItemIndexcategorySug = CategorySugRealmProxy.insertOrUpdate(realm, categorySugItem, cache);
                    }
                    LinkView.nativeAdd(categorySugNativeLinkViewPtr, cacheItemIndexcategorySug);
                }
            }
        }
        {
            // Same clear-then-refill as recipeSug, for channelSug.
            long channelSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelSugColumn, rowIndex);
            LinkView.nativeClear(channelSugNativeLinkViewPtr);
            RealmList<ChannelSug> channelSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$channelSug();
            if (channelSugList != null) {
                for (ChannelSug channelSugItem : channelSugList) {
                    Long cacheItemIndexchannelSug = cache.get(channelSugItem);
                    if (cacheItemIndexchannelSug == null) {
                        cacheItemIndexchannelSug = ChannelSugRealmProxy.insertOrUpdate(realm, channelSugItem, cache);
                    }
                    LinkView.nativeAdd(channelSugNativeLinkViewPtr, cacheItemIndexchannelSug);
                }
            }
        }
        {
            // Same clear-then-refill as recipeSug, for userSug.
            long userSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userSugColumn, rowIndex);
            LinkView.nativeClear(userSugNativeLinkViewPtr);
            RealmList<UserSug> userSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$userSug();
            if (userSugList != null) {
                for (UserSug userSugItem : userSugList) {
                    Long cacheItemIndexuserSug = cache.get(userSugItem);
                    if (cacheItemIndexuserSug == null) {
                        cacheItemIndexuserSug = UserSugRealmProxy.insertOrUpdate(realm, userSugItem, cache);
                    }
                    LinkView.nativeAdd(userSugNativeLinkViewPtr, cacheItemIndexuserSug);
                }
            }
        }
        {
            // Same clear-then-refill as recipeSug, for dailyInfo.
            long dailyInfoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dailyInfoColumn, rowIndex);
            LinkView.nativeClear(dailyInfoNativeLinkViewPtr);
            RealmList<DailyInfo> dailyInfoList = ((SuggestionResponseRealmProxyInterface)object).realmGet$dailyInfo();
            if (dailyInfoList != null) {
                for (DailyInfo dailyInfoItem : dailyInfoList) {
                    Long cacheItemIndexdailyInfo = cache.get(dailyInfoItem);
                    if (cacheItemIndexdailyInfo == null) {
                        cacheItemIndexdailyInfo = DailyInfoRealmProxy.insertOrUpdate(realm, dailyInfoItem, cache);
                    }
                    LinkView.nativeAdd(dailyInfoNativeLinkViewPtr, cacheItemIndexdailyInfo);
                }
            }
        }
        MarketingList marketing_listObj = ((SuggestionResponseRealmProxyInterface)object).realmGet$marketing_list();
        if (marketing_listObj != null) {
            Long cachemarketing_list = cache.get(marketing_listObj);
            if (cachemarketing_list == null) {
                cachemarketing_list = MarketingListRealmProxy.insertOrUpdate(realm, marketing_listObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.marketing_listColumn, rowIndex, cachemarketing_list, false);
        } else {
            // A null marketing_list clears the stored link, unlike insert which leaves it
            // untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.marketing_listColumn, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skip rules as the bulk insert: cached objects are
     * skipped, same-path proxies only cached, and every other object overwrites or creates its row
     * with lists cleared and refilled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.a(SuggestionResponse.class);
        long tableNativePtr = table.getNativePtr();
        SuggestionResponseColumnInfo columnInfo = (SuggestionResponseColumnInfo) realm.d.a(SuggestionResponse.class);
        long pkColumnIndex = table.getPrimaryKey();
        SuggestionResponse object = null;
        while (objects.hasNext()) {
            object = (SuggestionResponse) objects.next();
            if(!cache.containsKey(object)) {
                    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((SuggestionResponseRealmProxyInterface)object).realmGet$id();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // An object whose id was already written earlier in this loop overwrites that same
                // row.
                if (rowIndex == -1L) {
                     rowIndex = OsObject.createRowWithPrimaryKey(realm.c, table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                {
                    // Same clear-then-refill for each list as in the single-object insertOrUpdate.
                    long recipeSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.recipeSugColumn, rowIndex);
                    LinkView.nativeClear(recipeSugNativeLinkViewPtr);
                    RealmList<RecipeSug> recipeSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$recipeSug();
                    if (recipeSugList != null) {
                        for (RecipeSug recipeSugItem : recipeSugList) {
                            Long cacheItemIndexrecipeSug = cache.get(recipeSugItem);
                            if (cacheItemIndexrecipeSug == null) {
                                cacheItemIndexrecipeSug = RecipeSugRealmProxy.insertOrUpdate(realm, recipeSugItem, cache);
                            }
                            LinkView.nativeAdd(recipeSugNativeLinkViewPtr, cacheItemIndexrecipeSug);
                        }
                    }
                }
                {
                    long querySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.querySugColumn, rowIndex);
                    LinkView.nativeClear(querySugNativeLinkViewPtr);
                    RealmList<QuerySug> querySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$querySug();
                    if (querySugList != null) {
                        for (QuerySug querySugItem : querySugList) {
                            Long cacheItemIndexquerySug = cache.get(querySugItem);
                            if (cacheItemIndexquerySug == null) {
                                cacheItemIndexquerySug = QuerySugRealmProxy.insertOrUpdate(realm, querySugItem, cache);
                            }
                            LinkView.nativeAdd(querySugNativeLinkViewPtr, cacheItemIndexquerySug);
                        }
                    }
                }
                {
                    long categorySugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.categorySugColumn, rowIndex);
                    LinkView.nativeClear(categorySugNativeLinkViewPtr);
                    RealmList<CategorySug> categorySugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$categorySug();
                    if (categorySugList != null) {
                        for (CategorySug categorySugItem : categorySugList) {
                            Long cacheItemIndexcategorySug = cache.get(categorySugItem);
                            if (cacheItemIndexcategorySug == null) {
                                cacheItemIndexcategorySug = CategorySugRealmProxy.insertOrUpdate(realm, categorySugItem, cache);
                            }
                            LinkView.nativeAdd(categorySugNativeLinkViewPtr, cacheItemIndexcategorySug);
                        }
                    }
                }
                {
                    long channelSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.channelSugColumn, rowIndex);
                    LinkView.nativeClear(channelSugNativeLinkViewPtr);
                    RealmList<ChannelSug> channelSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$channelSug();
                    if (channelSugList != null) {
                        for (ChannelSug channelSugItem : channelSugList) {
                            Long cacheItemIndexchannelSug = cache.get(channelSugItem);
                            if (cacheItemIndexchannelSug == null) {
                                cacheItemIndexchannelSug = ChannelSugRealmProxy.insertOrUpdate(realm, channelSugItem, cache);
                            }
                            LinkView.nativeAdd(channelSugNativeLinkViewPtr, cacheItemIndexchannelSug);
                        }
                    }
                }
                {
                    long userSugNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.userSugColumn, rowIndex);
                    LinkView.nativeClear(userSugNativeLinkViewPtr);
                    RealmList<UserSug> userSugList = ((SuggestionResponseRealmProxyInterface)object).realmGet$userSug();
                    if (userSugList != null) {
                        for (UserSug userSugItem : userSugList) {
                            Long cacheItemIndexuserSug = cache.get(userSugItem);
                            if (cacheItemIndexuserSug == null) {
                                cacheItemIndexuserSug = UserSugRealmProxy.insertOrUpdate(realm, userSugItem, cache);
                            }
                            LinkView.nativeAdd(userSugNativeLinkViewPtr, cacheItemIndexuserSug);
                        }
                    }
                }
                {
                    long dailyInfoNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dailyInfoColumn, rowIndex);
                    LinkView.nativeClear(dailyInfoNativeLinkViewPtr);
                    RealmList<DailyInfo> dailyInfoList = ((SuggestionResponseRealmProxyInterface)object).realmGet$dailyInfo();
                    if (dailyInfoList != null) {
                        for (DailyInfo dailyInfoItem : dailyInfoList) {
                            Long cacheItemIndexdailyInfo = cache.get(dailyInfoItem);
                            if (cacheItemIndexdailyInfo == null) {
                                cacheItemIndexdailyInfo = DailyInfoRealmProxy.insertOrUpdate(realm, dailyInfoItem, cache);
                            }
                            LinkView.nativeAdd(dailyInfoNativeLinkViewPtr, cacheItemIndexdailyInfo);
                        }
                    }
                }
                MarketingList marketing_listObj = ((SuggestionResponseRealmProxyInterface)object).realmGet$marketing_list();
                if (marketing_listObj != null) {
                    Long cachemarketing_list = cache.get(marketing_listObj);
                    if (cachemarketing_list == null) {
                        cachemarketing_list = MarketingListRealmProxy.insertOrUpdate(realm, marketing_listObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.marketing_listColumn, rowIndex, cachemarketing_list, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.marketing_listColumn, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth; returns null past maxDepth or for
     * null input. The cache remembers the shallowest depth each object was copied at: a hit at the
     * same or greater depth is returned as is, while a hit at a shallower depth reuses the same
     * object but refills its links to the deeper limit.
     */
    public static SuggestionResponse createDetachedCopy(SuggestionResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SuggestionResponse unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SuggestionResponse) cachedObject.object;
            }
            unmanagedObject = (SuggestionResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // New copies are cached before their links are filled so cycles come back to this
            // object.
            unmanagedObject = new SuggestionResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$id(((SuggestionResponseRealmProxyInterface) realmObject).realmGet$id());
        // At maxDepth lists are set to null, not to empty lists; below it each item is copied at
        // currentDepth + 1.
        if (currentDepth == maxDepth) {
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$recipeSug(null);
        } else {
            RealmList<RecipeSug> managedrecipeSugList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$recipeSug();
            RealmList<RecipeSug> unmanagedrecipeSugList = new RealmList<RecipeSug>();
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$recipeSug(unmanagedrecipeSugList);
            int nextDepth = currentDepth + 1;
            int size = managedrecipeSugList.size();
            for (int i = 0; i < size; i++) {
                RecipeSug item = RecipeSugRealmProxy.createDetachedCopy(managedrecipeSugList.get(i), nextDepth, maxDepth, cache);
                unmanagedrecipeSugList.add(item);
            }
        }
        // Same depth rule and per-item copy as recipeSug, for querySug.
        if (currentDepth == maxDepth) {
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$querySug(null);
        } else {
            RealmList<QuerySug> managedquerySugList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$querySug();
            RealmList<QuerySug> unmanagedquerySugList = new RealmList<QuerySug>();
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$querySug(unmanagedquerySugList);
            int nextDepth = currentDepth + 1;
            int size = managedquerySugList.size();
            for (int i = 0; i < size; i++) {
                QuerySug item = QuerySugRealmProxy.createDetachedCopy(managedquerySugList.get(i), nextDepth, maxDepth, cache);
                unmanagedquerySugList.add(item);
            }
        }
        // Same depth rule and per-item copy as recipeSug, for categorySug.
        if (currentDepth == maxDepth) {
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$categorySug(null);
        } else {
            RealmList<CategorySug> managedcategorySugList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$categorySug();
            RealmList<CategorySug> unmanagedcategorySugList = new RealmList<CategorySug>();
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$categorySug(unmanagedcategorySugList);
            int nextDepth = currentDepth + 1;
            int size = managedcategorySugList.size();
            for (int i = 0; i < size; i++) {
                CategorySug item = CategorySugRealmProxy.createDetachedCopy(managedcategorySugList.get(i), nextDepth, maxDepth, cache);
                unmanagedcategorySugList.add(item);
            }
        }
        // Same depth rule and per-item copy as recipeSug, for channelSug.
        if (currentDepth == maxDepth) {
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$channelSug(null);
        } else {
            RealmList<ChannelSug> managedchannelSugList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$channelSug();
            RealmList<ChannelSug> unmanagedchannelSugList = new RealmList<ChannelSug>();
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$channelSug(unmanagedchannelSugList);
            int nextDepth = currentDepth + 1;
            int size = managedchannelSugList.size();
            for (int i = 0; i < size; i++) {
                ChannelSug item = ChannelSugRealmProxy.createDetachedCopy(managedchannelSugList.get(i), nextDepth, maxDepth, cache);
                unmanagedchannelSugList.add(item);
            }
        }
        // Same depth rule and per-item copy as recipeSug, for userSug.
        if (currentDepth == maxDepth) {
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$userSug(null);
        } else {
            RealmList<UserSug> manageduserSugList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$userSug();
            RealmList<UserSug> unmanageduserSugList = new RealmList<UserSug>();
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$userSug(unmanageduserSugList);
            int nextDepth = currentDepth + 1;
            int size = manageduserSugList.size();
            for (int i = 0; i < size; i++) {
                UserSug item = UserSugRealmProxy.createDetachedCopy(manageduserSugList.get(i), nextDepth, maxDepth, cache);
                unmanageduserSugList.add(item);
            }
        }
        // Same depth rule and per-item copy as recipeSug, for dailyInfo.
        if (currentDepth == maxDepth) {
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$dailyInfo(null);
        } else {
            RealmList<DailyInfo> manageddailyInfoList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$dailyInfo();
            RealmList<DailyInfo> unmanageddailyInfoList = new RealmList<DailyInfo>();
            ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$dailyInfo(unmanageddailyInfoList);
            int nextDepth = currentDepth + 1;
            int size = manageddailyInfoList.size();
            for (int i = 0; i < size; i++) {
                DailyInfo item = DailyInfoRealmProxy.createDetachedCopy(manageddailyInfoList.get(i), nextDepth, maxDepth, cache);
                unmanageddailyInfoList.add(item);
            }
        }
        ((SuggestionResponseRealmProxyInterface) unmanagedObject).realmSet$marketing_list(MarketingListRealmProxy.createDetachedCopy(((SuggestionResponseRealmProxyInterface) realmObject).realmGet$marketing_list(), currentDepth + 1, maxDepth, cache));
        // marketing_list is copied at currentDepth + 1 without a depth check here; the nested call
        // returns null once that passes maxDepth.
        return unmanagedObject;
    }

    /**
     * Overwrites every link of the managed realmObject with newObject's values; id is left as is
     * because the row was found by it. Each list is cleared first, so a null source list leaves it
     * empty, and children are copied with update true. Children come from the cache when present
     * so shared or cyclic objects map to one row.
     */
    static SuggestionResponse update(Realm realm, SuggestionResponse realmObject, SuggestionResponse newObject, Map<RealmModel, RealmObjectProxy> cache) {
        RealmList<RecipeSug> recipeSugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$recipeSug();
        RealmList<RecipeSug> recipeSugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$recipeSug();
        recipeSugRealmList.clear();
        if (recipeSugList != null) {
            for (int i = 0; i < recipeSugList.size(); i++) {
                RecipeSug recipeSugItem = recipeSugList.get(i);
                RecipeSug cacherecipeSug = (RecipeSug) cache.get(recipeSugItem);
                if (cacherecipeSug != null) {
                    recipeSugRealmList.add(cacherecipeSug);
                } else {
                    recipeSugRealmList.add(RecipeSugRealmProxy.copyOrUpdate(realm, recipeSugItem, true, cache));
                }
            }
        }
        // Same clear-then-refill as recipeSug, for querySug.
        RealmList<QuerySug> querySugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$querySug();
        RealmList<QuerySug> querySugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$querySug();
        querySugRealmList.clear();
        if (querySugList != null) {
            for (int i = 0; i < querySugList.size(); i++) {
                QuerySug querySugItem = querySugList.get(i);
                QuerySug cachequerySug = (QuerySug) cache.get(querySugItem);
                if (cachequerySug != null) {
                    querySugRealmList.add(cachequerySug);
                } else {
                    querySugRealmList.add(QuerySugRealmProxy.copyOrUpdate(realm, querySugItem, true, cache));
                }
            }
        }
        // Same clear-then-refill as recipeSug, for categorySug.
        RealmList<CategorySug> categorySugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$categorySug();
        RealmList<CategorySug> categorySugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$categorySug();
        categorySugRealmList.clear();
        if (categorySugList != null) {
            for (int i = 0; i < categorySugList.size(); i++) {
                CategorySug categorySugItem = categorySugList.get(i);
                CategorySug cachecategorySug = (CategorySug) cache.get(categorySugItem);
                if (cachecategorySug != null) {
                    categorySugRealmList.add(cachecategorySug);
                } else {
                    categorySugRealmList.add(CategorySugRealmProxy.copyOrUpdate(realm, categorySugItem, true, cache));
                }
            }
        }
        // Same clear-then-refill as recipeSug, for channelSug.
        RealmList<ChannelSug> channelSugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$channelSug();
        RealmList<ChannelSug> channelSugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$channelSug();
        channelSugRealmList.clear();
        if (channelSugList != null) {
            for (int i = 0; i < channelSugList.size(); i++) {
                ChannelSug channelSugItem = channelSugList.get(i);
                ChannelSug cachechannelSug = (ChannelSug) cache.get(channelSugItem);
                if (cachechannelSug != null) {
                    channelSugRealmList.add(cachechannelSug);
                } else {
                    channelSugRealmList.add(ChannelSugRealmProxy.copyOrUpdate(realm, channelSugItem, true, cache));
                }
            }
        }
        // Same clear-then-refill as recipeSug, for userSug.
        RealmList<UserSug> userSugList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$userSug();
        RealmList<UserSug> userSugRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$userSug();
        userSugRealmList.clear();
        if (userSugList != null) {
            for (int i = 0; i < userSugList.size(); i++) {
                UserSug userSugItem = userSugList.get(i);
                UserSug cacheuserSug = (UserSug) cache.get(userSugItem);
                if (cacheuserSug != null) {
                    userSugRealmList.add(cacheuserSug);
                } else {
                    userSugRealmList.add(UserSugRealmProxy.copyOrUpdate(realm, userSugItem, true, cache));
                }
            }
        }
        // Same clear-then-refill as recipeSug, for dailyInfo.
        RealmList<DailyInfo> dailyInfoList = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$dailyInfo();
        RealmList<DailyInfo> dailyInfoRealmList = ((SuggestionResponseRealmProxyInterface) realmObject).realmGet$dailyInfo();
        dailyInfoRealmList.clear();
        if (dailyInfoList != null) {
            for (int i = 0; i < dailyInfoList.size(); i++) {
                DailyInfo dailyInfoItem = dailyInfoList.get(i);
                DailyInfo cachedailyInfo = (DailyInfo) cache.get(dailyInfoItem);
                if (cachedailyInfo != null) {
                    dailyInfoRealmList.add(cachedailyInfo);
                } else {
                    dailyInfoRealmList.add(DailyInfoRealmProxy.copyOrUpdate(realm, dailyInfoItem, true, cache));
                }
            }
        }
        // A null source link clears the stored link; otherwise the cached or copied MarketingList
        // is linked.
        MarketingList marketing_listObj = ((SuggestionResponseRealmProxyInterface) newObject).realmGet$marketing_list();
        if (marketing_listObj == null) {
            ((SuggestionResponseRealmProxyInterface) realmObject).realmSet$marketing_list(null);
        } else {
            MarketingList cachemarketing_list = (MarketingList) cache.get(marketing_listObj);
            if (cachemarketing_list != null) {
                ((SuggestionResponseRealmProxyInterface) realmObject).realmSet$marketing_list(cachemarketing_list);
            } else {
                ((SuggestionResponseRealmProxyInterface) realmObject).realmSet$marketing_list(MarketingListRealmProxy.copyOrUpdate(realm, marketing_listObj, true, cache));
            }
        }
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object short-circuits before any getter runs.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Lists appear as type and size only and marketing_list as its type name or "null"; for
        // example an object with id "abc" and two recipes starts "SuggestionResponse =
        // proxy[{id:abc},{recipeSug:RealmList<RecipeSug>[2]},".
        StringBuilder stringBuilder = new StringBuilder("SuggestionResponse = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recipeSug:");
        stringBuilder.append("RealmList<RecipeSug>[").append(realmGet$recipeSug().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{querySug:");
        stringBuilder.append("RealmList<QuerySug>[").append(realmGet$querySug().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categorySug:");
        stringBuilder.append("RealmList<CategorySug>[").append(realmGet$categorySug().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{channelSug:");
        stringBuilder.append("RealmList<ChannelSug>[").append(realmGet$channelSug().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userSug:");
        stringBuilder.append("RealmList<UserSug>[").append(realmGet$userSug().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dailyInfo:");
        stringBuilder.append("RealmList<DailyInfo>[").append(realmGet$dailyInfo().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketing_list:");
        stringBuilder.append(realmGet$marketing_list() != null ? "MarketingList" : "null");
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
        // Combines realm path, table name and row index, the same three values equals compares, so
        // equal proxies hash alike. The row index is folded to an int by xoring its high and low
        // halves; for index 5 the high half is 0 and it adds 5.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class comparison, so an unmanaged SuggestionResponse never equals a proxy.
        if (getClass() != o.getClass()) return false;

        SuggestionResponseRealmProxy aSuggestionResponse = (SuggestionResponseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSuggestionResponse.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSuggestionResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aSuggestionResponse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
