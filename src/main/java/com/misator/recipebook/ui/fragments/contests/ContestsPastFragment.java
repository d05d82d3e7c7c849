/*
 * Shows past contests in a paged, pull-to-refresh list, acting as the view for
 * PastContestsPresenter. onCreate creates the presenter, which calls back to show loading, deliver
 * lists, clear the adapter and stop refreshing. onCreateView binds the views, and
 * onActivityCreated hands scroll paging and the refresh gesture to the presenter. onPause and
 * onResume detach and reattach the kept scroll listener and pass the same lifecycle steps to the
 * presenter. The only fallback is a single text view with a fixed no-past-contests message, and a
 * null list shows nothing.
 */
package com.misator.recipebook.ui.fragments.contests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.contests.list.Contest;
import com.misator.recipebook.ui.activities.contests.listpage.PastContestsView;
import com.misator.recipebook.ui.activities.contests.listpage.past.PastContestsPresenter;
import com.misator.recipebook.ui.activities.contests.listpage.past.PastContestsRecyclerViewAdapter;
import com.misator.recipebook.utils.AnalyticsManager;

import java.util.List;

public class ContestsPastFragment extends Fragment implements PastContestsView {
    /*
     * Debug Tag
     * */
    private static final String TAG = ContestsPastFragment.class.getSimpleName();
    private RecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ProgressBar materialProgressBar;
    /**
     * Kept so that onPause and onResume remove and re-add the same instance; it stays null until
     * onActivityCreated.
     */
    private EndlessRecyclerViewScrollListener contestsEndlessRecyclerViewScrollListener;
    private SwipeRefreshLayout refreshView;
    private PastContestsPresenter presenter;
    private AppCompatTextView past_empty_view;
    private PastContestsRecyclerViewAdapter pastContestsRecyclerViewAdapter;
    private AnalyticsManager analyticsManager;

    public static ContestsPastFragment newInstance() {
        return new ContestsPastFragment();
    }

    /**
     * The text is set on every call, including when hiding, and it is always the same
     * no-past-contests hint.
     */
    private void showPastEmptyViewWithText(boolean show) {
        past_empty_view.setVisibility(show? View.VISIBLE:View.GONE);
        past_empty_view.setText(R.string.hint_no_past_contests_available);
    }

    @Override
    public void clearPastAdapter() {
        // Needs an adapter made by an earlier showPastList call with a non-null list.
        pastContestsRecyclerViewAdapter.removeAllContests();
    }

    @Override
    public void hidePastRefreshing() {
        if (refreshView.isRefreshing()) {
            refreshView.setRefreshing(false);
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
        recyclerView.addOnScrollListener(contestsEndlessRecyclerViewScrollListener);
        materialProgressBar.setVisibility(View.INVISIBLE);
        // The refresh gesture goes straight to the presenter; a stale empty message is hidden only
        // when showPastList next runs.
        refreshView.setOnRefreshListener(() -> presenter.refreshList());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PastContestsPresenter(getActivity(), this);
        presenter.onCreate();

        // Set here because onCreateView logs the screen view through it without a null check.
        analyticsManager = new AnalyticsManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contest_past, container, false);

        refreshView = view.findViewById(R.id.refreshView);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        materialProgressBar = view.findViewById(R.id.progressbar);
        past_empty_view = view.findViewById(R.id.past_empty_view);
        analyticsManager.sendScreenView("Past Contests list");
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching stops scroll-driven page requests while the fragment is paused; the null check
        // skips removal if the listener was never created.
        if (contestsEndlessRecyclerViewScrollListener != null) {
            recyclerView.removeOnScrollListener(contestsEndlessRecyclerViewScrollListener);
        }
        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (contestsEndlessRecyclerViewScrollListener != null) {
            // Removing and then adding keeps exactly one registration, since on the first resume
            // the listener is already attached from onActivityCreated.
            recyclerView.removeOnScrollListener(contestsEndlessRecyclerViewScrollListener);
            recyclerView.addOnScrollListener(contestsEndlessRecyclerViewScrollListener);
        }
        presenter.onResume();
    }

    @Override
    public void showPastList(List<Contest> contestList) {
        // The message is hidden on every delivery and shown again below only when the adapter ends
        // up empty.
        showPastEmptyViewWithText(false);
        if (contestList != null) {
            // The first non-null list, even an empty one, creates and attaches the adapter; later
            // non-empty lists are appended, and empty ones are skipped.
            if (pastContestsRecyclerViewAdapter == null) {
                pastContestsRecyclerViewAdapter = new PastContestsRecyclerViewAdapter(getActivity(), contestList, presenter);
                recyclerView.setLayoutManager(mLinearLayoutManager);
                recyclerView.setAdapter(pastContestsRecyclerViewAdapter);
            } else {
                if (contestList.size() > 0) {
                    pastContestsRecyclerViewAdapter.addContests(contestList);
                }
            }
            // A first delivery of an empty list leaves zero items and shows the hint. A null list
            // skips this whole block, so no message appears.
            if (pastContestsRecyclerViewAdapter.getItemCount() == 0) showPastEmptyViewWithText(true);
        }
    }

    @Override
    public void showPastNetworkLoading(Boolean visibility) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout.
        materialProgressBar.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
    }
}
