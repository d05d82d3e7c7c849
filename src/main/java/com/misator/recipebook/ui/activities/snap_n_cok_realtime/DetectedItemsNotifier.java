/*
 * Lets DetectedItemsAdapter tell its host about added and removed items.
 */
package com.misator.recipebook.ui.activities.snap_n_cok_realtime;

public interface DetectedItemsNotifier {
    void newRecipeCombo(String combo);

    void itemDeleted(boolean isDeleted);
}
