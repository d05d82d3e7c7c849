/*
 * Lists favourite recipes from a RecipeList in a RecyclerView, each row showing the name, the
 * total time as text and a thumbnail. At every bind the adapter writes the row position into its
 * holder, and each holder shares the same RecipeList. On a tap, the holder uses that position to
 * start RecipeDetailsActivity with the recipe's name, thumbnail, url and time, animating the image
 * and name as shared elements on Jelly Bean and later.
 */
package com.misator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.model.RecipeList;
import com.misator.model.RecipeListItem;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeDetailsActivity;
import com.misator.recipebook.RecipeStatic;
import com.misator.utility.AnalyticsManager;
import com.misator.utility.Utils;

public class FavouriteListAdapter extends RecyclerView.Adapter<FavouriteListAdapter.ViewHolder> {

    public Activity activity;
    private RecipeList mData;

    public FavouriteListAdapter(Activity act, RecipeList myData) {
        activity = act;
        mData = myData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_listitem, parent, false);
        // Every holder gets the same activity and data list, so a click reads whichever entry sits
        // at the holder's last bound position.
        ViewHolder vh = new ViewHolder(activity, v, mData);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Must be set here because onClick indexes the list with it; a recycled holder would
        // otherwise open the recipe it showed before.
        holder.position = position;
        holder.name.setText(mData.getList().get(position).getName());
        // Utils.timeToString turns the raw total time into display text.
        holder.time.setText(Utils.timeToString(mData.getList().get(position).getTotaltime()));
        // Uses the application context, so the image request is not tied to the activity's
        // lifecycle.
        Glide.with(activity.getApplicationContext()).load(mData.getList().get(position).getThumb()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return mData.getList().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Activity activity;

        /**
         * Last bound adapter position, written by onBindViewHolder.
         */
        int position;
        private RecipeList mData;
        @Bind(R.id.tv_fav_recipeName)
        public TextView name;
        @Bind(R.id.iv_fav_itemImage)
        public ImageView image;
        @Bind(R.id.tv_fav_recipeTime)
        public TextView time;

        public ViewHolder(Activity act, View v, RecipeList data) {
            super(v);
            mData = data;
            activity = act;
            v.setOnClickListener(this);
            // Fills the @Bind fields through FavouriteListAdapter$ViewHolder$$ViewBinder.
            ButterKnife.bind(this, v);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(activity, RecipeDetailsActivity.class);
            // Extras are keyed by plain strings, so RecipeDetailsActivity must read them under the
            // same names.
            i.putExtra("item_name", mData.getList().get(position).getName());
            i.putExtra("item_image", mData.getList().get(position).getThumb());
            i.putExtra("item_url", mData.getList().get(position).getUrl());
            i.putExtra("item_time", mData.getList().get(position).getTotaltime());

            // The transition names "image" and "name" pair these views with views carrying the
            // same names in the details screen.
            Pair<View, String> p1 = Pair.create((View) image, "image");
            Pair<View, String> p3 = Pair.create((View) name, "name");

            AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
            AnalyticsManager.setACTION(R.string.act_viewrecipe);
            AnalyticsManager.setLABEL(R.string.lb_clicked);
            AnalyticsManager.sendEvent();

            // The scene transition is requested from Jelly Bean upward; older versions start the
            // activity without options.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(activity, p1, p3);

                activity.startActivity(i, options.toBundle());
            } else {
                activity.startActivity(i);
            }
            RecipeStatic.showInterstitialAd(activity);
        }
    }

}
