/*
 * Shows the user's selected shake-n-make entries in a RecyclerView and keeps a parallel list of
 * their ids, which getSelectedTitles joins into one "+"-separated string. Each entry's getType()
 * picks one of two row layouts: one with an image, one with text only. Both row types have a close
 * button that removes that row. The add, remove and removeAll methods change the item list and the
 * id list at the same index, then notify the adapter, so the id at index i always belongs to the
 * item at index i.
 */
package com.misator.recipebook.ui.fragments.shakenmake;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.category_shakenmake.ShakenmakeFilterable;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShakeNMakeSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type values compared with each item's getType(): 1 selects the image row layout and 2
     * selects the text-only row layout.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;

    private LayoutInflater mInflater;
    private List<ShakenmakeFilterable> shakenmakes;
    /**
     * Static, so every adapter instance shares one list, and each constructor call replaces it
     * with a new empty list.
     */
    public static List<String> selectedTitles;

    private Context ctx;


    public ShakeNMakeSelectedAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        shakenmakes = new ArrayList<>();
        selectedTitles = new ArrayList<>();
        ctx = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case ITEM_TYPE_1:
                view = mInflater.inflate(R.layout.shakenmake_selected_list_item, parent, false);
                viewHolder = new Item1ViewHolder(view);
                break;
            case ITEM_TYPE_2:
                view = mInflater.inflate(R.layout.shakenmake_selected_list_item_text, parent, false);
                viewHolder = new Item2ViewHolder(view);
                break;
            default:
        }
        return viewHolder;

    }

    @Override
    public int getItemCount() {
        return shakenmakes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shakenmakes.get(position).getType();
    }

    /**
     * Joins the ids in list order with "+" between them and none after the last, so ["a","b","c"]
     * gives "a+b+c", one id gives just that id, and an empty list gives an empty string.
     */
    public String getSelectedTitles() {
        String s = "";
        int i = 0;
        for (String switches: selectedTitles) {
            s = s.concat(switches);
            // i is the index of the current id, so a separator is added after every id except the
            // last.
            if (i < selectedTitles.size() - 1) {

                s = s.concat("+");
            }
            i++;
        }

        return s;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if ( viewHolder instanceof Item1ViewHolder ) {
            Item1ViewHolder holder = (Item1ViewHolder)viewHolder;
            holder.loadImage(shakenmakes.get(position).getImage());
            holder.setName(shakenmakes.get(position).getTitle());
        } else if ( viewHolder instanceof Item2ViewHolder ) {
            Item2ViewHolder holder = (Item2ViewHolder)viewHolder;
            holder.setName(shakenmakes.get(position).getTitle());
        }
    }

    /**
     * Duplicates are detected by the item's equals. A duplicate only shows a toast and changes
     * neither list. A new item is appended at index size(), and after the add getItemCount() - 1
     * is that same index; with 3 items, the new one goes in at 3 and position 3 is notified.
     */
    public void add(ShakenmakeFilterable f) {
        if(!shakenmakes.contains(f)){
            shakenmakes.add(getItemCount(), f);
            selectedTitles.add(f.getId());
            notifyItemInserted(getItemCount() - 1);
        }else{
            ToastUtil.quickToast(ctx, ctx.getString(R.string.warning_item_present));
        }

    }

    /**
     * Has no duplicate check. The position must be between 0 and size(), otherwise the list insert
     * throws before the ids or the view are touched.
     */
    public void add(int position, ShakenmakeFilterable f) {
        shakenmakes.add(position, f);
        selectedTitles.add(position, f.getId());

        notifyItemInserted(position);
    }

    public void removeAll() {

        if ((shakenmakes != null) && (selectedTitles != null)) {
            shakenmakes.clear();
            selectedTitles.clear();

            // A full refresh, because every row disappears at once.
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the same index from both lists so ids stay aligned with items. Negative positions and
     * positions at or past the end are ignored.
     */
    public void remove(int position) {
        // Close buttons pass getAdapterPosition(), which is NO_POSITION (-1) while a row is being
        // laid out or animated out, so a fast second tap falls into this guard and does nothing.
        if (position < 0 || position >= shakenmakes.size()) {
            return;
        }

        shakenmakes.remove(position);
        selectedTitles.remove(position);

        // Notified only after both lists have shrunk, so rows rebound during the animation read
        // the updated data.
        notifyItemRemoved(position);
    }


    /**
     * Holder for ITEM_TYPE_1 rows: a circular image, a name and a close button. It registers
     * itself as the close button's listener.
     */
    private class Item1ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CircleImageView itemImage;
        ImageView closeButton;
        TextView mCategoryName;

        Item1ViewHolder(View itemView) {
            super(itemView);
            itemImage = (CircleImageView) itemView.findViewById(R.id.shakenmake_item_image);
            closeButton = (ImageView) itemView.findViewById(R.id.shakenmake_item_close);
            mCategoryName = (TextView) itemView.findViewById(R.id.shakenmake_item_text);

            closeButton.setOnClickListener(this);
        }

        /**
         * Glide loads the URL asynchronously into the circular view, using its automatic
         * disk-cache choice. Any exception thrown while starting the request is logged to
         * Crashlytics instead of propagating out of onBindViewHolder.
         */
        void loadImage(String url) {
            try {
                RequestBuilder<Drawable> req = Glide.with(ctx).load(url).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                req.into(itemImage);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        public void setName(CharSequence name) {
            mCategoryName.setText(name);
        }

        /**
         * Only the close button is registered, and it removes whichever position this row holds at
         * the moment of the tap.
         */
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.shakenmake_item_close)
                remove(this.getAdapterPosition());
        }
    }

    /**
     * Holder for ITEM_TYPE_2 rows: the same name and close-button behaviour as the image row, but
     * without an image.
     */
    private class Item2ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView mCategoryName;
        ImageView closeButton;
        Item2ViewHolder(View itemView) {
            super(itemView);
            closeButton = (ImageView) itemView.findViewById(R.id.shakenmake_item_close);
            mCategoryName = (TextView) itemView.findViewById(R.id.shakenmake_item_text);
            closeButton.setOnClickListener(this);
        }

        public void setName(CharSequence name) {
            mCategoryName.setText(name);
        }

        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.shakenmake_item_close)
                remove(this.getAdapterPosition());
        }
    }


}
