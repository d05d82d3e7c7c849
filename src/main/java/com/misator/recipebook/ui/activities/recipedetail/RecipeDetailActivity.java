package com.misator.recipebook.ui.activities.recipedetail;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.JobService;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.entity.recipedetail.Direction;
import com.misator.recipebook.model.entity.recipedetail.Gallery;
import com.misator.recipebook.model.entity.recipedetail.Ingredient;
import com.misator.recipebook.model.entity.recipedetail.Recipe;
import com.misator.recipebook.model.network.recipedetail.RecipeDetailModel;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.ImageUploadService;
import com.misator.recipebook.ui.ImageCompress;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.ui.activities.YoutubeFullScreenActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.directions.DirectionsActivity;
import com.misator.recipebook.ui.activities.favorite.FavoriteActivity;
import com.misator.recipebook.ui.activities.imagezoom.ImageViewActivity;
import com.misator.recipebook.ui.activities.recipecomments.RecipeCommentsActivity;
import com.misator.recipebook.ui.activities.recipedetail.NutritionModel.NutritionModel;
import com.misator.recipebook.ui.activities.tv.tv_details.TvDetailsPresenter;
import com.misator.recipebook.ui.activities.tv.tv_details.TvNutritionAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.utils.job_services.RecipeLikeJobService;
import com.misator.recipebook.utils.job_services.RecipeRatingJobService;
import com.misator.recipebook.utils.job_services.UserFollowJobService;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;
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
import retrofit2.converter.jackson.JacksonConverterFactory;
import rx.Subscription;

/**
 * Phone recipe detail screen: header, ingredients, directions, nutrition, suggestions and the
 * users' gallery of one recipe, with favourite, vote, like, rating, following the author, share,
 * comments, cook mode and video.
 */
public class RecipeDetailActivity extends AppCompatActivity implements DetailsView, View.OnClickListener {

    private static final String KEY_RECIPE_ID = "key.recipeId";
    private static final String KEY_RECIPE_NAME = "key.recipeName";
    private static final String KEY_SECTION = "key.section";
    private static final String KEY_OWN_RECIPE = "key.ownRecipe";
    private static final String SECTION_COMMENT = "comment";
    private static final int PICK_IMAGE_REQUEST = 1301;

    private DetailsPresenter presenter;
    private AnalyticsManager analyticsManager;
    private String recipeId;
    private String recipeName;
    private boolean ownRecipe;
    private boolean isFavorite;
    private boolean isVoted;
    private boolean isLiked;
    private boolean isFollowing;
    private float userRating;
    private String authorId = "";
    private String recipeImage = "";
    private String recipeAuthor = "";
    private String videoUrl = "";
    private ArrayList<String> directionSteps = new ArrayList<>();
    private ArrayList<String> ingredientItems = new ArrayList<>();

    private View rootView;
    private Toolbar toolbar;
    private ProgressBar progressBar;
    private ImageView recipeImageView;
    private TextView titleView, authorView, totalTimeView, prepTimeView, cookTimeView,
            servesView, ratingView, votesView, descriptionView;
    private LinearLayout ingredientContainer, directionsContainer;
    private View nutritionSection, suggestionsSection;
    private RecyclerView nutritionRecyclerView, suggestionsRecyclerView, galleryRecyclerView;
    private AppCompatButton favoriteButton, voteButton, shareButton, commentsButton,
            cookModeButton, videoButton, likeButton, followButton;
    private RatingBar userRatingBar;
    private ProgressDialog progressDialog;
    private Subscription compressSubscription;

    public static Intent getIntent(Context context, String recipeId, String recipeName) {
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        intent.putExtra(KEY_RECIPE_ID, recipeId);
        intent.putExtra(KEY_RECIPE_NAME, recipeName);
        return intent;
    }

    /**
     * section "comment" opens the recipe's comments on top of the detail screen.
     */
    public static Intent getIntent(Context context, String recipeId, String recipeName, String section) {
        Intent intent = getIntent(context, recipeId, recipeName);
        intent.putExtra(KEY_SECTION, section);
        return intent;
    }

