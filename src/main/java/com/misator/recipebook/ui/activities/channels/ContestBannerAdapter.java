package com.misator.recipebook.ui.activities.channels;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.channelpastcontest.Contest;
import com.misator.recipebook.ui.activities.contests.detailspage.ContestDetailsActivity;

import java.util.List;

/**
 * Banners of a channel's running contests; a tap opens the contest.
 */
class ContestBannerAdapter extends RecyclerView.Adapter<ContestBannerAdapter.ViewHolder> {

    private final Context context;
    private final List<Contest> contests;

    ContestBannerAdapter(Context context, List<Contest> contests) {
        this.context = context;
        this.contests = contests;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_channelcontests, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(contests.get(position).getName());
        holder.tagline.setText(contests.get(position).getTagline());
        try {
            Glide.with(context)
                    .load(contests.get(position).getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.image);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public int getItemCount() {
        return contests.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView image;
        private AppCompatTextView name, tagline;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.contest_image);
            name = view.findViewById(R.id.contest_name);
            tagline = view.findViewById(R.id.contest_tagline);
            // A banner has no winners yet.
            view.findViewById(R.id.winners_container).setVisibility(View.GONE);
            view.findViewById(R.id.container).setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                context.startActivity(ContestDetailsActivity.getIntent(context, contests.get(position).getCid(), "LIVE"));
            });
        }
    }
}
