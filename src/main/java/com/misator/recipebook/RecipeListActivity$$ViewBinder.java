/*
 * Binds the recipe list screen's views into the activity's fields and releases them again,
 * extending the base activity's binder so that the base class handles its own fields first in both
 * directions.
 */
package com.misator.recipebook;

import android.view.View;

import butterknife.ButterKnife;

public class RecipeListActivity$$ViewBinder<T extends RecipeListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.retrybutton, "field 'retrybutton'");
    target.retrybutton = finder.castView(view, R.id.retrybutton, "field 'retrybutton'");
    view = finder.findRequiredView(source, R.id.rv_recipe_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_recipe_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.pbci_recipelist_progressbar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.pbci_recipelist_progressbar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_recipelist_error, "field 'errorImage'");
    target.errorImage = finder.castView(view, R.id.iv_recipelist_error, "field 'errorImage'");
    view = finder.findRequiredView(source, R.id.tv_recipelist_error, "field 'errorText'");
    target.errorText = finder.castView(view, R.id.tv_recipelist_error, "field 'errorText'");
    view = finder.findRequiredView(source, R.id.ll_recipelist_error, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.ll_recipelist_error, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.adView, "field 'mAdView'");
    target.mAdView = finder.castView(view, R.id.adView, "field 'mAdView'");
  }

  @Override
  public void unbind(T target) {
    // The references are cleared after the base class releases its own, so the views can be
    // collected once the activity is gone; the fields stay null until bind runs again.
    super.unbind(target);

    target.retrybutton = null;
    target.mRecyclerView = null;
    target.progressBar = null;
    target.errorImage = null;
    target.errorText = null;
    target.errorLayout = null;
    target.toolbar = null;
    target.mAdView = null;
  }
}
