/*
 * Looks up each of the six views that AddReceiveAddressActivity uses by its resource id in the
 * given source and stores it, cast to the field's type, into the matching field of the target.
 * findRequiredView fails, naming the field in its message, if an id is missing from the source.
 * unbind sets those same six fields back to null so the activity stops holding the views.
 */
package com.velvarel.gangbo.integralMall;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class AddReceiveAddressActivity$$ViewBinder<T extends AddReceiveAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.ll_area, "field 'll_area'");
    target.ll_area = finder.castView(view, R.id.ll_area, "field 'll_area'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so binding again later replaces every view reference and
    // leaves none from the old layout.
    target.titleBar = null;
    target.ll_area = null;
    target.tv_area = null;
    target.et_name = null;
    target.et_address = null;
    target.et_phone = null;
  }
}
