/*
 * Drives the home feed. It shows the presenter's tiles in a staggered grid with endless-scroll
 * paging and pull-to-refresh, topped by a daily-info and marketing header and a live survey list
 * from Firestore. onAttach requires the host to implement OnFragmentInteractionListener. onCreate
 * builds the presenter, and onCreateView wires the views, the scroll listener and refresh, and
 * schedules a tile reload. The presenter pushes tiles into showList, which builds the adapter once
 * and then loads the header and the survey. onResume and onPause start and stop the presenter's
 * subscriptions and re-attach the scroll listener.
 */
package com.misator.recipebook.ui.fragments.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.home.Tile;
import com.misator.recipebook.model.entity.marketing.DailyInfo;
import com.misator.recipebook.model.network.home.Model;
import com.misator.recipebook.model.webservices.CustomOkHttpClient;
import com.misator.recipebook.model.webservices.SearchSuggestionService;
import com.misator.recipebook.ui.activities.RecipeListActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.adapters.VerticalAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.widgets.marketing.MarketingItem;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

public class HomeFragment extends Fragment implements HomeView {
  private HomeFragmentPresenter presenter;
  /**
   * The hosting Activity, captured in onCreateView and used for layout resources, intents and
   * adapters.
   */
  private Activity context;
  private ProgressBar progressBar;
  private LinearLayout warning;
  private RecyclerView recyclerViewVertical;
  private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
  private VerticalAdapter verticalAdapter;
  private SwipeRefreshLayout refreshView;
  private OnFragmentInteractionListener mListener;
  private FirebaseFirestore db = FirebaseFirestore.getInstance();
  /**
   * The active Firestore snapshot listener, or null; loadSurvey replaces it and onDestroyView
   * removes it.
   */
  private ListenerRegistration surveyRegistration;

  private PrefManager prefManager;
  private AnalyticsManager analyticsManager;

