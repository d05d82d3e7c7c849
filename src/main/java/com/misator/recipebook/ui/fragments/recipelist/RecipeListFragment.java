/*
 * Shows a paged grid of recipes for one category or search, or, in default-search mode, three
 * horizontal rows of query, category and trending-recipe suggestions read from the local Realm
 * store. The factory methods put the mode flags and the category or query into the arguments.
 * onCreate reads them and, outside default-search mode, builds the presenter, which then drives
 * the view through showList, showMessage, showNetworkLoading and hideRefreshing. onCreateView
 * inflates one of two layouts depending on the mode, so fields belonging to the other layout stay
 * null and presenter calls are guarded by the same flag. Scrolling, pull-to-refresh and retry send
 * page and refresh requests back to the presenter, and marketing items from the stored suggestions
 * are inserted once the list adapter exists.
 */
package com.misator.recipebook.ui.fragments.recipelist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.misator.recipebook.R;
import com.misator.recipebook.listeners.EndlessRecyclerViewScrollListener;
import com.misator.recipebook.model.entity.common_search.SuggestionResponse;
import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.model.network.common_search.CommonSearchRepository;
import com.misator.recipebook.model.network.recipelist.RecipeListModel;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.adapters.RecipeListAdapter;
import com.misator.recipebook.ui.fragments.search_result.CategorySuggestionAdapter;
import com.misator.recipebook.ui.fragments.search_result.QuerySuggestionAdapter;
import com.misator.recipebook.ui.fragments.search_result.RecipeSuggestionAdapter;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.misator.recipebook.views.widgets.marketing.MarketingItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import retrofit2.Retrofit;

/**
 * The host activity must implement OnFragmentInteractionListener: onAttach throws otherwise, and
 * onCreate reports the fragment through it.
 */
public class RecipeListFragment extends Fragment implements RecipeListView {

    // the fragment initialization parameters
    private static final String ARG_CATEGORY_ID = "category_id";
    private static final String ARG_SUGGESTIONRESPONSE = "suggestion_response";
    /**
     * Holds the isSearchedResult flag, which this class only forwards to the presenter.
     */
    private static final String ARG_CATEGORY_TYPE = "category_type";
    /**
     * Set only by the four-argument factory; when true, paging on scroll is turned off because
     * onLoadMore skips the page request.
     */
    public static final String ARG_RECIPES_FROM_SEARCH = "recipes_from_search";
    public static final String ARG_RECIPE_SEARCH_QUERY = "recipes_search_query";
    /**
     * Marks default-search mode; a missing key reads as false in onCreate.
     */
    private static final String ARG_SEARCH_TYPE = "search_type" ;


    /**
     * Category id from the arguments; stays null in default-search mode, where it is never read
     * from the bundle.
     */
    private String mCategoryId;
    private String mSearchedQuery;
    /**
     * Chooses the layout inflated in onCreateView and whether a presenter exists at all.
     */
    private boolean isDefaultSearch = false;
    /**
     * First stored suggestion response, or null when none is stored or outside default-search
     * mode.
     */
    private SuggestionResponse suggestionResponse = null;
    private boolean isRecipeListFromSearch = false;

    private Retrofit mRetrofit;
    private RecyclerView recyclerViewRecipeList;
    /**
     * Rows of the default-search layout; they stay null when the recipe-list layout is used.
     */
    private RecyclerView recyclerViewQuery, recyclerViewCatecory, recyclerViewDefaultRecipe;

