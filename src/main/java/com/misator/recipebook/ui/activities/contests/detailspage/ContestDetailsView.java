/*
 * Callbacks the presenter drives: contest content delivery, message display and the loading-state
 * toggle.
 */
package com.misator.recipebook.ui.activities.contests.detailspage;

import com.misator.recipebook.model.entity.contests.details.ContestDetails;

import java.util.List;

public interface ContestDetailsView {

    void showMessage(String message);

    void setContestContent(List<ContestDetails> contest);

    void showNetworkLoading(Boolean status);

}
