/*
 * Fetches the user's recipe list from the web service, replaces the locally stored recipe rows
 * with it, and sends recipe delete requests. loadData must run first, because it stores the Realm
 * and the busy-flag subject that loadNextSection, processAndAddData and deleteRecipe then use. The
 * busy flag is pushed true before each request and false when the response or error arrives. A
 * response that arrives too soon after the last stored one is dropped.
 */
package com.misator.recipebook.model.network.myrecipes;

import android.content.Context;
import android.util.Log;

import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.myrecipes.MyRecipesResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeUploadService;
import com.misator.recipebook.utils.Config;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

class MyRecipesDataLoader {

    private static final String TAG = MyRecipesDataLoader.class.getSimpleName();
    private RecipeUploadService recipeUploadService;
    private Realm realm;
    private BehaviorSubject<Boolean> networkInUse;
    /**
     * Wall-clock time in milliseconds of the last response that was stored. It stays null until
     * the first one is stored, which lets the first response always pass the throttle.
     */
    private Long lastNetworkRequest;
    /**
     * Compared against whole seconds, so with a value of 2 a response is stored only once at least
     * 3 full seconds have passed since the previous stored one.
     */
    private static final long MINIMUM_NETWORK_WAIT_SEC = 2;

    MyRecipesDataLoader(Context context) {
        // The RxJava call adapter lets service methods return Observables, and the Jackson
        // converter parses the JSON bodies into response objects.
        recipeUploadService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(RecipeUploadService.class);
    }

    private void loadNextSection(final String userLoginToken, final String userID) {
        networkInUse.onNext(true);
        Observable<MyRecipesResponse<List<Datum>>> myRecipeObservable = recipeUploadService.getMyRecipesResponse("read_recipe_status", userID, userLoginToken);
        // The request runs on the io scheduler and the callbacks run on the main thread. So
        // processAndAddData starts its transaction, and networkInUse emits, from the main thread,
        // where the repository (annotated UiThread) opened the Realm.
        myRecipeObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MyRecipesResponse<List<Datum>>>() {
                    @Override
                    public void call(MyRecipesResponse<List<Datum>> response) {
                        // Example: with a previous store at t=10000 ms, a response at t=12500 ms
                        // gives 2 s, which is not above 2, so it is discarded; at t=13000 ms it
                        // gives 3 s and is stored.
                        if (timeSinceLastNetworkRequest() > MINIMUM_NETWORK_WAIT_SEC) {
                            processAndAddData(realm, userLoginToken, response);
                            // The timestamp is taken when the asynchronous write is started, not
                            // when it commits.
                            lastNetworkRequest = System.currentTimeMillis();
                        }
                        // The flag drops as soon as the response is handed off, before the
                        // asynchronous write commits.
                        networkInUse.onNext(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors only clear the busy flag; nothing is stored or logged.
                        networkInUse.onNext(false);
                    }
                });
    }

    private void processAndAddData(Realm realm, final String userLoginToken, final MyRecipesResponse<List<Datum>> response) {
        realm.executeTransactionAsync(new Realm.Transaction() {
                                          @Override
                                          public void execute(Realm realm1) {
                                              // Every stored Datum row is removed whatever its
                                              // login token, so afterwards the table holds only
                                              // this response's recipes.
                                              RealmResults<Datum> list = realm1.where(Datum.class).findAll();
                                              list.deleteAllFromRealm();
                                              final RealmList<Datum> datums = new RealmList<>();

                                              // Each item is stamped with the caller's token so
                                              // the repository's token-filtered query finds it; an
                                              // empty data list leaves the table empty.
                                              for (Datum datum : response.getData()) {
                                                  datum.setUserLoginToken(userLoginToken);
                                                  datums.add(datum);
                                              }

                                              // The write happens in the same transaction as the
                                              // delete above, so observers see the old set
                                              // replaced by the new one in a single change.
                                              realm1.copyToRealmOrUpdate(datums);
                                          }
                                      },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        // Write failures are only logged; the caller has already cleared
                        // networkInUse.
                        Log.e(TAG, "Failed to store my recipes", error);
                    }
                }
        );
    }


    /**
     * Returns whole seconds since the last stored response, truncated, so 2999 ms gives 2. With
     * nothing stored yet it returns Long.MAX_VALUE, so the first check passes.
     */
    private long timeSinceLastNetworkRequest() {
        if (lastNetworkRequest != null) {
            return TimeUnit.SECONDS.convert(System.currentTimeMillis() - lastNetworkRequest, TimeUnit.MILLISECONDS);
        }
        return Long.MAX_VALUE;
    }

    /**
     * Must be called before deleteRecipe, since it sets the networkInUse subject that deleteRecipe
     * emits on; each call replaces the stored Realm and subject.
     */
    public void loadData(Realm realm, BehaviorSubject<Boolean> networkInUse, String userId, String userLoginToken) {
        this.realm = realm;
        this.networkInUse = networkInUse;
        loadNextSection(userLoginToken, userId);
    }

    /**
     * Sends only the server-side delete and ignores the response body; both success and failure
     * just clear the busy flag. The repository removes the local row separately.
     */
    void deleteRecipe(final String recipeId, String userID) {
        networkInUse.onNext(true);

        Call<ResponseBody> responseBodyCall = recipeUploadService.deleteRecipe("delete_recipe", userID, recipeId);
        // enqueue runs the call off the caller's thread, and Retrofit delivers these callbacks on
        // the Android main thread.
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                networkInUse.onNext(false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable e) {
                networkInUse.onNext(false);
            }
        });
    }
}
