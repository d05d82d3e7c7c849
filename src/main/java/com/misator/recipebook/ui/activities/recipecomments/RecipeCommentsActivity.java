/*
 * Shows the paged comments for one recipe and lets a signed-in user post a new one. The recipe id
 * arrives as an intent extra and is handed to RecipeCommentsActivityPresenter, which loads pages
 * and calls back into the RecipeCommentsActivityView methods here. The adapter field doubles as a
 * state flag: while it is null nothing has been listed, so empty or failed results show the
 * full-screen warning; once it exists they leave the list alone. Scrolling near the end,
 * swipe-to-refresh and retry all go through the presenter. A connectivity subscription, started in
 * onResume and dropped in onPause, drives a snackbar.
 */
package com.misator.recipebook.ui.activities.recipecomments;

import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.recipedetail.Comment;
import com.misator.recipebook.ui.activities.authentication.SignInActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.utils.reactivenetwork.library.ReactiveNetwork;
import com.misator.recipebook.views.ColoredSnackbar;
import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecipeCommentsActivity extends AppCompatActivity implements RecipeCommentsActivityView {
    /**
     * Extra key written by getIntent and read back in onCreate.
     */
    private static final String KEY_RECIPE_ID = "recipeId";

    private static final String TAG = RecipeCommentsActivity.class.getSimpleName();

    @SuppressWarnings("FieldCanBeLocal")
    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshView;
    private ProgressBar progressBar;
    private LinearLayout warningLayout;
    private AppCompatButton button_retry;
    private AppCompatTextView warningTextView;
    private AppCompatImageView warningImageView;
    private CommentsRecyclerViewAdapter commentsRecyclerViewAdapter;
    private RecipeCommentsActivityPresenter presenter;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private PrefManager prefManager;
    private AppCompatEditText comment_text;
    private RelativeLayout comment_container;
    @SuppressWarnings("NullableProblems")
    private Subscription networkConnectivitySubscription;
    @SuppressWarnings("NullableProblems")
    private Snackbar snackbar;
    private String recipeId;

    /**
     * Each load-more page number goes to presenter.loadPage, which turns it into an offset of page
     * times 10, for example page 3 becomes offset "30".
     */
    private EndlessRecyclerViewScrollListener getEndlessRecyclerViewScrollListener() {
        return new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Triggered only when new data needs to be appended to the list
                presenter.loadPage(page);
            }
        };
    }

    public static Intent getIntent(Context context, String recipeId) {
        Intent intent = new Intent(context, RecipeCommentsActivity.class);
        intent.putExtra(KEY_RECIPE_ID, recipeId);
        return intent;
    }

    /**
     * Does nothing when no view has focus, since the keyboard is hidden through the focused view's
     * window token.
     */
    private void hideKeyBoard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null)
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initializeWriteCommentSection() {
        AppCompatImageView post = (AppCompatImageView) findViewById(R.id.post_rating);
        comment_text = (AppCompatEditText) findViewById(R.id.comment_text);
        // A signed-in user posts straight away; otherwise the sign-in screen opens only when the
        // internet is active, so an offline tap by a signed-out user does nothing.
        post.setOnClickListener(view -> {
            if (PrefManager.getLoginStatus(RecipeCommentsActivity.this)) {
                postComment();
            } else {
                if (Connectivity.checkInternetIsActive(RecipeCommentsActivity.this))
                    startActivity(SignInActivity.getIntent(RecipeCommentsActivity.this, getString(R.string.error_login_check_comment)));
            }
        });
    }

    private void postComment() {
        // A comment of only spaces counts as empty after trim and is rejected with a toast, but a
        // real comment is sent untrimmed.
        if (TextUtils.isEmpty(comment_text.getText().toString().trim()))
            Toast.makeText(RecipeCommentsActivity.this, R.string.warning_comments_empty, Toast.LENGTH_SHORT).show();
        else {
            JSONObject userInfo = new JSONObject();
            // If any put fails, the exception is only printed and the post goes on with whatever
            // fields were already added.
            try {
                userInfo.put("userid", PrefManager.getLoginToken(RecipeCommentsActivity.this));
                userInfo.put("name", PrefManager.getLoginName(RecipeCommentsActivity.this));
                userInfo.put("id", recipeId);
                userInfo.put("dp", PrefManager.getLoginPic(RecipeCommentsActivity.this));
                userInfo.put("comment", comment_text.getText().toString());
                userInfo.put("badge", PrefManager.getUserBadge(RecipeCommentsActivity.this));
                userInfo.put("rating", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The comment is shown at once as a local entry with an empty cid and the delete flag
            // set, before the server has replied.
            Comment userComment = new Comment();
            userComment.setCid("");
            userComment.setComment(comment_text.getText().toString());
            userComment.setCount(0);
            userComment.setReply(false);
            userComment.setDelete(true);
            userComment.setUserinfo(userInfo.toString());
            List<Comment> comments = new ArrayList<>();
            comments.add(userComment);

            warningLayout.setVisibility(View.GONE);
            // With no adapter yet, the single new comment becomes the adapter's whole list, which
            // also ends the empty-state screen.
            if (commentsRecyclerViewAdapter == null) {
                commentsRecyclerViewAdapter = new CommentsRecyclerViewAdapter(RecipeCommentsActivity.this, comments, recipeId, PrefManager.getUserLanguage(RecipeCommentsActivity.this), presenter, this);
                recyclerView.setLayoutManager(mLinearLayoutManager);
                recyclerView.setAdapter(commentsRecyclerViewAdapter);
            } else {
                commentsRecyclerViewAdapter.addComments(comments);
                recyclerView.smoothScrollToPosition(commentsRecyclerViewAdapter.getItemCount());
            }
            AnalyticsManager analyticsManager = new AnalyticsManager(RecipeCommentsActivity.this);
            analyticsManager.sendEvent("Post Comment", "Recipe Comments", "From Details");

            // The JSON built above is sent as a string; the text box is cleared only after its
            // text has been read into both the JSON and the local comment.
            presenter.postComment("recipe_rating", userInfo.toString(), PrefManager.getUserLanguage(RecipeCommentsActivity.this));
            comment_text.setText("");
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and ViewPump then wraps the localized
        // context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void clearAdapter() {
        // Resetting the scroll listener lets paging start again from the first page; the adapter
        // itself is kept, so later empty results are treated as the end of a list rather than an
        // empty screen.
        endlessRecyclerViewScrollListener.resetState();
        if (commentsRecyclerViewAdapter != null)
            commentsRecyclerViewAdapter.clearComments();
    }

    @Override
    public void commentPostContainerVisibility(boolean viewMoreVisibility) {
        // The touch listener set in showList calls this with true whenever the list is touched.
        comment_container.setVisibility(viewMoreVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideRefreshing() {
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void loadError() {
        // The error page appears only when nothing is listed yet; a failed later page or comment
        // post shows a toast and leaves the shown comments alone. Retry is offered only when
        // offline.
        if (commentsRecyclerViewAdapter == null) {
            warningLayout.setVisibility(View.VISIBLE);
            if (!Connectivity.checkInternetIsActive(this)) {
                button_retry.setVisibility(View.VISIBLE);

                warningTextView.setText(R.string.warning_network_error);
            } else {
                button_retry.setVisibility(View.GONE);

                warningTextView.setText(R.string.hint_something_went_wrong);
            }
            warningImageView.setBackgroundResource(R.drawable.no_internet);
        } else {
            Toast.makeText(this, R.string.hint_something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    @SuppressWarnings({"ConstantConditions", "deprecation"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout picks it up.
        Config.setTheme(this);
        PrefManager.setTablet(this, getResources().getBoolean(R.bool.isTablet));
        setContentView(R.layout.activity_comments);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppCompatTextView textView = (AppCompatTextView) findViewById(R.id.toolbar_title);
        textView.setText(getString(R.string.title_comments));
        setSupportActionBar(toolbar);
        warningLayout = (LinearLayout) findViewById(R.id.warning);
        warningTextView = (AppCompatTextView) findViewById(R.id.warningTextView);
        warningImageView = (AppCompatImageView) findViewById(R.id.warningImageView);
        button_retry = (AppCompatButton) findViewById(R.id.button_retry);
        warningLayout.setVisibility(View.GONE);
        // Retry hides the warning and asks again for the first page at offset 0.
        button_retry.setOnClickListener(view -> {
            warningLayout.setVisibility(View.GONE);
            presenter.onCreate();
        });
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // finish() only schedules the close; the rest of onCreate still runs.
        if (getIntent().getStringExtra(KEY_RECIPE_ID) == null)
            finish();
        else
            recipeId = getIntent().getStringExtra(KEY_RECIPE_ID);

        AnalyticsManager analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Recipe Comments");

        presenter = new RecipeCommentsActivityPresenter(this, getIntent().getStringExtra(KEY_RECIPE_ID), this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshView = (SwipeRefreshLayout) findViewById(R.id.refresh_view);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        comment_container = (RelativeLayout) findViewById(R.id.comment_container);
        ProgressBar progressBarComment = (ProgressBar) findViewById(R.id.progressbar_comment);

        // A null adapter marks that nothing has been listed yet, which showList, loadError and
        // postComment all check.
        commentsRecyclerViewAdapter = null;
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Views of item type 1 are not pooled for reuse, so each one is inflated fresh.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(1, 0);
        // Pulling to refresh clears the list and reloads from offset 0; showList's caller stops
        // the spinner through hideRefreshing.
        refreshView.setOnRefreshListener(() -> presenter.refreshComments());
        if (prefManager == null) {
            prefManager = new PrefManager(this);
        }

        endlessRecyclerViewScrollListener = getEndlessRecyclerViewScrollListener();
        initializeWriteCommentSection();
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);

        // Created once here and shown or dismissed later by the connectivity subscription.
        snackbar = Snackbar.make(refreshView, getString(R.string.network_disconnected), Snackbar.LENGTH_INDEFINITE);

        // Both bars start hidden; the presenter's progress streams update the main bar once they
        // are subscribed in onResume.
        progressBar.setVisibility(View.INVISIBLE);
        progressBarComment.setVisibility(View.INVISIBLE);

        // Requests the first page, offset 0.
        presenter.onCreate();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            hideKeyBoard();
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The scroll listener is taken off while paused so no page loads are started in the
        // background.
        if (endlessRecyclerViewScrollListener != null)
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        super.onPause();
        presenter.onPause();
        // Dropping the connectivity subscription here pairs with the new one made in each
        // onResume.
        Config.safelyUnsubscribe(networkConnectivitySubscription);
        networkConnectivitySubscription = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.setCurrentActivityContext(this);
        subscribeForNetworkConnectivity();
        // Removing before adding keeps exactly one registration; the first onResume after onCreate
        // would otherwise add the listener a second time.
        if (endlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
            recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        }
        presenter.onResume();
    }

    @Override
    public void showCommentPostingProgress(Boolean posting) {
        // Shares progressBar with showNetworkLoading, so whichever stream reports last decides
        // whether it is visible.
        progressBar.setVisibility(posting ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void showList(List<Comment> wordList) {
        if (wordList != null) {
            // A non-empty page either creates the adapter, for the first page, or is appended to
            // the existing one.
            if (wordList.size() > 0) {
                warningLayout.setVisibility(View.GONE);
                if (commentsRecyclerViewAdapter == null) {
                    commentsRecyclerViewAdapter = new CommentsRecyclerViewAdapter(RecipeCommentsActivity.this, wordList, recipeId, PrefManager.getUserLanguage(RecipeCommentsActivity.this), presenter, this);
                    // Touching the list hides the keyboard and shows the comment box; returning
                    // false lets the RecyclerView still handle the touch for scrolling.
                    recyclerView.setOnTouchListener((view, motionEvent) -> {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        commentPostContainerVisibility(true);
                        return false;
                    });
                    recyclerView.setLayoutManager(mLinearLayoutManager);
                    recyclerView.setAdapter(commentsRecyclerViewAdapter);
                } else {
                    if (wordList.size() > 0)
                        commentsRecyclerViewAdapter.addComments(wordList);
                }
            } else {
                // An empty page with nothing listed shows the network warning with retry when
                // offline, or the no-comments notice when online; an empty page after earlier ones
                // changes nothing.
                if (commentsRecyclerViewAdapter == null) {
                    warningLayout.setVisibility(View.VISIBLE);
                    if (!Connectivity.checkInternetIsActive(this)) {
                        button_retry.setVisibility(View.VISIBLE);

                        warningTextView.setText(R.string.warning_network_error);
                        warningImageView.setBackgroundResource(R.drawable.no_internet);
                    } else {
                        button_retry.setVisibility(View.GONE);

                        warningTextView.setText(R.string.warning_no_comments);
                        warningImageView.setBackgroundResource(R.drawable.no_comments_yet_);
                    }
                }
            }
        } else {
            // A null list with nothing shown gives the generic error without retry.
            if (commentsRecyclerViewAdapter == null) {
                warningLayout.setVisibility(View.VISIBLE);
                button_retry.setVisibility(View.GONE);

                warningTextView.setText(R.string.hint_something_went_wrong);
                warningImageView.setBackgroundResource(R.drawable.no_internet);
            }
        }
    }

    @Override
    public void showNetworkLoading(Boolean loading) {
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    private void subscribeForNetworkConnectivity() {
        // Connectivity changes are watched on the io scheduler and handled on the main thread,
        // where the snackbar can be touched.
        networkConnectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    NetworkInfo.State state = connectivity.getState();
                    // CONNECTED dismisses the snackbar; every other state shows the text that
                    // Config.getNetworkStatus gives for it.
                    if (state == NetworkInfo.State.CONNECTED) {
                        if (snackbar != null && snackbar.isShown())
                            snackbar.dismiss();
                    } else {
                        if (snackbar != null) {
                            snackbar.setText(Config.getNetworkStatus(RecipeCommentsActivity.this, state));
                            ColoredSnackbar.alert(snackbar).show();
                        }
                    }
                }, throwable -> {

                });
    }

}
