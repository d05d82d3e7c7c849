/*
 * Callback through which a feeds presenter delivers loaded feed items for display.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import com.misator.recipebook.model.entity.feeds.Feed;

import java.util.List;

public interface TvFeedView {
    void showListFeed(List<Feed> items);
}
