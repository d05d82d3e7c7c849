/*
 * Fills a LinearLayout with one row per ingredient of a RecipeDetails, and lets each row toggle
 * its ingredient in the shopping list database reached through RecipeStatic, keyed by recipe url
 * and ingredient text. Each row's icon shows the database state when the row is built and flips
 * when the row is tapped. Adding an ingredient also logs an analytics event and shows a Snackbar
 * whose action opens HomePageActivity on page 3. The adapter is the click listener for every row
 * and finds the ingredient through the view tag; both getView and onClick close the database after
 * using it.
 */
package com.misator.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misator.model.RecipeDetails;
import com.misator.model.RecipeDetailsIngContent;
import com.misator.model.RecipeDetailsIngValue;
import com.misator.recipebook.HomePageActivity;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeApplication;
import com.misator.recipebook.RecipeStatic;
import com.misator.utility.AnalyticsManager;

/**
 * Ingredients list adapter i.e. showing list of ingredients in the recipe details
 */
public class IngredientsListAdapter implements View.OnClickListener {

    public Activity activity;
    private RecipeDetails mData;
    Context context;
    /**
     * Recipe url, used as the database key for this recipe's ingredients; image is stored with
     * each added ingredient.
     */
    String url;
    String image;

    /**
     * Method to create ingredients list
     *
     * @param act   Activity from which calling
     * @param myDta Full list of data
     */
    public IngredientsListAdapter(Activity act, RecipeDetails myDta, LinearLayout view, String url, String image) {
        activity = act;
        mData = myDta;
        context = RecipeApplication.getInstance().getApplicationContext();
        this.url = url;
        this.image = image;
        // With a null ingredients value, no rows are added.
        if (mData.getIngredients().getValue() != null) {
            for (int i = 0; i < mData.getIngredients().getValue().size(); i++) {
                view.addView(getView(i));
            }
        }
    }

    /**
     * Method to generate item view per row of ingredients
     *
     * @param position Position in the list
     * @return Formated item for ingredients list items
     */
    public View getView(int position) {
        View v = ((LayoutInflater)
                activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.ingredients_listitem, null);
        // Odd positions get the second colour, giving alternating shading: rows 1, 3 and 5 are
        // tinted.
        if (position % 2 == 1) {
            v.setBackgroundColor(activity.getResources().getColor(R.color.ingredientSecondColor));
        }
        LinearLayout rippleView = (LinearLayout) v.findViewById(R.id.rv_ingredientlistitem_container);
        TextView mTVItem = (TextView) v.findViewById(R.id.tv_ingredientlistitem_name);
        ImageView mImage = (ImageView) v.findViewById(R.id.iv_ingredientlistitem_add);
        mTVItem.setText(mData.getIngredients().getValue().get(position).getItem());
        // The icon starts as added or addto, depending on whether this url and ingredient text are
        // already stored.
        if (RecipeStatic.getDatabase().isIncredientsPresent(url, mData.getIngredients().getValue().get(position).getItem())) {
            mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.added));
        } else {
            mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.addto));
        }
        // The database is closed after each row's lookup; onClick fetches it again through
        // getDatabase.
        RecipeStatic.closeDb();
        // Tagging the container with the ingredient lets the shared onClick tell which row was
        // tapped.
        rippleView.setTag(mData.getIngredients().getValue().get(position));
        rippleView.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(final View view) {
        // The icon is looked up inside the tapped container, so one listener works for every row.
        ImageView mImage = (ImageView) view.findViewById(R.id.iv_ingredientlistitem_add);
        RecipeDetailsIngValue item = (RecipeDetailsIngValue) view.getTag();
        // Toggle: an ingredient that is already stored is deleted and its icon reset; otherwise it
        // is inserted.
        if (RecipeStatic.getDatabase().isIncredientsPresent(url, item.getItem())) {
            mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.addto));
            RecipeStatic.getDatabase().deleteIncredents(url, item.getItem());
        } else {
            AnalyticsManager.setCATEGORY(AnalyticsManager.getScreenName());
            AnalyticsManager.setACTION(R.string.act_addingredient);
            AnalyticsManager.setLABEL(url);
            AnalyticsManager.sendEvent();
            mImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.added));
            // Stores the ingredient together with the recipe title, url and image.
            RecipeStatic.getDatabase().insertIncredents(item, mData.getTitle().getValue(), url, image, 0);
            // Builds the Snackbar text from the ingredient's content items joined by " / ":
            // contents salt and pepper give "salt / pepper". With no content items, the whole
            // ingredient text is used instead.
            String ingredients = "";
            for (RecipeDetailsIngContent value : item.getData().getContent()) {
                if (!ingredients.equals("")) {
                    ingredients += " / ";
                }
                ingredients = ingredients + value.getItem();
            }
            if (ingredients.equals("")) {
                ingredients = item.getItem();
            }
            Snackbar.make(view, ingredients+" "+activity.getResources().getString(R.string.snackbar_add_shoppinglist), Snackbar.LENGTH_SHORT)
                    .setAction(activity.getResources().getString(R.string.snackbar_add_shoppinglist_action), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(activity, HomePageActivity.class);
                            // Page 3 matches the ShoppingListFragment position in HomePageAdapter.
                            i.putExtra(RecipeStatic.HOME_EXTRA_TYPE, "NAV");
                            i.putExtra(RecipeStatic.HOME_EXTRA_PAGE, 3);
                            activity.startActivity(i);
                        }
                    }).setActionTextColor(ColorStateList.valueOf(Color.RED)).show();
        }
        // Runs after both branches, so the database is closed after either the delete or the
        // insert.
        RecipeStatic.closeDb();
    }
}
