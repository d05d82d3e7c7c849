/*
 * Shows uploaded recipes as cards in a RecyclerView laid out by a StaggeredGridLayoutManager, or a
 * single full-width message row when the list is null. The list reference given to the constructor
 * is kept and refilled in place by clearAndAddItems, so the caller and the adapter share one
 * backing list. Binding fills each card's image, title, date and rating. Tapping a card logs an
 * analytics event and opens RecipeDetailActivity with that recipe's id and name.
 */
package com.misator.recipebook.ui.activities.profile.adapters.uploded;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.profile.RecipesList;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.views.widgets.CircleImageView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UploadedRecipesAdapterProfile extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_NULL is the single placeholder row, used only when recipeList is null; TYPE_DEFAULT is
     * used for every recipe card.
     */
    private static final int TYPE_NULL = 0;
    private static final int TYPE_DEFAULT = 1;
    private final List<RecipesList> recipeList;
    private Context context;
    /**
     * Used both to parse the upload date and to write it back out in the same pattern.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private AnalyticsManager analyticsManager;

    public UploadedRecipesAdapterProfile(Context context, List<RecipesList> movies) {
        this.context = context;
        this.recipeList = movies;
    }

    /**
     * Empties and refills the same list object given to the constructor, so it needs a non-null
     * list and any other holder of that reference sees the change; notifyDataSetChanged then
     * rebinds every row.
     */
    public void clearAndAddItems(List<RecipesList> itemList) {
        recipeList.clear();
        recipeList.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list yields one placeholder row; a non-null empty list yields zero rows, so no
        // placeholder is shown in that case.
        return (recipeList == null) ? 1 : recipeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is null, never on the position.
        if (recipeList == null) {
            return TYPE_NULL;
        } else {
            return TYPE_DEFAULT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UploadedViewHolder) {
            UploadedViewHolder productHolder = (UploadedViewHolder) holder;
            try {
                // Image load errors are sent to Crashlytics, and the rest of the card is still
                // bound.
                Glide.with(context)
                        .load(recipeList.get(position).getRecipeImage())
                        .into(productHolder.imageRecipe);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            productHolder.textTitle.setText(recipeList.get(position).getRecipeName());
            try {
                // Parsing and then formatting with the same pattern zero-pads the month and day
                // and drops anything after the day part; if parsing fails, textTime keeps the text
                // from the holder's previous binding.
                Date date = formatter.parse(recipeList.get(position).getUploadedDate());
                productHolder.textTime.setText(formatter.format(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }


            // With the pattern "##.00", 4.5 becomes "4.50" and 0.5 becomes ".50", since the
            // integer digits are optional.
            DecimalFormat precision = new DecimalFormat("##.00");

            String ratingValue = recipeList.get(position).getRating().getRatingvalue();

            String ratingCount = recipeList.get(position).getRating().getRatingcount();


            // Only the exact string "0" hides the rating, so a value like "0.0" is still shown.
            // Example: value "4.5" and count "12" give the label "4.50(12)".
            if (!ratingValue.equals("0")) {
                String dataName = precision.format(Double.valueOf(ratingValue)) +
                        "(" +
                        ratingCount +
                        ")";

                productHolder.textRating.setText(dataName.trim());

                productHolder.ratingBar.setRating(Float.valueOf(ratingValue));

                productHolder.ratingBar.setStepSize(0.5f);

                // The number of stars comes from the rating's ratingon field, parsed as an
                // integer.
                productHolder.ratingBar.setNumStars(Integer.parseInt(recipeList.get(position).getRating().getRatingon()));

                productHolder.layoutRating.setVisibility(View.VISIBLE);
            }else {
                // Hidden explicitly because holders are recycled and may still show a previous
                // recipe's rating.
                productHolder.layoutRating.setVisibility(View.GONE);
            }


        } else if (holder instanceof ViewHolderItemEmpty) {

            ViewHolderItemEmpty emptyHolder = (ViewHolderItemEmpty) holder;

            // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; full span makes
            // the message row stretch across all columns.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) emptyHolder.itemView.getLayoutParams();
            layoutParams.setFullSpan(true);

            // Shows a network warning when offline, and a generic error string otherwise.
            if (!Connectivity.checkInternetIsActive(context)) {
                emptyHolder.textViewEmptyMessage.setText(R.string.warning_network_error);
            } else {
                emptyHolder.textViewEmptyMessage.setText(R.string.ERROR_CODE_101);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case TYPE_DEFAULT:
                view = LayoutInflater.from(context).inflate(R.layout.recipe_list_item, parent, false);
                viewHolder = new UploadedViewHolder(view);
                break;
            case TYPE_NULL:
                // Inflated with the parent's context, while recipe cards use the adapter's
                // context.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_empty_item, parent, false);
                viewHolder = new ViewHolderItemEmpty(view);
                break;
            // getItemViewType only returns the two types above.
            default:
                viewHolder = null;
                break;
        }
        return viewHolder;
    }

    public class ViewHolderItemEmpty extends  RecyclerView.ViewHolder {

        private AppCompatTextView textViewEmptyMessage;

        ViewHolderItemEmpty(View itemView) {

            super(itemView);

            textViewEmptyMessage = itemView.findViewById(R.id.textViewEmptyMessage);

        }
    }

    /**
     * Binds one recipe card. The author name and avatar are hidden on every card, and only the
     * card container reacts to taps.
     */
    class UploadedViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        CardView cardContainer;
        AppCompatImageView imageRecipe;
        AppCompatTextView textTitle;
        AppCompatTextView textTime;
        AppCompatTextView textRating;
        AppCompatRatingBar ratingBar;
        AppCompatTextView textAuthorName;
        LinearLayout layoutRating, layoutAuthor;
        CircleImageView imageUserAvatar;

        UploadedViewHolder(View itemView) {
            super(itemView);
            cardContainer = itemView.findViewById(R.id.container);
            imageRecipe = itemView.findViewById(R.id.tile_item_image);
            textTitle = itemView.findViewById(R.id.tile_item_title);
            textTime = itemView.findViewById(R.id.tile_item_time);
            textRating = itemView.findViewById(R.id.textViewRatingText);
            ratingBar = itemView.findViewById(R.id.ratingBarRecipeRating);
            textAuthorName = itemView.findViewById(R.id.textViewAuthorName);
            layoutRating = itemView.findViewById(R.id.linearLayoutRecipeRating);
            layoutAuthor = itemView.findViewById(R.id.linearLayoutRecipeAuthor);
            imageUserAvatar = itemView.findViewById(R.id.imageViewUserUserImage);
            imageUserAvatar.setVisibility(View.GONE);
            AppCompatTextView voteCountText = itemView.findViewById(R.id.textViewVoteCount);
            textAuthorName.setVisibility(View.GONE);
            cardContainer.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.container) {
                {
                    // A holder that is being removed or is not yet laid out has no position, so
                    // the tap is ignored rather than indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Created on the first tap and then shared by all holders through the outer
                    // adapter's field.
                    if (analyticsManager == null) analyticsManager = new AnalyticsManager(context);
                    analyticsManager.sendEvent("Profile Activity", "Recipe Select", recipeList.get(getAdapterPosition()).getRecipeId());
                }
                // Opens the detail screen with the tapped recipe's id and name.
                context.startActivity(RecipeDetailActivity.getIntent(context,recipeList.get(getAdapterPosition()).getRecipeId(), recipeList.get(getAdapterPosition()).getRecipeName()));
            }
        }
    }
}
