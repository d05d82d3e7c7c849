/*
 * Shows a shopping list as cards in a RecyclerView, one card per dish, with that dish's
 * ingredients listed inside the card. The adapter hands every ViewHolder the same list object. The
 * holder's share, delete, purchase-all and click handlers empty that list in place, refill it from
 * RecipeStatic's database and call notifyDataSetChanged, so all cards redraw from fresh data. Each
 * bind builds a new ShoppingSubListAdapter that fills the card's inner LinearLayout. Deleting a
 * dish also tries a remote delete through deleteShoppingItem, which only sends a request when the
 * device is online and the user is logged in.
 */
package com.misator.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.model.ShoppingListDish;
import com.misator.model.ShoppingListIngredient;
import com.misator.parseJSON.AddonResponse;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeDetailsActivity;
import com.misator.recipebook.RecipeStatic;
import com.misator.utility.AnalyticsManager;
import com.misator.utility.NetConnection;
import com.misator.utility.Utils;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ViewHolder> {

    /**
     * Shared by reference with every ViewHolder and returned by getData, so edits made elsewhere
     * change what this adapter shows.
     */
    private ArrayList<ShoppingListDish> mData;

    public Activity activity;

    public ShoppingListAdapter(Activity act, ArrayList<ShoppingListDish> myData) {
        activity = act;
        mData = myData;
    }

    public ArrayList<ShoppingListDish> getData() {
        return mData;
    }

    @Override
    public ShoppingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_listitem, parent, false);
        // The holder gets the activity, the shared list and this adapter so its listeners can
        // reload the data and trigger a refresh.
        ViewHolder vh = new ViewHolder(activity, v, mData, this);
        return vh;
    }

    /**
     * Sends a fire-and-forget delete for one item to the addon API, with the JSON passed as the
     * "json" query parameter; nothing is sent when offline or logged out.
     */
    public static void deleteShoppingItem(Activity activity, String item) {
        if (NetConnection.hasConnection(activity) && Utils.getLoginStatus(activity)) {
            SharedPreferences spf = activity.getSharedPreferences("2131230779LoginShared", 0);
            // An empty string is used as the token when none is stored; the data array holds one
            // entry whose itemid is the given item and whose items list is empty.
            String jsonAddon = "{\"userappid\": \"" + spf.getString("LoginToken", "") + "\","
                    + "\"type\": \"shoppinglist\",\"method\":\"delete\",\"data\": [{\"itemid\": \""
                    + item + "\",\"items\": []}]}";
            Ion.with(activity.getApplicationContext())
                    .load(activity.getResources().getString(R.string.userAddonApi))
                    .addQuery("json", jsonAddon)
                    .as(new TypeToken<AddonResponse>() {
                    })
                    .setCallback(new FutureCallback<AddonResponse>() {
                        @Override
                        public void onCompleted(Exception e, AddonResponse result) {
                            // Only a result with no exception and a status of exactly "true"
                            // updates the local backup status from the returned success data;
                            // other outcomes are dropped.
                            if (e == null) {
                                if (result.getStatus().equals("true")) {
                                    RecipeStatic.getDatabase().updateIngBackupStatus(result.getData().getSuccess());
                                }
                            }

                        }
                    });

        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The index is kept on the holder so the menu and click listeners, which are created once
        // per holder, act on the row it currently shows.
        holder.position = position;
        holder.toolbar.setTitle(mData.get(position).getDishName());

        // No reference is kept: the constructor rebuilds the card's ingredient rows and attaches
        // its own click handling.
        new ShoppingSubListAdapter(activity, mData.get(position), holder.subList, this);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds one dish card. It listens for taps on the toolbar to open the recipe and long presses
     * for a delete or purchase dialog, and handles the toolbar menu's share and delete items.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        private ArrayList<ShoppingListDish> mData;
        /**
         * Set during onLongClick and read later by the neutral button, which passes it to the
         * database as the new purchase state.
         */
        boolean ifPurchase;
        @Bind(R.id.ll_shopeitem_subitemlist)
        public LinearLayout subList;
        @Bind(R.id.card_toolbar)
        Toolbar toolbar;
        int position;
        ShoppingListAdapter adapter;

        Activity activity;

        public ViewHolder(Activity act, View v, ArrayList<ShoppingListDish> data, ShoppingListAdapter adapters) {
            super(v);
            mData = data;
            activity = act;
            adapter = adapters;
            ButterKnife.bind(this, v);
            toolbar.setOnClickListener(this);
            toolbar.setLongClickable(true);
            toolbar.setOnLongClickListener(this);
            if (toolbar != null) {
                toolbar.inflateMenu(R.menu.shopping_list_menu);
                toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        switch (menuItem.getItemId()) {
                            case R.id.action_share:
                                AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
                                AnalyticsManager.setACTION(R.string.act_share);
                                AnalyticsManager.setLABEL(R.string.lb_clicked);
                                AnalyticsManager.sendEvent();
                                // The share text is the dish name, a dashed rule, then one line
                                // per ingredient and a footer with the app name and store link;
                                // for a dish "Soup" with "salt" and "water" the text starts
                                // "Soup", the rule, "salt", "water".
                                String body = mData.get(position).getDishName();
                                body += "\n------------------------------------";
                                for (ShoppingListIngredient ing : mData.get(position).getIngredients()) {
                                    body += "\n" + ing.getIngredients();
                                }
                                body += "\n\n Shopping List Send via " + activity.getString(R.string.app_name);
                                body += "\n Install >> https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, body);
                                sendIntent.setType("text/plain");
                                activity.startActivity(Intent.createChooser(sendIntent, "Share Recipe"));
                                break;
                            case R.id.action_delete:
                                AlertDialog.Builder b = new AlertDialog.Builder(activity);
                                b.setIcon(android.R.drawable.ic_dialog_alert);
                                b.setMessage("Are you sure you want to delete this Recipe?");
                                b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The remote delete runs first and only when online and
                                        // logged in; the local rows for the dish URL are removed
                                        // whatever happens remotely.
                                        deleteShoppingItem(activity, mData.get(position).getDishUrl());
                                        RecipeStatic.getDatabase().deleteIncredents(mData.get(position).getDishUrl());
                                        // removeAll with the list itself empties it in place,
                                        // keeping the object shared with the adapter and other
                                        // holders; it is then refilled from the database.
                                        mData.removeAll(mData);
                                        mData.addAll(RecipeStatic.getDatabase().getAllIncredents());
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                                b.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        //No button clicked
                                    }
                                }).show();
                                break;
                        }
                        return true;
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            // Only dishes of type 0 open the recipe details screen; a tap on any other type does
            // nothing.
            if (mData.get(position).getType() == 0) {
                Intent i = new Intent(activity, RecipeDetailsActivity.class);
                i.putExtra("item_name", mData.get(position).getDishName());
                i.putExtra("item_image", mData.get(position).getDishImage());
                i.putExtra("item_url", mData.get(position).getDishUrl());
                AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
                AnalyticsManager.setACTION(R.string.act_viewrecipe);
                AnalyticsManager.setLABEL(R.string.lb_clicked);
                AnalyticsManager.sendEvent();
                activity.startActivity(i);
                // The interstitial ad is requested after the details activity has been started.
                RecipeStatic.showInterstitialAd(activity);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // The neutral button defaults to marking everything purchased.
            String neutralButton = "Purchase All";
            ifPurchase = true;
            // If any ingredient is already purchased, the button switches to unmarking all; with
            // three ingredients and one purchased, ifPurchase ends false. An empty ingredient list
            // keeps "Purchase All" and true.
            for (int i = 0; i < mData.get(position).getIngredients().size(); i++) {
                if (mData.get(position).getIngredients().get(i).isPurchased()) {
                    ifPurchase = false;
                    neutralButton = "Un Purchase All";
                }
            }
            AlertDialog.Builder b = new AlertDialog.Builder(activity);
            b.setIcon(android.R.drawable.ic_dialog_alert);
            b.setMessage("Are you sure you want to delete this Recipe?");
            b.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    deleteShoppingItem(activity, mData.get(position).getDishUrl());
                    RecipeStatic.getDatabase().deleteIncredents(mData.get(position).getDishUrl());
                    mData.removeAll(mData);
                    mData.addAll(RecipeStatic.getDatabase().getAllIncredents());
                    adapter.notifyDataSetChanged();

                }
            });
            b.setNeutralButton(neutralButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Sets every ingredient of this dish to ifPurchase, then reloads the shared
                    // list so the card shows the new state.
                    RecipeStatic.getDatabase().setIngredientsPurchase(mData.get(position).getDishUrl(), ifPurchase);
                    mData.removeAll(mData);
                    mData.addAll(RecipeStatic.getDatabase().getAllIncredents());
                    adapter.notifyDataSetChanged();
                }

            });
            b.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    //No button clicked
                }
            }).show();
            // Returning true consumes the long press, so Android does not also deliver the tap to
            // onClick.
            return true;
        }
    }

}
