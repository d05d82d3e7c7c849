/*
 * Display operations for the live contests list: show or clear items, toggle loading and refresh
 * indicators, and report load errors.
 */
package com.misator.recipebook.ui.activities.contests.listpage;

import com.misator.recipebook.model.entity.contests.list.Contest;

import java.util.List;

public interface ActiveContestsView {

    void showActiveList(List<Contest> contests);

    void clearActiveAdapter();

    void showActiveNetworkLoading(Boolean loadingState);

    void hideActiveRefreshing();

    void loadError();

}
