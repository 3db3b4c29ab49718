/*
 * Binds the four annotated view fields of EnterpriseParentActivity to their views in the layout,
 * and clears them again. bind looks up each id through the Finder and casts the view into the
 * target field. unbind sets the same four fields back to null.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import com.velvarel.gangbo.R;

public class EnterpriseParentActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.EnterpriseParentActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, so each of these views must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.mRecyclerView = null;
    target.et_search = null;
  }
}
