/*
 * Binds the four annotated view fields of EnterprisePersionActivity, a title bar, two buttons and
 * a text view, to their views in the layout. bind finds each id through the Finder, failing if the
 * view is missing, and casts it into the target field. unbind nulls the same four fields so the
 * activity no longer holds those views.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import com.velvarel.gangbo.R;

public class EnterprisePersionActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.EnterprisePersionActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.btn_enterprise_child, "field 'btn_enterprise_child'");
    target.btn_enterprise_child = finder.castView(view, R.id.btn_enterprise_child, "field 'btn_enterprise_child'");
    view = finder.findRequiredView(source, R.id.btn_enterprise_parent, "field 'btn_enterprise_parent'");
    target.btn_enterprise_parent = finder.castView(view, R.id.btn_enterprise_parent, "field 'btn_enterprise_parent'");
    view = finder.findRequiredView(source, R.id.tv_appling, "field 'tv_appling'");
    target.tv_appling = finder.castView(view, R.id.tv_appling, "field 'tv_appling'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.btn_enterprise_child = null;
    target.btn_enterprise_parent = null;
    target.tv_appling = null;
  }
}
