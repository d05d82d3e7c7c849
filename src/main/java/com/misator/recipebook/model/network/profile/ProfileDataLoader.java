package com.misator.recipebook.model.network.profile;

import android.util.Log;

import com.misator.recipebook.model.webservices.ReferralService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileDataLoader {

    private ReferralService referralService;

    public void redeem(String id, String task, String action) {
        referralService.redeem(id, task, action)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.e("COUPON", "Success");
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("COUPON", "Failed");
                    }
                });
    }
}
