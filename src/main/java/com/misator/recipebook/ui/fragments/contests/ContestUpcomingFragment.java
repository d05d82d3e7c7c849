/*
 * Shows upcoming contests in a paged, pull-to-refresh list, acting as the view for
 * UpcomingContestPresenter. onCreate creates the presenter with this fragment. The presenter calls
 * back into the view methods to show loading, deliver contest lists, report errors, clear the
 * adapter and stop the refresh spinner. onCreateView binds the views, onActivityCreated hands
 * scrolling and the refresh gesture to the presenter, and the first non-null list creates the
 * adapter while later lists append to it. A warning panel shows either an empty-list or a
 * connectivity message, and each one logs an analytics event.
 */
package com.misator.recipebook.ui.fragments.contests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import com.misator.recipebook.ui.activities.contests.listpage.UpcomingContestView;
import com.misator.recipebook.ui.activities.contests.listpage.upcoming.UpcomingContestPresenter;
import com.misator.recipebook.ui.activities.contests.listpage.upcoming.UpcomingContestsRecyclerViewAdapter;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.List;

public class ContestUpcomingFragment extends Fragment implements UpcomingContestView {

    private LinearLayout warningLayout;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ProgressBar materialProgressBar;
    private SwipeRefreshLayout refreshView;
    private UpcomingContestPresenter presenter;
    /**
     * Text of the warning panel, reused for both the empty-list and the error message.
     */
    private AppCompatTextView upcoming_empty_view;


    private AppCompatImageView warningImageView;
    private UpcomingContestsRecyclerViewAdapter upcomingContestsRecyclerViewAdapter;
    private AnalyticsManager analyticsManager;

    public static ContestUpcomingFragment newInstance() {
        return new ContestUpcomingFragment();
    }

    /**
     * When show is false only the panel is hidden, so the text and type are ignored and callers
     * pass empty strings. When showing, type "empty" or "error" picks the image and the analytics
     * event, and any other type only sets the text.
     */
    private void showUpcomingEmptyViewWithText(boolean show, String textToShow, String type) {
        warningLayout.setVisibility(show? View.VISIBLE:View.GONE);
        if(show) {
            // Created here if still null, although onCreate normally sets it first.
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(getContext());
            }
            upcoming_empty_view.setText(textToShow);
            if (type.equals("empty")) {
                analyticsManager.sendEvent("Upcoming Contests", "Empty List", "error");
                warningImageView.setImageResource(R.drawable.no_upcoming_contest);
            } else if (type.equals("error")) {
                analyticsManager.sendEvent("Upcoming Contests", "Connectivity Error", "error");
                warningImageView.setImageResource(R.drawable.no_internet);
            }
        }
    }

    @Override
    public void clearUpcomingAdapter() {
        // Expects an adapter made by an earlier showUpcomingList call with a non-null list.
        upcomingContestsRecyclerViewAdapter.removeAllContests();
    }

    @Override
    public void hideUpcomingRefreshing() {
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
        }
    }

    @Override
    public void loadError() {
        // The message string is read through the activity, so nothing is shown while the fragment
        // is detached.
        if (getActivity() != null) {
            showUpcomingEmptyViewWithText(true, getActivity().getString(R.string.error_exception_list), "error");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the RecyclerView, layout manager and progress bar used here
        // are already bound.
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // Each page number reported while scrolling is handed to the presenter.
        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.loadContestsPage(page);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        materialProgressBar.setVisibility(View.INVISIBLE);
        // A pull to refresh first hides any warning, so a stale empty or error message does not
        // stay over the reloaded list.
        refreshView.setOnRefreshListener(() -> {
            showUpcomingEmptyViewWithText(false, "", "");
            presenter.refreshList();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new UpcomingContestPresenter(getActivity(), this);
        presenter.onCreate();

        analyticsManager = new AnalyticsManager(getContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contest_upcoming, container, false);

        warningLayout = (LinearLayout) view.findViewById(R.id.warning);
        warningImageView = (AppCompatImageView) view.findViewById(R.id.warningImageView);

        warningLayout.setVisibility(View.GONE);

        refreshView = view.findViewById(R.id.refreshView);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        materialProgressBar = view.findViewById(R.id.progressbar);
        upcoming_empty_view = view.findViewById(R.id.warningTextView);
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(getContext());
        }
        // A screen view is logged each time the fragment's view is created.
        analyticsManager.sendScreenView("Upcoming Contests list");
        return view;
    }

    @Override
    public void showUpcomingList(List<Contest> contestList) {
        // Any warning is hidden first and shown again below only if this delivery calls for it.
        showUpcomingEmptyViewWithText(false, "", "");
        if (contestList != null) {
            // The first non-null list, even an empty one, becomes the adapter's starting data and
            // is attached to the RecyclerView; later lists are appended, and empty ones are
            // skipped.
            if (upcomingContestsRecyclerViewAdapter == null) {
                upcomingContestsRecyclerViewAdapter = new UpcomingContestsRecyclerViewAdapter(getContext(), contestList, presenter);
                recyclerView.setLayoutManager(mLinearLayoutManager);
                recyclerView.setAdapter(upcomingContestsRecyclerViewAdapter);
            } else {
                if (contestList.size() > 0) {
                    upcomingContestsRecyclerViewAdapter.addContests(contestList);
                }
            }
            // After any non-null delivery, an adapter with no items shows the empty-list message,
            // for example when the first delivery is an empty list.
            if (upcomingContestsRecyclerViewAdapter.getItemCount() == 0
                    && getActivity() != null)
                showUpcomingEmptyViewWithText(true, getActivity().getString(R.string.hint_no_upcoming_contests_available), "empty");
        } else if (upcomingContestsRecyclerViewAdapter == null && getActivity() != null) {
            showUpcomingEmptyViewWithText(true, getActivity().getString(R.string.error_exception_list), "error");
        }
    }

    @Override
    public void showUpcomingNetworkLoading(Boolean visibility) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        materialProgressBar.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }
}
