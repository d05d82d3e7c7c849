/*
 * Feeds a horizontal strip of channel cards for one explore group, each showing a channel's image
 * and name. A tap logs an analytics event tagged with the group and channel ids. It then opens the
 * public channel page when the network is up, or shows an alert otherwise. The holder reads the
 * adapter's context, list, group id and analytics manager through the outer instance, so binding
 * and clicks both index into the list passed in at construction.
 */
package com.misator.recipebook.ui.activities.channels_list_explore.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channels_new.Channellist;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;

import java.util.List;

/**
 * The type Channel list adapter view holder type 1.
 */
class ChannelListAdapterViewHolderType1
        extends RecyclerView.Adapter<ChannelListAdapterViewHolderType1.ChannelViewHolder> {

    /**
     * Used for inflation, Glide, analytics, starting activities and building dialogs, so it must
     * be able to start an activity and host a dialog.
     */
    private final Context context;
    private final List<Channellist> channelList;
    private AnalyticsManager analyticsManager;
    /**
     * Used only as a label in the click event, sent as "GroupID:" followed by this value.
     */
    private String groupId;

    ChannelListAdapterViewHolderType1(Context context, List<Channellist> channellist, String groupId) {
        this.context = context;
        this.channelList = channellist;
        analyticsManager = new AnalyticsManager(context);
        this.groupId = groupId;
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        // Both the disk and memory caches are bypassed, so each bind loads the channel image
        // afresh from its source instead of reusing an earlier copy.
        RequestBuilder<Drawable> view = Glide.with(context).load(channelList.get(position).getChannelimage()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        view.into(holder.mChannels);
        holder.mChannelName.setText(channelList.get(position).getChannelname());
    }

    @NonNull
    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_channel_list_item1_recyclerview_item, parent, false);
        return new ChannelViewHolder(view);
    }

    /**
     * The type Channel view holder.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatImageView mChannels;
        private AppCompatTextView mChannelName;
        private CardView container;

        ChannelViewHolder(View itemView) {
            super(itemView);

            mChannels = itemView.findViewById(R.id.imageViewChannelImageChannelListItem1);
            mChannelName = itemView.findViewById(R.id.textViewChannelNameChannelListItem1);
            container = itemView.findViewById(R.id.item_container);
            // Only the card container listens, which is why onClick checks for item_container.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // The manager is recreated lazily if it is null, so the event below can always be
            // sent.
            if (ChannelListAdapterViewHolderType1.this.analyticsManager == null) {
                ChannelListAdapterViewHolderType1.this.analyticsManager = new AnalyticsManager(ChannelListAdapterViewHolderType1.this.context);
            }

            if (v.getId() == R.id.item_container) {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, for example after
                // removal, so there is no channel to open.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The event is sent before the connectivity check, so taps are logged even when
                // offline.
                ChannelListAdapterViewHolderType1.this.analyticsManager.sendEvent("ExploreChannels", "GroupID:" + ChannelListAdapterViewHolderType1.this.groupId,
                        "ChannelID:" + ChannelListAdapterViewHolderType1.this.channelList.get(position).getChannelid());
                // The channel id and type from the same list entry are passed to
                // PublicViewChannelActivity.
                if (Connectivity.checkInternetIsActive(ChannelListAdapterViewHolderType1.this.context))
                    ChannelListAdapterViewHolderType1.this.context.startActivity(
                            PublicViewChannelActivity.getIntent(ChannelListAdapterViewHolderType1.this.context,
                                    ChannelListAdapterViewHolderType1.this.channelList.get(position).getChannelid(), ChannelListAdapterViewHolderType1.this.channelList.get(position).getType()));
                else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(ChannelListAdapterViewHolderType1.this.context);
                    dialog.setMessage(ChannelListAdapterViewHolderType1.this.context.getString(R.string.network_connect_failed));
                    dialog.setIcon(android.R.drawable.ic_dialog_alert);
                    // A null listener leaves the OK button to just dismiss the dialog.
                    dialog.setPositiveButton(ChannelListAdapterViewHolderType1.this.context.getString(R.string.button_ok), null);
                    dialog.show();
                }
            }
        }
    }
}
