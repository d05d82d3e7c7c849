/*
 * Display operations for the upcoming contests list: show or clear items, toggle loading and
 * refresh indicators, and report load errors.
 */
package com.misator.recipebook.ui.activities.contests.listpage;

import com.misator.recipebook.model.entity.contests.list.Contest;

import java.util.List;

public interface UpcomingContestView {

    void showUpcomingList(List<Contest> contests);

    void clearUpcomingAdapter();

    void showUpcomingNetworkLoading(Boolean loadingState);

    void hideUpcomingRefreshing();

    void loadError();

}
