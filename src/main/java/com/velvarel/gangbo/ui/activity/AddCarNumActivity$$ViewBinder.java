/*
 * Binds the seven views AddCarNumActivity uses from its layout and clears them again on unbind.
 * Each view is looked up by resource id and cast to the type of its field. findRequiredView is
 * used for every id, so a layout missing any of these ids fails during bind instead of leaving a
 * field null.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class AddCarNumActivity$$ViewBinder<T extends AddCarNumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of these lookups does not matter. Each pair finds one view and then casts it to the
   * field's declared type, such as TitleBar, LinearLayout, TextView or EditText.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ll_car_type, "field 'll_car_type'");
    target.ll_car_type = finder.castView(view, R.id.ll_car_type, "field 'll_car_type'");
    view = finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'");
    target.tv_car_type = finder.castView(view, R.id.tv_car_type, "field 'tv_car_type'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area'");
    target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.et_car_num, "field 'et_car_num'");
    target.et_car_num = finder.castView(view, R.id.et_car_num, "field 'et_car_num'");
    view = finder.findRequiredView(source, R.id.tv_show, "field 'tv_show'");
    target.tv_show = finder.castView(view, R.id.tv_show, "field 'tv_show'");
  }

  /**
   * Sets every bound field back to null so that, once unbound, the activity no longer holds
   * references to these views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.ll_car_type = null;
    target.tv_car_type = null;
    target.ll_area = null;
    target.tv_area = null;
    target.et_car_num = null;
    target.tv_show = null;
  }
}
