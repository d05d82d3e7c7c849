/*
 * Shows recently viewed recipes in a staggered grid, grouped under day headers. The presenter is
 * made in onCreate, follows onResume and onPause, and calls showList with a map from day key to
 * records. showList flattens that map, newest day first, into header and item entries for the
 * adapter. The host activity must implement OnFragmentInteractionListener, which hears when the
 * activity is created and when the result is empty. A tapped recipe comes back through
 * recipeSelected and opens the detail screen.
 */
package com.misator.recipebook.ui.fragments.recentlyviewed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.recipedetail.Data;
import com.misator.recipebook.model.network.recentlyviewed.RecentlyViewedModel;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class RecentlyViewedFragment extends Fragment implements RecentlyViewedView {

    private RecyclerView recyclerView;
    private RecentlyViewedAdapter recentlyViewedAdapter;
    private OnFragmentInteractionListener mListener;
    private AnalyticsManager analyticsManager;
    private RecentlyViewedFragmentPresenter presenter;

    public RecentlyViewedFragment() {
    }

    public static RecentlyViewedFragment newInstance() {
        return new RecentlyViewedFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mListener was set in onAttach, which runs before this callback, so it is non-null here.
        mListener.onFragmentInteraction(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new RecentlyViewedFragmentPresenter(this, RecentlyViewedModel.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recently_viewed, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        // A new view needs a new adapter: clearing it makes the next showList create one for this
        // RecyclerView instead of updating an adapter bound to the old view.
        recentlyViewedAdapter = null;

        analyticsManager = new AnalyticsManager(getContext());
        analyticsManager.sendScreenView("Recently Viewed Fragment");

        // The column count comes from an integer resource, so it can differ by screen
        // configuration.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(getActivity().getResources().getInteger(R.integer.recently_viewed_span), StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(gridLayoutManager);

        presenter.onCreate();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void recipeSelected(String recipeInfo[]) {
        // Index 0 is the recipe id and index 1 the title, as the adapter builds the array.
        startActivity(RecipeDetailActivity.getIntent(getContext(), recipeInfo[0], recipeInfo[1]));
    }

    @Override
    public void showList(TreeMap<String, List<Data>> dateToContent) {
        if (dateToContent != null) {

            List<RecentlyViewedListItem> listResults = new ArrayList<>();

            // An empty map still falls through, so the adapter gets an empty list and drops any
            // earlier rows.
            if (dateToContent.size() == 0) {
                mListener.onEmptyListResult(this);
            } else {
                // Keys in yyyy-MM-dd form compare as text in time order, and "0" sorts below any
                // of them, so the newest day comes first and the "0" group comes last.
                for (String key : dateToContent.descendingKeySet()) {

                    HeaderItem headerItem = new HeaderItem();
                    headerItem.setDate(key);
                    listResults.add(headerItem);

                    for (Data data : dateToContent.get(key)) {
                        ContentItem contentItem = new ContentItem();
                        contentItem.setData(data);
                        listResults.add(contentItem);
                    }
                }
            }

            if (recentlyViewedAdapter == null) {
                recentlyViewedAdapter = new RecentlyViewedAdapter(getContext(), listResults, presenter);
                recyclerView.setAdapter(recentlyViewedAdapter);
            } else {
                recentlyViewedAdapter.updateItems(listResults);
            }
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Fragment fragment);

        void onEmptyListResult(Fragment fragment);
    }
}
