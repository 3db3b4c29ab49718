/*
 * Shows a screen with a title bar whose left button closes it; it loads no data and handles no
 * other events.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class SuccessCarTypeActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Override
    protected int getContentView() {
        // The status bar is set to its light style as part of supplying the layout.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_success_car_type;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("成功充电车型");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Left empty because this screen has nothing to load beyond its layout.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
