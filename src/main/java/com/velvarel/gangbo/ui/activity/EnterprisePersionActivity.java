/*
 * Enterprise account screen with two buttons, one opening BindParentActivity and one opening
 * ApplyEnterpriseActivity. An int "type" extra from the starting Intent decides, in initView,
 * whether the buttons are shown or replaced by the tv_appling text.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class EnterprisePersionActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.btn_enterprise_child)
    Button btn_enterprise_child;
    @Bind(R.id.btn_enterprise_parent)
    Button btn_enterprise_parent;
    @Bind(R.id.tv_appling)
    TextView tv_appling;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_enterprise_persion;
    }

    @Override
    protected void initView() {
        // A missing "type" extra is read as 3. Only 0 changes the screen; every other value leaves
        // the default visibilities from the layout.
        int type = getIntent().getIntExtra("type",3);
        titleBar.setTitle("企业账号");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type == 0){
            // For type 0 the text is shown and both buttons are removed from layout with GONE, so
            // their click listeners can never fire.
            tv_appling.setVisibility(View.VISIBLE);
            btn_enterprise_child.setVisibility(View.GONE);
            btn_enterprise_parent.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        btn_enterprise_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button only starts its screen and leaves this activity on the back stack.
                startActivity(new Intent(EnterprisePersionActivity.this,BindParentActivity.class));
            }
        });
        btn_enterprise_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EnterprisePersionActivity.this,ApplyEnterpriseActivity.class));
            }
        });
    }
}
