/*
 * Connects PrintTicketActivity's seven view fields to the views of its inflated layout, and clears
 * them again. bind looks up each id in the source and casts it into the matching target field.
 * unbind nulls the same fields, so both lists must change together with the activity's @Bind
 * annotations.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class PrintTicketActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.PrintTicketActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field name is
    // the one reported in that failure. castView then converts the View to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_print, "field 'btn_print'");
    target.btn_print = finder.castView(view, R.id.btn_print, "field 'btn_print'");
    view = finder.findRequiredView(source, R.id.tv_finish_time, "field 'tv_finish_time'");
    target.tv_finish_time = finder.castView(view, R.id.tv_finish_time, "field 'tv_finish_time'");
    view = finder.findRequiredView(source, R.id.rl_dialog, "field 'rl_dialog'");
    target.rl_dialog = finder.castView(view, R.id.rl_dialog, "field 'rl_dialog'");
    view = finder.findRequiredView(source, R.id.ibtn_finish, "field 'ibtn_finish'");
    target.ibtn_finish = finder.castView(view, R.id.ibtn_finish, "field 'ibtn_finish'");
  }

  @Override
  public void unbind(T target) {
    // Any field added to bind needs a matching null assignment here.
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.mRecyclerView = null;
    target.btn_print = null;
    target.tv_finish_time = null;
    target.rl_dialog = null;
    target.ibtn_finish = null;
  }
}
