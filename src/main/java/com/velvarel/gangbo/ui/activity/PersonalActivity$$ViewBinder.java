/*
 * Connects PersonalActivity's view fields to the views of an inflated layout and releases them
 * again. bind looks up each id through the Finder, checks the view's type and stores it in the
 * matching package-visible field of the target. unbind sets those same fields back to null. The
 * field list must stay in step with the @Bind annotations in PersonalActivity: a view added there
 * with no matching pair of lines here is never assigned.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.CircleImageView;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * The type parameter accepts PersonalActivity or any subclass, so the same binder fills these
 * fields on a subclass instance too.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description that appears in the error when the view is absent or of the
   * wrong type. Because all 22 views are required, a layout lacking any of these ids throws during
   * binding, so the activity never runs with a half-filled set of fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused scratch variable that holds each findRequiredView result only until castView converts
    // it to the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView throws instead of returning null if the found view is not a TitleBar, so changing
    // the widget class in the layout fails here at bind time rather than later.
    target.titleBar = finder.<TitleBar>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btn_setting'");
    target.btn_setting = finder.<Button>castView(view, R.id.btn_setting, "field 'btn_setting'");
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge'");
    target.btn_recharge = finder.<Button>castView(view, R.id.btn_recharge, "field 'btn_recharge'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = finder.<TextView>castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_mobil, "field 'tv_mobil'");
    target.tv_mobil = finder.<TextView>castView(view, R.id.tv_mobil, "field 'tv_mobil'");
    view = finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'");
    target.tv_car_number = finder.<TextView>castView(view, R.id.tv_car_number, "field 'tv_car_number'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.<TextView>castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_integral, "field 'tv_integral'");
    target.tv_integral = finder.<TextView>castView(view, R.id.tv_integral, "field 'tv_integral'");
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'head_portrait'");
    // head_portrait is typed as the custom CircleImageView, so the layout element with this id
    // must be that class or a subclass, not a plain ImageView.
    target.head_portrait = finder.<CircleImageView>castView(view, R.id.head_portrait, "field 'head_portrait'");
    view = finder.findRequiredView(source, R.id.ll_my_account, "field 'll_my_account'");
    target.ll_my_account = finder.<LinearLayout>castView(view, R.id.ll_my_account, "field 'll_my_account'");
    view = finder.findRequiredView(source, R.id.ll_integral, "field 'll_integral'");
    target.ll_integral = finder.<LinearLayout>castView(view, R.id.ll_integral, "field 'll_integral'");
    view = finder.findRequiredView(source, R.id.tv_car_num_list, "field 'tv_car_num_list'");
    target.tv_car_num_list = finder.<TextView>castView(view, R.id.tv_car_num_list, "field 'tv_car_num_list'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'");
    target.tv_coupon = finder.<TextView>castView(view, R.id.tv_coupon, "field 'tv_coupon'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tv_invoice'");
    target.tv_invoice = finder.<TextView>castView(view, R.id.tv_invoice, "field 'tv_invoice'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btn_share'");
    target.btn_share = finder.<Button>castView(view, R.id.btn_share, "field 'btn_share'");
    view = finder.findRequiredView(source, R.id.btn_enterprise, "field 'btn_enterprise'");
    target.btn_enterprise = finder.<Button>castView(view, R.id.btn_enterprise, "field 'btn_enterprise'");
    view = finder.findRequiredView(source, R.id.btn_elec_many, "field 'btn_elec_many'");
    target.btn_elec_many = finder.<Button>castView(view, R.id.btn_elec_many, "field 'btn_elec_many'");
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share'");
    // Lookup does not depend on visibility: tv_share and btn_share are found the same way as every
    // other view, although the activity switches their visibility later.
    target.tv_share = finder.<TextView>castView(view, R.id.tv_share, "field 'tv_share'");
    view = finder.findRequiredView(source, R.id.btn_commerce_cooperate, "field 'btn_commerce_cooperate'");
    target.btn_commerce_cooperate = finder.<Button>castView(view, R.id.btn_commerce_cooperate, "field 'btn_commerce_cooperate'");
    view = finder.findRequiredView(source, R.id.tv_charge_record, "field 'tv_charge_record'");
    target.tv_charge_record = finder.<TextView>castView(view, R.id.tv_charge_record, "field 'tv_charge_record'");
    view = finder.findRequiredView(source, R.id.btn_collect, "field 'btn_collect'");
    target.btn_collect = finder.<Button>castView(view, R.id.btn_collect, "field 'btn_collect'");
    view = finder.findRequiredView(source, R.id.btn_red_packet, "field 'btn_red_packet'");
    target.btn_red_packet = finder.<Button>castView(view, R.id.btn_red_packet, "field 'btn_red_packet'");
  }

  /**
   * Clears exactly the fields that bind assigned, so the activity stops holding view references
   * once unbound. Any field added to bind needs its matching null assignment here.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.btn_setting = null;
    target.btn_recharge = null;
    target.tv_nick_name = null;
    target.tv_mobil = null;
    target.tv_car_number = null;
    target.tv_money = null;
    target.tv_integral = null;
    target.head_portrait = null;
    target.ll_my_account = null;
    target.ll_integral = null;
    target.tv_car_num_list = null;
    target.tv_coupon = null;
    target.tv_invoice = null;
    target.btn_share = null;
    target.btn_enterprise = null;
    target.btn_elec_many = null;
    target.tv_share = null;
    target.btn_commerce_cooperate = null;
    target.tv_charge_record = null;
    target.btn_collect = null;
    target.btn_red_packet = null;
  }
}
