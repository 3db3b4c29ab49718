/*
 * Wires the views of an InvoiceActivity layout into the activity's fields and clears them again.
 * bind looks up each of six ids in the source through the ButterKnife finder and casts each view
 * to its field's type. unbind sets the same six fields back to null.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class InvoiceActivity$$ViewBinder<T extends InvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each id is fetched as a required view, so an id absent
    // from the layout raises an error whose description names the field. The view is then cast to
    // the target field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
    view = finder.findRequiredView(source, R.id.cb_allChecked, "field 'cb_allChecked'");
    target.cb_allChecked = finder.castView(view, R.id.cb_allChecked, "field 'cb_allChecked'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views. Any access to these fields
    // after unbind sees null.
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.mRecyclerView = null;
    target.tv_total_money = null;
    target.btn_submit = null;
    target.cb_allChecked = null;
  }
}
