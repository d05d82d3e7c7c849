/*
 * Holds one viewed recipe record for the list and reports itself as an item row, so the adapter
 * binds it with a recipe card layout.
 */
package com.misator.recipebook.ui.fragments.recentlyviewed;

import com.misator.recipebook.model.entity.recipedetail.Data;

public class ContentItem extends RecentlyViewedListItem {

    private Data data;
    private String date;

    public Data getData() {
        return data;
    }

    public String getDate() {
        return date;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getType() {
        return RecentlyViewedListItem.TYPE_ITEM;
    }
}
