/*
 * Binds the six view fields of BindParentActivity to views in its inflated layout, and clears
 * those fields again on unbind.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

/**
 * The type bound T is BindParentActivity or a subclass, so the field assignments below compile
 * against that activity's package-private fields.
 */
public class BindParentActivity$$ViewBinder<T extends BindParentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which throws if the layout has no such view.
   * castView then casts it to the field's declared type, and the quoted field name identifies
   * which binding failed in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code'");
    target.btn_send_code = finder.castView(view, R.id.btn_send_code, "field 'btn_send_code'");
    view = finder.findRequiredView(source, R.id.et_bind_phone, "field 'et_bind_phone'");
    target.et_bind_phone = finder.castView(view, R.id.et_bind_phone, "field 'et_bind_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
  }

  /**
   * Sets every field assigned in bind back to null, so the activity stops referencing the views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.et_phone = null;
    target.btn_send_code = null;
    target.et_bind_phone = null;
    target.et_code = null;
    target.btn_submit = null;
  }
}
