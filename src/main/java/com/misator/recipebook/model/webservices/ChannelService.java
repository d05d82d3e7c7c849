package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.channel.AddChannelResponse;
import com.misator.recipebook.model.entity.channel.ViewChannelResponse;
import com.misator.recipebook.model.entity.channel.channellist.ListAllChannelResponse;
import com.misator.recipebook.model.entity.channel.channelpastcontest.ChannelPastContestResponse;
import com.misator.recipebook.model.entity.channel.channelvideopost.ChannelVideoPostResponse;
import com.misator.recipebook.model.entity.channel.myrecipeslisting.MyRecipesListingResponse;
import com.misator.recipebook.model.entity.reportchannel.ReportChannelReasonResponse;
import com.misator.recipebook.model.entity.search.authorsearch.SearchUserResponse;
import com.misator.recipebook.model.entity.search.channelsearch.SearchChannelResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Channels live on network/index.php and are told apart by action. The two searches are called
 * on Config.getSearchChannelUserUrl(), getMyRecipesResponse on recipe_manage.php.
 */
public interface ChannelService {

    /**
     * @param action    -   view_channel
     * @param channelId -   chid
     * @param userId    -   uid
     * @param locale    -   en
     * @return Call<ViewChannelResponse>
     */
    @GET("network/index.php")
    Call<ViewChannelResponse> viewChannel(@Query(value = "action", encoded = true) String action,
                                          @Query(value = "chid", encoded = true) String channelId,
                                          @Query(value = "uid", encoded = true) String userId,
                                          @Query(value = "ln", encoded = true) String locale);

    /**
     * @param action    -   view_crawled_channel
     * @param channelId -   chid
     * @param page      -   page
     * @param userId    -   uid
     * @return Call<ChannelVideoPostResponse>
     */
    @GET("network/index.php")
    Call<ChannelVideoPostResponse> loadVideoPost(@Query(value = "action", encoded = true) String action,
                                                 @Query(value = "chid", encoded = true) String channelId,
                                                 @Query(value = "pg", encoded = true) String page,
                                                 @Query(value = "uid", encoded = true) String userId);

    /**
     * @param action    -   drop_channel
     * @param userId    -   uid
     * @param channelId -   chid
     * @return Call<ResponseBody>
     */
    @GET("network/index.php")
    Call<ResponseBody> deleteChannel(@Query(value = "action", encoded = true) String action,
                                     @Query(value = "uid", encoded = true) String userId,
                                     @Query(value = "chid", encoded = true) String channelId);

    /**
     * @param action -   delete_channel_post
     * @param postId -   postid
     * @param userId -   login token
     * @return Call<ResponseBody>
     */
    @GET("network/index.php")
    Call<ResponseBody> deleteChannelPost(@Query(value = "action", encoded = true) String action,
                                         @Query(value = "postid", encoded = true) String postId,
                                         @Query(value = "uid", encoded = true) String userId);

    /**
     * @param action    -   add_channel_post
     * @param userId    -   uid
     * @param channelId -   chid
     * @param type      -   recipe
     * @param itemId    -   recipe id
     * @param userName  -   user name
     * @return Call<ResponseBody>
     */
    @GET("network/index.php")
    Call<ResponseBody> addChannelPost(@Query(value = "action", encoded = true) String action,
                                      @Query(value = "uid", encoded = true) String userId,
                                      @Query(value = "chid", encoded = true) String channelId,
                                      @Query(value = "type", encoded = true) String type,
                                      @Query(value = "itemid", encoded = true) String itemId,
                                      @Query(value = "user_name", encoded = true) String userName);

    /**
     * @param action      -   add_channel
     * @param name        -   channel name
     * @param description -   description
     * @param web         -   web site
     * @param userId      -   login token
     * @param oneSignalId -   OneSignal id
     * @param locale      -   en
     * @return Call<AddChannelResponse>
     */
    @GET("network/index.php")
    Call<AddChannelResponse> addNewChannel(@Query(value = "action", encoded = true) String action,
                                           @Query(value = "name", encoded = true) String name,
                                           @Query(value = "description", encoded = true) String description,
                                           @Query(value = "web", encoded = true) String web,
                                           @Query(value = "uid", encoded = true) String userId,
                                           @Query(value = "onesignal_id", encoded = true) String oneSignalId,
                                           @Query(value = "ln", encoded = true) String locale);

