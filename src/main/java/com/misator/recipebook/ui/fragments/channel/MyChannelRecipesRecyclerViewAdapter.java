/*
 * Shows a channel's recipe posts in a staggered grid and lets the channel owner delete them. Each
 * Feed carries a JSON details string from which binding pulls the recipe id, name and image;
 * tapping a card logs an analytics event and opens the recipe detail screen. When the feed list is
 * null, the adapter reports one full-width placeholder row whose message depends on connectivity
 * and ownership. Deletion runs from each row's overflow menu through a confirmation dialog, a
 * non-cancelable progress dialog and an asynchronous ChannelService call, and only a successful
 * response removes the row locally.
 */
package com.misator.recipebook.ui.fragments.channel;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.channelfeed.Feed;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class MyChannelRecipesRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this type for every position when feeds is null, and getItemCount
     * turns that case into a single placeholder row.
     */
    private static final int TYPE_NULL = 0;
    private static final int TYPE_DEFAULT = 1;

    /**
     * Parsing and then formatting with the same pattern keeps only the leading year-month-day part
     * of a timestamp, because parse(String) stops once the pattern is matched and ignores any
     * trailing time text.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * May be null; null yields the placeholder row, while an empty list yields no rows at all.
     */
    List<Feed> feeds;
    private Activity context;
    AnalyticsManager analyticsManager;
    /**
     * Controls both whether each row's overflow button is shown and which hint the placeholder row
     * displays.
     */
    private boolean isOwner;
    private String chid;
    private PrefManager prefManager;

    public MyChannelRecipesRecyclerViewAdapter(Activity context, List<Feed> feeds, boolean isOwner, String chid) {
        this.context = context;
        this.feeds = feeds;
        this.isOwner = isOwner;
        this.chid = chid;
        analyticsManager = new AnalyticsManager(context);
    }

    /**
     * notifyItemRemoved shifts only the rows after it: removing position 2 from five items leaves
     * four, and the former position 3 becomes 2.
     */
    final void removeItem(int position) {
        if (feeds != null) {
            feeds.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void addItems(List<Feed> feeds) {
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    /**
     * Creates the list when it was null, so the first load switches the adapter from the
     * placeholder row to real rows; after that the same list is reused in place.
     */
    public void clearAndAddItems(List<Feed> feeds) {
        if(this.feeds == null){
            this.feeds = new ArrayList<>();
        }
        if(this.feeds.size() > 0){
            this.feeds.clear();
        }
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list reports one row so the placeholder has somewhere to appear.
        return feeds == null ? 1 : feeds.size();
    }

    @Override
    public int getItemViewType(int position) {
        return feeds == null ? TYPE_NULL : TYPE_DEFAULT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder holder1 = (ViewHolder) holder;
            try {
                // A malformed details string or a missing key lands in the JSONException branch
                // below instead of crashing the bind.
                JSONObject jsonObject = new JSONObject(feeds.get(position).getDetails());
                final String recipeId = jsonObject.getString("recipeid");
                final String recipeName = jsonObject.getString("name");
                String recipeImage = jsonObject.getString("image");

                holder1.tileItemTitle.setText(recipeName);
                try {
                    // A ParseException skips only the date; the image, overflow button and click
                    // handler are still set.
                    Date date = formatter.parse(feeds.get(position).getTimestamp());
                    holder1.tileItemDate.setText(formatter.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // skipMemoryCache keeps these grid images out of Glide's in-memory cache, so each
                // bind loads from the disk cache or the network.
                Glide.with(context).load(recipeImage)
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder1.tileItemImage);

                if (!isOwner) {
                    holder1.moreButton.setVisibility(View.GONE);
                } else {
                    holder1.moreButton.setVisibility(View.VISIBLE);
                }

                // The lambda captures this row's recipe id and name, so it is replaced on every
                // bind.
                holder1.itemCard.setOnClickListener(v -> {
                    analyticsManager.sendEvent("Channel View", "Recipe Selected", recipeId);
                    context.startActivity(RecipeDetailActivity.getIntent(context, recipeId, recipeName));
                });
            } catch (JSONException e) {
                e.printStackTrace();
                // The title, image and click listener are cleared because the holder may be
                // recycled from a row with valid data, and would otherwise show and open that
                // other recipe.
                holder1.tileItemTitle.setText("");
                Glide.with(context).clear(holder1.tileItemImage);
                holder1.itemCard.setOnClickListener(null);
            }
        } else if (holder instanceof ViewHolderItemEmpty) {
            ViewHolderItemEmpty viewHolderItemEmpty = (ViewHolderItemEmpty) holder;
            // Full span stretches the placeholder across every column of the staggered grid; the
            // cast requires the RecyclerView to use a StaggeredGridLayoutManager.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) viewHolderItemEmpty.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);
            // Connectivity is checked first, so an offline user sees the network warning whether
            // or not they own the channel.
            if (!Connectivity.checkInternetIsActive(context)) {
                viewHolderItemEmpty.textViewEmptyMessage.setText(R.string.warning_network_error);
            } else if (isOwner) {
                viewHolderItemEmpty.textViewEmptyMessage.setText(R.string.hint_add_items_to_channel);
            } else {
                viewHolderItemEmpty.textViewEmptyMessage.setText(R.string.hint_no_items_in_channel);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_DEFAULT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_channelrecipes, parent, false);
                return new ViewHolder(view);
            case TYPE_NULL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_item, parent, false);
                return new ViewHolderItemEmpty(view);
        }
        // getItemViewType returns only the two types above, so this line is not reached.
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView tileItemImage, moreButton;
        AppCompatTextView tileItemTitle, tileItemDate;
        CardView itemCard;

        ViewHolder(View itemView) {
            super(itemView);
            itemCard = (CardView) itemView.findViewById(R.id.container);
            tileItemImage = (AppCompatImageView) itemView.findViewById(R.id.tile_item_image);
            moreButton = (AppCompatImageView) itemView.findViewById(R.id.more);
            tileItemTitle = (AppCompatTextView) itemView.findViewById(R.id.tile_item_title);
            tileItemDate = (AppCompatTextView) itemView.findViewById(R.id.tile_item_date);

            // Attached once when the holder is created; the post to delete is found with
            // getAdapterPosition when the request is built and again when the response arrives,
            // not captured at bind time.
            moreButton.setOnClickListener(view -> {
                PopupMenu popup = new PopupMenu(view.getContext(), moreButton);
                final MenuInflater inflater = context.getMenuInflater();
                inflater.inflate(R.menu.channel_my_recipes_context_menu, popup.getMenu());
                popup.show();
                // The menu is shown before the listener is set; item clicks arrive only after the
                // user taps, by which time the listener is in place.
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.action_remove_post:
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(view.getContext());
                            alertDialogBuilder.setMessage(context.getString(R.string.news_message_my_recipes_delete_confirmation));
                            alertDialogBuilder.setPositiveButton(context.getString(R.string.action_yes),
                                    (arg0, arg1) -> {
                                        final ProgressDialog uploadProgressDialog;
                                        // Not cancelable, so the user cannot dismiss it and act on
                                        // the grid while the delete request is pending.
                                        uploadProgressDialog = new ProgressDialog(context);
                                        uploadProgressDialog.setMessage(context.getString(R.string.warning_wait));
                                        uploadProgressDialog.setCancelable(false);
                                        uploadProgressDialog.show();
                                        if (prefManager == null)
                                            prefManager = new PrefManager(context);
                                        Retrofit retrofit = new Retrofit.Builder()
                                                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                                                .addConverterFactory(JacksonConverterFactory.create())
                                                .client(new CustomOkHttpClient(context).getOkHttpClient())
                                                .baseUrl(Config.getBaseUrl())
                                                .build();
                                        ChannelService aPIService = retrofit.create(ChannelService.class);
                                        // Sends the action name, the post id of the row at its
                                        // current position and the stored login token; enqueue
                                        // runs the request off the main thread.
                                        aPIService.deleteChannelPost("delete_channel_post",
                                                feeds.get(getAdapterPosition()).getPostid(),
                                                PrefManager.getLoginToken(context)).enqueue(new Callback<ResponseBody>() {
                                            // On Android, Retrofit delivers these callbacks on the
                                            // main thread, which lets them dismiss the dialog and
                                            // change the adapter directly.
                                            @Override
                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                uploadProgressDialog.dismiss();
                                            }

                                            @Override
                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                // A non-2xx response only closes the progress
                                                // dialog, and the row stays in the list.
                                                if (!response.isSuccessful()) {
                                                    uploadProgressDialog.dismiss();
                                                    return;
                                                }
                                                analyticsManager.sendEvent("Channel View", "Recipe Delete", feeds.get(getAdapterPosition()).getPostid());
                                                uploadProgressDialog.dismiss();
                                                // The row is removed only after the server accepts
                                                // the delete, so the grid matches the server.
                                                removeItem(getAdapterPosition());
                                            }
                                        });
                                    });
                            alertDialogBuilder.setNegativeButton(context.getString(R.string.action_no), null);
                            alertDialogBuilder.show();
                            break;
                    }
                    return true;
                });
            });
        }
    }

    public class ViewHolderItemEmpty extends RecyclerView.ViewHolder {
        private AppCompatTextView textViewEmptyMessage;

        ViewHolderItemEmpty(View view) {
            super(view);
            textViewEmptyMessage = (AppCompatTextView) view.findViewById(R.id.textViewEmptyMessage);
        }
    }

}
