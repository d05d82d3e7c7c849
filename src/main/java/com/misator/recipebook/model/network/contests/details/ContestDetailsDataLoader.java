/*
 * Fetches one contest's details for a given id and language, and writes them into Realm in a
 * background transaction. loadData must come first: it stores the Realm, loading subject, contest
 * id and language, then starts the request. The subject is set true at the start and false after a
 * response or an error. A response whose status is false is dropped, and transaction errors are
 * sent to Crashlytics.
 */
package com.misator.recipebook.model.network.contests.details;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.model.entity.contests.details.ContestDetails;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.utils.Config;

import io.realm.Realm;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

class ContestDetailsDataLoader {
    private Realm realm;
    /**
     * Task name passed as the first argument of every service call here.
     */
    private static final String TASK_DETAILS = "contest_table_info";
    private BehaviorSubject<Boolean> networkInUse;
    private String contestId;
    private String language;
    private ContestsService contestsService;

    ContestDetailsDataLoader(Context context) {
        contestsService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build().create(ContestsService.class);
    }

    private void loadNextSection() {
        networkInUse.onNext(true);
        contestsService.getContestDetailsCall(TASK_DETAILS,contestId,language);
        contestsService.getContestDetails(TASK_DETAILS,contestId,language).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ContestDetails>() {
            @Override
            public void call(ContestDetails contestDetails) {
                processAndAddData(realm, contestDetails);
                // The flag turns false as soon as the async transaction is queued, so observers
                // can see false before the details are in Realm.
                networkInUse.onNext(false);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                networkInUse.onNext(false);
            }
        });
    }

    private void processAndAddData(final Realm realm, final ContestDetails contestDetails) {
        // A false status stores nothing and leaves any existing row for this contest unchanged.
        if (!contestDetails.getStatus()) {
            return;
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                // Both branches below run the same copyToRealmOrUpdate, so the details are
                // inserted if new and replace the stored object with the same key otherwise.
                ContestDetails contestDetails1 = bgRealm.where
                        (ContestDetails.class).equalTo("cid", contestDetails.getCid())
                        .findFirst();
                if (contestDetails1 != null)
                    bgRealm.copyToRealmOrUpdate(contestDetails);
                if (contestDetails1 == null)
                    bgRealm.copyToRealmOrUpdate(contestDetails);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // The error is logged, not rethrown, so the caller gets no signal of a failed
                // write.
                Crashlytics.logException(error);
            }
        });
    }

    /**
     * Entry point; the repository calls it only when its per-id wait window allows.
     */
    public void loadData(Realm realm, BehaviorSubject<Boolean> networkLoading, String contestId, String language) {
        this.realm = realm;
        this.networkInUse = networkLoading;
        this.contestId = contestId;
        this.language = language;
        loadNextSection();
    }
}
