/*
 * Copies view references from an inflated layout into the ten fields of a StakeListActivity that
 * carry @Bind, and clears them again. ButterKnife calls bind once the layout exists, and from then
 * on the activity's code can use those fields directly. unbind sets every one of the same fields
 * back to null.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class StakeListActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.StakeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ibtn_map, "field 'ibtn_map'");
    target.ibtn_map = finder.castView(view, R.id.ibtn_map, "field 'ibtn_map'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_secound, "field 'tv_secound'");
    target.tv_secound = finder.castView(view, R.id.tv_secound, "field 'tv_secound'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tv_filter'");
    target.tv_filter = finder.castView(view, R.id.tv_filter, "field 'tv_filter'");
    view = finder.findRequiredView(source, R.id.tv_divider2, "field 'tv_divider2'");
    target.tv_divider2 = finder.castView(view, R.id.tv_divider2, "field 'tv_divider2'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.ibtn_menu, "field 'ibtn_menu'");
    target.ibtn_menu = finder.castView(view, R.id.ibtn_menu, "field 'ibtn_menu'");
  }

  @Override
  public void unbind(T target) {
    target.ibtn_map = null;
    target.tv_area = null;
    target.title = null;
    target.tv_secound = null;
    target.tv_filter = null;
    target.tv_divider2 = null;
    target.mRecyclerView = null;
    target.mSwipRefresh = null;
    target.tv_search = null;
    target.ibtn_menu = null;
  }
}
