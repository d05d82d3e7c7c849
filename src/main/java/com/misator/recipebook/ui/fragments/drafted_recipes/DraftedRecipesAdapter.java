/*
 * Binds each draft in a live Realm collection to a tile with an image, a title and a saved date,
 * and turns tile actions into navigation, deletion or sharing. The field draftedRecipeList is the
 * same collection handed to the Realm adapter base, so positions read here match the rows the base
 * class tracks; with auto-update on, the base refreshes rows when the results change. Tapping a
 * tile copies the draft into a RecipeUploadObject and opens either the edit or the configure
 * screen. The overflow menu offers delete, confirmed by a dialog and routed through the presenter,
 * and share, which formats the draft as plain text for a send intent.
 */
package com.misator.recipebook.ui.fragments.drafted_recipes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.drafted_recipes.Directions;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;
import com.misator.recipebook.oldskool_upload.models.RecipeUploadObject;
import com.misator.recipebook.oldskool_upload.ui.activities.edit.RecipeEditActivity;
import com.misator.recipebook.oldskool_upload.ui.activities.upload.RecipeConfigureActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;
import io.realm.RealmRecyclerViewAdapter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class DraftedRecipesAdapter extends RealmRecyclerViewAdapter<SavedRecipes, DraftedRecipesAdapter.DraftedRecipesViewHolder> {

    private Activity context;
    /**
     * Formats saved timestamps, given in milliseconds, as year-month-day in the device locale.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private final DraftsPresenter draftsPresenter;
    private final List<SavedRecipes> draftedRecipeList;
    private AnalyticsManager analyticsManager;

    /**
     * autoUpdate is passed to the Realm base adapter. The fragment passes true, so rows follow
     * changes to the results.
     */
    DraftedRecipesAdapter(@NonNull Activity context, @Nullable OrderedRealmCollection<SavedRecipes> data, DraftsPresenter draftsPresenter, boolean autoUpdate) {
        super(data, autoUpdate);
        this.context = context;
        // May be null, as the annotation allows, and onBindViewHolder checks for that.
        this.draftedRecipeList = data;
        this.draftsPresenter = draftsPresenter;
        analyticsManager = new AnalyticsManager(context);
    }

    /**
     * Builds the shared text as a header block, numbered ingredient and direction lists, and a
     * signature line with the stored login name. For the ingredients salt and pepper, the list
     * part reads "1. salt" and "2. pepper" on separate lines. StringBuilder appends null times or
     * servings as the word null, and empty lists leave only the headings.
     */
    private String generateRecipe(String recipeName, String servings, Integer prepTime, Integer cookTime, Integer totalTime, RealmList<RealmString> ingredients, RealmList<Directions> directions) {
        StringBuilder shareableRecipe = new StringBuilder();
        shareableRecipe.append("Recipe Name: ").append(recipeName).append("\n\n").append("Servings: ").append(servings).append("\n").append("Preparation Time: ").append(prepTime).append("\n").append("Cooking Time: ").append(cookTime).append("\n").append("Total Time: ").append(totalTime).append("\n\n").append("Ingredients:\n").append("------------");

        for (int i = 0; i < ingredients.size(); i++) {
            shareableRecipe.append("\n").append((i + 1)).append(". ").append(ingredients.get(i).getKeyword());
        }
        shareableRecipe.append("\n\n").append("Directions:").append("\n").append("-----------");
        for (int i = 0; i < directions.size(); i++) {
            shareableRecipe.append("\n").append((i + 1)).append(". ").append(directions.get(i).getDirectionName());
        }
        shareableRecipe.append("\n\n").append("Recipe By : ").append(PrefManager.getLoginName(context));

        return shareableRecipe.toString();
    }

    /**
     * Starts an ACTION_SEND intent with the app name as subject and a fixed intro message followed
     * by the recipe text. The system picks the app that receives it.
     */
    private void shareRecipe(String shareableRecipe) {
        // create the send intent
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.news_message_shopping_item_share_recipe_detail) + "\n\n" + shareableRecipe);
        if (analyticsManager == null) analyticsManager = new AnalyticsManager(context);
        context.startActivity(shareIntent);
    }

    @Override
    @NonNull
    public DraftedRecipesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Tiles reuse the my-recipes item layout; the view holder hides that layout's approval
        // label.
        View view = layoutInflater.inflate(R.layout.my_recipes_item, parent, false);
        return new DraftedRecipesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DraftedRecipesViewHolder holder, int position) {
        // a missing or empty image path falls back to the placeholder image
        try {
            // Both a null path and an empty path go to the placeholder branch below.
            if (draftedRecipeList != null && !(draftedRecipeList.get(position).getImagePath() == null || draftedRecipeList.get(position).getImagePath().equals(""))) {
                String imagePath = draftedRecipeList.get(position).getImagePath();
                // A recycled tile may still have the placeholder's centered scale.
                holder.tileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                try {
                    // Any path containing http is loaded as a remote URL. Other paths are loaded
                    // as local files, but only when Utils.imageFound accepts them.
                    if (imagePath.contains("http")) {
                        // Memory and disk caching are turned off, so every bind reads the image
                        // from its source and a file replaced at the same path shows its new
                        // content.
                        Glide.with(context)
                                .load(draftedRecipeList.get(position).getImagePath())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(holder.tileImage);
                    } else if (Utils.imageFound(imagePath)) {
                        Glide.with(context)
                                .load(new File(imagePath))
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(holder.tileImage);
                    } else {
                        // A local path that fails the check shows the centered placeholder, the
                        // same as an empty path.
                        holder.tileImage.setScaleType(ImageView.ScaleType.CENTER);
                        holder.tileImage.setImageResource(R.drawable.addphoto_w);
                    }
                } catch (Exception e) {
                    // A failure while starting a load is logged, and the tile keeps its current
                    // image.
                    Crashlytics.logException(e);
                }
            } else {
                holder.tileImage.setScaleType(ImageView.ScaleType.CENTER);
                holder.tileImage.setImageResource(R.drawable.addphoto_w);
            }
        } catch (NullPointerException npe) {
            // A null reached while reading the draft also ends in the placeholder instead of
            // failing the bind.
            holder.tileImage.setScaleType(ImageView.ScaleType.CENTER);
            holder.tileImage.setImageResource(R.drawable.addphoto_w);
        }
        if (draftedRecipeList != null) {
            // Title and date are always set, even to empty text, so a recycled tile never shows
            // the previous draft's values.
            if (draftedRecipeList.get(position).getRecipeName() != null && !draftedRecipeList.get(position).getRecipeName().equals("")) {
                holder.titleText.setText(draftedRecipeList.get(position).getRecipeName());
            } else {
                holder.titleText.setText("");
            }
            // A savedDate of 0 means no date, and the date text is cleared.
            if (draftedRecipeList.get(position).getSavedDate() != 0) {
                holder.dateText.setText(simpleDateFormat.format(new Date(draftedRecipeList.get(position).getSavedDate())));
            } else {
                holder.dateText.setText("");
            }
        }
    }


    class DraftedRecipesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CardView container;
        AppCompatImageView tileImage;
        AppCompatTextView titleText;
        AppCompatTextView dateText;
        AppCompatImageView moreButton;
        AppCompatTextView approvedStatus;

        DraftedRecipesViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.container);
            tileImage = view.findViewById(R.id.tile_item_image);
            titleText = view.findViewById(R.id.tile_item_title);
            dateText = view.findViewById(R.id.tile_item_date);
            moreButton = view.findViewById(R.id.more);
            approvedStatus = view.findViewById(R.id.tile_item_approved_status);
            // Both the card and the more icon go to this holder's onClick, which tells them apart
            // by view ID.
            container.setOnClickListener(this);
            moreButton.setOnClickListener(this);
            // The approval label is hidden on every tile in this list.
            approvedStatus.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (analyticsManager == null) analyticsManager = new AnalyticsManager(context);
            int viewId = view.getId();
            if (viewId == R.id.container) {
                // The wait dialog is shown and dismissed within this same call, before either
                // screen starts.
                final ProgressDialog progressDialog = ProgressDialog.show(context, null, context.getString(R.string.warning_wait), false, false);
                final RecipeUploadObject draftedRecipesUploadObject = new RecipeUploadObject();
                // Each field is read from the draft at the holder's current adapter position.
                // Optional fields are copied only when they are not null; otherwise the upload
                // object keeps its own values.
                draftedRecipesUploadObject.setRecipeId(draftedRecipeList.get(getAdapterPosition()).getRecipeID());
                draftedRecipesUploadObject.setSavedDate(draftedRecipeList.get(getAdapterPosition()).getSavedDate());
                draftedRecipesUploadObject.setRecipeName(draftedRecipeList.get(getAdapterPosition()).getRecipeName());

                draftedRecipesUploadObject.setImagePath(draftedRecipeList.get(getAdapterPosition()).getImagePath());
                if (draftedRecipeList.get(getAdapterPosition()).getYoutube_url() != null) {
                    draftedRecipesUploadObject.setYoutubeUrl(draftedRecipeList.get(getAdapterPosition()).getYoutube_url());
                }
                if (draftedRecipeList.get(getAdapterPosition()).getRecipeCategory() != null) {
                    draftedRecipesUploadObject.setRecipeCategory(draftedRecipeList.get(getAdapterPosition()).getRecipeCategory());
                }
                if (draftedRecipeList.get(getAdapterPosition()).getPreparationTime() != null) {
                    draftedRecipesUploadObject.setPreparationTime(draftedRecipeList.get(getAdapterPosition()).getPreparationTime());
                }
                if (draftedRecipeList.get(getAdapterPosition()).getCookingTime() != null) {
                    draftedRecipesUploadObject.setCookingTime(draftedRecipeList.get(getAdapterPosition()).getCookingTime());
                }
                if (draftedRecipeList.get(getAdapterPosition()).getTotalTime() != null) {
                    draftedRecipesUploadObject.setTotalTime(draftedRecipeList.get(getAdapterPosition()).getTotalTime());
                }
                if (draftedRecipeList.get(getAdapterPosition()).getServings() != null) {
                    draftedRecipesUploadObject.setServings(draftedRecipeList.get(getAdapterPosition()).getServings());
                }
                // Ingredients Conversion
                ArrayList<String> ingredients = new ArrayList<>();
                for (RealmString ingredient : draftedRecipeList.get(getAdapterPosition()).getIngredients()) {
                    ingredients.add(ingredient.getKeyword());
                }
                draftedRecipesUploadObject.setIngredients(ingredients);
                // Directions Conversion
                ArrayList<Direction> directions = new ArrayList<>();
                for (Directions directionSteps : draftedRecipeList.get(getAdapterPosition()).getDirections()) {
                    Direction direction = new Direction();
                    direction.setImage(directionSteps.getDirectionImage());
                    direction.setStep(directionSteps.getDirectionName());
                    // An empty direction number becomes order 0. Any other value must be an
                    // integer string, or parseInt throws; for "3" the order is 3.
                    direction.setOrder(Integer.parseInt(directionSteps.getDirectionNumber().equals("") ? "0" : directionSteps.getDirectionNumber()));
                    directions.add(direction);
                }
                draftedRecipesUploadObject.setDirections(directions);

                progressDialog.dismiss();
                boolean isRecipeEdit;
                // A draft with a non-empty recipe ID opens the edit screen. A null or empty ID
                // opens the configure screen with the copied data and true.
                if (draftedRecipeList.get(getAdapterPosition()).getRecipeID() != null && !draftedRecipeList.get(getAdapterPosition()).getRecipeID().isEmpty())
                    isRecipeEdit = true;
                else isRecipeEdit = false;
                if (isRecipeEdit) {
                    // The event label is the recipe ID for edits and the recipe name for new
                    // drafts.
                    analyticsManager.sendEvent("DraftedRecipes", "Edit Recipe", draftedRecipeList.get(getAdapterPosition()).getRecipeID());
                    context.startActivity(RecipeEditActivity.getIntent(context, draftedRecipesUploadObject));
                } else {
                    analyticsManager.sendEvent("DraftedRecipes", "New Recipe", draftedRecipeList.get(getAdapterPosition()).getRecipeName());
                    context.startActivity(RecipeConfigureActivity.getIntent(context, draftedRecipesUploadObject, "", "", true));
                }

            } else if (viewId == R.id.more) {
                PopupMenu popupMenu = new PopupMenu(context, moreButton);
                // The popup is anchored at the more icon, and its items come from the activity's
                // menu inflater.
                context.getMenuInflater().inflate(R.menu.my_recipes_draft_context_menu, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(menuItem -> {

                    int menuId = menuItem.getItemId();
                    if (menuId == R.id.action_remove_recipe) {
                        // Deletion happens only after the user confirms; the negative button just
                        // closes the dialog.
                        final AlertDialog.Builder deleteRecipeDialogBuilder = new AlertDialog.Builder(context);
                        deleteRecipeDialogBuilder.setMessage(context.getString(R.string.news_message_my_recipes_delete_confirmation));
                        deleteRecipeDialogBuilder.setPositiveButton(context.getString(R.string.action_yes), (dialog, which) -> {
                            analyticsManager.sendEvent("DraftedRecipes", "Delete Recipe", draftedRecipeList.get(getAdapterPosition()).getRecipeID());
                            ToastUtil.quickToast(context, context.getString(R.string.news_message_my_recipes_removed));
                            // The draft is matched by its saved timestamp, not by its recipe ID.
                            // The transaction runs synchronously, so the live results already
                            // exclude the draft on the next line.
                            draftsPresenter.deleteDraft(draftedRecipeList.get(getAdapterPosition()).getSavedDate(), PrefManager.getLoginToken(context));
                            // When the last draft is gone, reloading through the presenter makes
                            // the fragment show its empty message and add button. The
                            // auto-updating adapter alone does not change those views.
                            if (draftedRecipeList.size() == 0) draftsPresenter.onCreate();
                        });
                        deleteRecipeDialogBuilder.setNegativeButton(context.getString(R.string.action_no), null);
                        deleteRecipeDialogBuilder.show();
                    } else if (menuId == R.id.action_share_recipe) {
                        SavedRecipes savedRecipes = draftedRecipeList.get(getAdapterPosition());
                        shareRecipe(generateRecipe(savedRecipes.getRecipeName(), savedRecipes.getServings(), savedRecipes.getPreparationTime(), savedRecipes.getCookingTime(), savedRecipes.getTotalTime(), savedRecipes.getIngredients(), savedRecipes.getDirections()));
                    }
                    // Returning true marks every menu click as handled, including IDs not matched
                    // above.
                    return true;
                });
            }
        }
    }
}
