/*
 * Receives loaded comments with a flag for whether more are being appended, or a load failure.
 */
package com.misator.recipebook.ui.activities.recipecomments;

import com.misator.recipebook.model.entity.recipedetail.Comment;

import java.util.List;

public interface CommentsLoader {

    void loadComments(List<Comment> data, boolean isLoadMore);

    void loadError();

}
