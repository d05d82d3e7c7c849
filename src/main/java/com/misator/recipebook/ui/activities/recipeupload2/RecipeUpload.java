/*
 * Runs a seven-page recipe entry wizard: a ViewPager steps through the title, image, category,
 * time, servings, ingredients and directions fragments, with Previous, Next and Submit buttons and
 * a row of progress dots that follows the selected page. Submit checks the static recipeModel
 * field by field in page order. On the first failure it jumps to that page and shows an error
 * banner for five seconds; otherwise it fills in user data and opens the detail screen for a
 * result. Backing out offers to save a SavedRecipes draft, with one path when savedDate is 0 and
 * another that fetches the draft whose savedDate matches. A result code of 1253 or 1254 from the
 * detail screen deletes any such draft and finishes.
 */
package com.misator.recipebook.ui.activities.recipeupload2;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.transition.u;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.b.b_2;
import com.misator.recipebook.R;
import com.misator.recipebook.Utils.AppPreferences;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.activities.recipeupload.Recipe;
import com.misator.recipebook.ui.fragments.recipeupload.CategoryFragment;
import com.misator.recipebook.ui.fragments.recipeupload.DirectionsFragment;
import com.misator.recipebook.ui.fragments.recipeupload.ImageFragment;
import com.misator.recipebook.ui.fragments.recipeupload.IngredientsFragment;
import com.misator.recipebook.ui.fragments.recipeupload.ServingsFragment;
import com.misator.recipebook.ui.fragments.recipeupload.TimeFragment;
import com.misator.recipebook.ui.fragments.recipeupload.TitleFragment;

import io.realm.ar;
import io.realm.aw;

import java.util.Calendar;
import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The activity is the single click listener for Previous, Next and Submit, and onClick tells them
 * apart by view id.
 */
public class RecipeUpload extends AppCompatActivity implements View.OnClickListener {

    /**
     * Must match the seven cases 0 to 6 in RecipePagerAdapter.getItem and the number of progress
     * dots. Index pageCount - 1, which is 6, is the page where Submit replaces Next.
     */
    private final int pageCount = 7;
    /**
     * Replaced by a new Recipe in onCreate. Replaced again by the intent's "recipeObject" whenever
     * extras exist, and in onResume only when it is null.
     */
    public static Recipe recipeModel;
    /**
     * Chooses the detail intent in openRecipeDetail: edit mode sends request code 1254 with
     * recipeId, otherwise request code 1253 is used.
     */
    private boolean editMode = false;
    /**
     * Timestamp key of an existing draft. A missing extra reads as 0, and 0 sends the back-save
     * down the new-draft path instead of looking a record up by this value.
     */
    private long savedDate;
    /**
     * Read from the extras only in edit mode and passed on to createEditIntent.
     */
    private String recipeId;
    /**
     * Holds one inflated progress_layout child per page, added by initProgressIndicators.
     */
    private LinearLayout progressLayout;
    private ViewPager viewPager;
    private AppCompatButton nextButton, previousButton;
    private AppCompatTextView errorText;
    /**
     * Stays null unless loadAdBanner ran, which is why onBackPressed null-checks it before reading
     * its visibility.
     */
    private RelativeLayout adLayout;
    //database
    private ar realm;

    /**
     * Captured once when the activity is constructed, so every draft save in this activity stamps
     * this same instant as its savedDate.
     */
    private Calendar calendar = Calendar.getInstance(Locale.getDefault());
    /**
     * Created on demand in onCreate and used there to read the upload banner URL.
     */
    private AppPreferences sessionHelper;
    /**
     * Each page fragment is built once and handed out by RecipePagerAdapter. The activity also
     * reads their values directly when saving a draft and when validating.
     */
    private TitleFragment titleFragment = new TitleFragment();
    private ImageFragment imageFragment = new ImageFragment();
    private CategoryFragment categoryFragment = new CategoryFragment();
    private TimeFragment timeFragment = new TimeFragment();
    private ServingsFragment servingsFragment = new ServingsFragment();
    private IngredientsFragment ingredientsFragment = new IngredientsFragment();
    private DirectionsFragment directionsFragment = new DirectionsFragment();
    private AppCompatButton submitButton;

