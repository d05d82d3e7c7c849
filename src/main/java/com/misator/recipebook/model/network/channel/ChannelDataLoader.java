/*
 * Sends channel requests (view feed, load video posts, delete, subscribe, unsubscribe) through two
 * Retrofit services built on one client and reports the results to a ViewChannelLoader. Each
 * method sets the shared network flag to true and enqueues an asynchronous call. In both the
 * response and the failure callback it sets the flag back to false before telling the loader.
 * Retrofit runs these callbacks on the Android main thread.
 */
package com.misator.recipebook.model.network.channel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.channel.ViewChannelResponse;
import com.misator.recipebook.model.entity.channel.channelvideopost.ChannelVideoPostResponse;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CrawledChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.channels.ViewChannelLoader;
import com.misator.recipebook.utils.Config;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class ChannelDataLoader {
    /**
     * Supplied by the caller, so the same subject can be shared with other code that watches the
     * network state.
     */
    private BehaviorSubject<Boolean> networkInUse;
    private ChannelService channelService;
    private CrawledChannelService crawledChannelService;
    private ViewChannelLoader viewChannelLoader;
    /**
     * Action name that loadNextSection sends; loadNextPostVideo sends its own literal instead.
     */
    private static final String ACTION = "view_channel";

    /**
     * Both services come from the same Retrofit instance, so they share the base URL, the OkHttp
     * client and the converters.
     */
    public ChannelDataLoader(ViewChannelLoader viewChannelLoader,BehaviorSubject<Boolean> networkInUse, Context context) {
        this.networkInUse = networkInUse;
        Retrofit mRetrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(Config.getBaseUrl())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .build();
        channelService = mRetrofit.create(ChannelService.class);
        crawledChannelService =  mRetrofit.create(CrawledChannelService.class);
        this.viewChannelLoader =  viewChannelLoader;
    }
    /**
     * Reports true only for a 2xx response; a non-2xx status and a transport failure both report
     * false.
     */
    public void deleteChannel(final String sourceId, final String channelId, final String accessToken){
        networkInUse.onNext(true);
        Call<ResponseBody> call =channelService.deleteChannel(sourceId,channelId,accessToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                networkInUse.onNext(false);
                // isSuccessful is true only for codes 200 to 299, so a 404, for example, ends in
                // channelDeleted(false).
                if (response != null && response.isSuccessful()) {
                    viewChannelLoader.channelDeleted(true);
                } else {
                    viewChannelLoader.channelDeleted(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                networkInUse.onNext(false);
                viewChannelLoader.channelDeleted(false);
            }
        });
    }

    /**
     * Consecutive repeats are dropped, so true, true, false reaches subscribers as true, false.
     */
    @UiThread
    public Observable<Boolean> isNetworkUsed() {
        return networkInUse.asObservable()
                .distinctUntilChanged();
    }

    /**
     * The fixed first argument is followed by the caller's channelId, action and token.
     */
    public void loadNextPostVideo(@NonNull String channelId, @NonNull String action, @NonNull String token) {
        networkInUse.onNext(true);
        Call<ChannelVideoPostResponse> call = channelService.loadVideoPost("view_crawled_channel", channelId, action, token);

        call.enqueue(new Callback<ChannelVideoPostResponse>() {
            @Override
            public void onResponse(Call<ChannelVideoPostResponse> call, Response<ChannelVideoPostResponse> response) {
                networkInUse.onNext(false);
                if (response != null) {
                    // body() is null for a non-2xx status, and that null goes to the loader as it
                    // is.
                    viewChannelLoader.loadVideoPost(response.body());
                } else {
                    viewChannelLoader.loadChannelFeedsException("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ChannelVideoPostResponse> call, Throwable t) {
                networkInUse.onNext(false);
                // Transport errors reach the loader through the same exception callback, carrying
                // the Throwable's message.
                viewChannelLoader.loadChannelFeedsException(t.getMessage());
            }
        });
    }

    /**
     * Fetches one channel feed for the given category and passes the decoded body to
     * loadChannelFeeds.
     */
    public void loadNextSection(@NonNull String channelId, @NonNull String categoryId, @NonNull String token) {
        networkInUse.onNext(true);
        Call<ViewChannelResponse> call = channelService.viewChannel(ACTION, channelId, categoryId, token);

        call.enqueue(new Callback<ViewChannelResponse>() {
            @Override
            public void onResponse(Call<ViewChannelResponse> call, Response<ViewChannelResponse> response) {
                networkInUse.onNext(false);
                if (response != null) {
                    viewChannelLoader.loadChannelFeeds(response.body());
                } else {
                    viewChannelLoader.loadChannelFeedsException("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ViewChannelResponse> call, Throwable t) {
                networkInUse.onNext(false);
                viewChannelLoader.loadChannelFeedsException(t.getMessage());
            }
        });
    }

    /**
     * Only sourceId, channelId and token go into the request; the outcome is reported through
     * channelSubscribed.
     */
    public void subscribeChannel(@NonNull String sourceId, @NonNull String channelId, @NonNull String token, @NonNull String userId, @NonNull String action) {
        networkInUse.onNext(true);
        Call<ResponseBody> call = crawledChannelService.updateUserInterest(sourceId, channelId, token);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                networkInUse.onNext(false);
                if (response != null && response.isSuccessful()) {
                    viewChannelLoader.channelSubscribed(true);
                } else {
                    viewChannelLoader.channelSubscribed(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                networkInUse.onNext(false);
                viewChannelLoader.channelSubscribed(false);
            }
        });
    }

    /**
     * Calls the same updateUserInterest endpoint as subscribeChannel, with channelId and
     * categoryId in its first two positions, and reports the outcome through channelUnSubscribed.
     */
    public void unsubscribeChannel(@NonNull String channelId, @NonNull String categoryId, @NonNull String token, @NonNull String userId, @NonNull String action) {
        networkInUse.onNext(true);
        Call<ResponseBody> call = crawledChannelService.updateUserInterest(channelId, categoryId, token);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                networkInUse.onNext(false);
                if (response != null && response.isSuccessful()) {
                    viewChannelLoader.channelUnSubscribed(true);
                } else {
                    viewChannelLoader.channelUnSubscribed(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                networkInUse.onNext(false);
                viewChannelLoader.channelUnSubscribed(false);
            }
        });
    }
}
