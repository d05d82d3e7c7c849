/*
 * Shows recipe suggestions as tiles built from home_tile_item, each with the recipe's title and
 * image. Each tile also has an author row with a name and picture, shown only when both the user
 * id and the user name are non-empty. onCreateViewHolder inflates a tile, the holder looks up its
 * views once and hides the time label, and onBindViewHolder fills it from the shared list by
 * position. Tapping a tile's container logs an analytics event and opens the recipe detail screen
 * for that recipe.
 */
package com.misator.recipebook.ui.fragments.search_result;

import android.content.Context;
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
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.common_search.RecipeSug;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.List;

public class RecipeSuggestionAdapter extends RecyclerView.Adapter<RecipeSuggestionAdapter.HorizontalViewHolder> {

    //List of recipe suggestions
    private List<RecipeSug> list;
    /**
     * Used to inflate tiles, start Glide loads, create the analytics manager and launch the detail
     * activity.
     */
    private Context context;

    /**
     * Create Horizontal Adapter and initializing objects.
     *
     * @param c Context of parent
     * @param l Array list containing data
     */
    public RecipeSuggestionAdapter(Context c, List<RecipeSug> l) {
        context = c;
        list = l;
    }

    @Override
    public int getItemCount() {
        // The count always follows the current list size, so the list must be non-null.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeSuggestionAdapter.HorizontalViewHolder holder, int position) {
        holder.tileItemTitle.setText(list.get(position).getTitle());
        // Any exception thrown while starting the image load is reported to Crashlytics instead of
        // aborting the bind, and the title set above stays in place.
        try {
            Glide.with(context).load(list.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.tileItemImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Both getters must return non-null strings because isEmpty is called on them. The else
        // branch also hides the author row on a recycled holder that last showed an author.
        if (!list.get(position).getUserid().isEmpty() && !list.get(position).getUserName().isEmpty()) {
            holder.authorLayout.setVisibility(View.VISIBLE);
            holder.authorName.setText(list.get(position).getUserName());
            try {
                Glide.with(context).load(list.get(position).getUserPropic()).into(holder.authorPic);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else holder.authorLayout.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecipeSuggestionAdapter.HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view to the parent
        // itself.
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.home_tile_item, parent, false);
        return (new HorizontalViewHolder(viewHolder));
    }

    /**
     * Class to store cached items.
     */
    class HorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView itemContainer;
        ImageView tileItemImage;
        TextView tileItemTime, tileItemTitle;
        LinearLayout authorLayout;
        CircleImageView authorPic;
        AppCompatTextView authorName;

        HorizontalViewHolder(View horizontalCell) {
            super(horizontalCell);
            itemContainer = horizontalCell.findViewById(R.id.item_container);
            tileItemImage = (ImageView) horizontalCell.findViewById(R.id.tile_item_image);
            tileItemTitle = (TextView) horizontalCell.findViewById(R.id.tile_item_title);
            tileItemTime = (TextView) horizontalCell.findViewById(R.id.tile_item_time);
            authorLayout = horizontalCell.findViewById(R.id.author_layout);
            authorName = horizontalCell.findViewById(R.id.author_name);
            authorPic = horizontalCell.findViewById(R.id.author_pic);
            // The time label is hidden for every suggestion tile, so nothing else in this adapter
            // fills it.
            tileItemTime.setVisibility(View.GONE);
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_container:
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the holder no longer maps to an item, for
                    // example after removal or during a pending layout update, so the click is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    AnalyticsManager analyticsManager = new AnalyticsManager(context);
                    analyticsManager.sendEvent("Recipe list", "Recipe Suggestion Item click", list.get(position).getRecipeId());
                    // The same position is used for the analytics label and the intent, so the
                    // event and the opened screen refer to the same recipe.
                    context.startActivity(RecipeDetailActivity.getIntent(context, list.get(position).getRecipeId(), list.get(position).getTitle()));
                    break;
            }
        }
    }
}
