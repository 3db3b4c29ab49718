/*
 * Shows four route preference switches and saves each change under its own key through SP.
 * initView restores the stored states. initEvent then saves every toggle and keeps hightspeed
 * exclusive with both avoidspeed and cost. Congestion is independent of the others.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class RouteSettingActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.switch_congestion)
    Switch switch_congestion;
    @Bind(R.id.switch_avoidspeed)
    Switch switch_avoidspeed;
    @Bind(R.id.switch_cost)
    Switch switch_cost;
    @Bind(R.id.switch_hightspeed)
    Switch switch_hightspeed;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_route_setting;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("偏好设置");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // These calls depend on the listeners from initEvent not yet being attached. Otherwise
        // each restore would re-save its value and could switch off the exclusive partners.
        switch_congestion.setChecked(SP.getBoolean(RouteSettingActivity.this, "congestion"));
        switch_avoidspeed.setChecked(SP.getBoolean(RouteSettingActivity.this, "avoidspeed"));
        switch_cost.setChecked(SP.getBoolean(RouteSettingActivity.this, "cost"));
        switch_hightspeed.setChecked(SP.getBoolean(RouteSettingActivity.this, "hightspeed"));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        switch_congestion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SP.setBoolean(RouteSettingActivity.this, "congestion", isChecked);
            }
        });
        switch_avoidspeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SP.setBoolean(RouteSettingActivity.this, "avoidspeed", isChecked);
                // Turning avoidspeed on switches hightspeed off. That setChecked(false) fires
                // hightspeed's listener, which saves false and, being unchecked, clears nothing
                // more.
                if (isChecked) {
                    switch_hightspeed.setChecked(false);
                }
            }
        });
        switch_cost.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SP.setBoolean(RouteSettingActivity.this, "cost", isChecked);
                if (isChecked) {
                    switch_hightspeed.setChecked(false);
                }
            }
        });
        switch_hightspeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SP.setBoolean(RouteSettingActivity.this, "hightspeed", isChecked);
                // For example, with cost and avoidspeed on, turning hightspeed on saves it as
                // true, and each setChecked(false) then fires that switch's listener to save
                // false. A switch that is already off does not fire, because CompoundButton
                // notifies only on a change.
                if (isChecked) {
                    switch_cost.setChecked(false);
                    switch_avoidspeed.setChecked(false);
                }
            }
        });
    }
}
