/*
 * Gives the whole process one access point for drafts. Reads and deletions are forwarded to one
 * DraftedRepositories, which is created together with the model on the first getInstance call.
 */
package com.misator.recipebook.ui.fragments.drafted_recipes;

import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;

import io.realm.RealmResults;

class DraftsModel {
    private final DraftedRepositories repository;
    private static DraftsModel instance;

    private DraftsModel(DraftedRepositories _repository) {
        repository = _repository;
    }

    /**
     * Synchronized so that concurrent first calls cannot build two models. The repository's Realm
     * is opened on whichever thread calls first.
     */
    public static synchronized DraftsModel getInstance() {
        if (instance == null) {
            DraftedRepositories repository = new DraftedRepositories();
            instance = new DraftsModel(repository);
            return instance;
        } else return instance;
    }

    RealmResults<SavedRecipes> getDrafts(String loginToken){
        return repository.getSortedDrafts(loginToken);
    }

    void deleteDraft(long savedDate, String loginToken){
        repository.deleteDraft(savedDate, loginToken);
    }
}
