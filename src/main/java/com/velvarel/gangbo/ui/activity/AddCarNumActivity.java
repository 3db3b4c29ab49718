/*
 * Adds or edits a vehicle plate, using three inputs. The car type comes from CarTypeActivity
 * through request code 1. The province and letter come from ChooseCarAreaDialog. The plate number
 * is typed in and forced to upper case as it is entered. When a CarNumModel.Data arrives in the
 * "data" extra, initData fills in the form and keeps the record, so submit also sends its id.
 * area1 and area2 are shared by initData, the dialog callback and submit: they keep the province
 * and letter apart, while tv_area only shows them joined. A reply with status 200 returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.CarNumModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ChooseCarAreaDialog;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class AddCarNumActivity extends BaseActivity{

    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.ll_car_type)
    LinearLayout ll_car_type;
    @Bind(R.id.tv_car_type)
    TextView tv_car_type;

    @Bind(R.id.ll_area)
    LinearLayout ll_area;
    @Bind(R.id.tv_area)
    TextView tv_area;

    @Bind(R.id.et_car_num)
    EditText et_car_num;

    @Bind(R.id.tv_show)
    TextView tv_show;

    /**
     * Province part of the area, posted as carArea. It is set by initData or by the area dialog
     * and stays null until one of them runs.
     */
    String area1;
    /**
     * Letter part of the area, posted as carLetter. It is set together with area1 in both places.
     */
    String area2;

    /**
     * Record passed in for editing. It is null when a new plate is being added, and only when it
     * is non-null does submit add the "id" param.
     */
    CarNumModel.Data data;

    @Override
    protected int getContentView() {
        // Changes the status bar style as a side effect before handing back the layout id.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_add_car_num;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("添加车牌号");
        // The right-hand title text acts as the save button and runs submit, which checks the
        // fields before sending anything.
        titleBar.setRightText("保存", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Without a "data" extra this is null, and every field stays empty for a new entry.
        data = (CarNumModel.Data) getIntent().getSerializableExtra("data");
        if (data != null){
            tv_car_type.setText(data.getCarType());
            // tv_area shows the area and letter joined together, while area1 and area2 below keep
            // the two parts apart for the request.
            tv_area.setText(data.getCarArea() + data.getCarLetter());
            et_car_num.setText(data.getCarNum());
            area1 = data.getCarArea();
            area2 = data.getCarLetter();
        }
    }

    @Override
    protected void initEvent() {

        ll_car_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the value onActivityResult checks to read the chosen car type.
                startActivityForResult(new Intent(AddCarNumActivity.this, CarTypeActivity.class), 1);
            }
        });

        ll_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is created on each tap. The listener is attached after show, and
                // the picked values overwrite both the displayed text and area1/area2.
                ChooseCarAreaDialog chooseCarAreaDialog = new ChooseCarAreaDialog();
                chooseCarAreaDialog.show(getFragmentManager(), null);
                chooseCarAreaDialog.setOnSeletedListener(new ChooseCarAreaDialog.OnSeletedListener() {
                    @Override
                    public void onSeleted(String province, String letter) {
                        tv_area.setText(province + letter);
                        area1 = province;
                        area2 = letter;
                        // This takes the second-to-last character of province, then letter and a
                        // trailing space. For example, "广东(粤)" and "A" give "粤A ".
                        tv_show.setText(province.substring(province.length() - 2, province.length() - 1) + letter + " ");
                    }
                });
            }
        });


        et_car_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself before setText, because setText fires onTextChanged
                // again and would otherwise recurse forever. setSelection then moves the cursor to
                // the end, since setText resets it. For example, typing "ab1" shows "AB1" with the
                // cursor after the third character.
                et_car_num.removeTextChangedListener(this);
                et_car_num.setText(s.toString().toUpperCase());
                et_car_num.setSelection(s.toString().length());
                et_car_num.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 1 updates the type, so a cancelled pick leaves the
        // current text as it was.
        if (requestCode == 1 && resultCode == RESULT_OK){
            tv_car_type.setText(data.getStringExtra("car_type"));
        }
    }

    private void submit() {
        // Checks run in order and only the first empty field shows its toast. A non-empty tv_area
        // means initData or the dialog has already set area1 and area2.
        if (TextUtils.isEmpty(tv_car_type.getText().toString().trim())){
            ToasUtil.show(this, "请选择车辆信息");
        }else if (TextUtils.isEmpty(tv_area.getText().toString().trim())){
            ToasUtil.show(this, "请选择车辆归属地");
        }else if (TextUtils.isEmpty(et_car_num.getText().toString().trim())){
            ToasUtil.show(this, "请填写车牌号码");
        }else {
            // The shared dialog is shown here and dismissed in onAfter once the request ends.
            dialog.show();
            PostRequest postRequest = OkHttpUtils.post(Constants.addCarNum).tag(this);
            if (data != null){
                // The id is added only when editing an existing record. A new plate is posted
                // without it.
                postRequest.params("id", data.getCnId());
            }
            postRequest.params("carArea", area1)
            .params("carLetter", area2)
            .params("carNum", et_car_num.getText().toString().trim())
            .params("carType", tv_car_type.getText().toString().trim())
            .execute(new MyStringCallBack(){
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    super.onSuccess(s, call, response);
                    BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                    // Only status 200 sets the result and closes the screen. The server message is
                    // shown as a toast in both cases, so a failure keeps the form open with that
                    // message.
                    if (baseModel.getStatus() == 200){
                        setResult(RESULT_OK);
                        finish();
                    }
                    ToasUtil.show(AddCarNumActivity.this, baseModel.getMessage());
                }

                @Override
                public void onAfter(@Nullable String s, @Nullable Exception e) {
                    super.onAfter(s, e);
                    // Dismissing here, rather than in onSuccess, also closes the dialog when the
                    // request fails.
                    dialog.dismiss();
                }
            });
        }
    }
}