  public HomeFragment() {
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  /*
  Recreate presenter
   */
  private void recreatePresenter() {
    if (prefManager == null) {
      prefManager = new PrefManager(getActivity());
    }
    // Per the presenter, its onCreate selects page "0" with a forced reload, so the feed restarts
    // from the first page.
    presenter = new HomeFragmentPresenter(
            getContext(),
            this,
            Model.getInstance(getActivity()), PrefManager.getUserLanguage(getContext()));
    presenter.onCreate();
    mListener.enableCategorySwitch(true);

    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
            context.getResources().getInteger(R.integer.home_span),
            StaggeredGridLayoutManager.VERTICAL);

    recyclerViewVertical.setLayoutManager(staggeredGridLayoutManager);
    // The old listener is detached first, so only one listener is left to call loadPage when the
    // user scrolls.
    if (endlessRecyclerViewScrollListener != null) {
      recyclerViewVertical.removeOnScrollListener(endlessRecyclerViewScrollListener);
    }
    endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // The page is derived from the item count, not from the listener's counter: 40 items with
        // a page size of "20" gives page 2. The stored size must parse as a non-zero integer, or
        // this line throws.
        int realPage = totalItemsCount / Integer.parseInt(prefManager.getHomePaginationItemSize());
        presenter.loadPage(Integer.toString(realPage));
      }
    };
    recyclerViewVertical.addOnScrollListener(endlessRecyclerViewScrollListener);
  }


  private void insertDataToRealm(SuggestionResponse response) {
    Realm realmInstance = Realm.getDefaultInstance();
    // The write runs on a background Realm. The calling instance is closed in the success or the
    // error callback, so it stays open until the transaction ends.
    realmInstance.
            executeTransactionAsync(bgRealm ->
                            bgRealm.copyToRealmOrUpdate(response),
                    realmInstance::close,
                    error -> {
                      error.printStackTrace();
                      realmInstance.close();
                    });
  }

  private void addHeader(SuggestionResponse response) {
    RealmList<DailyInfo> dailyInfoList = null;
    // An empty daily-info list is passed on as null, so the adapter sees the same value for "none"
    // as for "missing".
    if (response.getDailyInfo() != null && response.getDailyInfo().size() > 0) {
      dailyInfoList = response.getDailyInfo();
    }
    MarketingItem marketingItem = null;
    if (response.getMarketing() != null && response.getMarketing().getMarketingHome() != null) {
      marketingItem = response.getMarketing().getMarketingHome();
    }
    if (verticalAdapter != null) {
      verticalAdapter.addHeader(dailyInfoList, marketingItem);
    }
  }

  public void categorySelected(String[] query) {
    if (analyticsManager == null) {
      analyticsManager = new AnalyticsManager(getContext());
    }
    // query[1] is sent as the event label, so the array needs at least two entries.
    analyticsManager.sendEvent("HomePage", "Categories clicking", query[1]);
    startActivity(RecipeListActivity.getIntent(context, query));
  }

  /* Hide Swipe Screen */
  public void hideRefreshing() {
    Timber.i("refresh hiding");
    refreshView.setRefreshing(false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mListener.onFragmentInteraction(this);
    mListener.showSearchLayout(true);
    showNetworkRetryLayout();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A host that does not implement the listener fails here, at attach time, rather than later
    // when mListener is first used.
    if (context instanceof OnFragmentInteractionListener) {
      mListener = (OnFragmentInteractionListener) context;
    } else {
      throw new RuntimeException(context.toString()
              + " must implement OnFragmentInteractionListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Timber.e("home_ onCreate");
    // The presenter is built only when a Context is available; its onCreate is not called here, so
    // it first selects a page when onResume runs.
    if (getContext() != null) {
      if (prefManager == null) {
        prefManager = new PrefManager(getContext());
      }
      presenter = new HomeFragmentPresenter(
              getContext(),
              this,
              Model.getInstance(getActivity()), PrefManager.getUserLanguage(getContext()));
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_home, container, false);

    /* initialise view and variable */
    context = getActivity();
    refreshView = view.findViewById(R.id.refresh_view);
    recyclerViewVertical = view.findViewById(R.id.vertical_recycler_view);
    progressBar = view.findViewById(R.id.progressbar);
    // The adapter is reset with every new view, so showList builds a fresh adapter for the new
    // RecyclerView instead of only notifying the old one.
    verticalAdapter = null;
    warning = view.findViewById(R.id.warning);
    AppCompatButton buttonRetry = view.findViewById(R.id.button_retry);
    ImageView warningImView = view.findViewById(R.id.warningImageView);
    AppCompatTextView warningTextView = view.findViewById(R.id.warningTextView);
    warningImView.setImageResource(R.drawable.no_internet);
    warningTextView.setText(R.string.warning_network_error);

    // The warning starts hidden; showList shows it only when it has no tiles and no adapter.
    warning.setVisibility(View.GONE);

    buttonRetry.setOnClickListener(v -> {
      if (analyticsManager == null) {
        analyticsManager = new AnalyticsManager(context);
      }
      analyticsManager.sendEvent("HomePage", "Retry Button Click", "click");
      warning.setVisibility(View.GONE);
      // Per the presenter, onResume subscribes to loading and message updates again and reselects
      // the model's current page.
      presenter.onResume();
    });

    /* vertical recycler view for tiles property and with span */
    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
            context.getResources().getInteger(R.integer.home_span),
            StaggeredGridLayoutManager.VERTICAL);
    recyclerViewVertical.setLayoutManager(staggeredGridLayoutManager);

    if (prefManager == null) {
      prefManager = new PrefManager(context);
    }
    endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {

      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        int realPage = totalItemsCount / Integer.parseInt(prefManager.getHomePaginationItemSize());
        presenter.loadPage(Integer.toString(realPage));
      }
    };
    // Tiles are reloaded 700 ms after the view is built. Per the presenter, the reload goes
    // through the model and then calls hideRefreshing.
    new Handler().postDelayed(() -> presenter.refreshTiles(), 700);
    recyclerViewVertical.addOnScrollListener(endlessRecyclerViewScrollListener);

    /* pull to refresh feature added */
    refreshView.setOnRefreshListener(() -> {
      if (analyticsManager == null) {
        analyticsManager = new AnalyticsManager(context);
      }
      analyticsManager.sendEvent("HomePage", "Refresh", "refresh");
      // A pull refreshes the tiles, the marketing header and the survey listener together.
      presenter.refreshTiles();
      loadMarketing();
      Timber.e("home_ onCreateView setOnRefreshListener");
      loadSurvey();
    });
    progressBar.setVisibility(View.INVISIBLE);
    // This replaces any analytics manager made earlier, so the screen view goes out through a
    // manager built on the current activity.
    analyticsManager = new AnalyticsManager(context);
    analyticsManager.sendScreenView("Home");
    Timber.e("home_ onCreateView");
    // If the adapter does not exist yet, snapshots are dropped; showList calls loadSurvey again
    // once the adapter is built.
    loadSurvey();
    return view;
  }

  @Override
  public void onDestroyView() {
    // The Firestore listener is removed with the view, so snapshots stop reaching an adapter bound
    // to the destroyed view.
    if (surveyRegistration != null) {
      surveyRegistration.remove();
      surveyRegistration = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // After detach mListener is null; recreatePresenter and showList call it without checks, so
    // they rely on the fragment being attached.
    mListener = null;
  }

  /* remove scroll listener */
  @Override
  public void onPause() {
    // Paging is turned off while the fragment is paused; onResume attaches the listener again.
    if (endlessRecyclerViewScrollListener != null) {
      recyclerViewVertical.removeOnScrollListener(endlessRecyclerViewScrollListener);
    }
    super.onPause();
    Timber.e("home_ onPause");
    // Per the presenter, this unsubscribes the loader, message and tile subscriptions.
    presenter.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    Timber.e("home_ onResume");
    presenter.onResume();
    if (endlessRecyclerViewScrollListener != null) {
      // The listener is removed before it is added, so resuming never registers it twice.
      recyclerViewVertical.removeOnScrollListener(endlessRecyclerViewScrollListener);
      recyclerViewVertical.addOnScrollListener(endlessRecyclerViewScrollListener);
    }
  }

  public void recipeDetails(String recipeId, String recipeName) {
    startActivity(RecipeDetailActivity.getIntent(context, recipeId, recipeName));
  }

  /**
   * null tiles with no adapter show the "Empty List" warning. An empty result resets paging and
   * shows the warning only when there is no adapter and no active connection. The first non-empty
   * result builds the adapter, and later results only notify it, since the RealmResults it holds
   * are live.
   */
  public void showList(RealmResults<Tile> tiles) {
    if (tiles != null) {
      if (tiles.size() == 0) {
        // No data is present: the tiles were cleared (e.g. by the update check's reload of page
        // 0), so the scroll listener counts its pages from the start.
        endlessRecyclerViewScrollListener.resetState();
        if (verticalAdapter == null && !Connectivity.checkInternetIsActive(getActivity())) {

          /* internet connection is not available atm */
          if (analyticsManager == null) {
            analyticsManager = new AnalyticsManager(getContext());
          }
          analyticsManager.sendEvent("HomePage", "Connectivity Error", "error");
          warning.setVisibility(View.VISIBLE);
        }
      } else {
        warning.setVisibility(View.GONE);
        if (verticalAdapter == null) {
          // A fast connection gets the standard adapter. Otherwise a snackbar is shown, the
          // adapter gets the extra value 4, and the host is told via offline().
          if (Connectivity.isConnectedFast(getActivity())) {
            verticalAdapter = new VerticalAdapter(
                    context,
                    tiles,
                    true,
                    presenter,
                    null,
                    null,
                    null
            );
          } else {
            Snackbar snackbar = Snackbar.make(refreshView, getString(R.string.network_optimizing_ui), Snackbar.LENGTH_LONG);
            snackbar.show();
            verticalAdapter = new VerticalAdapter(
                    context,
                    tiles,
                    true,
                    presenter,
                    4,
                    null,
                    null,
                    null
            );
            mListener.offline();
          }
          recyclerViewVertical.setAdapter(verticalAdapter);
          // The header and the survey are loaded only after the adapter exists, because addHeader
          // and addSurvey need it to show anything.
          loadMarketing();
          Timber.e("home_ showList");
          this.loadSurvey();
        } else {
          verticalAdapter.notifyDataSetChanged();
        }
      }
    } else if (verticalAdapter == null) {

      // No Information about the content is Received
      if (analyticsManager == null) {
        analyticsManager = new AnalyticsManager(getContext());
      }
      analyticsManager.sendEvent("HomePage", "Empty List", "error");
      warning.setVisibility(View.VISIBLE);
    }
  }

  /*
  Invoked when the error message is received
   */
  public void showMessage(Integer error) {
  }

  public void showNetworkLoading(Boolean loading) {
    progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
  }

  public void swapFoodPreference() {
    // Deletes every stored Tile in the background. Only on success does it rebuild the presenter,
    // which reloads page 0 and sets a fresh layout manager and scroll listener; on error the realm
    // is just closed.
    Realm defaultInstance = Realm.getDefaultInstance();
    defaultInstance.executeTransactionAsync(
            realm -> {
              RealmResults<Tile> tiles = realm.where(Tile.class).findAll();
              tiles.deleteAllFromRealm();
            },
            () -> {
              defaultInstance.close();
              recreatePresenter();
            },
            error -> {
              defaultInstance.close();
            }
    );
  }

  /*
  show layout of retry
   */
  @SuppressLint("InflateParams")
  void showNetworkRetryLayout() {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (inflater != null) {
      View view = inflater.inflate(R.layout.network_retry_layout, null);
      TextView message = view.findViewById(R.id.message);
      message.setText(getString(R.string.ERROR_CODE_102));

      AppCompatButton buttonRetry = view.findViewById(R.id.button_retry);
      buttonRetry.setOnClickListener(v -> presenter.onResume());
    }
  }

  /*
  Trigger to receive daily and marketing info
   */
  private void loadMarketing() {
    // The cached response is shown first. copyFromRealm detaches it so it stays usable after
    // realm.close(). The network result then overwrites the cache and the header.
    Realm realm = Realm.getDefaultInstance();
    RealmResults<SuggestionResponse> realmResults = realm.where(SuggestionResponse.class).findAll();
    if (realmResults != null && realmResults.size() > 0) {
      SuggestionResponse responseOfRealm = realm.copyFromRealm(realmResults.get(0));
      addHeader(responseOfRealm);
    }
    realm.close();
    if (prefManager == null) {
      prefManager = new PrefManager(context);
    }

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(Config.getBaseUrl())
            .addConverterFactory(JacksonConverterFactory.create())
            .client(new CustomOkHttpClient(context).getOkHttpClient())
            .build();
    SearchSuggestionService service = retrofit.create(SearchSuggestionService.class);

    Call<SuggestionResponse> suggestionCall = service.getMarketing("search_suggestion");

    suggestionCall.enqueue(new Callback<SuggestionResponse>() {
      @Override
      public void onResponse(Call<SuggestionResponse> call, Response<SuggestionResponse> response) {
        SuggestionResponse responseOfParse = response.body();
        if (responseOfParse != null) {
          insertDataToRealm(responseOfParse);
          addHeader(responseOfParse);
        }
      }

      @Override
      public void onFailure(Call<SuggestionResponse> call, Throwable t) {
      }
    });
  }

  private void loadSurvey() {
    // Only one snapshot listener is kept: any earlier registration is removed before a new one is
    // added, since loadSurvey runs from several places.
    if (surveyRegistration != null) {
      surveyRegistration.remove();
    }
    // Listens to live changes of the "survey" documents whose is_live field is true.
    surveyRegistration = db.collection("survey")
            .whereEqualTo("is_live", true)
            .addSnapshotListener((value, e) -> {
              // On a listener error the adapter is told there is no survey.
              if (e != null) {
                if (verticalAdapter != null) {
                  verticalAdapter.addSurvey(null);
                }
                return;
              }
              if (value != null) {
                List<DocumentSnapshot> documentSnapshots = value.getDocuments();
                // An empty result is passed to the adapter as null, the same as an error.
                if (documentSnapshots.size() != 0) {
                  if (verticalAdapter != null) {
                    verticalAdapter.addSurvey(documentSnapshots);
                  }
                } else {
                  if (verticalAdapter != null) {
                    verticalAdapter.addSurvey(null);
                  }
                }
              }
            });
  }

  /**
   * The host activity must implement this: it switches the category control, shows the search
   * layout, reacts to slow connections and receives this fragment once the activity exists.
   */
  public interface OnFragmentInteractionListener {
    void enableCategorySwitch(boolean b);

    void showSearchLayout(boolean b);

    void offline();

    void onFragmentInteraction(Fragment fragment);
  }
}
