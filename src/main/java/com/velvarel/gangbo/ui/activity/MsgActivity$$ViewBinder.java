/*
 * Connects MsgActivity's sixteen view fields to the views of its layout. bind looks up each id in
 * the source and assigns the view, cast to the field's type; unbind sets the same sixteen fields
 * back to null. Both methods must cover the same fields, using the ids in MsgActivity's @Bind
 * annotations, or a field left out of unbind keeps its view referenced.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.ImageCycleView;
import com.velvarel.gangbo.ui.costomview.TitleBar;

/**
 * The bound on T lets target be any MsgActivity subclass. The fields are assigned directly, so
 * they must be non-private and in this package.
 */
public class MsgActivity$$ViewBinder<T extends MsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view until castView converts it to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // castView fails if the view under this id is not an ImageCycleView.
    view = finder.findRequiredView(source, R.id.imageCycleView, "field 'imageCycleView'");
    target.imageCycleView = finder.castView(view, R.id.imageCycleView, "field 'imageCycleView'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat'");
    target.tv_wechat = finder.castView(view, R.id.tv_wechat, "field 'tv_wechat'");
    view = finder.findRequiredView(source, R.id.rl_system_notice, "field 'rl_system_notice'");
    target.rl_system_notice = finder.castView(view, R.id.rl_system_notice, "field 'rl_system_notice'");
    view = finder.findRequiredView(source, R.id.rl_activity, "field 'rl_activity'");
    target.rl_activity = finder.castView(view, R.id.rl_activity, "field 'rl_activity'");
    view = finder.findRequiredView(source, R.id.rl_pay_helper, "field 'rl_pay_helper'");
    target.rl_pay_helper = finder.castView(view, R.id.rl_pay_helper, "field 'rl_pay_helper'");
    view = finder.findRequiredView(source, R.id.tv_system_notice_content, "field 'tv_system_notice_content'");
    target.tv_system_notice_content = finder.castView(view, R.id.tv_system_notice_content, "field 'tv_system_notice_content'");
    view = finder.findRequiredView(source, R.id.iv_system_notice_point, "field 'iv_system_notice_point'");
    target.iv_system_notice_point = finder.castView(view, R.id.iv_system_notice_point, "field 'iv_system_notice_point'");
    view = finder.findRequiredView(source, R.id.iv_activity_point, "field 'iv_activity_point'");
    target.iv_activity_point = finder.castView(view, R.id.iv_activity_point, "field 'iv_activity_point'");
    view = finder.findRequiredView(source, R.id.tv_activity_content, "field 'tv_activity_content'");
    target.tv_activity_content = finder.castView(view, R.id.tv_activity_content, "field 'tv_activity_content'");
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tv_service_content'");
    target.tv_service_content = finder.castView(view, R.id.tv_service_content, "field 'tv_service_content'");
    view = finder.findRequiredView(source, R.id.iv_service_point, "field 'iv_service_point'");
    target.iv_service_point = finder.castView(view, R.id.iv_service_point, "field 'iv_service_point'");
    view = finder.findRequiredView(source, R.id.tv_pay_helper_content, "field 'tv_pay_helper_content'");
    target.tv_pay_helper_content = finder.castView(view, R.id.tv_pay_helper_content, "field 'tv_pay_helper_content'");
    view = finder.findRequiredView(source, R.id.iv_pay_helper_point, "field 'iv_pay_helper_point'");
    target.iv_pay_helper_point = finder.castView(view, R.id.iv_pay_helper_point, "field 'iv_pay_helper_point'");
    view = finder.findRequiredView(source, R.id.rl_service, "field 'rl_service'");
    target.rl_service = finder.castView(view, R.id.rl_service, "field 'rl_service'");
    view = finder.findRequiredView(source, R.id.rl_question, "field 'rl_question'");
    target.rl_question = finder.castView(view, R.id.rl_question, "field 'rl_question'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views; any code that reads them
    // after unbinding sees null.
    target.titleBar = null;
    target.imageCycleView = null;
    target.tv_wechat = null;
    target.rl_system_notice = null;
    target.rl_activity = null;
    target.rl_pay_helper = null;
    target.tv_system_notice_content = null;
    target.iv_system_notice_point = null;
    target.iv_activity_point = null;
    target.tv_activity_content = null;
    target.tv_service_content = null;
    target.iv_service_point = null;
    target.tv_pay_helper_content = null;
    target.iv_pay_helper_point = null;
    target.rl_service = null;
    target.rl_question = null;
  }
}
