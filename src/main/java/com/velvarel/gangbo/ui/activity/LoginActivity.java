/*
 * Logs a user in with a phone number and an SMS code, or sends an authorization request through
 * the WeChat SDK. getCode posts the number; on status 200 it sets isPolling and posts runnable,
 * which counts alltime down once a second on the send button and then restores it. While isPolling
 * is set, the phone watcher leaves the button alone. login checks the inputs and posts the number
 * and code. On status 200 it stores the returned token and profile values, adds a Bearer
 * Authorization header to the shared HTTP client, sets the push alias, broadcasts
 * personal_centor_refresh and closes the screen.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.LoginModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.ClearEditText;
import com.velvarel.gangbo.utils.Config;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpHeaders;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.btn_login)
    TextView btn_login;
    @Bind(R.id.phone)
    ClearEditText phone;
    @Bind(R.id.code)
    ClearEditText code;
    @Bind(R.id.btn_send_code)
    Button btn_send_code;
    @Bind(R.id.wechat_login)
    ImageView wechat_login;
    @Bind(R.id.tv_use_agreement)
    TextView tv_use_agreement;

    @Bind(R.id.ib_back)
    ImageButton ib_back;

    /**
     * Created during activity construction, so posted work runs on that thread's looper, the one
     * that owns the views. Its handleMessage adds nothing, and it is used only to schedule
     * runnable.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    /**
     * Seconds left in the resend countdown, reset to 60 when the countdown ends.
     */
    int alltime = 60;
    /**
     * True while a countdown runs, which stops the phone watcher from re-enabling the button
     * mid-countdown.
     */
    boolean isPolling;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first run drops 60 to 59 and shows 59. The run that takes 0 to -1 restores the
            // text, enables the button and resets alltime. So 60 visible ticks show 59 down to 0.
            alltime--;
            if (alltime < 0) {
                isPolling = false;
                handler.removeCallbacks(runnable);
                btn_send_code.setText(getResources().getString(R.string.send_code));
                btn_send_code.setEnabled(true);
                alltime = 60;
            } else {
                btn_send_code.setEnabled(false);
                btn_send_code.setText(alltime + "秒后重发");
                // Re-posts itself one second later. The chain ends only through the branch above
                // or through onDestroy.
                handler.postDelayed(runnable, 1000);
            }

        }
    };
    private IWXAPI api;


    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Moves the back button down by the status bar height so it sits below the bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ib_back.getLayoutParams();
        layoutParams.setMargins(0, StatusbarUtils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initEvent() {
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        btn_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        wechat_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the user-info scope through api, which initData registered. This
                // listener does nothing with any reply.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "jinzhuang";
                api.sendReq(req);
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // During a countdown the watcher does nothing, so typing cannot enable the button
                // early.
                if (!isPolling) {
                    // Fewer than 11 characters disables the button. With 11 or more, it is enabled
                    // only if the first character is 1; otherwise the state is left as it was, so
                    // an 11-digit entry starting with 2 keeps a disabled button disabled.
                    if (s.length() < 11) {
                        btn_send_code.setEnabled(false);
                    } else if (String.valueOf(s.toString().charAt(0)).equals("1")) {
                        btn_send_code.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tv_use_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("url", Constants.userAgreement).putExtra("title", "使用协议"));
            }
        });
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getCode() {
        // dialog is shown here and dismissed in onAfter.
        dialog.show();
        OkHttpUtils.post(Constants.getAuthCode)
                .tag(this)
                .params("mobile", phone.getText().toString().trim())
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);

                        BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                        // The countdown starts only on status 200, but the server message is shown
                        // in either case.
                        if (model.getStatus() == 200) {
                            isPolling = true;
                            // post runs the first tick at once, so the button is disabled and
                            // shows 59 immediately.
                            handler.post(runnable);
                        }
                        ToasUtil.show(LoginActivity.this, model.getMessage());
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        dialog.dismiss();
                    }
                });
    }

    private void login() {
        // Only the trimmed length is checked, and an empty code is rejected before any request is
        // sent.
        if (phone.getText().toString().trim().length() < 11) {
            ToasUtil.show(this, "手机号不正确");
        } else if (TextUtils.isEmpty(code.getText().toString().trim())) {
            ToasUtil.show(this, "请输入验证码");
        } else {
            dialog.show();
            OkHttpUtils.post(Constants.login)
                    .tag(this)
                    .params("mobile", phone.getText().toString().trim())
                    .params("authCode", code.getText().toString().trim())
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);

                            LoginModel loginModel = JsonUtil.jsonToEntity(s, LoginModel.class);
                            if (loginModel.getStatus() == 200) {
                                // Saves the session values under these keys. The token is also
                                // used for the header below.
                                SP.setString(LoginActivity.this, "token", loginModel.getData().getToken());
                                SP.setString(LoginActivity.this, "alias", loginModel.getData().getAlias());
                                SP.setString(LoginActivity.this, "phone", loginModel.getData().getMobile());
                                SP.setString(LoginActivity.this, "memberId", loginModel.getData().getMemberId());
                                SP.setString(LoginActivity.this, "carNum", loginModel.getData().getCarNum());
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("Authorization", "Bearer " + loginModel.getData().getToken());       //授权
                                // Adds the header as a common header on the shared OkHttpUtils
                                // instance, so later requests carry the token.
                                OkHttpUtils.getInstance().addCommonHeaders(headers);
                                JPushInterface.setAlias(LoginActivity.this, Config.KEY_JPUSH_SET_ALIAS, loginModel.getData().getAlias());
                                // Announces the login with this action before the screen closes.
                                sendBroadcast(new Intent("personal_centor_refresh"));
                                finish();
                            } else {
                                ToasUtil.show(LoginActivity.this, loginModel.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }

                        @Override
                        public void onAfter(@Nullable String s, @Nullable Exception e) {
                            super.onAfter(s, e);
                            dialog.dismiss();
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so runnable cannot touch the button after destruction; the
        // handler and runnable references are then dropped.
        handler.removeCallbacks(runnable);
        handler = null;
        runnable = null;
    }
}
