/*
 * Shows active contests in a paged, pull-to-refresh list, acting as the view for
 * ActiveContestsPresenter. onCreate creates the presenter, which calls back into this fragment to
 * show loading, deliver lists, report errors, clear the adapter and stop refreshing. onCreateView
 * binds the views, and onActivityCreated hands scrolling and the refresh gesture to the presenter.
 * The scroll listener is kept in a field so that onPause can detach it and onResume can reattach
 * it; both methods also pass the lifecycle step on to the presenter. The first non-null list
 * builds the adapter and later lists are appended, with a warning panel for empty or failed
 * results.
 */
package com.misator.recipebook.ui.fragments.contests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.ui.activities.contests.listpage.ActiveContestsView;
import com.misator.recipebook.ui.activities.contests.listpage.active.ActiveContestsPresenter;
import com.misator.recipebook.ui.activities.contests.listpage.active.ActiveContestsRecyclerViewAdapter;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.List;

public class ContestsActiveFragment extends Fragment implements ActiveContestsView {
    /*
     * Debug Tag
     * */
    private static final String TAG = ContestsActiveFragment.class.getSimpleName();
    private LinearLayout warningLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ProgressBar materialProgressBar;
    /**
     * Held so that onPause and onResume remove and re-add the same instance; it stays null until
     * onActivityCreated.
     */
    private EndlessRecyclerViewScrollListener contestsEndlessRecyclerViewScrollListener;
    private SwipeRefreshLayout refreshView;
    private ActiveContestsPresenter presenter;
    private AppCompatTextView active_empty_view;
    private AppCompatImageView warningImageView;
    private ActiveContestsRecyclerViewAdapter activeContestsRecyclerViewAdapter;
    private AnalyticsManager analyticsManager;

    public static ContestsActiveFragment newInstance() {
        return new ContestsActiveFragment();
    }

    /**
     * When show is false only the panel is hidden, so text and type may be empty. When showing,
     * "empty" and "error" each pick an image and send an analytics event, and any other type only
     * sets the text.
     */
    private void showEmptyViewWithText(boolean show, String textToShow, String type) {
        warningLayout.setVisibility(show? View.VISIBLE:View.GONE);
        if(show) {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(getContext());
            }
            active_empty_view.setText(textToShow);
            if (type.equals("empty")) {
                analyticsManager.sendEvent("Active Contests", "Empty List", "error");
                warningImageView.setImageResource(R.drawable.no_live_contest);
            } else if (type.equals("error")) {
                analyticsManager.sendEvent("Active Contests", "Connectivity Error", "error");
                warningImageView.setImageResource(R.drawable.no_internet);
            }
        }
    }

    @Override
    public void clearActiveAdapter() {
        // Needs an adapter made by an earlier showActiveList call with a non-null list.
        activeContestsRecyclerViewAdapter.removeAllContests();
    }

    @Override
    public void hideActiveRefreshing() {
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
    }

    @Override
    public void loadError() {
        // Guarded because the string comes from the activity, which is absent while the fragment
        // is detached.
        if (getActivity() != null){
            showEmptyViewWithText(true, getActivity().getString(R.string.error_exception_list), "error");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        contestsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.loadContestsPage(page);
            }
        };
        // Added once here; onResume removes it and adds it back, which keeps a single
        // registration.
        recyclerView.addOnScrollListener(contestsEndlessRecyclerViewScrollListener);
        materialProgressBar.setVisibility(View.INVISIBLE);
        // Hides any warning before the presenter reloads, so an old message does not linger over
        // fresh data.
        refreshView.setOnRefreshListener(() -> {
            showEmptyViewWithText(false, "", "");
            presenter.refreshList();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ActiveContestsPresenter(getActivity(), this);
        presenter.onCreate();

        // Must be set here because onCreateView logs the screen view through it without a null
        // check.
        analyticsManager = new AnalyticsManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contest_active, container, false);

        warningLayout = (LinearLayout) view.findViewById(R.id.warning);
        warningImageView = (AppCompatImageView) view.findViewById(R.id.warningImageView);

        warningLayout.setVisibility(View.GONE);

        refreshView = view.findViewById(R.id.refreshView);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        materialProgressBar = view.findViewById(R.id.progressbar);
        active_empty_view = view.findViewById(R.id.warningTextView);
        // A screen view is logged each time the fragment's view is created.
        analyticsManager.sendScreenView("Active Contests list");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching stops scrolling from requesting more pages while the fragment is paused; the
        // null check skips removal if the listener was never created.
        if (contestsEndlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(contestsEndlessRecyclerViewScrollListener);
        }
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contestsEndlessRecyclerViewScrollListener != null) {
            // Removing before adding prevents a second registration. On the first resume the
            // listener is already attached from onActivityCreated, and adding it again would
            // deliver each scroll event twice.
            recyclerView.removeOnScrollListener(contestsEndlessRecyclerViewScrollListener);
            recyclerView.addOnScrollListener(contestsEndlessRecyclerViewScrollListener);
        }
        presenter.onResume();
    }

    @Override
    public void showActiveList(List<Contest> contestList) {
        // Any warning is hidden first and shown again below only if this delivery calls for it.
        showEmptyViewWithText(false, "", "");
        if (contestList != null) {
            // The first non-null list, even an empty one, creates and attaches the adapter. Later
            // non-empty lists are appended and the adapter is notified of the change; empty ones
            // are skipped.
            if (activeContestsRecyclerViewAdapter == null) {
                activeContestsRecyclerViewAdapter = new ActiveContestsRecyclerViewAdapter(getContext(), contestList, presenter);
                recyclerView.setLayoutManager(mLinearLayoutManager);
                recyclerView.setAdapter(activeContestsRecyclerViewAdapter);
            } else {
                if (contestList.size() > 0) {
                    activeContestsRecyclerViewAdapter.addContests(contestList);
                    activeContestsRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
            // After any non-null delivery, an adapter with no items shows the no-running-contest
            // message.
            if (activeContestsRecyclerViewAdapter.getItemCount() == 0
                    && getActivity() != null)
                showEmptyViewWithText(true, getActivity().getString(R.string.hint_no_running_contest), "empty");
        } else if (activeContestsRecyclerViewAdapter == null && getActivity() != null) {
            showEmptyViewWithText(true, getActivity().getString(R.string.error_exception_list), "error");
        }
    }

    @Override
    public void showActiveNetworkLoading(Boolean visibility) {
        // INVISIBLE keeps the bar's space in the layout.
        materialProgressBar.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }

}
