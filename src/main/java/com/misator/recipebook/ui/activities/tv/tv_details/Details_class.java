/*
 * Shows one recipe's details on a TV layout and pages through header, ingredients, directions and
 * suggestions sections with two buttons. onCreate binds the views, reads the recipe id and name
 * from the launch intent, and builds a TvDetailsPresenter that starts loading the recipe. The
 * presenter calls back into setTvRecipeContent, which fills the views and only then attaches the
 * favorite, share and nutrition click handlers. The presenter is held in a static field, which the
 * suggestion adapter and ingredient listing receive, and in a per-instance field that onResume
 * copies back into the static one. Nutrition facts open in a nested dialog fragment built from a
 * list computed while the content loads.
 */
package com.misator.recipebook.ui.activities.tv.tv_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipedetail.Suggestion;
import com.misator.recipebook.model.network.recipedetail.RecipeDetailModel;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.favorite.FavoriteActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.recipedetail.NutritionModel.NutritionModel;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * class responsible to show the recipe selected
 */

public class Details_class extends AppCompatActivity implements DetailsDataView {


    /**
     * Extra keys written by the static getIntent and read back in onCreate, so both sides must use
     * the same strings.
     */
    private static final String KEY_RECIPE_ID = "key.recipeId";
    private static final String KEY_RECIPE_NAME = "key.recipeName";
    private static final String DEEP_LINK_URL = Config.getRecipeShareUrl();

    RelativeLayout headerSection,ingredientSection,directionsSection,suggestionSection;
    ImageView itemPic;
    ImageView backgroundPic;
    Button scrollUpButton;
    Button scrollDownButton;
    TextView recipeNameView, totalTimeView, preparationTimeView,
            cookingTimeView, servingsView;
    TableRow timeHeadRow, timeValuesRow;

    /**
     * Static, so it is shared by every instance of this activity; each content delivery that has
     * suggestions replaces it with a fresh list.
     */
    static ArrayList<Suggestion> suggestions;
    private LinearLayout directions_container, ingredient_container,
            suggestions_container;
    private RecyclerView suggestions_recycler_view;
    private RelativeLayout favorite_container;
    private RelativeLayout share_container;
    private AnalyticsManager analyticsManager;
    private ArrayList<NutritionModel> nutritionModels;
    private PrefManager prefManager;
    private String recipeId;
    private String recipeName;
    private String recipeImage;
    private String recipeAuthor;
    private View.OnClickListener onClickListener;
    private View.OnClickListener viewFavoriteClickListener;

