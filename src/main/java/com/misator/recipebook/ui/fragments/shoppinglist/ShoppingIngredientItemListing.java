/*
 * Fills a recipe card's LinearLayout with one TextView row per ingredient, and strikes through the
 * ingredients marked as purchased. The constructor builds every row. After that the instance lives
 * on only as the click listener shared by those rows. Tapping an unpurchased ingredient marks it
 * purchased through the presenter. Tapping a purchased one opens a dialog to delete it (deleting
 * the whole list if it is the last ingredient), un-purchase it, or cancel. Each row stores its
 * index and name as view tags, and onClick reads them back to find which ingredient was tapped.
 */
package com.misator.recipebook.ui.fragments.shoppinglist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;

class ShoppingIngredientItemListing implements View.OnClickListener {

    private static final int DELETE_OFFSET = 1;

    private Context activity;
    private ShoppingListFragmentPresenter presenter;
    private String recipeId;
    private int parentAdapterPosition;
    private ShoppingListData shoppingListData;
    private AnalyticsManager analyticsManager;

    ShoppingIngredientItemListing(Context activity, ShoppingListData shoppingListData, LinearLayout linearLayout, ShoppingListFragmentPresenter presenter, int adapterPosition) {
        this.activity = activity;
        this.shoppingListData = shoppingListData;
        this.presenter = presenter;
        this.parentAdapterPosition = adapterPosition;
        recipeId = shoppingListData.getRecipeId();
        // Cleared first because the container may belong to a recycled card that still holds
        // another recipe's rows; without this, rows would pile up on every bind.
        linearLayout.removeAllViews();
        if(shoppingListData.getIngredientItems().size() > 0) {
            for (int i = 0; i < shoppingListData.getIngredientItems().size(); ++i) {
                linearLayout.addView(getView(i));
            }
        }

    }

    @SuppressLint("InflateParams")
    private View getView(int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with no parent means the root's layout_ attributes are not applied, and the
        // lint warning for that is suppressed above.
        View view = inflater.inflate(R.layout.shopping_list_ingredient_item, null);
        TextView ingredientItem = view.findViewById(R.id.ingredient_item);

        String name = shoppingListData.getIngredientItems().get(position).getItem();

        ingredientItem.setOnClickListener(this);
        // Stored as a string, so onClick parses it back with Integer.parseInt.
        ingredientItem.setTag(R.id.tag_position, Integer.toString(position));
        ingredientItem.setTag(R.id.tag_item_name, name);
        ingredientItem.setText(name);

        if(shoppingListData.getIngredientItems().get(position).getPurchaseStatus()){
            // OR-ing sets only the strike-through bit and AND-ing with its complement clears only
            // that bit, so the TextView's other paint flags are kept.
            ingredientItem.setPaintFlags(ingredientItem.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }else{
            ingredientItem.setPaintFlags(ingredientItem.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));

        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // The listener sits on the TextView itself, and findViewById matches a view's own id
        // first, so this returns the tapped TextView.
        final TextView ingredientItem = view.findViewById(R.id.ingredient_item);
        final int position = Integer.parseInt(view.getTag(R.id.tag_position).toString());
        final String itemName = view.getTag(R.id.tag_item_name).toString();
        // Created lazily on the first tap and then reused by every row sharing this listener.
        if(analyticsManager == null){
            analyticsManager = new AnalyticsManager(activity);
        }

        if(shoppingListData.getIngredientItems().get(position).getPurchaseStatus()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setMessage(R.string.message_shoppinglist_want_to_delete_ingredient);
            builder.setPositiveButton(R.string.action_yes, (dialog, which) -> {
                // When this is the only ingredient left, the whole shopping list is deleted first.
                // deleteIngredient below still runs for the same recipe id.
                if(shoppingListData.getIngredientItems().size() <= 1){
                    presenter.deleteShoppingList(activity, recipeId);
                }
                presenter.deleteIngredient(recipeId, itemName);
                // The adapter is refreshed so the card is rebuilt without the deleted row.
                presenter.refreshAdapter();
                analyticsManager.sendEvent("Shopping list","Recipe Ingredient Item Removed","click");
            });
            // Un-purchasing updates this row's paint and colour in place, using the status read
            // after the presenter's toggle, instead of refreshing the adapter.
            builder.setNeutralButton(R.string.button_un_purchase, (dialog, which) -> {
                presenter.togglePurchaseIngredient(recipeId, itemName);

                if(!shoppingListData.getIngredientItems().get(position).getPurchaseStatus()){
                    ingredientItem.setPaintFlags(ingredientItem.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }else{
                    ingredientItem.setPaintFlags(ingredientItem.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                    ingredientItem.setTextColor(Config.getThemeAccentColor(activity));
                }
                analyticsManager.sendEvent("Shopping list","Recipe Ingredient Item UnPurchase","click");
            });
            builder.setNegativeButton(R.string.action_no, (dialog, which) -> {
                //do nothing
            }).show();
        }else{
            // An unpurchased ingredient needs no confirmation: it is toggled to purchased and
            // struck through at once.
            presenter.togglePurchaseIngredient(recipeId, itemName);

            ingredientItem.setPaintFlags(ingredientItem.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            analyticsManager.sendEvent("Shopping list","Recipe Ingredient Item Purchase","click");
        }
    }
}
