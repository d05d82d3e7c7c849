/*
 * Shows channel search results in a staggered grid, either fetched page by page from the server or
 * taken from a locally stored default suggestion. newInstance arguments choose the mode in
 * onCreate. A default search reads the first stored SuggestionResponse and never calls the
 * network, while a normal search keeps the search id and loads pages through apiCall. For normal
 * searches, onResume reloads page 0 and attaches the endless scroll listener that requests later
 * pages, and onPause detaches it. The retry button and swipe refresh also restart at page 0, and
 * an empty or failed first load shows a warning layout whose text depends on connectivity.
 */
package com.misator.recipebook.ui.fragments.search_result;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.search.channelsearch.SearchChannelResponse;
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

public class SearchChannelsListFragment extends Fragment {

    private static final String SEARCH_ID = "groupid";
    private static final String ARG_SUGGESTIONRESPONSE = "suggestion_response";
    private static final String ARG_SEARCH_TYPE = "search_type";
    private PrefManager prefManager;
    /**
     * Set to true only by the retry button and swipe refresh; both network callbacks clear it and
     * stop the swipe spinner.
     */
    private boolean isRefreshing = false;
    /**
     * When true, data comes from the stored suggestion, and paging, retry and network refresh are
     * never set up.
     */
    private boolean isDefaultSearch = false;
    private String searchId;
    private ProgressBar materialProgressBar;
    private ChannelSearchListAdapter channelSearchListAdapter;
    private AnalyticsManager analyticsManager;

    private AppCompatTextView empty;
    private LinearLayout warningLayout;
    private AppCompatImageView warningImageView;
    private AppCompatButton button_retry;
    /**
     * Filled only in default-search mode from the first database row; it is handed to the adapter
     * in both modes.
     */
    private SuggestionResponse suggestionResponse = null;

    /*
     * The RecyclerView
     */
    private RecyclerView recyclerView;

    private SwipeRefreshLayout refreshview;

    /**
     * Loads further pages while the list is scrolled
     */
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;

    public SearchChannelsListFragment() {
        // Required empty public constructor
    }

