/*
 * Declares callbacks for replying to a comment and toggling view-more.
 */
package com.misator.recipebook.ui.activities.recipecomments;

public interface ReplyCommunicator {
    void replyToCid(String cid, String name, String userId);

    void viewMoreViewVisibility(boolean viewMoreVisibility);
}
