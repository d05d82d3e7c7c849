/*
 * Shows the tiles of a Home object as RecyclerView rows, each with a name and a thumbnail. Each
 * bind hands the tile object itself to the holder. Tapping a row logs an analytics event and opens
 * RecipeListActivity, with the tile's url as the list extra and its name as the title, then asks
 * RecipeStatic to show an interstitial ad.
 */
package com.misator.adapter;

import android.app.Activity;
import android.content.Intent;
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
import com.misator.model.Home;
import com.misator.model.HomeItems;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeListActivity;
import com.misator.recipebook.RecipeStatic;
import com.misator.utility.AnalyticsManager;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private Home mData;
    Activity context;

    public HomeAdapter(Activity context1, Home myData) {
        mData = myData;
        context = context1;
}

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false);
        ViewHolder vh = new ViewHolder(context, v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder keeps the tile object rather than just its index, so onClick reads the bound
        // tile directly.
        holder.mData = mData.getTiles().get(position);
        holder.position = position;
        holder.mTextView.setText(mData.getTiles().get(position).getName());
        // crossFade fades the thumbnail in; the memory cache is skipped while the source image is
        // kept in the disk cache.
        Glide.with(context.getApplicationContext()).load(mData.getTiles().get(position).getThumb()).crossFade().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return mData.getTiles().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Activity context;
        /**
         * Tile from the last bind; it is null until the first bind, and onClick dereferences it.
         */
        private HomeItems mData;
        int position;
        @Bind(R.id.tv_home_item_title)
        public TextView mTextView;
        @Bind(R.id.iv_home_item_title)
        public ImageView mImageView;

        public ViewHolder(Activity context, View v) {
            super(v);
            this.context = context;
            v.setOnClickListener(this);
            ButterKnife.bind(this, v);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(context, RecipeListActivity.class);
            // Unlike in CategoryListAdapter, the list extra here carries the tile's url instead of
            // a category id.
            i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, mData.getUrl());
            i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, mData.getName());
            AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
            AnalyticsManager.setACTION(R.string.act_categoryitem);
            AnalyticsManager.setLABEL(mData.getName());
            AnalyticsManager.sendEvent();
            context.startActivity(i);
            RecipeStatic.showInterstitialAd(context);
        }
    }
}
