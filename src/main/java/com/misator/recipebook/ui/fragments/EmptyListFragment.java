/*
 * Shows a placeholder screen for an empty list section. The section title passed to newInstance
 * chooses the warning text, the button label, an optional image and the analytics screen name. The
 * title is stored in the fragment arguments and read back in onCreate, before onCreateView
 * compares it with the navigation drawer section strings. The host activity must implement
 * OnEmptyListFragmentListener: onAttach enforces this and onDetach drops the reference. Tapping
 * the button reports to the host, and for the my-recipes section it first opens
 * RecipeConfigureActivity.
 */
package com.misator.recipebook.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.misator.recipebook.R;
import com.misator.recipebook.oldskool_upload.ui.activities.upload.RecipeConfigureActivity;
import com.misator.recipebook.utils.AnalyticsManager;

public class EmptyListFragment extends Fragment implements View.OnClickListener {

   /**
    * Bundle key under which newInstance stores the title and onCreate reads it back.
    */
   private static final String FRAGMENT_TITLE = "fragmentTitle";

   /**
    * Stays null when the fragment has no arguments. onCreateView and onClick call equals on it, so
    * it must be set.
    */
   private String fragmentTitle;

   /**
    * Set in onAttach and cleared in onDetach, so it can only be used while the fragment is
    * attached.
    */
   private OnEmptyListFragmentListener mListener;

   /**
    * Created in each recognised branch of onCreateView. It stays null when the title matches no
    * section.
    */
   private AnalyticsManager analyticsManager;

   public EmptyListFragment() {
      // Required empty public constructor
   }

   /**
    * Use this factory method to create a new instance of
    * this fragment using the provided parameters.
    *
    * @param fragmentTitle current loaded fragment section.
    * @return A new instance of fragment EmptyListFragment.
    */
   public static EmptyListFragment newInstance(String fragmentTitle) {
      EmptyListFragment fragment = new EmptyListFragment();
      // Passing the title through arguments instead of a field lets it survive when the framework
      // recreates the fragment with the empty constructor.
      Bundle args = new Bundle();
      args.putString(FRAGMENT_TITLE, fragmentTitle);
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // A host that cannot receive callbacks fails here at attach time, not on the first click.
      if (context instanceof OnEmptyListFragmentListener) {
         mListener = (OnEmptyListFragmentListener) context;
      } else {
         throw new RuntimeException(context.toString() + " must implement OnEmptyListFragmentListener");
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.explore:
            // Only the my-recipes section starts a new recipe; other sections just notify the
            // host. getActivity is checked because it returns null once the fragment is detached.
            if (fragmentTitle.equals(getString(R.string.nav_drawer_fragment_section_13))) {
               if (getActivity() != null) {
                  getActivity().startActivity(RecipeConfigureActivity.getIntent(getActivity(), null, "", "", false));
               }
            }
            mListener.onFragmentInteraction(this);
            break;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
         fragmentTitle = getArguments().getString(FRAGMENT_TITLE);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_empty_list, container, false);
      TextView warning = view.findViewById(R.id.warning);
      // The view with id explore must be an AppCompatButton, or this cast throws.
      Button explore = (AppCompatButton) view.findViewById(R.id.explore);

      AppCompatImageView warningImageView = view.findViewById(R.id.warningImageView);
      // Hidden by default; only the notifications branch shows it, with its own image.
      warningImageView.setVisibility(View.GONE);

      // The title is matched against drawer section strings. A title that matches none keeps the
      // layout's default texts and sends no screen view.
      if (fragmentTitle.equals(getString(R.string.nav_drawer_fragment_section_3))) {
         warning.setText(getString(R.string.warning_favorite_empty_list));
         explore.setText(getString(R.string.warning_empty_list_function));

         analyticsManager = new AnalyticsManager(getContext());
         analyticsManager.sendScreenView("Empty Fragment - Favorite");

      } else if (fragmentTitle.equals(getString(R.string.nav_drawer_fragment_section_4))) {
         warning.setText(getString(R.string.warning_shopping_empty_list));
         explore.setText(getString(R.string.warning_empty_list_function));

         analyticsManager = new AnalyticsManager(getContext());
         analyticsManager.sendScreenView("Empty Fragment - Shopping");

      } else if (fragmentTitle.equals(getString(R.string.nav_drawer_fragment_section_13))) {
         warning.setText(getString(R.string.warning_myrecipes_empty_list));
         explore.setText(getString(R.string.warning_empty_list_function_myrecipes));
         analyticsManager = new AnalyticsManager(getContext());
         analyticsManager.sendScreenView("Empty Fragment - My Recipes");

      } else if (fragmentTitle.equals(getString(R.string.nav_drawer_fragment_section_16))) {
         warning.setText(getString(R.string.warning_recently_viewed_empty_list));
         explore.setText(getString(R.string.warning_empty_list_function));
         analyticsManager = new AnalyticsManager(getContext());
         analyticsManager.sendScreenView("Empty Fragment - Recently Viewed");

      } else if (fragmentTitle.equals(getString(R.string.nav_drawer_fragment_section_19))) {
         warning.setText(getString(R.string.warning_notification_empty_list));
         explore.setText(getString(R.string.warning_notification_empty_list_function));
         warningImageView.setVisibility(View.VISIBLE);
         warningImageView.setImageResource(R.drawable.you_have_no_notifications);
         analyticsManager = new AnalyticsManager(getContext());
         analyticsManager.sendScreenView("Empty Fragment - Notifications");
      }

      // One listener serves every section; onClick decides what to do from the stored title.
      explore.setOnClickListener(this);

      return view;

   }

   @Override
   public void onDetach() {
      super.onDetach();
      mListener = null;
   }

   /**
    * This interface must be implemented by activities that contain this
    * fragment to allow an interaction in this fragment to be communicated
    * to the activity.
    */
   public interface OnEmptyListFragmentListener {
      void onHamburgerClick();
      /**
       * Receives the fragment itself, so the host can tell which instance was tapped.
       */
      void onFragmentInteraction(Fragment fragment);

   }
}
