/*
 * Attaches the three views that IMDetailActivity declares with @Bind to its fields, and later
 * releases them. bind finds each required view by id in the source, casts it to the field's type
 * and assigns it. unbind sets the same fields back to null.
 */
package com.velvarel.gangbo.integralMall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class IMDetailActivity$$ViewBinder<T extends com.velvarel.gangbo.integralMall.IMDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the label ButterKnife uses in its error message when the layout has
    // no view with this id.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * After unbind, the activity's view fields are null, so any code that runs later must not touch
   * them.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.mRecyclerView = null;
  }
}
