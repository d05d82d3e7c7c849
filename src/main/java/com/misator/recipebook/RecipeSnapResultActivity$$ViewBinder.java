/*
 * Connects the result screen's eighteen view fields to the views of an inflated layout, and
 * disconnects them again. For each field, bind looks the view up by id through the ButterKnife
 * finder and casts it to the field's type. unbind sets the same fields back to null. Both methods
 * must cover the same set of fields: a field that bind fills but unbind skips keeps its view alive
 * after unbinding. An id that is missing from the layout makes bind fail, naming the field from
 * its description string.
 */
package com.misator.recipebook;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * T is bound to RecipeSnapResultActivity, so the fields it assigns must be visible from this
 * package; making one private on the activity would break this class.
 */
public class RecipeSnapResultActivity$$ViewBinder<T extends RecipeSnapResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a required view, then casts that same view with the same id and
   * description. Any missing view stops the binding at that field, so fields listed after it stay
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name1, "field 'calName1'");
    target.calName1 = finder.castView(view, R.id.tv_snap_cal_name1, "field 'calName1'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value1, "field 'calValue1'");
    target.calValue1 = finder.castView(view, R.id.tv_snap_cal_value1, "field 'calValue1'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name2, "field 'calName2'");
    target.calName2 = finder.castView(view, R.id.tv_snap_cal_name2, "field 'calName2'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value2, "field 'calValue2'");
    target.calValue2 = finder.castView(view, R.id.tv_snap_cal_value2, "field 'calValue2'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name3, "field 'calName3'");
    target.calName3 = finder.castView(view, R.id.tv_snap_cal_name3, "field 'calName3'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value3, "field 'calValue3'");
    target.calValue3 = finder.castView(view, R.id.tv_snap_cal_value3, "field 'calValue3'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name4, "field 'calName4'");
    target.calName4 = finder.castView(view, R.id.tv_snap_cal_name4, "field 'calName4'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value4, "field 'calValue4'");
    target.calValue4 = finder.castView(view, R.id.tv_snap_cal_value4, "field 'calValue4'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name5, "field 'calName5'");
    target.calName5 = finder.castView(view, R.id.tv_snap_cal_name5, "field 'calName5'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value5, "field 'calValue5'");
    target.calValue5 = finder.castView(view, R.id.tv_snap_cal_value5, "field 'calValue5'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name6, "field 'calName6'");
    target.calName6 = finder.castView(view, R.id.tv_snap_cal_name6, "field 'calName6'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value6, "field 'calValue6'");
    target.calValue6 = finder.castView(view, R.id.tv_snap_cal_value6, "field 'calValue6'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name7, "field 'calName7'");
    target.calName7 = finder.castView(view, R.id.tv_snap_cal_name7, "field 'calName7'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value7, "field 'calValue7'");
    target.calValue7 = finder.castView(view, R.id.tv_snap_cal_value7, "field 'calValue7'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_name8, "field 'calName8'");
    target.calName8 = finder.castView(view, R.id.tv_snap_cal_name8, "field 'calName8'");
    view = finder.findRequiredView(source, R.id.tv_snap_cal_value8, "field 'calValue8'");
    target.calValue8 = finder.castView(view, R.id.tv_snap_cal_value8, "field 'calValue8'");
    // The title and toolbar come after the sixteen nutrition rows, which are bound name first,
    // then value.
    view = finder.findRequiredView(source, R.id.tv_snap_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_snap_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Unlike bind, this does not use a finder or source. Each field is simply cleared, in the order
   * bind set them.
   */
  @Override public void unbind(T target) {
    target.calName1 = null;
    target.calValue1 = null;
    target.calName2 = null;
    target.calValue2 = null;
    target.calName3 = null;
    target.calValue3 = null;
    target.calName4 = null;
    target.calValue4 = null;
    target.calName5 = null;
    target.calValue5 = null;
    target.calName6 = null;
    target.calValue6 = null;
    target.calName7 = null;
    target.calValue7 = null;
    target.calName8 = null;
    target.calValue8 = null;
    target.title = null;
    target.toolbar = null;
  }
}
