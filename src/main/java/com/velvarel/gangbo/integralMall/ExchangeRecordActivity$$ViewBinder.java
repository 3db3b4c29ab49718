/*
 * Finds the title bar, swipe-refresh layout and recycler view of ExchangeRecordActivity by
 * resource id in the source and assigns each one, cast to its field type, to the target.
 * findRequiredView fails, naming the field, if an id is missing. unbind sets those three fields
 * back to null.
 */
package com.velvarel.gangbo.integralMall;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class ExchangeRecordActivity$$ViewBinder<T extends ExchangeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    target.mSwipRefresh = finder.castView(view, R.id.mSwipRefresh, "field 'mSwipRefresh'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mSwipRefresh = null;
    target.mRecyclerView = null;
  }
}
