package com.misator.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misator.model.Language;
import com.misator.model.LanguageList;
import com.misator.recipebook.R;
import com.misator.recipebook.RecipeStatic;

/**
 * Lists languages as radio buttons. The checked row is whichever row's lanid equals
 * RecipeStatic.LanguageTemp, so the selection lives in that static field, not in the views.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

	Activity context;
	private LanguageList mData;

	public LanguageAdapter(Activity context, LanguageList myData) {
		this.mData = myData;
		this.context = context;
	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view
	// holder
	public static class ViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		// Provide a suitable constructor (depends on the kind of dataset)
		public ViewHolder(Activity context, View v) {
			super(v);
			this.context = context;
			ButterKnife.bind(this, v);

			// any click on the radio button will call onClick()
			radioButton.setOnClickListener(this);
		}

		// bind the radio button that shows the language title
		@Bind(R.id.rb_language_item)
		public RadioButton radioButton;

		Activity context;
		// this is for referencing the data list
		private Language mData;
		int position;
		LanguageAdapter adapter;

		@Override
		public void onClick(View v) {
			// Rows with a null or empty lanid never change the selection, but the list is still
			// refreshed.
			if (mData.getLanid() != null && !mData.getLanid().equals("")) {
				RecipeStatic.LanguageTemp = mData.getLanid();
			}
			
			// Rebinding every row recomputes each button's checked state from LanguageTemp, which
			// clears the previously checked row.
			adapter.notifyDataSetChanged();
		}
	}

	// Create new views (invoked by the layout manager)
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// create a new view for each data item
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.language_item, parent, false);
		ViewHolder vh = new ViewHolder(context, v);
		return vh;

	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {

		// this is where actual processing happens for every item

		// stored the referenced item for future use, like onClick();
		holder.mData = mData.getLan().get(position);
		// stored the position and the adapter reference for future use too
		holder.position = position;
		holder.adapter = this;

		holder.radioButton.setText(mData.getLan().get(position).getTitle());
		holder.radioButton.setHighlightColor(context.getResources().getColor(
				R.color.white));
		// Reset on every bind because a recycled holder may still carry the gray of an empty-lanid
		// row.
		holder.radioButton.setTextColor(context.getResources().getColor(
				R.color.colorPrimary));
		// LanguageTemp must be non-null here. Both branches set the state so a recycled button
		// keeps no old check.
		if (RecipeStatic.LanguageTemp.equals(mData.getLan().get(position)
				.getLanid())) {
			holder.radioButton.setChecked(true);
		} else {
			holder.radioButton.setChecked(false);
		}

		// lanid must not be null at bind time. An empty one marks a row that cannot be selected,
		// drawn gray.
		if (mData.getLan().get(position).getLanid().equals("")) {
			holder.radioButton.setTextColor(context.getResources().getColor(
					R.color.gray));
		}
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		return mData.getLan().size();
	}

}
