/*
 * Issues Retrofit calls for feed pages, follow or unfollow, and bookmark add or drop, and runs
 * Realm transactions for local bookmark rows. Feed loads set the shared networkInUse subject to
 * true before enqueueing and back to false in either callback, then hand results or errors to the
 * FeedsLoader given at construction. Bookmark methods get their Realm or Context from the caller.
 * The no-argument constructor leaves retrofit, feedService, feedsLoader and networkInUse null, so
 * on such an instance only the four bookmark methods can run.
 */
package com.misator.recipebook.model.network.feeds;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.entity.feeds.Feed;
import com.misator.recipebook.model.entity.feeds_new.FeedsResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.FeedService;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.feeds.FeedsLoader;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import io.realm.Realm;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.subjects.BehaviorSubject;

//This class performs loading of Feeds
public class FeedDataLoader{
    private static final String ACTION = "read";
    private FeedsLoader feedsLoader;
    /**
     * Supplied by the caller so that other observers of the same subject see each load start and
     * finish; it is true from enqueue until a callback runs.
     */
    private BehaviorSubject<Boolean> networkInUse;
    /**
     * Kept so followUser can create a UserProfileService with the same base URL, client and
     * converters as feedService.
     */
    private Retrofit retrofit;

    private FeedService feedService;

    public FeedDataLoader(FeedsLoader feedsLoader, BehaviorSubject<Boolean> networkInUse, Context context){
        this.networkInUse = networkInUse;


        // The RxJava call adapter lets service methods return Observables as well as Calls;
        // Jackson converts the bodies, and the HTTP client comes from CustomOkHttpClient for the
        // given context.
        this.retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(Config.getBaseUrl())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .build();

        feedService = retrofit.create(FeedService.class);


        this.feedsLoader = feedsLoader;
    }

    /**
     * state true sends "follow_user" and false sends "unfollow_user"; the request runs
     * asynchronously and its outcome is not passed back to the caller.
     */
    public void followUser(boolean state, String userId, String profile_user, String loginToken, String device){
        String action_value = "unfollow_user";
        if(state)
            action_value = "follow_user";
        UserProfileService userProfileService = retrofit.create(UserProfileService.class);
        Call<okhttp3.ResponseBody> call = userProfileService.followUser(profile_user,action_value,loginToken,userId,device);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    @UiThread
    public Observable<Boolean>isNetworkUsed() {
        return networkInUse.asObservable().distinctUntilChanged();
    }

    /**
     * Results come back only through feedsLoader, as loadFeeds or errorLoadFeeds; pagination is
     * passed unchanged to loadFeeds.
     */
    public List<Feed> loadNextSection(@NonNull final String query, @NonNull final String mode, final boolean pagination, final @NonNull String expiry){
            // Set before enqueueing so observers see the busy state before any callback can clear
            // it.
            networkInUse.onNext(true);

            Call<FeedResponse<List<Feed>>> call = feedService.getAllFeeds("read",query,"false",expiry,mode);
            call.enqueue(new Callback<FeedResponse<List<Feed>>>() {
                @Override
                public void onResponse(Call<FeedResponse<List<Feed>>> call, Response<FeedResponse<List<Feed>>> response) {
                    // The flag is cleared before the loader is called, so it is already false even
                    // if the loader throws.
                    networkInUse.onNext(false);
                    FeedResponse<List<Feed>> feedResponse = response.body();
                    // A null body (for example an unsuccessful HTTP status) is reported through
                    // errorLoadFeeds.
                    if(feedResponse!=null)
                        feedsLoader.loadFeeds(feedResponse.getFeeds(), pagination);
                    else
                        feedsLoader.errorLoadFeeds();
                }

                @Override
                public void onFailure(Call<FeedResponse<List<Feed>>> call, Throwable t) {
                    // Retrofit reports network errors and failures to parse the response here;
                    // both cases clear the flag and go to errorLoadFeeds.
                    networkInUse.onNext(false);
                    feedsLoader.errorLoadFeeds();
                }
            });

        return null;
    }

    /**
     * Same busy-flag pattern as loadNextSection, but results go to loadFeedWall. A null body is
     * reported through errorLoadFeeds.
     */
    public void loadNextSectionFeeds(@NonNull String expiry,  @NonNull final String token, final boolean pagination){
        networkInUse.onNext(true);
        Call<FeedsResponse> call = feedService.getFeeds("readmywall",expiry,token,"10","8.6");
        call.enqueue(new Callback<FeedsResponse>() {
            @Override
            public void onResponse(Call<FeedsResponse> call, Response<FeedsResponse> response) {
                networkInUse.onNext(false);
                FeedsResponse feedResponse;
                feedResponse = response.body();
                if(feedResponse!=null)
                    feedsLoader.loadFeedWall(feedResponse.getFeeds(), pagination);
                else
                    feedsLoader.errorLoadFeeds();
            }

            @Override
            public void onFailure(Call<FeedsResponse> call, Throwable t) {
                networkInUse.onNext(false);
                feedsLoader.errorLoadFeeds();
            }
        });
    }

    /**
     * Runs as an async transaction on a background Realm, so the given realm must be on a Looper
     * thread, as executeTransactionAsync requires. The row must match both url and userLoginToken;
     * when no row matches, the transaction does nothing.
     */
    void deleteBookmark(Realm realm, final String url, final String userLoginToken){
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BookmarkItem obj = realm.where(BookmarkItem.class).equalTo("url", url).equalTo("userLoginToken", userLoginToken).findFirst();
                if(obj!=null){
                    obj.deleteFromRealm();
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {

            }
        });
    }

    void removeBookmark2(Context context, final String url, final String userId) {
        // A fresh Retrofit is built here instead of using the fields, so this works on an instance
        // made with the no-argument constructor; it needs no RxJava adapter because it returns a
        // plain Call.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(Config.getBaseUrl())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .build();
        FeedService feedService = retrofit.create(FeedService.class);
        // Sends action "drop" for the url, with the login token read from PrefManager for this
        // context.
        Call<ResponseBody> call = feedService.removeBookmark("bookmark", PrefManager.getLoginToken(context),"drop", url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Async like deleteBookmark, but it checks for an existing row by url alone, not by url and
     * token; if a row with this url exists, nothing is written.
     */
    void insertBookmark(Realm realm, final String userLoginToken, final String channel, final String channelThumb, final String title, final String itemid, final String type, final String url, final String description, final String thumbnails, final float ratio, final long savedDate){

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BookmarkItem obj = realm.where(BookmarkItem.class).equalTo("url", url).findFirst();
                if(obj == null) {
                    BookmarkItem item = new BookmarkItem();
                    item.setUrl(url);
                    item.setChannel(channel);
                    item.setChannelThumb(channelThumb);
                    item.setTitle(title);
                    item.setItemid(itemid);
                    item.setType(type);
                    item.setDescription(description);
                    item.setThumbnails(thumbnails);
                    item.setRatio(ratio);
                    item.setUserLoginToken(userLoginToken);
                    item.setSaved_date(savedDate);
                    realm.copyToRealmOrUpdate(item);
                }
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Builds the same way as removeBookmark2 and sends action "add" for the url with the stored
     * login token.
     */
    void addBookmark2(Context context, final String url, final String userId){
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(Config.getBaseUrl())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .build();
        FeedService feedService = retrofit.create(FeedService.class);
        Call<ResponseBody> call = feedService.addBookmark("bookmark", PrefManager.getLoginToken(context),"add", url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Used by FeedsRepositoty, which calls only the bookmark methods.
     */
    FeedDataLoader(){}

}
