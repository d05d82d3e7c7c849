/*
 * Shows one list of people on a single screen: a user's followers, the users they follow, a
 * channel's subscribers, a post's voters or a contest's participants, chosen by the type extra of
 * the launching intent. onCreate binds the views and sets up a vertical RecyclerView, then calls
 * loadData, which reads the extras, sets the toolbar title, sends an analytics event and starts
 * one fetch method. Each fetch method shows the spinner, builds the shared Retrofit instance on
 * first use and enqueues an asynchronous call. Its callback either installs a new adapter on the
 * RecyclerView or fills the shared warning layout through showErrorMessage. The retry button
 * reruns loadData, while each failure snackbar repeats only the request that failed.
 */
package com.misator.recipebook.ui.activities.followers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.participants.ContestParticipantsResponse;
import com.misator.recipebook.model.entity.profile.following.UsersFollowing;
import com.misator.recipebook.model.entity.profile.following.complete_list.CompleteFollowingResponse;
import com.misator.recipebook.model.webservices.ContestsService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.RecipeVoteService;
import com.misator.recipebook.model.webservices.UserProfileService;
import com.misator.recipebook.ui.activities.followers.adapter.CompleteFollowersAdapter;
import com.misator.recipebook.ui.activities.followers.adapter.ContestParticipantsAdapter;
import com.misator.recipebook.ui.activities.followers.adapter.FollowersAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * This class is responsible to show list of followers or following. List of users who follows a user
 * and vice-versa
 */
public class FollowersActivity extends AppCompatActivity {

    /**
     * ACTION_ values are sent to the server as the action argument of service calls. TYPE_ values
     * are both the values of the TYPE extra that loadData switches on and the type argument of
     * showErrorMessage.
     */
    public static final String ACTION_FOLLOWING = "following_list";
    public static final String ACTION_FOLLOWERS = "followers_list";
    public static final String ACTION_VOTERS_LIST = "voters_list";
    public static final String ACTION_COMPLETE_FOLLOWING = "complete_following_list";
    public static String ACTION_SUBSCRIBERS = "channel_subscribers";
    public static final String TYPE_CONTEST_PARTICIPANTS = "contest_participants";
    /**
     * Holds the same string as ACTION_VOTERS_LIST, so either constant matches the voters case.
     */
    public static final String TYPE_VOTERS_LIST = "voters_list";
    public static final String TYPE_FOLLOWERS = "type_followers";
    public static final String TYPE_FOLLOWING = "type_following";
    public static final String TYPE_SUBSCRIBERS = "type_subscribers";
    /**
     * TYPE, ITEM_ID and ITEM_CHECK are the extra keys that getIntent writes and loadData reads
     * back.
     */
    public static final String TYPE = "type";
    public static final String ITEM_ID = "item_id";
    public static final String ITEM_CHECK = "item_check";
    private static final String TAG = FollowersActivity.class.getSimpleName();
    /**
     * Passed as a showErrorMessage type to select the no-internet image and the visible retry
     * button. It is also the label of every empty-list analytics event.
     */
    private static final String ERROR = "error";
    /**
     * This variable is being used to store user ID
     */
    private String uID;
    private RecyclerView recyclerView;
    /**
     * Shared by every fetch method and by the retries. Whichever method runs first builds it, and
     * later calls reuse it.
     */
    private Retrofit mRetrofit;
    /**
     * Reference for progressbar(spinner waiting)
     */
    private ProgressBar materialProgressBar;
    private SpacesItemDecoration spacesItemDecorator;
    private AppCompatTextView mTextViewMessage;
    private AppCompatButton button_retry;
    private LinearLayout warningLayout;

    private AppCompatImageView warningImageView;

    private PrefManager prefManager;
    /**
     * Read from the ITEM_CHECK extra. Only getSubscribers uses it, to choose which subscriber
     * action is sent.
     */
    private boolean isVideoPost = false;
    private AnalyticsManager analyticsManager;
    private AppCompatTextView toolbar_title;

