/*
 * Connects each view field of RechargeActivity to the view with the matching resource id, and
 * later drops those references. bind repeats one two-step pattern per field: it looks the view up
 * in source through the Finder, then casts it to the field's declared type before storing it on
 * target. unbind sets the same 24 fields back to null, so the activity keeps no view references
 * after unbinding.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

/**
 * The bound on T lets one binder serve RechargeActivity and any subclass, because it only writes
 * fields declared on RechargeActivity. Those fields must stay non-private for these direct
 * assignments to compile.
 */
public class RechargeActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each pair of lines overwrites it before the cast.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView throws if the found view is not an instance of the field's type. Changing a field's
    // type in the activity therefore needs a matching view type in the layout.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_custom_money, "field 'et_custom_money'");
    target.et_custom_money = finder.castView(view, R.id.et_custom_money, "field 'et_custom_money'");
    view = finder.findRequiredView(source, R.id.ll_1, "field 'll_1'");
    target.ll_1 = finder.castView(view, R.id.ll_1, "field 'll_1'");
    view = finder.findRequiredView(source, R.id.ll_2, "field 'll_2'");
    target.ll_2 = finder.castView(view, R.id.ll_2, "field 'll_2'");
    view = finder.findRequiredView(source, R.id.ll_3, "field 'll_3'");
    target.ll_3 = finder.castView(view, R.id.ll_3, "field 'll_3'");
    view = finder.findRequiredView(source, R.id.ll_4, "field 'll_4'");
    target.ll_4 = finder.castView(view, R.id.ll_4, "field 'll_4'");
    view = finder.findRequiredView(source, R.id.ll_5, "field 'll_5'");
    target.ll_5 = finder.castView(view, R.id.ll_5, "field 'll_5'");
    view = finder.findRequiredView(source, R.id.tv_amount_1, "field 'tv_amount_1'");
    target.tv_amount_1 = finder.castView(view, R.id.tv_amount_1, "field 'tv_amount_1'");
    view = finder.findRequiredView(source, R.id.tv_amount_2, "field 'tv_amount_2'");
    target.tv_amount_2 = finder.castView(view, R.id.tv_amount_2, "field 'tv_amount_2'");
    view = finder.findRequiredView(source, R.id.tv_amount_3, "field 'tv_amount_3'");
    target.tv_amount_3 = finder.castView(view, R.id.tv_amount_3, "field 'tv_amount_3'");
    view = finder.findRequiredView(source, R.id.tv_amount_4, "field 'tv_amount_4'");
    target.tv_amount_4 = finder.castView(view, R.id.tv_amount_4, "field 'tv_amount_4'");
    view = finder.findRequiredView(source, R.id.tv_amount_5, "field 'tv_amount_5'");
    target.tv_amount_5 = finder.castView(view, R.id.tv_amount_5, "field 'tv_amount_5'");
    view = finder.findRequiredView(source, R.id.tv_discount_1, "field 'tv_discount_1'");
    target.tv_discount_1 = finder.castView(view, R.id.tv_discount_1, "field 'tv_discount_1'");
    view = finder.findRequiredView(source, R.id.tv_discount_2, "field 'tv_discount_2'");
    target.tv_discount_2 = finder.castView(view, R.id.tv_discount_2, "field 'tv_discount_2'");
    view = finder.findRequiredView(source, R.id.tv_discount_3, "field 'tv_discount_3'");
    target.tv_discount_3 = finder.castView(view, R.id.tv_discount_3, "field 'tv_discount_3'");
    view = finder.findRequiredView(source, R.id.tv_discount_4, "field 'tv_discount_4'");
    target.tv_discount_4 = finder.castView(view, R.id.tv_discount_4, "field 'tv_discount_4'");
    view = finder.findRequiredView(source, R.id.tv_discount_5, "field 'tv_discount_5'");
    target.tv_discount_5 = finder.castView(view, R.id.tv_discount_5, "field 'tv_discount_5'");
    view = finder.findRequiredView(source, R.id.btn_6, "field 'btn_6'");
    target.btn_6 = finder.castView(view, R.id.btn_6, "field 'btn_6'");
    view = finder.findRequiredView(source, R.id.rg_pay_type, "field 'rg_pay_type'");
    target.rg_pay_type = finder.castView(view, R.id.rg_pay_type, "field 'rg_pay_type'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge'");
    target.btn_recharge = finder.castView(view, R.id.btn_recharge, "field 'btn_recharge'");
    // The four radio buttons are bound on their own as well as through rg_pay_type. The activity
    // switches on the group's checked id, which is one of these four ids.
    view = finder.findRequiredView(source, R.id.rbtn_wechat, "field 'rbtn_wechat'");
    target.rbtn_wechat = finder.castView(view, R.id.rbtn_wechat, "field 'rbtn_wechat'");
    view = finder.findRequiredView(source, R.id.rbtn_alipay, "field 'rbtn_alipay'");
    target.rbtn_alipay = finder.castView(view, R.id.rbtn_alipay, "field 'rbtn_alipay'");
    view = finder.findRequiredView(source, R.id.rbtn_ccbpay, "field 'rbtn_ccbpay'");
    target.rbtn_ccbpay = finder.castView(view, R.id.rbtn_ccbpay, "field 'rbtn_ccbpay'");
    view = finder.findRequiredView(source, R.id.rbtn_unionpay, "field 'rbtn_unionpay'");
    target.rbtn_unionpay = finder.castView(view, R.id.rbtn_unionpay, "field 'rbtn_unionpay'");
  }

  @Override
  public void unbind(T target) {
    // Only nulling happens here, so the order does not matter. A field left out would keep its
    // view reachable for as long as the activity object lives.
    target.titleBar = null;
    target.et_custom_money = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.ll_5 = null;
    target.tv_amount_1 = null;
    target.tv_amount_2 = null;
    target.tv_amount_3 = null;
    target.tv_amount_4 = null;
    target.tv_amount_5 = null;
    target.tv_discount_1 = null;
    target.tv_discount_2 = null;
    target.tv_discount_3 = null;
    target.tv_discount_4 = null;
    target.tv_discount_5 = null;
    target.btn_6 = null;
    target.rg_pay_type = null;
    target.btn_recharge = null;
    target.rbtn_wechat = null;
    target.rbtn_alipay = null;
    target.rbtn_ccbpay = null;
    target.rbtn_unionpay = null;
  }
}
