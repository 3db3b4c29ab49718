/*
 * Copies the three views a CarNumListActivity needs from its layout into its fields on bind, and
 * clears those fields on unbind.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class CarNumListActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.CarNumListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and names the field in its
    // error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields means the activity holds no view references after unbind; the views
    // themselves are left alone.
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.mRecyclerView = null;
  }
}
