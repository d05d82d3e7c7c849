/*
 * Activity that applies the theme and inflates the TV recipe list layout. Its static getIntent
 * builders put in the extras that TvRecipeListFragment reads in onCreate.
 */
package com.misator.recipebook.ui.activities.tv.tv_recipelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.misator.recipebook.R;
import com.misator.recipebook.utils.Config;

public class TvRecipeListActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.tv_recipe_list);


    }

    /**
     * category[0] becomes the id and category[1] the name, so the array needs at least two
     * elements. The background URL goes under "category_url".
     */
    public static Intent getIntent(Context context, String[] category, String backgroundImageUrl) {
        Intent intent = new Intent(context, TvRecipeListActivity.class);
        intent.putExtra("category_id", category[0]);
        intent.putExtra("category_name", category[1]);
        intent.putExtra("category_url",backgroundImageUrl);
        return intent;
    }

    /**
     * The id is reused as the display name, and no "category_url" is put, so the fragment reads a
     * null background URL.
     */
    public static Intent getIntent(Context context, String category_id) {
        Intent intent = new Intent(context, TvRecipeListActivity.class);
        intent.putExtra("category_id", category_id);
        intent.putExtra("category_name", category_id);
        return intent;
    }
}
