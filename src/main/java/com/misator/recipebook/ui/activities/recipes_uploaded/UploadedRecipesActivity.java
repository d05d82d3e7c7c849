/*
 * Hosts the uploaded-recipes fragment and lets the user enter one of their recipes into a contest.
 * On creation it asks the contests web service for active contests and stores in preferences
 * whether any exist. When the fragment reports a recipe, the recipe and user ids are kept in
 * fields and the contest listing screen is opened for a result. When that screen returns a contest
 * name, an insert request is sent with those ids, and a progress dialog and a toast report the
 * outcome. The ids are saved with the instance state, so a result that arrives after the activity
 * is recreated still has them.
 */
package com.misator.recipebook.ui.activities.recipes_uploaded;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.network.contests.list.ActiveContests.ActiveContestsResponse;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.contests.common_listing.ContestCommonListingActivity;
import com.misator.recipebook.ui.fragments.uploaded_recipes.UploadedRecipes;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class UploadedRecipesActivity extends AppCompatActivity implements
        UploadedRecipes.OnFragmentInteractionListener {

    private static final String TAG = UploadedRecipesActivity.class.getSimpleName();

    /**
     * Set in onFragmentInteraction, written to and restored from the saved state bundle, and sent
     * with the contest insert request; both stay null until the fragment reports a recipe.
     */
    private String recipeId;
    private String userId;
    /**
     * Created on demand in both onCreate and onActivityResult, so either path can use it without
     * relying on the other having run first.
     */
    private PrefManager prefManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context before ViewPump wraps it, so views inflated
        // through the wrapper see the chosen language.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Builds a plain launch intent with no extras; the activity needs no input to start.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, UploadedRecipesActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the contest request code are handled, and resultCode is not checked, so
        // a cancelled listing counts as "no contest" only when the name extra is absent or empty.
        if (requestCode == ContestCommonListingActivity.CONTEST_REQUEST_CODE) {
            String contestName = "";
            if (data != null) {
                contestName = data.getStringExtra("contest.extra.message");
            } else {
                contestName = "";
            }
            // A null or empty name sends no request and shows no dialog.
            if (!TextUtils.isEmpty(contestName)) {
                // The dialog stays up for the whole network call and is dismissed in both the
                // success and failure callbacks.
                final ProgressDialog progressDialog = new ProgressDialog(UploadedRecipesActivity.this);
                progressDialog.setMessage(getString(R.string.warning_wait));
                progressDialog.show();

                if (prefManager == null) {
                    prefManager = new PrefManager(UploadedRecipesActivity.this);
                }
                // Copied into a final local so the anonymous callback can capture it for the
                // analytics label.
                final String finalContestName = contestName;
                // A new Retrofit client is built for each insert, using the base URL from Config
                // and the custom OkHttp client; the action name, contest name, recipe id, user id
                // and user language are passed in that order.
                new Retrofit.Builder()
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(new CustomOkHttpClient(UploadedRecipesActivity.this).getOkHttpClient())
                        .baseUrl(Config.getBaseUrl()).build()
                        .create(ContestsService.class)
                        .insertRecipeToContest("contest_insert_recipe", finalContestName, recipeId, userId,
                                PrefManager.getUserLanguage(UploadedRecipesActivity.this))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                // Non-2xx statuses are passed to onFailure with a null throwable,
                                // so HTTP errors show the same failure toast and close the dialog;
                                // onFailure never reads the throwable.
                                if (!response.isSuccessful()) {
                                    onFailure(call, null);
                                    return;
                                }
                                Toast.makeText(UploadedRecipesActivity.this, R.string.hint_myrecipes_added_to_contest, Toast.LENGTH_SHORT).show();
                                // Checked before dismissing so that dismiss runs only on a dialog
                                // that is still on screen.
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The analytics event is sent only after a successful insert and
                                // is labelled with the contest name.
                                new AnalyticsManager(UploadedRecipesActivity.this).sendEvent("Contest",
                                        "Join contest from My Recipes", finalContestName);
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Toast.makeText(UploadedRecipesActivity.this, R.string.hint_myrecipes_failed_adding_to_contest, Toast.LENGTH_SHORT).show();
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ids are restored before anything else, so a contest result delivered to a recreated
        // activity still carries the right recipe and user.
        if (savedInstanceState != null) {
            recipeId = savedInstanceState.getString("recipeId");
            userId = savedInstanceState.getString("userId");
        }
        // The theme must be applied before setContentView, or the layout would inflate with the
        // default theme.
        Config.setTheme(UploadedRecipesActivity.this);
        setContentView(R.layout.activity_uploaded_recipes);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final TextView toolbarTitle = (AppCompatTextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        // The action bar title is blanked because the custom toolbar_title view shows the heading.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbarTitle.setText(getString(R.string.text_my_recipes));

        if (prefManager == null) {
            prefManager = new PrefManager(UploadedRecipesActivity.this);
        }
        // Requests the active contests with fixed query arguments and the user language; the
        // response only drives the availability flag below.
        Call<ActiveContestsResponse<List<Contest>>> resultCall = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .baseUrl(Config.getBaseUrl())
                .client(new CustomOkHttpClient(UploadedRecipesActivity.this).getOkHttpClient()).build()
                .create(ContestsService.class)
                .getAllActiveContest("contest_table_present", "0", "1",
                        PrefManager.getUserLanguage(this));

        resultCall.enqueue(new Callback<ActiveContestsResponse<List<Contest>>>() {
            @Override
            public void onResponse(Call<ActiveContestsResponse<List<Contest>>> call, Response<ActiveContestsResponse<List<Contest>>> response) {
                PrefManager prefManager = new PrefManager(UploadedRecipesActivity.this);
                // The flag is written only when both the body and its contest list are non-null; a
                // list of size 0 stores false and a list of size 3 stores true, while a null body
                // leaves the previously stored value unchanged.
                if (response.body() != null && response.body().getContest() != null) {
                    if (response.body().getContest().size() > 0) {
                        prefManager.setLiveContestAvailability(true);
                    } else {
                        prefManager.setLiveContestAvailability(false);
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ActiveContestsResponse<List<Contest>>> call, Throwable t) {
            }
        });
    }

    @Override
    public void onFragmentInteraction(Fragment fragment, String recipeId, String userId) {
        this.recipeId = recipeId;
        this.userId = userId;
        if (fragment instanceof UploadedRecipes) {
            startActivityForResult(new Intent(UploadedRecipesActivity.this, ContestCommonListingActivity.class), ContestCommonListingActivity.CONTEST_REQUEST_CODE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("recipeId", recipeId);
        outState.putString("userId", userId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button instead of navigating to a parent
        // activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment is added only when none with the tag exists or the existing one is not
        // added, so repeated resumes and restored fragments do not stack duplicates in the frame.
        if (getSupportFragmentManager().findFragmentByTag("UPLOADED_RECIPES") == null ||
                !getSupportFragmentManager().findFragmentByTag("UPLOADED_RECIPES").isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentFrameLayoutUploaded, new UploadedRecipes(),
                            "UPLOADED_RECIPES")
                    .commit();
        }
    }

}
