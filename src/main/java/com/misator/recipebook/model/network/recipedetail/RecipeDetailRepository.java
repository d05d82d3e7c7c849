package com.misator.recipebook.model.network.recipedetail;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Repository class of the Recipe Detail feature controlling the data management
 * through the Realm database and the recipe detail data loader
 */

class RecipeDetailRepository implements Closeable {
    private final static long MINIMUM_NETWORK_WAIT_SEC = 2L;
    private static final String TAG = RecipeDetailRepository.class.getSimpleName();
    private final Realm realm;
    private BehaviorSubject<Boolean> networkLoading;
    private BehaviorSubject<String> messageLoading;
    private Map<String, Long> lastNetworkRequest;
    /**
     * Receives this repository's Realm and networkLoading subject on each load. The repository
     * decides how often the loader fetches.
     */
    private final RecipeDetailDataLoader dataLoader;

    /**
     * Constructor of the Recipe Detail data Repository
     *
     * @param context
     */
    @UiThread
    RecipeDetailRepository(Context context) {
        lastNetworkRequest = new HashMap<>();
        // Seeded so subscribers get a value right away: false means idle, and an empty string
        // means no message.
        networkLoading = BehaviorSubject.create(false);
        messageLoading = BehaviorSubject.create("");
        realm = Realm.getDefaultInstance();
        dataLoader = new RecipeDetailDataLoader(context);
    }

    /**
     * Queries the timestamp since the last network call being done
     *
     * @param recipeId
     * @return
     */
    private long timeSinceLastNetworkRequest(@NonNull String recipeId) {
        Long lastRequest = lastNetworkRequest.get(recipeId);
        if (lastRequest != null) {
            // No entry returns Long.MAX_VALUE, so the first request for a recipe always proceeds.
            // Seconds are truncated, so a repeat needs at least 3 whole seconds.
            return TimeUnit.SECONDS.convert(System.currentTimeMillis() - lastRequest, TimeUnit.MILLISECONDS);
        } else {
            return Long.MAX_VALUE;
        }
    }

    /**
     * Provides the observable over the network switch for the network loading state
     *
     * @return
     */
    @UiThread
    Observable<Boolean> observeNetworkLoading() {
        return networkLoading.asObservable();
    }

    /**
     * Closes the realm instance for clearing the memory
     */
    @Override
    public void close() {
        realm.close();
    }

    /**
     * Messages observer of the repository
     *
     * @return
     */
    @UiThread
    Observable<String> observeMessageLoading() {
        return messageLoading.asObservable();
    }

    /**
     * Method checks the presence of the ingredient item to the shopping list
     *
     * @param recipeId
     * @param item
     * @return
     */
    @UiThread
    boolean isIngredientPresent(String recipeId, String item) {
        return realm.where(IngredientItem.class).equalTo("recipeId", recipeId).equalTo("item", item).findFirst() != null;
    }

    /**
     * Network request to load the next section of the recipe detail from the server
     *
     * @param recipeId
     * @param userId
     * @param ln
     * @return
     */
    @UiThread
    Observable<RealmResults<Data>> loadRecipeDetail(String recipeId, String userId, String ln) {
        if (timeSinceLastNetworkRequest(recipeId) > MINIMUM_NETWORK_WAIT_SEC) {
            // The timestamp is recorded when the fetch starts, whatever its outcome.
            dataLoader.loadData(realm, networkLoading, recipeId, userId, ln);
            lastNetworkRequest.put(recipeId, System.currentTimeMillis());
        }
        // Always returned, even when the fetch was throttled. The cached row is emitted first.
        return realm.where(Data.class).equalTo("recipe_id", recipeId).findAll().asObservable();
    }

    /**
     * Marks the vote as voted for a particular recipe to store the current state of the vote
     * for the selected recipe
     *
     * @param recipeId
     * @param isVoted
     * @param userId
     */
    void markVote(String recipeId, boolean isVoted, String userId) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Data data = realm.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                // When no row exists for the recipe, nothing changes and no vote sync is sent.
                if (data != null) {
                    data.getRecipe().getVote().setVoted(isVoted);
                    int voteCount = data.getRecipe().getVote().getCount();
                    if (isVoted) {
                        data.getRecipe().getVote().setCount(++voteCount);
                    } else {
                        --voteCount;
                        // The count never drops below zero. For example, removing a vote at count
                        // 0 keeps it at 0.
                        voteCount = voteCount < 0 ? 0 : voteCount;
                        data.getRecipe().getVote().setCount(voteCount);
                    }
                    // Called from the transaction's background thread. The sync runs only when
                    // online and logged in.
                    dataLoader.syncVoteDataToServer(recipeId, isVoted, userId);
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {

            }
        });
    }

    /**
     * Method marks the selected recipe as favorite to add to the list
     *
     * @param recipeId
     * @param state
     * @param userId
     */
    @UiThread
    void markAsFavorite(String recipeId, boolean state, String userId) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Data data = realm.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                if (data != null) {
                    data.setFavoriteState(state);
                    // Called inside the async transaction, not after it commits.
                    dataLoader.syncFavoriteStateToServer(recipeId, state);
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
            }
        });
    }

    /**
     * Method adds on ingredient to the list
     *
     * @param recipeType
     * @param recipeName
     * @param recipeId
     * @param item
     */
    @UiThread
    void addIngredient(String recipeType, String recipeName, String recipeId, String item) {
        dataLoader.addIngredientToShoppingList(recipeType, recipeName, recipeId, item);
    }

    /**
     * Method removes the ingredient item from the list
     *
     * @param recipeId
     * @param item
     */
    @UiThread
    void removeIngredient(String recipeId, String item) {
        // Passes the repository's own Realm, not the one the loader stored from loadData.
        dataLoader.removeIngredientFromShoppingList(realm, recipeId, item);
    }
}
