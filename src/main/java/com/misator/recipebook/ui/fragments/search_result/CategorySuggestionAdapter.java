/*
 * Shows category suggestions as text rows in a RecyclerView, each bound to one entry's title.
 * Tapping a row logs an analytics event with that title and starts CommonSearchActivity with the
 * title and false.
 */
package com.misator.recipebook.ui.fragments.search_result;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.common_search.CategorySug;
import com.misator.recipebook.ui.activities.search.CommonSearchActivity;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.List;

public class CategorySuggestionAdapter extends RecyclerView.Adapter<CategorySuggestionAdapter.CategorySuggestionViewHolder> {

    private final Context context;
    private List<CategorySug> listCategory;

    public CategorySuggestionAdapter(final Context context, final List<CategorySug> listCategory) {
        this.context = context;
        this.listCategory = listCategory;
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the constructor's list, which this adapter never changes.
        return listCategory.size();
    }

    @Override
    public void onBindViewHolder(final CategorySuggestionAdapter.CategorySuggestionViewHolder holder, final int position) {
        holder.mSuggest.setText(listCategory.get(position).getTitle());
    }

    @Override
    public CategorySuggestionAdapter.CategorySuggestionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with the adapter's context rather than the parent's. The row layout is the same
        // one QuerySuggestionAdapter uses.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_search_suggestion_text, parent, false);
        return new CategorySuggestionAdapter.CategorySuggestionViewHolder(view);
    }

    class CategorySuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View container;
        private AppCompatTextView mSuggest;

        CategorySuggestionViewHolder(final View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.list_item_suggestion_item_container);
            mSuggest = itemView.findViewById(R.id.textViewSuggestion);

            // Only the container is clickable, and onClick confirms this by view id.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (v.getId() == R.id.list_item_suggestion_item_container) {
                // NO_POSITION means the holder is detached from its data during a layout change,
                // so the tap is ignored instead of indexing the list.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // A new AnalyticsManager is created on each click; this adapter keeps none.
                AnalyticsManager analyticsManager = new AnalyticsManager(context);
                analyticsManager.sendEvent("Recipe list", "Category Suggestion Item click", listCategory.get(position).getTitle());
                final Intent categoryRecipeList = CommonSearchActivity.getIntent(context, listCategory.get(position).getTitle(), false);
                context.startActivity(categoryRecipeList);
            }

        }
    }
}
