/*
 * Mutable holder for one shopping-list entry: the item text, its purchase status and the owning
 * recipe ID, read and written only through getters and setters.
 */
package com.misator.recipebook.ui.fragments.shoppinglist.shoppingdatamodel;

public class ShoppingDataItemModel {

    private String item;

    /**
     * Boxed Boolean, so it stays null until setPurchaseStatus is called, and unboxing it before
     * then throws.
     */
    private Boolean purchaseStatus;

    private String recipeId;

    public String getItem() {
        return item;
    }

    public Boolean getPurchaseStatus() {
        return purchaseStatus;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setPurchaseStatus(Boolean purchaseStatus) {
        this.purchaseStatus = purchaseStatus;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }
}
