/*
 * Shows contests as a vertical list of cards, and turns a tap on a card into the hosting
 * activity's result. The activity passes itself and the list in at construction. Each bind reads
 * the contest at that position for its image, name and tagline. The click handler reads the same
 * list by adapter position, returns the chosen contest's cid and finishes the activity.
 */
package com.misator.recipebook.ui.activities.contests.common_listing;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.utils.Utils;

import java.util.List;

public class CommonContestsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this for every position, so each row goes through
     * ItemDefaultViewHolder.
     */
    private static final int ITEM_DEFAULT = 1;
    /**
     * Stored without copying and indexed by adapter position in both binding and click handling.
     */
    private List<Contest> contests;
    /**
     * Typed as Activity rather than Context because a click calls setResult and finish on it.
     */
    private Activity context;


    public CommonContestsRecyclerViewAdapter(Activity context, List<Contest> contests) {
        this.context = context;
        this.contests = contests;

    }

    @Override
    public int getItemCount() {
        return contests.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ITEM_DEFAULT:
                ItemDefaultViewHolder defaultViewHolder = (ItemDefaultViewHolder) holder;
                // Utils derives a minimum height from the contest's image ratio, so the row
                // reserves room for the picture before Glide has loaded it.
                defaultViewHolder.contestImage.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, contests.get(position).getImage_r()));
                // A failure starting the load goes to Crashlytics and is swallowed, so the name
                // and tagline below are still set.
                try {
                    Glide.with(context)
                            .load(contests.get(position).getImage())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(defaultViewHolder.contestImage);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                defaultViewHolder.contestName.setText(contests.get(position).getName());
                defaultViewHolder.contestTagline.setText(contests.get(position).getTagline());
                break;
            default:
                break;
        }

    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_DEFAULT:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.contest_list_item, parent, false);
                return new ItemDefaultViewHolder(v1);
            default:
                return null;
        }

    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_DEFAULT;
    }

    private class ItemDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        FrameLayout container;
        AppCompatImageView contestImage;
        AppCompatTextView contestName;
        AppCompatTextView contestTagline;


        ItemDefaultViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);


            contestImage = view.findViewById(R.id.contest_image);
            contestName = view.findViewById(R.id.contest_name);
            contestTagline = view.findViewById(R.id.contest_tagline);


            // Only the container listens, and onClick acts on the container id alone.
            container.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.container:
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is not bound to a data position, for example
                    // during removal, and indexing the list with it would throw.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra(ContestCommonListingActivity.CONTEST_EXTRA_MESSAGE, contests.get(position).getCid());
                    // Result code CONTEST_REQUEST_CODE is the same one the activity's setResult
                    // calls use when nothing is picked.
                    context.setResult(ContestCommonListingActivity.CONTEST_REQUEST_CODE, intent);
                    context.finish();
                    break;
            }
        }
    }

}
