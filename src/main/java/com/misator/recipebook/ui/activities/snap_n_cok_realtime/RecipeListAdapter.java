/*
 * Fills recipe cards with a picture, an HTML-decoded title, the total time and the author, from a
 * list that addItems swaps in whole. Tapping a card starts RecipeDetailActivity with that recipe's
 * item id and title. A failure while loading the picture or opening the detail screen is logged to
 * Crashlytics rather than thrown; a failed open also shows a toast.
 */
package com.misator.recipebook.ui.activities.snap_n_cok_realtime;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class RecipeListAdapter extends RecyclerView.Adapter<RecipeListAdapter.RecipeListViewHolder> {
    private Context context;
    private List<RecipeList> recipeList = new ArrayList<>();

    RecipeListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself as the data and redraws every row, since no finer change
     * information is passed in.
     */
    public void addItems(List<RecipeList> recipeList) {
        this.recipeList = recipeList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return recipeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeListViewHolder holder, int position) {
        try {
            // Uses the keyword of the third image entry as the picture source. An error here, such
            // as a list with fewer than three entries, is logged, and binding continues with the
            // text fields.
            Glide.with(context).load(recipeList.get(position).getImage().get(2).getKeyword()).into(holder.recipeImage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        holder.recipeName.setText(Utils.fromHtml(recipeList.get(position).getTitle()));
        // An empty result from parseTime hides the time view.
        String preTime = Utils.parseTime(context, recipeList.get(position).getCategoryTime().getTotal());
        if (TextUtils.isEmpty(preTime)) {
            holder.prepTime.setVisibility(View.GONE);
        } else {
            holder.prepTime.setVisibility(View.VISIBLE);
            // A total of exactly "0" shows "--" instead of the parsed text. Visibility is set on
            // both branches because a recycled holder may arrive hidden from an earlier row.
            if (recipeList.get(position).getCategoryTime().getTotal().equals("0"))
                holder.prepTime.setText("--");
            else
                holder.prepTime.setText(preTime);
        }
        // A non-blank author shows the author row with picture and name, and a blank one hides it.
        // A null author hides it too.
        if (recipeList.get(position).getAuthor() != null) {
            if (!recipeList.get(position).getAuthor().trim().equals("")) {
                holder.authorLayout.setVisibility(View.VISIBLE);
                // Picture and name are set only on this branch. A hidden author row keeps the
                // recycled holder's old values out of sight.
                Glide.with(context).load(recipeList.get(position).getUser_propic()).into(holder.authorImage);
                holder.authorName.setText(recipeList.get(position).getAuthor());
            } else
                holder.authorLayout.setVisibility(View.GONE);

        } else
            holder.authorLayout.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecipeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recipe_list_item, parent, false);
        return new RecipeListViewHolder(itemView);
    }

    /**
     * Looks up the card's views once per holder. The rating row is always hidden, and only the
     * card container listens for taps.
     */
    class RecipeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView container;
        private AppCompatImageView recipeImage;
        private AppCompatTextView recipeName;
        private AppCompatTextView prepTime;
        private View authorLayout;
        private View ratingLayout;
        private CircleImageView authorImage;
        private AppCompatTextView authorName;

        RecipeListViewHolder(View itemView) {
            super(itemView);
            container = (CardView) itemView.findViewById(R.id.container);
            recipeImage = (AppCompatImageView) itemView.findViewById(R.id.tile_item_image);
            recipeName = (AppCompatTextView) itemView.findViewById(R.id.tile_item_title);
            authorLayout = itemView.findViewById(R.id.linearLayoutRecipeAuthor);
            authorImage = (CircleImageView) itemView.findViewById(R.id.imageViewUserUserImage);
            authorName = (AppCompatTextView) itemView.findViewById(R.id.textViewAuthorName);
            prepTime = (AppCompatTextView) itemView.findViewById(R.id.tile_item_time);
            ratingLayout = itemView.findViewById(R.id.linearLayoutRecipeRating);
            ratingLayout.setVisibility(View.GONE);
            container.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Only the container is registered with this listener, so a single case is handled.
            switch (view.getId()) {
                case R.id.container:
                    try {
                        // The position is read when the tap happens. If the row has no position or
                        // the lookup throws, the exception is caught, a toast is shown and the
                        // error is logged.
                        context.startActivity(RecipeDetailActivity.getIntent(context, recipeList.get(getAdapterPosition()).getItemid(), recipeList.get(getAdapterPosition()).getTitle()));
                    } catch (Exception e) {
                        ToastUtil.quickToast(context, context.getString(R.string.error_exception_list));
                        Crashlytics.logException(e);
                    }
                    break;
            }
        }
    }
}
