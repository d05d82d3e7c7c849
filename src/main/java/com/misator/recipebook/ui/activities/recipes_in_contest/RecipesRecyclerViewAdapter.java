/*
 * Fills the horizontal list of recipe tiles inside one contest row of RecipesInContestAdapter,
 * which creates one of these per bind. Each tile binds only the title and the image, with the time
 * and author parts of the tile layout hidden. Tapping a tile logs an analytics event and opens
 * RecipeDetailActivity with that recipe's id and title. The holder reads the adapter's context,
 * list and analytics manager through the inner-class reference.
 */
package com.misator.recipebook.ui.activities.recipes_in_contest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.user_recipes_in_contest.Recipe;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.List;

public class RecipesRecyclerViewAdapter extends RecyclerView.Adapter<RecipesRecyclerViewAdapter.RecipesViewHolder> {

    private final List<Recipe> recipeList;
    private Context context;
    private AnalyticsManager analyticsManager;

    RecipesRecyclerViewAdapter(Context context, List<Recipe> recipeList) {
        this.context = context;
        this.recipeList = recipeList;
        // Created up front; onClick still rebuilds it if it is null before sending the event.
        analyticsManager = new AnalyticsManager(context);
    }

    @Override
    public int getItemCount() {
        return recipeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipesViewHolder holder, int position) {
        holder.mTextViewRecipeName.setText(recipeList.get(position).getTitle());
        // Glide loads the recipe's image source into the tile and replaces any image left from a
        // recycled tile.
        Glide.with(context).load(recipeList.get(position).getImage()).into(holder.mImageViewRecipeImage);
    }

    @NonNull
    @Override
    public RecipesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tile_item, parent, false);
        return new RecipesViewHolder(view);
    }

    class RecipesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private AppCompatImageView mImageViewRecipeImage;
        private AppCompatTextView mTextViewRecipeName, mTextViewTime;
        private View authorView, container;

        RecipesViewHolder(View itemView) {
            super(itemView);
            mImageViewRecipeImage = itemView.findViewById(R.id.tile_item_image);
            mTextViewRecipeName = itemView.findViewById(R.id.tile_item_title);
            mTextViewTime = itemView.findViewById(R.id.tile_item_time);
            authorView= itemView.findViewById(R.id.author_layout);
            container = itemView.findViewById(R.id.item_container);

            // Hidden once per inflated tile, since onBindViewHolder never fills the time or author
            // views.
            mTextViewTime.setVisibility(View.GONE);
            authorView.setVisibility(View.GONE);

            // The listener is set on the container view, and onClick acts only when the clicked
            // view has that container's id.
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.item_container) {
                // The position is looked up at click time, not at bind time, so a tile that has
                // been moved opens the right recipe; NO_POSITION, for example while the item is
                // being removed, makes the click do nothing.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent("UserRecipesInContest", "Recipe Select", "click");
                // The recipe id and title from the clicked position build the detail intent, which
                // starts from the adapter's context.
                context.startActivity(RecipeDetailActivity.getIntent(context, recipeList.get(position).getId(), recipeList.get(position).getTitle()));
            }

        }
    }
}
