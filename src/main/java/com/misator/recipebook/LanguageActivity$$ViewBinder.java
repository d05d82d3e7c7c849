/*
 * Binds and clears LanguageActivity's toolbar field on top of the base binder, which runs first in
 * both bind and unbind; a missing toolbar id makes bind throw.
 */
package com.misator.recipebook;

import android.view.View;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class LanguageActivity$$ViewBinder<T extends com.misator.recipebook.LanguageActivity> extends com.misator.recipebook.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
  }
}
