/*
 * Shows a vertical list of channels of one type, fetched from a web service a page at a time and
 * appended as the user scrolls. newInstance puts the type into the arguments and onCreate reads it
 * back. onCreateView wires the list, the Retry button and the scroll listener, then asks for page
 * 0. Each request goes through loadChannelsList, whose callback hides the progress bar and then
 * either appends the results or stores the page in failedPage and shows the error view, which
 * Retry reuses.
 */
package com.misator.recipebook.ui.fragments.channels_new;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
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
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class ExploreChannelsFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key or channelType
     * stays null.
     */
    private static final String CHANNEL_TYPE = "channel_type";
    private AppCompatTextView textViewRetry;
    private View errorView;
    private Retrofit mRetrofit;
    private RecyclerView mChannelsList;
    private PrefManager prefManager;
    private ExploreChannelsAdapter channelAdapter;
    private ProgressBar materialProgressBar;
    private String channelType;
    /**
     * Page of the last failed request; it starts at 0, so Retry before any failure asks for the
     * first page again.
     */
    private int failedPage;

    public ExploreChannelsFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the progress bar, then enqueues one page request and returns at once; every later view
     * change for this page happens in the callback.
     */
    private void loadChannelsList(int page) {
        materialProgressBar.setVisibility(View.VISIBLE);
        // A new Retrofit instance is built on every call, using the configured base URL, Jackson
        // for JSON and the app's customised OkHttp client.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(Config.getBaseUrl())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(new CustomOkHttpClient(getActivity()).getOkHttpClient())
                .build();

        ChannelListService channelsListService = mRetrofit.create(ChannelListService.class);
        // The numeric arguments are page*10 and 10, so page 0 sends 0 and 10 and page 3 sends 30
        // and 10.
        Call<ChannelListResponse> callChannelsList = channelsListService.getChannelsList(
                "channel_list_adv",
                page*10,
                10,
                channelType);

        callChannelsList.enqueue(new Callback<ChannelListResponse>() {
            @Override
            public void onResponse
                (@NonNull Call<ChannelListResponse> call, @NonNull Response<ChannelListResponse> response) {
                materialProgressBar.setVisibility(View.GONE);
                // A non-2xx status is handled like a network failure: the page is remembered for
                // Retry, the error view is shown and the list is left as it was.
                if (!response.isSuccessful()) {
                    failedPage = page;
                    errorView.setVisibility(View.VISIBLE);
                    return;
                }
                // A successful page clears an error view left by an earlier failure.
                if (errorView.getVisibility() == View.VISIBLE) errorView.setVisibility(View.GONE);
                // A missing body or an empty list adds nothing, so the adapter stays unchanged.
                if (response.body() != null && response.body().getList().size() > 0) {
                    channelAdapter.addAll(response.body().getList());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ChannelListResponse> call, @NonNull Throwable t) {
                materialProgressBar.setVisibility(View.GONE);
                failedPage = page;
                errorView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The type travels in the arguments bundle, so onCreate still finds it when the system
     * recreates the fragment.
     */
    public static ExploreChannelsFragment newInstance(String channelType) {
        ExploreChannelsFragment fragment = new ExploreChannelsFragment();
        Bundle args = new Bundle();
        args.putString(CHANNEL_TYPE, channelType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelType = getArguments().getString(CHANNEL_TYPE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_explore_channels, container, false);
        mChannelsList = view.findViewById(R.id.recyclerViewChannelsActivity);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mChannelsList.setLayoutManager(manager);
        errorView = view.findViewById(R.id.frameLayoutErrorLayout);
        textViewRetry = view.findViewById(R.id.textViewRetry);
        materialProgressBar = view.findViewById(R.id.materialProgressbarChannelsActivity);
        // Retry asks again for the page that last failed.
        textViewRetry.setOnClickListener(v -> loadChannelsList(failedPage));
        // Page numbers reported by the scroll listener go straight to loadChannelsList.
        mChannelsList.addOnScrollListener(new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadChannelsList(page);
            }
        });
        // The first page is requested before the adapter exists; Retrofit delivers the callback
        // later on the main thread, and by then channelAdapter has been set below.
        loadChannelsList(0);
        // The adapter is given null as its second argument, so items reach it only through addAll
        // in the response callback.
        channelAdapter = new ExploreChannelsAdapter(getActivity(), null, channelType);
        mChannelsList.setAdapter(channelAdapter);
        return view;
    }
}
