/*
 * Shows the food items recognised in a snapped photo and lets the user search recipes for them or
 * look up their nutrition. onCreate reads the image path and a serialized response list from the
 * intent, keeps the flagged entries in the shared Config collection, and shows them in a
 * horizontal list through SnapResultRecyclerAdapter, which calls back through
 * SnapActivityPresenter. A shake heard between onResume and onPause joins the adapter's entries
 * into one query and opens RecipeListActivity. showNutrition fetches nutrition data over Retrofit
 * and shows the first result in a dialog. A connectivity subscription that lives while the screen
 * is resumed shows or hides a disconnected snackbar.
 */
package com.misator.recipebook.ui.activities.snapncook;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.nutrition.SnapNutritionModel;
import com.misator.recipebook.model.entity.nutritions.NutritionsResponse;
import com.misator.recipebook.model.entity.snapncook.SnapNCookResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.NutritionService;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.recipedetail.nutritions.NutritionListAdapter;
import com.misator.recipebook.ui.adapters.SnapNutritionAdapter;
import com.misator.recipebook.ui.adapters.SnapResultRecyclerAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.utils.reactivenetwork.library.Connectivity;
import com.misator.recipebook.utils.reactivenetwork.library.ReactiveNetwork;
import com.misator.recipebook.views.ColoredSnackbar;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.seismic.ShakeDetector;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Activity to show Snap& Cook Result.
 *
 * A {@link AppCompatActivity}
 * which will show the list of food items recognized in the snapped image.
 */
