/*
 * Base for list entries, whose type value selects a header or recipe row.
 */
package com.misator.recipebook.ui.fragments.recentlyviewed;

public abstract class RecentlyViewedListItem {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public abstract int getType();
}
