/*
 * Serves a ViewPager one page per fragment in the caller's list, in list order. It keeps the list
 * by reference, so the caller's later changes to it reach the pager only after
 * notifyDataSetChanged.
 */
package com.misator.recipebook.oldskool_upload.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class UploadViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Fragment> uploadFragmentsList;

    public UploadViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> uploadFragmentsList) {
        super(fm);
        this.uploadFragmentsList = uploadFragmentsList;
    }

    @Override
    public int getCount() {
        return uploadFragmentsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the existing instance from the list rather than building a new fragment for each
        // request.
        return uploadFragmentsList.get(position);
    }
}
