/*
 * Fetches the active contests once and lists them through CommonContestsRecyclerViewAdapter. It
 * then returns a result to its caller: the tapped contest's cid from the adapter, or an empty
 * extra when the user leaves through the toolbar or the request fails. onCreate shows a progress
 * dialog, builds a Retrofit client and enqueues the request, and the callback either fills the
 * list or toasts and finishes. The pending call is kept so onDestroy can cancel it, and onFailure
 * ignores cancelled calls.
 */
package com.misator.recipebook.ui.activities.contests.common_listing;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.network.contests.list.ActiveContests.ActiveContestsResponse;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ContestCommonListingActivity extends AppCompatActivity {

    /**
     * Extra key for the chosen contest id, written both here and by the adapter.
     */
    public static final String CONTEST_EXTRA_MESSAGE = "contest.extra.message";
    /**
     * Used as the resultCode argument of setResult on every result path, so the caller receives
     * this value rather than RESULT_OK.
     */
    public static final int CONTEST_REQUEST_CODE = 1989;

    Toolbar toolbar;
    AppCompatTextView toolbarTitle;

    RecyclerView recyclerView;
    CommonContestsRecyclerViewAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Kept only so onDestroy can cancel a request still in flight.
     */
    private Call<ActiveContestsResponse<List<Contest>>> contestsCall;
    private AnalyticsManager analyticsManager;

    private PrefManager prefManager;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and ViewPump wraps the locale-adjusted
        // context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout is inflated with it.
        Config.setTheme(this);
        setContentView(R.layout.activity_contest_common_listing);


        toolbar = findViewById(R.id.toolbar);

        //Setting up toolbar title
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.hint_choose_one_contest));

        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Contest Listing");
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Clears the action bar title because the visible title is the toolbar_title view set
            // above.
            getSupportActionBar().setTitle("");
        }
        recyclerView = findViewById(R.id.recyclerView);

        progressDialog = new ProgressDialog(ContestCommonListingActivity.this);
        progressDialog.setMessage(getString(R.string.warning_wait));
        // Stays up until a callback dismisses it, or until onDestroy does if the screen goes
        // first.
        progressDialog.show();

        if (prefManager == null) {
            prefManager = new PrefManager(this);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();

        final ContestsService contestsService = retrofit.create(ContestsService.class);
        // One unpaged request for all active contests, in the user's stored language.
        Call<ActiveContestsResponse<List<Contest>>> call = contestsService.getAllActiveContestWithoutPaging("contest_table_present", PrefManager.getUserLanguage(this));
        contestsCall = call;
        call.enqueue(new Callback<ActiveContestsResponse<List<Contest>>>() {
            @Override
            public void onResponse(Call<ActiveContestsResponse<List<Contest>>> call, Response<ActiveContestsResponse<List<Contest>>> response) {
                // A missing body or contest list leaves the RecyclerView without an adapter and
                // the screen open, and only the dialog is dismissed.
                if (response != null && response.body() != null && response.body().getContest() != null) {
                    initializeAndLoadAdapter(response.body().getContest());
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ActiveContestsResponse<List<Contest>>> call, Throwable t) {
                // The only cancel happens in onDestroy, so the screen is already going away and
                // must not toast or finish.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(ContestCommonListingActivity.this, getString(R.string.ERROR_CODE_102), Toast.LENGTH_SHORT).show();
                // The empty result is set before finish, so the caller still gets the result code
                // and an extra.
                setEmptyResult();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                finish();
            }
        });

    }

    private void initializeAndLoadAdapter(List<Contest> contests) {
        adapter = new CommonContestsRecyclerViewAdapter(ContestCommonListingActivity.this, contests);
        // The layout manager is attached only here, so the RecyclerView has none until data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }


    private void setEmptyResult() {
        //Create the intent
        Intent intent = new Intent();
        //Add the message
        intent.putExtra(CONTEST_EXTRA_MESSAGE, "");
        //Set the result
        setResult(CONTEST_REQUEST_CODE, intent);
    }

    @Override
    protected void onDestroy() {
        if (contestsCall != null) {
            contestsCall.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The empty result is set first so that onBackPressed finishes with it already in
            // place.
            setEmptyResult();
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
