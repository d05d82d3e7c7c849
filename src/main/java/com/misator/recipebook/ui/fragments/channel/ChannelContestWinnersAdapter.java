/*
 * Shows contest winners in a RecyclerView, with one card per Winner holding a recipe image, the
 * user's picture, the recipe name and the user name. Images load through Glide, and tapping a card
 * opens RecipeDetailActivity for that winner's recipe. The adapter keeps the list it is given and
 * reads it on every bind and click.
 */
package com.misator.recipebook.ui.fragments.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.channelpastcontest.Winner;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.List;

class ChannelContestWinnersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type; getItemViewType always returns it, so onCreateViewHolder always takes
     * the inflating branch.
     */
    private static final int ITEM_RECIPE = 0;

    private List<Winner> winners;
    private Context context;

    ChannelContestWinnersAdapter(@NonNull Context context, @NonNull List<Winner> winners) {
        this.context = context;
        this.winners = winners;
    }

    @Override
    public int getItemCount() {
        // Reads the list on every call, so the count follows whatever the list holds at that
        // moment.
        return winners.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecipeViewHolder) {
            RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;
            // Image loading errors are caught and logged to Crashlytics, so a bad image load does
            // not stop the text from being bound.
            try {
                Glide.with(context).load(winners.get(position).getRecipeImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(recipeViewHolder.recipeImageView);
                Glide.with(context).load(winners.get(position).getUserPic()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(recipeViewHolder.profilePicView);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Set outside the try block, so the names still show when an image load throws.
            recipeViewHolder.recipeTitleView.setText(winners.get(position).getRecipeName());
            recipeViewHolder.userNameView.setText(winners.get(position).getUserName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_RECIPE:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.winner_item, parent, false);
                return new RecipeViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_RECIPE;
    }

    private class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView recipeImageView;
        CircleImageView profilePicView;
        AppCompatTextView recipeTitleView;
        AppCompatTextView userNameView;
        CardView cardContainer;

        RecipeViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.item_container);
            recipeImageView = itemView.findViewById(R.id.item_image);
            recipeTitleView = itemView.findViewById(R.id.item_title);
            userNameView = itemView.findViewById(R.id.username);
            profilePicView = itemView.findViewById(R.id.prof_pic);
            // Only the card container gets the click listener, and onClick checks that id before
            // acting.
            cardContainer.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_container) {
                int position = getAdapterPosition();
                // NO_POSITION comes back while the holder is being removed or the data is
                // changing; returning here avoids calling winners.get(-1).
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Passes the winner's recipe id and name to RecipeDetailActivity, using the
                // context given to the adapter.
                context.startActivity(RecipeDetailActivity.getIntent(context, winners.get(position).getRecipeId(), winners.get(position).getRecipeName()));
            }
        }
    }
}