    /**
     * ownRecipe marks the signed-in user's own uploaded recipe, which can't be voted for.
     */
    public static Intent getIntent(Context context, String recipeId, String recipeName, boolean ownRecipe) {
        Intent intent = getIntent(context, recipeId, recipeName);
        intent.putExtra(KEY_OWN_RECIPE, ownRecipe);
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
        setContentView(R.layout.activity_recipe_detail);
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView(getString(R.string.sn_recipedetail));

        rootView = findViewById(R.id.detail_root);
        toolbar = findViewById(R.id.toolbar);
        progressBar = findViewById(R.id.progress_bar);
        recipeImageView = findViewById(R.id.recipe_image);
        titleView = findViewById(R.id.recipe_title);
        authorView = findViewById(R.id.recipe_author);
        totalTimeView = findViewById(R.id.detail_total_time);
        prepTimeView = findViewById(R.id.detail_prep_time);
        cookTimeView = findViewById(R.id.detail_cook_time);
        servesView = findViewById(R.id.detail_serves);
        ratingView = findViewById(R.id.detail_rating);
        votesView = findViewById(R.id.detail_votes);
        descriptionView = findViewById(R.id.recipe_description);
        ingredientContainer = findViewById(R.id.ingredient_container);
        directionsContainer = findViewById(R.id.directions_container);
        nutritionSection = findViewById(R.id.nutrition_section);
        suggestionsSection = findViewById(R.id.suggestions_section);
        nutritionRecyclerView = findViewById(R.id.nutrition_recycler_view);
        suggestionsRecyclerView = findViewById(R.id.suggestions_recycler_view);
        galleryRecyclerView = findViewById(R.id.gallery_recycler_view);
        favoriteButton = findViewById(R.id.button_favorite);
        voteButton = findViewById(R.id.button_vote);
        shareButton = findViewById(R.id.button_share);
        commentsButton = findViewById(R.id.button_comments);
        cookModeButton = findViewById(R.id.button_cook_mode);
        videoButton = findViewById(R.id.button_video);
        likeButton = findViewById(R.id.button_like);
        followButton = findViewById(R.id.button_follow);
        userRatingBar = findViewById(R.id.detail_user_rating);

        nutritionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        nutritionRecyclerView.setNestedScrollingEnabled(false);
        suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        suggestionsRecyclerView.addItemDecoration(new SpacesItemDecoration(this, R.dimen.line_spacing_normal));
        galleryRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        galleryRecyclerView.addItemDecoration(new SpacesItemDecoration(this, R.dimen.line_spacing_normal));

        recipeId = getIntent().getStringExtra(KEY_RECIPE_ID);
        // Some callers pass "" as the name, so the hint title stands in until the recipe loads.
        recipeName = getIntent().getStringExtra(KEY_RECIPE_NAME);
        if (TextUtils.isEmpty(recipeName)) {
            recipeName = getString(R.string.hint_recipe_detail_title);
        }
        ownRecipe = getIntent().getBooleanExtra(KEY_OWN_RECIPE, false);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(recipeName);
        }
        titleView.setText(recipeName);