    /**
     * this method fetches data from server
     * on the basis of current offset value.
     */
    private void apiCall(final int offset, final boolean isrefreshing) {
        // A refresh empties the existing list first, so stale results are not shown while page 0
        // loads.
        if (isrefreshing && null != channelSearchListAdapter)
            channelSearchListAdapter.removeAll();

        // The page index is scaled by the page size of 10 to get the item offset, so page 2 sends
        // "20".
        final String Offset = Integer.toString(offset * 10);

        // Every path through both callbacks hides the bar again.
        showProgress(true);

        if (null == prefManager)
            prefManager = new PrefManager(getContext());

        // A fresh Retrofit service is built on each call, using the app's configured OkHttp client
        // and the channel search base URL.
        ChannelService channelService = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getContext()).getOkHttpClient())
                .baseUrl(Config.getSearchChannelUserUrl())
                .build()
                .create(ChannelService.class);

        // The page size "10" sent here must match the multiplier used for the offset, or pages
        // would overlap or skip items.
        channelService.listSearchChannels("channel_search", searchId, Offset, "10")
                .enqueue(new Callback<SearchChannelResponse>() {
                    @Override
                    public void onResponse(Call<SearchChannelResponse> call, Response<SearchChannelResponse> response) {
                        if (null != response) {
                            // Any response, even one without a body, hides a previously shown
                            // warning.
                            warningLayout.setVisibility(View.GONE);
                            final SearchChannelResponse channelResponse = response.body();
                            if (null != channelResponse) {
                                // A non-empty page is passed to the adapter. An empty page shows
                                // the error only when it is page 0 and nothing is on screen, so an
                                // empty later page just ends paging without a warning.
                                if (channelResponse.getList().size() > 0) {
                                    initializeAndLoadAdapter(channelResponse.getList(), isrefreshing);
                                } else if (offset == 0 && (null == channelSearchListAdapter || channelSearchListAdapter.getItemCount() == 0))
                                    setError();
                            }
                        } else if (null == channelSearchListAdapter)
                            setError();
                        showProgress(false);
                        // This reads the field, not the isrefreshing parameter, so the reload from
                        // onResume, which passes true without setting the field, leaves the
                        // spinner alone.
                        if (isRefreshing) {
                            isRefreshing = false;
                            refreshview.setRefreshing(isRefreshing);
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchChannelResponse> call, Throwable t) {
                        showProgress(false);
                        if (isRefreshing) {
                            isRefreshing = false;
                            refreshview.setRefreshing(isRefreshing);
                        }
                        // A failed later page keeps the items already shown; the warning appears
                        // only when the list is empty.
                        if (null == channelSearchListAdapter || channelSearchListAdapter.getItemCount() == 0)
                            setError();
                    }
                });

    }

    /**
     * Initialises the @ChannelSearchListAdapter adapter with the items and notifies the changes to adapter.
     *
     * @param listItems        new items of the ChannelSearchListAdapter
     * @param cleanAndReloaded isRefreshing status
     */
    private void initializeAndLoadAdapter(List<com.misator.recipebook.model.entity.search.channelsearch.List> listItems, boolean cleanAndReloaded) {
        // The first response creates the adapter and attaches it to the RecyclerView. Later
        // responses replace the items on a refresh, for example page 0 after a swipe, and
        // otherwise append them for scroll paging.
        if (null != listItems) {
            if (null == channelSearchListAdapter) {
                channelSearchListAdapter = new ChannelSearchListAdapter(getActivity(), listItems, suggestionResponse, isDefaultSearch);
                recyclerView.setAdapter(channelSearchListAdapter);
            } else {
                if (cleanAndReloaded)
                    channelSearchListAdapter.clearAndAddItems(listItems);
                else
                    channelSearchListAdapter.addItems(listItems);
            }
        }
    }

    public static SearchChannelsListFragment newInstance() {
        return new SearchChannelsListFragment();
    }

    /**
     * param1 becomes the channel search id sent to the server, and defaultSearch selects the
     * locally stored suggestion mode instead.
     */
    public static SearchChannelsListFragment newInstance(String param1, boolean defaultSearch) {
        SearchChannelsListFragment fragment = new SearchChannelsListFragment();
        Bundle args = new Bundle();
        args.putString(SEARCH_ID, param1);
        args.putBoolean(ARG_SEARCH_TYPE, defaultSearch);
        fragment.setArguments(args);
        return fragment;
    }

    private void setError() {
        if (null == analyticsManager)
            analyticsManager = new AnalyticsManager(getContext());

        // When the fragment is detached there is no context, so no warning is shown.
        if (getContext() != null) {
            if (!Connectivity.checkInternetIsActive(getContext())) {
                // The retry button is hidden in default mode because its click listener is set
                // only for normal searches.
                if (isDefaultSearch)
                    button_retry.setVisibility(View.GONE);
                else button_retry.setVisibility(View.VISIBLE);

                warningLayout.setVisibility(View.VISIBLE);
                empty.setText(R.string.warning_network_error);
                warningImageView.setImageResource(R.drawable.no_internet);
                analyticsManager.sendEvent("SearchChannelsList", "Connectivity Error", "error");
            } else {
                button_retry.setVisibility(View.GONE);
                warningLayout.setVisibility(View.VISIBLE);
                empty.setText(R.string.ERROR_CODE_101);
                warningImageView.setImageResource(R.drawable.no_channel_found);
                analyticsManager.sendEvent("SearchChannelsList", "Empty List", "error");
            }
        }
    }

    /**
     * This method shows and hide the progressbar
     * before and after every network call.
     *
     * @param b: boolean value sent to method to decide
     *           to show or hide the progressbar
     */
    private void showProgress(boolean b) {
        if (b)
            materialProgressBar.setVisibility(View.VISIBLE);
        else
            materialProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both defaults apply: a normal search with a null search id.
        if (null != getArguments()) {
            isDefaultSearch = getArguments().getBoolean(ARG_SEARCH_TYPE, false);
            if (isDefaultSearch) {
                RealmResults<SuggestionResponse> realmResultList = new CommonSearchRepository().loadDefaultSearchFromDB();
                // Only the first stored row is used; with no rows suggestionResponse stays null,
                // and onCreateView then shows the error.
                if (null != realmResultList && realmResultList.size() > 0) {
                    suggestionResponse = realmResultList.get(0);
                }
            } else
                searchId = getArguments().getString(SEARCH_ID, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_channel_list, container, false);
        materialProgressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        refreshview = (SwipeRefreshLayout) view.findViewById(R.id.refreshview);
        empty = (AppCompatTextView) view.findViewById(R.id.warningTextView);
        warningLayout = (LinearLayout) view.findViewById(R.id.warning);
        warningImageView = (AppCompatImageView) view.findViewById(R.id.warningImageView);
        button_retry = (AppCompatButton) view.findViewById(R.id.button_retry);
        warningLayout.setVisibility(View.GONE);
        analyticsManager = new AnalyticsManager(getContext());
        analyticsManager.sendScreenView("SearchChannelsList");
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewChannelsList);
        // The column count comes from a resource, so it can vary by device configuration.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span), StaggeredGridLayoutManager.VERTICAL);
        if (!isDefaultSearch) {
            // The listener is bound to this layout manager and calls apiCall with the page it
            // computes, appending results (isrefreshing false).
            endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    apiCall(page, false);
                }
            };
            button_retry.setOnClickListener(v -> {
                if (null == analyticsManager)
                    analyticsManager = new AnalyticsManager(getContext());

                analyticsManager.sendEvent("SearchChannelsList", "Retry button click", "click");

                warningLayout.setVisibility(View.GONE);
                isRefreshing = true;
                apiCall(0, isRefreshing);
            });
        }

        //attaching the layout manager to the recycle view.
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // When the view is recreated but the fragment instance is kept, the adapter from before is
        // reattached so the loaded items reappear.
        if (!isDefaultSearch && null != channelSearchListAdapter)
            recyclerView.setAdapter(channelSearchListAdapter);

        //Adding item decoration to the recycler view for tab space.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getActivity(), R.dimen.line_spacing_normal, R.dimen.line_spacing_normal, R.dimen.spacing_32dp));
        // Adding a refresh listener to the swipe layout.
        refreshview.setOnRefreshListener(() -> {
            if (null == analyticsManager)
                analyticsManager = new AnalyticsManager(getContext());

            analyticsManager.sendEvent("SearchChannelsList", "Refresh", "swipe");

            // Default mode has nothing to reload, so the spinner is stopped at once.
            if (isDefaultSearch)
                refreshview.setRefreshing(false);
            else {
                isRefreshing = true;
                apiCall(0, isRefreshing);
            }
        });

        if (isDefaultSearch) {
            // getChannelSug must be non-null here. The adapter is built with a null item list and
            // takes its data from suggestionResponse.
            if (null != suggestionResponse && suggestionResponse.getChannelSug().size() > 0) {
                if (null != suggestionResponse) {
                    channelSearchListAdapter = new ChannelSearchListAdapter(getActivity(), null, suggestionResponse, isDefaultSearch);
                    recyclerView.setAdapter(channelSearchListAdapter);
                }
            } else {
                setError();
            }
            // No network call runs in default mode, so the progress bar is hidden right away.
            showProgress(false);
        }

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener while paused stops page loads in the background, and because
        // onResume adds it again the listener is never registered twice.
        if (!isDefaultSearch && endlessRecyclerViewScrollListener != null)
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 0 with isrefreshing true, which empties the adapter first, so
        // returning to this screen always shows fresh first-page results.
        if (!isDefaultSearch) {
            //back to the first page.
            apiCall(0, true);
            //setting the scroll listener to recycler view
            if (null != endlessRecyclerViewScrollListener)
                recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        }
    }
}
