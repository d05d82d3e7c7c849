/*
 * Fetches one section of active contests over the network and hands the result to an
 * ActiveContestsLoader instead of returning it. The constructor builds a Retrofit ContestsService
 * with RxJava call support, Jackson parsing and the app's OkHttp client. Each
 * loadNextSectionActive call raises a per-instance request counter and publishes a busy flag
 * through the supplied BehaviorSubject. The asynchronous callbacks lower the counter, republish
 * the flag, then report contests or an error to the loader. isNetworkUsed exposes that flag to
 * observers.
 */
package com.misator.recipebook.model.network.contests.list.ActiveContests;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.contests.listpage.active.ActiveContestsLoader;
import com.misator.recipebook.utils.Config;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * DataLoader for loading contests paginated from the network
 */
public class ActiveContestsDataLoader {

    private static final String TAG = "ActiveContestsDataLoader";
    public static final String TASK_ACTIVE = "contest_table_present";
    public static final String TASK_INSERT = "contest_insert_recipe";

    private ContestsService contestsService;
    private ActiveContestsLoader activeContestsLoader;

    /**
     * Keeps track of a "network in use" state
     */
    private BehaviorSubject<Boolean> networkInUse;
    /**
     * Counts calls started but not yet finished, so overlapping requests keep the flag true until
     * the last one ends: start two calls (count 2, true), one finishes (1, true), the other
     * finishes (0, false).
     */
    private final AtomicInteger activeRequests = new AtomicInteger();

    public ActiveContestsDataLoader(ActiveContestsLoader activeContestsLoader, BehaviorSubject<Boolean> isNetworkInUse
            , Context context) {
        networkInUse = isNetworkInUse;
        contestsService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(ContestsService.class);
        this.activeContestsLoader = activeContestsLoader;
    }

    @UiThread
    public Observable<Boolean> isNetworkUsed() {
        // BehaviorSubject replays its latest value to each new subscriber, and
        // distinctUntilChanged drops the repeated true emitted while several calls overlap;
        // asObservable keeps callers from pushing values into the subject.
        return networkInUse.asObservable().distinctUntilChanged();
    }

    public List<Contest> loadNextSectionActive(@NonNull final String StartTime, @NonNull final String EndTime,
                                               final boolean wasUserInitiated, String isCreated) {

        // Incrementing before publishing true means a callback of an earlier call that runs in
        // between still counts this call and emits true, not false.
        activeRequests.incrementAndGet();
        networkInUse.onNext(true);
        Call<ActiveContestsResponse<List<Contest>>> call = contestsService.getAllActiveContest(TASK_ACTIVE, StartTime, EndTime,
                isCreated);
        call.enqueue(new Callback<ActiveContestsResponse<List<Contest>>>() {
            @Override
            public void onFailure(Call<ActiveContestsResponse<List<Contest>>> call, Throwable t) {
                // Both callbacks update the flag first, so the busy state ends whichever way the
                // last running call finishes.
                networkInUse.onNext(activeRequests.decrementAndGet() > 0);
                activeContestsLoader.loadError();
            }

            @Override
            public void onResponse(Call<ActiveContestsResponse<List<Contest>>> call,
                                   Response<ActiveContestsResponse<List<Contest>>> response) {
                networkInUse.onNext(activeRequests.decrementAndGet() > 0);
                ActiveContestsResponse<List<Contest>> values = response.body();
                // Retrofit leaves body() null for non-2xx statuses. Such a response is reported
                // through loadError.
                if (values != null) {
                    // getContest() is null if the JSON had no contest field, and that null goes to
                    // the loader as is.
                    activeContestsLoader.loadActiveContests(values.getContest(), wasUserInitiated);
                } else {
                    activeContestsLoader.loadError();
                }
            }
        });
        // Contests reach callers only through activeContestsLoader; this return is always null.
        return null;
    }

    ActiveContestsDataLoader() {

    }
}
