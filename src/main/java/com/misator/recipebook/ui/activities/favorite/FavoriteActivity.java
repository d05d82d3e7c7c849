/*
 * Shows the user's favorited recipes in a staggered grid, or a warning panel when there are none
 * or the list is null. The activity builds a FavoritesFragmentPresenter over FavoriteModel's
 * shared instance. On each onResume, and on the retry button, the presenter fetches the favorites
 * and passes them back through showList. showList turns each recipe Data into a FavoriteData row,
 * creates the list adapter on the first non-empty result and reuses it after that through
 * replaceItems. A tapped row goes through the presenter back to recipeSelected, which logs an
 * analytics event and opens the recipe detail screen.
 */
package com.misator.recipebook.ui.activities.favorite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.favorite.FavoriteData;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.favorite.FavoriteModel;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity implements FavoritesView {

    private FavoritesFragmentPresenter presenter;

    private FavoritesListAdapter favoritesListAdapter;
    private RecyclerView recyclerView;
    private LinearLayout warningLayout;
    private AppCompatTextView warningTextView;
    private AppCompatImageView warningImageView;
    private AppCompatButton button_retry;
    private AppCompatButton explore;
    private AnalyticsManager analyticsManager;

    /**
     * Builds an explicit intent for this screen with no extras, so callers need no other setup.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, FavoriteActivity.class);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before ViewPump wraps it, so layouts inflated
        // later see both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView, because a theme applied after inflation would
        // not reach views that already exist.
        Config.setTheme(this);

        setContentView(R.layout.fragment_favorite);
        Toolbar toolbar = findViewById(R.id.toolbar);

        AppCompatTextView toolbar_title;
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.text_collection));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The title is blanked so it does not show twice next to the custom toolbar_title
            // text.
            getSupportActionBar().setTitle("");
        }

        warningLayout = findViewById(R.id.warning);
        warningTextView = findViewById(R.id.warningTextView);
        warningImageView = findViewById(R.id.warningImageView);
        button_retry = findViewById(R.id.button_retry);
        // The warning panel and explore button start hidden; showList decides which of them to
        // show once data arrives.
        warningLayout.setVisibility(View.GONE);

        explore = findViewById(R.id.explore);
        explore.setVisibility(View.GONE);

        // Retry hides the panel and calls presenter.onResume directly, which reloads the favorites
        // and calls showList again, so the panel comes back if the list is still empty or the
        // device is still offline.
        button_retry.setOnClickListener(v -> {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(FavoriteActivity.this);
            }
            analyticsManager.sendEvent("Favorite", "Retry Button Click", "click");
            warningLayout.setVisibility(View.GONE);
            presenter.onResume();
        });

        // finish() removes this screen, so pressing back from MainActivity does not return to an
        // empty collection.
        explore.setOnClickListener(v -> {
            startActivity(MainActivity.getIntent(FavoriteActivity.this, 0));
            finish();
        });

        recyclerView = findViewById(R.id.recycler_view);
        PrefManager prefManager = new PrefManager(this);

        presenter = new FavoritesFragmentPresenter(this, FavoriteModel.getInstance(this));
        // The adapter stays null until showList gets its first non-empty list.
        favoritesListAdapter = null;
        // The span count comes from a resource integer, so the number of columns can differ by
        // device configuration.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.favorites_span), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this, R.dimen.line_spacing_normal, R.dimen.line_spacing_normal, R.dimen.line_spacing_normal));

        // presenter.onCreate has an empty body; the first load happens in onResume.
        presenter.onCreate();

        registerForContextMenu(recyclerView);

        analyticsManager = new AnalyticsManager(FavoriteActivity.this);
        analyticsManager.sendScreenView("Favorite");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favorites are reloaded on every resume, so changes made while another screen was on top
        // show up on return.
        presenter.onResume();

    }

    @Override
    public void recipeSelected(String recipeId, String recipeName) {
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(FavoriteActivity.this);
        }
        analyticsManager.sendEvent("Favorite", "Recipe Selected", recipeId);

        startActivity(RecipeDetailActivity.getIntent(this, recipeId, recipeName));
    }

    @Override
    public void showList(List<Data> datas) {
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(FavoriteActivity.this);
        }


        // There are three outcomes. Null shows a generic error with neither button. An empty list
        // shows the network error with retry when offline, or the empty-collection message with
        // explore when online. A non-empty list fills the grid.
        if (datas != null) {
            List<FavoriteData> favoriteDataList = new ArrayList<>();
            if (datas.size() == 0) {
                warningLayout.setVisibility(View.VISIBLE);

                // Connectivity is checked only when the list is empty, so an empty result while
                // offline is reported as a network problem, not as an empty collection.
                if (!Connectivity.checkInternetIsActive(this)) {

                    analyticsManager.sendEvent("Favorite", "Connectivity Error", "error");

                    button_retry.setVisibility(View.VISIBLE);
                    explore.setVisibility(View.GONE);
                    warningTextView.setText(R.string.warning_network_error);
                    warningImageView.setImageResource(R.drawable.no_internet);

                } else {

                    analyticsManager.sendEvent("Favorite", "Empty List", "error");

                    button_retry.setVisibility(View.GONE);
                    explore.setVisibility(View.VISIBLE);
                    warningTextView.setText(R.string.warning_favorite_empty_list);
                    warningImageView.setImageResource(R.drawable.your_collection_is_empty);

                }

                // Passing the empty list clears rows left from an earlier load, for example after
                // the last favorite was removed; if no adapter exists yet, there is nothing to
                // clear.
                if (favoritesListAdapter != null) {
                    favoritesListAdapter.replaceItems(favoriteDataList);
                }
            } else {
                warningLayout.setVisibility(View.GONE);

                for (Data data : datas) {
                    FavoriteData favoriteData = new FavoriteData();
                    favoriteData.setRecipeId(data.getRecipeId());
                    favoriteData.setRecipeName(data.getRecipe().getTitle());
                    // The row image is the keyword of the image list entry at index 2.
                    favoriteData.setImageUrl(data.getRecipe().getImage().get(2).getKeyword());
                    favoriteData.setTotalTime(data.getRecipe().getDetailTime().getTotal());

                    favoriteDataList.add(favoriteData);
                }

                // Only the first non-empty result creates and attaches the adapter, which keeps
                // that list instance. Later results are copied into it by replaceItems, so the
                // adapter is never swapped.
                if (favoritesListAdapter == null) {
                    favoritesListAdapter = new FavoritesListAdapter(this, favoriteDataList, presenter);
                    recyclerView.setAdapter(favoritesListAdapter);
                } else {
                    favoritesListAdapter.replaceItems(favoriteDataList);
                }
            }
        } else {

            // A null list is logged with the same "Empty List" label as the empty-but-online case.
            analyticsManager.sendEvent("Favorite", "Empty List", "error");

            warningLayout.setVisibility(View.VISIBLE);
            button_retry.setVisibility(View.GONE);
            explore.setVisibility(View.GONE);
            warningTextView.setText(R.string.hint_something_went_wrong);
            warningImageView.setImageResource(R.drawable.no_internet);
        }
    }
}
