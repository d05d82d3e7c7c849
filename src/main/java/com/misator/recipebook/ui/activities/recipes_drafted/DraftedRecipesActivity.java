package com.misator.recipebook.ui.activities.recipes_drafted;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.fragments.drafted_recipes.DraftedRecipes;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Hosts the DraftedRecipes list (saved upload drafts).
 */
public class DraftedRecipesActivity extends AppCompatActivity {

    private static final String TAG_DRAFTED_RECIPES = "DRAFTED_RECIPES";

    public static Intent getIntent(Context context) {
        return new Intent(context, DraftedRecipesActivity.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.activity_drafted_recipes);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.lyt_drafts);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // On recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragmentFrameLayoutDrafted, new DraftedRecipes(), TAG_DRAFTED_RECIPES)
                    .commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
