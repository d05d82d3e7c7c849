/*
 * Shows a list of strings as rows, each with a title and a remove label. Tapping remove deletes
 * the entry from the list and refreshes the adapter. The list is held in a static field, so the
 * list given to the most recently constructed adapter is the one every instance and getData() see.
 */
package com.misator.recipebook.ui.activities.shoppinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misator.recipebook.R;

import java.util.ArrayList;

public class PromptShopingListAdapter extends BaseAdapter {
	Context context;
	PromptShopingListAdapter adpter;

	// Static: ShoppingListAddActivity reads the rows of the list on screen through getData().
	private static ArrayList<String> mData;
	private String recipeId;

	@Override
	public int getCount() {
		return mData.size();
	}

	public String getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {

		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.prompt_ingredents_input_item, parent, false);
		TextView mTextView = (TextView) v
				.findViewById(R.id.tv_prompt_ingredents_item_input_title);
		TextView removeButton = (TextView) v
				.findViewById(R.id.tv_prompt_ingredents_item_removebutton);

		mTextView.setText(mData.get(position));
		// The row's position is kept in the tag so the click handler can read which entry to
		// remove.
		removeButton.setTag(position);
		removeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mData.remove(mData.get((int) (v.getTag())));
				adpter.notifyDataSetChanged();
			}
		});

		return v;
	}

	/**
	 * Builds an adapter with a null context. Only getView inflates, and it uses the parent's
	 * context, so rows still inflate.
	 */
	public PromptShopingListAdapter(ArrayList<String> myData) {
		this(null, myData);
	}

	public static Iterable<String> getData() {
		return mData;
	}

	public void setRecipeId(String recipeId) {
		this.recipeId = recipeId;
	}

	public PromptShopingListAdapter(Context context, ArrayList<String> myData) {

		mData = myData;
		this.context = context;
		adpter = this;
	}
}
