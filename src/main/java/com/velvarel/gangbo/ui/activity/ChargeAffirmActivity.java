/*
 * Shows the details of a charging gun passed in by the previous screen and lets the user start
 * charging on it. initView fills the labels from the intent's "data" extra and picks the first
 * chargeType from the member and share flags. It also opens an account-frozen dialog for blacklist
 * statuses 1 and 2. The radio group keeps chargeType in step with the user's choice. The charge
 * button posts the gun number with that type: a successful start opens ChargingActivity, and a
 * refusal is reported as a toast.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.ChargeGunModel;
import com.velvarel.gangbo.model.StartChargeModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.AccountFrozenDialog;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class ChargeAffirmActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_stake_name)
    TextView tv_stake_name;
    @Bind(R.id.tv_stake_code)
    TextView tv_stake_code;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_port)
    TextView tv_port;
    @Bind(R.id.tv_park)
    TextView tv_park;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.btn_charge)
    Button btn_charge;
    @Bind(R.id.tv_user_type_title)
    TextView tv_user_type_title;
    @Bind(R.id.radio_type)
    RadioGroup radio_type;
    @Bind(R.id.divider3)
    TextView divider3;
    @Bind(R.id.tv_actPrice)
    TextView tv_actPrice;
    @Bind(R.id.tv_actPrice_title)
    TextView tv_actPrice_title;
    @Bind(R.id.rbtn_company)
    RadioButton rbtn_company;
    /**
     * The gun details received through the intent; the radio listener and startCharge read them
     * again for the share flag, the connector id and the name.
     */
    private ChargeGunModel.Data data;
    /**
     * Defaults to the personal type and stays so unless initView sees member type "1" or the user
     * picks the company button.
     */
    private String chargeType = "2";  // 1-公司 2-个人 3-共享

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_charge_affirm;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("充电确认");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // When the extra is missing, every label keeps its layout text and no dialog is shown.
        data = (ChargeGunModel.Data) getIntent().getSerializableExtra("data");
        if (data != null) {
            tv_stake_name.setText(data.getEpgName());
            tv_stake_code.setText("充电枪编号:" + data.getEpNO());
            tv_type.setText(data.getEpgType() + " " + data.getElecType());
            tv_port.setText(data.getElecGunType());
            tv_park.setText(data.getIsFreeParking());
            // Builds e.g. "1.2/度(08:00-22:00)" from a unit price of 1.2 and business hours of
            // 08:00 to 22:00.
            tv_price.setText(data.getPvPrice() + "/度(" + data.getBizStartTime() + "-" + data.getBizEndTime() + ")");
            // The activity price and its title appear only when a non-empty activity price is
            // present.
            if (!TextUtils.isEmpty(data.getActivityPrice())) {
                tv_actPrice.setText(data.getActivityPrice());
                tv_actPrice.setVisibility(View.VISIBLE);
                tv_actPrice_title.setVisibility(View.VISIBLE);
            }
            // Only member type "1" sees the payment type choice. When isShareAmount is "1", the
            // company option is relabelled as shared balance and becomes type 3; otherwise it is
            // type 1. chargeType is preset to match the company option before the user touches the
            // group.
            if (data.getMemberType().equals("1")) {
                tv_user_type_title.setVisibility(View.VISIBLE);
                radio_type.setVisibility(View.VISIBLE);
                divider3.setVisibility(View.VISIBLE);
                if (data.getIsShareAmount().equals("1")) {
                    rbtn_company.setText("共享余额");
                    chargeType = "3";
                } else chargeType = "1";
            }
            // Both blacklist statuses open the same dialog, which receives the status along with
            // the restriction date and time.
            if (data.getBlackListStatus().equals("1")) {
                AccountFrozenDialog dialog = new AccountFrozenDialog();
                dialog.setData(data.getInhibitDate(), data.getInhibitTime(), data.getBlackListStatus());
                dialog.show(getFragmentManager(), null);
            } else if (data.getBlackListStatus().equals("2")) {
                AccountFrozenDialog dialog = new AccountFrozenDialog();
                dialog.setData(data.getInhibitDate(), data.getInhibitTime(), data.getBlackListStatus());
                dialog.show(getFragmentManager(), null);
            }
        }

    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initEvent() {
        btn_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startCharge dismisses the dialog when the reply or the failure arrives.
                dialog.show();
                startCharge();
            }
        });
        radio_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking the company button applies the same shared-or-company rule as initView;
                // the personal button always means type 2.
                switch (checkedId) {
                    case R.id.rbtn_company:
                        if (data.getIsShareAmount().equals("1")) {
                            chargeType = "3";
                        } else chargeType = "1";
                        break;
                    case R.id.rbtn_personal:
                        chargeType = "2";
                        break;
                }
            }
        });
    }

    //开始充电
    private void startCharge() {
        // connectorID is sent from the gun number epNO, and chargeType is whatever the initial
        // setup or the radio listener last set.
        OkHttpUtils.post(Constants.startCharge).tag(this)
                .params("connectorID", data.getEpNO())
                .params("chargeType", chargeType)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        dialog.dismiss();
                        StartChargeModel model = JsonUtil.jsonToEntity(s, StartChargeModel.class);
                        // There are two levels of result: status 200 means the request was
                        // handled, and succStat 0 within it is the case that opens
                        // ChargingActivity with the start sequence and epgName.
                        if (model.getStatus() == 200) {
                            if (model.getData().getSuccStat() == 0) {
                                startActivity(new Intent(ChargeAffirmActivity.this, ChargingActivity.class)
                                        .putExtra("startChargeSeq", model.getData().getStartChargeSeq())
                                        .putExtra("epgName", data.getEpgName()));
                            } else {
                                // Only failure reasons 1, 2, 3, 17 and 44 have messages; any other
                                // reason shows nothing.
                                switch (model.getData().getFailReason()) {
                                    case 1:
                                        ToasUtil.show(ChargeAffirmActivity.this, "此设备不存在");
                                        break;
                                    case 2:
                                        ToasUtil.show(ChargeAffirmActivity.this, "此设备离线");
                                        break;
                                    case 3:
                                        ToasUtil.show(ChargeAffirmActivity.this, "余额不足");
                                        break;
                                    case 17:
                                        ToasUtil.show(ChargeAffirmActivity.this, "开始充电异常");
                                        break;
                                    case 44:
                                        ToasUtil.show(ChargeAffirmActivity.this, "有未支付的充电订单");
                                        break;
                                }
                            }
                        } else ToasUtil.show(ChargeAffirmActivity.this, model.getMessage());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A transport failure closes the dialog too and shows a generic network
                        // error instead of any server message.
                        dialog.dismiss();
                        ToasUtil.show(ChargeAffirmActivity.this, "网络错误");
                    }
                });
    }
}
