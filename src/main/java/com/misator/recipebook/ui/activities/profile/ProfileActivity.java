/*
 * Shows a user profile: the signed-in user's own profile when started with no extras, or the user
 * named by the "user_id" extra from newIntent. onResume picks the case, sets which controls are
 * visible, and calls loadProfile, which fetches the profile through Retrofit and fills in the
 * counts, recipe and channel lists, social links and follow label from the response. The follow
 * button, the report link and the logout menu item each start their own requests or transactions.
 * They share the userId field that onResume sets and the retrofit field, so they rely on onResume
 * having run first. Collapsing the bio to two lines is done by watchBioLayout, which measures the
 * laid-out text, and by setBioExpanded.
 */
package com.misator.recipebook.ui.activities.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.entity.profile.RecipesList;
import com.misator.recipebook.model.entity.profile.UserProfile;
import com.misator.recipebook.model.entity.profile.report.ReportUser;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.channels.NewChannelActivity;
import com.misator.recipebook.ui.activities.channels_list_explore.ExploreChannelsActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.ui.activities.myrecipes.MyRecipesActivity;
import com.misator.recipebook.ui.activities.recipeupload.RecipeUpload;
import com.misator.recipebook.utils.AnalyticsTracker;
import com.misator.recipebook.utils.ConnectivityUtils;
import com.misator.recipebook.utils.AppPreferences;
import com.misator.recipebook.views.widgets.CircleImageView;
import com.facebook.login.LoginManager;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implementing View.OnClickListener lets one onClick switch on the view id serve all the click
 * targets registered in onCreate; the follow button is the only control given its own listener.
 */
