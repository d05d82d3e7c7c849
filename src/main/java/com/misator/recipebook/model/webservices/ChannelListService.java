package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.channels_new.ChannelListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ChannelListService {

    /**
     * @param action -   channel_list_adv
     * @param start  -   offset
     * @param size   -   count
     * @param type   -   channel type
     * @return Call<ChannelListResponse>
     */
    @GET("network/index.php")
    Call<ChannelListResponse> getChannelsList(@Query(value = "action", encoded = true) String action,
                                              @Query(value = "start", encoded = true) int start,
                                              @Query(value = "size", encoded = true) int size,
                                              @Query(value = "type", encoded = true) String type);
}
