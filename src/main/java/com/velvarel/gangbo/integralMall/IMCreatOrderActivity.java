/*
 * Confirms the exchange of one mall item: it loads the item and a stored delivery address, then
 * submits the order for points or for cash through WeChat Pay or Alipay. The "type" extra chooses
 * the mode. initData fills the shared price, point and shoppingAddrId fields, which the quantity
 * listener, the address picker result and the submit button all read. A points order is placed
 * directly. A cash order first fetches payment parameters, then hands off to the WeChat SDK, whose
 * result returns by broadcast, or to Alipay, whose result returns through mHandler.
 */
package com.velvarel.gangbo.integralMall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.ChooseGoodsModel;
import com.velvarel.gangbo.model.PayResult;
import com.velvarel.gangbo.model.ReceiveAddressModel;
import com.velvarel.gangbo.model.StringModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.AddSubNumView;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IMCreatOrderActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.addsubNumView)
    AddSubNumView addsubNumView;
    @Bind(R.id.tv_goods_num)
    TextView tv_goods_num;
    @Bind(R.id.ll_receiving_address)
    LinearLayout ll_receiving_address;
    @Bind(R.id.tv_consignee)
    TextView tv_consignee;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.tv_submit)
    TextView tv_submit;
    @Bind(R.id.ll_pay_type)
    LinearLayout ll_pay_type;
    @Bind(R.id.tv_pay_type)
    TextView tv_pay_type;
    @Bind(R.id.rg_pay_type)
    RadioGroup rg_pay_type;
    @Bind(R.id.tv_hint)
    TextView tv_hint;
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;
    @Bind(R.id.tv_integral)
    TextView tv_integral;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.iv_goods)
    ImageView iv_goods;
    @Bind(R.id.rbtn_wechat)
    RadioButton rbtn_wechat;
    @Bind(R.id.et_mark)
    EditText et_mark;
    /**
     * Read from the launching intent with 0 as the default. Only the value 1 reveals the payment
     * section, while submit treats every non-zero value as cash.
     */
    private int type;  //类型  0 金积分兑换    !0 现金兑换
    private String goodsId;
    /**
     * Stays null until chooseGoods returns an address id or the picker supplies one. All three
     * submit paths refuse to send a request while it is null.
     */
    private String shoppingAddrId;
    /**
     * Unit values are kept as the server's strings and multiplied with BigDecimal, so decimal
     * prices keep their exact digits. Both are null until initData's request succeeds.
     */
    private String price ;   //现金
    private String point;//积分
    /**
     * Starts at 1 and follows the AddSubNumView. Every order request sends it as goodsNum.
     */
    private int goodsNum = 1;
    /**
     * At most one receiver is registered at a time: weChatPay replaces it and onDestroy releases
     * it.
     */
    private WXPayResultBroadcastReceiver receiver;
    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_imcreat_order;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("确认订单");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type = getIntent().getIntExtra("type",0);
        // Only type 1 shows the pay-type views, hides the hint and relabels the submit button. For
        // any other value the layout's own visibility is left as it is.
        if (type==1){
            ll_pay_type.setVisibility(View.VISIBLE);
            tv_pay_type.setVisibility(View.VISIBLE);
            rg_pay_type.setVisibility(View.VISIBLE);
            tv_hint.setVisibility(View.GONE);
            tv_submit.setText("确认支付");
        }
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        // Asks the server for the item and the member's stored address. The reply is ignored
        // unless its status is 200.
        OkHttpUtils.post(Constants.chooseGoods)
                .tag(this)
                .params("goodsId",goodsId)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ChooseGoodsModel model = JsonUtil.jsonToEntity(s,ChooseGoodsModel.class);
                        if (model.getStatus()==200){
                            // An empty addressId leaves shoppingAddrId null, so submitting prompts
                            // for an address until the picker returns one.
                            if (TextUtils.isEmpty(model.getData().getAddressId())){
                                tv_consignee.setText("收货人： 请填写收件信息");
                                tv_address.setText("请填写收件信息");
                            }else {
                                shoppingAddrId = model.getData().getAddressId();
                                tv_consignee.setText("收货人："+model.getData().getPerson());
                                tv_phone.setText("电话："+model.getData().getMobile());
                                tv_address.setText(model.getData().getAddress());
                            }
                            price = model.getData().getGoodsPrice();
                            point = model.getData().getGoodsPoint();
                            tv_goods_name.setText(model.getData().getGoodsName());
                            tv_integral.setText(model.getData().getGoodsPoint());
                            // Cash mode shows the unit price after a yuan sign. Points mode shows
                            // the point cost with the points icon drawn on its left.
                            if (type==1){
                                tv_price.setText("￥"+model.getData().getGoodsPrice());
                            }else {
                                tv_price.setText(model.getData().getGoodsPoint());
                                tv_price.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_integral),null,null,null);
                            }
                            // The default_goods image serves as both the placeholder and the error
                            // image.
                            BitmapUtils.loadBitmap(IMCreatOrderActivity.this,model.getData().getGoodsImage(),iv_goods,R.mipmap.default_goods,R.mipmap.default_goods);
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        // Recomputes the total as the unit string times the new count. For example, price "12.50"
        // with num 3 gives "37.50", and points "200" with num 3 gives "600". Before initData's
        // reply arrives the unit is null and only the count text changes. A unit string that is
        // not a number makes the BigDecimal constructor throw.
        addsubNumView.setOnNumberChangeListener(new AddSubNumView.OnNumberChangeListener() {
            @Override
            public void onChange(int num) {
                tv_goods_num.setText("共"+num+"件，合计");
                goodsNum = num;
                if (type==1){
                    if (price !=null ){
                        BigDecimal bigDecimal = new BigDecimal(price);
                        bigDecimal = bigDecimal.multiply(new BigDecimal(num));
                        tv_price.setText("￥"+bigDecimal.toString());
                    }
                }else {
                    if (point!=null){
                        BigDecimal bigDecimal = new BigDecimal(point);
                        bigDecimal = bigDecimal.multiply(new BigDecimal(num));
                        tv_price.setText(bigDecimal.toString());
                    }
                }

            }
        });
        ll_receiving_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address list in picking mode (type 1) with request code 1, which is
                // the code onActivityResult checks for.
                startActivityForResult(new Intent(IMCreatOrderActivity.this,ReceivingAddressActivity.class).putExtra("type",1),1);
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IMCreatOrderActivity.this,MakeOrderSucActivity.class));
            }
        });
        // A view keeps only its latest click listener, so this one decides what a tap does. Type 0
        // places a points order. Any other type pays by WeChat when that button is checked, and by
        // Alipay otherwise.
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0){
                    creatOrder();
                }else {
                    if (rbtn_wechat.isChecked()){
                        creatOrderByWX();
                    }else {
                        creatOrderByAliPay();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker is used. The intent must carry a
        // ReceiveAddressModel.Data under "data". The full address is shown as province, city,
        // county and street joined without separators.
        if (resultCode==RESULT_OK&&requestCode==1){
            ReceiveAddressModel.Data address = (ReceiveAddressModel.Data) data.getSerializableExtra("data");
            shoppingAddrId = address.getAddressId();
            tv_consignee.setText("收货人："+address.getPerson());
            tv_phone.setText("电话："+address.getMobile());
            tv_address.setText(address.getProvince()+address.getCity()+address.getCounty()+address.getAddress());
        }
    }
    /**
     * Places a points order directly, with no payment step. The remark is trimmed before it is
     * sent.
     */
    private void creatOrder(){
        if (shoppingAddrId==null){
            ToasUtil.show(this,"请选择收货地址");
        }else {
            OkHttpUtils.post(Constants.createOrUpdateGoodsOrder)
                    .tag(this)
                    .params("shoppingAddrId",shoppingAddrId)
                    .params("memberRemark",et_mark.getText().toString().trim())
                    .params("goodsId",goodsId)
                    .params("goodsNum",goodsNum)
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);
                            BaseModel baseModel = JsonUtil.jsonToEntity(s,BaseModel.class);
                            // On status 200 it broadcasts personal_centor_refresh, opens the
                            // success screen with the current type and closes this screen. Any
                            // other status shows the server's message.
                            if (baseModel.getStatus()==200){
                                sendBroadcast(new Intent("personal_centor_refresh"));
                                startActivity(new Intent(IMCreatOrderActivity.this,MakeOrderSucActivity.class).putExtra("type",type));
                                finish();
                            }else {
                                ToasUtil.show(IMCreatOrderActivity.this,baseModel.getMessage());
                            }
                        }
                    });
        }
    }
    private void creatOrderByWX(){
        if (shoppingAddrId==null){
            ToasUtil.show(this,"请选择收货地址");
        }else {
            // The dialog from the base class stays up until onAfter closes it when the request
            // completes.
            dialog.show();
            OkHttpUtils.post(Constants.wxPrePay)
                    .tag(this)
                    .params("shoppingAddrId",shoppingAddrId)
                    .params("memberRemark",et_mark.getText().toString().trim())
                    .params("goodsId",goodsId)
                    .params("goodsNum",goodsNum)
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);
                            // msg starts as a generic failure text. Once "message" has been read,
                            // any later failure to find data or one of its keys shows the server's
                            // message instead, for example an error reply that has no data object.
                            String msg= "下单失败";
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                msg = jsonObject.getString("message");
                                JSONObject data = jsonObject.getJSONObject("data");
                                String packageValue = data.getString("package");
                                String appid = data.getString("appid");
                                String sign = data.getString("sign");
                                String partnerid = data.getString("partnerid");
                                String prepayid = data.getString("prepayid");
                                String noncestr= data.getString("noncestr");
                                String timestamp = data.getString("timestamp");
                                weChatPay(packageValue,appid,sign,partnerid,prepayid,noncestr,timestamp);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToasUtil.show(IMCreatOrderActivity.this,msg);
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
    private void creatOrderByAliPay(){
        if (shoppingAddrId==null){
            ToasUtil.show(this,"请选择收货地址");
        }else {
            dialog.show();
            OkHttpUtils.post(Constants.alipayPrePay)
                    .tag(this)
                    .params("shoppingAddrId",shoppingAddrId)
                    .params("memberRemark",et_mark.getText().toString().trim())
                    .params("goodsId",goodsId)
                    .params("goodsNum",goodsNum)
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);
                            StringModel model = JsonUtil.jsonToEntity(s,StringModel.class);
                            // Status 200 means data holds the signed order string that Alipay
                            // expects. Any other status shows the server's message, and no payment
                            // starts.
                            if (model.getStatus()==200){
                                aliPay(model.getData());
                            }else {
                                ToasUtil.show(IMCreatOrderActivity.this,model.getMessage());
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // receiver is null if WeChat Pay was never started, and unregistering a receiver that is
        // not registered throws, hence the check.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    private void weChatPay(String packageValue,String appid,String sign,String partnerid,String prepayid,String noncestr,String timestamp){
        // Removes any receiver left from an earlier attempt so that repeated taps leave only one
        // registered.
        if (receiver != null){
            unregisterReceiver(receiver);
        }
        receiver = new WXPayResultBroadcastReceiver();
        // The receiver is registered before the request is sent, so a wx_pay_result broadcast
        // cannot arrive before anything listens for it.
        registerReceiver(receiver,new IntentFilter("wx_pay_result"));
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Every field comes straight from the wxPrePay reply, including the server's signature,
        // and the app only forwards them to the SDK.
        PayReq payReq = new PayReq();
        payReq.appId = appid;
        payReq.packageValue = packageValue;
        payReq.sign = sign;
        payReq.partnerId = partnerid;
        payReq.prepayId = prepayid;
        payReq.nonceStr = noncestr;
        payReq.timeStamp = timestamp;
        msgApi.sendReq(payReq);
    }
    //支付宝支付
    private void aliPay(final String orderInfo) {
        // payV2 blocks while the Alipay flow runs, so it is called on a new thread. Its second
        // argument asks the SDK to show its own loading view.
        Runnable aliPayRunable = new Runnable() {

            @Override
            public void run() {
                PayTask payTask = new PayTask(IMCreatOrderActivity.this);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                // The result map is posted with what = 1 so mHandler handles it on the thread that
                // built the activity, where views may be changed.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        Thread payThread = new Thread(aliPayRunable);
        payThread.start();
    }
    /**
     * Listens for wx_pay_result. An int extra "result" of 1 means success, and anything else,
     * including a missing extra, means failure. This path broadcasts wx_pay_success and does not
     * finish this screen, unlike the Alipay path.
     */
    private class WXPayResultBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getIntExtra("result",0)== 1){
                ToasUtil.show(IMCreatOrderActivity.this,"支付成功");
                sendBroadcast(new Intent().setAction("wx_pay_success"));
                startActivity(new Intent(IMCreatOrderActivity.this,MakeOrderSucActivity.class).putExtra("type",type));
            }else{
                ToasUtil.show(IMCreatOrderActivity.this,"支付失败");
            }
        }
    }
    /**
     * Created with no Looper argument during field setup, so it runs messages on the activity's
     * creating thread. Only messages with what = 1 are acted on.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Success follows the same steps as creatOrder: the refresh broadcast,
                            // the success screen with the current type, then finish.
                            ToasUtil.show(IMCreatOrderActivity.this,"支付成功");
                            sendBroadcast(new Intent().setAction("personal_centor_refresh"));
                            startActivity(new Intent(IMCreatOrderActivity.this,MakeOrderSucActivity.class).putExtra("type",type));
                            finish();
                        } else {
                            ToasUtil.show(IMCreatOrderActivity.this,"支付失败");
                        }
                    break;
                default:
                    break;
            }
        };
    };

}
