/*
 * Feeds QuickList recipes from a Realm collection into a horizontal home-screen RecyclerView,
 * either as bare item tiles or wrapped by a header tile and a footer tile. The constructor picks
 * the mode once through enabledHeaderFooter, and getItemCount, getItemViewType, onBindViewHolder
 * and the item click handler all follow it: with header and footer on, a list of n items gives n +
 * 2 rows, and row p shows list index p - 1. Header and footer clicks send categoryDetails to
 * presenter.categorySelected. Item clicks send the tapped item's id and title to
 * presenter.recipeDetails.
 */
package com.misator.recipebook.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.home.QuickList;
import com.misator.recipebook.ui.fragments.home.HomeFragmentPresenter;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CircleImageView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

/**
 * Home Screen Horizontal View Adapter
 */
class HorizontalAdapter extends RealmRecyclerViewAdapter<QuickList, RecyclerView.ViewHolder> {

    /**
     * Same collection handed to the Realm base adapter; sizes and items are read from it directly,
     * so row counts follow whatever the collection holds when RecyclerView asks.
     */
    private List<QuickList> horizontalList;
    private Context context;
    private HomeFragmentPresenter presenter;
    private String headerText;
    /**
     * Passed unchanged to presenter.categorySelected when either the header or the footer is
     * tapped; only the header/footer constructor sets it.
     */
    private String[] categoryDetails;
    private String footerText;
    /**
     * Fixed by the chosen constructor; it decides whether rows are offset by one for the header
     * and whether the footer row exists.
     */
    private boolean enabledHeaderFooter;

    private static final int HEADER_POSITION = 0;

    /**
     * ITEM_TYPE_NORMAL doubles as the default in getItemViewType, so without header and footer
     * every row is a normal tile.
     */
    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_NORMAL = 2;
    private static final int ITEM_TYPE_FOOTER = 3;

