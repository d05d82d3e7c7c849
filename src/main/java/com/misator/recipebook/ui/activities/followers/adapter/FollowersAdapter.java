/*
 * Lists followers with a photo, name, bio and trusted badge, fading each row in as it is bound. A
 * row tap opens either the signed-in user's own screen in MainActivity or the tapped user's public
 * profile, but only when a network check passes; otherwise an alert says the connection failed.
 * Tapping the photo opens a full image view of it. The analytics manager is created lazily on the
 * first tap and shared by all holders.
 */
package com.misator.recipebook.ui.activities.followers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.imagezoom.ImageViewActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowersAdapter.FollowersViewHolder> {
    private final List<com.misator.recipebook.model.entity.profile.following.List> list;
    private final Context context;
    /**
     * Null until the first click. onClick creates it then and reuses it afterwards.
     */
    private AnalyticsManager analyticsManager;

    public FollowersAdapter(Context context, List<com.misator.recipebook.model.entity.profile.following.List> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Fades a view from fully transparent to opaque over 300 ms. It runs on every bind, so a row
     * fades in again whenever it is scrolled back into view and rebound.
     */
    private void fadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(300);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FollowersViewHolder holder, int position) {
        // Any exception thrown while starting the Glide request is logged to Crashlytics and
        // swallowed, so the text and badge below still bind. Errors during Glide's asynchronous
        // loading are reported by Glide rather than thrown here.
        try {
            Glide.with(context).load(list.get(position).getPhotoUrl()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.mProfileImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        holder.mUserName.setText(list.get(position).getName());
        holder.mUserBio.setText(list.get(position).getBio());
        // The badge shows only for an exact match with the trusted-badge string. A null or
        // different badge hides it, so a recycled row never keeps the previous row's badge.
        if (list.get(position).getBadge() != null) {
            if (list.get(position).getBadge().equals(context.getString(R.string.badge_trusted))) {
                holder.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.verifiedBadge.setVisibility(View.GONE);
            }
        } else {
            holder.verifiedBadge.setVisibility(View.GONE);
        }
        fadeAnimation(holder.parent);
    }

    @NonNull
    @Override
    public FollowersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_followers, parent, false);
        return new FollowersViewHolder(view);
    }

    class FollowersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout parent;
        private AppCompatImageView mProfileImage;
        private AppCompatTextView mUserName;
        private AppCompatTextView mUserBio;
        private AppCompatImageView verifiedBadge;

        FollowersViewHolder(View view) {
            super(view);
            parent = (LinearLayout) view.findViewById(R.id.cardViewFollowersParent);
            mProfileImage = (AppCompatImageView) view.findViewById(R.id.imageViewProfileImage);
            mUserName = (AppCompatTextView) view.findViewById(R.id.textViewUserName);
            mUserBio = (AppCompatTextView) view.findViewById(R.id.textViewUserBio);
            verifiedBadge = (AppCompatImageView) view.findViewById(R.id.imageViewVerifiedBadge);
            // The row and the photo share this listener, and onClick tells them apart by comparing
            // the clicked view with these fields.
            parent.setOnClickListener(this);
            mProfileImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            // The position is taken when the tap happens, and a tap on a holder with no adapter
            // position is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (view == parent) {
                // The connectivity check gates only the row tap; the photo tap below starts
                // ImageViewActivity without it.
                if (Connectivity.checkInternetIsActive(context)) {
                    // A user id equal to the stored login token is the signed-in user, who goes to
                    // MainActivity with 12. No analytics event is sent on that path.
                    if (PrefManager.getLoginToken(context).equals(list.get(position).getUserappid())) {
                        context.startActivity(MainActivity.getIntent(context, 12));
                    } else {
                        analyticsManager.sendEvent("Followers Activity", "List item click", "click");
                        context.startActivity(ProfilePublicActivity.getIntent(context, list.get(position).getUserappid()));
                    }
                } else {
                    // The OK button has a null listener, so pressing it only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage(context.getString(R.string.network_connect_failed));
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    builder.setPositiveButton(context.getString(R.string.button_ok), null);
                    builder.show();
                }
            } else if (view == mProfileImage) {
                analyticsManager.sendEvent("Followers Activity", "Image View", "click");
                context.startActivity(ImageViewActivity.getIntent(context, list.get(position).getName(), list.get(position).getPhotoUrl()));
            }
        }
    }
}
