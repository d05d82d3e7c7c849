/*
 * Fetches the default search suggestions from a Retrofit service that uses Jackson and RxJava, and
 * writes each response into Realm in a background transaction. loadData must come first: it stores
 * the Realm and the loading subject, then starts the request. The subject is set true when the
 * request starts and false once a response or an error arrives. A response is stored only if more
 * than two whole seconds have passed since the last stored one.
 */
package com.misator.recipebook.model.network.common_search;

import android.content.Context;

import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.SearchSuggestionService;
import com.misator.recipebook.utils.Config;

import io.realm.Realm;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class CommonSearchDataLoader {
    private Realm realm;
    private static final long MINIMUM_NETWORK_WAIT_SEC = 2;
    private BehaviorSubject<Boolean> networkInUse;
    /**
     * Millisecond time of the last stored response; while null, timeSinceLastNetworkRequest
     * returns Long.MAX_VALUE, so the first response is always stored.
     */
    private Long lastNetworkRequest;
    private SearchSuggestionService searchSuggestionService;

    /**
     * Builds the service once, using the base URL from Config and the HTTP client from
     * CustomOkHttpClient.
     */
    CommonSearchDataLoader(Context context) {
        searchSuggestionService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build().create(SearchSuggestionService.class);
    }

    /**
     * Needs realm and networkInUse already set by loadData, since both are used without a check.
     */
    private void loadNextSection() {
        networkInUse.onNext(true);
         searchSuggestionService.getDefaultSearch("search_suggestion")
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<SuggestionResponse>() {
                    @Override
                    public void call(SuggestionResponse suggestionResponse) {
                        // Responses arriving within the wait window of the last stored one are not stored again
                        if (timeSinceLastNetworkRequest() > MINIMUM_NETWORK_WAIT_SEC) {
                            processAndAddData(realm, suggestionResponse);
                            // Only stored responses reset the timestamp, so skipped ones do not
                            // extend the wait window.
                            lastNetworkRequest = System.currentTimeMillis();
                        }
                        networkInUse.onNext(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error is otherwise dropped; resetting the flag keeps observers from
                        // staying in the loading state.
                        networkInUse.onNext(false);
                    }
                });
    }

    /**
     * copyToRealmOrUpdate runs on a background Realm and replaces any stored object with the same
     * primary key; transaction errors are ignored.
     */
    private void processAndAddData(final Realm realm, final SuggestionResponse suggestionResponse) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                bgRealm.copyToRealmOrUpdate(suggestionResponse);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * TimeUnit truncates, so 2999 ms gives 2 (not above the limit, skipped) and 3000 ms gives 3
     * (stored).
     */
    private long timeSinceLastNetworkRequest() {
        if (this.lastNetworkRequest != null) {
            long difference = System.currentTimeMillis() - lastNetworkRequest;
            return TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS);
        } else {
            return Long.MAX_VALUE;
        }
    }


    /**
     * Entry point; each call replaces the Realm and subject and starts a new request.
     */
    public void loadData(Realm realm, BehaviorSubject<Boolean> networkLoading) {
        this.realm = realm;
        this.networkInUse = networkLoading;
        loadNextSection();
    }
}
