/*
 * Fills a vertical container with a directions heading and one inflated row per direction, each
 * row showing the step text with markup stripped and the step's order number. The container is
 * emptied first, and nothing is added, not even the heading, when the list is empty.
 */
package com.misator.recipebook.ui.activities.tv.tv_details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Direction;

import java.util.ArrayList;
import java.util.Locale;

public class TvDirectionsListing implements View.OnClickListener {

    private Activity activity;
    private ArrayList<Direction> directions;

    public TvDirectionsListing(Activity activity, ArrayList<Direction> directions, LinearLayout directionLayout) {
        this.activity = activity;
        this.directions = directions;
        // Clearing first means building a second listing on the same layout replaces the old rows
        // instead of appending after them.
        directionLayout.removeAllViews();
        if(directions.size() > 0) {
            directionLayout.addView(getHeading());
            for (int i = 0; i < directions.size(); i++) {
                directionLayout.addView(getView(i));
            }
        }

    }

    @SuppressLint("InflateParams")
    private View getHeading() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, the header's own layout_ attributes are not applied, so the
        // container's default layout params are used.
        View heading = inflater.inflate(R.layout.detail_list_header, null);
        final TextView route = heading.findViewById(R.id.heading_title);
        route.setText(activity.getString(R.string.title_nutrition_Directions));
        return heading;
    }

    @SuppressLint("InflateParams")
    private View getView(int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.tv_directions_list_item, null);
        final TextView title = rowView.findViewById(R.id.direction);
        final TextView count = rowView.findViewById(R.id.count);

        // Step text may hold HTML markup. fromHtml parses it and toString drops the styling,
        // leaving plain text.
        title.setText(Html.fromHtml(directions.get(position).getStep().trim()).toString());
        // Locale.ENGLISH keeps the order number in ASCII digits whatever the device locale.
        count.setText(String.format(Locale.ENGLISH, "%d", directions.get(position).getOrder()));
        return rowView;
    }

    @Override
    public void onClick(View v) {

    }
}
