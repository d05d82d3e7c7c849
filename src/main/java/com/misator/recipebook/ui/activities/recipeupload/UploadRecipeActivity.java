/*
 * Lets a user compose a recipe with an image, name, category, servings, preparation and cooking
 * times, ingredients and directions, then validates it and opens a detail screen with it; when
 * launched for editing, it first refills the form from a saved recipe. onCreate binds the views
 * and click handlers. The submit handler runs its checks in a fixed order and stops at the first
 * failure, then builds a Recipe, converting times with convertToMinutes and gathering the added
 * rows plus any text left in the entry fields. Picking an image goes through requestImagePick, the
 * permission callback when needed, and onActivityResult, which leads to startCrop and then
 * handleCropResult, which sets imagePath. The recipe being built sits in a static field, and the
 * edit flag and recipeId from the intent decide which intent openRecipeDetail sends.
 */
package com.misator.recipebook.ui.activities.recipeupload;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatMultiAutoCompleteTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.bumptech.glide.e_2;
import com.bumptech.glide.load.b.b_2;
import com.misator.recipebook.R;
import com.misator.recipebook.Utils.AnalyticsTracker;
import com.misator.recipebook.Utils.AppPreferences;
import com.misator.recipebook.Utils.NetworkUtil;
import com.misator.recipebook.watchers.ErrorClearingWatcher;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.widgets.text.WordTokenizer;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UploadRecipeActivity extends AppCompatActivity {

    /**
     * Static, so it outlives any single instance. It is loaded from the intent extra when editing
     * and replaced by a new Recipe on every successful submit.
     */
    private static Recipe currentRecipe = null;
    private AppPreferences preferences;
    private AnalyticsTracker tracker;

    private Spinner spinnerCategories, spinnerTimePreparation, spinnerTimeCooking;
    private ImageView recipeImageView;
    private EditText editTextRecipeName, editTextServings, editTextPreparationTime,
            editTextDirection, editTextCookingTime;
    private TextInputLayout inputRecipeName, inputServings, inputPreparationTime,
            inputCookingTime, inputIngredient, inputDirection;
    private AppCompatMultiAutoCompleteTextView multiAutoCompleteIngredients;
    private LinearLayout ingredientsContainer, directionsContainer;
    /**
     * Rebuilt on each submit from the row containers plus the entry field. Both lists are cleared
     * first, so pressing submit again does not add duplicates.
     */
    private ArrayList<String> ingredients, directions;
    private RelativeLayout adLayout;

    /**
     * Both values are read from the intent extras in onCreate. A non-empty recipeId lets a submit
     * pass without a newly picked image.
     */
    boolean isEditing = false;
    String recipeId = "";
    /**
     * Set only by handleCropResult, to the path of the cropped file. Empty means no image has been
     * chosen in this session.
     */
    private String imagePath = "";

    /**
     * Offered as dropdown suggestions in the main ingredient field and in every ingredient row
     * added later.
     */
    private String[] units = {"teaspoon", "cup", "kilo", "gram", "tablespoon", "gallon", "pints", "pinch", "ounce", "quart",
            "pound", "milli", "litre"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppPreferences.setOrientation(this, getResources().getBoolean(R.bool.isTablet));

        tracker = new AnalyticsTracker(this);
        tracker.setScreenName("Recipe Upload");
        tracker.trackEvent("Recipe Upload");

        setContentView(R.layout.activity_upload_recipe);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().a("");
            getSupportActionBar().b(true);
        }

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBar);
        recipeImageView = (ImageView) findViewById(R.id.imageViewRecipeImage);

        inputRecipeName = (TextInputLayout) findViewById(R.id.inputRecipeName);
        editTextRecipeName = (EditText) findViewById(R.id.editTextRecipeName);
        spinnerCategories = (Spinner) findViewById(R.id.spinnerCategories);

        inputServings = (TextInputLayout) findViewById(R.id.inputServings);
        editTextServings = (EditText) findViewById(R.id.editTextServings);

        inputPreparationTime = (TextInputLayout) findViewById(R.id.inputPreparationTime);
        editTextPreparationTime = (EditText) findViewById(R.id.editTextPreparationTime);
        spinnerTimePreparation = (Spinner) findViewById(R.id.spinnerTimePreparation);

        inputCookingTime = (TextInputLayout) findViewById(R.id.inputCookingTime);
        editTextCookingTime = (EditText) findViewById(R.id.editTextCookingTime);
        spinnerTimeCooking = (Spinner) findViewById(R.id.spinnerTimeCooking);

        inputIngredient = (TextInputLayout) findViewById(R.id.inputIngredient);
        multiAutoCompleteIngredients = (AppCompatMultiAutoCompleteTextView) findViewById(R.id.multiAutoCompleteTextViewIngredients);
        ingredientsContainer = (LinearLayout) findViewById(R.id.linearLayoutIngredients);
        ImageButton imageButtonAddNewIngredient = (ImageButton) findViewById(R.id.imageButtonAddNewIngredient);
        ingredients = new ArrayList<>();

        inputDirection = (TextInputLayout) findViewById(R.id.inputDirection);
        editTextDirection = (EditText) findViewById(R.id.editTextDirection);
        directionsContainer = (LinearLayout) findViewById(R.id.linearLayoutDirections);
        ImageButton imageButtonAddNewDirection = (ImageButton) findViewById(R.id.imageButtonAddNewDirection);
        directions = new ArrayList<>();

        Button buttonSubmit = (Button) findViewById(R.id.buttonSubmit);

        // preferences starts null on a new instance, so it is created here. The adUrl read from it
        // decides further down whether the ad panel is shown.
        if(preferences == null) preferences = new AppPreferences(this);
        String adUrl = preferences.getUploadAdUrl();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_dropdown_item_1line, units);
        multiAutoCompleteIngredients.setAdapter(adapter);
        multiAutoCompleteIngredients.setTokenizer(new WordTokenizer());
        // Each field is paired with its own TextInputLayout, the same layout the submit handler
        // sets an error on when that field fails validation.
        editTextRecipeName.addTextChangedListener(new ErrorClearingWatcher(editTextRecipeName, inputRecipeName));
        editTextServings.addTextChangedListener(new ErrorClearingWatcher(editTextServings, inputServings));
        editTextPreparationTime.addTextChangedListener(new ErrorClearingWatcher(editTextPreparationTime, inputPreparationTime));
        editTextCookingTime.addTextChangedListener(new ErrorClearingWatcher(editTextCookingTime, inputCookingTime));
        multiAutoCompleteIngredients.addTextChangedListener(new ErrorClearingWatcher(multiAutoCompleteIngredients, inputIngredient));
        editTextDirection.addTextChangedListener(new ErrorClearingWatcher(editTextDirection, inputDirection));

        // Tapping the app bar and tapping the toolbar both start the same image pick flow.
        appBarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestImagePick();
            }
        });

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestImagePick();
            }
        });

        imageButtonAddNewIngredient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Checks run in this order: blank after trimming, then isValidIngredient (needs a
                // digit and a letter), then at most 30 words. For example, "salt" fails the second
                // check, while "2 cups flour" passes all three and is moved into a new row, which
                // leaves the entry field empty.
                if (multiAutoCompleteIngredients.getText().toString().trim().equals("")) {
                    Toast.makeText(UploadRecipeActivity.this, getString(R.string.error_upload_recipe_ingredient), Toast.LENGTH_SHORT).show();
                } else if (!isValidIngredient(multiAutoCompleteIngredients.getText().toString())) {
                    Toast.makeText(UploadRecipeActivity.this, getString(R.string.error_upload_recipe_ingredient_validation), Toast.LENGTH_SHORT).show();
                } else if (!isWithinWordLimit(multiAutoCompleteIngredients.getText().toString())) {
                    Toast.makeText(UploadRecipeActivity.this, getString(R.string.error_upload_recipe_ingredient_validation_words), Toast.LENGTH_SHORT).show();
                } else {
                    addIngredientView("");
                }


            }
        });

        imageButtonAddNewDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is not trimmed, so a direction made only of spaces passes here and is
                // also kept by addDirectionView, because TextUtils.isEmpty treats it as non-empty.
                if (editTextDirection.getText().toString().equals("")) {
                    Toast.makeText(UploadRecipeActivity.this, getString(R.string.error_upload_recipe_direction), Toast.LENGTH_SHORT).show();
                } else {
                    addDirectionView("");
                }

            }
        });

        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runs before any Snackbar is shown or any field takes focus.
                hideKeyboard();

                // The first failing check wins, in this order: image, name, category, servings,
                // preparation time, cooking time, ingredients, directions. The image check is
                // skipped when a recipeId came in. A failing text field gets focus and an error on
                // its TextInputLayout.
                if (imagePath.equals("") && recipeId.equals("")) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_image), Snackbar.LENGTH_SHORT).show();
                } else if ((editTextRecipeName.getText().toString().trim().equals("")) || editTextRecipeName.length() == 0) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_title), Snackbar.LENGTH_SHORT).show();
                    editTextRecipeName.requestFocus();
                    inputRecipeName.setError(getString(R.string.error_upload_recipe_empty_field));
                } else if (spinnerCategories.getSelectedItemPosition() == 0) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_category), Snackbar.LENGTH_SHORT).show();
                    spinnerCategories.performClick();
                } else if (editTextServings.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_servings), Snackbar.LENGTH_SHORT).show();
                    editTextServings.requestFocus();
                    inputServings.setError(getString(R.string.error_upload_recipe_empty_field));
                } else if (editTextPreparationTime.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_preparation), Snackbar.LENGTH_SHORT).show();
                    editTextPreparationTime.requestFocus();
                    inputPreparationTime.setError(getString(R.string.error_upload_recipe_empty_field));
                } else if (editTextCookingTime.getText().toString().trim().equals("")) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_cooking), Snackbar.LENGTH_SHORT).show();
                    editTextCookingTime.requestFocus();
                    inputCookingTime.setError(getString(R.string.error_upload_recipe_empty_field));
                } else if (ingredientsContainer.getChildCount() == 0 && multiAutoCompleteIngredients.getText().length() == 0) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_ingredient), Snackbar.LENGTH_SHORT).show();
                    multiAutoCompleteIngredients.requestFocus();
                    inputIngredient.setError(getString(R.string.error_upload_recipe_empty_field));
                } else if (ingredientsContainer.getChildCount() == 0 && !isValidIngredient(multiAutoCompleteIngredients.getText().toString())) {
                    multiAutoCompleteIngredients.requestFocus();
                    inputIngredient.setError(getString(R.string.error_upload_recipe_ingredient_validation));
                } else if (directionsContainer.getChildCount() == 0 && editTextDirection.getText().length() == 0) {
                    Snackbar.make(findViewById(R.id.activity_home), getString(R.string.error_upload_recipe_direction), Snackbar.LENGTH_SHORT).show();
                    editTextDirection.requestFocus();
                    inputDirection.setError(getString(R.string.error_upload_recipe_empty_field));
                } else {

                    //All validation checks passed

                    //Creating a recipe object
                    currentRecipe = null;
                    // A new object every time, so nothing from a previous submit or from the
                    // edited recipe carries over unless the form holds it.
                    currentRecipe = new Recipe();

                    //Set Recipe Name
                    currentRecipe.setName(editTextRecipeName.getText().toString());

                    //Set Category
                    currentRecipe.setCategory(spinnerCategories.getSelectedItem().toString());

                    //Convert preparation time to minutes
                    int minutesPrep = convertToMinutes(editTextPreparationTime.getText().toString(), spinnerTimePreparation.getSelectedItemPosition());
                    // convertToMinutes reads the typed number in the unit picked by spinner
                    // position. For example, "2" at position 1 gives 120, and with 45 cooking
                    // minutes the total set below is 165.
                    currentRecipe.setPreparationTime(minutesPrep);

                    //Convert cooking time to minutes
                    int minutesCook = convertToMinutes(editTextCookingTime.getText().toString(), spinnerTimeCooking.getSelectedItemPosition());
                    currentRecipe.setCookingTime(minutesCook);

                    //Set total cooking time
                    currentRecipe.setTotalTime(minutesPrep + minutesCook);

                    //Set Servings for a recipe ;)
                    currentRecipe.setServings(editTextServings.getText().toString());

                    //Gather ingredients into a single array list
                    ingredients.clear();
                    // Each row's text is read back by id from its inflated view, in display order.
                    // Rows the user removed are already gone from the container, so they are
                    // skipped.
                    for (int i = 0; i < ingredientsContainer.getChildCount(); i++) {
                        View rl = ingredientsContainer.getChildAt(i);
                        AppCompatMultiAutoCompleteTextView ingredientName = (AppCompatMultiAutoCompleteTextView) rl.findViewById(R.id.rv_item_multiAutoCompleteTextViewIngredientName);
                        ingredients.add(ingredientName.getText().toString());
                    }
                    //If edittext has empty text ignore it
                    if (multiAutoCompleteIngredients.getText().length() != 0)
                        ingredients.add(multiAutoCompleteIngredients.getText().toString());
                    // Text still sitting in the entry field is appended last, as if it were a row,
                    // even if the add button was never pressed.
                    currentRecipe.setIngredients(ingredients);

                    //Gather directions into a single array list
                    directions.clear();
                    for (int i = 0; i < directionsContainer.getChildCount(); i++) {
                        View rl = directionsContainer.getChildAt(i);
                        EditText directionName = (EditText) rl.findViewById(R.id.rv_item_editTextDirectionName);
                        directions.add(directionName.getText().toString());
                    }
                    //If edittext has empty text ignore it
                    if (editTextDirection.getText().length() != 0)
                        directions.add(editTextDirection.getText().toString());
                    currentRecipe.setDirections(directions);

                    // The author fields come from stored preferences, not from the form.
                    currentRecipe.setUserId(AppPreferences.getUserId(UploadRecipeActivity.this));
                    currentRecipe.setUserName(AppPreferences.getUserName(UploadRecipeActivity.this));
                    currentRecipe.setUserImage(AppPreferences.getUserImage(UploadRecipeActivity.this));
                    // When editing without picking a new image, this is the empty string.
                    currentRecipe.setImagePath(imagePath);

                    // logRecipeData reads the ingredients and directions lists, so it must run
                    // after they are rebuilt above.
                    if(NetworkUtil.isLoggingEnabled())
                        logRecipeData();
                    openRecipeDetail();
                }

            }
        });

        // With "editRecipe" true, the serialized recipe fills the form and no ad is shown. In
        // every other case, including when there are no extras, the ad panel loads if adUrl is
        // non-empty. recipeId is read whether or not editing is on.
        if (getIntent().getExtras() != null) {
            isEditing = getIntent().getExtras().getBoolean("editRecipe");
            recipeId = getIntent().getExtras().getString("recipeId");
            if (isEditing) {
                currentRecipe = (Recipe) getIntent().getExtras().getSerializable("recipeObject");
                populateForm(currentRecipe);
            } else {
                if (!adUrl.equalsIgnoreCase("")) {
                    loadAd(adUrl);
                }
            }
        } else {
            if (!adUrl.equalsIgnoreCase("")) {
                loadAd(adUrl);
            }
        }

    }

    /**
     * Index 0 keeps the number as minutes, index 1 multiplies it by 60 (an hour), and index 2
     * multiplies it by 1440 (a day). For example, "3" at index 2 gives 4320. Any other index
     * returns 0. Integer.parseInt throws NumberFormatException on text that is not a plain int,
     * such as "1.5", or on a value beyond the int range.
     */
    private int convertToMinutes(String time, int index) {
        int tempConvertedTime = 0;

        switch (index) {
            case 0:
                tempConvertedTime = Integer.parseInt(time);
                break;
            case 1:
                tempConvertedTime = Integer.parseInt(time) * 60;
                break;
            case 2:
                tempConvertedTime = Integer.parseInt(time) * 1440;
                break;
        }
        return tempConvertedTime;
    }

    //limit item to 30 words
    private boolean isWithinWordLimit(String string) {
        // StringTokenizer splits on its default whitespace set (space, tab, newline, carriage
        // return, form feed). So 30 words pass, 31 fail, and an empty string counts as 0 words.
        StringTokenizer st = new StringTokenizer(string);
        return st.countTokens() <= 30;
    }

    //Hides keyboard
    private void hideKeyboard() {
        // Needs the focused view's window token. If nothing has focus, the keyboard is left as is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave at once. Only the affirmative button's listener calls the superclass
        // onBackPressed, which performs the default back action. The negative button gets a null
        // listener.
        new android.support.v7.app.b.a_2(this).a(getString(R.string.warning_upload_recipe_exit_confirm))
                .a(getString(R.string.action_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UploadRecipeActivity.super.onBackPressed();
                    }
                })
                .b(getString(R.string.action_no), null)
                .b().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets the screen name on every resume, not just in onCreate, so the tracker shows this
        // screen again after returning from another one.
        tracker.setScreenName(getString(R.string.sn_recipeupload));
        NetworkUtil.checkConnectivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so it gets the same exit
        // confirmation.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void openRecipeDetail() {
        // Editing passes 2, the recipeId and request code 1254. A new recipe passes 1 and request
        // code 1253.
        if(isEditing)
            startActivityForResult(RecipeDetailActivity.newIntentWithId(this, 2, recipeId, currentRecipe), 1254);

        else
            startActivityForResult(RecipeDetailActivity.newIntent(this, 1, currentRecipe), 1253);

    }

    /**
     * Logs at error level. The total logged below adds the raw typed numbers without unit
     * conversion, so "2" at the hours position plus "30" minutes logs 32, while setTotalTime got
     * 150.
     */
    private void logRecipeData() {
        Log.e("UploadRecipeActivity", "Image Path " + imagePath);
        Log.e("UploadRecipeActivity", "Recipe Name : " + editTextRecipeName.getText().toString());
        Log.e("UploadRecipeActivity", "Category : " + spinnerCategories.getSelectedItem().toString());
        Log.e("UploadRecipeActivity", "Preparation Time : " + editTextPreparationTime.getText().toString());
        Log.e("UploadRecipeActivity", "Cooking Time : " + editTextCookingTime.getText().toString());
        Log.e("UploadRecipeActivity", "Total cooking time : " + (Integer.parseInt(editTextPreparationTime.getText().toString()) + Integer.parseInt(editTextCookingTime.getText().toString())));
        Log.e("UploadRecipeActivity", "Ingredients ::: ");
        for (String ing : ingredients
                ) {
            Log.e("UploadRecipeActivity", ing);
        }
        Log.e("UploadRecipeActivity", "Directions ::: ");
        for (String dir : directions
                ) {
            Log.e("UploadRecipeActivity", dir);
        }
    }

    /**
     * Moves the entry field's current text into a new removable row, then puts message into the
     * entry field. A row whose copied text is empty is inflated but never added. populateForm
     * depends on this shift: starting from an empty field with ["a","b","c"], the calls add no row
     * and leave "a", then add row "a" and leave "b", then add row "b" and leave "c" in the field.
     */
    private void addIngredientView(String message) {
        final View ingredientRowView = LayoutInflater.from(UploadRecipeActivity.this)
                .inflate(R.layout.upload_item_ingredient, null);
        AppCompatMultiAutoCompleteTextView ingredientName = (AppCompatMultiAutoCompleteTextView) ingredientRowView.findViewById(R.id.rv_item_multiAutoCompleteTextViewIngredientName);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_dropdown_item_1line, units);
        // Each row gets its own adapter and tokenizer, so the unit suggestions also work while
        // editing a row.
        ingredientName.setAdapter(adapter);
        ingredientName.setTokenizer(new WordTokenizer());
        ImageButton removeIngredientButton = (ImageButton) ingredientRowView.findViewById(R.id.rv_item_imageButtonRemoveIngredient);
        ingredientName.setText(multiAutoCompleteIngredients.getText().toString());
        // The listener captures this particular row view, so it removes exactly that row, whatever
        // its position at the time.
        removeIngredientButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ingredientsContainer.removeView(ingredientRowView);
            }
        });
        // The entry field is refocused and then overwritten, so focus stays on it for the next
        // ingredient.
        if (!TextUtils.isEmpty(ingredientName.getText())) ingredientsContainer.addView(ingredientRowView);

        multiAutoCompleteIngredients.requestFocus();
        multiAutoCompleteIngredients.setText(message);
    }

    /**
     * Same shifting pattern as addIngredientView, for directions: the current entry text becomes a
     * row if non-empty, and message replaces the entry text.
     */
    private void addDirectionView(String message) {
        final View directionRowView = LayoutInflater.from(UploadRecipeActivity.this)
                .inflate(R.layout.upload_item_direction, null);
        final EditText directionName = (EditText) directionRowView.findViewById(R.id.rv_item_editTextDirectionName);
        ImageButton removeDirectionButton = (ImageButton) directionRowView.findViewById(R.id.rv_item_imageButtonRemoveDirection);
        directionName.setText(editTextDirection.getText().toString());
        removeDirectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                directionsContainer.removeView(directionRowView);
            }
        });
        if (!TextUtils.isEmpty(directionName.getText())) directionsContainer.addView(directionRowView);

        editTextDirection.requestFocus();
        editTextDirection.setText(message);
    }

    /**
     * If READ_EXTERNAL_STORAGE is already granted, the picker opens at once. Otherwise read and
     * write access are requested with code 10001, and onRequestPermissionsResult opens the picker.
     * Below API 16 nothing happens without the permission.
     */
    private void requestImagePick() {
        if (android.support.v4.content.b.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Crop.pickImage(this);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        10001);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result, for read access, is checked, so denying write access alone does
        // not block picking.
        if (requestCode == 10001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Crop.pickImage(this);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Cancelled results are ignored. An OK pick result starts cropping with the picked Uri,
        // and an OK crop result stores the image. A non-OK crop result still goes to
        // handleCropResult so a crop error can show a Toast. A result code of 1253 or 1254 closes
        // this activity.
        if (resultCode != RESULT_CANCELED) {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case Crop.REQUEST_PICK:
                        startCrop(result.getData());  //CROP
                        break;

                    case Crop.REQUEST_CROP:
                        handleCropResult(resultCode, result); // HANDLE CROP RESULT
                        break;
                }
            } else {
                if (requestCode == Crop.REQUEST_CROP)
                    handleCropResult(resultCode, result);
                if (resultCode == 1253 || resultCode == 1254)
                    finish();
            }
        }

    }

    //CROP images
    private void startCrop(Uri source) {
        // Every crop writes to the same cache file, "cropped", so a new crop overwrites the last
        // one and imagePath keeps the same value.
        Crop.of(source, Uri.fromFile(new File(getCacheDir(), "cropped"))).start(this);
    }

    private void handleCropResult(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            // The file is decoded at full size straight into the header image view.
            imagePath = Crop.getOutput(result).getPath();
            Bitmap bp = BitmapFactory.decodeFile(imagePath);
            recipeImageView.setImageBitmap(bp);
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this,getString(R.string.error_message_crop_failed),Toast.LENGTH_SHORT).show();
        }
    }


    //Check if ingredient is in proper format ie. 1 teaspoon salt
    public boolean isValidIngredient(String ingredient) {
        // With .* on both sides, the whole-string matches becomes "contains at least one digit and
        // one ASCII letter". "1 teaspoon salt" passes, while "salt" and "12" fail. Because . does
        // not match a newline by default, any text containing a line break fails.
        return ingredient.matches(".*\\d+.*") && ingredient.matches(".*[a-zA-Z].*");
    }

    //Calligraphy
    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrap has to happen here, since attachBaseContext runs before onCreate inflates any
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void loadAd(String adUrl) {
        AppCompatButton cancel = (AppCompatButton) findViewById(R.id.upload_ad_close);
        AppCompatImageView adImage = (AppCompatImageView) findViewById(R.id.upload_ad_image);
        // Kept in a field so the close button's listener can hide the panel again.
        adLayout = (RelativeLayout) findViewById(R.id.upload_ad_layout);
        adLayout.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adLayout.setVisibility(View.GONE);
            }
        });

        e_2.a(this)
                .a(adUrl)
                .a(b_2.SOURCE)
                .c()
                .a(adImage);
    }

    /**
     * Refills every form field from a saved recipe. The row containers are cleared before rows are
     * rebuilt through addIngredientView and addDirectionView, which leaves the last saved
     * ingredient and the last saved direction in the entry fields rather than in rows.
     */
    void populateForm(Recipe recipe){
        Log.e("UPLOAD_IMAGEPATH", recipe.getImagePath());


        e_2.a(this).a(recipe.getImagePath())
                .a(b_2.NONE)
                .a(true)
                .c()
                .a(recipeImageView);

        editTextRecipeName.setText(recipe.getName());
        String[] categories = getResources().getStringArray(R.array.categoryName);
        // The saved category is matched by exact text against the categoryName array. If it is not
        // found, indexOf returns -1.
        spinnerCategories.setSelection(Arrays.asList(categories).indexOf(recipe.getCategory()));
        editTextServings.setText(recipe.getServings());
        // Picks the largest unit that divides the minutes evenly. 2880 shows as "2" at position 2,
        // 120 shows as "2" at position 1, and 90 shows as "90" with the spinner left unchanged. 0
        // minutes is divisible by 1440, so it shows as "0" at position 2.
        if(recipe.getPreparationTime() % 1440 ==0){
            editTextPreparationTime.setText(String.valueOf(recipe.getPreparationTime()/1440));
            spinnerTimePreparation.setSelection(2,true);
        }else if(recipe.getPreparationTime() % 60 ==0){
            editTextPreparationTime.setText(String.valueOf(recipe.getPreparationTime()/60));
            spinnerTimePreparation.setSelection(1,true);
        }else {
            editTextPreparationTime.setText(String.valueOf(recipe.getPreparationTime()));
        }

        if(recipe.getCookingTime() % 1440 ==0){
            editTextCookingTime.setText(String.valueOf(recipe.getCookingTime()/1440));
            spinnerTimeCooking.setSelection(2,true);
        }else if(recipe.getCookingTime() % 60 ==0){
            editTextCookingTime.setText(String.valueOf(recipe.getCookingTime()/60));
            spinnerTimeCooking.setSelection(1,true);
        }else {
            editTextCookingTime.setText(String.valueOf(recipe.getCookingTime()));
        }


        // Clearing first means that populating the form twice does not duplicate rows.
        ingredientsContainer.removeAllViews();
        directionsContainer.removeAllViews();
        for (String ing : recipe.getIngredients()) {
            addIngredientView(ing);
        }
        for (String dir : recipe.getDirections()) {
            addDirectionView(dir);
        }
    }
}
