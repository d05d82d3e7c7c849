/*
 * Declares a GET on gamification.php that returns a user's grabbed coupons as a list. Both task
 * and userid are sent exactly as given, without Retrofit encoding.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.grabbed_coupons.GrabbedCoupons;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GrabbedCouponsService {


    @GET("gamification.php")
    Call<List<GrabbedCoupons>> getGrabbedCoupons(
            @Query(value = "task", encoded = true) String earn,
            @Query(value = "userid", encoded = true) String id
    );
}
