/*
 * ButterKnife generated binder: ButterKnife.bind on the activity finds the R.id.toolbar view,
 * casts it and assigns it to the activity's toolbar field, and unbind clears that field.
 */
package com.misator.recipebook;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

public class ShoppingListAddActivity$$ViewBinder<T extends com.misator.recipebook.ShoppingListAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails binding when the layout lacks this id, and the message names the
    // field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
