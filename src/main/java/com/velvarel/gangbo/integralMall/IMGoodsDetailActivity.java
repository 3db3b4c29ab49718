/*
 * Shows the details of one item from the points mall, chosen by the goodsId extra, and offers to
 * buy it with money or points. initView builds a list whose header view hands its TextViews and
 * banner to this activity through the HeadEvent callback. initData loads the item and fills that
 * header, the purchase bar, the detail image rows and the banner. initEvent opens
 * IMCreatOrderActivity with the same goodsId, so the id read in initData is shared with both click
 * handlers.
 */
package com.velvarel.gangbo.integralMall;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.integralMall.adapter.GoodsDetailAdapter;
import com.velvarel.gangbo.model.GoodsDetailModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.MyBanner;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMGoodsDetailActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_buy_by_money)
    TextView tv_buy_by_money;
    @Bind(R.id.tv_buy_by_point)
    TextView tv_buy_by_point;
    @Bind(R.id.ll_point)
    LinearLayout ll_point;

    /**
     * Holds the detail image URLs shown as rows below the header. The adapter is given this same
     * list, so rows added here appear after notifyDataSetChanged.
     */
    private List<String> data;
    private GoodsDetailAdapter adapter;

    /**
     * These header views stay null until the adapter calls OnLoadView with the header view.
     */
    private MyBanner myBanner;
    private TextView tv_goods_name;
    private TextView tv_integral;
    private TextView tv_origin;
    private TextView tv_storage;
    private TextView tv_desc;
    private TextView tv_goodsRestrictions;
    private TextView tv_sell_out;
    private String goodsId;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_imgoods_detail;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("商品详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        data = new ArrayList<>();
        // The header layout view_goods_detail_head is passed here. Its child views reach this
        // activity through the HeadEvent set just below.
        adapter = new GoodsDetailAdapter(this,R.layout.item_goods_detail,data, -1,R.layout.view_goods_detail_head);
        adapter.setHeadEvent(new BaseRecyclerAdapter.HeadEvent() {
            @Override
            public void OnLoadView(View v) {
                myBanner = v.findViewById(R.id.mybanner);
                tv_goods_name = v.findViewById(R.id.tv_goods_name);
                tv_integral = v.findViewById(R.id.tv_integral);
                tv_origin = v.findViewById(R.id.tv_origin);
                tv_storage = v.findViewById(R.id.tv_storage);
                tv_desc = v.findViewById(R.id.tv_desc);
                tv_sell_out = v.findViewById(R.id.tv_sell_out);
                tv_goodsRestrictions = v.findViewById(R.id.tv_goodsRestrictions);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The id is stored so the purchase click handlers can pass it on. Without the extra, no
        // request is sent and the screen keeps its empty layout.
        goodsId = getIntent().getStringExtra("goodsId");
        if(goodsId==null){
            return;
        }
        OkHttpUtils.post(Constants.goodsDetail).tag(this)
                .params("goodsId",goodsId)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        GoodsDetailModel model = JsonUtil.jsonToEntity(s, GoodsDetailModel.class);
                        // Replies whose status is not 200 leave every view unchanged.
                        if(model.getStatus()==200){
                            // The exchange type chooses which purchase options stay visible. "0"
                            // hides the money button, leaving only points. "1" hides the points
                            // bar. Any other value keeps both.
                            if(model.getData().getGoodsExchangeType().equals("0")){
                                tv_buy_by_money.setVisibility(View.GONE);
                            }else if(model.getData().getGoodsExchangeType().equals("1")){
                                ll_point.setVisibility(View.GONE);
                            }
                            // Example: a price of 99 and 500 points give "￥99 支付购买" on the money
                            // button and "500 积分兑换" on the points button.
                            tv_buy_by_money.setText("￥"+model.getData().getGoodsPrice()+" 支付购买");
                            tv_buy_by_point.setText(model.getData().getGoodsPoint()+" 积分兑换");
                            tv_goods_name.setText(model.getData().getGoodsName());
                            // Adding an empty string hands setText text rather than a number.
                            // setText would treat an int as a resource id.
                            tv_integral.setText(model.getData().getGoodsPoint()+"");
                            tv_origin.setText("发货地："+model.getData().getGoodsOrigin());
                            tv_storage.setText("库存："+model.getData().getGoodsStorage());
                            tv_desc.setText(model.getData().getGoodsContext());
                            // The sold-out label is shown only when storage equals "0". Otherwise
                            // it keeps its layout visibility.
                            if(model.getData().getGoodsStorage().equals("0")){
                                tv_sell_out.setVisibility(View.VISIBLE);
                            }
                            // With an empty or missing restriction, the restriction view keeps
                            // whatever text its layout gives it.
                            if(!TextUtils.isEmpty(model.getData().getGoodsRestrictions())){
                                tv_goodsRestrictions.setText("限购："+model.getData().getGoodsRestrictions());
                            }

                            // Unlike the banner URLs below, these three are added without an
                            // emptiness check, so each successful load adds exactly three rows.
                            data.add(model.getData().getImageDetail1());
                            data.add(model.getData().getImageDetail2());
                            data.add(model.getData().getImageDetail3());
                            adapter.notifyDataSetChanged();


                            List<String> urls = new ArrayList<>();
                            // Only non-empty banner URLs are kept, in order 1, 2, 3. Example: if
                            // only images 1 and 3 are present, urls is those two.
                            if(!TextUtils.isEmpty(model.getData().getImageBroadcast1()))
                                urls.add(model.getData().getImageBroadcast1());
                            if(!TextUtils.isEmpty(model.getData().getImageBroadcast2()))
                                urls.add(model.getData().getImageBroadcast2());
                            if(!TextUtils.isEmpty(model.getData().getImageBroadcast3()))
                                urls.add(model.getData().getImageBroadcast3());
                            // The banner is left unset when none of the three URLs is present.
                            if(urls.size()>0){
                                myBanner.setImagesUrl(urls,null);
                            }
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        tv_buy_by_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The money path sends type 1 with the goodsId.
                startActivity(new Intent(IMGoodsDetailActivity.this,IMCreatOrderActivity.class).putExtra("type",1).putExtra("goodsId",goodsId));
            }
        });
        ll_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The points path sends only the goodsId and no type extra.
                startActivity(new Intent(IMGoodsDetailActivity.this,IMCreatOrderActivity.class).putExtra("goodsId",goodsId));
            }
        });
    }
}
