/*
 * Connects the view fields of PayHelperDetailActivity to the views in its layout for ButterKnife.
 * bind fills each of the fourteen fields from a lookup by resource id, and unbind clears the same
 * fields again. Both methods must stay in step with the activity's @Bind fields, so adding or
 * renaming a bound view means changing the lookup, the cast and the cleanup here together.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * The type bound T lets the binder assign the activity's package-private fields directly, for the
 * activity or any subclass of it.
 */
public class PayHelperDetailActivity$$ViewBinder<T extends PayHelperDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed between its find and
    // its cast.
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so a layout missing any of these views stops binding at that field. castView then converts
    // the view to the field's declared type, which is TitleBar here and TextView for the rest.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_epgName, "field 'tv_epgName'");
    target.tv_epgName = finder.castView(view, R.id.tv_epgName, "field 'tv_epgName'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    view = finder.findRequiredView(source, R.id.tv_epNo, "field 'tv_epNo'");
    target.tv_epNo = finder.castView(view, R.id.tv_epNo, "field 'tv_epNo'");
    view = finder.findRequiredView(source, R.id.tv_power, "field 'tv_power'");
    target.tv_power = finder.castView(view, R.id.tv_power, "field 'tv_power'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_charge_time, "field 'tv_charge_time'");
    target.tv_charge_time = finder.castView(view, R.id.tv_charge_time, "field 'tv_charge_time'");
    view = finder.findRequiredView(source, R.id.tv_SOC, "field 'tv_SOC'");
    target.tv_SOC = finder.castView(view, R.id.tv_SOC, "field 'tv_SOC'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.castView(view, R.id.tv_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'");
    target.tv_action = finder.castView(view, R.id.tv_action, "field 'tv_action'");
    view = finder.findRequiredView(source, R.id.tv_ticket, "field 'tv_ticket'");
    target.tv_ticket = finder.castView(view, R.id.tv_ticket, "field 'tv_ticket'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.tv_discount_money, "field 'tv_discount_money'");
    target.tv_discount_money = finder.castView(view, R.id.tv_discount_money, "field 'tv_discount_money'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the activity drop its references to the views. Any field read after
    // unbinding is null.
    target.titleBar = null;
    target.tv_epgName = null;
    target.tv_order_num = null;
    target.tv_epNo = null;
    target.tv_power = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_charge_time = null;
    target.tv_SOC = null;
    target.tv_car_number = null;
    target.tv_action = null;
    target.tv_ticket = null;
    target.tv_total_money = null;
    target.tv_discount_money = null;
  }
}
