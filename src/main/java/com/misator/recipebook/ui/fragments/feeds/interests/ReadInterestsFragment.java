/*
 * Shows one interest group as a grid of posts under a title and caption, and tells whether the
 * user follows at least one of them. getInstance packs the post list, title and description into
 * the arguments. onCreateView inflates the layout and sets up the grid. onViewCreated then reads
 * the arguments and attaches the adapter, and onResume reports a screen view under the title.
 * isValidated reads the adapter's list, so it works only after onViewCreated has run with
 * arguments present.
 */
package com.misator.recipebook.ui.fragments.feeds.interests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.feeds.interests.read_interests.Post;
import com.misator.recipebook.ui.activities.feeds.interests.FeedInterestsAdapter;
import com.misator.recipebook.utils.AnalyticsManager;

import java.io.Serializable;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * to show feed interest gird list.
 */
public class ReadInterestsFragment extends Fragment {

  private static final String TAG = ReadInterestsFragment.class.getSimpleName();


  private AnalyticsManager analyticsManager;
  private RecyclerView mRecyclerViewFeedInterests;
  /**
   * Argument keys shared by getInstance, which writes them, and onViewCreated, which reads them
   * back.
   */
  private static final String POST_LIST = "post_list";
  private static final String POST_TITLE = "post_title";
  private static final String POST_DESC = "post_desc";
  private FeedInterestsAdapter interestAdapter;
  private String title, description;
  private AppCompatTextView title_text, caption_text;

  /**
   * A public no-argument constructor lets the framework re-create the fragment; its data comes
   * back from the saved arguments.
   */
  public ReadInterestsFragment() {

  }

  public static ReadInterestsFragment getInstance(List<Post> postList, String title, String description) {
    Bundle bundle = new Bundle();
    // The list must really be a Serializable implementation, otherwise this cast throws
    // ClassCastException.
    bundle.putSerializable(POST_LIST, (Serializable) postList);
    bundle.putString(POST_TITLE, title);
    bundle.putString(POST_DESC, description);
    ReadInterestsFragment instance = new ReadInterestsFragment();
    instance.setArguments(bundle);
    return instance;
  }

  /**
   * Returns true at the first post whose isFollowing() is true and stops the scan there; an empty
   * list gives false.
   */
  public boolean isValidated() {
    boolean validate = false;
    // interestAdapter stays null until onViewCreated runs with arguments, so calling this earlier
    // throws NullPointerException.
    for (Post post : interestAdapter.interestList) {
      if (post.isFollowing()) {
        validate = true;
        break;
      }
    }
    return validate;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_read_interests, container, false);
    mRecyclerViewFeedInterests = view.findViewById(R.id.recyclerViewFeedInterests);
    title_text = view.findViewById(R.id.title_text);
    caption_text = view.findViewById(R.id.caption_text);
    mRecyclerViewFeedInterests.setLayoutManager(
            new GridLayoutManager(getContext(), getResources().getInteger(R.integer.channels_list_span)));
    analyticsManager = new AnalyticsManager(getContext());
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // onViewCreated has already run by now, so title holds the argument value, or null if no
    // arguments were given.
    analyticsManager.sendScreenView(title);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      // Unchecked cast: it relies on getInstance having stored a List of Post under POST_LIST.
      List<Post> postList = (List<Post>) getArguments().getSerializable(POST_LIST);
      title = getArguments().getString(POST_TITLE);
      description = getArguments().getString(POST_DESC);
      title_text.setText(title);
      caption_text.setText(description);
      interestAdapter = new FeedInterestsAdapter(getActivity(), postList, title);
      mRecyclerViewFeedInterests.setAdapter(interestAdapter);
    }
  }
}
