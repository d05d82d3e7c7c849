package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.addon.AddonResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Favourites and shopping-list backup. The callers pass the JSON as built, so Retrofit encodes it.
 */
public interface AddonService {

    /**
     * @param json -   {userappid, method, type, data[]}
     * @return Call<AddonResponse>
     */
    @GET("rbkuser/v1/addon.php")
    Call<AddonResponse> updateAddonDataToServer(@Query("json") String json);
}
