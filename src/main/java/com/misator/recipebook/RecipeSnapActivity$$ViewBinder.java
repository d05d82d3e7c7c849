package com.misator.recipebook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

/**
 * Binds the toolbar and snap button after the base class's views; both views are required, so a
 * layout missing either fails when bound.
 */
public class RecipeSnapActivity$$ViewBinder<T extends RecipeSnapActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.snap_button, "field 'snap_button'");
    target.snap_button = finder.castView(view, R.id.snap_button, "field 'snap_button'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.snap_button = null;
  }
}
