/*
 * Connects the comments screen to CommentsDataLoader. Requests carry the recipe id, the stored
 * login token and the user language, plus an offset and a page size of "10". The loader reports
 * back through loadComments and loadError, which pass the results on to the view. Loading and
 * posting progress come from two BehaviorSubjects, which are subscribed in onResume and released
 * in onPause.
 */
package com.misator.recipebook.ui.activities.recipecomments;

import android.content.Context;

import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.model.network.recipecomments.CommentsDataLoader;
import com.misator.recipebook.ui.Presenter;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

class RecipeCommentsActivityPresenter implements Presenter, CommentsLoader {
    private final RecipeCommentsActivityView view;
    private final CommentsDataLoader commentsDataLoader;
    @SuppressWarnings("NullableProblems")
    private Subscription loaderSubscription, commentPostingSubscription;
    private String recipeId;
    private Context context;

    RecipeCommentsActivityPresenter(Context context, String recipeId, RecipeCommentsActivityView view) {
        this.context = context;
        this.view = view;
        this.recipeId = recipeId;
        // Both subjects start at false, so the first subscriptions in onResume at once hide the
        // progress bar.
        commentsDataLoader = new CommentsDataLoader(this, BehaviorSubject.create(false), BehaviorSubject.create(false), context);
    }

    private void pageSelected(String id,
                              String offset,
                              boolean isRefreshed) {
        // The page size "10" must match the multiplier in loadPage, or pages would overlap or
        // leave gaps.
        commentsDataLoader.loadNextSection(id, PrefManager.getLoginToken(context), offset, "10", isRefreshed, PrefManager.getUserLanguage(context));
    }

    @Override
    public void loadComments(List<Comment> commentList, boolean cleanAndRefresh) {
        // On a refresh the view is cleared before the new list is shown, so the reloaded first
        // page replaces the old rows instead of being appended to them.
        if (cleanAndRefresh)
            view.clearAdapter();
        view.hideRefreshing();
        view.showList(commentList);
    }

    @Override
    public void loadError() {
        view.loadError();
    }

    @Override
    public void onCreate() {
        // The first load always starts at offset 0 and is not marked as a refresh.
        pageSelected(recipeId, "0", false);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onPause() {
        // Both progress subscriptions are released here and created again in onResume.
        if (loaderSubscription != null)
            loaderSubscription.unsubscribe();
        if (commentPostingSubscription != null)
            commentPostingSubscription.unsubscribe();
    }

    @Override
    public void onResume() {
        loaderSubscription = commentsDataLoader.isNetworkUsed().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isNetworkUsed) {
                view.showNetworkLoading(isNetworkUsed);
            }
        });

        commentPostingSubscription = commentsDataLoader.isCommentPostingInProgress().subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isCommentPostingInProgress) {
                view.showCommentPostingProgress(isCommentPostingInProgress);
            }
        });
    }

    void refreshComments() {
        // The view is cleared at once, before the reload of offset 0 arrives.
        view.clearAdapter();
        pageSelected(recipeId,
                "0",
                true);
    }

    void loadPage(int pageNumber) {
        // For example, page 2 gives offset "20", which is 10 per page.
        String offset = Integer.toString((pageNumber) * 10);
        pageSelected(recipeId, offset, false);
    }

    void postComment(String rating, String userInfo, String language) {
        commentsDataLoader.postComment(recipeId, rating, userInfo, language);
    }

    /**
     * Uses the recipeId passed in, not the one stored in this presenter.
     */
    void deleteComment(String recipeId, String commentId) {
        commentsDataLoader.deleteComment(recipeId, commentId);
    }

}
