/*
 * Previews an edited recipe passed in through the intent. When the upload button is tapped, it
 * runs a chain of asynchronous steps: it re-drafts the recipe in Realm, sends it to the edit
 * endpoint, uploads a local cover image, uploads each pending direction image, and finally deletes
 * the draft. Each step starts the next one from its success callback, so the order is fixed:
 * draft, edit request, store the returned ID, cover image, direction-management call, then one
 * direction image at a time until none is pending. The draft's savedDate is the key that every
 * later step uses to find its Realm rows. One progress dialog is shared by all steps and its
 * message is replaced at each one; any failure dismisses it and shows an alert that leads to the
 * drafts screen.
 */
package com.misator.recipebook.oldskool_upload.ui.activities.edit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.RealmString;
import com.misator.recipebook.model.entity.drafted_recipes.Directions;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.Direction;
import com.misator.recipebook.model.entity.recipe_upload.UploadPreResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ImageUploadService;
import com.misator.recipebook.model.webservices.RecipeUploadService;
import com.misator.recipebook.oldskool_upload.models.RecipeUploadObject;
import com.misator.recipebook.ui.activities.recipes_drafted.DraftedRecipesActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.RecipeSaveDB;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CustomViewDirectionsPreview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zxy.tiny.Tiny;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

/**
 * Registers itself as the click listener, so onClick is the single entry point that starts the
 * upload chain.
 */
