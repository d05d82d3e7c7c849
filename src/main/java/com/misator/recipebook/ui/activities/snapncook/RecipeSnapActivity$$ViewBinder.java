/*
 * Fills RecipeSnapActivity's toolbar and snap_button fields from the layout on bind and nulls them
 * on unbind, so the references are usable only between the two calls.
 */
package com.misator.recipebook.ui.activities.snapncook;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.misator.recipebook.R;

/**
 * Binds the toolbar and snap button; both views are required, so a layout missing either fails
 * when bound.
 */
public class RecipeSnapActivity$$ViewBinder<T extends RecipeSnapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the view is absent or has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.snap_button, "field 'snap_button'");
    target.snap_button = finder.castView(view, R.id.snap_button, "field 'snap_button'");
  }

  @Override public void unbind(T target) {
    // Nulling drops the activity's hold on the views after unbind.
    target.toolbar = null;
    target.snap_button = null;
  }
}
