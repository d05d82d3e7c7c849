/*
 * getInstance builds one shared model with a new HashTagRepository on its first call and returns
 * that same object afterwards; fetchHashTags, visible only inside this package, returns the
 * repository's getHashTags result unchanged.
 */
package com.misator.recipebook.model.entity.hashtags;

import com.misator.recipebook.model.entity.drafted_recipes.HashTags;

import io.realm.RealmResults;

public class HashTagsModel {

    private final HashTagRepository hashTagRepository;
    private static HashTagsModel instance = null;

    private HashTagsModel(HashTagRepository hashTagRepository) {
        this.hashTagRepository = hashTagRepository;
    }

    public static HashTagsModel getInstance() {
        if (instance == null) {
            HashTagRepository hashTagsRepo = new HashTagRepository();
            instance = new HashTagsModel(hashTagsRepo);
        }
        return instance;
    }

    RealmResults<HashTags> fetchHashTags() {
        return hashTagRepository.getHashTags();
    }
}
