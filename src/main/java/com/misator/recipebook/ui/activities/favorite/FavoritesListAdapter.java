/*
 * Binds FavoriteData rows to cards showing a Glide-loaded image, the title and the formatted total
 * time. Tapping a card goes to presenter.selectRecipe. A long-press context menu offers removal:
 * the row is dropped locally, the presenter clears its favorite state, and a toast confirms. When
 * the last row goes, the adapter asks the presenter to reload, and the activity's showList then
 * switches to the empty-state panel. The list given to the constructor is kept and changed in
 * place by removeItem and replaceItems.
 */
package com.misator.recipebook.ui.activities.favorite;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.favorite.FavoriteData;
import com.misator.recipebook.utils.ToastUtil;

import java.util.List;

class FavoritesListAdapter extends RecyclerView.Adapter<FavoritesListAdapter.FavoritesListViewHolder> {

    /**
     * Member variables
     */
    private Activity context;
    /**
     * This is the caller's list, not a copy; removeItem and replaceItems change it directly.
     */
    private List<FavoriteData> datas;
    private FavoritesFragmentPresenter presenter;

    /**
     * Constructor to initialize member variables
     *
     * @param context context object
     * @param datas   list of FavoriteData
     * @param presenter    presenter object
     */
    FavoritesListAdapter(Activity context, List<FavoriteData> datas, FavoritesFragmentPresenter presenter) {
        this.context = context;
        this.datas = datas;
        this.presenter = presenter;
    }

    /**
     * Method to remove item from list
     *
     * @param recipeId id of the recipe to remove from favorites
     * @param position item index
     */
    private void removeItem(String recipeId, int position) {
        // The row is taken out of the list before notifyItemRemoved, so getItemCount already
        // matches the removal animation.
        datas.remove(position);
        presenter.removeFromFavorites(context, recipeId);
        notifyItemRemoved(position);
        // After the last removal, presenter.onResume reloads the favorites, so showList receives
        // an empty list and shows the warning panel.
        if (datas.size() == 0) {
            presenter.onResume();
        }
    }

    /**
     * Method to return list size
     *
     * @return returns list size
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Method to bind each view with data
     *
     * @param holder   FavoritesListViewHolder object
     * @param position item index
     */
    @Override
    public void onBindViewHolder(FavoritesListViewHolder holder, int position) {

        // A failure while starting the image load is logged to Crashlytics and swallowed, so the
        // title and time below are still bound.
        try {
            Glide.with(context)
                    .load(datas.get(position).getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.itemImage);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        holder.itemTitle.setText(datas.get(position).getRecipeName());
        // The total time is formatted into the time_format_string_min string resource.
        holder.itemTime.setText(String.format(context.getString(R.string.time_format_string_min), datas.get(position).getTotalTime()));

    }

    /**
     * Method to inflate the list item layout
     *
     * @param parent   ViewGroup object
     * @param viewType int value
     * @return FavoritesListViewHolder object
     */
    @Override
    public FavoritesListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.favorite_list_item, parent, false);

        return new FavoritesListViewHolder(itemView);
    }

    void replaceItems(List<FavoriteData> favoritesList) {
        // The list is cleared before copying, so passing this adapter's own list would leave it
        // empty; the activity always passes a freshly built list.
        datas.clear();
        datas.addAll(favoritesList);
        notifyDataSetChanged();
    }


    /**
     * Inner class to create viewHolder for list item
     */
    class FavoritesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {

        CardView cardContainer;
        ImageView itemImage;
        TextView itemTitle, itemTime;

        FavoritesListViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.container);
            itemImage = itemView.findViewById(R.id.tile_item_image);
            itemTitle = itemView.findViewById(R.id.tile_item_title);
            itemTime = itemView.findViewById(R.id.tile_item_time);

            // A tap is handled only on the card container, while the context menu is attached to
            // the whole item view.
            cardContainer.setOnClickListener(this);
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // getAdapterPosition returns NO_POSITION while a layout change is pending, for example
            // right after a removal, and such clicks are ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            presenter.selectRecipe(datas.get(position).getRecipeId(), datas.get(position).getRecipeName());
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            context.getMenuInflater().inflate(R.menu.favorite_context_menu, menu);

            //register item menu click
            menu.getItem(0).setOnMenuItemClickListener(this);
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_remove_favorite) {
                // The position is read when the item is clicked, not when the menu opened, so it
                // reflects any removals made in between.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return true;
                }
                removeItem(datas.get(position).getRecipeId(), position);
                //show favorite removed message
                ToastUtil.quickToast(context, context.getString(R.string.news_message_recipe_details_favorite_removed));
            }
            // True marks the click as consumed even for ids this handler does not act on.
            return true;

        }
    }
}
