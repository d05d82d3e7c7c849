/*
 * Shows a recipe list for the category named in the launch intent, hosting a RecipeListFragment in
 * R.id.fragment. Hashtag taps reported by the fragment and contest search submissions both go
 * through updateListFragment, which swaps in a new fragment and pushes a title onto
 * fragmentStackName. onBackPressed pops that stack to restore the toolbar title and search text.
 * The sort dialog saves the chosen order as a preference and asks the current fragment to re-sort.
 * A connectivity subscription lives from onResume to onPause and shows a persistent snackbar while
 * offline.
 */
package com.misator.recipebook.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.misator.recipebook.R;
import com.misator.recipebook.ui.fragments.recipelist.RecipeListFragment;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.PrefManagerUser;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.utils.reactivenetwork.library.ReactiveNetwork;
import com.misator.recipebook.views.ColoredSnackbar;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Stack;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An activity representing a list of Recipes.
 */
public class RecipeListActivity extends AppCompatActivity implements RecipeListFragment.OnFragmentInteractionListener {


    /**
     * Keys for the intent extras written by the getIntent factories and read back in onCreate.
     */
    private static final String CATEGORY_ID = "category_id";
    private static final String CATEGORY_NAME = "category_name";
    private static final String CATEGORY_TYPE_SHAKE_N_MAKE = "category_shake_n_make";
    private static final String CATEGORY_FROM_CONTEST = "category_from_contest";
    private static final String TAG = "RecipeListActivity";
    /**
     * Static, so it is shared by every instance and outlives a recreated activity; holds the tag
     * of the last hashtag or search fragment, or "" when the base list is showing.
     */
    private static String CURRENT_SELECTED_FRAGMENT = "";
    /**
     * Whether or not the recipe list was opened from the contest tab.
     */
    private boolean isRecipeListFromContest = false;

    /**
     * category[0] is the id and category[1] the display name, so the array needs at least two
     * elements; no contest or shake extra is set, so onCreate reads 0 and false.
     */
    public static Intent getIntent(Context context, String[] category) {
        Intent intent = new Intent(context, RecipeListActivity.class);
        intent.putExtra(CATEGORY_ID, category[0]);
        intent.putExtra(CATEGORY_NAME, category[1]);
        return intent;
    }

    /**
     * onCreate treats only isFromContest == 1 as contest mode; any other value gives a normal
     * list.
     */
    public static Intent getIntent(Context context, String[] category, int isFromContest) {
        Intent intent = new Intent(context, RecipeListActivity.class);
        intent.putExtra(CATEGORY_ID, category[0]);
        intent.putExtra(CATEGORY_NAME, category[1]);
        intent.putExtra(CATEGORY_FROM_CONTEST, isFromContest);
        return intent;
    }

    /**
     * The flag changes the analytics screen name and is passed to the first fragment.
     */
    public static Intent getIntent(Context context, String[] category, boolean isShakeNMake) {
        Intent intent = new Intent(context, RecipeListActivity.class);
        intent.putExtra(CATEGORY_ID, category[0]);
        intent.putExtra(CATEGORY_NAME, category[1]);
        intent.putExtra(CATEGORY_TYPE_SHAKE_N_MAKE, isShakeNMake);
        return intent;
    }

    /**
     * The same string serves as both id and toolbar name.
     */
    public static Intent getIntent(Context context, String category) {
        Intent intent = new Intent(context, RecipeListActivity.class);
        intent.putExtra(CATEGORY_ID, category);
        intent.putExtra(CATEGORY_NAME, category);
        return intent;
    }

