/*
 * Binds a list of contests to contest cards in a RecyclerView, showing each card's name, tagline
 * and an image loaded with Glide. The list given to the constructor is kept by reference and
 * edited in place: addContests appends to it and removeAllContests clears it, each followed by a
 * full notifyDataSetChanged. Tapping a card's container logs an analytics event and opens the
 * contest details screen for that contest's id, marked as upcoming.
 */
package com.misator.recipebook.ui.activities.contests.listpage.upcoming;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Utils;

import java.util.List;

public class UpcomingContestsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Contest> contests;
    private static final int ITEM_DEFAULT = 1;
    private UpcomingContestPresenter presenter;
    private AnalyticsManager analyticsManager;

    public UpcomingContestsRecyclerViewAdapter(Context context, List<Contest> contests, UpcomingContestPresenter presenter) {
        this.context = context;
        this.contests = contests;
        this.presenter = presenter;
        this.analyticsManager=new AnalyticsManager(context);
    }

    /**
     * Appends to the held list and redraws every row; if the adapter was built with a null list,
     * the new contests are ignored.
     */
    public void addContests(List<Contest> contests) {
        if (this.contests != null) {
            this.contests.addAll(contests);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Reads the held list directly, so it reflects every addContests and removeAllContests
        // call.
        return contests.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        switch (viewType) {

            case ITEM_DEFAULT: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contest_list_item, viewGroup, false);
                return new ItemDefaultViewHolder(v);
            }
        }
        // Reached only for a view type other than ITEM_DEFAULT; getItemViewType returns
        // ITEM_DEFAULT for every position, so the case above always matches.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemDefaultViewHolder) {
            ((UpcomingContestsRecyclerViewAdapter.ItemDefaultViewHolder) viewHolder).contestImage.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, contests.get(position).getImage_r()));
            Glide.with(context).load(contests.get(position).getImage()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(((UpcomingContestsRecyclerViewAdapter.ItemDefaultViewHolder) viewHolder).contestImage);
            ((ItemDefaultViewHolder) viewHolder).contestName.setText(contests.get(position).getName());
            ((ItemDefaultViewHolder) viewHolder).contestTagline.setText(contests.get(position).getTagline());
        }
    }

    private class ItemDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout container;
        AppCompatImageView contestImage;
        AppCompatTextView contestName;
        AppCompatTextView contestTagline;

        ItemDefaultViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            contestImage = itemView.findViewById(R.id.contest_image);
            contestName = itemView.findViewById(R.id.contest_name);
            contestTagline = itemView.findViewById(R.id.contest_tagline);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (analyticsManager == null) analyticsManager = new AnalyticsManager(context);
            if (v.getId() == R.id.container) {
                // The position is read at click time rather than at bind time, because items can
                // move after the holder was bound.
                int position = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, for example while a
                // data change awaits layout; indexing the list with it would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                analyticsManager.sendEvent("Upcoming Contest list","Upcoming Contest Click",contests.get(position).getCid());
                // The contest id and the "UPCOMING" marker travel to the details screen in its
                // intent.
                context.startActivity(ContestDetailsActivity.getIntent(context, contests.get(position).getCid(), "UPCOMING"));
            }
        }
    }

    public void removeAllContests() {
        // Clears and notifies only when there is something to remove, so an empty or null list
        // triggers no redraw.
        if (contests != null && contests.size() > 0) {
            contests.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_DEFAULT;
    }
}
