/*
 * Displays one points-mall order that another screen passes in as a Serializable intent extra.
 * initView sets the title bar, and initData copies the order's fields into the bound views.
 * initData also chooses labels from numeric codes: exchange type for the price and payment rows,
 * and order status for the status row. When the order has an express id, tapping the logistics row
 * copies the shown tracking text to the clipboard.
 */
package com.velvarel.gangbo.integralMall;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.OrderListModel;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;

public class IMOrderDetailActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_consignee)
    TextView tv_consignee;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.iv_goods)
    ImageView iv_goods;
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;
    @Bind(R.id.tv_integral)
    TextView tv_integral;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_logistics)
    TextView tv_logistics;
    @Bind(R.id.tv_mark)
    TextView tv_mark;
    @Bind(R.id.tv_price_title)
    TextView tv_price_title;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_paytype)
    TextView tv_paytype;
    @Bind(R.id.tv_orderNum)
    TextView tv_orderNum;
    @Bind(R.id.tv_creat_time)
    TextView tv_creat_time;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.rl_logistics)
    RelativeLayout rl_logistics;

    /**
     * Besides returning the layout id, this sets the light status-bar style as a side effect each
     * time it is called.
     */
    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_imorder_detail;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("查看订单");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // If the "data" extra is absent, nothing below runs and every view keeps its layout
        // default. An extra of another type would fail at this cast.
        OrderListModel.DataList data = (OrderListModel.DataList) getIntent().getSerializableExtra("data");
        if (data != null) {
            tv_consignee.setText("收货人：" + data.getPerson());
            tv_phone.setText("电话：" + data.getMobile());
            tv_address.setText(data.getAddress());
            // The default goods image serves as both the placeholder and the error image.
            BitmapUtils.loadBitmap(this, data.getGoodsImage(), iv_goods, R.mipmap.default_goods, R.mipmap.default_goods);
            tv_goods_name.setText(data.getGoodsName());
            tv_integral.setText(data.getGoodsPoint());
            tv_num.setText(data.getGoodsNum() + "件");
            // Only when an express id is present is the tracking text filled in and the row given
            // a click listener; otherwise tapping the row does nothing.
            if (!TextUtils.isEmpty(data.getExpId())) {
                // Express id and shipping number are joined with no separator, so "A" and "123"
                // show as "A123".
                tv_logistics.setText(data.getExpId() + data.getShippingSn());
                rl_logistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // This copies what the view currently shows, trimmed, not the raw fields.
                        // The first argument is only the clip's label.
                        ClipData clipData = ClipData.newPlainText("lebel", tv_logistics.getText().toString().trim());
                        cm.setPrimaryClip(clipData);
                        ToasUtil.show(IMOrderDetailActivity.this, "成功复制到粘贴板");
                    }
                });
            }
            if (!TextUtils.isEmpty(data.getMemberRemark())) {
                tv_mark.setText(data.getMemberRemark());
            }
            // Exchange type 0 shows the order's points and type 1 its paid amount. Any other value
            // leaves both price views as laid out.
            if (data.getGoodsExchangeType() == 0) {
                tv_price_title.setText("积分");
                tv_price.setText(data.getOrderPoint());
            } else if (data.getGoodsExchangeType() == 1) {
                tv_price_title.setText("金额");
                tv_price.setText(data.getOrderPayAmount());
            }

            //支付方式：积分兑换的商品显示积分兑换，否则 1：微信，其余：支付宝
            if (data.getGoodsExchangeType() == 0) {
                tv_paytype.setText("积分兑换");
            } else {
                // Every non-zero exchange type reaches this branch, not only 1. Payment type "1"
                // picks one label and all other values pick the other, so getPaymentType must
                // return non-null here.
                if (data.getPaymentType().equals("1")) {
                    tv_paytype.setText("微信");
                } else {
                    tv_paytype.setText("支付宝");
                }
            }
            tv_orderNum.setText(data.getOrderNum());
            tv_creat_time.setText(data.getCreatedTime());
         /*0：未付款；1：待发货；2：已发货；3:已收货*/
            switch (data.getOrderStatus()) {
                case 0:
                    tv_status.setText("未付款");
                    break;
                case 1:
                    tv_status.setText("待发货");
                    break;
                case 2:
                    tv_status.setText("已发货");
                    break;
                case 3:
                    tv_status.setText("已收货");
                    break;
            }
        }

    }

    /**
     * Every listener this screen needs is set in initView and initData.
     */
    @Override
    protected void initEvent() {

    }
}
