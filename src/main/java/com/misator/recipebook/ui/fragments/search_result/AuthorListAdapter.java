/*
 * Binds author rows in a RecyclerView from one of two sources chosen at construction. A default
 * search uses the user suggestions of a SuggestionResponse; any other search uses a list of author
 * search results. Binding sets the name, loads the photo with Glide and shows the verified badge
 * only for the trusted badge value. When the device is online, tapping a row logs an analytics
 * event and opens the main activity for the signed-in user's own id or the public profile for
 * anyone else. When offline, it logs an error event and shows an alert.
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
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

public class AuthorListAdapter extends RecyclerView.Adapter<AuthorListAdapter.ViewHolder> {

    private Context context;
    /**
     * Fixed at construction. Every count, bind and click reads from suggestionResponse when true
     * and from lists when false.
     */
    private boolean isDefaultSearch;

    private static final String TAG = "AuthorListAdapter";
    /**
     * Only assigned in non-default mode. addItems, clearAndAddItems and removeAll work on it
     * directly, so they may only be called when isDefaultSearch is false.
     */
    private List<com.misator.recipebook.model.entity.search.authorsearch.List> lists;
    private SuggestionResponse suggestionResponse;
    /**
     * Created on the first click and then shared by all view holders of this adapter.
     */
    private AnalyticsManager analyticsManager;

    AuthorListAdapter(final Context context, final List<com.misator.recipebook.model.entity.search.authorsearch.List> lists, final SuggestionResponse suggestionResponse, final boolean isDefaultSearch) {
        this.context = context;
        this.isDefaultSearch = isDefaultSearch;
        // Only one source is stored. The argument for the other mode is ignored and its field
        // stays null.
        if (isDefaultSearch) {
            this.suggestionResponse = suggestionResponse;
        } else {
            this.lists = lists;
        }
    }


    public void addItems(final List<com.misator.recipebook.model.entity.search.authorsearch.List> listsNewArray) {
        // notifyDataSetChanged redraws every row, since the appended positions are not reported
        // individually.
        lists.addAll(listsNewArray);
        notifyDataSetChanged();
    }

    public void clearAndAddItems(final List<com.misator.recipebook.model.entity.search.authorsearch.List> listsNewArray) {
        lists.clear();
        lists.addAll(listsNewArray);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (isDefaultSearch) {
            return suggestionResponse.getUserSug().size();
        }
        return lists.size();
    }

    void removeAll() {
        lists.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String authorTitle;
        String imageUrl;
        String verifiedBadge;
        if (isDefaultSearch) {
            authorTitle = suggestionResponse.getUserSug().get(position).getName();
            imageUrl = suggestionResponse.getUserSug().get(position).getImage();
            // Default suggestions carry no badge, so the check below runs against an empty value.
            verifiedBadge = "";
        } else {
            authorTitle = lists.get(position).getName();
            imageUrl = lists.get(position).getPhotoUrl();
            verifiedBadge = lists.get(position).getBadge();

        }
        holder.authorName.setText(authorTitle);

        // A Glide failure is logged to Crashlytics instead of aborting the bind, so the name set
        // above still shows.
        try {

            Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.authorImage);
        } catch (final Exception ex) {
            Crashlytics.logException(ex);
        }
        // Both branches set visibility explicitly because recycled holders keep the previous row's
        // state. Null and any value other than the trusted badge string hide the badge.
        if (verifiedBadge != null) {
            if (verifiedBadge.equals(context.getString(R.string.badge_trusted))) {
                holder.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.verifiedBadge.setVisibility(View.GONE);
            }
        } else {
            holder.verifiedBadge.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so its layout parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.author_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * An inner, non-static class, so click handling can read the adapter's context, mode and data.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView cardContainer;
        AppCompatImageView authorImage;
        AppCompatTextView authorName;
        AppCompatImageView verifiedBadge;

        ViewHolder(final View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.container);
            authorImage = itemView.findViewById(R.id.author_image);
            authorName = itemView.findViewById(R.id.author_name);
            verifiedBadge = itemView.findViewById(R.id.imageViewVerifiedBadge);
            cardContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            if (v == cardContainer) {
                if (Connectivity.checkInternetIsActive(context)) {
                    String id;
                    // NO_POSITION means the holder no longer maps to a data item, so the tap is
                    // dropped instead of indexing the source.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (isDefaultSearch) {
                        id = suggestionResponse.getUserSug().get(position).getUserappid();
                        analyticsManager.sendEvent("SearchPeoplesList", "Default Search People Item Click", id);
                    } else {
                        id = lists.get(position).getUserappid();
                        analyticsManager.sendEvent("SearchPeoplesList", "Search People Item Click", id);
                    }
                    // The signed-in user's login token is compared with the tapped author's app id
                    // to pick the destination.
                    if (PrefManager.getLoginToken(context).equals(id)) {
                        // own profile opens in the main activity
                        context.startActivity(MainActivity.getIntent(context, 12));
                    } else {
                        context.startActivity(ProfilePublicActivity.getIntent(context, id));
                    }
                } else {
                    analyticsManager.sendEvent("SearchPeoplesList", "Connectivity Error", "error");
                    // The OK button has no listener, so it only dismisses the dialog.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setMessage(context.getString(R.string.network_connect_failed));
                    alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                    alertDialog.setPositiveButton(context.getString(R.string.button_ok), null);
                    alertDialog.show();
                }
            }
        }

    }
}
