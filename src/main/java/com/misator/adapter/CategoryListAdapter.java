/*
 * Feeds a RecyclerView with one header row followed by one row per entry of the category's
 * recipecat list. The header shows three images taken from the homehacks list, and each other row
 * shows a category name. Tapping a row or one of the header frames opens RecipeListActivity,
 * passing the chosen category id and title as extras. onBindViewHolder stores the three header
 * entries in adapter fields that the header's click handler reads later, so header taps do nothing
 * until the header has been bound with exactly three homehacks entries.
 */
package com.misator.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.model.RecipeCategory;
import com.misator.model.RecipeCategoryItem;
import com.misator.model.RecipeCategorySliderItem;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeListActivity;
import com.misator.recipebook.RecipeStatic;
import com.misator.utility.AnalyticsManager;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private final static int TYPE_ITEM = 1;
    /**
     * Header entries cached at bind time. They stay null until a bind sees exactly three homehacks
     * entries, and VHHeader.onClick returns early while any of them is null.
     */
    RecipeCategorySliderItem item1;
    RecipeCategorySliderItem item2;
    RecipeCategorySliderItem item3;
    RecipeCategory category;
    Context context;

    public CategoryListAdapter(Context ctx, RecipeCategory list) {
        category = list;
        context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_header, parent, false);
            holder = new VHHeader(v); //Creating ViewHolder and passing the object of type view
        } else if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
            holder = new VHItem(v); //Creating ViewHolder and passing the object of type view
        } else {
            // getItemViewType only returns TYPE_HEADER or TYPE_ITEM, so any other value means the
            // two methods disagree.
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VHHeader) {
            // Images are loaded only for a list of exactly three entries; with any other size the
            // header image views keep whatever the layout or an earlier bind put there.
            if (category.getHomehacks().size() == 3) {
                item1 = category.getHomehacks().get(0);
                item2 = category.getHomehacks().get(1);
                item3 = category.getHomehacks().get(2);

                // Glide keeps the source image in the disk cache but skips the memory cache, so
                // each bind reloads the image from disk or the network.
                Glide.with(context).load(item1.getImage()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).crossFade().into(((VHHeader) holder).categoryImage1);
                Glide.with(context).load(item2.getImage()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).crossFade().into(((VHHeader) holder).categoryImage2);
                Glide.with(context).load(item3.getImage()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).crossFade().into(((VHHeader) holder).categoryImage3);
            }
        } else if (holder instanceof VHItem) {
            // Shift by one because position 0 is the header: position 3 shows recipecat entry 2.
            RecipeCategoryItem currentItem = category.getRecipecat().get(position - 1);
            VHItem VHitem = (VHItem) holder;
            VHitem.txtName.setText(currentItem.getCategory());
            // The holder keeps the bound entry, so its click handler sends the category currently
            // shown rather than the one it first held.
            VHitem.item = currentItem;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    private boolean isPositionHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the header; an empty recipecat list still
        // gives a single row, the header.
        return category.getRecipecat().size() + 1;
    }

    /**
     * Header holder with three tappable frames, each paired with an image. All three frames share
     * this holder as their listener, and onClick tells them apart by view id.
     */
    class VHHeader extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout frame1;
        RelativeLayout frame2;
        RelativeLayout frame3;
        ImageView categoryImage1;
        ImageView categoryImage2;
        ImageView categoryImage3;

        public VHHeader(View Headerview) {
            super(Headerview);
            frame1 = (RelativeLayout) Headerview.findViewById(R.id.frame1);
            frame2 = (RelativeLayout) Headerview.findViewById(R.id.frame2);
            frame3 = (RelativeLayout) Headerview.findViewById(R.id.frame3);
            frame1.setOnClickListener(this);
            frame2.setOnClickListener(this);
            frame3.setOnClickListener(this);
            categoryImage1 = (ImageView) Headerview.findViewById(R.id.categoryImage1);
            categoryImage2 = (ImageView) Headerview.findViewById(R.id.categoryImage2);
            categoryImage3 = (ImageView) Headerview.findViewById(R.id.categoryImage3);
        }

        @Override
        public void onClick(View v) {
            // Ignores taps that arrive before the header has been bound with three entries.
            if (item1 == null || item2 == null || item3 == null) {
                return;
            }
            // Frames 1, 2 and 3 map to homehacks entries 0, 1 and 2 in that order.
            if (v.getId() == R.id.frame1) {
                Intent i = new Intent(context, RecipeListActivity.class);
                i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, item1.getCategoryid());
                i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, item1.getCategory());
                context.startActivity(i);
            }
            if (v.getId() == R.id.frame2) {
                Intent i = new Intent(context, RecipeListActivity.class);
                i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, item2.getCategoryid());
                i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, item2.getCategory());
                context.startActivity(i);
            }
            if (v.getId() == R.id.frame3) {
                Intent i = new Intent(context, RecipeListActivity.class);
                i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, item3.getCategoryid());
                i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, item3.getCategory());
                context.startActivity(i);
            }
        }
    }

    /**
     * Row holder showing one category name; item is replaced on every bind.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        RecipeCategoryItem item;
        TextView txtName;

        public VHItem(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            txtName = (TextView) itemView.findViewById(R.id.tv_category_item);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(context, RecipeListActivity.class);
            // Logs an analytics event labelled with the category name, starts the list screen,
            // then asks RecipeStatic to show an interstitial ad.
            AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
            AnalyticsManager.setACTION(R.string.act_categoryitem);
            AnalyticsManager.setLABEL(item.getCategory());
            AnalyticsManager.sendEvent();
            i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, item.getCategoryid());
            i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, item.getCategory());
            context.startActivity(i);
            RecipeStatic.showInterstitialAd(context);
        }
    }
}
