/*
 * Shows an order-success header above a two-column grid of recommended goods that loads page by
 * page. initView builds the list, adapter and grid. initData posts one page request; on status 200
 * it appends the goods, refreshes the adapter and advances curPage. The scroll listener calls
 * initData again unless the footer shows a pending load or the last page was reached. The data
 * list is shared by the adapter, the span lookup and the item click handler.
 */
package com.velvarel.gangbo.integralMall;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.EndlessRecyclerOnScrollListener;
import com.velvarel.gangbo.integralMall.adapter.FoundAdapter;
import com.velvarel.gangbo.model.IMgoodsModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MakeOrderSucActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * This list is only appended to and never cleared, so pages accumulate in order.
     */
    private List<IMgoodsModel.GoodsList> data;
    private FoundAdapter foundAdapter;
    /**
     * Holds the next page to request. It starts at 1 and rises only after a successful page, so a
     * failed request asks for the same page again next time.
     */
    private int curPage = 1;
    /**
     * Set from the latest successful response; it stays false until one arrives.
     */
    private boolean isLastPage;
    /**
     * Read from the intent with default 0; only 1 changes the header text.
     */
    private int type;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_make_order_suc;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("订单成功");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        data = new ArrayList<>();
        type = getIntent().getIntExtra("type", 0);
        // The grid has two columns; the span lookup makes the header and footer rows take both.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            //头部和底部item横向充满屏幕宽度
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header and data.size()+1 the footer after all goods. With 15
                // goods, positions 0 and 16 span 2 while 1 to 15 take one column each.
                if (position == 0 || position == data.size() + 1) {
                    return 2;
                }
                return 1;
            }
        });
        // The header layout passed here is the view that OnLoadView receives below.
        foundAdapter = new FoundAdapter(this, R.layout.item_recommend, data, -1, R.layout.view_order_suc_head);
        foundAdapter.setHeadEvent(new BaseRecyclerAdapter.HeadEvent() {
            @Override
            public void OnLoadView(View v) {
                TextView tv_goto_order = v.findViewById(R.id.tv_goto_order);
                tv_goto_order.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MakeOrderSucActivity.this, ExchangeRecordActivity.class));
                    }
                });
                TextView tv_type = v.findViewById(R.id.tv_type);
                // Any type other than 1 keeps the layout's default message.
                if (type == 1) {
                    tv_type.setText("购买成功，尽快为你发货~");
                }
            }
        });
        mRecyclerView.setAdapter(foundAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        foundAdapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // The clicked position is used directly as an index into data.
                String goodsId = data.get(position).getGoodsId();
                startActivity(new Intent(MakeOrderSucActivity.this, IMGoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }
        });
    }

    @Override
    protected void initData() {
        // pageNum takes curPage at the moment of the call, and pageSize is fixed at 15.
        OkHttpUtils.post(Constants.listQualityGoods)
                .tag(this)
                .params("pageNum", curPage)
                .params("pageSize", 15)
                .execute(new MyStringCallBack() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        IMgoodsModel imgoodsModel = JsonUtil.jsonToEntity(s, IMgoodsModel.class);
                        // Any other status leaves data, curPage and isLastPage unchanged, but
                        // onAfter still runs.
                        if (imgoodsModel.getStatus() == 200) {
                            isLastPage = imgoodsModel.getData().isLastPage();
                            data.addAll(imgoodsModel.getData().getList());
                            foundAdapter.notifyDataSetChanged();
                            curPage++;
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        if (foundAdapter.footerHolder != null) {
                            // The footer is set to state 1 after every request, whether it
                            // succeeded or failed. onLoadNextPage skips only while the state is 2,
                            // which it sets itself before calling initData.
                            foundAdapter.footerHolder.setData(1);
                        }
                    }

                });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * As a field initializer, this runs during construction, so the listener already exists when
     * initView registers it.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {

            // No footer yet, or state 2, means a load is already pending, so no second request is
            // started.
            if (foundAdapter.footerHolder == null || foundAdapter.footerHolder.getmState() == 2) {
                return;
            }
            // At the last page this only sets footer state 4 and sends no request.
            if (isLastPage) {
                foundAdapter.footerHolder.setData(4);
            } else {
                foundAdapter.footerHolder.setData(2);
                initData();
            }

        }
    };
}
