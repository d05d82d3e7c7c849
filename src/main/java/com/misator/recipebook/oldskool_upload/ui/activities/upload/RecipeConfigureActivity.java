/*
 * Runs a five-page ViewPager form for composing a recipe: name, image and video, times,
 * ingredients, then directions. The working draft lives in RecipeSaveDB, which this activity
 * clears or seeds from an incoming RecipeUploadObject in onCreate and reads back when validating
 * or saving. The next button pages forward and, on the last page, validates everything and passes
 * a built RecipeUploadObject to the preview activity. Back on the first page can instead save the
 * draft into Realm as a SavedRecipes row with Directions children, keyed by its saved date. Speech
 * recognition results go to whichever of the ingredients or directions pages is visible.
 */
package com.misator.recipebook.oldskool_upload.ui.activities.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.drafted_recipes.Directions;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;
import com.misator.recipebook.oldskool_upload.models.RecipeUploadObject;
import com.misator.recipebook.oldskool_upload.ui.adapters.UploadViewPagerAdapter;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeImageFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeIngredientsFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeNameFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.RecipeTimeFragment;
import com.misator.recipebook.oldskool_upload.ui.fragments.configure_recipe.directions_fragment.RecipeDirectionFragment;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.RecipeSaveDB;
import com.misator.recipebook.utils.Utils;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.type.CollectionType;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public class RecipeConfigureActivity extends AppCompatActivity {
    /**
     * Request code for the preview screen; onActivityResult also compares the result code with
     * this value, so a result code of 10001 closes this screen as well.
     */
    public static final int UPLOAD_REQUEST_CODE = 10001;
    /**
     * Request code whose result carries speech recognition text, handled in onActivityResult.
     */
    public static final int REQ_CODE_SPEECH_INPUT = 10002;
    private static final String TAG = RecipeConfigureActivity.class.getSimpleName();
    /**
     * Intent extra keys written by the static getIntent factory and read back in onCreate.
     */
    private static final String KEY_SHOULD_CLEAR_SP_DB_DATA = "should_clear_data";
    private static final String KEY_RECIPE_CONTEST_ID = "is_recipe_contest_id";
    private static final String KEY_RECIPE_CHANNEL_ID = "is_recipe_channel_id";
    private static final String KEY_RECIPE_OBJECT = "key_recipe_object";
    /**
     * Recipe passed in through the intent; when non-null it replaces whatever draft RecipeSaveDB
     * held.
     */
    private RecipeUploadObject recipeUploadObject;
    /**
     * Contest and channel ids default to "" when extras exist but lack the key, and stay null when
     * the intent has no extras at all; both are forwarded to the preview and to the restart
     * intent.
     */
    private String contestId;
    private String channelId;
    /**
     * List order fixes the page indices: name 0, image 1, time 2, ingredients 3, directions 4.
     * onPageSelected and validateRecipe hard-code these numbers.
     */
    private ArrayList<Fragment> uploadFragmentsList = new ArrayList<>();
    private RecipeNameFragment mRecipeNameFragment;
    private RecipeIngredientsFragment mRecipeIngredientsFragment;
    private RecipeDirectionFragment mRecipeDirectionFragment;
    private RecipeImageFragment mRecipeImageFragment;
    private ViewPager mViewPagerUpload;
    /**
     * Fallback saved date, used whenever RecipeSaveDB reports 0; set once per onCreate, so a
     * recreated activity gets a new value.
     */
    private long creationTime;
    /**
     * Prompt offering to continue a stored draft or start over, shown only when RecipeSaveDB
     * already has a recipe.
     */
    private LinearLayout startFreshLayout;
    private ViewGroup fragmentContainerViewGroup;
    private AnalyticsManager analyticsManager;

    private void checkForRecipeInPref() {
        showStartFreshLayout(RecipeSaveDB.haveRecipe(this));
    }

    /**
     * Static overload of the inherited no-argument getIntent(); onCreate calls this one to
     * relaunch itself and calls the inherited one to read the current extras.
     */
    public static Intent getIntent(Context context, RecipeUploadObject recipeUploadObject, String contestId, String channelId, boolean shouldClearSPDbData) {
        Intent intent = new Intent(context, RecipeConfigureActivity.class);
        intent.putExtra(KEY_SHOULD_CLEAR_SP_DB_DATA, shouldClearSPDbData);
        intent.putExtra(KEY_RECIPE_CONTEST_ID, contestId);
        intent.putExtra(KEY_RECIPE_CHANNEL_ID, channelId);
        intent.putExtra(KEY_RECIPE_OBJECT, recipeUploadObject);
        return intent;
    }

    /**
     * Hides the soft keyboard using the focused view's window token; nothing happens when no view
     * has focus.
     */
    private void hideKeyBoard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved locale to the base context first, then wraps the result for ViewPump,
        // so inflated views get both the locale and ViewPump's inflation handling.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. A result code equal to UPLOAD_REQUEST_CODE finishes the
        // activity, but the switch below still runs afterwards.
        if (resultCode != RESULT_CANCELED) {
            if (resultCode == UPLOAD_REQUEST_CODE) {
                finish();
            }
            switch (requestCode) {
                case REQ_CODE_SPEECH_INPUT: {
                    if (resultCode == RESULT_OK && data != null) {
                        ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        // Takes only the first recognition candidate.
                        String speechResult = result.get(0);
                        // Delivers the text 300 ms later through a Handler on the current thread.
                        // If neither the ingredients page nor the directions page reports itself
                        // visible, the text is dropped.
                        new Handler().postDelayed(() -> {
                            if (mRecipeIngredientsFragment.getUserVisibleHint()) {
                                mRecipeIngredientsFragment.setSpeechResult(speechResult);
                            } else if (mRecipeDirectionFragment.getUserVisibleHint()) {
                                mRecipeDirectionFragment.setSpeechResult(speechResult);
                            }
                        }, 300);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any page after the first steps back one page; only page 0 can leave the screen.
        int currentItem = mViewPagerUpload.getCurrentItem();
        if (currentItem == 0) {
            // Leaves immediately with result code 1235 only when RecipeSaveDB holds no recipe and
            // the name field is blank; otherwise the user is asked whether to keep a draft.
            if (!RecipeSaveDB.haveRecipe(this) && mRecipeNameFragment.getRecipeName().trim().isEmpty()) {
                //exit without saving
                setResult(1235);
                finish();
            } else {
                //save and exit dialog
                saveRecipeForLaterDialog();
            }
        } else {
            mViewPagerUpload.setCurrentItem(currentItem - 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that anything Config.setTheme changes applies
        // when the layout is inflated.
        Config.setTheme(this);

        setContentView(R.layout.activity_recipe_configure);
        Toolbar toolbar = findViewById(R.id.toolbar);
        ((AppCompatTextView) findViewById(R.id.toolbar_title)).setText(R.string.title_Upload_recipe);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        FloatingActionButton nextButton = findViewById(R.id.fabNext);
        // Advances one page, or runs validateRecipe when already on the last index (4 with five
        // pages).
        nextButton.setOnClickListener(v -> {
            if (mViewPagerUpload.getCurrentItem() < uploadFragmentsList.size() - 1) {
                mViewPagerUpload.setCurrentItem(mViewPagerUpload.getCurrentItem() + 1);
            } else {
                validateRecipe();
            }
        });
        mViewPagerUpload = findViewById(R.id.viewPagerActivityUpload);
        analyticsManager = new AnalyticsManager(this);
        fragmentContainerViewGroup = findViewById(R.id.linearLayoutFragmentContainer);
        startFreshLayout = findViewById(R.id.linearLayoutStartFreshLayout);
        AppCompatButton startFreshYes = findViewById(R.id.buttonStartFreshYes);
        AppCompatButton startFreshNo = findViewById(R.id.buttonStartFreshNo);
        analyticsManager.sendScreenView("Upload New");
        // Pages are added in the fixed order that the index constants elsewhere rely on.
        mRecipeNameFragment = RecipeNameFragment.getInstance();
        uploadFragmentsList.add(mRecipeNameFragment);
        mRecipeImageFragment = RecipeImageFragment.getInstance();
        uploadFragmentsList.add(mRecipeImageFragment);
        RecipeTimeFragment mRecipeTimeFragment = RecipeTimeFragment.getInstance();
        uploadFragmentsList.add(mRecipeTimeFragment);
        mRecipeIngredientsFragment = RecipeIngredientsFragment.getInstance();
        uploadFragmentsList.add(mRecipeIngredientsFragment);
        mRecipeDirectionFragment = RecipeDirectionFragment.getInstance();
        uploadFragmentsList.add(mRecipeDirectionFragment);
        UploadViewPagerAdapter viewPagerAdapter = new UploadViewPagerAdapter(getSupportFragmentManager(), uploadFragmentsList);
        // Order matters here. Clearing runs before the existing-draft check, so a requested clear
        // hides the start-fresh prompt. The incoming recipe is written after the check, so it
        // overwrites the store without affecting the prompt. With no extras none of this runs and
        // showStartFreshLayout is never called.
        if (getIntent().getExtras() != null) {
            contestId = getIntent().getExtras().getString(KEY_RECIPE_CONTEST_ID, "");
            channelId = getIntent().getExtras().getString(KEY_RECIPE_CHANNEL_ID, "");
            recipeUploadObject = (RecipeUploadObject) getIntent().getExtras().getSerializable(KEY_RECIPE_OBJECT);
            boolean shouldClearSPDbData = getIntent().getExtras().getBoolean(KEY_SHOULD_CLEAR_SP_DB_DATA, false);
            if (shouldClearSPDbData) {
                RecipeSaveDB.clearData(this);
            }
            checkForRecipeInPref();
            if (recipeUploadObject != null) {
                saveRecipeToSharedPref(recipeUploadObject);

            }
        }
        // The adapter is attached only after RecipeSaveDB has been cleared or seeded above.
        mViewPagerUpload.setAdapter(viewPagerAdapter);
        //Creation time used as the saved date of a new draft
        creationTime = Calendar.getInstance(Locale.getDefault()).getTimeInMillis();
        mViewPagerUpload.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The ingredients (3) and directions (4) pages ask their fragment to open input
                // and force the keyboard up; every other page hides it.
                switch (position) {
                    case 3:
                        mRecipeIngredientsFragment.openKeyboard();
                        showKeyboard();
                        break;
                    case 4:
                        mRecipeDirectionFragment.openKeyboard();
                        showKeyboard();
                        break;
                    default:
                        hideKeyBoard();
                }
            }
        });
        // Keeping the stored draft only hides the prompt; the pages continue with what
        // RecipeSaveDB holds.
        startFreshYes.setOnClickListener(v -> showStartFreshLayout(false));
        /*
        Clear all the cached data and start upload from scratch
         */
        startFreshNo.setOnClickListener(v -> {
            // The new instance receives the clear flag and no recipe object, so its onCreate
            // empties RecipeSaveDB; contest and channel ids carry over.
            startActivity(getIntent(RecipeConfigureActivity.this, null, contestId, channelId, true));
            finish();
        });
    }

    /**
     * Asks whether to keep the current work as a draft. "No" finishes without saving anything, and
     * RecipeSaveDB is left as it is.
     */
    private void saveRecipeForLaterDialog() {
        // Name, image path and video URL are read from the fragments when the dialog is built, not
        // when "yes" is pressed.
        final String recipeTitle = mRecipeNameFragment.getRecipeName();
        final String recipeImagePath = mRecipeImageFragment.getRecipeImagePath();
        final String youTubeURL = mRecipeImageFragment.getYouTubeURL();
        new AlertDialog.Builder(RecipeConfigureActivity.this)
                .setTitle(getString(R.string.text_save_this_recipe_for_later))
                .setMessage(R.string.text_drafts_will_be_in_my_recipes)
                .setPositiveButton(getString(R.string.action_yes), (dialog, which) -> {
                    // A blank name aborts the save with a toast; the dialog closes and the user
                    // stays on the form.
                    if (recipeTitle == null || recipeTitle.trim().equals("")) {
                        Toast.makeText(RecipeConfigureActivity.this, getText(R.string.hint_warning_enter_recipe_name_to_save), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Non-cancelable progress dialog; it is dismissed in both the success and the
                    // error callback.
                    final ProgressDialog progressDialog = ProgressDialog.show(RecipeConfigureActivity.this, null, getString(R.string.warning_wait), false, false);
                    // These values are read on the main thread before the transaction. Total time
                    // is the sum, for example 15 prep plus 30 cook gives 45.
                    final String loginId = PrefManager.getLoginToken(this);
                    String recipeCategory = RecipeSaveDB.getRecipeCategory(this);
                    String servingSize = RecipeSaveDB.getRecipeServings(this);
                    int preparationTime = RecipeSaveDB.getRecipePrepTime(this);
                    int cookingTime = RecipeSaveDB.getRecipeCookTime(this);
                    int totalTime = preparationTime + cookingTime;
                    // This instance only hosts the async transaction; the success and error
                    // callbacks each close it.
                    final Realm draftRealm = Realm.getDefaultInstance();
                    // The lambda runs on Realm's background thread with its own realm, and it
                    // reads RecipeSaveDB from there.
                    draftRealm.executeTransactionAsync(realm -> {
                        long savedDate = RecipeSaveDB.getRecipeSavedDate(this);
                        String id = RecipeSaveDB.getRecipeId(this);
                        // A stored saved date of 0 means a brand-new draft, so creationTime
                        // becomes its key. An existing draft keeps its date, and the query below
                        // then finds and updates the same row instead of adding a second one.
                        if (savedDate == 0L) {
                            savedDate = creationTime;
                        }
                        Timber.e("Saving draft: " + savedDate + ", " + id);
                        SavedRecipes savedRecipes = realm.where(SavedRecipes.class)
                                .equalTo("savedDate", savedDate)
                                .findFirst();
                        if (savedRecipes == null) {
                            savedRecipes = new SavedRecipes();
                            savedRecipes.setSavedDate(savedDate);
                        }
                        savedRecipes.setRecipeID(id);
                        savedRecipes.setUserLoginToken(loginId);
                        // Only non-blank name, image and video values overwrite the draft's
                        // fields; blank ones leave earlier values in place.
                        if (!recipeTitle.trim().equals("")) {
                            savedRecipes.setRecipeName(recipeTitle);
                        }
                        if (recipeImagePath != null && !recipeImagePath.trim().equals("")) {
                            savedRecipes.setImagePath(recipeImagePath);
                        }
                        if (youTubeURL != null && !youTubeURL.trim().equals("")) {
                            savedRecipes.setYoutube_url(youTubeURL);
                        }
                        savedRecipes.setRecipeCategory(recipeCategory);
                        savedRecipes.setServings(servingSize);
                        savedRecipes.setPreparationTime(preparationTime);
                        savedRecipes.setCookingTime(cookingTime);
                        savedRecipes.setTotalTime(totalTime);
                        //set ingredients
                        ObjectMapper objectMapper = new ObjectMapper();
                        TypeFactory typeFactory = objectMapper.getTypeFactory();
                        ArrayList<String> ingredientsDB = new ArrayList<>();
                        try {
                            CollectionType listType = typeFactory.constructCollectionType(ArrayList.class, String.class);
                            // The stored ingredients JSON is parsed as a list of strings; if
                            // parsing fails, the list stays empty.
                            ingredientsDB = objectMapper.readValue(RecipeSaveDB.getIngredientsList(this), listType);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        RealmList<RealmString> ingredients_list = new RealmList<>();
                        if (ingredientsDB.size() > 0) {
                            for (String ingredient : ingredientsDB) {
                                ingredients_list.add(new RealmString(ingredient));
                            }
                        }
                        // An empty ingredient list leaves the draft's existing ingredients
                        // untouched; otherwise they are replaced in place when already present.
                        if (ingredients_list.size() != 0) {
                            if (savedRecipes.getIngredients() == null) {
                                savedRecipes.setIngredients(ingredients_list);
                            } else {
                                savedRecipes.getIngredients().clear();
                                savedRecipes.getIngredients().addAll(ingredients_list);
                            }
                        }
                        //set directions
                        ArrayList<Direction> directionsDB = new ArrayList<>();
                        if (!RecipeSaveDB.getDirectionsList(this).isEmpty()) {
                            if (!RecipeSaveDB.getDirectionsList(this).isEmpty()) {
                                try {
                                    directionsDB = objectMapper.readValue(RecipeSaveDB.getDirectionsList(this), new TypeReference<ArrayList<Direction>>() {
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                        RealmList<Directions> directions_list = new RealmList<>();
                        for (Direction save : directionsDB) {
                            // Each direction's key is the saved date followed by its order number
                            // as text, for example saved date 1000 and order 3 give "10003".
                            // Re-saving the same draft therefore reuses the same Directions rows.
                            String doNum = String.valueOf(save.getOrder());
                            String identifier = Long.toString(savedDate).concat(doNum);
                            Directions directions = realm.where(Directions.class)
                                    .equalTo("directionIdentifier", identifier)
                                    .findFirst();
                            if (directions == null) {
                                // A missing row is created as a managed object with the identifier
                                // as its primary key.
                                directions = realm.createObject(Directions.class, identifier);
                            }
                            directions.setSavedDate(savedDate);
                            directions.setDirectionName(save.getStep());
                            directions.setDirectionImage(save.getImage());
                            directions.setDirectionNumber(doNum);
                            // Images that already start with "http" are flagged as uploaded; other
                            // images keep whatever status the row had.
                            if (save.getImage() != null && save.getImage().startsWith("http")) {
                                directions.setImageUploadStatus(true);
                            }
                            realm.copyToRealmOrUpdate(directions);
                            directions_list.add(directions);
                        }
                        // Unlike ingredients, directions are always replaced, so an empty
                        // directions list clears them from the draft.
                        if (savedRecipes.getDirections() == null) {
                            savedRecipes.setDirections(directions_list);
                        } else {
                            savedRecipes.getDirections().clear();
                            savedRecipes.getDirections().addAll(directions_list);
                        }
                        // copyToRealmOrUpdate handles both the new unmanaged SavedRecipes and the
                        // managed one found by the query.
                        realm.copyToRealmOrUpdate(savedRecipes);
                    }, () -> {
                        // On success the draft exists only in Realm: the store is cleared after
                        // detaching the pager adapter, and the screen closes.
                        analyticsManager.sendEvent("Upload", "Draft Saved", PrefManager.getLoginToken(this)
                                + " - " + mRecipeNameFragment.getRecipeName());
                        progressDialog.dismiss();
                        Timber.e("Draft success: ");
                        draftRealm.close();
                        mViewPagerUpload.setAdapter(null);
                        RecipeSaveDB.clearData(this);
                        finish();
                    }, e -> {
                        analyticsManager.sendEvent("Upload", "Draft Discarded", PrefManager.getLoginToken(this)
                                + " - " + mRecipeNameFragment.getRecipeName());
                        e.printStackTrace();
                        Timber.e("Draft error: " + e.getMessage());
                        draftRealm.close();
                        progressDialog.dismiss();
                        finish();
                    });
                }).setNegativeButton(getString(R.string.action_no), (dialog, which) -> finish()).create().show();
    }

    /**
     * Clears the store first so that no field from an earlier draft survives, then writes every
     * field of the given recipe.
     */
    private void saveRecipeToSharedPref(RecipeUploadObject recipeUploadObject) {
        RecipeSaveDB.clearData(this);
        RecipeSaveDB.saveSavedDate(this, recipeUploadObject.getSavedDate());
        RecipeSaveDB.saveRecipeId(this, recipeUploadObject.getRecipeId());
        RecipeSaveDB.saveRecipeName(this, recipeUploadObject.getRecipeName());
        RecipeSaveDB.saveRecipeImagePath(this, recipeUploadObject.getImagePath());
        RecipeSaveDB.saveRecipeVideoURL(this, recipeUploadObject.getYoutubeUrl());
        RecipeSaveDB.saveRecipeCategory(this, recipeUploadObject.getRecipeCategory());
        RecipeSaveDB.saveRecipeServings(this, recipeUploadObject.getServings());
        RecipeSaveDB.saveRecipePrepTime(this, recipeUploadObject.getPreparationTime());
        RecipeSaveDB.saveRecipeCookTime(this, recipeUploadObject.getCookingTime());
        RecipeSaveDB.saveRecipeTotalTime(this, recipeUploadObject.getTotalTime());
        ObjectMapper mapper = new ObjectMapper();
        //create JSON object from List
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Ingredients are written as compact JSON. If serialization throws, whatever bytes
            // were already written, possibly none, are still saved.
            mapper.writeValue(out, recipeUploadObject.getIngredients());
        } catch (IOException e) {
            e.printStackTrace();
        }
        String jsonListStr = new String(out.toByteArray());
        RecipeSaveDB.saveRecipeIngredients(this, jsonListStr);
        // Directions are saved as indented JSON. If serialization throws, they are not saved, and
        // the store keeps the empty state left by clearData.
        mapper.enable(SerializationFeature.INDENT_OUTPUT);
        try {
            String arrayToJson = mapper.writeValueAsString(recipeUploadObject.getDirections());
            RecipeSaveDB.saveDirections(this, arrayToJson);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forces the keyboard up for the focused view; it does nothing without focus.
     */
    private void showKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    private void showStartFreshLayout(boolean shouldShow) {
        // TransitionManager needs API 19, so older devices toggle visibility without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TransitionManager.beginDelayedTransition(fragmentContainerViewGroup);
        }
        startFreshLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks fields in page order, stops at the first failure, jumps to that page and shows its
     * error. Scalar fields come from RecipeSaveDB, while ingredients and directions come from
     * their fragments.
     */
    private void validateRecipe() {
        if (RecipeSaveDB.getRecipeName(this) == null || RecipeSaveDB.getRecipeName(this).trim().equals("")) {
            mViewPagerUpload.setCurrentItem(0);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_title), Toast.LENGTH_SHORT).show();
        } else if ((RecipeSaveDB.getRecipeImagePath(this) == null || RecipeSaveDB.getRecipeImagePath(this).trim().equals("")) && !Utils.imageFound(RecipeSaveDB.getRecipeImagePath(this))) {
            mViewPagerUpload.setCurrentItem(1);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_image), Toast.LENGTH_SHORT).show();
        } else if (!RecipeSaveDB.getRecipeVideoURL(this).isEmpty() && Utils.isInvalidYouTubeURL(this, RecipeSaveDB.getRecipeVideoURL(this))) {
            mViewPagerUpload.setCurrentItem(1);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_video), Toast.LENGTH_SHORT).show();
        } else if (RecipeSaveDB.getRecipeServings(this) == null || RecipeSaveDB.getRecipeServings(this).trim().equals("") || RecipeSaveDB.getRecipeServings(this).trim().equals("0")) {
            mViewPagerUpload.setCurrentItem(2);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_servings), Toast.LENGTH_SHORT).show();
        } else if (RecipeSaveDB.getRecipePrepTime(this) == 0) {
            mViewPagerUpload.setCurrentItem(2);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_preparation), Toast.LENGTH_SHORT).show();
        } else if (RecipeSaveDB.getRecipeCookTime(this) == 0) {
            mViewPagerUpload.setCurrentItem(2);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_cooking), Toast.LENGTH_SHORT).show();
        } else if (mRecipeIngredientsFragment.getRecipeIngredients() == null || mRecipeIngredientsFragment.getRecipeIngredients().size() == 0) {
            mViewPagerUpload.setCurrentItem(3);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_ingredient), Toast.LENGTH_SHORT).show();
        } else if (mRecipeDirectionFragment.getDirections() == null || mRecipeDirectionFragment.getDirections().size() == 0) {
            mViewPagerUpload.setCurrentItem(4);
            Toast.makeText(this, getResources().getString(R.string.error_upload_recipe_direction), Toast.LENGTH_SHORT).show();
        } else {
            RecipeUploadObject uploadObject = new RecipeUploadObject();
            long recipeSavedDate = RecipeSaveDB.getRecipeSavedDate(this);
            uploadObject.setRecipeId(RecipeSaveDB.getRecipeId(this));
            // Uses the same creationTime fallback as the draft save, so a new recipe's upload
            // object and its draft share one saved-date key.
            uploadObject.setSavedDate(recipeSavedDate == 0L ? creationTime : recipeSavedDate);
            uploadObject.setRecipeName(RecipeSaveDB.getRecipeName(this));
            uploadObject.setRecipeCategory(RecipeSaveDB.getRecipeCategory(this));
            uploadObject.setImagePath(RecipeSaveDB.getRecipeImagePath(this));
            uploadObject.setServings(RecipeSaveDB.getRecipeServings(this));
            uploadObject.setYoutubeUrl(RecipeSaveDB.getRecipeVideoURL(this));
            uploadObject.setPreparationTime(RecipeSaveDB.getRecipePrepTime(this));
            uploadObject.setCookingTime(RecipeSaveDB.getRecipeCookTime(this));
            // Total time is recomputed from the store, for example 10 + 25 = 35.
            uploadObject.setTotalTime(RecipeSaveDB.getRecipePrepTime(this) + RecipeSaveDB.getRecipeCookTime(this));
            uploadObject.setIngredients(mRecipeIngredientsFragment.getRecipeIngredients());
            uploadObject.setDirections(mRecipeDirectionFragment.getDirections());
            hideKeyBoard();
            // The preview factory takes channelId before contestId, the reverse of this class's
            // getIntent, and its result returns through onActivityResult.
            startActivityForResult(RecipeConfigurePreviewActivity.getIntent(this, channelId, contestId, uploadObject), UPLOAD_REQUEST_CODE);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow goes through onBackPressed, so on later pages it only steps back a
        // page and on page 0 it may show the draft dialog; the call then falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) { // finish activity if BACK arrow is pressed in toolbar
            hideKeyBoard();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
