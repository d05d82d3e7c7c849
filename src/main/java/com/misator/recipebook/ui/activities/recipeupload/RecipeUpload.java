/*
 * Runs an eight-page recipe form in a ViewPager: name, image, category, tags, time, servings,
 * ingredients and directions, each page a fragment held in a field of this activity. The static
 * RecipeDraft `recipe` is the shared state: it comes from the launching intent, validateAndSubmit
 * checks it on submit, and it is handed to RecipeDetailActivity, after an optional server check
 * for active contests that can route through the contest list first. Pressing back offers to store
 * the form's current values as a Realm SavedRecipes row, either creating a new row or updating the
 * row whose savedDate came in with the intent. onActivityResult handles what comes back from the
 * detail screen, the contest list and voice recognition.
 */
package com.misator.recipebook.ui.activities.recipeupload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.transition.TransitionManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.model.network.contests.list.ActiveContests.ActiveContestsResponse;
import com.misator.recipebook.model.webservices.AuthClientBuilder;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.ui.activities.contests.CommonListing.ContestCommonListingActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.fragments.recipeupload.CategoryFragment;
import com.misator.recipebook.ui.fragments.recipeupload.DirectionsFragment;
import com.misator.recipebook.ui.fragments.recipeupload.ImageFragment;
import com.misator.recipebook.ui.fragments.recipeupload.IngredientsFragment;
import com.misator.recipebook.ui.fragments.recipeupload.NameFragment;
import com.misator.recipebook.ui.fragments.recipeupload.ServingsFragment;
import com.misator.recipebook.ui.fragments.recipeupload.TimeFragment;
import com.misator.recipebook.ui.fragments.recipeupload.hashtags.TagsFragment;
import com.misator.recipebook.utils.AnalyticsTracker;
import com.misator.recipebook.utils.AppPreferences;
import com.misator.recipebook.utils.NetworkUtils;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is its own click listener, so the Next, Previous and Submit buttons all go through
 * one onClick that switches on the view id.
 */
public class RecipeUpload extends AppCompatActivity implements View.OnClickListener {

    /**
     * This is the adapter's page count. The progress strip inflates pageCount + 1 indicator views,
     * and updateProgress walks that same number of children.
     */
    private final int pageCount = 8;
    /**
     * Each of these fields starts as the instance made in the constructor. instantiateItem then
     * overwrites it with the instance the FragmentManager actually attaches, so after a state
     * restore the field points at the fragment on screen.
     */
    private NameFragment nameFragment;
    private ImageFragment imageFragment;
    private CategoryFragment categoryFragment;
    private TagsFragment tagsFragment;
    private TimeFragment timeFragment;
    private ServingsFragment servingsFragment;
    private IngredientsFragment ingredientsFragment;
    private DirectionsFragment directionsFragment;
    /**
     * The Calendar is read once at construction and is not advanced in the code shown. Every saved
     * row is therefore stamped with the moment this activity was created, not the moment back was
     * pressed.
     */
    private Calendar calendar;
    private AppCompatButton nextButton, previousButton, submitButton;

    private LinearLayout progressLayout;
    private ViewPager viewPager;
    /**
     * Edit flag, recipe key and draft timestamp all come from intent extras. A savedDate of 0
     * means no stored draft exists, so onBackPressed inserts a new row. A non-zero value selects
     * the existing row to update, and onActivityResult deletes that row.
     */
    private boolean editRecipe = false;
    private String recipeId = "";
    private long savedDate;
    /**
     * Being static, this draft is shared by every instance of the activity in the process and
     * outlives each of them. onCreate reassigns it, and onResume reassigns it whenever the intent
     * carries a draft.
     */
    public static RecipeDraft recipe;
    /**
     * Opened in onCreate and closed in onDestroy. Both save paths in onBackPressed and the delete
     * in onActivityResult use this instance between those two points.
     */
    private Realm realm;
    private AnalyticsTracker tracker;
    private AppPreferences session;

    //Extra Parameters
    private String contestId = "";
    /**
     * An empty contestId means no contest is attached yet; validateAndSubmit checks for that and
     * then queries active contests. channelId is only read from the intent and passed on to the
     * detail screen.
     */
    private String channelId = "";

    /**
     * Remains null unless showAdBanner ran. onBackPressed skips the save prompt while this layout
     * is visible.
     */
    private RelativeLayout adLayout;
    /**
     * The single error line that showError fills, reveals and hides again after five seconds.
     */
    private AppCompatTextView errorText;

    /**
     * Creating every page fragment up front gives getItem an instance to return for any position
     * before the pager has built its pages.
     */
    public RecipeUpload() {
        calendar = Calendar.getInstance(Locale.getDefault());
        nameFragment = new NameFragment();
        imageFragment = new ImageFragment();
        categoryFragment = new CategoryFragment();
        tagsFragment = new TagsFragment();
        timeFragment = new TimeFragment();
        servingsFragment = new ServingsFragment();
        ingredientsFragment = new IngredientsFragment();
        directionsFragment = new DirectionsFragment();
    }

