package com.misator.recipebook.ui.activities.channels;

import com.misator.recipebook.model.entity.channel.ViewChannelResponse;
import com.misator.recipebook.model.entity.channel.channelvideopost.ChannelVideoPostResponse;

/**
 * Implemented by ViewChannelActivityPresenter, which passes itself to ChannelDataLoader and
 * forwards each callback to the matching ViewChannelActivityView method.
 */
public interface ViewChannelLoader {

    void loadChannelFeeds(ViewChannelResponse data);

    void loadChannelFeedsException(String reason);

    void loadVideoPost(ChannelVideoPostResponse data);

    void channelSubscribed(boolean isRemoved);

    void channelUnSubscribed(boolean isRemoved);

    void channelDeleted(boolean isDeleted);
}