    /**
     * @param action      -   edit_channel
     * @param channelId   -   chid
     * @param name        -   channel name
     * @param description -   description
     * @param web         -   web site
     * @param locale      -   en
     * @return Call<AddChannelResponse>
     */
    @GET("network/index.php")
    Call<AddChannelResponse> editChannel(@Query(value = "action", encoded = true) String action,
                                         @Query(value = "chid", encoded = true) String channelId,
                                         @Query(value = "name", encoded = true) String name,
                                         @Query(value = "description", encoded = true) String description,
                                         @Query(value = "web", encoded = true) String web,
                                         @Query(value = "ln", encoded = true) String locale);

    /**
     * @param action -   become_partner
     * @param userId -   uid
     * @param email  -   email
     * @return Call<ResponseBody>
     */
    @GET("network/index.php")
    Call<ResponseBody> becomeChannelPartner(@Query(value = "action", encoded = true) String action,
                                            @Query(value = "uid", encoded = true) String userId,
                                            @Query(value = "email", encoded = true) String email);

    /**
     * @param action  -   channel_list
     * @param start   -   offset
     * @param size    -   count
     * @param groupId -   group
     * @param type    -   type
     * @return Call<ListAllChannelResponse>
     */
    @GET("network/index.php")
    Call<ListAllChannelResponse> listAllChannels(@Query(value = "action", encoded = true) String action,
                                                 @Query(value = "start", encoded = true) String start,
                                                 @Query(value = "size", encoded = true) String size,
                                                 @Query(value = "groupid", encoded = true) String groupId,
                                                 @Query(value = "type", encoded = true) String type);

    /**
     * @param action    -   channel_past_contest
     * @param channelId -   chid
     * @param start     -   offset
     * @param size      -   count
     * @param userId    -   login token
     * @param locale    -   en
     * @return Call<ChannelPastContestResponse>
     */
    @GET("network/index.php")
    Call<ChannelPastContestResponse> getChannelContests(@Query(value = "action", encoded = true) String action,
                                                        @Query(value = "chid", encoded = true) String channelId,
                                                        @Query(value = "start", encoded = true) String start,
                                                        @Query(value = "size", encoded = true) String size,
                                                        @Query(value = "uid", encoded = true) String userId,
                                                        @Query(value = "ln", encoded = true) String locale);

    /**
     * @param action -   report_channel_reason
     * @return Call<ReportChannelReasonResponse>
     */
    @GET("network/index.php")
    Call<ReportChannelReasonResponse> getReportChannelReasons(@Query(value = "action", encoded = true) String action);

    /**
     * @param action    -   report_channel
     * @param channelId -   chid
     * @param reason    -   reason
     * @return Call<ResponseBody>
     */
    @GET("network/index.php")
    Call<ResponseBody> reportChannel(@Query(value = "action", encoded = true) String action,
                                     @Query(value = "chid", encoded = true) String channelId,
                                     @Query(value = "reason", encoded = true) String reason);

    /**
     * @param action -   channel_search
     * @param query  -   searched text
     * @param start  -   offset
     * @param size   -   count
     * @return Call<SearchChannelResponse>
     */
    @GET("network/index.php")
    Call<SearchChannelResponse> listSearchChannels(@Query(value = "action", encoded = true) String action,
                                                   @Query(value = "q", encoded = true) String query,
                                                   @Query(value = "start", encoded = true) String start,
                                                   @Query(value = "size", encoded = true) String size);

    /**
     * @param action -   user_search
     * @param query  -   searched text
     * @param start  -   offset
     * @param size   -   count
     * @return Call<SearchUserResponse>
     */
    @GET("network/index.php")
    Call<SearchUserResponse> listSearchUser(@Query(value = "action", encoded = true) String action,
                                            @Query(value = "q", encoded = true) String query,
                                            @Query(value = "start", encoded = true) String start,
                                            @Query(value = "size", encoded = true) String size);

    /**
     * @param action -   read_recipe_status
     * @param locale -   en
     * @param userId -   login token
     * @return Call<MyRecipesListingResponse>
     */
    @POST("recipe_manage.php")
    Call<MyRecipesListingResponse> getMyRecipesResponse(@Query(value = "action", encoded = true) String action,
                                                        @Query(value = "ln", encoded = true) String locale,
                                                        @Query(value = "userid", encoded = true) String userId);
}
