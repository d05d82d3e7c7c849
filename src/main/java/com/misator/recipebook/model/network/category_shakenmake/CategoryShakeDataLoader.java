/*
 * Fetches the category and shake & make lists from the server through a Retrofit RxJava service
 * and writes one of the two lists into Realm. loadData must run first, because it stores the Realm
 * and the two status subjects that the request and transaction callbacks push to. The request runs
 * on an io thread, its result is handled on the Android main thread, and each write happens in an
 * asynchronous Realm transaction.
 */
package com.misator.recipebook.model.network.category_shakenmake;

import android.content.Context;

import com.misator.recipebook.model.entity.category_shakenmake.Recipecat;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;
import com.misator.recipebook.model.webservices.CategoryShakeListService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.utils.Config;

import io.realm.Realm;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Contains business logic to sync data with database and use callbacks.
 */
class CategoryShakeDataLoader {
/**
 * Retrofit-generated client, built once per loader in the constructor.
 */
private CategoryShakeListService categoryShakeListService;
    /**
     * These three fields are set by loadData, not by the constructor; every method that pushes to
     * them needs loadData to have run first, or they are still null.
     */
    private BehaviorSubject<Boolean> networkInUse;
    private BehaviorSubject<Integer> messageLoading;
    private Realm realm;

    /**
     * The RxJava call adapter makes service calls return Observables, and Jackson decodes the JSON
     * bodies; the base URL and OkHttp client come from Config and CustomOkHttpClient.
     */
    CategoryShakeDataLoader(Context context){
        categoryShakeListService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(CategoryShakeListService.class);
    }

    /**
     * item picks which list of the shared response gets stored: 1 stores categories, 2 stores
     * shake & make items, and any other value stores nothing but still clears the network flag.
     */
    private void loadNextSection(final int item, final String token) {
        networkInUse.onNext(true);
        // Resets the message subject to 0 before each request, so a later 102 counts as a new
        // value even for subscribers that drop repeats (0, 102, 0, 102 rather than 102, 102).
        messageLoading.onNext(0);
        // Network work runs on an io thread and both callbacks run on the main thread, the thread
        // the repository uses for its Realm.
        categoryShakeListService.allCategoriesShakeItems(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CategoryShakeResponse<List<Recipecat>,List<Shakenmake>>>() {
                    @Override
                    public void call(final CategoryShakeResponse<List<Recipecat>,List<Shakenmake>> response) {
                        if(item == 1)
                            processAndAddDataForCategories(realm, response);
                        else if(item == 2)
                            processAndAddDataForShake(realm, response);

                        // The flag clears as soon as the transaction is queued, before the write
                        // has committed.
                        networkInUse.onNext(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a failed request both subjects change: the network flag drops and the
                        // message subject receives 102.
                        networkInUse.onNext(false);
                        messageLoading.onNext(102);
                    }
                });
    }

    /**
     * Acts only when the response status is true; a false status leaves the database unchanged and
     * sends no message.
     */
    private void processAndAddDataForCategories(final Realm realm,
                                        final CategoryShakeResponse<List<Recipecat>,List<Shakenmake>> response) {
        if(response.status) {
            // The list is written inside a background transaction through bgRealm rather than the
            // caller's realm; an error in that transaction pushes 102 to the message subject.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    List<Recipecat> recipeCatItems = response.getRecipecat();
                    for (Recipecat recipecat : recipeCatItems) {
                        // copyToRealmOrUpdate overwrites a stored row with a matching primary key,
                        // so repeated loads update rows instead of adding copies.
                        bgRealm.copyToRealmOrUpdate(recipecat);
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    messageLoading.onNext(102);
                }
            });
        }
    }
    /**
     * Follows the same steps as processAndAddDataForCategories but stores the shakenmake list.
     */
    private void processAndAddDataForShake(final Realm realm,
                                               final CategoryShakeResponse<List<Recipecat>,List<Shakenmake>> response) {
        if(response.status) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    List<Shakenmake> shakeMakeItems = response.getShakenmake();
                    for (Shakenmake shakenmake: shakeMakeItems) {
                        bgRealm.copyToRealmOrUpdate(shakenmake);
                    }
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    messageLoading.onNext(102);
                }
            });
        }
    }

    /**
     * Load data (categories or shake & make items) and add to local database to which {@link io.realm.Realm} provides
     * access.
     *
     * @param realmObj       The {@link io.realm.Realm} object to add loaded data into
     * @param isNetworkInUse Network loading status subject
     *
     */
    public void loadData(final Realm realmObj, final BehaviorSubject<Boolean> isNetworkInUse,
                  final BehaviorSubject<Integer> messageInUse, final int section,final String token) {
        // These are fields, not locals: the callbacks read them when they run, so they see
        // whatever the latest loadData call stored.
        realm = realmObj;
        networkInUse = isNetworkInUse;
        messageLoading = messageInUse;
        loadNextSection(section, token);
    }

}
