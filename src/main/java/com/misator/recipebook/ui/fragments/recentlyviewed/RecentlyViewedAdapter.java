/*
 * Turns a flat list of header and recipe entries into RecyclerView rows, picking the layout for
 * each row from its entry's type. Recipe rows show the title and a Glide image. Header rows show
 * the day key, with "0" swapped for a localized label. A tap on a recipe row sends its id and
 * title to the presenter, which passes them back to the fragment.
 */
package com.misator.recipebook.ui.fragments.recentlyviewed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;

import java.util.List;

class RecentlyViewedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the same list object the fragment built, and updateItems changes it in place rather
     * than replacing it.
     */
    private List<RecentlyViewedListItem> recentlyViewedListItems;
    private RecentlyViewedFragmentPresenter presenter;

    RecentlyViewedAdapter(Context context, List<RecentlyViewedListItem> listResults, RecentlyViewedFragmentPresenter presenter) {

        this.context = context;
        this.recentlyViewedListItems = listResults;
        this.presenter = presenter;
    }

    @Override
    public int getItemCount() {
        return recentlyViewedListItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns TYPE_HEADER or TYPE_ITEM, and both onCreateViewHolder and onBindViewHolder
        // switch on it, so each holder cast matches its entry.
        return recentlyViewedListItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);
        if (viewType == RecentlyViewedListItem.TYPE_ITEM) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Only TYPE_ITEM rows reach this cast, and the title is read through the record's
            // recipe.
            itemViewHolder.contentName.setText(((ContentItem) recentlyViewedListItems.get(position)).getData().getRecipe().getTitle());
            try {
                // Image index 2 is read without a size check. A short list or a null along the
                // chain is caught below and logged, and the image view is cleared.
                Glide.with(context)
                        .load(((ContentItem) recentlyViewedListItems.get(position)).getData()
                                .getRecipe().getImage()
                                .get(2).getKeyword())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(itemViewHolder.contentImage);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Glide.with(context).clear(itemViewHolder.contentImage);
            }
        } else if (viewType == RecentlyViewedListItem.TYPE_HEADER) {
            String headerText = ((HeaderItem) recentlyViewedListItems.get(position)).getDate();
            // The presenter uses the key "0" for records with a zero view time, and these show a
            // localized label instead of a date.
            headerText = TextUtils.equals(headerText, "0")
                    ? context.getString(R.string.hint_older_date)
                    : headerText;
            ((HeaderViewHolder) holder).headerText.setText(headerText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case RecentlyViewedListItem.TYPE_ITEM:
                return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recent_viewed_content_item, parent, false));
            case RecentlyViewedListItem.TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recent_viewed_header_item, parent, false));
        }
        // Reached only for a view type other than TYPE_ITEM and TYPE_HEADER.
        return null;
    }

    void updateItems(List<RecentlyViewedListItem> items) {
        // Clear then addAll keeps the same list instance, and the full refresh redraws every row
        // because no per-item change is computed.
        recentlyViewedListItems.clear();
        recentlyViewedListItems.addAll(items);
        this.notifyDataSetChanged();
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView contentName;
        ImageView contentImage;
        LinearLayout containerLayout;

        ItemViewHolder(View itemView) {
            super(itemView);
            this.containerLayout = itemView.findViewById(R.id.container);
            this.contentName = itemView.findViewById(R.id.content_name);
            this.contentImage = itemView.findViewById(R.id.content_image);
            containerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Looks up the entry at the holder's adapter position at click time. Index 0 is the
            // recipe id and index 1 the title, the order the fragment reads them in.
            String[] recipeInfo = new String[]{
                    ((ContentItem) recentlyViewedListItems.get(this.getAdapterPosition())).getData().getRecipeId(),
                    ((ContentItem) recentlyViewedListItems.get(this.getAdapterPosition())).getData().getRecipe().getTitle()};
            presenter.recipeSelected(recipeInfo);
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView headerText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            this.headerText = itemView.findViewById(R.id.headerText);
        }
    }
}
