/*
 * Callbacks the feeds presenter drives: clearing and filling the list, ending a refresh, showing
 * load errors and network activity.
 */
package com.misator.recipebook.ui.activities.feeds;

import com.misator.recipebook.model.entity.feeds_new.Feed;

import java.util.List;

public interface FeedsActivityView {

    void clearAdapter();

    void errorLoadData();

    void hideRefreshing();

    void showList(List<Feed> feeds);

    void showNetworkLoading(Boolean networkLoading);
}
