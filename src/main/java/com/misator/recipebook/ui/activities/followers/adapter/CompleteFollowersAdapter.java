/*
 * Shows a scrolling list of followed items, each row with a name, a picture loaded by Glide and a
 * trusted badge, and opens a screen chosen by the item's type when a row is tapped. The adapter
 * holds the list and the context, and the inner holder finds its views once. Row taps go through
 * the holder's onClick, which reads the item at the holder's current adapter position. Before
 * starting the target activity, each tap logs an analytics event under the "Followers Activity"
 * category.
 */
package com.misator.recipebook.ui.activities.followers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.channels.PublicViewChannelActivity;
import com.misator.recipebook.ui.activities.imagezoom.ImageViewActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

public class CompleteFollowersAdapter extends RecyclerView.Adapter<CompleteFollowersAdapter.FollowersViewHolder> {
    private final Context context;
    /**
     * The backing list is kept by reference, and its size and order decide the rows. If it changes
     * elsewhere, the matching RecyclerView notify calls are needed for the rows to refresh.
     */
    private List<com.misator.recipebook.model.entity.profile.following.complete_list.List> followingList;
    /**
     * Created in the constructor. onClick still recreates it if it is null.
     */
    private AnalyticsManager analyticsManager;

    public CompleteFollowersAdapter(Context context, List<com.misator.recipebook.model.entity.profile.following.complete_list.List> followingList) {
        this.context = context;
        this.followingList = followingList;
        analyticsManager = new AnalyticsManager(context);
    }

    @Override
    public int getItemCount() {
        return followingList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CompleteFollowersAdapter.FollowersViewHolder holder, int position) {
        // Set visible on every bind so a recycled row shows its picture whatever state it was left
        // in.
        holder.mImageViewImage.setVisibility(View.VISIBLE);
        holder.mTextViewName.setText(followingList.get(position).getName());
        Glide.with(context).load(followingList.get(position).getImage()).into(holder.mImageViewImage);
        // The badge shows only when the badge text exactly equals the trusted-badge string
        // resource. A null badge or any other value hides it, and because every branch sets
        // visibility, a recycled row never keeps a stale badge.
        if (followingList.get(position).getBadge() != null) {
            if (followingList.get(position).getBadge().equals(context.getString(R.string.badge_trusted))) {
                holder.badgeVerified.setVisibility(View.VISIBLE);
            } else {
                holder.badgeVerified.setVisibility(View.GONE);
            }
        } else {
            holder.badgeVerified.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CompleteFollowersAdapter.FollowersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_complete_followers, parent, false);
        return new CompleteFollowersAdapter.FollowersViewHolder(view);
    }

    class FollowersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private View parent;
        private AppCompatImageView mImageViewImage;
        private AppCompatTextView mTextViewName;
        private AppCompatImageView badgeVerified;

        FollowersViewHolder(View view) {
            super(view);
            parent = view.findViewById(R.id.parent);
            mImageViewImage = (AppCompatImageView) view.findViewById(R.id.imageViewImage);
            mTextViewName = (AppCompatTextView) view.findViewById(R.id.textViewName);
            badgeVerified = (AppCompatImageView) view.findViewById(R.id.imageViewVerifiedBadge);
            // Row taps arrive in onClick through the container registered here.
            parent.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            // The position is read at tap time, not bind time, so a recycled holder acts on the
            // item it currently shows. NO_POSITION (the item was removed, or the data changed
            // before layout) ends the tap with no action.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.parent:
                    // Open the screen matching the kind of followed item
                    switch (followingList.get(position).getType()) {
                        // Post and video items open the public channel view with the item id and
                        // the mode "post" or "video". Channel items pass getChid with the mode
                        // "recipe". An unmatched type falls out of the switch and does nothing.
                        case "post_crawled_list":
                            analyticsManager.sendEvent("Followers Activity", "post_crawled_list", "click");
                            context.startActivity(PublicViewChannelActivity.getIntent(context, followingList.get(position).getId(), "post"));
                            break;
                        case "channel_list":
                            analyticsManager.sendEvent("Followers Activity", "channel_list", "click");
                            context.startActivity(PublicViewChannelActivity.getIntent(context, followingList.get(position).getChid(), "recipe"));
                            break;
                        case "video_crawled_list":
                            analyticsManager.sendEvent("Followers Activity", "video_crawled_list", "click");
                            context.startActivity(PublicViewChannelActivity.getIntent(context, followingList.get(position).getId(), "video"));
                            break;
                        case "user_list":
                            analyticsManager.sendEvent("Followers Activity", "user_list", "click");
                            // If a user item's id equals the stored login token, it is the
                            // signed-in user, so MainActivity opens with the value 12 instead of
                            // the public profile page.
                            if (PrefManager.getLoginToken(context).equals(followingList.get(position).getId()))
                                context.startActivity(MainActivity.getIntent(context, 12));
                            else
                                context.startActivity(ProfilePublicActivity.getIntent(context, followingList.get(position).getId()));
                            break;
                    }
                    break;
                case R.id.imageViewImage:
                    analyticsManager.sendEvent("Followers Activity", "Image View", "click");
                    context.startActivity(ImageViewActivity.getIntent(context, followingList.get(position).getName(), followingList.get(position).getImage()));
                    break;
            }
        }
    }

}
