/*
 * Lets the user enter a receiver name, phone, region and street address and posts them to the
 * server. It creates a new address, or updates an existing one when an address arrives in the
 * intent extra "data". initView fills the form from that extra and seeds province, city and area,
 * initEvent lets a region dialog overwrite them, and SaveAddress checks the four inputs before
 * sending everything in one request. A reply with status 200 ends the activity with RESULT_OK for
 * the caller.
 */
package com.velvarel.gangbo.integralMall;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.ReceiveAddressModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ChooseAreaDialog;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.Call;
import okhttp3.Response;

public class AddReceiveAddressActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.ll_area)
    LinearLayout ll_area;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_address)
    EditText et_address;
    @Bind(R.id.et_phone)
    EditText et_phone;
    /**
     * Address being edited, read from the intent. Null means a new address is being added, and it
     * also decides whether addressId is sent.
     */
    private ReceiveAddressModel.Data data;
    /**
     * The region parts are kept apart from tv_area's joined text because the request sends them as
     * three separate parameters. They stay null until the extra or the dialog sets them.
     */
    String area;
    String city;
    String province;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_add_receive_address;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("收货地址");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("确认", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveAddress();
            }
        });
        // When the extra is absent the form stays empty and the region fields stay null.
        data= (ReceiveAddressModel.Data) getIntent().getSerializableExtra("data");
        if (data!=null){
            et_name.setText(data.getPerson());
            et_phone.setText(data.getMobile());
            // The three parts are joined with no separator, so province "A", city "B" and county
            // "C" display as "ABC".
            tv_area.setText(data.getProvince()+data.getCity()+data.getCounty());
            et_address.setText(data.getAddress());
            province=data.getProvince();
            city=data.getCity();
            area=data.getCounty();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        ll_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAreaDialog dialog = new ChooseAreaDialog();
                dialog.setTitle("选择收货地区");
                dialog.setOnSelectedListener(new ChooseAreaDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(String province, String city, String area) {
                        // Qualified with the activity because the listener's parameters shadow the
                        // fields of the same names.
                        AddReceiveAddressActivity.this.province=province;
                        AddReceiveAddressActivity.this.city=city;
                        AddReceiveAddressActivity.this.area=area;
                        tv_area.setText(province + city + area);
                    }
                });
                dialog.show(getFragmentManager(), null);
            }
        });
    }
    private void SaveAddress(){
        // Checks run in a fixed order and only the first empty input is reported. Whitespace-only
        // input counts as empty because of trim. The region is checked through tv_area's text, not
        // through the three region fields.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())){
            ToasUtil.show(this,"收货人不能为空！");
        }else if (TextUtils.isEmpty(et_phone.getText().toString().trim())){
            ToasUtil.show(this,"联系电话不能为空！");
        }else if (TextUtils.isEmpty(tv_area.getText().toString().trim())){
            ToasUtil.show(this,"收货地区不能为空！");
        }else if (TextUtils.isEmpty(et_address.getText().toString().trim())){
            ToasUtil.show(this,"收货地址不能为空！");
        }else {
            // This is the activity's inherited dialog, not the region dialog; onAfter below
            // dismisses it.
            dialog.show();
            PostRequest request = OkHttpUtils.post(Constants.saveOrUpdateShopMemberAddress).tag(this);
            // Only an edit sends addressId, which is what lets the same request update an existing
            // address instead of adding one.
            if (data!=null){
                request.params("addressId", data.getAddressId());
            }
            request.params("person",et_name.getText().toString().trim())
                    .params("mobile",et_phone.getText().toString().trim()).
            params("address",et_address.getText().toString().trim())
                    .params("province",province)
                    .params("city",city)
                    .params("county",area).execute(new MyStringCallBack() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    super.onSuccess(s, call, response);
                    BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                    // Status 200 tells the caller RESULT_OK and closes the screen. The server's
                    // message is toasted whatever the status.
                    if (model.getStatus()==200){
                        setResult(RESULT_OK);
                        finish();
                    }
                    ToasUtil.show(AddReceiveAddressActivity.this,model.getMessage());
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
