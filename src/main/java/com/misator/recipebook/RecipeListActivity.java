/*
 * Shows a grid of recipes that is filled page by page from a web API. The first page shows a
 * full-screen spinner, later pages show a loading row, a failure shows a retry button, and a
 * banner ad may also appear. onCreate picks the endpoint, query and column count and wires the
 * scroll, retry and adapter listeners; onResume asks for page 1 while nothing has been loaded yet.
 * networkCall sends the request and hands a successful answer to consumeApiData, which appends the
 * items and advances the page. The list data, next page and paging flag live in mState, and
 * mIsDownloadInProgress keeps requests from overlapping.
 */
package com.misator.recipebook;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.adapter.RecipeListAdapter;
import com.misator.model.RecipeList;
import com.misator.utility.AnalyticsManager;
import com.misator.utility.NetConnection;
import com.misator.utility.Utils;
import com.misator.widget.ProgressBarCircularIndeterminate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

public class RecipeListActivity extends BaseActivity {
    Bundle extras;
    /**
     * Starts with empty fields; onCreate fills Data, nextPage and status before any listener or
     * onResume reads them.
     */
    private ActivityState mState = new ActivityState();
    private RecipeListAdapter mAdapter;
    /**
     * Typed as LinearLayoutManager although onCreate always assigns a GridLayoutManager; the
     * scroll listener only needs methods the two share.
     */
    private LinearLayoutManager mLayoutManager;
    @Bind(R.id.rv_recipe_list)
    RecyclerView mRecyclerView;
    /**
     * Search text read from the intent extras and sent as both the qn and q query parameters.
     */
    private String Query ;
    /**
     * Endpoint chosen in onCreate from string resources.
     */
    private String URL;
    @Bind(R.id.retrybutton)
    Button retrybutton;
    @Bind(R.id.pbci_recipelist_progressbar)
    ProgressBarCircularIndeterminate progressBar;
    @Bind(R.id.iv_recipelist_error)
    ImageView errorImage;
    @Bind(R.id.tv_recipelist_error)
    TextView errorText;
    @Bind(R.id.ll_recipelist_error)
    LinearLayout errorLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    FloatingActionButton fab;
    @Bind(R.id.adView)
    AdView mAdView;
    /**
     * Set when networkCall starts a request and cleared only by consumeApiData or a failure branch
     * of the callback, so scroll events that arrive in the meantime do not send duplicate
     * requests.
     */
    private boolean mIsDownloadInProgress = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Published to shared static state before anything else runs, and set again in onResume so
        // it follows whichever instance is in front.
        RecipeStatic.currentActivityContext = this;
        super.onCreate(savedInstanceState);
        // Binding has to happen before any @Bind field below is touched.
        ButterKnife.bind(this);
        AnalyticsManager.sendScreenView(R.string.sn_recipelist);
        // Paging begins at page 1 with status true, meaning more pages may still be fetched.
        mState.Data = new RecipeList();
        mState.nextPage = 1;
        mState.status = true;
        // The ad is requested only when both the purchase flag and the stored remove-ads setting
        // say ads are wanted; in every other case the view is hidden.
        if (RecipeStatic.adPurchased == 0) {
            if (!Utils.getRemoveAdsStatus(this)) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                mAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log.d("ADCHECK", "onAdFailedToLoad" + errorCode);

                    }

