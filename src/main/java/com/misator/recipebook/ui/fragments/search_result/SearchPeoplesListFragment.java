/*
 * Shows user search results in a grid, in one of two modes set by the arguments. In default-search
 * mode, onCreate reads the first stored SuggestionResponse from the local database and
 * onCreateView hands it to AuthorListAdapter once, with no network call, paging or retry.
 * Otherwise apiCall fetches pages of users for searchId: onResume reloads page 0 each time, the
 * endless scroll listener asks for later pages, and swipe or the retry button reload page 0. Each
 * response goes to initializeAndLoadAdapter when it has rows, or to setError when nothing is on
 * screen. The scroll listener is attached only between onResume and onPause.
 */
package com.misator.recipebook.ui.fragments.search_result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.search.authorsearch.SearchUserResponse;
import com.misator.recipebook.model.network.common_search.CommonSearchRepository;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class SearchPeoplesListFragment extends Fragment {

    /**
     * Argument key for the search term that is sent to the server as searchId; only network mode
     * reads it.
     */
    private static final String SEARCH_ID = "groupid";
    private static final String ARG_SUGGESTIONRESPONSE = "suggestion_response";
    private static final String ARG_SEARCH_TYPE = "search_type";
    private String searchId;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private AuthorListAdapter authorListAdapter;
    private RecyclerView recyclerView;
    private ProgressBar materialProgressBar;
    private SwipeRefreshLayout refreshview;
    /**
     * Set by swipe-to-refresh and by retry so the request callbacks know to stop the swipe
     * spinner; onResume reloads without setting it.
     */
    private boolean isRefreshing = false;
    private AnalyticsManager analyticsManager;
    private AppCompatTextView empty;
    private LinearLayout warningLayout;
    private AppCompatButton button_retry;
    private AppCompatImageView warningImageView;
    /**
     * Read from the ARG_SEARCH_TYPE argument in onCreate; every branch between the
     * stored-suggestion mode and the network mode depends on it.
     */
    private boolean isDefaultSearch = false;
    private PrefManager prefManager;
    /**
     * Filled only in default-search mode, from the first stored row; it stays null when the
     * database has none, and onCreateView then shows the error view.
     */
    private SuggestionResponse suggestionResponse = null;

    /**
     * Loads one page of users for searchId. With isRefresh the adapter is emptied first, so the
     * response replaces the list. The error view is shown only while no rows are on screen, so a
     * failed later page leaves the rows already loaded on screen.
     */
    private void apiCall(int offset, boolean isRefresh) {
        if (isRefresh) {
            if (authorListAdapter != null) {
                authorListAdapter.removeAll();
            }
        }
        // Pages of 10: offset 2 gives start index "20". The page size sent is always "10".
        String startIndex = Integer.toString(10 * offset);
        showProgress(true);
        String endIndex = "10";

        if (prefManager == null) {
            prefManager = new PrefManager(getContext());
        }
        // A new Retrofit client is built for every page request, reading JSON with Jackson and
        // using the HTTP client from CustomOkHttpClient.
        Retrofit retrofit = new Retrofit.Builder().
                addCallAdapterFactory(RxJavaCallAdapterFactory.
                        create()).
                addConverterFactory(JacksonConverterFactory.
                        create()).client(new CustomOkHttpClient(getContext()).getOkHttpClient()).
                baseUrl(Config.getSearchChannelUserUrl())
                .build();

        ChannelService authorService = retrofit.
                create(ChannelService.class);

        // The request carries the fixed type "user_search", the search term, the start index and
        // the page size.
        Call<SearchUserResponse> call = authorService.
                listSearchUser("user_search", searchId,
                        startIndex,
                        endIndex);

        // Retrofit runs the request in the background and on Android delivers these callbacks on
        // the main thread, so they can change views directly.
        call.enqueue(new Callback<SearchUserResponse>() {
            @Override
            public void onResponse(Call<SearchUserResponse> call,
                                   Response<SearchUserResponse> response) {
                // A missing body with rows on screen leaves the list unchanged. An empty list
                // shows the error only for page 0 with no rows on screen, so running out of pages
                // shows nothing.
                if (response != null && response.body() != null) {
                    if (response.body().getList() != null) {
                        warningLayout.setVisibility(View.GONE);
                        if (response.body().getList().size() > 0) {
                            initializeAndLoadAdapter(response.body().getList(),
                                    isRefresh);
                        } else if (offset == 0 && (authorListAdapter == null || authorListAdapter.getItemCount() == 0)) {
                            setError();
                        }
                    } else if (offset == 0 && (authorListAdapter == null || authorListAdapter.getItemCount() == 0)) {
                        setError();
                    }
                } else if (authorListAdapter == null || authorListAdapter.getItemCount() == 0) {
                    setError();
                }
                // The progress bar and the swipe spinner are cleared on every response, whether
                // rows arrived or not.
                showProgress(false);
                if (isRefreshing) {
                    isRefreshing = false;
                    refreshview.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<SearchUserResponse> call, Throwable t) {
                // A failure on a later page keeps the rows already loaded; the error view appears
                // only when the list is empty, for any offset.
                showProgress(false);
                if (isRefreshing) {
                    isRefreshing = false;
                    refreshview.setRefreshing(false);
                }
                if (authorListAdapter == null || authorListAdapter.getItemCount() == 0) {
                    setError();
                }
            }
        });
    }

    /**
     * The first batch creates the adapter and attaches it, whatever isRefresh says. Later batches
     * replace the rows on refresh or are appended as the next page. A null list changes nothing.
     */
    private void initializeAndLoadAdapter(List<com.misator.recipebook.model.entity.search.authorsearch.List> items,
                                          boolean isRefresh) {
        if (items != null) {
            if (authorListAdapter == null) {
                authorListAdapter = new AuthorListAdapter(getActivity(), items, suggestionResponse,
                        isDefaultSearch);
                recyclerView.setAdapter(authorListAdapter);
            } else {
                if (isRefresh) {
                    authorListAdapter.clearAndAddItems(items);
                } else {
                    authorListAdapter.addItems(items);
                }
            }
        }
    }


    public SearchPeoplesListFragment() {
    }


    /**
     * Default-search mode ignores groupId, because onCreate reads it only when isDefaultSearch is
     * false.
     */
    public static SearchPeoplesListFragment newInstance(String groupId,
                                                        boolean isDefaultSearch) {
        SearchPeoplesListFragment fragment = new SearchPeoplesListFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_ID, groupId);
        args.putBoolean(ARG_SEARCH_TYPE, isDefaultSearch);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @return A new instance of fragment SearchPeoplesListFragment.
     */

    public static SearchPeoplesListFragment newInstance() {
        // With no arguments, onCreate reads nothing, so the fragment runs in network mode with a
        // null searchId.
        SearchPeoplesListFragment fragment = new SearchPeoplesListFragment();
        return fragment;
    }

    private void setError() {
        // A late answer after the tab was replaced or closed: nothing to show without a context.
        if (getContext() == null) {
            return;
        }
        if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(getContext());
        }
        // Offline: the network message is shown, and the retry button appears only in network
        // mode, because the retry listener is set only there.
        if (!Connectivity.checkInternetIsActive(getActivity())) {
            if(isDefaultSearch) {
                button_retry.setVisibility(View.GONE);
            } else {
                button_retry.setVisibility(View.VISIBLE);
            }
            warningLayout.setVisibility(View.VISIBLE);
            empty.setText(R.string.warning_network_error);
            warningImageView.setImageResource(R.drawable.no_internet);
            analyticsManager.sendEvent("SearchPeoplesList", "Connectivity Error",
                    "error");
        } else {
            // Online: the search came back with no users, so the not-found message is shown
            // without a retry button.
            button_retry.setVisibility(View.GONE);
            warningLayout.setVisibility(View.VISIBLE);
            empty.setText(R.string.ERROR_CODE_101);
            warningImageView.setImageResource(R.drawable.no_auther_found);
            analyticsManager.sendEvent("SearchPeoplesList", "Empty List",
                    "error");
        }
    }

    private void showProgress(boolean show) {
        materialProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both mode fields keep their defaults: network mode and a null
        // searchId.
        if (getArguments() != null) {
            isDefaultSearch = getArguments().getBoolean(ARG_SEARCH_TYPE,
                    false);
            if(isDefaultSearch) {
                CommonSearchRepository commonSearchRepository =
                        new CommonSearchRepository();
                RealmResults<SuggestionResponse> searchResults =
                        commonSearchRepository.loadDefaultSearchFromDB();
                // Only the first stored SuggestionResponse is used; an empty result leaves
                // suggestionResponse null.
                if (searchResults != null && searchResults.size() > 0) {
                    suggestionResponse = searchResults.get(0);
                }
            } else {
                searchId = getArguments().getString(SEARCH_ID);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_search_peoples, container, false);
        materialProgressBar = rootview.findViewById(R.id.progressbar);
        refreshview = rootview.findViewById(R.id.refreshview);
        empty = rootview.findViewById(R.id.warningTextView);
        warningLayout = rootview.findViewById(R.id.warning);
        warningImageView = rootview.findViewById(R.id.warningImageView);
        button_retry = rootview.findViewById(R.id.button_retry);
        // The warning starts hidden; setError and the request callbacks show or hide it later.
        warningLayout.setVisibility(View.GONE);
        analyticsManager = new AnalyticsManager(getContext());
        analyticsManager.sendScreenView("SearchPeoplesList");
        recyclerView = rootview.findViewById(R.id.recyclerview);
        // The column count comes from a resource, so it can differ between screen configurations.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getContext(),
                        getResources().getInteger(R.integer.authors_list_span));
        // Paging and retry exist only in network mode. Default mode has a fixed list, so its retry
        // button never gets a listener.
        if (!isDefaultSearch) {
            endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(gridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // The listener's page number is used directly as the offset, so page 2 asks
                    // for rows from index 20.
                    apiCall(page, false);
                }
            };
            // Retry hides the warning and reloads page 0 as a refresh, which clears any rows
            // first.
            button_retry.setOnClickListener((view) -> {
                if (analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(getContext());
                }
                analyticsManager.sendEvent("SearchPeoplesList", "Retry button click",
                        "click");
                warningLayout.setVisibility(View.GONE);
                isRefreshing = true;
                apiCall(0, isRefreshing);
            });
        }
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter field outlives the view, so a recreated view gets back the rows loaded
        // before.
        if (authorListAdapter != null) {
            recyclerView.setAdapter(authorListAdapter);
        }
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity(), R.dimen.line_spacing_normal,
                R.dimen.line_spacing_normal, R.dimen.spacing_32dp));

        refreshview.setOnRefreshListener(() -> {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(getContext());
            }
            analyticsManager.sendEvent("SearchPeoplesList", "Refresh",
                    "swipe");
            // Default mode has nothing to reload, so the spinner is stopped at once.
            if(isDefaultSearch) {
                refreshview.setRefreshing(false);
            } else {
                isRefreshing = true;
                apiCall(0, isRefreshing);
            }
        });
        // Default mode fills the list here, once, from the stored suggestions and no item list;
        // with no suggestions it shows the error instead.
        if(isDefaultSearch) {
            if (suggestionResponse != null && suggestionResponse.getUserSug().size() > 0) {
                if(this.suggestionResponse != null) {
                    authorListAdapter = new AuthorListAdapter(getActivity(), null,
                            this.suggestionResponse, isDefaultSearch);
                    recyclerView.setAdapter(authorListAdapter);
                }
            } else {
                setError();
            }
            // No request runs in default mode, so the progress bar is hidden here.
            showProgress(false);
        }
        return rootview;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener while paused stops scrolling from requesting pages; onResume adds
        // it back.
        if(!isDefaultSearch) {
            if (endlessRecyclerViewScrollListener != null) {
                recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!isDefaultSearch) {
            // Every resume reloads page 0 and clears the current rows, so the list starts again
            // from the top each time the fragment comes back.
            apiCall(0, true);
            if (endlessRecyclerViewScrollListener != null) {
                recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
            }
        }
    }
}
