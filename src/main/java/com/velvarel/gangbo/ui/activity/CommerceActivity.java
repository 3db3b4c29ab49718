/*
 * Collects a merchant cooperation request: three text inputs plus an area picked in
 * ChooseAreaDialog, checked in order on submit and posted as name, person, mobile and address.
 * initView binds the views, initEvent wires back, area picking and submit, and submit shows the
 * inherited dialog for as long as the request runs. A toast always shows the server's message, and
 * the screen closes only when the status is 200.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okhttputils.OkHttpUtils;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ChooseAreaDialog;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商户合作：the merchant's name, contact person, phone and area, posted to saveCooperation.
 */
public class CommerceActivity extends BaseActivity {

    TitleBar titleBar;
    EditText et_name;
    EditText et_person;
    EditText et_phone;
    TextView tv_area;
    Button btn_submit;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_commerce;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        et_name = findViewById(R.id.et_name);
        et_person = findViewById(R.id.et_person);
        et_phone = findViewById(R.id.et_phone);
        tv_area = findViewById(R.id.tv_area);
        btn_submit = findViewById(R.id.btn_submit);
        titleBar.setTitle("商户合作");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh picker is built on each tap; its local name hides the base-class dialog
                // field that submit uses.
                ChooseAreaDialog dialog = new ChooseAreaDialog();
                dialog.setTitle("所在地区");
                dialog.setOnSelectedListener(new ChooseAreaDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(String province, String city, String area) {
                        // The three parts are joined with no separator, so 广东省, 深圳市 and 南山区 give
                        // 广东省深圳市南山区, and this text is sent as the address param.
                        tv_area.setText(province + city + area);
                    }
                });
                dialog.show(getFragmentManager(), null);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Checks run in field order and stop at the first empty field, so each tap shows at most
        // one toast; the three text inputs are trimmed, so spaces alone count as empty.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToasUtil.show(this, "请输入商户名称");
            return;
        }
        if (TextUtils.isEmpty(et_person.getText().toString().trim())) {
            ToasUtil.show(this, "请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToasUtil.show(this, "请输入联系电话");
            return;
        }
        // The area text is not trimmed; it stays empty until a place is picked.
        if (TextUtils.isEmpty(tv_area.getText().toString())) {
            ToasUtil.show(this, "请选择所在地区");
            return;
        }
        // This is the dialog field from the base class, shown before the post and dismissed in
        // onAfter.
        dialog.show();
        // Tagged with the activity so the request can be cancelled by tag; each value is read
        // again and trimmed exactly as it was validated.
        OkHttpUtils.post(Constants.saveCooperation).tag(this)
                .params("name", et_name.getText().toString().trim())
                .params("person", et_person.getText().toString().trim())
                .params("mobile", et_phone.getText().toString().trim())
                .params("address", tv_area.getText().toString())
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                        // The message is shown whatever the status, so a rejection from the server
                        // still reaches the user.
                        ToasUtil.show(CommerceActivity.this, model.getMessage());
                        if (model.getStatus() == 200) {
                            finish();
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
