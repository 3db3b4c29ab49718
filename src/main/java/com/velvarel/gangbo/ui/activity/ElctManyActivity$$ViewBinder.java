/*
 * Binds the three views that ElctManyActivity marks with @Bind. For each one it looks up the
 * resource id in the source and casts the result into the target's field. Because findRequiredView
 * is used, the inflated layout must contain titleBar, mRecyclerView and mSwipRefresh.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class ElctManyActivity$$ViewBinder<T extends ElctManyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
  }

  /**
   * Nulls the same three fields that bind filled, so the activity holds no view references after
   * it is unbound.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mRecyclerView = null;
    target.mSwipRefresh = null;
  }
}
