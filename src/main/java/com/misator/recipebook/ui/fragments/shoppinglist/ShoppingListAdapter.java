/*
 * A Realm-backed RecyclerView adapter that shows one card per shopping list, with its recipe name
 * as the title and its ingredient rows built by ShoppingIngredientItemListing on every bind. Each
 * card's toolbar menu offers delete (a confirm dialog, then the presenter deletes the list), share
 * (a plain-text ACTION_SEND chooser) and edit (opens ShoppingListAddActivity). Tapping the toolbar
 * itself opens the recipe through the presenter, but only for recipes of type "0". Position
 * lookups go through the collection kept at construction. With autoUpdate,
 * RealmRecyclerViewAdapter redraws when that Realm data changes.
 */
package com.misator.recipebook.ui.fragments.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.shoppinglist.IngredientItem;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.ui.activities.shoppinglist.ShoppingListAddActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class ShoppingListAdapter extends RealmRecyclerViewAdapter<ShoppingListData, ShoppingListAdapter.ViewHolder> {

    /**
     * The same collection handed to the superclass; getItemCount and every position lookup read
     * from it.
     */
    private List<ShoppingListData> ShoppingListData;
    private Context context;
    private AnalyticsManager analyticsManager;
    private ShoppingListFragmentPresenter presenter;

    public ShoppingListAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<ShoppingListData> data, ShoppingListFragmentPresenter presenter, boolean autoUpdate) {
        super(data, autoUpdate);
        this.context = context;
        this.ShoppingListData = data;
        this.presenter = presenter;
    }

    /**
     * The position is captured when the menu item is tapped and is used only if the user then
     * confirms with Yes.
     */
    private void deleteListItem(final int position){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(context.getString(R.string.news_message_shopping_item_delete));
        builder.setPositiveButton(context.getString(R.string.action_yes), (dialog, which) -> removeItem(ShoppingListData.get(position).getRecipeId(), position));
        builder.setNegativeButton(context.getString(R.string.action_no), (dialog, which) -> {
            //do nothing
        }).show();
    }

    /**
     * Builds the recipe name, an underline of dashes, one ingredient per line, a blank line, then
     * two formatted promo lines and the configured footer. For a recipe "Soup" with Carrot and
     * Leek, the text starts "Soup\n----\nCarrot\nLeek\n\n".
     */
    private void shareListItem(int position) {
        String shareStr = ShoppingListData.get(position).getRecipeName() + "\n";
        // One dash per character of the name, so the underline is exactly as long as the title.
        for(int i = 0; i < ShoppingListData.get(position).getRecipeName().length(); ++i){
            shareStr += "-";
        }
        for (IngredientItem ingredientItem : ShoppingListData.get(position).getIngredientItems()) {
            shareStr += "\n" + ingredientItem.getItem();
        }
        shareStr += "\n\n";
        shareStr += String.format(context.getString(R.string.news_message_shopping_item_send_alert_message),context.getString(R.string.app_name));
        shareStr += "\n";
        // The share link is substituted into the string resource's format placeholder.
        shareStr += String.format(context.getString(R.string.news_message_shopping_item_send_install_message),"http://share.example/appshare/");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, (shareStr+Config.getShareFooterText()));
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.news_message_shopping_item_share_recipe)));
        // Created lazily and shared with the edit action in ViewHolder.
        if(analyticsManager == null){
            analyticsManager = new AnalyticsManager(context);
        }
        analyticsManager.sendEvent("Shopping list","Share button click","button click");
    }

    private void editShoppingList(int position) {
        Intent intent = new Intent(context, ShoppingListAddActivity.class);
        intent.putExtra("shoppingRecipeId",ShoppingListData.get(position).getRecipeId());
        intent.putExtra("shoppingRecipeName",ShoppingListData.get(position).getRecipeName());
        intent.putExtra("IS_MANUAL_ENTRY","2");
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The count comes from the stored collection rather than the superclass's data.
        return ShoppingListData.size();
    }

    /**
     * The size is checked after the delete, so when the last list is gone the presenter's onResume
     * reloads the data and passes it to the view again.
     */
    public void removeItem(String recipeId, int position) {
        presenter.deleteShoppingList(context, recipeId);
        if(ShoppingListData.size() == 0) {
            presenter.onResume();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  int position) {
        holder.titleText.setText(ShoppingListData.get(position).getRecipeName());

        // A new listing is built on every bind. Its constructor clears and refills the card's
        // ingredient container, and the instance stays alive as those rows' click listener.
        new ShoppingIngredientItemListing(context, ShoppingListData.get(position), holder.ingredientsContainer, presenter, position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shopping_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Toolbar toolbar;
        LinearLayout ingredientsContainer;
        TextView titleText;


        public ViewHolder(View view) {
            super(view);
            CardView container = view.findViewById(R.id.container);
            toolbar = (Toolbar) view.findViewById(R.id.item_toolbar);
            ingredientsContainer = view.findViewById(R.id.ingredients_container);
            titleText = view.findViewById(R.id.shopping_item_title);
            // Handles taps on the bar itself; menu items go through the separate menu-item
            // listener below.
            toolbar.setOnClickListener(this);

            if(toolbar != null) {
                // Cleared before inflating so the menu holds only the items from
                // shopping_list_menu.
                toolbar.getMenu().clear();
                toolbar.inflateMenu(R.menu.shopping_list_menu);
                toolbar.setOnMenuItemClickListener(item -> {
                    // A row being removed or laid out has no adapter position, so the tap is
                    // consumed and ignored.
                    if(getAdapterPosition() == RecyclerView.NO_POSITION) return true;
                    switch (item.getItemId()) {
                        case R.id.action_delete:
                            deleteListItem(getAdapterPosition());
                            break;
                        case R.id.action_share:
                            shareListItem(getAdapterPosition());
                            break;
                        case R.id.action_edit:
                            if(analyticsManager == null){
                                analyticsManager = new AnalyticsManager(context);
                            }
                            analyticsManager.sendEvent("Shopping list","Edit button click","button click");
                            editShoppingList(getAdapterPosition());
                            break;
                    }
                    return true;
                });
            }
        }

        @Override
        public void onClick(View view) {
            if(getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Only recipes of type "0" can be opened from their card; any other type ignores the
            // tap.
            if(ShoppingListData.get(getAdapterPosition()).getRecipeType().equals("0")) {
                presenter.selectRecipe(ShoppingListData.get(getAdapterPosition()).getRecipeId(), ShoppingListData.get(getAdapterPosition()).getRecipeName());
            }
        }
    }
}
