/*
 * Shows the details of one charging order. The layout's text views are bound and the title is set.
 * A POST to the order-detail endpoint, carrying the orderId from the launching intent, fills the
 * views in when the reply arrives. The views keep their layout text until a reply with status 200
 * is parsed, and any other status leaves them unchanged. The left control of the title bar closes
 * the screen.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.PayHelperDetailModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class PayHelperDetailActivity extends BaseActivity {
    /**
     * Fields are package-private so the binder in the same package can assign them. They are null
     * before binding and after unbinding.
     */
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_epgName)
    TextView tv_epgName;
    @Bind(R.id.tv_order_num)
    TextView tv_order_num;
    @Bind(R.id.tv_epNo)
    TextView tv_epNo;
    @Bind(R.id.tv_power)
    TextView tv_power;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_charge_time)
    TextView tv_charge_time;
    @Bind(R.id.tv_SOC)
    TextView tv_SOC;
    @Bind(R.id.tv_car_number)
    TextView tv_car_number;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.tv_ticket)
    TextView tv_ticket;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_discount_money)
    TextView tv_discount_money;
    @Override
    protected int getContentView() {
        // Sets the light status-bar style as a side effect of supplying the layout id.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_pay_helper_detail;
    }

    @Override
    protected void initView() {
        // titleBar must already be bound here, or this call fails on a null field.
        titleBar.setTitle("充电详情");
    }

    @Override
    protected void initData() {
        // The orderId extra is sent unchanged, and tag(this) files the request under this activity
        // in OkHttpUtils. The callback runs when the reply comes back, after initData has already
        // returned.
        OkHttpUtils.post(Constants.orderDetail).tag(this).params("orderId",getIntent().getStringExtra("orderId")).execute(new MyStringCallBack(){
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Runs the shared callback's handling first, then parses the body into
                // PayHelperDetailModel.
                super.onSuccess(s, call, response);
                PayHelperDetailModel dm= JsonUtil.jsonToEntity(s,PayHelperDetailModel.class);
               // Only status 200 fills the views, and getData() is called again for each field.
               if(dm.getStatus()==200){
                   tv_epgName.setText(dm.getData().getEpgName());
                   tv_order_num.setText(dm.getData().getOrderNum());
                   tv_epNo.setText(dm.getData().getEpNo());
                   // Power gets the unit 度 appended, so a power of 12.5 shows as 12.5度.
                   tv_power.setText(dm.getData().getPower()+"度");
                   tv_start_time.setText(dm.getData().getStartTime());
                   tv_end_time.setText(dm.getData().getEndTime());
                   tv_charge_time.setText(dm.getData().getChargeTime());
                   tv_SOC.setText(dm.getData().getSoc());
                   tv_car_number.setText(dm.getData().getCarNum());
                   tv_action.setText(dm.getData().getStopReason());
                   // Only a ticket number of exactly "1" shows the printed label. Any other value,
                   // such as "0", shows the not-printed label.
                   if(dm.getData().getTicketNum().equals("1")){
                       tv_ticket.setText("已打印");
                   }else{
                       tv_ticket.setText("未打印");
                   }
                   // Both amounts get 元 appended, so a pay amount of 30 and a discount of 5 show
                   // as 30元 and 5元.
                   tv_total_money.setText(dm.getData().getPayAmount()+"元");
                   tv_discount_money.setText(dm.getData().getDiscountAmount()+"元");
               }
            }
        });
    }

    @Override
    protected void initEvent() {
        // Tapping the left title-bar control finishes the activity and closes this screen.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
