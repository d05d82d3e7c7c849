/*
 * Moves recipe, favorite, shopping-list and vote data between the server and the local Realm
 * database. The constructor builds one Retrofit client and its service interfaces. A Realm
 * instance opened when the object is created stays open until close(), so callers must close the
 * object, for example with try-with-resources. fetchFavoriteDataFromServer blocks while it
 * downloads recipes and stores each one through its own Realm instance.
 * insertShoppingListDataToRealm merges server shopping lists into Realm asynchronously on the held
 * instance. The sync methods post local changes to the server and, for favorites and shopping
 * lists, adjust backupState flags in their callbacks through freshly opened Realm instances.
 */
package com.misator.recipebook.utils;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.model.entity.addon.AddonResponse;
import com.misator.recipebook.model.entity.addon.FavDataItems;
import com.misator.recipebook.model.entity.addon.FavoriteBackupToServerModel;
import com.misator.recipebook.model.entity.login.Shoppinglist;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.model.network.recipedetail.RecipeDetailsResponse;
import com.misator.recipebook.model.webservices.AddonService;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeDetailService;

import io.realm.Realm;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ServerFetchCommonMethods implements Closeable{

    private static final String         TAG                 = "ServerFetchTag";
    private AddonService                addonService;
    private ContestsService             contestsService;
    private Retrofit                    retrofit;
    /**
     * Opened on the thread that constructs this object. Realm instances are confined to their
     * thread, so this one is usable only there and is released only by close().
     */
    private Realm                       realm               = Realm.getDefaultInstance();

    /**
     * Combines the RxJava call adapter, the Jackson converter, the app's OkHttp client and the
     * base URL from Config. The addon and contest services are created once here, while
     * RecipeDetailService is created again on each loop pass in fetchFavoriteDataFromServer.
     */
    public ServerFetchCommonMethods(Context context) {
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();

        addonService = retrofit.create(AddonService.class);
        contestsService = retrofit.create(ContestsService.class);
    }

    @Override
    public void close() {
        // Releases only the held instance; each callback closes its own Realm itself.
        realm.close();
    }

    /**
     * Runs one synchronous request per id and blocks the calling thread until all are done; empty
     * varargs do nothing. A null body or null data skips that id without notice. An IOException is
     * logged and reported, and the loop continues with the next id.
     */
    public void fetchFavoriteDataFromServer(String userId, String userToken, String... recipeIds) {

        Call<RecipeDetailsResponse<Data>> call;

        for (String recipe_id : recipeIds) {
            // The long space-separated string and "recipe_info" are passed unchanged as request
            // arguments.
            call = retrofit.create(RecipeDetailService.class).getFavoriteRecipeDetail(
                    recipe_id,
                    "spon aut ttt tol trp tal ing nut sug tim img dir key srv rcprb comm gall rtg vote vid",
                    "recipe_info",
                    userId,
                    userToken);

            try {

                final RecipeDetailsResponse<Data> recipeDetailsResponse = call.execute().body();

                if (recipeDetailsResponse != null && recipeDetailsResponse.data != null) {

                    // A separate instance is opened per response instead of using the field, so
                    // the write works on whatever thread runs this method. The finally block
                    // closes it even if the transaction throws.
                    Realm threadRealm = Realm.getDefaultInstance();
                    try {
                        threadRealm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                Data detailDataFav = recipeDetailsResponse.data;
                                // The flags are set before the copy so the stored object carries
                                // them, and copyToRealmOrUpdate overwrites any stored row with the
                                // same primary key.
                                detailDataFav.setFavoriteState(true);
                                detailDataFav.setBackupState(true);
                                realm.copyToRealmOrUpdate(detailDataFav);
                            }
                        });
                    } finally {
                        threadRealm.close();
                    }

                }
            } catch (IOException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Queues the merge on Realm's background thread through the held instance, so it must be
     * called on the thread that built this object. Failures go only to Crashlytics, and there is
     * no success callback. purchaseStatus applies only to ingredient items created by this call.
     */
    public void insertShoppingListDataToRealm(final List<Shoppinglist> jShoppingData, final boolean purchaseStatus) {

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The header record is created inside the inner loop, so a list with no items
                // creates nothing. For list A with 2 items and list B with none, the result is one
                // header for A and two ingredients, and B is skipped.
                for (int j = 0; j < jShoppingData.size(); j++) {

                    for (int index = 0; index < jShoppingData.get(j).getItems().size(); index++) {

                        final String itemId = jShoppingData.get(j).getItemid();
                        final String title = jShoppingData.get(j).getTitle();
                        final String recipeType = jShoppingData.get(j).getManualentry();
                        final String item = jShoppingData.get(j).getItems().get(index);


                        // The header is created only when none has this recipeId, so an existing
                        // header's title and type are not overwritten.
                        ShoppingListData shoppingListData = realm.where(ShoppingListData.class)
                                .equalTo("recipeId", itemId)
                                .findFirst();

                        if (shoppingListData == null) {
                            shoppingListData = new ShoppingListData();
                            shoppingListData.setRecipeName(title);
                            shoppingListData.setRecipeId(itemId);
                            shoppingListData.setRecipeType(recipeType);
                            shoppingListData.setBackupState(true);
                            realm.copyToRealmOrUpdate(shoppingListData);
                        }

                        // The ingredient is looked up within its own list, so the same text
                        // under a second recipe is added there too; an existing ingredient keeps
                        // its old purchase status.
                        IngredientItem ingredientItem = realm.where(IngredientItem.class)
                                .equalTo("recipeId", itemId)
                                .equalTo("item", item)
                                .findFirst();

                        if (ingredientItem == null) {
                            ingredientItem = realm.createObject(IngredientItem.class);
                            ingredientItem.setRecipeId(itemId);
                            ingredientItem.setItem(item);
                            ingredientItem.setPurchaseStatus(purchaseStatus);

                            // The header is queried again because the object passed to
                            // copyToRealmOrUpdate above stays unmanaged, as the managed copy it
                            // returns is not kept. Adding the item to the re-queried managed list
                            // is what links it to the header.
                            shoppingListData = realm.where(ShoppingListData.class)
                                    .equalTo("recipeId", itemId)
                                    .findFirst();

                            if (shoppingListData != null) {
                                shoppingListData.getIngredientItems().add(ingredientItem);
                            }
                        }

                    }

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
     * Posts one favorite insert or delete through the addon endpoint, with a body built from the
     * model's toString. Only a delete response with a body changes local state, by marking the
     * matching stored favorite as backed up. Network failures are ignored.
     */
    public void syncFavoriteState(Context context, String recipeId, final boolean isAddRequest) {

        // A one-element array, because setData takes an array of items.
        final FavDataItems[] favDataItems = {new FavDataItems()};
        favDataItems[0].setItemid(recipeId);

        FavoriteBackupToServerModel backupToServerModel = new FavoriteBackupToServerModel();
        backupToServerModel.setType("favlist");
        backupToServerModel.setMethod(isAddRequest ? "insert" : "delete");
        backupToServerModel.setUserappid(PrefManager.getLoginToken(context));
        backupToServerModel.setData(favDataItems);

        String jsonAddon = backupToServerModel.toString();
        Call<AddonResponse> addonResponse = addonService.updateAddonDataToServer(jsonAddon);

        addonResponse.enqueue(new retrofit2.Callback<AddonResponse>() {
            @Override
            public void onResponse(Call<AddonResponse> call, final Response<AddonResponse> addonResponseResponse) {
                // A fresh instance is opened in the callback, and both the success and error
                // handlers close it, so it does not outlive the transaction.
                final Realm callbackRealm = Realm.getDefaultInstance();
                callbackRealm.executeTransactionAsync(new Realm.Transaction() {

                    @Override
                    public void execute(Realm realm) {
                        if (!isAddRequest && addonResponseResponse.body() != null) {
                            Data detailData = realm.where(Data.class)
                                    .equalTo("recipe_id", addonResponseResponse.body().getData().getSuccess()[0])
                                    .equalTo("favoriteState", true)
                                    .findFirst();
                            if (detailData != null) {
                                detailData.setBackupState(true);
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        callbackRealm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // On a failed transaction, the same record is looked up through the held
                        // field instance and its backupState is set to false in a synchronous
                        // transaction.
                        Data detailData = realm.where(Data.class)
                                .equalTo("recipe_id", addonResponseResponse.body().getData().getSuccess()[0])
                                .equalTo("favoriteState", true)
                                .findFirst();
                        if (detailData != null) {
                            realm.executeTransaction(r -> detailData.setBackupState(false));
                        }
                        callbackRealm.close();
                    }
                });
            }

            @Override
            public void onFailure(Call<AddonResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Sends a shopping-list delete for one recipe with an empty items array, as hand-built JSON. A
     * JSONException is only printed, and whatever was built so far is still sent.
     */
    public void syncShoppingListState(Context context, String recipeId) {

        JSONObject backupToServerModel = new JSONObject();
        JSONArray data = new JSONArray();
        JSONArray items = new JSONArray();
        JSONObject itemId = new JSONObject();

        try {
            itemId.put("itemid", recipeId);
            itemId.put("items", items);
            data.put(itemId);
            backupToServerModel.put("userappid", PrefManager.getLoginToken(context));
            backupToServerModel.put("type", "shoppinglist");
            backupToServerModel.put("method", "delete");
            backupToServerModel.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<AddonResponse> addonResponse = addonService.updateAddonDataToServer(backupToServerModel.toString());

        addonResponse.enqueue(new retrofit2.Callback<AddonResponse>() {
            @Override
            public void onResponse(Call<AddonResponse> call, final Response<AddonResponse> addonResponseResponse) {
                final Realm callbackRealm = Realm.getDefaultInstance();
                callbackRealm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // After any response, clears backupState on the header whose recipeId
                        // equals the first success entry, provided that header was marked as
                        // backed up.
                        ShoppingListData shoppingListData = realm.where(ShoppingListData.class)
                                .equalTo("recipeId", addonResponseResponse.body().getData().getSuccess()[0])
                                .equalTo("backupState", true)
                                .findFirst();
                        if (shoppingListData != null) {
                            shoppingListData.setBackupState(false);
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        callbackRealm.close();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        callbackRealm.close();
                    }
                });
            }

            @Override
            public void onFailure(Call<AddonResponse> call, Throwable t) {
            }
        });

    }

    /**
     * Maps isUp to "up" or "down" and fires the contest vote. Both the response and any failure
     * are ignored, so the caller gets no result.
     */
    public void syncVoteState(String recipe_id, boolean isUp, String user_id) {

        String vote;
        if (isUp) {
            vote = "up";
        } else {
            vote = "down";
        }

        Call<ResponseBody> call = contestsService.voteRecipe("contest_vote", recipe_id, user_id, vote);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });

    }


}
