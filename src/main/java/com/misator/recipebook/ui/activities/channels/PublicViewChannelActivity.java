package com.misator.recipebook.ui.activities.channels;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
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
import com.misator.recipebook.model.entity.channel.channelvideopost.ChannelVideoPostResponse;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.ui.fragments.channel.ChannelContestsFragment;
import com.misator.recipebook.ui.fragments.channel.ChannelListFragment;
import com.misator.recipebook.ui.fragments.channel.MyChannelRecipesRecyclerViewAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.misator.recipebook.views.widgets.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Shows a single channel, given by the id extra: a recipe channel with its header, recipes and
 * contests, or the posts/videos of a crawled one. It is the view for ViewChannelActivityPresenter
 * and the listener for the channel list and contests fragments.
 */
public class PublicViewChannelActivity extends AppCompatActivity
        implements ViewChannelActivityView,
        ChannelContestsFragment.OnListFragmentInteractionListener,
        ChannelListFragment.Listener {

    private static final String TAG = PublicViewChannelActivity.class.getSimpleName();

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
    // "recipe", "video" or "post": what the presenter loads and which list is shown.
    private String type;
    private ViewChannelActivityPresenter channelPresenter;
    private MyChannelRecipesRecyclerViewAdapter recipesAdapter;
    private ChannelVideoPostAdapter postAdapter;
    // Page of posts/videos last asked for; 0 replaces the list, later pages are appended.
    private int postPage = 0;
    private boolean subscribed = false;
    private AnalyticsManager analytics;

    /**
     * The extra key must match the one onCreate reads. An empty or missing id makes the screen
     * close at once.
     */
    public static Intent getIntent(Context context, String channelId, String type) {
        Intent intent = new Intent(context, PublicViewChannelActivity.class);
        intent.putExtra("key.channel.id", channelId);
        intent.putExtra("key.channel.type", type);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_view_channel);

        analytics = new AnalyticsManager(this);
        channelId = "";
        type = "recipe";
        if (getIntent().getExtras() != null) {
            channelId = getIntent().getExtras().getString("key.channel.id");
            type = getIntent().getExtras().getString("key.channel.type", "recipe");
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
        channelPresenter = new ViewChannelActivityPresenter(this, this, channelId, PrefManager.getLoginToken(PublicViewChannelActivity.this), type, "0");

        bannerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // The progress overlay starts hidden. showProgress toggles it afterwards.
        progressView.setVisibility(View.GONE);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.viewPager);
        // A crawled channel has no header data (only its posts/videos are loaded), so only the
        // list shows.
        if (!"recipe".equals(type)) {
            ((View) coverImage.getParent()).setVisibility(View.GONE);
            ((View) channelNameText.getParent()).setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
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
            channelPresenter.setChid(channelId);
        }
        // The user id is read again on every resume, so a sign-in done in SignInActivity while
        // this screen was hidden reaches the presenter before onResume().
        channelPresenter.setUid(PrefManager.getLoginToken(PublicViewChannelActivity.this));
        // The presenter reloads the first page of posts/videos on resume.
        postPage = 0;
        channelPresenter.onResume();


        if (analytics == null) {
            analytics = new AnalyticsManager(this);
        }
        analytics.sendScreenView("Channel View");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume(), so the presenter only works while the screen is in front.
        channelPresenter.onPause();
    }

    @Override
    public void showNetworkLoading(Boolean visible) {
        progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoaderException(String error) {
        // The user only sees generic text. The detailed error goes to the Crashlytics log, tagged
        // with the class name.
        Toast.makeText(this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
        Crashlytics.log(TAG + "-" + error);
    }

    @Override
    public void showList(ViewChannelResponse response) {
        if (response != null) {

            if (TextUtils.isEmpty(response.getChid())) {

                Toast.makeText(this, R.string.hint_viewchannel_channel_not_available, Toast.LENGTH_SHORT).show();
                finish();
                return;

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
                        if (PrefManager.getLoginStatus(PublicViewChannelActivity.this))
                            startActivity(FollowersActivity.getIntent(PublicViewChannelActivity.this,
                                    "type_subscribers",
                                    response.getChid(), false));
                        else
                            startActivity(SignInActivity.getIntent(PublicViewChannelActivity.this,
                                    getString(R.string.error_login_check)));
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
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(true)
                        .into(coverImage);

                Glide.with(this)
                        .load(response.getThumbUrl())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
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
                                        .getIntent(PublicViewChannelActivity.this,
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
                        androidx.appcompat.app.AlertDialog.Builder deleteChannel = new androidx.appcompat.app.AlertDialog.Builder(PublicViewChannelActivity.this);
                        deleteChannel.setMessage(getString(R.string.warning_confirmation));
                        deleteChannel.setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletion only runs after the confirmation OK. Its outcome
                                // arrives in channelDeleted.
                                channelPresenter.deleteChannel("drop_channel",
                                        PrefManager.getLoginToken(PublicViewChannelActivity.this),
                                        channelId);
                            }
                        });
                        deleteChannel.setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        deleteChannel.show();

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

                subscribeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Following and unfollowing need a signed-in user. Everyone else is sent
                        // to sign in with the login-check message.
                        if (PrefManager.getLoginStatus(PublicViewChannelActivity.this)) {
                            // The button stays disabled until the presenter calls subscriptionStatus
                            // or unSubscriptionStatus, which re-enable it. This keeps a double tap
                            // from sending a second follow or unfollow request.
                            view.setEnabled(false);
                            // The presenter passes these on as (action, userid, chid) of
                            // updateUserInterest.
                            if (!subscribed) {
                                channelPresenter.subscribeChannel("insert_user_intrest_list",
                                        PrefManager.getLoginToken(PublicViewChannelActivity.this),
                                        response.getChid(), PrefManager.getLoginToken(PublicViewChannelActivity.this));
                            } else {
                                channelPresenter.unsubscribeChannel("delete_user_intrest_list",
                                        PrefManager.getLoginToken(PublicViewChannelActivity.this),
                                        response.getChid(), PrefManager.getLoginToken(PublicViewChannelActivity.this));
                            }
                        } else {
                            startActivity(SignInActivity.getIntent(PublicViewChannelActivity.this,
                                    getString(R.string.error_login_check)));
                        }
                    }
                });

                reportText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reporting needs a login as well. showReportDialog checks it again before
                        // any request.
                        if (PrefManager.getLoginStatus(PublicViewChannelActivity.this)) {
                            showReportDialog();
                        } else {
                            startActivity(SignInActivity.getIntent(PublicViewChannelActivity.this,
                                    getString(R.string.error_login_check)));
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

                        bannersRecycler.addItemDecoration(new SpacesItemDecoration(this, R.dimen.spacing_normal));
                        bannersRecycler.setLayoutManager(bannerLayoutManager);
                        bannersRecycler.setAdapter(contestAdapter);
                    }
                } else {
                    bannersRecycler.setVisibility(View.GONE);
                }
            }

            // The recipes list keeps the owner flag of the first response; refreshes replace its
            // items.
            if (recipesAdapter == null) {
                recipesAdapter = new MyChannelRecipesRecyclerViewAdapter(this, response.getFeeds(), response.getOwner(), channelId);
            } else if (response.getFeeds() != null) {
                recipesAdapter.clearAndAddItems(response.getFeeds());
            }

            // The tab set is fixed by the first response. Two tabs appear only when getVerified()
            // equals "1".
            if (pagerAdapter == null) {
                pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), response.getVerified().equals("1"));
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
     * Posts and videos of a crawled channel: the first page replaces the list, later ones append.
     */
    @Override
    public void showpost(ChannelVideoPostResponse response) {
        if (response == null || response.getFeeds() == null)
            return;
        if (postAdapter == null) {
            postAdapter = new ChannelVideoPostAdapter(this, response.getFeeds(), type, "", "");
        } else if (postPage == 0) {
            postAdapter.clearAndAddItems(response.getFeeds());
        } else {
            postAdapter.addItems(response.getFeeds());
        }
        if (pagerAdapter == null) {
            pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), false);
            viewPager.setAdapter(pagerAdapter);
        }
    }

    @Override
    public RecyclerView.Adapter getChannelListAdapter() {
        return "recipe".equals(type) ? recipesAdapter : postAdapter;
    }

    @Override
    public void onChannelListEnd(int page) {
        // Only posts and videos are paged.
        if (!"recipe".equals(type)) {
            postPage = page;
            channelPresenter.postLoaded(channelId, String.valueOf(page));
        }
    }

    @Override
    public void onListFragmentInteraction(Fragment fragment) {
        // The contests list opens its contests itself.
    }

    /**
     * The chosen recipe comes back in onActivityResult under the extra "extra.message".
     */
    private void openMyRecipes() {
        Intent intent = new Intent(PublicViewChannelActivity.this, MyRecipesListingActivity.class);
        startActivityForResult(intent, MyRecipesListingActivity.REQUEST_CODE);
    }

    /**
     * Refreshing reloads the counts from the server, while the button label updates right away
     * from the callback value.
     */
    @Override
    public void subscriptionStatus(boolean subscribed) {
        channelPresenter.loadFirstPage();
        updateSubscribeButton(subscribed);
        if (!subscribeButton.isEnabled())
            subscribeButton.setEnabled(true);
    }

    @Override
    public void unSubscriptionStatus(boolean subscribed) {
        channelPresenter.loadFirstPage();
        // This callback gets the inverse of the flag that subscriptionStatus gets. Keep that
        // inversion in step with what the presenter passes for an unfollow.
        updateSubscribeButton(!subscribed);
        if (!subscribeButton.isEnabled())
            subscribeButton.setEnabled(true);
    }

    @Override
    public void channelDeleted(boolean success) {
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
        if (requestCode == MyRecipesListingActivity.REQUEST_CODE) {
            String recipeId = "";
            // The extra is the picked recipe as JSON; the post names its recipe id.
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("extra.message"))) {
                try {
                    recipeId = new JSONObject(data.getStringExtra("extra.message")).optString("recipeid");
                } catch (JSONException e) {
                    Crashlytics.logException(e);
                }
            }
            // A null or empty recipe id, for example when the user backs out, posts nothing.
            if (!TextUtils.isEmpty(recipeId)) {
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.warning_wait));
                progressDialog.show();

                Retrofit retrofit = new Retrofit.Builder()
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(new CustomOkHttpClient(this).getOkHttpClient())
                        .baseUrl(Config.getBaseUrl())
                        .build();

                ChannelService channelService = retrofit.create(ChannelService.class);

                channelService.addChannelPost("add_channel_post",
                        PrefManager.getLoginToken(PublicViewChannelActivity.this),
                        channelId,
                        "recipe",
                        recipeId,
                        PrefManager.getLoginName(this))
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful())
                                    Toast.makeText(PublicViewChannelActivity.this, R.string.hint_viewchannel_added_to_channel, Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(PublicViewChannelActivity.this, R.string.hint_viewchannel_failed_add_to_channel, Toast.LENGTH_SHORT).show();
                                // The dialog is only dismissed if it is still showing, so a
                                // dismissal that already happened is not repeated.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                // Refreshing reloads the channel so the new post and the updated
                                // counts show up.
                                channelPresenter.loadFirstPage();
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                Toast.makeText(PublicViewChannelActivity.this, R.string.hint_viewchannel_failed_add_to_channel, Toast.LENGTH_SHORT).show();
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        });
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first, then ViewPump wraps the result for the app's fonts.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    private void showReportDialog() {
        // Connectivity is checked before login, so an offline user only sees the network message.
        if (Connectivity.isConnected(PublicViewChannelActivity.this)) {
            if (PrefManager.getLoginStatus(this)) {

                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getString(R.string.warning_wait));
                // This dialog can be cancelled. The dismiss listener below then cancels the
                // pending reasons request.
                progressDialog.setCancelable(true);
                progressDialog.show();

                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(Config.getBaseUrl())
                        .addConverterFactory(JacksonConverterFactory.create())
                        .client(new CustomOkHttpClient(this).getOkHttpClient())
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
                            Toast.makeText(PublicViewChannelActivity.this,
                                    getString(R.string.hint_something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        final ArrayAdapter<String> adapter = new ArrayAdapter<>(PublicViewChannelActivity.this, android.R.layout.simple_list_item_1);
                        for (String item : response.body().getReason()) {
                            adapter.add(item);
                        }
                        // An empty reason list shows the generic error instead of an empty choice
                        // dialog.
                        if (response.body().getReason().size() > 0) {
                            androidx.appcompat.app.AlertDialog.Builder reportReasonDialog = new androidx.appcompat.app.AlertDialog.Builder(PublicViewChannelActivity.this);

                            reportReasonDialog.setTitle(R.string.hint_recipe_detail_report_reason);
                            reportReasonDialog.setCancelable(false);
                            reportReasonDialog.setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface alertDialog, int which) {
                                    // `which` indexes the adapter filled from the server's reason
                                    // list in the same order, so it picks the tapped reason.
                                    final String reportReason = adapter.getItem(which);

                                    androidx.appcompat.app.AlertDialog.Builder confirmDialog = new androidx.appcompat.app.AlertDialog.Builder(PublicViewChannelActivity.this);
                                    confirmDialog.setMessage(reportReason);
                                    confirmDialog.setTitle(R.string.warning_confirmation);
                                    confirmDialog.setPositiveButton(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(final DialogInterface confirmDialogInterface, int which) {
                                            ChannelService channelService = new Retrofit.Builder()
                                                    .baseUrl(Config.getBaseUrl())
                                                    .addConverterFactory(JacksonConverterFactory.create())
                                                    .client(new CustomOkHttpClient(PublicViewChannelActivity.this).getOkHttpClient())
                                                    .build()
                                                    .create(ChannelService.class);


                                            // This dialog cannot be cancelled, so the user cannot
                                            // leave while the report is in flight.
                                            final ProgressDialog pDialog = ProgressDialog.show(PublicViewChannelActivity.this, null, getString(R.string.warning_wait), false, false);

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
                                                        Toast.makeText(PublicViewChannelActivity.this, R.string.hint_recipe_report_success, Toast.LENGTH_SHORT).show();
                                                        confirmDialogInterface.dismiss();
                                                        alertDialog.dismiss();
                                                    }
                                                    pDialog.dismiss();
                                                }

                                                @Override
                                                public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                    Toast.makeText(PublicViewChannelActivity.this, R.string.hint_recipe_report_failed, Toast.LENGTH_SHORT).show();
                                                    confirmDialogInterface.dismiss();
                                                    alertDialog.dismiss();
                                                    pDialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                    confirmDialog.setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    confirmDialog.show();
                                }
                            }).setNegativeButton(getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                        } else {
                            Toast.makeText(PublicViewChannelActivity.this,
                                    getString(R.string.hint_something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportChannelReasonResponse> call, Throwable t) {
                        if (!call.isCanceled()) {
                            Toast.makeText(PublicViewChannelActivity.this,
                                    getString(R.string.hint_something_went_wrong),
                                    Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();
                    }
                });

            } else {
                startActivity(SignInActivity.getIntent(this,
                        getString(R.string.error_login_report)));
            }
        } else {
            ToastUtil.quickToast(this, getString(R.string.network_disconnected));
        }
    }

    /**
     * Decides the pages. With hasContests it shows the channel list at 0 and posts at 1. Without
     * it, only the list page exists.
     */
    private class ChannelPagerAdapter extends FragmentPagerAdapter {

        private boolean hasContests;

        ChannelPagerAdapter(FragmentManager fm, boolean hasContests) {
            super(fm);
            this.hasContests = hasContests;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Any position other than 0 or 1 returns null, so getCount must stay in step with
            // these cases.
            if (hasContests) {
                switch (position) {
                    case 0:
                        fragment = ChannelListFragment.newInstance(getResources().getInteger(R.integer.channels_list_span));
                        break;

                    case 1:
                        // Passes 1 as the first argument to ChannelContestsFragment.newInstance.
                        fragment = ChannelContestsFragment.newInstance(1, channelId);
                        break;
                }

            } else {
                fragment = ChannelListFragment.newInstance(getResources().getInteger(R.integer.channels_list_span));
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
