/*
 * Horizontal list of categories topped by a header tile. Adapter position 0 is the header, and
 * positions 1 to n map to data index position - 1, so count, binding and clicks all add or
 * subtract one. Tapping the header opens RecipeListActivity for header_id and headerText, and
 * tapping a category opens it for that category's item id and title. Images load through Glide,
 * and errors thrown while starting a load are sent to Crashlytics.
 */
package com.misator.recipebook.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.home.QuickList;
import com.misator.recipebook.ui.activities.RecipeListActivity;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class CategoryHorizontalAdapter extends RealmRecyclerViewAdapter<QuickList, RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 1;
    private static final int ITEM_TYPE_NORMAL = 2;
    private static final int HEADER_POSITION = 0;

    private Context context;
    /**
     * Same collection that is passed to the Realm base adapter, so size and item lookups see its
     * current contents.
     */
    private List<QuickList> categorySuggestions;
    /**
     * Id and label of the header row; both are also sent when the header is clicked.
     */
    private String header_id, headerText;

    CategoryHorizontalAdapter(@NonNull Context context,
                              @Nullable OrderedRealmCollection<QuickList> data,
                              String header_id,
                              boolean autoUpdate,String headerText) {
        super(data, autoUpdate);
        this.context = context;
        this.categorySuggestions = data;
        this.headerText=headerText;
        this.header_id=header_id;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: 3 categories give 4 rows, with the header at 0 and items
        // at 1 to 3.
        return categorySuggestions.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return ITEM_TYPE_HEADER;
        return ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.headerTextView.setText(headerText);

        } else if (holder instanceof CategoryItemViewHolder) {
            // Shifts past the header, so adapter position 1 reads data index 0.
            position=position-1;
            CategoryItemViewHolder i = (CategoryItemViewHolder) holder;
            String url = categorySuggestions.get(position).getThumb();
            // An empty thumbnail url hides the icon and any other value shows it. Glide is called
            // either way.
            if (url.isEmpty()){
                i.iconImage.setVisibility(View.GONE);
            }else{
                i.iconImage.setVisibility(View.VISIBLE);
            }
            // An exception while starting the image load is logged rather than thrown, so the
            // title below still gets set.
            try {
                Glide.with(context)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(i.iconImage);
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

            i.titleText.setText(categorySuggestions.get(position).getTitle());
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only two view types exist, so anything other than the header type gets a category tile.
        if (viewType == ITEM_TYPE_HEADER) {
            View sectionItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_header_tile, parent, false);
            return new HeaderViewHolder(sectionItemView);
        } else {
            View sectionItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_category_item, parent, false);
            return new CategoryItemViewHolder(sectionItemView);
        }
    }

    private boolean isPositionHeader(int position) {
        return position == HEADER_POSITION;
    }

    class CategoryItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView itemContainer;
        AppCompatImageView iconImage;
        AppCompatTextView titleText;

        CategoryItemViewHolder(View itemView) {
            super(itemView);
            itemContainer = itemView.findViewById(R.id.item_container);
            // Clicks are taken on the card container, which onClick's switch matches by id.
            itemContainer.setOnClickListener(this);
            iconImage = itemView.findViewById(R.id.image_category_icon);
            titleText = itemView.findViewById(R.id.textViewCategoryTitle);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_container:
                    int position = getAdapterPosition();
                    // NO_POSITION means the holder has no current adapter position, and the click
                    // is then dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Subtracts one for the header, so a click at adapter position 2 opens data
                    // index 1.
                    String categoryId = categorySuggestions.get(position-1).getItemid();
                    String categoryTitle = categorySuggestions.get(position-1).getTitle();
                    Intent intent = RecipeListActivity.getIntent(context, new String[]{categoryId,categoryTitle});
                    context.startActivity(intent);
                    break;
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout headerContainer;
        TextView headerTextView;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.home_item_header_text);
            headerContainer = itemView.findViewById(R.id.header_container);
            headerContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The header opens the list for the id and label this adapter was built with.
            String categoryId = header_id;
            String categoryTitle = headerText;
            Intent intent = RecipeListActivity.getIntent(context, new String[]{categoryId,categoryTitle});
            context.startActivity(intent);
        }
    }
}
