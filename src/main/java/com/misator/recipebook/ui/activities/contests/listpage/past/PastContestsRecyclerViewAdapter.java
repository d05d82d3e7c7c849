package com.misator.recipebook.ui.activities.contests.listpage.past;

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

/*
*********************************
/
/ Adapter class for Recycler View for list of contests fetch form the model
/
***********************************
*/
public class PastContestsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Contest> contests;
    private PastContestsPresenter presenter;
    private static final int ITEM_DEFAULT = 1;

    private AnalyticsManager analyticsManager;

    /**
     * The list is kept by reference, so the add and remove methods change the caller's list too.
     */
    public PastContestsRecyclerViewAdapter(Context context, List<Contest> contests, PastContestsPresenter presenter) {
        this.context = context;
        this.contests = contests;
        this.presenter = presenter;
        analyticsManager = new AnalyticsManager(context);
    }

    /**
     * @return number of contests in the list
     */
    @Override
    public int getItemCount() {
        // This throws if the constructor was given a null list.
        return contests.size();
    }

    /**
     * binds the contest data to contest item ViewHolder
     * @param viewHolder the ViewHolder which need to be bound
     * @param position the position of the item to be added in the adapter
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (getItemViewType(position)) {
            case ITEM_DEFAULT:
                ItemDefaultViewHolder fullItemViewHolder = (ItemDefaultViewHolder) viewHolder;
                // The row's minimum height is set from the image ratio before Glide loads the
                // image in the background, so the row does not resize when the image appears.
                fullItemViewHolder.contestImage.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, contests.get(position).getImage_r()));
                Glide.with(context).load(contests.get(position).getImage()).
                        diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                        into(fullItemViewHolder.contestImage);
                fullItemViewHolder.contestName.setText(contests.get(position).getName());
                fullItemViewHolder.contestTagline.setText(contests.get(position).getTagline());
                break;
        }
    }

    /**
     * sets the viewHolder for the item with the given type
     * @param viewGroup parent of the viewHolder to be added
     * @param viewType Get the type of the item which needs to be added
     * @return The viewHolder of type @viewType
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        switch (viewType) {
            case ITEM_DEFAULT:
                // Inflated with attachToRoot false because RecyclerView adds the row to the parent
                // itself.
                View defaultItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contest_list_item, viewGroup, false);
                return new ItemDefaultViewHolder(defaultItemView);
        }
        return null;
    }

    /**
     * @param position the position of the item whose view type will be returned
     * @return the type of the item at @position
     */
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so this never varies with position.
        return ITEM_DEFAULT;
    }


    /**
     * removes all contests from the list which are currently present in the adapter
     */
    public void removeAllContests() {
        // An empty list is left alone, so no redraw is triggered.
        if (contests != null && contests.size() > 0) {
            contests.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * add new contests fetched from the network to the pre-existing data
     * @param newContests new contests fetched from the network
     */
    public void addContests(List<Contest> newContests) {
        if (contests != null) {
            // Results are appended in arrival order. newContests must not be null. Every row is
            // redrawn, not only the added range.
            contests.addAll(newContests);
            notifyDataSetChanged();
        }
    }

    /*
    Default View Holder Class Implementation
     */
    @SuppressWarnings("unused")
    private class ItemDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView contestImage;
        AppCompatTextView contestName;
        AppCompatTextView contestTagline;
        FrameLayout itemContainer;

        ItemDefaultViewHolder(View view) {
            super(view);
            itemContainer = view.findViewById(R.id.container);
            contestImage = view.findViewById(R.id.contest_image);
            contestName = view.findViewById(R.id.contest_name);
            contestTagline = view.findViewById(R.id.contest_tagline);
            // The click listener is on the container only, which is the id onClick checks for.
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //Navigate to the respective contest details
            if (v.getId() == R.id.container) {
                if(analyticsManager == null){
                    analyticsManager = new AnalyticsManager(context);
                }
                // The position is taken at click time, so it reflects any clearing or appending
                // done since the row was bound.
                analyticsManager.sendEvent("Past Contest list", "Past Contest Click",contests.get(this.getAdapterPosition()).getCid());
                // PAST tells the details screen which list opened it; the active list passes LIVE.
                context.startActivity(ContestDetailsActivity.getIntent(context, contests.get(this.getAdapterPosition()).getCid(), "PAST"));
            }
        }
    }

    }
