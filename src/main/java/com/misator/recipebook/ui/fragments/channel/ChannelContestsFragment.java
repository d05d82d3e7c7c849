/*
 * Lists a channel's past contests in a staggered grid, fetching them 15 at a time over Retrofit
 * and appending later pages as the user scrolls. newInstance puts the column count and channel id
 * into the arguments, and onCreate reads them back. onResume reloads page 0 and replaces the
 * items. The endless scroll listener is attached in onResume and removed in onPause, and it asks
 * for the following pages. Each response goes through initializeAndLoadAdapter, which creates the
 * adapter on the first data and afterwards replaces or appends items. The host must implement
 * OnListFragmentInteractionListener.
 */
package com.misator.recipebook.ui.fragments.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.channel.channelpastcontest.ChannelPastContestResponse;
import com.misator.recipebook.model.entity.channel.channelpastcontest.Contest;
import com.misator.recipebook.model.webservices.ChannelService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class ChannelContestsFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read in onCreate.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_COLUMN_CHID = "column-chid";
    /**
     * Stays 1 when the fragment has no arguments.
     */
    private int mColumnCount = 1;
    /**
     * Channel id sent with every contest request.
     */
    private String chid = "";

    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private OnListFragmentInteractionListener mListener;
    private MyChannelContestsRecyclerViewAdapter myChannelContestsRecyclerViewAdapter;
    private PrefManager prefManager;
    private ProgressBar materialProgressBar;
    private RecyclerView recyclerView;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ChannelContestsFragment() {
    }

    /**
     * Keeps both values in the arguments bundle so they survive when the framework re-creates the
     * fragment.
     */
    public static ChannelContestsFragment newInstance(int columnCount, String chid) {
        ChannelContestsFragment fragment = new ChannelContestsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putString(ARG_COLUMN_CHID, chid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Read in onCreate, before onCreateView uses mColumnCount to size the grid.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            chid = getArguments().getString(ARG_COLUMN_CHID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_channelcontests_list, container, false);

        materialProgressBar = view.findViewById(R.id.progressbar);

        Context context = view.getContext();
        recyclerView = view.findViewById(R.id.list);
        // Math.max keeps at least one span; for example, a count of 0 gives a single column.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(Math.max(1, mColumnCount), StaggeredGridLayoutManager.VERTICAL);

        // The listener passes its page index; apiCall with false appends that page to the items
        // already shown.
        endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                apiCall(page,false);
            }
        };
        // A column count of 1 or less shows a single-span vertical list; larger counts use more
        // spans in the staggered grid.
        recyclerView.setLayoutManager(layoutManager);
        // Adds the spacing between items that is given by line_spacing_normal.
        recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(), R.dimen.line_spacing_normal));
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
        if (endlessRecyclerViewScrollListener != null) {
            // Removed on pause and added back on resume, so scrolling can't trigger loads while
            // the fragment is paused and the listener is never added twice.
            recyclerView.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (endlessRecyclerViewScrollListener != null) {
            recyclerView.addOnScrollListener(endlessRecyclerViewScrollListener);
        }
        // Every resume fetches the first page with clearing on, so the list is replaced rather
        // than duplicated.
        apiCall(0,true);
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(Fragment fragment);
    }

    private void apiCall(int page,boolean clearExisitng) {

        // The offset counts items, not pages; for example, page 2 gives "30", which matches the
        // page size "15" sent below.
        String offset = Integer.toString(page * 15);
        showProgress(true);
        // Created lazily on the first call; the request below uses PrefManager's static getters
        // for the token and language.
        if (prefManager == null) {
            prefManager = new PrefManager(getContext());
        }

        // A new Retrofit instance is built for every page, with the RxJava call adapter, the
        // Jackson converter and the client from CustomOkHttpClient.
        Retrofit.Builder builder = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(
                        JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getContext()).getOkHttpClient());


        Retrofit retro = builder.baseUrl(Config.getBaseUrl()).build();
        ChannelService json = retro.create(ChannelService.class);
        // Sends the action name, channel id, offset, page size 15, login token and user language.
        Call<ChannelPastContestResponse> call = json.getChannelContests("channel_past_contest", chid, offset, "15", PrefManager.getLoginToken(getContext()),PrefManager.getUserLanguage(getContext()));

        call.enqueue(new Callback<ChannelPastContestResponse>() {

            @Override
            public void onResponse(final Call<ChannelPastContestResponse> call, Response<ChannelPastContestResponse> response) {
                ChannelPastContestResponse channelPastContestResponse = response.body();

                // A null body or an empty contest list leaves the current items unchanged; the
                // progress bar is hidden in both cases.
                if (channelPastContestResponse != null && channelPastContestResponse.getContest().size() > 0) {
                    initializeAndLoadAdapter(channelPastContestResponse.getContest(),clearExisitng);
                }
                showProgress(false);
            }

            @Override
            public void onFailure(Call<ChannelPastContestResponse> call, Throwable t) {
                // A failure only hides the progress bar; the items already shown stay as they
                // were.
                showProgress(false);

            }
        });
    }

    private void initializeAndLoadAdapter(List<Contest> contestList,boolean clearExisitng) {
        if (contestList != null && contestList.size() > 0) {

            // The first non-empty page creates the adapter around that list. Later pages either
            // replace the items (refresh) or append them (scroll).
            if (myChannelContestsRecyclerViewAdapter == null) {
                myChannelContestsRecyclerViewAdapter = new MyChannelContestsRecyclerViewAdapter(getActivity(), contestList);
                recyclerView.setAdapter(myChannelContestsRecyclerViewAdapter);
            } else {
                if(clearExisitng){
                    myChannelContestsRecyclerViewAdapter.clearAndAddItems(contestList);
                }else {
                    myChannelContestsRecyclerViewAdapter.addItems(contestList);
                }
            }

        }
    }
    private void showProgress(boolean show) {
        // Called from the Retrofit callbacks, which run on the Android main thread, so changing
        // the view here is allowed.
        materialProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
