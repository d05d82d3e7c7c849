package com.misator.recipebook.ui.activities.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.shoppinglist.ShoppingListData;
import com.misator.recipebook.model.network.shoppinglist.ShoppingListModel;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.fragments.shoppinglist.ShoppingListAdapter;
import com.misator.recipebook.ui.fragments.shoppinglist.ShoppingListFragmentPresenter;
import com.misator.recipebook.ui.fragments.shoppinglist.ShoppingListView;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.RealmResults;

/**
 * The stored shopping lists, one card per recipe or manual list; tapping an ingredient marks it
 * purchased. "New list" opens ShoppingListAddActivity for a manual list.
 */
public class ShoppingListActivity extends AppCompatActivity implements ShoppingListView {

    private ShoppingListFragmentPresenter presenter;
    private ShoppingListAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private AnalyticsManager analyticsManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));
        setContentView(R.layout.activity_shopping_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_Shopping_List);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Shopping list");

        recyclerView = findViewById(R.id.shopping_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyLayout = findViewById(R.id.warning);
        AppCompatImageView warningImageView = findViewById(R.id.warningImageView);
        warningImageView.setImageResource(R.drawable.nav_shopping);
        AppCompatTextView warningTextView = findViewById(R.id.warningTextView);
        warningTextView.setText(R.string.warning_shopping_empty_list);

        FloatingActionButton newList = findViewById(R.id.fab_new_shopping_list);
        newList.setOnClickListener(v -> {
            analyticsManager.sendEvent("Shopping list", "New list button click", "button click");
            // "1" with IS_MANUAL_ENTRY_NEW: a new manual list, merged into one of the same title.
            Intent intent = new Intent(this, ShoppingListAddActivity.class);
            intent.putExtra("IS_MANUAL_ENTRY", "1");
            intent.putExtra("IS_MANUAL_ENTRY_NEW", true);
            startActivity(intent);
        });

        presenter = new ShoppingListFragmentPresenter(this, ShoppingListModel.getInstance());
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showList(RealmResults<ShoppingListData> shoppingListData) {
        // Each resume brings a fresh query, so the adapter is rebuilt on it.
        adapter = new ShoppingListAdapter(this, shoppingListData, presenter, true);
        recyclerView.setAdapter(adapter);
        showEmpty(shoppingListData == null || shoppingListData.isEmpty());
    }

    @Override
    public void recipeSelected(String recipeId, String recipeName) {
        analyticsManager.sendEvent("Shopping list", "Recipe Selected", recipeId);
        startActivity(RecipeDetailActivity.getIntent(this, recipeId, recipeName));
    }

    @Override
    public void removeItemFromAdapter(String recipeId, int adapterPosition) {
        if (adapter != null) {
            adapter.notifyItemRemoved(adapterPosition);
            showEmpty(adapter.getItemCount() == 0);
        }
    }

    @Override
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            showEmpty(adapter.getItemCount() == 0);
        }
    }

    private void showEmpty(boolean empty) {
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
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
