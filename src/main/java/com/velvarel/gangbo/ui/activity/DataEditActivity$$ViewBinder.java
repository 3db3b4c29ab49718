/*
 * Binds the profile-edit screen's views into the activity's fields: the title bar, the three
 * tappable rows (birthday, avatar, gender), the avatar image, and the text and edit fields for
 * gender, nickname, mobile, birthday and job. bind() assigns the ten fields and unbind() clears
 * those same ten.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class DataEditActivity$$ViewBinder<T extends DataEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required. findRequiredView reports the quoted field description when the id is
   * absent, and castView reports it when the view is not of the field's type. Either failure stops
   * binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rl_birthday, "field 'rl_birthday'");
    target.rl_birthday = finder.castView(view, R.id.rl_birthday, "field 'rl_birthday'");
    view = finder.findRequiredView(source, R.id.rl_heard_portrait, "field 'rl_heard_portrait'");
    target.rl_heard_portrait = finder.castView(view, R.id.rl_heard_portrait, "field 'rl_heard_portrait'");
    view = finder.findRequiredView(source, R.id.rl_gender, "field 'rl_gender'");
    target.rl_gender = finder.castView(view, R.id.rl_gender, "field 'rl_gender'");
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tv_gender'");
    target.tv_gender = finder.castView(view, R.id.tv_gender, "field 'tv_gender'");
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'head_portrait'");
    target.head_portrait = finder.castView(view, R.id.head_portrait, "field 'head_portrait'");
    view = finder.findRequiredView(source, R.id.et_nick_name, "field 'et_nick_name'");
    target.et_nick_name = finder.castView(view, R.id.et_nick_name, "field 'et_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile'");
    target.tv_mobile = finder.castView(view, R.id.tv_mobile, "field 'tv_mobile'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday'");
    target.tv_birthday = finder.castView(view, R.id.tv_birthday, "field 'tv_birthday'");
    view = finder.findRequiredView(source, R.id.et_job, "field 'et_job'");
    target.et_job = finder.castView(view, R.id.et_job, "field 'et_job'");
  }

  /**
   * Clears every field that bind() assigned, in the same set of ten, so the activity drops its
   * references to the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.rl_birthday = null;
    target.rl_heard_portrait = null;
    target.rl_gender = null;
    target.tv_gender = null;
    target.head_portrait = null;
    target.et_nick_name = null;
    target.tv_mobile = null;
    target.tv_birthday = null;
    target.et_job = null;
  }
}
