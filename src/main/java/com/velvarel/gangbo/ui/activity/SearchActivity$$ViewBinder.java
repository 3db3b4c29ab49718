/*
 * Attaches each of SearchActivity's seven view fields to the view with the matching id under
 * source, and sets them back to null on unbind. Each field takes two steps: findRequiredView fails
 * on a missing id, and castView hands the view over as the field's declared type. The quoted field
 * name only labels errors.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in this fixed order, so the first missing id stops binding and leaves the later
    // fields unset.
    view = finder.findRequiredView(source, R.id.btn_cancle, "field 'btn_cancle'");
    target.btn_cancle = finder.castView(view, R.id.btn_cancle, "field 'btn_cancle'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'et_search'");
    target.et_search = finder.castView(view, R.id.et_search, "field 'et_search'");
    view = finder.findRequiredView(source, R.id.lv_result, "field 'lv_result'");
    target.lv_result = finder.castView(view, R.id.lv_result, "field 'lv_result'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lv_history'");
    target.lv_history = finder.castView(view, R.id.lv_history, "field 'lv_history'");
    view = finder.findRequiredView(source, R.id.ibtn_delete, "field 'ibtn_delete'");
    target.ibtn_delete = finder.castView(view, R.id.ibtn_delete, "field 'ibtn_delete'");
  }

  /**
   * Clears exactly the fields bind filled, so the activity no longer holds references to its views
   * once unbound.
   */
  @Override public void unbind(T target) {
    target.btn_cancle = null;
    target.title = null;
    target.et_search = null;
    target.lv_result = null;
    target.ll_history = null;
    target.lv_history = null;
    target.ibtn_delete = null;
  }
}