    /**
     * Used as the toolbar title and as the fragment tag for the non-hashtag list.
     */
    private String initialCategoryName;
    /**
     * Set by the fragment through currentOpenFragment; the sort dialog acts only on this
     * reference.
     */
    private Fragment currentOpenFragmentList;
    /**
     * One title per fragment replace, the base list included; after recreation it starts empty
     * because onCreate skips the initial push.
     */
    private Stack<String> fragmentStackName;
    /**
     * Null until onCreateOptionsMenu runs; onBackPressed reads it.
     */
    private Menu menu;
    private Subscription networkConnectivitySubscription;
    private Snackbar snackbar;
    private Toolbar toolbar;
    private AppCompatTextView toolbar_title;
    private String mCategoryID = "";
    private AnalyticsManager analyticsManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved locale first, then the ViewPump wrapper, so resources and inflated
        // views both use that locale.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void currentOpenFragment(Fragment fragment) {
        this.currentOpenFragmentList = fragment;
    }

    @Override
    public void onBackPressed() {
        // Example: stack [Cat, #a, #b] pops to [Cat, #a]; size 2 > 1, so the title,
        // CURRENT_SELECTED_FRAGMENT and search text become #a. Popping to [Cat] clears both to "".
        // Popping to empty updates nothing.
        if (fragmentStackName.size() > 0) {
            fragmentStackName.pop();
            if (fragmentStackName.size() != 0) {
                setActionBarTitle(fragmentStackName.lastElement());
                SearchView searchView = null;
                // Item 1 is made visible only in contest mode, so the search view is looked up
                // only there.
                if (menu.getItem(1).isVisible())
                    searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search_recipe));
                if (fragmentStackName.size() > 1) {
                    CURRENT_SELECTED_FRAGMENT = fragmentStackName.lastElement();
                    if (searchView != null)
                        searchView.setQuery(fragmentStackName.lastElement(), false);
                } else {
                    CURRENT_SELECTED_FRAGMENT = "";
                    if (searchView != null)
                        searchView.setQuery("", false);
                }
                if (searchView != null) {
                    // Keeps the search box expanded with the restored text while clearFocus stops
                    // the keyboard from opening.
                    searchView.setIconified(false);
                    searchView.clearFocus();
                }
            }
        }
        hideKeyBoard();
        // Hides the keyboard first; super then pops the fragment back stack, or finishes the
        // activity when that stack is empty.
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout picks it up.
        Config.setTheme(this);
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));

        setContentView(R.layout.activity_recipe_list);

        toolbar = findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.title_recilelist));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        analyticsManager=new AnalyticsManager(this);

        // Toolbar title
        initialCategoryName = getIntent().getExtras().getString(CATEGORY_NAME);
        toolbar_title.setText(initialCategoryName);

        // Defaults to false when the extra is absent, as with the string and int overloads.
        final boolean isShakeNMake = getIntent().getExtras().getBoolean(CATEGORY_TYPE_SHAKE_N_MAKE, false);
        mCategoryID=getIntent().getExtras().getString(CATEGORY_ID);

        // Check if recipe list is from contest Tab
        if (getIntent().getExtras().getInt(CATEGORY_FROM_CONTEST, 0) == 1) {
            // Contest screens are reported with the category id appended; other lists use a fixed
            // name chosen by the shake flag.
            isRecipeListFromContest = true;
            analyticsManager.sendScreenView("Recipe list in contest "+mCategoryID);

        } else {
            isRecipeListFromContest = false;
            if (isShakeNMake) analyticsManager.sendScreenView("Recipe list from Shake n Make");
            else analyticsManager.sendScreenView("Recipe list Activity");
        }

        // Created once with indefinite length; the network subscription shows and dismisses this
        // single instance.
        snackbar = Snackbar.make(findViewById(R.id.fragment), getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);

        fragmentStackName = new Stack<>();

        // On recreation the fragment manager restores the shown fragment itself, so the initial
        // list is only added on a fresh start, where the static selection is also reset.
        if (savedInstanceState == null) {
            CURRENT_SELECTED_FRAGMENT = "";
            updateListFragment(mCategoryID, isShakeNMake, false, "");
        }

        setActionBarTitle(initialCategoryName);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recipes_list, menu);

        // Only contest lists get the search item; submitting a query builds a search fragment and
        // pushes the query onto the stack.
        if (isRecipeListFromContest) {
            menu.getItem(1).setVisible(true);
            SearchView search = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search_recipe));
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {
                    updateListFragment(mCategoryID, false, true, query);
                    // Returning false leaves the default submit handling to SearchView.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String query) {
                    return false;
                }

            });
        }
        // The menu is kept after colouring so onBackPressed can reach the search item.
        Utils.setMenuItemColor(this, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public void onFragmentInteraction(String title) {
        // A tapped hashtag becomes a hashtag list with no search query.
        updateListFragment(title, false, true, "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar arrow goes through onBackPressed so the title stack stays in step with
            // the fragment back stack.
            onBackPressed();
            return true;
        }

        if (id == R.id.action_sort) {
            showSortDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropped on pause and nulled so onResume always starts one fresh subscription.
        Config.safelyUnsubscribe(networkConnectivitySubscription);
        networkConnectivitySubscription = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the current context each time it comes to the front.
        Config.setCurrentActivityContext(this);
        subscribeForNetworkConnectivity();
    }


    /**
     * To hide Key board when on back pressed
     */
    private void hideKeyBoard() {
        // Does nothing when no view holds focus, since the window token comes from the focused
        // view.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Updating Title
     */
    private void setActionBarTitle(String title) {
        if (getSupportActionBar() != null) {
            toolbar_title.setText(title);
            // Re-applies the up arrow and clears the built-in title so only the custom toolbar
            // text shows.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");

        }
    }

    private void showSortDialog() {
        // The order of these labels must match the switch indices 0 to 2 below.
        CharSequence[] options = new CharSequence[]{getString(R.string.text_sort_relevance),
                getString(R.string.text_sort_newly_added), getString(R.string.text_sort_rating)};

        //showing alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_sort);
        builder.setItems(options, (dialog, which) -> {
            // With no fragment reported yet, picking an option saves nothing.
            if (currentOpenFragmentList != null) {
                if (analyticsManager==null) analyticsManager=new AnalyticsManager(this);
                PrefManager prefManager = new PrefManager(RecipeListActivity.this);
                switch (which) {
                    case 0:
                        prefManager.setRecipesSortOption("relevance");
                        analyticsManager.sendEvent("Recipe list","relevance click","click");
                        break;
                    case 1:
                        prefManager.setRecipesSortOption("latest");
                        analyticsManager.sendEvent("Recipe list","latest click","click");
                        break;
                    case 2:
                        prefManager.setRecipesSortOption("rating");
                        analyticsManager.sendEvent("Recipe list","rating click","click");
                        break;
                    default:
                        prefManager.setRecipesSortOption("");
                        break;
                }
                // The preference is written before sortList is called; other fragment types keep
                // the saved option without re-sorting.
                if (currentOpenFragmentList instanceof RecipeListFragment) {
                    ((RecipeListFragment) currentOpenFragmentList).sortList();
                }
            }
        });
        builder.show();
    }

    /**
     * Subscribe for Network status(CONNECTED/DISCONNECTED).
     */
    private void subscribeForNetworkConnectivity() {
        // Connectivity is observed on an io thread and delivered on the main thread, so the
        // snackbar is only touched on the UI thread.
        networkConnectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    final NetworkInfo.State state = connectivity.getState();
                    // Any state other than CONNECTED shows the alert-styled snackbar with a
                    // message built from that state.
                    if (state == NetworkInfo.State.CONNECTED) {
                        if (snackbar != null && snackbar.isShown()) {

                            snackbar.dismiss();

                        }
                    } else {
                        if (snackbar != null) {

                            snackbar.setText(Config.getNetworkStatus(RecipeListActivity.this, state));

                            ColoredSnackbar.alert(snackbar).show();
                        }

                    }

                });
    }


    /**
     * Change Fragment with respect to Hashtag
     *
     * @param category    name of category
     * @param isShakeNMake whether or not shake and make
     * @param isHashTag   whether or not tag click
     * @param query       search query, empty when none
     */
    private void updateListFragment(String category, boolean isShakeNMake, boolean isHashTag, String query) {
        // Example: a hashtag click builds the tag from the hash_tag_placeholder_string format,
        // while the base list uses initialCategoryName.
        String fragmentTag;

        if (isHashTag) {
            fragmentTag = String.format(getString(R.string.hash_tag_placeholder_string), category);

        } else {
            fragmentTag = initialCategoryName;
        }
        // Tapping the hashtag that is already showing does nothing, so the stack gets no
        // duplicates; a non-blank query always builds a new fragment.
        if (!CURRENT_SELECTED_FRAGMENT.equals(fragmentTag) || query.trim().length() != 0) {


            // The stack holds the query text for searches but the tag otherwise, while the title
            // is set to the tag either way; onBackPressed later shows the stored text.
            if (query.trim().length() == 0)
                fragmentStackName.push(fragmentTag);
            else
                fragmentStackName.push(query);

            setActionBarTitle(fragmentTag);

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            RecipeListFragment recipeListFragment;
            if (query != null && query.trim().length() != 0) {
                recipeListFragment = RecipeListFragment.newInstance(category, isShakeNMake, true, query);

            } else {

                // Adding veg query
                if(PrefManagerUser.getUserPreference(this).equals("recipe8x_veg"))
                    category="veg "+category;

                recipeListFragment = RecipeListFragment.newInstance(category, isShakeNMake);

            }
            fragmentTransaction.replace(R.id.fragment, recipeListFragment);
            // Only hashtag and search fragments go on the back stack, named by category; the base
            // list does not, so back from it finishes the activity. CURRENT_SELECTED_FRAGMENT
            // changes only here.
            if (isHashTag) {
                fragmentTransaction.addToBackStack(category);
                CURRENT_SELECTED_FRAGMENT = fragmentTag;
            }
            fragmentTransaction.commit();
        }
    }

}
