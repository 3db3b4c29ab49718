/*
 * Tops up an account balance: loads preset amount tiers from the server, lets the user pick a tier
 * or type a custom amount plus a payment channel, then requests an order and hands it to that
 * channel's SDK. The listeners and requestOrder share three fields: isOther picks the amount
 * source, totalMoney holds the tier amount, and payType holds the channel code 1 to 4. Results
 * come back a different way for each channel: a listener for both CcbPayPlatform styles, mHandler
 * for PayTask, and WXPayResultBroadcastReceiver for IWXAPI. Each success toasts, broadcasts
 * personal_centor_refresh, opens MyAccountActivity and finishes.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.ccb.ccbnetpay.message.CcbPayResultListener;
import com.ccb.ccbnetpay.platform.CcbPayPlatform;
import com.ccb.ccbnetpay.platform.Platform;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.PayResult;
import com.velvarel.gangbo.model.ReChargeModel;
import com.velvarel.gangbo.model.StringModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ReChargeAccountFilter;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BaseActivity, which supplies dialog, TAG and the getContentView, initView, initData and
 * initEvent hooks overridden here.
 */
public class RechargeActivity extends BaseActivity {

    /**
     * These fields are package-private and filled by RechargeActivity$$ViewBinder, which assigns
     * them directly. They are null before binding and after unbind.
     */
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_custom_money)
    EditText et_custom_money;
    /**
     * ll_1 to ll_5 are the five preset tiers. Tier n maps to model.getData().get(n-1), both for
     * its labels in initData and for totalMoney in its click listener.
     */
    @Bind(R.id.ll_1)
    LinearLayout ll_1;
    @Bind(R.id.ll_2)
    LinearLayout ll_2;
    @Bind(R.id.ll_3)
    LinearLayout ll_3;
    @Bind(R.id.ll_4)
    LinearLayout ll_4;
    @Bind(R.id.ll_5)
    LinearLayout ll_5;

    @Bind(R.id.tv_amount_1)
    TextView tv_amount_1;
    @Bind(R.id.tv_amount_2)
    TextView tv_amount_2;
    @Bind(R.id.tv_amount_3)
    TextView tv_amount_3;
    @Bind(R.id.tv_amount_4)
    TextView tv_amount_4;
    @Bind(R.id.tv_amount_5)
    TextView tv_amount_5;

    @Bind(R.id.tv_discount_1)
    TextView tv_discount_1;
    @Bind(R.id.tv_discount_2)
    TextView tv_discount_2;
    @Bind(R.id.tv_discount_3)
    TextView tv_discount_3;
    @Bind(R.id.tv_discount_4)
    TextView tv_discount_4;
    @Bind(R.id.tv_discount_5)
    TextView tv_discount_5;
    /**
     * btn_6 is the sixth choice, the custom amount. Selecting it switches the amount source to
     * et_custom_money instead of a tier.
     */
    @Bind(R.id.btn_6)
    Button btn_6;

    @Bind(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @Bind(R.id.btn_recharge)
    Button btn_recharge;

    @Bind(R.id.rbtn_wechat)
    RadioButton rbtn_wechat;
    @Bind(R.id.rbtn_alipay)
    RadioButton rbtn_alipay;
    @Bind(R.id.rbtn_ccbpay)
    RadioButton rbtn_ccbpay;
    @Bind(R.id.rbtn_unionpay)
    RadioButton rbtn_unionpay;

    /**
     * Holds the server tier list. It stays null until initData's response arrives and is parsed,
     * which is why each tier listener checks it first.
     */
    ReChargeModel model;
    /**
     * True when requestOrder must read the amount from et_custom_money; false when totalMoney
     * already holds a tier amount. btn_6 and a tap on the field set it true; any tier listener and
     * initData set it false.
     */
    private boolean isOther;
    /**
     * The amount as a string, sent unchanged to the server. A tier sets it on selection, but a
     * custom amount is only copied in by requestOrder. Between tapping btn_6 and paying it may
     * still hold the last tier value, which requestOrder then overwrites.
     */
    private String totalMoney;
    /**
     * Channel code: 1 for rbtn_wechat, 2 for rbtn_alipay, 3 for rbtn_ccbpay, 4 for rbtn_unionpay.
     * It starts at 1, so requestOrder takes its first branch until the radio group reports another
     * checked id.
     */
    private int payType = 1;
    /**
     * Kept so that onDestroy can unregister the same instance that initView registered.
     */
    private WXPayResultBroadcastReceiver receiver;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_recharge;
    }

    @Override
    protected void initView() {

        titleBar.setTitle("账户充值");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Registered here and released only in onDestroy. It therefore handles wx_pay_result
        // broadcasts for the whole life of the screen, including while another app is in front.
        receiver = new WXPayResultBroadcastReceiver();
        registerReceiver(receiver, new IntentFilter("wx_pay_result"));
    }

    @Override
    protected void initData() {

        // Posts with no parameters. The response JSON becomes model, which drives both the tier
        // labels and the tier listeners.
        OkHttpUtils.post(Constants.reCharge)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        // model is assigned before the status check, so the tier listeners treat
                        // the list as loaded even when the status is not 200.
                        model = JsonUtil.jsonToEntity(s, ReChargeModel.class);
                        // Only a 200 status fills the labels. The code then reads indexes 0 to 4,
                        // so the data list must have at least five entries, or get throws
                        // IndexOutOfBoundsException.
                        if (model.getStatus() == 200) {

                            // Each tier block shows the amount with a yuan suffix. Only when the
                            // tier has a non-empty preferential value does it also fill and show
                            // the discount label. For example, gainRequireAccount 100 and
                            // preferentialAccount 20 give the text 100元 and a visible label
                            // 赠送20元优惠券. With an empty preferentialAccount, the discount label
                            // keeps its layout visibility.
                            if (TextUtils.isEmpty(model.getData().get(0).getPreferentialAccount())) {
                                tv_amount_1.setText(model.getData().get(0).getGainRequireAccount() + "元");
                            } else {
                                tv_amount_1.setText(model.getData().get(0).getGainRequireAccount() + "元");
                                tv_discount_1.setText("赠送" + model.getData().get(0).getPreferentialAccount() + "元优惠券");
                                tv_discount_1.setVisibility(View.VISIBLE);
                            }

                            if (TextUtils.isEmpty(model.getData().get(1).getPreferentialAccount())) {
                                tv_amount_2.setText(model.getData().get(1).getGainRequireAccount() + "元");
                            } else {
                                tv_amount_2.setText(model.getData().get(1).getGainRequireAccount() + "元");
                                tv_discount_2.setText("赠送" + model.getData().get(1).getPreferentialAccount() + "元优惠券");
                                tv_discount_2.setVisibility(View.VISIBLE);
                            }

                            if (TextUtils.isEmpty(model.getData().get(2).getPreferentialAccount())) {
                                tv_amount_3.setText(model.getData().get(2).getGainRequireAccount() + "元");
                            } else {
                                tv_amount_3.setText(model.getData().get(2).getGainRequireAccount() + "元");
                                tv_discount_3.setText("赠送" + model.getData().get(2).getPreferentialAccount() + "元优惠券");
                                tv_discount_3.setVisibility(View.VISIBLE);
                            }

                            if (TextUtils.isEmpty(model.getData().get(3).getPreferentialAccount())) {
                                tv_amount_4.setText(model.getData().get(3).getGainRequireAccount() + "元");
                            } else {
                                tv_amount_4.setText(model.getData().get(3).getGainRequireAccount() + "元");
                                tv_discount_4.setText("赠送" + model.getData().get(3).getPreferentialAccount() + "元优惠券");
                                tv_discount_4.setVisibility(View.VISIBLE);
                            }

                            if (TextUtils.isEmpty(model.getData().get(4).getPreferentialAccount())) {
                                tv_amount_5.setText(model.getData().get(4).getGainRequireAccount() + "元");
                            } else {
                                tv_amount_5.setText(model.getData().get(4).getGainRequireAccount() + "元");
                                tv_discount_5.setText("赠送" + model.getData().get(4).getPreferentialAccount() + "元优惠券");
                                tv_discount_5.setVisibility(View.VISIBLE);
                            }

                            // After loading, the screen starts in the same state a tap on ll_1
                            // produces, except that the edit text is not cleared: custom input
                            // off, keyboard hidden, tier 1 highlighted and its amount in
                            // totalMoney.
                            et_custom_money.setCursorVisible(false);
                            et_custom_money.setBackgroundResource(R.mipmap.inputbox_off);

                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_custom_money.getWindowToken(), 0);

                            totalMoney = model.getData().get(0).getGainRequireAccount();
                            isOther = false;
                            ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                            ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                            ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                            ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                            ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                            btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_off);

                        }

                    }
                });

    }

    @Override
    protected void initEvent() {

        // The five tier listeners differ only in the index they read and in which layout gets the
        // on background. Each one clears the custom text so a typed amount is not left beside a
        // selected tier. It also hides the keyboard and sets isOther false, so requestOrder uses
        // totalMoney unchanged.
        ll_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the tier list loads are ignored, because there is no amount to
                // read yet.
                if (model != null) {
                    et_custom_money.setText("");
                    et_custom_money.setCursorVisible(false);
                    et_custom_money.setBackgroundResource(R.mipmap.inputbox_off);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_custom_money.getWindowToken(), 0);

                    totalMoney = model.getData().get(0).getGainRequireAccount();
                    isOther = false;
                    ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                    ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                }


            }
        });

        ll_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    et_custom_money.setText("");
                    et_custom_money.setCursorVisible(false);
                    et_custom_money.setBackgroundResource(R.mipmap.inputbox_off);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_custom_money.getWindowToken(), 0);

                    totalMoney = model.getData().get(1).getGainRequireAccount();
                    isOther = false;
                    ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                    ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                }
            }
        });

        ll_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    et_custom_money.setText("");
                    et_custom_money.setCursorVisible(false);
                    et_custom_money.setBackgroundResource(R.mipmap.inputbox_off);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_custom_money.getWindowToken(), 0);

                    totalMoney = model.getData().get(2).getGainRequireAccount();
                    isOther = false;
                    ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                    ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                }
            }
        });

        ll_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    et_custom_money.setText("");
                    et_custom_money.setCursorVisible(false);
                    et_custom_money.setBackgroundResource(R.mipmap.inputbox_off);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_custom_money.getWindowToken(), 0);

                    totalMoney = model.getData().get(3).getGainRequireAccount();
                    isOther = false;
                    ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                    ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                }
            }
        });

        ll_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    et_custom_money.setText("");
                    et_custom_money.setCursorVisible(false);
                    et_custom_money.setBackgroundResource(R.mipmap.inputbox_off);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_custom_money.getWindowToken(), 0);

                    totalMoney = model.getData().get(4).getGainRequireAccount();
                    isOther = false;
                    ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                    ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                }
            }
        });

        // Only switches the amount source. totalMoney keeps its old tier value until requestOrder
        // replaces it with the typed text. showSoftInput asks for the keyboard on the field.
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (model != null) {
                    et_custom_money.setCursorVisible(true);
                    et_custom_money.setBackgroundResource(R.mipmap.inputbox_on);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et_custom_money, 0);

                    isOther = true;
                    btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                    ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                    ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                }
            }
        });

        // Does the same as btn_6 but skips the model check and does not request the keyboard. A
        // custom amount can therefore be chosen even before the tier list loads.
        et_custom_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                et_custom_money.setCursorVisible(true);
                et_custom_money.setBackgroundResource(R.mipmap.inputbox_on);

                isOther = true;
                btn_6.setBackgroundResource(R.mipmap.rbtn_recharge_on);
                ll_1.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                ll_2.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                ll_3.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                ll_4.setBackgroundResource(R.mipmap.rbtn_recharge_off);
                ll_5.setBackgroundResource(R.mipmap.rbtn_recharge_off);
            }
        });

        // Maps the checked radio id to payType. Any id outside these four leaves payType
        // unchanged.
        rg_pay_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtn_wechat:
                        payType = 1;
                        break;
                    case R.id.rbtn_alipay:
                        payType = 2;
                        break;
                    case R.id.rbtn_ccbpay:
                        payType = 3;
                        break;
                    case R.id.rbtn_unionpay:
                        payType = 4;
                        break;
                }
            }
        });

        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestOrder();
            }
        });

        // Typed text passes through ReChargeAccountFilter before it reaches the field.
        // requestOrder itself checks only for an empty string.
        et_custom_money.setFilters(new InputFilter[]{new ReChargeAccountFilter()});
    }

    /**
     * Validates the amount, then dispatches on payType. Each branch shows dialog, posts the amount
     * to its own endpoint and dismisses dialog in onAfter. Example: after tapping ll_2, then
     * btn_6, and typing nothing, isOther is true and totalMoney becomes the empty trimmed text.
     * Only the select-amount toast appears, and no request is sent.
     */
    private void requestOrder() {
        if (isOther) {
            // trim makes input of only spaces count as empty.
            totalMoney = et_custom_money.getText().toString().trim();
        }
        if (TextUtils.isEmpty(totalMoney)) {
            ToasUtil.show(this, "请选择充值金额");
        } else {
            // A payType outside 1 to 4 matches no branch, so nothing happens and no dialog is
            // shown.
            if (payType == 1) {
                dialog.show();
                // This endpoint and the aliPay one take the amount under the name totalMoney; the
                // two bank branches below send it as amount.
                OkHttpUtils.post(Constants.weChatPay)
                        .tag(this)
                        .params("totalMoney", totalMoney)
                        .execute(new MyStringCallBack() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                super.onSuccess(s, call, response);
                                // msg starts as the generic failure text and is replaced by the
                                // server's message as soon as that is read. A response with
                                // message but lacking data, or one of its seven keys, shows the
                                // server's text; one lacking message shows the generic text.
                                String msg = "支付失败";
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    msg = jsonObject.getString("message");
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String packageValue = data.getString("package");
                                    String appid = data.getString("appid");
                                    String sign = data.getString("sign");
                                    String partnerid = data.getString("partnerid");
                                    String prepayid = data.getString("prepayid");
                                    String noncestr = data.getString("noncestr");
                                    String timestamp = data.getString("timestamp");
                                    // weChatPay only sends the request. The outcome arrives later
                                    // through WXPayResultBroadcastReceiver, not through this
                                    // callback.
                                    weChatPay(packageValue, appid, sign, partnerid, prepayid, noncestr, timestamp);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ToasUtil.show(RechargeActivity.this, msg);
                                }
                            }

                            @Override
                            public void onAfter(@Nullable String s, @Nullable Exception e) {
                                super.onAfter(s, e);
                                // Runs once the request has finished, after the response handling,
                                // so the dialog shown before the post is closed on both success
                                // and error paths.
                                dialog.dismiss();
                            }
                        });
            } else if (payType == 2) {
                dialog.show();
                OkHttpUtils.post(Constants.aliPay)
                        .tag(this)
                        .params("totalMoney", totalMoney)
                        .execute(new MyStringCallBack() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                super.onSuccess(s, call, response);
                                // This local model shadows the tier field. Here getData holds the
                                // order string handed to PayTask, and a non-200 status toasts the
                                // server's message instead.
                                StringModel model = JsonUtil.jsonToEntity(s, StringModel.class);
                                if (model.getStatus() == 200) {
                                    aliPay(model.getData());
                                } else {
                                    ToasUtil.show(RechargeActivity.this, model.getMessage());
                                }
                            }

                            @Override
                            public void onAfter(@Nullable String s, @Nullable Exception e) {
                                super.onAfter(s, e);
                                dialog.dismiss();
                            }
                        });
            } else if (payType == 3) {
                dialog.show();
                OkHttpUtils.post(Constants.ccbWebPrePay)
                        .tag(this)
                        .params("amount", totalMoney)
                        .execute(new MyStringCallBack() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                super.onSuccess(s, call, response);
                                StringModel model = JsonUtil.jsonToEntity(s, StringModel.class);
                                // Only the text between the first and second question mark of data
                                // goes to the platform. For example, data xxx?A=1&B=2 passes
                                // A=1&B=2. Data without a question mark has no index 1 and throws.
                                // A non-200 status shows nothing; only the dialog closes.
                                if (model.getStatus() == 200) {
                                    String[] paramss = model.getData().split("\\?");
                                    ccbPay(paramss[1]);
                                }
                            }

                            @Override
                            public void onAfter(@Nullable String s, @Nullable Exception e) {
                                super.onAfter(s, e);
                                dialog.dismiss();
                            }
                        });
            } else if (payType == 4) {
                dialog.show();
                // Same endpoint as payType 3, with an extra getway=UnionPay parameter. The
                // response is split the same way and passed to unionPay.
                OkHttpUtils.post(Constants.ccbWebPrePay)
                        .tag(this)
                        .params("amount", totalMoney)
                        .params("getway", "UnionPay")
                        .execute(new MyStringCallBack() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                super.onSuccess(s, call, response);
                                StringModel model = JsonUtil.jsonToEntity(s, StringModel.class);
                                if (model.getStatus() == 200) {
                                    String[] paramss = model.getData().split("\\?");
                                    unionPay(paramss[1]);
                                }
                            }

                            @Override
                            public void onAfter(@Nullable String s, @Nullable Exception e) {
                                super.onAfter(s, e);
                                dialog.dismiss();
                            }
                        });
            }

        }

    }

    /**
     * Starts a bank payment in APP_OR_H5_PAY style with the query string from the prepay response.
     * The listener treats a result map whose SUCCESS value is Y as paid and toasts ERRORMSG
     * otherwise. onFailed covers the call itself failing, and only logs and toasts.
     */
    private void ccbPay(String params) {
        CcbPayResultListener listener = new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> result) {
                if (result.get("SUCCESS").equals("Y")) {
                    ToasUtil.show(RechargeActivity.this, "支付成功");
                    // The refresh broadcast goes out first, then MyAccountActivity opens and this
                    // screen closes. The same three steps follow every successful channel.
                    sendBroadcast(new Intent().setAction("personal_centor_refresh"));
                    startActivity(new Intent(RechargeActivity.this, MyAccountActivity.class));
                    finish();
                } else {
                    ToasUtil.show(RechargeActivity.this, result.get("ERRORMSG"));
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.d(TAG, "接口请求失败 --" + msg);
                ToasUtil.show(RechargeActivity.this, "支付失败");
            }
        };

        Platform ccbPayPlatform = new CcbPayPlatform.Builder().setActivity(RechargeActivity.this).
                setListener(listener).
                setParams(params).
                setPayStyle(Platform.PayStyle.APP_OR_H5_PAY).build();

        ccbPayPlatform.pay();
    }

    /**
     * Identical to ccbPay except for the UNION_PAY style. If success handling changes, the two
     * listeners must be changed together.
     */
    private void unionPay(String params) {
        CcbPayResultListener listener = new CcbPayResultListener() {
            @Override
            public void onSuccess(Map<String, String> result) {
                if (result.get("SUCCESS").equals("Y")) {
                    ToasUtil.show(RechargeActivity.this, "支付成功");
                    sendBroadcast(new Intent().setAction("personal_centor_refresh"));
                    startActivity(new Intent(RechargeActivity.this, MyAccountActivity.class));
                    finish();
                } else {
                    ToasUtil.show(RechargeActivity.this, result.get("ERRORMSG"));
                }
            }

            @Override
            public void onFailed(String msg) {
                Log.d(TAG, "接口请求失败 --" + msg);
                ToasUtil.show(RechargeActivity.this, "支付失败");
            }
        };

        Platform ccbPayPlatform = new CcbPayPlatform.Builder().setActivity(RechargeActivity.this).
                setListener(listener).
                setParams(params).
                setPayStyle(Platform.PayStyle.UNION_PAY).build();

        ccbPayPlatform.pay();
    }

    /**
     * Created with the activity on the main thread, so the no-argument Handler uses the main
     * looper. handleMessage can therefore touch views even though the PayTask result comes from a
     * worker thread. It acts only on what 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // msg.obj is the raw map returned by payV2, and PayResult reads the status
                    // from it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        ToasUtil.show(RechargeActivity.this, "支付成功");
                        sendBroadcast(new Intent().setAction("personal_centor_refresh"));
                        startActivity(new Intent(RechargeActivity.this, MyAccountActivity.class));
                        finish();
                    } else {
                        ToasUtil.show(RechargeActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    private void aliPay(final String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread. Its result map is
        // handed back through mHandler with what 1.
        Runnable aliPayRunable = new Runnable() {

            @Override
            public void run() {
                PayTask payTask = new PayTask(RechargeActivity.this);
                Map<String, String> result = payTask.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(aliPayRunable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void weChatPay(String packageValue, String appid, String sign, String partnerid, String prepayid, String noncestr, String timestamp) {
        // The IWXAPI is created and registered on every call, before sendReq. The seven request
        // fields come straight from the server response. sendReq only hands the request over; it
        // returns no payment outcome here.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.packageValue = packageValue;
        payReq.sign = sign;
        payReq.partnerId = partnerid;
        payReq.prepayId = prepayid;
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;

        msgApi.sendReq(payReq);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the receiver does not outlive the screen.
        unregisterReceiver(receiver);
    }

    /**
     * Handles wx_pay_result broadcasts. An int extra result of 1 means success. A missing extra
     * defaults to 0 and is treated as failure, like every other value.
     */
    private class WXPayResultBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("result", 0);
            if (result == 1) {
                ToasUtil.show(RechargeActivity.this, "支付成功");
                sendBroadcast(new Intent().setAction("personal_centor_refresh"));
                startActivity(new Intent(RechargeActivity.this, MyAccountActivity.class));
                finish();
            } else {
                ToasUtil.show(RechargeActivity.this, "支付失败");
            }
        }

    }
}
