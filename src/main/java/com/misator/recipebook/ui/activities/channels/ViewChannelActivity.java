package com.misator.recipebook.ui.activities.channels;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.channel.ViewChannelResponse;
import com.misator.recipebook.model.entity.reportchannel.ReportChannelReasonResponse;
import com.misator.recipebook.model.webservices.AuthClientBuilder;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.ui.fragments.channel.ChannelListFragment;
import com.misator.recipebook.ui.fragments.channel.ChannelPostsFragment;
import com.misator.recipebook.utils.AnalyticsTracker;
import com.misator.recipebook.utils.AppPreferences;
import com.misator.recipebook.utils.ConnectivityUtils;
import com.misator.recipebook.utils.NetworkUtils;
import com.misator.recipebook.utils.ToastUtils;
import com.misator.recipebook.views.decoration.SpacingItemDecoration;
import com.misator.recipebook.views.widgets.CircleImageView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows a single channel, given by the id extra. It is the view for ChannelPresenter and the
 * listener for the channel list and posts fragments.
 */
public class ViewChannelActivity extends AppCompatActivity
        implements ChannelView,
        ChannelPostsFragment.Listener,
        ChannelListFragment.Listener {

    private static final String TAG = ViewChannelActivity.class.getSimpleName();

    private AppPreferences sessionManager;
    private CircleImageView channelImage;
    private AppCompatImageView coverImage;
    private AppCompatTextView channelNameText;
    private AppCompatTextView totalRecipesText;
    private AppCompatTextView totalSubscribersText;
    private AppCompatTextView editText;
    private AppCompatTextView deleteText;
    private AppCompatTextView descriptionText;
    private AppCompatTextView reportText;
    private LinearLayout editDeleteLayout;
    private AppCompatButton channelLinkButton;
    private AppCompatButton subscribeButton;
    private AppCompatButton addItemButton;
    private RecyclerView bannersRecycler;

    private FrameLayout progressView;

    private LinearLayoutManager bannerLayoutManager;
    private ContestBannerAdapter contestAdapter;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ChannelPagerAdapter pagerAdapter;

    private String channelId;
    private ChannelPresenter channelPresenter;
    private boolean subscribed = false;
    private AnalyticsTracker analytics;

    /**
     * The extra key must match the one onCreate reads. An empty or missing id makes the screen
     * close at once.
     */
    public static Intent newIntent(Context context, String channelId) {
        Intent intent = new Intent(context, ViewChannelActivity.class);
        intent.putExtra("key.channel.id", channelId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_channel);

        analytics = new AnalyticsTracker(this);
        channelId = "";
        if (getIntent().getExtras() != null) {
            channelId = getIntent().getExtras().getString("key.channel.id");
        }
        // A missing extras bundle leaves the id as "", and a bundle without the key gives null.
        // TextUtils.isEmpty covers both. Because finish() runs inside onCreate, onResume and
        // onPause never run, so they can rely on the presenter that only bindViews creates.
        if (!TextUtils.isEmpty(channelId)) {
            bindViews();
        } else {
            Toast.makeText(this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void bindViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        coverImage = findViewById(R.id.cover_pic);
        channelNameText = findViewById(R.id.channelName);
        reportText = findViewById(R.id.viewReportChannel);
        addItemButton = findViewById(R.id.viewAddItem);
        descriptionText = findViewById(R.id.channelDescription);
        totalRecipesText = findViewById(R.id.totalRecipes);
        totalSubscribersText = findViewById(R.id.totalSubscribers);
        editText = findViewById(R.id.viewEdit);
        deleteText = findViewById(R.id.viewDelete);
        editDeleteLayout = findViewById(R.id.viewEditDeleteLayout);
        channelLinkButton = findViewById(R.id.channelLink);
        subscribeButton = findViewById(R.id.subscribeButton);
        progressView = findViewById(R.id.progress_view);
        channelImage = findViewById(R.id.channelImage);
        bannersRecycler = findViewById(R.id.recycler_view_live_banners);

        // The presenter is built here and not in onCreate, so it exists only when a valid channel
        // id was supplied.
        channelPresenter = new ChannelPresenter(this, this, channelId, AppPreferences.getUserId(ViewChannelActivity.this));

        bannerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().b(true);
            getSupportActionBar().a("");
        }

        // The progress overlay starts hidden. showProgress toggles it afterwards.
        progressView.setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!channelId.equals("")) {
            channelPresenter.setChannelId(channelId);
        }
        // The user id is read again on every resume, so a sign-in done in SignInActivity while
        // this screen was hidden reaches the presenter before start().
        channelPresenter.setUserId(AppPreferences.getUserId(ViewChannelActivity.this));
        channelPresenter.start();


        if (analytics == null) {
            analytics = new AnalyticsTracker(this);
        }
        analytics.trackScreen("Channel View");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with start() in onResume, so the presenter only works while the screen is in
        // front.
        channelPresenter.stop();
    }

    @Override
    public void showProgress(Boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error) {
        // The user only sees generic text. The detailed error goes to the Crashlytics log, tagged
        // with the class name.
        Toast.makeText(this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
        Crashlytics.log(TAG + "-" + error);
    }

    @Override
    public void showChannel(ViewChannelResponse response) {
        if (response != null) {

            if (TextUtils.isEmpty(response.getChid())) {

                Toast.makeText(this, R.string.hint_viewchannel_channel_not_available, Toast.LENGTH_SHORT).show();
                finish();

            }

            channelNameText.setText(response.getTitle());
            descriptionText.setText(response.getDescription());
            // getQuantityString picks the plural form from the count and also formats that count
            // into the text. For example, 1 selects the singular form and 5 the plural form.
            totalRecipesText.setText(getResources().getQuantityString(R.plurals.numberOfRecipesAvailable,
                    response.getTotalRecipe(),
                    response.getTotalRecipe()));
            totalSubscribersText.setText(getResources().getQuantityString(R.plurals.numberOfSubscribersAvailable,
                    response.getTotalSubscribers(),
                    response.getTotalSubscribers()));

            // The subscriber count only becomes clickable when there is at least one subscriber.
            // Opening the follower list needs a login, otherwise the user is sent to sign in.
            if (response.getTotalSubscribers() > 0) {
                totalSubscribersText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppPreferences.isLoggedIn(ViewChannelActivity.this))
                            startActivity(FollowersActivity.newIntent(ViewChannelActivity.this,
                                    "type_subscribers",
                                    response.getChid()));
                        else
                            startActivity(SignInActivity.newIntent(ViewChannelActivity.this,
                                    getString(R.string.error_login_check),
                                    true));
                    }
                });
            }
            // A null subscription status counts as not subscribed, which also sets the field that
            // decides between follow and unfollow on the next tap.
            updateSubscribeButton(response.getSubscriptionStatus() == null ? false : response.getSubscriptionStatus());

            // An image load failure is only logged, so the rest of the channel still renders. The
            // final image is cached on disk while the memory cache is skipped.
            try {
                Glide.with(this)
                        .load(response.getCoverUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .skipMemoryCache(true)
                        .into(coverImage);

                Glide.with(this)
                        .load(response.getThumbUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESULT)
                        .skipMemoryCache(true)
                        .into(channelImage);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (TextUtils.isEmpty(response.getWeb()))
                channelLinkButton.setVisibility(View.GONE);
            else
                channelLinkButton.setVisibility(View.VISIBLE);

            // Owners get edit, delete and add-item controls. They never see subscribe or report.
            if (response.getOwner()) {

                editDeleteLayout.setVisibility(View.VISIBLE);
                subscribeButton.setVisibility(View.GONE);
                reportText.setVisibility(View.GONE);

                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(
                                NewChannelActivity
                                        .newIntent(ViewChannelActivity.this,
                                                "type.edit",
                                                response.getThumbUrl(),
                                                response.getTitle(),
                                                response.getDescription(),
                                                response.getWeb(),
                                                response.getChid()
                                        )
                        );
                    }
                });

                deleteText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        android.support.v7.app.b.a_2 deleteChannel = new android.support.v7.app.b.a_2(ViewChannelActivity.this);
                        deleteChannel.b(getString(R.string.warning_confirmation));
                        deleteChannel.a(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion only runs after the confirmation OK. Its outcome
                                // arrives in onDeleteResult.
                                channelPresenter.deleteChannel("drop_channel",
                                        AppPreferences.getUserId(ViewChannelActivity.this),
                                        channelId);
                            }
                        });
                        deleteChannel.b(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        deleteChannel.c();

                    }
                });
                addItemButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openMyRecipes();
                    }
                });

            } else {

                // Non-owners can't add items, and the report and subscribe controls are shown to
                // them instead.
                addItemButton.setVisibility(View.GONE);

                reportText.setVisibility(View.VISIBLE);

                editDeleteLayout.setVisibility(View.GONE);
                subscribeButton.setVisibility(View.VISIBLE);

                // A channel with zero subscribers replaces the plural count text with an
                // invitation to be the first subscriber.
                if (response.getTotalSubscribers() == 0) {
                    totalSubscribersText.setText(R.string.hint_be_first_subscriber);
                }

                // sessionManager stays null until something needs the auth token. Each user of it
                // creates it on demand.
                if (sessionManager == null)
                    sessionManager = new AppPreferences(ViewChannelActivity.this);

                subscribeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Following and unfollowing need a signed-in user. Everyone else is sent
                        // to sign in with the login-check message.
                        if (AppPreferences.isLoggedIn(ViewChannelActivity.this)) {
                            // The button stays disabled until the presenter calls onFollowChanged
                            // or onUnfollowChanged, which re-enable it. This keeps a double tap
                            // from sending a second follow or unfollow request.
                            view.setEnabled(false);
                            if (!subscribed) {
                                channelPresenter.followChannel("follow_channel",
                                        AppPreferences.getUserId(ViewChannelActivity.this),
                                        response.getChid(), sessionManager.getAuthToken());
                            } else {
                                channelPresenter.unfollowChannel("unfollow_channel",
                                        AppPreferences.getUserId(ViewChannelActivity.this),
                                        response.getChid(), sessionManager.getAuthToken());
                            }
                        } else {
                            startActivity(SignInActivity.newIntent(ViewChannelActivity.this,
                                    getString(R.string.error_login_check),
                                    true));
                        }
                    }
                });

                reportText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reporting needs a login as well. showReportDialog checks it again before
                        // any request.
                        if (AppPreferences.isLoggedIn(ViewChannelActivity.this)) {
                            showReportDialog();
                        } else {
                            startActivity(SignInActivity.newIntent(ViewChannelActivity.this,
                                    getString(R.string.error_login_check),
                                    true));
                        }
                    }
                });
            }

            // show contest banner if required
            if (response.getContest() != null) {
                if (response.getContest().size() > 0) {
                    bannersRecycler.setVisibility(View.VISIBLE);
                    // The adapter, spacing decoration and layout manager are set up together only
                    // once. Later refreshes therefore don't stack extra spacing decorations, and
                    // they only toggle visibility. When getContest() is null, visibility is left
                    // as it was.
                    if (contestAdapter == null) {
                        contestAdapter = new ContestBannerAdapter(this, response.getContest());

                        bannersRecycler.addItemDecoration(new SpacingItemDecoration(this, R.dimen.spacing_normal));
                        bannersRecycler.setLayoutManager(bannerLayoutManager);
                        bannersRecycler.setAdapter(contestAdapter);
                    }
                } else {
                    bannersRecycler.setVisibility(View.GONE);
                }
            }

            // The tab set is fixed by the first response. Two tabs appear only when getVerified()
            // equals "1", and the owner flag passed here does not change on later refreshes.
            if (pagerAdapter == null) {
                pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), response.getOwner(), response.getVerified().equals("1"));
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);
            }

            channelLinkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String linkToOpen = response.getWeb();

                    if (!linkToOpen.startsWith("http://") &&
                            !linkToOpen.startsWith("https://"))
                        linkToOpen = "http://" + linkToOpen;

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkToOpen));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * The chosen recipe comes back in onActivityResult under the extra "extra.message".
     */
    private void openMyRecipes() {
        Intent intent = new Intent(ViewChannelActivity.this, MyRecipesListingActivity.class);
        startActivityForResult(intent, 1989);
    }

    /**
     * Refreshing reloads the counts from the server, while the button label updates right away
     * from the callback value.
     */
    @Override
    public void onFollowChanged(boolean subscribed) {
        channelPresenter.refresh();
        updateSubscribeButton(subscribed);
        if (!subscribeButton.isEnabled())
            subscribeButton.setEnabled(true);
    }

    @Override
    public void onUnfollowChanged(boolean subscribed) {
        channelPresenter.refresh();
        // This callback gets the inverse of the flag that onFollowChanged gets. Keep that
        // inversion in step with what the presenter passes for an unfollow.
        updateSubscribeButton(!subscribed);
        if (!subscribeButton.isEnabled())
            subscribeButton.setEnabled(true);
    }

    @Override
    public void onDeleteResult(boolean success) {
        // After a successful delete the channel no longer exists, so the screen closes. A failure
        // leaves the screen open.
        if (success) {
            Toast.makeText(this, R.string.hint_viewchannel_channel_has_deleted, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, R.string.hint_viewchannel_cannot_delete_channel_now, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The label and the subscribed field change together. The subscribe button relies on this
     * field to choose between follow and unfollow.
     */
    private void updateSubscribeButton(boolean subscribed) {
        subscribeButton.setText(subscribed ? getString(R.string.hint_unsubscribe) : getString(R.string.hint_subscribe));
        this.subscribed = subscribed;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1989 is the request code passed in openMyRecipes(). Both places must use the same value
        // or the picked recipe is never posted.
        if (requestCode == 1989) {
            String recipeId = "";
            if (data != null)
                recipeId = data.getStringExtra("extra.message");
            // A null or empty recipe id, for example when the user backs out, posts nothing.
            if (!TextUtils.isEmpty(recipeId)) {
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.warning_wait));
                progressDialog.show();

                if (sessionManager == null)
                    sessionManager = new AppPreferences(ViewChannelActivity.this);

                AuthClientBuilder authClientBuilder = new AuthClientBuilder(sessionManager.getAuthToken());
                Retrofit retrofit = new Retrofit.Builder()
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(authClientBuilder.build())
                        .baseUrl(NetworkUtils.getBaseUrl())
                        .build();

                ChannelService channelService = retrofit.create(ChannelService.class);

                channelService.addChannelPost("add_channel_post",
                        AppPreferences.getUserId(ViewChannelActivity.this),
                        channelId,
                        "recipe",
                        recipeId,
                        AppPreferences.getUserName(this))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                Toast.makeText(ViewChannelActivity.this, R.string.hint_viewchannel_added_to_channel, Toast.LENGTH_SHORT).show();
                                // The dialog is only dismissed if it is still showing, so a
                                // dismissal that already happened is not repeated.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                // Refreshing reloads the channel so the new post and the updated
                                // counts show up.
                                channelPresenter.refresh();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Toast.makeText(ViewChannelActivity.this, R.string.hint_viewchannel_failed_add_to_channel, Toast.LENGTH_SHORT).show();
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        });
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its fonts apply to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void showReportDialog() {
        // Connectivity is checked before login, so an offline user only sees the network message.
        if (ConnectivityUtils.isConnected(ViewChannelActivity.this)) {
            if (AppPreferences.isLoggedIn(this)) {

                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.warning_wait));
                // This dialog can be cancelled. The dismiss listener below then cancels the
                // pending reasons request.
                progressDialog.setCancelable(true);
                progressDialog.show();

                if (sessionManager == null)
                    sessionManager = new AppPreferences(ViewChannelActivity.this);

                AuthClientBuilder authClientBuilder = new AuthClientBuilder(sessionManager.getAuthToken());

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(NetworkUtils.getBaseUrl())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(authClientBuilder.build())
                        .build();

                ChannelService channelService = retrofit.create(ChannelService.class);
                final Call<ReportChannelReasonResponse> reportCall = channelService.getReportChannelReasons("report_channel_reason");
                // cancel the pending request when the user dismisses the wait dialog
                progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (!reportCall.isCanceled()) {
                            reportCall.cancel();
                        }
                    }
                });

                reportCall.enqueue(new Callback<ReportChannelReasonResponse>() {
                    @Override
                    public void onResponse(Call<ReportChannelReasonResponse> call, retrofit2.Response<ReportChannelReasonResponse> response) {
                        progressDialog.dismiss();

                        // A response without a body shows the generic error and never opens the
                        // reasons dialog.
                        if (response.body() == null) {
                            Toast.makeText(ViewChannelActivity.this,
                                    getString(R.string.hint_something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        final ArrayAdapter<String> adapter = new ArrayAdapter<>(ViewChannelActivity.this, android.R.layout.simple_list_item_1);
                        for (String item : response.body().getReason()) {
                            adapter.add(item);
                        }
                        // An empty reason list shows the generic error instead of an empty choice
                        // dialog.
                        if (response.body().getReason().size() > 0) {
                            android.support.v7.app.b.a_2 reportReasonDialog = new android.support.v7.app.b.a_2(ViewChannelActivity.this);

                            reportReasonDialog.a(R.string.hint_recipe_detail_report_reason);
                            reportReasonDialog.a(false);
                            reportReasonDialog.a(adapter, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface alertDialog, int which) {
                                    // `which` indexes the adapter filled from the server's reason
                                    // list in the same order, so it picks the tapped reason.
                                    final String reportReason = adapter.getItem(which);

                                    android.support.v7.app.b.a_2 confirmDialog = new android.support.v7.app.b.a_2(ViewChannelActivity.this);
                                    confirmDialog.b(reportReason);
                                    confirmDialog.a(R.string.warning_confirmation);
                                    confirmDialog.a(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface confirmDialogInterface, int which) {
                                            if (sessionManager == null)
                                                sessionManager = new AppPreferences(ViewChannelActivity.this);

                                            ChannelService channelService = new Retrofit.Builder()
                                                    .baseUrl(NetworkUtils.getBaseUrl())
                                                    .addConverterFactory(JacksonConverterFactory.create())
                                                    .client(new AuthClientBuilder(sessionManager.getAuthToken()).build())
                                                    .build()
                                                    .create(ChannelService.class);


                                            // This dialog cannot be cancelled, so the user cannot
                                            // leave while the report is in flight.
                                            final ProgressDialog pDialog = ProgressDialog.show(ViewChannelActivity.this, null, getString(R.string.warning_wait), false, false);

                                            channelService.reportChannel("report_channel",
                                                    channelId,
                                                    reportReason).enqueue(new Callback<ResponseBody>() {
                                                @Override
                                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                    // The reason and confirm dialogs close only on a
                                                    // successful response. Otherwise they stay open so
                                                    // the user can pick again. The wait dialog is
                                                    // dismissed in every case.
                                                    if (response.isSuccessful()) {
                                                        Toast.makeText(ViewChannelActivity.this, R.string.hint_recipe_report_success, Toast.LENGTH_SHORT).show();
                                                        confirmDialogInterface.dismiss();
                                                        alertDialog.dismiss();
                                                    }
                                                    pDialog.dismiss();
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                    Toast.makeText(ViewChannelActivity.this, R.string.hint_recipe_report_failed, Toast.LENGTH_SHORT).show();
                                                    confirmDialogInterface.dismiss();
                                                    alertDialog.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                    confirmDialog.b(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    confirmDialog.c();
                                }
                            }).b(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).c();
                        } else {
                            Toast.makeText(ViewChannelActivity.this,
                                    getString(R.string.hint_something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportChannelReasonResponse> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });

            } else {
                startActivity(SignInActivity.newIntent(this,
                        getString(R.string.error_login_report),
                        true));
            }
        } else {
            ToastUtils.show(this, getString(R.string.network_disconnected));
        }
    }

    /**
     * Decides the pages. With hasContests it shows the channel list at 0 and posts at 1. Without
     * it, only the list page exists.
     */
    private class ChannelPagerAdapter extends FragmentPagerAdapter {

        private boolean hasContests;
        private boolean isOwner;

        ChannelPagerAdapter(FragmentManager fm, boolean isOwner, boolean hasContests) {
            super(fm);
            this.hasContests = hasContests;
            this.isOwner = isOwner;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Any position other than 0 or 1 returns null, so getCount must stay in step with
            // these cases.
            if (hasContests) {
                switch (position) {
                    case 0:
                        fragment = ChannelListFragment.newInstance(getResources().getInteger(R.integer.channels_list_span), isOwner, channelId);
                        break;

                    case 1:
                        // Passes 1 as the first argument to ChannelPostsFragment.newInstance.
                        fragment = ChannelPostsFragment.newInstance(1, channelId);
                        break;
                }

            } else {
                fragment = ChannelListFragment.newInstance(getResources().getInteger(R.integer.channels_list_span), isOwner, channelId);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Two pages when hasContests is set, otherwise one, matching getItem and getPageTitle.
            return hasContests ? 2 : 1;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            // The titles follow getItem's page order: recipes first, then contests.
            if (hasContests) {
                switch (position) {
                    case 0:
                        title = getString(R.string.hint_recipes);
                        break;

                    case 1:
                        title = getString(R.string.title_contests);
                        break;
                }
            } else {
                title = getString(R.string.hint_recipes);
            }
            return title;
        }
    }
}
