/*
 * Builds the TV home browse screen with four fixed rows: Home, GetInspired, Favorite and Recently
 * viewed. Their contents arrive asynchronously through four view callbacks from separate
 * presenters, and each callback rebuilds one row and replaces it at its fixed position. Selecting
 * a card starts a 300 ms timer whose task posts to a handler, which loads the card's image into
 * the window background through Glide. Clicking a card opens a recipe list, details or a web page,
 * and records the row in the static SELECTED_FRAG so onResume can reload data. onActivityCreated
 * must run first, since it creates the rows adapter and the presenters that the callbacks and
 * listeners use.
 */
package com.misator.recipebook.ui.activities.tv.tv_home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.favorite.FavoriteData;
import com.misator.recipebook.model.entity.feeds.Feed;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.favorite.FavoriteModel;
import com.misator.recipebook.model.network.feeds.FeedsModel;
import com.misator.recipebook.model.network.home.Model;
import com.misator.recipebook.model.network.recentlyviewed.RecentlyViewedModel;
import com.misator.recipebook.ui.activities.WebViewActivity;
import com.misator.recipebook.ui.activities.tv.CardPresenter;
import com.misator.recipebook.ui.activities.tv.tv_details.Details_class;
import com.misator.recipebook.ui.activities.tv.tv_recipelist.TvRecipeListActivity;
import com.misator.recipebook.ui.activities.tv.tv_search.SearchActivity;
import com.misator.recipebook.ui.fragments.recentlyviewed.ContentItem;
import com.misator.recipebook.ui.fragments.recentlyviewed.RecentlyViewedListItem;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Serves as the view for four presenters at once; each show callback rebuilds one row and swaps it
 * into mRowsAdapter.
 */
@SuppressWarnings("CheckResult")
public class MainFragment extends BrowseFragment implements TvHomeView, TvFeedView, TvFavrateView, TvRecentView {

    private static final String TAG = "MainFragment";
    /**
     * Milliseconds a card must stay selected before its image is loaded as the background.
     */
    private static final int BACKGROUND_UPDATE_DELAY = 300;
    private static final int GRID_ITEM_WIDTH = 200;
    private static final int GRID_ITEM_HEIGHT = 200;
    private static final int NUM_ROWS = 4;
    private static final int NUM_COLS = 15;
    /**
     * These four values serve at once as the header ids, as the row positions passed to replace,
     * and as the codes stored in SELECTED_FRAG.
     */
    private static final int SELECTION_HOME = 0;
    private static final int SELECTION_FEEDS = 1;
    private static final int SELECTION_FAVORITE = 2;
    private static final int SELECTION_RECENTLY_VIEWED = 3;


    /**
     * Text of the extra card appended at the end of the Home row; clicking any String card
     * requests the next Home page.
     */
    private String gridViewLabel;

    /**
     * Home page last requested; page 0 is loaded at start.
     */
    private int currentPage;

    private DisplayMetrics mMetrics;
    private Timer mBackgroundTimer;
    private URI mBackgroundURI;
    private BackgroundManager mBackgroundManager;

    private AnalyticsManager analyticsManager;

    private TvHomeFragmentPresenter presenter;

    /**
     * One card presenter shared by every row adapter, so it receives tiles, feeds, favorites,
     * recent items and the label string alike.
     */
    CardPresenter cardPresenter;
    private TvFeedsActivityPresenter Fpresenter;
    private TvFavoritesFragmentPresenter Favpresenter;
    private TvRecentlyViewedFragmentPresenter Rpresenter;
    /**
     * Holds the four rows at positions 0 to 3; each load method replaces only its own position.
     */
    private ArrayObjectAdapter mRowsAdapter;

    private PrefManager prefManager;

    private List<Tile> HomItems;
    private List<Feed> Feeditems;
    private List<Data> favListitems;
    ArrayList<FavoriteData> favoriteItems;
    List<RecentlyViewedListItem> recentItems;

