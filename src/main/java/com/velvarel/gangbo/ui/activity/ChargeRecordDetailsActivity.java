/*
 * Shows one charging order passed in through the launching Intent and, while no ticket has been
 * printed for it, lets the user pick a car plate and request a print. initData fills every label
 * from the order and uses its ticket value to decide whether the plate row and the print button
 * are active. The print button sends the order number and the plate shown at that moment to
 * printTicket, and onActivityResult replaces that plate when the plate list returns.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.ChargeRecordModel;
import com.velvarel.gangbo.model.PrintModel;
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

public class ChargeRecordDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_epgName)
    TextView tv_epgName;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_stake_num)
    TextView tv_stake_num;
    @Bind(R.id.tv_power)
    TextView tv_power;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_charge_time)
    TextView tv_charge_time;
    @Bind(R.id.tv_soc)
    TextView tv_soc;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.tv_car_num)
    TextView tv_car_num;
    @Bind(R.id.tv_ticket)
    TextView tv_ticket;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_discount_money)
    TextView tv_discount_money;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_occupy_money)
    TextView tv_occupy_money;

    /**
     * Set once in initData from the Intent; the print button reads its order number when tapped.
     */
    private ChargeRecordModel.OrderChargeList orderChargeList;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_charge_record_details;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("充电详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Requires the caller to put a ChargeRecordModel.OrderChargeList under the key data;
        // without it this cast yields null and the first setText below throws.
        orderChargeList = (ChargeRecordModel.OrderChargeList) getIntent().getSerializableExtra("data");

        tv_epgName.setText(orderChargeList.getEpgName());
        tv_order_num.setText(orderChargeList.getOrderNum());
        tv_stake_num.setText(orderChargeList.getEpNo());
        // Only the power gets a unit appended, so a power of 12.5 is shown as 12.5度; the other
        // values are shown as received.
        tv_power.setText(orderChargeList.getPower()+"度");
        tv_start_time.setText(orderChargeList.getStartTime());
        tv_end_time.setText(orderChargeList.getEndTime());
        tv_charge_time.setText(orderChargeList.getChargeTime());
        tv_soc.setText(orderChargeList.getSoc());
        tv_action.setText(orderChargeList.getStopReason());

        // When the occupy amount is null or empty, the label keeps the layout's own text.
        if(!TextUtils.isEmpty(orderChargeList.getOccupyAccount()))
            tv_occupy_money.setText(orderChargeList.getOccupyAccount()+"元");

        // A null or "0" ticket value counts as unprinted: the plate comes from the stored carNum
        // preference and the picker and print button are enabled. Any other value, such as "1",
        // shows the order's own plate with both left off.
        if(orderChargeList.getTicketNum()==null || orderChargeList.getTicketNum().equals("0")){
            tv_ticket.setText("未打印");
            tv_car_num.setText(SP.getString(this, "carNum"));

            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // its minimum size first or the arrow would not show.
            Drawable drawable = getResources().getDrawable(R.mipmap.go_more);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_car_num.setCompoundDrawables(null,null,drawable,null);
            tv_car_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 0 is the one onActivityResult handles; the type extra of 1 is
                    // passed to CarNumListActivity unchanged.
                    startActivityForResult(new Intent(ChargeRecordDetailsActivity.this, CarNumListActivity.class).putExtra("type",1),0);
                }
            });
            // Prints the ticket with the plate shown at the time of the tap.
            titleBar.setRightText("打印", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    printTicket(orderChargeList.getOrderNum(), tv_car_num.getText().toString());
                }
            });
        }else{
            tv_ticket.setText("已打印");
            tv_car_num.setText(orderChargeList.getCarNumber());
        }

        tv_total_money.setText(orderChargeList.getChargeAmount()+"元");
        tv_discount_money.setText(orderChargeList.getDiscountAmount()+"元");

    }

    @Override
    protected void initEvent() {

    }


    //查询启动打印
    private void printTicket(String orderNum, final String carNum) {
        // The progress dialog opened here is closed in onAfter, which the callback runs once the
        // request finishes.
        dialog.show();
        OkHttpUtils.post(Constants.query_start_print)
                .tag(this)
                .params("orderNum", orderNum)
                .params("carNum", carNum)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        PrintModel model = JsonUtil.jsonToEntity(s,PrintModel.class);
                        // A print counts as done only when the status is 200 and succStat is 0; if
                        // either check fails, the server's message is shown and the screen stays
                        // printable.
                        if(model.getStatus() == 200){
                            if(model.getData().getSuccStat() == 0) {
                                ToasUtil.show(ChargeRecordDetailsActivity.this, "打印成功");
                                // The broadcast carries the printed plate; the labels then switch
                                // to the same printed state the else branch of initData shows.
                                sendBroadcast(new Intent("charge_record_regresh").putExtra("carNum",carNum));
                                tv_ticket.setText("已打印");
                                // Clearing the right text and listener, and the plate click
                                // handler below, stops the same order from being printed again
                                // from this screen.
                                titleBar.setRightText("",0,null);
                                tv_car_num.setOnClickListener(null);
                            }else {
                                ToasUtil.show(ChargeRecordDetailsActivity.this, model.getMessage());
                            }
                        }else {
                            ToasUtil.show(ChargeRecordDetailsActivity.this, model.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case 0:
                    // Only a RESULT_OK reply with request code 0 gets here; the plate under data
                    // replaces the label text and is not written to the preference or the order.
                    tv_car_num.setText(data.getStringExtra("data"));
                    break;
            }
        }
    }
}
