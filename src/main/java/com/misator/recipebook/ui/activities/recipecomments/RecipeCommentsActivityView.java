/*
 * Lists the screen operations the presenter drives: showing and clearing the list, error and empty
 * states, refresh and progress indicators, and the comment box's visibility.
 */
package com.misator.recipebook.ui.activities.recipecomments;

import com.misator.recipebook.model.entity.recipedetail.Comment;

import java.util.List;

interface RecipeCommentsActivityView {
    void clearAdapter();

    void commentPostContainerVisibility(boolean viewMoreVisibility);

    void hideRefreshing();

    void loadError();

    void showCommentPostingProgress(Boolean posting);

    void showList(List<Comment> wordList);

    void showNetworkLoading(Boolean loading);
}
