/*
 * Leanback search screen that supplies its own rows adapter as the search result provider.
 * Submitting a query clears the rows and opens TvRecipeListActivity with the query text. showList
 * replaces the rows with one row of recipe cards headed by the last submitted query. mRowsAdapter
 * is created in onCreate and shared by getResultsAdapter, onQueryTextSubmit, showList and
 * loadRows, so onCreate must run before any of them.
 */
package com.misator.recipebook.ui.activities.tv.tv_search;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.os.Bundle;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.ObjectAdapter;
import androidx.leanback.widget.SpeechRecognitionCallback;

import com.misator.recipebook.model.entity.recipelist.RecipeList;
import com.misator.recipebook.ui.activities.tv.CardPresenter;
import com.misator.recipebook.ui.activities.tv.tv_recipelist.TvRecipeListActivity;
import com.misator.recipebook.utils.Utils;

import java.util.List;

public class SearchFragment extends androidx.leanback.app.SearchFragment
        implements androidx.leanback.app.SearchFragment.SearchResultProvider, TvSearchList {
    private static final String TAG = SearchFragment.class.getSimpleName();

    /**
     * Outer adapter of ListRows; the leanback search UI renders whatever this holds.
     */
    private ArrayObjectAdapter mRowsAdapter;
    private String mQuery;
    /**
     * Request code that tags the speech recognizer activity started from the callback below.
     */
    private static final int REQUEST_SPEECH = 0x00000010;
    private boolean isFromShakeNMake = false;
    private List<RecipeList> recipeListitems;
    private TvSearchRecipeListFragmentPresenter presenter;

    /**
     * Builds one row of CardPresenter cards from recipeListitems and appends it, so
     * recipeListitems must be set first. With mQuery "pasta" the header reads "Search Results :
     * pasta".
     */
    private void loadRows() {
        ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenter());
        listRowAdapter.addAll(0, recipeListitems);
        HeaderItem header = new HeaderItem("Search Results : " + mQuery);
        mRowsAdapter.add(new ListRow(header, listRowAdapter));
    }

    @Override
    public ObjectAdapter getResultsAdapter() {
        return mRowsAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
        setSearchResultProvider(this);

        // The custom speech callback is installed only when Utils.hasPermission reports
        // RECORD_AUDIO as not held. It starts the recognizer intent for a result under
        // REQUEST_SPEECH.
        if (!Utils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
            setSpeechRecognitionCallback(new SpeechRecognitionCallback() {
                @Override
                public void recognizeSpeech() {
                    try {
                        startActivityForResult(getRecognizerIntent(), REQUEST_SPEECH);
                    } catch (ActivityNotFoundException e) {

                    }
                }
            });
        }
    }

    @Override
    public boolean onQueryTextChange(String newQuery) {
        // Typing triggers nothing; work happens only on submit.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        mQuery = query;
        // Old rows are cleared before the results activity opens with the query.
        mRowsAdapter.clear();
        startActivity(TvRecipeListActivity.getIntent(getActivity(), mQuery));
        return true;
    }

    @Override
    public void showList(List<RecipeList> listResponses) {
        // Clearing first leaves exactly one results row after each call.
        mRowsAdapter.clear();
        this.recipeListitems = listResponses;
        loadRows();
    }
}
