/*
 * Shows contest winners as a vertical list of groups; each row holds a type label and a nested
 * horizontal RecyclerView of that group's winners. Each bind installs a new horizontal layout
 * manager. When the group has winners, it also installs a new WinnersHorizontalAdapter, which gets
 * the group's type to choose recipe or contributor cards and shares this adapter's presenter.
 */
package com.misator.recipebook.ui.activities.contests.detailspage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.details.WinnerList;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class WinnersListAdapter extends RealmRecyclerViewAdapter<WinnerList, RecyclerView.ViewHolder> {

    private final static int ITEM_RECIPE = 0;
    private Context context;
    /**
     * The same collection given to the superclass; getItemCount and binding read positions from
     * it.
     */
    private List<WinnerList> winners;
    private ContestDetailsPresenter presenter;

    public WinnersListAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<WinnerList> data, boolean autoUpdate, ContestDetailsPresenter presenter) {
        super(data, autoUpdate);
        this.context = context;
        this.winners = data;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return winners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof winnerListViewHolder) {
            winnerListViewHolder winnerListViewHolder = (winnerListViewHolder) holder;
            winnerListViewHolder.mType.setText(winners.get(position).getType());
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed; a new manager
            // replaces the old one each time the row is bound.
            winnerListViewHolder.mWinnerList.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // A nested adapter is built only when the group has winners. For a null or empty list,
            // the adapter is cleared on this bind.
            if(winners.get(position).getList() != null && winners.get(position).getList().size() != 0){
                // With autoUpdate set to true, the nested list follows changes to the group's
                // winner collection.
                winnerListViewHolder.mWinnerList.setAdapter(new WinnersHorizontalAdapter(context, winners.get(position).getList(), true, presenter, winners.get(position).getType()));
            } else {
                winnerListViewHolder.mWinnerList.setAdapter(null);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType only returns ITEM_RECIPE, so every row uses the winners_type_item
        // layout.
        switch (viewType) {
            case ITEM_RECIPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.winners_type_item, parent, false);
                return new winnerListViewHolder(view);
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_RECIPE;
    }

    private class winnerListViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView mType;
        private RecyclerView mWinnerList;

        /**
         * Looks up the group label and the nested list in winners_type_item.
         */
        winnerListViewHolder(View itemView) {
            super(itemView);
            mType = itemView.findViewById(R.id.textViewGroupNameChannelListItem1);
            mWinnerList = itemView.findViewById(R.id.recyclerViewChannelListChannelListItem1);
        }
    }
}
