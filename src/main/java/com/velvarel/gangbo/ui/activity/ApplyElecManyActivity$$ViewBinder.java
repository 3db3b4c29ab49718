/*
 * Binds the title bar, the reason text field and the apply button that ApplyElecManyActivity uses,
 * each looked up by resource id as a required view. unbind nulls the same three fields.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class ApplyElecManyActivity$$ViewBinder<T extends ApplyElecManyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_reason, "field 'et_reason'");
    target.et_reason = finder.castView(view, R.id.et_reason, "field 'et_reason'");
    view = finder.findRequiredView(source, R.id.btn_apply, "field 'btn_apply'");
    target.btn_apply = finder.castView(view, R.id.btn_apply, "field 'btn_apply'");
  }

  /**
   * Clears all three bound fields so the activity stops holding the views after it is unbound.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.et_reason = null;
    target.btn_apply = null;
  }
}
