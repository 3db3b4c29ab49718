/*
 * Binds the views of ChargingActivity's layout to its package-private fields, and clears them
 * again. bind looks up each id in the given source through the ButterKnife finder, casts the view
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. Every lookup is required, so bind must run after the layout is in place, and a layout that
 * lacks any of these ids makes bind fail instead of leaving a null field.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

/**
 * T may be ChargingActivity or a subclass, because only fields declared on ChargingActivity are
 * read or written.
 */
public class ChargingActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.ChargingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup. Each pair of lines finds the view by id and
    // then casts it, and the quoted field name is only used in the error when the id is absent or
    // the view has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.circleProgress, "field 'circleProgress'");
    target.circleProgress = finder.castView(view, R.id.circleProgress, "field 'circleProgress'");
    view = finder.findRequiredView(source, R.id.titleBar2, "field 'titleBar2'");
    target.titleBar2 = finder.castView(view, R.id.titleBar2, "field 'titleBar2'");
    view = finder.findRequiredView(source, R.id.btn_stop, "field 'btn_stop'");
    target.btn_stop = finder.castView(view, R.id.btn_stop, "field 'btn_stop'");
    view = finder.findRequiredView(source, R.id.tv_voltage, "field 'tv_voltage'");
    target.tv_voltage = finder.castView(view, R.id.tv_voltage, "field 'tv_voltage'");
    view = finder.findRequiredView(source, R.id.tv_current, "field 'tv_current'");
    target.tv_current = finder.castView(view, R.id.tv_current, "field 'tv_current'");
    view = finder.findRequiredView(source, R.id.tv_kw, "field 'tv_kw'");
    target.tv_kw = finder.castView(view, R.id.tv_kw, "field 'tv_kw'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down'");
    target.tv_count_down = finder.castView(view, R.id.tv_count_down, "field 'tv_count_down'");
    view = finder.findRequiredView(source, R.id.tv_occupy_money, "field 'tv_occupy_money'");
    target.tv_occupy_money = finder.castView(view, R.id.tv_occupy_money, "field 'tv_occupy_money'");
    view = finder.findRequiredView(source, R.id.tv_occupy_time, "field 'tv_occupy_time'");
    target.tv_occupy_time = finder.castView(view, R.id.tv_occupy_time, "field 'tv_occupy_time'");
    view = finder.findRequiredView(source, R.id.tv_charge_info, "field 'tv_charge_info'");
    target.tv_charge_info = finder.castView(view, R.id.tv_charge_info, "field 'tv_charge_info'");
    view = finder.findRequiredView(source, R.id.tv_occupation_info, "field 'tv_occupation_info'");
    target.tv_occupation_info = finder.castView(view, R.id.tv_occupation_info, "field 'tv_occupation_info'");
    // view1 and view2 are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.ll_occupation, "field 'll_occupation'");
    target.ll_occupation = finder.castView(view, R.id.ll_occupation, "field 'll_occupation'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'iv_bg'");
    target.iv_bg = finder.castView(view, R.id.iv_bg, "field 'iv_bg'");
    view = finder.findRequiredView(source, R.id.ll_charge_detail, "field 'll_charge_detail'");
    target.ll_charge_detail = finder.castView(view, R.id.ll_charge_detail, "field 'll_charge_detail'");
  }

  /**
   * Drops every view reference set in bind, so the target no longer holds views after unbinding;
   * listeners and other state set on the views are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.circleProgress = null;
    target.titleBar2 = null;
    target.btn_stop = null;
    target.tv_voltage = null;
    target.tv_current = null;
    target.tv_kw = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_price = null;
    target.tv_notice = null;
    target.tv_count_down = null;
    target.tv_occupy_money = null;
    target.tv_occupy_time = null;
    target.tv_charge_info = null;
    target.tv_occupation_info = null;
    target.view1 = null;
    target.view2 = null;
    target.ll_occupation = null;
    target.iv_bg = null;
    target.ll_charge_detail = null;
  }
}
