/*
 * Binds the activity's seventeen view fields to views found in its layout, and clears them again.
 * bind looks up each id under source through the finder, then casts the view to the field's
 * declared type and writes it straight onto the target. unbind sets the same fields back to null.
 * The fields stay null until bind has run, so it has to come before any code in the activity that
 * reads them.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * The bound T extends ChargeDetailsActivity, and the binder sits in the same package, so it can
 * assign the activity's package-private fields without reflection.
 */
public class ChargeDetailsActivity$$ViewBinder<T extends ChargeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused as a scratch holder for each lookup before the typed cast is stored.
    View view;
    // findRequiredView fails with an error built from the quoted field description when the id has
    // no view under source, so a layout missing any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView casts to the field's declared type, TitleBar here; a view of another class under
    // the same id fails with an error naming the field.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_epgName, "field 'tv_epgName'");
    target.tv_epgName = finder.castView(view, R.id.tv_epgName, "field 'tv_epgName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
    target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
    view = finder.findRequiredView(source, R.id.tv_stake, "field 'tv_stake'");
    target.tv_stake = finder.castView(view, R.id.tv_stake, "field 'tv_stake'");
    view = finder.findRequiredView(source, R.id.tv_dianliang, "field 'tv_dianliang'");
    target.tv_dianliang = finder.castView(view, R.id.tv_dianliang, "field 'tv_dianliang'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_SOC, "field 'tv_SOC'");
    target.tv_SOC = finder.castView(view, R.id.tv_SOC, "field 'tv_SOC'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'");
    target.tv_action = finder.castView(view, R.id.tv_action, "field 'tv_action'");
    view = finder.findRequiredView(source, R.id.tv_plate_number, "field 'tv_plate_number'");
    target.tv_plate_number = finder.castView(view, R.id.tv_plate_number, "field 'tv_plate_number'");
    // btn_finish and btn_dayin are cast to Button; the remaining fields are TextView apart from
    // titleBar.
    view = finder.findRequiredView(source, R.id.btn_finish, "field 'btn_finish'");
    target.btn_finish = finder.castView(view, R.id.btn_finish, "field 'btn_finish'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    view = finder.findRequiredView(source, R.id.btn_dayin, "field 'btn_dayin'");
    target.btn_dayin = finder.castView(view, R.id.btn_dayin, "field 'btn_dayin'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call'");
    target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
    view = finder.findRequiredView(source, R.id.tv_occuoy_money, "field 'tv_occuoy_money'");
    target.tv_occuoy_money = finder.castView(view, R.id.tv_occuoy_money, "field 'tv_occuoy_money'");
  }

  /**
   * Drops each view reference so the activity no longer holds them after unbinding; listeners the
   * activity set on these views are not touched here.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tv_epgName = null;
    target.tv_number = null;
    target.tv_stake = null;
    target.tv_dianliang = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_SOC = null;
    target.tv_total_money = null;
    target.tv_action = null;
    target.tv_plate_number = null;
    target.btn_finish = null;
    target.tv_discount = null;
    target.btn_dayin = null;
    target.tv_edit = null;
    target.tv_call = null;
    target.tv_occuoy_money = null;
  }
}
