/*
 * Wires four views from an InvoiceDetailActivity layout into its fields through the ButterKnife
 * finder and clears them again on unbind.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class InvoiceDetailActivity$$ViewBinder<T extends InvoiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout missing titleBar, tv_status, mScrollView or
    // btn_next_page fails at bind time with an error naming that field. Each view is then cast to
    // its field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.btn_next_page, "field 'btn_next_page'");
    target.btn_next_page = finder.castView(view, R.id.btn_next_page, "field 'btn_next_page'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same four fields, so the activity no longer refers to these views.
    target.titleBar = null;
    target.tv_status = null;
    target.mScrollView = null;
    target.btn_next_page = null;
  }
}
