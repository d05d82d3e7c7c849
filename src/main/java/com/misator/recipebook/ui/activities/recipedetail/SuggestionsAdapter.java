/*
 * Binds recipe suggestions from a Realm collection into tiles that show the title, total time and
 * thumbnail, plus the author's name and picture when an author is set. The constructor keeps its
 * own reference to the collection, and the item count and binding read from that reference. Every
 * tile uses one view type. A tap sends an analytics event and then asks the DetailsPresenter to
 * open the tapped recipe by item id and title.
 */
package com.misator.recipebook.ui.activities.recipedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Suggestion;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.views.widgets.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

/**
 * Adapter for recipe suggestions on the recipe details screen
 */

class SuggestionsAdapter extends RealmRecyclerViewAdapter<Suggestion, RecyclerView.ViewHolder> {

    /**
     * This is the only view type: getItemViewType always returns it, so the switch in
     * onCreateViewHolder always takes this case.
     */
    private static final int ITEM_TYPE_NORMAL = 0;
    private List<Suggestion> suggestions;
    private Context context;
    private DetailsPresenter presenter;

    SuggestionsAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<Suggestion> data, boolean autoUpdate, DetailsPresenter presenter) {
        super(data, autoUpdate);
        this.context = context;
        this.presenter = presenter;
        this.suggestions = data;
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalViewHolder) {
            HorizontalViewHolder temp = (HorizontalViewHolder) holder;
            temp.title.setText(suggestions.get(position).getTitle());
            // Fills the time_format_string_min resource pattern with the total from the
            // suggestion's time object.
            temp.time.setText(String.format(context.getString(R.string.time_format_string_min), suggestions.get(position).getTime().getTotal()));
            // An exception thrown while starting the thumbnail load is reported to Crashlytics, so
            // the rest of the row is still bound.
            try {
                Glide.with(context)
                        .load(suggestions.get(position).getThumb())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(temp.image);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // A blank or whitespace-only author hides the whole author block. Otherwise the block
            // is set visible explicitly, because a recycled holder may still carry the GONE state
            // from an earlier row.
            if (!suggestions.get(position).getAuthor().trim().equals("")) {
                temp.authorLayout.setVisibility(View.VISIBLE);
                // A blank picture URL skips the load and leaves the author picture view untouched,
                // while the author name is still set.
                if (!suggestions.get(position).getUserPropic().trim().equals("")) {
                    try {
                        Glide.with(context)
                                .load(suggestions.get(position).getUserPropic())
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(temp.authorPic);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                temp.authorName.setText(suggestions.get(position).getAuthor());
            } else {
                temp.authorLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_TYPE_NORMAL:
                return new HorizontalViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_tile_item, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_NORMAL;
    }

    /**
     * Holds the views of one home_tile_item tile. Only the card container is registered for
     * clicks, so onClick receives clicks from that view alone.
     */
    private class HorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView container;
        ImageView image;
        TextView title, time;
        LinearLayout authorLayout;
        AppCompatTextView authorName;
        CircleImageView authorPic;

        HorizontalViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            image = itemView.findViewById(R.id.tile_item_image);
            title = itemView.findViewById(R.id.tile_item_title);
            time = itemView.findViewById(R.id.tile_item_time);
            authorLayout = itemView.findViewById(R.id.author_layout);
            authorName = itemView.findViewById(R.id.author_name);
            authorPic = itemView.findViewById(R.id.author_pic);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects the current data. NO_POSITION
            // during a pending layout change ends the click with no event and no navigation.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The analytics label joins the item id and title with " - ". For example, id 42 and
            // title Pancakes give "42 - Pancakes".
            new AnalyticsManager(context).
                    sendEvent("Recipe Suggestions", "Recipe Details", (suggestions.get(position).getItemid() + " - " + suggestions.get(position).getTitle()));
            // The event is sent before this id check, so it fires for every click that reaches
            // this listener.
            if (v.getId() == R.id.item_container) {
                presenter.showRecipeDetails(suggestions.get(position).getItemid(),suggestions.get(position).getTitle());
            }
        }
    }
}
