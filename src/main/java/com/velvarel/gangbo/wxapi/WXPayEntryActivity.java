/*
 * Takes the intent WeChat sends back, lets the SDK dispatch it to onReq or onResp, and passes a
 * pay result on as a broadcast before closing. onCreate finishes at once when the SDK does not
 * handle the intent. onNewIntent handles a result that arrives while an instance is already open.
 */
package com.velvarel.gangbo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.utils.Config;

/**
 * 微信支付结果：WeChat starts this screen with the pay response, which is handed on as the
 * "wx_pay_result" broadcast with "result" 1 when paid, 0 otherwise.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        api = WXAPIFactory.createWXAPI(this, Config.WX_APPID);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the latest delivery rather than the one that
        // created the screen.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Any errCode other than ERR_OK, a cancel included, is sent as 0.
            sendBroadcast(new Intent("wx_pay_result").putExtra("result", baseResp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0));
        }
        // The screen closes after every response, whether or not it was a payment.
        finish();
    }
}
