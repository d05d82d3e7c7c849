/*
 * Shows detected item names as a duplicate-free list, newest first. It reports changes to the
 * hosting Context, which must implement DetectedItemsNotifier. Each new name sends every name
 * joined by commas to newRecipeCombo. Tapping a row's close view removes that row and calls
 * itemDeleted(true).
 */
package com.misator.recipebook.ui.activities.snap_n_cok_realtime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.ArrayList;

public class DetectedItemsAdapter extends RecyclerView.Adapter<DetectedItemsAdapter.DetectedViewHolder> {

    private Context context;

    private ArrayList<String> itemList = new ArrayList<>();

    private DetectedItemsNotifier notifier;

    /**
     * The Context is cast here, so one that does not implement DetectedItemsNotifier throws
     * ClassCastException at construction.
     */
    DetectedItemsAdapter(Context context) {
        this.context = context;
        this.notifier = (DetectedItemsNotifier) context;
    }

    /**
     * A name already present adds no row and sends no callback. Example: with [egg], adding milk
     * gives [milk, egg] and sends "milk,egg". Adding egg again does nothing.
     */
    void addItem(String s) {
        if (!itemList.contains(s)) {
            itemList.add(0, s);
            notifyItemInserted(0);
            notifier.newRecipeCombo(joinItems().toString());
        }
    }

    @NonNull
    @Override
    public DetectedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.snap_result_item, parent, false);
        return new DetectedViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(@NonNull DetectedViewHolder holder, int position) {
        holder.mTextViewItemName.setText(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Joins in list order, newest first, with commas only between names. An empty list gives an
     * empty builder.
     */
    StringBuilder joinItems() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : itemList) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(s);
            } else {
                stringBuilder.append(",");
                stringBuilder.append(s);
            }
        }
        return stringBuilder;
    }

    class DetectedViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView mTextViewItemName;
        private AppCompatImageView mCloseItem;
        private CircleImageView mImageViewItemImage;

        DetectedViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mTextViewItemName = itemView.findViewById(R.id.fruitname);
            this.mImageViewItemImage = itemView.findViewById(R.id.image);
            this.mCloseItem = itemView.findViewById(R.id.close);
            // Rows show text only, so the picture view is hidden in every holder.
            this.mImageViewItemImage.setVisibility(View.GONE);
            this.mCloseItem.setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row is no longer tied to an adapter position, for example
                // during its removal animation, so a repeated tap is ignored instead of removing
                // another item.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                itemList.remove(position);
                notifyItemRemoved(position);
                notifier.itemDeleted(true);
            });
        }
    }
}
