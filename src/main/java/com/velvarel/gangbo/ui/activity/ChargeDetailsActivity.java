/*
 * Shows the details of one charging order. initData sends either a start sequence or an order
 * number from the launching intent to the order endpoint. On a 200 status it fills the bound text
 * views, wires the print button, and then asks a second endpoint whether the share button should
 * be shown. initEvent wires the title back button, the share dialog, plate-number picking through
 * a result activity, and a dial action. orderNum is shared state: it is set from the intent,
 * replaced by the server's reply, and read by the check request and the share link.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.ChargeOrderModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ShareDialog;
import com.velvarel.gangbo.utils.DateUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class ChargeDetailsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_epgName)
    TextView tv_epgName;
    @Bind(R.id.tv_number)
    TextView tv_number;
    @Bind(R.id.tv_stake)
    TextView tv_stake;
    @Bind(R.id.tv_dianliang)
    TextView tv_dianliang;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_SOC)
    TextView tv_SOC;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.tv_action)
    TextView tv_action;
    @Bind(R.id.tv_plate_number)
    TextView tv_plate_number;
    @Bind(R.id.btn_finish)
    Button btn_finish;
    @Bind(R.id.tv_discount)
    TextView tv_discount;
    @Bind(R.id.btn_dayin)
    Button btn_dayin;
    @Bind(R.id.tv_edit)
    TextView tv_edit;
    @Bind(R.id.tv_call)
    TextView tv_call;
    @Bind(R.id.tv_occuoy_money)
    TextView tv_occuoy_money;
    private String orderNum;
    private String startChargeSeq;
    /**
     * Request code passed to startActivityForResult for the plate picker and matched again in
     * onActivityResult.
     */
    private final int KEY_GET_CAR_NUMBER = 1;

    @Override
    protected int getContentView() {
        // Applies the light status bar as a side effect before returning the layout id.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_charge_details;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("充电详情");
        // Shows the stored plate number if one exists; a later pick in onActivityResult changes
        // only the text, not the stored value.
        String carNum = SP.getString(this, "carNum");
        if (carNum != null) tv_plate_number.setText(carNum);
    }

    @Override
    protected void initData() {
        startChargeSeq = getIntent().getStringExtra("startChargeSeq");
        orderNum = getIntent().getStringExtra("orderNum");
        // tag(this) marks the request with this activity so it can be identified by tag.
        PostRequest postRequest = OkHttpUtils.post(Constants.getOrder).tag(this);
        // startChargeSeq takes precedence; orderNum is sent only when no sequence extra was
        // passed, and it is sent as null if neither extra is present.
        if (startChargeSeq == null)
            postRequest.params("orderNum", orderNum);
        else
            postRequest.params("startChargeSeq", startChargeSeq);
        postRequest.execute(new MyStringCallBack(){
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                final ChargeOrderModel model = JsonUtil.jsonToEntity(s, ChargeOrderModel.class);
                // Any other status leaves the fields at their layout text and the print button
                // without a listener.
                if (model.getStatus() == 200) {
                    tv_epgName.setText(model.getData().getEpgName());
                    // Replaces orderNum with the server's value, so the check request and the
                    // share link use the real order number even when the screen was opened by
                    // start sequence.
                    orderNum=model.getData().getOrderNum();
                    tv_number.setText(model.getData().getOrderNum());
                    tv_stake.setText(model.getData().getEpNo());
                    // Appends unit suffixes to the raw server values: energy here, a percent sign
                    // on SOC, and a currency suffix on the three amounts.
                    tv_dianliang.setText(model.getData().getPower()+"度");
                    // Start and end times arrive as millisecond strings, parsed with Long.valueOf
                    // before formatting; for example "1000" becomes 1000L.
                    tv_start_time.setText(DateUtils.timeMillToDate(Long.valueOf(model.getData().getStartTime())));
                    tv_end_time.setText(DateUtils.timeMillToDate(Long.valueOf(model.getData().getEndTime())));
                    tv_SOC.setText(model.getData().getSoc()+"%");
                    tv_action.setText(model.getData().getStopReason());
                    tv_occuoy_money.setText(model.getData().getOccupyAccount()+"元");
                    tv_total_money.setText(model.getData().getPayAmount()+"元");
                    tv_discount.setText(model.getData().getDiscountAmount()+"元");
                    // The print listener is set only after a successful load; it opens the ticket
                    // screen for this order and closes the current one.
                    btn_dayin.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ChargeDetailsActivity.this,PrintTicketActivity.class)
                            .putExtra("orderNum",model.getData().getOrderNum()));
                            finish();
                        }
                    });
                    // The check request runs only inside the first success, because it needs the
                    // server's orderNum.
                    OkHttpUtils.post(Constants.checkActivity).tag(this)
                            .params("orderNum",orderNum)
                            .execute(new MyStringCallBack(){
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    super.onSuccess(s, call, response);
                                    // The body is compared as a literal; any body other than
                                    // "true" or "false" leaves the button's visibility unchanged.
                                    if(s.equals("true")){
                                        btn_finish.setVisibility(View.VISIBLE);
                                    }else if (s.equals("false")){
                                        btn_finish.setVisibility(View.GONE);
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // The title's left button mirrors onBackPressed and returns to MainActivity instead of the
        // previous screen.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChargeDetailsActivity.this,MainActivity.class));
                finish();
            }
        });
        btn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog dialog = new ShareDialog();
                // The share link appends the orderNum current at click time as a query parameter,
                // so before the load completes it holds the intent's value.
                dialog.setData("点开即可享受低至0.98元/度快充电价", "劲友送您充电大红包啦！", Constants.sendRedPacket+"?orderNum="+orderNum);
                dialog.show(getFragmentManager(), null);
            }
        });
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1 is passed to the picker, and its choice comes back in onActivityResult
                // under KEY_GET_CAR_NUMBER.
                startActivityForResult(new Intent(ChargeDetailsActivity.this,CarNumListActivity.class)
                        .putExtra("type",1),KEY_GET_CAR_NUMBER);
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4000000000");
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and so are request codes other than
        // KEY_GET_CAR_NUMBER.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case KEY_GET_CAR_NUMBER:
                    // The picked plate is read from the "data" extra and shown only in the view.
                    tv_plate_number.setText(data.getStringExtra("data"));
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and finishes this screen rather than popping to whatever
        // launched it.
        startActivity(new Intent(ChargeDetailsActivity.this,MainActivity.class));
        finish();
    }
}
