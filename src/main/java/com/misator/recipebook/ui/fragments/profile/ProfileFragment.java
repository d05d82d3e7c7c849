/*
 * Shows the signed-in user's own profile and opens other screens from it. When the host activity
 * is created, the fragment first fills in the picture and name cached in PrefManager. It then
 * fetches the full profile with Retrofit, and the async callback fills in counts, bio, badge and
 * social links. The bio's laid-out height decides whether it collapses to two lines behind a
 * see-more toggle. The host must implement OnFragmentInteractionListener, which onAttach checks
 * and which later calls use to register the fragment, hide search and finish logout. A Realm
 * instance opened in onActivityCreated is closed in onDestroy, and logout uses it to clear stored
 * bookmarks.
 */
package com.misator.recipebook.ui.fragments.profile;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.entity.profile.UserProfile;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.ui.activities.bookmark.BookmarkActivity;
import com.misator.recipebook.ui.activities.favorite.FavoriteActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.ui.activities.imagezoom.ImageViewActivity;
import com.misator.recipebook.ui.activities.my_channels.MyChannelsActivity;
import com.misator.recipebook.ui.activities.profile.ProfileEditActivity;
import com.misator.recipebook.ui.activities.recipes_drafted.DraftedRecipesActivity;
import com.misator.recipebook.ui.activities.recipes_in_contest.UserRecipesInContestActivity;
import com.misator.recipebook.ui.activities.recipes_uploaded.UploadedRecipesActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.widgets.CircleImageView;
import com.firebase.ui.auth.AuthUI;

import io.realm.Realm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * {@link ProfileFragment} is a {@link Fragment} subclass.
 * This fragment has a self user profile view
 */