    /**
     * Method to fetch Complete List of users that this user follows.
     *
     * @param userID ID of the user whose followed users are listed
     */
    private void getCompleteFollowing(final String userID) {
        // The spinner is shown before the request. Both callbacks hide it first, whatever the
        // outcome.
        materialProgressBar.setVisibility(View.VISIBLE);

        // The same lazy builder block appears in every fetch method, so the order in which they
        // run does not matter. The client comes from CustomOkHttpClient, and Jackson turns the
        // response bodies into the response classes.
        if (mRetrofit == null) {
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create()) // Convert to POJO
                    .client(new CustomOkHttpClient(this).getOkHttpClient()).build();
        }

        UserProfileService profileService = mRetrofit.create(UserProfileService.class);
        // Sends the stored user language, the complete-following action and the user id whose
        // followed users are wanted.
        Call<CompleteFollowingResponse> call = profileService.getCompleteFollowing(PrefManager.getUserLanguage(this), ACTION_COMPLETE_FOLLOWING, userID);

        // enqueue runs the request off the main thread. Retrofit on Android delivers the callback
        // on the main thread, so the callback can touch views directly.
        call.enqueue(new Callback<CompleteFollowingResponse>() {
            @Override
            public void onResponse(Call<CompleteFollowingResponse> call, Response<CompleteFollowingResponse> response) {
                materialProgressBar.setVisibility(View.GONE);

                // Retrofit leaves the body null when the response has no parsed body, for example
                // on a non-2xx status. That case is shown as the connectivity error, with the
                // retry button.
                if (response.body() == null) {
                    showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                } else if (response.body().getList() != null) {
                    if (response.body().getList().size() <= 0) {
                        showErrorMessage(getString(R.string.text_followers_not_following_anyone), TYPE_FOLLOWING);
                    } else {
                        // Clears any warning left by an earlier failed attempt before the list is
                        // shown.
                        hideError();
                        // A new adapter replaces whatever list the RecyclerView held before.
                        recyclerView.setAdapter(new CompleteFollowersAdapter(FollowersActivity.this, response.body().getList()));
                    }
                }
            }

            @Override
            public void onFailure(Call<CompleteFollowingResponse> call, Throwable t) {
                materialProgressBar.setVisibility(View.GONE);
                showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                // The snackbar has empty text and carries only a retry action. That action hides
                // the warning and asks again for the same user id captured by this call.
                Snackbar snackbar = Snackbar
                        .make(findViewById(R.id.activity_followers), "", Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.hint_retry), view -> {
                            hideError();
                            getCompleteFollowing(userID);
                        });
                snackbar.show();
                t.printStackTrace();
            }
        });
    }

    /**
     * Method to get contest participants
     *
     * @param contestID ID of a contest
     */
    private void getContestParticipants(String contestID) {
        materialProgressBar.setVisibility(View.VISIBLE);

        if (mRetrofit == null) {
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create()) // Convert to POJO
                    .client(new CustomOkHttpClient(this).getOkHttpClient()).build();
        }

        ContestsService service = mRetrofit.create(ContestsService.class);
        // The action is the literal contest_users, and the contest id is passed as it came from
        // loadData.
        Call<ContestParticipantsResponse> call = service.getParticipants("contest_users", contestID);

        call.enqueue(new Callback<ContestParticipantsResponse>() {
            @Override
            public void onResponse(Call<ContestParticipantsResponse> call, Response<ContestParticipantsResponse> response) {
                materialProgressBar.setVisibility(View.GONE);
                // Only a body with a non-null list reaches the adapter or the empty message. A
                // null body or a null list just hides the spinner. This path does not call
                // hideError before setting the adapter.
                if (response.body() != null) {
                    if (response.body().getList() != null) {
                        if (response.body().getList().size() > 0) {
                            recyclerView.setAdapter(new ContestParticipantsAdapter(FollowersActivity.this, response.body().getList()));
                        } else {
                            showErrorMessage(getString(R.string.text_no_participants_in_contest), TYPE_CONTEST_PARTICIPANTS);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContestParticipantsResponse> call, Throwable t) {
                // A failed request hides the spinner and shows the connectivity error with retry.
                materialProgressBar.setVisibility(View.GONE);
                showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
            }
        });
    }

    /**
     * Method to fetch Complete List of followers
     *
     * @param userID ID of the user whose followers are listed
     */
    private void getFollowers(final String userID) {
        materialProgressBar.setVisibility(View.VISIBLE);

        if (mRetrofit == null) {
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create()) // Convert to POJO
                    .client(new CustomOkHttpClient(this).getOkHttpClient()).build();
        }

        UserProfileService profileService = mRetrofit.create(UserProfileService.class);
        // Uses the followers endpoint with ACTION_FOLLOWERS, so the server returns the people who
        // follow userID.
        Call<UsersFollowing> call = profileService.getFollowers(PrefManager.getUserLanguage(this), ACTION_FOLLOWERS, userID);

        call.enqueue(new Callback<UsersFollowing>() {
            @Override
            public void onResponse(Call<UsersFollowing> call, Response<UsersFollowing> response) {
                materialProgressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                } else if (response.body().getCount() <= 0) {
                    showErrorMessage(getString(R.string.text_follers_on_one_follow_me), TYPE_SUBSCRIBERS);
                } else {
                    hideError();
                    recyclerView.setAdapter(new FollowersAdapter(FollowersActivity.this, response.body().getList()));
                }
            }

            @Override
            public void onFailure(Call<UsersFollowing> call, Throwable t) {
                materialProgressBar.setVisibility(View.GONE);
                showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);

                Snackbar snackbar = Snackbar
                        .make(findViewById(R.id.activity_followers), "", Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.hint_retry), view -> {
                            hideError();
                            getFollowers(userID);
                        });
                snackbar.show();
            }
        });
    }

    /**
     * Builds the launch intent that loadData expects. For example, getIntent(ctx, TYPE_FOLLOWERS,
     * "", false) makes loadData fall back to the login token as the user id. This static overload
     * takes arguments, so it does not hide Activity.getIntent().
     */
    public static Intent getIntent(Context context, String type, String itemID, boolean isVideoPost) {

        Intent intent = new Intent(context, FollowersActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ITEM_ID, itemID);
        intent.putExtra(ITEM_CHECK, isVideoPost);

        return intent;
    }

    /**
     * Method to fetch list of user that user follows.
     *
     * @param userID ID of the user whose followed users are listed
     */
    private void getFollowing(final String userID) {
        materialProgressBar.setVisibility(View.VISIBLE);

        if (mRetrofit == null) {
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create()) // Convert to POJO
                    .client(new CustomOkHttpClient(this).getOkHttpClient()).build();
        }

        UserProfileService profileService = mRetrofit.create(UserProfileService.class);
        // Calls the same getFollowers service method as getFollowers, but with ACTION_FOLLOWING,
        // so the action alone decides which side of the relation comes back.
        Call<UsersFollowing> call = profileService.getFollowers(PrefManager.getUserLanguage(this), ACTION_FOLLOWING, userID);

        call.enqueue(new Callback<UsersFollowing>() {
            @Override
            public void onResponse(Call<UsersFollowing> call, Response<UsersFollowing> response) {
                materialProgressBar.setVisibility(View.GONE);
                // A count of 0 or less shows the not-following-anyone text in the TYPE_FOLLOWING
                // empty state, without the retry button.
                if (response.body().getCount() <= 0) {
                    showErrorMessage(getString(R.string.text_followers_not_following_anyone), TYPE_FOLLOWING);
                } else {
                    hideError();
                    recyclerView.setAdapter(new FollowersAdapter(FollowersActivity.this, response.body().getList()));
                }
            }

            @Override
            public void onFailure(Call<UsersFollowing> call, Throwable t) {
                materialProgressBar.setVisibility(View.GONE);
                showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                Snackbar snackbar = Snackbar
                        .make(findViewById(R.id.activity_followers), "", Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.hint_retry), view -> {
                            hideError();
                            getFollowing(userID);
                        });
                snackbar.show();
            }
        });
    }

    /**
     * Get subscribers of channel
     *
     * @param channelID ID of the channel whose subscribers are listed
     */

    private void getSubscribers(String channelID) {
        // An empty channel id skips the request entirely and shows only a short toast. loadData
        // passes "" when the ITEM_ID extra is missing.
        if (!channelID.equals("")) {

            materialProgressBar.setVisibility(View.VISIBLE);

            if (mRetrofit == null) {
                if (prefManager == null) {
                    prefManager = new PrefManager(this);
                }

                mRetrofit = new Retrofit.Builder()
                        .baseUrl(Config.getBaseUrl())
                        .addConverterFactory(JacksonConverterFactory.create()) // Convert to POJO
                        .client(new CustomOkHttpClient(this).getOkHttpClient()).build();
            }

            UserProfileService service = mRetrofit.create(UserProfileService.class);
            // For a video post, the crawled-channel subscriber action is sent in place of
            // ACTION_SUBSCRIBERS. The channel id is sent unchanged either way.
            Call<UsersFollowing> call = service.getSubscribers(PrefManager.getUserLanguage(this),
                    isVideoPost ? "crawled_channel_subscribers" : ACTION_SUBSCRIBERS, channelID);
            call.enqueue(new Callback<UsersFollowing>() {
                @Override
                public void onResponse(Call<UsersFollowing> call, Response<UsersFollowing> response) {
                    materialProgressBar.setVisibility(View.GONE);
                    if (response.body() == null) {
                        showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                    } else if (response.body().getCount() <= 0) {
                        showErrorMessage(getString(R.string.text_followers_no_subscribers), TYPE_SUBSCRIBERS);
                    } else {
                        hideError();
                        recyclerView.setAdapter(new FollowersAdapter(FollowersActivity.this, response.body().getList()));
                    }
                }

                @Override
                public void onFailure(Call<UsersFollowing> call, Throwable t) {
                    materialProgressBar.setVisibility(View.GONE);
                    showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                    Snackbar snackbar = Snackbar
                            .make(findViewById(R.id.activity_followers), "", Snackbar.LENGTH_LONG)
                            .setAction(getString(R.string.hint_retry), view -> {
                                hideError();
                                // Retries with the same channel id, which the lambda captures
                                // because the parameter is effectively final.
                                getSubscribers(channelID);
                            });
                    snackbar.show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the users who voted on a post through RecipeVoteService. Its argument order is
     * action first, then language, unlike the profile service calls.
     */
    private void getVotersList(final String postID) {
        materialProgressBar.setVisibility(View.VISIBLE);

        if (mRetrofit == null) {
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }

            mRetrofit = new Retrofit.Builder()
                    .baseUrl(Config.getBaseUrl())
                    .addConverterFactory(JacksonConverterFactory.create()) // Convert to POJO
                    .client(new CustomOkHttpClient(this).getOkHttpClient()).build();
        }

        RecipeVoteService profileService = mRetrofit.create(RecipeVoteService.class);
        Call<UsersFollowing> call = profileService.getVotes(ACTION_VOTERS_LIST, PrefManager.getUserLanguage(this), postID);

        call.enqueue(new Callback<UsersFollowing>() {
            @Override
            public void onResponse(Call<UsersFollowing> call, Response<UsersFollowing> response) {
                materialProgressBar.setVisibility(View.GONE);
                if (response.body() == null) {
                    showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                } else if (response.body().getCount() <= 0) {
                    // Zero votes selects TYPE_VOTERS_LIST, the only state that hides the warning
                    // image as well as the retry button.
                    showErrorMessage(getString(R.string.text_no_votes), TYPE_VOTERS_LIST);
                } else {
                    hideError();
                    recyclerView.setAdapter(new FollowersAdapter(FollowersActivity.this, response.body().getList()));
                }
            }

            @Override
            public void onFailure(Call<UsersFollowing> call, Throwable t) {
                materialProgressBar.setVisibility(View.GONE);
                showErrorMessage(getString(R.string.hint_something_went_wrong), ERROR);
                Snackbar snackbar = Snackbar
                        .make(findViewById(R.id.activity_followers), "", Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.hint_retry), view -> {
                            hideError();
                            getVotersList(postID);
                        });
                snackbar.show();

            }
        });
    }

    /**
     * Hides only the container. The image, text and retry button keep the visibility set by the
     * last showErrorMessage, which sets them again before the layout is next shown.
     */
    private void hideError() {
        warningLayout.setVisibility(View.GONE);
    }


    /**
     * This method will analyze the intent passed to get the type of list that is required to be
     * shown and will decide which web service to call or what needs to be done.
     */
    private void loadData() {
        // onCreate already creates the manager before calling loadData, so this guard only matters
        // if loadData is reached another way.
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }

        if (getIntent().getExtras() != null) {
            String type = getIntent().getExtras().getString(TYPE);
            // A missing or empty ITEM_ID falls back to the login token. For example, an extra of
            // "" makes uID equal the token, which showErrorMessage then reads as the viewer's own
            // list.
            uID = getIntent().getStringExtra(ITEM_ID) == null || getIntent().getStringExtra(ITEM_ID).equals("") ? PrefManager.getLoginToken(this) : getIntent().getStringExtra(ITEM_ID);
            // getBoolean returns false when ITEM_CHECK is absent, so subscribers default to the
            // ordinary channel action.
            isVideoPost = getIntent().getExtras().getBoolean(ITEM_CHECK);

            if (type != null) {
                // A type that matches no case sets no title, starts no request and shows no
                // message.
                switch (type) {
                    case TYPE_FOLLOWERS:
                        analyticsManager.sendEvent("Followers Activity", "Followers List", "Followers");
                        toolbar_title.setText(getString(R.string.text_followers));
                        getFollowers(uID);
                        break;
                    case TYPE_FOLLOWING:
                        analyticsManager.sendEvent("Followers Activity", "Following List", "Following");
                        toolbar_title.setText(getString(R.string.text_following));
                        // The following list uses the complete-following endpoint. getFollowing is
                        // reached only from its own retry action.
                        getCompleteFollowing(uID);
                        break;
                    case TYPE_SUBSCRIBERS:
                        analyticsManager.sendEvent("Followers Activity", "Subscribers List", "Subscribers");
                        toolbar_title.setText(getString(R.string.text_subscribers));
                        // Reads the raw extra rather than uID, so a missing id does not fall back
                        // to the login token. It becomes "", which getSubscribers answers with a
                        // toast.
                        getSubscribers(getIntent().getStringExtra(ITEM_ID) != null ? getIntent().getStringExtra(ITEM_ID) : "");
                        break;
                    case TYPE_VOTERS_LIST:
                        analyticsManager.sendEvent("Followers Activity", "Voters List", "Voters");
                        toolbar_title.setText(getString(R.string.text_voters));
                        // Also uses the raw extra, so the voters request carries no token
                        // fallback.
                        getVotersList(getIntent().getStringExtra(ITEM_ID));
                        break;
                    case TYPE_CONTEST_PARTICIPANTS:
                        toolbar_title.setText("Contest Participants");
                        // Uses uID, so a missing contest id falls back to the login token, just as
                        // the user lists do.
                        getContestParticipants(uID);
                        break;
                }
            } else {
                // A missing type only shows a toast and leaves the activity open. Missing extras,
                // handled below, close it.
                Toast.makeText(this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.hint_something_went_wrong), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Method to display error message on error
     *
     * @param message text shown to the user
     * @param type    kind of error or empty list, decides the image and retry button
     */
    private void showErrorMessage(String message, String type) {
        // Created lazily because this method also runs from network callbacks.
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }

        // The image is visible by default. Each case then picks its drawable, or hides it.
        warningImageView.setVisibility(View.VISIBLE);
        // A switch on a null String throws NullPointerException. Every caller shown passes one of
        // the non-null constants.
        switch (type) {

            // The only case that shows the retry button, since only a failed request is worth
            // repeating through loadData.
            case ERROR:
                analyticsManager.sendEvent("Followers Activity", "Connectivity Error", ERROR);
                warningImageView.setImageResource(R.drawable.no_internet);
                button_retry.setVisibility(View.VISIBLE);
                break;
            case TYPE_FOLLOWING:
                analyticsManager.sendEvent("Followers Activity", "Empty List", ERROR);
                button_retry.setVisibility(View.GONE);
                if (!uID.equals(PrefManager.getLoginToken(this))) {
                    warningImageView.setImageResource(R.drawable.you_have_no_followers);
                } else {
                    warningImageView.setImageResource(R.drawable.follow_someone_no_following);
                }
                break;
            case TYPE_FOLLOWERS:
                analyticsManager.sendEvent("Followers Activity", "Empty List", ERROR);
                button_retry.setVisibility(View.GONE);
                // uID equals the login token when the viewer opened their own list, including
                // through the fallback in loadData. That outcome selects the no-followers image,
                // and any other user gets the follow-someone image.
                if (uID.equals(PrefManager.getLoginToken(this))) {
                    warningImageView.setImageResource(R.drawable.you_have_no_followers);
                } else {
                    warningImageView.setImageResource(R.drawable.follow_someone_no_following);
                }
                break;
            case TYPE_SUBSCRIBERS:
                analyticsManager.sendEvent("Followers Activity", "Empty List", ERROR);
                button_retry.setVisibility(View.GONE);
                if (uID.equals(PrefManager.getLoginToken(this))) {
                    warningImageView.setImageResource(R.drawable.you_have_no_followers);
                } else {
                    warningImageView.setImageResource(R.drawable.follow_someone_no_following);
                }
                break;
            case TYPE_VOTERS_LIST:
                // The image is hidden for this state only; it is made visible again before the
                // switch for every later message.
                warningImageView.setVisibility(View.GONE);
                button_retry.setVisibility(View.GONE);
                break;
            // No setImageResource is called here, so the image stays at whatever drawable was set
            // last, or the layout's default.
            case TYPE_CONTEST_PARTICIPANTS:
                analyticsManager.sendEvent("Followers Activity", "Empty List", ERROR);
                button_retry.setVisibility(View.GONE);
                break;
        }

        // Runs for every type, after the switch, so the container and text always appear together
        // with the state chosen above.
        warningLayout.setVisibility(View.VISIBLE);
        mTextViewMessage.setText(message);
        mTextViewMessage.setVisibility(View.VISIBLE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the incoming context first, and the ViewPump wrapper then wraps
        // that localized context before it is attached.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Applied before setContentView so that the views inflated below use the chosen theme.
        Config.setTheme(this);

        setContentView(R.layout.activity_followers);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The action bar's own title is cleared. The toolbar_title text view shows the title
            // that loadData sets for each list type.
            getSupportActionBar().setTitle("");
        }

        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Followers Activity");

        recyclerView = findViewById(R.id.recyclerViewFollowersActivity);

        mTextViewMessage = findViewById(R.id.warningTextView);
        warningLayout = findViewById(R.id.warning);

        warningImageView = findViewById(R.id.warningImageView);
        button_retry = findViewById(R.id.button_retry);

        // The warning stays hidden until a fetch reports an error or an empty list.
        warningLayout.setVisibility(View.GONE);

        materialProgressBar = findViewById(R.id.materialProgressbar);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        // Gives the list rows the spacing from the spacing_4dp dimension.
        spacesItemDecorator = new SpacesItemDecoration(this, R.dimen.spacing_4dp);

        recyclerView.setLayoutManager(recyclerLayoutManager);
        recyclerView.addItemDecoration(spacesItemDecorator);
        warningLayout.setVisibility(View.GONE);

        // Reruns the whole of loadData. This reads the extras again, sends the list's analytics
        // event again and repeats whichever request the type selects.
        button_retry.setOnClickListener(view -> {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(this);
            }
            analyticsManager.sendEvent("Followers Activity", "Retry Button Click", "click");
            warningLayout.setVisibility(View.GONE);
            loadData();
        });

        // Called last, because the fetch callbacks and showErrorMessage use the views bound above.
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow closes this screen. The item is still passed to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
