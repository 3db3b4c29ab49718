/*
 * Shows a reason form that is posted to Constants.applyOrCancleElecMany. The "type" extra sets the
 * mode. With 0 the button is relabelled and the text field is disabled. With any other value the
 * form stays editable, and the text watcher enables the button only while the reason is non-empty.
 * A reply with status 200 broadcasts "personal_centor_refresh" and closes the screen, and the
 * server message is shown as a toast in every success callback.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.velvarel.gangbo.R;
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

public class ApplyElecManyActivity extends BaseActivity{

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.et_reason)
    EditText et_reason;

    @Bind(R.id.btn_apply)
    Button btn_apply;

    /**
     * Mode read from the "type" extra in initView. Only 0 changes the form, and the text watcher
     * reads this field too.
     */
    private int type;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_apply_elec_many;
    }

    @Override
    protected void initView() {
        // A missing extra gives 2, which behaves like any other non-zero value.
        type = getIntent().getIntExtra("type", 2);

        // With type 0 the button is relabelled and the reason field is locked, so the watcher
        // below never runs for typing.
        if (type == 0){
            btn_apply.setText("审核中");
            et_reason.setEnabled(false);
        }

        titleBar.setTitle("一号多充");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For type 0 the button's enabled state is left alone. Otherwise it follows the
                // text: cleared text disables the button and any character enables it again.
                if (type != 0){
                    if (TextUtils.isEmpty(s)){
                        btn_apply.setEnabled(false);
                    }else {
                        btn_apply.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // submit sends the trimmed reason without checking it itself. The watcher's
                // enabled state is the only check shown.
                submit();
            }
        });
    }

    private void submit() {
        // The shared dialog stays visible until onAfter runs at the end of the request.
        dialog.show();
        OkHttpUtils.post(Constants.applyOrCancleElecMany)
                .tag(this)
                .params("reason", et_reason.getText().toString().trim())
                .execute(new MyStringCallBack(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (baseModel.getStatus() == 200){
                            // The broadcast lets any screen listening for
                            // "personal_centor_refresh" reload before this one closes.
                            sendBroadcast(new Intent("personal_centor_refresh"));
                            finish();
                        }
                        ToasUtil.show(ApplyElecManyActivity.this, baseModel.getMessage());
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Placed in onAfter so the dialog also closes when the request fails.
                        dialog.dismiss();
                    }
                });
    }


}
