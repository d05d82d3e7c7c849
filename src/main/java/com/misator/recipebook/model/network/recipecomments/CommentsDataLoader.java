package com.misator.recipebook.model.network.recipecomments;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeDetailService;
import com.misator.recipebook.ui.activities.recipecomments.CommentsLoader;
import com.misator.recipebook.utils.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * Class acts as the main loader that handles and communicates with the repository and controller
 * classes for smooth functioning of the view related operations
 */
public class CommentsDataLoader {
    /**
     * Per-recipe throttle for comment loads, in whole seconds.
     */
    private static final long MINIMUM_NETWORK_WAIT_SEC = 2L;
    private static final String ACTION = "show_rating";
    /**
     * Shared with the caller. Set to true while a comment page is loading.
     */
    private BehaviorSubject<Boolean> networkInUse;
    /**
     * Shared with the caller. Set to true while a comment is being posted or deleted.
     */
    private BehaviorSubject<Boolean> commentPostingInProgress;
    /**
     * Maps a recipeId to the wall-clock millis of the last load started for it.
     */
    private Map<String, Long> lastNetworkRequest;
    private RecipeDetailService recipeDetailService;
    private CommentsLoader commentsLoader;

    /**
     * Constructor creates the comments data loader with its recipe detail service
     *
     * @param commentsLoader
     * @param networkInUse
     * @param commentPostingInProgress
     * @param context
     */
    public CommentsDataLoader(CommentsLoader commentsLoader, BehaviorSubject<Boolean> networkInUse, BehaviorSubject<Boolean> commentPostingInProgress, Context context) {
        lastNetworkRequest = new HashMap<>();
        this.networkInUse = networkInUse;
        this.commentPostingInProgress = commentPostingInProgress;
        recipeDetailService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(context).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build()
                .create(RecipeDetailService.class);
        this.commentsLoader = commentsLoader;
    }

    /**
     * Method checks time elapsed from the last network request made
     *
     * @param recipeId
     * @return
     */
    private long timeSinceLastNetworkRequest(@NonNull String recipeId) {
        // A recipe with no entry returns Long.MAX_VALUE, so its first load always passes the
        // throttle. Seconds are truncated: 2999 ms gives 2 and 3000 ms gives 3.
        Long lastRequest = lastNetworkRequest.get(recipeId);
        if (lastRequest != null) {
            return TimeUnit.SECONDS.convert(System.currentTimeMillis() - lastRequest, TimeUnit.MILLISECONDS);
        } else {
            return Long.MAX_VALUE;
        }
    }

    /**
     * Method deletes the comment for the selected comment id
     *
     * @param userId
     * @param commentId
     */
    public void deleteComment(String userId, String commentId) {
        // Raises the posting flag and lowers the load flag. Both callbacks lower the posting flag
        // again, so a failed delete does not leave it stuck on true.
        commentPostingInProgress.onNext(true);
        networkInUse.onNext(false);
        recipeDetailService.deleteComment("delete_rating", userId, commentId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commentPostingInProgress.onNext(false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commentPostingInProgress.onNext(false);
            }
        });
    }

    /**
     * Observes whether a comment operation is in progress
     *
     * @return
     */
    @UiThread
    public Observable<Boolean> isCommentPostingInProgress() {
        // distinctUntilChanged stops repeated false values from reaching the UI twice. For
        // example, this happens when loadNextSection resets a flag that is already false.
        return commentPostingInProgress.asObservable().distinctUntilChanged();
    }

    /**
     * Observes whether network operations are in use
     * @return
     */
    @UiThread
    public Observable<Boolean> isNetworkUsed() {
        return networkInUse.asObservable().distinctUntilChanged();
    }

    /**
     * Method loads all the comments for the selected recipe from the server to show to the users
     *
     * @param userId
     * @param page
     * @param recipeId
     * @param limit
     * @param reset
     */
    public List<Comment> loadNextSection(@NonNull String userId, @NonNull String page, @NonNull String recipeId, @NonNull String limit, boolean reset, @NonNull String ln) {
        // Because the comparison is strictly greater than 2, a repeat load for the same recipe
        // needs at least 3 whole seconds. A call inside that window does nothing and raises no
        // error.
        if (timeSinceLastNetworkRequest(recipeId) > MINIMUM_NETWORK_WAIT_SEC) {
            networkInUse.onNext(true);
            commentPostingInProgress.onNext(false);
            recipeDetailService.viewAllComments(userId, ACTION, recipeId, limit, "", page, ln).enqueue(new Callback<CommentsResponse<List<Comment>>>() {
                @Override
                public void onResponse(Call<CommentsResponse<List<Comment>>> call, Response<CommentsResponse<List<Comment>>> response) {
                    networkInUse.onNext(false);
                    // A body is null for non-2xx responses or an empty payload. Both cases are
                    // reported as a load error, not as an empty list.
                    if (response.body() != null) {
                        commentsLoader.loadComments(response.body().getComments(), reset);
                    } else {
                        commentsLoader.loadError();
                    }
                }

                @Override
                public void onFailure(Call<CommentsResponse<List<Comment>>> call, Throwable t) {
                    networkInUse.onNext(false);
                    commentsLoader.loadError();
                }
            });
            // The timestamp is set once the request is queued, not on success. A failed load
            // therefore still blocks retries for the throttle window.
            lastNetworkRequest.put(recipeId, System.currentTimeMillis());
        }
        // Always returns null. Comments reach the caller only through commentsLoader.loadComments
        // or loadError.
        return null;
    }

    /**
     * Method posts the comment of the user to the server
     *
     * @param recipeId
     * @param comment
     * @param rating
     */
    public void postComment(String userId, String recipeId, String comment, String rating) {
        // Uses the same flag handling as deleteComment. The posting flag is cleared on both
        // response and failure.
        commentPostingInProgress.onNext(true);
        networkInUse.onNext(false);
        recipeDetailService.commentRecipe(userId, recipeId, comment, rating).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                commentPostingInProgress.onNext(false);
                if (!response.isSuccessful()) {
                    commentsLoader.loadError();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                commentPostingInProgress.onNext(false);
                commentsLoader.loadError();
            }
        });
    }
}
