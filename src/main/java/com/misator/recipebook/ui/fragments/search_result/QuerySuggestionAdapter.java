/*
 * Shows query suggestions as text rows in a RecyclerView, one title per entry. Tapping a row logs
 * an analytics event with the title and starts CommonSearchActivity with that title and false.
 * Layout, click handling and launch match CategorySuggestionAdapter; only the source type and
 * event label differ.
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
import com.misator.recipebook.model.entity.common_search.QuerySug;
import com.misator.recipebook.ui.activities.search.CommonSearchActivity;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.List;

public class QuerySuggestionAdapter extends RecyclerView.Adapter<QuerySuggestionAdapter.QuerySuggestionViewHolder> {

    private final Context context;
    private List<QuerySug> listQuery;

    public QuerySuggestionAdapter(final Context context, final List<QuerySug> listQuery) {
        this.context = context;
        this.listQuery = listQuery;
    }


    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor; nothing here adds or removes
        // entries.
        return listQuery.size();
    }

    @Override
    public void onBindViewHolder(final QuerySuggestionAdapter.QuerySuggestionViewHolder holder, final int position) {
        holder.mSuggest.setText(listQuery.get(position).getTitle());
    }

    @Override
    public QuerySuggestionAdapter.QuerySuggestionViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with the adapter's context, with attachToRoot false because RecyclerView
        // attaches the row.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_search_suggestion_text, parent, false);
        return new QuerySuggestionAdapter.QuerySuggestionViewHolder(view);
    }

    class QuerySuggestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View container;
        private AppCompatTextView mSuggest;

        QuerySuggestionViewHolder(final View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.list_item_suggestion_item_container);
            mSuggest = itemView.findViewById(R.id.textViewSuggestion);

            // Only the container listens for clicks, and onClick confirms its id before acting.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (v.getId() == R.id.list_item_suggestion_item_container) {
                int position = getAdapterPosition();
                // A holder with NO_POSITION is no longer bound, so the tap is dropped instead of
                // indexing the list.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Built on each tap; the adapter holds no analytics field.
                AnalyticsManager analyticsManager = new AnalyticsManager(context);
                analyticsManager.sendEvent("Recipe list", "Query Suggestion Item click", listQuery.get(position).getTitle());
                // The same title used as the analytics label is handed to CommonSearchActivity.
                final Intent commonSearch = CommonSearchActivity.getIntent(context, listQuery.get(position).getTitle(), false);
                context.startActivity(commonSearch);
            }

        }
    }
}
