/*
 * Binds GuidActivity's guid field to the view with id guid; bind fails when that view is missing
 * or not a GuidView, and unbind clears the field again.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.GuidView;

public class GuidActivity$$ViewBinder<T extends GuidActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guid, "field 'guid'");
    target.guid = finder.castView(view, R.id.guid, "field 'guid'");
  }

  @Override public void unbind(T target) {
    target.guid = null;
  }
}
