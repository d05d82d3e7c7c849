/*
 * Connects a HashTagsView to the model: onCreate fetches the hashtag results once and hands them
 * to the view's loadHashTags. The pause, resume and destroy hooks have empty bodies.
 */
package com.misator.recipebook.model.entity.hashtags;

import android.content.Context;

public class HashTagsPresenter {

    private final HashTagsView hashTagsView;
    private final HashTagsModel model;

    private final Context context;

    public HashTagsPresenter(Context context, HashTagsView hashTags, HashTagsModel model) {
        this.context = context;
        this.hashTagsView = hashTags;
        this.model = model;
    }

    public void onCreate() {
        hashTagsView.loadHashTags(model.fetchHashTags());
    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }
}