        favoriteButton.setOnClickListener(this);
        voteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        commentsButton.setOnClickListener(this);
        cookModeButton.setOnClickListener(this);
        videoButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        followButton.setOnClickListener(this);
        recipeImageView.setOnClickListener(this);
        // Only the user's own touch posts a rating; the stored rating is shown with setRating.
        userRatingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) {
                rateRecipe((int) rating);
            }
        });
        videoButton.setVisibility(View.GONE);
        voteButton.setVisibility(ownRecipe ? View.GONE : View.VISIBLE);

        if (recipeId == null) {
            finish();
            return;
        }
        presenter = new DetailsPresenter(this, this,
                RecipeDetailModel.getInstance(PrefManager.getUserLanguage(this), this), recipeId);

        if (savedInstanceState == null && SECTION_COMMENT.equals(getIntent().getStringExtra(KEY_SECTION))) {
            startActivity(RecipeCommentsActivity.getIntent(this, recipeId));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compressSubscription != null) {
            compressSubscription.unsubscribe();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNetworkLoading(Boolean aBoolean) {
        progressBar.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String messages) {
        // The model starts with "" for "no message".
        if (!TextUtils.isEmpty(messages)) {
            Snackbar.make(rootView, messages, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public void setRecipeContent(List<Data> data) {
        if (data.size() == 0) {
            return;
        }
        Data item = data.get(0);
        Recipe recipe = item.getRecipe();
        recipeName = Html.fromHtml(recipe.getTitle().trim()).toString();
        titleView.setText(recipeName);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(recipeName);
        }

        // Index 2 is the large image, as on the TV screen.
        if (recipe.getImage().size() > 2) {
            recipeImage = recipe.getImage().get(2).getKeyword();
        } else if (recipe.getImage().size() > 0) {
            recipeImage = recipe.getImage().get(0).getKeyword();
        }
        try {
            Glide.with(getApplicationContext())
                    .load(recipeImage)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(recipeImageView);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        recipeAuthor = recipe.getAuthor() != null ? recipe.getAuthor().trim() : "";
        if (!recipeAuthor.isEmpty()) {
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(String.format(getString(R.string.detail_by_author), recipeAuthor));
        } else {
            authorView.setVisibility(View.GONE);
        }
        authorId = recipe.getAuthorId() != null ? recipe.getAuthorId() : "";
        isFollowing = Boolean.TRUE.equals(recipe.getUserFollow());
        followButton.setText(isFollowing ? R.string.detail_follow_on : R.string.detail_follow_off);
        followButton.setVisibility(authorId.isEmpty() || ownRecipe || authorId.equals(PrefManager.getLoginToken(this))
                ? View.GONE : View.VISIBLE);
        isLiked = Boolean.TRUE.equals(recipe.getUserLike());
        likeButton.setText(isLiked ? R.string.detail_like_on : R.string.detail_like_off);
        userRating = TextUtils.isEmpty(recipe.getUserRating()) ? 0 : Float.parseFloat(recipe.getUserRating());
        userRatingBar.setRating(userRating);

        if (recipe.getDetailTime() != null) {
            totalTimeView.setText(String.format(getString(R.string.detail_time_total), timeText(recipe.getDetailTime().getTotal())));
            prepTimeView.setText(String.format(getString(R.string.detail_time_prep), timeText(recipe.getDetailTime().getPrep())));
            cookTimeView.setText(String.format(getString(R.string.detail_time_cook), timeText(recipe.getDetailTime().getCook())));
        }
        if (recipe.getServes() != null && !TextUtils.isEmpty(recipe.getServes().trim())) {
            servesView.setVisibility(View.VISIBLE);
            servesView.setText(String.format(getString(R.string.serving_placeholder_string), recipe.getServes().trim()));
        } else {
            servesView.setVisibility(View.GONE);
        }
        if (recipe.getRating() != null && !TextUtils.isEmpty(recipe.getRating().getRatingvalue())) {
            ratingView.setVisibility(View.VISIBLE);
            ratingView.setText(String.format(getString(R.string.detail_rating), recipe.getRating().getRatingvalue(),
                    recipe.getRating().getRatingcount() != null ? recipe.getRating().getRatingcount() : "0"));
        } else {
            ratingView.setVisibility(View.GONE);
        }
        if (recipe.getDescription() != null && !TextUtils.isEmpty(recipe.getDescription().trim())) {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(Html.fromHtml(recipe.getDescription().trim()));
        } else {
            descriptionView.setVisibility(View.GONE);
        }

        ArrayList<Ingredient> ingredients = new ArrayList<>(recipe.getIngredient());
        new IngredientsListing(this, ingredients, ingredientContainer, presenter, item.getRecipeId(), recipe.getTitle());
        ingredientItems = new ArrayList<>();
        for (Ingredient ingredient : ingredients) {
            ingredientItems.add(ingredient.getIngitem());
        }

        ArrayList<Direction> directions = new ArrayList<>(recipe.getDirection());
        new DirectionsListing(this, directions, directionsContainer);
        directionSteps = new ArrayList<>();
        for (Direction direction : directions) {
            directionSteps.add(direction.getStep());
        }
        cookModeButton.setVisibility(directionSteps.size() > 0 ? View.VISIBLE : View.GONE);

        ArrayList<NutritionModel> nutritionModels =
                TvDetailsPresenter.getPresentNutritionValues(this, recipe.getNutrition());
        if (nutritionModels.size() > 0) {
            nutritionSection.setVisibility(View.VISIBLE);
            nutritionRecyclerView.setAdapter(new TvNutritionAdapter(nutritionModels));
        } else {
            nutritionSection.setVisibility(View.GONE);
        }

        if (item.getSuggestion() != null && item.getSuggestion().size() > 0) {
            suggestionsSection.setVisibility(View.VISIBLE);
            suggestionsRecyclerView.setAdapter(new SuggestionsAdapter(this, item.getSuggestion(), true, presenter));
        } else {
            suggestionsSection.setVisibility(View.GONE);
        }

        galleryRecyclerView.setAdapter(new UserGalleryInDetailsAdapter(this, recipe.getGallery(), true, recipeName, presenter));

        videoUrl = recipe.getVideo_url() != null ? recipe.getVideo_url().trim() : "";
        videoButton.setVisibility(videoUrl.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * A blank time shows "-".
     */
    private String timeText(String time) {
        if (time == null || TextUtils.isEmpty(time.trim())) {
            return "-";
        }
        return Utils.parseTime(this, time.trim());
    }

    @Override
    public void showImageDialog(String image, String title) {
        startActivity(ImageViewActivity.getIntent(this, title, image));
    }

    @Override
    public void setFavorite(List<Data> data) {
        if (data.size() > 0) {
            isFavorite = data.get(0).isFavoriteState();
            favoriteButton.setText(isFavorite ? R.string.detail_favorite_on : R.string.detail_favorite_off);
        }
    }

    @Override
    public void setVote(List<Data> data) {
        if (data.size() > 0 && data.get(0).getRecipe().getVote() != null) {
            Boolean voted = data.get(0).getRecipe().getVote().getVoted();
            Integer count = data.get(0).getRecipe().getVote().getCount();
            isVoted = voted != null && voted;
            voteButton.setText(isVoted ? R.string.detail_vote_on : R.string.detail_vote_off);
            votesView.setText(String.format(getString(R.string.detail_votes), count != null ? count : 0));
        }
    }

    @Override
    public void recipeDetails(String id, String recipeName) {
        startActivity(getIntent(this, id, recipeName));
    }

    @Override
    public void fragmentSelected(int position) {
        startActivity(MainActivity.getIntent(this, position));
        finish();
    }

    /**
     * Picking a gallery image needs READ_EXTERNAL_STORAGE; without it PermissionActivity asks
     * first (request 203) and the picker opens from onActivityResult.
     */
    @Override
    public void chooseAndUpload() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(PermissionActivity.getIntent(this, Manifest.permission.READ_EXTERNAL_STORAGE),
                    PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT);
        } else {
            openImagePicker();
        }
    }

    private void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.hint_add_photo)), PICK_IMAGE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT) {
            if (data.getBooleanExtra(PermissionActivity.RESULT, false)) {
                openImagePicker();
            } else {
                Toast.makeText(this, R.string.detail_storage_denied, Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PICK_IMAGE_REQUEST && data.getData() != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                uploadGalleryImage(Utils.saveImage(this, bitmap));
            } catch (IOException e) {
                Crashlytics.logException(e);
                Toast.makeText(this, R.string.title_try_adding_image_from_gallery, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the compressed photo to the image endpoint as a gallery photo of this recipe, then
     * reloads the recipe so the gallery shows it.
     */
    private void uploadGalleryImage(String imagePath) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.progress_message_image_upload_progress));
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (compressSubscription != null) {
            compressSubscription.unsubscribe();
        }
        compressSubscription = new ImageCompress().imageCompressor(imagePath).subscribe(file -> {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileUpload", file.getName(), imageBody);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(getApplicationContext()).getOkHttpClient())
                    .build();
            retrofit.create(ImageUploadService.class).uploadRecipeImage(
                    RequestBody.create(MediaType.parse("text/plain"), recipeId),
                    RequestBody.create(MediaType.parse("text/plain"), "gallery"),
                    filePart,
                    RequestBody.create(MediaType.parse("text/plain"), Long.toString(System.currentTimeMillis())))
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            progressDialog.dismiss();
                            if (response.isSuccessful()) {
                                Toast.makeText(RecipeDetailActivity.this, R.string.warning_upload_recipe_image_success, Toast.LENGTH_SHORT).show();
                                analyticsManager.sendEvent("Recipe Details", "Gallery Upload", recipeId);
                                // A reload is held back within seconds of the last one, so the
                                // answered photo URL joins the stored gallery at once.
                                addToStoredGallery(response.body());
                            } else {
                                showMessage(getString(R.string.hint_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            progressDialog.dismiss();
                            Crashlytics.logException(t);
                            showMessage(getString(R.string.hint_something_went_wrong));
                        }
                    });
        });
    }

    private void addToStoredGallery(ResponseBody body) {
        try (Realm realm = Realm.getDefaultInstance()) {
            String url = new JSONObject(body.string()).optString("url");
            realm.executeTransaction(r -> {
                Data stored = r.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                if (stored != null && !url.isEmpty()) {
                    Gallery photo = r.createObject(Gallery.class);
                    photo.setImage(url);
                    stored.getRecipe().getGallery().add(photo);
                }
            });
        } catch (IOException | JSONException e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.button_favorite) {
            // The request carries the opposite of the shown state; the message follows the old state.
            presenter.markFavorite(recipeId, !isFavorite, PrefManager.getLoginToken(this));
            if (isFavorite) {
                Snackbar.make(rootView, getString(R.string.news_message_recipe_details_favorite_removed), Snackbar.LENGTH_LONG).show();
            } else {
                Snackbar.make(rootView, getString(R.string.news_message_recipe_details_favorite_added), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.title_view), v -> startActivity(FavoriteActivity.getIntent(this)))
                        .show();
                analyticsManager.sendEvent("Recipe Details", "Favorite", recipeId);
            }
        } else if (id == R.id.button_vote) {
            presenter.markVote(recipeId, !isVoted, PrefManager.getLoginToken(this));
            Snackbar.make(rootView, getString(isVoted ? R.string.detail_vote_removed : R.string.detail_vote_added),
                    Snackbar.LENGTH_LONG).show();
        } else if ((id == R.id.button_like || id == R.id.button_follow) && !PrefManager.getLoginStatus(this)) {
            startActivity(SignInActivity.getIntent(this, getString(id == R.id.button_like
                    ? R.string.error_login_check : R.string.text_login_to_follow_other_users)));
        } else if (id == R.id.button_like) {
            Bundle extras = new Bundle();
            extras.putString(RecipeLikeJobService.KEY_ACTION, isLiked ? "unlike" : "like");
            extras.putString(RecipeLikeJobService.KEY_RECIPE_ID, recipeId);
            extras.putString(RecipeLikeJobService.KEY_USER_ID, PrefManager.getLoginToken(this));
            scheduleJob(RecipeLikeJobService.class, extras);
        } else if (id == R.id.button_follow) {
            // The job sends the signed-in user as uid and the author as ufid.
            Bundle extras = new Bundle();
            extras.putString(UserFollowJobService.KEY_RECIPE_ID, recipeId);
            extras.putBoolean(UserFollowJobService.KEY_FOLLOW_STATUS, !isFollowing);
            extras.putString(UserFollowJobService.KEY_USER_UID, PrefManager.getLoginToken(this));
            extras.putString(UserFollowJobService.KEY_USER_UFID, authorId);
            extras.putString(UserFollowJobService.KEY_USER_ONE_SIGNAL_ID, new PrefManager(this).getOneSignalId());
            scheduleJob(UserFollowJobService.class, extras);
        } else if (id == R.id.button_share) {
            shareRecipe(this, recipeId, recipeName, recipeImage, recipeAuthor);
        } else if (id == R.id.button_comments) {
            startActivity(RecipeCommentsActivity.getIntent(this, recipeId));
        } else if (id == R.id.button_cook_mode) {
            startActivity(DirectionsActivity.getIntent(this, directionSteps, ingredientItems));
        } else if (id == R.id.button_video) {
            startActivity(YoutubeFullScreenActivity.getIntent(this, videoUrl, recipeName));
        } else if (id == R.id.recipe_image) {
            if (!TextUtils.isEmpty(recipeImage)) {
                presenter.showImage(recipeImage, recipeName);
            }
        }
    }

    /**
     * Posts the rating as a recipe_rating comment with no text, the user info the comments
     * screen sends.
     */
    private void rateRecipe(int rating) {
        if (!PrefManager.getLoginStatus(this)) {
            // Nothing is sent, so the stars go back to the stored rating.
            userRatingBar.setRating(userRating);
            startActivity(SignInActivity.getIntent(this, getString(R.string.error_login_check)));
            return;
        }
        JSONObject userInfo = new JSONObject();
        try {
            userInfo.put("userid", PrefManager.getLoginToken(this));
            userInfo.put("name", PrefManager.getLoginName(this));
            userInfo.put("id", recipeId);
            userInfo.put("dp", PrefManager.getLoginPic(this));
            userInfo.put("comment", "");
            userInfo.put("badge", PrefManager.getUserBadge(this));
            userInfo.put("rating", String.valueOf(rating));
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
        Bundle extras = new Bundle();
        extras.putString(RecipeRatingJobService.KEY_RECIPE_ID, recipeId);
        extras.putString(RecipeRatingJobService.KEY_JSON, userInfo.toString());
        scheduleJob(RecipeRatingJobService.class, extras);
        // The stored recipe keeps the rating, so the stars hold it when like or follow sets the screen again.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Data stored = r.where(Data.class).equalTo("recipe_id", recipeId).findFirst();
                if (stored != null) {
                    stored.getRecipe().setUserRating(String.valueOf(rating));
                }
            });
        }
    }

    /**
     * Like, rating and follow are sent by their job services; the dispatcher starts each with
     * the extras.
     */
    private void scheduleJob(Class<? extends JobService> service, Bundle extras) {
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        dispatcher.schedule(dispatcher.newJobBuilder()
                .setService(service)
                .setTag(service.getSimpleName() + recipeId)
                .setExtras(extras)
                .build());
    }

    /**
     * Shares the short dynamic link, or the long one when shortening fails (the TV detail screen
     * shares the same).
     */
    public static void shareRecipe(Activity activity, String recipeId, String recipeName, String recipeImage, String recipeAuthor) {
        Uri deepLink = Config.buildDeepLink(Uri.parse(Config.getRecipeShareUrl() + recipeId),
                recipeName, recipeImage, recipeAuthor, activity);
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLongLink(deepLink)
                .buildShortDynamicLink()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        sendShareIntent(activity, recipeId, recipeName, task.getResult().getShortLink().toString());
                    }
                })
                .addOnFailureListener(e -> {
                    Crashlytics.logException(e);
                    sendShareIntent(activity, recipeId, recipeName, deepLink.toString());
                });
    }

    private static void sendShareIntent(Activity activity, String recipeId, String recipeName, String shareUrl) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                activity.getString(R.string.news_message_shopping_item_share_recipe_detail) + "\n\n"
                        + recipeName + "\n" + shareUrl + Config.getShareFooterText());
        new AnalyticsManager(activity).sendEvent("Recipe Details", "Recipe share", recipeId);
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.menu_share)));
    }
}
