/*
 * Lets the user switch the mobile number bound to the account. The send-code button posts the
 * number to the auth-code endpoint. On a 200 status it starts a once-a-second countdown on the
 * main-thread handler, which keeps the button disabled; the isPolling flag, shared by the
 * countdown and the phone text watcher, stops typing from re-enabling the button meanwhile. The
 * confirm button posts the new number with the entered code. On success it replaces the stored
 * session values, the common Authorization header and the push alias, then closes the screen.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.LoginModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.Config;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

public class ChangeBindMobileActivity extends BaseActivity {
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.btn_send_code)
    Button btn_send_code;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.btn_login)
    Button btn_login;
    @Bind(R.id.textView7)
    TextView textView7;
    /**
     * True from a successful code request until the countdown runs out; while it is set, the phone
     * text watcher leaves the send button alone.
     */
    boolean isPolling;
    /**
     * Created while the activity is built on the main thread, so the countdown runnable it
     * schedules may update the button directly; handleMessage adds nothing to the default.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Seconds left before another code may be requested; set back to 60 when the countdown
     * finishes, so the next request starts over.
     */
    int alltime = 60;
    /**
     * One countdown tick, reposted every 1000 ms. Starting from 60, the first run shows 59, and
     * the run that sees 0 still shows "0秒后重发". The following run drops the count to -1, which
     * clears isPolling, restores the send-code label, re-enables the button and stops reposting,
     * so a full cycle takes 61 runs.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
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
                handler.postDelayed(runnable, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        // The status bar styling happens here as a side effect of supplying the layout id.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("更换手机号");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The agreement link opens WebActivity, passing the user agreement address and a title as
        // the "url" and "title" extras.
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChangeBindMobileActivity.this, WebActivity.class).putExtra("url", Constants.userAgreement).putExtra("title", "使用协议"));
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        btn_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed length is checked here: any eleven or more characters go on to
                // getCode.
                if (phone.getText().toString().trim().length() < 11) {
                    ToasUtil.show(ChangeBindMobileActivity.this, "手机号不正确");
                } else getCode();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Sending is enabled only for input of at least 11 characters that starts with "1".
            // Shorter input disables it, while long input starting with another digit leaves the
            // button as it was. The whole check is skipped during a countdown, so the timer keeps
            // control of the button.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isPolling) {
                    if (s.length() < 11) {
                        btn_send_code.setEnabled(false);
                    } else {
                        if (String.valueOf(s.toString().charAt(0)).equals("1")) {
                            btn_send_code.setEnabled(true);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so it does not run against the views of a destroyed
        // activity.
        handler.removeCallbacks(runnable);
    }


    //获取验证码
    private void getCode() {
        // The progress dialog shown here is dismissed in onAfter, which runs once the request
        // ends, whether it succeeded or not.
        dialog.show();
        OkHttpUtils.post(Constants.getAuthCodeForBind).tag(this)
                .params("mobile", phone.getText().toString().trim())
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                        // Only a 200 status starts the countdown; the server message is shown
                        // either way, so a refusal still reaches the user.
                        if (model.getStatus() == 200) {
                            isPolling = true;
                            handler.post(runnable);
                        }
                        ToasUtil.show(ChangeBindMobileActivity.this, model.getMessage());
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

    //绑定手机号
    private void bindPhone() {
        // The checks run in order: phone length first, then a non-empty code, and a request goes
        // out only when both pass.
        if (phone.getText().toString().trim().length() < 11) {
            ToasUtil.show(this, "手机号不正确");
        } else if (TextUtils.isEmpty(code.getText().toString().trim())) {
            ToasUtil.show(this, "请输入验证码");
        } else {
            dialog.show();
            // The number is sent as newMobile and the code as authCode; the dialog shown just
            // before is dismissed in onAfter.
            OkHttpUtils.post(Constants.changeBindPhone).tag(this)
                    .params("newMobile", phone.getText().toString().trim())
                    .params("authCode", code.getText().toString().trim())
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);
                            LoginModel model = JsonUtil.jsonToEntity(s, LoginModel.class);
                            if (model.getStatus() == 200) {
                                // The reply carries a fresh token and account details, which
                                // overwrite the stored session values under the same keys.
                                SP.setString(ChangeBindMobileActivity.this, "token", model.getData().getToken());
                                SP.setBoolean(ChangeBindMobileActivity.this, "isLogin", true);
                                SP.setString(ChangeBindMobileActivity.this, "alias", model.getData().getAlias());
                                SP.setString(ChangeBindMobileActivity.this, "phone", model.getData().getMobile());
                                SP.setString(ChangeBindMobileActivity.this, "memberId", model.getData().getMemberId());
                                HttpHeaders headers = new HttpHeaders();
                                // Registering the new token as a common header makes later
                                // OkHttpUtils requests carry it, e.g. "Bearer abc" for a token
                                // "abc".
                                headers.put("Authorization", "Bearer " + model.getData().getToken());
                                OkHttpUtils.getInstance().addCommonHeaders(headers);
                                // The push alias is set to the one returned for the account, then
                                // the screen closes; the toast below still shows the server
                                // message.
                                JPushInterface.setAlias(ChangeBindMobileActivity.this, Config.KEY_JPUSH_SET_ALIAS, model.getData().getAlias());
                                finish();
                            }
                            ToasUtil.show(ChangeBindMobileActivity.this, model.getMessage());
                        }

                        @Override
                        public void onAfter(@Nullable String s, @Nullable Exception e) {
                            super.onAfter(s, e);
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // On a failed request the common Authorization header is set again from
                            // the stored session, which stays logged in.
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", "Bearer " + SP.getString(ChangeBindMobileActivity.this, "token"));
                            OkHttpUtils.getInstance().addCommonHeaders(headers);
                        }
                    });
        }
    }
}
