/*
 * Attaches the title bar and the recycler view of the order-success screen to the activity's
 * fields in bind, and nulls both in unbind so the activity keeps no view references afterwards.
 */
package com.velvarel.gangbo.integralMall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class MakeOrderSucActivity$$ViewBinder<T extends com.velvarel.gangbo.integralMall.MakeOrderSucActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // The activity dereferences mRecyclerView in initView without a null check, so this lookup has
    // to succeed.
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mRecyclerView = null;
  }
}
