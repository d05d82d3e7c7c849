/*
 * Lists other apps in a single-column grid, filled from OurAppsModel through two Rx subscriptions
 * while a progress bar shows. onCreate wires an adapter to the Data list, and onResume starts
 * networkCall whenever the adapter is empty. consumeApiData then refills that same list in place.
 * The loading subscription keeps mIsDownloadInProgress and the progress bar in step with the
 * model, and onDestroy hands both subscriptions to Config.safelyUnsubscribe.
 */
package com.misator.recipebook;

import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.model.entity.ourapps.OurApps;
import com.misator.recipebook.model.network.ourapps.OurAppsModel;
import com.misator.recipebook.ui.adapters.OurAppsAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class OurAppsActivity extends AppCompatActivity {
    public static String PAGE_NAME = "Other Apps Page";
    public static String TAG = OurAppsActivity.class.getSimpleName();
    @Bind(R.id.rv_recipe_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pbci_recipelist_progressbar)
    ProgressBar progressBar;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<OurApps> Data;
    /**
     * Guards networkCall against a second start; it is set true there and then driven by the
     * model's network-in-use flag.
     */
    private boolean mIsDownloadInProgress = false;
    private Subscription appsSubscription, loadingSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Starts empty; consumeApiData fills this instance's list rather than replacing the
        // object handed to the adapter.
        Data = new ArrayList<>();
        new AnalyticsManager(this).sendScreenView(R.string.sn_ourapps);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle("Our Apps");
            ab.setDisplayHomeAsUpEnabled(true);
        }
        mRecyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid a single column.
        mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new OurAppsAdapter(OurAppsActivity.this, Data);
        mRecyclerView.setAdapter(mAdapter);
    }

    protected int getLayoutResId() {
        return R.layout.activity_our_apps;
    }

    @Override
    protected void onDestroy() {
        // Either subscription is still null here if networkCall never ran.
        Config.safelyUnsubscribe(loadingSubscription, appsSubscription);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes the screen, as the old base screen did.
        finish();
        return true;
    }

    @Override
    public void onResume() {
        Config.setCurrentActivityContext(this);
        super.onResume();
        // Being offline only shows a toast; the load below is still attempted.
        if (!Connectivity.isConnected(this))
            ToastUtil.quickToast(this, getString(R.string.network_disconnected));
        // Loads only when the adapter reports no items, so resuming a screen that already shows
        // apps starts no request.
        if (mAdapter.getItemCount() == 0)
            networkCall();
    }

    void networkCall() {

        // While a load is running, extra calls return without doing anything.
        if (!mIsDownloadInProgress) {
            progressBar.setVisibility(View.VISIBLE);
            // Set before subscribing, so an emission that arrives during subscribe can still turn
            // it back to false.
            mIsDownloadInProgress = true;

            // Cancels any earlier pair before the fields are overwritten, since losing those
            // references would leave them impossible to cancel in onDestroy.
            Config.safelyUnsubscribe(loadingSubscription, appsSubscription);
            // The stored apps come at once, and again after the fetched ones are saved.
            appsSubscription = OurAppsModel.getInstance().getAllOurApps().subscribe(this::consumeApiData, Crashlytics::logException);
            // Followed once the fetch has started; it ends (success or failure) when the flag turns
            // false, and a list still empty then means the loading failed.
            loadingSubscription = OurAppsModel.getInstance().isNetworkUsed().subscribe(inUse -> {
                mIsDownloadInProgress = inUse;
                progressBar.setVisibility(inUse ? View.VISIBLE : View.GONE);
                if (!inUse && Data.isEmpty())
                    Snackbar.make(mRecyclerView, getResources().getString(R.string.ErrorLoading), Snackbar.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Iterate over data and add items to our main list.
     */
    private void consumeApiData(List<OurApps> RecipeListData) {
        if (RecipeListData != null) {
            // An empty list leaves the current data unchanged.
            if (RecipeListData.size() != 0) {
                // Clearing first replaces the old entries instead of appending, so the second
                // delivery after saving does not duplicate the first.
                Data.clear();
                Data.addAll(RecipeListData);
                // Needed because the list changed in place and the adapter is not told otherwise.
                mAdapter.notifyDataSetChanged();

            }
        } else {
            // A null list is treated as a failed load and keeps the current data.
            Snackbar.make(mRecyclerView, getResources().getString(R.string.ErrorLoading), Snackbar.LENGTH_SHORT).show();
        }
    }
}
