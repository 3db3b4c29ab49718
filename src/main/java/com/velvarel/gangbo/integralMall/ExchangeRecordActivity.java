/*
 * Shows the user's exchange records as a paged list. initData posts the current page number with a
 * page size of 20, and an accepted reply adds that page, advances curPage and records whether
 * another page exists. Pull-to-refresh resets curPage to 1 so the next reply replaces the list,
 * and reaching the end of the list asks for the next page through the adapter's footer. Tapping a
 * row opens the order detail screen for that record.
 */
package com.velvarel.gangbo.integralMall;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.EndlessRecyclerOnScrollListener;
import com.velvarel.gangbo.integralMall.adapter.ExchangeRecordAdapter;
import com.velvarel.gangbo.model.OrderListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ExchangeRecordActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * This is the same list instance the adapter was given. It is only cleared and refilled, never
     * replaced, so notifyDataSetChanged sees the changes.
     */
    List<OrderListModel.DataList> data;
    /**
     * Next page to request, starting at 1. It moves forward only after a page is accepted.
     */
    private int curPage = 1;
    /**
     * Set from each accepted reply. It is false until the first reply arrives, so reaching the end
     * before then shows footer state 4.
     */
    private boolean hasNextPage;
    private ExchangeRecordAdapter adapter;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_exchange_record;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("兑换记录");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        data = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(this, R.layout.item_exchange_record, data);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        mSwipRefresh.setRefreshing(true);
        PostRequest request = OkHttpUtils.post(Constants.selectListShopOrder).tag(this);
        // Captures the page this request asks for, so the reply can be compared with curPage when
        // it arrives.
        final int page = curPage;
        request.params("pageNum", curPage)
                .params("pageSize", 20)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        OrderListModel model = JsonUtil.jsonToEntity(s, OrderListModel.class);
                        // A page asked for before a refresh reset curPage is dropped.
                        if (model.getStatus() == 200 && page == curPage) {
                            // Page 1 clears the list first, so a refresh replaces the list instead
                            // of appending to it.
                            if (curPage == 1) {
                                ExchangeRecordActivity.this.data.clear();
                            }
                            curPage++;
                            // Example: after page 1 is accepted, curPage becomes 2, and if
                            // hasNextPage is true the next scroll to the end requests page 2.
                            hasNextPage = model.getData().isHasNextPage();
                            ExchangeRecordActivity.this.data.addAll(model.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Stops the refresh spinner and resets the footer once the request is
                        // done, whatever onSuccess did with the reply.
                        mSwipRefresh.setRefreshing(false);
                        if (adapter.footerHolder != null) {
                            // footer state 1: request finished
                            adapter.footerHolder.setData(1);
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before reloading makes the reply clear the list. It also makes
                // any older page still in flight fail the page check.
                curPage = 1;
                initData();
            }
        });
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Ignores taps on positions outside the record list, such as a row past the last
                // record.
                if (data.size() == 0 || position >= data.size()) {
                    return;
                }
                startActivity(new Intent(ExchangeRecordActivity.this, IMOrderDetailActivity.class)
                        .putExtra("data", data.get(position)));
            }
        });
    }

    /**
     * A field initializer runs when the activity is constructed, before initView, so this listener
     * already exists when it is added to the recycler view.
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            if (adapter.footerHolder == null) return;
            // footer state 2: loading the next page, 4: no more pages
            if (adapter.footerHolder.getmState() != 2) {
                if (hasNextPage) {
                    adapter.footerHolder.setData(2);
                    initData();
                } else {
                    adapter.footerHolder.setData(4);
                }
            }
        }
    };
}
