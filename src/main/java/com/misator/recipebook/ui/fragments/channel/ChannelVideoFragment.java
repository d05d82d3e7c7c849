/*
 * Shows a vertical list of "video" channels, loaded 10 at a time from ChannelListService and
 * appended as the user scrolls. mDataList is shared with ExploreChannelsAdapter: each response is
 * added to it and the adapter is then told to redraw. A null body or a failed request shows an
 * error view, and its retry text reloads from page 0. onCreateView binds the views, creates the
 * list and the scroll listener, and then loads the first page.
 */
package com.misator.recipebook.ui.fragments.channel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.channels_new.ChannelListResponse;
import com.misator.recipebook.model.webservices.ChannelListService;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.ui.activities.channels_list_explore.adapters.ExploreChannelsAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ChannelVideoFragment extends Fragment implements View.OnClickListener {

    /**
     * The entity class is named List, so it is written in full to avoid a clash with
     * java.util.List. The fragment owns this list and hands it to the adapter by reference.
     */
    private List<com.misator.recipebook.model.entity.channels_new.List> mDataList;

    private RecyclerView mChannelsList;
    private AppCompatTextView textViewRetry;
    private ProgressBar materialProgressBar;
    private View errorView;
    private AnalyticsManager analyticsManager;
    /**
     * Built again on every load.
     */
    private Retrofit mRetrofit;

    private ExploreChannelsAdapter channelAdapter;
    private PrefManager prefManager;

    private void loadChannelsList(final int page) {

        // 10 channels per page
        final int offset = page * 10;

        // Page 0, which covers both the first load and a retry, empties the list and notifies the
        // adapter so that old rows go away before the new page arrives.
        if(offset==0 && mDataList!=null){
            mDataList.clear();
            if (channelAdapter != null) {
                channelAdapter.notifyDataSetChanged();
            }
        }

        materialProgressBar.setVisibility(View.VISIBLE);

        mRetrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getActivity()).getOkHttpClient())
                .build();

        ChannelListService channelListService = mRetrofit.create(ChannelListService.class);
        // Requests 10 channels of type "video", starting at the item offset.
        Call<ChannelListResponse> channelListResponseCall = channelListService.getChannelsList("channel_list_adv",offset,10,"video");

        channelListResponseCall.enqueue(new Callback<ChannelListResponse>() {
            @Override
            public void onResponse(Call<ChannelListResponse> call, Response<ChannelListResponse> response) {
                materialProgressBar.setVisibility(View.GONE);
                // Retrofit gives a null body for unsuccessful HTTP responses, so those show the
                // error view too; the progress bar is already hidden.
                if (response.body() == null) {
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
                // Hides an error view that an earlier failed request left showing.
                if(errorView.getVisibility() == View.VISIBLE)
                {
                    errorView.setVisibility(View.GONE);
                }

                // The first response creates the adapter over mDataList. Later
                // responses are appended to mDataList and the adapter is told to redraw.
                if (channelAdapter == null) {
                    mDataList.addAll(response.body().getList());
                    channelAdapter = new ExploreChannelsAdapter(getActivity(), mDataList, "video");
                    mChannelsList.setAdapter(channelAdapter);
                } else {
                    mDataList.addAll(response.body().getList());
                    channelAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ChannelListResponse> call, Throwable t) {
                materialProgressBar.setVisibility(View.GONE);
                // A failure shows the error view with its retry button.
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    public ChannelVideoFragment() {
        // Required empty public constructor
    }

    public static ChannelVideoFragment newInstance() {
        ChannelVideoFragment fragment = new ChannelVideoFragment();
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The only case is the retry text; it reloads from page 0, which clears the list
            // first.
            case R.id.textViewRetry:
                loadChannelsList(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explore_channels_video, container, false);

        mChannelsList = (RecyclerView) view.findViewById(R.id.recyclerViewChannelsActivity);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mChannelsList.setLayoutManager(linearLayoutManager);
        errorView = view.findViewById(R.id.frameLayoutErrorLayout);
        textViewRetry = (AppCompatTextView) view.findViewById(R.id.textViewRetry);
        materialProgressBar = (ProgressBar) view.findViewById(R.id.materialProgressbarChannelsActivity);

        // Created before the loadChannelsList(0) call below, because the response callback adds to
        // this list.
        mDataList = new ArrayList<>();

        textViewRetry.setOnClickListener(this);

        // Each page index the listener reports is turned into an item offset in loadChannelsList.
        mChannelsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadChannelsList(page);
            }
        });

        // Called last, after the progress bar, error view and list are bound, because
        // loadChannelsList and its callbacks use them.
        loadChannelsList(0);

        return view;
    }
}