public class RecipeEditPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra keys; getIntent writes them and onCreate reads them back, so both sides must
     * keep using these same constants.
     */
    private static final String KEY_RECIPE_OBJECT = "KEY_RECIPE_UPLOAD_OBJECT";
    private static final String CHANNEL_ID = "CHANNEL_ID";
    private static final String CONTEST_ID = "CONTEST_ID";
    private AppCompatImageView mImageViewRecipeImage;
    private AppCompatTextView mTextViewRecipeName;
    private AppCompatImageView mImageViewAuthorImage;
    private AppCompatTextView mTextViewAuthorName;
    private AppCompatTextView mTextViewPrepTime;
    private AppCompatTextView mTextViewCookTime;
    private AppCompatTextView mTextViewTotalTime;
    private AppCompatTextView mTextViewServings;
    private LinearLayout mLinearLayoutIngredients;
    private LinearLayout mLinearLayoutDirections;

    /**
     * Set only from the intent extra; when the extra is missing it stays null and nothing is
     * previewed.
     */
    private RecipeUploadObject mRecipeObject;
    /**
     * Built lazily on first use and then reused by startUploadJob and
     * directionImageRearrangeApiCall; the image upload methods build their own Retrofit without
     * the RxJava adapter.
     */
    private Retrofit mRetrofitForApi;
    /**
     * Single dialog reused by every step through showProgressDialog, and closed by either
     * dismissProgressWithAlert or showFinalAlertBox.
     */
    private ProgressDialog progressDialog;
    /**
     * Both are copied from the intent and forwarded unchanged in the edit request; contestId falls
     * back to an empty string when absent, while channelId may be null.
     */
    private String channelId, contestId;

    AnalyticsManager analyticsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(RecipeEditPreviewActivity.this);
        setContentView(R.layout.activity_recipe_preview);
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView titleText = findViewById(R.id.toolbar_title);
        titleText.setText(R.string.title_Recipe_preview);
        analyticsManager = new AnalyticsManager(this);

        // Made non-cancelable so the back key cannot hide it while an upload step is still running
        // in the background.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.uploading));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        mImageViewRecipeImage = findViewById(R.id.imageViewRecipeImage);
        mTextViewRecipeName = findViewById(R.id.textViewRecipeName);
        mImageViewAuthorImage = findViewById(R.id.imageViewAuthorImage);
        mTextViewAuthorName = findViewById(R.id.textViewAuthorName);
        mTextViewPrepTime = findViewById(R.id.textViewPrepTime);
        mTextViewCookTime = findViewById(R.id.textViewCookTime);
        mTextViewTotalTime = findViewById(R.id.textViewTotalTime);
        mTextViewServings = findViewById(R.id.textViewServings);
        mLinearLayoutIngredients = findViewById(R.id.linearLayoutIngredients);
        mLinearLayoutDirections = findViewById(R.id.linearLayoutDirections);
        FloatingActionButton fabUploadRecipe = findViewById(R.id.buttonUploadRecipe);

        // Without extras the views keep their layout defaults and mRecipeObject stays null.
        if (getIntent().getExtras() != null) {
            mRecipeObject = (RecipeUploadObject) getIntent().getExtras().getSerializable(KEY_RECIPE_OBJECT);
            channelId = getIntent().getExtras().getString(CHANNEL_ID);
            // The two-argument getString returns the default only when the key is missing, so an
            // explicitly stored value is kept as is.
            contestId = getIntent().getExtras().getString(CONTEST_ID, "");

            if (mRecipeObject != null) {
                previewRecipe(mRecipeObject);
            }
        }
        // Sent on every creation, including recreation after a configuration change.
        analyticsManager.sendScreenView("Recipe Preview New");
        fabUploadRecipe.setOnClickListener(this);

    }

    /**
     * Builds the launch intent that onCreate expects; the recipe object travels as a Serializable
     * extra under KEY_RECIPE_OBJECT.
     */
    public static Intent getIntent(Context origin, String channelId, String contestId, RecipeUploadObject recipeUploadObject) {
        Intent intent = new Intent(origin, RecipeEditPreviewActivity.class);
        intent.putExtra(CHANNEL_ID, channelId);
        intent.putExtra(CONTEST_ID, contestId);
        intent.putExtra(KEY_RECIPE_OBJECT, recipeUploadObject);
        return intent;

    }

    /**
     * Runs after the server-issued recipe ID is written to the draft. A draft image path without
     * "http" is treated as a local file that still needs uploading. A URL path or a null path
     * skips straight to the direction step, so a cover image that was not changed is not sent
     * again.
     */
    private void checkIfImageNeedsUpload(long savedDate, String recipeId) {
        showProgressDialog("Checking for Recipe image to upload");
        // Synchronous query on the calling thread, run from the Realm transaction success
        // callback.
        SavedRecipes savedRecipes = Realm.getDefaultInstance().where(SavedRecipes.class)
                .equalTo("savedDate", savedDate)
                .findFirst();
        if (savedRecipes != null) {
            // Example: "/storage/.../photo.jpg" goes to uploadRecipeImage, while a path that
            // already holds an https address goes to directionImageRearrangeApiCall.
            if (savedRecipes.getImagePath() != null && !savedRecipes.getImagePath().contains("http")) {
                uploadRecipeImage(recipeId, savedRecipes.getImagePath(), savedRecipes.getSavedDate());
            } else {
                directionImageRearrangeApiCall(savedDate, recipeId);
            }
        } else {
            // Reached when no draft carries this savedDate, for example when the key taken from
            // the edit response does not match any stored draft.
            dismissProgressWithAlert("Upload failed. Try again.");
        }
    }

    /**
     * Finds at most one direction of this draft that still has a local image waiting. A row
     * qualifies only when imageUploadStatus is false and its image is neither null nor empty. The
     * direction loop ends here once no such row remains.
     */
    private void checkIfRecipeHasNewDirectionImage(long savedDate, String recipeId) {
        showProgressDialog("Checking for direction images");
        Realm realm = Realm.getDefaultInstance();
        Directions savedDirection = realm.where(Directions.class)
                .equalTo("savedDate", savedDate)
                .equalTo("imageUploadStatus", false)
                .isNotNull("directionImage")
                .isNotEmpty("directionImage")
                .findFirst();
        if (savedDirection != null) {
            // Copies the row out of Realm before the instance is closed, because a managed object
            // can no longer be read once its Realm is closed.
            savedDirection = realm.copyFromRealm(savedDirection);
        }
        realm.close();
        if (savedDirection != null) {
            // Starts a single pass of the loop: uploaDirection, then updateDirectionToDb, then
            // directionImageRearrangeApiCall, then back here. With two pending images the
            // management call therefore runs three times before the final alert.
            uploaDirection(savedDate, recipeId, savedDirection.getDirectionNumber(), savedDirection.getDirectionImage());
        } else {
            // The deletion is asynchronous and not awaited, so the success alert appears before
            // the draft row is necessarily gone.
            deleteRecipeFromDraft(savedDate, recipeId);
            showFinalAlertBox();
        }
    }

    /**
     * Removes any draft with the same savedDate so uploadRecipe can write a fresh one.
     * uploadRecipe is the success callback, so it runs only after the delete commits; if the
     * transaction fails, nothing further happens.
     */
    private void deleteExistingDraftAndCreateNewOne() {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes recipe = realm.where(SavedRecipes.class)
                    .equalTo("savedDate", mRecipeObject.getSavedDate())
                    .findFirst();
            if (recipe != null) {
                recipe.deleteFromRealm();
            }

        }, this::uploadRecipe);
    }

    /**
     * Both savedDate and recipeID must match, so a draft whose ID was never updated from the
     * server response is left in place.
     */
    private void deleteRecipeFromDraft(long savedDate, String recipeID) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes recipe = realm.where(SavedRecipes.class)
                    .equalTo("savedDate", savedDate)
                    .equalTo("recipeID", recipeID)
                    .findFirst();
            if (recipe != null) {
                recipe.deleteFromRealm();
            }

        });
    }


    /**
     * Calls the direction-management action with the recipe's image JSON and savedDate. It runs
     * once after the cover image step and again after each direction image is recorded. Any
     * non-null body counts as success and leads to the next pending-image check.
     */
    private void directionImageRearrangeApiCall(long savedDate, String recipeId) {
        if (mRetrofitForApi == null) {
            mRetrofitForApi = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                    .baseUrl(Config.getBaseUrl())
                    .build();
        }

        RecipeUploadService service = mRetrofitForApi.create(RecipeUploadService.class);
        showProgressDialog("Setting up for direction image upload");

        Call<ResponseBody> call = service.uploadEditedDirection("recipe_direction_manage",
                recipeId,
                mRecipeObject.getImageJson(),
                savedDate);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Retrofit gives a null body for non-2xx responses, so server errors end in the
                // alert below.
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    checkIfRecipeHasNewDirectionImage(savedDate, recipeId);
                } else {
                    dismissProgressWithAlert("Upload incomplete. Try again");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                dismissProgressWithAlert("Couldn't upload recipe. Check your internet and try again");
            }
        });

    }


    /**
     * Shared failure path. The OK button only dismisses the dialog, but the dismiss listener fires
     * on any dismissal. It then opens the drafts screen, sets result code 10001 and finishes, so
     * every failure returns the user to their drafts.
     */
    final void dismissProgressWithAlert(String message) {
        progressDialog.dismiss();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Alert!")
                .setMessage(message + "\n\nOpen draft and retry upload?")
                .setPositiveButton(getString(R.string.button_ok), (dialog1, which) -> dialog1.dismiss())
                .setOnDismissListener(dialog12 -> {
                    dialog12.dismiss();
                    startActivity(DraftedRecipesActivity.getIntent(this));
                    setResult(10001);
                    finish();
                })
                .create();
        dialog.show();
    }

    /**
     * Fills the preview from the recipe object, using the stored login name and picture for the
     * author line. It also sends an analytics event with the login token, recipe name and recipe
     * JSON.
     */
    private void previewRecipe(RecipeUploadObject recipeUploadObject) {
        // A path containing "http" is loaded as a URL and any other path as a local File; the disk
        // cache is skipped in both cases.
        if (recipeUploadObject.getImagePath() != null) {
            if (recipeUploadObject.getImagePath().contains("http")) {
                Glide.with(this).load(recipeUploadObject.getImagePath()).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewRecipeImage);
            } else {
                Glide.with(this).load(new File(recipeUploadObject.getImagePath())).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewRecipeImage);
            }
        }

        mTextViewAuthorName.setText(PrefManager.getLoginName(RecipeEditPreviewActivity.this));
        Glide.with(this).load(PrefManager.getLoginPic(this))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(mImageViewAuthorImage);

        mTextViewRecipeName.setText(recipeUploadObject.getRecipeName());
        // Each time value is turned into a String before Utils.parseTime formats it for display.
        mTextViewPrepTime.setText(Utils.parseTime(RecipeEditPreviewActivity.this, String.valueOf(recipeUploadObject.getPreparationTime())));
        mTextViewCookTime.setText(Utils.parseTime(RecipeEditPreviewActivity.this, String.valueOf(recipeUploadObject.getCookingTime())));
        mTextViewTotalTime.setText(Utils.parseTime(RecipeEditPreviewActivity.this, String.valueOf(recipeUploadObject.getTotalTime())));
        // Servings are inserted into the localized placeholder string through String.format.
        mTextViewServings.setText(String.format(getString(R.string.serving_placeholder_string), recipeUploadObject.getServings()));
        setupIngredients(recipeUploadObject.getIngredients());
        setupDirections(recipeUploadObject.getDirections());
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(RecipeEditPreviewActivity.this);
        }
        analyticsManager.sendEvent(PrefManager.getLoginToken(RecipeEditPreviewActivity.this), recipeUploadObject.getRecipeName(), recipeUploadObject.getJson());
    }

    /**
     * Adds one preview row per direction, showing the order number, step text and image. A null
     * image is passed as an empty string so bindData always receives a non-null value.
     */
    private void setupDirections(ArrayList<Direction> directions) {
        // Clearing first keeps the rows from stacking up if the method is called again.
        mLinearLayoutDirections.removeAllViews();
        for (Direction direction : directions) {
            if (direction.getImage() != null) {
                CustomViewDirectionsPreview customViewDirectionsPreview = new CustomViewDirectionsPreview(RecipeEditPreviewActivity.this);
                customViewDirectionsPreview.bindData(RecipeEditPreviewActivity.this, String.valueOf(direction.getOrder()), direction.getStep(), direction.getImage());
                mLinearLayoutDirections.addView(customViewDirectionsPreview);
            } else {
                CustomViewDirectionsPreview customViewDirectionsPreview = new CustomViewDirectionsPreview(RecipeEditPreviewActivity.this);
                customViewDirectionsPreview.bindData(RecipeEditPreviewActivity.this, String.valueOf(direction.getOrder()), direction.getStep(), "");
                mLinearLayoutDirections.addView(customViewDirectionsPreview);
            }
        }
    }

    /**
     * Inflates one list item per ingredient string, in list order; clearing first prevents
     * duplicate rows.
     */
    private void setupIngredients(ArrayList<String> ingredients) {
        mLinearLayoutIngredients.removeAllViews();
        for (String ingredient : ingredients) {
            View customIngredientView = LayoutInflater.from(RecipeEditPreviewActivity.this).inflate(R.layout.ingredient_list_item, null);
            AppCompatTextView textViewIngredient = customIngredientView.findViewById(R.id.ingredient);
            textViewIngredient.setText(ingredient);
            mLinearLayoutIngredients.addView(customIngredientView);
        }
    }

    /**
     * Final success dialog. Pressing OK also clears RecipeSaveDB before finishing, while any other
     * dismissal only sets result 10001 and finishes.
     */
    private void showFinalAlertBox() {
        progressDialog.dismiss();
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Awesome Upload..!")
                .setMessage("Thank you for the contribution.")
                .setPositiveButton(getString(R.string.button_ok), (dialog1, which) -> {
                    RecipeSaveDB.clearData(RecipeEditPreviewActivity.this);
                    setResult(10001);
                    finish();
                })
                .setOnDismissListener(dialog12 -> {
                    setResult(10001);
                    finish();
                })
                .create();
        dialog.show();
    }

    /**
     * Replaces the message on every call but shows the dialog only when it is hidden, so the
     * chained steps update one visible dialog rather than stacking several.
     */
    private void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Sends the edited recipe to the edit_recipe action. The request carries the user's email,
     * token, language and badge, the contest and channel IDs, the recipe JSON and savedDate. A
     * response with a non-null item ID continues the chain, and every other outcome ends in the
     * alert.
     */
    private void startUploadJob() {

        showProgressDialog("Uploading content...");
        String recipeName = mRecipeObject.getRecipeName();
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(RecipeEditPreviewActivity.this);
        }
        analyticsManager.sendEvent("Upload", "Start Upload Job", recipeName);

        if (mRetrofitForApi == null) {
            mRetrofitForApi = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                    .baseUrl(Config.getBaseUrl())
                    .build();
        }

        RecipeUploadService service = mRetrofitForApi.create(RecipeUploadService.class);

        Call<UploadPreResponse> call = service.editRecipeSave("edit_recipe",
                mRecipeObject.getEmail(),
                mRecipeObject.getRecipeId(),
                PrefManager.getLoginToken(RecipeEditPreviewActivity.this),
                PrefManager.getUserLanguage(RecipeEditPreviewActivity.this),
                contestId, channelId,
                mRecipeObject.getJson(),
                PrefManager.getUserBadge(getApplicationContext()),
                mRecipeObject.getSavedDate());

        call.enqueue(new Callback<UploadPreResponse>() {
            @Override
            public void onResponse(Call<UploadPreResponse> call, Response<UploadPreResponse> response) {
                UploadPreResponse responseBody = response.body();
                if (responseBody != null) {
                    String recipeId = responseBody.getItemid();
                    if (recipeId != null) {
                        // The response timestamp, not mRecipeObject.getSavedDate(), becomes the
                        // draft key for every following step.
                        updateRecipeIdAndUploadImage(responseBody.getTimestamp(), recipeId);

                        if (analyticsManager == null) {
                            analyticsManager = new AnalyticsManager(getApplicationContext());
                        }
                        analyticsManager.sendEvent("Upload", "New Success", recipeId);
                    } else {
                        // A body without an item ID is treated as a rejected upload; the URL and
                        // JSON are logged to Crashlytics and Timber.
                        dismissProgressWithAlert("Upload failed. Recipe saved in draft.");

                        Crashlytics.log("Upload Failed: "
                                + call.request().url()
                                + " | Recipe ID: " + mRecipeObject.getRecipeId()
                                + " | Json body: " + mRecipeObject.getJson());

                        Timber.tag("UPLD_FAILED").e("Upload Failed: "
                                + call.request().url()
                                + " | Recipe ID: " + mRecipeObject.getRecipeId()
                                + " | Json body: " + mRecipeObject.getJson());

                    }
                } else {
                    dismissProgressWithAlert("Upload failed. Recipe saved in draft.");
                    Crashlytics.log("Upload Failed: "
                            + call.request().url()
                            + " | Recipe ID: " + mRecipeObject.getRecipeId()
                            + " | Json body: " + mRecipeObject.getJson());

                    Timber.tag("UPLD_FAILED").e("Upload Failed: "
                            + call.request().url()
                            + " | Recipe ID: " + mRecipeObject.getRecipeId()
                            + " | Json body: " + mRecipeObject.getJson());

                    // Logs long request URLs in 4000-character pieces so each fits in one log
                    // entry. For a length of 9500, chunkCount is 2: piece 0 covers 0–4000, piece 1
                    // covers 4000–8000, and piece 2, where max 12000 ≥ 9500, takes the rest from
                    // 8000.
                    String recipeString = call.request().url().toString();
                    if (recipeString.length() > 4000) {
                        Timber.tag("UPLD_FAILED URL ").v("sb.length = " + recipeString.length());
                        int chunkCount = recipeString.length() / 4000;     // integer division
                        for (int i = 0; i <= chunkCount; i++) {
                            int max = 4000 * (i + 1);
                            if (max >= recipeString.length()) {
                                Timber.tag("UPLD_FAILED URL 1 ").v("chunk " + i + " of " + chunkCount + ":" + recipeString.substring(4000 * i));
                            } else {
                                Timber.tag("UPLD_FAILED URL 2").v("chunk " + i + " of " + chunkCount + ":" + recipeString.substring(4000 * i, max));
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UploadPreResponse> call, Throwable t) {
                dismissProgressWithAlert("Couldn't upload recipe. Check your internet and try again");

                if (analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(getApplicationContext());
                }
                analyticsManager.sendEvent("Upload", "New Failed", t.getLocalizedMessage());

                t.printStackTrace();
            }
        });
    }

    /**
     * Stores the uploaded image URL on the direction matched by savedDate and direction number,
     * then runs the management call again. Setting imageUploadStatus to true is what keeps
     * checkIfRecipeHasNewDirectionImage from picking this row a second time.
     */
    private void updateDirectionToDb(long savedDate, String recipeId, String directionNumber, String directionImage) {
        showProgressDialog("Updating direction " + directionNumber + " to database");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            Directions directions = realm.where(Directions.class)
                    .equalTo("savedDate", savedDate)
                    .equalTo("directionNumber", directionNumber)
                    .findFirst();
            // When no row matches, the transaction still succeeds without changes and the chain
            // continues.
            if (directions != null) {
                directions.setDirectionImage(directionImage);
                directions.setImageUploadStatus(true);
                realm.copyToRealmOrUpdate(directions);
            }
        }, () -> {
            directionImageRearrangeApiCall(savedDate, recipeId);
        }, throwable -> {
            dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
        });
    }

    /**
     * Replaces the draft's local cover path with the server image address built from the returned
     * ID. For ID 42, the stored path ends in "/42/xhdpi.jpg", so a later checkIfImageNeedsUpload
     * sees "http" and skips the upload.
     */
    final void updateImagePathToDb(long savedDate, String recipeId) {
        showProgressDialog("Updating image path to db");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes recipe = realm.where(SavedRecipes.class)
                    .equalTo("savedDate", savedDate)
                    .findFirst();
            if (recipe != null) {
                recipe.setImagePath("https://img.cdn.example/image/" + recipeId + "/xhdpi.jpg");
                realm.copyToRealmOrUpdate(recipe);
            }

        }, () -> {
            directionImageRearrangeApiCall(savedDate, recipeId);
        }, throwable -> {
            dismissProgressWithAlert("Upload incomplete. Try again.");
        });
    }


    /**
     * Writes the server-issued recipe ID onto the draft found by savedDate, then moves on to the
     * cover image check. Only a transaction error stops the chain; a missing draft is handled by
     * the next step.
     */
    private void updateRecipeIdAndUploadImage(long savedDate, String recipeId) {
        showProgressDialog("Updating recipeId to draft");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes recipe = realm.where(SavedRecipes.class)
                    .equalTo("savedDate", savedDate)
                    .findFirst();
            if (recipe != null) {
                recipe.setRecipeID(recipeId);
                realm.copyToRealmOrUpdate(recipe);
            }

        }, () -> {
            checkIfImageNeedsUpload(savedDate, recipeId);
        }, throwable -> {
            dismissProgressWithAlert("Upload failed. Try again.");
        });
    }

    /**
     * Uploads one direction image as multipart form data with the recipe ID, direction number,
     * action name and savedDate. The file is built directly from the stored path, and a new
     * Retrofit instance is created for each call.
     */
    private void uploaDirection(long savedDate, String recipeId,
                                String directionNo, String directionImage) {
        showProgressDialog("Compressing image for direction " + directionNo);
        File directionImageFile = new File(directionImage);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), directionImageFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("fileUpload", directionImageFile.getName(), requestFile);
        RequestBody recipeIdBody = RequestBody.create(MediaType.parse("text/plain"), recipeId);
        RequestBody directionId = RequestBody.create(MediaType.parse("text/plain"), directionNo);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                .build();

        showProgressDialog("Uploading image for direction " + directionNo);
        retrofit.create(ImageUploadService.class)
                .uploadRecipeDirectionImage(recipeIdBody,
                        RequestBody.create(MediaType.parse("text/plain"), "recipe_direction_upload"),
                        directionId,
                        fileToUpload,
                        RequestBody.create(MediaType.parse("text/plain"), Long.toString(savedDate)))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        ResponseBody responseBody = response.body();
                        if (responseBody != null) {
                            try {
                                String jsonString = new String(responseBody.bytes());
                                JSONObject dataObject = new JSONObject(jsonString);
                                // Each value falls back to what was sent when the response omits
                                // its key; direction_url falls back to an empty string. Example: a
                                // response with only direction_url keeps the original recipe ID
                                // and direction number.
                                String uploadedRecipeId = recipeId, uploadedDirectionId = directionNo, uploadedDirectionUrl = "";
                                if (dataObject.has("recipe_id")) {
                                    uploadedRecipeId = dataObject.getString("recipe_id");
                                }
                                if (dataObject.has("direction_id")) {
                                    uploadedDirectionId = dataObject.getString("direction_id");
                                }
                                if (dataObject.has("direction_url")) {
                                    uploadedDirectionUrl = dataObject.getString("direction_url");
                                }

                                // The next step runs only if the body was read and parsed. Either
                                // exception ends in the failure alert.
                                updateDirectionToDb(savedDate, uploadedRecipeId, uploadedDirectionId, uploadedDirectionUrl);

                            } catch (IOException e) {
                                e.printStackTrace();
                                dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
                            }

                            // Runs for any non-null body after the try block, including the cases
                            // where parsing went to a catch branch.
                            if (analyticsManager == null) {
                                analyticsManager = new AnalyticsManager(getApplicationContext());
                            }
                            analyticsManager.sendEvent("Upload", "Direction Image Success", recipeId + " - direction no: " + directionNo);
                        } else {
                            dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        dismissProgressWithAlert("Couldn't upload recipe. Check your internet and try again");
                        if (analyticsManager == null) {
                            analyticsManager = new AnalyticsManager(getApplicationContext());
                        }
                        analyticsManager.sendEvent("Upload", "Direction Image Failed", recipeId + " - direction no: " + directionNo);
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Fills the user fields from preferences, then writes a new draft of the recipe. After commit,
     * it clears RecipeSaveDB and starts the network upload. The user fields must be set first
     * because the draft stores getUserId and the edit request sends getEmail.
     */
    private void uploadRecipe() {
        mRecipeObject.setUserName(PrefManager.getLoginName(RecipeEditPreviewActivity.this));
        mRecipeObject.setEmail(PrefManager.getLoginEmail(RecipeEditPreviewActivity.this));
        mRecipeObject.setUserId(PrefManager.getLoginToken(RecipeEditPreviewActivity.this));

        showProgressDialog("Drafting the recipe...");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes existingRecipeDraft = realm.where(SavedRecipes.class)
                    .equalTo("recipeID", mRecipeObject.getRecipeId())
                    .findFirst();
            // A draft is created only when no row already has this recipe ID; otherwise the
            // transaction commits unchanged and the upload still starts.
            if (existingRecipeDraft == null) {
                SavedRecipes savedRecipe = new SavedRecipes();
                savedRecipe.setRecipeID(mRecipeObject.getRecipeId());
                savedRecipe.setRecipeName(mRecipeObject.getRecipeName());
                savedRecipe.setRecipeCategory(mRecipeObject.getRecipeCategory());
                savedRecipe.setImagePath(mRecipeObject.getImagePath());
                savedRecipe.setServings(mRecipeObject.getServings());
                savedRecipe.setUserLoginToken(mRecipeObject.getUserId());
                savedRecipe.setYoutube_url(mRecipeObject.getYoutubeUrl());
                savedRecipe.setPreparationTime(mRecipeObject.getPreparationTime());
                savedRecipe.setCookingTime(mRecipeObject.getCookingTime());
                savedRecipe.setTotalTime(mRecipeObject.getTotalTime());
                savedRecipe.setSavedDate(mRecipeObject.getSavedDate());

                RealmList<RealmString> ingredients = new RealmList<>();
                for (String ingredient : mRecipeObject.getIngredients()) {
                    ingredients.add(new RealmString(ingredient));
                }
                savedRecipe.setIngredients(ingredients);

                RealmList<Directions> directions = new RealmList<>();

                for (Direction dir : mRecipeObject.getDirections()) {

                    Directions modelDirection = new Directions();
                    String directionNumber = Integer.toString(dir.getOrder());
                    // The identifier is the savedDate digits followed by the direction number;
                    // savedDate 500 with order 3 gives "5003".
                    modelDirection.setDirectionIdentifier(Long.toString(mRecipeObject.getSavedDate()).concat(directionNumber));
                    modelDirection.setDirectionName(dir.getStep());
                    modelDirection.setDirectionImage(dir.getImage());
                    modelDirection.setSavedDate(mRecipeObject.getSavedDate());
                    // A direction with no image or with an "http" image is marked as already
                    // uploaded; only a local path starts as false and is later picked up by
                    // checkIfRecipeHasNewDirectionImage.
                    if (dir.getImage() == null) {
                        modelDirection.setImageUploadStatus(true);
                    } else {
                        modelDirection.setImageUploadStatus(dir.getImage().contains("http"));
                    }
                    modelDirection.setDirectionNumber(directionNumber);
                    directions.add(modelDirection);
                }
                savedRecipe.setDirections(directions);
                realm.copyToRealmOrUpdate(savedRecipe);
            }
        }, () -> {
            RecipeSaveDB.clearData(RecipeEditPreviewActivity.this);
            startUploadJob();
        }, throwable -> {
            // A failed draft write stops the chain before any network request is made.
            dismissProgressWithAlert("Upload failed. Try again.");
        });
    }

    /**
     * Compresses the local image with default Tiny options, then uploads the output file. A failed
     * compression ends in the failure alert.
     */
    private void uploadRecipeImage(String recipeId, String path, long savedDate) {
        showProgressDialog("Compressing image...");
        File file = new File(path);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();

        // The callback receives the path of the compressed output; that file, not the source, is
        // sent in the fileUpload part alongside the "add" action and savedDate.
        Tiny.getInstance().source(file).asFile().withOptions(options).compress((isSuccess, outfile, t) -> {
            if (!isSuccess || outfile == null) {
                dismissProgressWithAlert("Upload incomplete. Try again.");
                return;
            }

            File fileToUpload = new File(outfile);
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), fileToUpload);
            MultipartBody.Part fileToUploadPart = MultipartBody.Part.createFormData("fileUpload", fileToUpload.getName(), requestFile);

            RequestBody recipeIdRequestBody = RequestBody.create(MediaType.parse("text/plain"), recipeId);

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                    .build();

            showProgressDialog("Uploading image...");

            retrofit.create(ImageUploadService.class)
                    .uploadRecipeImage(recipeIdRequestBody,
                            RequestBody.create(MediaType.parse("text/plain"), "add"),
                            fileToUploadPart,
                            RequestBody.create(MediaType.parse("text/plain"), Long.toString(savedDate)))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            ResponseBody responseBody = response.body();
                            if (responseBody != null) {
                                try {
                                    byte[] bytes = responseBody.bytes();
                                    String string = new String(bytes);
                                    JSONObject jsonObject = new JSONObject(string);
                                    // The flow goes on only if the response has recipe_id. Any
                                    // exception is printed and ends in the failure alert.
                                    String recipeIdReceived = jsonObject.getString("recipe_id");
                                    updateImagePathToDb(savedDate, recipeIdReceived);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    dismissProgressWithAlert("Upload incomplete. Try again");
                                }
                            } else {
                                dismissProgressWithAlert("Upload incomplete. Try again");
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            dismissProgressWithAlert("Couldn't upload recipe. Check your internet and try again");
                            if (analyticsManager == null) {
                                analyticsManager = new AnalyticsManager(getApplicationContext());
                            }
                            analyticsManager.sendEvent("Upload", "Image Failed", recipeId);
                            t.printStackTrace();
                        }
                    });
        });
    }

    /**
     * Applies the stored locale to the base context first, then wraps it with ViewPump so inflated
     * views pick up both.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    public void onClick(View v) {
        // Only the upload button is handled; the chain begins by deleting any draft with the same
        // savedDate.
        switch (v.getId()) {
            case R.id.buttonUploadRecipe:
                deleteExistingDraftAndCreateNewOne();
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
