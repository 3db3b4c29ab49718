/*
 * Wires the fifteen view fields of ChargeRecordDetailsActivity to the views carrying the matching
 * ids, and clears them again. bind handles each field in two steps: findRequiredView looks the id
 * up in source through the finder, and castView converts the result to the field's declared type
 * before it is stored on target. The quoted field description appears only in the error raised
 * when a view is absent or has the wrong type. unbind nulls the same fields, so the activity stops
 * holding the views after unbinding.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * Typed on T so the same binder also serves subclasses of ChargeRecordDetailsActivity; the fields
 * must stay non-private for the direct assignments below to compile.
 */
public class ChargeRecordDetailsActivity$$ViewBinder<T extends ChargeRecordDetailsActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries each found view from findRequiredView to castView.
    View view;
    view = finder.findRequiredView(source, R.id.tv_epgName, "field 'tv_epgName'");
    target.tv_epgName = finder.castView(view, R.id.tv_epgName, "field 'tv_epgName'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_stake_num, "field 'tv_stake_num'");
    target.tv_stake_num = finder.castView(view, R.id.tv_stake_num, "field 'tv_stake_num'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tv_power'");
    target.tv_power = finder.castView(view, R.id.tv_power, "field 'tv_power'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_charge_time, "field 'tv_charge_time'");
    target.tv_charge_time = finder.castView(view, R.id.tv_charge_time, "field 'tv_charge_time'");
    view = finder.findRequiredView(source, R.id.tv_soc, "field 'tv_soc'");
    target.tv_soc = finder.castView(view, R.id.tv_soc, "field 'tv_soc'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'");
    target.tv_action = finder.castView(view, R.id.tv_action, "field 'tv_action'");
    view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tv_car_num'");
    target.tv_car_num = finder.castView(view, R.id.tv_car_num, "field 'tv_car_num'");
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'tv_ticket'");
    target.tv_ticket = finder.castView(view, R.id.tv_ticket, "field 'tv_ticket'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tv_discount_money'");
    target.tv_discount_money = finder.castView(view, R.id.tv_discount_money, "field 'tv_discount_money'");
    // titleBar is cast to TitleBar rather than TextView, because castView returns the type of the
    // field it is assigned to.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_occupy_money, "field 'tv_occupy_money'");
    target.tv_occupy_money = finder.castView(view, R.id.tv_occupy_money, "field 'tv_occupy_money'");
  }

  /**
   * Must list the same fields as bind; a field left out here keeps its view reference after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_epgName = null;
    target.tv_order_num = null;
    target.tv_stake_num = null;
    target.tv_power = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_charge_time = null;
    target.tv_soc = null;
    target.tv_action = null;
    target.tv_car_num = null;
    target.tv_ticket = null;
    target.tv_total_money = null;
    target.tv_discount_money = null;
    target.titleBar = null;
    target.tv_occupy_money = null;
  }
}
