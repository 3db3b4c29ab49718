/*
 * Connects the views of the stake-details layout to the matching fields of a StakeDetailsActivity,
 * and later clears them. bind looks up each id in source through the ButterKnife finder, casts the
 * view to the field's type and stores it on target. unbind sets the same 23 fields back to null.
 * The two methods must stay in step: a field added to one but not the other is either never set or
 * kept after unbinding.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

/**
 * Typed on T extends StakeDetailsActivity, so one binder serves the activity and any subclass of
 * it. It can write the fields directly because they are package-private and in the same package.
 */
public class StakeDetailsActivity$$ViewBinder<T extends StakeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines handles one field. findRequiredView fails with an error that quotes the
   * description string when the id is missing from source. castView fails the same way when the
   * view is not of the field's declared type. So a layout mismatch shows up here, not later as a
   * null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch slot for every lookup; only the cast result is kept on target.
    View view;
    view = finder.findRequiredView(source, R.id.ll_gun_details, "field 'll_gun_details'");
    target.ll_gun_details = finder.castView(view, R.id.ll_gun_details, "field 'll_gun_details'");
    view = finder.findRequiredView(source, R.id.iv_gun_details, "field 'iv_gun_details'");
    target.iv_gun_details = finder.castView(view, R.id.iv_gun_details, "field 'iv_gun_details'");
    view = finder.findRequiredView(source, R.id.tv_gun_details, "field 'tv_gun_details'");
    target.tv_gun_details = finder.castView(view, R.id.tv_gun_details, "field 'tv_gun_details'");
    view = finder.findRequiredView(source, R.id.ll_stake_details, "field 'll_stake_details'");
    target.ll_stake_details = finder.castView(view, R.id.ll_stake_details, "field 'll_stake_details'");
    view = finder.findRequiredView(source, R.id.iv_stake_details, "field 'iv_stake_details'");
    target.iv_stake_details = finder.castView(view, R.id.iv_stake_details, "field 'iv_stake_details'");
    view = finder.findRequiredView(source, R.id.tv_stake_details, "field 'tv_stake_details'");
    target.tv_stake_details = finder.castView(view, R.id.tv_stake_details, "field 'tv_stake_details'");
    view = finder.findRequiredView(source, R.id.index_gun_details, "field 'index_gun_details'");
    target.index_gun_details = finder.castView(view, R.id.index_gun_details, "field 'index_gun_details'");
    view = finder.findRequiredView(source, R.id.index_stake_details, "field 'index_stake_details'");
    target.index_stake_details = finder.castView(view, R.id.index_stake_details, "field 'index_stake_details'");
    view = finder.findRequiredView(source, R.id.tv_epgName, "field 'tv_epgName'");
    target.tv_epgName = finder.castView(view, R.id.tv_epgName, "field 'tv_epgName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_addrss, "field 'tv_addrss'");
    target.tv_addrss = finder.castView(view, R.id.tv_addrss, "field 'tv_addrss'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_fast, "field 'tv_fast'");
    target.tv_fast = finder.castView(view, R.id.tv_fast, "field 'tv_fast'");
    view = finder.findRequiredView(source, R.id.tv_slow, "field 'tv_slow'");
    target.tv_slow = finder.castView(view, R.id.tv_slow, "field 'tv_slow'");
    // The cast type comes from the target field, so this id must be a ViewPager in the layout, and
    // title further down must be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tv_notice'");
    target.tv_notice = finder.castView(view, R.id.tv_notice, "field 'tv_notice'");
    view = finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice'");
    target.ll_notice = finder.castView(view, R.id.ll_notice, "field 'll_notice'");
    view = finder.findRequiredView(source, R.id.tv_activity_price, "field 'tv_activity_price'");
    target.tv_activity_price = finder.castView(view, R.id.tv_activity_price, "field 'tv_activity_price'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtn_back'");
    target.ibtn_back = finder.castView(view, R.id.ibtn_back, "field 'ibtn_back'");
    view = finder.findRequiredView(source, R.id.ibtn_share, "field 'ibtn_share'");
    target.ibtn_share = finder.castView(view, R.id.ibtn_share, "field 'ibtn_share'");
    view = finder.findRequiredView(source, R.id.ibtn_collect, "field 'ibtn_collect'");
    target.ibtn_collect = finder.castView(view, R.id.ibtn_collect, "field 'ibtn_collect'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, so the activity holds no view
   * references after unbinding. Any access to them afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.ll_gun_details = null;
    target.iv_gun_details = null;
    target.tv_gun_details = null;
    target.ll_stake_details = null;
    target.iv_stake_details = null;
    target.tv_stake_details = null;
    target.index_gun_details = null;
    target.index_stake_details = null;
    target.tv_epgName = null;
    target.tv_price = null;
    target.tv_addrss = null;
    target.tv_distance = null;
    target.tv_fast = null;
    target.tv_slow = null;
    target.mViewPager = null;
    target.tv_notice = null;
    target.ll_notice = null;
    target.tv_activity_price = null;
    target.tv_discount = null;
    target.ibtn_back = null;
    target.ibtn_share = null;
    target.ibtn_collect = null;
    target.title = null;
  }
}
