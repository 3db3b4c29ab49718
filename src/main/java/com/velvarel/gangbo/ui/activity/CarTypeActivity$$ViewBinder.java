/*
 * Copies the title bar, swipe layout, list and letter index views of a CarTypeActivity's layout
 * into its fields on bind, and clears all four on unbind.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.SideBar;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class CarTypeActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.CarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the id is missing from the source, and names the field in its error;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.lv_car_type, "field 'lv_car_type'");
    target.lv_car_type = finder.castView(view, R.id.lv_car_type, "field 'lv_car_type'");
    view = finder.findRequiredView(source, R.id.sideBar, "field 'sideBar'");
    target.sideBar = finder.castView(view, R.id.sideBar, "field 'sideBar'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no references to these views.
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.lv_car_type = null;
    target.sideBar = null;
  }
}
