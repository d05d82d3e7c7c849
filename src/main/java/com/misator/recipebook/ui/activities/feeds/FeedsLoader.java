/*
 * Callbacks a feed loader reports to: a load failure, or a page of feeds of either Feed type,
 * flagged as a refresh or not.
 */
package com.misator.recipebook.ui.activities.feeds;

import com.misator.recipebook.model.entity.feeds_new.Feed;

import java.util.List;

public interface FeedsLoader {

    void errorLoadFeeds();

    void loadFeedWall(List<Feed> feedWallTemp, boolean isRefresh);

    void loadFeeds(List<com.misator.recipebook.model.entity.feeds.Feed> feedTemp, boolean isRefresh);
}
