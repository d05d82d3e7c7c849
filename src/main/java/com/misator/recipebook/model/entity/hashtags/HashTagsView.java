/*
 * Lets the presenter pass fetched hashtag results to whichever screen implements it.
 */
package com.misator.recipebook.model.entity.hashtags;

import com.misator.recipebook.model.entity.drafted_recipes.HashTags;

import io.realm.RealmResults;

public interface HashTagsView {

    void loadHashTags(RealmResults<HashTags> hashTags);
}
