package com.misator.recipebook.ui.activities.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.searchsuggestion.RecipeSuggestion;
import com.misator.recipebook.model.network.common_search.CommonSearchModel;
import com.misator.recipebook.model.network.search.DataHelper;
import com.misator.recipebook.ui.fragments.recipelist.RecipeListFragment;
import com.misator.recipebook.ui.fragments.search_result.SearchChannelsListFragment;
import com.misator.recipebook.ui.fragments.search_result.SearchPeoplesListFragment;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.PrefManagerUser;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Search over recipes, people and channels (one tab each). With no query the tabs show the
 * server's default suggestions (query, category, trending recipe, user and channel suggestions);
 * typing lists recent searches and the server's keyword suggestions.
 */
public class CommonSearchActivity extends AppCompatActivity implements RecipeListFragment.OnFragmentInteractionListener {

    private static final String KEY_QUERY = "key.query";
    private static final String KEY_TAB = "key.tab";
    private static final int TAB_PEOPLE = 1;
    private static final int TAB_CHANNELS = 2;

    private SearchView searchView;
    private TabLayout tabLayout;
    private ListView suggestionList;
    private ArrayAdapter<String> suggestionAdapter;
    private ProgressBar progressBar;
    private String query = "";
    /**
     * Set while the query text is changed by code, so no suggestions are asked for it.
     */
    private boolean settingQuery = false;
    /**
     * Null until the stored default suggestions were first seen.
     */
    private Boolean defaultHasData = null;
    private Subscription defaultSearchSubscription;
    private Subscription loaderSubscription;
    private AnalyticsManager analyticsManager;

    /**
     * @param query         the search to run at once; "" opens the default suggestions
     * @param isVoiceSearch unused (every caller passes false); kept for the callers' form
     */
    public static Intent getIntent(Context context, String query, boolean isVoiceSearch) {
        Intent intent = new Intent(context, CommonSearchActivity.class);
        intent.putExtra(KEY_QUERY, query);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));
        setContentView(R.layout.activity_common_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Common search");

        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        suggestionList = findViewById(R.id.search_suggestions);
        suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        suggestionList.setAdapter(suggestionAdapter);
        suggestionList.setOnItemClickListener((parent, view, position, id) -> search(suggestionAdapter.getItem(position)));

        tabLayout = findViewById(R.id.tabs);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.hint_recipes));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.scr_tab_people));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.hint_channels));
        if (savedInstanceState != null) {
            TabLayout.Tab savedTab = tabLayout.getTabAt(savedInstanceState.getInt(KEY_TAB, 0));
            if (savedTab != null) {
                savedTab.select();
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showResults();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (savedInstanceState != null) {
            query = savedInstanceState.getString(KEY_QUERY, "");
        } else if (getIntent().getStringExtra(KEY_QUERY) != null) {
            query = getIntent().getStringExtra(KEY_QUERY).trim();
        }
        searchView = findViewById(R.id.search_view);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getString(R.string.main_search_hint));
        searchView.setQuery(query, false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                search(text);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!settingQuery) {
                    showSuggestions(newText);
                }
                return true;
            }
        });
        searchView.setOnQueryTextFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showSuggestions(searchView.getQuery().toString());
            }
        });
        if (query.length() > 0) {
            searchView.clearFocus();
        }

        // Fetches the default suggestions; the default tabs read them from Realm when created.
        CommonSearchModel model = CommonSearchModel.getInstance(PrefManager.getUserLanguage(this), this);
        loaderSubscription = model.isNetworkUsed().subscribe(
                loading -> progressBar.setVisibility(loading ? View.VISIBLE : View.GONE),
                Crashlytics::logException);
        defaultSearchSubscription = model.loadDefaultSearch().subscribe(results -> {
            boolean hasData = results != null && results.size() > 0;
            // Built once on the first answer and again when the suggestions first arrive.
            if (defaultHasData == null || (hasData && !defaultHasData)) {
                defaultHasData = hasData;
                if (query.isEmpty()) {
                    showResults();
                }
            }
        }, Crashlytics::logException);

        if (query.length() > 0) {
            showResults();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_QUERY, query);
        outState.putInt(KEY_TAB, tabLayout.getSelectedTabPosition());
    }

    @Override
    protected void onDestroy() {
        Config.safelyUnsubscribe(defaultSearchSubscription);
        Config.safelyUnsubscribe(loaderSubscription);
        super.onDestroy();
    }

    @Override
    public void onFragmentInteraction(String title) {
        // A hashtag picked in the recipe results becomes the new search.
        search(title);
    }

    @Override
    public void currentOpenFragment(Fragment fragment) {
    }

    @Override
    public void onBackPressed() {
        if (suggestionList.getVisibility() == View.VISIBLE) {
            suggestionList.setVisibility(View.GONE);
            searchView.clearFocus();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Recent searches that hold the typed text, then the server's keyword suggestions for it.
     */
    private void showSuggestions(String newText) {
        final String typed = newText.trim().toLowerCase();
        final List<String> items = new ArrayList<>();
        for (RecipeSuggestion suggestion : DataHelper.getHistoryFromDb(this)) {
            if (suggestion.getBody().toLowerCase().contains(typed)) {
                items.add(suggestion.getBody());
            }
        }
        setSuggestions(items);
        if (typed.length() > 0) {
            // The service takes the query already percent-encoded.
            DataHelper.findSuggestions(Uri.encode(typed), results -> {
                // A later keystroke has replaced this query.
                if (results == null || !typed.equals(searchView.getQuery().toString().trim().toLowerCase())) {
                    return;
                }
                List<String> merged = new ArrayList<>(items);
                for (RecipeSuggestion suggestion : results) {
                    if (!merged.contains(suggestion.getBody())) {
                        merged.add(suggestion.getBody());
                    }
                }
                setSuggestions(merged);
            }, PrefManager.getUserLanguage(this), this);
        }
    }

    private void setSuggestions(List<String> items) {
        suggestionAdapter.clear();
        suggestionAdapter.addAll(items);
        suggestionList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void search(String text) {
        String searched = text == null ? "" : text.trim();
        if (searched.isEmpty()) {
            return;
        }
        query = searched;
        analyticsManager.sendEvent("Common search", "Search", query);
        DataHelper.addRecipeSuggestionToHistory(new RecipeSuggestion(query), this);
        settingQuery = true;
        searchView.setQuery(query, false);
        settingQuery = false;
        searchView.clearFocus();
        suggestionList.setVisibility(View.GONE);
        showResults();
    }

    /**
     * Shows the selected tab for the current query, or its default suggestions when there is none.
     */
    private void showResults() {
        boolean isDefaultSearch = query.isEmpty();
        Fragment fragment;
        switch (tabLayout.getSelectedTabPosition()) {
            case TAB_PEOPLE:
                fragment = SearchPeoplesListFragment.newInstance(query, isDefaultSearch);
                break;
            case TAB_CHANNELS:
                fragment = SearchChannelsListFragment.newInstance(query, isDefaultSearch);
                break;
            default:
                if (isDefaultSearch) {
                    fragment = RecipeListFragment.newInstance("", true, false);
                } else {
                    // Recipes are searched like a category list, with the veg prefix RecipeListActivity adds.
                    String recipeQuery = PrefManagerUser.VEGETARIAN_USER.equals(PrefManagerUser.getUserPreference(this)) ? "veg " + query : query;
                    fragment = RecipeListFragment.newInstance(recipeQuery, false);
                }
                break;
        }
        // May follow a network answer that arrives after the state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_fragment_container, fragment)
                .commitAllowingStateLoss();
    }
}
