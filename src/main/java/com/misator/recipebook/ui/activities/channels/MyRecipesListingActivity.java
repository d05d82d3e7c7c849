/*
 * Fetches the logged-in user's recipes and shows the approved ones in a staggered grid so the user
 * can pick one. onCreate shows a progress dialog, builds a Retrofit ChannelService call with
 * "read_recipe_status", the user language and the login token, and enqueues it. The callback
 * filters the list and hands it to CommonMyRecipesRecyclerViewAdapter, whose tap sets the result
 * and finishes. With no approved recipes, or when the request fails, a toast is shown and the
 * activity finishes; only the failure path sets an empty EXTRA_MESSAGE result. onDestroy cancels
 * the call, and both callbacks return at once when it was cancelled.
 */
package com.misator.recipebook.ui.activities.channels;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.myrecipeslisting.Datum;
import com.misator.recipebook.model.entity.channel.myrecipeslisting.MyRecipesListingResponse;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class MyRecipesListingActivity extends AppCompatActivity {


    /**
     * Sent as the result code, both by setEmptyResult and by the adapter's tap.
     */
    public static final int REQUEST_CODE = 1989;
    /**
     * Extra key whose value is the picked recipe's JSON string, or "" after a failed request.
     */
    public static final String EXTRA_MESSAGE = "extra.message";
    CommonMyRecipesRecyclerViewAdapter adapter;
    ProgressDialog progressDialog;

    RecyclerView recyclerView;
    private PrefManager prefManager;
    /**
     * Kept so onDestroy can cancel a request still in flight.
     */
    private Call<MyRecipesListingResponse> myRecipesCall;

    /**
     * Keeps only entries whose status equals "approved" in any case; e.g. statuses approved,
     * Pending and APPROVED give 2 rows. A null list or no approved entries shows a toast and
     * finishes without setting a result, so the caller gets RESULT_CANCELED.
     */
    private void initializeAndLoadAdapter(List<Datum> data) {
        if (data != null) {
            List<Datum> finalData = new ArrayList<>();
            for (Datum myRecipesList : data) {
                if (myRecipesList.getApproved().equalsIgnoreCase("approved")) {
                    finalData.add(myRecipesList);
                }
            }
            if (finalData.size() > 0) {
                adapter = new CommonMyRecipesRecyclerViewAdapter(this, finalData);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                        getResources().getInteger(R.integer.my_recipes_span),
                        StaggeredGridLayoutManager.VERTICAL));
                recyclerView.addItemDecoration(new SpacesItemDecoration(
                        this,
                        R.dimen.line_spacing_normal));
                recyclerView.setAdapter(adapter);
            } else {
                Toast.makeText(this, R.string.hint_you_dont_recipe_upload_new_one, Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            Toast.makeText(this, R.string.hint_you_dont_recipe_upload_new_one, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * An empty message lets the caller tell a failed load apart from a picked recipe's JSON.
     */
    private void setEmptyResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_MESSAGE, "");
        setResult(REQUEST_CODE, resultIntent);
    }


    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied and ViewPump wraps the context before any view is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, or the layout inflates with the default
        // theme.
        Config.setTheme(this);
        setContentView(R.layout.activity_my_recipes_listing);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage(getString(R.string.warning_wait));
        // The dialog is dismissed in either callback, or in onDestroy if the activity goes away
        // first.
        this.progressDialog.show();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((AppCompatTextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.hint_choose_one));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        if (this.prefManager == null) {
            this.prefManager = new PrefManager(this);
        }
        // Base URL, HTTP client and Jackson conversion are set up on each creation; the action
        // name selects the recipe-status listing.
        this.myRecipesCall = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build().create(ChannelService.class)
                .getMyRecipesResponse("read_recipe_status", PrefManager.getUserLanguage(this), PrefManager.getLoginToken(this));
        this.myRecipesCall.enqueue(new Callback<MyRecipesListingResponse>() {
                    @Override
                    public void onFailure(Call<MyRecipesListingResponse> call, Throwable t) {
                        // A cancel from onDestroy also arrives here; returning skips the toast and
                        // the finish on an activity already being destroyed.
                        if (call.isCanceled()) {
                            return;
                        }
                        Toast.makeText(MyRecipesListingActivity.this, getString(R.string.ERROR_CODE_102), Toast.LENGTH_SHORT).show();
                        setEmptyResult();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The empty result is set before finish so that it reaches the caller.
                        finish();
                    }

                    @Override
                    public void onResponse(Call<MyRecipesListingResponse> call, Response<MyRecipesListingResponse> response) {
                        if (call.isCanceled()) {
                            return;
                        }
                        if (response != null) {
                            // an unsuccessful response has no body; treat it like an empty list
                            initializeAndLoadAdapter(response.body() != null ? response.body().getData() : null);
                        }
                        // Dismissed whether the grid was shown or initializeAndLoadAdapter
                        // finished the activity.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Cancelling first makes any late callback see isCanceled and return.
        if (this.myRecipesCall != null) {
            this.myRecipesCall.cancel();
        }
        // A dialog still showing when the activity is destroyed would leak its window.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, finishing without setting a result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
