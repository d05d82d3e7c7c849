/*
 * Feeds a RecyclerView with the user's uploaded recipes. Each row shows the name, a re-formatted
 * date, an approval badge coloured from the theme, and an image loaded without caching. Tapping a
 * row asks the presenter to open that recipe. The "more" button's popup and the long-press context
 * menu both offer remove, edit and add-to-contest; the contest item appears only when a live
 * contest exists and the recipe is approved. Every lookup reads the adapter's own data list, which
 * resetDataSet can swap out.
 */
package com.misator.recipebook.ui.fragments.myrecipes;

import android.app.Activity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MyRecipesListAdapter extends RealmRecyclerViewAdapter<Datum, MyRecipesListAdapter.MyRecipesListViewHolder> {

    private Activity context;
    /**
     * Separate reference from the base class's collection; counts, binding and clicks all read
     * this one, so it must not be null once the list is shown, because getItemCount calls size()
     * on it.
     */
    private List<Datum> data;
    private MyRecipesFragmentPresenter presenter;
    private AnalyticsManager analyticsManager;
    /**
     * Fixed at construction; it gates the third menu item in both menus.
     */
    private boolean hasLiveContest;
    /**
     * One pattern is used both to parse and to format, so only the leading year-month-day part of
     * the stored value is shown; anything after it is dropped.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * autoUpdate is handed to the Realm base adapter, which decides whether it listens for
     * collection changes.
     */
    public MyRecipesListAdapter(@NonNull Activity context, @Nullable OrderedRealmCollection<Datum> data, boolean autoUpdate, MyRecipesFragmentPresenter presenter, boolean hasLiveContest) {
        super(data, autoUpdate);
        this.context = context;
        this.data = data;
        this.presenter = presenter;
        this.hasLiveContest = hasLiveContest;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Replaces the list the adapter reads and redraws every row.
     */
    public void resetDataSet(List<Datum> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyRecipesListViewHolder holder, final int position) {
        holder.title.setText(data.get(position).getName());
        String spannableString = "";
        // On a parse failure the date view is left unchanged and only a stack trace is printed.
        try {
            Date date = formatter.parse(data.get(position).getDate());
            spannableString = formatter.format(date);
            holder.date.setText(spannableString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The status is matched case-insensitively against three values; any other value leaves
        // the badge's text and colour unchanged.
        if (data.get(position).getApproved().equalsIgnoreCase("approved")) {
            holder.approvedStatus.setText(R.string.hint_approved);
            // Theme attribute colour, with the accent colour as the fallback.
            holder.approvedStatus.setBackgroundColor(Utils.themeAttributeToColor(R.attr.color_done, context, R.color.rblColorAccent));
        } else if (data.get(position).getApproved().equalsIgnoreCase("awaiting")) {
            holder.approvedStatus.setText(R.string.hint_awaiting);
            holder.approvedStatus.setBackgroundColor(Utils.themeAttributeToColor(R.attr.color_awaiting, context, R.color.rblColorAccent));
        } else if (data.get(position).getApproved().equalsIgnoreCase("disapproved")) {
            holder.approvedStatus.setText(R.string.hint_disapproved);
            holder.approvedStatus.setBackgroundColor(Utils.themeAttributeToColor(R.attr.color_error, context, R.color.rblColorAccent));
        }

        try {
            // Memory and disk caching are both off, so each bind reloads the image; exceptions are
            // reported to Crashlytics instead of crashing the bind.
            Glide.with(this.context)
                    .load(data.get(position).getImage())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.image);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @NonNull
    @Override
    public MyRecipesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_recipes_item, parent, false);
        return new MyRecipesListViewHolder(rootView);
    }

    /**
     * One holder acts as the listener for the row tap, the more button and the long-press menu; as
     * an inner class it reads the adapter's data, presenter and context.
     */
    class MyRecipesListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener, MenuItem.OnMenuItemClickListener {
        CardView container;
        ImageView image;
        AppCompatImageView moreButton;
        TextView title;
        TextView date;
        TextView approvedStatus;

        MyRecipesListViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            image = itemView.findViewById(R.id.tile_item_image);
            moreButton = itemView.findViewById(R.id.more);
            title = itemView.findViewById(R.id.tile_item_title);
            date = itemView.findViewById(R.id.tile_item_date);
            approvedStatus = itemView.findViewById(R.id.tile_item_approved_status);
            container.setOnClickListener(this);
            moreButton.setOnClickListener(this);
            // A long press on the row builds the context menu through onCreateContextMenu.
            itemView.setOnCreateContextMenuListener(this);
        }

        @Override
        public void onClick(View v) {
            // Created lazily on first use and stored on the adapter, so all holders share one
            // instance.
            if (analyticsManager == null) analyticsManager = new AnalyticsManager(context);
            // The position is read at click time; NO_POSITION means the row is being removed or
            // the layout is pending, so the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.container:
                    String selectedRecipeId = data.get(position).getRecipeId();
                    String selectedRecipeName = data.get(position).getName();
                    presenter.recipeSelected(selectedRecipeId, selectedRecipeName);
                    break;
                case R.id.more:
                    analyticsManager.sendEvent("Uploaded Recipes", "More click", "click");
                    // Captured when the popup opens and reused by the edit and contest actions
                    // below.
                    String loginToken = PrefManager.getLoginToken(context);

                    // The popup is anchored to the more button and uses the same menu resource as
                    // the long-press menu.
                    final PopupMenu popupMenu = new PopupMenu(v.getContext(), moreButton);
                    context.getMenuInflater().inflate(R.menu.my_recipes_context_menu, popupMenu.getMenu());
                    popupMenu.show();
                    // The third item (index 2) is treated as the contest action, so the menu
                    // resource must keep it in that slot.
                    if (hasLiveContest) {
                        if (data.get(position).getApproved().equalsIgnoreCase("approved")) {
                            popupMenu.getMenu().getItem(2).setVisible(true);
                        } else {
                            popupMenu.getMenu().getItem(2).setVisible(false);
                        }
                    } else {
                        popupMenu.getMenu().getItem(2).setVisible(false);
                    }

                    // The position is read again because the list may change while the popup is
                    // open; returning true marks the click as handled.
                    popupMenu.setOnMenuItemClickListener(menuItem -> {
                        int currentPosition = getAdapterPosition();
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return true;
                        }
                        if (menuItem.getItemId() == R.id.action_remove_recipe) {
                            // Removal from the popup needs confirmation; the position is read a
                            // third time when "yes" is pressed.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext());
                            dialog.setMessage(context.getString(R.string.news_message_my_recipes_delete_confirmation));
                            dialog.setPositiveButton(context.getString(R.string.action_yes), (dialog1, which) -> {
                                int confirmedPosition = getAdapterPosition();
                                if (confirmedPosition == RecyclerView.NO_POSITION) {
                                    return;
                                }
                                try {
                                    analyticsManager.sendEvent("Uploaded Recipes", "Delete Recipe", "click");
                                    presenter.removeRecipe(data.get(confirmedPosition).getRecipeId());
                                    ToastUtil.quickToast(context, context.getString(R.string.news_message_my_recipes_removed));
                                    // When the list reads empty after removal, the presenter's
                                    // onResume resubscribes both the loading and list streams.
                                    if (data.size() == 0)
                                        presenter.onResume();
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    ToastUtil.quickToast(context, context.getString(R.string.hint_something_went_wrong));
                                }
                            });
                            // "No" only dismisses the dialog.
                            dialog.setNegativeButton(context.getString(R.string.action_no), null);
                            dialog.show();
                        } else if (menuItem.getItemId() == R.id.action_edit_recipe) {
                            try {
                                analyticsManager.sendEvent("Uploaded Recipes", "Edit Recipe", "click");
                                presenter.fetchRecipeForEdit(data.get(currentPosition).getRecipeId(), loginToken);
                            } catch (ArrayIndexOutOfBoundsException e) {
                                ToastUtil.quickToast(context, context.getString(R.string.hint_something_went_wrong));
                            }
                        } else if (menuItem.getItemId() == R.id.action_add_to_contest) {
                            // A recipe already entered in a contest gets an information dialog
                            // instead of a second add.
                            if (data.get(currentPosition).getContestParticipation()) {
                                new AlertDialog.Builder(context).setTitle("Item allready added in contest")
                                        .setPositiveButton(context.getString(R.string.button_snap_got_it), null)
                                        .create()
                                        .show();
                            } else {
                                try {
                                    analyticsManager.sendEvent("Uploaded Recipes", "Recipe Add to Contest", "click");
                                    presenter.addRecipeToContest(data.get(currentPosition).getRecipeId(), loginToken);
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    ToastUtil.quickToast(context, context.getString(R.string.hint_something_went_wrong));
                                }
                            }
                        }
                        return true;
                    });

                    break;
            }
        }

        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            context.getMenuInflater().inflate(R.menu.my_recipes_context_menu, menu);
            menu.getItem(0).setOnMenuItemClickListener(this);
            menu.getItem(1).setOnMenuItemClickListener(this);
            if (hasLiveContest) {
                if (data.get(position).getApproved().equalsIgnoreCase("approved")) {
                    menu.getItem(2).setVisible(true);
                    menu.getItem(2).setOnMenuItemClickListener(this);
                } else {
                    menu.getItem(2).setVisible(false);
                    menu.getItem(2).setOnMenuItemClickListener(null);
                }
            } else {
                menu.getItem(2).setVisible(false);
                menu.getItem(2).setOnMenuItemClickListener(null);
            }
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Lazy here as well, because a long press can come before any tap.
            if (analyticsManager == null) analyticsManager = new AnalyticsManager(context);
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return true;
            }
            String loginToken = PrefManager.getLoginToken(context);

            // Unlike the popup path, removal from the long-press menu runs with no confirmation
            // dialog.
            if (item.getItemId() == R.id.action_remove_recipe) {
                analyticsManager.sendEvent("Uploaded Recipes", "Delete Recipe", "long press");
                presenter.removeRecipe(data.get(position).getRecipeId());
                ToastUtil.quickToast(context, context.getString(R.string.news_message_my_recipes_removed));
                if (data.size() == 0)
                    presenter.onResume();
            } else if (item.getItemId() == R.id.action_edit_recipe) {
                analyticsManager.sendEvent("Uploaded Recipes", "Edit Recipe", "long press");
                presenter.fetchRecipeForEdit(data.get(position).getRecipeId(), loginToken);
            } else if (item.getItemId() == R.id.action_add_to_contest) {
                analyticsManager.sendEvent("Uploaded Recipes", "Recipe Add to Contest", "long press");
                presenter.addRecipeToContest(data.get(position).getRecipeId(), loginToken);
            }
            // Always reports the item as handled, even when no action matched.
            return true;
        }
    }
}
