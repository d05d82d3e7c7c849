/*
 * Shows RecipeList entries in a staggered grid, with a full-width marketing header always at row
 * 0. Every item row is therefore offset by one, so adapter position p shows list index p - 1. The
 * header widget is hidden while no MarketingItem is held, and addMarketing swaps the item in and
 * redraws row 0. Each item row binds image, title, time, rating, author, vote count and badge, and
 * hides any section whose data is missing or unusable. A tap on a row sends its item id and title
 * to presenter.recipeSelected.
 */
package com.misator.recipebook.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.entity.recipelist.RecipeRating;
import com.misator.recipebook.ui.fragments.recipelist.RecipeListFragmentPresenter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CircleImageView;
import com.misator.recipebook.views.widgets.marketing.CustomViewMarketingWidget;
import com.misator.recipebook.views.widgets.marketing.MarketingItem;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Recipe List View Adapter
 */
public class RecipeListAdapter extends RealmRecyclerViewAdapter<RecipeList, RecyclerView.ViewHolder> {
    private static final String TAG = "RecipeListAdapter";
    private AnalyticsManager analyticsManager;
    /**
     * Same collection passed to the Realm base adapter; read directly for counts and items.
     */
    private List<RecipeList> recipeList;
    private Context context;
    private RecipeListFragmentPresenter presenter;
    /**
     * May be null, in which case the header row stays but its widget is hidden.
     */
    private MarketingItem marketingObj;

    private final static int DEFAULT_VIEW_TYPE = 0;
    private final static int ITEM_HEADER = 1;

