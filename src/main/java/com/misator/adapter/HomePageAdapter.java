/*
 * Supplies pager pages by position: 0 categories, 1 home, 2 favourites, 3 shopping list and 4
 * shake, with any other index falling back to a HomeFragment. The page count is whatever the
 * constructor was given, so a count above five repeats the home page at the extra positions and a
 * count below five hides the later pages.
 */
package com.misator.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.misator.fragment.CategoryFragment;
import com.misator.fragment.FavouriteFragment;
import com.misator.fragment.HomeFragment;
import com.misator.fragment.ShakeFragment;
import com.misator.fragment.ShoppingListFragment;

public class HomePageAdapter extends FragmentPagerAdapter {
    int ITEMS;
    Context activity;

    public HomePageAdapter(FragmentManager fragmentManager, int item, Context act) {
        super(fragmentManager);
        ITEMS = item;
        activity = act;
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        // Creates a new fragment on each call; FragmentPagerAdapter calls this only when it has no
        // fragment stored for the position.
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new CategoryFragment();
                return fragment;
            case 1:
                fragment = new HomeFragment();
                return fragment;
            case 2:
                fragment = new FavouriteFragment();
                return fragment;
            case 3:
                fragment = new ShoppingListFragment();
                return fragment;
            case 4:
                fragment = new ShakeFragment();
                return fragment;
            default:
                fragment = new HomeFragment();

                return fragment;
        }
    }

}