    public MainFragment() {
        new Handler();
        // A Handler built with no arguments binds to the looper of the constructing thread;
        // UpdateBackgroundTask posts through it to leave the Timer thread.
        mHandler = new Handler();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        gridViewLabel = getResources().getString(R.string.grid_view);

        currentPage = 0;

        analyticsManager = new AnalyticsManager(getActivity());
        analyticsManager.sendScreenView(getString(R.string.sn_tv_home));

        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        cardPresenter = new CardPresenter();

        final HeaderItem header = new HeaderItem(SELECTION_HOME, "Home");
        final ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(cardPresenter);
        // The four placeholder rows share one empty adapter until each row's data arrives and a
        // row with its own adapter replaces it.
        mRowsAdapter.add(0, new ListRow(header, gridRowAdapter));

        final HeaderItem header1 = new HeaderItem(SELECTION_FEEDS, "GetInspired");
        mRowsAdapter.add(1, new ListRow(header1, gridRowAdapter));


        final HeaderItem header2 = new HeaderItem(SELECTION_FAVORITE, "Favorite");
        mRowsAdapter.add(2, new ListRow(header2, gridRowAdapter));

        final HeaderItem header3 = new HeaderItem(SELECTION_RECENTLY_VIEWED, "Recently viewed");
        mRowsAdapter.add(3, new ListRow(header3, gridRowAdapter));

        setAdapter(mRowsAdapter);

        if (prefManager == null) {
            prefManager = new PrefManager(getActivity());
        }
        presenter = new TvHomeFragmentPresenter(getActivity(), this, Model.getInstance(getActivity()), PrefManager.getUserLanguage(getActivity()));

        Fpresenter = new TvFeedsActivityPresenter(getActivity(), this, FeedsModel.getInstance(), prefManager.getOneSignalId());

        // The platform Fragment has getContext only from API 23, so older versions pass the
        // activity instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Favpresenter = new TvFavoritesFragmentPresenter(MainFragment.this, FavoriteModel.getInstance(getContext()));
        } else {
            Favpresenter = new TvFavoritesFragmentPresenter(MainFragment.this, FavoriteModel.getInstance(getActivity()));
        }
        Rpresenter = new TvRecentlyViewedFragmentPresenter(this, RecentlyViewedModel.getInstance());

        // Starts all four loads together; results may return in any order, and each callback
        // touches only its own row.
        presenter.pageSelected(String.valueOf(currentPage), true);
        Fpresenter.pageSelected("0", false);
        Favpresenter.loadFavData();
        Rpresenter.showAllViewedRecipes();


        prepareBackgroundManager();

        setupUIElements();

        setupEventListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer stays null until a card has been selected.
        if (mBackgroundTimer != null) {

            mBackgroundTimer.cancel();
        }
        // Drops background updates still queued, so none run against a destroyed fragment.
        mHandler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A recipe opened from these rows may have been added to or removed from the favorites.
        // The home and recently viewed rows follow their stored data by themselves.
        if (SELECTED_FRAG == 0) {
            // Values 0, 2 and 3 all lead to a favorites reload, and only 1 refetches feed page 0.
            Favpresenter.loadFavData();
        }

        if (SELECTED_FRAG == 1) {
            Fpresenter.pageSelected("0", false);
        }
        if (SELECTED_FRAG == SELECTION_FAVORITE) {
            Favpresenter.loadFavData();
        }

