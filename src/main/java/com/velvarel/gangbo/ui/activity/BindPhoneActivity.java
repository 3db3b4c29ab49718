/*
 * Binds a phone number to the account whose token was passed in the launching intent, using an SMS
 * code. The send button runs a one-minute countdown through a Runnable posted on the handler,
 * gated by the isPolling flag that the phone watcher also reads. A successful bind stores the
 * returned token, alias, phone and memberId, installs the new token as a common Authorization
 * header, sets the JPush alias and finishes. If the screen is destroyed without a successful bind,
 * the stored token is removed.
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

public class BindPhoneActivity extends BaseActivity {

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
     * Becomes true only after a bind returns status 200; onDestroy reads it to decide whether to
     * delete the stored token.
     */
    private boolean isBind ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("绑定");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The agreement text opens WebActivity, passing the agreement URL and a title as the "url"
        // and "title" extras.
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BindPhoneActivity.this, WebActivity.class)
                        .putExtra("url", Constants.userAgreement)
                        .putExtra("title", "使用协议")
                );
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * handleMessage adds nothing; the handler is used only to post and remove the countdown
     * Runnable.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Seconds left in the countdown; the runnable resets it to 60 when it expires.
     */
    int alltime = 60;

    @Override
    protected void initEvent() {
        btn_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click handler checks only the length (under 11 characters is rejected). The
                // first-digit check lives in the text watcher below.
                if (phone.getText().toString().trim().length() < 11) {
                    ToasUtil.show(BindPhoneActivity.this, "手机号不正确");
                } else {
                    getCode();
                }

            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While a countdown is running, edits to the number never change the send button.
                if (!isPolling) {
                    if (s.length() < 11) {
                        btn_send_code.setEnabled(false);
                    } else {
                        // At 11 or more characters, the button is enabled only if the number
                        // starts with "1". For example, "23800000000" leaves the button in
                        // whatever state it already had, rather than disabling it.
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

    private void getCode() {
        dialog.show();
        // Requests a code for the trimmed number. Only a 200 status starts the countdown, and the
        // server message is toasted either way.
        OkHttpUtils.post(Constants.getAuthCodeForBind)
                .tag(this)
                .params("mobile", phone.getText().toString().trim())
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel m = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (m.getStatus() == 200) {
                            isPolling = true;
                            // post runs the first tick at once, on the main thread, and that tick
                            // reschedules itself.
                            handler.post(runnable);

                        }
                        ToasUtil.show(BindPhoneActivity.this, m.getMessage());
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

    boolean isPolling;
    // Counts down the resend button once per second, re-enabling it when the time runs out
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // alltime is decremented before it is shown. Trace: from 60, the labels read 59 down
            // to 0, one per second. The next run reaches -1 and restores the button and the count.
            alltime--;
            if (alltime < 0) {
                isPolling = false;
                // Drops any pending run so a later request starts a single loop from 60.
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

    private void bindPhone() {
        // Validation mirrors the send button: at least 11 characters of phone and a non-empty
        // code. On failure, a toast is shown and no request is sent.
        if (phone.getText().toString().trim().length() < 11) {
            ToasUtil.show(BindPhoneActivity.this, "手机号不正确");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString().trim())) {
            ToasUtil.show(BindPhoneActivity.this, "请输入验证码");
            return;
        }
        dialog.show();
        OkHttpUtils.post(Constants.bindPhone)
                .tag(this)
                .params("mobile", phone.getText().toString().trim())
                .params("authCode", code.getText().toString().trim())
                .headers("Authorization", "Bearer " + getIntent().getStringExtra("token"))
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        LoginModel model = JsonUtil.jsonToEntity(s, LoginModel.class);
                        if (model.getStatus() == 200) {
                            isBind = true;
                            // The four values returned for the bound account are saved in SP under
                            // fixed keys.
                            SP.setString(BindPhoneActivity.this,"token",model.getData().getToken());
                            SP.setString(BindPhoneActivity.this,"alias",model.getData().getAlias());
                            SP.setString(BindPhoneActivity.this,"phone",model.getData().getMobile());
                            SP.setString(BindPhoneActivity.this,"memberId",model.getData().getMemberId());
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", "Bearer " + model.getData().getToken());
                            // Adding the header to OkHttpUtils' common headers makes later
                            // requests through it send the new token.
                            OkHttpUtils.getInstance().addCommonHeaders(headers);
                            // The JPush alias is set from the server's alias.
                            JPushInterface.setAlias(BindPhoneActivity.this, Config.KEY_JPUSH_SET_ALIAS, model.getData().getAlias());
                            sendBroadcast(new Intent("personal_centor_refresh"));
                            finish();
                        }
                        ToasUtil.show(BindPhoneActivity.this, model.getMessage());
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On error, the common Authorization header is replaced with an empty
                        // value.
                        HttpHeaders headers = new HttpHeaders();
                        headers.put("Authorization", "");
                        OkHttpUtils.getInstance().addCommonHeaders(headers);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The resend countdown ends with the screen.
        handler.removeCallbacks(runnable);
        // If no bind succeeded, the stored "token" entry is deleted, so leaving this screen early
        // does not keep it.
        if (!isBind){
            SP.remove(this,"token");
        }
    }
}
