package com.misator.recipebook.model.webservices;

import com.misator.recipebook.model.entity.bookmark_server.BookmarkServerResponse;
import com.misator.recipebook.model.entity.feeds.Feed;
import com.misator.recipebook.model.entity.feeds.interests.read_interests.FeedInterestsResponse;
import com.misator.recipebook.model.entity.feeds_new.FeedsResponse;
import com.misator.recipebook.model.network.feeds.FeedResponse;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FeedService {

    /**
     * @param action     -   read
     * @param page       -   page
     * @param pagination -   "false"
     * @param country    -   country
     * @param size       -   size
     * @return Call<FeedResponse<List<Feed>>>
     */
    @GET("feed.php")
    Call<FeedResponse<List<Feed>>> getAllFeeds(@Query(value = "action", encoded = true) String action,
                                               @Query(value = "pg", encoded = true) String page,
                                               @Query(value = "pagination", encoded = true) String pagination,
                                               @Query(value = "country", encoded = true) String country,
                                               @Query(value = "size", encoded = true) String size);

    /**
     * @param action  -   readmywall
     * @param userId  -   user
     * @param page    -   page
     * @param size    -   size
     * @param version -   version
     * @return Call<FeedsResponse>
     */
    @GET("feed.php")
    Call<FeedsResponse> getFeeds(@Query(value = "action", encoded = true) String action,
                                 @Query(value = "uid", encoded = true) String userId,
                                 @Query(value = "pg", encoded = true) String page,
                                 @Query(value = "size", encoded = true) String size,
                                 @Query(value = "version", encoded = true) String version);

    /**
     * @param action -   read_intrest_list
     * @return Call<FeedInterestsResponse>
     */
    @GET("feed.php")
    Call<FeedInterestsResponse> readAllWallPreferenceList(@Query(value = "action", encoded = true) String action);

    /**
     * @param action -   bookmark
     * @param userId -   login token
     * @param method -   read
     * @return Call<BookmarkServerResponse>
     */
    @GET("feed.php")
    Call<BookmarkServerResponse> getBookmarks(@Query(value = "action", encoded = true) String action,
                                              @Query(value = "userid", encoded = true) String userId,
                                              @Query(value = "method", encoded = true) String method);

    /**
     * @param action -   bookmark
     * @param userId -   login token
     * @param method -   add
     * @param itemId -   url of the bookmarked item
     * @return Call<ResponseBody>
     */
    @GET("feed.php")
    Call<ResponseBody> addBookmark(@Query(value = "action", encoded = true) String action,
                                   @Query(value = "userid", encoded = true) String userId,
                                   @Query(value = "method", encoded = true) String method,
                                   @Query(value = "itemid", encoded = true) String itemId);

    /**
     * @param action -   bookmark
     * @param userId -   login token
     * @param method -   drop
     * @param itemId -   url of the bookmarked item
     * @return Call<ResponseBody>
     */
    @GET("feed.php")
    Call<ResponseBody> removeBookmark(@Query(value = "action", encoded = true) String action,
                                      @Query(value = "userid", encoded = true) String userId,
                                      @Query(value = "method", encoded = true) String method,
                                      @Query(value = "itemid", encoded = true) String itemId);
}
