/*
 * Shows a recipe's user gallery from a Realm collection, with a fixed header tile at adapter
 * position 0 followed by one tile per gallery image. Because of the header, the item count is the
 * collection size plus one. Each gallery index is the adapter position minus one, both when
 * binding and on click. Tapping an image asks the DetailsPresenter to show it with the recipe
 * name, and tapping the header asks it to choose and upload a new photo.
 */
package com.misator.recipebook.ui.activities.recipedetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Gallery;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

/**
 * Adapter for the user gallery on the recipe details screen; position 0 is the add-photo header
 */

public class UserGalleryInDetailsAdapter extends RealmRecyclerViewAdapter<Gallery, RecyclerView.ViewHolder> {
    /**
     * These view types are returned by getItemViewType and checked in onCreateViewHolder, where
     * any type other than normal inflates the header layout.
     */
    private static final int ITEM_TYPE_NORMAL = 0;
    private static final int ITEM_TYPE_HEADER = 1;
    private String recipeName;
    private DetailsPresenter presenter;
    private List<Gallery> data;
    private Context context;

    UserGalleryInDetailsAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<Gallery> data, boolean autoUpdate, String recipeName, DetailsPresenter presenter) {
        super(data, autoUpdate);
        this.context = context;
        this.presenter = presenter;
        this.data = data;
        this.recipeName = recipeName;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header. For example, three images give four items, and an empty
        // gallery still shows the header alone.
        return data.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HorizontalViewHolder) {
            // Shifts from adapter position to gallery index, so position 1 binds image 0.
            position = position - 1;
            HorizontalViewHolder temp = (HorizontalViewHolder) holder;
            // Images load without disk caching. An exception thrown while starting the load is
            // logged to Crashlytics rather than propagated.
            try {
                Glide.with(context)
                        .load(data.get(position).getImage())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(temp.image);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).headerText.setText(R.string.hint_add_photo);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_galery_item, parent, false);
            return new HorizontalViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_gallery_item_header, parent, false);
            return new HeaderViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every later position is an image.
        if (position == 0) return ITEM_TYPE_HEADER;
        else return ITEM_TYPE_NORMAL;
    }

    private class HorizontalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView container;
        ImageView image;


        HorizontalViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.item_container);
            image = itemView.findViewById(R.id.tile_item_image);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == container) {
                // Uses the same minus-one offset as binding to find the tapped image.
                presenter.showImage(data.get(getAdapterPosition() - 1).getImage(), recipeName);
            }
        }
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView container;
        TextView headerText;


        HeaderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            headerText = itemView.findViewById(R.id.header_text);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is attached only to the container found by R.id.container, so this
            // check passes for the header's own clicks.
            if (v.getId() == R.id.container) {
                presenter.chooseAndUpload();
            }
        }
    }
}