    /**
     * Packs the extras that onCreate and onResume read back under the same keys. The draft goes in
     * as a Serializable extra. If it is null, onCreate stores null in `recipe`, and onResume then
     * replaces that with an empty RecipeDraft.
     */
    public static Intent createIntent(Context context, boolean editRecipe, RecipeDraft recipe, String recipeId, long savedDate, String contestId, String channelId) {
        Intent intent = new Intent(context, RecipeUpload.class);
        intent.putExtra("editRecipe", editRecipe);
        intent.putExtra("recipeObject", recipe);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("savedDate", savedDate);
        intent.putExtra("contestId", contestId);
        intent.putExtra("channelId", channelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // From API 16 the content is laid out behind the status bar, and the stable-layout flag
        // keeps the insets the same when system bars change.
        if (Build.VERSION.SDK_INT >= 16) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_recipe_upload);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.b(true);
            actionBar.a(getString(R.string.nav_drawer_fragment_section_12));
        }
        if (tracker == null) {
            tracker = new AnalyticsTracker(this);
        }
        realm = Realm.n();

        // A new draft is assigned first, so `recipe` is not null when the activity starts without
        // extras. When extras are present, the serialized draft below replaces it, and that draft
        // may itself be null.
        recipe = new RecipeDraft();
        progressLayout = (LinearLayout) findViewById(R.id.linearLayoutProgress);
        nextButton = (AppCompatButton) findViewById(R.id.buttonNext);
        previousButton = (AppCompatButton) findViewById(R.id.buttonPrevious);
        submitButton = (AppCompatButton) findViewById(R.id.submit);
        errorText = (AppCompatTextView) findViewById(R.id.errorLayout);

        if (session == null) {
            session = new AppPreferences(this);
        }
        // An empty ad URL means no banner. The banner appears for a new recipe or when there are
        // no extras at all, never when the edit flag is set.
        String adUrl = session.getUploadAdUrl();

        viewPager = (ViewPager) findViewById(R.id.viewPagerUpload);

        // Must run after progressLayout has been found, because updateProgress reads that layout's
        // children and would fail if they were not there.
        initProgressBar();

        if (getIntent().getExtras() != null) {
            editRecipe = getIntent().getExtras().getBoolean("editRecipe");
            // A missing extra yields 0, which marks the form as not backed by a stored draft.
            savedDate = getIntent().getLongExtra("savedDate", 0);
            contestId = getIntent().getExtras().getString("contestId", "");
            channelId = getIntent().getExtras().getString("channelId", "");
            if (editRecipe) {
                recipeId = getIntent().getExtras().getString("recipeId");
            } else {
                // equalsIgnoreCase against "" is just an emptiness test; a null URL from
                // preferences would throw here.
                if (!adUrl.equalsIgnoreCase("")) {
                    showAdBanner(adUrl);
                }
            }
            recipe = (RecipeDraft) getIntent().getExtras().getSerializable("recipeObject");
        } else {
            if (!adUrl.equalsIgnoreCase("")) {
                showAdBanner(adUrl);
            }
        }

