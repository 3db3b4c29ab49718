/*
 * Fills RoutePlanActivity's five view fields from its layout on bind and nulls them on unbind.
 * Each field is found by id and cast to its declared type.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class RoutePlanActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.RoutePlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title bar is looked up under R.id.title, matching the @Bind id in the activity. The
    // message string still names the field titleBar.
    view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_startpos, "field 'tv_startpos'");
    target.tv_startpos = finder.castView(view, R.id.tv_startpos, "field 'tv_startpos'");
    view = finder.findRequiredView(source, R.id.tv_endpos, "field 'tv_endpos'");
    target.tv_endpos = finder.castView(view, R.id.tv_endpos, "field 'tv_endpos'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btn_start'");
    target.btn_start = finder.castView(view, R.id.btn_start, "field 'btn_start'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tv_setting'");
    target.tv_setting = finder.castView(view, R.id.tv_setting, "field 'tv_setting'");
  }

  /**
   * Clears exactly the fields bind assigned, so both lists must stay in step with the activity's
   * annotations.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.tv_startpos = null;
    target.tv_endpos = null;
    target.btn_start = null;
    target.tv_setting = null;
  }
}
