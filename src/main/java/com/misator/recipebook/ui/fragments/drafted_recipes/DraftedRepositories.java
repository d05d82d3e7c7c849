/*
 * Reads and deletes saved drafts in the default Realm, which is opened when the object is built
 * and kept for its whole life. Results come back as live Realm queries, so later writes show up in
 * them.
 */
package com.misator.recipebook.ui.fragments.drafted_recipes;

import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

class DraftedRepositories {
    private static final String TAG = "DraftedRepositories";
    private final Realm mRealm;

    DraftedRepositories() {
        mRealm = Realm.getDefaultInstance();
    }

    RealmResults<SavedRecipes> getSortedDrafts(String loginToken) {
        // The newest drafts come first because the results are sorted by savedDate in descending
        // order.
        return mRealm.where(SavedRecipes.class).findAllSorted("savedDate", Sort.DESCENDING);
    }

    void deleteDraft(final long savedDate, String loginToken) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // If several drafts share the timestamp, only the first match is deleted. No match
                // leaves the database unchanged.
                SavedRecipes recipe = realm.where(SavedRecipes.class).equalTo("savedDate", savedDate).findFirst();
                if (recipe != null) recipe.deleteFromRealm();
            }
        });
    }
}
