/*
 * Pager of category tiles, one page per QuickList entry in the given Realm list. instantiateItem
 * inflates a tile, loads its thumbnail with Glide, shows the title in upper case, adds the view to
 * the container and returns that view as the page key. isViewFromObject matches that key by
 * identity, and destroyItem removes the same view. Tapping a page opens RecipeListActivity for
 * that entry's id and title.
 */
package com.misator.recipebook.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.misator.recipebook.R;
import com.misator.recipebook.model.entity.home.QuickList;
import com.misator.recipebook.ui.activities.RecipeListActivity;

import io.realm.RealmList;

public class HomeType8ViewPagerAdapter extends PagerAdapter {

    private final RealmList<QuickList> categoryList;
    private Context context;

    HomeType8ViewPagerAdapter(Context context, RealmList<QuickList> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list size at each call.
        return categoryList.size();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.home_item_auto_scroll_item, container, false);

        AppCompatImageView imageView = view.findViewById(R.id.home_item_image);
        AppCompatTextView category = view.findViewById(R.id.home_item_name);

        Glide.with(context).load(categoryList.get(position).getThumb()).into(imageView);
        category.setText(categoryList.get(position).getTitle().toUpperCase());

        // The adapter adds the page view to the container itself, and the returned view is the key
        // later passed to destroyItem.
        container.addView(view);

        // The lambda keeps the page position and reads the list again at click time, so it uses
        // whatever entry sits at that index then.
        view.setOnClickListener((View v) -> {
            Intent intent = RecipeListActivity.getIntent(context,
                    new String[]{categoryList.get(position).getItemid(), categoryList.get(position).getTitle()});
            context.startActivity(intent);
        });

        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
