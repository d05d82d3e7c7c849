/*
 * Fetches one section of past contests through a Retrofit ContestsService built in the constructor
 * and passes them to a PastContestsLoader. loadNextSectionPast counts running calls and publishes
 * a busy flag through the supplied BehaviorSubject, which isNetworkUsed exposes. The asynchronous
 * callback lowers the count and republishes the flag. Only a successful response with a body
 * reaches the loader, so for failures callers get no signal other than the flag turning false.
 */
package com.misator.recipebook.model.network.contests.list.PastContests;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.contests.listpage.past.PastContestsLoader;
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

public class PastContestsDataLoader {

    private static final String TAG = "PastContestsDataLoader";

    private static final String TASK_PAST = "contest_table_past";

    private ContestsService contestsService;
    private PastContestsLoader pastContestsLoader;

    private BehaviorSubject<Boolean> networkInUse;
    /**
     * Per-instance count of unfinished calls; the flag stays true until it returns to zero, e.g.
     * three overlapping calls emit true, true, false as they complete.
     */
    private final AtomicInteger activeRequests = new AtomicInteger();

    public PastContestsDataLoader(PastContestsLoader pastContestsLoader, BehaviorSubject<Boolean> isNetworkInUse,
                                  Context context) {
        networkInUse = isNetworkInUse;
        contestsService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(ContestsService.class);
        this.pastContestsLoader = pastContestsLoader;
    }

    @UiThread
    public Observable<Boolean> isNetworkUsed() {
        // New subscribers get the latest flag at once, and distinctUntilChanged hides the repeated
        // true values emitted while calls overlap.
        return networkInUse.asObservable().distinctUntilChanged();
    }

    public void loadNextSectionPast(@NonNull final String StartTime, @NonNull final String EndTime,
                                    boolean wasUserTriggered, String isCreated) {

        // Counting before emitting true stops an earlier call's callback, running in between, from
        // publishing false while this call is about to start.
        activeRequests.incrementAndGet();
        networkInUse.onNext(true);
        Call<PastContestsResponse<List<Contest>>> call = contestsService.getAllPastContest(TASK_PAST, StartTime, EndTime,
                isCreated);
        call.enqueue(new Callback<PastContestsResponse<List<Contest>>>() {
            @Override
            public void onFailure(Call<PastContestsResponse<List<Contest>>> call, Throwable t) {
                // On failure only the busy flag is updated, and pastContestsLoader receives no call.
                networkInUse.onNext(activeRequests.decrementAndGet() > 0);
            }

            @Override
            public void onResponse(Call<PastContestsResponse<List<Contest>>> call,
                                   Response<PastContestsResponse<List<Contest>>> response) {
                networkInUse.onNext(activeRequests.decrementAndGet() > 0);
                PastContestsResponse<List<Contest>> values = response.body();
                // A null body, as Retrofit gives for non-2xx statuses, skips loadPastContests. The
                // flag is still updated above.
                if (values != null) {
                    // wasUserTriggered is captured from the call and forwarded unchanged;
                    // getContest() may be null if the reply lacked that field.
                    pastContestsLoader.loadPastContests(values.getContest(),wasUserTriggered);
                }
            }
        });
    }

    PastContestsDataLoader() {

    }

}
