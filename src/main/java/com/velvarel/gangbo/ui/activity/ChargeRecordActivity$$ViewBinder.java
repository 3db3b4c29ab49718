/*
 * Connects a ChargeRecordActivity's view fields to views in its layout. bind looks up each of
 * eleven ids in the given source and stores the view in the field of the same name, and unbind
 * clears those same fields. The activity's code reads these fields, so bind has to run before they
 * are used.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.MyListView;
import com.velvarel.gangbo.ui.costomview.ScanScrollView;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class ChargeRecordActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.ChargeRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The Finder decides how lookups are done, and source is the object it searches in, such as the
   * activity or one of its views.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so every one of these ids must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView converts the found view to the declared type of the target field, here TitleBar.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.mEmpty_layout, "field 'mEmpty_layout'");
    // No castView call here, because mEmpty_layout is declared as a plain View.
    target.mEmpty_layout = view;
    view = finder.findRequiredView(source, R.id.mListViw, "field 'mListViw'");
    target.mListViw = finder.castView(view, R.id.mListViw, "field 'mListViw'");
    view = finder.findRequiredView(source, R.id.tv_total_power, "field 'tv_total_power'");
    target.tv_total_power = finder.castView(view, R.id.tv_total_power, "field 'tv_total_power'");
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tv_total_count'");
    target.tv_total_count = finder.castView(view, R.id.tv_total_count, "field 'tv_total_count'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.ll_loding, "field 'll_loding'");
    target.ll_loding = finder.castView(view, R.id.ll_loding, "field 'll_loding'");
    view = finder.findRequiredView(source, R.id.ll_end, "field 'll_end'");
    target.ll_end = finder.castView(view, R.id.ll_end, "field 'll_end'");
    view = finder.findRequiredView(source, R.id.tv_history_itle, "field 'tv_history_itle'");
    target.tv_history_itle = finder.castView(view, R.id.tv_history_itle, "field 'tv_history_itle'");
  }

  @Override public void unbind(T target) {
    // Every field set in bind is set back to null, so the target stops holding its views; this
    // list has to stay in step with bind.
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.mEmpty_layout = null;
    target.mListViw = null;
    target.tv_total_power = null;
    target.tv_total_count = null;
    target.tv_total_money = null;
    target.mScrollView = null;
    target.ll_loding = null;
    target.ll_end = null;
    target.tv_history_itle = null;
  }
}
