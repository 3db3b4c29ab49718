/*
 * Binds the five view fields of a SplashActivity to views in its layout, and clears them again.
 * bind looks up each id in source through the finder, casts the view to the field's type and
 * assigns it. unbind sets the same five fields back to null, so the activity may use them only
 * between the two calls.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here instead of leaving a
   * null field for later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_adimg, "field 'iv_adimg'");
    target.iv_adimg = finder.castView(view, R.id.iv_adimg, "field 'iv_adimg'");
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tv_skip'");
    target.tv_skip = finder.castView(view, R.id.tv_skip, "field 'tv_skip'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.myProgressBar, "field 'myProgressBar'");
    target.myProgressBar = finder.castView(view, R.id.myProgressBar, "field 'myProgressBar'");
  }

  /**
   * The fields are cleared in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.iv_adimg = null;
    target.tv_skip = null;
    target.webView = null;
    target.titleBar = null;
    target.myProgressBar = null;
  }
}
