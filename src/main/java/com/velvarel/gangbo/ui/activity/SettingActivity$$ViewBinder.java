/*
 * Connects the view fields of SettingActivity to the inflated layout. bind looks up each view by
 * resource id in the source, casts it to the field's type and assigns it on the target, and unbind
 * sets the same ten fields back to null. The quoted field name passed with each lookup is only
 * used to label the field in the finder's error text. Each lookup is a required one, so a layout
 * that lacks one of these ids makes the bind fail instead of leaving a field null.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * The type bound allows a subclass of SettingActivity as the target. The fields are assigned
 * directly, so they must stay at least package-visible.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: a required lookup by id, then a cast to the field's declared type.
   * The shared local view is reused for every step, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_logout, "field 'btn_logout'");
    target.btn_logout = finder.castView(view, R.id.btn_logout, "field 'btn_logout'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_cache, "field 'tv_cache'");
    target.tv_cache = finder.castView(view, R.id.tv_cache, "field 'tv_cache'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_use_agreement, "field 'tv_use_agreement'");
    target.tv_use_agreement = finder.castView(view, R.id.tv_use_agreement, "field 'tv_use_agreement'");
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tv_about_us'");
    target.tv_about_us = finder.castView(view, R.id.tv_about_us, "field 'tv_about_us'");
    view = finder.findRequiredView(source, R.id.tv_change_phone, "field 'tv_change_phone'");
    target.tv_change_phone = finder.castView(view, R.id.tv_change_phone, "field 'tv_change_phone'");
    view = finder.findRequiredView(source, R.id.rl_version, "field 'rl_version'");
    target.rl_version = finder.castView(view, R.id.rl_version, "field 'rl_version'");
    view = finder.findRequiredView(source, R.id.rl_cache, "field 'rl_cache'");
    target.rl_cache = finder.castView(view, R.id.rl_cache, "field 'rl_cache'");
    view = finder.findRequiredView(source, R.id.tv_voice_lag, "field 'tv_voice_lag'");
    target.tv_voice_lag = finder.castView(view, R.id.tv_voice_lag, "field 'tv_voice_lag'");
  }

  /**
   * Clears every reference that bind set, so the target no longer holds its views. After this call
   * those fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btn_logout = null;
    target.titleBar = null;
    target.tv_cache = null;
    target.tv_version = null;
    target.tv_use_agreement = null;
    target.tv_about_us = null;
    target.tv_change_phone = null;
    target.rl_version = null;
    target.rl_cache = null;
    target.tv_voice_lag = null;
  }
}
