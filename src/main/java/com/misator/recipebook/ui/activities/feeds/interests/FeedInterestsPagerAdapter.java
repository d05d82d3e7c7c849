/*
 * Pager adapter that serves a given list of fragments as its pages, with the list size as the page
 * count and fixed titles for the first three positions.
 */
package com.misator.recipebook.ui.activities.feeds.interests;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FeedInterestsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, so a caller that clears or refills the list changes what getCount and
     * getItem return.
     */
    private final List<Fragment> feedInterestsTypes;

    FeedInterestsPagerAdapter(FragmentManager fm, List<Fragment> feedInterestsTypes) {
        super(fm);
        this.feedInterestsTypes = feedInterestsTypes;
    }

    @Override
    public int getCount() {
        return feedInterestsTypes.size();
    }

    @Override
    public Fragment getItem(int position) {
        return feedInterestsTypes.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 2 have fixed titles; any other position falls back to the base adapter's
        // title, which is null by default.
        switch (position) {
            case 0:
                return "Video";
            case 1:
                return "Articles";
            case 2:
                return "Recipes";
        }
        return super.getPageTitle(position);
    }
}
