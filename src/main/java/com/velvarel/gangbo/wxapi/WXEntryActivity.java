/*
 * Receives WeChat SDK callbacks for both sharing and login. onCreate hands the launching intent to
 * the SDK, which then calls onResp. A share result is simply toasted. A successful login yields an
 * authorization code, which is exchanged for an access token, then for the user's profile, and
 * finally sent to the app's backend in weChatLogin. Each step starts the next from its success
 * callback, and every failure path toasts a login-failed message and finishes the activity.
 */
package com.velvarel.gangbo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.ActivityManager;
import com.velvarel.gangbo.model.WXLoginModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.ui.activity.BindPhoneActivity;
import com.velvarel.gangbo.ui.activity.LoginActivity;
import com.velvarel.gangbo.utils.Config;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.model.HttpHeaders;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * SDK handle created in onCreate with the WeChat app id and used to dispatch the incoming
     * intent.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        api = WXAPIFactory.createWXAPI(this, Config.WX_APPID, true);
        api.registerApp(Config.WX_APPID);
        try {
            // Returns false when the intent is not a WeChat callback, and the activity then closes
            // straight away.
            boolean result = api.handleIntent(getIntent(), this);
            if (!result) {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a response tagged with the share transaction is treated as a share. Every other
        // response is handled as a login and cast to SendAuth.Resp.
        if (baseResp.transaction != null && baseResp.transaction.equals(Config.WX_TRANCATION_SHARE)) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToasUtil.show(this, "分享成功");
            } else {
                ToasUtil.show(this, "分享失败");
            }
            finish();
        } else {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The token endpoint exchanges this one-time code for access_token and openid.
                String code = ((SendAuth.Resp) baseResp).code;
                getAccessToken(code);
            } else {
                ToasUtil.show(this, "微信授权登录失败");
                finish();
            }
        }
    }

    private void getAccessToken(String code) {

        // The app secret travels with the code in the query. A response body missing access_token
        // or openid throws JSONException and ends the flow.
        OkHttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token?APPID=" + Config.WX_APPID
                + "&secret=" + Config.WX_SECRET + "&code=" + code + "&grant_type=authorization_code").tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject object = new JSONObject(s);
                    String accessToken = object.getString("access_token");
                    final String open_id = object.getString("openid");
                    getInfo(accessToken, open_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToasUtil.show(WXEntryActivity.this, "微信授权登录失败！");
                    WXEntryActivity.this.finish();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToasUtil.show(WXEntryActivity.this, "微信授权登录失败！");
                WXEntryActivity.this.finish();
            }
        });
    }


    private void getInfo(String access_token, String open_id) {
        // Fetches the profile for the given openid. All five fields are required, because a
        // missing one throws JSONException and aborts the login.
        OkHttpUtils.get("https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + open_id).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // finish() only schedules the close, so the code below still runs and starts the
                // backend login.
                WXEntryActivity.this.finish();

                String openid;
                String headimgurl;
                String nickname;
                String sex;
                String unionid;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    openid = jsonObject.getString("openid");
                    headimgurl = jsonObject.getString("headimgurl");
                    nickname = jsonObject.getString("nickname");
                    sex = jsonObject.getString("sex");
                    unionid = jsonObject.getString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToasUtil.show(WXEntryActivity.this, "微信授权登录失败！");
                    WXEntryActivity.this.finish();
                    return;
                }
                weChatLogin(openid, headimgurl, nickname, sex, unionid);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToasUtil.show(WXEntryActivity.this, "微信授权登录失败！");
                WXEntryActivity.this.finish();
            }
        });
    }

    /**
     * Posts the WeChat profile to the backend. Any status other than 200 shows the server's
     * message. Either way, a successful response finishes the activity.
     */
    private void weChatLogin(String openid, String headimgurl, String nickname, String sex, String unionid) {
        OkHttpUtils.post(Constants.weChatLogin).tag(this).params("openid", openid).params("headimgurl", headimgurl)
                .params("nickname", nickname).params("sex", sex).params("unionid", unionid).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WXLoginModel model = JsonUtil.jsonToEntity(s, WXLoginModel.class);
                if (model.getStatus() == 200) {
                    // The push alias is registered only when the backend returns one.
                    if (model.getData().getAlias() != null) {
                        JPushInterface.setAlias(WXEntryActivity.this, Config.KEY_JPUSH_SET_ALIAS, model.getData().getAlias());
                    }
                    // With no mobile number yet, the token goes only to BindPhoneActivity as an
                    // extra. Nothing is saved and no header is set here.
                    if (TextUtils.isEmpty(model.getData().getMobile())) {
                        startActivity(new Intent(WXEntryActivity.this, BindPhoneActivity.class).putExtra("token", model.getData().getToken()));

                    } else {
                        // With a bound phone, the token is added as a Bearer Authorization header
                        // on every later request. The login data is also saved through SP.
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Authorization", "Bearer " + model.getData().getToken());
                        OkHttpUtils.getInstance().addCommonHeaders(headers);
                        SP.setString(WXEntryActivity.this, "token", model.getData().getToken());
                        SP.setString(WXEntryActivity.this, "alias", model.getData().getAlias());
                        SP.setString(WXEntryActivity.this, "phone", model.getData().getMobile());
                        SP.setString(WXEntryActivity.this, "memberId", model.getData().getMemberId());
                        SP.setString(WXEntryActivity.this, "carNum", model.getData().getCarNum());
                        // Tells the personal center to refresh, then closes LoginActivity through
                        // the app's activity manager.
                        sendBroadcast(new Intent(Config.PERSONAL_CENTOR_REFRESH));
                        ActivityManager.getActivityManager().destoryActivity(LoginActivity.class);

                    }
                } else {
                    ToasUtil.show(WXEntryActivity.this, model.getMessage());
                }
                WXEntryActivity.this.finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToasUtil.show(WXEntryActivity.this, "微信授权登录失败！");
                WXEntryActivity.this.finish();
            }
        });
    }
}
