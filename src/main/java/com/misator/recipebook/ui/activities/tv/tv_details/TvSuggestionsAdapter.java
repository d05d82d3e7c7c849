package com.misator.recipebook.ui.activities.tv.tv_details;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Suggestion;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.List;

/**
 * Adapter for the recipe suggestions recycler view on the TV details screen.
 */
public class TvSuggestionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the only view type. getItemViewType always returns it, and onCreateViewHolder
     * handles no other.
     */
    private static final int ITEM_TYPE_NORMAL = 0;
    private Context context;
    private List<Suggestion> suggestions;
    private TvDetailsPresenter presenter;

    /**
     * View holder class to declare global view component variables.
     */
    private class HorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView container;
        ImageView image;
        TextView title;
        TextView time;
        LinearLayout authorLayout;
        AppCompatTextView authorName;
        CircleImageView authorPic;

        /**
         * Initialize global view component variables and set on click listener.
         *
         * @param itemView returns the inflated view.
         */

        HorizontalViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            image = itemView.findViewById(R.id.tile_item_image);
            title = itemView.findViewById(R.id.tile_item_title);
            time = itemView.findViewById(R.id.tile_item_time);
            authorLayout = itemView.findViewById(R.id.author_layout);
            authorName = itemView.findViewById(R.id.author_name);
            authorPic =itemView.findViewById(R.id.author_pic);
            container.setOnClickListener(this);
        }

        /**
         * On click event listener override.
         *
         * @param v the clicked view.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_container) {
                // Opens the details screen for the suggestion at the holder's current adapter
                // position, passing its item id and title.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Intent details_class = Details_class.getIntent(context, suggestions.get(position).getItemid(), suggestions.get(position).getTitle());
                context.startActivity(details_class);
            }
        }
    }

    /**
     * Constructor to initialize {@link #suggestions} and {@link #context} passed on the RecyclerView.
     *
     * @param context     provides the activity context.
     * @param presenter   the details presenter.
     * @param suggestions contains the list item for the RecyclerView.
     */
    public TvSuggestionsAdapter(Context context, TvDetailsPresenter presenter, List<Suggestion> suggestions) {
        this.context = context;
        this.presenter = presenter;
        this.suggestions = suggestions;
    }

    /**
     * Returns the size of the list.
     *
     * @return the number of suggestions.
     */
    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    /**
     * Sets the values of the view components and populates the RecyclerView.
     *
     * @param holder   the holder to bind.
     * @param position position for the list item.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalViewHolder) {
            HorizontalViewHolder horizontalHolder = (HorizontalViewHolder) holder;
            horizontalHolder.title.setText(suggestions.get(position).getTitle());
            // The total time is inserted into the localized minutes format string.
            horizontalHolder.time.setText(String.format(context.getString(R.string.time_format_string_min), suggestions.get(position).getTime().getTotal()));
            // Glide loads the thumbnail into the tile image. The AUTOMATIC strategy lets Glide
            // decide what to cache on disk.
            Glide.with(context).load(suggestions.get(position).getThumb()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(horizontalHolder.image);
            // The shared tile layout has an author section. It is always hidden for suggestions.
            horizontalHolder.authorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the inflated view depending on the viewType.
     *
     * @param parent   represents the parent ViewGroup.
     * @param viewType depending on the viewType returns inflated view.
     * @return inflated RecyclerView ViewHolder, or null for an unknown viewType.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                // Inflated with the parent but not attached to it. This lets the tile take the
                // RecyclerView's layout params while RecyclerView handles attaching it.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_tile_item, parent, false);
                holder = new HorizontalViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Returns the viewType used for inflation.
     *
     * @param position position for the list item.
     * @return always {@link #ITEM_TYPE_NORMAL}.
     */
    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMAL;
    }
}
