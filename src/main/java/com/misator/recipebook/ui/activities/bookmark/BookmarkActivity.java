/*
 * Shows the user's bookmarked items in a vertical list, or an empty-state warning with a button
 * that leads to the main screen. onCreate applies the theme and layout, wires the views, and
 * builds a BookmarkPresenter on the BookmarkModel singleton. At its end it calls
 * presenter.onCreate, which reads the items from the model and hands them back through showList.
 * showList builds the adapter the first time it receives a non-empty list. A scroll listener
 * reports the first visible item to the adapter once scrolling stops; it is detached in onPause
 * and attached again in onResume.
 */
package com.misator.recipebook.ui.activities.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.network.Bookmark.BookmarkModel;
import com.misator.recipebook.ui.activities.MainActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.LocaleManager;
import com.misator.recipebook.utils.PrefManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.realm.RealmResults;

public class BookmarkActivity extends AppCompatActivity implements BookmarkViews {

    private BookmarkPresenter presenter;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private BookmarkRecyclerViewAdapter bookmarkRecyclerViewAdapter;

    private LinearLayout warningLayout;
    private ImageView warningImageView;
    private AppCompatTextView warningTextView;
    private AppCompatButton explore;
    private TopItemListener topItemListener;
    private AnalyticsManager analyticsManager;

    private PrefManager prefManager;

    /**
     * Plain intent with no extras; callers start it themselves.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, BookmarkActivity.class);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied first and the result is then wrapped by ViewPump, so the inflation
        // wrapper works on the already localized context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views pick it up.
        Config.setTheme(this);
        setContentView(R.layout.activity_bookmark);

        warningLayout = (LinearLayout) findViewById(R.id.warning);
        warningImageView = (ImageView) findViewById(R.id.warningImageView);
        warningTextView = (AppCompatTextView) findViewById(R.id.warningTextView);
        explore = findViewById(R.id.explore);
        // The button and the warning below start hidden; only showList reveals them, and only for
        // a null or empty list.
        explore.setVisibility(View.GONE);
        explore.setOnClickListener(view -> {
            startActivity(MainActivity.getIntent(BookmarkActivity.this, 13));
            // Finishing here means going back from the main screen does not return to the empty
            // bookmark list.
            finish();
        });
        warningImageView.setImageResource(R.drawable.no_bookmarks_yet);
        warningTextView.setText(R.string.text_you_havent_added_any_bookmark);
        warningLayout.setVisibility(View.GONE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppCompatTextView toolTitle = (AppCompatTextView) findViewById(R.id.toolbar_title);
        toolTitle.setText(R.string.title_bookmark);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        // The presenter is created here, but presenter.onCreate waits until the end of onCreate,
        // because showList needs the recycler view and warning views that are set up first.
        presenter = new BookmarkPresenter(this, this, BookmarkModel.getInstance());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        analyticsManager = new AnalyticsManager(this);
        analyticsManager.sendScreenView("Bookmark");

        recyclerView = (RecyclerView) findViewById(R.id.B_recycler_view);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) findViewById(R.id.B_refresh_view);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.B_progressbar);

        if (prefManager == null)
            prefManager = new PrefManager(this);

        // Left null so the first non-empty showList call builds and attaches the adapter.
        bookmarkRecyclerViewAdapter = null;
        progressBar.setVisibility(View.INVISIBLE);
        refresh.setRefreshing(false);
        // Swipe-to-refresh is switched off and the spinner hidden; the list is loaded once, from
        // the model, in onCreate.
        refresh.setEnabled(false);
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Kept in a field so the same instance can be removed in onPause and re-added in onResume.
        topItemListener = new TopItemListener();
        recyclerView.addOnScrollListener(topItemListener);

        presenter.onCreate();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like the back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (topItemListener != null)
            recyclerView.removeOnScrollListener(topItemListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter's onResume is empty, so resuming does not reload the list.
        presenter.onResume();
        if (topItemListener != null) {
            // Removing before adding keeps exactly one registration: onCreate already added the
            // listener and onResume follows it, so a plain add would attach it twice.
            recyclerView.removeOnScrollListener(topItemListener);
            recyclerView.addOnScrollListener(topItemListener);
        }
    }

    @Override
    public void showList(RealmResults<BookmarkItem> bookmarkItems) {
        // Guard so the analytics calls below never run on a null manager.
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(this);
        if (bookmarkItems != null) {
            if (bookmarkItems.size() != 0) {
                warningLayout.setVisibility(View.GONE);
                explore.setVisibility(View.GONE);
                if (bookmarkRecyclerViewAdapter == null) {
                    bookmarkRecyclerViewAdapter = new BookmarkRecyclerViewAdapter(this, getLifecycle(), bookmarkItems, presenter, true);
                    // The layout manager is recreated if missing and set again before the adapter
                    // is attached.
                    if (mLinearLayoutManager == null)
                        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(mLinearLayoutManager);
                    recyclerView.setAdapter(bookmarkRecyclerViewAdapter);
                }
            } else {
                warningLayout.setVisibility(View.VISIBLE);
                explore.setVisibility(View.VISIBLE);
                analyticsManager.sendEvent("Bookmark", "Empty List", "error");
            }
        } else {
            warningLayout.setVisibility(View.VISIBLE);
            explore.setVisibility(View.VISIBLE);
            analyticsManager.sendEvent("Bookmark", "Empty List", "error");
        }
    }

    // Tells the adapter which item is first visible once scrolling has stopped.
    class TopItemListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acting only at idle means the adapter is updated once per scroll rather than on
            // every frame. For example, if scrolling stops with item 3 at the top, the adapter
            // gets position 3 and that item's holder. That holder may be null if the item has no
            // laid-out view.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                if (mLayoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) mLayoutManager).findFirstVisibleItemPosition();
                    // The adapter is still null until a non-empty list has been shown, so
                    // scrolling before then is ignored.
                    if (bookmarkRecyclerViewAdapter != null)
                        bookmarkRecyclerViewAdapter.updateAutoPlay(firstVisibleItem, recyclerView.findViewHolderForAdapterPosition(firstVisibleItem));
                }
            }
        }
    }

}
