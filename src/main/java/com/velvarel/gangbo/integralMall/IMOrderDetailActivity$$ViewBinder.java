/*
 * Connects the views of the order detail layout to the activity's fields so that its initData can
 * write order values into them. bind looks up each view by resource id in the given source, casts
 * it to the field's declared type and stores it on the target. unbind sets the same seventeen
 * fields back to null. bind has to finish before any code reads these fields, and after unbind
 * they are null again.
 */
package com.velvarel.gangbo.integralMall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * T is bounded by the activity type, so the binder can assign its package-private fields directly
 * from the same package.
 */
public class IMOrderDetailActivity$$ViewBinder<T extends com.velvarel.gangbo.integralMall.IMOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through finder, so this one method serves whatever source object the finder
   * handles. The quoted field text is what ButterKnife names in its error when a required view is
   * absent or cannot be cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; only the cast result is kept on the
    // target.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_consignee, "field 'tv_consignee'");
    target.tv_consignee = finder.castView(view, R.id.tv_consignee, "field 'tv_consignee'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    // iv_goods is the only image view here; the activity loads the goods picture into it through
    // BitmapUtils.
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'iv_goods'");
    target.iv_goods = finder.castView(view, R.id.iv_goods, "field 'iv_goods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_name = finder.castView(view, R.id.tv_goods_name, "field 'tv_goods_name'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = finder.castView(view, R.id.tv_integral, "field 'tv_integral'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'tv_logistics'");
    target.tv_logistics = finder.castView(view, R.id.tv_logistics, "field 'tv_logistics'");
    view = finder.findRequiredView(source, R.id.tv_mark, "field 'tv_mark'");
    target.tv_mark = finder.castView(view, R.id.tv_mark, "field 'tv_mark'");
    view = finder.findRequiredView(source, R.id.tv_price_title, "field 'tv_price_title'");
    target.tv_price_title = finder.castView(view, R.id.tv_price_title, "field 'tv_price_title'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tv_paytype'");
    target.tv_paytype = finder.castView(view, R.id.tv_paytype, "field 'tv_paytype'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tv_orderNum'");
    target.tv_orderNum = finder.castView(view, R.id.tv_orderNum, "field 'tv_orderNum'");
    view = finder.findRequiredView(source, R.id.tv_creat_time, "field 'tv_creat_time'");
    target.tv_creat_time = finder.castView(view, R.id.tv_creat_time, "field 'tv_creat_time'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    // rl_logistics is a RelativeLayout rather than a text view. It is the row that the activity
    // makes clickable to copy the tracking text.
    view = finder.findRequiredView(source, R.id.rl_logistics, "field 'rl_logistics'");
    target.rl_logistics = finder.castView(view, R.id.rl_logistics, "field 'rl_logistics'");
  }

  /**
   * Clears every reference set in bind, in the same order, so the target keeps no views after this
   * call.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.tv_consignee = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.iv_goods = null;
    target.tv_goods_name = null;
    target.tv_integral = null;
    target.tv_num = null;
    target.tv_logistics = null;
    target.tv_mark = null;
    target.tv_price_title = null;
    target.tv_price = null;
    target.tv_paytype = null;
    target.tv_orderNum = null;
    target.tv_creat_time = null;
    target.tv_status = null;
    target.rl_logistics = null;
  }
}
