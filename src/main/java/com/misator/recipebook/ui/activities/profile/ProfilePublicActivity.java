/*
 * Shows one user's public profile, fetched from the server by the id passed in the launch intent,
 * and lets a signed-in viewer follow, unfollow or report that user. onCreate binds the views and
 * calls getUserProfile, whose callback fills the photo, name, bio, counts, approved recipes,
 * social links, badge and follow label, then hands the bio to setBioButton, which measures it and
 * collapses it through toggleMore. followUser and reportUserProfile reuse the Retrofit instance
 * that getUserProfile builds, or build their own if it is still null. setMenu runs from both
 * onCreateOptionsMenu and onResume, so the report item is hidden whichever of the two runs after
 * the menu exists.
 */
package com.misator.recipebook.ui.activities.profile;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.profile.RecipesList;
import com.misator.recipebook.model.entity.profile.UserProfile;
import com.misator.recipebook.model.entity.profile.report.ReportUser;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.ui.activities.imagezoom.ImageViewActivity;
import com.misator.recipebook.ui.activities.profile.adapters.uploded.UploadedRecipesAdapterProfile;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.misator.recipebook.views.widgets.CircleImageView;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Acts as the shared click listener for the profile image, the follower and following blocks and
 * the bio toggle; the follow button and the social icons use their own lambdas instead.
 */
