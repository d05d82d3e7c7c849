/*
 * Fills a vertical list in which each row shows a contest name above a horizontal list of that
 * contest's recipes. onCreateViewHolder inflates a row, and the holder constructor sets up the
 * nested RecyclerView once with a horizontal layout and spacing. onBindViewHolder sets the contest
 * name and gives the nested list a new RecipesRecyclerViewAdapter built from that entry's recipes.
 */
package com.misator.recipebook.ui.activities.recipes_in_contest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.user_recipes_in_contest.UserRecipesInContestResponse;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import java.util.List;

public class RecipesInContestAdapter extends RecyclerView.Adapter<RecipesInContestAdapter.RecipeViewHolder> {

    private final Context context;
    /**
     * Held by reference and read on each call, so getItemCount and binding follow whatever the
     * caller's list holds.
     */
    private final List<UserRecipesInContestResponse> userRecipesInContest;

    RecipesInContestAdapter(Context context, List<UserRecipesInContestResponse> userRecipesInContest) {
        this.context = context;
        this.userRecipesInContest = userRecipesInContest;
    }

    @Override
    public int getItemCount() {
        return userRecipesInContest.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeViewHolder holder, int position) {
        holder.mTextViewContestName.setText(userRecipesInContest.get(position).getContest().getName());
        // A fresh inner adapter on every bind makes a recycled row show only the newly bound
        // contest's recipes, never the previous one's.
        holder.mRecyclerViewRecipes.setAdapter(new RecipesRecyclerViewAdapter(context, userRecipesInContest.get(position).getRecipe()));
    }

    @NonNull
    @Override
    public RecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_contest_recipes, parent, false);
        return new RecipeViewHolder(view);
    }

    class RecipeViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView mTextViewContestName;
        private RecyclerView mRecyclerViewRecipes;

        RecipeViewHolder(View itemView) {
            super(itemView);
            mTextViewContestName = itemView.findViewById(R.id.textViewContestName);
            mRecyclerViewRecipes = itemView.findViewById(R.id.recyclerViewRecipes);
            // Done in the holder constructor so each inflated row gets exactly one decoration;
            // calling addItemDecoration on every bind would stack the spacing each time the row is
            // reused.
            mRecyclerViewRecipes.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            mRecyclerViewRecipes.addItemDecoration(new SpacesItemDecoration(context, R.dimen.line_spacing_normal));
        }
    }
}
