/*
 * Declares a single Retrofit GET to network/index.php that sends action, uid, chid and postid as
 * query values without encoding them, and returns the raw response body.
 */
package com.misator.recipebook.ui.fragments.channel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface DeleteChannelService {
    @GET("network/index.php")
    Call<ResponseBody> deleteChannel(
            @Query(value = "action", encoded = true) String action,
            @Query(value = "uid", encoded = true) String uid,
            @Query(value = "chid", encoded = true) String chid,
            @Query(value = "postid", encoded = true) String postid
    );
}
