/*
 * Routes the base mediator's operations for 48 model classes to their generated proxy classes, so
 * callers can pass a Class or a model object without knowing which proxy to use. Apart from
 * getModelClasses and transformerApplied, each method takes the class from its caller or derives
 * it from the object. It then tests that class with exact equality against the listed classes in
 * turn and calls the matching proxy's static method of the same name, or the proxy's constructor
 * in newInstance. When no class matches, the method throws the result of
 * getMissingProxyClassException. The only shared state is the immutable static class set, which
 * must stay in step with every dispatch chain.
 */
package io.realm;

import android.util.JsonReader;

import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;
import com.misator.recipebook.model.entity.common_search.CategorySug;
import com.misator.recipebook.model.entity.common_search.ChannelSug;
import com.misator.recipebook.model.entity.common_search.QuerySug;
import com.misator.recipebook.model.entity.common_search.RecipeSug;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.common_search.UserSug;
import com.misator.recipebook.model.entity.contests.details.ContestDetails;
import com.misator.recipebook.model.entity.contests.details.Winner;
import com.misator.recipebook.model.entity.contests.details.WinnerList;
import com.misator.recipebook.model.entity.drafted_recipes.Directions;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.model.entity.home.CategorySuggestion;
import com.misator.recipebook.model.entity.home.HomeUpdateCheck;
import com.misator.recipebook.model.entity.home.Quick;
import com.misator.recipebook.model.entity.home.QuickList;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.home.Time;
import com.misator.recipebook.model.entity.marketing.DailyInfo;
import com.misator.recipebook.model.entity.marketing.MarketingList;
import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.notification.AdditionalData;
import com.misator.recipebook.model.entity.notification.NotificationData;
import com.misator.recipebook.model.entity.ourapps.OurApps;
import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.model.entity.recipedetail.Content;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipedetail.DetailTime;
import com.misator.recipebook.model.entity.recipedetail.Direction;
import com.misator.recipebook.model.entity.recipedetail.EditorRating;
import com.misator.recipebook.model.entity.recipedetail.Gallery;
import com.misator.recipebook.model.entity.recipedetail.Ingcontents;
import com.misator.recipebook.model.entity.recipedetail.Ingredient;
import com.misator.recipebook.model.entity.recipedetail.Nutrition;
import com.misator.recipebook.model.entity.recipedetail.Rating;
import com.misator.recipebook.model.entity.recipedetail.Recipe;
import com.misator.recipebook.model.entity.recipedetail.Suggestion;
import com.misator.recipebook.model.entity.recipedetail.Time_;
import com.misator.recipebook.model.entity.recipedetail.Vote;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.entity.recipelist.RecipeRating;
import com.misator.recipebook.model.entity.recipelist.RecipeTime;
import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.views.widgets.marketing.MarketingItem;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Registry of the model classes this mediator serves. It is filled once during class
     * initialization and, being final, is never reassigned. Each class in it also needs a branch
     * in every dispatch chain below. A class that appears here but is missing from one chain
     * reaches that chain's exception branch when that operation is asked for.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is built in a mutable local first so that the field can be published only in a
        // read-only wrapper. Adding a class that is already present leaves a HashSet unchanged, so
        // the 48 distinct adds below give a set of exactly 48 entries.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        // The order of the adds has no effect. A HashSet keeps no insertion order, so callers of
        // getModelClasses see whatever order the hashing produces. Nothing in this class depends
        // on iteration order, because every lookup below is an equality test rather than a walk
        // over the set.
        modelClasses.add(RecipeRating.class);
        modelClasses.add(ContestDetails.class);
        modelClasses.add(Ingredient.class);
        modelClasses.add(MarketingList.class);
        modelClasses.add(Recipe.class);
        // RealmString lives in the root entity package rather than one of the grouped subpackages,
        // but it is registered the same way. It has its own proxy and appears in every chain, so
        // package location plays no part in how it is handled.
        modelClasses.add(RealmString.class);
        modelClasses.add(Time.class);
        modelClasses.add(Ingcontents.class);
        modelClasses.add(Datum.class);
        modelClasses.add(HomeUpdateCheck.class);
        modelClasses.add(Content.class);
        modelClasses.add(ChannelSug.class);
        modelClasses.add(UserSug.class);
        modelClasses.add(BookmarkItem.class);
        modelClasses.add(OurApps.class);
        modelClasses.add(Gallery.class);
        modelClasses.add(CategorySug.class);
        modelClasses.add(Rating.class);
        modelClasses.add(WinnerList.class);
        modelClasses.add(QuerySug.class);
        modelClasses.add(CategorySuggestion.class);
        modelClasses.add(QuickList.class);
        // Data and Datum are separate classes from separate packages, each with its own proxy.
        // Every test below compares whole Class objects, so a Data object is never routed to the
        // Datum proxy or the reverse, however close the names look.
        modelClasses.add(Data.class);
        modelClasses.add(Winner.class);
        modelClasses.add(Directions.class);
        modelClasses.add(Quick.class);
        modelClasses.add(Tile.class);
        modelClasses.add(Recipecat.class);
        modelClasses.add(Vote.class);
        modelClasses.add(IngredientItem.class);
        modelClasses.add(SavedRecipes.class);
        modelClasses.add(DailyInfo.class);
        modelClasses.add(Comment.class);
        // Time_, Time, DetailTime and RecipeTime are four distinct registered classes. The name
        // Time_ is used exactly as it stands, and its branches in every chain call
        // Time_RealmProxy. Any rename of that class has to be matched in all of those references.
        modelClasses.add(Time_.class);
        modelClasses.add(Direction.class);
        modelClasses.add(NotificationData.class);
        modelClasses.add(ShoppingListData.class);
        modelClasses.add(EditorRating.class);
        modelClasses.add(Suggestion.class);
        modelClasses.add(Nutrition.class);
        modelClasses.add(Shakenmake.class);
        modelClasses.add(DetailTime.class);
        modelClasses.add(SuggestionResponse.class);
        modelClasses.add(AdditionalData.class);
        modelClasses.add(RecipeTime.class);
        modelClasses.add(RecipeSug.class);
        modelClasses.add(RecipeList.class);
        // MarketingItem comes from a views package rather than the model entity packages, yet it
        // is treated exactly like the others. Only its presence in this set and in each chain
        // matters for dispatch. It is the last entry here and the last test in every chain.
        modelClasses.add(MarketingItem.class);
        // Collections.unmodifiableSet makes add, remove and clear on the published set throw
        // UnsupportedOperationException. The mutable local goes out of scope when the static block
        // ends, so no reference remains that could change the contents after class initialization.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Copies obj into the given realm, or updates the stored counterpart when update is true, by
     * passing realm, object, flag and cache unchanged to the proxy's static copyOrUpdate. The
     * cache maps source objects to proxies. It is handed on as the caller's own map, so whatever
     * the proxy records in it stays visible to the caller after this returns. The result is
     * whatever the proxy returns, narrowed to E.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("cast")
        Class<E> clazz = (obj instanceof RealmObjectProxy) ? (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        // Worked example: for a RealmObjectProxy whose superclass is RecipeRating, the derivation
        // above yields RecipeRating.class, so this first test matches after a single comparison. A
        // plain RecipeRating that is not a proxy yields RecipeRating.class directly and lands in
        // the same branch. Both kinds of input therefore reach the same proxy method.
        if (clazz.equals(RecipeRating.class)) {
            // clazz.cast gives the proxy's result the static type E with a runtime check instead
            // of an unchecked cast. Any result that is a RecipeRating or a subclass of it passes.
            // Anything else raises ClassCastException here rather than later at the caller's
            // assignment.
            return clazz.cast(RecipeRatingRealmProxy.copyOrUpdate(realm, (RecipeRating) obj, update, cache));
        } else if (clazz.equals(ContestDetails.class)) {
            // Tests are exact: Class.equals matches only the identical class object. A subclass of
            // a model that is not a RealmObjectProxy keeps its own getClass() value, fails all 48
            // tests and reaches the exception at the end, even though it is an instance of a
            // listed model.
            return clazz.cast(ContestDetailsRealmProxy.copyOrUpdate(realm, (ContestDetails) obj, update, cache));
        } else if (clazz.equals(Ingredient.class)) {
            return clazz.cast(IngredientRealmProxy.copyOrUpdate(realm, (Ingredient) obj, update, cache));
        } else if (clazz.equals(MarketingList.class)) {
            return clazz.cast(MarketingListRealmProxy.copyOrUpdate(realm, (MarketingList) obj, update, cache));
        } else if (clazz.equals(Recipe.class)) {
            return clazz.cast(RecipeRealmProxy.copyOrUpdate(realm, (Recipe) obj, update, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.copyOrUpdate(realm, (RealmString) obj, update, cache));
        } else if (clazz.equals(Time.class)) {
            return clazz.cast(TimeRealmProxy.copyOrUpdate(realm, (Time) obj, update, cache));
        } else if (clazz.equals(Ingcontents.class)) {
            return clazz.cast(IngcontentsRealmProxy.copyOrUpdate(realm, (Ingcontents) obj, update, cache));
        } else if (clazz.equals(Datum.class)) {
            return clazz.cast(DatumRealmProxy.copyOrUpdate(realm, (Datum) obj, update, cache));
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return clazz.cast(HomeUpdateCheckRealmProxy.copyOrUpdate(realm, (HomeUpdateCheck) obj, update, cache));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(ContentRealmProxy.copyOrUpdate(realm, (Content) obj, update, cache));
        } else if (clazz.equals(ChannelSug.class)) {
            return clazz.cast(ChannelSugRealmProxy.copyOrUpdate(realm, (ChannelSug) obj, update, cache));
        } else if (clazz.equals(UserSug.class)) {
            return clazz.cast(UserSugRealmProxy.copyOrUpdate(realm, (UserSug) obj, update, cache));
        } else if (clazz.equals(BookmarkItem.class)) {
            return clazz.cast(BookmarkItemRealmProxy.copyOrUpdate(realm, (BookmarkItem) obj, update, cache));
        } else if (clazz.equals(OurApps.class)) {
            return clazz.cast(OurAppsRealmProxy.copyOrUpdate(realm, (OurApps) obj, update, cache));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(GalleryRealmProxy.copyOrUpdate(realm, (Gallery) obj, update, cache));
        } else if (clazz.equals(CategorySug.class)) {
            return clazz.cast(CategorySugRealmProxy.copyOrUpdate(realm, (CategorySug) obj, update, cache));
        } else if (clazz.equals(Rating.class)) {
            return clazz.cast(RatingRealmProxy.copyOrUpdate(realm, (Rating) obj, update, cache));
        } else if (clazz.equals(WinnerList.class)) {
            return clazz.cast(WinnerListRealmProxy.copyOrUpdate(realm, (WinnerList) obj, update, cache));
        } else if (clazz.equals(QuerySug.class)) {
            return clazz.cast(QuerySugRealmProxy.copyOrUpdate(realm, (QuerySug) obj, update, cache));
        } else if (clazz.equals(CategorySuggestion.class)) {
            return clazz.cast(CategorySuggestionRealmProxy.copyOrUpdate(realm, (CategorySuggestion) obj, update, cache));
        } else if (clazz.equals(QuickList.class)) {
            return clazz.cast(QuickListRealmProxy.copyOrUpdate(realm, (QuickList) obj, update, cache));
        } else if (clazz.equals(Data.class)) {
            return clazz.cast(DataRealmProxy.copyOrUpdate(realm, (Data) obj, update, cache));
        } else if (clazz.equals(Winner.class)) {
            // Winner and WinnerList are distinct classes, tested 24th and 19th. A WinnerList
            // object stops at its own earlier test and never reaches this one, so each is copied
            // only by its own proxy.
            return clazz.cast(WinnerRealmProxy.copyOrUpdate(realm, (Winner) obj, update, cache));
        } else if (clazz.equals(Directions.class)) {
            return clazz.cast(DirectionsRealmProxy.copyOrUpdate(realm, (Directions) obj, update, cache));
        } else if (clazz.equals(Quick.class)) {
            return clazz.cast(QuickRealmProxy.copyOrUpdate(realm, (Quick) obj, update, cache));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(TileRealmProxy.copyOrUpdate(realm, (Tile) obj, update, cache));
        } else if (clazz.equals(Recipecat.class)) {
            return clazz.cast(RecipecatRealmProxy.copyOrUpdate(realm, (Recipecat) obj, update, cache));
        } else if (clazz.equals(Vote.class)) {
            return clazz.cast(VoteRealmProxy.copyOrUpdate(realm, (Vote) obj, update, cache));
        } else if (clazz.equals(IngredientItem.class)) {
            return clazz.cast(IngredientItemRealmProxy.copyOrUpdate(realm, (IngredientItem) obj, update, cache));
        } else if (clazz.equals(SavedRecipes.class)) {
            // The cast to SavedRecipes cannot fail for an object that reaches this line. The
            // equality test just passed means that either obj's own class is SavedRecipes, or obj
            // is a proxy whose superclass is SavedRecipes. In both cases obj is a SavedRecipes
            // instance. The same holds for the cast in every branch of this chain.
            return clazz.cast(SavedRecipesRealmProxy.copyOrUpdate(realm, (SavedRecipes) obj, update, cache));
        } else if (clazz.equals(DailyInfo.class)) {
            return clazz.cast(DailyInfoRealmProxy.copyOrUpdate(realm, (DailyInfo) obj, update, cache));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(CommentRealmProxy.copyOrUpdate(realm, (Comment) obj, update, cache));
        } else if (clazz.equals(Time_.class)) {
            // Time_ is matched on the 34th test, well after Time on the 7th. A Time_ object
            // therefore runs 33 failed comparisons first. This has no effect on the result, only
            // on the number of checks made before the right proxy is reached.
            return clazz.cast(Time_RealmProxy.copyOrUpdate(realm, (Time_) obj, update, cache));
        } else if (clazz.equals(Direction.class)) {
            return clazz.cast(DirectionRealmProxy.copyOrUpdate(realm, (Direction) obj, update, cache));
        } else if (clazz.equals(NotificationData.class)) {
            return clazz.cast(NotificationDataRealmProxy.copyOrUpdate(realm, (NotificationData) obj, update, cache));
        } else if (clazz.equals(ShoppingListData.class)) {
            return clazz.cast(ShoppingListDataRealmProxy.copyOrUpdate(realm, (ShoppingListData) obj, update, cache));
        } else if (clazz.equals(EditorRating.class)) {
            return clazz.cast(EditorRatingRealmProxy.copyOrUpdate(realm, (EditorRating) obj, update, cache));
        } else if (clazz.equals(Suggestion.class)) {
            return clazz.cast(SuggestionRealmProxy.copyOrUpdate(realm, (Suggestion) obj, update, cache));
        } else if (clazz.equals(Nutrition.class)) {
            return clazz.cast(NutritionRealmProxy.copyOrUpdate(realm, (Nutrition) obj, update, cache));
        } else if (clazz.equals(Shakenmake.class)) {
            return clazz.cast(ShakenmakeRealmProxy.copyOrUpdate(realm, (Shakenmake) obj, update, cache));
        } else if (clazz.equals(DetailTime.class)) {
            return clazz.cast(DetailTimeRealmProxy.copyOrUpdate(realm, (DetailTime) obj, update, cache));
        } else if (clazz.equals(SuggestionResponse.class)) {
            return clazz.cast(SuggestionResponseRealmProxy.copyOrUpdate(realm, (SuggestionResponse) obj, update, cache));
        } else if (clazz.equals(AdditionalData.class)) {
            return clazz.cast(AdditionalDataRealmProxy.copyOrUpdate(realm, (AdditionalData) obj, update, cache));
        } else if (clazz.equals(RecipeTime.class)) {
            return clazz.cast(RecipeTimeRealmProxy.copyOrUpdate(realm, (RecipeTime) obj, update, cache));
        } else if (clazz.equals(RecipeSug.class)) {
            return clazz.cast(RecipeSugRealmProxy.copyOrUpdate(realm, (RecipeSug) obj, update, cache));
        } else if (clazz.equals(RecipeList.class)) {
            return clazz.cast(RecipeListRealmProxy.copyOrUpdate(realm, (RecipeList) obj, update, cache));
        } else if (clazz.equals(MarketingItem.class)) {
            // This is the last of the 48 tests. A MarketingItem is recognized only after 47 failed
            // comparisons, so dispatch cost grows linearly with a class's position, from one
            // comparison for RecipeRating to 48 here.
            return clazz.cast(MarketingItemRealmProxy.copyOrUpdate(realm, (MarketingItem) obj, update, cache));
        } else {
            // Reached when clazz equals none of the 48 classes. getMissingProxyClassException
            // returns an exception object and this line throws it. No proxy method has been called
            // at this point, so nothing has been copied and no value is returned.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an in-memory copy of a stored object by calling the proxy's createDetachedCopy with a
     * starting depth of 0, the caller's maxDepth and the caller's cache. The cache maps source
     * objects to CacheData entries and is passed through as the same map. Entries the proxy
     * records therefore remain in the caller's map after the call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is expected to be a managed object, so its class is
        // the proxy generated by RealmProxy and its superclass is the model class
        @SuppressWarnings("cast")
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Unlike copyOrUpdate, the class here comes from getSuperclass with no instanceof test.
        // Worked example: a RealmObjectProxy whose superclass is RecipeList yields
        // RecipeList.class and matches on the 47th test. An object whose superclass is not one of
        // the 48 models matches nothing and ends in the exception below.
        if (clazz.equals(RecipeRating.class)) {
            // The literal 0 marks the root object as the current depth. maxDepth is forwarded
            // untouched, so any depth limit is applied inside the proxy relative to this starting
            // value rather than being computed here.
            return clazz.cast(RecipeRatingRealmProxy.createDetachedCopy((RecipeRating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ContestDetails.class)) {
            return clazz.cast(ContestDetailsRealmProxy.createDetachedCopy((ContestDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Ingredient.class)) {
            return clazz.cast(IngredientRealmProxy.createDetachedCopy((Ingredient) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketingList.class)) {
            return clazz.cast(MarketingListRealmProxy.createDetachedCopy((MarketingList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Recipe.class)) {
            return clazz.cast(RecipeRealmProxy.createDetachedCopy((Recipe) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createDetachedCopy((RealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Time.class)) {
            return clazz.cast(TimeRealmProxy.createDetachedCopy((Time) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Ingcontents.class)) {
            return clazz.cast(IngcontentsRealmProxy.createDetachedCopy((Ingcontents) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Datum.class)) {
            return clazz.cast(DatumRealmProxy.createDetachedCopy((Datum) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return clazz.cast(HomeUpdateCheckRealmProxy.createDetachedCopy((HomeUpdateCheck) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(ContentRealmProxy.createDetachedCopy((Content) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChannelSug.class)) {
            return clazz.cast(ChannelSugRealmProxy.createDetachedCopy((ChannelSug) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserSug.class)) {
            return clazz.cast(UserSugRealmProxy.createDetachedCopy((UserSug) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BookmarkItem.class)) {
            return clazz.cast(BookmarkItemRealmProxy.createDetachedCopy((BookmarkItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OurApps.class)) {
            return clazz.cast(OurAppsRealmProxy.createDetachedCopy((OurApps) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(GalleryRealmProxy.createDetachedCopy((Gallery) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategorySug.class)) {
            return clazz.cast(CategorySugRealmProxy.createDetachedCopy((CategorySug) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Rating.class)) {
            return clazz.cast(RatingRealmProxy.createDetachedCopy((Rating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(WinnerList.class)) {
            return clazz.cast(WinnerListRealmProxy.createDetachedCopy((WinnerList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuerySug.class)) {
            return clazz.cast(QuerySugRealmProxy.createDetachedCopy((QuerySug) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategorySuggestion.class)) {
            return clazz.cast(CategorySuggestionRealmProxy.createDetachedCopy((CategorySuggestion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(QuickList.class)) {
            return clazz.cast(QuickListRealmProxy.createDetachedCopy((QuickList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Data.class)) {
            return clazz.cast(DataRealmProxy.createDetachedCopy((Data) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Winner.class)) {
            return clazz.cast(WinnerRealmProxy.createDetachedCopy((Winner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Directions.class)) {
            return clazz.cast(DirectionsRealmProxy.createDetachedCopy((Directions) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Quick.class)) {
            return clazz.cast(QuickRealmProxy.createDetachedCopy((Quick) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(TileRealmProxy.createDetachedCopy((Tile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Recipecat.class)) {
            return clazz.cast(RecipecatRealmProxy.createDetachedCopy((Recipecat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Vote.class)) {
            return clazz.cast(VoteRealmProxy.createDetachedCopy((Vote) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IngredientItem.class)) {
            return clazz.cast(IngredientItemRealmProxy.createDetachedCopy((IngredientItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SavedRecipes.class)) {
            return clazz.cast(SavedRecipesRealmProxy.createDetachedCopy((SavedRecipes) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DailyInfo.class)) {
            return clazz.cast(DailyInfoRealmProxy.createDetachedCopy((DailyInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(CommentRealmProxy.createDetachedCopy((Comment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Time_.class)) {
            return clazz.cast(Time_RealmProxy.createDetachedCopy((Time_) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Direction.class)) {
            return clazz.cast(DirectionRealmProxy.createDetachedCopy((Direction) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(NotificationData.class)) {
            return clazz.cast(NotificationDataRealmProxy.createDetachedCopy((NotificationData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ShoppingListData.class)) {
            return clazz.cast(ShoppingListDataRealmProxy.createDetachedCopy((ShoppingListData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EditorRating.class)) {
            return clazz.cast(EditorRatingRealmProxy.createDetachedCopy((EditorRating) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Suggestion.class)) {
            // Suggestion, CategorySuggestion and SuggestionResponse each have their own branch, at
            // positions 39, 21 and 43. The tests compare Class objects, not names, so the word the
            // three names share has no effect on which proxy makes the copy.
            return clazz.cast(SuggestionRealmProxy.createDetachedCopy((Suggestion) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Nutrition.class)) {
            return clazz.cast(NutritionRealmProxy.createDetachedCopy((Nutrition) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Shakenmake.class)) {
            return clazz.cast(ShakenmakeRealmProxy.createDetachedCopy((Shakenmake) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DetailTime.class)) {
            return clazz.cast(DetailTimeRealmProxy.createDetachedCopy((DetailTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SuggestionResponse.class)) {
            return clazz.cast(SuggestionResponseRealmProxy.createDetachedCopy((SuggestionResponse) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdditionalData.class)) {
            return clazz.cast(AdditionalDataRealmProxy.createDetachedCopy((AdditionalData) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecipeTime.class)) {
            return clazz.cast(RecipeTimeRealmProxy.createDetachedCopy((RecipeTime) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecipeSug.class)) {
            return clazz.cast(RecipeSugRealmProxy.createDetachedCopy((RecipeSug) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(RecipeList.class)) {
            return clazz.cast(RecipeListRealmProxy.createDetachedCopy((RecipeList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MarketingItem.class)) {
            return clazz.cast(MarketingItemRealmProxy.createDetachedCopy((MarketingItem) realmObject, 0, maxDepth, cache));
        } else {
            // An unmatched class throws here after all 48 tests fail. No copy is made, and the
            // cache is left exactly as the caller passed it, because no proxy received it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds or updates a managed object from an org.json JSONObject, with the target class chosen
     * by the caller rather than read from the data. Any JSONException the proxy raises is not
     * caught here and propagates to the caller unchanged. The update flag is passed straight
     * through without being looked at.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs the inherited checkClass on the caller-supplied class before any test. This happens
        // in each method that receives a Class argument. The methods that derive the class from an
        // object (copyOrUpdate, createDetachedCopy and the four inserts) go straight to the tests
        // instead.
        checkClass(clazz);

        if (clazz.equals(RecipeRating.class)) {
            // Worked example: createOrUpdateUsingJsonObject(RecipeRating.class, realm, json, true)
            // matches the first test and calls
            // RecipeRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, true). The
            // returned object is then checked by clazz.cast as a RecipeRating before it is handed
            // back as E.
            return clazz.cast(RecipeRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ContestDetails.class)) {
            return clazz.cast(ContestDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Ingredient.class)) {
            return clazz.cast(IngredientRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketingList.class)) {
            return clazz.cast(MarketingListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Recipe.class)) {
            return clazz.cast(RecipeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Time.class)) {
            return clazz.cast(TimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Ingcontents.class)) {
            return clazz.cast(IngcontentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Datum.class)) {
            return clazz.cast(DatumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return clazz.cast(HomeUpdateCheckRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(ContentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChannelSug.class)) {
            return clazz.cast(ChannelSugRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserSug.class)) {
            return clazz.cast(UserSugRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BookmarkItem.class)) {
            return clazz.cast(BookmarkItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OurApps.class)) {
            return clazz.cast(OurAppsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(GalleryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategorySug.class)) {
            return clazz.cast(CategorySugRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Rating.class)) {
            return clazz.cast(RatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(WinnerList.class)) {
            return clazz.cast(WinnerListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuerySug.class)) {
            return clazz.cast(QuerySugRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategorySuggestion.class)) {
            return clazz.cast(CategorySuggestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(QuickList.class)) {
            return clazz.cast(QuickListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Data.class)) {
            return clazz.cast(DataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Winner.class)) {
            return clazz.cast(WinnerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Directions.class)) {
            return clazz.cast(DirectionsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Quick.class)) {
            return clazz.cast(QuickRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(TileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Recipecat.class)) {
            return clazz.cast(RecipecatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Vote.class)) {
            return clazz.cast(VoteRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IngredientItem.class)) {
            return clazz.cast(IngredientItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SavedRecipes.class)) {
            return clazz.cast(SavedRecipesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DailyInfo.class)) {
            return clazz.cast(DailyInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(CommentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Time_.class)) {
            return clazz.cast(Time_RealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Direction.class)) {
            return clazz.cast(DirectionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(NotificationData.class)) {
            return clazz.cast(NotificationDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ShoppingListData.class)) {
            return clazz.cast(ShoppingListDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EditorRating.class)) {
            return clazz.cast(EditorRatingRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Suggestion.class)) {
            return clazz.cast(SuggestionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Nutrition.class)) {
            return clazz.cast(NutritionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Shakenmake.class)) {
            return clazz.cast(ShakenmakeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DetailTime.class)) {
            return clazz.cast(DetailTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SuggestionResponse.class)) {
            // SuggestionResponse is the 43rd test. A call for it runs 42 failed comparisons, then
            // forwards json and update untouched. The proxy alone decides how the JSON keys map
            // onto that class.
            return clazz.cast(SuggestionResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdditionalData.class)) {
            return clazz.cast(AdditionalDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecipeTime.class)) {
            return clazz.cast(RecipeTimeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecipeSug.class)) {
            return clazz.cast(RecipeSugRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(RecipeList.class)) {
            return clazz.cast(RecipeListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MarketingItem.class)) {
            return clazz.cast(MarketingItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // If clazz gets past checkClass but is not among the 48 tested classes, the method
            // throws here. json has not been read at that point, since no proxy method was called.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces the schema description of one model class inside realmSchema by delegating to the
     * proxy's createRealmObjectSchema. The return type is the concrete RealmObjectSchema rather
     * than the generic E, so the branches return the proxy result directly with no clazz.cast.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        checkClass(clazz);

        if (clazz.equals(RecipeRating.class)) {
            // Only realmSchema is passed on. The class itself is not, because each proxy's static
            // method already belongs to exactly one model. Worked example: RecipeRating.class
            // selects RecipeRatingRealmProxy.createRealmObjectSchema(realmSchema) after one
            // comparison.
            return RecipeRatingRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ContestDetails.class)) {
            return ContestDetailsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Ingredient.class)) {
            return IngredientRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(MarketingList.class)) {
            return MarketingListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Recipe.class)) {
            return RecipeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Time.class)) {
            return TimeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Ingcontents.class)) {
            return IngcontentsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Datum.class)) {
            return DatumRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return HomeUpdateCheckRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Content.class)) {
            return ContentRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ChannelSug.class)) {
            return ChannelSugRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(UserSug.class)) {
            return UserSugRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(BookmarkItem.class)) {
            return BookmarkItemRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(OurApps.class)) {
            return OurAppsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Gallery.class)) {
            return GalleryRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CategorySug.class)) {
            return CategorySugRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Rating.class)) {
            return RatingRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(WinnerList.class)) {
            return WinnerListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(QuerySug.class)) {
            return QuerySugRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CategorySuggestion.class)) {
            return CategorySuggestionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(QuickList.class)) {
            return QuickListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Data.class)) {
            return DataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Winner.class)) {
            return WinnerRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Directions.class)) {
            return DirectionsRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Quick.class)) {
            return QuickRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Tile.class)) {
            return TileRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Recipecat.class)) {
            return RecipecatRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Vote.class)) {
            return VoteRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(IngredientItem.class)) {
            // IngredientItem, tested 30th, and Ingredient, tested 3rd, produce separate schemas
            // from separate proxies. A class whose name begins like another model's never borrows
            // that model's branch, because the match is on the class object.
            return IngredientItemRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SavedRecipes.class)) {
            return SavedRecipesRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DailyInfo.class)) {
            return DailyInfoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Time_.class)) {
            return Time_RealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(NotificationData.class)) {
            return NotificationDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ShoppingListData.class)) {
            return ShoppingListDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(EditorRating.class)) {
            return EditorRatingRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Suggestion.class)) {
            return SuggestionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Nutrition.class)) {
            return NutritionRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Shakenmake.class)) {
            return ShakenmakeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DetailTime.class)) {
            return DetailTimeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(SuggestionResponse.class)) {
            // AdditionalData is the 44th test. Whatever schema its proxy builds is returned as is,
            // so the schema for this class can only be changed in AdditionalDataRealmProxy, not
            // here.
            return SuggestionResponseRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(AdditionalData.class)) {
            return AdditionalDataRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RecipeTime.class)) {
            return RecipeTimeRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RecipeSug.class)) {
            return RecipeSugRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(RecipeList.class)) {
            return RecipeListRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(MarketingItem.class)) {
            return MarketingItemRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            // Schema creation for a class missing from this chain fails here with the helper's
            // exception rather than returning a value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object from an android.util.JsonReader and creates it in the realm through the
     * proxy's createUsingJsonStream. Unlike the JSONObject variant there is no update flag, so
     * this path only offers creation. Any IOException raised while reading propagates to the
     * caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass is given only clazz and the test chain reads nothing. A class that fails
        // either step therefore leaves the reader exactly where the caller left it.
        checkClass(clazz);

        if (clazz.equals(RecipeRating.class)) {
            // Only realm and reader are forwarded, and the proxy consumes the stream itself. After
            // a successful call, the reader's position depends on how much that proxy read.
            return clazz.cast(RecipeRatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ContestDetails.class)) {
            return clazz.cast(ContestDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Ingredient.class)) {
            return clazz.cast(IngredientRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketingList.class)) {
            return clazz.cast(MarketingListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Recipe.class)) {
            return clazz.cast(RecipeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RealmString.class)) {
            return clazz.cast(RealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Time.class)) {
            return clazz.cast(TimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Ingcontents.class)) {
            return clazz.cast(IngcontentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Datum.class)) {
            return clazz.cast(DatumRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return clazz.cast(HomeUpdateCheckRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Content.class)) {
            return clazz.cast(ContentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChannelSug.class)) {
            return clazz.cast(ChannelSugRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserSug.class)) {
            return clazz.cast(UserSugRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BookmarkItem.class)) {
            return clazz.cast(BookmarkItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OurApps.class)) {
            return clazz.cast(OurAppsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Gallery.class)) {
            return clazz.cast(GalleryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategorySug.class)) {
            return clazz.cast(CategorySugRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Rating.class)) {
            return clazz.cast(RatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(WinnerList.class)) {
            return clazz.cast(WinnerListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuerySug.class)) {
            return clazz.cast(QuerySugRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategorySuggestion.class)) {
            return clazz.cast(CategorySuggestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(QuickList.class)) {
            return clazz.cast(QuickListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Data.class)) {
            return clazz.cast(DataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Winner.class)) {
            return clazz.cast(WinnerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Directions.class)) {
            return clazz.cast(DirectionsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Quick.class)) {
            return clazz.cast(QuickRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tile.class)) {
            return clazz.cast(TileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Recipecat.class)) {
            return clazz.cast(RecipecatRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Vote.class)) {
            return clazz.cast(VoteRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IngredientItem.class)) {
            return clazz.cast(IngredientItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SavedRecipes.class)) {
            // SavedRecipes is matched on the 31st test. The reader is handed over only after that
            // match, so the earlier 30 failed tests cost comparisons but never touch the stream.
            return clazz.cast(SavedRecipesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DailyInfo.class)) {
            return clazz.cast(DailyInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Comment.class)) {
            return clazz.cast(CommentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Time_.class)) {
            return clazz.cast(Time_RealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Direction.class)) {
            return clazz.cast(DirectionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(NotificationData.class)) {
            return clazz.cast(NotificationDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ShoppingListData.class)) {
            return clazz.cast(ShoppingListDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EditorRating.class)) {
            return clazz.cast(EditorRatingRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Suggestion.class)) {
            return clazz.cast(SuggestionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Nutrition.class)) {
            return clazz.cast(NutritionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Shakenmake.class)) {
            return clazz.cast(ShakenmakeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DetailTime.class)) {
            return clazz.cast(DetailTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SuggestionResponse.class)) {
            return clazz.cast(SuggestionResponseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdditionalData.class)) {
            return clazz.cast(AdditionalDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipeTime.class)) {
            return clazz.cast(RecipeTimeRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipeSug.class)) {
            return clazz.cast(RecipeSugRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(RecipeList.class)) {
            return clazz.cast(RecipeListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MarketingItem.class)) {
            return clazz.cast(MarketingItemRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached after 48 failed tests, for example by a class that passed checkClass but was
            // never added to MODEL_CLASSES or to this chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the list of field names that the proxy for clazz reports through its static
     * getFieldNames. This method neither copies nor wraps the list, so callers receive exactly the
     * object the proxy returns.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RecipeRating.class)) {
            return RecipeRatingRealmProxy.getFieldNames();
        } else if (clazz.equals(ContestDetails.class)) {
            return ContestDetailsRealmProxy.getFieldNames();
        } else if (clazz.equals(Ingredient.class)) {
            // Worked example: getFieldNames(Ingredient.class) fails the RecipeRating and
            // ContestDetails tests, matches on the third and returns
            // IngredientRealmProxy.getFieldNames().
            return IngredientRealmProxy.getFieldNames();
        } else if (clazz.equals(MarketingList.class)) {
            return MarketingListRealmProxy.getFieldNames();
        } else if (clazz.equals(Recipe.class)) {
            return RecipeRealmProxy.getFieldNames();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getFieldNames();
        } else if (clazz.equals(Time.class)) {
            return TimeRealmProxy.getFieldNames();
        } else if (clazz.equals(Ingcontents.class)) {
            return IngcontentsRealmProxy.getFieldNames();
        } else if (clazz.equals(Datum.class)) {
            return DatumRealmProxy.getFieldNames();
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return HomeUpdateCheckRealmProxy.getFieldNames();
        } else if (clazz.equals(Content.class)) {
            return ContentRealmProxy.getFieldNames();
        } else if (clazz.equals(ChannelSug.class)) {
            return ChannelSugRealmProxy.getFieldNames();
        } else if (clazz.equals(UserSug.class)) {
            return UserSugRealmProxy.getFieldNames();
        } else if (clazz.equals(BookmarkItem.class)) {
            return BookmarkItemRealmProxy.getFieldNames();
        } else if (clazz.equals(OurApps.class)) {
            return OurAppsRealmProxy.getFieldNames();
        } else if (clazz.equals(Gallery.class)) {
            return GalleryRealmProxy.getFieldNames();
        } else if (clazz.equals(CategorySug.class)) {
            return CategorySugRealmProxy.getFieldNames();
        } else if (clazz.equals(Rating.class)) {
            return RatingRealmProxy.getFieldNames();
        } else if (clazz.equals(WinnerList.class)) {
            return WinnerListRealmProxy.getFieldNames();
        } else if (clazz.equals(QuerySug.class)) {
            return QuerySugRealmProxy.getFieldNames();
        } else if (clazz.equals(CategorySuggestion.class)) {
            return CategorySuggestionRealmProxy.getFieldNames();
        } else if (clazz.equals(QuickList.class)) {
            return QuickListRealmProxy.getFieldNames();
        } else if (clazz.equals(Data.class)) {
            return DataRealmProxy.getFieldNames();
        } else if (clazz.equals(Winner.class)) {
            return WinnerRealmProxy.getFieldNames();
        } else if (clazz.equals(Directions.class)) {
            return DirectionsRealmProxy.getFieldNames();
        } else if (clazz.equals(Quick.class)) {
            return QuickRealmProxy.getFieldNames();
        } else if (clazz.equals(Tile.class)) {
            return TileRealmProxy.getFieldNames();
        } else if (clazz.equals(Recipecat.class)) {
            return RecipecatRealmProxy.getFieldNames();
        } else if (clazz.equals(Vote.class)) {
            return VoteRealmProxy.getFieldNames();
        } else if (clazz.equals(IngredientItem.class)) {
            return IngredientItemRealmProxy.getFieldNames();
        } else if (clazz.equals(SavedRecipes.class)) {
            return SavedRecipesRealmProxy.getFieldNames();
        } else if (clazz.equals(DailyInfo.class)) {
            // DailyInfo is the 32nd test. The list returned is whatever DailyInfoRealmProxy
            // reports, so a field added to DailyInfo appears here only if that proxy's list
            // includes it.
            return DailyInfoRealmProxy.getFieldNames();
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.getFieldNames();
        } else if (clazz.equals(Time_.class)) {
            return Time_RealmProxy.getFieldNames();
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.getFieldNames();
        } else if (clazz.equals(NotificationData.class)) {
            return NotificationDataRealmProxy.getFieldNames();
        } else if (clazz.equals(ShoppingListData.class)) {
            return ShoppingListDataRealmProxy.getFieldNames();
        } else if (clazz.equals(EditorRating.class)) {
            return EditorRatingRealmProxy.getFieldNames();
        } else if (clazz.equals(Suggestion.class)) {
            return SuggestionRealmProxy.getFieldNames();
        } else if (clazz.equals(Nutrition.class)) {
            return NutritionRealmProxy.getFieldNames();
        } else if (clazz.equals(Shakenmake.class)) {
            return ShakenmakeRealmProxy.getFieldNames();
        } else if (clazz.equals(DetailTime.class)) {
            return DetailTimeRealmProxy.getFieldNames();
        } else if (clazz.equals(SuggestionResponse.class)) {
            return SuggestionResponseRealmProxy.getFieldNames();
        } else if (clazz.equals(AdditionalData.class)) {
            return AdditionalDataRealmProxy.getFieldNames();
        } else if (clazz.equals(RecipeTime.class)) {
            return RecipeTimeRealmProxy.getFieldNames();
        } else if (clazz.equals(RecipeSug.class)) {
            return RecipeSugRealmProxy.getFieldNames();
        } else if (clazz.equals(RecipeList.class)) {
            return RecipeListRealmProxy.getFieldNames();
        } else if (clazz.equals(MarketingItem.class)) {
            return MarketingItemRealmProxy.getFieldNames();
        } else {
            // A class with no branch here cannot report field names. Adding a model therefore
            // means adding a branch to this chain as well as to the set and to every other chain.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the same unmodifiable set object on every call. Callers can read the registry but
     * not change it, and two results compare identical with ==.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // No copy is made per call. The read-only wrapper created during class initialization is
        // what stops callers from mutating the registry.
        return MODEL_CLASSES;
    }

    /**
     * Maps a model class to the table name reported by its proxy's static getTableName. No prefix
     * or other transformation is applied here, so the returned string is exactly the proxy's.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RecipeRating.class)) {
            return RecipeRatingRealmProxy.getTableName();
        } else if (clazz.equals(ContestDetails.class)) {
            return ContestDetailsRealmProxy.getTableName();
        } else if (clazz.equals(Ingredient.class)) {
            return IngredientRealmProxy.getTableName();
        } else if (clazz.equals(MarketingList.class)) {
            return MarketingListRealmProxy.getTableName();
        } else if (clazz.equals(Recipe.class)) {
            return RecipeRealmProxy.getTableName();
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.getTableName();
        } else if (clazz.equals(Time.class)) {
            return TimeRealmProxy.getTableName();
        } else if (clazz.equals(Ingcontents.class)) {
            return IngcontentsRealmProxy.getTableName();
        } else if (clazz.equals(Datum.class)) {
            return DatumRealmProxy.getTableName();
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return HomeUpdateCheckRealmProxy.getTableName();
        } else if (clazz.equals(Content.class)) {
            return ContentRealmProxy.getTableName();
        } else if (clazz.equals(ChannelSug.class)) {
            // Worked example: getTableName(ChannelSug.class) fails eleven tests, matches on the
            // twelfth and returns ChannelSugRealmProxy.getTableName() unchanged.
            return ChannelSugRealmProxy.getTableName();
        } else if (clazz.equals(UserSug.class)) {
            return UserSugRealmProxy.getTableName();
        } else if (clazz.equals(BookmarkItem.class)) {
            return BookmarkItemRealmProxy.getTableName();
        } else if (clazz.equals(OurApps.class)) {
            return OurAppsRealmProxy.getTableName();
        } else if (clazz.equals(Gallery.class)) {
            return GalleryRealmProxy.getTableName();
        } else if (clazz.equals(CategorySug.class)) {
            return CategorySugRealmProxy.getTableName();
        } else if (clazz.equals(Rating.class)) {
            return RatingRealmProxy.getTableName();
        } else if (clazz.equals(WinnerList.class)) {
            return WinnerListRealmProxy.getTableName();
        } else if (clazz.equals(QuerySug.class)) {
            return QuerySugRealmProxy.getTableName();
        } else if (clazz.equals(CategorySuggestion.class)) {
            return CategorySuggestionRealmProxy.getTableName();
        } else if (clazz.equals(QuickList.class)) {
            return QuickListRealmProxy.getTableName();
        } else if (clazz.equals(Data.class)) {
            return DataRealmProxy.getTableName();
        } else if (clazz.equals(Winner.class)) {
            return WinnerRealmProxy.getTableName();
        } else if (clazz.equals(Directions.class)) {
            return DirectionsRealmProxy.getTableName();
        } else if (clazz.equals(Quick.class)) {
            return QuickRealmProxy.getTableName();
        } else if (clazz.equals(Tile.class)) {
            return TileRealmProxy.getTableName();
        } else if (clazz.equals(Recipecat.class)) {
            return RecipecatRealmProxy.getTableName();
        } else if (clazz.equals(Vote.class)) {
            return VoteRealmProxy.getTableName();
        } else if (clazz.equals(IngredientItem.class)) {
            return IngredientItemRealmProxy.getTableName();
        } else if (clazz.equals(SavedRecipes.class)) {
            return SavedRecipesRealmProxy.getTableName();
        } else if (clazz.equals(DailyInfo.class)) {
            return DailyInfoRealmProxy.getTableName();
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.getTableName();
        } else if (clazz.equals(Time_.class)) {
            return Time_RealmProxy.getTableName();
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.getTableName();
        } else if (clazz.equals(NotificationData.class)) {
            return NotificationDataRealmProxy.getTableName();
        } else if (clazz.equals(ShoppingListData.class)) {
            return ShoppingListDataRealmProxy.getTableName();
        } else if (clazz.equals(EditorRating.class)) {
            // EditorRating, tested 38th, is a separate class from Rating, tested 18th, and from
            // RecipeRating, tested 1st. Each of the three reports its own table name through its
            // own proxy.
            return EditorRatingRealmProxy.getTableName();
        } else if (clazz.equals(Suggestion.class)) {
            return SuggestionRealmProxy.getTableName();
        } else if (clazz.equals(Nutrition.class)) {
            return NutritionRealmProxy.getTableName();
        } else if (clazz.equals(Shakenmake.class)) {
            return ShakenmakeRealmProxy.getTableName();
        } else if (clazz.equals(DetailTime.class)) {
            return DetailTimeRealmProxy.getTableName();
        } else if (clazz.equals(SuggestionResponse.class)) {
            return SuggestionResponseRealmProxy.getTableName();
        } else if (clazz.equals(AdditionalData.class)) {
            return AdditionalDataRealmProxy.getTableName();
        } else if (clazz.equals(RecipeTime.class)) {
            return RecipeTimeRealmProxy.getTableName();
        } else if (clazz.equals(RecipeSug.class)) {
            return RecipeSugRealmProxy.getTableName();
        } else if (clazz.equals(RecipeList.class)) {
            return RecipeListRealmProxy.getTableName();
        } else if (clazz.equals(MarketingItem.class)) {
            return MarketingItemRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object into the realm through the proxy's static insert. Nothing is returned,
     * unlike copyOrUpdate. The cache passed along maps model objects to Long values rather than to
     * proxies, and it is the caller's map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("cast")
        Class<RealmModel> clazz =
                (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        // The class was derived above from the object itself, so there is no checkClass call here.
        // An object whose class, or whose proxy superclass, is not one of the 48 reaches the
        // exception at the end.
        if (clazz.equals(RecipeRating.class)) {
            // The caller's cache is forwarded, so when insert is called several times with the
            // same map, entries recorded by one call are visible to the next.
            RecipeRatingRealmProxy.insert(realm, (RecipeRating) object, cache);
        } else if (clazz.equals(ContestDetails.class)) {
            ContestDetailsRealmProxy.insert(realm, (ContestDetails) object, cache);
        } else if (clazz.equals(Ingredient.class)) {
            IngredientRealmProxy.insert(realm, (Ingredient) object, cache);
        } else if (clazz.equals(MarketingList.class)) {
            MarketingListRealmProxy.insert(realm, (MarketingList) object, cache);
        } else if (clazz.equals(Recipe.class)) {
            RecipeRealmProxy.insert(realm, (Recipe) object, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
        } else if (clazz.equals(Time.class)) {
            TimeRealmProxy.insert(realm, (Time) object, cache);
        } else if (clazz.equals(Ingcontents.class)) {
            IngcontentsRealmProxy.insert(realm, (Ingcontents) object, cache);
        } else if (clazz.equals(Datum.class)) {
            DatumRealmProxy.insert(realm, (Datum) object, cache);
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            HomeUpdateCheckRealmProxy.insert(realm, (HomeUpdateCheck) object, cache);
        } else if (clazz.equals(Content.class)) {
            ContentRealmProxy.insert(realm, (Content) object, cache);
        } else if (clazz.equals(ChannelSug.class)) {
            ChannelSugRealmProxy.insert(realm, (ChannelSug) object, cache);
        } else if (clazz.equals(UserSug.class)) {
            UserSugRealmProxy.insert(realm, (UserSug) object, cache);
        } else if (clazz.equals(BookmarkItem.class)) {
            BookmarkItemRealmProxy.insert(realm, (BookmarkItem) object, cache);
        } else if (clazz.equals(OurApps.class)) {
            OurAppsRealmProxy.insert(realm, (OurApps) object, cache);
        } else if (clazz.equals(Gallery.class)) {
            GalleryRealmProxy.insert(realm, (Gallery) object, cache);
        } else if (clazz.equals(CategorySug.class)) {
            CategorySugRealmProxy.insert(realm, (CategorySug) object, cache);
        } else if (clazz.equals(Rating.class)) {
            RatingRealmProxy.insert(realm, (Rating) object, cache);
        } else if (clazz.equals(WinnerList.class)) {
            WinnerListRealmProxy.insert(realm, (WinnerList) object, cache);
        } else if (clazz.equals(QuerySug.class)) {
            QuerySugRealmProxy.insert(realm, (QuerySug) object, cache);
        } else if (clazz.equals(CategorySuggestion.class)) {
            CategorySuggestionRealmProxy.insert(realm, (CategorySuggestion) object, cache);
        } else if (clazz.equals(QuickList.class)) {
            QuickListRealmProxy.insert(realm, (QuickList) object, cache);
        } else if (clazz.equals(Data.class)) {
            DataRealmProxy.insert(realm, (Data) object, cache);
        } else if (clazz.equals(Winner.class)) {
            WinnerRealmProxy.insert(realm, (Winner) object, cache);
        } else if (clazz.equals(Directions.class)) {
            DirectionsRealmProxy.insert(realm, (Directions) object, cache);
        } else if (clazz.equals(Quick.class)) {
            QuickRealmProxy.insert(realm, (Quick) object, cache);
        } else if (clazz.equals(Tile.class)) {
            TileRealmProxy.insert(realm, (Tile) object, cache);
        } else if (clazz.equals(Recipecat.class)) {
            RecipecatRealmProxy.insert(realm, (Recipecat) object, cache);
        } else if (clazz.equals(Vote.class)) {
            VoteRealmProxy.insert(realm, (Vote) object, cache);
        } else if (clazz.equals(IngredientItem.class)) {
            IngredientItemRealmProxy.insert(realm, (IngredientItem) object, cache);
        } else if (clazz.equals(SavedRecipes.class)) {
            SavedRecipesRealmProxy.insert(realm, (SavedRecipes) object, cache);
        } else if (clazz.equals(DailyInfo.class)) {
            DailyInfoRealmProxy.insert(realm, (DailyInfo) object, cache);
        } else if (clazz.equals(Comment.class)) {
            CommentRealmProxy.insert(realm, (Comment) object, cache);
        } else if (clazz.equals(Time_.class)) {
            Time_RealmProxy.insert(realm, (Time_) object, cache);
        } else if (clazz.equals(Direction.class)) {
            DirectionRealmProxy.insert(realm, (Direction) object, cache);
        } else if (clazz.equals(NotificationData.class)) {
            NotificationDataRealmProxy.insert(realm, (NotificationData) object, cache);
        } else if (clazz.equals(ShoppingListData.class)) {
            // ShoppingListData is matched on the 37th test. Its object is cast only after that
            // match, so the (ShoppingListData) cast here cannot fail.
            ShoppingListDataRealmProxy.insert(realm, (ShoppingListData) object, cache);
        } else if (clazz.equals(EditorRating.class)) {
            EditorRatingRealmProxy.insert(realm, (EditorRating) object, cache);
        } else if (clazz.equals(Suggestion.class)) {
            SuggestionRealmProxy.insert(realm, (Suggestion) object, cache);
        } else if (clazz.equals(Nutrition.class)) {
            NutritionRealmProxy.insert(realm, (Nutrition) object, cache);
        } else if (clazz.equals(Shakenmake.class)) {
            ShakenmakeRealmProxy.insert(realm, (Shakenmake) object, cache);
        } else if (clazz.equals(DetailTime.class)) {
            DetailTimeRealmProxy.insert(realm, (DetailTime) object, cache);
        } else if (clazz.equals(SuggestionResponse.class)) {
            SuggestionResponseRealmProxy.insert(realm, (SuggestionResponse) object, cache);
        } else if (clazz.equals(AdditionalData.class)) {
            AdditionalDataRealmProxy.insert(realm, (AdditionalData) object, cache);
        } else if (clazz.equals(RecipeTime.class)) {
            RecipeTimeRealmProxy.insert(realm, (RecipeTime) object, cache);
        } else if (clazz.equals(RecipeSug.class)) {
            RecipeSugRealmProxy.insert(realm, (RecipeSug) object, cache);
        } else if (clazz.equals(RecipeList.class)) {
            RecipeListRealmProxy.insert(realm, (RecipeList) object, cache);
        } else if (clazz.equals(MarketingItem.class)) {
            MarketingItemRealmProxy.insert(realm, (MarketingItem) object, cache);
        } else {
            // When this throws, nothing has been written, because the branch tests make no calls
            // into the realm before the exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same routing as the single-object insert, except that each branch calls the proxy's
     * insertOrUpdate. No flag is passed, so the choice between the two behaviours is made by which
     * of the two methods the caller invokes.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("cast")
        Class<RealmModel> clazz =
                (obj instanceof RealmObjectProxy) ? (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        // The instanceof step above matters here too. Without taking the superclass for a
        // RealmObjectProxy, the class tested would be the proxy itself, which equals none of the
        // 48 model classes, and every proxy object would reach the exception.
        if (clazz.equals(RecipeRating.class)) {
            RecipeRatingRealmProxy.insertOrUpdate(realm, (RecipeRating) obj, cache);
        } else if (clazz.equals(ContestDetails.class)) {
            ContestDetailsRealmProxy.insertOrUpdate(realm, (ContestDetails) obj, cache);
        } else if (clazz.equals(Ingredient.class)) {
            IngredientRealmProxy.insertOrUpdate(realm, (Ingredient) obj, cache);
        } else if (clazz.equals(MarketingList.class)) {
            MarketingListRealmProxy.insertOrUpdate(realm, (MarketingList) obj, cache);
        } else if (clazz.equals(Recipe.class)) {
            RecipeRealmProxy.insertOrUpdate(realm, (Recipe) obj, cache);
        } else if (clazz.equals(RealmString.class)) {
            RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) obj, cache);
        } else if (clazz.equals(Time.class)) {
            TimeRealmProxy.insertOrUpdate(realm, (Time) obj, cache);
        } else if (clazz.equals(Ingcontents.class)) {
            IngcontentsRealmProxy.insertOrUpdate(realm, (Ingcontents) obj, cache);
        } else if (clazz.equals(Datum.class)) {
            DatumRealmProxy.insertOrUpdate(realm, (Datum) obj, cache);
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            HomeUpdateCheckRealmProxy.insertOrUpdate(realm, (HomeUpdateCheck) obj, cache);
        } else if (clazz.equals(Content.class)) {
            ContentRealmProxy.insertOrUpdate(realm, (Content) obj, cache);
        } else if (clazz.equals(ChannelSug.class)) {
            ChannelSugRealmProxy.insertOrUpdate(realm, (ChannelSug) obj, cache);
        } else if (clazz.equals(UserSug.class)) {
            UserSugRealmProxy.insertOrUpdate(realm, (UserSug) obj, cache);
        } else if (clazz.equals(BookmarkItem.class)) {
            BookmarkItemRealmProxy.insertOrUpdate(realm, (BookmarkItem) obj, cache);
        } else if (clazz.equals(OurApps.class)) {
            OurAppsRealmProxy.insertOrUpdate(realm, (OurApps) obj, cache);
        } else if (clazz.equals(Gallery.class)) {
            GalleryRealmProxy.insertOrUpdate(realm, (Gallery) obj, cache);
        } else if (clazz.equals(CategorySug.class)) {
            CategorySugRealmProxy.insertOrUpdate(realm, (CategorySug) obj, cache);
        } else if (clazz.equals(Rating.class)) {
            RatingRealmProxy.insertOrUpdate(realm, (Rating) obj, cache);
        } else if (clazz.equals(WinnerList.class)) {
            WinnerListRealmProxy.insertOrUpdate(realm, (WinnerList) obj, cache);
        } else if (clazz.equals(QuerySug.class)) {
            QuerySugRealmProxy.insertOrUpdate(realm, (QuerySug) obj, cache);
        } else if (clazz.equals(CategorySuggestion.class)) {
            CategorySuggestionRealmProxy.insertOrUpdate(realm, (CategorySuggestion) obj, cache);
        } else if (clazz.equals(QuickList.class)) {
            QuickListRealmProxy.insertOrUpdate(realm, (QuickList) obj, cache);
        } else if (clazz.equals(Data.class)) {
            DataRealmProxy.insertOrUpdate(realm, (Data) obj, cache);
        } else if (clazz.equals(Winner.class)) {
            WinnerRealmProxy.insertOrUpdate(realm, (Winner) obj, cache);
        } else if (clazz.equals(Directions.class)) {
            DirectionsRealmProxy.insertOrUpdate(realm, (Directions) obj, cache);
        } else if (clazz.equals(Quick.class)) {
            QuickRealmProxy.insertOrUpdate(realm, (Quick) obj, cache);
        } else if (clazz.equals(Tile.class)) {
            TileRealmProxy.insertOrUpdate(realm, (Tile) obj, cache);
        } else if (clazz.equals(Recipecat.class)) {
            RecipecatRealmProxy.insertOrUpdate(realm, (Recipecat) obj, cache);
        } else if (clazz.equals(Vote.class)) {
            VoteRealmProxy.insertOrUpdate(realm, (Vote) obj, cache);
        } else if (clazz.equals(IngredientItem.class)) {
            IngredientItemRealmProxy.insertOrUpdate(realm, (IngredientItem) obj, cache);
        } else if (clazz.equals(SavedRecipes.class)) {
            SavedRecipesRealmProxy.insertOrUpdate(realm, (SavedRecipes) obj, cache);
        } else if (clazz.equals(DailyInfo.class)) {
            DailyInfoRealmProxy.insertOrUpdate(realm, (DailyInfo) obj, cache);
        } else if (clazz.equals(Comment.class)) {
            CommentRealmProxy.insertOrUpdate(realm, (Comment) obj, cache);
        } else if (clazz.equals(Time_.class)) {
            Time_RealmProxy.insertOrUpdate(realm, (Time_) obj, cache);
        } else if (clazz.equals(Direction.class)) {
            DirectionRealmProxy.insertOrUpdate(realm, (Direction) obj, cache);
        } else if (clazz.equals(NotificationData.class)) {
            // Worked example: a NotificationData object passes 35 failed tests and matches on the
            // 36th. NotificationDataRealmProxy.insertOrUpdate then receives realm, the object cast
            // to NotificationData, and the cache.
            NotificationDataRealmProxy.insertOrUpdate(realm, (NotificationData) obj, cache);
        } else if (clazz.equals(ShoppingListData.class)) {
            ShoppingListDataRealmProxy.insertOrUpdate(realm, (ShoppingListData) obj, cache);
        } else if (clazz.equals(EditorRating.class)) {
            EditorRatingRealmProxy.insertOrUpdate(realm, (EditorRating) obj, cache);
        } else if (clazz.equals(Suggestion.class)) {
            SuggestionRealmProxy.insertOrUpdate(realm, (Suggestion) obj, cache);
        } else if (clazz.equals(Nutrition.class)) {
            NutritionRealmProxy.insertOrUpdate(realm, (Nutrition) obj, cache);
        } else if (clazz.equals(Shakenmake.class)) {
            // Shakenmake is the 41st test. Its name is used as it stands, and its branch forwards
            // to ShakenmakeRealmProxy just like the other classes.
            ShakenmakeRealmProxy.insertOrUpdate(realm, (Shakenmake) obj, cache);
        } else if (clazz.equals(DetailTime.class)) {
            DetailTimeRealmProxy.insertOrUpdate(realm, (DetailTime) obj, cache);
        } else if (clazz.equals(SuggestionResponse.class)) {
            SuggestionResponseRealmProxy.insertOrUpdate(realm, (SuggestionResponse) obj, cache);
        } else if (clazz.equals(AdditionalData.class)) {
            AdditionalDataRealmProxy.insertOrUpdate(realm, (AdditionalData) obj, cache);
        } else if (clazz.equals(RecipeTime.class)) {
            RecipeTimeRealmProxy.insertOrUpdate(realm, (RecipeTime) obj, cache);
        } else if (clazz.equals(RecipeSug.class)) {
            RecipeSugRealmProxy.insertOrUpdate(realm, (RecipeSug) obj, cache);
        } else if (clazz.equals(RecipeList.class)) {
            RecipeListRealmProxy.insertOrUpdate(realm, (RecipeList) obj, cache);
        } else if (clazz.equals(MarketingItem.class)) {
            MarketingItemRealmProxy.insertOrUpdate(realm, (MarketingItem) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using one shared cache. The first element picks the class and is
     * inserted on its own. If more elements remain, the same iterator, already past the first
     * element, is handed to that class's proxy to insert the rest. Only the first element's class
     * is checked here, so the routing assumes every element shares it.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages, and that is what stops the first element from being
        // inserted twice. next() below advances it, and the proxy later resumes from the second
        // element.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Declared outside the if so that it exists before the first element is read. It is read
        // only after next() assigns it, so its null start value is never passed on.
        RealmModel object = null;
        // Pre-sized to objects.size(). The same map goes to the first-element call and to the bulk
        // call, so both stages share whatever each records. Worked example: a list of 3 gives the
        // map an initial capacity of 3.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class check, no proxy call and no exception.
        // Inserting an empty list does nothing beyond creating the empty cache.
        if (iterator.hasNext()) {
            // This first element's class, derived just below, decides which proxy handles the
            // whole collection.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("cast")
            Class<RealmModel> clazz =
                    (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            // The first element goes through the same single-object insert that the other insert
            // overload uses, with the shared cache.
            if (clazz.equals(RecipeRating.class)) {
                RecipeRatingRealmProxy.insert(realm, (RecipeRating) object, cache);
            } else if (clazz.equals(ContestDetails.class)) {
                ContestDetailsRealmProxy.insert(realm, (ContestDetails) object, cache);
            } else if (clazz.equals(Ingredient.class)) {
                IngredientRealmProxy.insert(realm, (Ingredient) object, cache);
            } else if (clazz.equals(MarketingList.class)) {
                MarketingListRealmProxy.insert(realm, (MarketingList) object, cache);
            } else if (clazz.equals(Recipe.class)) {
                RecipeRealmProxy.insert(realm, (Recipe) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insert(realm, (RealmString) object, cache);
            } else if (clazz.equals(Time.class)) {
                TimeRealmProxy.insert(realm, (Time) object, cache);
            } else if (clazz.equals(Ingcontents.class)) {
                IngcontentsRealmProxy.insert(realm, (Ingcontents) object, cache);
            } else if (clazz.equals(Datum.class)) {
                DatumRealmProxy.insert(realm, (Datum) object, cache);
            } else if (clazz.equals(HomeUpdateCheck.class)) {
                HomeUpdateCheckRealmProxy.insert(realm, (HomeUpdateCheck) object, cache);
            } else if (clazz.equals(Content.class)) {
                ContentRealmProxy.insert(realm, (Content) object, cache);
            } else if (clazz.equals(ChannelSug.class)) {
                ChannelSugRealmProxy.insert(realm, (ChannelSug) object, cache);
            } else if (clazz.equals(UserSug.class)) {
                UserSugRealmProxy.insert(realm, (UserSug) object, cache);
            } else if (clazz.equals(BookmarkItem.class)) {
                BookmarkItemRealmProxy.insert(realm, (BookmarkItem) object, cache);
            } else if (clazz.equals(OurApps.class)) {
                OurAppsRealmProxy.insert(realm, (OurApps) object, cache);
            } else if (clazz.equals(Gallery.class)) {
                GalleryRealmProxy.insert(realm, (Gallery) object, cache);
            } else if (clazz.equals(CategorySug.class)) {
                CategorySugRealmProxy.insert(realm, (CategorySug) object, cache);
            } else if (clazz.equals(Rating.class)) {
                RatingRealmProxy.insert(realm, (Rating) object, cache);
            } else if (clazz.equals(WinnerList.class)) {
                WinnerListRealmProxy.insert(realm, (WinnerList) object, cache);
            } else if (clazz.equals(QuerySug.class)) {
                QuerySugRealmProxy.insert(realm, (QuerySug) object, cache);
            } else if (clazz.equals(CategorySuggestion.class)) {
                CategorySuggestionRealmProxy.insert(realm, (CategorySuggestion) object, cache);
            } else if (clazz.equals(QuickList.class)) {
                QuickListRealmProxy.insert(realm, (QuickList) object, cache);
            } else if (clazz.equals(Data.class)) {
                // Worked example: for a list whose first element is a Data object, this 23rd test
                // matches. That element is inserted here, and the later Data branch in the bulk
                // chain below receives the rest.
                DataRealmProxy.insert(realm, (Data) object, cache);
            } else if (clazz.equals(Winner.class)) {
                WinnerRealmProxy.insert(realm, (Winner) object, cache);
            } else if (clazz.equals(Directions.class)) {
                DirectionsRealmProxy.insert(realm, (Directions) object, cache);
            } else if (clazz.equals(Quick.class)) {
                QuickRealmProxy.insert(realm, (Quick) object, cache);
            } else if (clazz.equals(Tile.class)) {
                TileRealmProxy.insert(realm, (Tile) object, cache);
            } else if (clazz.equals(Recipecat.class)) {
                RecipecatRealmProxy.insert(realm, (Recipecat) object, cache);
            } else if (clazz.equals(Vote.class)) {
                VoteRealmProxy.insert(realm, (Vote) object, cache);
            } else if (clazz.equals(IngredientItem.class)) {
                IngredientItemRealmProxy.insert(realm, (IngredientItem) object, cache);
            } else if (clazz.equals(SavedRecipes.class)) {
                SavedRecipesRealmProxy.insert(realm, (SavedRecipes) object, cache);
            } else if (clazz.equals(DailyInfo.class)) {
                DailyInfoRealmProxy.insert(realm, (DailyInfo) object, cache);
            } else if (clazz.equals(Comment.class)) {
                CommentRealmProxy.insert(realm, (Comment) object, cache);
            } else if (clazz.equals(Time_.class)) {
                Time_RealmProxy.insert(realm, (Time_) object, cache);
            } else if (clazz.equals(Direction.class)) {
                DirectionRealmProxy.insert(realm, (Direction) object, cache);
            } else if (clazz.equals(NotificationData.class)) {
                NotificationDataRealmProxy.insert(realm, (NotificationData) object, cache);
            } else if (clazz.equals(ShoppingListData.class)) {
                ShoppingListDataRealmProxy.insert(realm, (ShoppingListData) object, cache);
            } else if (clazz.equals(EditorRating.class)) {
                EditorRatingRealmProxy.insert(realm, (EditorRating) object, cache);
            } else if (clazz.equals(Suggestion.class)) {
                SuggestionRealmProxy.insert(realm, (Suggestion) object, cache);
            } else if (clazz.equals(Nutrition.class)) {
                NutritionRealmProxy.insert(realm, (Nutrition) object, cache);
            } else if (clazz.equals(Shakenmake.class)) {
                ShakenmakeRealmProxy.insert(realm, (Shakenmake) object, cache);
            } else if (clazz.equals(DetailTime.class)) {
                DetailTimeRealmProxy.insert(realm, (DetailTime) object, cache);
            } else if (clazz.equals(SuggestionResponse.class)) {
                SuggestionResponseRealmProxy.insert(realm, (SuggestionResponse) object, cache);
            } else if (clazz.equals(AdditionalData.class)) {
                AdditionalDataRealmProxy.insert(realm, (AdditionalData) object, cache);
            } else if (clazz.equals(RecipeTime.class)) {
                RecipeTimeRealmProxy.insert(realm, (RecipeTime) object, cache);
            } else if (clazz.equals(RecipeSug.class)) {
                RecipeSugRealmProxy.insert(realm, (RecipeSug) object, cache);
            } else if (clazz.equals(RecipeList.class)) {
                RecipeListRealmProxy.insert(realm, (RecipeList) object, cache);
            } else if (clazz.equals(MarketingItem.class)) {
                MarketingItemRealmProxy.insert(realm, (MarketingItem) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // Reached only when the collection has at least two elements. For a single-element
            // collection the call above is the whole job. The tests repeat because the second
            // chain routes the remaining iterator by the same clazz that was decided from the
            // first element.
            if (iterator.hasNext()) {
                if (clazz.equals(RecipeRating.class)) {
                    // Worked example: for [a, b, c], all RecipeRating, a was inserted above and
                    // the iterator now points at b. RecipeRatingRealmProxy.insert(realm, iterator,
                    // cache) then receives b and c along with the same cache that was used for a.
                    RecipeRatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ContestDetails.class)) {
                    ContestDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Ingredient.class)) {
                    IngredientRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketingList.class)) {
                    MarketingListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Recipe.class)) {
                    RecipeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Time.class)) {
                    TimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Ingcontents.class)) {
                    IngcontentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Datum.class)) {
                    DatumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeUpdateCheck.class)) {
                    HomeUpdateCheckRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Content.class)) {
                    ContentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChannelSug.class)) {
                    ChannelSugRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserSug.class)) {
                    UserSugRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BookmarkItem.class)) {
                    BookmarkItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OurApps.class)) {
                    OurAppsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Gallery.class)) {
                    GalleryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategorySug.class)) {
                    CategorySugRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Rating.class)) {
                    RatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(WinnerList.class)) {
                    WinnerListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuerySug.class)) {
                    QuerySugRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategorySuggestion.class)) {
                    CategorySuggestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(QuickList.class)) {
                    QuickListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Data.class)) {
                    DataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Winner.class)) {
                    WinnerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Directions.class)) {
                    DirectionsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Quick.class)) {
                    QuickRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tile.class)) {
                    TileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Recipecat.class)) {
                    RecipecatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Vote.class)) {
                    VoteRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IngredientItem.class)) {
                    IngredientItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SavedRecipes.class)) {
                    SavedRecipesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DailyInfo.class)) {
                    DailyInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Comment.class)) {
                    CommentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Time_.class)) {
                    Time_RealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Direction.class)) {
                    DirectionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(NotificationData.class)) {
                    NotificationDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ShoppingListData.class)) {
                    ShoppingListDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EditorRating.class)) {
                    EditorRatingRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Suggestion.class)) {
                    SuggestionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Nutrition.class)) {
                    NutritionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Shakenmake.class)) {
                    ShakenmakeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DetailTime.class)) {
                    DetailTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SuggestionResponse.class)) {
                    SuggestionResponseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AdditionalData.class)) {
                    AdditionalDataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipeTime.class)) {
                    RecipeTimeRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipeSug.class)) {
                    RecipeSugRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RecipeList.class)) {
                    RecipeListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MarketingItem.class)) {
                    MarketingItemRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Mirrors the collection insert. The first element picks the class and goes through the
     * proxy's single-object insertOrUpdate. Any remaining elements are then handed to that proxy's
     * insertOrUpdate as an iterator, and one cache is shared by both calls.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is advanced once below and then given to the proxy, so this method hands
        // the first element to a proxy exactly once.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The capacity equals the element count. For a collection of 10 the map starts with an
        // initial capacity of 10, and that one map is passed to both the first-element call and
        // the bulk call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection returns with no database call and no type check.
        if (iterator.hasNext()) {
            // The class of this first element alone decides the routing. Later elements are not
            // examined in this method.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("cast")
            Class<RealmModel> clazz =
                    (object instanceof RealmObjectProxy) ? (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(RecipeRating.class)) {
                RecipeRatingRealmProxy.insertOrUpdate(realm, (RecipeRating) object, cache);
            } else if (clazz.equals(ContestDetails.class)) {
                ContestDetailsRealmProxy.insertOrUpdate(realm, (ContestDetails) object, cache);
            } else if (clazz.equals(Ingredient.class)) {
                IngredientRealmProxy.insertOrUpdate(realm, (Ingredient) object, cache);
            } else if (clazz.equals(MarketingList.class)) {
                MarketingListRealmProxy.insertOrUpdate(realm, (MarketingList) object, cache);
            } else if (clazz.equals(Recipe.class)) {
                RecipeRealmProxy.insertOrUpdate(realm, (Recipe) object, cache);
            } else if (clazz.equals(RealmString.class)) {
                RealmStringRealmProxy.insertOrUpdate(realm, (RealmString) object, cache);
            } else if (clazz.equals(Time.class)) {
                TimeRealmProxy.insertOrUpdate(realm, (Time) object, cache);
            } else if (clazz.equals(Ingcontents.class)) {
                IngcontentsRealmProxy.insertOrUpdate(realm, (Ingcontents) object, cache);
            } else if (clazz.equals(Datum.class)) {
                DatumRealmProxy.insertOrUpdate(realm, (Datum) object, cache);
            } else if (clazz.equals(HomeUpdateCheck.class)) {
                HomeUpdateCheckRealmProxy.insertOrUpdate(realm, (HomeUpdateCheck) object, cache);
            } else if (clazz.equals(Content.class)) {
                ContentRealmProxy.insertOrUpdate(realm, (Content) object, cache);
            } else if (clazz.equals(ChannelSug.class)) {
                ChannelSugRealmProxy.insertOrUpdate(realm, (ChannelSug) object, cache);
            } else if (clazz.equals(UserSug.class)) {
                UserSugRealmProxy.insertOrUpdate(realm, (UserSug) object, cache);
            } else if (clazz.equals(BookmarkItem.class)) {
                BookmarkItemRealmProxy.insertOrUpdate(realm, (BookmarkItem) object, cache);
            } else if (clazz.equals(OurApps.class)) {
                OurAppsRealmProxy.insertOrUpdate(realm, (OurApps) object, cache);
            } else if (clazz.equals(Gallery.class)) {
                GalleryRealmProxy.insertOrUpdate(realm, (Gallery) object, cache);
            } else if (clazz.equals(CategorySug.class)) {
                CategorySugRealmProxy.insertOrUpdate(realm, (CategorySug) object, cache);
            } else if (clazz.equals(Rating.class)) {
                RatingRealmProxy.insertOrUpdate(realm, (Rating) object, cache);
            } else if (clazz.equals(WinnerList.class)) {
                WinnerListRealmProxy.insertOrUpdate(realm, (WinnerList) object, cache);
            } else if (clazz.equals(QuerySug.class)) {
                QuerySugRealmProxy.insertOrUpdate(realm, (QuerySug) object, cache);
            } else if (clazz.equals(CategorySuggestion.class)) {
                CategorySuggestionRealmProxy.insertOrUpdate(realm, (CategorySuggestion) object, cache);
            } else if (clazz.equals(QuickList.class)) {
                QuickListRealmProxy.insertOrUpdate(realm, (QuickList) object, cache);
            } else if (clazz.equals(Data.class)) {
                DataRealmProxy.insertOrUpdate(realm, (Data) object, cache);
            } else if (clazz.equals(Winner.class)) {
                WinnerRealmProxy.insertOrUpdate(realm, (Winner) object, cache);
            } else if (clazz.equals(Directions.class)) {
                DirectionsRealmProxy.insertOrUpdate(realm, (Directions) object, cache);
            } else if (clazz.equals(Quick.class)) {
                QuickRealmProxy.insertOrUpdate(realm, (Quick) object, cache);
            } else if (clazz.equals(Tile.class)) {
                TileRealmProxy.insertOrUpdate(realm, (Tile) object, cache);
            } else if (clazz.equals(Recipecat.class)) {
                RecipecatRealmProxy.insertOrUpdate(realm, (Recipecat) object, cache);
            } else if (clazz.equals(Vote.class)) {
                VoteRealmProxy.insertOrUpdate(realm, (Vote) object, cache);
            } else if (clazz.equals(IngredientItem.class)) {
                IngredientItemRealmProxy.insertOrUpdate(realm, (IngredientItem) object, cache);
            } else if (clazz.equals(SavedRecipes.class)) {
                SavedRecipesRealmProxy.insertOrUpdate(realm, (SavedRecipes) object, cache);
            } else if (clazz.equals(DailyInfo.class)) {
                DailyInfoRealmProxy.insertOrUpdate(realm, (DailyInfo) object, cache);
            } else if (clazz.equals(Comment.class)) {
                CommentRealmProxy.insertOrUpdate(realm, (Comment) object, cache);
            } else if (clazz.equals(Time_.class)) {
                Time_RealmProxy.insertOrUpdate(realm, (Time_) object, cache);
            } else if (clazz.equals(Direction.class)) {
                DirectionRealmProxy.insertOrUpdate(realm, (Direction) object, cache);
            } else if (clazz.equals(NotificationData.class)) {
                NotificationDataRealmProxy.insertOrUpdate(realm, (NotificationData) object, cache);
            } else if (clazz.equals(ShoppingListData.class)) {
                ShoppingListDataRealmProxy.insertOrUpdate(realm, (ShoppingListData) object, cache);
            } else if (clazz.equals(EditorRating.class)) {
                EditorRatingRealmProxy.insertOrUpdate(realm, (EditorRating) object, cache);
            } else if (clazz.equals(Suggestion.class)) {
                SuggestionRealmProxy.insertOrUpdate(realm, (Suggestion) object, cache);
            } else if (clazz.equals(Nutrition.class)) {
                NutritionRealmProxy.insertOrUpdate(realm, (Nutrition) object, cache);
            } else if (clazz.equals(Shakenmake.class)) {
                ShakenmakeRealmProxy.insertOrUpdate(realm, (Shakenmake) object, cache);
            } else if (clazz.equals(DetailTime.class)) {
                DetailTimeRealmProxy.insertOrUpdate(realm, (DetailTime) object, cache);
            } else if (clazz.equals(SuggestionResponse.class)) {
                SuggestionResponseRealmProxy.insertOrUpdate(realm, (SuggestionResponse) object, cache);
            } else if (clazz.equals(AdditionalData.class)) {
                AdditionalDataRealmProxy.insertOrUpdate(realm, (AdditionalData) object, cache);
            } else if (clazz.equals(RecipeTime.class)) {
                RecipeTimeRealmProxy.insertOrUpdate(realm, (RecipeTime) object, cache);
            } else if (clazz.equals(RecipeSug.class)) {
                RecipeSugRealmProxy.insertOrUpdate(realm, (RecipeSug) object, cache);
            } else if (clazz.equals(RecipeList.class)) {
                RecipeListRealmProxy.insertOrUpdate(realm, (RecipeList) object, cache);
            } else if (clazz.equals(MarketingItem.class)) {
                MarketingItemRealmProxy.insertOrUpdate(realm, (MarketingItem) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }

            // Reached only when more than one element was present. A one-element collection is
            // finished after the branch above.
            if (iterator.hasNext()) {
                if (clazz.equals(RecipeRating.class)) {
                    // Worked example: for two RecipeRating objects x and y, x went through the
                    // single-object call above. Here RecipeRatingRealmProxy.insertOrUpdate
                    // receives the iterator positioned at y and the cache already used for x.
                    RecipeRatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ContestDetails.class)) {
                    ContestDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Ingredient.class)) {
                    IngredientRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketingList.class)) {
                    MarketingListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Recipe.class)) {
                    RecipeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmString.class)) {
                    RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Time.class)) {
                    TimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Ingcontents.class)) {
                    IngcontentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Datum.class)) {
                    DatumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeUpdateCheck.class)) {
                    HomeUpdateCheckRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Content.class)) {
                    ContentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChannelSug.class)) {
                    ChannelSugRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserSug.class)) {
                    UserSugRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BookmarkItem.class)) {
                    BookmarkItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OurApps.class)) {
                    OurAppsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Gallery.class)) {
                    GalleryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategorySug.class)) {
                    CategorySugRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Rating.class)) {
                    RatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(WinnerList.class)) {
                    WinnerListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuerySug.class)) {
                    QuerySugRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategorySuggestion.class)) {
                    CategorySuggestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(QuickList.class)) {
                    // QuickList, tested 22nd, and Quick, tested 26th, are separate classes. A
                    // collection whose first element is a QuickList hands the rest of its iterator
                    // to QuickListRealmProxy, never to the Quick proxy.
                    QuickListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Data.class)) {
                    DataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Winner.class)) {
                    WinnerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Directions.class)) {
                    DirectionsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Quick.class)) {
                    QuickRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Tile.class)) {
                    TileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Recipecat.class)) {
                    RecipecatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Vote.class)) {
                    VoteRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IngredientItem.class)) {
                    IngredientItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SavedRecipes.class)) {
                    SavedRecipesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DailyInfo.class)) {
                    DailyInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Comment.class)) {
                    CommentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Time_.class)) {
                    Time_RealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Direction.class)) {
                    DirectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(NotificationData.class)) {
                    NotificationDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ShoppingListData.class)) {
                    ShoppingListDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EditorRating.class)) {
                    EditorRatingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Suggestion.class)) {
                    SuggestionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Nutrition.class)) {
                    NutritionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Shakenmake.class)) {
                    ShakenmakeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DetailTime.class)) {
                    DetailTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SuggestionResponse.class)) {
                    SuggestionResponseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdditionalData.class)) {
                    AdditionalDataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipeTime.class)) {
                    RecipeTimeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipeSug.class)) {
                    RecipeSugRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RecipeList.class)) {
                    RecipeListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MarketingItem.class)) {
                    MarketingItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates a proxy instance for clazz using a constructor with no arguments. The realm, row,
     * column info, default-value flag and excluded-field list are placed into BaseRealm's object
     * context just before construction and cleared in the finally block.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and held in a final local, so the instance that is filled is
        // the same one that is cleared in finally.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast to BaseRealm here. A non-BaseRealm argument
            // fails with ClassCastException before set runs, and that exception still triggers the
            // clear in finally.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try, after the context is filled. If it throws, the
            // finally block still clears the context instead of leaving these values behind.
            checkClass(clazz);

            if (clazz.equals(RecipeRating.class)) {
                // Construction happens while the context holds the arguments set above. clazz.cast
                // then confirms that the new proxy is a RecipeRating before it is returned as E.
                return clazz.cast(new RecipeRatingRealmProxy());
            } else if (clazz.equals(ContestDetails.class)) {
                return clazz.cast(new ContestDetailsRealmProxy());
            } else if (clazz.equals(Ingredient.class)) {
                return clazz.cast(new IngredientRealmProxy());
            } else if (clazz.equals(MarketingList.class)) {
                return clazz.cast(new MarketingListRealmProxy());
            } else if (clazz.equals(Recipe.class)) {
                return clazz.cast(new RecipeRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new RealmStringRealmProxy());
            } else if (clazz.equals(Time.class)) {
                return clazz.cast(new TimeRealmProxy());
            } else if (clazz.equals(Ingcontents.class)) {
                return clazz.cast(new IngcontentsRealmProxy());
            } else if (clazz.equals(Datum.class)) {
                return clazz.cast(new DatumRealmProxy());
            } else if (clazz.equals(HomeUpdateCheck.class)) {
                return clazz.cast(new HomeUpdateCheckRealmProxy());
            } else if (clazz.equals(Content.class)) {
                return clazz.cast(new ContentRealmProxy());
            } else if (clazz.equals(ChannelSug.class)) {
                return clazz.cast(new ChannelSugRealmProxy());
            } else if (clazz.equals(UserSug.class)) {
                return clazz.cast(new UserSugRealmProxy());
            } else if (clazz.equals(BookmarkItem.class)) {
                return clazz.cast(new BookmarkItemRealmProxy());
            } else if (clazz.equals(OurApps.class)) {
                return clazz.cast(new OurAppsRealmProxy());
            } else if (clazz.equals(Gallery.class)) {
                return clazz.cast(new GalleryRealmProxy());
            } else if (clazz.equals(CategorySug.class)) {
                return clazz.cast(new CategorySugRealmProxy());
            } else if (clazz.equals(Rating.class)) {
                return clazz.cast(new RatingRealmProxy());
            } else if (clazz.equals(WinnerList.class)) {
                return clazz.cast(new WinnerListRealmProxy());
            } else if (clazz.equals(QuerySug.class)) {
                return clazz.cast(new QuerySugRealmProxy());
            } else if (clazz.equals(CategorySuggestion.class)) {
                return clazz.cast(new CategorySuggestionRealmProxy());
            } else if (clazz.equals(QuickList.class)) {
                return clazz.cast(new QuickListRealmProxy());
            } else if (clazz.equals(Data.class)) {
                return clazz.cast(new DataRealmProxy());
            } else if (clazz.equals(Winner.class)) {
                return clazz.cast(new WinnerRealmProxy());
            } else if (clazz.equals(Directions.class)) {
                // Directions, tested 25th, and Direction, tested 35th, are separate classes with
                // separate proxies. Exact equality keeps them apart, so asking for one never
                // constructs the other's proxy.
                return clazz.cast(new DirectionsRealmProxy());
            } else if (clazz.equals(Quick.class)) {
                return clazz.cast(new QuickRealmProxy());
            } else if (clazz.equals(Tile.class)) {
                return clazz.cast(new TileRealmProxy());
            } else if (clazz.equals(Recipecat.class)) {
                return clazz.cast(new RecipecatRealmProxy());
            } else if (clazz.equals(Vote.class)) {
                return clazz.cast(new VoteRealmProxy());
            } else if (clazz.equals(IngredientItem.class)) {
                return clazz.cast(new IngredientItemRealmProxy());
            } else if (clazz.equals(SavedRecipes.class)) {
                return clazz.cast(new SavedRecipesRealmProxy());
            } else if (clazz.equals(DailyInfo.class)) {
                return clazz.cast(new DailyInfoRealmProxy());
            } else if (clazz.equals(Comment.class)) {
                return clazz.cast(new CommentRealmProxy());
            } else if (clazz.equals(Time_.class)) {
                // A request for Time_ constructs Time_RealmProxy after 33 failed tests. The
                // context set above is still in place at that moment, since clearing happens only
                // on exit.
                return clazz.cast(new Time_RealmProxy());
            } else if (clazz.equals(Direction.class)) {
                return clazz.cast(new DirectionRealmProxy());
            } else if (clazz.equals(NotificationData.class)) {
                return clazz.cast(new NotificationDataRealmProxy());
            } else if (clazz.equals(ShoppingListData.class)) {
                return clazz.cast(new ShoppingListDataRealmProxy());
            } else if (clazz.equals(EditorRating.class)) {
                return clazz.cast(new EditorRatingRealmProxy());
            } else if (clazz.equals(Suggestion.class)) {
                return clazz.cast(new SuggestionRealmProxy());
            } else if (clazz.equals(Nutrition.class)) {
                return clazz.cast(new NutritionRealmProxy());
            } else if (clazz.equals(Shakenmake.class)) {
                return clazz.cast(new ShakenmakeRealmProxy());
            } else if (clazz.equals(DetailTime.class)) {
                return clazz.cast(new DetailTimeRealmProxy());
            } else if (clazz.equals(SuggestionResponse.class)) {
                return clazz.cast(new SuggestionResponseRealmProxy());
            } else if (clazz.equals(AdditionalData.class)) {
                return clazz.cast(new AdditionalDataRealmProxy());
            } else if (clazz.equals(RecipeTime.class)) {
                return clazz.cast(new RecipeTimeRealmProxy());
            } else if (clazz.equals(RecipeSug.class)) {
                return clazz.cast(new RecipeSugRealmProxy());
            } else if (clazz.equals(RecipeList.class)) {
                return clazz.cast(new RecipeListRealmProxy());
            } else if (clazz.equals(MarketingItem.class)) {
                return clazz.cast(new MarketingItemRealmProxy());
            } else {
                // The missing-class exception is thrown inside the try, so the context is cleared
                // on this path as well.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit: a normal return after construction, an exception from
            // checkClass, a failed cast or the missing-class throw. Without it, the values set
            // above would remain in the context after this call ends.
            objectContext.clear();
        }
    }

    /**
     * Checks the stored table for clazz through the proxy's static validateTable and returns the
     * ColumnInfo the proxy produces. allowExtraColumns is forwarded untouched, so whether extra
     * columns are accepted is decided by the proxy, not here.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        checkClass(clazz);

        if (clazz.equals(RecipeRating.class)) {
            // Worked example: validateTable(RecipeRating.class, sharedRealm, false) matches the
            // first test and returns RecipeRatingRealmProxy.validateTable(sharedRealm, false). Any
            // exception that proxy raises is not caught here.
            return RecipeRatingRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ContestDetails.class)) {
            return ContestDetailsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Ingredient.class)) {
            return IngredientRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(MarketingList.class)) {
            return MarketingListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Recipe.class)) {
            return RecipeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RealmString.class)) {
            return RealmStringRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Time.class)) {
            return TimeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Ingcontents.class)) {
            return IngcontentsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Datum.class)) {
            return DatumRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(HomeUpdateCheck.class)) {
            return HomeUpdateCheckRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Content.class)) {
            return ContentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ChannelSug.class)) {
            return ChannelSugRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(UserSug.class)) {
            return UserSugRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(BookmarkItem.class)) {
            return BookmarkItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(OurApps.class)) {
            return OurAppsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Gallery.class)) {
            return GalleryRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CategorySug.class)) {
            return CategorySugRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Rating.class)) {
            return RatingRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(WinnerList.class)) {
            return WinnerListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(QuerySug.class)) {
            return QuerySugRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CategorySuggestion.class)) {
            return CategorySuggestionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(QuickList.class)) {
            return QuickListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Data.class)) {
            return DataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Winner.class)) {
            return WinnerRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Directions.class)) {
            return DirectionsRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Quick.class)) {
            return QuickRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Tile.class)) {
            return TileRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Recipecat.class)) {
            return RecipecatRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Vote.class)) {
            return VoteRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(IngredientItem.class)) {
            return IngredientItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SavedRecipes.class)) {
            return SavedRecipesRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DailyInfo.class)) {
            return DailyInfoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Comment.class)) {
            return CommentRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Time_.class)) {
            return Time_RealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Direction.class)) {
            return DirectionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(NotificationData.class)) {
            return NotificationDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ShoppingListData.class)) {
            return ShoppingListDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(EditorRating.class)) {
            return EditorRatingRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Suggestion.class)) {
            return SuggestionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Nutrition.class)) {
            // Nutrition is the 40th test. The ColumnInfo it returns comes only from
            // NutritionRealmProxy, so column checks for this class live entirely in that proxy.
            return NutritionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Shakenmake.class)) {
            return ShakenmakeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DetailTime.class)) {
            return DetailTimeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(SuggestionResponse.class)) {
            return SuggestionResponseRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(AdditionalData.class)) {
            return AdditionalDataRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RecipeTime.class)) {
            return RecipeTimeRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RecipeSug.class)) {
            return RecipeSugRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(RecipeList.class)) {
            return RecipeListRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(MarketingItem.class)) {
            return MarketingItemRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            // Validation for a class missing from this chain throws here instead of returning a
            // ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the fixed value true. No field or argument affects it, so every call gives the same
     * answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