    private SwipeRefreshLayout refreshView;
    private RecipeListFragmentPresenter presenter;
    /**
     * Stays null until the first non-empty list arrives. While it is null, empty results and error
     * codes show the warning layout; once it exists they no longer do.
     */
    private RecipeListAdapter recipeListAdapter;
    private QuerySuggestionAdapter querySuggestionAdapter;
    private CategorySuggestionAdapter categorySuggestionAdapter;
    private RecipeSuggestionAdapter recipeSuggestionAdapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener;
    private PrefManager prefManager;
    private ProgressBar progressBar;
    private LinearLayout warningLayout;
    private TextView no_items_view;
    private AppCompatButton button_retry;
    private AppCompatImageView warningImageView;
    private AppCompatTextView headQuery, headCategoty, headTrending;
    /**
     * Host activity captured in onCreateView, used for analytics and connectivity checks.
     */
    private Activity context;
    private View network_error_view;
    /**
     * Created in onCreateView and also created lazily in each method that sends an event, in case
     * it is still null there.
     */
    private AnalyticsManager analyticsManager;

    private OnFragmentInteractionListener mListener;


    public RecipeListFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment RecipeListFragment.
     */
    public static RecipeListFragment newInstance(String param1, boolean isSearchedResult) {
        // Category or search mode with paging; the default-search and from-search flags are left
        // unset and read as false.
        RecipeListFragment fragment = new RecipeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, param1);
        args.putBoolean(ARG_CATEGORY_TYPE,isSearchedResult);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When isDefaultSearch is true, onCreate ignores param1 and shows stored suggestions instead
     * of a recipe list.
     */
    public static RecipeListFragment newInstance(String param1, boolean isDefaultSearch, boolean isSearchedResult) {
        RecipeListFragment fragment = new RecipeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, param1);
        args.putBoolean(ARG_CATEGORY_TYPE, isSearchedResult);
        args.putBoolean(ARG_SEARCH_TYPE, isDefaultSearch);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used only in default-search mode. It shows the no-recipes warning and logs an empty-list
     * event; button_retry is not touched because it is only looked up in the recipe-list layout.
     */
    private void setErrorView() {

        warningLayout.setVisibility(View.VISIBLE);
        warningImageView.setImageResource(R.drawable.no_recipes_found);
        no_items_view.setText(R.string.ERROR_CODE_101);
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);
        analyticsManager.sendEvent("Recipe list", "Empty List", "error");
    }

    /**
     * Each suggestion group gets its header and horizontal row only when the group is non-null and
     * non-empty, so the headers of empty groups keep whatever visibility the layout gives them.
     * Nothing happens when no suggestion response was found.
     */
    private void showDefaultData(){
        if (suggestionResponse != null) {
            if (suggestionResponse.getQuerySug() != null && suggestionResponse.getQuerySug().size() > 0){
                headQuery.setVisibility(View.VISIBLE);
                querySuggestionAdapter = new QuerySuggestionAdapter(getActivity(), suggestionResponse.getQuerySug());
                recyclerViewQuery.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerViewQuery.setAdapter(querySuggestionAdapter);
            }
            if (suggestionResponse.getCategorySug() !=null && suggestionResponse.getCategorySug().size() > 0){
                headCategoty.setVisibility(View.VISIBLE);
                categorySuggestionAdapter = new CategorySuggestionAdapter(getActivity(), suggestionResponse.getCategorySug());
                recyclerViewCatecory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerViewCatecory.setAdapter(categorySuggestionAdapter);
            }
            if (suggestionResponse.getRecipeSug() != null && suggestionResponse.getRecipeSug().size() > 0){
                headTrending.setVisibility(View.VISIBLE);
                recipeSuggestionAdapter = new RecipeSuggestionAdapter(getActivity(), suggestionResponse.getRecipeSug());
                recyclerViewDefaultRecipe.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                recyclerViewDefaultRecipe.setAdapter(recipeSuggestionAdapter);
            }
        }
    }

    @Override
    public void hideRefreshing() {
        refreshView.setRefreshing(false);
    }

    /**
     * The error view needs the context's inflater service, so it is built once the host activity
     * exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupNetworkErrorView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Without arguments neither mode is set up and the presenter stays null.
        if (getArguments() != null) {
            boolean isSearchedResult = getArguments().getBoolean(ARG_CATEGORY_TYPE);
            isDefaultSearch = getArguments().getBoolean(ARG_SEARCH_TYPE,false);
            // Default-search mode creates no presenter, which is why every presenter call
            // elsewhere checks isDefaultSearch first.
            if (isDefaultSearch) {
                CommonSearchRepository searchRepository = new CommonSearchRepository();
                RealmResults<SuggestionResponse> suggestionList = searchRepository.loadDefaultSearchFromDB();
                if (suggestionList != null && suggestionList.size() > 0){
                    suggestionResponse = suggestionList.get(0);
                }
            } else {
                mCategoryId = getArguments().getString(ARG_CATEGORY_ID);
                isRecipeListFromSearch = getArguments().getBoolean(ARG_RECIPES_FROM_SEARCH, false);
                mSearchedQuery = getArguments().getString(ARG_RECIPE_SEARCH_QUERY);
                if (prefManager == null)
                    prefManager = new PrefManager(getContext());
                // Language and sort option are captured once here; later sort changes reach the
                // presenter through refreshPage.
                presenter = new RecipeListFragmentPresenter(this, RecipeListModel.getInstance(getContext()), mCategoryId, isSearchedResult, PrefManager.getUserLanguage(getActivity()), prefManager.getRecipesSortOption(), isRecipeListFromSearch, mSearchedQuery);

            }
        }

        // Depends on onAttach having set mListener, which the fragment lifecycle does before
        // onCreate.
        mListener.currentOpenFragment(this);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        analyticsManager = new AnalyticsManager(getContext());
        // inflate layout into view
        View view;
        // Each branch inflates its own layout and looks up only its own views.
        if (!isDefaultSearch) {
            view = inflater.inflate(R.layout.fragment_recipe_list, container, false);
            context = getActivity();
            // setup view
            recyclerViewRecipeList = (RecyclerView) view.findViewById(R.id.recycler_view);
            refreshView = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
            warningLayout = (LinearLayout) view.findViewById(R.id.warning);
            warningImageView = (AppCompatImageView) view.findViewById(R.id.warningImageView);
            no_items_view = (TextView) view.findViewById(R.id.warningTextView);
            button_retry = (AppCompatButton) view.findViewById(R.id.button_retry);
            warningLayout.setVisibility(View.GONE);


            // Hides the warning and asks the presenter to load again through its resume path.
            button_retry.setOnClickListener(v -> {
                if (analyticsManager == null)
                    analyticsManager = new AnalyticsManager(context);
                analyticsManager.sendEvent("Recipe list", "Retry button click", "click");
                warningLayout.setVisibility(View.GONE);
                presenter.onResume();
            });


            // Cleared for each new view so that the first non-empty showList builds a fresh
            // adapter bound to this view's RecyclerView and adds marketing again.
            recipeListAdapter = null;

            if (prefManager == null)
                prefManager = new PrefManager(getActivity());

            // The column count comes from an integer resource, so it can differ by screen
            // configuration.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span), StaggeredGridLayoutManager.VERTICAL);            recyclerViewRecipeList.setLayoutManager(staggeredGridLayoutManager);
            recyclerViewRecipeList.addItemDecoration(new SpacesItemDecoration(getContext(), R.dimen.line_spacing_normal));
            // Pull-to-refresh reloads with the currently stored sort option, then tries to add
            // marketing again; the spinner is stopped later through hideRefreshing.
            refreshView.setOnRefreshListener(() -> {

                presenter.refreshPage(prefManager.getRecipesSortOption());
                loadMarketing();
            });

            if (prefManager == null) {
                prefManager = new PrefManager(getActivity());
            }

            // Requests the next page when the grid nears its end. The page number is derived from
            // the item count, not from the listener's page argument.
            endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    // The page size is stored as a string. Example: 40 loaded items with a size of
                    // "20" request page "2", and 45 items also give 2 because of integer division.
                    int pageSize = Integer.parseInt(prefManager.getHomePaginationItemSize());
                    int currPageNumber = totalItemsCount / pageSize;
                    // This check is what stops paging for search results, because onResume
                    // attaches the listener whatever the mode.
                    if (!isRecipeListFromSearch) {
                        presenter.selectPageSorted(Integer.toString(currPageNumber), prefManager.getRecipesSortOption());
                    }
                }
            };
            if (!isRecipeListFromSearch) {
                recyclerViewRecipeList.addOnScrollListener(endlessRecyclerViewScrollListener);
            }
            // The bar starts hidden; from here on, showNetworkLoading controls it while the load
            // begun by presenter.onCreate runs.
            progressBar.setVisibility(View.INVISIBLE);
            presenter.onCreate();
            analyticsManager.sendScreenView("Recipe list");
        } else {
            // The suggestion layout has no swipe refresh, list grid or retry wiring; it only shows
            // the stored suggestions.
            view = inflater.inflate(R.layout.fragment_suggestion_recipelist, container, false);
            context = getActivity();

            warningImageView = (AppCompatImageView) view.findViewById(R.id.warningImageView);
            no_items_view = (TextView) view.findViewById(R.id.warningTextView);
            progressBar = (ProgressBar) view.findViewById(R.id.progressbar);


            headQuery = (AppCompatTextView) view.findViewById(R.id.headQuery);
            headCategoty = (AppCompatTextView) view.findViewById(R.id.headCategory);
            headTrending = (AppCompatTextView) view.findViewById(R.id.headTrending);

            warningLayout = (LinearLayout) view.findViewById(R.id.warning);
            warningLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.INVISIBLE);


            recyclerViewQuery = (RecyclerView) view.findViewById(R.id.query_recycler_view);
            recyclerViewQuery.addItemDecoration(new SpacesItemDecoration(context, R.dimen.line_spacing_normal));

            recyclerViewCatecory = (RecyclerView) view.findViewById(R.id.category_recycler_view);
            recyclerViewCatecory.addItemDecoration(new SpacesItemDecoration(context, R.dimen.line_spacing_normal));

            recyclerViewDefaultRecipe = (RecyclerView) view.findViewById(R.id.default_recipe_recycler_view);
            recyclerViewDefaultRecipe.addItemDecoration(new SpacesItemDecoration(context, R.dimen.line_spacing_normal));
            // Must run after the three rows and headers are looked up, since it sets their
            // adapters and visibility.
            showDefaultData();

            analyticsManager.sendScreenView("Default Search Recipe list");
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onPause() {
        // Stops paging requests while paused; the listener is null in default-search mode, so
        // nothing is removed there.
        if (endlessRecyclerViewScrollListener != null) {
            recyclerViewRecipeList.removeOnScrollListener(endlessRecyclerViewScrollListener);
        }

        if (!isDefaultSearch)
            presenter.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing first avoids registering the same listener twice, since onCreateView may
        // already have added it before the first resume.
        if (endlessRecyclerViewScrollListener != null) {
            recyclerViewRecipeList.removeOnScrollListener(endlessRecyclerViewScrollListener);
            recyclerViewRecipeList.addOnScrollListener(endlessRecyclerViewScrollListener);
        }
        if (!isDefaultSearch)
            presenter.onResume();

        if (isDefaultSearch){
            // Shows the empty-result view when nothing is stored or all three suggestion groups
            // are empty.
            if (suggestionResponse == null || (suggestionResponse.getQuerySug().size() == 0 && suggestionResponse.getCategorySug().size() == 0 && suggestionResponse.getRecipeSug().size() == 0)){
                setErrorView();
            }
        }
    }

    @Override
    public void recipeSelected(String id, String title) {
        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);
        analyticsManager.sendEvent("Recipe list", "Recipe Selected", id);
        analyticsManager.sendEvent("Categorie_: " + mCategoryId, "RecipeId_: " + id, "user_id_: " + userDigest(PrefManager.getLoginToken(getActivity())));
        startActivity(RecipeDetailActivity.getIntent(getContext(), id, title));
    }

    /**
     * Returns the SHA-256 of the UTF-8 token as 64 lowercase hex characters, or an empty string
     * for a null token or when the algorithm is unavailable.
     */
    private static String userDigest(String token) {
        if (token == null)
            return "";
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(token.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two digits and prints negative bytes as unsigned, so -1
                // gives "ff" and 10 gives "0a".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }

    @Override
    public void showList(RealmResults<RecipeList> recipeList) {

        // Any earlier warning is cleared first; the empty-list branch below may show it again.
        warningLayout.setVisibility(View.GONE);

        if (recipeList != null) {

            if (recipeList.size() != 0) {
                // An adapter already exists, so only a redraw is requested; marketing is not added
                // again.
                if (recipeListAdapter != null) {
                    recipeListAdapter.notifyDataSetChanged();
                } else {

                    if (prefManager == null)
                        prefManager = new PrefManager(getActivity());
                    // Skipped when the fragment has no context, leaving the adapter null so a
                    // later non-empty result can still build it.
                    if (getContext() != null) {
                        recipeListAdapter = new RecipeListAdapter(getContext(), recipeList, true, presenter, null);
                        if (staggeredGridLayoutManager == null)
                            staggeredGridLayoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.recipe_list_span), StaggeredGridLayoutManager.VERTICAL);
                        recyclerViewRecipeList.setLayoutManager(staggeredGridLayoutManager);
                        recyclerViewRecipeList.setAdapter(recipeListAdapter);

                        // Marketing needs the adapter, so it is loaded only after the adapter is
                        // set.
                        loadMarketing();
                    }
                }


            } else if (progressBar.getVisibility() != View.VISIBLE && recipeListAdapter == null) {
                // Reached for an empty list only when no load is running and nothing has been
                // shown yet. Connectivity decides between a retry prompt with the network message
                // and the no-recipes message without retry.
                warningLayout.setVisibility(View.VISIBLE);

                if (analyticsManager == null)
                    analyticsManager = new AnalyticsManager(context);

                if (!Connectivity.checkInternetIsActive(context)) {
                    button_retry.setVisibility(View.VISIBLE);
                    no_items_view.setText(R.string.warning_network_error);
                    warningImageView.setImageResource(R.drawable.no_internet);
                    analyticsManager.sendEvent("Recipe list", "Connectivity Error", "error");
                } else {
                    button_retry.setVisibility(View.GONE);
                    no_items_view.setText(R.string.ERROR_CODE_102);
                    warningImageView.setImageResource(R.drawable.no_recipes_found);
                    analyticsManager.sendEvent("Recipe list", "Empty List", "error");
                }
            }

        }

    }

    @Override
    public void showMessage(Integer code) {

        if (analyticsManager == null)
            analyticsManager = new AnalyticsManager(context);

        // Code 0 hides the warning. Codes 101 and 102 show a warning only while no list is
        // displayed, choosing the network or the code-specific message by connectivity. Other
        // codes are ignored.
        switch (code) {
            case 0:
                warningLayout.setVisibility(View.GONE);
                break;
            case 101:
                if (recipeListAdapter == null) {
                    warningLayout.setVisibility(View.VISIBLE);
                    if (!Connectivity.checkInternetIsActive(getActivity())) {
                        button_retry.setVisibility(View.VISIBLE);
                        no_items_view.setText(R.string.warning_network_error);
                        warningImageView.setImageResource(R.drawable.no_internet);
                        analyticsManager.sendEvent("Recipe list", "Connectivity Error", "error");
                    } else {
                        button_retry.setVisibility(View.GONE);
                        no_items_view.setText(R.string.ERROR_CODE_101);
                        warningImageView.setImageResource(R.drawable.no_recipes_found);
                        analyticsManager.sendEvent("Recipe list", "Empty List", "error");
                    }
                }
                break;
            case 102:
                if (recipeListAdapter == null) {
                    warningLayout.setVisibility(View.VISIBLE);

                    if (!Connectivity.checkInternetIsActive(context)) {
                        button_retry.setVisibility(View.VISIBLE);
                        no_items_view.setText(R.string.warning_network_error);
                        warningImageView.setImageResource(R.drawable.no_internet);
                        analyticsManager.sendEvent("Recipe list", "Connectivity Error", "error");
                    } else {
                        button_retry.setVisibility(View.GONE);
                        no_items_view.setText(R.string.ERROR_CODE_102);
                        warningImageView.setImageResource(R.drawable.no_recipes_found);
                        analyticsManager.sendEvent("Recipe list", "Empty List", "error");
                    }


                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showNetworkLoading(Boolean show) {
        // INVISIBLE rather than GONE keeps the bar's space in the layout; showList reads this
        // visibility to tell a running load from a truly empty result.
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
    /**
     * Reloads with the sort option currently stored in preferences; it uses the presenter, so it
     * applies only outside default-search mode.
     */
    public void sortList() {
        if (prefManager == null)
            prefManager = new PrefManager(getContext());
        presenter.refreshPage(prefManager.getRecipesSortOption());
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Not called anywhere in this class.
         */
        void onFragmentInteraction(String uri);

        /**
         * Called from onCreate so the host can track which list fragment is shown.
         */
        void currentOpenFragment(Fragment fragment);
    }

    /**
     * Search-result variant: the query is forwarded to the presenter, and isFromSearchResult turns
     * off paging on scroll.
     */
    public static RecipeListFragment newInstance(String param1, boolean isSearchedResult, boolean isFromSearchResult, String mSearchedQuery) {
        RecipeListFragment fragment = new RecipeListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, param1);
        args.putBoolean(ARG_CATEGORY_TYPE,isSearchedResult);
        args.putBoolean(ARG_RECIPES_FROM_SEARCH, isFromSearchResult);
        args.putString(ARG_RECIPE_SEARCH_QUERY, mSearchedQuery);
        fragment.setArguments(args);
        return fragment;
    }
    @SuppressLint("InflateParams")
    void setupNetworkErrorView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            network_error_view = inflater.inflate(R.layout.network_retry_layout, null);
            TextView message = network_error_view.findViewById(R.id.message);
            message.setText(getString(R.string.ERROR_CODE_102));
            AppCompatButton retry = network_error_view.findViewById(R.id.button_retry);
            retry.setOnClickListener(v -> {
                if (!isDefaultSearch)
                    presenter.onResume();
            });
        }
    }


    /**
     * Adds at most one marketing item to the list adapter, taken from the first suggestion
     * response stored in the default Realm. It does nothing until the adapter exists.
     */
    private void loadMarketing() {
        if (prefManager == null) {
            prefManager = new PrefManager(getActivity());
        }

        Realm realm = Realm.getDefaultInstance();
        RealmResults<SuggestionResponse> query = realm.where(SuggestionResponse.class).findAll();
        if (query != null && query.size() > 0) {
            boolean hasCategoryMatch = false;

            MarketingItem defaultMarketingSet = null;

            // The adapter check keeps marketing out until showList has built the list.
            if (query.get(0).getMarketing().getMarketingRecipeList() != null && recipeListAdapter != null) {
                List<MarketingItem> marketingRecipeList = query.get(0).getMarketing().getMarketingRecipeList();

                if (marketingRecipeList != null && marketingRecipeList.size() > 0) {
                    // The first item whose type equals the category id is added and ends the scan.
                    // With no such match, the last "default" item seen is used. Example: types
                    // [default, 5, default] add the item at index 1 for category "5", and the item
                    // at index 2 for category "7".
                    for (MarketingItem marketingItem : marketingRecipeList) {
                        if (marketingItem.getType().equals(mCategoryId)) {
                            hasCategoryMatch = true;
                            recipeListAdapter.addMarketing(marketingItem);
                            break;
                        }
                        if (marketingItem.getType().equals("default")) {
                            defaultMarketingSet = marketingItem;
                        }
                    }
                    if (!hasCategoryMatch && defaultMarketingSet != null) {
                        recipeListAdapter.addMarketing(defaultMarketingSet);
                    }
                }

            }

        }
        // Each call opens its own Realm instance, so it is closed here on every path.
        realm.close();
    }

}
