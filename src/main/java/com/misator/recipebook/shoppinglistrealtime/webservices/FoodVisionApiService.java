/*
 * Declares one Retrofit call that uploads a single multipart file part and returns the raw
 * response body.
 */
package com.misator.recipebook.shoppinglistrealtime.webservices;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FoodVisionApiService {

    @Multipart
    @POST("getit")
    Call<ResponseBody> otherProducts(@Part MultipartBody.Part file);

}
