/*
 * Shows a vertically scrolling, paged feed and prompts the user to enable location. The lifecycle
 * order matters: onAttach binds the host listener, onCreate builds the FeedsActivityPresenter and
 * reads the optional arguments, onCreateView caches the views, onActivityCreated installs the
 * layout manager, the scroll listeners and an optional seeded adapter, and onResume asks the
 * presenter to load. The presenter reports back through showList, errorLoadData, clearAdapter,
 * hideRefreshing and showNetworkLoading. The first non-empty page creates the adapter, and later
 * pages, requested by the endless scroll listener, are appended to it. A location banner,
 * PermissionActivity and the Play services settings dialog lead to the host's loadLocation, or to
 * a fallback geo code when location is refused.
 */
package com.misator.recipebook.ui.fragments.feeds;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.feeds_new.Feed;
import com.misator.recipebook.model.network.feeds.FeedsModel;
import com.misator.recipebook.ui.activities.PermissionActivity;
import com.misator.recipebook.ui.activities.feeds.FeedsActivityPresenter;
import com.misator.recipebook.ui.activities.feeds.FeedsActivityView;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FeedsListFragment extends Fragment implements
        FeedsActivityView,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener{

    private static final String TAG = FeedsListFragment.class.getSimpleName();
    private LinearLayoutManager mLinearLayoutManager;
    private FeedsRecyclerViewVerticalAdapter feedsRecyclerViewVerticalAdapter;
    private RecyclerView recyclerViewFeeds;
    private SwipeRefreshLayout swipeRefreshLayoutFeeds;
    private ProgressBar materialProgressBarFeeds;
    private OnFragmentInteractionListener mListener;
    private FeedsActivityPresenter presenter;
    private Context context;
    private AnalyticsManager analyticsManager;
    private PrefManager prefManager;
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_FEED_TYPE ="arg_feed_type";
    private static final String ARG_FEED_JSON= "arg_feed_json";
    private static final String ARG_FEED_TIMESTAMP= "arg_feed_timestamp";
    private LinearLayout linearLayoutLocationPermission;
    private AppCompatTextView textViewEnableLocation;
    /**
     * These start empty, so when no arguments are given the isEmpty checks in onActivityCreated
     * skip the seeded feed.
     */
    String feedType="";
    String feedJson="";
    String feedTimestamp="";
    private LinearLayout warningLayout;
    private EndlessRecyclerViewScrollListener feedsEndlessRecyclerViewScrollListener;
    private TopItemListener topItemListener;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code for the location-settings resolution dialog, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_LOCATION_ENABLE = 10002;


    public FeedsListFragment() {
        // Required empty public constructor
    }

    /**
     * Creates and connects the GoogleApiClient only on the first call and keeps it until onDetach.
     * Each call then asks the Settings API whether high-accuracy location is available. If the
     * user can fix the settings, the system dialog is shown and its answer comes back to
     * onActivityResult under REQUEST_CODE_LOCATION_ENABLE.
     */
    private void displayLocationSettingsRequest() {



        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
            mGoogleApiClient.connect();

        }


            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Intervals are in milliseconds: updates every 10 s, but no faster than every 5 s.
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // SUCCESS needs no action. Any status code other than the two handled cases is
                    // ignored, so the user sees nothing.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user
                            try {
                                // Show the dialog by calling startResolutionForResult(), and check the result
                                // in onActivityResult().
                                status.startResolutionForResult(getActivity(), REQUEST_CODE_LOCATION_ENABLE);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                    }
                }
            });



    }

    /**
     * Arguments are attached only when both type and json are non-null and non-empty; otherwise a
     * plain fragment with no seeded feed is returned. For example, newInstance("t", "", "1")
     * returns a fragment without arguments. The timestamp is stored as given, even if it is null.
     */
    public static FeedsListFragment newInstance(String type,String json,String timestamp) {
        FeedsListFragment fragment = new FeedsListFragment();
        if (type==null) {

            fragment = new FeedsListFragment();
            return fragment;
        }
        if (json==null) {
            fragment = new FeedsListFragment();
            return fragment;
        }
        if(type.isEmpty()  || json.isEmpty()) {

        }
        else {
            Bundle args = new Bundle();
            args.putString(ARG_FEED_TYPE, type);
            args.putString(ARG_FEED_JSON, json);
            args.putString(ARG_FEED_TIMESTAMP,timestamp);

            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void clearAdapter() {
        feedsRecyclerViewVerticalAdapter.clearFeeds();
        // The refreshed wall starts again from its first page, so the scroll listener counts from
        // the start.
        feedsEndlessRecyclerViewScrollListener.resetState();
    }

    /**
     * The warning appears only when nothing is on screen yet. Once an adapter exists, a load error
     * leaves the current content as it is and shows no message.
     */
    @Override
    public void errorLoadData() {
        if (feedsRecyclerViewVerticalAdapter==null){
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            analyticsManager.sendEvent("Get Inspired", "Connectivity Error", "error");
            warningLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void hideRefreshing() {
        // Only stops the spinner when it is active, so calling this after a page load that was not
        // a pull-to-refresh has no effect.
        if (swipeRefreshLayoutFeeds.isRefreshing()) {
            swipeRefreshLayoutFeeds.setRefreshing(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host sees this fragment and hides its search layout. onAttach has already set
        // mListener.
        mListener.onFragmentInteraction(this);
        mListener.showSearchLayout(false);
        recyclerViewFeeds.setLayoutManager(mLinearLayoutManager);
        // Starts each new view with no adapter. It is then either seeded from the arguments here
        // or created by the first non-empty showList.
        feedsRecyclerViewVerticalAdapter = null;
        if(feedType.isEmpty() || feedJson.isEmpty()) {
        }else {
            // A seeded feed becomes a one-item list. Because the adapter already exists, the
            // presenter's first page then goes through addFeeds and is appended after it, and
            // loadMarketing does not run until a pull-to-refresh.
            List<Feed> feeds = new ArrayList<>();
            Feed feed = new Feed();
            feed.setType(feedType);
            feed.setJson(feedJson);
            feed.setTimestamp(feedTimestamp);
            feeds.add(feed);
            feedsRecyclerViewVerticalAdapter = new FeedsRecyclerViewVerticalAdapter(getActivity(), getLifecycle(), feeds, presenter, null);


            recyclerViewFeeds.setAdapter(feedsRecyclerViewVerticalAdapter);
        }
        // The listener is bound to the same LinearLayoutManager that is set on the RecyclerView.
        // It hands out increasing page numbers, which the presenter fetches. clearAdapter resets
        // its count after a refresh.
        feedsEndlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(mLinearLayoutManager) {


            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                presenter.loadFeedPage(page);
            }
        };
        recyclerViewFeeds.addOnScrollListener(feedsEndlessRecyclerViewScrollListener);
        materialProgressBarFeeds.setVisibility(View.INVISIBLE);
        // A pull-to-refresh logs an event, asks the presenter to reload, and adds the marketing
        // feed to whatever adapter is current at that moment.
        swipeRefreshLayoutFeeds.setOnRefreshListener(() -> {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            analyticsManager.sendEvent("Get Inspired", "Refresh", "refresh");
            presenter.refreshList();
            loadMarketing();
        });
        // Both scroll listeners are added here, before the first onResume. That is why onResume
        // removes each one before adding it again.
        topItemListener =new TopItemListener();
        recyclerViewFeeds.addOnScrollListener(topItemListener);
    }

    /**
     * Cancelled results are ignored completely, including the settings dialog, so no fallback geo
     * code is set when the dialog is dismissed that way. When PermissionActivity reports a grant
     * in "key.result", the code still checks GPS and opens the settings dialog if it is off. A
     * denial, or GPS still off after the dialog, sets the geo code to "IN" and shows a toast.
     * super is called last for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode!=Activity.RESULT_CANCELED){
            if (requestCode==PermissionActivity.REQUEST_LOCATION_INTENT){
                if (data.getBooleanExtra("key.result", false)) {

                    if (!Connectivity.isGPSEnabled(getActivity())) {
                        displayLocationSettingsRequest();
                    }
                    else {
                        // The banner is hidden only on this path. onResume, which runs after the
                        // result is delivered, recomputes its visibility anyway.
                        linearLayoutLocationPermission.setVisibility(View.GONE);
                        mListener.loadLocation();
                    }

                } else {
                    if (prefManager==null){
                        prefManager=new PrefManager(context);
                    }
                    prefManager.setGeoCode("IN");
                    Toast.makeText(getContext(), "Location Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
            else if (requestCode==REQUEST_CODE_LOCATION_ENABLE){
                if (!Connectivity.isGPSEnabled(getActivity())){
                    if (prefManager==null){
                        prefManager=new PrefManager(getContext());
                    }
                    prefManager.setGeoCode("IN");
                    Toast.makeText(getContext(), "Location Permission Denied", Toast.LENGTH_LONG).show();
                } else {
                    mListener.loadLocation();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host fails
        // here with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener){
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw  new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * For a non-empty page, the warning is hidden and the first page creates the adapter and loads
     * the marketing feed, while later pages are appended. An empty page shows the warning only
     * while nothing is displayed, so an empty page after content is silently ignored.
     */
    @Override
    public void showList(List<Feed> feeds) {


        if (feeds.size() != 0) {
            warningLayout.setVisibility(View.GONE);
            recyclerViewFeeds.setLayoutManager(mLinearLayoutManager);
            if (feedsRecyclerViewVerticalAdapter == null) {


                feedsRecyclerViewVerticalAdapter = new FeedsRecyclerViewVerticalAdapter(getActivity(), getLifecycle(), feeds, presenter, null);


                recyclerViewFeeds.setAdapter(feedsRecyclerViewVerticalAdapter);
                loadMarketing();


            } else {
                if (feeds.size() > 0) {

                    feedsRecyclerViewVerticalAdapter.addFeeds(feeds);
                }
            }

        } else {
            if (feedsRecyclerViewVerticalAdapter == null) {
                if (analyticsManager == null) {
                    analyticsManager = new AnalyticsManager(context);
                }
                analyticsManager.sendEvent("Get Inspired", "List Empty", "error");
                warningLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the first stored SuggestionResponse from the default Realm. Its marketing feed is
     * added only when an adapter exists to receive it. copyFromRealm makes an unmanaged copy, so
     * the adapter can keep using the data after the finally block closes the Realm.
     */
    private void loadMarketing() {
        if (prefManager==null){
            prefManager=new PrefManager(context);
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<SuggestionResponse> results = realm.where(SuggestionResponse.class).findAll();
            if (results!=null && results.size()>0 && results.get(0).getMarketing().getMarketingFeed()!=null){
                if(feedsRecyclerViewVerticalAdapter!=null)
                feedsRecyclerViewVerticalAdapter.addMarketing(realm.copyFromRealm(results.get(0)).getMarketing().getMarketingFeed());
            }
        } finally {
            realm.close();
        }

    }

    /**
     * The client callbacks are required by the interfaces but do nothing. The settings check
     * reports through its own ResultCallback instead.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void showNetworkLoading(Boolean bool) {
        materialProgressBarFeeds.setVisibility(bool ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The context is kept in a field for the analytics, preferences and permission checks. The
        // presenter is only built when that context is non-null.
        context = getContext();

        if(context!=null) {
            if (prefManager==null){
                prefManager=new PrefManager(context);
            }
            // The presenter receives the user language, the OneSignal id and the login token from
            // preferences, and is started right away, before any view exists.
            presenter = new FeedsActivityPresenter(getActivity(),
                    this,
                    FeedsModel.getInstance(),
                    PrefManager.getUserLanguage(context),
                    prefManager.getOneSignalId(),
                    PrefManager.getLoginToken(context)
            );

            presenter.onCreate();
        }

        // Copies the arguments from newInstance into the fields that onActivityCreated checks when
        // deciding whether to seed a feed.
        if (getArguments() != null) {
            feedType = getArguments().getString(ARG_FEED_TYPE);
            feedJson = getArguments().getString(ARG_FEED_JSON);
            feedTimestamp= getArguments().getString(ARG_FEED_TIMESTAMP);
            Timber.e("TYPE: %s", feedType);
            Timber.e("JSON: %s", feedJson);
            Timber.e("TIME: %s", feedTimestamp);
        }else {
            Timber.e("TYPE: null");
            Timber.e("JSON: null");
            Timber.e("TIME: null");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        /****************************************
         *  caching for elements found in a view
         ****************************************/
        View view = inflater.inflate(R.layout.fragment_feeds_list, container, false);
        context = getContext();
        if (context!=null){
            prefManager=new PrefManager(context);
        }
        swipeRefreshLayoutFeeds = (SwipeRefreshLayout) view.findViewById(R.id.refreshViewFeeds);
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerViewFeeds = (RecyclerView) view.findViewById(R.id.recyclerViewFeeds);
        materialProgressBarFeeds = (ProgressBar) view.findViewById(R.id.progressbarFeeds);
        textViewEnableLocation = (AppCompatTextView) view.findViewById(R.id.textViewEnableLocation);
        linearLayoutLocationPermission = (LinearLayout) view.findViewById(R.id.linearLayoutLocationPermision);
        warningLayout = (LinearLayout) view.findViewById(R.id.warning);
        ImageView iv = (ImageView) view.findViewById(R.id.warningImageView);
        TextView tv = (AppCompatTextView) view.findViewById(R.id.warningTextView);
        // One warning layout covers both connection errors and empty lists, and it always shows
        // the no-internet image and text.
        iv.setImageResource(R.drawable.no_internet);
        tv.setText(R.string.warning_network_error);
        AppCompatButton button_retry = (AppCompatButton) view.findViewById(R.id.button_retry);
        warningLayout.setVisibility(View.GONE);

        // Retry hides the warning and restarts the presenter with onCreate followed by onResume,
        // the same pair the lifecycle runs.
        button_retry.setOnClickListener(v -> {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            analyticsManager.sendEvent("Get Inspired", "Retry button click", "click");
            warningLayout.setVisibility(View.GONE);
            presenter.onCreate();
            presenter.onResume();
        });

        // Created unconditionally here, because onResume calls sendScreenView on it without a null
        // check. Together with that call, a screen view is logged on each view creation and on
        // each resume.
        analyticsManager = new AnalyticsManager(getContext());
        analyticsManager.sendScreenView("Feed");

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releasing the Play services client and the host reference means a later attach builds a
        // fresh client and no callback reaches a detached host.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
            mGoogleApiClient = null;
        }
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        //Remove Scroll Listener for endless scrolling (if added yet)
        if (feedsEndlessRecyclerViewScrollListener != null)
            recyclerViewFeeds.removeOnScrollListener(feedsEndlessRecyclerViewScrollListener);
        //Remove Scroll Listener for top item detection (if added yet)
        if (topItemListener != null)
            recyclerViewFeeds.removeOnScrollListener(topItemListener);

        presenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        analyticsManager.sendScreenView("Feed");

        //Add Scroll Listener for endless scrolling (if created)
        if (feedsEndlessRecyclerViewScrollListener != null) {
            recyclerViewFeeds.removeOnScrollListener(feedsEndlessRecyclerViewScrollListener);
            recyclerViewFeeds.addOnScrollListener(feedsEndlessRecyclerViewScrollListener);
        }
        //Add Scroll Listener for top item detection (if created)
        if (topItemListener != null) {
            recyclerViewFeeds.removeOnScrollListener(topItemListener);
            recyclerViewFeeds.addOnScrollListener(topItemListener);
        }


        // Loads only when online. Offline with nothing shown, the warning appears; offline with
        // content, the content stays.
        if (Connectivity.checkInternetIsActive(context)) {
            presenter.onResume();
        } else if (feedsRecyclerViewVerticalAdapter == null) {
            if (analyticsManager == null) {
                analyticsManager = new AnalyticsManager(context);
            }
            analyticsManager.sendEvent("Get Inspired", "Connectivity Error", "error");
            warningLayout.setVisibility(View.VISIBLE);
        }

        // Rebinds every visible item when the screen comes back, so existing rows are refreshed
        // without reloading data.
        if (feedsRecyclerViewVerticalAdapter != null) {
            feedsRecyclerViewVerticalAdapter.notifyDataSetChanged();
        }

        // The banner shows while the fine-location permission is missing or GPS is off. With both
        // available, it is hidden and loadLocation runs on every resume.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
            linearLayoutLocationPermission.setVisibility(View.VISIBLE);



        }
        else {
            if (!Connectivity.isGPSEnabled(getActivity())) {
                linearLayoutLocationPermission.setVisibility(View.VISIBLE);
            }
            else {
                linearLayoutLocationPermission.setVisibility(View.GONE);
                mListener.loadLocation();
            }

        }


        // Tapping the banner asks for the permission first and, once it is granted, opens the
        // settings dialog if GPS is still off. With both already available, the tap does nothing.
        textViewEnableLocation.setOnClickListener(v ->{
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(PermissionActivity.getIntent(getContext(), Manifest.permission.ACCESS_FINE_LOCATION), PermissionActivity.REQUEST_LOCATION_INTENT);
            }else {
                if (!Connectivity.isGPSEnabled(getActivity())) {
                    displayLocationSettingsRequest();
                }
            }
        });
    }

    /**
     * Callbacks the host activity must provide: search layout visibility, location loading, and a
     * notice of which fragment is showing.
     */
    public interface OnFragmentInteractionListener {
        void showSearchLayout(boolean b);
        void loadLocation();
        void onFragmentInteraction(Fragment fragment);
    }

    /*
     * Setting First and Current visible items
     * determining which one is playable and which one is not
     */
    class TopItemListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so autoplay is re-evaluated only when scrolling
            // stops. The first visible position and its view holder go to switchAutoPlay. On an
            // empty list, the position is RecyclerView.NO_POSITION (-1) and the holder is null,
            // and both are passed on as they are.
            if (newState == 0) {
                final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    final int pos = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    if (feedsRecyclerViewVerticalAdapter != null)
                        feedsRecyclerViewVerticalAdapter.switchAutoPlay(pos, recyclerView.findViewHolderForAdapterPosition(pos));
                }
            }
        }
    }
}
