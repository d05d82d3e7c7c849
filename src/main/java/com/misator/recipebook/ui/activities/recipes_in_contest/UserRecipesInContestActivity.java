/*
 * Shows the signed-in user's recipes grouped by contest, or an error view whose explore button
 * leads to the contest list. onCreate sets up the toolbar, the views, a vertical list and the
 * explore button but loads nothing. onResume calls loadUserRecipesInContest every time the screen
 * comes to the front. That call fetches the data with the stored login token and either fills the
 * list through RecipesInContestAdapter or shows the error view. The Retrofit client is built on
 * the first load and reused for later ones.
 */
package com.misator.recipebook.ui.activities.recipes_in_contest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.user_recipes_in_contest.UserRecipesInContestResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.contests.listpage.ContestActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class UserRecipesInContestActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private AppCompatTextView toolbar_title;
    private RecyclerView recyclerViewRecipesList;
    private ProgressBar loadingView;
    /**
     * Built lazily on the first load and kept for the reload that happens on each onResume.
     */
    private Retrofit mRetrofit;
    private AnalyticsManager analyticsManager;
    private AppCompatButton explore;
    private View errorView;

    /**
     * Builds the intent that opens this screen; it carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, UserRecipesInContestActivity.class);
    }

    /**
     * Shows the progress bar and requests the user's contest recipes with the stored login token;
     * both callbacks hide the progress bar again, so it never stays visible after a reply or
     * failure.
     */
    private void loadUserRecipesInContest() {
        loadingView.setVisibility(View.VISIBLE);
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory
                            (JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient
                            (this).getOkHttpClient()).build();
        }
        UserProfileService userProfileService = mRetrofit.create(UserProfileService.class);
        userProfileService.userRecipesInContest("user_contest_recipes", PrefManager.getLoginToken(this)).enqueue(new Callback<List<UserRecipesInContestResponse>>() {
            @Override
            public void onFailure(Call<List<UserRecipesInContestResponse>> call, Throwable t) {
                loadingView.setVisibility(View.GONE);
                Toast.makeText(UserRecipesInContestActivity.this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
                showErrorView(true);
            }

            @Override
            public void onResponse(Call<List<UserRecipesInContestResponse>> call, Response<List<UserRecipesInContestResponse>> response) {
                loadingView.setVisibility(View.GONE);
                // The error view is hidden first and shown again for a null or empty body. In that
                // case the adapter is not replaced, so the list from an earlier load stays
                // attached behind the error view.
                showErrorView(false);
                if (response.body() != null && response.body().size() > 0) {
                    recyclerViewRecipesList.setAdapter(new RecipesInContestAdapter(UserRecipesInContestActivity.this, response.body()));
                } else {
                    showErrorView(true);
                }
            }
        });
    }

    /**
     * Dialog with one OK button and no click handler, so OK only dismisses it and the user stays
     * on this screen.
     */
    private void networkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.network_connect_failed));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(getString(R.string.button_ok), null);
        builder.show();
    }

    /**
     * Logs an analytics event each time the error view is shown, including on repeated reloads,
     * and none when it is hidden.
     */
    private void showErrorView(boolean show) {
        if (show) {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(this);
            }
            analyticsManager.sendEvent("UserRecipesInContest", "Error View", "error");
        }
        errorView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context gets the saved locale from LocaleManager first and is then wrapped by
        // ViewPump, so views inflated later see both.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the layout inflates with it.
        Config.setTheme(this);
        setContentView(R.layout.activity_user_recipes_in_contest);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        toolbar_title.setText(R.string.text_recipes_in_contest);
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("UserRecipesInContest Activity");
        loadingView = findViewById(R.id.materialProgressbar);
        errorView = findViewById(R.id.errorView);
        explore = findViewById(R.id.explore);
        recyclerViewRecipesList = findViewById(R.id.recyclerViewRecipesInContest);
        recyclerViewRecipesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Explore opens the contest list and finishes this screen only when the connection is
        // active; otherwise it shows the network error dialog and stays here.
        explore.setOnClickListener(view -> {
            if (Connectivity.checkInternetIsActive(UserRecipesInContestActivity.this)) {
                startActivity(ContestActivity.getIntent(UserRecipesInContestActivity.this));
                finish();
            } else {
                networkError();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from another screen, such
        // as a recipe's detail page.
        loadUserRecipesInContest();
    }
}
