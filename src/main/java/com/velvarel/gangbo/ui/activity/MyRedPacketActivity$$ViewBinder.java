/*
 * Copies three views from a MyRedPacketActivity layout into the activity's fields and clears them
 * again. bind looks up each id in source through the finder and casts the view to the field's
 * type. unbind sets the same fields back to null.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class MyRedPacketActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.MyRedPacketActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so all three ids have to exist in source for binding to complete.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.mViewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
  }

  /**
   * Nulls exactly the three fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
