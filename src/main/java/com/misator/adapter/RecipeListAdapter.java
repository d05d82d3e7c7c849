package com.misator.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.misator.model.RecipeList;
import com.misator.model.RecipeListItem;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeDetailsActivity;
import com.misator.recipebook.RecipeListActivity;
import com.misator.recipebook.RecipeStatic;
import com.misator.utility.AnalyticsManager;
import com.misator.utility.Utils;

/**
 * Recipe cards with up to three hashtag views. While the loading flag is set, the last card shows
 * a loading indicator.
 */
public class RecipeListAdapter extends
		RecyclerView.Adapter<RecipeListAdapter.ViewHolder> {
	public Activity activity;

	private RecipeList mData;
	private boolean ifLoading;

	public RecipeListAdapter(Activity act, RecipeList myData) {
		super();
		activity = act;
		mData = myData;
		ifLoading = false;
	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view
	// holder
	public static class ViewHolder
			extends
				RecyclerView.ViewHolder
			implements
				View.OnClickListener {

		// this is where we get and reference all the UI elements that must be
		// populated/animated
		// these contents are to be loaded and animated
		@Bind(R.id.tv_recipelistitem_recipeName)
		public TextView name;
		@Bind(R.id.iv_recipelistitem_recipeImage)
		public ImageView image;
		@Bind(R.id.tv_recipelistitem_prepTime)
		public TextView time;
		@Bind(R.id.ll_recipelistitem_loading)
		public LinearLayout loading;

		/* these are optional tags to search */
		@Bind(R.id.tv_recipelistitem_tag1)
		public TextView tag1;
		@Bind(R.id.tv_recipelistitem_tag2)
		public TextView tag2;
		@Bind(R.id.tv_recipelistitem_tag3)
		public TextView tag3;

		// this is used to start new activities
		Activity activity;
		// this is for referencing the data list
		public RecipeListItem mData;
		int position;

		public ViewHolder(Activity act, View v) {
			super(v);
			ButterKnife.bind(this, v);
			activity = act;

			// this is the whole view. any click in this view will call
			// onClick()
			v.setOnClickListener(this);

			// clicks on the tags are handled in onClick() too
			tag1.setOnClickListener(this);
			tag2.setOnClickListener(this);
			tag3.setOnClickListener(this);
		}

		/**
		 * Each tag opens a recipe list, using its own field as both the list query and the title.
		 * A click anywhere else on the card opens the details screen.
		 */
		@Override
		public void onClick(View v) {
			Intent i;
			// for clicking on tags to start search list
			if (v.getId() == tag1.getId()) {

				AnalyticsManager.setCATEGORY("#Tag");
				AnalyticsManager
						.setACTION(R.string.act_viewrecipe);
				AnalyticsManager.setLABEL(R.string.lb_clicked);
				AnalyticsManager.sendEvent();
				String s = mData.getCategory();

				i = new Intent("RecipeListActivity");
				i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, s);
				i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, s);
				activity.startActivity(i);
			} else if (v.getId() == tag2.getId()) {
				AnalyticsManager.setCATEGORY("#Tag");
				AnalyticsManager
						.setACTION(R.string.act_viewrecipe);
				AnalyticsManager.setLABEL(R.string.lb_clicked);
				AnalyticsManager.sendEvent();

				String s = mData.getCategoryList();

				i = new Intent(activity, RecipeListActivity.class);
				i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, s);
				i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, s);
				activity.startActivity(i);
			} else if (v.getId() == tag3.getId()) {
				AnalyticsManager.setCATEGORY("#Tag");
				AnalyticsManager
						.setACTION(R.string.act_viewrecipe);
				AnalyticsManager.setLABEL(R.string.lb_clicked);
				AnalyticsManager.sendEvent();
				String s = mData.getAllIngredients();

				i = new Intent(activity, RecipeListActivity.class);

				i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_LIST, s);
				i.putExtra(RecipeStatic.RECIPE_LIST_ITEM_TITLE, s);
				activity.startActivity(i);
			} else {
				// this is what happens if the whole view is clicked
				i = new Intent(activity, RecipeDetailsActivity.class);
				i.putExtra("item_name", mData.getName());
				i.putExtra("item_image", mData.getThumb());
				i.putExtra("item_url", mData.getUrl());

				i.putExtra("item_time", mData.getTotaltime());
				// Start new details activity
				Pair<View, String> p1 = Pair.create((View) image, "image");
				Pair<View, String> p3 = Pair.create((View) name, "name");

				AnalyticsManager.setCATEGORY(AnalyticsManager
						.getScreenName());
				AnalyticsManager.setACTION(
						R.string.act_viewrecipe);
				AnalyticsManager.setLABEL(
						R.string.lb_clicked);
				AnalyticsManager.sendEvent();

				// Below Jelly Bean the details screen starts without transition options.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					ActivityOptionsCompat options = ActivityOptionsCompat
							.makeSceneTransitionAnimation(activity, p1, p3);

					activity.startActivity(i, options.toBundle());
				} else {
					activity.startActivity(i);
				}
			}
			// Runs after every click path, tag or card.
			RecipeStatic.showInterstitialAd(activity);
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view for each data item
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.secondpage_listitem, parent, false);
		ViewHolder vh = new ViewHolder(activity, v);
		return vh;

	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// stored the referenced item for future use, like onClick();
		holder.mData = mData.getList().get(position);
		holder.position = position;

		holder.name.setText(mData.getList().get(position).getName());
		holder.time.setText(Utils.timeToString(mData.getList().get(position)
				.getTotaltime()));

		// Example: category "Main Course" shows "#Main_Course", while a category of " " becomes
		// "_" and is hidden. A null field throws inside the try, and the catch clears and hides
		// the tag instead of failing the bind.
		try {
			if (mData.getList().get(position).getCategory()
					.replace(" ", "_").trim().equals("")
					|| (mData.getList().get(position).getCategory()
							.replace(" ", "_").trim().equals("_"))) {
				holder.tag1.setVisibility(View.GONE);
			} else {
				holder.tag1.setVisibility(View.VISIBLE);
				holder.tag1.setText("#" + mData.getList().get(position)
						.getCategory().replace(" ", "_"));
			}
		} catch (Exception ex) {
			holder.tag1.setText("");
			holder.tag1.setVisibility(View.GONE);
		}

		// Set on every bind, whichever branch above ran.
		holder.tag1.setLinksClickable(true);

		// As with tag1, a throw from a null field hides tag2 rather than aborting the bind.
		try {
			if (mData.getList().get(position).getCategoryList()
					.replace(" ", "_").trim().equals("")
					|| (mData.getList().get(position).getCategoryList()
							.replace(" ", "_").trim().equals("_"))) {
				holder.tag2.setVisibility(View.GONE);
			} else {
				holder.tag2.setVisibility(View.VISIBLE);
				holder.tag2.setText("#" + mData.getList().get(position)
						.getCategoryList().replace(" ", "_"));
			}
		} catch (Exception ex) {
			holder.tag2.setText("");
			holder.tag2.setVisibility(View.GONE);
		}

		holder.tag2.setClickable(true);

		// As with tag1, a throw from a null field hides tag3 rather than aborting the bind.
		try {
			if (mData.getList().get(position).getAllIngredients()
					.replace(" ", "_").trim().equals("")
					|| (mData.getList().get(position).getAllIngredients()
							.replace(" ", "_").trim().equals("_"))) {
				holder.tag3.setVisibility(View.GONE);
			} else {
				holder.tag3.setVisibility(View.VISIBLE);
				holder.tag3.setText("#" + mData.getList().get(position)
						.getAllIngredients().replace(" ", "_"));
			}
		} catch (Exception ex) {
			holder.tag3.setText("");
			holder.tag3.setVisibility(View.GONE);
		}

		holder.tag3.setClickable(true);

		// Uses the application context so the load is not tied to the activity. Skipping the
		// memory cache means a card scrolled back into view reloads from the disk cache, which
		// keeps the source data.
		Glide.with(activity.getApplicationContext())
				.load(mData.getList().get(position).getThumb())
				.diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(
						true).crossFade().into(holder.image);

		// loading logic: only the last item shows the loading indicator
		if (ifLoading) {
			// Every non-matching branch hides the indicator, since recycled holders may still show
			// it from an earlier bind.
			if (position == getItemCount() - 1)
				holder.loading.setVisibility(View.VISIBLE);
			else
				holder.loading.setVisibility(View.GONE);
		} else {
			holder.loading.setVisibility(View.GONE);
		}
	}

	/**
	 * Only stores the flag. The indicator changes on the next bind, so callers must notify the
	 * adapter.
	 */
	public void setLaoding(boolean b) {
		ifLoading = b;
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// getList() must be non-null. Positions handed to onBindViewHolder index into this same
		// list.
		return mData.getList().size();
	}

}