public class ProfilePublicActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = ProfilePublicActivity.class.getSimpleName();

    /**
     * Intent extra key that getIntent writes and onCreate reads back as the id of the profile to
     * load.
     */
    public static final String USER_ID = "user_id";
    private CircleImageView mUserImage;
    private AppCompatTextView mUserName, mMyRecipes;
    private LinearLayout mBioShortContainerLayout;
    private AppCompatTextView mUserBioShort,
            mSeeFullBio,
            mFollowingCount,
            mFollowersCount;

    private AppCompatImageView mImageViewInstagram, mImageViewFacebook, mImageViewTwitter;

    private RecyclerView mUploadedList;
    private UploadedRecipesAdapterProfile uploadedRecipesAdapterProfile;

    private AppCompatButton viewFollowUser, button_retry;
    private AppCompatImageView badgeVerified, warningImageView;
    private AppCompatTextView warningTextView;
    private LinearLayout warningLayout;
    private ProgressBar materialProgressBar;

    private Realm mRealm;
    private Retrofit mRetrofit;
    private PrefManager prefManager;
    private Menu menu;

    AnalyticsManager analyticsManager;
    /**
     * Starts empty and is overwritten from the intent in onCreate; it is compared with the login
     * token to tell the viewer's own profile from someone else's.
     */
    String userId = "";
    /**
     * Filled from preferences on a self view or from the server reply; the image click opens the
     * zoom screen only when both are non-empty.
     */
    private String userName = "", userImageUrl = "";
    /**
     * Written only inside the layout listener in setBioButton, where they hold the measured bio
     * height, its scroll offset and the line index at the bottom edge.
     */
    private int height, scrollY,lineCount;

    /**
     * Callers use this so the id always travels under USER_ID, the key onCreate reads.
     */
    public static Intent getIntent(Context context, String id) {
        Intent intent = new Intent(context, ProfilePublicActivity.class);
        intent.putExtra(USER_ID, id);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the raw context first and ViewPump wraps the result, so
        // inflated views get both the chosen language and the ViewPump inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; ids without a case are ignored.
        switch (v.getId()) {
            case R.id.button_retry:
                // Recreates the analytics manager if it is null before logging, the same guard
                // used in the other branches.
                if (analyticsManager == null) analyticsManager = new AnalyticsManager(this);
                analyticsManager.sendEvent("Profile Activity", "Retry button click", "click");
                // Hides the warning block and reloads the profile; isSelf is false, so the stored
                // login picture is not overwritten.
                warningLayout.setVisibility(View.GONE);
                getUserProfile(userId,false);
                break;
            case R.id.imageViewProfileImage:
                // Both values are set only after a self view or a successful reply, so the zoom
                // screen never opens with an empty title or URL.
                if (!userName.equals("") && !userImageUrl.equals("")) {
                    if (analyticsManager == null) analyticsManager = new AnalyticsManager(this);
                    analyticsManager.sendEvent("Profile Activity", "Image View", "click");
                    startActivity(ImageViewActivity.getIntent(this, userName, userImageUrl));
                }
                break;
            case R.id.linearLayoutFollowersLayout:
                if (analyticsManager == null) analyticsManager = new AnalyticsManager(this);
                analyticsManager.sendEvent("Profile Activity", "Followers Count click", userId);
                // With no profile id it falls back to the login token, which opens the signed-in
                // user's own follower list.
                if (!userId.equals(""))
                    startActivity(FollowersActivity.getIntent(this, "type_followers", userId, false));
                else
                    startActivity(FollowersActivity.getIntent(this, "type_followers", PrefManager.getLoginToken(this), false));
                break;
            case R.id.linearLayoutFollowingLayout:
                if (analyticsManager == null) analyticsManager = new AnalyticsManager(this);
                analyticsManager.sendEvent("Profile Activity", "Following Count click", userId);
                // Same fallback as the followers branch, but asks the list screen for accounts
                // this user follows.
                if (!userId.equals(""))
                    startActivity(FollowersActivity.getIntent(this, "type_following", userId, false));
                else
                    startActivity(FollowersActivity.getIntent(this, "type_following", PrefManager.getLoginToken(this), false));
                break;
            case R.id.textViewSeeFullBio:
                // The current label decides the direction: if it reads "see more" (trimmed, case
                // ignored) the bio expands, otherwise it collapses. toggleMore sets that label, so
                // the two stay in step.
                if (mSeeFullBio.getText().toString().trim().equalsIgnoreCase(getString(R.string.text_help_see_more))) {
                    toggleMore(true);
                } else toggleMore(false);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, otherwise the layout inflates with the
        // default theme.
        Config.setTheme(this);
        setContentView(R.layout.activity_profile_public);

        analyticsManager = new AnalyticsManager(this);
        prefManager = new PrefManager(this);
        // The Realm instance opened here is closed in onDestroy; the two calls form a pair over
        // the activity's life.
        mRealm = Realm.getDefaultInstance();

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.title_profile));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar title is blanked because the custom toolbar_title view already shows
            // the screen name.
            getSupportActionBar().setTitle("");
        }
        warningLayout = findViewById(R.id.warning);
        warningImageView = findViewById(R.id.warningImageView);
        warningTextView = findViewById(R.id.warningTextView);
        button_retry = findViewById(R.id.button_retry);
        warningLayout.setVisibility(View.GONE);

        mUserImage = findViewById(R.id.imageViewProfileImage);
        mUserName = findViewById(R.id.textViewUserName);

        mBioShortContainerLayout = findViewById(R.id.linearLayoutShortBioContainer);
        mUserBioShort = findViewById(R.id.textViewBioShort);

        mSeeFullBio = findViewById(R.id.textViewSeeFullBio);

        mFollowersCount = findViewById(R.id.textVieFollowersCount);
        mFollowingCount = findViewById(R.id.textVieFollowingCount);
        mMyRecipes = findViewById(R.id.textVieMyRecipesCount);

        mUploadedList = findViewById(R.id.recyclerViewUploaded);
        // The span count comes from a resource, so it can differ by screen size; the same manager
        // setup is repeated whenever an empty adapter is installed.
        mUploadedList.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span), StaggeredGridLayoutManager.VERTICAL));
        mUploadedList.addItemDecoration(new SpacesItemDecoration(this, R.dimen.line_spacing_normal));

        mImageViewFacebook = findViewById(R.id.imageViewFacebook);
        mImageViewInstagram = findViewById(R.id.imageViewInstagram);
        mImageViewTwitter = findViewById(R.id.imageViewTwitter);

        // All three social icons start hidden and are shown only when the reply carries a
        // non-blank link.
        mImageViewInstagram.setVisibility(View.GONE);
        mImageViewFacebook.setVisibility(View.GONE);
        mImageViewTwitter.setVisibility(View.GONE);

        LinearLayout followersLayout = findViewById(R.id.linearLayoutFollowersLayout);
        LinearLayout followingLayout = findViewById(R.id.linearLayoutFollowingLayout);

        viewFollowUser = findViewById(R.id.textViewFollowUser);
        // For a signed-in viewer the current label picks the action: "follow" means follow,
        // anything else means unfollow. Guests are sent to sign-in with an explanatory message
        // instead.
        viewFollowUser.setOnClickListener(v -> {
            if(PrefManager.getLoginStatus(this)){
                followUser(viewFollowUser.getText().toString().equals(getString(R.string.text_follow)));
            }
            else {
                startActivity(SignInActivity.getIntent(ProfilePublicActivity.this, getString(R.string.text_login_to_follow_other_users)));
            }
        });
        badgeVerified = findViewById(R.id.imageViewVerifiedBadge);

        materialProgressBar = findViewById(R.id.materialProgressbar);

        mUserImage.setOnClickListener(this);
        followersLayout.setOnClickListener(this);
        followingLayout.setOnClickListener(this);
        mSeeFullBio.setOnClickListener(this);

        // The profile loads only when extras exist and USER_ID is non-null; otherwise the views
        // keep their layout defaults and no request is made.
        if (getIntent().getExtras() != null) {

            userId = getIntent().getStringExtra(USER_ID);

            if (getIntent().getStringExtra(USER_ID) != null) {
                // The login token doubles as the viewer's user id, so a match means this is the
                // viewer's own profile and the follow button is hidden.
                if(userId.equals(PrefManager.getLoginToken(ProfilePublicActivity.this))) viewFollowUser.setVisibility(View.GONE);
                else viewFollowUser.setVisibility(View.VISIBLE);

                getUserProfile(userId,false);
            }
        }

    }

    /**
     * Sends a follow or unfollow request and, on a successful reply, flips the button label and
     * updates the locally stored list of followed ids. A network failure only closes the dialog
     * and logs an event, and a non-2xx reply only closes the dialog, so the label stays as it was
     * in both cases.
     */
    private void followUser(boolean toFollow){

        // Built lazily; usually getUserProfile has already created it with the same base URL,
        // converter and client.
        if (mRetrofit == null)
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(this).getOkHttpClient())
                    .build();

        String action = toFollow? "follow_user" : "unfollow_user";

        // Blocks the screen while the request runs; both callbacks dismiss it.
        ProgressDialog progressDialog = ProgressDialog.show(ProfilePublicActivity.this,
                null, getString(R.string.warning_wait));

        mRetrofit.create(UserProfileService.class)
                .followUser(PrefManager.getUserLanguage(this),
                        action,
                        PrefManager.getLoginToken(this),
                        userId,
                        new PrefManager(this).getOneSignalId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                analyticsManager.sendEvent("Profile Activity - Follow Failed Network",PrefManager.getLoginToken(ProfilePublicActivity.this),userId);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only a 2xx status changes anything; other replies leave the label and the stored
                // ids untouched.
                if (response.isSuccessful()){
                    // The direction is read again from the current label rather than from
                    // toFollow, so the label simply toggles between its two texts.
                    if (viewFollowUser.getText().toString().equals(getString(R.string.text_unfollow))){
                        viewFollowUser.setText(getString(R.string.text_follow));
                        if(prefManager==null) {
                            prefManager = new PrefManager(ProfilePublicActivity.this);
                        }
                        // Removes this user from the stored followed-ids list; if no list is
                        // stored yet, nothing is written.
                        if(prefManager.getFeedFollowersId()!=null) {
                            ArrayList<String> followerList = prefManager.getFeedFollowersId();
                            if (followerList.contains(userId)) {
                                followerList.remove(userId);
                            }
                            prefManager.setFeedFollowersId(followerList);
                        }
                        analyticsManager.sendEvent("Profile Activity - UnFollow User",PrefManager.getLoginToken(ProfilePublicActivity.this),userId);
                        Snackbar.make(findViewById(R.id.activity_profile_parent),getString(R.string.text_unfollowed),Snackbar.LENGTH_SHORT).show();

                    }
                    else {
                        viewFollowUser.setText(getString(R.string.text_unfollow));
                        if(prefManager==null) {
                            prefManager = new PrefManager(ProfilePublicActivity.this);
                        }
                        // Appends this user's id to the stored list, or creates a one-item list
                        // when none is stored yet.
                        if(prefManager.getFeedFollowersId()!=null){
                            ArrayList<String> followerList= prefManager.getFeedFollowersId();
                            followerList.add(userId);
                            prefManager.setFeedFollowersId(followerList);
                        }
                        else{
                            ArrayList<String> followerList= new ArrayList<>();
                            followerList.add(userId);
                            prefManager.setFeedFollowersId(followerList);
                        }
                        analyticsManager.sendEvent("Profile Activity - Follow User",PrefManager.getLoginToken(ProfilePublicActivity.this),userId);
                        Snackbar.make(findViewById(R.id.activity_profile_parent),getString(R.string.text_followed),Snackbar.LENGTH_SHORT).show();

                    }
                }
            }


        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Keeps the menu so that setMenu, which also runs from onResume, can reach the report item
        // once the menu exists.
        getMenuInflater().inflate(R.menu.public_profile_menu, menu);
        this.menu = menu;
        setMenu();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Realm instance taken in onCreate.
        mRealm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like the system back action.
                onBackPressed();
                break;
            case R.id.action_report_user:
                // Reporting needs a signed-in user; guests get the sign-in screen with a message
                // explaining why.
                if(PrefManager.getLoginStatus(this)) {
                    reportUserProfile();
                }
                else startActivity(SignInActivity.getIntent(this,getString(R.string.error_login_check_report_user)));
                break;
        }

        // The superclass result is returned even for the handled items.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the profile for userId and fills every profile view from the reply. isSelf only
     * decides whether the returned photo URL is saved as the login picture, and both calls shown
     * pass false.
     */
    private void getUserProfile(String userId, boolean isSelf) {
        warningLayout.setVisibility(View.GONE);
        // On the viewer's own profile the stored picture and name appear at once, before the reply
        // arrives. Glide's memory and disk caches are bypassed, so a changed photo at the same URL
        // is fetched again.
        if (userId.equals(PrefManager.getLoginToken(this))){
            try {
                userImageUrl = PrefManager.getLoginPic(this);

                Glide.with(this).load(PrefManager.getLoginPic(this)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserImage);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            userName = PrefManager.getLoginName(this);
            mUserName.setText(PrefManager.getLoginName(this));
            analyticsManager.sendEvent("Profile Activity","Profile View Self",userId);
        }

        else analyticsManager.sendEvent("Profile Activity","Profile View Others",userId);
        materialProgressBar.setVisibility(View.VISIBLE);
        // Unlike the follow and report paths, this always builds a new instance, which those paths
        // then reuse.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(this).getOkHttpClient())
                .build();
        mRetrofit.create(UserProfileService.class)
                .getUserProfile(PrefManager.getUserLanguage(this), "view_profile", userId, PrefManager.getLoginToken(this))
                .enqueue(new Callback<UserProfile>() {
                    @Override
                    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                        warningLayout.setVisibility(View.GONE);
                        // A null body, from an error status or an empty reply, falls through to
                        // the empty-list branch below.
                        if (response.body() != null) {
                            if(isSelf) PrefManager.setLoginPic(ProfilePublicActivity.this,response.body().getPhotoUrl());
                            try {
                                userImageUrl = response.body().getPhotoUrl();


                                Glide.with(ProfilePublicActivity.this).load(userImageUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserImage);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            userName = response.body().getName();
                            mUserName.setText(response.body().getName());
                            mUserBioShort.setText(response.body().getBio());
                            // A blank bio hides the text view; otherwise the bio is shown and
                            // setBioButton decides, after layout, whether it needs a toggle.
                            if(response.body().getBio().trim().equals("")) mUserBioShort.setVisibility(View.GONE);
                            else {
                                mUserBioShort.setVisibility(View.VISIBLE);
                                setBioButton();
                            }
                            // The count shown is the server's total, not the number of recipes
                            // that pass the status filter below.
                            mMyRecipes.setText(String.valueOf(response.body().getRecipesCount()));
                            mFollowersCount.setText(String.valueOf(response.body().getFollowers()));
                            mFollowingCount.setText(String.valueOf(response.body().getFollowing()));

                            // Keeps only recipes whose status is 1; for example, statuses 1, 0 and
                            // 1 show two cards while the count above may still read three.
                            List<RecipesList> filteredRecipes = new ArrayList<>();
                            for (RecipesList recipe : response.body().getRecipes().getList()) {
                                if(recipe.getStatus()==1) filteredRecipes.add(recipe);
                            }

                            if (filteredRecipes.size() > 0) {
                                // The first load creates the adapter, and later loads such as a
                                // retry replace its items in place.
                                if (uploadedRecipesAdapterProfile == null) {
                                    uploadedRecipesAdapterProfile = new UploadedRecipesAdapterProfile(ProfilePublicActivity.this, filteredRecipes);
                                    mUploadedList.setAdapter(uploadedRecipesAdapterProfile);
                                } else {
                                    uploadedRecipesAdapterProfile.clearAndAddItems(filteredRecipes);
                                }
                            } else {
                                // With no approved recipes, a fresh layout manager and an adapter
                                // built with a null list are installed.
                                mUploadedList.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span), StaggeredGridLayoutManager.VERTICAL));
                                uploadedRecipesAdapterProfile = new UploadedRecipesAdapterProfile(ProfilePublicActivity.this, null);
                                mUploadedList.setAdapter(uploadedRecipesAdapterProfile);
                            }

                            // An icon is shown only when its link is non-blank after trimming.
                            mImageViewInstagram.setVisibility(response.body().getInstagram().trim().equals("")?View.GONE:View.VISIBLE);
                            mImageViewFacebook.setVisibility(response.body().getFacebook().trim().equals("")?View.GONE:View.VISIBLE);
                            mImageViewTwitter.setVisibility(response.body().getTwitter().trim().equals("")?View.GONE:View.VISIBLE);

                            // Copied into locals so the click lambdas below capture fixed values
                            // from this reply.
                            String facebook = response.body().getFacebook();
                            String instagram = response.body().getInstagram();
                            String twitter = response.body().getTwitter();

                            mImageViewFacebook.setOnClickListener(v -> {
                                String facebookURL;
                                if(facebook.startsWith("https://")||facebook.startsWith("http://")) facebookURL = facebook;
                                else facebookURL = "http://"+facebook;
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(facebookURL)));
                                analyticsManager.sendEvent("Profile Activity","Facebook Click",userId);
                            });
                            mImageViewInstagram.setOnClickListener(v -> {
                                String instagramURL;
                                // Same scheme rule as the Facebook link, applied to the Instagram
                                // value.
                                if(instagram.startsWith("https://")||instagram.startsWith("http://")) instagramURL = instagram;
                                else instagramURL = "http://"+instagram;
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(instagramURL)));
                                analyticsManager.sendEvent("Profile Activity","Instagram Click",userId);

                            });
                            mImageViewTwitter.setOnClickListener(view1 -> {
                                String twitterURL;
                                // Same scheme rule again, applied to the Twitter value.
                                if(twitter.startsWith("https://")||twitter.startsWith("http://")) twitterURL = twitter;
                                else twitterURL = "http://"+twitter;
                                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(twitterURL)));
                                analyticsManager.sendEvent("Profile Activity","Twitter Click",userId);
                            });

                            // The badge shows only when the reply's badge string exactly matches
                            // the badge_trusted resource text.
                            if (response.body().getBadge().equals(getString(R.string.badge_trusted))) {
                                badgeVerified.setVisibility(View.VISIBLE);
                            } else {
                                badgeVerified.setVisibility(View.GONE);
                            }
                            // The label comes from the server's following flag, and followUser
                            // later reads this label to choose between follow and unfollow.
                            if(response.body().getUser_following()) viewFollowUser.setText(getString(R.string.text_unfollow));
                            else viewFollowUser.setText(getString(R.string.text_follow));
                            materialProgressBar.setVisibility(View.INVISIBLE);
                            // Repeats the self check from onCreate, so the follow button stays
                            // hidden on the viewer's own profile after every reload.
                            if(userId.equals(PrefManager.getLoginToken(ProfilePublicActivity.this))) viewFollowUser.setVisibility(View.GONE);
                            else viewFollowUser.setVisibility(View.VISIBLE);

                        }
                        else{
                            // A reply without a body logs an event and shows the empty recipe
                            // list, but no error dialog is raised.
                            if(analyticsManager==null) analyticsManager = new AnalyticsManager(ProfilePublicActivity.this);
                            analyticsManager.sendEvent("Profile Activity","Empty List","Error");
                            mUploadedList.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span), StaggeredGridLayoutManager.VERTICAL));
                            uploadedRecipesAdapterProfile = new UploadedRecipesAdapterProfile(ProfilePublicActivity.this, null);
                            mUploadedList.setAdapter(uploadedRecipesAdapterProfile);
                            materialProgressBar.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<UserProfile> call, Throwable t) {
                        // A transport failure installs the empty list, stops the spinner and shows
                        // the network dialog; the warning block stays hidden.
                        mUploadedList.setLayoutManager(new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span), StaggeredGridLayoutManager.VERTICAL));
                        uploadedRecipesAdapterProfile = new UploadedRecipesAdapterProfile(ProfilePublicActivity.this, null);
                        mUploadedList.setAdapter(uploadedRecipesAdapterProfile);
                        materialProgressBar.setVisibility(View.INVISIBLE);
                        networkError();
                    }
                });
    }

    /**
     * Fetches the list of report reasons and shows them in a single-choice dialog. Picking a
     * reason opens a confirmation showing that reason, and OK sends the report; when that request
     * finishes, both the confirmation and the reason list are dismissed.
     */
    private void reportUserProfile() {

        if (mRetrofit == null)
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create())
                    .client(new CustomOkHttpClient(this).getOkHttpClient())
                    .build();

        // Both booleans are false, so the wait dialog is determinate and cannot be cancelled by
        // the user while the reasons load.
        ProgressDialog progressDialog = ProgressDialog.show(
                ProfilePublicActivity.this, null, getString(R.string.warning_wait), false, false);
        mRetrofit.create(UserProfileService.class)
                .getUserReportReasons("report_user_reason")
                .enqueue(new Callback<ReportUser>() {
                    @Override
                    public void onResponse(Call<ReportUser> call, Response<ReportUser> response) {
                        progressDialog.cancel();
                        // With no body the wait dialog is closed and no reason list appears.
                        if (response.body() == null) return;
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ProfilePublicActivity.this, android.R.layout.simple_list_item_1);
                        for (String s : response.body().getReason()) {
                            arrayAdapter.add(s);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(ProfilePublicActivity.this)
                                .setTitle(R.string.hint_recipe_detail_report_reason)
                                .setCancelable(false)
                                .setSingleChoiceItems(arrayAdapter, 0, (dialog, which) -> {
                                    Context context = ProfilePublicActivity.this;
                                    String reason = arrayAdapter.getItem(which);

                                    AlertDialog.Builder confirmation = new AlertDialog.Builder(context)
                                            .setMessage(reason)
                                            .setTitle(R.string.warning_confirmation)
                                            .setPositiveButton(getString(R.string.button_ok), (dialog1, which1) -> {

                                                ProgressDialog progressDialog1 = ProgressDialog.show(
                                                        ProfilePublicActivity.this, null, getString(R.string.warning_wait), false, false);
                                                // Sends the chosen reason together with the profile
                                                // id and the reporter's login token.
                                                mRetrofit.create(UserProfileService.class)
                                                        .reportUser("report_user",
                                                                userId,
                                                                PrefManager.getLoginToken(ProfilePublicActivity.this),
                                                                reason)
                                                        .enqueue(new Callback<ResponseBody>() {
                                                            @Override
                                                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                                                progressDialog1.cancel();
                                                                // Retrofit calls onResponse for any HTTP reply, so
                                                                // every completed call lands here; only transport
                                                                // errors reach onFailure.
                                                                analyticsManager.sendEvent("Profile Activity-Repoet User",PrefManager.getLoginToken(ProfilePublicActivity.this),userId);
                                                                Toast.makeText(ProfilePublicActivity.this, getString(R.string.hint_recipe_report_success), Toast.LENGTH_SHORT).show();
                                                                dialog1.dismiss();
                                                                dialog.dismiss();
                                                            }

                                                            @Override
                                                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                                                progressDialog1.cancel();
                                                                Toast.makeText(ProfilePublicActivity.this, getString(R.string.hint_recipe_report_failed), Toast.LENGTH_SHORT).show();
                                                                dialog1.dismiss();
                                                                dialog.dismiss();
                                                            }

                                                        });
                                            }).setNegativeButton(getString(R.string.button_cancel), (dialog1, which1) -> dialog1.dismiss());
                                    confirmation.show();
                                })
                                .setNegativeButton(getString(R.string.button_cancel), (dialog, which) -> dialog.dismiss());
                        builder.show();
                    }

                    @Override
                    public void onFailure(Call<ReportUser> call, Throwable t) {
                        // If the reasons fail to load, the wait dialog is closed without any
                        // message.
                        progressDialog.cancel();
                    }
                });
    }

    /**
     * Plain alert with one OK button; a null listener means tapping OK just closes it.
     */
    private void networkError(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getString(R.string.network_connect_failed));
        alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog.setPositiveButton(getString(R.string.button_ok), null);
        alertDialog.show();
    }

    /**
     * Lifts the line limit so the whole bio is laid out, then measures it once after layout. If
     * the line index at the bottom edge is below 3 the toggle is hidden; otherwise the bio
     * collapses to two lines with "see more". A three-line bio gives index 2 and gets no toggle,
     * while a four-line bio gives index 3 and is collapsed.
     */
    private void setBioButton() {
        mUserBioShort.setMaxLines(Integer.MAX_VALUE);
        mUserBioShort.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so it runs only once; each call to
                        // setBioButton adds a new one.
                        mUserBioShort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        height = mUserBioShort.getHeight();
                        scrollY = mUserBioShort.getScrollY();
                        Layout layout = mUserBioShort.getLayout();
                        // The position passed in is the bottom of the visible area, so the result
                        // is the index of the last visible line, counting from 0.
                        lineCount = layout.getLineForVertical(scrollY + height);
                          if (lineCount<3) {
                            mSeeFullBio.setVisibility(View.GONE);
                        } else {
                            toggleMore(false);
                            mSeeFullBio.setVisibility(View.VISIBLE);

                        }
                    }
                });
    }


    /**
     * Hides and disables the report item on the viewer's own profile or when no id is set, then
     * tints the menu items. It does nothing until onCreateOptionsMenu has stored the menu, and
     * nothing here shows the item again once it is hidden.
     */
    private void setMenu() {
        if (menu != null) {
            if (userId.equals(PrefManager.getLoginToken(this)) || userId.equals("")) {
                menu.findItem(R.id.action_report_user).setVisible(false);
                menu.findItem(R.id.action_report_user).setEnabled(false);
            }
            Utils.setMenuItemColor(this, menu);
        }
    }
   /**
    * true removes the line limit and ellipsis and shows "see less"; false caps the bio at two
    * lines ending in an ellipsis and shows "see more". onClick reads this label back to decide the
    * next toggle.
    */
   private void toggleMore(boolean moreIsVisible) {
        if (moreIsVisible) {
            mUserBioShort.setEllipsize(null);
            mUserBioShort.setMaxLines(Integer.MAX_VALUE);
            mSeeFullBio.setText(R.string.text_help_see_less);
        } else {
                mUserBioShort.setEllipsize(TextUtils.TruncateAt.END);
                mUserBioShort.setMaxLines(2);
                mSeeFullBio.setText(getString(R.string.text_help_see_more));
            }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen view on every resume and re-runs setMenu, which covers the case where the
        // menu was created before the profile id was compared.
        analyticsManager.sendScreenView("Profile Activity");
        setMenu();
    }
}
