/*
 * Loads home-screen tiles from the web service into Realm and backs up favorites and shopping-list
 * entries not yet backed up to the addon service. loadData is the entry point: it stores the
 * Realm, progress subject, message subject and language handed in by the caller, then
 * loadNextSection picks a path (first load, update check, or a throttled page fetch), and
 * updateDataAndLoad fetches tiles and hands them to processAndAddData. Later callbacks read those
 * stored fields, so loadData must run before the sync methods, and the favorite sync uses the
 * stored Realm with no fallback. Network work runs on the io scheduler and its results arrive on
 * the main thread.
 */
package com.misator.recipebook.model.network.home;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misator.recipebook.model.entity.addon.AddonResponse;
import com.misator.recipebook.model.entity.addon.FavDataItems;
import com.misator.recipebook.model.entity.addon.FavoriteBackupToServerModel;
import com.misator.recipebook.model.entity.addon.ShopDataItems;
import com.misator.recipebook.model.entity.addon.ShoppingBackupToServerModel;
import com.misator.recipebook.model.entity.home.HomeUpdateCheck;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.model.webservices.AddonService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.HomeService;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.PrefManagerUser;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class HomeDataLoader {
    private static final String TAG = "HomeDataLoader";

    /*
  minimum time to wait for the next network request.
   */
    private static final long MINIMUM_NETWORK_WAIT_SEC = 2L;

    /*
      object id for the home update model in realm.
     */
    private static final int HOME_UPDATE_OBJECT_ID = 1;

    /*
      object id for the tile class in realm.
     */
    private static final int HOME_TILE_OBJECT_ID = 2;

    /**
     * Language sent with every category request; replaced on each loadData call.
     */
    String language;
    private HomeService homeService;
    private Retrofit retrofit;
    /**
     * Set by loadData from the caller and never closed here; only the shopping sync opens the
     * default instance itself, and only when this is still null.
     */
    Realm realm;
    /**
     * Progress flag subject supplied by loadData; set true while a visible fetch runs and back to
     * false when it ends or fails.
     */
    BehaviorSubject<Boolean> networkInUse;
    private Context context;
    /**
     * Static, so it is shared by every loader; it holds the pagination flag of the most recent
     * category response.
     */
    private static boolean homePaginationStatus = true;
    private AddonService addonService;
    /**
     * Wall-clock millis of the last non-refresh fetch per page key; read by
     * timeSinceLastNetworkRequest and emptied when a refresh replaces the tiles.
     */
    private Map<String, Long> lastNetworkRequest = new HashMap<>();
    /*
      used for error and message status.
     */
    private BehaviorSubject<Integer> messageInUse;

    public HomeDataLoader(Context context) {
        // Both services share one Retrofit built with the RxJava adapter, Jackson conversion, the
        // configured base URL and the app's OkHttp client, so category, update and addon calls all
        // go through the same client.
        retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(Config.getBaseUrl())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .build();

        homeService = retrofit.create(HomeService.class);
        addonService = retrofit.create(AddonService.class);
        this.context = context;
    }

    /**
     * check if any update is available in home screen categories.
     *
     * @param page current page in the ui.
     */
    private void checkForHomeUpdateAndLoadData(final String page) {
        // Shows progress and resets the message code to 0 before the check, as updateDataAndLoad
        // does for non-refresh loads.
        networkInUse.onNext(true);
        messageInUse.onNext(0);
        homeService.haveUpdate("refresh")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeUpdateCheck>() {
                    @Override
                    public void call(final HomeUpdateCheck check) {
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Looks for a stored check with the same updatedDate. A date not
                                // seen before means the categories changed, so the check is saved
                                // and a reload runs with refresh true, which replaces every stored
                                // tile.
                                HomeUpdateCheck storedCheck = realm.where(HomeUpdateCheck.class)
                                        .equalTo("updatedDate", check.getUpdatedDate())
                                        .findFirst();
                                if (storedCheck == null) {
                                    // need to update the categories
                                    realm.copyToRealmOrUpdate(check);
                                    updateDataAndLoad(page, true, language);
                                }
                            }
                        });
                        // Progress is cleared as soon as the transaction is queued; the reload it
                        // may start runs with refresh true and never touches the progress flag.
                        networkInUse.onNext(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        networkInUse.onNext(false);
                        // On failure, progress is hidden and message code 102 is emitted, the same
                        // code updateDataAndLoad uses on failure.
                        messageInUse.onNext(102);
                    }
                });
    }

    /**
     * delete the data from Tile or HomeUpdateModel.
     *
     * @param realm current realm object used to load data.
     * @param objId object id of the tile to delete.
     */
    private void deleteData(final Realm realm, int objId) {
        // Only the two object ids are handled, and any other id deletes nothing. The delete runs
        // synchronously on the given Realm, so the old rows are gone before new tiles are added.
        if (objId == HOME_TILE_OBJECT_ID) {
            final RealmResults<Tile> results = realm.where(Tile.class).findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        } else if (objId == HOME_UPDATE_OBJECT_ID) {
            final RealmResults<HomeUpdateCheck> results = realm.where(HomeUpdateCheck.class)
                    .findAll();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * load the data form the network according to the network freq.
     *
     * @param page    current page number.
     * @param refresh used to refresh the data on pull to refresh scenario.
     */
    private void loadNextSection(@NonNull final String page, boolean refresh) {
        if (refresh) {
            // check for home update and load data .. if there is update
            RealmResults<Tile> results = realm.where(Tile.class).findAll();
            // With no stored tiles there is nothing to compare an update against, so the first
            // load fetches directly with refresh false and shows progress.
            if (results == null || results.size() == 0) {
                // load the data first time,
                updateDataAndLoad(page, false, language);
            } else {
                // load only when there is an update
                checkForHomeUpdateAndLoadData(page);
            }
        } else {
            // Elapsed time is truncated to whole seconds. A request 2.9 s after the last one
            // yields 2, which is not above 2, so it is skipped; at 3.0 s it yields 3 and loads. A
            // page never fetched gets Long.MAX_VALUE and always loads.
            long timeSince = timeSinceLastNetworkRequest(page);
            if (timeSince > MINIMUM_NETWORK_WAIT_SEC) {
                updateDataAndLoad(page, false, language);
                // The timestamp is recorded when the request starts, not when it succeeds, so a
                // failed fetch still holds that page back for the wait period.
                lastNetworkRequest.put(page, System.currentTimeMillis());
            }
        }
    }

    /**
     * save the new data to realm.
     *
     * @param realm      current realm.
     * @param tiles      service responce.
     */
    private void processAndAddData(final Realm realm, boolean errorStatus, final List<Tile> tiles) {
        // errorStatus receives the response's status flag. When it is false, nothing is written.
        if (!errorStatus)
            return;


        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Tiles are matched by url. A url already stored is left as it is in Realm and
                // only new urls are inserted, so after a refresh deletion every incoming tile is
                // inserted.
                for (Tile s : tiles) {
                    Tile tile = realm.where(Tile.class)
                            .equalTo("url", s.getUrl())
                            .findFirst();

                    if(tile!=null){
                        s.setFavorite(tile.isFavorite());
                    }

                    if (tile == null) {
                        realm.copyToRealmOrUpdate(s);
                    }
                }
            }
        });
    }

    /**
     * get the time since the last network connecting.
     *
     * @param page the page number of the ui.
     * @return time in seconds.
     */
    private long timeSinceLastNetworkRequest(@NonNull String page) {
        Long lastRequest = lastNetworkRequest.get(page);
        if (lastRequest != null) {
            long diff = System.currentTimeMillis() - lastRequest;
            return TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
        } else {
            return Long.MAX_VALUE;
        }
    }

    /**
     * called to update the data in home screen.
     *
     * @param page    number of the page.
     * @param refresh true to replace the stored tiles without updating the network and message status.
     */
    final void updateDataAndLoad(final String page, final boolean refresh, final String language) {
        // The refresh path, reached from the update check, runs without any progress or message
        // updates.
        if (!refresh) {
            networkInUse.onNext(true);
            messageInUse.onNext(0);
        }

        // Sends the stored user preference, the page key and the language. The response is handled
        // on the main thread, where the stored realm is then used.
        homeService.allCategories(PrefManagerUser.getUserPreference(context), page, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<HomeResponse<List<Tile>>>() {
                    @Override
                    public void call(final HomeResponse<List<Tile>> tiles) {
                        // The pagination flag is recorded whether or not the status is true.
                        homePaginationStatus = tiles.pagination;
                        if (refresh) {
                            // refreshing complete load is needed.. delete the previous data
                            deleteData(realm, HOME_TILE_OBJECT_ID);
                            // The pages asked for so far were of the deleted tiles.
                            lastNetworkRequest.clear();
                        }

                        // Insertion happens in an async transaction, so tile results observed
                        // elsewhere change after this returns; progress is hidden here without
                        // waiting for the write.
                        processAndAddData(realm, tiles.status, tiles.tiles);
                        if (!refresh) {
                            networkInUse.onNext(false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        if (!refresh) {
                            // any error message display it.
                            networkInUse.onNext(false);
                            messageInUse.onNext(102);
                        }
                    }
                });
    }

    /**
     * load the data from service or from database.
     *
     * @param page    current page.
     * @param realm   realm for load and write.
     * @param refresh used to refresh the data on pull to refresh scenario.
     */
    public void loadData(String page, Realm realm, BehaviorSubject<Boolean> networkInUse, BehaviorSubject<Integer> messageSubject, boolean refresh, String language) {
        // Every call overwrites the shared fields, so callbacks still pending from an earlier call
        // report to whichever Realm and subjects were passed last.
        this.realm = realm;
        this.networkInUse = networkInUse;
        messageInUse = messageSubject;
        this.language = language;
        loadNextSection(page, refresh);
    }

    /*
     *       Get the shopping list items that are not backed up from db and send them
     *       to the server
     */
    public void syncShoppingListForBackupIsFalse(Context context) {
        // The rows not yet backed up are queried before the login and connectivity checks. When
        // the user is logged out or offline, or there are no rows, nothing is sent.
        RealmResults<ShoppingListData> shoppingListRecipeNotBackedUp = Config.getDatabase().getShoppingRecipeIdsForBackupIsFalse();

        if (PrefManager.getLoginStatus(context) && Connectivity.isConnected(context)) {
            if (shoppingListRecipeNotBackedUp.size() > 0) {

                ShoppingBackupToServerModel shoppingBackupModel = new ShoppingBackupToServerModel();
                shoppingBackupModel.setUserappid(PrefManager.getLoginToken(context));
                shoppingBackupModel.setMethod("insert");
                shoppingBackupModel.setType("shoppinglist");
                // One ShopDataItems is built per row, holding the recipe id, the name and the text
                // of each ingredient item; a row with three ingredients gives an items array of
                // length 3.
                ShopDataItems dataItems[] = new ShopDataItems[shoppingListRecipeNotBackedUp.size()];
                for (int i = 0; i < shoppingListRecipeNotBackedUp.size(); i++) {
                    dataItems[i] = new ShopDataItems();
                    dataItems[i].setItemid(shoppingListRecipeNotBackedUp.get(i).getRecipeId());
                    dataItems[i].setTitle(shoppingListRecipeNotBackedUp.get(i).getRecipeName());
                    String singleDataList[] = new String[shoppingListRecipeNotBackedUp.get(i).getIngredientItems().size()];
                    for (int j = 0; j < shoppingListRecipeNotBackedUp.get(i).getIngredientItems().size(); j++) {
                        singleDataList[j] = shoppingListRecipeNotBackedUp.get(i).getIngredientItems().get(j).getItem();
                    }
                    dataItems[i].setItems(singleDataList);
                }

                shoppingBackupModel.setData(dataItems);
                // The request body is the model's toString output, sent as a single string
                // argument.
                String jsonInString = shoppingBackupModel.toString();

                Call<AddonResponse> responseCall = addonService.updateAddonDataToServer(jsonInString);
                responseCall.enqueue(new Callback<AddonResponse>() {
                    @Override
                    public void onResponse(Call<AddonResponse> call, final Response<AddonResponse> response) {
                        // Falls back to the default Realm when loadData has not supplied one yet,
                        // and keeps it in the field for later calls.
                        if (realm == null)
                            realm = Realm.getDefaultInstance();

                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // Rows are marked only when the status is "true" in any case. Each
                                // recipe id in the success array sets that shopping row's backup
                                // state, and ids with no matching row are ignored.
                                if (response.body().getStatus().equalsIgnoreCase("true")) {
                                    for (int responseCount = 0; responseCount < response.body().getData().getSuccess().length; responseCount++) {
                                        ShoppingListData shoppingListData = realm.where(ShoppingListData.class).equalTo("recipeId", response.body().getData().getSuccess()[responseCount]).findFirst();
                                        if (shoppingListData != null)
                                            shoppingListData.setBackupState(true);
                                    }
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {

                            }
                        });
                    }

                    @Override
                    public void onFailure(Call<AddonResponse> call, Throwable t) {

                    }
                });
            }
        }
    }

    /*
     *      This method is used to backup the favorite recipes which are not backed up
     *      to the server when the user is logged in.
     */

    void syncFavoriteListForBackup(final Context context) {

        final ArrayList<String> tempList = Config.getDatabase().getFavoriteRecipeIdsForBackupIsFalse();

        // Runs only when online, logged in and with at least one favorite id not backed up; each
        // id becomes one FavDataItems entry.
        if (Connectivity.isConnected(context) && tempList.size() > 0 && PrefManager.getLoginStatus(context)) {
            FavDataItems dataItemList[] = new FavDataItems[tempList.size()];
            for (int i = 0; i < tempList.size(); i++) {
                dataItemList[i] = new FavDataItems();
                dataItemList[i].setItemid(tempList.get(i));
            }

            FavoriteBackupToServerModel backupToServer = new FavoriteBackupToServerModel();
            backupToServer.setType("favlist");
            backupToServer.setMethod("insert");
            backupToServer.setUserappid(PrefManager.getLoginToken(context));
            backupToServer.setData(dataItemList);
            String jsonAddon = backupToServer.toString();
            Call<AddonResponse> responseCall = addonService.updateAddonDataToServer(jsonAddon);


            responseCall.enqueue(new Callback<AddonResponse>() {
                @Override
                public void onResponse(Call<AddonResponse> call, final Response<AddonResponse> response) {
                    // Uses the Realm from loadData. Each id in the success array marks the
                    // matching recipe detail as backed up, but only while it is still a favorite.
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            for (int i = 0; i < response.body().getData().getSuccess().length; i++) {
                                Data data = realm.where(Data.class).equalTo("recipe_id", response.body().getData().getSuccess()[i]).equalTo("favoriteState", true).findFirst();
                                if (data != null)
                                    data.setBackupState(true);
                            }
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {

                        }
                    });
                }

                @Override
                public void onFailure(Call<AddonResponse> call, Throwable t) {

                }
            });
        }
    }

}
