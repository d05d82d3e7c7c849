/*
 * Lists the user's own recipes as cards so that one can be picked and sent back to the activity
 * that asked for it. Every row uses a single view type; binding fills in the name, date and image
 * and hides the approval status and the more button. A tap builds a JSON object from the recipe's
 * fields, the logged-in author's details and the current date, and puts it into a result Intent
 * under MyRecipesListingActivity.EXTRA_MESSAGE. The hosting Activity then gets its result set and
 * is finished, so the adapter must be given the Activity that returns the result.
 */
package com.misator.recipebook.ui.activities.channels;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.myrecipeslisting.Datum;
import com.misator.recipebook.utils.PrefManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class CommonMyRecipesRecyclerViewAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type; getItemViewType returns it for every position.
     */
    private static final int ITEM_DEFAULT = 1;
    private Activity context;
    private PrefManager prefManager;
    private List<Datum> data;

    CommonMyRecipesRecyclerViewAdapter(Activity context, List<Datum> data) {
        this.context = context;
        this.data = data;
        this.prefManager = new PrefManager(context);
    }

    @Override
    public int getItemCount() {
        // data must be non-null; MyRecipesListingActivity passes only a non-empty list of approved
        // recipes.
        return data.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        if (holder instanceof ItemDefaultViewHolder) {
            ItemDefaultViewHolder holder1 = (ItemDefaultViewHolder) holder;
            holder1.title.setText(this.data.get(position).getName());
            holder1.date.setText(this.data.get(position).getDate());
            // The picker has no use for approval status or the per-item menu, so both are hidden
            // on every row.
            holder1.approvedStatus.setVisibility(View.GONE);
            holder1.moreButton.setVisibility(View.GONE);
            // Skipping both the memory and disk caches makes Glide fetch the image on every bind;
            // load errors are caught and logged to Crashlytics.
            try {
                Glide.with(context)
                        .load(this.data.get(position).getImage())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder1.image);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only ITEM_DEFAULT gets a holder here.
        switch (viewType) {
            case ITEM_DEFAULT:
                view = inflater.inflate(R.layout.my_recipes_item, parent, false);
                return new ItemDefaultViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_DEFAULT;
    }

    private class ItemDefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView card;
        ImageView image;
        AppCompatImageView moreButton;
        TextView title;
        TextView date;
        TextView approvedStatus;

        ItemDefaultViewHolder(final View view) {
            super(view);
            this.card = view.findViewById(R.id.container);
            this.image = view
                    .findViewById(R.id.tile_item_image);
            this.moreButton = view.findViewById(R.id.more);
            this.title = view
                    .findViewById(R.id.tile_item_title);
            this.date = view.
                    findViewById(R.id.tile_item_date);
            this.approvedStatus = view
                    .findViewById(R.id.tile_item_approved_status);

            this.card.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.container:
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Day, month and four-digit year joined by hyphens, with digits in the
                    // device's default locale.
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                    JSONObject object = new JSONObject();
                    // If a put throws, the stack trace is printed and the object keeps the fields
                    // added before it, so a partial JSON string is still returned.
                    try {
                        object.put("recipeid", data.get(position).getRecipeId());
                        object.put("name", data.get(position).getName());
                        object.put("image", data.get(position).getImage());
                        // author_id is filled with the stored login token.
                        object.put("author_id", PrefManager.getLoginToken(context));
                        object.put("author_image", PrefManager.getLoginPic(context));
                        object.put("author_name", PrefManager.getLoginName(context));
                        // The timestamp is the moment of the tap, not the recipe's own date.
                        object.put("timestamp", format.format(Calendar.getInstance(Locale.getDefault()).getTime()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra(MyRecipesListingActivity.EXTRA_MESSAGE, object.toString());
                    // REQUEST_CODE is sent as the result code, so the caller sees it in
                    // onActivityResult in place of RESULT_OK.
                    context.setResult(MyRecipesListingActivity.REQUEST_CODE, resultIntent);
                    context.finish();

                    break;
            }
        }
    }
}
