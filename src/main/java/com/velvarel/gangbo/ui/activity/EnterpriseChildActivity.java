/*
 * Shows the status of binding this account to an enterprise main account, using the int extra
 * "type" and the "entMobile" extra. Type 1 shows the success image and hides the failure text, the
 * button and the explanations. Type 2 shows the failure image and all of those views. The bind
 * button opens EnterprisePersionActivity.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class EnterpriseChildActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.btn_bind)
    Button btn_bind;
    @Bind(R.id.iv_state)
    ImageView iv_state;
    @Bind(R.id.tv_bin_account)
    TextView tv_bin_account;
    @Bind(R.id.tv_bind_fail)
    TextView tv_bind_fail;
    @Bind(R.id.tv_explain1)
    TextView tv_explain1;
    @Bind(R.id.tv_explain2)
    TextView tv_explain2;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_enterprise_child;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("绑定主账号");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra defaults to -1, which matches neither branch, so the views keep whatever
        // the layout declares.
        int type = getIntent().getIntExtra("type", -1);
        String entMobile = getIntent().getStringExtra("entMobile");
        if (type == 1) {
            iv_state.setImageResource(R.mipmap.enterprise_bind_success);
            // A missing entMobile extra is concatenated as the text "null".
            tv_bin_account.setText("您已经绑定主账号:" + entMobile);

            // INVISIBLE keeps the failure text's space in the layout, while the button and
            // explanations use GONE and collapse.
            tv_bind_fail.setVisibility(View.INVISIBLE);
            btn_bind.setVisibility(View.GONE);
            tv_explain1.setVisibility(View.GONE);
            tv_explain2.setVisibility(View.GONE);
        } else if (type == 2) {
            iv_state.setImageResource(R.mipmap.enterprise_bind_fail);
            tv_bin_account.setText("您绑定主账号:" + entMobile);

            tv_bind_fail.setVisibility(View.VISIBLE);
            btn_bind.setVisibility(View.VISIBLE);
            tv_explain1.setVisibility(View.VISIBLE);
            tv_explain2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The listener is attached whatever the type, but under type 1 the button is GONE and
        // cannot be tapped.
        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(EnterpriseChildActivity.this, EnterprisePersionActivity.class));
            }
        });
    }
}