    /**
     * A ViewPropertyAnimator starts on the next frame by itself; start() begins it at once, and it
     * is called only on API levels that provide the method.
     */
    private static void viewPropertyStartCompat(ViewPropertyAnimator animator) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            animator.start();
        }
    }
    /**
     * The presenter used for getting the recipe selected
     */
    protected static TvDetailsPresenter presenter;

    /**
     * Per-instance copy of the presenter created in onCreate. onResume copies it back into the
     * static field, so the static field points at this activity's presenter again when it returns
     * to the front.
     */
    private TvDetailsPresenter detailsPresenter;

    /**
     * Favorite state of the last delivered recipe; ClickListener sends its opposite and picks the
     * snackbar text from it.
     */
    private boolean isFavorite;

    /**
     * animate favorite icon
     *
     * @param vg    animated view
     * @param check true if favorite
     */
    private void animateSave(View vg, boolean check) {
        // Expects the container to have at least two children. With check true, child 0 grows to
        // full size and opacity while child 1 shrinks to nothing and fades out; with false it is
        // the reverse. Both are made visible first so that whichever is growing can be seen.
        ViewGroup group = (ViewGroup) vg;
        group.getChildAt(0).setVisibility(View.VISIBLE);
        group.getChildAt(1).setVisibility(View.VISIBLE);
        viewPropertyStartCompat(group.getChildAt(1).animate().scaleX(check ? 0 : 1)
                .scaleY(check ? 0 : 1).alpha(check ? 0 : 1));
        viewPropertyStartCompat(group.getChildAt(0).animate().scaleX(check ? 1 : 0)
                .scaleY(check ? 1 : 0).alpha(check ? 1 : 0));
    }

    /**
     * Builds the launch intent this activity expects; onCreate reads both extras from it, and a
     * null name falls back to a default title.
     */
    public static Intent getIntent(Context context, String recipeId,
                                   String recipeName) {
        Intent intent = new Intent(context, Details_class.class);
        intent.putExtra(KEY_RECIPE_ID, recipeId);
        intent.putExtra(KEY_RECIPE_NAME, recipeName);
        return intent;
    }

    /**
     * Called from setTvRecipeContent, so favorite, share and nutrition clicks do nothing until
     * recipe data has arrived.
     */
    private void initializeListeners() {
        onClickListener = new ClickListener();
        viewFavoriteClickListener = new ViewFavoriteClickListener();
        favorite_container.setOnClickListener(onClickListener);
        share_container.setOnClickListener(onClickListener);
        findViewById(R.id.nutrition_container).setOnClickListener(onClickListener);
    }

    /**
     * Builds a horizontal list of suggestions; the adapter gets the shared presenter. A spacing
     * decoration is added only when the recycler view has none yet.
     */
    private void setSuggestions(ArrayList<Suggestion> suggestions) {
        LinearLayoutManager suggestionLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView suggestionRecyclerView = findViewById(R.id.tv_suggestions_recycler_view);
        // onCreate already adds the same spacing decoration to this recycler view, so this check
        // keeps the spacing from doubling.
        if (suggestionRecyclerView.getItemDecorationCount() == 0) {
            suggestionRecyclerView
                    .addItemDecoration(new SpacesItemDecoration(this,
                            R.dimen.line_spacing_normal));
        }
        // The adapter gets whatever the static presenter holds at this moment.
        TvSuggestionsAdapter suggestionStaggeredAdapter = new TvSuggestionsAdapter(
                this, presenter, suggestions);
        suggestionRecyclerView.setHasFixedSize(true);
        suggestionRecyclerView.setLayoutManager(suggestionLayoutManager);
        suggestionRecyclerView.setAdapter(suggestionStaggeredAdapter);
    }

    @Override
    public void fragmentSelected(int pos) {
        // Opens the main screen at the given position and closes this one, so pressing back from
        // there does not return here.
        startActivity(MainActivity.getIntent(this, pos));
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses it.
        Config.setTheme(this);
        setContentView(R.layout.activity_tv_details);
        analyticsManager = new AnalyticsManager(this);
        analyticsManager
                .sendScreenView(getString(R.string.sn_tv_recipedetail));
        backgroundPic = findViewById(R.id.background_pic);
        headerSection = findViewById(R.id.relativeLayoutHeader);
        ingredientSection = findViewById(R.id.relativeLayoutIngredient);
        directionsSection = findViewById(R.id.relativeLayoutDirections);
        suggestionSection = findViewById(R.id.relativeLayoutsuggestion);

        scrollUpButton = findViewById(R.id.Scroll_Up);
        scrollDownButton = findViewById(R.id.Scroll_Down);
        // Starting state: the header is shown, the up button is hidden, and the down button is
        // tagged to move to the ingredients section.
        scrollUpButton.setVisibility(View.GONE);
        scrollDownButton.setTag("Ingredients");
        // Cleared so that a presenter left by an earlier instance is not used when this intent
        // carries no recipe id.
        presenter = null;
        onClickListener = null;
        viewFavoriteClickListener = null;
        itemPic = findViewById(R.id.item_pic);
        recipeNameView = findViewById(R.id.recipe_name);

        timeHeadRow = findViewById(R.id.timehead);
        timeValuesRow = findViewById(R.id.timevalues);
        totalTimeView = findViewById(R.id.textViewTotalTime);
        preparationTimeView = findViewById(R.id.textViewPreparationTime);
        cookingTimeView = findViewById(R.id.textViewCookingTime);
        servingsView = findViewById(R.id.textViewServings);
        favorite_container = findViewById(R.id.favorite_container);
        share_container = findViewById(R.id.share_container);
        directions_container = findViewById(R.id.tv_directions_container);
        ingredient_container = findViewById(R.id.tv_ingredient_container);
        suggestions_container = findViewById(R.id.tv_suggestions_container);
        // This layout manager is replaced by the one setSuggestions creates once suggestions
        // arrive.
        LinearLayoutManager suggestionLayoutManager = new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false);
        suggestions_recycler_view = findViewById(R.id.tv_suggestions_recycler_view);
        suggestions_recycler_view
                .addItemDecoration(new SpacesItemDecoration(this,
                        R.dimen.line_spacing_normal));
        suggestions_recycler_view.setLayoutManager(suggestionLayoutManager);
        // Assumes the intent carries extras; if getExtras() returned null this line would throw.
        recipeId = getIntent().getExtras().getString(KEY_RECIPE_ID);

        if(getIntent().getExtras().getString(KEY_RECIPE_NAME) == null) {
            recipeName = getString(R.string.hint_recipe_detail_title);
        } else {
            recipeName = getIntent().getExtras().getString(KEY_RECIPE_NAME);

        }

        isFavorite = false;
        // Without a recipe id no presenter is created and nothing loads, so the content and the
        // click handlers stay unset.
        if (recipeId != null) {
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }
            presenter = new TvDetailsPresenter(this, this,
                    RecipeDetailModel.getInstance(
                            PrefManager.getUserLanguage(this), this), recipeId);
            detailsPresenter = presenter;
            // Starts the load; the results arrive later through setTvRecipeContent.
            presenter.recipeSelected(recipeId);
        }


        headerSection.setVisibility(View.VISIBLE);
        ingredientSection.setVisibility(View.GONE);
        directionsSection.setVisibility(View.GONE);
        suggestionSection.setVisibility(View.GONE);

        // Each button's tag names the section it will show next. Pressing down three times from
        // the start shows ingredients (up becomes Header, down becomes Directions), then
        // directions (up becomes Ingredients, down becomes Suggestion), then suggestions (down
        // hidden, up becomes Directions).
        scrollDownButton.setOnClickListener(view -> {
            // The tag is read once before the branches, so a branch that retags the button cannot
            // let a later branch run in the same click.
            String downButtonTag = (String) scrollDownButton.getTag();
            if (downButtonTag.equals("Ingredients")) {
                scrollUpButton.setVisibility(View.VISIBLE);
                scrollUpButton.setTag("Header");
                scrollDownButton.setTag("Directions");
                scrollUpButton.requestFocus();
                headerSection.setVisibility(View.GONE);
                ingredientSection.setVisibility(View.VISIBLE);
                directionsSection.setVisibility(View.GONE);
                suggestionSection.setVisibility(View.GONE);
            }
            if (downButtonTag.equals("Directions")) {
                scrollUpButton.setTag("Ingredients");
                scrollDownButton.setTag("Suggestion");
                scrollUpButton.requestFocus();
                headerSection.setVisibility(View.GONE);
                ingredientSection.setVisibility(View.GONE);
                directionsSection.setVisibility(View.VISIBLE);
                suggestionSection.setVisibility(View.GONE);
            }
            // Last section: the down button is hidden and the up button leads back to directions.
            if (downButtonTag.equals("Suggestion")) {


                scrollDownButton.setVisibility(View.GONE);
                scrollUpButton.setTag("Directions");
                scrollUpButton.requestFocus();
                headerSection.setVisibility(View.GONE);
                ingredientSection.setVisibility(View.GONE);
                directionsSection.setVisibility(View.GONE);
                suggestionSection.setVisibility(View.VISIBLE);

            }

        });

        // Mirror of the down button: each up press shows the section in the up tag and retags both
        // buttons one step back.
        scrollUpButton.setOnClickListener(view -> {
            String upButtonTag = (String) scrollUpButton.getTag();
            if (upButtonTag.equals("Directions")) {
                // Leaving the last section makes the down button visible again after the
                // suggestions step hid it.
                scrollDownButton.setVisibility(View.VISIBLE);
                scrollDownButton.setTag("Suggestion");
                scrollUpButton.setTag("Ingredients");
                scrollUpButton.requestFocus();
                headerSection.setVisibility(View.GONE);
                ingredientSection.setVisibility(View.GONE);
                directionsSection.setVisibility(View.VISIBLE);
                suggestionSection.setVisibility(View.GONE);
            }
            if (upButtonTag.equals("Ingredients")) {
                scrollDownButton.setTag("Directions");
                scrollUpButton.setTag("Header");
                scrollUpButton.requestFocus();
                headerSection.setVisibility(View.GONE);
                ingredientSection.setVisibility(View.VISIBLE);
                directionsSection.setVisibility(View.GONE);
                suggestionSection.setVisibility(View.GONE);
            }
            // Back at the header the up button is hidden, so focus moves to the down button
            // instead.
            if (upButtonTag.equals("Header")) {
                scrollUpButton.setVisibility(View.GONE);
                scrollDownButton.setTag("Ingredients");

                scrollDownButton.requestFocus();
                headerSection.setVisibility(View.VISIBLE);
                ingredientSection.setVisibility(View.GONE);
                directionsSection.setVisibility(View.GONE);
                suggestionSection.setVisibility(View.GONE);

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        // Restores the static presenter to this instance's own presenter, which may be null if
        // there was no recipe id.
        presenter = detailsPresenter;
    }

    @Override
    public void setFavorite(List<Data> data) {
        // Ignores an empty list; otherwise it animates from the first item's favorite state.
        if (data.size() > 0) {
            animateSave(favorite_container, data.get(0).isFavoriteState());
        }
    }

    @Override
    public void setTvRecipeContent(List<Data> data) {
        // Only the first item is used; an empty list leaves the screen as onCreate laid it out,
        // with no click handlers attached.
        if (data.size() > 0) {
            initializeListeners();
            int i;
            boolean isTimeMissing = false;
            Data recipe = data.get(0);
            isFavorite = recipe.isFavoriteState();
            // Titles can carry HTML entities, so the text is converted to plain text before
            // uppercasing. Share sends it with the image and author, as the phone's detail screen.
            recipeName = Html.fromHtml(recipe.getRecipe().getTitle().trim()).toString();
            // Image index 2 feeds both pictures and the share call, so the recipe must carry at
            // least three images.
            recipeImage = recipe.getRecipe().getImage().get(2).getKeyword();
            // A null author becomes an empty string for sharing.
            recipeAuthor = recipe.getRecipe().getAuthor() != null ? recipe.getRecipe().getAuthor().trim() : "";

            recipeNameView.setText(recipeName.toUpperCase());
            Glide.with(getApplicationContext())
                    .load(recipe.getRecipe().getImage().get(2)
                            .getKeyword())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(backgroundPic);
            Glide.with(getApplicationContext())
                    .load(recipe.getRecipe().getImage().get(2)
                            .getKeyword())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(itemPic);
            // Read later by the nutrition click handler to build the dialog.
            nutritionModels = new ArrayList<>();
            nutritionModels = TvDetailsPresenter.getPresentNutritionValues(this, recipe
                    .getRecipe().getNutrition());
            // isTimeMissing becomes true only when the total time is blank, and any non-blank prep
            // or cook time clears it again, so the time rows hide only when all three are blank.
            // For example, a blank total with a non-blank prep shows both rows, with "-" in the
            // total and in any other blank cell.
            if (!TextUtils.isEmpty(recipe.getRecipe().getDetailTime().getTotal()
                    .trim())) {
                totalTimeView.setText(Utils.parseTime(this, recipe
                        .getRecipe().getDetailTime().getTotal()));
                isTimeMissing = false;
            } else {
                totalTimeView.setText("-");
                isTimeMissing = true;
            }
            if (!TextUtils.isEmpty(recipe.getRecipe().getDetailTime().getPrep()
                    .trim())) {
                preparationTimeView.setText(Utils.parseTime(this, recipe
                        .getRecipe().getDetailTime().getPrep().trim()));
                isTimeMissing = false;
            } else {
                preparationTimeView.setText("-");
            }
            if (!TextUtils.isEmpty(recipe.getRecipe().getDetailTime().getCook()
                    .trim())) {
                cookingTimeView.setText(Utils.parseTime(this, recipe
                        .getRecipe().getDetailTime().getCook().trim()));
                isTimeMissing = false;
            } else {
                cookingTimeView.setText("-");
            }
            if (isTimeMissing) {
                timeHeadRow.setVisibility(View.GONE);
                timeValuesRow.setVisibility(View.GONE);
            }
            // Servings are inserted into a localized placeholder string; blank servings hide the
            // view.
            if (!TextUtils.isEmpty(recipe.getRecipe().getServes().trim())) {
                String servings = "";
                servings = String.format(
                        getString(R.string.serving_placeholder_string),
                        recipe.getRecipe().getServes());
                servingsView.setText(servings);
            } else {
                servingsView.setVisibility(View.GONE);
            }
            // The ingredients are copied into a new list, and the listing also gets the presenter,
            // recipe id and raw title. It is given the container to work in and is not kept in a
            // field.
            if (recipe.getRecipe().getIngredient().size() > 0) {
                ArrayList ingredients = new ArrayList<>();
                for (i = 0; i < recipe.getRecipe().getIngredient().size(); i++) {
                    ingredients.add(recipe.getRecipe().getIngredient()
                            .get(i));
                }
                new TvIngredientsListing(this,
                        ingredients, ingredient_container, presenter,
                        recipe.getRecipeId(), recipe.getRecipe().getTitle());
            } else {
                ingredient_container.setVisibility(View.GONE);
            }
            if (recipe.getRecipe().getDirection().size() > 0) {
                ArrayList directions = new ArrayList<>();
                for (i = 0; i < recipe.getRecipe().getDirection().size(); i++) {
                    directions.add(recipe.getRecipe().getDirection()
                            .get(i));
                }
                new TvDirectionsListing(this, directions,
                        directions_container);
            } else {
                directions_container.setVisibility(View.GONE);
            }
            // Suggestions are copied into the static field before the horizontal list is built
            // from it.
            if (recipe.getSuggestion().size() > 0) {
                suggestions = new ArrayList<>();
                for (i = 0; i < recipe.getSuggestion().size(); i++) {
                    suggestions.add(recipe.getSuggestion()
                            .get(i));
                }
                setSuggestions(suggestions);
            } else {
                suggestions_container.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Listener to be invoked when an item in {@link View} is clicked.
     */
    private class ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Favorite
            if (view.getId() == R.id.favorite_container) {
                // Sends the opposite of isFavorite. isFavorite itself changes only when
                // setTvRecipeContent runs again, so the message below reflects the last delivered
                // data and not this click.
                presenter.setFavoriteState(recipeId, !isFavorite,
                        PrefManager.getLoginToken(Details_class.this));
                // Removal shows a plain message; adding shows a message with an action that opens
                // the favorites screen, and also logs an analytics event.
                if (isFavorite) {
                    Snackbar.make(view,getString(R.string.news_message_recipe_details_favorite_removed),
                            Snackbar.LENGTH_LONG).show();
                } else {
                    Snackbar.make(view,getString(R.string.news_message_recipe_details_favorite_added),
                            Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.title_view),viewFavoriteClickListener).show();
                    // Recreated only if it is missing, though onCreate normally sets it.
                    if (analyticsManager == null) {
                        analyticsManager = new AnalyticsManager(Details_class.this);
                    }
                    analyticsManager.sendEvent("RecipeDetailTV", getString(R.string.act_tv_favorite),
                            recipeId + " - 2131362668");
                }
            } else if (view.getId() == R.id.share_container) {
                // Sharing reuses the phone detail screen's helper with the values captured in
                // setTvRecipeContent.
                RecipeDetailActivity.shareRecipe(Details_class.this, recipeId, recipeName, recipeImage, recipeAuthor);
            } else if (view.getId() == R.id.nutrition_container) {
                // nutritionModels is already set by the time any click arrives, since the same
                // setTvRecipeContent call that attaches this listener fills it.
                NutritionDialogFragment.newInstance(nutritionModels).show(getSupportFragmentManager(), "nutrition");
            }
        }
    }

    /**
     * Listener to be invoked when an item in {@link View} is clicked for
     * viewing favorites.
     */
    private class ViewFavoriteClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(FavoriteActivity.getIntent(Details_class.this));
        }
    }

    /**
     * A simple {@link DialogFragment} subclass.
     */
    @SuppressLint("ValidFragment")
    public static class NutritionDialogFragment extends DialogFragment {
        private static final String PARCEL_KEY = "NutritionList";
        private RecyclerView mRecyclerView;
        private TvNutritionAdapter mAdapter;
        List<NutritionModel> nutritionList;

        /**
         * Use this factory method to create a new instance of this fragment
         * using the provided parameters.
         *
         * @return A new instance of fragment NutritionDialogFragment.
         */
        public static NutritionDialogFragment newInstance(
                ArrayList<NutritionModel> nutritionModels) {
            NutritionDialogFragment fragment = new NutritionDialogFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList(PARCEL_KEY, nutritionModels);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments nutritionList stays null and is passed to the adapter as is.
            if (getArguments() != null) {
                nutritionList = getArguments().getParcelableArrayList(
                        PARCEL_KEY);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater,
                                 final ViewGroup container, final Bundle savedInstanceState) {
            // The dialog title is set here because getDialog() is available by the time
            // onCreateView runs.
            getDialog().setTitle(getString(R.string.title_nutrition_heading));
            View rootView = inflater.inflate(R.layout.nutrition_list, container,
                    false);
            mRecyclerView = rootView.findViewById(R.id.recycler_view);
            mRecyclerView
                    .setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new TvNutritionAdapter(nutritionList);
            mRecyclerView.setAdapter(mAdapter);
            return rootView;
        }
    }

}