        // The adapter gets the activity's FragmentManager. Its getItem and instantiateItem keep
        // the fragment fields in step with the pages the pager builds.
        viewPager.setAdapter(new RecipePagerAdapter(getSupportFragmentManager()));

        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        viewPager.a(new ViewPager.SimpleOnPageChangeListener() {

            // On every page change: update the progress strip, switch the buttons, hide the
            // keyboard and report an analytics screen for that page.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Indicators up to and including the new position are drawn as selected. For
                // example, position 3 marks indicators 0 to 3 selected and 4 to 8 unselected.
                updateProgress(position);

                // Previous is hidden on the first page. On page 7, the directions page, Submit
                // replaces Next, so submission starts from the last page.
                if (position == 0) {
                    previousButton.setVisibility(View.GONE);
                } else {
                    previousButton.setVisibility(View.VISIBLE);
                }
                if (position == 7) {
                    submitButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                } else {
                    submitButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }
                // Without this, a text field focused on the previous page could leave the soft
                // keyboard covering the new page.
                hideKeyboard();

                // The screen names follow the position order used by getItem in
                // RecipePagerAdapter.
                switch (position) {
                    case 0:
                        tracker.trackScreen("Upload Page : Recipe Name");
                        break;
                    case 1:
                        tracker.trackScreen("Upload Page : Recipe Image");
                        break;
                    case 2:
                        tracker.trackScreen("Upload Page : Recipe Category");
                        break;
                    case 3:
                        tracker.trackScreen("Upload Page : Recipe Tags");
                        break;
                    case 4:
                        tracker.trackScreen("Upload Page : Recipe Time");
                        break;
                    case 5:
                        tracker.trackScreen("Upload Page : Recipe Servings");
                        break;
                    case 6:
                        tracker.trackScreen("Upload Page : Recipe Ingredients");
                        break;
                    case 7:
                        tracker.trackScreen("Upload Page : Recipe Directions");
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from the detail screen or the contest
        // list. It reassigns the edit flag, key and ids from the launching intent each time,
        // and the draft when the intent carries one.
        if (getIntent().getExtras() != null) {
            // Unlike onCreate, this keeps the current draft when the intent has none and does not
            // show the ad banner.
            editRecipe = getIntent().getExtras().getBoolean("editRecipe");
            savedDate = getIntent().getLongExtra("savedDate", 0);
            if (editRecipe) {
                recipeId = getIntent().getExtras().getString("recipeId");
            }
            RecipeDraft draft = (RecipeDraft) getIntent().getExtras().getSerializable("recipeObject");
            if (draft != null) {
                recipe = draft;
            }

            // contestId is reset from the intent on every resume. onActivityResult runs before
            // onResume, so a contest picked from the list is used by openRecipeDetail before this
            // line overwrites it.
            contestId = getIntent().getExtras().getString("contestId", "");
            channelId = getIntent().getExtras().getString("channelId", "");

            // This is reached when onCreate stored a null serialized draft because the intent
            // carried extras but no recipeObject.
            if (recipe == null) {
                recipe = new RecipeDraft();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // realm can only be null here if onCreate stopped before assigning it.
        if (realm != null) {
            realm.close();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:
                // Next is hidden on the last page, so in practice this moves pages 0 to 6 forward
                // by one; ViewPager clamps any request past its page count.
                if (viewPager.getCurrentItem() < 8) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
            case R.id.buttonPrevious:
                // Page 0 has nothing before it, so a Previous click there does nothing.
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.submit:
                validateAndSubmit();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, so it shows the same save-draft
        // prompt as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the ad banner is visible, back leaves at once, with no prompt and nothing saved.
        if (adLayout != null && adLayout.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
            return;
        }
        // Name, image path and YouTube URL are read from their fragments once, before the dialog,
        // and captured as finals. The other fields are read later, inside the transaction.
        final String name = nameFragment.getRecipeName();
        final String imagePath = imageFragment.getImagePath();
        final String youtubeUrl = imageFragment.getYoutubeUrl();

        // Yes stores the form as a SavedRecipes row and then leaves, but only when the name is not
        // blank. No leaves without saving.
        new AlertDialog.Builder(this)
                .a(getString(R.string.text_save_this_recipe_for_later))
                .b(R.string.text_drafts_will_be_in_my_recipes)
                .a(getString(R.string.action_yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Validations for not saving empty(recipe names) rows
                        if (name != null && !name.trim().equals("")) {
                            if (tracker == null) {
                                tracker = new AnalyticsTracker(getApplicationContext());
                            }

                            // A savedDate of 0 creates a new row. Any other value updates the row
                            // stored under that savedDate; for example, a draft reopened with
                            // savedDate X has that row rewritten and restamped with this
                            // activity's calendar time.
                            if (savedDate == 0) {
                                // This progress dialog cannot be cancelled or dismissed by touch.
                                // The transaction body dismisses it as its last step.
                                final ProgressDialog progressDialog = ProgressDialog.show(RecipeUpload.this, null, getString(R.string.warning_wait), false, false);
                                realm.a(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // The new row gets recipeId (empty for a recipe not being
                                        // edited), the calendar time as its key and the current
                                        // login token.
                                        SavedRecipes result = realm.a(SavedRecipes.class);
                                        result.setRecipeID(recipeId);
                                        result.setSavedDate(calendar.getTimeInMillis());
                                        result.setUserLoginToken(AppPreferences.getUserLoginToken(RecipeUpload.this));

                                        if (!name.trim().equals("")) {
                                            result.setRecipeName(name);
                                        }
                                        // Blank image paths and YouTube URLs are not stored, so
                                        // the row keeps its default for those fields.
                                        if (imagePath != null && !imagePath.trim().equals("")) {
                                            result.setImagePath(imagePath);
                                        }

                                        if (youtubeUrl != null && !youtubeUrl.trim().equals("")) {
                                            result.setYoutube_url(youtubeUrl);
                                        }

                                        // For each remaining field, the fragment's value comes
                                        // first. If the fragment throws NullPointerException, the
                                        // value in `recipe` is used instead.
                                        try {
                                            String category = categoryFragment.getCategory();
                                            if (category != null) {
                                                result.setRecipeCategory(category);
                                            }
                                        } catch (NullPointerException ex) {
                                            result.setRecipeCategory(recipe.getCategory());
                                        }

                                        try {
                                            // Here any Exception from the tags fragment leads to
                                            // the draft's tags. If that fallback throws too, it is
                                            // swallowed, and the row is stored without tags.
                                            RealmList<RealmString> hashTags = tagsFragment.getHashTags();
                                            if (hashTags != null && hashTags.size() != 0) {
                                                result.getHashTags().addAll(hashTags);
                                            }
                                        } catch (Exception ex) {
                                            try {
                                                RealmList<RealmString> hashTags = new RealmList<>();
                                                if (recipe.getHashTags().size() > 0) {
                                                    for (String hashtag : recipe.getHashTags()) {
                                                        hashTags.a(new RealmString(hashtag));
                                                    }
                                                    result.getHashTags().addAll(hashTags);
                                                }
                                            } catch (Exception e) {
                                                // Tags from the draft are optional here
                                            }
                                        }

                                        try {
                                            int prepTime = timeFragment.getPreparationTime();
                                            result.setPreparationTime(prepTime);
                                            int cookTime = timeFragment.getCookingTime();
                                            result.setCookingTime(cookTime);
                                            // Total time is the sum of the two parts, for example
                                            // 15 minutes preparation plus 30 cooking gives 45.
                                            // Both parts always come from the same source,
                                            // fragment or draft.
                                            result.setTotalTime(prepTime + cookTime);
                                        } catch (NullPointerException ex) {
                                            int prepTime = recipe.getPreparationTime();
                                            result.setPreparationTime(prepTime);
                                            int cookTime = recipe.getCookingTime();
                                            result.setCookingTime(cookTime);
                                            result.setTotalTime(prepTime + cookTime);
                                        }

                                        try {
                                            String servings = servingsFragment.getServings();
                                            // The fragment's servings only decide whether a copy
                                            // happens. The stored value is the one in `recipe`. A
                                            // fragment value of null or "0" leaves servings unset
                                            // on this row.
                                            if (servings != null && !servings.equals("0")) {
                                                result.setServings(recipe.getServings());
                                            }
                                        } catch (NullPointerException ex) {
                                            result.setServings(recipe.getServings());
                                        }
                                        try {
                                            RealmList<RealmString> ingredients = ingredientsFragment.getRealmIngredients();
                                            // If the fragment list is empty but the draft has
                                            // ingredients, the draft's strings are wrapped in
                                            // RealmString objects for that list. The row receives
                                            // items only when the list ends up non-empty.
                                            if (ingredients.size() == 0 && recipe.getIngredients().size() > 0) {
                                                for (String ingredient : recipe.getIngredients()) {
                                                    ingredients.a(new RealmString(ingredient));
                                                }
                                            }
                                            if (ingredients.size() != 0) {
                                                result.getIngredients().addAll(ingredients);
                                            }
                                        } catch (NullPointerException ex) {
                                            try {
                                                RealmList<RealmString> ingredients = new RealmList<>();
                                                if (recipe.getIngredients().size() > 0) {
                                                    for (String ingredient : recipe.getIngredients()) {
                                                        ingredients.a(new RealmString(ingredient));
                                                    }
                                                    result.getIngredients().addAll(ingredients);
                                                }
                                            } catch (Exception e) {
                                                // Ingredients from the draft are optional here
                                            }
                                        }

                                        try {
                                            // Directions follow the same rule as ingredients:
                                            // fragment list first, draft strings when the fragment
                                            // list is empty, and the draft alone if the fragment
                                            // throws NullPointerException.
                                            RealmList<RealmString> directions = directionsFragment.getRealmDirections();
                                            if (directions.size() == 0 && recipe.getDirections().size() > 0) {
                                                for (String direction : recipe.getDirections()) {
                                                    directions.a(new RealmString(direction));
                                                }
                                            }
                                            if (directions.size() != 0) {
                                                result.getDirections().addAll(directions);
                                            }
                                        } catch (NullPointerException ex) {
                                            try {
                                                RealmList<RealmString> directions = new RealmList<>();
                                                if (recipe.getDirections().size() > 0) {
                                                    for (String direction : recipe.getDirections()) {
                                                        directions.a(new RealmString(direction));
                                                    }
                                                    result.getDirections().addAll(directions);
                                                }
                                            } catch (Exception e) {
                                                // Directions from the draft are optional here
                                            }
                                        }
                                        if (tracker == null) {
                                            tracker = new AnalyticsTracker(RecipeUpload.this);
                                        }
                                        // Records a new-draft analytics event just before the wait
                                        // dialog is dismissed.
                                        tracker.trackEvent("Upload Recipes", "Drafted Recipes", "New");
                                        progressDialog.dismiss();
                                    }
                                });
                            } else {
                                final ProgressDialog progressDialog = ProgressDialog.show(RecipeUpload.this, null, getString(R.string.warning_wait), false, false);
                                realm.b(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Looks up the row whose savedDate matches the value from
                                        // the intent, then gives it the current calendar time, so
                                        // the row's key changes with each save.
                                        SavedRecipes result = realm.b(SavedRecipes.class).a("savedDate", savedDate).c();
                                        result.setSavedDate(calendar.getTimeInMillis());
                                        result.setRecipeID(recipeId);
                                        result.setUserLoginToken(AppPreferences.getUserLoginToken(RecipeUpload.this));

                                        if (!name.trim().equals("")) {
                                            result.setRecipeName(name);
                                        }
                                        if (imagePath != null && !imagePath.trim().equals("")) {
                                            result.setImagePath(imagePath);
                                        }

                                        if (youtubeUrl != null && !youtubeUrl.trim().equals("")) {
                                            result.setYoutube_url(youtubeUrl);
                                        }
                                        try {
                                            String category = categoryFragment.getCategory();
                                            if (category != null) {
                                                result.setRecipeCategory(category);
                                            }
                                        } catch (NullPointerException ex) {
                                            result.setRecipeCategory(recipe.getCategory());
                                        }

                                        try {
                                            RealmList<RealmString> hashTags = tagsFragment.getHashTags();
                                            // Unlike the new-row path, this path fills an empty
                                            // fragment tag list from the draft's tags before
                                            // deciding whether to replace the row's tags.
                                            if (hashTags.size() == 0 && recipe.getHashTags().size() > 0) {
                                                for (String hashtag : recipe.getHashTags()) {
                                                    hashTags.a(new RealmString(hashtag));
                                                }
                                            }
                                            if (hashTags.size() != 0) {
                                                result.getHashTags().c();
                                                result.getHashTags().addAll(hashTags);
                                            }
                                        } catch (Exception ex) {
                                            // In this path the draft fallback has no inner try, so
                                            // an exception here is not swallowed.
                                            RealmList<RealmString> hashTags = new RealmList<>();
                                            if (recipe.getHashTags().size() > 0) {
                                                for (String hashtag : recipe.getHashTags()) {
                                                    hashTags.a(new RealmString(hashtag));
                                                }
                                                result.getHashTags().addAll(hashTags);
                                            }
                                        }

                                        try {
                                            int prepTime = timeFragment.getPreparationTime();
                                            result.setPreparationTime(prepTime);
                                            int cookTime = timeFragment.getCookingTime();
                                            result.setCookingTime(cookTime);
                                            result.setTotalTime(prepTime + cookTime);
                                        } catch (NullPointerException ex) {
                                            int prepTime = recipe.getPreparationTime();
                                            result.setPreparationTime(prepTime);
                                            int cookTime = recipe.getCookingTime();
                                            result.setCookingTime(cookTime);
                                            result.setTotalTime(prepTime + cookTime);
                                        }

                                        try {
                                            String servings = servingsFragment.getServings();
                                            if (servings != null && !servings.equals("0")) {
                                                result.setServings(recipe.getServings());
                                            }
                                        } catch (NullPointerException ex) {
                                            result.setServings(recipe.getServings());
                                        }

                                        try {
                                            RealmList<RealmString> ingredients = ingredientsFragment.getRealmIngredients();
                                            if (ingredients.size() == 0 && recipe.getIngredients().size() > 0) {
                                                for (String ingredient : recipe.getIngredients()) {
                                                    ingredients.a(new RealmString(ingredient));
                                                }
                                            }
                                            if (ingredients.size() != 0) {
                                                // The row's ingredient list is changed only when
                                                // there is a non-empty replacement. An empty form
                                                // leaves the previously stored ingredients in place.
                                                result.getIngredients().c();
                                                result.getIngredients().addAll(ingredients);
                                            }
                                        } catch (NullPointerException ex) {
                                            RealmList<RealmString> ingredients = new RealmList<>();
                                            if (recipe.getIngredients().size() > 0) {
                                                for (String ingredient : recipe.getIngredients()) {
                                                    ingredients.a(new RealmString(ingredient));
                                                }
                                                result.getIngredients().addAll(ingredients);
                                            }
                                        }

                                        try {
                                            RealmList<RealmString> directions = directionsFragment.getRealmDirections();
                                            if (directions.size() == 0 && recipe.getDirections().size() > 0) {
                                                for (String direction : recipe.getDirections()) {
                                                    directions.a(new RealmString(direction));
                                                }
                                            }
                                            if (directions.size() != 0) {
                                                result.getDirections().c();
                                                result.getDirections().addAll(directions);
                                            }
                                        } catch (NullPointerException ex) {
                                            RealmList<RealmString> directions = new RealmList<>();
                                            if (recipe.getDirections().size() > 0) {
                                                for (String direction : recipe.getDirections()) {
                                                    directions.a(new RealmString(direction));
                                                }
                                                result.getDirections().addAll(directions);
                                            }
                                        }
                                        if (tracker == null) {
                                            tracker = new AnalyticsTracker(RecipeUpload.this);
                                        }
                                        // The event label includes the recipe key, for example
                                        // "Edit - 42" when recipeId is "42".
                                        tracker.trackEvent("Upload Recipes", "Drafted Recipes", "Edit" + " - " + recipeId);
                                        progressDialog.dismiss();
                                    }
                                });
                            }
                            // Runs after the save in both paths. It logs that the form was
                            // abandoned, with an event name that depends on whether a contest id
                            // is attached.
                            if (contestId.equals("")) {
                                tracker.trackEvent("Upload Recipes", "Pop-up while uploading a recipe drops", contestId);
                            } else {
                                tracker.trackEvent("Upload Recipes", "Pop-up while uploading a recipe for contest drops", contestId);
                            }
                        } else {
                            // With a blank or null name nothing is stored. The title error is
                            // shown, the pager returns to the name page, and the activity stays
                            // open.
                            showError(getString(R.string.error_upload_recipe_title));
                            viewPager.setCurrentItem(0, true);
                        }
                        // Leaves under the same condition that allowed the save, so a nameless
                        // form keeps the user on this screen.
                        if (name != null && !name.trim().equals("")) {
                            RecipeUpload.super.onBackPressed();
                        }
                    }
                })
                .b(getString(R.string.action_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No discards the form and leaves at once.
                        RecipeUpload.super.onBackPressed();
                    }
                })
                .b()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1253 and 1254 delete the stored draft row, when savedDate is non-zero, and
        // close the form. Other non-cancel results fall through to the request-code checks below.
        if (resultCode != RESULT_CANCELED) {
            switch (resultCode) {
                // Back from the recipe detail screen: drop the saved draft and close
                case 1253:
                case 1254:
                    if (savedDate != 0) {
                        realm.a(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                SavedRecipes result = realm.b(SavedRecipes.class).a("savedDate", savedDate).c();
                                if (result != null) {
                                    result.deleteFromRealm();
                                }
                            }
                        });
                    }
                    finish();
            }
        }
        // Request 1989 comes from the contest list started in checkContests. Its message extra is
        // the chosen contest id. A cancelled or empty result clears contestId, and the detail
        // screen opens either way.
        if (requestCode == 1989) {
            String result = "";
            if (data != null) {
                result = data.getStringExtra("contest.extra.message");
                Log.e("CONTEST", "GOT RESULT: " + result);
            }
            if (TextUtils.isEmpty(result)) contestId = "";
            else contestId = result;
            openRecipeDetail();
        }
        // Voice input for the ingredients or directions page
        if (requestCode == 10001 && resultCode == RESULT_OK && data != null) {
            // The recognizer's first result is its best match, and only that one is used.
            final String voiceResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0);
            Log.e("RecipeUpload", "voice best match : " + voiceResult);

            // After a 300 ms delay the text goes to whichever of the ingredients or directions
            // fragments reports itself visible. If neither does, the text is dropped.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ingredientsFragment.getUserVisibleHint()) {
                        ingredientsFragment.addIngredient(voiceResult);
                    } else if (directionsFragment.getUserVisibleHint()) {
                        directionsFragment.addDirection(voiceResult);
                    }
                }
            }, 300);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its custom fonts to every view this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Shows the full-screen upload banner and wires its close button to hide it. After it is
     * closed, back shows the save prompt again. Exceptions thrown while starting the Glide load
     * are reported to Crashlytics instead of crashing the activity.
     */
    private void showAdBanner(String imageUrl) {
        AppCompatButton close = (AppCompatButton) findViewById(R.id.upload_ad_close);
        AppCompatImageView image = (AppCompatImageView) findViewById(R.id.upload_ad_image);
        adLayout = (RelativeLayout) findViewById(R.id.upload_ad_layout);
        adLayout.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayout.setVisibility(View.GONE);
            }
        });
        try {
            Glide.a(this).a(imageUrl).a(DiskCacheStrategy.RESULT).c().a(image);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Walks all pageCount + 1 indicator views and marks index j selected when j <= i. For example,
     * i = 2 selects indicators 0, 1 and 2 and clears 3 through 8.
     */
    private void updateProgress(int i) {
        for (int j = 0; j < pageCount + 1; j++) {
            View progressView = progressLayout.getChildAt(j);
            AppCompatImageView progressImage = (AppCompatImageView) progressView.findViewById(R.id.imageViewProgressImage);
            if (j <= i) {
                progressImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_selected));
            } else {
                progressImage.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_unselected));
            }
        }
    }

    private void initProgressBar() {
        // Inflates pageCount + 1 indicator views into the strip, then marks the first as selected,
        // because the page-change listener does not cover the page shown first. A null parent
        // means the layout params from progress_layout are ignored.
        for (int i = 0; i < pageCount + 1; i++) {
            View progress = LayoutInflater.from(this).inflate(R.layout.progress_layout, null);
            progressLayout.addView(progress);
        }
        updateProgress(0);
    }

    /**
     * A FragmentStatePagerAdapter can destroy off-screen pages and recreate them from saved state.
     * getItem is consulted only when no instance exists, which is why instantiateItem writes the
     * real instance back to the fields.
     */
    private class RecipePagerAdapter extends FragmentStatePagerAdapter {

        RecipePagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions outside 0 to 7 would return null; getCount keeps the pager within that
            // range.
            Fragment frag = null;

            switch (position) {
                case 0:
                    frag = nameFragment;
                    break;
                case 1:
                    frag = imageFragment;
                    break;
                case 2:
                    frag = categoryFragment;
                    break;
                case 3:
                    frag = tagsFragment;
                    break;
                case 4:
                    frag = timeFragment;
                    break;
                case 5:
                    frag = servingsFragment;
                    break;
                case 6:
                    frag = ingredientsFragment;
                    break;
                case 7:
                    frag = directionsFragment;
                    break;
            }
            return frag;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a restored fragment instead of the one from getItem.
            // Storing it keeps the save and validation code talking to the fragments actually
            // shown.
            Fragment frag = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    nameFragment = (NameFragment) frag;
                    break;
                case 1:
                    imageFragment = (ImageFragment) frag;
                    break;
                case 2:
                    categoryFragment = (CategoryFragment) frag;
                    break;
                case 3:
                    tagsFragment = (TagsFragment) frag;
                    break;
                case 4:
                    timeFragment = (TimeFragment) frag;
                    break;
                case 5:
                    servingsFragment = (ServingsFragment) frag;
                    break;
                case 6:
                    ingredientsFragment = (IngredientsFragment) frag;
                    break;
                case 7:
                    directionsFragment = (DirectionsFragment) frag;
                    break;
            }
            return frag;
        }
    }


    /**
     * Hides the soft keyboard attached to the focused view. With no focused view, or no input
     * service, nothing happens.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and jumps to its page.
     * For example, a draft with a name and image but no tags shows the tags error on page 3.
     * Category is not checked. Ingredients and directions are checked in the fragments; the rest
     * in `recipe`.
     */
    private void validateAndSubmit() {
        if (recipe.getName() == null || recipe.getName().trim().equals("")) {
            showError(getString(R.string.error_upload_recipe_title));
            viewPager.setCurrentItem(0, true);
        } else if (recipe.getImage() == null || recipe.getImage().equals("")) {
            showError(getString(R.string.error_upload_recipe_image));
            viewPager.setCurrentItem(1, true);
        } else if (recipe.getHashTags() == null || recipe.getHashTags().size() == 0) {
            showError(getString(R.string.error_upload_recipe_hash_tags));
            viewPager.setCurrentItem(3, true);
        } else if (recipe.getPreparationTime() == 0) {
            showError(getString(R.string.error_upload_recipe_preparation));
            viewPager.setCurrentItem(4, true);
        } else if (recipe.getCookingTime() == 0) {
            showError(getString(R.string.error_upload_recipe_cooking));
            viewPager.setCurrentItem(4, true);
        } else if (recipe.getServings() == null || recipe.getServings()
                .equals("0")) {
            showError(getString(R.string.error_upload_recipe_servings));
            viewPager.setCurrentItem(5, true);
        } else if (ingredientsFragment.getIngredientList().size() == 0) {
            showError(getString(R.string.error_upload_recipe_ingredient));
            viewPager.setCurrentItem(6, true);
        } else if (directionsFragment.getDirectionList().size() == 0) {
            showError(getString(R.string.error_upload_recipe_direction));
            viewPager.setCurrentItem(7, true);
        } else {
            if (recipe.getYoutubeUrl() != null && !recipe.getYoutubeUrl().trim().equals("")) {
                // A non-blank YouTube URL passes only if it contains the substring "youtu". A
                // value such as "abc" shows the error and returns to the image page.
                if (!recipe.getYoutubeUrl().contains("youtu")) {
                    showError("Invalid YouTube URL");
                    viewPager.setCurrentItem(1, true);
                } else {
                    //Good to go . Add the last step and pass to code.
                    recipe.setUserId(AppPreferences.getUserId(this));
                    // Stamps the user from preferences and copies the fragment lists into the
                    // draft, so the detail screen receives a complete RecipeDraft.
                    recipe.setUserLoginToken(AppPreferences.getUserLoginToken(this));
                    recipe.setUserName(AppPreferences.getUserName(this));
                    recipe.setIngredients(ingredientsFragment.getIngredientList());
                    recipe.setDirections(directionsFragment.getDirectionList());
                    // With no contest attached, the server is asked about active contests first.
                    // An existing contest id goes straight to the detail screen.
                    if(TextUtils.isEmpty(contestId))
                        checkContests();
                    else
                        openRecipeDetail();
                }
            } else {
                //Good to go . Add the last step and pass to code.
                recipe.setUserId(AppPreferences.getUserId(this));
                // Same hand-off as the YouTube branch above, for a draft without a video URL.
                recipe.setUserLoginToken(AppPreferences.getUserLoginToken(this));
                recipe.setUserName(AppPreferences.getUserName(this));
                recipe.setIngredients(ingredientsFragment.getIngredientList());
                recipe.setDirections(directionsFragment.getDirectionList());
                if(TextUtils.isEmpty(contestId))
                    checkContests();
                else
                    openRecipeDetail();
            }
        }
    }

    /**
     * Shows a wait dialog, builds a Retrofit client with the RxJava adapter, the Jackson converter
     * and an auth client carrying the session token, and queries active contests. A non-empty list
     * asks whether to add the recipe to a contest. Yes opens the contest list for request 1989;
     * No, an empty or missing list, or a failure opens the detail screen.
     */
    private void checkContests() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.warning_wait));
        progressDialog.show();
        if(session == null) session = new AppPreferences(this);{
            Retrofit retrofit = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new AuthClientBuilder(session.getAuthToken()).build())
                    .baseUrl(NetworkUtils.getBaseUrl())
                    .build();
            ContestsService contestsService = retrofit.create(ContestsService.class);
            // The arguments are fixed, apart from the app language read from preferences.
            retrofit2.Call<ActiveContestsResponse<List<Contest>>> call = contestsService.getAllActiveContest("contest_table_present", "0", "1", AppPreferences.getLanguage(this));
            // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
            // thread, so they can show dialogs and start activities directly.
            call.enqueue(new retrofit2.Callback<ActiveContestsResponse<List<Contest>>>() {
                @Override
                public void onResponse(retrofit2.Call<ActiveContestsResponse<List<Contest>>> call, Response<ActiveContestsResponse<List<Contest>>> response) {
                    if(progressDialog.isShowing()) progressDialog.dismiss();
                    // A response with no body or no contest list opens the detail screen
                    // directly, as a network failure does.
                    if (response != null && response.body() != null && response.body().getContest() != null) {
                        if (response.body().getContest().size() > 0) {

                            AlertDialog.Builder alert = new AlertDialog.Builder(RecipeUpload.this);
                            alert.b(R.string.message_recipeupload_like_to_add_to_contest);
                            alert.a(getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivityForResult(new Intent(RecipeUpload.this, ContestCommonListingActivity.class),1989);
                                }
                            });

                            alert.b(getString(R.string.action_no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openRecipeDetail();
                                }
                            });
                            alert.a(false);
                            alert.c();
                        } else {
                            openRecipeDetail();
                        }
                    } else {
                        openRecipeDetail();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<ActiveContestsResponse<List<Contest>>> call, Throwable t) {
                    // A network failure dismisses the wait dialog and opens the detail screen, the
                    // same as a response with no contests.
                    if(progressDialog.isShowing()) progressDialog.dismiss();
                    openRecipeDetail();
                }
            });
        }
    }

    /**
     * Editing, or an image already beginning with "http", opens the detail screen with mode 2 and
     * request 1254. Any other image opens it with mode 1 and request 1253. Every caller runs after
     * validateAndSubmit has confirmed the image is not empty.
     */
    private void openRecipeDetail(){
        if (editRecipe) {
            startActivityForResult( RecipeDetailActivity.createIntent(this, 2, recipeId, recipe, contestId, channelId), 1254);
        } else {
            if (recipe.getImage().startsWith("http")) {
                startActivityForResult(RecipeDetailActivity.createIntent(this, 2, recipeId, recipe, contestId, channelId), 1254);
            } else {
                startActivityForResult(RecipeDetailActivity.createIntent(this, 1, recipeId, recipe, contestId, channelId), 1253);
            }
        }
    }

    /**
     * Sets the message and reveals the error line with an animated transition on the form
     * container. A posted task hides it again 5000 ms later, with a transition as well. The view
     * is made visible only if it was GONE, so a second call just replaces the text.
     */
    void showError(String message) {
        final LinearLayout container = (LinearLayout) findViewById(R.id.recipeUploadContainer);
        errorText.setText(message);

        TransitionManager.beginDelayedTransition(container, new android.support.transition.b());
        if (errorText.getVisibility() == View.GONE) {
            errorText.setVisibility(View.VISIBLE);
        }

        errorText.postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionManager.a(container);
                errorText.setVisibility(View.GONE);
            }
        }, 5000);
    }
}
