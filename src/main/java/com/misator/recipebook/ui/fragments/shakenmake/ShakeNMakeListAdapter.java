/*
 * Adapter for the shake-and-make grid that keeps two lists: the full original list and the
 * filtered list shown on screen. ItemFilter picks rows from the original by category and swaps in
 * the filtered list. addItem and removeItem update both lists, while moveItem reorders only the
 * list on screen. A click on a row hands the shown item to ShakeNMakeAdapterInterface.
 */
package com.misator.recipebook.ui.fragments.shakenmake;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.category_shakenmake.ShakenmakeFilterable;

import java.util.ArrayList;
import java.util.List;

public class ShakeNMakeListAdapter extends RecyclerView.Adapter<ShakeNMakeListAdapter.CategoryListViewHolder> implements Filterable {
    private static final String TAG = ShakeNMakeListAdapter.class.getSimpleName();
    private Context context;
    /**
     * Starts as the same list object as shakenmakesOriginal. After a category filter it is a
     * separate list, and after "all" it is the original again.
     */
    private List<ShakenmakeFilterable> shakenmakesFiltered;
    private List<ShakenmakeFilterable> shakenmakesOriginal;
    private ShakeNMakeAdapterInterface shakeNMakeAdapterInterface;
    private ItemFilter mFilter = new ItemFilter();

    public ShakeNMakeListAdapter(Context context, List<ShakenmakeFilterable> shakenmakes,
                                 ShakeNMakeAdapterInterface shakeNMakeAdapterInterface) {
        this.context = context;
        this.shakenmakesOriginal = shakenmakes;
        this.shakenmakesFiltered = shakenmakes;
        this.shakeNMakeAdapterInterface = shakeNMakeAdapterInterface;
    }

    /**
     * When both fields point to one list, the item is added once; otherwise it is inserted into
     * both at the same index.
     */
    public void addItem(int position, ShakenmakeFilterable shakenmake) {
        shakenmakesFiltered.add(position, shakenmake);
        if (shakenmakesOriginal != shakenmakesFiltered) {
            shakenmakesOriginal.add(position, shakenmake);
        }
        notifyItemInserted(position);
    }

    /**
     * Removal goes by equality in each list, so it works whether or not the two fields share one
     * list; the position is used only for the change notice.
     */
    public void removeItem(int position, ShakenmakeFilterable shakenmake) {
        shakenmakesFiltered.remove(shakenmake);
        shakenmakesOriginal.remove(shakenmake);
        notifyItemRemoved(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final ShakenmakeFilterable shakenmake = shakenmakesFiltered.remove(fromPosition);
        shakenmakesFiltered.add(toPosition, shakenmake);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Searches the full original list, not the filtered one, comparing titles case-insensitively
     * and ignoring surrounding spaces. Returns the first match or null; for example, " Mojito"
     * finds "mojito".
     */
    public ShakenmakeFilterable compareAndGetShakeItem(String title) {

        String searchTitle = title.toLowerCase().trim();

        for (ShakenmakeFilterable shakenmake : shakenmakesOriginal) {
            if(shakenmake.getTitle().toLowerCase().trim().equals(searchTitle)) {
                return shakenmake;
            }
        }
        return null;

    }

    @Override
    @NonNull
    public CategoryListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shakenmake_list_item, parent, false);
        CategoryListViewHolder viewHolder = new CategoryListViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryListViewHolder holder, int position) {
        try {
            // A failed image load is logged to Crashlytics, and the title below is still set.
            Glide.with(context)
                    .load(shakenmakesFiltered.get(position).getImage())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.itemImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        holder.itemTitle.setText(shakenmakesFiltered.get(position).getTitle());

    }

    @Override
    public int getItemCount() {
        return shakenmakesFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    class CategoryListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout containerLayout;
        ImageView itemImage;
        TextView itemTitle;

        CategoryListViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.container);
            itemImage = itemView.findViewById(R.id.shakenmake_item_image);
            itemTitle = itemView.findViewById(R.id.shakenmake_item_text);
            containerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives NO_POSITION while the row is being removed or rebound, so
            // such clicks are ignored.
            int position = getAdapterPosition();
            if (shakeNMakeAdapterInterface != null && position != RecyclerView.NO_POSITION) {
                shakeNMakeAdapterInterface.onActionSwap(shakenmakesFiltered.get(position));
            }

        }
    }

    public interface ShakeNMakeAdapterInterface {
        void onActionSwap(ShakenmakeFilterable shakenmake);
    }

    public class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Example: " Dessert " becomes "dessert", which matches only items whose trimmed,
            // lowercased category is exactly "dessert".
            String filterString = constraint.toString().toLowerCase().trim();
            String cat = "All".toLowerCase();

            FilterResults results = new FilterResults();

            final List<ShakenmakeFilterable> list = shakenmakesOriginal;

            final List<ShakenmakeFilterable> result = new ArrayList<>(list.size());
            String filterableCategory;

            // "all", in any letter case, returns the original list object itself, so both fields
            // point to one list again.
            if(filterString.toLowerCase().equals(cat)) {
                results.values = list;
                results.count = list.size();
                return results;
            }
            for (final ShakenmakeFilterable entity : list) {
                filterableCategory = entity.getCat();
                filterableCategory = filterableCategory.toLowerCase().trim();
                if (filterableCategory.equals(filterString)) {
                        result.add(entity);
                }
            }
            results.values = result;
            results.count = result.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter runs this on the main thread after filtering; it replaces the list on screen
            // and then redraws every row.
            shakenmakesFiltered = (ArrayList<ShakenmakeFilterable>) results.values;
            notifyDataSetChanged();
        }
    }
}
