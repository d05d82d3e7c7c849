/*
 * Shows the user's saved bookmarks in a staggered grid. A BookmarkPresenter, created in
 * onActivityCreated, delivers RealmResults through showList. loadList turns that list into a
 * BookmarkRecyclerViewAdapter once the view, the context and a non-empty list are all present.
 * onResume calls it again in case the list arrived before the view. Pull-to-refresh and the
 * progress bar stay disabled, and updateList lets callers ask the presenter for data again.
 */
package com.misator.recipebook.ui.fragments.feeds;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.bookmark.BookmarkItem;
import com.misator.recipebook.model.network.Bookmark.BookmarkModel;
import com.misator.recipebook.ui.activities.bookmark.BookmarkPresenter;
import com.misator.recipebook.ui.activities.bookmark.BookmarkRecyclerViewAdapter;
import com.misator.recipebook.ui.activities.bookmark.BookmarkViews;

import io.realm.RealmResults;

public class BookmarksList extends Fragment implements BookmarkViews {
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private RealmResults<BookmarkItem> BookList;
    private BookmarkPresenter presenter;
    private BookmarkRecyclerViewAdapter bookmarkRecyclerViewAdapter;

    /**
     * Builds the adapter at most once per view. It runs only when the list, context and
     * RecyclerView exist, the list has items and no adapter is set yet. Both showList and onResume
     * call it, so whichever of them comes last after the data and the view are ready does the
     * work. An empty list leaves the grid blank.
     */
    private void loadList()
    {
        if(BookList!=null && getContext()!=null && recyclerView!=null && BookList.size()!=0 && bookmarkRecyclerViewAdapter==null) {

            bookmarkRecyclerViewAdapter = new BookmarkRecyclerViewAdapter(
                    getContext(),
                    getLifecycle(),
                    BookList,
                    presenter,
                    true
            );

            if(staggeredGridLayoutManager==null)
                staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.feed_span), StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);

            recyclerView.setAdapter(bookmarkRecyclerViewAdapter);
        }
    }

    public BookmarksList() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter = new BookmarkPresenter(
                getActivity(),
                this,
                BookmarkModel.getInstance()
        );

        presenter.onCreate();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_bookmarks_list, container, false);

        recyclerView = view.findViewById(R.id.B_recycler_view);
        SwipeRefreshLayout refreshLayout = view.findViewById(R.id.B_refresh_view);
        ProgressBar bar = view.findViewById(R.id.B_progressbar);

        // Cleared so that a newly created view gets a new adapter from loadList, instead of
        // keeping one bound to the previous RecyclerView.
        bookmarkRecyclerViewAdapter = null  ;

        // This screen has no loading or pull-to-refresh state, so the progress bar is hidden and
        // refresh is switched off.
        bar.setVisibility(View.INVISIBLE);
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.feed_span), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        loadList();
    }

    /**
     * Keeps any non-null list, even an empty one, but only tries to build the grid when the list
     * has items. A null list is ignored and the previous one is kept.
     */
    @Override
    public void showList(RealmResults<BookmarkItem> BookList_In) {
        if(BookList_In!=null) {
            BookList = BookList_In;
            if(BookList_In.size()>0) {
                loadList();
            }
        }
    }
    /**
     * Asks the presenter to query again, creating the presenter first if onActivityCreated has not
     * run yet. If an adapter already exists, loadList will not rebuild it, so a new result only
     * replaces the stored list.
     */
    public void updateList()
    {
        if(presenter==null) {
            presenter = new BookmarkPresenter(
                    getActivity(),
                    this,
                    BookmarkModel.getInstance()
            );
        }
        presenter.onCreate();
    }
}
