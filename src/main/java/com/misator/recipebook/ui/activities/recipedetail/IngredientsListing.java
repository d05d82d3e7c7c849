/*
 * Fills a LinearLayout with an "Ingredients" heading and one row per ingredient. Each row has a
 * toggle icon that shows whether the ingredient is in the shopping list and adds or removes it
 * through DetailsPresenter; the icon's tag carries the ingredient key. When the ingredient text
 * contains the content title, that part becomes a bold clickable span. Tapping the span fetches
 * nutrition data for the title and shows it in a dialog, with optional product and buy sections.
 * If the request fails, it falls back to a web search for the title.
 */
package com.misator.recipebook.ui.activities.recipedetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.nutritions.NutritionsResponse;
import com.misator.recipebook.model.entity.recipedetail.Content;
import com.misator.recipebook.model.entity.recipedetail.Ingredient;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.NutritionService;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.recipedetail.nutritions.NutritionListAdapter;
import com.misator.recipebook.ui.activities.shoppinglist.ShoppingListActivity;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Helper class to display a list of Ingredients
 */
class IngredientsListing implements View.OnClickListener {

    private static final String TAG = IngredientsListing.class.getSimpleName();
    private DetailsPresenter presenter;
    private ArrayList<Ingredient> ingredients;
    Activity activity;
    /**
     * Created on the first tap of a highlighted ingredient, if it has not been set yet.
     */
    PrefManager prefManager;
    private String recipeId;
    private String recipeName;

    IngredientsListing(Activity activity, ArrayList<Ingredient> ingredients,
                       LinearLayout linearLayout, DetailsPresenter presenter, String recipeId, String recipeName) {
        this.activity = activity;
        this.ingredients = ingredients;
        this.presenter = presenter;
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        // Clears old rows so a rebuilt listing replaces the previous one; an empty ingredient list
        // leaves the layout empty, with no heading.
        linearLayout.removeAllViews();

        if (ingredients.size() > 0) {
            View header = getHeading();
            linearLayout.addView(header);
            for (int i = 0; i < ingredients.size(); i++) {
                View convertView = getView(i);
                linearLayout.addView(convertView);
            }
        }
    }

    /**
     * Removes the ingredient from the shopping list under this recipe, keyed by the same string
     * stored in the toggle's tag.
     */
    private void deleteIngredient(String recipeId, String ingredientTitle) {
        presenter.removeIngredient(recipeId, ingredientTitle);
    }

    /**
     * Create and get the header of the view
     *
     * @return header view
     */
    @SuppressLint("InflateParams")
    private View getHeading() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View convertView = null;
        if (inflater != null) {
            convertView = inflater.inflate(R.layout.detail_list_header, null);
            TextView tv = (TextView) convertView.findViewById(R.id.heading_title);
            tv.setText(activity.getString(R.string.title_nutrition_Ingredients));
        }

