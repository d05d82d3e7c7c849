/*
 * Binds channel entries to grid cards that show a title and a Glide-loaded thumbnail, and opens
 * PublicViewChannelActivity for a tapped card. The activity passes in the list from its first
 * response, and addItems, clearAndAddItems and removeAll change that same list in place before
 * redrawing the whole grid. A tap checks connectivity first and shows an alert instead of
 * navigating when offline.
 */
package com.misator.recipebook.ui.activities.channels.channellist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.utils.Connectivity;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter<ChannelListAdapter.ViewHolder> {
    private static final String TAG = "ChannelListAdapter";

    /**
     * Holds the caller's list itself, not a copy, so the adapter and its creator share one list.
     */
    private final List<com.misator.recipebook.model.entity.channel.channellist.List> lists;
    private Context context;

    ChannelListAdapter(Context context, List<com.misator.recipebook.model.entity.channel.channellist.List> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Appends the items and redraws every row, rather than notifying only the inserted range.
     */
    public void addItems(List<com.misator.recipebook.model.entity.channel.channellist.List> items) {
        lists.addAll(items);
        notifyDataSetChanged();
    }

    public void clearAndAddItems(List<com.misator.recipebook.model.entity.channel.channellist.List> items) {
        lists.clear();
        lists.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    
    /**
     * The activity calls this on a refresh, just before it drops this adapter.
     */
    void removeAll() {
        lists.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.channelTitleView.setText(lists.get(position).getTitle());
        // Image load failures are logged to Crashlytics so that one bad thumbnail does not crash
        // binding.
        try {
            Glide.with(context).load(lists.get(position).getThumbUrl())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.channelImageView);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The holder listens for clicks on the card container only.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cardView;
        AppCompatImageView channelImageView;
        AppCompatTextView channelTitleView;

        ViewHolder(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.container);
            channelImageView = itemView.findViewById(R.id.channel_image);
            channelTitleView = itemView.findViewById(R.id.channel_title);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == cardView) {
                if (Connectivity.checkInternetIsActive(context)) {
                    // NO_POSITION means the row is being removed or is not yet laid out, so the
                    // tap is ignored rather than indexing the list.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = PublicViewChannelActivity.getIntent(context, lists.get(position).getChid(),
                            lists.get(position).getType());
                    context.startActivity(intent);
                }else {
                    // When offline, shows an alert whose OK button only dismisses it.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(context.getString(R.string.network_connect_failed));
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setPositiveButton(context.getString(R.string.button_ok), null);
                    builder.show();
                }
            }
        }
    }
}
