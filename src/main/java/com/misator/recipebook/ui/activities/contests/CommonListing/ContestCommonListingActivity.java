/*
 * Shows a vertical list of active contests fetched in one unpaged request under a wait dialog, and
 * lets the user leave with a fixed result code. onCreate builds a Retrofit client carrying the
 * stored auth token, enqueues the request and keeps it in contestsCall. On success the callback
 * fills the RecyclerView through showContests. On a failure that is not a cancellation it shows an
 * error toast, sets the result and finishes. onDestroy cancels a pending call, which is why
 * onFailure returns early for cancelled calls.
 */
package com.misator.recipebook.ui.activities.contests.CommonListing;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.model.network.contests.list.ActiveContests.ActiveContestsResponse;
import com.misator.recipebook.model.webservices.AuthClientBuilder;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.utils.AppPreferences;
import com.misator.recipebook.utils.NetworkUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ContestCommonListingActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    ContestListingAdapter adapter;
    AppCompatTextView skipView;
    private AppPreferences userPreferences;
    /**
     * Kept as a field so onDestroy can cancel a request still in flight when the activity goes
     * away.
     */
    private Call<ActiveContestsResponse<List<Contest>>> contestsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contest_common_listing);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skipView = (AppCompatTextView) findViewById(R.id.skipView);
        // The dialog is shown before the request starts and is dismissed by whichever comes first:
        // either callback or onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.warning_wait));
        progressDialog.show();
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCancelledResult();
                finish();
            }
        });

        if (userPreferences == null) {
            userPreferences = new AppPreferences(this);
        }
        // The auth token is read once here and handed to the HTTP client builder, so this request
        // uses the token stored at creation time.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new AuthClientBuilder(userPreferences.getAuthToken()).build())
                .baseUrl(NetworkUtils.getBaseUrl())
                .build();

        ContestsService contestsService = retrofit.create(ContestsService.class);

        // The request passes a fixed string and the current user's id read from preferences.
        contestsCall = contestsService.getAllActiveContestWithoutPaging("contest_table_present", AppPreferences.getUserId(this));
        contestsCall.enqueue(new Callback<ActiveContestsResponse<List<Contest>>>() {
            @Override
            public void onResponse(Call<ActiveContestsResponse<List<Contest>>> call, Response<ActiveContestsResponse<List<Contest>>> response) {
                // A null response, body or contest list leaves the list unset but still dismisses
                // the dialog. An empty non-null list still builds an adapter.
                if (response != null && response.body() != null && response.body().getContest() != null) {
                    showContests(response.body().getContest());
                }
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ActiveContestsResponse<List<Contest>>> call, Throwable t) {
                // Cancellation comes from onDestroy, so returning here avoids a toast, a result
                // and a finish on an activity already being destroyed.
                if (call.isCanceled()) {
                    return;
                }
                Toast.makeText(ContestCommonListingActivity.this, getString(R.string.ERROR_CODE_102), Toast.LENGTH_SHORT).show();
                setCancelledResult();
                if(progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                finish();
            }
        });

    }

    /**
     * Each call installs a new adapter and layout manager, replacing whatever the RecyclerView
     * showed before.
     */
    private void showContests(List<Contest> contest) {
        adapter = new ContestListingAdapter(this, contest);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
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
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The skip link and a failed load both report result code 1989 with an empty message extra
     * under the key used here.
     */
    private void setCancelledResult() {
        Intent data = new Intent();
        data.putExtra("contest.extra.message", "");
        setResult(1989, data);
    }
}
