/*
 * Callback the presenter uses to push the current drafts query to the screen.
 */
package com.misator.recipebook.ui.fragments.drafted_recipes;

import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;

import io.realm.RealmResults;

interface DraftsView {
    void showList(RealmResults<SavedRecipes> _drafts);
}
