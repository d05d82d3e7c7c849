/*
 * Callbacks the result list uses to hide the tutorial and show nutrition.
 */
package com.misator.recipebook.ui.activities.snapncook;

public interface SnapActivityPresenter {
    void hideTutorial(boolean hide);
    void showNutrition(String itemName);
}
