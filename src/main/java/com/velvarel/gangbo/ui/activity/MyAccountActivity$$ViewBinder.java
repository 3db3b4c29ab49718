/*
 * Wires the views of MyAccountActivity's layout into its fields and clears them again. bind looks
 * up each id in source through the finder and stores the result in the matching field on target.
 * unbind sets the same nine fields back to null, so the two lists must stay in step when a field
 * is added or removed.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not in the layout,
    // so every id listed here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ll_enterprise, "field 'll_enterprise'");
    target.ll_enterprise = finder.castView(view, R.id.ll_enterprise, "field 'll_enterprise'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tv_account'");
    target.tv_account = finder.castView(view, R.id.tv_account, "field 'tv_account'");
    view = finder.findRequiredView(source, R.id.tv_enterpriseAccount, "field 'tv_enterpriseAccount'");
    target.tv_enterpriseAccount = finder.castView(view, R.id.tv_enterpriseAccount, "field 'tv_enterpriseAccount'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge'");
    target.btn_recharge = finder.castView(view, R.id.btn_recharge, "field 'btn_recharge'");
    view = finder.findRequiredView(source, R.id.view_divider1, "field 'view_divider1'");
    // The divider fields are declared as plain View, so no castView is needed and the found view
    // is stored as is.
    target.view_divider1 = view;
    view = finder.findRequiredView(source, R.id.view_divider2, "field 'view_divider2'");
    target.view_divider2 = view;
    view = finder.findRequiredView(source, R.id.tv_share_money, "field 'tv_share_money'");
    target.tv_share_money = finder.castView(view, R.id.tv_share_money, "field 'tv_share_money'");
  }

  @Override
  public void unbind(T target) {
    // This nulls exactly the fields that bind assigned, in the same order.
    target.titleBar = null;
    target.ll_enterprise = null;
    target.tv_total = null;
    target.tv_account = null;
    target.tv_enterpriseAccount = null;
    target.btn_recharge = null;
    target.view_divider1 = null;
    target.view_divider2 = null;
    target.tv_share_money = null;
  }
}
