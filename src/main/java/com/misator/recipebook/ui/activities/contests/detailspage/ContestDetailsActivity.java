/*
 * Shows one contest, chosen by the id and state extras, and lets the user share it, join it, open
 * its entries or participants, or see its winners. onCreate binds the views and adjusts them by
 * state. It builds a presenter only when a non-empty id arrived. onResume starts the presenter,
 * network watching and a dwell timer, and onPause stops them and reports the elapsed time. The
 * presenter pushes contest data into setContestContent, which fills text, images and click
 * handlers and keeps name, image and description for sharing. Loss of network is shown through an
 * indefinite snackbar fed by a connectivity stream.
 */
package com.misator.recipebook.ui.activities.contests.detailspage;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.crashlytics.android.Crashlytics;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.contests.details.ContestDetails;
import com.misator.recipebook.model.entity.contests.details.WinnerList;
import com.misator.recipebook.model.network.contests.details.ContestDetailsModel;
import com.misator.recipebook.oldskool_upload.ui.activities.upload.RecipeConfigureActivity;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.ui.activities.followers.FollowersActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.ToastUtil;
import com.misator.recipebook.utils.Utils;
import com.misator.recipebook.utils.reactivenetwork.library.ReactiveNetwork;
import com.misator.recipebook.views.ColoredSnackbar;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.RealmList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContestDetailsActivity extends AppCompatActivity implements ContestDetailsView {

    /**
     * Set in onResume when a presenter exists and subtracted in onPause to report the milliseconds
     * spent on the screen; resuming at 1,000 and pausing at 46,000 reports "45000".
     */
    private long startTimeInMillis;
    private static final String TAG = ContestDetailsActivity.class.getSimpleName();
    private ContestDetailsPresenter presenter;
    /**
     * Both start empty, so the equality and switch checks have a value when the launching intent
     * carries no extras.
     */
    private String contestId = "";
    private String contestState = "";
    private PrefManager prefManager;

    /**
     * Set by setContestContent once the end day has fully passed and read by joinContest to refuse
     * joining; if the end date cannot be parsed it keeps its earlier value, false at first.
     */
    private boolean contest_outdated = false;

    private ProgressBar progressBar_main;
    private Snackbar snackbar;

    private AppCompatButton view_all_entries, scrollUp, button_join;
    private AppCompatTextView toolbar_title, textViewDaysLeftToStart, contest_start_date;
    private LinearLayout count_layout, days_container, winners_layout, participants_count;
    RecyclerView winnersRecycler;

    /**
     * Extra keys written by the static getIntent and read back in onCreate.
     */
    private static final String KEY_CONTEST_ID = "key.contest.id";
    private static final String KEY_CONTEST_STATE = "key.contest.state";

    /**
     * State values are compared ignoring case in onCreate, changeUI and setContestContent, but
     * matched exactly in the switches of onPause and onResume and in onCreateOptionsMenu.
     */
    public static final String KEY_PAST = "PAST";
    public static final String KEY_LIVE = "LIVE";
    public static final String KEY_UPCOMING = "UPCOMING";

    private Subscription networkConnectivitySubscription;
    private AnalyticsManager analyticsManager;

    /**
     * Filled from the loaded contest; the share action does nothing while contestName is still
     * empty.
     */
    private String contestName = "", contestImage = "", contestDescription = "";

    /**
     * Hides the counters, winners, entries button and both join buttons, and shows the start date
     * with the days-to-start label; any value other than UPCOMING, ignoring case, leaves every
     * view unchanged.
     */
    private void changeUI(String upcoming) {

        if (upcoming.equalsIgnoreCase(KEY_UPCOMING)) {

            scrollUp.setVisibility(View.GONE);
            count_layout.setVisibility(View.GONE);
            contest_start_date.setVisibility(View.VISIBLE);
            textViewDaysLeftToStart.setText(R.string.hint_days_to_start);
            winners_layout.setVisibility(View.GONE);
            view_all_entries.setVisibility(View.GONE);
            button_join.setVisibility(View.GONE);

        }
    }

    /**
     * Builds the launch intent; onCreate reads back the id and state it stores, and only the three
     * KEY_ state values trigger the state-specific layout and analytics.
     */
    public static Intent getIntent(@NonNull Context context, @NonNull String contestId, @NonNull String status) {
        Intent intent = new Intent(context, ContestDetailsActivity.class);
        intent.putExtra(KEY_CONTEST_ID, contestId);
        intent.putExtra(KEY_CONTEST_STATE, status);
        return intent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The saved locale is applied to the base context first, then ViewPump wraps it so
        // inflated views pass through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(base)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView because a theme applied after inflation does not
        // restyle views already created.
        Config.setTheme(this);
        setContentView(R.layout.activity_contest_details);

        analyticsManager = new AnalyticsManager(this);
        // Without extras contestId stays empty, so no presenter, snackbar or progress bar
        // reference is set up below.
        if (getIntent().getExtras() != null) {
            contestId = getIntent().getExtras().getString(KEY_CONTEST_ID);
            contestState = getIntent().getExtras().getString(KEY_CONTEST_STATE);
        }
        // getting the display height(in pixels)
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int displayHeightPixels = displayMetrics.heightPixels;
        FrameLayout header = (FrameLayout) findViewById(R.id.header_frame);
        AppCompatTextView textViewTnC = (AppCompatTextView) findViewById(R.id.tnc);
        // Opens the contest terms page in a web view with the user's language appended as a query
        // parameter, and records a screen view for it.
        textViewTnC.setOnClickListener((View view) -> {
            new AnalyticsManager(ContestDetailsActivity.this).sendScreenView("Terms & Conditions Contests");
            startActivity(WebViewActivity.getIntent(ContestDetailsActivity.this, "http://contests.example/terms_contests.php?appname=RecipeBook&ln=" + PrefManager.getUserLanguage(ContestDetailsActivity.this)));
        });

        button_join = (AppCompatButton) findViewById(R.id.button_join);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (AppCompatTextView) findViewById(R.id.toolbar_title);
        toolbar_title.setText(getString(R.string.hint_contest_details));
        setSupportActionBar(toolbar);

        // The default title is blanked because toolbar_title shows the text instead;
        // setContestContent later replaces it with the contest name.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        count_layout = findViewById(R.id.count_layout);
        contest_start_date = findViewById(R.id.contest_start_date);
        textViewDaysLeftToStart = findViewById(R.id.textViewDaysLeftToStart);
        scrollUp = findViewById(R.id.scrollUp);
        winners_layout = findViewById(R.id.winners_layout);
        view_all_entries = (AppCompatButton) findViewById(R.id.view_all_entries);
        days_container = findViewById(R.id.days_container);
        winnersRecycler = findViewById(R.id.winners_recycler_view);
        // Vertical list for winners, spaced by the decoration; it only gets an adapter for past
        // contests that have winners.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(ContestDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        winnersRecycler.setLayoutManager(layoutManager);
        winnersRecycler.addItemDecoration(new SpacesItemDecoration(ContestDetailsActivity.this, R.dimen.spacing_4dp));
        // header fills the display height
        header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, displayHeightPixels));
        // The label above the end date uses the ends-on string for live contests and the ended
        // string for past ones, where the days-left block is also hidden; upcoming contests get
        // the changeUI layout instead.
        AppCompatTextView ends_on_text = (AppCompatTextView) findViewById(R.id.ends_on_hint);

        // setting end date text view
        if (contestState.equalsIgnoreCase(KEY_LIVE)) {
            ends_on_text.setText(getString(R.string.hint_ends_on));
        } else if (contestState.equalsIgnoreCase(KEY_PAST)) {
            ends_on_text.setText(R.string.hint_ended);
            days_container.setVisibility(View.GONE);
        } else if (contestState.equalsIgnoreCase(KEY_UPCOMING)) {
            changeUI(KEY_UPCOMING);
        }

        // Everything that loads data depends on a non-empty id; onPause and onResume repeat this
        // check before touching the presenter.
        if (contestId != null && !contestId.equals("")) {
            if (prefManager == null) {
                prefManager = new PrefManager(this);
            }
            // The model comes from the user's language setting and this context; the presenter
            // keeps the id and loads it on each resume.
            presenter = new ContestDetailsPresenter(this, this, ContestDetailsModel.getInstance(PrefManager.getUserLanguage(this), this), contestId);
            // Created once and reused by the connectivity observer: shown while offline, dismissed
            // on reconnect.
            snackbar = Snackbar.make((CoordinatorLayout) findViewById(R.id.parent_layout), getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);
            progressBar_main = (ProgressBar) findViewById(R.id.progressBar_main);
            // INVISIBLE rather than GONE keeps the bar's space reserved, so toggling it in
            // showNetworkLoading does not shift the layout.
            progressBar_main.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Past contests get no share menu; the check is case-sensitive, so only the exact
        // upper-case value hides it.
        if (!contestState.equals(KEY_PAST)) {
            getMenuInflater().inflate(R.menu.menu_contest_detail, menu);
            Utils.setMenuItemColor(this, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        } else if (item.getItemId() == R.id.action_share) {
            // contestName is non-empty only after setContestContent has run, so tapping share
            // before data arrives does nothing.
            if (!contestName.isEmpty()) {
                // Long deep link made from the contest share base URL plus the id, carrying the
                // name, image and description.
                Uri uri = Config.buildDeepLink(
                        Uri.parse(Config.getContestShareUrl() +
                                contestId),
                        contestName, contestImage, contestDescription, this);
                // Firebase Dynamic Links shortens the link; success shares the short link and
                // failure falls back to the long one.
                FirebaseDynamicLinks.getInstance().createDynamicLink()
                        .setLongLink(uri)
                        .buildShortDynamicLink()
                        .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // A failed task also reaches the failure listener below, which
                                // shares the long link instead.
                                if (task.isSuccessful()) {
                                    // Short link created
                                    Uri shortLink = task.getResult().getShortLink();
                                    shareContest(shortLink.toString(), contestId);
                                }
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                e.printStackTrace();
                                shareContest(uri.toString(), contestId);
                            }
                        });
            }
        }
        // The superclass result is returned for every item, including those handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the message string, a blank line, the link and the footer text to any app accepting
     * plain text, and logs a share event with the contest id.
     */
    private void shareContest(String shareUrl, String contestId) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.news_message_shopping_item_share_recipe_detail) +
                        "\n\n" + shareUrl +
                        Config.getShareFooterText());
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(this);
        }
        analyticsManager.sendEvent("Contest Detail", "Contest share", contestId);
        startActivity(sendIntent);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The presenter exists only for a non-empty id, so its pause and the dwell-time event
        // share this check.
        if (contestId != null && !contestId.equals("")) {
            presenter.onPause();

            long exitTime = System.currentTimeMillis();
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(this);
            }
            // Exact, case-sensitive match on the state; any other value sends no dwell-time event.
            switch (contestState) {
                case "LIVE":
                    analyticsManager.sendEvent("Active Contest : " + contestId, "Time spend on details", Long.toString((exitTime - startTimeInMillis)));
                    break;
                case "PAST":
                    analyticsManager.sendEvent("Past Contest : " + contestId, "Time spend on details", Long.toString((exitTime - startTimeInMillis)));
                    break;
                case "UPCOMING":
                    analyticsManager.sendEvent("Upcoming Contest : " + contestId, "Time spend on details", Long.toString((exitTime - startTimeInMillis)));
                    break;
            }
        }
        // Stops the connectivity stream; onResume subscribes again each time, so keeping this one
        // would leave two observers running.
        Config.safelyUnsubscribe(networkConnectivitySubscription);
        networkConnectivitySubscription = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The screen name uses the same exact state match as onPause, while the contest id event
        // below is sent for every state.
        switch (contestState) {
            case "LIVE":
                analyticsManager.sendScreenView("Active Contest : " + contestId);
                break;
            case "PAST":
                analyticsManager.sendScreenView("Past Contest : " + contestId);
                break;
            case "UPCOMING":
                analyticsManager.sendScreenView("Upcoming Contest : " + contestId);
                break;
        }
        analyticsManager.sendEvent("Contest Details", "contestID", contestId);

        // Registers this activity with Config as the current context before network watching
        // starts.
        Config.setCurrentActivityContext(this);
        subscribeForNetworkConnectivity();

        // presenter.onResume subscribes to loading, messages and contest data; the timer starts
        // here so onPause measures only the visible period.
        if (contestId != null && !contestId.equals("")) {
            presenter.onResume();
            startTimeInMillis = System.currentTimeMillis();
        }
    }

    /**
     * Called by the presenter with a non-empty list; only the first contest is shown.
     */
    @Override
    public void setContestContent(final List<ContestDetails> contest) {
        if (contest != null) {
            // The presenter forwards only non-empty results, so get(0) always has an element.
            final ContestDetails item = contest.get(0);

            // These fields feed the share action in onOptionsItemSelected.
            contestName = item.getName();
            contestImage = item.getImage();
            contestDescription = item.getDescription();

            Date contestEndDate;
            Date contestEndDateWithExtra24;
            // The end day parses to midnight in the default time zone, and one day is added, so an
            // end day D makes the contest outdated only from midnight of D+1, after the whole end
            // day.
            SimpleDateFormat contestEndDateSdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                contestEndDate = contestEndDateSdf.parse(item.getEnd());
                Calendar c = Calendar.getInstance();
                c.setTime(contestEndDate);
                c.add(Calendar.DATE, 1);
                contestEndDateWithExtra24 = c.getTime();
                contest_outdated = System.currentTimeMillis() > contestEndDateWithExtra24.getTime();
            } catch (ParseException e2) {
                // On a parse failure contest_outdated keeps its previous value and the rest of the
                // content is still filled.
                e2.printStackTrace();
            }

            AppCompatImageView background = (AppCompatImageView) findViewById(R.id.background);
            AppCompatImageView prizeImage = (AppCompatImageView) findViewById(R.id.prize_image);
            LinearLayout recipeCountHead = (LinearLayout) findViewById(R.id.recipe_count_head);
            TextView title = (AppCompatTextView) findViewById(R.id.contest_title);
            TextView tagline = (AppCompatTextView) findViewById(R.id.contest_short_description);
            TextView daysCount = (AppCompatTextView) findViewById(R.id.days_count);
            TextView recipesCount = (AppCompatTextView) findViewById(R.id.recipes_count);
            TextView participantCount = (AppCompatTextView) findViewById(R.id.participant_count);
            TextView endsOn = (AppCompatTextView) findViewById(R.id.ends_on);
            // This local view shadows the contestDescription field, which was already set above,
            // so later uses in this method refer to the view.
            TextView contestDescription = (AppCompatTextView) findViewById(R.id.contest_detail_description);
            TextView prizeDescription = (AppCompatTextView) findViewById(R.id.prize_description);
            LinearLayout participantsCountHead = (LinearLayout) findViewById(R.id.participants_count_head);
            // Both join buttons go through joinContest; every delivery of content installs the
            // listeners again, replacing the earlier ones.
            scrollUp.setOnClickListener((View view) -> {
                joinContest();
            });
            button_join.setOnClickListener((View view) -> {
                joinContest();
            });
            view_all_entries.setOnClickListener((View view) -> {
                // Opens the entry list with the contest's entries URL and name; the recipe count
                // header below opens the same list under a different analytics label.
                startActivity(RecipeListActivity.getIntent(ContestDetailsActivity.this, new String[]{item.getViewEntryUrl(), item.getName()}, 1));
                analyticsManager.sendEvent("Contest Details", "View All Entries", contestId);
            });
            recipeCountHead.setOnClickListener((View view) -> {
                startActivity(RecipeListActivity.getIntent(ContestDetailsActivity.this, new String[]{item.getViewEntryUrl(), item.getName()}, 1));
                analyticsManager.sendEvent("Active Contest", "Show All Recipes", contestId);
            });
            participantsCountHead.setOnClickListener((View view) -> {
                // Opens the participant list for this contest.
                startActivity(FollowersActivity.getIntent(ContestDetailsActivity.this, "contest_participants", contestId, false));
            });
            // Live contests hide winners; past contests show winners, hide both join buttons and
            // load the winner list. Upcoming contests were already set up in onCreate.
            if (contestState.equalsIgnoreCase(KEY_LIVE)) {
                winners_layout.setVisibility(View.GONE);
            } else if (contestState.equalsIgnoreCase(KEY_PAST)) {
                winners_layout.setVisibility(View.VISIBLE);
                button_join.setVisibility(View.GONE);
                scrollUp.setVisibility(View.GONE);
                initializeAndLoadWinners(item.getWinnerList(), presenter, contestId, item.getResultDate());
            }

            // Exceptions thrown while starting the Glide request are logged to Crashlytics and do
            // not stop the rest of the content from being filled.
            try {
                Glide.with(ContestDetailsActivity.this)
                        .load(item.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(background);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                Glide.with(ContestDetailsActivity.this)
                        .load(item.getPrizeImage())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(prizeImage);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            title.setText(item.getName());
            toolbar_title.setText(item.getName());
            tagline.setText(item.getTagline());
            contestDescription.setText(item.getDescription());
            prizeDescription.setText(item.getPrizeDescription());
            // Both start empty so the catch can tell whether the end conversion succeeded.
            String contestEndDateNew = "";
            String contestStartDateNew = "";
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // The same input pattern feeds two outputs: month abbreviation and day for the end,
            // and day, month abbreviation and year for the start.
            SimpleDateFormat sdf1 = new SimpleDateFormat("MMM d", Locale.getDefault());
            SimpleDateFormat sdf2 = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
            try {
                contestEndDateNew = sdf1.format(sdf.parse(item.getEnd()));
                contestStartDateNew = sdf2.format(sdf.parse(item.getStart()));
            } catch (ParseException | NullPointerException e) {
                // A null or unparsable date lands here. If the end failed, the raw end string is
                // shown; a failed start leaves its text empty, so the label below shows only the
                // prefix and a space.
                e.printStackTrace();
                if (contestEndDateNew.isEmpty()) contestEndDateNew = item.getEnd();
            }
            endsOn.setText(contestEndDateNew);
            // Prefix string, a space, then the formatted start date.
            contestStartDateNew = getString(R.string.hint_contest_starts_on) + " " + contestStartDateNew;
            contest_start_date.setText(contestStartDateNew);
            // Counts are formatted with the default locale, so the digits follow the device
            // locale.
            daysCount.setText(String.format(Locale.getDefault(), "%d", item.getDaysLeft()));
            recipesCount.setText(String.format(Locale.getDefault(), "%d", item.getRecipeCount()));
            participantCount.setText(String.format(Locale.getDefault(), "%d", item.getPeopleCount()));
        }
    }

    /**
     * Fills the winners list, or when it is empty shows the announcement text with the result date
     * put into the string resource.
     */
    private void initializeAndLoadWinners(RealmList<WinnerList> winnerList, ContestDetailsPresenter presenter, String contestId, String date) {
        TextView winnersTitle = (AppCompatTextView) findViewById(R.id.winners_title);
        if (winnerList.size() > 0) {
            winnersTitle.setVisibility(View.GONE);
            // A presenter is built here only when none was passed in; it goes to the adapter and
            // is not stored in the field.
            if (presenter == null) {
                if(prefManager==null){
                    prefManager=new PrefManager(this);
                }
                presenter = new ContestDetailsPresenter(this, this, ContestDetailsModel.getInstance(PrefManager.getUserLanguage(this), this), contestId);
            }
            WinnersListAdapter contestsAdapter = new WinnersListAdapter(this, winnerList, true, presenter);
            winnersRecycler.setAdapter(contestsAdapter);
        } else {
            winnersTitle.setVisibility(View.VISIBLE);
            winnersTitle.setText(String.format(getString(R.string.hint_winner_announcement),date));
        }
    }

    private void joinContest() {
        // Checks the outdated flag first, so even logged-in users only get the contest-over toast
        // after the end day; login status then chooses between the upload screen and sign-in.
        if (contest_outdated) {
            analyticsManager.sendEvent("Active Contest", "Join Contest Button - OutDated", contestId);
            Toast.makeText(this, R.string.hint_contest_over, Toast.LENGTH_SHORT).show();
        } else {
            if (PrefManager.getLoginStatus(this)) {
                analyticsManager.sendEvent("Active Contest", "Join Contest Button", contestId);
                startActivity(RecipeConfigureActivity.getIntent(this, null, contestId, "", true));
            } else {
                analyticsManager.sendEvent("Active Contest", "Join Contest Button - Not Logged In", contestId);
                startActivity(SignInActivity.getIntent(this, getString(R.string.error_login_check_contest)));
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Null and empty messages are both ignored.
        if (!TextUtils.isEmpty(message)) ToastUtil.quickToast(this, message, true);
    }

    @Override
    public void showNetworkLoading(Boolean isBusy) {
        // progressBar_main is assigned only for a non-empty id, which is also the only case in
        // which a presenter exists to call this.
        progressBar_main.setVisibility(isBusy ? View.VISIBLE : View.INVISIBLE);
    }


    private void subscribeForNetworkConnectivity() {
        // Connectivity is watched on the IO scheduler and handled on the main thread, where the
        // snackbar must be touched; the empty error handler drops any stream error.
        networkConnectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    NetworkInfo.State state = connectivity.getState();
                    if (state == NetworkInfo.State.CONNECTED) {
                        // A connected state dismisses only a visible snackbar; any other state
                        // sets that state's text and shows the snackbar with alert styling.
                        if (snackbar != null && snackbar.isShown()) snackbar.dismiss();
                    } else {
                        if (snackbar != null) {
                            snackbar.setText(Config.getNetworkStatus(this, state));
                            ColoredSnackbar.alert(snackbar).show();
                        }
                    }
                }, throwable -> {
                });
    }
}
