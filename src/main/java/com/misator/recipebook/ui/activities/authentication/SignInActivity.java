/*
 * Runs the social sign-in screen: onCreate and the login button start the Firebase UI picker, and
 * onActivityResult takes the signed-in Firebase user to the app's login endpoint. A successful
 * server reply stores the login token and profile in PrefManager, shows a welcome toast, starts
 * favorite, shopping list and bookmark imports into Realm, and finishes with result 1235. A failed
 * login calls signOut, which clears Firebase, preferences and stored bookmarks. An auth-state
 * listener (added in onStart, removed in onStop) and a connectivity subscription (made in
 * onResume, dropped in onPause) keep the header and the offline snackbar current.
 */
package com.misator.recipebook.ui.activities.authentication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.entity.bookmark_server.BookmarkServerResponse;
import com.misator.recipebook.model.entity.bookmark_server.Feed;
import com.misator.recipebook.model.entity.login.LoginResponse;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.FeedService;
import com.misator.recipebook.model.webservices.LoginService;
import com.misator.recipebook.ui.activities.BaseActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ServerFetchCommonMethods;
import com.misator.recipebook.utils.ThemePrefManager;
import com.misator.recipebook.utils.ThrowableUtils;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.reactivenetwork.library.ReactiveNetwork;
import com.misator.recipebook.views.ColoredSnackbar;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SignInActivity.class.getSimpleName();
    /**
     * Intent extra key for the optional message that onCreate shows above the sign-in button.
     */
    private static final String KEY_MESSAGE = "key.string";

    private TextView mTitleTextView;
    private TextView mEmailTextView;
    private ImageView mProfilePicView;
    private ProgressBar progressBar;
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private Snackbar snackbar;
    private PrefManager prefManager;
    /**
     * Set in onResume and released and nulled in onPause, so each resume gets its own connectivity
     * subscription.
     */
    private Subscription networkConnectivitySubscription;
    private AnalyticsManager analyticsManager;
    /**
     * Default Realm opened in onCreate, used for all bookmark deletes and inserts on this screen.
     */
    private Realm mRealm;
    /**
     * Request code passed to startActivityForResult in showSignInScreen and matched in
     * onActivityResult to spot the Firebase UI result.
     */
    private static final int RC_SIGN_IN_UI = 9002;

    /**
     * Builds the launch intent with the message extra. In onCreate a null or empty message hides
     * the message view, and any other text is shown in it.
     */
    public static Intent getIntent(Context mContext, String message) {
        Intent intent = new Intent(mContext, SignInActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        return intent;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.login_button) {
            // A user who is already signed in gets no new picker, so a second tap cannot start a
            // second login.
            if (mAuth.getCurrentUser() != null) {
                return;
            }
            // Hides a spinner left from an earlier login attempt before the picker opens again.
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }

            showSignInScreen();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Config.setTheme(this);
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));
        // Creates the manager only if it is missing. onResume uses it without a null check, so it
        // must exist by the end of onCreate.
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }
        analyticsManager.sendScreenView("Sign In");
        setContentView(R.layout.activity_sign_in);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.title_activity_sign_in));
        prefManager = new PrefManager(this);
        mAuth = FirebaseAuth.getInstance();
        mRealm = Realm.getDefaultInstance();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // Views
        mTitleTextView = findViewById(R.id.title_text);
        mEmailTextView = findViewById(R.id.email);
        mProfilePicView = findViewById(R.id.image_view);
        progressBar = findViewById(R.id.progressbar);
        progressBar.setVisibility(View.GONE);

        // Button listeners
        findViewById(R.id.login_button).setOnClickListener(this);
        final AppCompatTextView messageTV = findViewById(R.id.message);
        CoordinatorLayout parentLayout = findViewById(R.id.parent_layout);
        // One indefinite snackbar is built here and reused by the connectivity subscriber, which
        // changes its text and shows or dismisses it.
        snackbar = Snackbar.make(parentLayout, getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);
        // With no extras at all, the message view keeps the visibility set in the layout. Only a
        // present but null or empty message hides it.
        if (getIntent().getExtras() != null) {
            String message = getIntent().getExtras().getString(KEY_MESSAGE);
            if (message != null) {
                if (message.equals("")) {
                    messageTV.setVisibility(View.GONE);
                } else {
                    if (messageTV.getVisibility() == View.GONE) {
                        messageTV.setVisibility(View.VISIBLE);
                    }
                    messageTV.setText(message);
                }
            } else {
                messageTV.setVisibility(View.GONE);
            }
        }

        // [START auth_state_listener]
        mAuthListener = firebaseAuth -> updateUI();
        // [END auth_state_listener]

        if (savedInstanceState == null) {
            // The picker opens only on a fresh start, not when the activity is recreated with
            // saved state, so a rotation does not launch it again.
            showSignInScreen();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The locale is applied to the base context first, then ViewPump wraps the result, so
        // inflation sees the chosen locale.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    /**
     * check if the result is from the Sign In UI of Firebase Authentication and then Call the Login API
     *
     * @param requestCode code
     * @param resultCode  result code
     * @param data        intent data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 0 is Activity.RESULT_CANCELED. It returns before any branch, so a cancel
        // neither refreshes the UI nor signs out.
        if (resultCode == 0) {
            return;
        }
        // RC_SIGN_IN is the request code you passed into startActivityForResult(...) when starting the sign in flow.
        if (requestCode == RC_SIGN_IN_UI) {
            // Reads the provider response that Firebase UI placed in the result intent. Its
            // provider type becomes the socialmediatype sent to the server.
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (response != null) {
                if (resultCode == RESULT_OK) {
                    // Successfully signed in
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    if (firebaseUser != null) {
                        // The server login runs only when Firebase also has a current user. The
                        // updateUI call below still refreshes the header either way.
                        callLoginAPIwithJson(firebaseUser.getUid(), firebaseUser.getEmail(), firebaseUser.getDisplayName(), firebaseUser.getPhotoUrl(), response.getProviderType());
                    }
                }
                updateUI();
            } else {
                // Sign in failed. If response is null the user canceled the sign-in flow using the back button.
                signOut();
            }
        } else {
            // Any request code other than the sign-in one is treated as an error: a toast, a full
            // sign-out and an analytics event.
            ToastUtil.quickToast(this, getString(R.string.error_exception_signin));
            signOut();
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(this);
            }
            analyticsManager.sendEvent("Sign In", "Result null", "Click");
        }
    }

    @Override
    public void onBackPressed() {
        // Sets result 1235 before finishing so the calling activity receives it, the same code
        // used after a successful login.
        setResult(1235);
        // A visible spinner means a server login is still pending. The user gets a cancelled
        // toast, but the enqueued call is not cancelled here.
        if (progressBar.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, R.string.error_exception_signin_cancelled, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the connectivity subscription while paused stops snackbar updates off screen.
        // Nulling the field leaves room for a new subscription on resume.
        Config.safelyUnsubscribe(networkConnectivitySubscription);
        networkConnectivitySubscription = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        subscribeForNetworkConnectivity();
        analyticsManager.sendScreenView("Sign In");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop so updateUI runs on auth changes only while the activity is started.
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAuthListener != null) {
            mAuth.removeAuthStateListener(mAuthListener);
        }
    }


    /**
     * Create and launch sign-in intent
     */
    private void showSignInScreen() {

        // Google and Facebook are the two providers offered in the Firebase UI picker.
        List<AuthUI.IdpConfig> providers = Arrays.asList(
                new AuthUI.IdpConfig.GoogleBuilder().build(),
                new AuthUI.IdpConfig.FacebookBuilder().build());

        ThemePrefManager themePrefManager = new ThemePrefManager(this);
        int defaultTheme = R.style.Theme_RecipeBookLight;
        // A stored theme name of "gunmetal" picks the dark picker theme. Any other name keeps the
        // light one.
        if (themePrefManager.getThemeName().equals("gunmetal")) {
            defaultTheme = R.style.Theme_RecipeBookDark;
        }
        try {
            // Smart Lock is enabled for credential saving and hint selection. An exception while
            // building or launching is only printed, which leaves the user on this screen with the
            // login button.
            startActivityForResult(
                    AuthUI.getInstance()
                            .createSignInIntentBuilder()
                            .setTheme(defaultTheme)
                            .setAvailableProviders(providers)
                            .setIsSmartLockEnabled(true, true)
                            .setLogo(R.drawable.ic_logo) // Set logo drawable
                            .build(),
                    RC_SIGN_IN_UI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the Firebase identity to the login API on the network and handles the reply on the
     * callback. Success saves the session and finishes the activity, and any failure signs the
     * user out again.
     */
    private void callLoginAPIwithJson(final String id, final String email, final String userName, final Uri photoUri, final String socialMediaType) {

        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendEvent("Sign In", "Success - Client", "Click");
        PrefManager.setLoginProvider(SignInActivity.this, socialMediaType);
        String encodedJson;
        // The email is the server identifier when it is present. A null or whitespace-only email,
        // as some providers may return, is replaced by the Firebase uid in the emailid field.
        if (email != null && !email.trim().equals("")) {
            encodedJson = constructJsonForLoginAPI(email, userName, photoUri, socialMediaType);
        } else {
            encodedJson = constructJsonForLoginAPI(id, userName, photoUri, socialMediaType);
        }
        // Shown until a server reply arrives. onBackPressed and onClick check this visibility to
        // tell if a login is pending.
        progressBar.setVisibility(View.VISIBLE);
        // A Retrofit client is built for each call, with the RxJava adapter, Jackson converter,
        // the app's OkHttp client and Config's base URL.
        Retrofit myRetrofit = new Retrofit.Builder().addCallAdapterFactory(RxJavaCallAdapterFactory.create()).addConverterFactory(JacksonConverterFactory.create()).client(new CustomOkHttpClient(this).getOkHttpClient()).baseUrl(Config.getBaseUrl()).build();
        LoginService loginService = myRetrofit.create(LoginService.class);
        // Sends the URL-encoded JSON together with the Firebase uid.
        Call<LoginResponse> call = loginService.getLoginDetails(encodedJson, id);
        call.enqueue(new Callback<LoginResponse>() {

            @Override
            public void onResponse(@NotNull Call<LoginResponse> call, @NotNull Response<LoginResponse> response) {

                analyticsManager = new AnalyticsManager(SignInActivity.this);
                analyticsManager.sendEvent("Sign In", "Success - Server", "Click");
                // Retrofit gives a null body for unsuccessful HTTP statuses, so this branch also
                // covers server errors, not only empty replies.
                if (response.body() != null) {
                    // The token must be saved first: the favorites task and getBookmarks below
                    // read it back through PrefManager.getLoginToken.
                    PrefManager.saveLoginToken(SignInActivity.this, response.body().getData().getUserappid());
                    // A non-blank server photo URL wins. Otherwise the provider photo is used, or
                    // "" if there is none. For example, a server value of "  " with a provider
                    // photo falls back to the provider URL.
                    String profilePic = (response.body().getData().getPhoto_url() != null && !response.body().getData().getPhoto_url().trim().equals("")) ? response.body().getData().getPhoto_url() : (photoUri == null ? "" : photoUri.toString());
                    try {
                        Glide.with(SignInActivity.this).load(profilePic).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mProfilePicView);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PrefManager.doLogin(SignInActivity.this, userName, email, profilePic, response.body().getData().getBio(), socialMediaType, response.body().getData().getBadge());

                    if (prefManager == null) {
                        prefManager = new PrefManager(SignInActivity.this);
                    }
                    // Login emails are remembered in a set. A null set or an email not yet in it
                    // gets the first-time welcome and is added, and a known email gets the
                    // returning welcome.
                    if (prefManager.getLoginemails() == null) {
                        ToastUtil.quickToast(SignInActivity.this, String.format(getString(R.string.news_message_login_welcome_first_time_user), userName));
                        Set<String> loginEmailSet = new HashSet<>();
                        loginEmailSet.add(email);
                        prefManager.setFirstTimeLogin(loginEmailSet);
                    } else {
                        // Copied into a new HashSet before adding, so the set from preferences is
                        // not changed directly.
                        Set<String> emailSet = new HashSet<>(prefManager.getLoginemails());
                        if (emailSet.contains(email)) {
                            ToastUtil.quickToast(SignInActivity.this, String.format(getString(R.string.news_message_login_welcome_next_time_user), userName));
                        } else {
                            ToastUtil.quickToast(SignInActivity.this, String.format(getString(R.string.news_message_login_welcome_first_time_user), userName));
                            emailSet.add(email);
                            prefManager.setFirstTimeLogin(emailSet);
                        }
                    }


                    // Both imports run asynchronously. The activity finishes right after without
                    // waiting for them.
                    getFavoriteAndShoppingFromAPIToRealm(response.body());
                    getBookmarks();
                    setResult(1235);
                    finish();
                } else {
                    signOut();
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(SignInActivity.this, "Contact support if the issue still persists", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NotNull Call<LoginResponse> call, @NotNull Throwable t) {
                analyticsManager = new AnalyticsManager(SignInActivity.this);
                analyticsManager.sendEvent("Sign In", "Failed - Server", "Click");
                signOut();
                progressBar.setVisibility(View.GONE);
                ToastUtil.quickToast(SignInActivity.this, ThrowableUtils.getMessageFromThrowable(t));
            }
        });
    }

    /**
     * Builds the login payload and returns it URL-encoded. A JSONException only prints, and
     * whatever fields were set are still encoded.
     */
    private String constructJsonForLoginAPI(String email, String userName, Uri photoUri, String socialMediaType) {
        if (prefManager == null) {
            prefManager = new PrefManager(this);
        }
        String encodedString = "";
        JSONObject json = new JSONObject();
        try {
            json.put("emailid", email);
            json.put("appcode", getString(R.string.app_code));
            json.put("name", userName);
            // A missing provider photo is sent as an empty string, not as a JSON null.
            String imageUrl = photoUri == null ? "" : photoUri.toString();
            json.put("photo_url", imageUrl);
            json.put("onesignal_id", prefManager.getOneSignalId());
            json.put("socialmediatype", socialMediaType);
            // Formatted as the SDK level with the release name in parentheses. The device field
            // joins device, model and product.
            json.put("osversion", Build.VERSION.SDK_INT + "(" + Build.VERSION.RELEASE + ")");
            json.put("devicetype", Build.DEVICE + " - " + Build.MODEL + " (" + Build.PRODUCT + ")");
            json.put("appversion", "6.0.7.4(17607420)");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Percent-encodes the whole JSON text so it can travel as one request value.
        encodedString = Uri.encode(json.toString());
        return encodedString;
    }

    private void getFavoriteAndShoppingFromAPIToRealm(LoginResponse loginResponse) {
        // Favorites are handled only when the list is non-empty. Their item ids are gathered and
        // fetched in the background task.
        if (loginResponse.getData().getFavlist() != null && loginResponse.getData().getFavlist().size() > 0) {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < loginResponse.getData().getFavlist().size(); i++) {
                stringList.add(loginResponse.getData().getFavlist().get(i).getItemid());
            }
            analyticsManager = new AnalyticsManager(this);
            analyticsManager.sendEvent("Sign In", "getFavoriteAndShoppingFromAPIToRealm", "Favorite");
            // The id list goes to the task as a varargs String array.
            new getFavoritesDataFromApiToRealmAsync().execute(stringList.toArray(new String[0]));
        }
        // A non-empty shopping list is written to Realm on this thread through
        // ServerFetchCommonMethods.
        if (loginResponse.getData().getShoppinglist() != null && loginResponse.getData().getShoppinglist().size() > 0) {
            analyticsManager = new AnalyticsManager(this);
            analyticsManager.sendEvent("Sign In", "getFavoriteAndShoppingFromAPIToRealm", "Shopping");
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }
            ServerFetchCommonMethods serverFetchCommonMethods = new ServerFetchCommonMethods(this);
            serverFetchCommonMethods.insertShoppingListDataToRealm(loginResponse.getData().getShoppinglist(), false);
        }
    }

    /**
     * Inner AsyncTask that fetches favorite details off the main thread. It reads the saved login
     * token and user language and hands the item ids to ServerFetchCommonMethods.
     */
    @SuppressLint("StaticFieldLeak")
    private class getFavoritesDataFromApiToRealmAsync extends AsyncTask<String, Void, Void> {

        ServerFetchCommonMethods serverFetcher;

        @Override
        protected Void doInBackground(String... itemIds) {

            // Runs on the background thread and may set the activity's prefManager field if it is
            // still unset.
            if (prefManager == null) {
                prefManager = new PrefManager(SignInActivity.this);
            }
            serverFetcher = new ServerFetchCommonMethods(SignInActivity.this);
            serverFetcher.fetchFavoriteDataFromServer(PrefManager.getLoginToken(SignInActivity.this), PrefManager.getUserLanguage(SignInActivity.this), itemIds);

            return null;
        }
    }

    /**
     * Signs out a user if he is logged in
     */
    private void signOut() {
        // Clears the Firebase UI session, the saved login preferences and all stored bookmarks,
        // then refreshes the header for the signed-out state.
        AuthUI.getInstance().signOut(this);
        PrefManager.clearLoginShared(this);
        // The async transaction deletes every BookmarkItem on a Realm background thread and
        // returns before it commits.
        mRealm.executeTransactionAsync(realm -> {
            realm.delete(BookmarkItem.class);
        });
        PrefManager.clearLoginShared(this);
        // mAuth.getCurrentUser() is read again here, so the header shows whatever Firebase reports
        // after the sign-out call.
        updateUI();
        // Clear bookmarks from realm when signing out
        if (!mRealm.where(BookmarkItem.class).findAll().isEmpty()) {
            mRealm.executeTransactionAsync(realm -> {
                realm.delete(BookmarkItem.class);
            });
        }
    }

    /**
     * Fills the header from the current Firebase user. A user shows name, email and photo (or the
     * logo if there is no photo) and hides the sign-in layout. No user shows the app name, no
     * email, the logo and the sign-in layout.
     */
    private void updateUI() {
        FirebaseUser user = mAuth.getCurrentUser();
        Integer placeholderImageRes = R.drawable.ic_logo;
        if (user != null) {
            mTitleTextView.setText(user.getDisplayName());
            mEmailTextView.setText(user.getEmail());
            if (user.getPhotoUrl() != null) {
                try {
                    // The disk cache is skipped so a changed profile photo is fetched again
                    // instead of served stale.
                    Glide.with(this).load(user.getPhotoUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(mProfilePicView);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    Glide.with(this).load(placeholderImageRes).diskCacheStrategy(DiskCacheStrategy.NONE).into(mProfilePicView);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            findViewById(R.id.sign_in_layout).setVisibility(View.GONE);

        } else {
            mTitleTextView.setText(R.string.app_name);
            mEmailTextView.setText(null);
            try {
                Glide.with(this).load(placeholderImageRes).diskCacheStrategy(DiskCacheStrategy.NONE).into(mProfilePicView);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            findViewById(R.id.sign_in_layout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the user's bookmarks with the saved login token. A successful reply with a body goes
     * to saveBookmarksToRealm, and a failure is only logged to Crashlytics.
     */
    private void getBookmarks() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Config.getBaseUrl()).addConverterFactory(JacksonConverterFactory.create()).client(new CustomOkHttpClient(this).getOkHttpClient()).build();
        FeedService feedService = retrofit.create(FeedService.class);
        retrofit2.Call<BookmarkServerResponse> call = feedService.getBookmarks("bookmark", PrefManager.getLoginToken(this), "read");
        call.enqueue(new Callback<BookmarkServerResponse>() {

            @Override
            public void onResponse(@NotNull Call<BookmarkServerResponse> call, @NotNull Response<BookmarkServerResponse> response) {
                BookmarkServerResponse bookmarkResponse = response.body();
                if (response.isSuccessful() && bookmarkResponse != null) {
                    saveBookmarksToRealm(bookmarkResponse);

                }
            }

            @Override
            public void onFailure(@NotNull Call<BookmarkServerResponse> call, @NotNull Throwable t) {
                Crashlytics.logException(t);
            }
        });
    }

    private void saveBookmarksToRealm(BookmarkServerResponse bookmarkServerResponse) {
        // Runs only when the server status is true and the feed list is non-empty. Each feed gets
        // its own async transaction.
        if (bookmarkServerResponse.getStatus() && bookmarkServerResponse.getFeeds().size() != 0) {
            for (final Feed feed : bookmarkServerResponse.getFeeds()) {
                mRealm.executeTransactionAsync(realm -> {
                    // Bookmarks are matched by url. An existing row is left as it is, so a
                    // repeated import adds no duplicates.
                    BookmarkItem inRealmBookmarkItem = realm.where(BookmarkItem.class).equalTo("url", feed.getUrl()).findFirst();
                    if (inRealmBookmarkItem == null) {
                        BookmarkItem realmObject = new BookmarkItem();
                        realmObject.setChannel(feed.getChannel());
                        realmObject.setChannelThumb(feed.getChannelThumb());
                        realmObject.setTitle(feed.getTitle());
                        realmObject.setItemid(feed.getItemid());
                        realmObject.setType(feed.getType());
                        realmObject.setUrl(feed.getUrl());
                        realmObject.setDescription(feed.getDescription());
                        // Takes the high-quality thumbnail URL and the ratio from the default
                        // thumbnail.
                        realmObject.setThumbnails(feed.getThumbnails().getHigh().getUrl());
                        realmObject.setRatio(feed.getThumbnails().getDefault().getRatio());
                        realm.copyToRealmOrUpdate(realmObject);
                    }
                }, error -> {
                });
            }
        }
    }

    private void subscribeForNetworkConnectivity() {
        // Connectivity is observed on the IO scheduler and handled on the main thread. A connected
        // state dismisses a showing snackbar, and any other state puts Config's status text in the
        // snackbar and shows it styled as an alert.
        networkConnectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(connectivity -> {
            NetworkInfo.State state = connectivity.getState();
            if (state == NetworkInfo.State.CONNECTED) {
                if (snackbar != null && snackbar.isShown()) {
                    snackbar.dismiss();
                }
            } else {
                if (snackbar != null) {
                    snackbar.setText(Config.getNetworkStatus(SignInActivity.this, state));
                    ColoredSnackbar.alert(snackbar).show();
                }
            }
        }, error -> {

        });
    }
}
