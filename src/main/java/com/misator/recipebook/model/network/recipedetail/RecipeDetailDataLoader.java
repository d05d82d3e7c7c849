package com.misator.recipebook.model.network.recipedetail;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeDetailService;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ServerFetchCommonMethods;

import io.realm.Realm;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Class acts as the main loader that handles and communicates with the repository and controller
 * classes for smooth functioning of the view related operations
 */
class RecipeDetailDataLoader {
    /**
     * These fields hold only the latest loadData arguments. Each call overwrites them.
     */
    private String ln;
    private String userId;
    private String recipeId;
    /**
     * Set by loadData. addIngredientToShoppingList uses this field, so loadData must run first.
     */
    private Realm realm;
    private Context context;
    private ServerFetchCommonMethods serverFetchCommonMethods;
    private BehaviorSubject<Boolean> networkInUse;
    private RecipeDetailService recipeDetailService;

    /**
     * Constructor creates the recipe detail service and the server sync helper
     *
     * @param context
     */
    RecipeDetailDataLoader(Context context) {
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();
        this.context = context;
        recipeDetailService = retrofit.create(RecipeDetailService.class);
        serverFetchCommonMethods = new ServerFetchCommonMethods(context);
    }

    /**
     * Method loads the next section of recipe details to show to the user
     */
    private void loadNextSection() {
        networkInUse.onNext(true);
        // The field-list string is sent to the service unchanged.
        recipeDetailService.getRecipeDetail(recipeId,
                "spon aut ttt tol trp tal ing nut sug tim img dir key srv rcprb comm gall rtg vote vid", "recipe_info", userId, ln)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Runs on the main thread. The write inside processAndAddData still happens on
                    // Realm's background transaction thread.
                    processAndAddData(realm, response);
                    networkInUse.onNext(false);
                }, e -> {
                    // On a network error, any cached copy still gets a new viewed time, so it
                    // rises in the recently viewed list. Errors from this write are ignored.
                    realm.executeTransactionAsync(realm -> {
                        Data data = realm.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                        if (data != null) {
                            data.setViewed_date_time(System.currentTimeMillis());
                        }
                    }, error -> {
                    });
                    networkInUse.onNext(false);
                });
    }

    /**
     * Method processes the recipe details and add that to the recipe data structure in realm database
     *
     * @param realm
     * @param response
     */
    private void processAndAddData(Realm realm, RecipeDetailsResponse<Data> response) {
        // A response with status false stores nothing. The cached row, if one exists, stays as it
        // was.
        if (!response.status) {
            return;
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Executed on a background thread. The response object is captured from the
                // enclosing call.
                Data data = response.data;
                Data previousData = realm.where(Data.class).equalTo("recipe_id", data.getRecipeId()).findFirst();
                if (previousData != null) {
                    // copyToRealmOrUpdate replaces the whole row. The stored favorite flag is
                    // copied over first so a reload does not reset it to the response's value.
                    data.setFavoriteState(previousData.isFavoriteState());
                    data.setViewed_date_time(System.currentTimeMillis());
                    realm.copyToRealmOrUpdate(data);
                }
                if (previousData == null) {
                    data.setViewed_date_time(System.currentTimeMillis());
                    realm.copyToRealmOrUpdate(data);
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Crashlytics.logException(error);
            }
        });

    }

    /**
     * Load method loads the next recipe detail section to the user
     *
     * @param realm
     * @param networkInUse
     * @param recipeId
     * @param userId
     * @param ln
     */
    public void loadData(Realm realm, BehaviorSubject<Boolean> networkInUse, String recipeId, String userId, String ln) {
        this.realm = realm;
        this.networkInUse = networkInUse;
        this.recipeId = recipeId;
        this.ln = ln;
        this.userId = userId;
        loadNextSection();
    }

    /**
     * This method syncs the vote data to the server for keeping recorded changes on the server side
     *
     * @param recipeId
     * @param voted
     * @param userId
     */
    public void syncVoteDataToServer(String recipeId, boolean voted, String userId) {
        if (Connectivity.isConnected(context) && PrefManager.getLoginStatus(context)) {
            serverFetchCommonMethods.syncVoteState(recipeId, voted, userId);
        }
    }

    /**
     * Method adds the ingredient to the shopping list for using the ingredients later
     *
     * @param recipeType
     * @param recipeName
     * @param recipeId
     * @param item
     */
    void addIngredientToShoppingList(String recipeType, String recipeName, String recipeId, String item) {
        // Creates the shopping-list entry for this recipe on first use. Each call adds a new
        // IngredientItem.
        realm.executeTransactionAsync(realm -> {
            ShoppingListData shoppingListData = realm.where(ShoppingListData.class).equalTo("recipeId", recipeId).findFirst();
            if (shoppingListData == null) {
                shoppingListData = new ShoppingListData();
                shoppingListData.setRecipeName(recipeName);
                shoppingListData.setRecipeId(recipeId);
                shoppingListData.setRecipeType(recipeType);
                realm.copyToRealmOrUpdate(shoppingListData);
            }
            IngredientItem ingredientItem = realm.createObject(IngredientItem.class);
            ingredientItem.setRecipeId(recipeId);
            ingredientItem.setItem(item);
            ingredientItem.setPurchaseStatus(false);
            // Re-queried because the object passed to copyToRealmOrUpdate is not the managed copy.
            // Adding to its list would not be saved.
            shoppingListData = realm.where(ShoppingListData.class).equalTo("recipeId", recipeId).findFirst();
            if (shoppingListData != null) {
                shoppingListData.ingredientItems.add(ingredientItem);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Method deletes the selected ingredient from the shopping list by the user
     *
     * @param realm
     * @param recipeId
     * @param item
     */
    void removeIngredientFromShoppingList(Realm realm, String recipeId, String item) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The count is taken before the delete. If it was 1, the recipe's shopping-list
                // entry is removed along with its last item.
                long count = realm.where(IngredientItem.class).equalTo("recipeId", recipeId).count();
                IngredientItem getItem = realm.where(IngredientItem.class).equalTo("recipeId", recipeId).equalTo("item", item).findFirst();
                if (getItem != null) {
                    getItem.deleteFromRealm();
                }
                if (count == 1) {
                    ShoppingListData shoppingListData = realm.where(ShoppingListData.class).equalTo("recipeId", recipeId).findFirst();
                    if (shoppingListData != null) {
                        shoppingListData.deleteFromRealm();
                    }
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Method synchronizes the favorite state for the selected recipe to store for usage in future
     *
     * @param recipeId
     * @param state
     */
    void syncFavoriteStateToServer(String recipeId, boolean state) {
        // Skipped when offline or logged out. The local favorite change made by the caller stays
        // in place.
        if (Connectivity.isConnected(context) && PrefManager.getLoginStatus(context)) {
            serverFetchCommonMethods.syncFavoriteState(context, recipeId, state);
        }
    }
}
