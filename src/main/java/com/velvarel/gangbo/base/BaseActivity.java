package com.velvarel.gangbo.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.velvarel.gangbo.utils.StatusbarUtils;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: a see-through status bar, the content view, ButterKnife binding, a
 * progress dialog, then initView, initData and initEvent in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * The runtime subclass's name, not BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Progress dialog for requests; created before initView, because subclasses show it there.
     */
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Before getContentView, which subclasses use to set the status bar's light style.
        StatusbarUtils.setTransparent(this);
        setContentView(getContentView());
        ButterKnife.bind(this);
        // Back still cancels it; only touches outside are ignored.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("请稍候...");
        dialog = progressDialog;
        // Registered before initView, so the screen is already current while it builds.
        ActivityManager.getActivityManager().addActivity(this);
        initView();
        initData();
        initEvent();
    }

    /**
     * Bound views are kept (no unbind): some subclasses use them after super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        // A dialog still showing when the window goes away would leak it, so it is dismissed
        // first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ActivityManager.getActivityManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 获取布局ID
     */
    protected abstract int getContentView();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据，刷新时也会再次调用
     */
    protected abstract void initData();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();
}
