/*
 * Binds the swipe-refresh layout, title bar and list of MyCollectionActivity to its fields, and
 * nulls them again in unbind. Each lookup fails with the quoted description if the id is missing
 * or the view has the wrong type.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same three fields that bind set.
    target.mSwipRefresh = null;
    target.titleBar = null;
    target.mRecyclerView = null;
  }
}
