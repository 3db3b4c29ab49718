/*
 * Shows account balances and links to the detail and recharge screens. initView sets up the title
 * bar and reveals the enterprise and shared-balance views for member types "2" and "3", read from
 * SP. initData posts one request to Constants.myAccount and fills the balance texts from the
 * parsed AccountModel. initEvent attaches the recharge button. Every view touched here comes from
 * the @Bind fields, so binding must have happened before these methods run.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.AccountModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class MyAccountActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.btn_recharge)
    Button btn_recharge;
    @Bind(R.id.tv_account)
    TextView tv_account;//现金账户
    @Bind(R.id.ll_enterprise)
    LinearLayout ll_enterprise;
    @Bind(R.id.tv_total)
    TextView tv_total;//总资产
    @Bind(R.id.tv_enterpriseAccount)
    TextView tv_enterpriseAccount;//企业账户
    @Bind(R.id.view_divider1)
    View view_divider1;//单位分享切割线
    @Bind(R.id.view_divider2)
    View view_divider2;//单位分享切割线
    @Bind(R.id.tv_share_money)
    TextView tv_share_money;//单位分享账户

    @Override
    protected int getContentView() {
        // The status bar style is applied as a side effect of supplying the layout id, before the
        // content view is set.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_my_account;
    }

    @Override
    protected void initView() {

        titleBar.setTitle("我的账户");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightText("明细", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(MyAccountActivity.this, AccountDetailActivity.class));
            }
        });

        //处理显示
        String memberType = SP.getString(this,"memberType");
        // A missing memberType skips the check. Any value other than "2" or "3" leaves the four
        // views with whatever visibility the layout gives them.
        if (memberType!=null){
            if (memberType.equals("2") || memberType.equals("3")){
                ll_enterprise.setVisibility(View.VISIBLE);
                view_divider1.setVisibility(View.VISIBLE);
                view_divider2.setVisibility(View.VISIBLE);
                tv_share_money.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initData() {

        OkHttpUtils
                .post(Constants.myAccount)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // super.onSuccess runs before parsing, so any shared handling in
                        // MyStringCallBack still applies to this response.
                        super.onSuccess(s, call, response);

                        AccountModel accountModel = JsonUtil.jsonToEntity(s, AccountModel.class);

                        // Only status 200 updates the screen. Any other status leaves the texts as
                        // they were and sets no click handler on the share text.
                        if (accountModel.getStatus() == 200) {

                            tv_total.setText(accountModel.getData().getTotalAccount());
                            tv_account.setText(accountModel.getData().getAccount());
                            tv_enterpriseAccount.setText(accountModel.getData().getEnterpriseAccount());
                            // The shared balance is embedded in a fixed sentence. For example, a
                            // share value of 12.5 gives "今日共享余额剩余    12.5元".
                            tv_share_money.setText("今日共享余额剩余    "+accountModel.getData().getShareAccount()+"元");

                            // The explanation toast is attached only after a successful load, so
                            // this class gives the share text no handler before then.
                            tv_share_money.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToasUtil.showCenter(MyAccountActivity.this,getString(R.string.share_account_question));
                                }
                            });

                        }
                    }

                });

    }

    @Override
    protected void initEvent() {

        // Opens RechargeActivity. Nothing in this class reloads the balances when that screen
        // returns.
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyAccountActivity.this, RechargeActivity.class));
            }
        });

    }
}
