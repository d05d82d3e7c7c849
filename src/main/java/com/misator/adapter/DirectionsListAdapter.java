/*
 * Fills a given LinearLayout with one numbered row per direction string of a RecipeDetails, doing
 * all of its work inside the constructor.
 */
package com.misator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misator.model.RecipeDetails;
import com.misator.recipebook.R;

public class DirectionsListAdapter {

    public Context activity;
    private RecipeDetails mData;

    public DirectionsListAdapter(Context act, RecipeDetails myData, LinearLayout view) {
        activity = act;
        mData = myData;

        // A null directions value leaves the layout empty.
        if (mData.getDirections().getValue() != null) {
            for (int i = 0; i < mData.getDirections().getValue().size(); i++) {
                view.addView(getView(i));
            }
        }
    }

    public View getView(int position) {
        View v = null;
        try {

            // The row is inflated without a parent, so the layout params on the row layout's root
            // are not applied.
            v = ((LayoutInflater)
                    activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.directions_listitem, null);
            TextView mTVItem = (TextView) v.findViewById(R.id.tv_directionslistitem_content);
            TextView mTVCount = (TextView) v.findViewById(R.id.tv_directionslistitem_count);
            mTVItem.setText(mData.getDirections().getValue().get(position));
            // Numbering is one-based: position 0 shows "1.".
            mTVCount.setText((position + 1) + ".");

        } catch (Exception e) {

        }

        return v;
    }

}
