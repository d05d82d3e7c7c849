package com.misator.recipebook;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class OurAppsActivity$$ViewBinder<T extends com.misator.recipebook.OurAppsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in activity_our_apps and match the field type; the order among these
   * three lines does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_recipe_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_recipe_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.pbci_recipelist_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pbci_recipelist_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Nulls the three views.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.progressBar = null;
    target.toolbar = null;
  }
}