public class ProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ProfileActivity.class.getSimpleName();
    private CircleImageView profileImage;
    private AppCompatButton editProfileButton;
    private AppCompatTextView userNameText;
    private AppCompatTextView bioText;
    private AppCompatTextView bioMoreText;
    private AppCompatTextView followersCountText;
    private AppCompatTextView followingCountText;
    private AppCompatTextView recipesCountText;
    private AppCompatTextView channelsCountText;
    private AppCompatTextView addRecipeText;
    private RecyclerView uploadedRecipesList;
    private AppCompatTextView addChannelText;
    private RecyclerView myChannelsList;
    private RecyclerView subscribedChannelsList;
    private AppCompatImageView facebookIcon;
    private AppCompatImageView instagramIcon;
    private AppCompatImageView twitterIcon;
    private LinearLayout myChannelsLayout;
    private LinearLayout myRecipesLayout;
    private LinearLayout subscribedChannelsLayout;
    private AppCompatTextView myChannelsTitle;
    private AppCompatButton followButton;
    private MaterialProgressBar loadingProgressBar;
    /**
     * Starts empty and is set by onResume. The click handlers and onCreateOptionsMenu treat an
     * empty value the same as the signed-in user's own id.
     */
    private String userId = "";
    private AnalyticsTracker analytics;
    /**
     * loadProfile replaces this on every call. toggleFollow and showReportDialog build it only
     * while it is still null, so they normally reuse the instance from the latest profile load,
     * along with the access token captured then.
     */
    private Retrofit retrofit;
    private AppPreferences preferenceManager;
    private AppCompatTextView reportUserView;
    /**
     * bioHeight, bioScrollY and bioLineCount are filled in by the layout listener in
     * watchBioLayout. Only bioLineCount feeds a decision, namely whether the more/less toggle is
     * shown.
     */
    private int bioHeight;
    private int bioScrollY;
    private int bioLineCount;
    private AppCompatTextView myRecipesEmptyText;
    private AppCompatTextView myChannelsEmptyText;
    private AppCompatTextView subscribedChannelsEmptyText;

    /**
     * Opened in onCreate and closed in onDestroy; logout runs its asynchronous transaction on it.
     */
    private Realm realm;

    /**
     * Gets a new intent for starting the profile activity
     *
     * @param context context
     * @return intent
     */
    public static Intent newIntent(Context context, String userId) {
        // The extra key must match the one onResume reads. Its presence alone makes onResume take
        // the "opened for a given user" path, even when the id is the signed-in user's.
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("user_id", userId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        analytics = new AnalyticsTracker(ProfileActivity.this);
        preferenceManager = new AppPreferences(this);

        SnapHelper snapHelper = new LinearSnapHelper();
        // This instance stays open for the activity's lifetime and must be closed in onDestroy,
        // which is the only place that releases it.
        realm = Realm.getDefaultInstance();

        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home, which
        // finishes the activity.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().f(true);
        }


        profileImage = (CircleImageView) findViewById(R.id.imageViewProfileImage);
        editProfileButton = (AppCompatButton) findViewById(R.id.textViewEditProfile);
        userNameText = (AppCompatTextView) findViewById(R.id.textViewUserName);
        bioText = (AppCompatTextView) findViewById(R.id.textViewBio);
        bioMoreText = (AppCompatTextView) findViewById(R.id.textViewBioMore);
        followersCountText = (AppCompatTextView) findViewById(R.id.textVieFollowersCount);
        followingCountText = (AppCompatTextView) findViewById(R.id.textVieFollowingCount);
        recipesCountText = (AppCompatTextView) findViewById(R.id.textVieMyRecipesCount);
        channelsCountText = (AppCompatTextView) findViewById(R.id.textVieChannelsCount);
        addRecipeText = (AppCompatTextView) findViewById(R.id.textViewAddNewRecipeUpload);
        uploadedRecipesList = (RecyclerView) findViewById(R.id.recyclerViewUploaded);
        // The three lists are all horizontal and not reversed, and each gets the same medium
        // spacing decoration and the shared snapHelper.
        uploadedRecipesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        uploadedRecipesList.addItemDecoration(new com.misator.recipebook.views.decoration.SpacingItemDecoration(this, R.dimen.spacing_medium));
        snapHelper.attachToRecyclerView(uploadedRecipesList);
        addChannelText = (AppCompatTextView) findViewById(R.id.textViewAddNewChannel);
        // This view and recipesTitleText are kept as locals because they are only needed to
        // register click listeners below.
        AppCompatTextView subscribedChannelsText = (AppCompatTextView) findViewById(R.id.textViewSubscribedChannel);
        myChannelsTitle = (AppCompatTextView) findViewById(R.id.textViewTextMyChannels);
        myChannelsList = (RecyclerView) findViewById(R.id.recyclerViewMyChannels);
        myChannelsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        myChannelsList.addItemDecoration(new com.misator.recipebook.views.decoration.SpacingItemDecoration(this, R.dimen.spacing_medium));
        snapHelper.attachToRecyclerView(myChannelsList);


        subscribedChannelsLayout = (LinearLayout) findViewById(R.id.linearLayoutSubscribedChannelsLayout);

        subscribedChannelsList = (RecyclerView) findViewById(R.id.recyclerViewSubscribedChannels);
        subscribedChannelsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        subscribedChannelsList.addItemDecoration(new com.misator.recipebook.views.decoration.SpacingItemDecoration(this, R.dimen.spacing_medium));
        snapHelper.attachToRecyclerView(subscribedChannelsList);

        facebookIcon = (AppCompatImageView) findViewById(R.id.imageViewFacebook);
        instagramIcon = (AppCompatImageView) findViewById(R.id.imageViewInstagram);
        twitterIcon = (AppCompatImageView) findViewById(R.id.imageViewTwitter);
        LinearLayout followersLayout = (LinearLayout) findViewById(R.id.linearLayoutFollowersLayout);
        LinearLayout followingLayout = (LinearLayout) findViewById(R.id.linearLayoutFollowingLayout);
        LinearLayout recipesCountLayout = (LinearLayout) findViewById(R.id.linearLayoutMyRecipesCountLayout);
        LinearLayout channelsCountLayout = (LinearLayout) findViewById(R.id.linearLayoutChannelsLayout);
        myRecipesLayout = (LinearLayout) findViewById(R.id.linearLayoutMyRecipesLayout);
        myChannelsLayout = (LinearLayout) findViewById(R.id.linearLayoutMyChannelsLayout);
        AppCompatTextView recipesTitleText = (AppCompatTextView) findViewById(R.id.recipesTitle);
        followButton = (AppCompatButton) findViewById(R.id.textViewFollowUser);
        loadingProgressBar = (MaterialProgressBar) findViewById(R.id.materialProgressbar);
        reportUserView = (AppCompatTextView) findViewById(R.id.mTextViewReportUser);
        myRecipesEmptyText = (AppCompatTextView) findViewById(R.id.textViewTextMyRecipesEmpty);
        myChannelsEmptyText = (AppCompatTextView) findViewById(R.id.textViewTextMyChannelsEmpty);
        subscribedChannelsEmptyText = (AppCompatTextView) findViewById(R.id.textViewTextSubscribedChannelsEmpty);
        // Each of these goes to onClick(View). Their ids must stay in that method's switch, or
        // taps on them do nothing.
        addRecipeText.setOnClickListener(this);
        editProfileButton.setOnClickListener(this);
        addChannelText.setOnClickListener(this);
        subscribedChannelsText.setOnClickListener(this);
        followersLayout.setOnClickListener(this);
        recipesTitleText.setOnClickListener(this);
        followingLayout.setOnClickListener(this);
        recipesCountLayout.setOnClickListener(this);
        channelsCountLayout.setOnClickListener(this);
        bioMoreText.setOnClickListener(this);
        reportUserView.setOnClickListener(this);
        // The button's label doubles as its state. When it reads the "follow" string,
        // toggleFollow(true) sends a follow; any other label sends an unfollow. A user who is not
        // logged in is sent to sign in with an explanatory message instead.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppPreferences.isLoggedIn(ProfileActivity.this)) {
                    toggleFollow(followButton.getText().toString().equals(getString(R.string.text_follow)));
                } else {
                    startActivity(SignInActivity.newIntent(ProfileActivity.this,
                            getString(R.string.text_login_to_follow_other_users),
                            true));
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracked on every resume, so returning from a child screen counts as another view.
        analytics.trackScreen("Profile Activity");

        // Shows the signed-in user's cached photo at once. Skipping both Glide caches makes every
        // resume fetch the current image. On another user's profile this is the viewer's own photo
        // until the server response replaces it. Load errors are logged to Crashlytics and not
        // rethrown.
        try {
            Glide.with(ProfileActivity.this).load(AppPreferences.getProfileImageUrl(ProfileActivity.this))
                    .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).a(R.drawable.ic_logo).into(profileImage);

        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        // Any extras mean the screen was started through newIntent for a specific user. No extras
        // means the signed-in user's own profile, handled in the else branch.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getStringExtra("user_id");
            Log.e(TAG, "Received userId : " + userId);
            if (getIntent().getStringExtra("user_id") != null) {

                // When a user id was passed, the add-recipe, add-channel and subscribed-channel
                // controls are hidden, even if the id turns out to be the viewer's own.
                addRecipeText.setVisibility(View.GONE);
                addChannelText.setVisibility(View.GONE);
                subscribedChannelsLayout.setVisibility(View.GONE);
                // Matching the stored id chooses between the edit button and the follow/report
                // controls. For another user, the channel section title and its empty-list message
                // are also reworded to refer to that user.
                if (userId.equals(AppPreferences.getUserId(ProfileActivity.this))) {
                    followButton.setVisibility(View.GONE);
                    editProfileButton.setVisibility(View.VISIBLE);
                    reportUserView.setVisibility(View.GONE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                    editProfileButton.setVisibility(View.GONE);
                    reportUserView.setVisibility(View.VISIBLE);

                    myChannelsTitle.setText(getString(R.string.text_channels));
                    myChannelsEmptyText.setText(getString(R.string.warning_user_channels_empty_list));

                }
                // ownProfile is false here even when the id matches the viewer. In that case the
                // photo url is not saved back, and only recipes with status 1 are listed.
                loadProfile(userId, false);
            }

        } else {
            // Without extras the stored id is used with ownProfile true. The fetched photo url is
            // then written to preferences, and every recipe is listed whatever its status.
            userId = AppPreferences.getUserId(ProfileActivity.this);
            loadProfile(userId, true);


        }

    }

    private void loadProfile(final String userId, final boolean ownProfile) {

        Log.e(TAG, "Profile url in pref manager : " + AppPreferences.getProfileImageUrl(ProfileActivity.this));
        // Called before the data arrives, this measures whatever bio text is already shown. It is
        // called again in onResponse once the new bio is set.
        watchBioLayout();

        // For the viewer's own id, the cached name and photo are shown before the request returns.
        // The analytics label records whether the view was of self or of someone else.
        if (userId.equals(AppPreferences.getUserId(ProfileActivity.this))) {

            try {
                Glide.with(ProfileActivity.this).load(AppPreferences.getProfileImageUrl(ProfileActivity.this))
                        .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).a(R.drawable.ic_logo).into(profileImage);

            } catch (Exception e) {
                Crashlytics.logException(e);

            }
            userNameText.setText(AppPreferences.getUserName(ProfileActivity.this));
            analytics.trackEvent("Profile Activity",
                    "Profile View Self",
                    userId);

        } else {
            analytics.trackEvent("Profile Activity",
                    "Profile View Others",
                    userId);
        }

        // The progress bar is hidden at the end of onResponse and in onFailure, and a null body is
        // routed to onFailure as well.
        loadingProgressBar.setVisibility(View.VISIBLE);
        // A new Retrofit is built on each load with the access token currently in preferences, so
        // a token that changed since the last load is picked up here.
        retrofit = new Retrofit.Builder()
                .baseUrl(com.misator.recipebook.utils.NetworkUtils.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new com.misator.recipebook.model.webservices.AuthClientBuilder(preferenceManager.getAccessToken()).build()).build();
        // The request carries the API key, the "view_profile" action, the viewed user's id and the
        // viewer's own id. The response's getUser_following flag later sets the follow label.
        retrofit.create(UserProfileService.class).getUserProfile(AppPreferences.getApiKey(ProfileActivity.this),
                "view_profile",
                userId,
                AppPreferences.getUserId(ProfileActivity.this)).enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                // Retrofit gives a null body for non-2xx responses and for empty content. Calling
                // onFailure with a null throwable reuses its cleanup, so the progress bar is still
                // hidden and no view is filled.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                Log.e(TAG, "Server image url : " + response.body().getPhotoUrl());

                // Saving the photo url only for the own profile keeps the image that onResume
                // loads from preferences in step with the server.
                if (ownProfile) {
                    AppPreferences.setProfileImageUrl(ProfileActivity.this, response.body().getPhotoUrl());
                }
                try {
                    Glide.with(ProfileActivity.this).load(response.body().getPhotoUrl())
                            .skipMemoryCache(true).b(R.drawable.ic_logo).diskCacheStrategy(DiskCacheStrategy.NONE).into(profileImage);
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }
                userNameText.setText(response.body().getName());
                bioText.setText(response.body().getBio());
                // A bio that is empty or only whitespace hides the more/less toggle. Otherwise the
                // toggle is shown and watchBioLayout measures the new text after layout, which may
                // hide the toggle again if the bio fits in two lines.
                if (response.body().getBio().trim().equals("")) {
                    bioMoreText.setVisibility(View.GONE);
                } else {
                    bioMoreText.setVisibility(View.VISIBLE);
                    watchBioLayout();
                }
                // String.valueOf is required because passing a number to setText would be read as
                // a string resource id.
                recipesCountText.setText(String.valueOf(response.body().getRecipesCount()));
                followersCountText.setText(String.valueOf(response.body().getFollowers()));
                followingCountText.setText(String.valueOf(response.body().getFollowing()));
                channelsCountText.setText(String.valueOf(response.body().getChannelCount()));

                // For other users only entries with status 1 are listed: statuses 1, 0, 1 give two
                // cards. With none left the list is hidden, but myRecipesEmptyText keeps its
                // previous visibility.
                if (!ownProfile) {
                    List<RecipesList> publishedList = new ArrayList<>();
                    for (RecipesList recipesList : response.body().getRecipes().getList()) {
                        if (recipesList.getStatus() == 1) {
                            publishedList.add(recipesList);
                        }
                    }

                    if (publishedList.size() > 0) {
                        uploadedRecipesList.setAdapter(new com.misator.recipebook.ui.activities.profile.adapters.recipes.RecipesAdapter(ProfileActivity.this, publishedList));
                    } else {
                        uploadedRecipesList.setVisibility(View.GONE);
                    }
                } else {
                    // The own profile lists every recipe as returned. An empty list swaps the list
                    // for the empty-state text, and a non-empty one makes the list visible again
                    // in case an earlier load hid it.
                    if (response.body().getRecipes().getList().size() > 0) {
                        uploadedRecipesList.setVisibility(View.VISIBLE);
                        uploadedRecipesList.setAdapter(new com.misator.recipebook.ui.activities.profile.adapters.recipes.RecipesAdapter(ProfileActivity.this, response.body().getRecipes().getList()));
                        myRecipesEmptyText.setVisibility(View.GONE);
                    } else {
                        uploadedRecipesList.setVisibility(View.GONE);
                        myRecipesEmptyText.setVisibility(View.VISIBLE);
                    }
                }

                // The decision uses the reported channel count, not the size of the channel list.
                // With zero channels, another user's whole section is hidden, while the own
                // profile keeps the section and shows the empty text.
                if (response.body().getChannelCount().equals(0)) {
                    if (!userId.equals(AppPreferences.getUserId(ProfileActivity.this))) {
                        myChannelsLayout.setVisibility(View.GONE);
                    }
                    myChannelsList.setVisibility(View.GONE);
                    myChannelsEmptyText.setVisibility(View.VISIBLE);

                } else {
                    // Every part of the section is made visible again because an earlier load may
                    // have hidden it. The adapter receives the channel list from the response.
                    myChannelsLayout.setVisibility(View.VISIBLE);
                    myChannelsEmptyText.setVisibility(View.GONE);

                    myChannelsTitle.setVisibility(View.VISIBLE);
                    myChannelsList.setVisibility(View.VISIBLE);
                    myChannelsList.setAdapter(new com.misator.recipebook.ui.activities.profile.adapters.channels.ChannelsAdapter(ProfileActivity.this, response.body().getChannel().getList()));
                }
                // This is decided by list size. The whole subscribed layout was already hidden in
                // onResume whenever a user id was passed, so this result is only visible on the
                // no-extras own profile.
                if (response.body().getChannelSubscribed().getList().size() > 0) {
                    subscribedChannelsEmptyText.setVisibility(View.GONE);
                    subscribedChannelsList.setVisibility(View.VISIBLE);
                    subscribedChannelsList.setAdapter(new com.misator.recipebook.ui.activities.profile.adapters.channels.SubscribedChannelsAdapter(ProfileActivity.this, response.body().getChannelSubscribed().getList()));

                } else {
                    subscribedChannelsEmptyText.setVisibility(View.VISIBLE);
                    subscribedChannelsList.setVisibility(View.GONE);
                }

                // Each social icon is shown only when its link, after trimming, is not empty. The
                // same test applies to Facebook and Twitter below.
                if (response.body().getInstagram().trim().equals("")) {
                    instagramIcon.setVisibility(View.GONE);
                } else {
                    instagramIcon.setVisibility(View.VISIBLE);
                }

                if (response.body().getFacebook().trim().equals("")) {
                    facebookIcon.setVisibility(View.GONE);

                } else {
                    facebookIcon.setVisibility(View.VISIBLE);

                }

                if (response.body().getTwitter().trim().equals("")) {
                    twitterIcon.setVisibility(View.GONE);
                } else {
                    twitterIcon.setVisibility(View.VISIBLE);

                }

                // Final copies of the links are taken so the click listeners below can use them
                // after this callback returns.
                final String facebook = response.body().getFacebook();
                final String instagram = response.body().getInstagram();
                final String twitter = response.body().getTwitter();
                facebookIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String fbUrl = facebook;
                        if (!fbUrl.startsWith("https://") && !fbUrl.startsWith("http://")) {
                            fbUrl = "http://" + fbUrl;
                        }
                        // ACTION_VIEW with the parsed URI lets the system choose which app opens
                        // the link.
                        Intent openBrowser = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fbUrl));
                        startActivity(openBrowser);
                        analytics.trackEvent("Profile Activity",
                                "Facebook Click", userId);

                    }
                });

                instagramIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String instaUrl = instagram;

                        if (!instaUrl.startsWith("https://") && !instaUrl.startsWith("http://")) {
                            instaUrl = "http://" + instaUrl;
                        }
                        Intent openBrowser = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(instaUrl));
                        startActivity(openBrowser);
                        analytics.trackEvent("Profile Activity",
                                "Instagram Click", userId);
                    }
                });

                twitterIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String twitterUrl = twitter;
                        if (!twitterUrl.startsWith("https://") && !twitterUrl.startsWith("http://")) {
                            twitterUrl = "http://" + twitterUrl;
                        }
                        Intent openBrowser = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(twitterUrl));
                        startActivity(openBrowser);
                        analytics.trackEvent("Profile Activity", "Twitter Click", userId);

                    }
                });


                // The label set here is the state that the follow button's listener and
                // toggleFollow's response handler read, so the two strings must stay distinct.
                if (response.body().getUser_following()) {

                    followButton.setText(getString(R.string.text_unfollow));
                } else {
                    followButton.setText(getString(R.string.text_follow));
                }
                loadingProgressBar.setVisibility(View.GONE);
                // The follow and edit buttons are reset from the id once data arrives. This keeps
                // them consistent for the no-extras path, where onResume did not set them. The
                // report link is not touched here.
                if (userId.equals(AppPreferences.getUserId(ProfileActivity.this))) {
                    followButton.setVisibility(View.GONE);
                    editProfileButton.setVisibility(View.VISIBLE);
                } else {
                    followButton.setVisibility(View.VISIBLE);
                    editProfileButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                loadingProgressBar.setVisibility(View.GONE);

            }
        });
    }


    private void watchBioLayout() {
        // The line limit is lifted first so the measured layout covers the whole bio, not a
        // previous two-line collapse.
        bioText.setMaxLines(Integer.MAX_VALUE);
        ViewTreeObserver vto = bioText.getViewTreeObserver();
        // The global layout listener fires after the next layout pass, when the text has a real
        // height and Layout to measure.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removing the listener on its first call makes each watchBioLayout call measure
                // exactly once, so repeated calls do not pile up listeners.
                bioText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                bioHeight = bioText.getHeight();
                bioScrollY = bioText.getScrollY();
                Layout layout = bioText.getLayout();
                // With all lines laid out, the bottom edge falls on the last line, and the index
                // is zero-based. A one- or two-line bio gives 0 or 1 and the toggle is hidden; a
                // three-line bio gives 2 and is collapsed to two lines.
                bioLineCount = layout.getLineForVertical(bioHeight + bioScrollY);

                if (bioLineCount < 2) {
                    bioMoreText.setVisibility(View.GONE);
                } else {
                    // Collapsing also sets the toggle label to the "more" string, which onClick
                    // later compares against to decide the direction.
                    setBioExpanded(false);
                    bioMoreText.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void toggleFollow(final boolean toggle) {
        // A profile load normally builds this first. The builder here only covers a call made
        // before any load has created it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(com.misator.recipebook.utils.NetworkUtils.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new com.misator.recipebook.model.webservices.AuthClientBuilder(preferenceManager.getAccessToken()).build()).build();
        }
        String action;
        // true sends a follow and false an unfollow. The caller derives the value from the
        // button's current label.
        if (toggle) {
            action = "follow_user";
        } else {
            action = "unfollow_user";
        }

        // The wait dialog is dismissed in both the response and the failure callback.
        final ProgressDialog progressDialog = ProgressDialog.show(ProfileActivity.this, null, getString(R.string.warning_wait, false, false));
        // The signed-in user is passed as the one following and userId as the one being followed.
        // The access token from preferences is also sent as an argument.
        final Call<ResponseBody> call = retrofit.create(UserProfileService.class).followUser(
                AppPreferences.getApiKey(ProfileActivity.this),
                action,
                AppPreferences.getUserId(ProfileActivity.this),
                userId,
                new AppPreferences(this).getAccessToken());
        Log.e(TAG, call.request().a().toString());

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                progressDialog.dismiss();
                // Only a successful status changes the label. The change depends on the label
                // currently shown, not on the toggle argument, so the button ends showing the
                // opposite of what it showed. An error status only closes the dialog.
                if (response.isSuccessful()) {
                    if (followButton.getText().toString().equals(getString(R.string.text_unfollow))) {
                        followButton.setText(getString(R.string.text_follow));

                        analytics.trackEvent("Profile Activity - Follow User", AppPreferences.getUserId(ProfileActivity.this), userId);
                        Snackbar.make(findViewById(R.id.activity_profile_parent), getString(R.string.text_unfollowed), Snackbar.LENGTH_SHORT).show();
                    } else {
                        followButton.setText(getString(R.string.text_unfollow));
                        analytics.trackEvent("Profile Activity - UnFollow User", AppPreferences.getUserId(ProfileActivity.this), userId);
                        Snackbar.make(findViewById(R.id.activity_profile_parent), getString(R.string.text_followed), Snackbar.LENGTH_SHORT).show();

                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the label stays unchanged and only an analytics event
                // records the failure.
                progressDialog.dismiss();
                analytics.trackEvent("Profile Activity - Follow Failed Network", AppPreferences.getUserId(ProfileActivity.this), userId);

            }
        });

    }


    @Override
    protected void attachBaseContext(Context newBase) {

        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.textViewEditProfile:
                // Editing is reachable only through the edit button, which is visible only on the
                // viewer's own profile.
                startActivity(ProfileEditActivity.newIntent(ProfileActivity.this));
                analytics.trackEvent("Profile Activity", "Edit Profile", userId);
                break;

            case R.id.textViewAddNewChannel:
                // Creating a channel requires a connection, as does exploring channels below. With
                // no connection showNetworkError shows an alert instead.
                if (ConnectivityUtils.isConnected(ProfileActivity.this)) {
                    startActivity(NewChannelActivity.newIntent(ProfileActivity.this,
                            "type.new", "", "", "", "", ""));
                    analytics.trackEvent("Profile Activity", "Add New channel", userId);
                } else {
                    showNetworkError();
                }
                break;

            case R.id.textViewAddNewRecipeUpload:
                // Unlike the channel actions, uploading has no connectivity check here.
                analytics.trackEvent("Profile Activity", "Upload Recipe", userId);
                startActivity(new Intent(this, RecipeUpload.class));
                break;

            case R.id.textViewSubscribedChannel:
                if (ConnectivityUtils.isConnected(ProfileActivity.this)) {
                    startActivity(ExploreChannelsActivity.newIntent(ProfileActivity.this));
                    analytics.trackEvent("Profile Activity", "Explore Channels", userId);
                } else {
                    showNetworkError();
                }
                break;

            case R.id.linearLayoutFollowersLayout:
                // An empty userId falls back to the stored id, so the followers list opens for the
                // signed-in user. The following case below uses the same rule.
                if (!userId.equals("")) {
                    startActivity(FollowersActivity.newIntent(ProfileActivity.this, "type_followers", userId));
                } else {
                    startActivity(FollowersActivity.newIntent(ProfileActivity.this, "type_followers", AppPreferences.getUserId(ProfileActivity.this)));
                }
                break;
            case R.id.linearLayoutFollowingLayout:
                if (!userId.equals("")) {
                    startActivity(FollowersActivity.newIntent(ProfileActivity.this, "type_following", userId));
                } else {
                    startActivity(FollowersActivity.newIntent(ProfileActivity.this, "type_following", AppPreferences.getUserId(ProfileActivity.this)));
                }
                break;
            case R.id.recipesTitle:
                // The title opens MyRecipesActivity only on the viewer's own profile; for anyone
                // else the tap does nothing.
                if (userId.equals(AppPreferences.getUserId(ProfileActivity.this)) || userId.equals("")) {
                    startActivity(new Intent(ProfileActivity.this, MyRecipesActivity.class));
                    analytics.trackEvent("Profile Activity", "My Recipes", userId);

                }
                break;
            case R.id.linearLayoutMyRecipesCountLayout:
                if (userId.equals("") || userId.equals(AppPreferences.getUserId(ProfileActivity.this))) {
                    Intent intent = new Intent(ProfileActivity.this, MyRecipesActivity.class);
                    startActivity(intent);
                    analytics.trackEvent("Profile Activity", "My Recipes", userId);

                } else {
                    // For another user no screen opens; focus is requested on the recipes section
                    // and then cleared at once.
                    myRecipesLayout.requestFocus();
                    myRecipesLayout.clearFocus();
                }
                break;
            case R.id.linearLayoutChannelsLayout:
                // The channels count gets the same focus request and clear on every profile, with
                // no screen opened.
                myChannelsLayout.requestFocus();
                myChannelsLayout.clearFocus();
                break;

            case R.id.textViewBioMore:
                // If the label reads the "more" string, the bio is expanded; any other label
                // collapses it. setBioExpanded sets exactly these two labels.
                if (bioMoreText.getText().toString().trim().equalsIgnoreCase(getString(R.string.hint_more_small))) {
                    setBioExpanded(true);
                } else {
                    setBioExpanded(false);
                }
                break;

            case R.id.mTextViewReportUser:
                // Reporting requires login. A logged-out user is sent to sign in with a message
                // explaining why.
                if (AppPreferences.isLoggedIn(ProfileActivity.this)) {
                    showReportDialog();
                } else {

                    startActivity(SignInActivity.newIntent(ProfileActivity.this,
                            getString(R.string.error_login_check_report_user),
                            true));
                }
                break;
        }
    }

    private void showReportDialog() {
        // Built only if no profile load has created it, as in toggleFollow.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(com.misator.recipebook.utils.NetworkUtils.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new com.misator.recipebook.model.webservices.AuthClientBuilder(preferenceManager.getAccessToken()).build()).build();
        }

        // This wait dialog covers only the request for the list of reasons and is cancelled in
        // either callback.
        final ProgressDialog progressDialog = ProgressDialog.show(ProfileActivity.this, null, getString(R.string.warning_wait), false, false);

        // The list of report reasons comes from the server through the "report_user_reason"
        // action.
        retrofit.create(UserProfileService.class).getUserReportReasons("report_user_reason").enqueue(new Callback<ReportUser>() {
            @Override
            public void onResponse(Call<ReportUser> call, Response<ReportUser> response) {

                // Reached for any response, so the wait dialog is always closed before the reason
                // list is built. With no body, nothing else is shown.
                progressDialog.cancel();
                if (response.body() == null) return;
                // Each reason string becomes one row of a plain list, in the order the server sent
                // them.
                final ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        ProfileActivity.this, android.R.layout.simple_list_item_1);
                for (String item : response.body().getReason()) {
                    adapter.add(item);
                }
                // The reason list opens with its first row preselected. Tapping a row opens a
                // confirmation dialog, so nothing is sent until OK is pressed there.
                final AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                builder.a(R.string.hint_recipe_detail_report_reason)
                        .a(false)
                        .setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialogInterface, int i) {
                                // The row's text itself is what is sent to the server as the
                                // reason, and it is also shown in the confirmation dialog.
                                final String item = adapter.getItem(i);
                                new AlertDialog.Builder(ProfileActivity.this)
                                        .b(item)
                                        .a(R.string.warning_confirmation)
                                        .a(getString(R.string.button_ok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(final DialogInterface dialogInterface1, int i1) {
                                                // A second wait dialog covers the report request
                                                // itself, separate from the one used for the
                                                // reasons.
                                                final ProgressDialog dialog = ProgressDialog.show(ProfileActivity.this,
                                                        null,
                                                        getString(R.string.warning_wait),
                                                        false,
                                                        false);
                                                // The arguments are the "report_user" action, the
                                                // reported user's id, the reporter's own id and the
                                                // chosen reason text.
                                                retrofit.create(UserProfileService.class)
                                                        .reportUser("report_user", userId, AppPreferences.getUserId(ProfileActivity.this), item)
                                                        .enqueue(new Callback<ResponseBody>() {
                                                            @Override
                                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                                // This runs for every HTTP response whatever its
                                                                // status. It shows the success toast, then closes
                                                                // the confirmation and the reason list.
                                                                dialog.cancel();

                                                                analytics.trackEvent("Profile Activity",
                                                                        AppPreferences.getUserId(ProfileActivity.this),
                                                                        userId);

                                                                Toast.makeText(ProfileActivity.this,
                                                                        getString(R.string.hint_recipe_report_success),
                                                                        Toast.LENGTH_SHORT).show();
                                                                dialogInterface1.dismiss();
                                                                dialogInterface.dismiss();
                                                            }

                                                            @Override
                                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                                // On a network failure the failure toast is shown
                                                                // and both dialogs are closed, so the user has to
                                                                // start again from the report link.
                                                                dialog.cancel();
                                                                Toast.makeText(ProfileActivity.this,
                                                                        getString(R.string.hint_recipe_report_failed),
                                                                        Toast.LENGTH_SHORT).show();
                                                                dialogInterface1.dismiss();
                                                                dialogInterface.dismiss();
                                                            }
                                                        });

                                            }
                                        })
                                        .b(ProfileActivity.this.getString(R.string.button_cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // Cancelling the confirmation closes only that
                                                        // dialog, leaving the reason list open for another
                                                        // choice.
                                                        dialogInterface.dismiss();
                                                    }
                                                })
                                        .c();
                            }
                        })
                        .b(ProfileActivity.this.getString(R.string.button_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Cancelling here closes the reason list without sending
                                        // any report.
                                        dialogInterface.dismiss();
                                    }
                                })
                        .c();
            }

            @Override
            public void onFailure(Call<ReportUser> call, Throwable t) {
                // If the reasons cannot be fetched, only the wait dialog closes and no message is
                // shown.
                progressDialog.cancel();
            }
        });

    }


    private void setBioExpanded(boolean expanded) {
        // Expanded means no ellipsis, no line limit and the "less" label. Collapsed means two
        // lines ending in an ellipsis and the "more" label, which onClick compares against.
        if (expanded) {
            bioText.setEllipsize(null);
            bioText.setMaxLines(Integer.MAX_VALUE);
            bioMoreText.setText(R.string.hint_less_small);
        } else {
            bioText.setEllipsize(TextUtils.TruncateAt.END);
            bioText.setMaxLines(2);
            bioMoreText.setText(getString(R.string.hint_more_small));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu with the logout item is inflated only for the own profile, where userId is
        // empty or matches the stored id. Otherwise no menu items are added.
        if (userId.equals("") || userId.equals(AppPreferences.getUserId(ProfileActivity.this)))
            getMenuInflater().inflate(R.menu.menu_profile_activity, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case finishes the activity. Both handled cases still fall through to the super
        // call.
        switch (item.getItemId()) {
            case R.id.action_logout:
                logout();
                break;

            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void logout() {
        // This dialog is cancelled in both the success and the error callback of the transaction
        // below.
        final ProgressDialog logoutDialog = ProgressDialog.show(this, null, getString(R.string.warning_wait), false, false);
        // Log out of Facebook
        LoginManager.getInstance().d();
        // The session is cleared and SignInActivity started before the Realm transaction
        // completes, so the sign-in screen opens first.
        AppPreferences.clearSession(ProfileActivity.this);
        startActivity(SignInActivity.newIntent(ProfileActivity.this, "", false));

        // Realm runs this transaction on a background thread and delivers its success and error
        // callbacks back on this thread.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.c(BookmarkItem.class);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // On success MainActivity is opened with "open_fragment" set to 0, on top of the
                // sign-in screen started earlier.
                logoutDialog.cancel();
                Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
                intent.putExtra("open_fragment", 0);
                startActivity(intent);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On error only the dialog closes; the session stays cleared and the sign-in
                // screen stays open.
                logoutDialog.cancel();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This closes the instance opened in onCreate, so nothing may use realm after this point.
        realm.close();
    }

    private void showNetworkError() {
        // The two channel actions in onClick show this alert when ConnectivityUtils reports no
        // connection.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ProfileActivity.this);
        alertDialogBuilder.b(getString(R.string.network_connect_failed));
        alertDialogBuilder.c(android.R.drawable.ic_dialog_alert);
        alertDialogBuilder.a(getString(R.string.button_ok), null);
        alertDialogBuilder.c();

    }


}