                    @Override
                    public void onAdLoaded() {
                        // Visibility is switched on only here, once an ad has arrived; a failed
                        // load just logs the error code.
                        mAdView.setVisibility(View.VISIBLE);
                        super.onAdLoaded();
                    }
                });
            } else {
                if (mAdView.getVisibility() == View.VISIBLE) {
                    mAdView.setVisibility(View.GONE);
                }
            }
        } else {
            if (mAdView.getVisibility() == View.VISIBLE) {
                mAdView.setVisibility(View.GONE);
            }
        }

        retrybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks again for the page that was last requested and not consumed, because
                // nextPage only moves on after a successful page.
                networkCall(mState.nextPage);
            }
        });
        setSupportActionBar(toolbar);
        // The endpoint is chosen in order: first the default list API, then the shake API when the
        // title matches the shake title, then the voice API when the voice-search key is present,
        // so the voice endpoint wins if both apply.
        URL = getResources().getString(R.string.RecipeListAPI);
        if (getIntent().getStringExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE).equals("Shake n Make")) {
            URL = getResources().getString(R.string.RecipeListAPIshake);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);

        }
        extras = getIntent().getExtras();
        if (extras != null) {
            Query = extras.getString(RecipeStatic.RECIPE_LIST_ITEM_LIST);
            getSupportActionBar().setTitle(extras.getString(RecipeStatic.RECIPE_LIST_ITEM_TITLE));
            if (extras.containsKey(RecipeStatic.RECIPE_LIST_SEARCH_MODE_VOICE)) {
                URL = getResources().getString(R.string.RecipeListVoiceAPI);
            }
        }


        mRecyclerView.setHasFixedSize(true);
        // Column count depends on orientation and on the two tablet flags: in landscape, 3 columns
        // when either flag is set and 2 otherwise; in portrait, 2 when either flag is set and 1
        // otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (getResources().getBoolean(R.bool.isTablet10)) {
                mLayoutManager = new GridLayoutManager(this, 3);
            } else if (getResources().getBoolean(R.bool.isTablet7)) {
                mLayoutManager = new GridLayoutManager(this, 3);
            } else {
                mLayoutManager = new GridLayoutManager(this, 2);
            }
        } else {
            if (getResources().getBoolean(R.bool.isTablet10)) {
                mLayoutManager = new GridLayoutManager(this, 2);
            } else if (getResources().getBoolean(R.bool.isTablet7)) {
                mLayoutManager = new GridLayoutManager(this, 2);
            } else {
                mLayoutManager = new GridLayoutManager(this, 1);
            }

        }
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new RecipeListAdapter(this, mState.Data);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 items, first visible position 15 and 5 children on screen, 15 +
                // 5 >= 20, so the next page is requested.
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                // Load the next page once the end of the list is on screen
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {
                    // findFirstVisibleItemPosition gives -1 when nothing is laid out, and this
                    // check skips that case; status turns false after an empty page, which stops
                    // further paging.
                    if (firstVisibleItemPosition >= 0 && mState.status) {
                        networkCall(mState.nextPage);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Every notifyDataSetChanged, including those that only toggle the loading row, re-runs
        // this check. An empty list then shows the empty-state message, and any items hide the
        // whole error area.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mState.Data.getList().size() == 0) {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorImage.setImageResource(R.drawable.no_shopping_list);
                    errorImage.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.shoppingList_error));
                } else {
                    errorImage.setVisibility(View.GONE);
                    errorText.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.GONE);
                }
            }
        });
        // The floating button is looked up by hand rather than bound, and opens the voice search
        // screen.
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(RecipeListActivity.this, VoiceSearchActivity.class);
                startActivity(i);

            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recipe_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected String getActivityName() {
        return RecipeStatic.RECIPE_LIST_TAG;
    }

    @Override
    public void onResume() {
        RecipeStatic.currentActivityContext = this;
        AnalyticsManager.setScreenName(getString(R.string.sn_recipelist));
        super.onResume();
        NetConnection.netConnectionCheckAlert(this);
        // nextPage is still 1 only while no page has been consumed, so returning to a screen that
        // already shows results does not reload; otherwise the list is emptied and page 1
        // requested.
        if (mState.nextPage == 1) {
            mState.Data.getList().removeAll(mState.Data.getList());
            networkCall(mState.nextPage);
        }
        // Ads are hidden again here in case the purchase flag or the remove-ads setting changed
        // while the screen was in the background.
        if (Utils.getRemoveAdsStatus(this)) {

            mAdView.setVisibility(View.GONE);
        }
        if (RecipeStatic.adPurchased == 1 && mAdView.getVisibility() == View.VISIBLE) {
            mAdView.setVisibility(View.GONE);
        }

    }

    /**
     * Requests one page. A call made while a request is running is ignored, but the retry button
     * is still hidden. Page 1 uses the full-screen progress inside errorLayout, and later pages
     * use the adapter's loading row. The in-progress flag is cleared in consumeApiData or when the
     * request fails.
     */
    void networkCall(final int pageNumber) {
        retrybutton.setVisibility(View.GONE);
        if (!mIsDownloadInProgress) {
            if (pageNumber == 1) {
                errorLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                mAdapter.setLaoding(true);
                mAdapter.notifyDataSetChanged();
            }
            mIsDownloadInProgress = true;
            // The logged URL carries the same four parameters the request below sends: the query
            // twice, the language id, and the page number as a string.
            Log.d("countss", URL + "?qn=" + Query + "&q=" + Query + "&ln=" + RecipeApplication.getLanguageID() + "&pg=" + pageNumber);
            Ion.with(getApplicationContext())
                    .load(URL)
                    .addQuery("qn", Query)
                    .addQuery("q", Query)
                    .addQuery("ln", RecipeApplication.getLanguageID())
                    .addQuery("pg", pageNumber + "")
                    .as(new TypeToken<RecipeList>() {

                    }).setCallback(new FutureCallback<RecipeList>() {
                @Override
                public void onCompleted(Exception e, RecipeList result) {
                    // Both loading indicators are turned off before the result is inspected, so
                    // they disappear on success and failure alike.
                    if (pageNumber == 1) {
                        errorLayout.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        mAdapter.setLaoding(false);
                        mAdapter.notifyDataSetChanged();
                    }
                    // A null result, a false status or an error clears the flag here and shows the
                    // retry button. Retry asks again for mState.nextPage, the page that failed.
                    if (result != null) {
                        if (e == null) {
                            // A true status is the only path that reaches consumeApiData, which
                            // clears the in-progress flag itself; the snap and shake analytics
                            // events are then sent when SNAPRESULT is true or the title matches.
                            if (result.getStatus()) {
                                NetConnection.isNetConnected = true;
                                consumeApiData(result);
                                if (extras.getBoolean("SNAPRESULT", false)) {
                                    AnalyticsManager.setCATEGORY(R.string.sn_snapresult);
                                    AnalyticsManager.setACTION(R.string.act_shake);
                                    AnalyticsManager.setLABEL(R.string.lb_success);
                                    AnalyticsManager.sendEvent();
                                }
                                if (extras.getString(RecipeStatic.RECIPE_LIST_ITEM_TITLE) != null && extras.getString(RecipeStatic.RECIPE_LIST_ITEM_TITLE).equals("Shake n Make")) {
                                    AnalyticsManager.setCATEGORY(R.string.sn_shakenmake);
                                    AnalyticsManager.setACTION(R.string.act_shake);
                                    AnalyticsManager.setLABEL(R.string.lb_success);
                                    AnalyticsManager.sendEvent();

                                }
                            } else {
                                mIsDownloadInProgress = false;
                                retrybutton.setVisibility(View.VISIBLE);
                                // A false status counts as a failure for analytics, and for the
                                // shake title the failure label also carries the searched list
                                // text.
                                if (extras.getBoolean("SNAPRESULT", false)) {
                                    AnalyticsManager.setCATEGORY(R.string.sn_snapresult);
                                    AnalyticsManager.setACTION(R.string.act_shake);
                                    AnalyticsManager.setLABEL(R.string.lb_failed);
                                    AnalyticsManager.sendEvent();
                                }
                                if (extras.getString(RecipeStatic.RECIPE_LIST_ITEM_TITLE) != null && extras.getString(RecipeStatic.RECIPE_LIST_ITEM_TITLE).equals("Shake n Make")) {
                                    AnalyticsManager.setCATEGORY(R.string.sn_shakenmake);
                                    AnalyticsManager.setACTION(R.string.act_shake);
                                    AnalyticsManager.setLABEL(getString(R.string.lb_failed) + " - " + extras.getString(RecipeStatic.RECIPE_LIST_ITEM_LIST));
                                    AnalyticsManager.sendEvent();
                                    Snackbar.make(mRecyclerView, "No Recipies matches the keyword. Try another", Snackbar.LENGTH_SHORT).show();

                                }

                            }


                        } else {
                            mIsDownloadInProgress = false;
                            // An exception that comes with a parsed result is reported through the
                            // connection alert helper before retry is offered.
                            NetConnection.netConnectionCheckAlertErorr(activity, mRecyclerView);
                            retrybutton.setVisibility(View.VISIBLE);
                        }

                    } else {
                        mIsDownloadInProgress = false;
                        // With no result, the connection alert appears only when there is an
                        // exception; the retry button appears either way.
                        if (e != null) {
                            NetConnection.netConnectionCheckAlertErorr(activity, mRecyclerView);

                        }
                        retrybutton.setVisibility(View.VISIBLE);
                    }
                }
            });

        }


    }

    private void consumeApiData(RecipeList RecipeListData) {
        if (RecipeListData != null) {
            // A missing or empty list sets status false, so the append below is skipped and the
            // scroll listener stops asking for pages; nextPage stays where it was.
            if (RecipeListData.getList() == null || RecipeListData.getList().size() == 0) {
                Snackbar.make(mRecyclerView, "No matches found! Try another keyword...", Snackbar.LENGTH_SHORT).show();
                mState.status = false;
            }

            if (mState.status) {
                mState.Data.getList().addAll(RecipeListData.getList());
                mAdapter.notifyDataSetChanged();
                if (mState.nextPage == 0) {
                }
                // Example: after page 1 is appended, nextPage becomes 2, which is the page the
                // scroll listener and retry button request next.
                mState.nextPage += 1;
            }
        } else {
            if (extras != null && extras.containsKey(RecipeStatic.RECIPE_LIST_SEARCH_MODE_VOICE)) {
                Snackbar.make(mRecyclerView, "No results for 'search term'! Try speaking again or search for less specific items.", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(mRecyclerView, "No matches found! Try another keyword...", Snackbar.LENGTH_SHORT).show();
            }

        }
        // Cleared on every path, so a new request can start once this page has been handled.
        mIsDownloadInProgress = false;
    }

    /**
     * Bundles the screen's paging state: the accumulated list the adapter shows, the next page
     * number to request, and whether more pages may be fetched.
     */
    private class ActivityState {

        private RecipeList Data;
        private int nextPage;
        /**
         * A boxed Boolean that is unboxed in the if checks, so it must be assigned before the
         * first scroll or callback; onCreate sets it to true.
         */
        private Boolean status;

    }
}
