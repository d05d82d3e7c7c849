/*
 * Binds channel rows in a RecyclerView from one of two sources chosen once at construction: the
 * channel suggestions of a SuggestionResponse for a default search, or a list of channel search
 * results. Each row shows the title and a Glide-loaded thumbnail. When online, tapping a row logs
 * an analytics event with the channel id and opens PublicViewChannelActivity with that id and its
 * type, both taken from the same source. When offline, it logs an error event and shows an alert.
 */
package com.misator.recipebook.ui.fragments.search_result;

import android.content.Context;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;

import java.util.List;

public class ChannelSearchListAdapter extends RecyclerView.Adapter<ChannelSearchListAdapter.ViewHolder> {

    private Context context;

    private static final String TAG = "ChannelSearchListAdapter";
    private List<com.misator.recipebook.model.entity.search.channelsearch.List> lists;
    /**
     * Fixed at construction. getItemCount, onBindViewHolder and onClick all branch on it to pick
     * suggestionResponse or lists.
     */
    private boolean isDefaultSearch;
    private SuggestionResponse suggestionResponse;
    /**
     * Created on the first click and reused by every holder.
     */
    private AnalyticsManager analyticsManager;

    ChannelSearchListAdapter(final Context context, final List<com.misator.recipebook.model.entity.search.channelsearch.List> lists, final SuggestionResponse suggestionResponse, final boolean isDefaultSearch) {
        this.context = context;
        this.isDefaultSearch = isDefaultSearch;
        // The unused source's field stays null. addItems, clearAndAddItems and removeAll use
        // lists, so they apply only when isDefaultSearch is false.
        if (!isDefaultSearch) {
            this.lists = lists;
        } else {
            this.suggestionResponse = suggestionResponse;
        }
    }


    public void addItems(final List<com.misator.recipebook.model.entity.search.channelsearch.List> listsNewArray) {
        // notifyDataSetChanged refreshes all rows rather than just the appended range.
        lists.addAll(listsNewArray);
        notifyDataSetChanged();
    }

    public void clearAndAddItems(final List<com.misator.recipebook.model.entity.search.channelsearch.List> listsNewArray) {
        lists.clear();
        lists.addAll(listsNewArray);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (isDefaultSearch) {
            // In default mode the count is the number of channel suggestions.
            return suggestionResponse.getChannelSug().size();
        }
        return lists.size();
    }

    void removeAll() {
        lists.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String channelTitle;
        String imageUrl;
        // Suggestions and search results expose the picture under different getters, getImage and
        // getThumbUrl.
        if (isDefaultSearch) {
            channelTitle = suggestionResponse.getChannelSug().get(position).getTitle();
            imageUrl = suggestionResponse.getChannelSug().get(position).getImage();
        } else {
            channelTitle = lists.get(position).getTitle();
            imageUrl = lists.get(position).getThumbUrl();
        }
        holder.channelTitle.setText(channelTitle);


        // Glide errors are logged to Crashlytics, and the row keeps the title already set.
        try {

            Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.channelImage);
        } catch (final Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView cardContainer;
        AppCompatImageView channelImage;
        AppCompatTextView channelTitle;

        ViewHolder(final View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.container);
            channelImage = itemView.findViewById(R.id.channel_image);
            channelTitle = itemView.findViewById(R.id.channel_title);
            cardContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // Built here rather than in the constructor, so an adapter whose rows are never tapped
            // creates none.
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            if (v == cardContainer) {
                if (Connectivity.checkInternetIsActive(context)) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer bound to data, so the tap is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (isDefaultSearch) {
                        analyticsManager.sendEvent("SearchChannelsList", "Default Search Channel Item click", suggestionResponse.getChannelSug().get(position).getChid());
                        // The channel id and type passed to the activity come from the same source
                        // entry as the analytics event.
                        context.startActivity(PublicViewChannelActivity.getIntent(context, suggestionResponse.getChannelSug().get(position).getChid(), suggestionResponse.getChannelSug().get(position).getType()));
                    } else {
                        analyticsManager.sendEvent("SearchChannelsList", "Search Channel Item click", lists.get(position).getChid());
                        context.startActivity(PublicViewChannelActivity.getIntent(context, lists.get(position).getChid(), lists.get(position).getType()));
                    }

                } else {
                    analyticsManager.sendEvent("SearchChannelsList", "Connectivity Error", "error");
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setMessage(context.getString(R.string.network_connect_failed));
                    alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                    // A null listener makes OK only dismiss the dialog.
                    alertDialog.setPositiveButton(context.getString(R.string.button_ok), null);
                    alertDialog.show();
                }
            }
        }

    }
}
