/*
 * Shows the saved drafts in a staggered grid and lets the user start a new recipe. onCreate builds
 * the presenter, onCreateView inflates the views and wires the add button, and onActivityCreated
 * attaches the layout manager and spacing. Each onResume asks the presenter to reload, and the
 * presenter calls back into showList with the live query results. showList creates the adapter on
 * the first non-empty result for the current view and after that only notifies it. An empty result
 * shows the placeholder message and the add button instead.
 */
package com.misator.recipebook.ui.fragments.drafted_recipes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.oldskool_upload.ui.activities.upload.RecipeConfigureActivity;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Config;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.realm.RealmResults;

public class DraftedRecipes extends Fragment implements DraftsView, View.OnClickListener {
    private LinearLayout emptyLayout;
    private ImageView warningImageView;
    private AppCompatTextView warningTextView;
    private RecyclerView draftedRecipeList;
    private FloatingActionButton fabOpenUpload;
    private DraftedRecipesAdapter draftedRecipesAdapter;
    private DraftsPresenter draftsPresenter;
    private AnalyticsManager analyticsManager;

    public DraftedRecipes() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        int spanCount = getActivity().getResources().getInteger(R.integer.my_recipes_span);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

        draftedRecipeList.setLayoutManager(staggeredGridLayoutManager);
        draftedRecipeList.addItemDecoration(new SpacesItemDecoration(getContext(), R.dimen.line_spacing_normal, R.dimen.line_spacing_normal, R.dimen.line_spacing_normal));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.fabOpenUploadDrafted) {
            if (analyticsManager == null) analyticsManager = new AnalyticsManager(getContext());
            analyticsManager.sendEvent("DraftedRecipes", "FloatingActionButton Button", "click");
            // A null upload object and a false flag open the configure screen with no draft data,
            // unlike a tapped draft, which passes its copied data and true.
            startActivity(RecipeConfigureActivity.getIntent(getActivity(), null, "", "", false));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.setTheme(getContext());
        // The presenter holds this fragment as its view. Its onCreate must run only after
        // onCreateView has set the views that showList touches, and onResume ensures that order.
        draftsPresenter = new DraftsPresenter(getActivity(), this, DraftsModel.getInstance());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drafted_recipes, container, false);
        emptyLayout = view.findViewById(R.id.warning);
        warningImageView = view.findViewById(R.id.warningImageView);
        warningTextView = view.findViewById(R.id.warningTextView);
        warningImageView.setImageResource(R.drawable.no_recipes_found);
        warningTextView.setText(R.string.text_no_recipes_in_draft);
        draftedRecipeList = view.findViewById(R.id.draftedRecipesRecyclerView);
        // Cleared so that a newly inflated RecyclerView, which has no adapter yet, gets a fresh
        // one in showList. Otherwise showList would notify an adapter attached to the previous
        // view.
        draftedRecipesAdapter = null;
        fabOpenUpload = view.findViewById(R.id.fabOpenUploadDrafted);
        fabOpenUpload.setOnClickListener(this);

        analyticsManager = new AnalyticsManager(getContext());
        analyticsManager.sendScreenView("DraftedRecipes");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so drafts saved or deleted elsewhere appear without
        // recreating the fragment.
        draftsPresenter.onCreate();
    }

    @Override
    public void showList(RealmResults<SavedRecipes> _drafts) {
        // A null result leaves the screen exactly as it is.
        if (_drafts != null) {
            if (_drafts.size() > 0) {
                emptyLayout.setVisibility(View.GONE);
                // The add button is shown only while the list is empty.
                fabOpenUpload.hide();
                // The adapter is kept for the life of the view. Later calls ignore the new results
                // object and only trigger a full rebind of the adapter built on the first live
                // results.
                if (draftedRecipesAdapter == null) {
                    draftedRecipesAdapter = new DraftedRecipesAdapter(getActivity(), _drafts, draftsPresenter, true);
                    draftedRecipeList.setAdapter(draftedRecipesAdapter);
                } else draftedRecipesAdapter.notifyDataSetChanged();
            } else {
                // An empty list is reported as an error event before the placeholder and the add
                // button are shown.
                if (analyticsManager == null)
                    analyticsManager = new AnalyticsManager(getContext());
                analyticsManager.sendEvent("DraftedRecipes", "Empty List", "error");
                emptyLayout.setVisibility(View.VISIBLE);
                fabOpenUpload.show();
            }
        }
    }
}
