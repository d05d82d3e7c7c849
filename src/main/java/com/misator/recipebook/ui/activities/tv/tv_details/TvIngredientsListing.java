/*
 * Builds the ingredients section of a details screen into a given container: a heading with a
 * unit-converter button, then one tappable row per ingredient. Each row is keyed by a title string
 * stored as its view tag, and the presenter reports whether that key is already stored for the
 * recipe, which picks the row's check or add icon. Tapping a row toggles it through the
 * presenter's delete or insert and flips the icon to match. After an insert, a snackbar's action
 * opens the shopping list screen. The converter dialog's three linked pickers live in static
 * fields shared by every instance.
 */
package com.misator.recipebook.ui.activities.tv.tv_details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Ingredient;
import com.misator.recipebook.ui.activities.shoppinglist.ShoppingListActivity;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class TvIngredientsListing implements View.OnClickListener {

    /**
     * These are static, so each converter dialog opened from any instance overwrites them. The
     * change listeners read them at event time and so reach the most recently created pickers.
     */
    private static NumberPicker quantityPicker;
    private static NumberPicker teaspoonPicker;
    private static NumberPicker tablespoonPicker;
    private Activity activity;
    private ArrayList<Ingredient> ingredients;
    /**
     * The presenter backs both the icon state in getView and the toggle in onClick. The listing
     * keeps no membership state of its own.
     */
    private TvDetailsPresenter presenter;
    private String recipeId;
    private String recipeName;

    public TvIngredientsListing(Activity activity,
                                ArrayList<Ingredient> ingredients,
                                LinearLayout ingredientLayout,
                                TvDetailsPresenter presenter,
                                String recipeId,
                                String recipeName) {
        this.activity = activity;
        this.ingredients = ingredients;
        this.presenter = presenter;
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        // Clearing first lets a rebuild replace the old rows. An empty list leaves the container
        // empty with no heading.
        ingredientLayout.removeAllViews();
        if(ingredients.size() > 0) {
            ingredientLayout.addView(getHeading());
            for (int i = 0; i < ingredients.size(); i++) {
                ingredientLayout.addView(getView(i));
            }
        }

    }

    private void deleteIngredient(String title, String ingitem) {
        presenter.deleteIngredient(title, ingitem);
    }

    @SuppressLint("InflateParams")
    private View getHeading() {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View heading = inflater.inflate(R.layout.detail_ingredients_header, null);
        final TextView headingTitle = heading.findViewById(R.id.heading_title);
        headingTitle.setText(activity.getString(R.string.title_nutrition_Ingredients));
        final ImageView ingredientConverter = heading.findViewById(R.id.taskConverter);
        // Each tap builds a fresh dialog with fresh pickers, so picker positions do not carry over
        // between openings.
        ingredientConverter.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater inflater1 = activity.getLayoutInflater();
            @SuppressLint("InflateParams") View promptView = inflater1.inflate(R.layout.avtivity_picker, null);
            builder.setView(promptView);
            quantityPicker = promptView.findViewById(R.id.qt);
            // The three arrays are parallel, with ten entries each, and index i of each is shown
            // side by side. For example, index 1 gives "15 ml", "3 tsp." and "1 tbsp.".
            String[] quantityData = new String[]{"5 ml", "15 ml", "30 ml", "50 ml", "100 ml", "15 ml", "10 g", "20 g", "15 g", "15 g"};
            quantityPicker.setMinValue(0);
            // With min 0 and max length-1, values 0 to 9 map directly onto the displayed strings.
            quantityPicker.setMaxValue(quantityData.length - 1);
            quantityPicker.setDisplayedValues(quantityData);
            // Without wrapping, scrolling stops at the first and last entries instead of cycling.
            quantityPicker.setWrapSelectorWheel(false);
            // Blocking descendant focus keeps the picker's inner edit field from taking focus, so
            // values change only by scrolling.
            quantityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // All three pickers start at index 5, which shows "15 ml", "3 tsp. oil" and "1 tbsp.
            // oil".
            quantityPicker.setValue(5);
            // Mirrors the new index into the other two pickers. NumberPicker.setValue does not
            // fire the change listener, so the three listeners do not trigger each other in a
            // loop. The other pickers are assigned further down, but this only runs once the user
            // scrolls the shown dialog, and by then all three are set.
            quantityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                teaspoonPicker.setValue(newVal);
                tablespoonPicker.setValue(newVal);
            });

            teaspoonPicker = promptView.findViewById(R.id.ts);
            String[] teaspoonData = new String[]{"1 tsp.", "3 tsp.", "6 tsp.", "10 tsp", "20 tsp.", "3 tsp. oil", "3 tsp. butter", "3 tsp. honey", "3 tsp. flour", "3 tsp. sugar"};
            teaspoonPicker.setMinValue(0);
            teaspoonPicker.setMaxValue(teaspoonData.length - 1);
            teaspoonPicker.setDisplayedValues(teaspoonData);
            teaspoonPicker.setWrapSelectorWheel(false);
            teaspoonPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            teaspoonPicker.setValue(5);
            teaspoonPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                quantityPicker.setValue(newVal);
                tablespoonPicker.setValue(newVal);
            });

            tablespoonPicker = promptView.findViewById(R.id.tbs);
            String[] tablespoonData = new String[]{"1/3 tbsp.", "1 tbsp.", "2 tbsp.", "3 1/3 tbsp.", "6 2/3 tbsp.", "1 tbsp. oil", "1 tbsp. butter", "1 tbsp. honey", "1 tbsp. flour", "1 tbsp. sugar"};
            tablespoonPicker.setMinValue(0);
            tablespoonPicker.setMaxValue(tablespoonData.length - 1);
            tablespoonPicker.setDisplayedValues(tablespoonData);
            tablespoonPicker.setWrapSelectorWheel(false);
            tablespoonPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            tablespoonPicker.setValue(5);
            tablespoonPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                quantityPicker.setValue(newVal);
                teaspoonPicker.setValue(newVal);
            });

            activity.getLayoutInflater();
            // The custom header view replaces the dialog's default title.
            @SuppressLint("InflateParams") View titleBar = inflater1.inflate(R.layout.activity_dialog_header, null);
            builder.setCustomTitle(titleBar);
            AlertDialog alert = builder.create();
            alert.show();
        });
        return heading;
    }

    @SuppressLint("InflateParams")
    private View getView(int position) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.tv_ingredient_list_item, null);
        final TextView ingredient = rowView.findViewById(R.id.ingredient);
        final ImageView addRemove = rowView.findViewById(R.id.add_remove);
        final LinearLayout ingredientParent = rowView.findViewById(R.id.ingredient_parent);
        String title;
        // The key is the content title if its trimmed form is non-empty, otherwise the item text.
        // For example, conttitle "Flour" with ingitem "2 cups flour" gives the key "Flour", while
        // a conttitle of "  " falls back to "2 cups flour". When the content title is chosen, it
        // is stored untrimmed.
        if(!TextUtils.isEmpty(ingredients.get(position).getIngcontents().getContent().getConttitle().trim())){
            title = ingredients.get(position).getIngcontents().getContent().getConttitle();
        } else {
            title = ingredients.get(position).getIngitem();
        }
        // The listing handles every row's click, and the tag carries the key so onClick can tell
        // the rows apart.
        ingredientParent.setOnClickListener(this);
        ingredientParent.setTag(title);
        // The initial icon reflects stored state. A present key gets the check icon tinted with
        // the color_done theme attribute, falling back to rblColorAccent. Otherwise the row gets
        // the add icon in the theme accent.
        if(presenter.isIngredientPresent(recipeId, title)) {
            addRemove.setImageResource(R.drawable.ic_check_circle_black_24dp);
            addRemove.setColorFilter(new PorterDuffColorFilter(Utils.themeAttributeToColor(R.attr.color_done, activity, R.color.rblColorAccent), PorterDuff.Mode.SRC_ATOP));
        } else {
            addRemove.setImageResource(R.drawable.ic_add_circle_black_24dp);
            addRemove.setColorFilter(new PorterDuffColorFilter(Config.getThemeAccentColor(activity), PorterDuff.Mode.SRC_ATOP));
        }
        // The displayed text is always the item text with markup stripped, even when the key is
        // the content title.
        ingredient.setText(Html.fromHtml(ingredients.get(position).getIngitem().trim()).toString());
        return rowView;
    }

    private void insertIngredient(String longId, String title, String recipeId, String itemId) {
        presenter.insertIngredient(longId, title, recipeId, itemId);
    }

    @Override
    public void onClick(View v) {
        // Created on every click, but used only as the snackbar action after an insert.
        ViewIngredientClickListener viewIngredientClickListener = new ViewIngredientClickListener();
        // Only row containers carry this id, so any other view reaching this listener is ignored.
        if (v.getId() == R.id.ingredient_parent) {
            String ingitem = v.getTag().toString();
            // The search starts from the clicked row container, so it finds that row's own icon.
            final ImageView addRemove = v.findViewById(R.id.add_remove);
            // Presence is checked again at click time rather than cached, so the toggle follows
            // what the presenter reports now.
            if(presenter.isIngredientPresent(recipeId, ingitem)){
                addRemove.setImageResource(R.drawable.ic_add_circle_black_24dp);
                addRemove.setColorFilter(new PorterDuffColorFilter(Config.getThemeAccentColor(activity), PorterDuff.Mode.SRC_ATOP));
                // The icon is switched before the presenter call, and deleteIngredient receives
                // the recipe id and the row key.
                deleteIngredient(recipeId, ingitem);
            } else {
                addRemove.setImageResource(R.drawable.ic_check_circle_black_24dp);
                addRemove.setColorFilter(new PorterDuffColorFilter(Utils.themeAttributeToColor(R.attr.color_done, activity, R.color.rblColorAccent), PorterDuff.Mode.SRC_ATOP));
                // Inserts with "0" as longId plus the recipe name, recipe id and row key. The
                // snackbar message then names the key through the formatted string.
                insertIngredient("0", recipeName, recipeId, ingitem);
                Snackbar.make(v, String.format(activity.getString(R.string.news_message_recipe_details_ingredient_added), ingitem), Snackbar.LENGTH_LONG)
                        .setAction(activity.getString(R.string.title_view), viewIngredientClickListener).show();
            }
        }
    }

    /**
     * As an inner class it can reach the outer activity, and a click on it opens the shopping list
     * screen.
     */
    private class ViewIngredientClickListener implements View.OnClickListener {

        ViewIngredientClickListener(){
        }

        @Override
        public void onClick(View v) {
            activity.startActivity(new Intent(activity, ShoppingListActivity.class));
        }
    }
}
