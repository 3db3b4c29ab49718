/*
 * Binds the five views ApplyEnterpriseActivity uses, namely the title bar, area text, licence
 * image button, submit button and name field. Each is a required view looked up by resource id.
 * unbind nulls the same five fields so the activity no longer holds them.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class ApplyEnterpriseActivity$$ViewBinder<T extends ApplyEnterpriseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required, so a layout without one of these ids fails during bind instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.ibtn_business_license, "field 'ibtn_business_license'");
    target.ibtn_business_license = finder.castView(view, R.id.ibtn_business_license, "field 'ibtn_business_license'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
  }

  /**
   * Sets each of the five bound fields back to null.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tv_area = null;
    target.ibtn_business_license = null;
    target.btn_submit = null;
    target.et_name = null;
  }
}
