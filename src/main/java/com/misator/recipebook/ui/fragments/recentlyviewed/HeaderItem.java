package com.misator.recipebook.ui.fragments.recentlyviewed;

/**
 * A date header row above the recipes viewed on that date. It reports TYPE_HEADER, which is what
 * lets the adapter cast it to HeaderItem.
 */
public class HeaderItem extends RecentlyViewedListItem {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getType() {
        return RecentlyViewedListItem.TYPE_HEADER;
    }
}
