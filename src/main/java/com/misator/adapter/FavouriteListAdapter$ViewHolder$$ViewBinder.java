/*
 * Binds the three view fields of FavouriteListAdapter.ViewHolder to their layout views by id, and
 * clears them again on unbind. findRequiredView raises an error naming the field when a view is
 * missing, and castView converts the found view to the field's type.
 */
package com.misator.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.misator.recipebook.R;

public class FavouriteListAdapter$ViewHolder$$ViewBinder<T extends FavouriteListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_fav_recipeName, "field 'name'");
        target.name = finder.castView(view, R.id.tv_fav_recipeName, "field 'name'");
        view = finder.findRequiredView(source, R.id.iv_fav_itemImage, "field 'image'");
        target.image = finder.castView(view, R.id.iv_fav_itemImage, "field 'image'");
        view = finder.findRequiredView(source, R.id.tv_fav_recipeTime, "field 'time'");
        target.time = finder.castView(view, R.id.tv_fav_recipeTime, "field 'time'");
    }

    /**
     * Nulls the fields so the holder no longer references the views.
     */
    @Override public void unbind(T target) {
        target.name = null;
        target.image = null;
        target.time = null;
    }
}