public class ProfileFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = ProfileFragment.class.getSimpleName();
    private AppCompatImageView mImageViewFacebook, mImageViewInstagram, mImageViewTwitter;
    private AppCompatImageView badgeVerified;
    private CircleImageView mUserImage;
    private LinearLayout mMyFollowersLayout, mMeFollowingLayout, myRecipes, linearLayoutMyRecipesLayout;
    private LinearLayout linearLayoutCollectionLayout, linearLayoutMyChannelLayout;
    private LinearLayout linearLayoutContestLayout, linearLayoutDraftedRecipesLayout;
    private LinearLayout linearLayoutBookmarkLayout;
    private AppCompatButton mEditProfile;
    private AppCompatTextView mUserName, mUserBioShort;
    private AppCompatTextView mSeeFullBio, mFollowersCount, mFollowingCount;
    private AppCompatTextView mMyRecipes;
    /**
     * Starts as an empty string and is set to the login token in onActivityCreated. The click
     * handlers still fall back to the login token when it is empty.
     */
    private String userId = "";
    /**
     * Kept so onDestroy can cancel a request that is still in flight and its callback won't touch
     * views that are gone.
     */
    private Call<UserProfile> userProfileCall;
    /**
     * Set in onAttach and cleared in onDetach, so it is only non-null while the fragment is
     * attached.
     */
    private OnFragmentInteractionListener mListener;
    private ProgressBar materialProgressBar;
    /**
     * Written only inside the one-shot layout listener in setBioButton. Of the three, only
     * lineCount is read, and only right after it is computed.
     */
    private int height, scrollY, lineCount;
    private Realm mRealm;

    private AnalyticsManager analyticsManager;
    public static final String USER_ID = "user_id";
    /**
     * Request code for the edit-profile screen, passed to startActivityForResult in onClick.
     */
    public static final int RC_EDIT_PROFILE = 1001;
    private PrefManager prefManager;

    public ProfileFragment() {
    }

    /**
     * Takes no arguments and puts nothing in a Bundle, because the profile shown is always the
     * login user's, read from PrefManager.
     */
    public static Fragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Two-phase load: the cached picture and name are shown at once, then the network response
     * replaces them and fills in everything else.
     */
    private void getUserProfile(final String userId) {
        // Only the self profile has cached data. onActivityCreated passes the login token, so this
        // branch runs on that path.
        if (userId.equals(PrefManager.getLoginToken(getContext()))) {
            //set user data from sharedPreference
            try {
                // Skipping both Glide caches makes the picture load from its source each time, so
                // a replaced photo is not served stale. Any exception from Glide is sent to
                // Crashlytics instead of crashing the screen.
                Glide.with(getContext())
                        .load(PrefManager.getLoginPic(getActivity()))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(mUserImage);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            mUserName.setText(PrefManager.getLoginName(getActivity()));

            // The event's label is the viewed user id.
            analyticsManager.sendEvent("Profile Fragment", "Profile View Self", userId);
        }

        // The progress bar is hidden again on failure, on a null body, or after a non-null body
        // has been applied.
        materialProgressBar.setVisibility(View.VISIBLE);

        // A new Retrofit instance and service are built on each call. Jackson parses the body into
        // UserProfile, and CustomOkHttpClient supplies the HTTP client.
        UserProfileService service = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getActivity()).getOkHttpClient())
                .build()
                .create(UserProfileService.class);

        // The arguments are the user's language, the fixed action "view_profile", the profile's
        // user id and the caller's login token.
        userProfileCall = service.getUserProfile(PrefManager.getUserLanguage(getContext()), "view_profile", userId, PrefManager.getLoginToken(getContext()));

        userProfileCall.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                // Retrofit gives a null body for unsuccessful responses, and in that case only the
                // progress bar is hidden.
                final UserProfile userProfile = response.body();
                if (userProfile != null) {
                    //set user data from response
                    try {
                        // Saving the returned photo URL means the next cached-first render, and
                        // the zoom view opened from the profile picture, use the new picture.
                        PrefManager.setLoginPic(getContext(), userProfile.getPhotoUrl());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        Glide.with(getContext())
                                .load(userProfile.getPhotoUrl())
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(mUserImage);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    mUserName.setText(userProfile.getName());

                    // The text is set before the emptiness check so it is already there when
                    // setBioButton measures it after layout.
                    mUserBioShort.setText(userProfile.getBio());

                    // A bio that is blank after trimming hides the view entirely. Otherwise the
                    // see-more logic runs.
                    if (userProfile.getBio().trim().equals("")) {
                        mUserBioShort.setVisibility(View.GONE);
                    } else {
                        mUserBioShort.setVisibility(View.VISIBLE);
                        setBioButton();
                    }

                    // Counts are numbers and are turned into strings before setText, so the int
                    // resource-id overload of setText is never picked.
                    mMyRecipes.setText(String.valueOf(userProfile.getRecipesCount()));
                    mFollowersCount.setText(String.valueOf(userProfile.getFollowers()));
                    mFollowingCount.setText(String.valueOf(userProfile.getFollowing()));

                    // The verified badge shows only when the badge string equals the trusted-badge
                    // resource text. Any other value, or null, hides it.
                    if (userProfile.getBadge() != null) {
                        if (userProfile.getBadge().equals(getString(R.string.badge_trusted))) {
                            badgeVerified.setVisibility(View.VISIBLE);
                        } else {
                            badgeVerified.setVisibility(View.GONE);
                        }
                    } else {
                        // Hide badge when no badge is set
                        badgeVerified.setVisibility(View.GONE);
                    }

                    // Each social icon shows only when its handle is non-blank, so an icon is not
                    // clickable for an empty link.
                    mImageViewInstagram.setVisibility(userProfile.getInstagram().trim().equals("") ? View.GONE : View.VISIBLE);
                    mImageViewFacebook.setVisibility(userProfile.getFacebook().trim().equals("") ? View.GONE : View.VISIBLE);
                    mImageViewTwitter.setVisibility(userProfile.getTwitter().trim().equals("") ? View.GONE : View.VISIBLE);

                    // Copied into final locals so the click lambdas below capture the values from
                    // this response.
                    final String fb = userProfile.getFacebook(), ig = userProfile.getInstagram(),
                            tw = userProfile.getTwitter();

                    mImageViewFacebook.setOnClickListener(view -> {
                        String quote = fb;
                        if (!quote.startsWith("https://") && !quote.startsWith("http://")) {
                            quote = "http://" + quote;
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(quote)));
                        //social click
                        analyticsManager.sendEvent("Profile Fragment", "Facebook Click", userId);
                    });
                    // Same scheme handling as the Facebook icon, applied to the Instagram value.
                    mImageViewInstagram.setOnClickListener(view -> {
                        String quote = ig;
                        if (!quote.startsWith("https://") && !quote.startsWith("http://")) {
                            quote = "http://" + quote;
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(quote)));
                        //social click
                        analyticsManager.sendEvent("Profile Fragment", "Instagram Click", userId);
                    });
                    // Same scheme handling as the Facebook icon, applied to the Twitter value.
                    mImageViewTwitter.setOnClickListener(view -> {
                        String quote = tw;
                        if (!quote.startsWith("https://") && !quote.startsWith("http://")) {
                            quote = "http://" + quote;
                        }
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(quote)));
                        //social click
                        analyticsManager.sendEvent("Profile Fragment", "Twitter Click", userId);
                    });

                    // Hidden only after every field and listener has been applied, so the spinner
                    // covers the whole update.
                    materialProgressBar.setVisibility(View.GONE);
                } else {
                    materialProgressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                // A network or parsing failure only hides the spinner. The cached name and picture
                // stay on screen.
                materialProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows a plain alert with an OK button that just dismisses it. The My Channels and contest
     * entries call it when there is no connection.
     */
    private void networkError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.network_connect_failed));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setPositiveButton(getString(R.string.button_ok), null);
        builder.show();
    }

    /**
     * Works out after layout whether the bio needs more than its collapsed size and, if so,
     * collapses it and shows the toggle.
     */
    private void setBioButton() {
        // Lifts any earlier two-line cap so the next layout measures the full bio.
        mUserBioShort.setMaxLines(Integer.MAX_VALUE);
        // Height and layout are only valid after a layout pass, which is why the measurement waits
        // for the global layout callback.
        mUserBioShort.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measurement run once per setBioButton
                // call. Without it, the toggle's own relayouts would fire it again.
                mUserBioShort.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                height = mUserBioShort.getHeight();
                scrollY = mUserBioShort.getScrollY();
                Layout layout = mUserBioShort.getLayout();
                // With the full text laid out and a scroll of 0, this gives the index of the line
                // at the bottom edge. For a four-line bio 120 px tall, scrollY 0 plus height 120
                // lands on line index 3, so the bio collapses and the toggle appears.
                lineCount = layout.getLineForVertical(scrollY + height);
                // Index 0, 1 or 2, meaning about three lines or fewer, shows the bio in full with
                // no toggle.
                if (lineCount < 3) {
                    mSeeFullBio.setVisibility(View.GONE);
                } else {
                    toggleMore(false);
                    mSeeFullBio.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Switches the bio between expanded and collapsed. The toggle's text shows the current state,
     * and onClick reads that text back to decide which way to go next.
     */
    private void toggleMore(boolean showMore) {
        if (showMore) {
            // Expanded drops the ellipsis and removes the line limit, and the button offers
            // see-less.
            mUserBioShort.setEllipsize(null);
            mUserBioShort.setMaxLines(Integer.MAX_VALUE);
            mSeeFullBio.setText(R.string.text_help_see_less);
        } else {
            // Collapsed keeps two lines ending in an ellipsis, and the button offers see-more.
            mUserBioShort.setEllipsize(TextUtils.TruncateAt.END);
            mUserBioShort.setMaxLines(2);
            mSeeFullBio.setText(getString(R.string.text_help_see_more));
        }
    }

    /**
     * The views are bound in onCreateView, which runs before this method, so the listeners and the
     * first profile load are safe to set up here.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created lazily, so a fragment that is re-attached keeps its existing instance.
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(getActivity());
        }

        // Registers this fragment with the host and asks it to hide its search bar. Both rely on
        // onAttach having set mListener.
        mListener.onFragmentInteraction(this);
        mListener.showSearchLayout(false);

        // A Realm closed in an earlier onDestroy is reopened, because logout needs an open
        // instance.
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = io.realm.Realm.getDefaultInstance();
        }

        // Every tappable view uses this fragment as its listener, and onClick tells them apart by
        // view id.
        mUserImage.setOnClickListener(this);
        mEditProfile.setOnClickListener(this);
        mMyFollowersLayout.setOnClickListener(this);
        mMeFollowingLayout.setOnClickListener(this);
        myRecipes.setOnClickListener(this);
        mSeeFullBio.setOnClickListener(this);
        linearLayoutMyRecipesLayout.setOnClickListener(this);
        linearLayoutCollectionLayout.setOnClickListener(this);
        linearLayoutMyChannelLayout.setOnClickListener(this);
        linearLayoutContestLayout.setOnClickListener(this);
        linearLayoutDraftedRecipesLayout.setOnClickListener(this);
        linearLayoutBookmarkLayout.setOnClickListener(this);
        userId = PrefManager.getLoginToken(getContext());
        getUserProfile(userId);
    }

    /**
     * The outer switch is on the result code and the inner one on the request code. In the
     * RESULT_OK branch, only the storage-permission request has any handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:

                switch (requestCode) {
                    // PermissionActivity returns the grant outcome as the boolean extra
                    // "key.result". Only a true value opens drafts, and a missing or false value
                    // shows a denial toast.
                    case PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT: {
                        boolean result = data.getBooleanExtra("key.result", false);
                        if (result) {
                            analyticsManager.sendEvent("Profile Fragment", "Draft", "click");
                            startActivity(DraftedRecipesActivity.getIntent(getActivity()));
                        } else {
                            Toast.makeText(getActivity(), "Storage Permission Denied", Toast.LENGTH_LONG).show();
                        }
                        break;
                    }
                }

                break;
            case RC_EDIT_PROFILE:
                if (userId != null) {
                    getUserProfile(userId);
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    /**
     * Fails fast with a RuntimeException when the host doesn't implement the interface, because
     * later lifecycle steps call mListener unconditionally.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The zoom screen takes its name and picture from PrefManager, which the last
            // successful profile response updated.
            case R.id.imageViewProfileImage:
                //image zoom click
                analyticsManager.sendEvent("Profile Fragment", "Image View", userId);
                startActivity(ImageViewActivity.getIntent(getActivity(), PrefManager.getLoginName(getActivity()), PrefManager.getLoginPic(getActivity())));
                break;
            case R.id.textViewEditProfile:
                // Started for a result with RC_EDIT_PROFILE, so onActivityResult receives the
                // editor's outcome.
                startActivityForResult(ProfileEditActivity.getIntent(getContext()), RC_EDIT_PROFILE);
                //profile edit option
                analyticsManager.sendEvent("Profile Fragment", "Edit Profile", userId);
                break;
            case R.id.textViewSeeFullBio:
                //see full bio click
                analyticsManager.sendEvent("Profile Fragment", "See Full Bio", "click");
                // Expands when the button currently reads see-more and collapses otherwise. The
                // comparison trims and ignores case.
                if (mSeeFullBio.getText().toString().trim().equalsIgnoreCase(getString(R.string.text_help_see_more))) {
                    toggleMore(true);
                } else {
                    toggleMore(false);
                }
                break;
            case R.id.linearLayoutFollowersLayout:
                //followers view
                analyticsManager.sendEvent("Profile Fragment", "Followers", userId);
                // An empty userId falls back to the login token, so the followers list still has
                // an id. The last argument is false in both branches.
                if (!userId.equals("")) {
                    startActivity(FollowersActivity.getIntent(getContext(), "type_followers", userId, false));
                } else {
                    startActivity(FollowersActivity.getIntent(getContext(), "type_followers", PrefManager.getLoginToken(getContext()), false));
                }
                break;
            case R.id.linearLayoutFollowingLayout:
                //following view
                analyticsManager.sendEvent("Profile Fragment", "Followings", userId);
                if (!userId.equals("")) {
                    startActivity(FollowersActivity.getIntent(getContext(), "type_following", userId, false));
                } else {
                    startActivity(FollowersActivity.getIntent(getContext(), "type_following", PrefManager.getLoginToken(getContext()), false));
                }
                break;
            case R.id.linearLayoutMyRecipesCountLayout:
                // Opens the uploaded-recipes screen only for the self user, meaning an empty
                // userId or one equal to the login token. Any other id makes the tap do nothing.
                if (userId.equals("") || userId.equals(PrefManager.getLoginToken(getContext()))) {
                    //self user recipe view
                    startActivity(UploadedRecipesActivity.getIntent(getActivity()));
                    analyticsManager.sendEvent("Profile Fragment", "My Recipes", userId);
                }
                break;
            // Same self-only rule as the recipe count, applied to the separate recipes entry.
            case R.id.linearLayoutMyRecipesLayout:
                if (userId.equals(PrefManager.getLoginToken(getContext())) || userId.equals("")) {
                    //self user recipe view
                    startActivity(UploadedRecipesActivity.getIntent(getActivity()));
                    analyticsManager.sendEvent("Profile Fragment", "My Recipes", userId);
                }
                break;
            case R.id.linearLayoutCollectionLayout:
                analyticsManager.sendEvent("Profile Fragment", "Collections", "click");
                startActivity(FavoriteActivity.getIntent(getActivity()));
                break;
            case R.id.linearLayoutMyChannelLayout:
                analyticsManager.sendEvent("Profile Fragment", "My Channels", "click");
                // My Channels opens only with an active connection. Otherwise the network alert is
                // shown.
                if (Connectivity.checkInternetIsActive(getContext())) {
                    startActivity(MyChannelsActivity.getIntent(getActivity()));
                } else {
                    networkError();
                }
                break;
            case R.id.linearLayoutContestLayout:
                analyticsManager.sendEvent("Profile Fragment", "User Recipes In Contest", "click");
                if (Connectivity.checkInternetIsActive(getContext())) {
                    // Besides connectivity, contests require the stored language to be "en",
                    // ignoring case. For any other language a toast is shown and the method
                    // returns early.
                    final String countryCode = PrefManager.getUserLanguage(getContext());
                    if (!countryCode.equalsIgnoreCase("en")) {
                        Toast.makeText(getContext(), R.string.hint_country_not_available, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(UserRecipesInContestActivity.getIntent(getActivity()));
                } else {
                    networkError();
                }
                break;
            case R.id.linearLayoutDraftedRecipes:
                // Without read-storage permission, the request goes through PermissionActivity,
                // and onActivityResult opens drafts on a grant. With the permission already
                // granted, drafts open right away.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(PermissionActivity.getIntent(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE), PermissionActivity.REQUEST_GALLERY_READ_STORAGE_INTENT);
                } else {
                    //draft
                    analyticsManager.sendEvent("Profile Fragment", "Draft", "click");
                    startActivity(DraftedRecipesActivity.getIntent(getActivity()));
                }
                break;

            case R.id.linearLayoutBookmarkLayout:
                analyticsManager.sendEvent("Profile Fragment", "Bookmark", "click");
                startActivity(BookmarkActivity.getIntent(getActivity()));
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied in onCreate, before onCreateView inflates the layout, so the views
        // pick it up.
        Config.setTheme(getContext());
        // The instance is kept, but the rest of the class calls PrefManager's static methods.
        prefManager = new PrefManager(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the activity_profile layout. Its own toolbar is hidden because the host activity
        // supplies the top bar.
        View rootView = inflater.inflate(R.layout.activity_profile, container, false);
        LinearSnapHelper snapHelper = new LinearSnapHelper();

        Toolbar mToolbar = rootView.findViewById(R.id.toolbar);
        mToolbar.setVisibility(View.GONE);

        // Each view used later is looked up once here. The click wiring and network callbacks rely
        // on these fields being non-null.
        mUserImage = rootView.findViewById(R.id.imageViewProfileImage);
        mEditProfile = rootView.findViewById(R.id.textViewEditProfile);
        mUserName = rootView.findViewById(R.id.textViewUserName);
        mUserBioShort = rootView.findViewById(R.id.textViewBioShort);
        mSeeFullBio = rootView.findViewById(R.id.textViewSeeFullBio);
        mFollowersCount = rootView.findViewById(R.id.textVieFollowersCount);
        mFollowingCount = rootView.findViewById(R.id.textVieFollowingCount);
        mMyRecipes = rootView.findViewById(R.id.textVieMyRecipesCount);

        mImageViewFacebook = rootView.findViewById(R.id.imageViewFacebook);
        mImageViewInstagram = rootView.findViewById(R.id.imageViewInstagram);
        mImageViewTwitter = rootView.findViewById(R.id.imageViewTwitter);

        mMyFollowersLayout = rootView.findViewById(R.id.linearLayoutFollowersLayout);
        mMeFollowingLayout = rootView.findViewById(R.id.linearLayoutFollowingLayout);
        myRecipes = rootView.findViewById(R.id.linearLayoutMyRecipesCountLayout);
        linearLayoutMyRecipesLayout = rootView.findViewById(R.id.linearLayoutMyRecipesLayout);
        linearLayoutCollectionLayout = rootView.findViewById(R.id.linearLayoutCollectionLayout);
        linearLayoutMyChannelLayout = rootView.findViewById(R.id.linearLayoutMyChannelLayout);
        linearLayoutContestLayout = rootView.findViewById(R.id.linearLayoutContestLayout);
        linearLayoutDraftedRecipesLayout = rootView.findViewById(R.id.linearLayoutDraftedRecipes);
        linearLayoutBookmarkLayout = rootView.findViewById(R.id.linearLayoutBookmarkLayout);
        materialProgressBar = rootView.findViewById(R.id.materialProgressbar);
        badgeVerified = rootView.findViewById(R.id.imageViewVerifiedBadge);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels the profile request if it is still pending, so its callback won't run against a
        // destroyed view.
        if (userProfileCall != null) {
            if (!userProfileCall.isCanceled()) {
                userProfileCall.cancel();
            }
        }

        // Closes the Realm instance opened in onActivityCreated.
        mRealm.close();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to a host it has left.
        mListener = null;
    }

    /**
     * Called from outside the fragment. It signs out of Firebase Auth UI, clears the stored login
     * data and then deletes local bookmarks while a non-cancelable wait dialog is shown.
     */
    public void logout() {
        analyticsManager.sendEvent("Profile Fragment", "LogOut", "click");
        final ProgressDialog dialog = ProgressDialog.show(getActivity(), null, getString(R.string.warning_wait), false, false);
        AuthUI.getInstance().signOut(getContext());
        PrefManager.clearLoginShared(getContext());

        // Deletes every BookmarkItem row on a background Realm thread. Success closes the dialog
        // and hands off to the host's logout, while an error only closes the dialog.
        mRealm.executeTransactionAsync(realm -> realm.delete(BookmarkItem.class),
                () -> {
                    dialog.cancel();
                    mListener.logout();
                }, error -> dialog.cancel());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-view event on every resume. analyticsManager is already set because
        // onActivityCreated runs before the first resume.
        analyticsManager.sendScreenView("Profile Fragment");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * This interface must be implemented by the parent activity
     * to handle interaction events.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Lets the host keep a reference to the fragment now being shown.
         */
        void onFragmentInteraction(Fragment fragment);

        /**
         * The profile screen passes false to hide the host's search layout.
         */
        void showSearchLayout(boolean isOpen);

        /**
         * Called after logout has cleared bookmarks, so the host can run the rest of its sign-out
         * flow.
         */
        void logout();
    }
}