    /**
     * Packs the four extras that onCreate and onResume read back under the same keys. For a
     * brand-new recipe, pass 0 as savedDate so no existing draft is targeted.
     */
    public static Intent createIntent(Context context, boolean editRecipe, Recipe recipe, String recipeId, long savedDate) {
        Intent intent = new Intent(context, RecipeUpload.class);
        intent.putExtra("editRecipe", editRecipe);
        intent.putExtra("recipeObject", recipe);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("savedDate", savedDate);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and SYSTEM_UI_FLAG_LAYOUT_STABLE exist only from API
        // 16, so older devices skip this request to lay content out behind the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
        setContentView(R.layout.activity_recipe_upload);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the bar is configured only when one is present.
        if (ab != null) {
            ab.b(true);
            ab.a(getString(R.string.nav_drawer_fragment_section_12));
        }

        realm = ar.m();

        recipeModel = new Recipe();

        progressLayout = (LinearLayout) findViewById(R.id.linearLayoutProgress);

        nextButton = (AppCompatButton) findViewById(R.id.buttonNext);
        previousButton = (AppCompatButton) findViewById(R.id.buttonPrevious);
        submitButton = (AppCompatButton) findViewById(R.id.submit);

        errorText = (AppCompatTextView) findViewById(R.id.errorLayout);

        //check whether to show ad or not
        if (sessionHelper == null) {
            sessionHelper = new AppPreferences(this);
        }
        // The banner is shown only for new recipes, meaning either no extras or editRecipe false,
        // and only when this URL is not empty. Edit mode never shows it.
        String adUrl = sessionHelper.getUploadAdUrl();


        viewPager = (ViewPager) findViewById(R.id.viewPagerUpload);

        // Must run after progressLayout is found and before the adapter is set, so the dots exist
        // before any page-change callback calls updateProgressIndicator.
        initProgressIndicators();

        if (getIntent().getExtras() != null) {
            editMode = getIntent().getExtras().getBoolean("editRecipe");
            // Read the same way in onResume. The 0 default marks "no saved draft".
            savedDate = getIntent().getLongExtra("savedDate", 0);
            if (editMode) {
                recipeId = getIntent().getExtras().getString("recipeId");
            } else {
                if (!adUrl.equalsIgnoreCase("")) {
                    loadAdBanner(adUrl);

                }
            }
            recipeModel = (Recipe) getIntent().getExtras().getSerializable("recipeObject");
        } else {
            if (!adUrl.equalsIgnoreCase("")) {
                loadAdBanner(adUrl);
            }
        }

        // Supplies the seven fragments built in the field initialisers.
        viewPager.setAdapter(new RecipePagerAdapter(getSupportFragmentManager()));

        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        viewPager.a(new ViewPager.h() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Fills dots 0 through position and clears the rest.
                updateProgressIndicator(position);

                // Previous is hidden on the first page, where it could not move back anyway.
                if (position == 0) {
                    previousButton.setVisibility(View.GONE);
                } else
                    previousButton.setVisibility(View.VISIBLE);

                // After any page change, exactly one of Submit and Next is visible. Submit appears
                // only on page 6, the directions page.
                if (position == pageCount - 1) {
                    submitButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);
                } else {
                    submitButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                }

                // Dismisses the keyboard left open by a text field on the page just left.
                hideKeyboard();
            }
        });

    }

    /**
     * Each resume resets the mode fields from the launching intent again, including after
     * returning from the detail screen. recipeModel is taken from the intent only when it is null.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getExtras() != null) {
            editMode = getIntent().getExtras().getBoolean("editRecipe");
            savedDate = getIntent().getLongExtra("savedDate", 0);
            if (editMode) {
                recipeId = getIntent().getExtras().getString("recipeId");
            }
            if (recipeModel == null)
                recipeModel = (Recipe) getIntent().getExtras().getSerializable("recipeObject");
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the database handle obtained in onCreate before the activity is torn down.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonPrevious:
                // Prevents moving to a negative page index.
                if (viewPager.getCurrentItem() != 0)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                break;

            case R.id.buttonNext:
                // Compares against pageCount, not pageCount - 1. ViewPager clamps an index past
                // the last page, so Next on page 6 leaves the pager on page 6.
                if (viewPager.getCurrentItem() < pageCount)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;

            case R.id.submit:
                validateAndSubmit();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed, so it gets the same draft prompt as
        // the back key.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While the ad banner is showing, back leaves at once without the draft prompt. Closing
        // the banner with its button brings the prompt back.
        if ((adLayout != null) && (adLayout.getVisibility() == View.VISIBLE)) {
            super.onBackPressed();
        } else {
            // Read before the dialog opens, so the listeners work with the values present when
            // back was pressed.
            final String recipeName = titleFragment.getRecipeName();
            final String imagePath = imageFragment.getImagePath();
            // Yes tries to save a draft and then leaves. No leaves without saving.
            new android.support.v7.app.b.a_2(this).a(getString(R.string.text_save_this_recipe_for_later))
                    .b("Drafts will be saved in 'My Recipes' section")
                    .a(getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ProgressDialog saveRecipeDialog;
                            // A blank title blocks saving: the error banner appears, the pager
                            // returns to the title page, and the activity stays open because the
                            // check at the end of this listener fails too.
                            if (recipeName == null || recipeName.trim().equals("")) {
                                showError(getString(R.string.error_upload_recipe_title));
                                viewPager.setCurrentItem(0, true);
                            } else if (savedDate == 0) {
                                saveRecipeDialog = ProgressDialog.show(RecipeUpload.this,
                                        null,
                                        getString(R.string.crop__saving),
                                        false, false);
                                realm.a(new ar.a_2() {
                                    @Override
                                    public void a(ar realm) {
                                        final SavedRecipes recipe = realm.a(SavedRecipes.class);
                                        // The current calendar instant becomes the draft's
                                        // savedDate, the key that later lookups and deletions
                                        // match on.
                                        recipe.setSavedDate(calendar.getTimeInMillis());
                                        recipe.setUserLoginToken(AppPreferences.getUserLoginToken(RecipeUpload.this));
                                        if (!recipeName.trim().equals(""))
                                            recipe.setRecipeName(recipeName);
                                        // The image is optional for a draft and is stored only
                                        // when the path is non-blank.
                                        if (imagePath != null && !imagePath.trim().equals(""))
                                            recipe.setImagePath(imagePath);
                                        // Each section sits in its own try, so a
                                        // NullPointerException from one fragment's getter skips
                                        // only that section and the rest is still stored.
                                        try {
                                            String category = categoryFragment.getCategory();

                                            if (category != null)
                                                recipe.setRecipeCategory(category);
                                        } catch (NullPointerException ignored) {
                                        }

                                        try {
                                            int prepTime = timeFragment.getPreparationTime();
                                            recipe.setPreparationTime(prepTime);
                                            int cookTime = timeFragment.getCookingTime();
                                            recipe.setCookingTime(cookTime);
                                            // Total is the sum of the two times, for example 15 +
                                            // 30 stores 45.
                                            recipe.setTotalTime(prepTime + cookTime);
                                        } catch (NullPointerException ignored) {
                                        }

                                        try {
                                            final String servings = servingsFragment.getServings();
                                            // When the fragment's value is non-null and not "0",
                                            // the stored servings come from recipeModel, not from
                                            // that string. If the getter throws, "0" is stored.
                                            if (servings != null && !servings.equals("0"))
                                                recipe.setServings(recipeModel.getServings());
                                        } catch (NullPointerException ignored) {
                                            recipe.setServings("0");
                                        }

                                        try {
                                            recipe.getIngredients().b();
                                            aw<RealmString> ingredients = ingredientsFragment.getRealmIngredients();
                                            // Ingredients are added only when the fragment returns
                                            // a non-empty list.
                                            if (ingredients != null && ingredients.size() != 0)
                                                recipe.getIngredients().addAll(ingredients);
                                        } catch (NullPointerException ignored) {
                                        }

                                        try {
                                            // Directions follow the same rule: a null or empty
                                            // list adds nothing.
                                            aw<RealmString> directions = directionsFragment.getRealmDirections();
                                            if (directions != null && directions.size() != 0) {
                                                recipe.getDirections().addAll(directions);
                                            }
                                        } catch (NullPointerException ignored) {
                                        }

                                        // Runs at the end of the callback body, so the progress
                                        // dialog stays up while the fields are copied.
                                        saveRecipeDialog.dismiss();
                                    }
                                });
                            } else {
                                saveRecipeDialog = ProgressDialog.show(RecipeUpload.this,
                                        null,
                                        getString(R.string.crop__saving),
                                        false, false);
                                realm.b(new ar.a_2() {
                                    @Override
                                    public void a(ar realm) {
                                        // Matches on the savedDate this screen was opened with.
                                        // The same field-by-field copy as the new-draft branch
                                        // follows.
                                        SavedRecipes recipe = realm.b(SavedRecipes.class).a("savedDate", savedDate).c();
                                        recipe.setSavedDate(calendar.getTimeInMillis());
                                        recipe.setUserLoginToken(AppPreferences.getUserLoginToken(RecipeUpload.this));
                                        if (!recipeName.trim().equals(""))
                                            recipe.setRecipeName(recipeName);
                                        if (imagePath != null && !imagePath.trim().equals(""))
                                            recipe.setImagePath(imagePath);
                                        try {
                                            String category = categoryFragment.getCategory();

                                            if (category != null)
                                                recipe.setRecipeCategory(category);
                                        } catch (NullPointerException ignored) {

                                        }

                                        try {
                                            int prepTime = timeFragment.getPreparationTime();
                                            recipe.setPreparationTime(prepTime);
                                            int cookTime = timeFragment.getCookingTime();
                                            recipe.setCookingTime(cookTime);
                                            recipe.setTotalTime(prepTime + cookTime);
                                        } catch (NullPointerException ignored) {

                                        }

                                        try {
                                            final String servings = servingsFragment.getServings();
                                            if (servings != null && !servings.equals("0"))
                                                recipe.setServings(recipeModel.getServings());
                                        } catch (NullPointerException ignored) {
                                            recipe.setServings("0");
                                        }

                                        try {
                                            recipe.getIngredients().b();
                                            aw<RealmString> ingredients = ingredientsFragment.getRealmIngredients();
                                            if (ingredients != null && ingredients.size() != 0)
                                                recipe.getIngredients().addAll(ingredients);
                                        } catch (NullPointerException ignored) {
                                        }

                                        try {
                                            recipe.getDirections().b();
                                            aw<RealmString> directions = directionsFragment.getRealmDirections();
                                            if (directions != null && directions.size() != 0) {
                                                recipe.getDirections().addAll(directions);
                                            }
                                        } catch (NullPointerException ignored) {
                                        }

                                        saveRecipeDialog.dismiss();
                                    }
                                });
                            }
                            // Leaves the screen only under the same non-blank title condition that
                            // allowed saving, so a blank title keeps the user on page 0.
                            if (recipeName != null && !recipeName.trim().equals(""))
                                RecipeUpload.super.onBackPressed();
                        }
                    })
                    .b(getString(R.string.action_no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Leaves without touching the database.
                            RecipeUpload.super.onBackPressed();
                        }
                    }).b().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen's result code is compared with 1253 and 1254, the same numbers
        // openRecipeDetail uses as request codes.
        if (resultCode == 1253 || resultCode == 1254) {
            // Only a screen opened from a draft has a non-zero savedDate, so only then is the
            // matching draft deleted before closing.
            if (savedDate != 0) {
                realm.a(new ar.a_2() {
                    @Override
                    public void a(ar realm) {
                        realm.b(SavedRecipes.class).a("savedDate", savedDate).c().deleteFromRealm();
                    }
                });
            }
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * FragmentStatePagerAdapter calls getItem when it needs a page. Returning the prebuilt fields
     * means the activity always holds the same instances it reads values from.
     */
    private class RecipePagerAdapter extends FragmentStatePagerAdapter {

        RecipePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return titleFragment;

                case 1:
                    return imageFragment;

                case 2:
                    return categoryFragment;

                case 3:
                    return timeFragment;

                case 4:
                    return servingsFragment;

                case 5:
                    return ingredientsFragment;

                case 6:
                    return directionsFragment;

                // Not reached by the pager, since getCount limits positions to 0 through 6.
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }

    /**
     * Shows the ad layout, which also makes onBackPressed skip the draft prompt. The close button
     * hides the layout again, which brings the prompt back.
     */
    private void loadAdBanner(String adBannerurl) {
        AppCompatButton adClose = (AppCompatButton) findViewById(R.id.upload_ad_close);
        AppCompatImageView adBanner = (AppCompatImageView) findViewById(R.id.upload_ad_image);
        adLayout = (RelativeLayout) findViewById(R.id.upload_ad_layout);
        adLayout.setVisibility(View.VISIBLE);

        adClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayout.setVisibility(View.GONE);
            }
        });


        Glide.a(this).a(adBannerurl).a(b_2.SOURCE).c().a(adBanner);
    }

    private void updateProgressIndicator(int position) {

        // Walks the same pageCount children that initProgressIndicators adds, so the two counts must
        // stay equal.
        for (int i = 0; i < pageCount; i++) {
            AppCompatImageView view = (AppCompatImageView) progressLayout.getChildAt(i).findViewById(R.id.imageViewProgressImage);
            // For example, position 2 marks dots 0, 1 and 2 as selected and dots 3 to 6 as
            // unselected.
            if (i <= position)
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_selected));
            else
                view.setBackgroundDrawable(getResources().getDrawable(R.drawable.layout_unselected));
        }

    }

    private void initProgressIndicators() {
        for (int i = 0; i < pageCount; i++) {
            // Each child is inflated without a parent and then appended, so child index i is the
            // dot for page i.
            View layout = LayoutInflater.from(this).inflate(R.layout.progress_layout, null);
            progressLayout.addView(layout);
        }
        // Starts with the first dot selected, matching the pager's initial page 0.
        updateProgressIndicator(0);
    }

    /**
     * Does nothing when no view has focus.
     */
    private void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Checks run in page order and the first failure wins. For example, with a title and image
     * set, preparation 10 and cooking 0, the cooking error shows and the pager moves to page 3.
     * Title, image, times and servings come from recipeModel, while ingredients and directions are
     * read from their fragments.
     */
    private void validateAndSubmit() {
        if (recipeModel.getRecipeName() == null || recipeModel.getRecipeName().trim().equals("")) {
            showError(getString(R.string.error_upload_recipe_title));
            viewPager.setCurrentItem(0, true);
        }  else if (recipeModel.getImagePath() == null || recipeModel.getImagePath().equals("")) {
            showError(getString(R.string.error_upload_recipe_image));
            viewPager.setCurrentItem(1, true);
        } else if (recipeModel.getPreparationTime() == 0) {
            showError(getString(R.string.error_upload_recipe_preparation));
            viewPager.setCurrentItem(3, true);
        } else if (recipeModel.getCookingTime() == 0) {
            showError(getString(R.string.error_upload_recipe_cooking));
            viewPager.setCurrentItem(3, true);
        } else if (recipeModel.getServings() == null || recipeModel.getServings().equals("0")) {
            showError(getString(R.string.error_upload_recipe_servings));
            viewPager.setCurrentItem(4, true);
        } else if (ingredientsFragment.getIngredients().size() == 0) {
            showError(getString(R.string.error_upload_recipe_ingredient));
            viewPager.setCurrentItem(5, true);
        } else if (directionsFragment.getDirections().size() == 0) {
            showError(getString(R.string.error_upload_recipe_direction));
            viewPager.setCurrentItem(6, true);
        } else {
            // Reached only when every check passes. It stamps the user fields from AppPreferences
            // and copies the fragment lists into recipeModel before opening the detail screen.
            recipeModel.setUserId(AppPreferences.getUserId(this));
            recipeModel.setUserLoginToken(AppPreferences.getUserLoginToken(this));
            recipeModel.setUserName(AppPreferences.getUserName(this));
            recipeModel.setIngredients(ingredientsFragment.getIngredients());
            recipeModel.setDirections(directionsFragment.getDirections());
            openRecipeDetail();
        }
    }

    /**
     * The two request codes chosen here are the numbers onActivityResult compares against the
     * result code.
     */
    private void openRecipeDetail() {
        if (editMode) {
            startActivityForResult(RecipeDetailActivity.createEditIntent(this, 2, recipeId, recipeModel), 1254);
        } else {
            startActivityForResult(RecipeDetailActivity.createIntent(this, 1, recipeModel), 1253);
        }
    }

    /**
     * Updates the text before making the banner visible, so a banner that is already showing
     * simply switches to the new message.
     */
    void showError(String error) {
        final LinearLayout container = (LinearLayout) findViewById(R.id.recipeUploadContainer);
        errorText.setText(error);
        u.a(container, new android.support.transition.c());
        if (errorText.getVisibility() == View.GONE) {
            errorText.setVisibility(View.VISIBLE);
        }
        // Each call posts its own 5000 ms hide, and none is cancelled, so the banner goes away
        // five seconds after the earliest pending call.
        errorText.postDelayed(new Runnable() {
            @Override
            public void run() {
                u.a(container);
                errorText.setVisibility(View.GONE);
            }
        }, 5000);
    }
}
