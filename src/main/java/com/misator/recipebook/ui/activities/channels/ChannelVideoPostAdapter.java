/*
 * Shows a channel's feed as post cards or video cards in a RecyclerView, or as one full-width
 * empty placeholder when the list is null. The type string given at construction picks the card
 * kind for every row. getItemViewType turns it into a constant, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills the holder by checking its class. Tapping a post
 * opens its URL in WebViewActivity, and tapping a video's image opens YoutubeFullScreenActivity
 * with the feed, channel name and channel image. Both click paths first log an analytics event
 * through one AnalyticsManager that the holders share.
 */
package com.misator.recipebook.ui.activities.channels;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.channelvideopost.Feed;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.YoutubeFullScreenActivity;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelVideoPostAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants; TYPE_NULL is returned only while feeds is null, so the list and the
     * placeholder are never mixed.
     */
    private static final int TYPE_POST = 0;
    private static final int TYPE_VIDEO = 1;
    private static final int TYPE_NULL = 2;
    private Activity context;
    private List<Feed> feeds;
    /**
     * Equal to "post" gives post cards for every row; any other value gives video cards.
     */
    private String type;
    /**
     * Channel name and image, handed unchanged to YoutubeFullScreenActivity when a video is
     * tapped.
     */
    private String cName;
    private String cImage;
    /**
     * Created on the first tap of either holder type and reused after that.
     */
    private AnalyticsManager analyticsManager;

    /**
     * The list is stored by reference, so addItems and clearAndAddItems change the caller's list
     * too.
     */
    public ChannelVideoPostAdapter(Activity context, List<Feed> feeds, String type, String cName, String cImage) {
        this.context = context;
        this.feeds = feeds;
        this.type = type;
        this.cName = cName;
        this.cImage = cImage;
    }

    /**
     * Notifies only the removed position so the rows around it can animate; does nothing while
     * feeds is null.
     */
    private void removeItem(int position) {
        if (feeds != null) {
            feeds.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Appends and redraws every row; feeds must already be non-null here.
     */
    public void addItems(List<Feed> feeds) {
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents, e.g. 3 old feeds and 2 new ones leave 2 rows. A null list is first
     * replaced by an empty one, which also drops the placeholder row.
     */
    public void clearAndAddItems(List<Feed> feeds) {
        if (this.feeds == null) {
            this.feeds = new ArrayList<>();
        }
        if (this.feeds.size() > 0) {
            this.feeds.clear();
        }
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields one row for the placeholder; an empty but non-null list yields no
        // rows and no placeholder.
        if (feeds == null) {
            return 1;
        } else {
            return feeds.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (feeds == null) {
            return TYPE_NULL;
        } else {
            // The per-adapter type string decides the kind; position plays no part.
            if (this.type.equals("post")) {
                return TYPE_POST;
            } else {
                return TYPE_VIDEO;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 int position) {
        // Branches on the holder's class, which onCreateViewHolder tied to the view type.
        if (holder instanceof postViewHolder) {
            postViewHolder holder1 = (postViewHolder) holder;
            holder1.title.setText(this.feeds.get(position).getTitle());
            holder1.description.setText(this.feeds.get(position).getDescription());
            // A null link in the thumbnails chain throws inside the try, is logged to Crashlytics,
            // and leaves the image view as it was; DiskCacheStrategy.NONE refetches the image on
            // each bind.
            try {
                Glide.with(context)
                        .load(this.feeds.get(position).getThumbnails().getMedium().getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder1.image);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (holder instanceof videoViewHolder) {
            videoViewHolder holder1 = (videoViewHolder) holder;
            holder1.title.setText(this.feeds.get(position).getTitle());
            holder1.description.setText(this.feeds.get(position).getDescription());
            try {
                Glide.with(context)
                        .load(this.feeds.get(position).getThumbnails().getMedium().getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder1.videoImage);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else if (holder instanceof ViewHolderItemEmpty) {
            ViewHolderItemEmpty holder1 = (ViewHolderItemEmpty) holder;
            // The cast needs the RecyclerView to use a StaggeredGridLayoutManager; full span
            // stretches the placeholder across all columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder1.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            holder1.textViewEmptyMessage.setText(R.string.hint_no_items_in_channel);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each of the three constants maps to its own layout and holder.
        switch (viewType) {
            case TYPE_POST: {
                final View view = inflater.inflate(
                        R.layout.layout_channel_post_item, parent, false);
                return new postViewHolder(view);
            }
            case TYPE_VIDEO: {
                final View view = inflater.inflate(
                        R.layout.layout_channel_video_item, parent, false);
                return new videoViewHolder(view);
            }
            case TYPE_NULL: {
                final View view = inflater.inflate(
                        R.layout.layout_empty_item,
                        parent, false);
                return new ViewHolderItemEmpty(view);
            }
        }
        return null;
    }

    /**
     * Holder for post cards; taps anywhere on the container open the post.
     */
    public class postViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView image;
        AppCompatTextView title;
        AppCompatTextView description;
        LinearLayout container;

        postViewHolder(final View view) {
            super(view);
            this.container = view.findViewById(R.id.container);
            this.image = view
                    .findViewById(R.id.video_image);
            this.title = view.findViewById(R.id.textViewTitle);
            this.description = view
                    .findViewById(R.id.textViewDescription);

            this.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.container:
                    // NO_POSITION means the holder no longer maps to a row, so the tap is ignored
                    // rather than indexing feeds.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    if (analyticsManager == null) {
                        analyticsManager = new AnalyticsManager(context);
                    }

                    // The same URL serves as the event label and as the page that gets opened.
                    analyticsManager.sendEvent("Channel View",
                            "Post Channel Item Click", feeds.get(position).getUrl());
                    context.startActivity(WebViewActivity.getIntent(
                            context, feeds.get(position).getUrl()
                    ));
                    break;
            }
        }
    }

    /**
     * Holder for video cards; only the thumbnail image responds to taps.
     */
    public class videoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView videoImage;
        AppCompatTextView title;
        AppCompatTextView description;

        videoViewHolder(final View view) {
            super(view);
            this.videoImage = view
                    .findViewById(R.id.video_image);
            this.title = view.findViewById(R.id.textViewTitle);
            this.description = view
                    .findViewById(R.id.textViewDescription);

            this.videoImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.video_image:
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    if (analyticsManager == null) {
                        analyticsManager = new AnalyticsManager(context);
                    }

                    analyticsManager.sendEvent("Channel View",
                            "Video Channel Item Click", feeds.get(position).getUrl());
                    // The whole Feed is passed, not just its URL, along with the channel name and
                    // image.
                    context.startActivity(YoutubeFullScreenActivity.getIntent(context,
                            feeds.get(position), cName, cImage)
                    );
                    break;
            }
        }
    }

    /**
     * Holder for the placeholder shown while feeds is null; its message is set in
     * onBindViewHolder.
     */
    public class ViewHolderItemEmpty extends RecyclerView.ViewHolder {

        private AppCompatTextView textViewEmptyMessage;

        ViewHolderItemEmpty(final View view) {
            super(view);
            this.textViewEmptyMessage = view
                    .findViewById(R.id.textViewEmptyMessage);
        }
    }
}