    public RecipeListAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<RecipeList> data, boolean autoUpdate, RecipeListFragmentPresenter presenter, MarketingItem marketingObj) {
        super(data, autoUpdate);
        this.context = context;
        this.recipeList = data;
        this.presenter = presenter;
        this.marketingObj = marketingObj;
        this.analyticsManager = new AnalyticsManager(context);
    }

    /**
     * Only row 0 is re-bound, since the header is the only row that reads marketingObj.
     */
    public void addMarketing(MarketingItem marketingObj) {
        this.marketingObj = marketingObj;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One extra row for the marketing header, so an empty list still yields 1 row.
        return recipeList.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // Makes view consume full width
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) headerViewHolder.itemView.getLayoutParams();
            // Makes the header span all grid columns; the cast requires the RecyclerView to use a
            // StaggeredGridLayoutManager.
            layoutParams.setFullSpan(true);

            if (marketingObj == null) {
                headerViewHolder.marketingWidget.setVisibility(View.GONE);
            } else {
                headerViewHolder.marketingWidget.setVisibility(View.VISIBLE);
                headerViewHolder.marketingWidget.bindData(context, marketingObj, null, false, "");
                headerViewHolder.marketingWidget.setAnalyticsCategory("Marketing from RecipeList");
            }
        }

        if (holder instanceof RecipeListViewHolder) {
            RecipeListViewHolder recipeListViewHolder = (RecipeListViewHolder) holder;
            // Converts the adapter position to a list index past the header row.
            if (recipeList.get(position - 1) != null) {
                try {
                    // Uses the keyword of the third image entry as the load source; any exception,
                    // such as too few image entries, is logged and the thumbnail cleared so a
                    // reused holder does not keep an old picture.
                    Glide.with(context).load(recipeList.get(position - 1).getImage().get(2).getKeyword()).into(recipeListViewHolder.thumbnail);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    Glide.with(context).clear(recipeListViewHolder.thumbnail);
                }
                // The title is run through Utils.fromHtml before display.
                recipeListViewHolder.title.setText(Utils.fromHtml(recipeList.get(position - 1).getTitle()));
                String time = Utils.parseTime(context, recipeList.get(position - 1).getCategoryTime().getTotal());
                // An empty parsed time hides the time view; otherwise visibility is reset to
                // shown, which reused holders need.
                if (TextUtils.isEmpty(time)) {
                    recipeListViewHolder.time.setVisibility(View.GONE);
                } else {
                    recipeListViewHolder.time.setVisibility(View.VISIBLE);
                    // A raw total of "0" shows "--" instead of the parsed text.
                    if (recipeList.get(position - 1).getCategoryTime().getTotal().equals("0")) {
                        recipeListViewHolder.time.setText("--");
                    } else {
                        recipeListViewHolder.time.setText(time);
                    }
                }

                RecipeRating rating = recipeList.get(position - 1).getRating();
                try {
                    // The rating row is shown only when count, scale and value are all non-empty;
                    // a null field or a non-numeric value throws, is caught below, and hides the
                    // row.
                    if (!rating.getRatingcount().equals("") &&
                            !rating.getRatingon().equals("") &&
                            !rating.getRatingvalue().equals("")) {

                        ((RecipeListViewHolder) holder).ratingLayout.setVisibility(View.VISIBLE);

                        // format average rating to DecimalFormat
                        DecimalFormat mDecimalFormat = new DecimalFormat("##.00");

                        String ratingCount = mDecimalFormat.format(Double.valueOf(rating.getRatingvalue().trim())) + "(" + rating.getRatingcount().trim() + ")";
                        ((RecipeListViewHolder) holder).ratingText.setText(ratingCount);

                        ((RecipeListViewHolder) holder).ratingBar.setRating(Float.valueOf(rating.getRatingvalue()));
                        ((RecipeListViewHolder) holder).ratingBar.setStepSize(0.5f);
                        ((RecipeListViewHolder) holder).ratingBar.setNumStars(Integer.parseInt(rating.getRatingon()));
                    } else {
                        ((RecipeListViewHolder) holder).ratingLayout.setVisibility(View.GONE);
                    }
                } catch (NullPointerException | NumberFormatException npe) {
                    Crashlytics.logException(npe);
                    recipeListViewHolder.ratingLayout.setVisibility(View.GONE);
                }

                // A null or empty author hides the author row; otherwise the avatar and name are
                // both set.
                if (recipeList.get(position - 1).getAuthor() != null) {

                    if (!recipeList.get(position - 1).getAuthor().equals("")) {
                        recipeListViewHolder.authorLayout.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(recipeList.get(position - 1).getUser_propic())
                                .into(recipeListViewHolder.authorPic);
                        recipeListViewHolder.authorName.setText(recipeList.get(position - 1).getAuthor());
                    } else {
                        recipeListViewHolder.authorLayout.setVisibility(View.GONE);
                    }
                } else {
                    recipeListViewHolder.authorLayout.setVisibility(View.GONE);
                }

                if (recipeList.get(position - 1).getVote() != null) {
                    // A vote count of "0" hides the view; any other value is parsed and used both
                    // to choose the plural form and as its argument, e.g. "3" picks the form for 3
                    // and fills in 3.
                    if (!recipeList.get(position - 1).getVote().trim().equals("0")) {
                        recipeListViewHolder.voteCount.setVisibility(View.VISIBLE);
                        String pluralVotesByTime  = context.getResources()
                                .getQuantityString(R.plurals.plural_votes,
                                        Integer.parseInt(recipeList.get(position - 1).getVote().trim()),
                                        Integer.parseInt(recipeList.get(position - 1).getVote().trim()));

                        recipeListViewHolder.voteCount.setText(pluralVotesByTime);
                    } else {
                        recipeListViewHolder.voteCount.setVisibility(View.GONE);
                    }
                } else {
                    recipeListViewHolder.voteCount.setVisibility(View.GONE);
                }

                if (recipeList.get(position - 1).getBadge() != null) {
                    // The verified icon is shown only when the badge text equals the badge_trusted
                    // string resource; any other text or null hides it.
                    if (recipeList.get(position - 1).getBadge().equals(context.getString(R.string.badge_trusted))) {
                        recipeListViewHolder.verifiedBadge.setVisibility(View.VISIBLE);
                    } else {
                        recipeListViewHolder.verifiedBadge.setVisibility(View.GONE);
                    }
                } else {
                    recipeListViewHolder.verifiedBadge.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types fall back to the ordinary recipe row layout.
        switch (viewType) {
            case DEFAULT_VIEW_TYPE:
                View recipeListView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recipe_list_item, parent, false);
                return new RecipeListViewHolder(recipeListView);
            case ITEM_HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_marketing_item, parent, false);
                return new HeaderViewHolder(headerView);
            default:
                return new RecipeListViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recipe_list_item, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is the header; every other position is a recipe row.
        int viewType = DEFAULT_VIEW_TYPE;

        if (position == 0) {
            viewType = ITEM_HEADER;
        }

        return viewType;
    }

    /**
     * Holds the marketing widget for row 0; it has no click handling of its own here.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        CustomViewMarketingWidget marketingWidget;

        HeaderViewHolder(View itemView) {
            super(itemView);
            marketingWidget = itemView.findViewById(R.id.customViewMarketingWidget);
        }
    }

    /**
     * Recipe row holder; the click listener is set on the card container only.
     */
    private class RecipeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView thumbnail;
        AppCompatTextView title;
        AppCompatTextView time;
        CardView container;
        AppCompatTextView ratingText;
        AppCompatRatingBar ratingBar;
        LinearLayout ratingLayout;
        LinearLayout authorLayout;
        AppCompatTextView authorName;
        CircleImageView authorPic;
        AppCompatTextView voteCount;
        AppCompatImageView verifiedBadge;

        RecipeListViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            thumbnail = itemView.findViewById(R.id.tile_item_image);
            title = itemView.findViewById(R.id.tile_item_title);
            time = itemView.findViewById(R.id.tile_item_time);
            ratingText = itemView.findViewById(R.id.textViewRatingText);
            ratingBar = itemView.findViewById(R.id.ratingBarRecipeRating);
            authorName = itemView.findViewById(R.id.textViewAuthorName);
            ratingLayout = itemView.findViewById(R.id.linearLayoutRecipeRating);
            authorLayout = itemView.findViewById(R.id.linearLayoutRecipeAuthor);
            authorPic = itemView.findViewById(R.id.imageViewUserUserImage);
            container.setOnClickListener(this);
            voteCount = itemView.findViewById(R.id.textViewVoteCount);
            verifiedBadge = itemView.findViewById(R.id.imageViewVerifiedBadge);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.container:
                    try {
                        // Applies the same header offset as binding; any exception during the
                        // lookup or the presenter call is logged and shows a short error toast.
                        presenter.recipeSelected(recipeList.get(getAdapterPosition() - 1).getItemid(), recipeList.get(getAdapterPosition() - 1).getTitle());
                    } catch (Exception e) {
                        ToastUtil.quickToast(context, context.getString(R.string.error_exception_list));
                        Crashlytics.logException(e);
                    }
            }
        }
    }
}
