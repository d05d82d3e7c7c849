/*
 * Displays a channel's past contests as a list of cards, each with a name, tagline and image and,
 * when the contest has winners, a nested horizontal list of them driven by
 * ChannelContestWinnersAdapter. The adapter keeps the list the caller passed in and changes it in
 * place on addItems and clearAndAddItems. Each row's click handler reads the current adapter
 * position back into that same list to open the contest's details screen with a fixed "PAST"
 * argument.
 */
package com.misator.recipebook.ui.fragments.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.channelpastcontest.Contest;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import java.util.List;

class MyChannelContestsRecyclerViewAdapter extends RecyclerView.Adapter<MyChannelContestsRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference rather than copied, so addItems and clearAndAddItems also change the
     * caller's list; it must be mutable and non-null.
     */
    private final List<Contest> contests;
    private Context context;

    MyChannelContestsRecyclerViewAdapter(Context context, List<Contest> contests) {
        this.contests = contests;
        this.context = context;
    }

    /**
     * Appends and then refreshes every row rather than notifying just the new range, so all
     * visible rows are rebound.
     */
    void addItems(List<Contest> contests) {
        this.contests.addAll(contests);
        notifyDataSetChanged();
    }
    /**
     * Replaces the contents in place, keeping the same list object that was passed to the
     * constructor.
     */
    void clearAndAddItems(List<Contest> contests) {
        this.contests.clear();
        this.contests.addAll(contests);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contests.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.contest_name.setText(contests.get(position).getName());
        holder.contest_tagline.setText(contests.get(position).getTagline());

        // The minimum height comes from the contest's image ratio and is set before Glide loads,
        // so the row reserves space for the picture before the image arrives.
        holder.contest_image.setMinimumHeight(Utils.getHeightPixelsFromRatio(context, contests.get(position).getImageR()));
        // Exceptions thrown while starting the Glide load are reported to Crashlytics instead of
        // failing the bind; the row keeps its text.
        try {
            Glide.with(context)
                    .load(contests.get(position).getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.contest_image);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // A fresh layout manager and winners adapter are created on every bind, so a recycled row
        // never shows the previous contest's winners. The else branch hides the whole container,
        // which also hides the nested list inside it.
        if (contests.get(position).getWinner().size() > 0) {
            holder.winners_container.setVisibility(View.VISIBLE);
            holder.winners_recycler_view.setVisibility(View.VISIBLE);
            holder.winners_recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.channelContestWinnersAdapter = new ChannelContestWinnersAdapter(context, contests.get(position).getWinner());
            holder.winners_recycler_view.setAdapter(holder.channelContestWinnersAdapter);
        } else
            holder.winners_container.setVisibility(View.GONE);
    }

    @Override
    public MyChannelContestsRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_channelcontests, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Inner, non-static class: the constructor and onClick read the adapter's context and contests
     * fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private AppCompatImageView contest_image;
        private AppCompatTextView contest_name, contest_tagline;
        private RecyclerView winners_recycler_view;
        private ChannelContestWinnersAdapter channelContestWinnersAdapter;
        private LinearLayout winners_container;
        private FrameLayout container;

        public ViewHolder(View view) {
            super(view);
            winners_container = (LinearLayout) view.findViewById(R.id.winners_container);
            container = (FrameLayout) view.findViewById(R.id.container);
            contest_image = (AppCompatImageView) view.findViewById(R.id.contest_image);
            contest_name = (AppCompatTextView) view.findViewById(R.id.contest_name);
            contest_tagline = (AppCompatTextView) view.findViewById(R.id.contest_tagline);
            winners_recycler_view = (RecyclerView) view.findViewById(R.id.winners_recycler_view);
            // Added once per row; adding it on every bind stacked the spacing up.
            winners_recycler_view.addItemDecoration(new SpacesItemDecoration(context, R.dimen.spacing_4dp));
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.container) {
                int position = getAdapterPosition();
                // NO_POSITION is reported while the row is being removed or has not been laid out
                // yet; indexing the list with it (-1) would throw.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                context.startActivity(ContestDetailsActivity.getIntent(context, contests.get(position).getCid(), "PAST"));
            }
        }
    }
}
