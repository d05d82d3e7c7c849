/*
 * Runs an ingredient picker screen. The presenter delivers ingredients to showList, which fills a
 * filterable grid and, on the first non-empty delivery, builds one category chip per distinct
 * category. Tapping an ingredient or typing one adds it to a horizontal selected list capped at
 * five items. Shaking the device, or pressing the go button, joins the titles held in the static
 * ShakeNMakeSelectedAdapter.selectedTitles and hands them to the presenter; the categorySelected
 * view callback opens RecipeListActivity. A shake detector is created in onResume and stopped in
 * onPause, and the presenter receives the same lifecycle calls.
 */
package com.misator.recipebook.ui.activities.shakenmake;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.category_shakenmake.Shakenmake;
import com.misator.recipebook.model.entity.category_shakenmake.ShakenmakeFilterable;
import com.misator.recipebook.model.network.category_shakenmake.CategoryShakeModel;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.fragments.shakenmake.ShakeNMakeFragmentPresenter;
import com.misator.recipebook.ui.fragments.shakenmake.ShakeNMakeListAdapter;
import com.misator.recipebook.ui.fragments.shakenmake.ShakeNMakeSelectedAdapter;
import com.misator.recipebook.ui.fragments.shakenmake.ShakeNMakeView;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.squareup.seismic.ShakeDetector;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShakeNMakeActivity extends AppCompatActivity implements ShakeDetector.Listener, ShakeNMakeView {

    /**
     * Cap on the selected list: addItemToSelectedList refuses any add once the count equals this
     * value, and the same number is formatted into the warning toast.
     */
    private static final int SHAKE_N_MAKE_ITEM_ADD_COUNT = 5;
    private EditText shak_add_item_text;
    private RecyclerView recyclerView, selection_recycler_view;
    private ProgressBar progressBar;
    private ShakeNMakeSelectedAdapter shakeNMakeSelectedAdapter;
    private ShakeNMakeListAdapter shakeNMakeListAdapter;
    private ShakeNMakeFragmentPresenter presenter;
    private RelativeLayout btn_msg_tab_layout;
    private ShakeDetector shakeDetector;
    private TextView tv_all, shake_hint;
    private FrameLayout network_error;
    private View network_error_view;
    /**
     * Becomes true only when the 5-second hint timer finishes. Until then, each insert on a phone
     * shows the hint again and posts another hide.
     */
    private boolean isShakeHintShown = false;
    /**
     * Guards chip creation so that categories are inflated only once; later showList calls skip
     * both collecting and inflating.
     */
    private boolean categoriesLoaded = false;
    private LinearLayout mShakeNMakeCategories;
    private AnalyticsManager analyticsManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before the ViewPump wrapper, so views inflated
        // later see the chosen locale.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Tablet case, called from the selected-list observer after inserts and removals: the
     * go-button layout is shown only while at least one item is selected.
     */
    private void selectedRecyclerViewItemsAlteredForTablet() {
        if (shakeNMakeSelectedAdapter != null) {
            if (shakeNMakeSelectedAdapter.getItemCount() == 0) {
                btn_msg_tab_layout.setVisibility(View.GONE);
            } else {
                btn_msg_tab_layout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Phone case: when the list is non-empty and the hint has not yet completed, it is shown and a
     * hide is posted 5000 ms later on a Handler bound to the calling (main) thread.
     */
    private void selectedRecyclerViewItemsAlteredForPhone() {
        if (shakeNMakeSelectedAdapter != null && shakeNMakeSelectedAdapter.getItemCount() != 0) {
            if (!isShakeHintShown) {
                shake_hint.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    isShakeHintShown = true;
                    shake_hint.setVisibility(View.GONE);
                }, 5000);
            }
        }
    }

    private void doFilter(int parentCatId) {
        String catName = "All";
        switch (parentCatId) {
            case 1:
                break;
            case 2:
                catName = "Veg";
                break;
            case 3:
                catName = "Non - Veg";
                break;
            case 4:
                catName = "Others";
                break;
        }
        if (shakeNMakeListAdapter != null)
            shakeNMakeListAdapter.getFilter().filter(catName);
    }

    /**
     * Shared add path for tapped and typed ingredients. It hides the keyboard, creates the adapter
     * if none exists, then checks the cap. For example, with 4 items the new one lands at index 4
     * and the list scrolls to 4; with 5 items only the toast appears.
     */
    private void addItemToSelectedList(ShakenmakeFilterable shakenmakeFilterable) {
        hideSoftKeyboard(shak_add_item_text);
        if (shakeNMakeSelectedAdapter == null) {
            shakeNMakeSelectedAdapter = new ShakeNMakeSelectedAdapter(getApplicationContext());
            selection_recycler_view.setAdapter(shakeNMakeSelectedAdapter);
        }
        if (shakeNMakeSelectedAdapter.getItemCount() == SHAKE_N_MAKE_ITEM_ADD_COUNT) {
            ToastUtil.quickToast(this, String.format(getString(R.string.warning_item_max_reached), SHAKE_N_MAKE_ITEM_ADD_COUNT));
        } else {
            shakeNMakeSelectedAdapter.add(shakenmakeFilterable);
            selection_recycler_view.scrollToPosition(shakeNMakeSelectedAdapter.getItemCount() - 1);
        }
    }

    private void clearShakeAddItemText() {
        shak_add_item_text.setText("");
    }

    /**
     * Needs the view's window token; flag 0 requests no special hide behaviour.
     */
    private void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The keyboard is requested only if the view actually took focus.
     */
    private void showSoftKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * A typed title with no match becomes an item whose title also fills the third argument, with
     * empty first and fourth arguments and 2 as the last. List items built in showList pass 1
     * there instead.
     */
    private void addAdditionalItemToList(String itemTitle) {
        addItemToSelectedList(new ShakenmakeFilterable("", itemTitle, itemTitle, "", 2));
    }

    /**
     * Called by ShakeDetector on a shake and by the go button. It does nothing while the static
     * selectedTitles list is null or empty.
     */
    @Override
    public void hearShake() {
        if (ShakeNMakeSelectedAdapter.selectedTitles != null && ShakeNMakeSelectedAdapter.selectedTitles.size() > 0) {
            // Any exception from the vibrator is ignored, so the search below still runs.
            try {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null)
                    vibrator.vibrate(200);
            } catch (Exception ignored) {
            }
            // The separator is added only while i is below size - 1, so ["rice","egg","onion"]
            // becomes "rice, egg, onion" with no trailing comma.
            StringBuilder selectedItemTitles = new StringBuilder();
            int i = 0;
            for (String title : ShakeNMakeSelectedAdapter.selectedTitles) {
                selectedItemTitles.append(title);
                if (i < ShakeNMakeSelectedAdapter.selectedTitles.size() - 1)
                    selectedItemTitles.append(", ");
                i++;
            }
            // Holds the joined titles first and the screen title second, and is passed unchanged
            // to the presenter.
            String s[] = {selectedItemTitles.toString(), getString(R.string.title_shake_n_make)};
            presenter.categorySelected(s);
        }
    }

    @Override
    public void categorySelected(String[] categoryName) {
        // Forwards the array straight to RecipeListActivity.getIntent with the flag set to true.
        startActivity(RecipeListActivity.getIntent(this, categoryName, true));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with it.
        Config.setTheme(this);
        setContentView(R.layout.fragment_shake_nmake);
        // The presenter gets this activity as its view, the shared model instance and the user's
        // stored language.
        presenter = new ShakeNMakeFragmentPresenter(this, CategoryShakeModel.getInstance(this), PrefManager.getUserLanguage(this));
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbarTitle.setText(getString(R.string.nav_drawer_fragment_section_5));
        recyclerView = findViewById(R.id.recycler_view);
        selection_recycler_view = findViewById(R.id.selection_recycler_view);
        shak_add_item_text = findViewById(R.id.shak_add_item_text);
        Button shak_add_item_button = findViewById(R.id.shak_add_item_button);
        AppCompatButton btn_go = findViewById(R.id.btn_go);
        btn_msg_tab_layout = findViewById(R.id.btn_msg_tab_layout);
        tv_all = findViewById(R.id.tv_all);
        // Tag 0 for the "All" chip. Category chips get childCount + 1 at the moment they are
        // added, so with n existing children the next chip is tagged n + 1.
        tv_all.setTag(0);
        network_error = findViewById(R.id.network_error);
        isShakeHintShown = false;
        shake_hint = findViewById(R.id.shake_hint);

        mShakeNMakeCategories = findViewById(R.id.shakenmake_categories);

        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Shake n Make");

        // "All" chip: resets every chip from child index 1 onward, highlights itself, and filters
        // by its own text.
        tv_all.setOnClickListener(v -> {
            clearTextBackgroundToDefaults();
            tv_all.setBackgroundResource(R.drawable.rounded_rectangle_accent);
            tv_all.setTextColor(ContextCompat.getColor(this, R.color.white));
            filterItems(tv_all.getText().toString());
        });

        // Blank or whitespace-only input adds nothing. A title that matches an existing list item
        // adds that item and logs the "existing" event; otherwise the free-text item is added. The
        // field is cleared and the keyboard hidden in every case.
        shak_add_item_button.setOnClickListener(v -> {
            String title = shak_add_item_text.getText().toString();
            if (analyticsManager == null)
                analyticsManager = new AnalyticsManager(ShakeNMakeActivity.this);
            if (!title.trim().equals("")) {
                if (shakeNMakeListAdapter != null) {
                    ShakenmakeFilterable s = shakeNMakeListAdapter.compareAndGetShakeItem(title);
                    if (s != null) {
                        addItemToSelectedList(s);
                        analyticsManager.sendEvent("ShakeNMake", "Ingredient_Typing_Existing", s.getTitle());
                    } else {
                        analyticsManager.sendEvent("ShakeNMake", "Ingredient_Typing", title);
                        addAdditionalItemToList(title);
                    }
                } else {
                    analyticsManager.sendEvent("ShakeNMake", "Ingredient_Typing", title);
                    addAdditionalItemToList(title);
                }
            }
            clearShakeAddItemText();
            hideSoftKeyboard(shak_add_item_text);
        });
        // The go button is wired to the same handler as a shake, but only when both views are
        // present in the inflated layout.
        if (btn_msg_tab_layout != null && btn_go != null) {
            btn_go.setOnClickListener(v -> hearShake());
        }
        shak_add_item_text.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                showSoftKeyboard(v);
            else hideSoftKeyboard(v);
        });
        progressBar = findViewById(R.id.progressbar);

        // Both adapters are reset here, so showList builds the list adapter on the first data it
        // receives.
        shakeNMakeListAdapter = null;
        shakeNMakeSelectedAdapter = null;

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        selection_recycler_view.setLayoutManager(layoutManager);
        selection_recycler_view.addItemDecoration(new SpacesItemDecoration(this, R.dimen.spacing_4dp, R.dimen.line_spacing_normal, R.dimen.line_spacing_normal));

        // The grid span count comes from an integer resource, so it can differ by configuration.
        GridLayoutManager layoutManagerList = new GridLayoutManager(this, getResources().getInteger(R.integer.shake_n_make_span));
        recyclerView.setLayoutManager(layoutManagerList);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this, R.dimen.spacing_1dp, R.dimen.spacing_1dp, R.dimen.spacing_240dp));

        // The observer reacts only to inserts and removals. R.bool.isTablet chooses between the
        // go-button logic and the shake hint, and each branch also requires its view to exist.
        shakeNMakeSelectedAdapter = new ShakeNMakeSelectedAdapter(this);
        shakeNMakeSelectedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                if (btn_msg_tab_layout != null && getResources().getBoolean(R.bool.isTablet)) {
                    selectedRecyclerViewItemsAlteredForTablet();
                }
                if (shake_hint != null && !getResources().getBoolean(R.bool.isTablet)) {
                    selectedRecyclerViewItemsAlteredForPhone();
                }
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                if (btn_msg_tab_layout != null && getResources().getBoolean(R.bool.isTablet)) {
                    selectedRecyclerViewItemsAlteredForTablet();
                }
                if (shake_hint != null && !getResources().getBoolean(R.bool.isTablet)) {
                    selectedRecyclerViewItemsAlteredForPhone();
                }
            }
        });
        selection_recycler_view.setAdapter(shakeNMakeSelectedAdapter);
        progressBar.setVisibility(View.INVISIBLE);
        // Called after all views and adapters are set up, so any view callbacks the presenter
        // triggers find them ready.
        presenter.onCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any earlier detector is stopped and dropped before a new one starts, so only one
        // listener is registered at a time.
        if (shakeDetector != null) {
            shakeDetector.stop();
            shakeDetector = null;
        }
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        shakeDetector = new ShakeDetector(this);
        shakeDetector.setSensitivity(11);
        shakeDetector.start(sensorManager);
        presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops sensor listening while paused. The object is kept and replaced on the next resume.
        if (shakeDetector != null)
            shakeDetector.stop();
        presenter.onPause();
    }

    @Override
    public void showMessage(Integer status) {
        // For status 102, the error frame is emptied. If the list adapter exists and is empty, the
        // frame is shown, with network_error_view added when set; if the adapter has items, the
        // frame is hidden. If there is no adapter, the frame keeps its visibility but stays empty.
        // Status 0 hides the frame, and any other value does nothing.
        switch (status) {
            case 102:
                network_error.removeAllViews();
                if (shakeNMakeListAdapter != null) {
                    if (shakeNMakeListAdapter.getItemCount() == 0) {
                        network_error.setVisibility(View.VISIBLE);
                        if (network_error_view != null)
                            network_error.addView(network_error_view);
                    } else {
                        network_error.setVisibility(View.GONE);
                    }
                }
                break;
            case 0:
                network_error.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showList(List<Shakenmake> list) {
        Timber.i("showList");
        // A null list is ignored entirely, leaving the grid and chips as they were.
        if (list != null) {
            List<ShakenmakeFilterable> shakenmakeFilterables = new ArrayList<>();
            ArrayList<String> categories = new ArrayList<>();
            categories.clear();
            for (Shakenmake item : list) {
                // Categories are gathered distinct and in first-seen order, and only until chips
                // have been built. For example, cats A, B, A give [A, B].
                if (!categoriesLoaded && !categories.contains(item.getCat())) {
                    categories.add(item.getCat());
                    Timber.i("List : " + item.getCat());
                }
                // Each entry keeps category, title, id and image, with 1 as the last argument,
                // which marks items from the server list.
                shakenmakeFilterables.add(new ShakenmakeFilterable(item.getCat(), item.getTitle(), item.getId(), item.getImage(), 1));
            }
            if (shakenmakeFilterables.size() > 0) {
                // The adapter and its click callback are created once. Later deliveries only
                // notify the existing adapter.
                if (shakeNMakeListAdapter == null) {
                    shakeNMakeListAdapter = new ShakeNMakeListAdapter(this, shakenmakeFilterables, shakenmakeFilterable -> {
                        if (analyticsManager == null)
                            analyticsManager = new AnalyticsManager(ShakeNMakeActivity.this);
                        analyticsManager.sendEvent("ShakeNMake", "Ingredient_Click", shakenmakeFilterable.getTitle());
                        addItemToSelectedList(shakenmakeFilterable);
                    });
                    recyclerView.setAdapter(shakeNMakeListAdapter);
                } else {
                    shakeNMakeListAdapter.notifyDataSetChanged();
                }
            }
            // One chip is inflated per collected category. Then categoriesLoaded is set, so chips
            // never duplicate on later lists.
            if ((!categoriesLoaded) && categories.size() > 0) {
                for (String category : categories) {
                    View view = LayoutInflater.from(this).inflate(R.layout.list_item_shake_n_make_category, null, false);
                    AppCompatTextView textView = view.findViewById(R.id.textViewCategoryTitle);
                    textView.setText(category);
                    textView.setBackgroundResource(R.drawable.rounded_rectangle_stroke_off);
                    // The "gunmetal" theme uses white chip text; every other theme uses gray.
                    if (Config.getTheme(this).equals("gunmetal")) {
                        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(this, R.color.gray));
                    }
                    // Tag is taken before addView, so chips added in order get consecutive
                    // numbers.
                    textView.setTag(mShakeNMakeCategories.getChildCount() + 1);
                    // Chip click: filters by the chip's text, un-highlights "All", then walks
                    // children from index 1, highlighting the chip whose tag matches and resetting
                    // the rest.
                    textView.setOnClickListener(view1 -> {
                        filterItems(textView.getText().toString());
                        tv_all.setBackgroundResource(R.drawable.rounded_rectangle_stroke_off);
                        tv_all.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                        for (int i = 1; i < mShakeNMakeCategories.getChildCount(); i++) {
                            View childView = mShakeNMakeCategories.getChildAt(i);
                            AppCompatTextView categoryButton = childView.findViewById(R.id.textViewCategoryTitle);
                            if (categoryButton.getTag() == textView.getTag()) {
                                categoryButton.setBackgroundResource(R.drawable.rounded_rectangle_accent);
                                categoryButton.setTextColor(ContextCompat.getColor(this, R.color.white));
                            } else {
                                categoryButton.setBackgroundResource(R.drawable.rounded_rectangle_stroke_off);
                                categoryButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
                            }
                        }
                    });
                    mShakeNMakeCategories.addView(view);
                    Timber.i("Added : " + category);
                }
                categoriesLoaded = true;
            }
        }
    }

    @Override
    public void showNetworkLoading(Boolean show) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout, so content does not
        // shift.
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Passes the chip text to the adapter's filter. Before any list has arrived there is no
     * adapter, and nothing happens.
     */
    private void filterItems(String categoryName) {
        if (shakeNMakeListAdapter != null)
            shakeNMakeListAdapter.getFilter().filter(categoryName);
    }

    /**
     * Starts at child index 1, the same range the chip click handler walks, and resets each chip
     * to the unselected style.
     */
    private void clearTextBackgroundToDefaults() {
        for (int i = 1; i < mShakeNMakeCategories.getChildCount(); i++) {
            View childView = mShakeNMakeCategories.getChildAt(i);
            AppCompatTextView categoryButton = childView.findViewById(R.id.textViewCategoryTitle);
            categoryButton.setBackgroundResource(R.drawable.rounded_rectangle_stroke_off);
            categoryButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.gray));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden before leaving so it does not linger over the previous screen.
        if (item.getItemId() == android.R.id.home) {
            hideSoftKeyboard(shak_add_item_text);
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