    /**
     * Plain mode: no header text, footer text or category details are stored, so only item tiles
     * are shown.
     */
    HorizontalAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<QuickList> data, boolean autoUpdate, HomeFragmentPresenter presenter) {
        super(data, autoUpdate);
        this.context = context;
        this.horizontalList = data;
        this.enabledHeaderFooter = false;
        this.presenter = presenter;
    }

    /**
     * Header/footer mode: the footer label comes from the hint_more_small string resource, while
     * the header label and category details come from the caller.
     */
    HorizontalAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<QuickList> data, boolean autoUpdate, HomeFragmentPresenter presenter, String headerText, String[] categoryDetails) {
        super(data, autoUpdate);
        this.context = context;
        this.presenter = presenter;
        this.horizontalList = data;
        this.headerText = headerText;
        this.footerText = context.getString(R.string.hint_more_small);
        this.enabledHeaderFooter = true;
        this.categoryDetails = categoryDetails;
    }

    //Check whether the position is header
    private boolean isPositionHeader(int position) {
        return position == HEADER_POSITION;
    }

    //Check whether the position is footer
    private boolean isPositionFooter(int position) {
        // The footer sits just past the last item because the header takes row 0; with 5 items,
        // items occupy rows 1 to 5 and the footer is row 6.
        return position == horizontalList.size() + 1;
    }

    @Override
    public int getItemCount() {
        if (enabledHeaderFooter) {
            // Two extra rows: one header and one footer, so an empty list still shows header and
            // footer (count 2).
            return horizontalList.size() + 2;
        } else {
            return horizontalList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header and footer checks only run in header/footer mode; otherwise row 0 is an
        // ordinary item.
        int viewType = ITEM_TYPE_NORMAL;
        if (enabledHeaderFooter) {
            if (isPositionHeader(position)) {
                viewType = ITEM_TYPE_HEADER;
            } else if (isPositionFooter(position)) {
                viewType = ITEM_TYPE_FOOTER;
            }
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so each branch depends on onCreateViewHolder having made
        // the matching holder for the type returned by getItemViewType.
        if (enabledHeaderFooter) {
            if (holder instanceof HeaderViewHolder) {

                //Header Elements
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

                headerViewHolder.headerLabel.setText(headerText);

            } else if (holder instanceof FooterViewHolder) {

                //Footer Elements
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

                footerViewHolder.footerLabel.setText(footerText);

            } else if (holder instanceof HorizontalViewHolder) {

                //Non-Header and Non-Footer Elements
                final int ACTUAL_ITEM_POSITION = position - 1;

                HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;

                horizontalViewHolder.title.setText(horizontalList.get(ACTUAL_ITEM_POSITION).getTitle());
                // The item's total time is turned into display text by Utils.parseTime.
                horizontalViewHolder.time.setText(Utils.parseTime(context, horizontalList.get(ACTUAL_ITEM_POSITION).getTime().getTotal()));
                try {
                    // A failed image load is sent to Crashlytics instead of stopping the bind, so
                    // title and time stay set.
                    Glide.with(context).load(horizontalList.get(ACTUAL_ITEM_POSITION).getThumb()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(horizontalViewHolder.thumbnail);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Every branch sets the author layout's visibility explicitly, because holders are
                // reused and would otherwise keep the previous row's state; an author that is null
                // or only whitespace hides the layout.
                if (horizontalList.get(ACTUAL_ITEM_POSITION).getAuthor() != null) {
                    if (!(horizontalList.get(ACTUAL_ITEM_POSITION).getAuthor().trim()).equals("")) {
                        horizontalViewHolder.authorLayout.setVisibility(View.VISIBLE);
                        horizontalViewHolder.authorName.setText(horizontalList.get(ACTUAL_ITEM_POSITION).getAuthor());
                        if (horizontalList.get(ACTUAL_ITEM_POSITION).getUser_propic() != null
                                && !(horizontalList.get(ACTUAL_ITEM_POSITION).getUser_propic().trim()).equals("")) {
                            try {
                                Glide.with(context).load(horizontalList.get(ACTUAL_ITEM_POSITION).getUser_propic()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(horizontalViewHolder.authorPic);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Clearing the target stops a reused holder from showing the avatar of
                            // the row it bound before.
                            Glide.with(context).clear(horizontalViewHolder.authorPic);
                        }
                    } else {
                        horizontalViewHolder.authorLayout.setVisibility(View.GONE);
                    }
                } else {
                    horizontalViewHolder.authorLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Without a header, the adapter position is the list index itself.
            if (holder instanceof HorizontalViewHolder) {

                HorizontalViewHolder horizontalViewHolder = (HorizontalViewHolder) holder;

                horizontalViewHolder.title.setText(horizontalList.get(position).getTitle());
                horizontalViewHolder.time.setText(Utils.parseTime(context, horizontalList.get(position).getTime().getTotal()));
                try {
                    Glide.with(context).load(horizontalList.get(position).getThumb()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(horizontalViewHolder.thumbnail);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (horizontalList.get(position).getAuthor() != null
                        && !(horizontalList.get(position).getAuthor().trim()).equals("")) {
                    horizontalViewHolder.authorLayout.setVisibility(View.VISIBLE);
                    horizontalViewHolder.authorName.setText(horizontalList.get(position).getAuthor());
                    // A null avatar and a blank avatar are handled alike here: both clear the
                    // image view.
                    if (((horizontalList.get(position).getUser_propic() != null))) {
                        if (!(horizontalList.get(position).getUser_propic().trim()).equals("")) {
                            try {
                                Glide.with(context).load(horizontalList.get(position).getUser_propic()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(horizontalViewHolder.authorPic);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            Glide.with(context).clear(horizontalViewHolder.authorPic);
                        }
                    } else {
                        Glide.with(context).clear(horizontalViewHolder.authorPic);
                    }
                } else {
                    horizontalViewHolder.authorLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class, which the instanceof checks in
        // onBindViewHolder depend on.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                View headerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_header_tile, parent, false);
                return new HeaderViewHolder(headerView);
            case ITEM_TYPE_FOOTER:
                View footerView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_footer_tile, parent, false);
                return new FooterViewHolder(footerView);
            case ITEM_TYPE_NORMAL:
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.home_tile_item, parent, false);
                return new HorizontalViewHolder(itemView);
            default:
                return null;
        }
    }

    //Header View Holder Class
    private class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView headerLabel;
        FrameLayout headerContainer;

        HeaderViewHolder(View itemView) {
            super(itemView);

            headerLabel = itemView.findViewById(R.id.home_item_header_text);
            headerContainer = itemView.findViewById(R.id.header_container);
            headerContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.header_container) {
                // Tapping the header opens the category given to the constructor.
                presenter.categorySelected(categoryDetails);
            }
        }
    }

    /**
     * Footer holder; a tap does the same as a header tap and sends the same categoryDetails to the
     * presenter.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView footerLabel;
        CardView footerContainer;

        FooterViewHolder(View itemView) {
            super(itemView);

            footerContainer = itemView.findViewById(R.id.footer_container);
            footerLabel = itemView.findViewById(R.id.home_item_footer_text);
            footerContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.footer_container) {
                presenter.categorySelected(categoryDetails);
            }
        }
    }

    /**
     * Item tile holder; the listener is set on the card container, so the whole tile is the tap
     * target.
     */
    private class HorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView thumbnail;
        TextView title;
        TextView time;
        CardView itemContainer;
        LinearLayout authorLayout;
        AppCompatTextView authorName;
        CircleImageView authorPic;

        HorizontalViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.item_container);
            thumbnail = itemView.findViewById(R.id.tile_item_image);
            title = itemView.findViewById(R.id.tile_item_title);
            time = itemView.findViewById(R.id.tile_item_time);
            authorLayout = itemView.findViewById(R.id.author_layout);
            authorName = itemView.findViewById(R.id.author_name);
            authorPic = itemView.findViewById(R.id.author_pic);
            itemContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // Uses the same offset as binding: with the header on, adapter position 3 maps to list
            // index 2.
            final int ADJUSTED_POSITION;

            if (enabledHeaderFooter) {
                ADJUSTED_POSITION = getAdapterPosition() - 1;
            } else {
                ADJUSTED_POSITION = getAdapterPosition();
            }

            switch (view.getId()) {
                case R.id.item_container:
                    try {
                        // Opens the recipe by item id and title; an ArrayIndexOutOfBoundsException
                        // from the lookup is caught and shown as a toast instead.
                        presenter.recipeDetails(horizontalList.get(ADJUSTED_POSITION).getItemid(), horizontalList.get(ADJUSTED_POSITION).getTitle());
                    } catch (ArrayIndexOutOfBoundsException exception) {
                        Toast.makeText(context, context.getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
