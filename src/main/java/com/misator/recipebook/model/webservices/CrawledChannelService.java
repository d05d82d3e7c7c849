package com.misator.recipebook.model.webservices;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CrawledChannelService {

    /**
     * @param action    -   insert_user_intrest_list / delete_user_intrest_list
     * @param userId    -   login token
     * @param channelId -   channel
     * @return Call<ResponseBody>
     */
    @GET("feed.php")
    Call<ResponseBody> updateUserInterest(@Query(value = "action", encoded = true) String action,
                                          @Query(value = "userid", encoded = true) String userId,
                                          @Query(value = "chid", encoded = true) String channelId);
}
