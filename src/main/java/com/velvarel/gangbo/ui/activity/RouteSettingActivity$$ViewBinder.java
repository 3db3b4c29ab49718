/*
 * Binds RouteSettingActivity's title bar and four preference switches to their layout views, and
 * clears them on unbind. Each view is required: a missing id fails in findRequiredView with the
 * quoted field name, before any cast.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class RouteSettingActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.RouteSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // Each switch field must have a type that castView can produce from the found view; here that
    // is the Switch declared in the activity.
    view = finder.findRequiredView(source, R.id.switch_congestion, "field 'switch_congestion'");
    target.switch_congestion = finder.castView(view, R.id.switch_congestion, "field 'switch_congestion'");
    view = finder.findRequiredView(source, R.id.switch_avoidspeed, "field 'switch_avoidspeed'");
    target.switch_avoidspeed = finder.castView(view, R.id.switch_avoidspeed, "field 'switch_avoidspeed'");
    view = finder.findRequiredView(source, R.id.switch_cost, "field 'switch_cost'");
    target.switch_cost = finder.castView(view, R.id.switch_cost, "field 'switch_cost'");
    view = finder.findRequiredView(source, R.id.switch_hightspeed, "field 'switch_hightspeed'");
    target.switch_hightspeed = finder.castView(view, R.id.switch_hightspeed, "field 'switch_hightspeed'");
  }

  /**
   * Nulls the five fields set in bind; keep the two lists matched.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.switch_congestion = null;
    target.switch_avoidspeed = null;
    target.switch_cost = null;
    target.switch_hightspeed = null;
  }
}