public class RecipeSnapResultActivity extends AppCompatActivity
        implements ShakeDetector.Listener, SnapActivityPresenter {

    private static final String TAG = "SnapResultActivity";
    /**
     * Re-entry guard for hearShake: it is set to true while one shake is being handled and reset
     * to false at the end.
     */
    private boolean ifShake = false;
    /**
     * True only between onResume and onPause, so shakes arriving while paused are ignored even
     * though the detector keeps running.
     */
    private boolean ifShakeActivated = false;
    /**
     * Created in onResume, and unsubscribed and nulled in onPause, so at most one subscription is
     * live at a time.
     */
    private Subscription networkConnectivitySubscription;
    /**
     * Built once in onCreate with an indefinite duration; the connectivity subscriber shows it
     * when the state is not connected and dismisses it when connected.
     */
    private Snackbar snackbar;
    /**
     * Created lazily on the first showNutrition call and reused afterwards; dismissing it cancels
     * whichever requests are pending.
     */
    private ProgressDialog progressDialog;
    /**
     * Cancelled by the progress dialog's dismiss listener when it is non-null.
     */
    private Call<ResponseBody> call;
    /**
     * Holds the most recent nutrition request; each showNutrition call replaces it.
     */
    private Call<List<NutritionsResponse>> nutritionCall;
    /**
     * Started in onCreate and stopped only in onDestroy.
     */
    private ShakeDetector shakeDetector;
    /**
     * Rebuilt on every showNutrition call.
     */
    private Retrofit retrofit;
    private PrefManager prefManager;
    private NutritionService nutritionService;
    /**
     * {@link Bundle} argument to indicate if the add image option needs to be displayed
     */
    public static final String ARGS_SHOW_ADD_IMAGE = "show_add_image_menu";
    /**
     * {@link Bundle} argument to indicate if the image came from Bixby.
     */
    public static final String ARGS_IMAGE_FROM_BIXBY = "image_from_bixby";
    /**
     * Read from the intent in onCreate, defaulting to true; when false, the first item of the
     * options menu is hidden.
     */
    private boolean showAddImageMenu = false;
    /**
     * Overwritten in onCreate with "BixBy" or an empty string and appended to the analytics names,
     * e.g. "Snap Result BixBy", or "Snap Result " with a trailing space.
     */
    private String bixByAnalyticsTag = " BixBy";
    /**
     * {@link Bundle} argument {@code ArrayList<SnapNCookResponse>} json response from the server
     */
    public static final String ARGS_JSON_RESPONSE = "JSONResponseFromSnapAPI";

    /**
     * {@link Bundle} argument {@code String} image file path on the device
     */

    public static final String ARGS_IMAGE_PATH = "imageFilePath";

    private AnalyticsManager analyticsManager;
    private SnapResultRecyclerAdapter snapResultRecyclerAdapter;
    /**
     * Container for two error panels: the first shows at the start, and "learn more" swaps it for
     * the second.
     */
    private ViewGroup layoutSnapError;
    private View layoutSnapError1;
    private View layoutSnapError2;
    private AppCompatButton buttonRetrySnap;
    private AppCompatButton buttonRetrySnap1;
    private AppCompatTextView textViewSnapLearnMore;
    private ViewPager viewPagerSnapIdea;
    private View introLayout;
    private AppCompatImageView imageViewShakeImage;
    private AppCompatButton buttonGotIt;

    /**
     * Checks if recipes can be searched with the found items in an image
     *
     * @return {@code boolean} true if recipes can be searched
     */
    private boolean checkForValidEntries() {
        // Reads the shared Config collection, not the intent list, and stops at the first entry
        // whose flag is true. An empty collection leaves this false, which shows both a toast and
        // the error layout.
        boolean validEntry = false;
        for (SnapNCookResponse snapNCookResponse : Config.getSnapResultParsersCollected()) {
            if (snapNCookResponse.getFlag()) {
                validEntry = true;
                break;
            }
        }

        if (!validEntry) {
            Toast.makeText(this, "No food items found in the image", Toast.LENGTH_SHORT).show();
            showErrorMessage(true);
        }
        return validEntry;
    }

    /**
     * Display tutorial to user
     *
     * @param display indicate if tutorial needs to be shown
     */
    private void displayIntroLayout(boolean display) {
        if (display) {
            introLayout.setVisibility(View.VISIBLE);
            // The shake animation is loaded and restarted each time the intro is shown, to hint
            // that shaking starts the search.
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, (R.anim.shake_animation));
            imageViewShakeImage.startAnimation(shakeAnimation);
        } else {
            introLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Closes the current activity
     */
    private void finishActivity() {
        finish();
    }

    /**
     * Shows error message layout to the user
     *
     * @param show indicate whether to show {@link #layoutSnapError}
     */
    private void showErrorMessage(boolean show) {
        layoutSnapError.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Set this base if language needs to be change
     * by updating the context
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the incoming context first, then ViewPump wraps the localised
        // context, so inflated views pick up both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void hearShake() {
        // Acts only while resumed and when no other shake is being handled.
        if (ifShakeActivated && !ifShake) {
            ifShake = true;
            if (snapResultRecyclerAdapter != null) {
                final List<SnapNCookResponse> trueSnapResultParsers = snapResultRecyclerAdapter.getTrueSnapResultParsers();
                if (trueSnapResultParsers != null && trueSnapResultParsers.size() > 0
                        && snapResultRecyclerAdapter.canShake()) {
                    // Tags are joined with single spaces and no trailing separator: tags "egg" and
                    // "tomato" give "egg tomato". The index check skips the space after the last
                    // entry.
                    StringBuilder tags = new StringBuilder();
                    int index = 0;
                    for (SnapNCookResponse snapNCookResponse : trueSnapResultParsers) {
                        tags.append(snapNCookResponse.getTag());
                        if (index < (trueSnapResultParsers.size() - 1)) {
                            tags.append(" ");
                        }
                        index++;

                    }
                    // Passes the joined query and the Snap & Cook title as a two-element array,
                    // plus a true flag, to RecipeListActivity.getIntent.
                    startActivity(RecipeListActivity.getIntent(this, new String[]{tags.toString(),
                            getString(R.string.title_snap_n_cook)}, true));
                } else {

                    // Shown when the adapter has no entries or refuses the shake through canShake.
                    ToastUtil.quickToast(this, getString(R.string.error_message_snap_no_ingredient_to_search));
                }
            }
            // Reset after handling, so the next shake is processed.
            ifShake = false;
        }

    }

    @Override
    public void hideTutorial(boolean hideTutorial) {
        // A false argument does nothing. When true, the intro is hidden, and if the adapter has no
        // entries left the screen closes, because there is nothing to search.
        if (hideTutorial) {
            introLayout.setVisibility(View.GONE);
            if (snapResultRecyclerAdapter.getTrueSnapResultParsers().size() == 0) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the shared collection and last image URL before leaving, so these items are not
        // carried past this screen.
        Config.setSnapResultParsersCollected(null);
        Config.setLastSnapImageURL(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the layout inflates with it.
        Config.setTheme(this);
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));

        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Snap Result");

        setContentView(R.layout.activity_snap_result);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        final AppCompatTextView toolbarTitle = (AppCompatTextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_snap_n_cook);
        setSupportActionBar(toolbar);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        introLayout = findViewById(R.id.introLayout);
        imageViewShakeImage = findViewById(R.id.imageViewShakeIcon);
        buttonGotIt = findViewById(R.id.buttonGotIt);
        layoutSnapError = findViewById(R.id.layoutSnapError);
        layoutSnapError1 = findViewById(R.id.linearLayoutSnapError1);
        layoutSnapError2 = findViewById(R.id.linearLayoutSnapError2);
        buttonRetrySnap = findViewById(R.id.buttonRetrySnap);
        buttonRetrySnap1 = findViewById(R.id.buttonRetrySnap1);
        textViewSnapLearnMore = findViewById(R.id.textViewSnapLearnMore);
        viewPagerSnapIdea = findViewById(R.id.viewPagerSnapIdea);
        // Both retry buttons simply finish this screen, returning to whatever launched it.
        buttonRetrySnap.setOnClickListener(v -> finishActivity());
        buttonRetrySnap1.setOnClickListener(v -> finishActivity());
        viewPagerSnapIdea.setAdapter(new SnapIdeaViewPagerAdapter(this));
        // Fades from the first error panel to the second within the error container.
        textViewSnapLearnMore.setOnClickListener(view -> {
            TransitionManager.beginDelayedTransition(layoutSnapError, new Fade());
            layoutSnapError1.setVisibility(View.GONE);
            layoutSnapError2.setVisibility(View.VISIBLE);

        });

        // Anchored to the content frame; the text is replaced later with the current network state
        // before it is shown.
        snackbar = Snackbar.make((FrameLayout) findViewById(R.id.ll_snap_content),
                getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is routed through onBackPressed in onOptionsItemSelected, so it also
            // clears the shared state.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // This activity is the detector's listener; the detector keeps the sensor running until
        // onDestroy.
        ShakeDetector sd = new ShakeDetector(this);
        shakeDetector = sd;
        sd.setSensitivity(11);
        sd.start(sensorManager);

        File imageFile = new File(getIntent().getStringExtra(ARGS_IMAGE_PATH));
        // The preview loads only when the file exists; otherwise the image view keeps its layout
        // content.
        if (imageFile.exists()) {
            AppCompatImageView ivSnapItem = findViewById(R.id.iv_snap_item);
            Glide.with(this)
                    .load(new File(imageFile.getAbsolutePath()))
                    .into(ivSnapItem);
        }

        // Unchecked cast of the serialized extra. A null or empty list adds nothing; the error
        // layout shows below when nothing is collected.
        List<SnapNCookResponse> snapNCookResponses =
                (List<SnapNCookResponse>) getIntent().getExtras().getSerializable(ARGS_JSON_RESPONSE);
        // Defaults to true when the launcher did not set the extra.
        showAddImageMenu = getIntent().getBooleanExtra(ARGS_SHOW_ADD_IMAGE, true);

        if (getIntent().getBooleanExtra(ARGS_IMAGE_FROM_BIXBY, false)) {
            bixByAnalyticsTag = "BixBy";
        } else {
            bixByAnalyticsTag = "";
        }

        // A second screen view, this one carrying the source suffix, follows the plain one sent at
        // the top of onCreate.
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Snap Result " + bixByAnalyticsTag);
        // Flagged tags are joined with ", " for the analytics label: "egg" then "tomato" gives
        // "egg, tomato".
        StringBuilder names = new StringBuilder();
        List<SnapNCookResponse> trueSnapResultParsers = new ArrayList<>();
        if (snapNCookResponses != null && snapNCookResponses.size() != 0) {

            for (SnapNCookResponse snapNCookResponse : snapNCookResponses) {
                // Entries with a null flag are skipped explicitly, so unboxing never sees null
                // here.
                if (snapNCookResponse.getFlag() != null && snapNCookResponse.getFlag()) {
                    trueSnapResultParsers.add(snapNCookResponse);
                    if (names.length() == 0) {
                        names.append(snapNCookResponse.getTag());
                    } else {
                        names.append(", ").append(snapNCookResponse.getTag());
                    }
                }
            }
        } else {
            // Shown for a null or empty list; processing continues and the error layout appears
            // later through checkForValidEntries.
            Toast.makeText(this, getString(R.string.error_message_snap_object_not_recognized),
                    Toast.LENGTH_SHORT).show();
        }
        // Only flagged entries join what was collected, none when nothing was recognised (an added
        // photo keeps the earlier ones); checkForValidEntries and the adapter read this list.
        Config.setSnapResultParsersCollected(trueSnapResultParsers);

        // The event label is "BixBy - " followed by the joined names, whatever the image source.
        analyticsManager.sendEvent("Snap Result " + bixByAnalyticsTag,
                "Snap Result " + bixByAnalyticsTag,
                "BixBy - " + names.toString());


        // The activity is passed twice, as context and as the SnapActivityPresenter that receives
        // hideTutorial and showNutrition.
        snapResultRecyclerAdapter = new SnapResultRecyclerAdapter(this, this);
        RecyclerView.LayoutManager recyclerViewLayoutManager = new
                LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(recyclerViewLayoutManager);

        recyclerView.addItemDecoration(new SpacesItemDecoration(this,
                R.dimen.spacing_4dp,
                R.dimen.line_spacing_normal,
                R.dimen.line_spacing_normal));

        recyclerView.setAdapter(snapResultRecyclerAdapter);

        // Persists that the tutorial was seen, so it is not shown again on later launches.
        buttonGotIt.setOnClickListener(view -> {
            PrefManager.setSnapNCookTutorialShown(this, true);
            displayIntroLayout(false);
        });
        // checkForValidEntries runs first and shows the error layout when nothing is valid. The
        // tutorial appears only when there are valid entries and it has not yet been seen.
        if (checkForValidEntries() && !PrefManager.isSnapNCookTutorialShown(this)) {
            displayIntroLayout(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.snap_result_menu, menu);

        // Hides the first item of snap_result_menu when the launcher asked for no add option.
        if (!showAddImageMenu) {
            menu.getItem(0).setVisible(false);
        }

        // Menu icons are tinted after inflation so that the hidden state and the colours both
        // apply.
        Utils.setMenuItemColor(this, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // There is no return here, so after onBackPressed the home item still falls through to
        // super.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Opens the snap screen in add-more mode and finishes this one without calling
        // onBackPressed, so the collected items stay in Config.
        if (id == R.id.action_add) {
            Intent inten = new Intent(this, RecipeSnapActivity.class);
            inten.putExtra("addMoreIngredientAction", true);
            startActivity(inten);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The null check guards teardown in case onCreate did not reach the detector setup.
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops shake handling and drops the connectivity subscription while the screen is not in
        // front.
        ifShakeActivated = false;
        Config.safelyUnsubscribe(networkConnectivitySubscription);
        networkConnectivitySubscription = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the current context before resubscribing, then re-enables
        // shakes.
        Config.setCurrentActivityContext(this);
        subscribeForNetworkConnectivity();
        ifShakeActivated = true;
    }

    private void subscribeForNetworkConnectivity() {
        // Connectivity is observed on an io thread and delivered on the main thread, so the
        // snackbar can be updated directly.
        networkConnectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Connectivity>() {
                    @Override
                    public void call(Connectivity connectivity) {
                        NetworkInfo.State state = connectivity.getState();
                        // A connected state dismisses a visible snackbar; any other state sets its
                        // text from Config.getNetworkStatus and shows it in alert colours.
                        if (state == NetworkInfo.State.CONNECTED) {
                            if (snackbar != null && snackbar.isShown()) {
                                snackbar.dismiss();
                            }
                        } else {
                            if (snackbar != null) {
                                snackbar.setText(Config.getNetworkStatus(RecipeSnapResultActivity.this, state));
                                ColoredSnackbar.alert(snackbar).show();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the connectivity stream are ignored, leaving the snackbar in its
                    // last state.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void showNutrition(final String itemName) {

        // Built once. Being cancelable lets the user back out, which fires the dismiss listener
        // and cancels any in-flight requests.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);

            progressDialog.setMessage(getString(R.string.warning_wait));

            progressDialog.setOnDismissListener(dialogInterface -> {
                if (call != null) {
                    call.cancel();
                }
                if (nutritionCall != null) {
                    nutritionCall.cancel();
                }
            });
        }

        progressDialog.show();

        // Creates prefManager only when both fields are still null; after the first call retrofit
        // is set, so this never runs again.
        if (retrofit == null && prefManager == null) {
            prefManager = new PrefManager(this);
        }
        // init the client. All things are ready
        // This client will be used to send request...etc
        final CustomOkHttpClient customOkHttpClient = new CustomOkHttpClient(this);
        // A fresh Retrofit instance is built on each call, with Jackson conversion and the app's
        // OkHttp client, against the nutrition base URL.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .client(customOkHttpClient.getOkHttpClient())
                .baseUrl(Config.getBaseUrlNutrition())
                .build();

        // I create service object to interact with API
        if (nutritionService == null) {
            nutritionService = retrofit.create(NutritionService.class);
        }
        NutritionService service = retrofit.create(NutritionService.class);

        // The request carries the item name and the user's language setting.
        nutritionCall = service.getNutritionsDetails(itemName, PrefManager.getUserLanguage(this));
        nutritionCall.enqueue(new Callback<List<NutritionsResponse>>() {
            @Override
            public void onFailure(Call<List<NutritionsResponse>> call, Throwable t) {
                // Dismissing the dialog first runs its listener, which cancels the calls;
                // cancelled requests then end without a toast.
                progressDialog.dismiss();
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(RecipeSnapResultActivity.this, getString(R.string.error_exception_signin), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<List<NutritionsResponse>> call, Response<List<NutritionsResponse>> response) {
                progressDialog.dismiss();
                // A non-2xx status, a null body or an empty list all show the same error toast.
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(RecipeSnapResultActivity.this, getString(R.string.error_exception_signin), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first element of the response list is shown.
                NutritionsResponse nutritionsResponse = response.body().get(0);
                final AlertDialog alert = new AlertDialog.Builder(RecipeSnapResultActivity.this).create();

                alert.setTitle(null);
                alert.setMessage(null);

                LayoutInflater inflater = LayoutInflater.from(RecipeSnapResultActivity.this);
                final View dialogView = inflater.inflate(R.layout.snap_nutrition_dialog, null);

                LinearLayout firstLayout = (LinearLayout) dialogView.findViewById(R.id.layoutNutritionsDetails);
                // Disk caching is disabled and the memory cache is skipped below, so the image is
                // fetched again each time.
                com.bumptech.glide.load.engine.DiskCacheStrategy memoryCacheStrategy = DiskCacheStrategy.NONE;


                AppCompatImageView image = (AppCompatImageView) dialogView.findViewById(R.id.image);
                TextView item_name = (AppCompatTextView) dialogView.findViewById(R.id.item_name);
                TextView unit = (AppCompatTextView) dialogView.findViewById(R.id.unit);
                AppCompatTextView textViewSearchGoogle = (AppCompatTextView) dialogView.findViewById(R.id.textViewSearchGoogle);

                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_view);
                // Nutrition values are laid out in two columns.
                recyclerView.setLayoutManager(new GridLayoutManager(RecipeSnapResultActivity.this, 2));

                recyclerView.addItemDecoration(new SpacesItemDecoration(RecipeSnapResultActivity.this,
                        R.dimen.line_spacing_normal,
                        R.dimen.line_spacing_normal,
                        R.dimen.line_spacing_normal));

                item_name.setText(response.body().get(0).getHead());
                unit.setText(response.body().get(0).getUnit());
                // A Glide failure is logged and the dialog is still shown, without the image.
                try {
                    Glide.with(RecipeSnapResultActivity.this)
                            .load(response.body().get(0).getImage())
                            .diskCacheStrategy(memoryCacheStrategy)
                            .skipMemoryCache(true)
                            .into(image);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                recyclerView.setAdapter(new NutritionListAdapter(nutritionsResponse.getNutrition()));
                alert.setView(dialogView);
                alert.show();

            }
        });

    }

    /**
     * Shows the same nutrition layout from values packed into its arguments: newInstance stores
     * them and onCreate reads them back.
     */
    @SuppressLint("ValidFragment")
    public static class SnapNutritionDialogFragment extends DialogFragment {
        private static final String PARCEL_KEY = "NutritionList";
        private static final String UNIT = "Unit";
        private static final String IMAGE = "Image";
        private static final String ITEM_NAME = "ItemName";
        private RecyclerView recycler_view;
        private ImageView image_view;
        private TextView unit_view;
        private TextView item_name;
        private SnapNutritionAdapter mAdapter;
        ArrayList<SnapNutritionModel> nutritionList;
        String unit, image, itemName;


        public static SnapNutritionDialogFragment newInstance(ArrayList<SnapNutritionModel> nutritionList, String unit,
                                                              String image, String itemName) {
            SnapNutritionDialogFragment snapNutritionFragment = new SnapNutritionDialogFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList(PARCEL_KEY, nutritionList);
            args.putString(UNIT, unit);
            args.putString(IMAGE, image);
            args.putString(ITEM_NAME, itemName);
            snapNutritionFragment.setArguments(args);
            return snapNutritionFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Without arguments, all four fields stay null, giving empty texts and a hidden image.
            if (getArguments() != null) {
                nutritionList = getArguments().getParcelableArrayList(PARCEL_KEY);
                unit = getArguments().getString(UNIT);
                image = getArguments().getString(IMAGE);
                itemName = getArguments().getString(ITEM_NAME);
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            // The title bar is removed before the content view is created, so the layout fills the
            // dialog.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

            View rootView = inflater.inflate(R.layout.snap_nutrition_dialog, container, false);

            recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            image_view = (ImageView) rootView.findViewById(R.id.image);
            unit_view = (TextView) rootView.findViewById(R.id.unit);
            item_name = (TextView) rootView.findViewById(R.id.item_name);

            unit_view.setText(unit);
            item_name.setText(itemName);
            // A null or empty image URL hides the image view instead of loading it.
            if (TextUtils.isEmpty(image)) {
                image_view.setVisibility(View.GONE);
            } else {
                image_view.setVisibility(View.VISIBLE);
                try {
                    Glide.with(getContext())
                            .load(image)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(image_view);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // The grid has two columns, matching the activity's nutrition dialog.
            final RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.addItemDecoration(new SpacesItemDecoration(getContext(),
                    R.dimen.line_spacing_normal,
                    R.dimen.line_spacing_normal,
                    R.dimen.line_spacing_normal));
            mAdapter = new SnapNutritionAdapter(nutritionList);
            recycler_view.setAdapter(mAdapter);


            return rootView;
        }
    }
}
