/*
 * Shows a read-only preview of a recipe passed in through the launching Intent, and on the upload
 * button runs a chain of steps, each started from the previous step's success callback. The chain
 * deletes and rewrites the local Realm draft, posts the recipe JSON, stores the returned id on the
 * draft, and uploads the main image if it is a local file. It then uploads direction images one at
 * a time and finally removes the draft. The recipe's saved date is the key that links the draft,
 * its directions and the image requests. One shared progress dialog is relabelled at each step,
 * and any failure ends in an alert that leads to the drafts screen.
 */
package com.misator.recipebook.oldskool_upload.ui.activities.upload;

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
import com.misator.recipebook.ui.activities.recipes_uploaded.UploadedRecipesActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.RecipeSaveDB;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.widgets.CustomViewDirectionsPreview;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreSettings;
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

public class RecipeConfigurePreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Intent extra keys. They are written only by getIntent and read back in onCreate, so the two
     * must stay in step.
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
    private RecipeUploadObject mRecipeObject;
    private LinearLayout mLinearLayoutIngredients;
    private LinearLayout mLinearLayoutDirections;
    /**
     * Both ids are forwarded unchanged to the add_recipe request. The contest id defaults to an
     * empty string when the extra is absent, while the channel id may be null.
     */
    private String channelId;
    private String contestId;
    /**
     * Built on the first call to startUploadJob and reused for later recipe posts. The image
     * uploads build their own Retrofit instances instead.
     */
    private Retrofit mRetrofitForApi;
    private FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * One dialog is shared by every step of the upload chain. showProgressDialog only changes its
     * message while it stays on screen.
     */
    private ProgressDialog progressDialog;
    private AnalyticsManager analyticsManager;


    /**
     * Builds the launch Intent for this screen. The recipe object goes in as a Serializable extra,
     * and onCreate casts it back with getSerializable.
     */
    public static Intent getIntent(Context context, String channel, String contestId, RecipeUploadObject recipeUploadObject) {
        Intent intent = new Intent(context, RecipeConfigurePreviewActivity.class);
        intent.putExtra(CHANNEL_ID, channel);
        intent.putExtra(CONTEST_ID, contestId);
        intent.putExtra(KEY_RECIPE_OBJECT, recipeUploadObject);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Applies the saved locale first and then wraps the result with ViewPump, so inflated
        // views pick up both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        setContentView(R.layout.activity_recipe_preview);
        // Turns off Firestore's offline cache for the shared instance. Firestore only accepts new
        // settings before the instance is first used, so this must run early.
        FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build();
        db.setFirestoreSettings(settings);
        Toolbar mToolbar = findViewById(R.id.toolbar);
        AppCompatTextView mTextViewToolbarTitle = findViewById(R.id.toolbar_title);
        mTextViewToolbarTitle.setText(R.string.title_Recipe_preview);
        analyticsManager = new AnalyticsManager(this);
        // The dialog cannot be cancelled, so the user cannot dismiss it while a step is still
        // running.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.uploading));
        setSupportActionBar(mToolbar);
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
        FloatingActionButton buttonUploadRecipe = findViewById(R.id.buttonUploadRecipe);
        // The preview is only filled when the extras hold a recipe object. Without one, the views
        // keep their layout defaults.
        if (getIntent().getExtras() != null) {
            mRecipeObject = (RecipeUploadObject) getIntent().getExtras().getSerializable(KEY_RECIPE_OBJECT);
            channelId = getIntent().getExtras().getString(CHANNEL_ID);
            contestId = getIntent().getExtras().getString(CONTEST_ID, "");
            if (mRecipeObject != null) {
                previewRecipe(mRecipeObject);
            }
        }
        analyticsManager.sendScreenView("Recipe Preview New");
        buttonUploadRecipe.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves exactly like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the preview from the upload object. The author name and photo come from the stored
     * login data, not from the recipe itself.
     */
    private void previewRecipe(RecipeUploadObject mRecipeObject) {
        if (mRecipeObject.getImagePath() != null) {
            // Any path containing "http" is treated as a remote URL, and every other path as a
            // local file. Disk caching is off, so an image replaced under the same path is never
            // served stale.
            if (mRecipeObject.getImagePath().contains("http")) {
                Glide.with(RecipeConfigurePreviewActivity.this).load(mRecipeObject.getImagePath()).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewRecipeImage);
            } else Glide.with(RecipeConfigurePreviewActivity.this).load(new File(mRecipeObject.getImagePath())).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewRecipeImage);
        }
        mTextViewAuthorName.setText(PrefManager.getLoginName(RecipeConfigurePreviewActivity.this));
        Glide.with(RecipeConfigurePreviewActivity.this).load(PrefManager.getLoginPic(RecipeConfigurePreviewActivity.this)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(mImageViewAuthorImage);
        mTextViewRecipeName.setText(mRecipeObject.getRecipeName());
        // Each numeric time is turned into a string before Utils.parseTime formats it for display.
        mTextViewPrepTime.setText(Utils.parseTime(this, String.valueOf(mRecipeObject.getPreparationTime())));
        mTextViewCookTime.setText(Utils.parseTime(this, String.valueOf(mRecipeObject.getCookingTime())));
        mTextViewTotalTime.setText(Utils.parseTime(this, String.valueOf(mRecipeObject.getTotalTime())));
        mTextViewServings.setText(String.format(getString(R.string.serving_placeholder_string), mRecipeObject.getServings()));
        setupIngredients(mRecipeObject.getIngredients());
        setupDirections(mRecipeObject.getDirections());
        sendAnalytics("RecipePreview", mRecipeObject.getJson());
    }

    /**
     * Creates the analytics manager if it does not exist yet, so this is safe to call before
     * onCreate sets it. Every event goes under the "Recipe Upload" category.
     */
    final void sendAnalytics(String label, String content) {
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }
        analyticsManager.sendEvent("Recipe Upload", label, content);
    }

    /**
     * Rebuilds the directions list from scratch, so calling it again does not add duplicate rows.
     * Rows follow list order, and each label is the direction's order number.
     */
    private void setupDirections(ArrayList<Direction> directions) {
        mLinearLayoutDirections.removeAllViews();
        for (Direction direction : directions) {
            if (direction.getImage() != null) {
                CustomViewDirectionsPreview customViewDirectionsPreview = new CustomViewDirectionsPreview(this);
                customViewDirectionsPreview.bindData(this, String.valueOf(direction.getOrder()), direction.getStep(), direction.getImage());
                mLinearLayoutDirections.addView(customViewDirectionsPreview);
            }else {
                CustomViewDirectionsPreview customViewDirectionsPreview = new CustomViewDirectionsPreview(this);
                customViewDirectionsPreview.bindData(this, String.valueOf(direction.getOrder()), direction.getStep(), "");
                mLinearLayoutDirections.addView(customViewDirectionsPreview);
            }
        }
    }

    /**
     * Clears the container first, then adds one inflated row per ingredient in list order.
     */
    private void setupIngredients(ArrayList<String> ingredients) {
        mLinearLayoutIngredients.removeAllViews();
        for (String ingredient : ingredients) {
            View view = LayoutInflater.from(this).inflate(R.layout.ingredient_list_item, null);
            AppCompatTextView textView = view.findViewById(R.id.ingredient);
            textView.setText(ingredient);
            mLinearLayoutIngredients.addView(view);
        }
    }

    /**
     * Sends the recipe JSON with action "add_recipe". It runs only after uploadRecipe has written
     * the draft, so on failure the recipe is already saved locally.
     */
    private void startUploadJob() {
        showProgressDialog("Uploading content...");
        sendAnalytics("Start Upload Job", mRecipeObject.getRecipeName());
        if (mRetrofitForApi == null) {
            mRetrofitForApi = new Retrofit.Builder()
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                    .baseUrl(Config.getBaseUrl())
                    .build();
        }
        RecipeUploadService recipeUploadService = mRetrofitForApi.create(RecipeUploadService.class);
        Call<UploadPreResponse> call = recipeUploadService.getUploadResponse("add_recipe", mRecipeObject.getEmail(),
                PrefManager.getLoginToken(RecipeConfigurePreviewActivity.this), PrefManager.getLoginName(RecipeConfigurePreviewActivity.this),
                PrefManager.getUserLanguage(RecipeConfigurePreviewActivity.this), contestId, channelId, mRecipeObject.getJson(),
                PrefManager.getUserBadge(getApplicationContext()), mRecipeObject.getSavedDate());
        call.enqueue(new Callback<UploadPreResponse>() {
            @Override
            public void onResponse(Call<UploadPreResponse> call, Response<UploadPreResponse> response) {
                // Retrofit gives a null body for non-2xx responses, so HTTP errors also end up in
                // the failure alert below.
                UploadPreResponse responseObject = response.body();
                if (responseObject != null) {
                    String recipeId = responseObject.getItemid();
                    // A body without an item id is treated as a rejected upload.
                    if (recipeId != null) {
                        // The response timestamp becomes the key for every later draft lookup. It
                        // has to equal the savedDate written in uploadRecipe, or the next step
                        // finds no draft and fails.
                        updateRecipeIdAndUploadImage(responseObject.getTimestamp(), recipeId);
                        sendAnalytics("New Upload Success", recipeId);
                    } else {
                        dismissProgressWithAlert("Upload failed. Recipe saved in draft.");
                        Crashlytics.log("Upload Failed: " + call.request().url()
                                + " | Recipe ID: " + mRecipeObject.getRecipeId() + " | Json body: " + mRecipeObject.getJson());
                        Timber.e("Upload Failed: " + call.request().url()
                                + " | Recipe ID: " + mRecipeObject.getRecipeId() + " | Json body: " + mRecipeObject.getJson());
                    }
                } else {
                    dismissProgressWithAlert("Upload failed. Recipe saved in draft.");
                    Crashlytics.log("Upload Failed: " + call.request().url()
                            + " | Recipe ID: " + mRecipeObject.getRecipeId() + " | Json body: " + mRecipeObject.getJson());
                    Timber.e("Upload Failed: " + call.request().url()
                            + " | Recipe ID: " + mRecipeObject.getRecipeId() + " | Json body: " + mRecipeObject.getJson());
                }

            }

            @Override
            public void onFailure(Call<UploadPreResponse> call, Throwable t) {
                // Reached on network errors or when the response could not be converted.
                dismissProgressWithAlert("Couldn't upload recipe. Check your internet and try again");
                sendAnalytics("New Upload Failed", t.getLocalizedMessage());
                t.printStackTrace();

            }
        });
    }

    /**
     * Ends the chain after a failure. Pressing OK only closes the dialog, but the dismiss listener
     * fires on every kind of dismissal. Each path therefore opens the drafts screen, sets result
     * 10001 and finishes.
     */
    final void dismissProgressWithAlert(String message) {
        progressDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle("Alert!")
                .setMessage(message + "\n\nOpen draft and retry upload?")
                .setPositiveButton(getString(R.string.button_ok), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> {
                    dialog.dismiss();
                    startActivity(DraftedRecipesActivity.getIntent(RecipeConfigurePreviewActivity.this));
                    setResult(10001);
                    finish();
                })
                .create()
                .show();
    }

    @Override
    public void onClick(View v) {
        // The upload button is the only view registered with this listener.
        if (v.getId() == R.id.buttonUploadRecipe) {
            deleteExistingDraftAndCreateNewOne();
        }
    }

    /**
     * Removes any draft that has the same saved date, so re-uploading a draft does not leave an
     * old copy behind. The transaction runs on a background thread, and uploadRecipe starts from
     * its success callback. No error callback is given, so if the delete fails, the upload never
     * starts.
     */
    private void deleteExistingDraftAndCreateNewOne(){
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes savedRecipes = realm.where(SavedRecipes.class).equalTo("savedDate", mRecipeObject.getSavedDate()).findFirst();
           if(savedRecipes!=null){
               savedRecipes.deleteFromRealm();
           }
        }, ()->{
            uploadRecipe();
        });
    }


    private void uploadRecipe() {
        // This is the same object as mRecipeObject, not a copy. The user fields set below
        // therefore also change the field, and startUploadJob later reads the email from it.
        RecipeUploadObject mRecipeUploadObject = mRecipeObject;
        mRecipeUploadObject.setUserName(PrefManager.getLoginName(RecipeConfigurePreviewActivity.this));
        mRecipeUploadObject.setEmail(PrefManager.getLoginEmail(RecipeConfigurePreviewActivity.this));
        mRecipeUploadObject.setUserId(PrefManager.getLoginToken(RecipeConfigurePreviewActivity.this));
        showProgressDialog("Drafting the recipe...");

        // Writes a fresh draft from the upload object in a background transaction. On success, the
        // temporary form data is cleared and the server upload begins. On error, the failure alert
        // is shown and nothing is sent.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes savedRecipes = new SavedRecipes();
            savedRecipes.setRecipeName(mRecipeUploadObject.getRecipeName());
            savedRecipes.setRecipeCategory(mRecipeUploadObject.getRecipeCategory());
            savedRecipes.setImagePath(mRecipeUploadObject.getImagePath());
            savedRecipes.setServings(mRecipeUploadObject.getServings());
            savedRecipes.setUserLoginToken(mRecipeUploadObject.getUserId());
            savedRecipes.setYoutube_url(mRecipeUploadObject.getYoutubeUrl());
            savedRecipes.setPreparationTime(mRecipeUploadObject.getPreparationTime());
            savedRecipes.setCookingTime(mRecipeUploadObject.getCookingTime());
            savedRecipes.setTotalTime(mRecipeUploadObject.getTotalTime());
            // The saved date is the key that every later step uses to find this draft and its
            // directions.
            savedRecipes.setSavedDate(mRecipeUploadObject.getSavedDate());

            RealmList<RealmString> realmStringRealmList = new RealmList<>();
            // Realm lists cannot hold plain strings here, so each ingredient is wrapped in a
            // RealmString.
            for (String ingredient : mRecipeUploadObject.getIngredients()) {
                realmStringRealmList.add(new RealmString(ingredient));
            }
            savedRecipes.setIngredients(realmStringRealmList);

            RealmList<Directions> realmDirectionsRealmList = new RealmList<>();
            for (Direction direction : mRecipeUploadObject.getDirections()) {
                Directions directions = new Directions();
                String directionNumber = Integer.toString(direction.getOrder());
                // The identifier is the saved date followed by the order number. For example,
                // saved date 1234 with order 2 gives "12342".
                directions.setDirectionIdentifier(Long.toString(mRecipeUploadObject.getSavedDate()).concat(directionNumber));
                directions.setDirectionName(direction.getStep());
                directions.setDirectionImage(direction.getImage());
                directions.setSavedDate(mRecipeUploadObject.getSavedDate());
                // New directions start as not uploaded, which makes
                // checkIfRecipeHasNewDirectionImage pick them up later.
                directions.setImageUploadStatus(false);
                directions.setDirectionNumber(directionNumber);
                realmDirectionsRealmList.add(directions);
            }
            savedRecipes.setDirections(realmDirectionsRealmList);

            // Inserts the draft, or replaces an existing row with the same primary key.
            realm.copyToRealmOrUpdate(savedRecipes);

        }, () -> {
            RecipeSaveDB.clearData(RecipeConfigurePreviewActivity.this);
            startUploadJob();
        }, throwable -> {
            dismissProgressWithAlert("Upload failed. Try again.");
        });
    }

    /**
     * After the main image upload, stores a remote URL built from the server's recipe id. Because
     * that URL contains "http", checkIfImageNeedsUpload would skip the image on a later pass. The
     * chain then moves on to direction images.
     */
    final void updateImagePathToDb(long savedTime, String recipeId) {
        showProgressDialog("Updating image path to db");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes savedRecipes = realm.where(SavedRecipes.class).equalTo("savedDate", savedTime).findFirst();
            if (savedRecipes != null) {
                savedRecipes.setImagePath("https://img.recipebook.example/image/" + recipeId + "/xhdpi.jpg");
                realm.copyToRealmOrUpdate(savedRecipes);
            }
        }, () -> {
            checkIfRecipeHasNewDirectionImage(savedTime, recipeId);
        }, throwable -> {
            dismissProgressWithAlert("Upload incomplete. Try again.");
        });
    }

    /**
     * Stores the server id on the draft. deleteRecipeFromDraft later matches on this id together
     * with the saved date.
     */
    private void updateRecipeIdAndUploadImage(long savedTime, String recipeID) {
        showProgressDialog("Updating recipeId to draft");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes savedRecipes = realm.where(SavedRecipes.class).equalTo("savedDate", savedTime).findFirst();
            if (savedRecipes != null) {
                savedRecipes.setRecipeID(recipeID);
                realm.copyToRealmOrUpdate(savedRecipes);
            }
        }, () -> {
            checkIfImageNeedsUpload(savedTime, recipeID);
        }, throwable -> {
            dismissProgressWithAlert("Upload failed. Try again.");
        });
    }

    /**
     * Queries synchronously on the calling thread. A non-null path without "http" means a local
     * file still to upload. A null or remote path skips straight to the direction images, and a
     * missing draft ends in the failure alert.
     */
    private void checkIfImageNeedsUpload(long savedTime, String recipeId) {
        showProgressDialog("Checking for Recipe image to upload");
        SavedRecipes savedRecipes = Realm.getDefaultInstance().where(SavedRecipes.class).equalTo("savedDate", savedTime).findFirst();
        if (savedRecipes != null) {
            if (savedRecipes.getImagePath() != null && !savedRecipes.getImagePath().contains("http")) uploadRecipeImage(recipeId, savedRecipes.getImagePath(), savedRecipes.getSavedDate());
            else checkIfRecipeHasNewDirectionImage(savedTime, recipeId);
        } else dismissProgressWithAlert("Upload failed. Try again.");
    }

    /**
     * Compresses the main image with Tiny's default file options, then posts it as multipart with
     * action "add", the recipe id and the saved date. On success, the server's recipe id is used
     * to build the stored image URL.
     */
    private void uploadRecipeImage(String recipeId, String imagePath, long savedTime) {
        showProgressDialog("Compressing image...");
        File imageFile = new File(imagePath);
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(imageFile).asFile().withOptions(options).compress((isSuccess, outFilePath, t) -> {
            // Compression failure or a missing output path stops the chain before anything is
            // sent.
            if (!isSuccess || outFilePath == null) {
                dismissProgressWithAlert("Upload incomplete. Try again");
                return;
            }
            File compressedImage = new File(outFilePath);
            RequestBody imgFileBody = RequestBody.create(MediaType.parse("image/*"), compressedImage);
            // The server reads the file from the "fileUpload" form field. The same field name is
            // used for direction images.
            MultipartBody.Part multiPartImgBody = MultipartBody.Part.createFormData("fileUpload", compressedImage.getName(), imgFileBody);
            RequestBody recipeIdBody = RequestBody.create(MediaType.parse("text/plain"), recipeId);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                    .build();
            ImageUploadService imageUploadService = retrofit.create(ImageUploadService.class);
            showProgressDialog("Uploading image...");
            imageUploadService.uploadRecipeImage(recipeIdBody, RequestBody.create(MediaType.parse("text/plain"),
                            "add"),
                    multiPartImgBody, RequestBody.create(MediaType.parse("text/plain"), Long.toString(savedTime))).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            String responseString = new String(responseBody.bytes());
                            JSONObject responseJson = new JSONObject(responseString);
                            // The response must contain "recipe_id". If it is missing or the JSON
                            // is invalid, the catch below shows the failure alert.
                            String recipeIdFromServer = responseJson.getString("recipe_id");
                            updateImagePathToDb(savedTime, recipeIdFromServer);
                            sendAnalytics("Recipe Image Upload Success", recipeId);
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
                    sendAnalytics("Recipe Image Upload Failed", recipeId);
                    t.printStackTrace();
                }
            });
        });
    }

    /**
     * Finds the direction by saved date and direction number, stores the server image URL, and
     * marks it uploaded. The next pass then skips it. If no row matches, nothing changes and the
     * next check runs anyway.
     */
    private void updateDirectionToDb(long savedTime, String recipeId, String directionNumber, String directionImagePath) {
        showProgressDialog("Updating direction " + directionNumber + " to database");
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
           Directions directions = realm.where(Directions.class).equalTo("savedDate", savedTime).equalTo("directionNumber", directionNumber).findFirst();
           if(directions != null){
               directions.setDirectionImage(directionImagePath);
               directions.setImageUploadStatus(true);
               realm.copyToRealmOrUpdate(directions);
           }
        }, () -> {
            checkIfRecipeHasNewDirectionImage(savedTime, recipeId);
        }, throwable -> {
            dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
        });
    }

    /**
     * Uploads direction images one at a time as a loop. Each pass picks the first direction for
     * this recipe that is not marked uploaded and has a non-empty image path. uploadDirection and
     * updateDirectionToDb then call back here. When no such direction remains, the draft is
     * deleted and the success dialog is shown.
     */
    private void checkIfRecipeHasNewDirectionImage(long savedTime, String recipeId) {
        showProgressDialog("Checking for direction images");
        Realm realm = Realm.getDefaultInstance();
        Directions directions = realm.where(Directions.class).equalTo("savedDate", savedTime)
                .equalTo("imageUploadStatus", false).isNotNull("directionImage").isNotEmpty("directionImage").findFirst();
        if (directions != null) {
            // Both values are copied out before realm.close(), because managed Realm objects
            // cannot be read after their instance is closed.
            String directionNumber = directions.getDirectionNumber();
            String directionImage = directions.getDirectionImage();
            realm.close();
            uploadDirection(savedTime, recipeId, directionNumber, directionImage);
        } else {
            realm.close();
            // The delete runs asynchronously, and the success dialog appears without waiting for
            // it to finish.
            deleteRecipeFromDraft(savedTime, recipeId);
            showFinalAlertBox();
        }
    }

    /**
     * Deletes the draft only when both the saved date and the stored server id match. It runs in
     * the background with no result callback.
     */
    private void deleteRecipeFromDraft(long savedTime, String recipeId) {
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            SavedRecipes savedRecipes = realm.where(SavedRecipes.class).equalTo("savedDate", savedTime)
                    .equalTo("recipeID", recipeId).findFirst();
            if(savedRecipes!=null)savedRecipes.deleteFromRealm();
        });
    }

    /**
     * Sends one direction's image file as it is stored, with action "recipe_direction_upload", the
     * recipe id, the direction number and the saved date.
     */
    private void uploadDirection(long savedTime, String recipeId, String directionNumber, String directionImage) {
        showProgressDialog("Compressing image for direction " + directionNumber);
        File directionFile = new File(directionImage);
        RequestBody directionFileBody = RequestBody.create(MediaType.parse("image/*"), directionFile);
        MultipartBody.Part multiPartDirectionImgBody = MultipartBody.Part.createFormData("fileUpload", directionFile.getName(), directionFileBody);
        RequestBody recipeIdBody = RequestBody.create(MediaType.parse("text/plain"), recipeId);
        RequestBody directionFileNumber = RequestBody.create(MediaType.parse("text/plain"), directionNumber);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                .build();
        ImageUploadService imageUploadService = retrofit.create(ImageUploadService.class);
        showProgressDialog("Uploading image for direction " + directionNumber);
        imageUploadService.uploadRecipeDirectionImage(recipeIdBody, RequestBody.create(MediaType.parse("text/plain"), "recipe_direction_upload"),
                directionFileNumber, multiPartDirectionImgBody, RequestBody.create(MediaType.parse("text/plain"), Long.toString(savedTime))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    try {
                        String responseString = new String(responseBody.bytes());
                        JSONObject responseJson = new JSONObject(responseString);
                        // Fields missing from the response fall back to local values: the recipe
                        // id and direction number passed in, and an empty URL. For example, a
                        // response without "direction_id" updates direction "2" as given. An empty
                        // URL fails the non-empty filter, so the loop still moves on to the next
                        // direction.
                        String recipeIdFromServer = recipeId;
                        if (responseJson.has("recipe_id")) {
                            recipeIdFromServer = responseJson.getString("recipe_id");
                        }
                        String directionIdFromServer = directionNumber;
                        if (responseJson.has("direction_id")) {
                            directionIdFromServer = responseJson.getString("direction_id");
                        }
                        String directionUrlFromServer = "";
                        if (responseJson.has("direction_url")) {
                            directionUrlFromServer = responseJson.getString("direction_url");
                        }
                        // Continues the loop through updateDirectionToDb, which calls the
                        // direction check again.
                        updateDirectionToDb(savedTime, recipeIdFromServer, directionIdFromServer, directionUrlFromServer);
                    } catch (IOException e) {
                        e.printStackTrace();
                        dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
                        // Returning here keeps the success event below from being sent after a
                        // failed read.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
                        return;
                    }
                    // Sent only when the body was read and parsed above.
                    sendAnalytics("Direction Image Success", recipeId + "_direction no: " + directionNumber);
                } else {
                    dismissProgressWithAlert("Upload incomplete. Some direction images couldn't upload. Try again.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressWithAlert("Couldn't upload recipe. Check your internet and try again");
                sendAnalytics("Direction Image Failed", recipeId + "_direction no: " + directionNumber);
                t.printStackTrace();
            }
        });
    }

    /**
     * Ends a successful chain. Both OK and dismissal clear the temporary form data, set result
     * 10001 and finish; OK also opens the uploaded-recipes screen first. Pressing OK dismisses the
     * dialog too, so the dismiss listener runs after it as well.
     */
    private void showFinalAlertBox() {
        progressDialog.dismiss();
        new AlertDialog.Builder(this)
                .setTitle("Awesome Upload..!")
                .setMessage("Do you want to view your recipes?")
                .setPositiveButton(getString(R.string.button_ok), (dialog, which) -> {
                    RecipeSaveDB.clearData(RecipeConfigurePreviewActivity.this);
                    startActivity(UploadedRecipesActivity.getIntent(RecipeConfigurePreviewActivity.this));
                    setResult(10001);
                    finish();
                })
                .setOnDismissListener(dialog -> {
                    RecipeSaveDB.clearData(RecipeConfigurePreviewActivity.this);
                    setResult(10001);
                    finish();
                })
                .create()
                .show();
    }

    /**
     * Shows the dialog only if it is not already visible. Chained steps therefore just update its
     * text instead of stacking dialogs.
     */
    private void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) progressDialog.show();
    }
}
