/*
 * Shows a paged grid of channels for one group, fetched 15 at a time from ChannelService. onCreate
 * wires the views, reads the group id and type from the intent that getIntent builds, and calls
 * apiCall for page 0; swipe-to-refresh and the retry button call it again for page 0, and the
 * endless scroll listener calls it with later page numbers. apiCall turns the page into an offset
 * and enqueues the request, and its callback either hands the items to initializeAndLoadAdapter or
 * calls setError. The adapter field also records whether anything is on screen: a refresh nulls
 * it, and setError shows the warning only while it is null.
 */
package com.misator.recipebook.ui.activities.channels.channellist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.channel.channellist.ListAllChannelResponse;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ChannelListActivity extends AppCompatActivity {
    /**
     * Intent extra keys shared by getIntent, which writes them, and onCreate, which reads them
     * back.
     */
    private static final String GROUP_ID = "groupid";
    private static final String GROUP_TYPE = "type";
    /**
     * groupId starts empty so it has a value when the activity starts without extras; both fields
     * are sent with every request.
     */
    private String groupId = "", type;
    private ProgressBar materialProgressBar;
    private AppCompatTextView empty;
    private AppCompatButton button_retry;
    private SwipeRefreshLayout refreshview;
    private LinearLayout warningLayout;
    private AppCompatImageView warningImageView;
    /**
     * Set by the swipe and retry handlers so the request callback knows to stop the swipe spinner;
     * cleared again on response or failure.
     */
    private boolean isRefreshing = false;
    private RecyclerView recyclerView;
    private ChannelListAdapter channelListAdapter;
    /**
     * Created once in onCreate, then attached in onResume and detached in onPause, so more pages
     * load only while the screen is in front.
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private AnalyticsManager analyticsManager;

    /**
     * Requests one page of 15 channels. With isRefresh true, the current adapter is emptied and
     * dropped first, so the next successful response builds a fresh one.
     */
    private void apiCall(int page, final boolean isRefresh) {
        if (isRefresh) {
            if (channelListAdapter != null) {
                channelListAdapter.removeAll();
                channelListAdapter = null;
            }
        }
        showProgress(true);
        String offset = "";
        // Pages hold a fixed 15 items, so page 2 gives offset "30"; the "15" limit sent with the
        // request must match this multiplier.
        int previous_offset = page * 15;
        offset = Integer.toString(previous_offset);

        // A new Retrofit instance and service are built on every call, using the app's OkHttp
        // client and configured base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(ChannelListActivity.this).getOkHttpClient())
                .baseUrl(Config.getBaseUrl())
                .build();
        ChannelService channelService = retrofit.create(ChannelService.class);
        Callback<ListAllChannelResponse> callback = new Callback<ListAllChannelResponse>() {
            @Override
            public void onResponse(Call<ListAllChannelResponse> call, Response<ListAllChannelResponse> response) {
                // A null body, which Retrofit returns for a non-success status, a null list and an
                // empty list all count as errors; setError then decides what to show.
                ListAllChannelResponse listAllChannelResponse = response.body();
                if (listAllChannelResponse != null) {
                    if (listAllChannelResponse.getList() != null) {
                        if (listAllChannelResponse.getList().size() > 0) {
                            initializeAndLoadAdapter(listAllChannelResponse.getList(), isRefresh);
                        } else {
                            setError();
                        }
                    } else
                        setError();
                } else
                    setError();
                // The progress bar and any swipe spinner are cleared whatever the response
                // contained.
                showProgress(false);
                if (isRefreshing) {
                    isRefreshing = false;
                    refreshview.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ListAllChannelResponse> call, Throwable t) {
                // On a network or parsing failure, loading indicators are cleared before the error
                // state is shown.
                showProgress(false);
                if (isRefreshing) {
                    isRefreshing = false;
                    refreshview.setRefreshing(false);
                }
                setError();
            }
        };

        // Arguments in order: request name, offset, page size, group id and type.
        Call<ListAllChannelResponse> call = channelService.listAllChannels("channel_list", offset, "15", groupId, type);
        call.enqueue(callback);
    }

    /**
     * Builds the launch intent; onCreate reads these extras back to choose the group and the
     * toolbar title.
     */
    public static Intent getIntent(final Context context, String groupId, String type) {
        Intent intent = new Intent(context, ChannelListActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra(GROUP_TYPE, type);
        return intent;
    }

    /**
     * The first batch becomes the adapter's backing list directly. Later batches are appended, or
     * replace the contents on a refresh when an adapter still exists.
     */
    private void initializeAndLoadAdapter(List<com.misator.recipebook.model.entity.channel.channellist.List> listsdata, boolean isRefresh) {
        if (listsdata != null) {
            if (channelListAdapter == null) {
                channelListAdapter = new ChannelListAdapter(ChannelListActivity.this, listsdata);
                recyclerView.setAdapter(channelListAdapter);
            } else if (isRefresh)
                channelListAdapter.clearAndAddItems(listsdata);
            else
                channelListAdapter.addItems(listsdata);
        }
    }

    /**
     * Shows the warning only while no adapter exists, so a failed later page leaves the loaded
     * items visible. When offline, it offers retry with a network message. Otherwise it treats the
     * result as an empty list and hides retry.
     */
    private void setError() {
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(ChannelListActivity.this);
        if (channelListAdapter == null) {
            if (!Connectivity.checkInternetIsActive(ChannelListActivity.this)) {
                button_retry.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.VISIBLE);
                empty.setText(R.string.warning_network_error);
                warningImageView.setImageResource(R.drawable.no_internet);
                analyticsManager.sendEvent("Channel List", "Connectivity Error", "error");
            } else {
                button_retry.setVisibility(View.GONE);
                warningLayout.setVisibility(View.VISIBLE);
                empty.setText(R.string.ERROR_CODE_101);
                warningImageView.setImageResource(R.drawable.no_channel_found);
                analyticsManager.sendEvent("Channel List", "Empty List", "error");
            }
        }
    }

    private void showProgress(boolean shown) {
        materialProgressBar.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the saved locale first, then wraps the context for ViewPump, so every view this
     * activity inflates uses both.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        Config.setTheme(ChannelListActivity.this);
        setContentView(R.layout.activity_channel_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.hint_channels));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        analyticsManager = new AnalyticsManager(ChannelListActivity.this);
        materialProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        refreshview = (SwipeRefreshLayout) findViewById(R.id.refreshview);
        empty = (AppCompatTextView) findViewById(R.id.warningTextView);
        warningLayout = (LinearLayout) findViewById(R.id.warning);
        warningImageView = (AppCompatImageView) findViewById(R.id.warningImageView);
        button_retry = (AppCompatButton) findViewById(R.id.button_retry);
        // The warning stays hidden until setError reveals it.
        warningLayout.setVisibility(View.GONE);
        // Retry logs the click, hides the warning and reloads from page 0 as a refresh.
        button_retry.setOnClickListener(v -> {
            if (analyticsManager == null)
                analyticsManager = new AnalyticsManager(ChannelListActivity.this);
            analyticsManager.sendEvent("Channel List", "Retry button click", "click");
            warningLayout.setVisibility(View.GONE);
            isRefreshing = true;
            apiCall(0, isRefreshing);
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // The column count comes from a resource, so it can differ between screen configurations.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                (getResources().getInteger(R.integer.channels_list_span), StaggeredGridLayoutManager.VERTICAL);
        // Asks for the next page as the user nears the end; false means the new items are
        // appended.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                apiCall(page, false);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this, R.dimen.spacing_12dp, R.dimen.spacing_12dp, R.dimen.spacing_32dp));
        // Swipe refresh logs the gesture and reloads page 0, replacing the list.
        refreshview.setOnRefreshListener(() -> {
            if (analyticsManager == null)
                analyticsManager = new AnalyticsManager(ChannelListActivity.this);
            analyticsManager.sendEvent("Channel List", "Refresh", "swipe");
            warningLayout.setVisibility(View.GONE);
            isRefreshing = true;
            apiCall(0, true);
        });
        // A non-empty groupId replaces the default toolbar title.
        if (getIntent().getExtras() != null) {
            groupId = getIntent().getStringExtra(GROUP_ID);
            type = getIntent().getStringExtra(GROUP_TYPE);
            if (!groupId.equals("")) {
                toolbarTitle.setText(groupId);
            }
        }
        // Initial load of the first page.
        apiCall(0, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (endlessRecyclerViewScrollListener != null)
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // analyticsManager was created in onCreate, which always runs before onResume.
        analyticsManager.sendScreenView("Channel List");
        if (endlessRecyclerViewScrollListener != null)
            recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
    }
}
