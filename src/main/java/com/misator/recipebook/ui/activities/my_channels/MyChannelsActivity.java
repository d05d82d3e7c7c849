/*
 * Lists the signed-in user's channels in a staggered grid and offers a button to create a new one.
 * Each time the screen resumes, and on each swipe-to-refresh, apiCall clears the current items,
 * fetches the user profile through Retrofit and hands the channel list to
 * initializeAndLoadAdapter, which creates the adapter once and later replaces its items. The
 * warning panel, an image plus a text, is shown only while no adapter exists, either for an empty
 * list or for a failed or bodiless response, and its text depends on whether the device is online.
 * The isRefreshing flag links the swipe gesture to the response, so the spinner stops when the
 * request ends.
 */
package com.misator.recipebook.ui.activities.my_channels;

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
import com.misator.recipebook.model.entity.profile.ChannelList;
import com.misator.recipebook.model.entity.profile.UserProfile;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.channels.NewChannelActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class MyChannelsActivity extends AppCompatActivity {
    /**
     * Null until the first non-empty response; several branches test it to tell whether anything
     * has been shown yet.
     */
    private MyChannelsAdapter myChannelsAdapter;
    private SwipeRefreshLayout refreshview;
    private RecyclerView recyclerView;
    private ProgressBar materialProgressBar;
    /**
     * Set only by the swipe listener and cleared in both callbacks, so a load started from
     * onResume never touches the swipe spinner.
     */
    private boolean isRefreshing = false;
    private LinearLayout warningLayout;
    private AppCompatImageView warningImageView;
    private AppCompatTextView warningTextView;
    private AppCompatButton btnCreateChannel;
    private AnalyticsManager analyticsManager;
    private PrefManager prefManager;

    /**
     * With clear set, the adapter is emptied before the request so stale items vanish at once, and
     * the response later refills it through clearAndAddItems. A new Retrofit instance and OkHttp
     * client are built on every call.
     */
    private void apiCall(final int filter, final boolean clear) {

        if (clear && myChannelsAdapter != null)
            myChannelsAdapter.removeAll();

        showProgress(true);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .build();

        UserProfileService userProfileService = retrofit.create(UserProfileService.class);

        // Language and login token are read from preferences at call time, so a change made
        // elsewhere applies on the next load.
        Call<UserProfile> call = userProfileService.getUserProfile(PrefManager.getUserLanguage(this), "view_profile",
                PrefManager.getLoginToken(this), PrefManager.getLoginToken(this));
        // Retrofit's enqueue runs the request off the main thread and delivers the callbacks back
        // on it on Android, so the views can be touched directly.
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, final Response<UserProfile> response) {

                // Hidden first so a warning left by an earlier load disappears once a response
                // arrives.
                warningLayout.setVisibility(View.GONE);
                if (response.body() != null) {
                    // A non-empty list goes to the grid; an empty one shows the panel only if no
                    // adapter exists. Because clear already emptied an existing adapter, an empty
                    // list on a later load leaves the grid empty.
                    if (response.body().getChannel().getList().size() > 0) {
                        initializeAndLoadAdapter(response.body().getChannel().getList(), clear);
                    } else {        //empty channel list
                        if (myChannelsAdapter == null) {
                            if (analyticsManager == null) analyticsManager = new AnalyticsManager(MyChannelsActivity.this);
                            warningLayout.setVisibility(View.VISIBLE);
                            // Being offline or online decides between the network message and the
                            // ERROR_CODE_101 message, each with its own image and analytics event.
                            if (!Connectivity.checkInternetIsActive(MyChannelsActivity.this)) {
                                warningTextView.setText(R.string.warning_network_error);
                                warningImageView.setImageResource(R.drawable.no_internet);
                                analyticsManager.sendEvent("MyChannels Activity", "Connectivity Error", "error");
                            } else {
                                warningTextView.setText(R.string.ERROR_CODE_101);
                                warningImageView.setImageResource(R.drawable.no_recipes_found);
                                analyticsManager.sendEvent("MyChannels Activity", "Empty List", "error");
                            }
                        }
                    }
                } else {    //body null, as for an HTTP error status
                    if (myChannelsAdapter == null) {
                        setError();
                    }
                }
                // Progress and the swipe spinner are reset after every response, whichever branch
                // ran above.
                showProgress(false);
                if (isRefreshing) {
                    isRefreshing = false;
                    refreshview.setRefreshing(isRefreshing);
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                // Failure takes the same path as a null body: the error panel appears only if
                // nothing has been shown yet.
                showProgress(false);
                if (myChannelsAdapter == null) {
                    setError();
                }
                if (isRefreshing) {
                    isRefreshing = false;
                    refreshview.setRefreshing(isRefreshing);
                }
            }
        });

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    /**
     * Takes no extras; everything shown is fetched from the server.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, MyChannelsActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Config.setTheme(this);
        setContentView(R.layout.activity_my_channel);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView toolbar_title = findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.text_my_channel));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        analyticsManager = new AnalyticsManager(this);
        prefManager = new PrefManager(this);
        materialProgressBar = findViewById(R.id.progressbar);
        warningLayout = findViewById(R.id.warning);
        warningImageView = findViewById(R.id.warningImageView);
        warningTextView = findViewById(R.id.warningTextView);
        // Hidden until a load decides there is nothing to show.
        warningLayout.setVisibility(View.GONE);

        btnCreateChannel = findViewById(R.id.btnCreateChannel);
        btnCreateChannel.setOnClickListener(view -> {
            if (analyticsManager == null) analyticsManager = new AnalyticsManager(this);
            analyticsManager.sendEvent("MyChannels Activity", "Create Channel Button", "click");
            // Opens NewChannelActivity in its "type.new" mode with empty fields; on return,
            // onResume reloads the list.
            startActivity(NewChannelActivity.getIntent(MyChannelsActivity.this, "type.new", "", "", "", "", ""));
        });
        refreshview = findViewById(R.id.refreshview);
        recyclerView = findViewById(R.id.recyclerview);
        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        StaggeredGridLayoutManager gaggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span),
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gaggeredGridLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this, R.dimen.spacing_12dp, R.dimen.spacing_12dp, R.dimen.spacing_32dp));
        refreshview.setOnRefreshListener(() -> {
            if (analyticsManager == null) analyticsManager = new AnalyticsManager(MyChannelsActivity.this);
            analyticsManager.sendEvent("MyChannels Activity", "Refresh", "swipe");
            isRefreshing = true;
            // A swipe always clears the current items before refetching.
            apiCall(0, true);
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null list changes nothing. The first list creates the adapter and attaches it; after that,
     * clear replaces the items and otherwise they are appended, with apiCall passing its own clear
     * flag through.
     */
    private void initializeAndLoadAdapter(final List<ChannelList> list, boolean clear) {
        if (list != null) {
            if (myChannelsAdapter == null) {
                myChannelsAdapter = new MyChannelsAdapter(MyChannelsActivity.this, list);
                recyclerView.setAdapter(myChannelsAdapter);
            } else if (clear) {
                myChannelsAdapter.clearAndAddItems(list);
            } else {
                myChannelsAdapter.addItems(list);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Loading here rather than in onCreate means the list is refetched each time the screen
        // comes back to the front, for example after creating a channel.
        super.onResume();
        // analyticsManager is assigned in onCreate, which runs before the first onResume.
        analyticsManager.sendScreenView("MyChannels Activity");
        apiCall(0, true);
    }

    /**
     * Called only when no adapter exists; unlike the empty-list branch, the online case uses the
     * generic something-went-wrong text.
     */
    private void setError() {
        if (analyticsManager == null) analyticsManager = new AnalyticsManager(MyChannelsActivity.this);
        warningLayout.setVisibility(View.VISIBLE);
        if (!Connectivity.checkInternetIsActive(MyChannelsActivity.this)) {
            warningTextView.setText(R.string.warning_network_error);
            warningImageView.setImageResource(R.drawable.no_internet);
            analyticsManager.sendEvent("MyChannels Activity", "Connectivity Error", "error");
        } else {
            warningTextView.setText(R.string.hint_something_went_wrong);
            warningImageView.setImageResource(R.drawable.no_internet);
            analyticsManager.sendEvent("MyChannels Activity", "Empty List", "error");
        }
    }

    private void showProgress(boolean show) {
        materialProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
