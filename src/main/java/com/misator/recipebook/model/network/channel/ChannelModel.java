/*
 * Holds one lazily created, stateless instance; getInstance is synchronized so only one is ever
 * created.
 */
package com.misator.recipebook.model.network.channel;

public class ChannelModel {
    private static ChannelModel instance;

    private ChannelModel() {
    }

    public static synchronized ChannelModel getInstance() {
        if (instance == null) {
            instance = new ChannelModel();
        }
        return instance;
    }
}
