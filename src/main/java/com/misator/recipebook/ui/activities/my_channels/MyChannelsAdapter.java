/*
 * Binds a list of channels to grid cards showing each channel's image and title, and opens the
 * public channel page when a card is tapped. The adapter keeps the list it is given at
 * construction as its backing store; the activity then changes it through addItems,
 * clearAndAddItems and removeAll, each followed by a full notifyDataSetChanged. A tap checks
 * connectivity first and shows an alert instead of navigating when offline.
 */
package com.misator.recipebook.ui.activities.my_channels;

import android.content.Context;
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
import com.misator.recipebook.model.entity.profile.ChannelList;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;

import java.util.List;

public class MyChannelsAdapter extends RecyclerView.Adapter<MyChannelsAdapter.ChannelsViewHolder> {
    /**
     * The same object the caller passed in, so later changes to it by either side are seen by
     * both.
     */
    private final List<ChannelList> list;
    private final Context context;

    public MyChannelsAdapter(final Context  context, final List<ChannelList> list) {
        this.context = context;
        this.list = list;
    }

    class ChannelsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView cardView;
        AppCompatImageView channelImage;
        AppCompatTextView channelTitle;

        ChannelsViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.container);
            channelImage = itemView.findViewById(R.id.channel_image);
            channelTitle = itemView.findViewById(R.id.channel_title);

            // Only the card container is a click target, and onClick's switch relies on that id.
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.container: {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs when the holder's item was removed or the data set
                    // changed before the next layout, for example just after removeAll; the tap is
                    // then ignored instead of reading a stale index.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    AnalyticsManager analyticsManager = new AnalyticsManager(context);
                    if (Connectivity.checkInternetIsActive(context)) {
                        analyticsManager.sendEvent("MyChannels Activity", "Channel Selected", "click");
                        // The selected channel's chid is passed with "recipe", and the activity is
                        // started from the adapter's stored context.
                        context.startActivity(PublicViewChannelActivity.getIntent(context, list.get(position).getChid(), "recipe"));
                    } else {
                        analyticsManager.sendEvent("MyChannels Activity", "Connectivity Error", "error");
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage(context.getString(R.string.network_connect_failed));
                        builder.setIcon(android.R.drawable.ic_dialog_alert);
                        // A null listener means OK only dismisses the dialog.
                        builder.setPositiveButton(context.getString(R.string.button_ok), null);
                        builder.show();
                    }
                    break;
                }
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void addItems(List<ChannelList> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAndAddItems(List<ChannelList> list) {
        // Clearing and refilling in place keeps the same list object the adapter was built with.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ChannelsViewHolder holder, int position) {
        try {
            Glide.with(context)
                    .load(list.get(position).getImage())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.channelImage);
        } catch (Exception e) {
            // A failure to start the load is logged rather than thrown, and the title below is
            // still set.
            Crashlytics.logException(e);
        }

        holder.channelTitle.setText(list.get(position).getTitle());
    }


    @Override
    public MyChannelsAdapter.ChannelsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the view itself.
        View v = layoutInflater.inflate(R.layout.channel_list_item, parent, false);
        return new ChannelsViewHolder(v);
    }

}
