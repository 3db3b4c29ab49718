/*
 * Attaches each of SearchPoiActivity's seven view fields to the view carrying its id under source,
 * and nulls them again on unbind. findRequiredView fails on a missing id, and castView converts
 * each view to the field's declared type.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class SearchPoiActivity$$ViewBinder<T extends SearchPoiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ibtn_back, "field 'ibtn_back'");
    target.ibtn_back = finder.castView(view, R.id.ibtn_back, "field 'ibtn_back'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    // The id tv_msg feeds the field tvMsg; the description string names the field, not the id, so
    // an error here reports 'tvMsg'.
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.resultList, "field 'resultList'");
    target.resultList = finder.castView(view, R.id.resultList, "field 'resultList'");
    view = finder.findRequiredView(source, R.id.rl_map_choose, "field 'rl_map_choose'");
    target.rl_map_choose = finder.castView(view, R.id.rl_map_choose, "field 'rl_map_choose'");
    view = finder.findRequiredView(source, R.id.rl_my_position, "field 'rl_my_position'");
    target.rl_my_position = finder.castView(view, R.id.rl_my_position, "field 'rl_my_position'");
  }

  /**
   * Mirrors bind field for field, dropping the activity's view references once it is unbound.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ibtn_back = null;
    target.et_search = null;
    target.tvMsg = null;
    target.resultList = null;
    target.rl_map_choose = null;
    target.rl_my_position = null;
  }
}
