/*
 * Sends a redeem request to the gamification endpoint and only logs whether a reply came back. The
 * Retrofit service is built once per instance, when the field initializer runs, so every redeem
 * call on the same loader reuses one client and one base URL.
 */
package com.misator.recipebook.model.network.profile;

import android.util.Log;

import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ReferralService;
import com.misator.recipebook.utils.Config;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ProfileDataLoader {

    /**
     * The client gets null where the channel-partner screen passes an activity, so no Context is
     * available to it.
     */
    private ReferralService referralService = new Retrofit.Builder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(JacksonConverterFactory.create())
            .client(new CustomOkHttpClient(null).getOkHttpClient())
            .baseUrl(Config.getBaseUrl())
            .build()
            .create(ReferralService.class);

    /**
     * The three arguments go straight into userid, task and action. Query values are marked
     * encoded, so Retrofit sends them as given and callers must escape reserved characters.
     */
    public void redeem(String id, String task, String action) {
        referralService.redeem(id, task, action)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Runs for any HTTP response, including error statuses, because the
                        // response code is never checked.
                        Log.e("COUPON", "Success");
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("COUPON", "Failed");
                    }
                });
    }
}
