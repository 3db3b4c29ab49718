/*
 * Binds the seven views EnterpriseChildActivity marks with @Bind: the title bar, the bind button,
 * the state image and four text views. Each field is filled by looking up its resource id in the
 * source through findRequiredView and casting the view to the field's declared type. Because every
 * lookup is required, the inflated layout must contain all seven ids, or binding stops at the
 * first one missing. Fields are assigned in declaration order, one view at a time, reusing the
 * local variable.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class EnterpriseChildActivity$$ViewBinder<T extends EnterpriseChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'btn_bind'");
    target.btn_bind = finder.castView(view, R.id.btn_bind, "field 'btn_bind'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'iv_state'");
    target.iv_state = finder.castView(view, R.id.iv_state, "field 'iv_state'");
    view = finder.findRequiredView(source, R.id.tv_bin_account, "field 'tv_bin_account'");
    target.tv_bin_account = finder.castView(view, R.id.tv_bin_account, "field 'tv_bin_account'");
    view = finder.findRequiredView(source, R.id.tv_bind_fail, "field 'tv_bind_fail'");
    target.tv_bind_fail = finder.castView(view, R.id.tv_bind_fail, "field 'tv_bind_fail'");
    view = finder.findRequiredView(source, R.id.tv_explain1, "field 'tv_explain1'");
    target.tv_explain1 = finder.castView(view, R.id.tv_explain1, "field 'tv_explain1'");
    view = finder.findRequiredView(source, R.id.tv_explain2, "field 'tv_explain2'");
    target.tv_explain2 = finder.castView(view, R.id.tv_explain2, "field 'tv_explain2'");
  }

  /**
   * Clears all seven fields that bind assigned, so the activity keeps no view references once
   * unbinding runs.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.btn_bind = null;
    target.iv_state = null;
    target.tv_bin_account = null;
    target.tv_bind_fail = null;
    target.tv_explain1 = null;
    target.tv_explain2 = null;
  }
}
