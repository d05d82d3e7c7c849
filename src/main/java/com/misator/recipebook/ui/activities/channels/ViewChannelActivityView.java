/*
 * Callbacks through which ViewChannelActivityPresenter reports loaded data, errors, network
 * activity and the outcomes of subscribe, unsubscribe and delete to the screen.
 */
package com.misator.recipebook.ui.activities.channels;

import com.misator.recipebook.model.entity.channel.ViewChannelResponse;
import com.misator.recipebook.model.entity.channel.channelvideopost.ChannelVideoPostResponse;

public interface ViewChannelActivityView {
    void showList(ViewChannelResponse response);

    void showNetworkLoading(Boolean loading);

    void showLoaderException(String reason);

    void showpost(ChannelVideoPostResponse response);

    void channelDeleted(boolean deleted);

    void subscriptionStatus(boolean removed);

    void unSubscriptionStatus(boolean removed);
}
