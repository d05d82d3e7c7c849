package com.misator.recipebook;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.adapter.OurAppsAdapter;
import com.misator.model.OurApps;
import com.misator.utility.AnalyticsManager;
import com.misator.utility.NetConnection;
import com.misator.widget.ProgressBarCircularIndeterminate;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

public class OurAppsActivity extends BaseActivity {
    public static String PAGE_NAME = "Other Apps Page";
    public static String TAG = OurAppsActivity.class.getSimpleName();
    @Bind(R.id.rv_recipe_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pbci_recipelist_progressbar)
    ProgressBarCircularIndeterminate progressBar;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private OurApps Data;
    private boolean mIsDownloadInProgress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Starts empty; consumeApiData appends into this instance's list rather than replacing the
        // object handed to the adapter.
        Data = new OurApps();
        AnalyticsManager.sendScreenView(R.string.sn_ourapps);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("Our Apps");
            ab.setDisplayHomeAsUpEnabled(true);
        }
        navigationView.getMenu().findItem(R.id.nav_ourapps).setChecked(true);
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 gives a single column, like a vertical list.
        mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OurAppsAdapter(OurAppsActivity.this, Data);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_our_apps;
    }

    @Override
    protected String getActivityName() {
        return TAG;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // action_search must exist in the inflated menu, or findItem returns null and this throws.
        menu.findItem(R.id.action_search).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        RecipeStatic.currentActivityContext = this;
        AnalyticsManager.setScreenName(getString(R.string.sn_ourapps));
        super.onResume();
        NetConnection.netConnectionCheckAlert(this);
        // Loads only while the list is empty, so coming back after a successful load does not
        // fetch or duplicate rows; an empty or failed result is retried on the next resume.
        if (mAdapter.getItemCount() == 0)
            networkCall();
    }

    void networkCall() {

        // Guards against a second request while one is still pending, such as when onResume runs
        // again before the callback.
        if (!mIsDownloadInProgress) {
            progressBar.setVisibility(View.VISIBLE);
            mIsDownloadInProgress = true;

            Ion.with(getApplicationContext())
                    .load(getResources().getString(R.string.RecipeOurAppsAPI))
                    .as(new TypeToken<OurApps>() {
                    })
                    .setCallback(new FutureCallback<OurApps>() {
                        @Override
                        public void onCompleted(Exception e, OurApps result) {
                            if (e == null) {
                                NetConnection.isNetConnected = true;
                                progressBar.setVisibility(View.GONE);
                                // result can be null; consumeApiData shows the loading error in
                                // that case.
                                consumeApiData(result);
                            } else {
                                NetConnection.netConnectionCheckAlertErorr(activity, mRecyclerView);
                            }
                        }

                    });
        }
    }

    /**
     * Iterate over data and add items to our main list.
     */
    private void consumeApiData(OurApps RecipeListData) {
        if (RecipeListData != null) {
            // A missing or empty list leaves the current data unchanged and shows only the error
            // snackbar.
            if (RecipeListData.getList() != null && RecipeListData.getList().size() != 0) {
                Data.getList().addAll(RecipeListData.getList());
                mAdapter.notifyDataSetChanged();

            } else {
                Snackbar.make(mRecyclerView, getResources().getString(R.string.ErrorLoading), Snackbar.LENGTH_SHORT).show();
            }
        } else {
            Snackbar.make(mRecyclerView, getResources().getString(R.string.ErrorLoading), Snackbar.LENGTH_SHORT).show();
        }
        // Cleared after every completed response, including empty ones, so a later resume can
        // request again.
        mIsDownloadInProgress = false;
    }
}
