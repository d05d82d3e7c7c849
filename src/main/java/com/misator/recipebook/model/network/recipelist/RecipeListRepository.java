package com.misator.recipebook.model.network.recipelist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.recipelist.RecipeList;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Owns one Realm per instance and throttles repeated network loads. The query Observables it
 * returns read from that Realm.
 */
class RecipeListRepository implements Closeable {
    private final static long MINIMUM_NETWORK_WAIT_SEC = 2L;

    private final Realm realm;
    private final RecipesDataLoader dataLoader;

    /**
     * Keyed by category (or query), sort type and page token, so only a repeat of the same request
     * is throttled.
     */
    private Map<String, Long> lastNetworkRequest = new HashMap<>();
    /**
     * BehaviorSubjects replay the latest value to new subscribers, so a late UI still sees the
     * current loading state.
     */
    private BehaviorSubject<Boolean> networkLoading = BehaviorSubject.create(false);
    // 0 means no message
    private BehaviorSubject<Integer> messageLoading = BehaviorSubject.create(0);

    @UiThread
    RecipeListRepository(Context context) {
        realm = Realm.getDefaultInstance();
        dataLoader = new RecipesDataLoader(context);
    }

    /**
     * Whole seconds are truncated. For example, 2999 ms gives 2, which does not pass the "> 2"
     * check in loadRecipesForPage.
     */
    private long timeSinceLastNetworkRequest(@NonNull String page) {
        Long lastRequestTime = lastNetworkRequest.get(page);
        if (lastRequestTime != null) {
            return TimeUnit.SECONDS.convert(System.currentTimeMillis() - lastRequestTime, TimeUnit.MILLISECONDS);
        }
        // A page never requested always counts as stale, so its first load always goes out.
        return Long.MAX_VALUE;
    }

    @UiThread
    Observable<Integer> getMessageLoading() {
        return messageLoading.asObservable();
    }

    @UiThread
    Observable<Boolean> getNetworkLoading() {
        return networkLoading.asObservable();
    }

    @Override
    public void close() {
        realm.close();
    }

    /*
    * Get all the recipes from the database for a specific category
    * If we need, load the page data from the network.
    * */
    @UiThread
    Observable<RealmResults<RecipeList>> loadRecipesForPage(@NonNull String page, String categoryId, boolean isFromShakeNMake, boolean forceReload, String language, String type) {
        // Without forceReload, a repeat of the same request (category, sort and page) is skipped
        // until at least 3 whole seconds have passed.
        String key = categoryId + "|" + type + "|" + page;
        if (forceReload || timeSinceLastNetworkRequest(key) > MINIMUM_NETWORK_WAIT_SEC) {
            dataLoader.loadData(page,realm, networkLoading,messageLoading, categoryId,isFromShakeNMake,forceReload,language, type);
            // The timestamp is taken when the request starts, not when it finishes.
            lastNetworkRequest.put(key, System.currentTimeMillis());
        }

        // This returns immediately from the local database. Rows written later by the loader
        // appear through the live results.
        return realm.where(RecipeList.class).equalTo("category_id",categoryId).findAll().asObservable();
    }

    /*
    * Search the related recipes for the specified search query
    * */
    Observable<RealmResults<RecipeList>> searchRecipes(String searchQuery, String categoryId) {
        // The answer is stored under the category like its other rows, so only the recipes the
        // answer names are listed; nothing found lists nothing.
        return dataLoader.searchContestRecipes(searchQuery,categoryId)
                .filter(answer -> answer != null && answer.status)
                .flatMap(answer -> {
                    String[] itemIds = new String[answer.list.size()];
                    for (int i = 0; i < itemIds.length; i++) {
                        itemIds[i] = answer.list.get(i).getItemid();
                    }
                    if (itemIds.length == 0) {
                        return realm.where(RecipeList.class).equalTo("itemid", "").not().equalTo("itemid", "").findAll().asObservable();
                    }
                    return realm.where(RecipeList.class).in("itemid", itemIds).findAll().asObservable();
                });
    }
}
