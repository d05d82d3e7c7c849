/*
 * Shows a list of recipe Datum records in a staggered grid and acts as the view for
 * MyRecipesFragmentPresenter. The fragment passes its create, resume and pause events to the
 * presenter, and the presenter calls back into showList, showProgress, showNetworkLoading,
 * recipeSelected, showContests and myRecipeEditFetch. showList chooses between the grid, an
 * empty-list message and a network-error message with a retry button, using the isLoading flag
 * that showProgress keeps. myRecipeEditFetch turns fetched recipe details into a
 * RecipeUploadObject and opens the editor. The host activity must implement
 * OnFragmentInteractionListener.
 */
package com.misator.recipebook.ui.fragments.uploaded_recipes;

import android.app.ProgressDialog;
import android.content.Context;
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

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.drafted_recipes.SavedRecipes;
import com.misator.recipebook.model.entity.myrecipes.Datum;
import com.misator.recipebook.model.entity.myrecipes.myrecipeinfo.MyRecipesInfoResponse;
import com.misator.recipebook.model.network.myrecipes.MyRecipesModel;
import com.misator.recipebook.oldskool_upload.models.RecipeUploadObject;
import com.misator.recipebook.oldskool_upload.ui.activities.edit.RecipeEditActivity;
import com.misator.recipebook.oldskool_upload.ui.activities.upload.RecipeConfigureActivity;
import com.misator.recipebook.ui.activities.recipedetail.RecipeDetailActivity;
import com.misator.recipebook.ui.fragments.myrecipes.MyRecipesFragmentPresenter;
import com.misator.recipebook.ui.fragments.myrecipes.MyRecipesListAdapter;
import com.misator.recipebook.ui.fragments.myrecipes.MyRecipesView;
import com.misator.recipebook.utils.AnalyticsManager;
import com.misator.recipebook.utils.Connectivity;
import com.misator.recipebook.utils.PrefManager;
import com.misator.recipebook.views.decorators.SpacesItemDecoration;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class UploadedRecipes extends Fragment implements MyRecipesView {

	private static final String TAG = UploadedRecipes.class.getSimpleName();

	/**
	 * Implemented by the host activity. onAttach enforces this, and showContests passes its
	 * arguments here unchanged.
	 */
	public interface OnFragmentInteractionListener {
		void onFragmentInteraction(Fragment fragment, String objecttype, String objectid);
	}

	private AppCompatButton button_retry;
	private LinearLayout emptyview;
	private AppCompatImageView warningImageView;
	private AppCompatTextView warningTextView;
	private AppCompatButton explore;
	private RecyclerView recyclerView;
	private ProgressBar progressBar;
	private OnFragmentInteractionListener mListener;
	private MyRecipesListAdapter myRecipesListAdapter;
	private ProgressDialog mProgressDialogLoading;
	private MyRecipesFragmentPresenter presenter;
	private PrefManager prefManager;
	private AnalyticsManager analyticsManager;

	/**
	 * True between showProgress(true) and showProgress(false). While it is set, an empty result in
	 * showList does not show the no-recipes message, so a list that is still loading is not
	 * reported as empty.
	 */
	private boolean isLoading;


	@Override
	public void myRecipeEditFetch(MyRecipesInfoResponse myRecipesInfoResponse) {
		if (myRecipesInfoResponse != null && myRecipesInfoResponse.getTitle() != null && getContext() != null) {
			RecipeUploadObject recipeUploadObject = new RecipeUploadObject();
			// Looks up a local SavedRecipes row with the same ID so that an existing saved date is
			// kept; with no match, the current time in milliseconds is used instead.
			Realm realm = Realm.getDefaultInstance();
			SavedRecipes savedRecipes = realm.where(SavedRecipes.class).equalTo("recipeID", myRecipesInfoResponse.getItemid()).findFirst();
			if (savedRecipes == null) {
				recipeUploadObject.setSavedDate(Calendar.getInstance(Locale.getDefault()).getTimeInMillis());
			} else {
				recipeUploadObject.setSavedDate(savedRecipes.getSavedDate());
			}
			// The saved date is read above, before closing, because managed Realm objects cannot
			// be accessed once their Realm instance is closed.
			realm.close();
			recipeUploadObject.setUserName(PrefManager.getLoginName(getContext()));
			recipeUploadObject.setUserId(PrefManager.getLoginToken(getContext()));
			recipeUploadObject.setEmail(PrefManager.getLoginEmail(getContext()));

			recipeUploadObject.setRecipeId(myRecipesInfoResponse.getItemid());
			// The three time fields arrive as strings and are parsed here, so "25" becomes 25; a
			// null or non-numeric value makes parseInt throw NumberFormatException.
			recipeUploadObject.setCookingTime(Integer.parseInt(myRecipesInfoResponse.getTimeCook()));
			recipeUploadObject.setPreparationTime(
					Integer.parseInt(myRecipesInfoResponse.getTimePrep()));
			recipeUploadObject.setTotalTime(Integer.parseInt(myRecipesInfoResponse.getTimeTotal()));
			recipeUploadObject.setYoutubeUrl(myRecipesInfoResponse.getVideo_url());
			// Both lists are copied into new ArrayLists, so later changes to the upload object's
			// lists leave the response's lists untouched.
			recipeUploadObject.setDirections(new ArrayList<>(myRecipesInfoResponse.getDirection()));
			recipeUploadObject.setImagePath(myRecipesInfoResponse.getImage());
			recipeUploadObject.setIngredients(new ArrayList<>(myRecipesInfoResponse.getIngredient()));
			recipeUploadObject.setRecipeCategory(myRecipesInfoResponse.getTag());
			recipeUploadObject.setServings(myRecipesInfoResponse.getServes());
			recipeUploadObject.setRecipeName(myRecipesInfoResponse.getTitle());

			startActivity(RecipeEditActivity.getIntent(getContext(), recipeUploadObject));
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Fails at attach time, rather than later in showContests, if the host cannot receive
		// fragment interactions.
		if (context instanceof UploadedRecipes.OnFragmentInteractionListener) {
			mListener = (OnFragmentInteractionListener) context;
		} else {
			throw new RuntimeException(context.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is created once per fragment instance, before onCreateView calls
		// presenter.onCreate, and is kept when only the view is recreated.
		prefManager = new PrefManager(getContext());
		presenter = new MyRecipesFragmentPresenter(getContext(), this, MyRecipesModel.getInstance(getContext()));
		// The dialog is built once and shown or dismissed by showProgress; setCancelable(false)
		// stops the user from dismissing it with the back button.
		mProgressDialogLoading = new ProgressDialog(getActivity());
		mProgressDialogLoading.setTitle(null);
		mProgressDialogLoading.setMessage("Loading");
		mProgressDialogLoading.setCancelable(false);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_uploaded_recipes, container, false);
		recyclerView = view.findViewById(R.id.recycler_view);
		emptyview = view.findViewById(R.id.emptyview);
		// Starts hidden; only showList makes it visible, once a result arrives.
		emptyview.setVisibility(View.GONE);

		explore = view.findViewById(R.id.explore);

		warningImageView = view.findViewById(R.id.warningImageView);
		warningTextView = view.findViewById(R.id.warningTextView);
		button_retry = view.findViewById(R.id.button_retry);

		// Sending Screen view
		analyticsManager = new AnalyticsManager(getContext());
		analyticsManager.sendScreenView("Uploaded Recipes");

		// Retry hides the error view and asks the presenter to load again, using the same
		// presenter.onResume call that the lifecycle uses.
		button_retry.setOnClickListener(view1 -> {
			// The analytics field is assigned just above, but each handler recreates it if it is
			// null before sending an event.
			if (analyticsManager == null) {
				analyticsManager = new AnalyticsManager(getContext());
			}
			analyticsManager.sendEvent("Uploaded Recipes", "Retry button click", "click");
			emptyview.setVisibility(View.GONE);
			presenter.onResume();
		});

		explore.setOnClickListener(view1 -> {
			if (analyticsManager == null) {
				analyticsManager = new AnalyticsManager(getContext());
			}
			analyticsManager.sendEvent("Uploaded Recipes", "Upload recipe text click", "click");
			startActivity(RecipeConfigureActivity.getIntent(getActivity(), null, "", "", false));
		});
		progressBar = view.findViewById(R.id.progressbar);

		// Cleared on every view creation because the RecyclerView is new. showList then attaches a
		// fresh adapter on the first non-empty result, instead of updating an adapter still bound
		// to the discarded RecyclerView.
		myRecipesListAdapter = null;
		// The column count comes from an integer resource, so different resource configurations
		// can give different spans.
		StaggeredGridLayoutManager staggeredGridLayoutManager =
				new StaggeredGridLayoutManager(
						getActivity().getResources().getInteger(R.integer.my_recipes_span),
						StaggeredGridLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(staggeredGridLayoutManager);
		recyclerView.addItemDecoration(new SpacesItemDecoration(getContext(),
				R.dimen.line_spacing_normal, R.dimen.line_spacing_normal, R.dimen.line_spacing_normal));
		progressBar.setVisibility(View.INVISIBLE);
		// Called last, once every view field has been assigned, because the view callbacks below
		// dereference those fields.
		presenter.onCreate();
		return view;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// With the host reference cleared, showContests must only be called while the fragment is
		// attached.
		mListener = null;

	}

	@Override
	public void onPause() {
		super.onPause();
		presenter.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}

	@Override
	public void recipeSelected(String objectid, String objectType) {
		if (analyticsManager == null) {
			analyticsManager = new AnalyticsManager(getContext());
		}

		// The recipe ID is sent as the event label, so each selection is logged per recipe.
		analyticsManager.sendEvent("Uploaded Recipes", "Recipe Select", objectid);

		startActivity(RecipeDetailActivity.getIntent(getContext(), objectid, objectType, true));
	}

	@Override
	public void showContests(String objecttype, String objectid) {
		mListener.onFragmentInteraction(this, objecttype, objectid);
	}

	@Override
	public void showList(RealmResults<Datum> results) {

		if (results != null) {
			if (results.size() == 0) {
				if (analyticsManager == null) {
					analyticsManager = new AnalyticsManager(getContext());
				}

				if (!isLoading) {
					analyticsManager.sendEvent("Uploaded Recipes", "Empty List", "error");
					emptyview.setVisibility(View.VISIBLE);
					button_retry.setVisibility(View.GONE);
					warningTextView.setText(R.string.warning_myrecipes_empty_list);
					warningImageView.setImageResource(R.drawable.you_have_no_recipes_on_my_recipes);
					explore.setVisibility(View.VISIBLE);
				}
				// Checked whatever isLoading is, so when offline it overrides any texts set above.
				// While loading, it still updates the texts, but the empty view keeps whatever
				// visibility it had.
				if (!Connectivity.checkInternetIsActive(getActivity())) {
					analyticsManager.sendEvent("Uploaded Recipes", "Connectivity Error", "error");
					button_retry.setVisibility(View.VISIBLE);
					warningTextView.setText(R.string.warning_network_error);
					warningImageView.setImageResource(R.drawable.no_internet);
					explore.setVisibility(View.GONE);
				}
				// The grid is hidden for every empty result, even during loading.
				recyclerView.setVisibility(View.GONE);
			} else {
				emptyview.setVisibility(View.GONE);
				recyclerView.setVisibility(View.VISIBLE);

				// The adapter is created and bound on the first non-empty result; later results
				// replace its data and refresh the whole list.
				if (myRecipesListAdapter == null) {
					PrefManager prefManager = new PrefManager(getContext());
					myRecipesListAdapter =
							new MyRecipesListAdapter(getActivity(), results, true, presenter,
									prefManager.getLivecontestAvailability());
					recyclerView.setAdapter(myRecipesListAdapter);
				} else {
					myRecipesListAdapter.resetDataSet(results);
					myRecipesListAdapter.notifyDataSetChanged();
				}
			}

		} else {
			// A null result changes the screen only when no list has been shown yet; once an
			// adapter exists, the current grid is left as it is.
			if (analyticsManager == null) {
				analyticsManager = new AnalyticsManager(getContext());
			}

			if (myRecipesListAdapter == null) {
				emptyview.setVisibility(View.VISIBLE);
				// When offline this shows the network error with retry; when online it shows a
				// generic error and offers the upload button instead of retry.
				if (!Connectivity.checkInternetIsActive(getActivity())) {

					analyticsManager.sendEvent("Uploaded Recipes", "Connectivity Error", "error");
					button_retry.setVisibility(View.VISIBLE);
					warningTextView.setText(R.string.warning_network_error);
					warningImageView.setImageResource(R.drawable.no_internet);
					explore.setVisibility(View.GONE);

				} else {
					// Something went wrong please try again.
					analyticsManager.sendEvent("Uploaded Recipes", "Empty List", "error");
					button_retry.setVisibility(View.GONE);
					warningTextView.setText(R.string.hint_something_went_wrong);
					warningImageView.setImageResource(R.drawable.no_internet);
					explore.setVisibility(View.VISIBLE);
				}
			}
		}

	}

	@Override
	public void showNetworkLoading(Boolean visiblity) {
		// INVISIBLE rather than GONE keeps the bar's layout space, so nearby views do not shift
		// when it toggles.
		progressBar.setVisibility(visiblity ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void showProgress(boolean visibility) {
		// Showing progress also hides the empty view, so an old error message is not left behind
		// the dialog.
		if (visibility) {
			isLoading = true;
			mProgressDialogLoading.show();
			emptyview.setVisibility(View.GONE);
		} else {
			mProgressDialogLoading.dismiss();
			isLoading = false;
		}

	}

}
