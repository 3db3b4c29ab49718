/*
 * Connects the fourteen views of the charge confirmation screen to the matching fields of a
 * ChargeAffirmActivity. bind resolves each view by resource id in the source and casts it to the
 * field's type, failing with the quoted field description when an id is missing from the layout.
 * unbind nulls the same fourteen fields, so the activity drops its references to the views.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class ChargeAffirmActivity$$ViewBinder<T extends ChargeAffirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView casts to the type of the target field, so a layout view of another type, such as a
    // divider3 that is not a TextView, fails here instead of later.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_stake_name, "field 'tv_stake_name'");
    target.tv_stake_name = finder.castView(view, R.id.tv_stake_name, "field 'tv_stake_name'");
    view = finder.findRequiredView(source, R.id.tv_stake_code, "field 'tv_stake_code'");
    target.tv_stake_code = finder.castView(view, R.id.tv_stake_code, "field 'tv_stake_code'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_port, "field 'tv_port'");
    target.tv_port = finder.castView(view, R.id.tv_port, "field 'tv_port'");
    view = finder.findRequiredView(source, R.id.tv_park, "field 'tv_park'");
    target.tv_park = finder.castView(view, R.id.tv_park, "field 'tv_park'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.btn_charge, "field 'btn_charge'");
    target.btn_charge = finder.castView(view, R.id.btn_charge, "field 'btn_charge'");
    view = finder.findRequiredView(source, R.id.tv_user_type_title, "field 'tv_user_type_title'");
    target.tv_user_type_title = finder.castView(view, R.id.tv_user_type_title, "field 'tv_user_type_title'");
    // radio_type and rbtn_company are the only radio views stored; rbtn_personal is reached only
    // through its id in the group's checked-change callback.
    view = finder.findRequiredView(source, R.id.radio_type, "field 'radio_type'");
    target.radio_type = finder.castView(view, R.id.radio_type, "field 'radio_type'");
    view = finder.findRequiredView(source, R.id.divider3, "field 'divider3'");
    target.divider3 = finder.castView(view, R.id.divider3, "field 'divider3'");
    view = finder.findRequiredView(source, R.id.tv_actPrice, "field 'tv_actPrice'");
    target.tv_actPrice = finder.castView(view, R.id.tv_actPrice, "field 'tv_actPrice'");
    view = finder.findRequiredView(source, R.id.tv_actPrice_title, "field 'tv_actPrice_title'");
    target.tv_actPrice_title = finder.castView(view, R.id.tv_actPrice_title, "field 'tv_actPrice_title'");
    view = finder.findRequiredView(source, R.id.rbtn_company, "field 'rbtn_company'");
    target.rbtn_company = finder.castView(view, R.id.rbtn_company, "field 'rbtn_company'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order that bind set them; the binder itself holds no state
    // between calls.
    target.titleBar = null;
    target.tv_stake_name = null;
    target.tv_stake_code = null;
    target.tv_type = null;
    target.tv_port = null;
    target.tv_park = null;
    target.tv_price = null;
    target.btn_charge = null;
    target.tv_user_type_title = null;
    target.radio_type = null;
    target.divider3 = null;
    target.tv_actPrice = null;
    target.tv_actPrice_title = null;
    target.rbtn_company = null;
  }
}
