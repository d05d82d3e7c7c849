/*
 * Fills a LinearLayout with a "Directions" heading followed by one preview row per direction. All
 * the work happens in the constructor, and the object implements a click listener whose handler
 * does nothing.
 */
package com.misator.recipebook.ui.activities.recipedetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Direction;
import com.misator.recipebook.views.widgets.CustomViewDirectionsPreview;

import java.util.ArrayList;

/**
 * Helper class to display a list of directions
 */
class DirectionsListing implements View.OnClickListener {
    private ArrayList<Direction> directions;
    private Activity activity;

    DirectionsListing(Activity activity, ArrayList<Direction> directions, LinearLayout linearLayout) {
        this.activity = activity;
        this.directions = directions;

        // Clears the layout first, so building a new listing on the same layout replaces the old
        // rows instead of appending to them.
        linearLayout.removeAllViews();

        // An empty list leaves the layout empty, with no heading.
        if (directions.size() > 0) {
            View header = getHeading();
            linearLayout.addView(header);
            for (int i = 0; i < directions.size(); i++) {
                View convertView = getView(i);
                linearLayout.addView(convertView);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Create and get the header of the view
     *
     * @return header view
     */
    @SuppressLint("InflateParams")
    private View getHeading() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View convertView = null;
        if (inflater != null) {
            // Inflated with a null parent, so the header's root layout parameters are not applied
            // until addView attaches it to the layout.
            convertView = inflater.inflate(R.layout.detail_list_header, null);
            TextView tv = (TextView) convertView.findViewById(R.id.heading_title);
            tv.setText(activity.getString(R.string.title_nutrition_Directions));
        }


        return convertView;
    }

    /**
     * Create and get the view for a position
     * @param position directions position in the list
     * @return View to be inserted in the layout
     */
    @SuppressLint("InflateParams")
    private View getView(int position) {
        CustomViewDirectionsPreview item = new CustomViewDirectionsPreview(activity);

        // The direction's order number is turned into text for the row, e.g. order 3 becomes "3".
        // The row also gets the step text and image.
        item.bindData(activity, String.valueOf(directions.get(position).getOrder()),
                directions.get(position).getStep(), directions.get(position).getImage());
        return item;
    }
}
