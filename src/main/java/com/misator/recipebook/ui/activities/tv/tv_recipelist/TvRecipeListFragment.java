/*
 * Leanback DetailsFragment that shows one category's recipes as a single row of cards, followed by
 * a text card, over a background image. onCreate reads the intent extras and builds the presenter.
 * onResume clears the adapter, requests the current page and loads the background. The presenter
 * then calls showList, which rebuilds the row, and onStop pauses the presenter. Clicking a recipe
 * card opens its details, and clicking the text card requests the next page, computed from the
 * current list size.
 */
package com.misator.recipebook.ui.activities.tv.tv_recipelist;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.app.BackgroundManager;
import androidx.leanback.app.DetailsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ClassPresenterSelector;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.network.recipelist.RecipeListModel;
import com.misator.recipebook.ui.activities.tv.CardPresenter;
import com.misator.recipebook.ui.activities.tv.tv_details.Details_class;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.PrefManager;

import java.util.List;

public class TvRecipeListFragment extends DetailsFragment implements TvList {
    private static final String TAG = "VideoDetailsFragment";

    /**
     * Static, so it is shared by every instance and overwritten by each onCreate.
     */
    private static String backgroundUrl;
    private Drawable mDefaultBackground;
    private BackgroundManager mBackgroundManager;
    private ArrayObjectAdapter mAdapter;
    private ClassPresenterSelector mPresenterSelector;


    private DisplayMetrics mMetrics;
    private TvRecipeListFragmentPresenter presenter;
    private AnalyticsManager analyticsManager;
    String categoryId;
    String categoryName;
    String gridViewLabel;
    boolean fromShakeNMake;
    private int page;
    private PrefManager prefManager;


    /**
     * Needs an attached activity. It binds BackgroundManager to the activity window and loads the
     * drawable that loadBackground uses as Glide's error image.
     */
    private void prepareBackgroundManager() {

        mBackgroundManager = BackgroundManager.getInstance(getActivity());
        mBackgroundManager.attach(getActivity().getWindow());
        mDefaultBackground = getResources().getDrawable(R.drawable.default_background);
        mMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(mMetrics);

    }

    /**
     * The selector has no presenters until setupRecipeListRowPresenter registers one for ListRow.
     */
    private void setupAdapter() {
        mPresenterSelector = new ClassPresenterSelector();
        mAdapter = new ArrayObjectAdapter(mPresenterSelector);

    }

    private void setupRecipeListRow() {

        // An empty list adds no row, so after the clear in showList the screen shows nothing.
        if (recipeListitems.size() != 0) {
            final HeaderItem recipeListHeader = new HeaderItem(0, categoryName);
            final ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenter());
            int listSize = recipeListitems.size();
            for(int i=0;i<recipeListitems.size();i++){
                listRowAdapter.add(recipeListitems.get(i));
            }
            // The grid view label is appended as a trailing String card, and the click listener
            // treats any String card as a request for the next page.
            listRowAdapter.add(gridViewLabel);
            if (mAdapter != null) {
                mAdapter.add(new ListRow(recipeListHeader, listRowAdapter));
                setAdapter(mAdapter);
            }
            setSelectedPosition(3);
        }
    }

    private void setupRecipeListRowPresenter() {
        mPresenterSelector.addClassPresenter(ListRow.class, new ListRowPresenter());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The label text comes from resources and becomes the trailing card's content.
        gridViewLabel = getResources().getString(R.string.grid_view);
        page = 0;
        analyticsManager = new AnalyticsManager(getActivity());
        analyticsManager.sendScreenView(getString(R.string.sn_tv_recipelist));
        // The intent must carry extras. Both TvRecipeListActivity.getIntent overloads set
        // "category_id" and "category_name", but only the three-argument one sets "category_url".
        categoryId = getActivity().getIntent().getExtras().getString("category_id");
        categoryName = getActivity().getIntent().getExtras().getString("category_name");
        backgroundUrl = getActivity().getIntent().getExtras().getString("category_url");
        fromShakeNMake = false;
        setupAdapter();
        // A PrefManager is created only if none exists yet, so later onCreate calls reuse it.
        if (prefManager == null)
            prefManager = new PrefManager(getActivity());
        // fromShakeNMake was just set to false, so the presenter and every page request get false.
        presenter = new TvRecipeListFragmentPresenter(this,
                RecipeListModel.getInstance(getActivity()), categoryId,
                fromShakeNMake, prefManager.getRecipesSortOption(), PrefManager.getUserLanguage(getActivity()));
        prepareBackgroundManager();


        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());

    }
    private List<RecipeList> recipeListitems;
    @Override
    public void onResume() {
        super.onResume();
        // The adapter is cleared before the request so a stale row is not shown while the page
        // reloads.
        mAdapter.clear();
        // page keeps the last value set by a click, so onResume asks for that page rather than
        // page 0.
        presenter.pageSelected(String.valueOf(page), categoryId, fromShakeNMake);
        loadBackground(backgroundUrl);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStop routes to the presenter's onPause, which cancels its subscriptions until onResume
        // selects a page again.
        presenter.onPause();
    }

    @Override
    public void showList(List<RecipeList> tiles) {
        // Each delivery clears the adapter and rebuilds the single row, so the row always shows
        // only the latest list.
        mAdapter.clear();
        recipeListitems = tiles;
        setupRecipeListRow();
        // The ListRow presenter is registered on every call, after the row has been added.
        setupRecipeListRowPresenter();
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            // A recipe card opens the details screen with that recipe's item id and title.
            if (item instanceof RecipeList) {
                RecipeList recipeListItem = (RecipeList) item;
                Intent intent = Details_class.getIntent(getActivity(),recipeListItem.getItemid(),recipeListItem.getTitle());
                startActivity(intent);
            }
            // Any String card, including the grid view label, triggers paging, and the "More"
            // toast appears only when the text equals "More".
            if (item instanceof String) {
                if(item.equals("More")){
                    Toast.makeText(getActivity(), "More", Toast.LENGTH_LONG).show();
                }

                // Integer division by 15 plus one gives the next page. For example, 30 items gives
                // 30/15+1 = 3, and 20 items gives 20/15+1 = 2.
                page = recipeListitems.size()/15;
                page +=1;
                presenter.pageSelected(String.valueOf(page), categoryId, fromShakeNMake);
                Toast.makeText(getActivity(), "i = "+page + " Size = "+recipeListitems.size(), Toast.LENGTH_LONG).show();

            }


        }

    }

    /**
     * Selection changes are accepted but trigger no action.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {




        }
    }

    /**
     * Loads the URL with center cropping into the BackgroundManager. On failure the error
     * drawable, which is the default background, is shown instead.
     */
    protected void loadBackground(String url) {

        Glide.with(getActivity())
                .load(url)
                .centerCrop()
                .error(mDefaultBackground)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        mBackgroundManager.setDrawable(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        mBackgroundManager.setDrawable(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

}
