/*
 * Binds one group of contest winners into a horizontal list. Each adapter shows either recipe
 * cards or contributor cards, chosen from the group type string that WinnersListAdapter passes in.
 * getItemViewType picks the layout, onCreateViewHolder inflates it, and onBindViewHolder fills
 * images and text from the winner at that position. Each holder's click listener reads the same
 * list again when clicked. Recipe clicks go to the presenter; contributor clicks open a profile
 * when online and show a dialog when offline.
 */
package com.misator.recipebook.ui.activities.contests.detailspage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.details.Winner;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.profile.ProfilePublicActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.widgets.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class WinnersHorizontalAdapter extends RealmRecyclerViewAdapter<Winner, RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final static int ITEM_RECIPE = 0;
    private static final int ITEM_CONTRIBUTORS = 1;
    private Context context;
    /**
     * The same collection handed to the superclass; the count, binding and click handlers all
     * index into it, so adapter positions must stay in step with it.
     */
    private List<Winner> winners;
    private ContestDetailsPresenter presenter;
    private AnalyticsManager analyticsManager;
    /**
     * Group type label; only the exact value "Top Contributor" switches every row of this adapter
     * to the contributor layout.
     */
    private String type;

    WinnersHorizontalAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<Winner> data, boolean autoUpdate, ContestDetailsPresenter presenter, String type) {
        super(data, autoUpdate);
        this.context = context;
        this.winners = data;
        this.presenter = presenter;
        // Created once per adapter, and WinnersListAdapter builds a new adapter each time a group
        // row is bound.
        this.analyticsManager = new AnalyticsManager(context);
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The count comes from the collection stored by the constructor.
        return winners.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class, which onCreateViewHolder chose from the view type; a
        // holder of any other class is left unbound.
        if(holder instanceof RecipeViewHolder) {
            RecipeViewHolder recipeViewHolder = (RecipeViewHolder) holder;

            // Glide loads images asynchronously, tied to the context's lifecycle; AUTOMATIC lets
            // Glide choose what to keep in its disk cache.
            Glide.with(context)
                    .load(winners.get(position).getRecipeImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(recipeViewHolder.itemImage);

            Glide.with(context)
                    .load(winners.get(position).getUserPic())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(recipeViewHolder.profilePic);

            recipeViewHolder.itemTitle.setText(winners.get(position).getRecipeName());

            recipeViewHolder.username.setText(winners.get(position).getUserName());

            // Visibility is set in every branch because holders are recycled, and a row that once
            // showed the badge would otherwise keep showing it. Only a badge equal to the
            // badge_trusted string shows it; null or any other value hides it.
            if (winners.get(position).getBadge() != null) {
                if (winners.get(position).getBadge().equals(context.getString(R.string.badge_trusted))) {
                    recipeViewHolder.verifiedBadge.setVisibility(View.VISIBLE);
                } else {
                    recipeViewHolder.verifiedBadge.setVisibility(View.GONE);
                }
            } else {
                recipeViewHolder.verifiedBadge.setVisibility(View.GONE);
            }
        }else if(holder instanceof ContributorsViewHolder){
            ContributorsViewHolder contributorsViewHolder = (ContributorsViewHolder) holder;
            Glide.with(context)
                    .load(winners.get(position).getUserPic())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(contributorsViewHolder.authorPic);
            // Contributor rows use only the user picture and name; the recipe fields are ignored.
            contributorsViewHolder.authorName.setText(winners.get(position).getUserName());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default case falls back to the recipe card, so an unexpected view type still gets a
        // usable holder.
        switch (viewType) {
            case ITEM_RECIPE: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.winner_item, parent, false);
                return new RecipeViewHolder(view);
            }
            case ITEM_CONTRIBUTORS: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.feeds_item_recycler_people, parent, false);
                return new ContributorsViewHolder(v);
            }
            default: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.winner_item, parent, false);
                return new RecipeViewHolder(v);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The match is exact and case-sensitive; for example, "Top Contributors" would still give
        // recipe cards. Because type is fixed per adapter, every position returns the same value.
        if(type.equals("Top Contributor")){
            return ITEM_CONTRIBUTORS;
        }else{
            return ITEM_RECIPE;
        }
    }

    /**
     * Holds the views of a recipe winner card; the whole card is the click target.
     */
    private class RecipeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView container;
        private AppCompatImageView itemImage;
        private AppCompatTextView itemTitle;
        private AppCompatTextView username;
        private CircleImageView profilePic;
        private AppCompatImageView verifiedBadge;

        RecipeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            itemImage = itemView.findViewById(R.id.item_image);
            itemTitle = itemView.findViewById(R.id.item_title);
            username = itemView.findViewById(R.id.username);
            profilePic = itemView.findViewById(R.id.prof_pic);
            verifiedBadge = itemView.findViewById(R.id.imageViewVerifiedBadge);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.item_container:
                    // getAdapterPosition returns NO_POSITION when the item was removed or a layout
                    // pass is pending. Indexing the list with -1 would fail, so the click is
                    // dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // The analytics event carries the recipe id and is sent before the presenter
                    // opens the recipe by id and name.
                    analyticsManager.sendEvent("Past Contest Details","Past Contest Winning Recipe", winners.get(position).getRecipeId());
                    presenter.showRecipeDetail(winners.get(position).getRecipeId(), winners.get(position).getRecipeName());
                    break;
            }
        }
    }

    private class ContributorsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView container;
        private CircleImageView authorPic;
        private AppCompatTextView authorName;
        private AppCompatButton followButton;

        ContributorsViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            authorPic = itemView.findViewById(R.id.author_pic);
            authorName = itemView.findViewById(R.id.author_name);
            followButton = itemView.findViewById(R.id.btn_follow);

            // The shared people-row layout includes a follow button, which this list hides.
            followButton.setVisibility(View.GONE);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.container:
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Navigation happens only while online; offline, the click shows a dialog
                    // instead.
                    if(Connectivity.checkInternetIsActive(context)){
                        // When the stored login token equals the winner's user id, MainActivity is
                        // opened with 12 instead of the public profile, and no analytics event is
                        // sent.
                        if(PrefManager.getLoginToken(context).equals(winners.get(position).getUserid())){
                            context.startActivity(MainActivity.getIntent(context, 12));
                        }else{
                            if (analyticsManager == null) {
                                analyticsManager = new AnalyticsManager(context);
                            }
                            analyticsManager.sendEvent("Past Contest Details","Contributors click", winners.get(position).getUserid());
                            context.startActivity(ProfilePublicActivity.getIntent(context, winners.get(position).getUserid()));
                        }
                    }else {
                        // The OK button has no listener, so pressing it only dismisses the dialog.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setMessage(context.getString(R.string.network_connect_failed));
                        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                        alertDialogBuilder.setPositiveButton(context.getString(R.string.button_ok), null);
                        alertDialogBuilder.show();
                    }
                    break;
            }
        }
    }
}
