/*
 * Fetches one section of upcoming contests and reports the outcome to an UpcomingContestLoader.
 * The constructor builds a Retrofit ContestsService with RxJava support, Jackson parsing and the
 * app's OkHttp client. loadNextSectionUpcoming counts running calls, publishes a busy flag through
 * the supplied BehaviorSubject and enqueues the request. Either callback lowers the count and
 * republishes the flag, then passes the contests on or calls loadError, and isNetworkUsed exposes
 * the flag.
 */
package com.misator.recipebook.model.network.contests.list.UpcomingContests;

import android.content.Context;

import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.contests.listpage.upcoming.UpcomingContestLoader;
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

public class UpcomingContestDataLoader {

    private static final String TAG = "ActiveContestsDataLoader";
    public static final String TASK_UPCOMING = "contest_table_future";
    public static final String TASK_INSERT = "contest_insert_recipe";

    private ContestsService contestsService;
    private UpcomingContestLoader upcomingContestLoader;

    private BehaviorSubject<Boolean> networkInUse;
    /**
     * Unfinished-call count behind the flag: with two calls running it is 2, the first completion
     * emits true (1 left), and the second emits false.
     */
    private final AtomicInteger activeRequests = new AtomicInteger();

    public UpcomingContestDataLoader(UpcomingContestLoader upcomingContestLoader, BehaviorSubject<Boolean> isNetworkInUse
            , Context context) {
        networkInUse = isNetworkInUse;
        contestsService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(ContestsService.class);
        this.upcomingContestLoader = upcomingContestLoader;
    }

    @UiThread
    public Observable<Boolean> isNetworkUsed() {
        // Subscribers get the current value at once, and repeated equal values, such as the true
        // emitted for each overlapping call, are dropped.
        return networkInUse.asObservable().distinctUntilChanged();
    }

    public void loadNextSectionUpcoming( String StartTime,  String EndTime,
                                                 boolean wasTriggeredByUser, String isCreated) {

        // Incrementing before emitting true ensures that a callback from an earlier call running
        // in between counts this one and cannot emit false.
        activeRequests.incrementAndGet();
        networkInUse.onNext(true);
        Call<UpcomingContestResponse<List<Contest>>> call = contestsService.getAllUpcomingContest(TASK_UPCOMING, StartTime, EndTime,isCreated);

        call.enqueue(new Callback<UpcomingContestResponse<List<Contest>>>() {
            @Override
            public void onFailure(Call<UpcomingContestResponse<List<Contest>>> call, Throwable t) {
                networkInUse.onNext(activeRequests.decrementAndGet() > 0);
                // Failure updates the flag before notifying the loader, so the error handler
                // already sees the current state.
                upcomingContestLoader.loadError();
            }

            @Override
            public void onResponse(Call<UpcomingContestResponse<List<Contest>>> call,
                                   Response<UpcomingContestResponse<List<Contest>>> response) {
                networkInUse.onNext(activeRequests.decrementAndGet() > 0);
                UpcomingContestResponse<List<Contest>> values = response.body();
                // Retrofit returns a null body for non-2xx statuses, and such a response is
                // reported through loadError.
                if (values != null) {
                    // getContest() is null when the JSON lacked a contest key, and that null is
                    // passed on unchanged.
                    upcomingContestLoader.loadUpcomingContests(values.getContest(), wasTriggeredByUser);
                } else {
                    upcomingContestLoader.loadError();
                }
            }
        });
    }

}