        if (SELECTED_FRAG == SELECTION_RECENTLY_VIEWED) {
            Favpresenter.loadFavData();
        }


    }

    /**
     * Being static, the last clicked row is shared by every instance and outlives the fragment for
     * the life of the process; only ItemViewClickedListener sets it.
     */
    private static int SELECTED_FRAG = 0;

    @Override
    public void showListTv(List<Tile> list) {
        this.HomItems = list;
        // An empty result leaves the Home row as it was, whether it is the placeholder or an
        // earlier page.
        if (HomItems.size() != 0) {
            loadHomeRows();
        }
    }


    @Override
    public void showListFeed(List<Feed> items) {
        this.Feeditems = items;
        // There is no size check here, so an empty list replaces the row with an empty one.
        loadFeedRows();
    }

    @Override
    public void showListFav(List<Data> items) {
        {
            // Rebuilt on every call, so an empty list clears the row.
            favoriteItems = new ArrayList<>();
            if (items.size() != 0) {
                for (Data cur : items) {
                    FavoriteData data = new FavoriteData();
                    data.setRecipeId(cur.getRecipeId());
                    data.setRecipeName(cur.getRecipe().getTitle());
                    // Uses the third image's keyword as the card image, so each favorite recipe
                    // needs at least three images or this throws IndexOutOfBoundsException.
                    data.setImageUrl(cur.getRecipe().getImage().get(2).getKeyword());
                    data.setTotalTime(cur.getRecipe().getDetailTime().getTotal());
                    favoriteItems.add(data);
                }
            }
        }

        loadFavrateHomeRows();
    }

    @Override
    public void showListRecent(TreeMap<String, List<Data>> items) {
        recentItems = new ArrayList<>();
        if (items.size() != 0) {
            // Keys are walked from greatest to smallest in string order, and items within a key
            // keep their list order; only ContentItems are added to the row list.
            for (String key : items.descendingKeySet()) {
                com.misator.recipebook.ui.fragments.recentlyviewed.HeaderItem headerItem = new com.misator.recipebook.ui.fragments.recentlyviewed.HeaderItem();
                headerItem.setDate(key);
                for (Data data : items.get(key)) {
                    ContentItem contentItem = new ContentItem();
                    contentItem.setData(data);
                    contentItem.setDate(key);
                    recentItems.add(contentItem);

                }
            }
        }
        loadRecentHomeRows();
    }

    /**
     * Rebuilds the whole Home row from HomItems on each call, ending with the label card that
     * loads more.
     */
    private void loadHomeRows() {
        final HeaderItem header = new HeaderItem(SELECTION_HOME, "Home");
        final ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(cardPresenter);
        for (int j = 0; j < HomItems.size(); ++j) {
            gridRowAdapter.add(HomItems.get(j));
        }
        gridRowAdapter.add(gridViewLabel);
        // Replacing position 0 alone lets the other rows keep their adapters; setAdapter hands the
        // updated adapter back to the browse fragment.
        mRowsAdapter.replace(0, new ListRow(header, gridRowAdapter));
        setAdapter(mRowsAdapter);

    }

    private void loadFeedRows() {
        final HeaderItem header = new HeaderItem(SELECTION_FEEDS, "GetInspired");
        final ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(cardPresenter);
        for (int j = 0; j < Feeditems.size(); ++j) {
            gridRowAdapter.add(Feeditems.get(j));
        }
        mRowsAdapter.replace(1, new ListRow(header, gridRowAdapter));
        setAdapter(mRowsAdapter);
    }

    private void loadFavrateHomeRows() {
        final HeaderItem header = new HeaderItem(SELECTION_FAVORITE, "Favorite");
        final ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(cardPresenter);
        // Stays null until the first favorites list arrives. Until then the row is replaced with
        // an empty adapter.
        if (favoriteItems != null) {
            // An empty but non-null list also yields an empty row, which clears favorites that
            // were removed.
            if (favoriteItems.size() != 0) {
                for (int j = 0; j < favoriteItems.size(); ++j) {
                    gridRowAdapter.add(favoriteItems.get(j));
                }
            }
        }
        mRowsAdapter.replace(2, new ListRow(header, gridRowAdapter));
        setAdapter(mRowsAdapter);
    }

    private void loadRecentHomeRows() {
        final HeaderItem header1 = new HeaderItem(SELECTION_RECENTLY_VIEWED, "Recently viewed");
        final ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(cardPresenter);
        // Null before the first recent data arrives, which leaves the row empty.
        if (recentItems != null) {
            if (recentItems.size() != 0) {
                for (int j = 0; j < recentItems.size(); ++j) {
                    gridRowAdapter.add(recentItems.get(j));
                }
            }
        }
        mRowsAdapter.replace(3, new ListRow(header1, gridRowAdapter));
        setAdapter(mRowsAdapter);
    }

    private void loadPresenter() {
        Favpresenter.loadFavData();
        Rpresenter.showAllViewedRecipes();
    }

    private void prepareBackgroundManager() {
        // Attaching to the activity window lets setDrawable in updateBackgroundImage change the
        // window background.
        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        mBackgroundManager.attach(getActivity().getWindow());

        mMetrics = new DisplayMetrics();
        // Screen size in pixels, read by updateBackgroundImage.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mMetrics);
    }

    private void setupUIElements() {
        setTitle("RecipeBook");
        setBadgeDrawable(getResources().getDrawable(R.drawable.tv_app_icon));
        setHeadersState(HEADERS_ENABLED);
        setHeadersTransitionOnBackEnabled(true);
        // Every header, whatever its row, is drawn by a fresh IconHeaderItemPresenter.
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        setOnSearchClickedListener((View view) -> {
           startActivity(new Intent(getActivity(), SearchActivity.class));
        });
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    protected void updateBackgroundImage(String uri) {
        int width = mMetrics.widthPixels;
        int height = mMetrics.heightPixels;

        // Glide loads the image center-cropped and, once it is ready, the target hands it to the
        // background manager; since onLoadCleared does nothing, the last background stays in
        // place.
        Glide.with(getActivity())
                .load(uri)
                .centerCrop()
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        MainFragment.this.mBackgroundManager.setDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        // In the shown code this is reached only from UpdateBackgroundTask, so the timer exists
        // here, and cancelling it ends its thread once the single task has fired.
        mBackgroundTimer.cancel();
    }

    private final Handler mHandler;

    /**
     * Runs on the Timer's thread and posts to mHandler so Glide and view work happen on the
     * handler's thread; mBackgroundURI is read when the post runs, so the latest selection wins.
     */
    private class UpdateBackgroundTask extends TimerTask {
        @Override
        public void run() {
            mHandler.post(() -> {
                if (mBackgroundURI != null) {
                    updateBackgroundImage(mBackgroundURI.toString());
                }
            });
        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Each branch records the clicked row in SELECTED_FRAG before leaving, so onResume
            // knows what to reload; Home tiles open the recipe list with the tile's url, name and
            // thumbnail.
            if (item instanceof Tile) {
                Tile nowPlaying = (Tile) item;
                SELECTED_FRAG = SELECTION_HOME;
                String[] strarr = {nowPlaying.getUrl(), nowPlaying.getName()};
                String Thumb = nowPlaying.getThumb();
                Intent intent = TvRecipeListActivity.getIntent(getActivity(), strarr, Thumb);
                startActivity(intent);
            }

            if (item instanceof String) {
                if (item.equals("More")) {
                    Toast.makeText(getActivity(), "More", Toast.LENGTH_LONG).show();
                }

                // Any String card lands here, and only "More" also shows a toast; integer division
                // turns the item count into the next page, so 30 items give 30 / 15 + 1 = 3.
                currentPage = HomItems.size() / 15 + 1;
                presenter.pageSelected(String.valueOf(currentPage), true);
            }
            if (item instanceof FavoriteData) {
                FavoriteData recipe = (FavoriteData) item;
                SELECTED_FRAG = SELECTION_FAVORITE;

                Intent intent = Details_class.getIntent(getActivity(), recipe.getRecipeId(), recipe.getRecipeName());
                startActivity(intent);
            }

            if (item instanceof Feed) {
                Feed news = (Feed) item;
                SELECTED_FRAG = SELECTION_FEEDS;
                Intent intent = WebViewActivity.getIntent(getActivity(), news.getUrl());
                startActivity(intent);
            }

            if (item instanceof RecentlyViewedListItem) {
                SELECTED_FRAG = SELECTION_RECENTLY_VIEWED;

                RecentlyViewedListItem listItem = (RecentlyViewedListItem) item;
                // type 1 is a content item holding recipe data
                if (listItem.getType() == 1) {
                    Intent intent = Details_class.getIntent(getActivity(), ((ContentItem) listItem).getData().getRecipeId(), ((ContentItem) listItem).getData().getRecipe().getTitle());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Each branch sets mBackgroundURI from the selected card and restarts the timer; if the URI
     * cannot be parsed, the previous URI stays and the earlier image is loaded again.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        /**
         * Created anew on each favorite or recent selection, and each of those selections sends a
         * screen view.
         */
        private AnalyticsManager analyticsManager;

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            if (item instanceof Tile) {
                try {
                    mBackgroundURI = new URI(((Tile) item).getThumb());
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                startBackgroundTimer();
            }
            if (item instanceof Feed) {
                try {
                    mBackgroundURI = new URI((((Feed) item).getThumbnails().getDefault().getUrl()));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                startBackgroundTimer();
            }
            if (item instanceof FavoriteData) {
                try {
                    mBackgroundURI = new URI((((FavoriteData) item).getImageUrl()));
                    analyticsManager = new AnalyticsManager(getActivity());
                    analyticsManager.sendScreenView(getString(R.string.sn_tv_favorite));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                startBackgroundTimer();
            }if (item instanceof RecentlyViewedListItem) {
                RecentlyViewedListItem listItem = (RecentlyViewedListItem) item;
                try {
                    // Cards of any other type leave the URI as it was, but the timer still
                    // restarts.
                    if (listItem.getType() == 1) {
                        // The same third-image rule as in showListFav applies here.
                        mBackgroundURI = new URI(((ContentItem) listItem).getData().getRecipe().getImage().get(2).getKeyword());
                    }
                    analyticsManager = new AnalyticsManager(getActivity());
                    analyticsManager.sendScreenView(getString(R.string.sn_tv_recentlyviewed));
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
                startBackgroundTimer();
            }
        }
    }

    /**
     * Cancelling the previous timer first debounces selection: moving across three cards 100 ms
     * apart cancels the first two loads, and only the last card is loaded, once it has stayed
     * selected for 300 ms.
     */
    private void startBackgroundTimer() {
        if (null != mBackgroundTimer) {
            mBackgroundTimer.cancel();
        }
        mBackgroundTimer = new Timer();
        mBackgroundTimer.schedule(new UpdateBackgroundTask(), BACKGROUND_UPDATE_DELAY);
    }
}