        return convertView;
    }

    /**
     * Create and get the view for a position
     *
     * @param position ingredients position in the list
     * @return View to be inserted in the layout
     */
    @SuppressLint("InflateParams")
    private View getView(int position) {
        // Assumes every ingredient has a contents object with a content entry and a non-null
        // title; getConttitle() is trimmed below without a null check.
        final Content cont = ingredients.get(position).getIngcontents().getContent();
        View convertView = LayoutInflater.from(activity).inflate(R.layout.ingredient_list_item, null);

        // initialize the row view components
        TextView tv = (TextView) convertView.findViewById(R.id.ingredient);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.add_remove);

        String ingredientKey;
        // The shopping-list key is the content title unless it is blank, then the raw ingredient
        // item. For example, a title of "  " with item "2 eggs" gives the key "2 eggs".
        if (!TextUtils.isEmpty(cont.getConttitle().trim())) {
            ingredientKey = cont.getConttitle();
        } else {
            ingredientKey = ingredients.get(position).getIngitem();
        }
        // One listener, this object, serves every row, and the tag tells onClick which ingredient
        // was tapped.
        imageView.setOnClickListener(this);
        imageView.setTag(ingredientKey);

        // The icon's starting state comes from the stored shopping list: a check in the theme's
        // done color when present, a plus in the accent color otherwise.
        if (presenter.isIngredientPresent(recipeId, ingredientKey)) {
            imageView.setImageResource(R.drawable.ic_check_circle_black_24dp);
            imageView.setColorFilter(new
                    PorterDuffColorFilter(Utils.themeAttributeToColor(R.attr.color_done, activity, R.color.rblColorAccent),
                            PorterDuff.Mode.SRC_ATOP));
        } else {
            imageView.setImageResource(R.drawable.ic_add_circle_black_24dp);
            imageView.setColorFilter(new
                    PorterDuffColorFilter(Config.getThemeAccentColor(activity), PorterDuff.Mode.SRC_ATOP));
        }

        // 0..0 means no span. The displayed text gets a trailing period unless it already ends
        // with one, e.g. "2 eggs" becomes "2 eggs.".
        boolean isMatchFound = false;
        int beginIdx = 0, endIdx = 0;


        // ingredient to be displayed
        String ingredient = ingredients.get(position).getIngitem() +
                (ingredients.get(position).getIngitem().endsWith(".") ? "" : ".");

        // The same title is both the highlighted text and the query sent to the nutrition service
        // and web search.
        final String title = cont.getConttitle();

        // Check to see if the the title is empty , if it is not then check to see if it contains the
        // ingredients
        if (!title.trim().equals("") && ingredient.toLowerCase().contains(title.toLowerCase())) {
            // The match test and indexOf both ignore case, so the span covers the title wherever
            // it appears. Example: text "Salt and pepper." with title "salt" gives span 0..4 over
            // "Salt". Because contains() succeeded, the span never runs past the text.
            isMatchFound = true;

            // Check location of match
            beginIdx = ingredient.toLowerCase().indexOf(title.toLowerCase());
            // After a successful contains() check, indexOf cannot be negative, so this clamp never
            // changes the result.
            if (beginIdx < 0) {
                beginIdx = 0;
            }

            // create the string for the end position
            endIdx = beginIdx + title.length();
        }

        // get match found, get the spans
        if (isMatchFound) {
            // The span is set only over the matched title; the rest of the text stays plain and
            // cannot be tapped.
            Spannable spans = new SpannableString(ingredient);
            spans.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // The progress dialog is indeterminate and cannot be cancelled, so it stays
                    // until one of the two callbacks dismisses it.
                    final ProgressDialog progressDialog = ProgressDialog.show(activity,
                            null, activity.getString(R.string.warning_upload_recipe_wait), true, false);
                    if (prefManager == null) {
                        prefManager = new PrefManager(activity);
                    }
                    // Each tap builds a new Retrofit instance with Jackson conversion, the app's
                    // OkHttp client and the nutrition base URL.
                    Retrofit retrofit = new Retrofit.Builder()
                            .addConverterFactory(JacksonConverterFactory.create())
                            .client(new CustomOkHttpClient(activity).getOkHttpClient())
                            .baseUrl(Config.getBaseUrlNutrition()) //Base URL
                            .build();

                    NutritionService customerService = retrofit.create(NutritionService.class);
                    // The request is asynchronous; on Android, Retrofit delivers these callbacks
                    // on the main thread, so they can touch views directly.
                    customerService.getNutritionsDetails(title, PrefManager.getUserLanguage(activity)).enqueue(new Callback<List<NutritionsResponse>>() {
                        @Override
                        public void onResponse(Call<List<NutritionsResponse>> call, Response<List<NutritionsResponse>> response) {
                            // Dismissed first, so the progress dialog closes whether or not a
                            // result dialog follows.
                            progressDialog.dismiss();
                            List<NutritionsResponse> nutritionsResponses = response.body();
                            // A null body, as Retrofit gives for non-2xx responses, or an empty
                            // list shows no dialog and no message. Only the first element of the
                            // list is used.
                            if (nutritionsResponses != null && !nutritionsResponses.isEmpty()) {
                                NutritionsResponse nutritionsResponse = nutritionsResponses.get(0);
                                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                                dialog.setTitle(null);
                                dialog.setMessage(null);
                                View view = LayoutInflater.from(activity).inflate(R.layout.snap_nutrition_dialog, null);

                                final LinearLayout linearLayoutShoppingLayout = view.findViewById(R.id.linearLayoutShoppingLayout);
                                final AppCompatImageView imageViewProductImage = view.findViewById(R.id.imageViewProductImage);
                                final AppCompatTextView textViewProductTitle = view.findViewById(R.id.textViewProductTitle);
                                final AppCompatTextView textViewProductDescription = view.findViewById(R.id.textViewProductDescription);
                                final AppCompatButton buttonBuyNow = view.findViewById(R.id.buttonBuyNow);

                                //Nutritions Layout
                                final LinearLayout linearLayoutNutritions = view.findViewById(R.id.layoutNutritionsDetails);
                                final AppCompatImageView appCompatImageViewImage = view.findViewById(R.id.image);
                                final AppCompatTextView appCompatTextViewTitle = view.findViewById(R.id.item_name);
                                final AppCompatTextView appCompatTextViewUnit = view.findViewById(R.id.unit);
                                final RecyclerView mRecyclerView = view.findViewById(R.id.recycler_view);
                                final AppCompatTextView textViewSearchGoogle = view.findViewById(R.id.textViewSearchGoogle);

                                // Nutrition values are laid out as a two-column grid with even
                                // spacing on all sides.
                                mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
                                mRecyclerView.addItemDecoration(new SpacesItemDecoration(activity,
                                        R.dimen.line_spacing_normal,
                                        R.dimen.line_spacing_normal,
                                        R.dimen.line_spacing_normal));


                                // The dialog header always takes its title, unit and image from
                                // the first response element.
                                appCompatTextViewTitle.setText(nutritionsResponses.get(0).getHead());
                                appCompatTextViewUnit.setText(nutritionsResponses.get(0).getUnit());
                                // Both disk and memory caching are turned off, so the image is
                                // fetched again each time. Load errors are logged instead of
                                // crashing the callback.
                                try {
                                    Glide.with(activity)
                                            .load(nutritionsResponses.get(0).getImage())
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .into(appCompatImageViewImage);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The web-search link is always shown, even when the nutrition
                                // section is hidden.
                                textViewSearchGoogle.setVisibility(View.VISIBLE);
                                mRecyclerView.setAdapter(new NutritionListAdapter(nutritionsResponse.getNutrition()));
                                // The nutrition grid is shown only when the response status is
                                // true.
                                linearLayoutNutritions.setVisibility(nutritionsResponse.getStatus() ? View.VISIBLE : View.GONE);
                                // The product section is shown only when the ingredient has a
                                // non-blank product URL; otherwise it keeps its visibility from
                                // the layout.
                                if (cont.getPro_url() != null && !cont.getPro_url().trim().isEmpty()) {
                                    linearLayoutShoppingLayout.setVisibility(View.VISIBLE);
                                    Glide.with(activity)
                                            .load(cont.getPro_img())
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .skipMemoryCache(true)
                                            .into(imageViewProductImage);
                                    textViewProductTitle.setText(cont.getPro_title());
                                    textViewProductDescription.setText(cont.getPro_desc());
                                    // Buy Now opens the product URL in WebViewActivity.
                                    buttonBuyNow.setOnClickListener(v -> activity.startActivity(WebViewActivity.getIntent(activity, cont.getPro_url())));
                                }

                                // Closes the dialog before starting the web search.
                                textViewSearchGoogle.setOnClickListener(v -> {
                                    dialog.dismiss();
                                    searchQuery(title);
                                });
                                dialog.setView(view);
                                dialog.show();
                            }
                        }

                        @Override
                        public void onFailure(Call<List<NutritionsResponse>> call, Throwable t) {
                            // On network or parsing failure, the fallback is a web search for the
                            // title instead of an error message.
                            progressDialog.dismiss();
                            searchQuery(title);
                        }
                    });
                }

                // The link is bold, and green when a product URL exists; otherwise it keeps the
                // default link color set by super.
                @Override
                public void updateDrawState(TextPaint ds) {// override updateDrawState
                    super.updateDrawState(ds);
                    ds.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

                    if (cont.getPro_url() != null && !cont.getPro_url().trim().isEmpty()) {
                        ds.setColor(activity.getResources().getColor(R.color.green));
                    }
                }
            }, beginIdx, endIdx, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(spans, TextView.BufferType.SPANNABLE);
        } else {
            // Without a match, the row shows plain text with no tap action.
            tv.setText(ingredient);
        }
        return convertView;
    }

    /**
     * The first argument is passed through unchanged; onClick always supplies "0".
     */
    private void insertIngredient(String systemGenerated, String recipeName, String recipeId, String title) {
        presenter.addIngredient(systemGenerated, recipeName, recipeId, title);
    }

    /**
     * Launches a web search for the title. If no app handles ACTION_WEB_SEARCH, startActivity
     * throws and a toast is shown instead.
     */
    final void searchQuery(String title) {
        try {
            Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
            intent.putExtra(SearchManager.QUERY, title); // query contains search string
            activity.startActivity(intent);
        } catch (Exception ex) {
            Toast.makeText(activity, R.string.hint_cannot_init_search, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // A new Snackbar action listener is created on every click, even when no Snackbar is
        // shown.
        final ViewIngredientClickListener viewIngredientClickListener = new ViewIngredientClickListener();
        if (v.getId() == R.id.add_remove) {
            String ingredient = v.getTag().toString();
            // findViewById returns the view itself when its own id matches, so this is the tapped
            // icon.
            ImageView imageView = (ImageView) v.findViewById(R.id.add_remove);
            // Toggles on the stored state, not the icon: a present ingredient is removed and the
            // icon reset to plus. Otherwise the ingredient is inserted, the icon is checked, and a
            // Snackbar offers a link to the shopping list.
            if (presenter.isIngredientPresent(recipeId, ingredient)) {
                imageView.setImageResource(R.drawable.ic_add_circle_black_24dp);
                imageView.setColorFilter(new
                        PorterDuffColorFilter(Config.getThemeAccentColor(activity), PorterDuff.Mode.SRC_ATOP));
                deleteIngredient(recipeId, ingredient);
            } else {
                imageView.setImageResource(R.drawable.ic_check_circle_black_24dp);
                imageView.setColorFilter(new
                        PorterDuffColorFilter(Utils.themeAttributeToColor(R.attr.color_done, activity, R.color.rblColorAccent),
                                PorterDuff.Mode.SRC_ATOP));
                insertIngredient("0", recipeName, recipeId, ingredient);
                Snackbar.make(v, String.format(activity.getString(R.string.news_message_recipe_details_ingredient_added), ingredient),
                        Snackbar.LENGTH_LONG).setAction(activity.getString(R.string.title_view),
                        viewIngredientClickListener).show();
            }
        }
    }

    /**
     * Opens the shopping list screen from the Snackbar's View action.
     */
    private class ViewIngredientClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, ShoppingListActivity.class);
            activity.startActivity(intent);
        }
    }
}
