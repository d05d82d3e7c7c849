package com.misator.recipebook.ui.activities.contests.listpage.active;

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
public class ActiveContestsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Contest> contests;
    private static final int ITEM_DEFAULT = 1;

    //Analytics Manager to send events
    private AnalyticsManager analyticsManager;

    /**
     * The presenter is not kept. The list is held by reference, so clearing or adding here changes
     * the caller's list as well.
     */
    public ActiveContestsRecyclerViewAdapter(Context context, List<Contest> contests, ActiveContestsPresenter presenter) {
        this.context = context;
        this.contests = contests;
        analyticsManager = new AnalyticsManager(context);
    }

    /**
     * @return number of contests in the list
     */
    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this throws.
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
                // The minimum height comes from the image ratio before the image is loaded, so the
                // row holds its size while Glide fetches the image in the background.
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
                // Inflated with attachToRoot false because RecyclerView attaches the row itself.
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
        // There is only one row type, so both switches handle ITEM_DEFAULT alone.
        return ITEM_DEFAULT;
    }

    /**
     * removes all contests from the list which are currently present in the adapter
     */
    public void removeAllContests() {
        // Nothing is redrawn when the list is already empty.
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
            // New contests are appended after the existing ones. newContests must not be null.
            // notifyDataSetChanged redraws every row, not just the new ones.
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
            // Only the container listens for clicks, which is why onClick checks for its id.
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if(analyticsManager == null){
                analyticsManager = new AnalyticsManager(context);
            }
            //Navigate to the respective contest details
            if (v.getId() == R.id.container) {
                // The position is read when the row is clicked rather than when it is bound, so it
                // matches the list as it is now.
                analyticsManager.sendEvent("Live Contest list", "Live Contest Click",contests.get(this.getAdapterPosition()).getCid());
                // The LIVE tag is passed to the details screen; the past list opens the same
                // screen with PAST.
                context.startActivity(ContestDetailsActivity.getIntent(context, contests.get(this.getAdapterPosition()).getCid(), "LIVE"));
            }
        }
    }

    }
