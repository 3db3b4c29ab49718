/*
 * Connects the view fields of ShareActivity to the inflated layout. bind does a required lookup by
 * id for each of the five fields and casts the view into the field, and unbind sets the same five
 * fields back to null. If a layout lacks one of these ids, the bind fails instead of leaving a
 * field null.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * The fields of the target are assigned directly, so they must stay at least package-visible.
 */
public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The pairs of lookup and cast are independent of each other, and the local view is reused for
   * each one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ibtn_share, "field 'ibtn_share'");
    target.ibtn_share = finder.castView(view, R.id.ibtn_share, "field 'ibtn_share'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_invite_num, "field 'tv_invite_num'");
    target.tv_invite_num = finder.castView(view, R.id.tv_invite_num, "field 'tv_invite_num'");
    view = finder.findRequiredView(source, R.id.tv_ccumulative_money, "field 'tv_ccumulative_money'");
    target.tv_ccumulative_money = finder.castView(view, R.id.tv_ccumulative_money, "field 'tv_ccumulative_money'");
  }

  /**
   * Sets to null exactly the fields that bind filled.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.ibtn_share = null;
    target.mRecyclerView = null;
    target.tv_invite_num = null;
    target.tv_ccumulative_money = null;
  }
}
