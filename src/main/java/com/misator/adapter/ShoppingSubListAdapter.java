/*
 * Fills one dish card's LinearLayout with a row per ingredient and handles taps on those rows. The
 * constructor clears the container and adds one row per ingredient. Each row is tagged with its
 * index, which onClick reads back. A tap on an unpurchased row marks it purchased in the database
 * and the model and restyles the row in place. A tap on a purchased row opens a dialog offering
 * delete, which reloads the parent adapter's shared list, or un-purchase, which toggles it back
 * and restyles the row.
 */
package com.misator.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misator.model.ShoppingListDish;
import com.misator.model.ShoppingListIngredient;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeStatic;

public class ShoppingSubListAdapter implements View.OnClickListener {

    private ShoppingListDish mData;
    private LinearLayout mView;
    /**
     * Used to reach the shared dish list and to request a full redraw after a delete.
     */
    private ShoppingListAdapter adapter;
    public Activity activity;


    public ShoppingSubListAdapter(Activity act, ShoppingListDish myData, LinearLayout view, ShoppingListAdapter adapter) {
        activity = act;
        mData = myData;
        mView = view;
        this.adapter = adapter;
        // The container is reused when the RecyclerView rebinds the card, so old rows are removed
        // first; without this, rows would pile up on each bind.
        mView.removeAllViews();
        for (int i = 0; i < mData.getIngredients().size(); i++) {
            mView.addView(getView(i));

        }
    }

    public View getView(final int position) {

        // No parent is passed to the inflater; the row is attached by the constructor's addView.
        View v = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.shop_subitemlist, null);
        TextView mTVItem = (TextView) v.findViewById(R.id.tv_shopingsublist_items);
        final ImageView mImage = (ImageView) v.findViewById(R.id.iv_shopingsublist_image);
        mTVItem.setText(mData.getIngredients().get(position).getIngredients());
        if (mData.getIngredients().get(position).isPurchased()) {
            mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.shon));
            // Purchased rows get the strike-through bit ORed into the paint flags; unpurchased
            // rows clear only that bit with AND NOT, leaving other flags as they are.
            mTVItem.setPaintFlags(mTVItem.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mTVItem.setTextColor(activity.getResources().getColor(R.color.ShoppingListTextPurchasedColor));
        } else {
            mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.shoff));
            mTVItem.setPaintFlags(mTVItem.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            mTVItem.setTextColor(activity.getResources().getColor(R.color.ShoppingListTextColor));
        }
        // The tag holds the ingredient index so the shared click listener can find the ingredient
        // without keeping per-row state.
        v.setTag(position);
        v.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        final ImageView mImage = (ImageView) view.findViewById(R.id.iv_shopingsublist_image);
        final TextView mText = (TextView) view.findViewById(R.id.tv_shopingsublist_items);
        final int position = (Integer) view.getTag();
        // Purchased rows ask before acting; unpurchased rows are marked at once.
        if (mData.getIngredients().get(position).isPurchased()) {
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setIcon(android.R.drawable.ic_dialog_alert);
            b.setMessage("Are you sure you want to delete this Ingredient?");
            b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Removes one ingredient, matched by dish URL and ingredient item, then
                    // refills the parent's shared list and redraws every card.
                    RecipeStatic.getDatabase().deleteIncredents(mData.getDishUrl(), mData.getIngredients().get(position).getIngredientsItem());
                    adapter.getData().removeAll(adapter.getData());
                    adapter.getData().addAll(RecipeStatic.getDatabase().getAllIncredents());
                    adapter.notifyDataSetChanged();
                }
            });
            b.setNeutralButton("Un Purchase",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The database is toggled and the model flag flipped to match, then the row is
                    // restyled to the unpurchased look.
                    RecipeStatic.getDatabase().toggleIncridentsPurchase(mData.getDishUrl(), mData.getIngredients().get(position).getIngredientsItem());

                    if (mData.getIngredients().get(position).isPurchased()) {
                        mData.getIngredients().get(position).setIsPurchased(false);
                    } else {
                        mData.getIngredients().get(position).setIsPurchased(true);
                    }
                    mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.shoff));
                    mText.setTextColor(activity.getResources().getColor(R.color.ShoppingListTextColor));
                    mText.setPaintFlags(mText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            });
            b.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    //No button clicked
                }
            }).show();
        } else {
            // The database toggle and the model flip happen together so the row and the stored
            // state agree without reloading the whole list.
            RecipeStatic.getDatabase().toggleIncridentsPurchase(mData.getDishUrl(), mData.getIngredients().get(position).getIngredientsItem());

            if (mData.getIngredients().get(position).isPurchased()) {
                mData.getIngredients().get(position).setIsPurchased(false);
            } else {
                mData.getIngredients().get(position).setIsPurchased(true);
            }
            mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.shon));
            mText.setPaintFlags(mText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mText.setTextColor(activity.getResources().getColor(R.color.ShoppingListTextPurchasedColor));
        }
    }

}
