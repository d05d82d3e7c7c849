/*
 * Declares one GET that sends a subscription as the json query value, without Retrofit encoding,
 * and parses the reply into SubscriptionResult.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.subscription.SubscriptionResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SubscriptionService {

    @GET("rbkuser/v1/subscription.php")
    Call<SubscriptionResult> saveSubscriptionToServer(@Query(value = "json", encoded = true) String id);
}
