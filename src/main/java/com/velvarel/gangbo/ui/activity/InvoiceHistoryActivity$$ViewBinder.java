/*
 * Binds the three views of the invoice history screen to the activity's fields. bind looks up each
 * id in the source through the finder, which requires the view to be present. It then casts the
 * view to the field's type and assigns it. unbind sets the same three fields back to null, so the
 * target no longer holds those views.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import com.velvarel.gangbo.R;

public class InvoiceHistoryActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.InvoiceHistoryActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mSwipRefresh, "field 'mSwipRefresh'");
        target.mSwipRefresh = finder.castView(view,R.id.mSwipRefresh,"field 'mSwipRefresh'");

        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view,R.id.mRecyclerView,"field 'mRecyclerView'");

        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view,R.id.titleBar,"field 'titleBar'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipRefresh = null;
        target.mRecyclerView = null;
        target.titleBar = null;
    }
}
