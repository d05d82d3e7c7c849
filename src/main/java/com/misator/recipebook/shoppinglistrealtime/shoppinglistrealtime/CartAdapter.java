package com.misator.recipebook.shoppinglistrealtime.shoppinglistrealtime;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;

import java.util.ArrayList;

/**
 * Adapter for cart item names; the hosting context must implement CartNotifier, or the cast in the
 * constructor throws ClassCastException.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartItemViewHolder> {

    ArrayList<String> items = new ArrayList<>();
    private CartNotifier notifier;

    CartAdapter(Context context) {
        this.notifier = (CartNotifier) context;
    }

    @Override
    public int getItemCount() {
        if (items != null)
            return items.size();
        else
            return 0;
    }

    /**
     * Add new item to the current list
     */
    void addItem(String name) {
        // New items go to the top, so the insert is notified at position 0.
        items.add(0, name);
        notifyItemInserted(0);
    }

    /**
     * Uses String.equals, so matching is case-sensitive.
     */
    boolean isNotInCart(String s) {
        return !items.contains(s);
    }

    @Override
    public void onBindViewHolder(@NonNull CartItemViewHolder cartItemViewHolder, int i) {
        cartItemViewHolder.item_name.setText(items.get(i));
    }

    @NonNull
    @Override
    public CartItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_cart, viewGroup, false);

        return new CartItemViewHolder(view);
    }

    /**
     * Returns the live list, not a copy; changes made through it are not notified to the view.
     */
    ArrayList<String> getItems() {
        return items;
    }

    class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AppCompatImageView remove;
        private AppCompatTextView item_name;

        private CartItemViewHolder(View itemView) {
            super(itemView);

            remove = itemView.findViewById(R.id.remove);
            item_name = itemView.findViewById(R.id.item_name);
            remove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.remove) {
                // Removes the row at its current adapter position and tells the host once the last
                // item is gone.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                items.remove(position);
                notifyItemRemoved(position);
                if (items.size() == 0) {
                    notifier.cartCleared();
                }
            }
        }
    }

}
