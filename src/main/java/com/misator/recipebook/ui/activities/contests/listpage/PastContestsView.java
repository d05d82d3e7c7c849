/*
 * Display operations for the past contests list: show or clear items, and toggle loading and
 * refresh indicators.
 */
package com.misator.recipebook.ui.activities.contests.listpage;

import com.misator.recipebook.model.entity.contests.list.Contest;

import java.util.List;

public interface PastContestsView {

    void showPastList(List<Contest> contests);

    void clearPastAdapter();

    void showPastNetworkLoading(Boolean loadingState);

    void hidePastRefreshing();
}
