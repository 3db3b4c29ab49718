/*
 * Connects SuggestActivity's ten view fields to the views of its inflated layout, and later lets
 * them go. bind looks up each id in source through the finder, casts the view and stores it in the
 * matching field on target. unbind sets those same fields back to null, so the fields are only
 * usable between a bind and the next unbind.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class SuggestActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.SuggestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // For each field, findRequiredView fails with a message naming the field when the id is absent
    // from source, and castView checks that the view fits the field's declared type before it is
    // stored.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.gv_pic, "field 'gv_pic'");
    target.gv_pic = finder.castView(view, R.id.gv_pic, "field 'gv_pic'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.cb_fault1, "field 'cb_fault1'");
    target.cb_fault1 = finder.castView(view, R.id.cb_fault1, "field 'cb_fault1'");
    view = finder.findRequiredView(source, R.id.cb_fault2, "field 'cb_fault2'");
    target.cb_fault2 = finder.castView(view, R.id.cb_fault2, "field 'cb_fault2'");
    view = finder.findRequiredView(source, R.id.cb_fault3, "field 'cb_fault3'");
    target.cb_fault3 = finder.castView(view, R.id.cb_fault3, "field 'cb_fault3'");
    view = finder.findRequiredView(source, R.id.cb_fault4, "field 'cb_fault4'");
    target.cb_fault4 = finder.castView(view, R.id.cb_fault4, "field 'cb_fault4'");
    view = finder.findRequiredView(source, R.id.cb_fault5, "field 'cb_fault5'");
    target.cb_fault5 = finder.castView(view, R.id.cb_fault5, "field 'cb_fault5'");
    view = finder.findRequiredView(source, R.id.cb_fault6, "field 'cb_fault6'");
    target.cb_fault6 = finder.castView(view, R.id.cb_fault6, "field 'cb_fault6'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'et_remark'");
    target.et_remark = finder.castView(view, R.id.et_remark, "field 'et_remark'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field means the activity no longer holds its views once it is torn down.
    target.titleBar = null;
    target.gv_pic = null;
    target.btn_submit = null;
    target.cb_fault1 = null;
    target.cb_fault2 = null;
    target.cb_fault3 = null;
    target.cb_fault4 = null;
    target.cb_fault5 = null;
    target.cb_fault6 = null;
    target.et_remark = null;
  }
}
