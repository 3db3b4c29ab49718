/*
 * Collects a phone number, a second number to bind and an SMS code, asks the server to send the
 * code, then posts all three values. Three text watchers enable the send and submit buttons only
 * when the field lengths allow it. They share the isPolling flag with the handler countdown, which
 * keeps the send button disabled for about a minute after a code is sent. Both requests show the
 * inherited dialog and hide it in onAfter. A successful submit broadcasts a refresh, closes two
 * enterprise screens and finishes this one.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.ActivityManager;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

public class BindParentActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.btn_send_code)
    Button btn_send_code;
    @Bind(R.id.et_bind_phone)
    EditText et_bind_phone;
    @Bind(R.id.et_code)
    EditText et_code;
    @Bind(R.id.btn_submit)
    Button btn_submit;

    @Override
    protected int getContentView() {
        // The status bar style is set here, before the layout id is returned, because this is the
        // first hook the activity overrides.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_bind_parent;
    }

    @Override
    protected void initView() {
        // The title bar's left button only closes this screen; nothing is saved.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindParentActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // The three watchers each re-check the other two fields, so the button state comes out the
        // same whatever order the user fills them in.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length is measured on the raw, untrimmed text, while the other fields are
                // trimmed before measuring. Under 11 characters, both buttons are disabled.
                if (s.length() < 11) {
                    btn_send_code.setEnabled(false);
                    btn_submit.setEnabled(false);
                } else {
                    // While the countdown runs, isPolling is true and the send button stays
                    // disabled even for a valid-length number; the handler re-enables it when the
                    // countdown ends.
                    if (!isPolling)
                        btn_send_code.setEnabled(true);
                    // Submit needs all three fields at minimum length: at least 11 for both phone
                    // fields and at least 6 for the code. For example, "13800000000",
                    // "13900000000" and "123456" enable it.
                    if (et_bind_phone.getText().toString().trim().length() >= 11
                            && et_code.getText().toString().trim().length() >= 6)
                        btn_submit.setEnabled(true);
                    else btn_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_bind_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same three-way check is repeated here so that finishing the bind number last
                // can still enable submit.
                if (s.length() >= 11 && et_phone.getText().toString().trim().length() >= 11
                        && et_code.getText().toString().trim().length() >= 6)
                    btn_submit.setEnabled(true);
                else btn_submit.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code must be at least 6 characters. The two phone numbers are checked again
                // because the user may type the code first.
                if (s.length() >= 6 && et_phone.getText().toString().trim().length() >= 11
                        && et_bind_phone.getText().toString().trim().length() >= 11)
                    btn_submit.setEnabled(true);
                else btn_submit.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btn_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Sends only et_phone to the code endpoint. The request is tagged with this activity so
     * OkHttpUtils can identify it later by that tag.
     */
    private void getCode() {
        dialog.show();
        OkHttpUtils.post(Constants.getAuthCodeForBindEnt)
                .tag(this)
                .params("mobile", et_phone.getText().toString().trim())
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel m = JsonUtil.jsonToEntity(s, BaseModel.class);
                        // Only status 200 starts the countdown by queuing message 1. Any other
                        // status leaves the send button as it was.
                        if (m.getStatus() == 200) {
                            isPolling = true;
                            handler.sendEmptyMessage(1);
                        }
                        // The server's message is toasted for success and failure alike.
                        ToasUtil.show(BindParentActivity.this, m.getMessage());
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * True from a successful code request until the countdown expires; read by the et_phone
     * watcher.
     */
    private boolean isPolling;
    /**
     * Seconds left in the resend countdown; the handler resets it to 60 when the countdown ends.
     */
    private int alltime = 60;

    // Counts down the resend button once per second, re-enabling it when the time runs out
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled; getCode starts the loop and each tick reschedules itself.
            switch (msg.what) {
                case 1:
                    // Trace: starting at 60, ticks show 60, 59, … 0, decrementing after each
                    // label. The tick that finds -1 resets everything, so the button is locked for
                    // about 61 seconds.
                    if (alltime < 0) {
                        isPolling = false;
                        // Removes any still-queued tick so that only one countdown loop can be
                        // pending.
                        handler.removeMessages(1);
                        btn_send_code.setText(getResources().getString(R.string.send_code));
                        btn_send_code.setEnabled(true);
                        alltime = 60;
                    } else {
                        btn_send_code.setEnabled(false);
                        btn_send_code.setText(alltime + "秒后重发");
                        alltime--;
                        // Each tick queues the next tick one second later; the loop stops only
                        // through the branch above or in onDestroy.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }

                    break;
            }
        }
    };

    /**
     * Posts the phone, the code and the bind number as mobile, authCode and entMobile. The
     * watchers only let this run when all three have their minimum lengths.
     */
    private void submit() {
        dialog.show();
        OkHttpUtils.post(Constants.addChildMember)
                .tag(this)
                .params("mobile", et_phone.getText().toString().trim())
                .params("authCode", et_code.getText().toString().trim())
                .params("entMobile", et_bind_phone.getText().toString().trim())
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel m = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (m.getStatus() == 200) {
                            // The "personal_centor_refresh" broadcast lets receivers of that
                            // action reload after the binding.
                            sendBroadcast(new Intent("personal_centor_refresh"));
                            // Closes the two enterprise screens through the shared ActivityManager
                            // before this one finishes, so the user does not return to them.
                            ActivityManager.getActivityManager().destoryActivity(EnterprisePersionActivity.class);
                            ActivityManager.getActivityManager().destoryActivity(EnterpriseChildActivity.class);
                            finish();
                        }
                        ToasUtil.show(BindParentActivity.this, m.getMessage());
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // The dialog closes here whatever the outcome, as in getCode.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The resend countdown ends with the screen.
        handler.removeMessages(1);
    }
}
