/*
 * Declares Retrofit GET endpoints for signing in and for reading a user's recipe count. Each
 * method returns a Call that runs only when the caller executes or enqueues it.
 */
package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.login.LoginResponse;
import com.misator.recipebook.model.entity.login.RecipesCountResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Every query value is marked encoded, so Retrofit inserts it as given. Callers must
 * percent-encode values first, above all the json login payload.
 */
public interface LoginService {

    /**
     * @param encodedQuery -
     * @param firebaseToken -
     * @return LoginResponse
     */
    @GET("rbkuser/v1/login.php")
    Call<LoginResponse> getLoginDetails(@Query(value = "json", encoded = true) String encodedQuery,
                                        @Query(value = "firebaseId", encoded = true) String firebaseToken);

    /**
     * @param action -
     * @param userId -
     * @return RecipesCountResponse
     */
    @GET("network/index.php")
    Call<RecipesCountResponse> getRecipeCount(@Query(value = "action", encoded = true) String action,
                                              @Query(value = "uid", encoded = true) String userId);
}
