/*
 * Connects each view field of IMCreatOrderActivity to the view with the matching resource id, and
 * clears those fields again. ButterKnife calls bind with a Finder and a source, then calls unbind
 * when the binding is released. Every field set in bind is nulled in unbind, so the two lists must
 * be kept in step whenever a field is added or removed.
 */
package com.velvarel.gangbo.integralMall;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

/**
 * The binder is generic over T so it also serves subclasses of IMCreatOrderActivity. It writes the
 * fields directly, so those fields must not be private in the activity.
 */
public class IMCreatOrderActivity$$ViewBinder<T extends IMCreatOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field takes two steps. findRequiredView looks up the view under source by id and fails
     * with an error that names the quoted field if the view is absent. castView then converts the
     * view to the field's declared type and quotes the same text if the cast fails. A layout
     * missing any of these ids stops binding at that field.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.addsubNumView, "field 'addsubNumView'");
        target.addsubNumView = finder.castView(view, R.id.addsubNumView, "field 'addsubNumView'");
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tv_goods_num'");
        target.tv_goods_num = finder.castView(view, R.id.tv_goods_num, "field 'tv_goods_num'");
        view = finder.findRequiredView(source, R.id.ll_receiving_address, "field 'll_receiving_address'");
        target.ll_receiving_address = finder.castView(view, R.id.ll_receiving_address, "field 'll_receiving_address'");
        view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tv_consignee'");
        target.tv_consignee = finder.castView(view, R.id.tv_consignee, "field 'tv_consignee'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view = finder.findRequiredView(source, R.id.ll_pay_type, "field 'll_pay_type'");
        target.ll_pay_type = finder.castView(view, R.id.ll_pay_type, "field 'll_pay_type'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'");
        target.tv_pay_type = finder.castView(view, R.id.tv_pay_type, "field 'tv_pay_type'");
        view = finder.findRequiredView(source, R.id.rg_pay_type, "field 'rg_pay_type'");
        target.rg_pay_type = finder.castView(view, R.id.rg_pay_type, "field 'rg_pay_type'");
        view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
        target.tv_hint = finder.castView(view, R.id.tv_hint, "field 'tv_hint'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
        target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
        view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
        target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'");
        target.iv_goods = finder.castView(view, R.id.iv_goods, "field 'iv_goods'");
        // This is the only radio button that is bound. The activity reads its checked state to
        // choose between the two cash payment routes.
        view = finder.findRequiredView(source, R.id.rbtn_wechat, "field 'rbtn_wechat'");
        target.rbtn_wechat = finder.castView(view, R.id.rbtn_wechat, "field 'rbtn_wechat'");
        view = finder.findRequiredView(source, R.id.et_mark, "field 'et_mark'");
        target.et_mark = finder.castView(view, R.id.et_mark, "field 'et_mark'");
    }

    /**
     * Drops every view reference set in bind so the target no longer holds the view tree. After
     * this call the fields are null and must not be used.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.addsubNumView = null;
        target.tv_goods_num = null;
        target.ll_receiving_address = null;
        target.tv_consignee = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_submit = null;
        target.ll_pay_type = null;
        target.tv_pay_type = null;
        target.rg_pay_type = null;
        target.tv_hint = null;
        target.tv_goods_name = null;
        target.tv_integral = null;
        target.tv_price = null;
        target.iv_goods = null;
        target.rbtn_wechat = null;
        target.et_mark = null;
    }
}
