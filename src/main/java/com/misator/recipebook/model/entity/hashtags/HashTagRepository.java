package com.misator.recipebook.model.entity.hashtags;

import com.misator.recipebook.model.entity.drafted_recipes.HashTags;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Reads the stored hashtags from the Realm it opens on the thread that builds it.
 */
class HashTagRepository {
    private final Realm realm;

    HashTagRepository() {
        realm = Realm.getDefaultInstance();
    }

    RealmResults<HashTags> getHashTags() {
        return realm.where(HashTags.class).findAll();
    }
}
