/*
 * Reports a point-earning event to the gamification endpoint and logs only the outcome. The client
 * is built from the caller's token. The constructor builds the Retrofit service once, so one
 * loader serves repeated addPoint calls with the same token, and a different token needs a new
 * loader.
 */
package com.misator.recipebook.model.network.referral;

import android.util.Log;

import com.misator.recipebook.model.webservices.AuthClientBuilder;
import com.misator.recipebook.model.webservices.ReferralService;
import com.misator.recipebook.utils.Config;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ReferralDataLoader {

    private ReferralService referralService;

    /**
     * The token goes to the client builder once, so it stays fixed for this instance's lifetime.
     */
    public ReferralDataLoader(String token) {
        referralService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new AuthClientBuilder(token).build())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(ReferralService.class);
    }

    /**
     * Arguments map in order to task, userid, onesignal_id and action. Nothing is returned, so
     * callers learn nothing about the result beyond the log line.
     */
    public void addPoint(String earn, String userid, String onesignalId, String action) {
        referralService.addPoint(earn, userid, onesignalId, action)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Logged for any HTTP response, error statuses included, since the
                        // response is not inspected.
                        Log.e("REFERRAL", "Success");
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("REFERRAL", "Failed");
                    }
                });
    }
}
