/*
 * Assigns PhotoActivity's photoView field from the layout by id, failing if the view is missing or
 * not a PhotoView, and clears it in unbind.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.PhotoView.PhotoView;

public class PhotoActivity$$ViewBinder<T extends PhotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photoView, "field 'photoView'");
    target.photoView = finder.<PhotoView>castView(view, R.id.photoView, "field 'photoView'");
  }

  @Override public void unbind(T target) {
    target.photoView = null;
  }
}
