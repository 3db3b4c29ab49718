/*
 * Binds the coupon screen's title bar, view pager and tab layout into the activity's fields.
 * bind() looks each one up by id in the source and casts it to the field's type, and unbind()
 * clears the same three fields.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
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
   * Clears exactly the three references that bind() set, so the activity no longer points at these
   * views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
