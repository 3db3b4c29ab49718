/*
 * Binds the seven login screen views to the activity's fields. bind finds each id in the source
 * through the finder, which requires the view to be present. It then casts the view to the
 * declared field type and assigns it. unbind sets the same seven fields back to null. Each lookup
 * is independent of the others, so their order does not change the result.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import com.velvarel.gangbo.R;

public class LoginActivity$$ViewBinder<T extends com.velvarel.gangbo.ui.activity.LoginActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single view local is reused for every pair of calls. The description string names
        // the field in the finder's messages.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
        target.btn_login = finder.castView(view,R.id.btn_login,"field 'btn_login'");

        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view,R.id.phone,"field 'phone'");

        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = finder.castView(view,R.id.code,"field 'code'");

        view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btn_send_code'");
        target.btn_send_code = finder.castView(view,R.id.btn_send_code,"field 'btn_send_code'");

        view = finder.findRequiredView(source, R.id.wechat_login, "field 'wechat_login'");
        target.wechat_login = finder.castView(view,R.id.wechat_login,"field 'wechat_login'");

        view = finder.findRequiredView(source, R.id.tv_use_agreement, "field 'tv_use_agreement'");
        target.tv_use_agreement = finder.castView(view,R.id.tv_use_agreement,"field 'tv_use_agreement'");

        view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back'");
        target.ib_back = finder.castView(view,R.id.ib_back,"field 'ib_back'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field bound above, leaving the target with no references to the views.
        target.btn_login = null;
        target.phone = null;
        target.code = null;
        target.btn_send_code = null;
        target.wechat_login = null;
        target.tv_use_agreement = null;
        target.ib_back = null;
    }
}
