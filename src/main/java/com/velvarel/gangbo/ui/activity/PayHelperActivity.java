/*
 * Shows a paged list of payment records and opens a detail screen for a tapped row. initData
 * fetches the first page from Constants.payHelper with no page number, replaces dataList, and sets
 * curPage to 2 and totalPage from the response. loadData appends the page numbered curPage. The
 * scroll listener calls loadData while curPage is at most totalPage, and it reads the adapter's
 * footer state so that a second request cannot start while one is pending. Pull-to-refresh reruns
 * initData.
 */
package com.velvarel.gangbo.ui.activity;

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
import com.velvarel.gangbo.model.PayHelperModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.PayHelperAdapter;
import com.velvarel.gangbo.ui.costomview.DividerItemDecoration;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PayHelperActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    PayHelperAdapter adapter;
    List<PayHelperModel.PaymentMsgVoList> dataList = new ArrayList<>();
    /**
     * Both start at 0 and are first set by a 200 response in initData.
     */
    private int curPage, totalPage;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_pay_helper;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("支付助手");
        adapter = new PayHelperAdapter(this, R.layout.item_pay_helper, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider));
        // The listener field is set by its initializer when the activity is constructed, so it is
        // already non-null here even though it is declared further down.
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.payHelper)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        PayHelperModel model = JsonUtil.jsonToEntity(s, PayHelperModel.class);
                        // A status other than 200 keeps the current rows and the paging counters.
                        if (model.getStatus() == 200) {
                            totalPage = model.getData().getTotal();
                            // first page is loaded, the next request asks for page 2
                            curPage = 2;
                            // A refresh replaces the whole list and restarts paging, so rows from
                            // earlier pages are dropped.
                            dataList.clear();
                            dataList.addAll(model.getData().getPaymentMsgVoList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        mSwipRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void initEvent() {
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing goes through initData, so paging restarts at page 2 once the first
                // page returns.
                initData();
            }
        });

        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // The row position is used as the index into dataList, and that row's id is passed
                // on as "orderId".
                startActivity(new Intent(PayHelperActivity.this, PayHelperDetailActivity.class)
                        .putExtra("orderId", dataList.get(position).getId()));
            }
        });

    }

    protected void loadData() {
        // page keeps the number this request asked for, so onSuccess can compare it with curPage
        // when the reply arrives.
        final int page = curPage;
        OkHttpUtils.post(Constants.payHelper)
                .tag(this)
                .params("pageNum", curPage)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        PayHelperModel model = JsonUtil.jsonToEntity(s, PayHelperModel.class);
                        // A page asked for before a refresh reset curPage is dropped.
                        if (model.getStatus() == 200 && page == curPage) {
                            // curPage only advances on an accepted page, so after a non-200 reply
                            // the next scroll asks for the same number again.
                            curPage++;
                            dataList.addAll(model.getData().getPaymentMsgVoList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // The footer goes back to state 1 after every request, whatever the
                        // status, which lets onLoadNextPage start another load.
                        adapter.footerHolder.setData(1);
                    }
                });
    }

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener =
            new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadNextPage(View view) {
                    // State 2 is set just before loadData and reset in loadData's onAfter, so this
                    // check stops a second page request from starting while one is pending;
                    // without a footer nothing is loaded.
                    if (adapter.footerHolder == null ||
                            adapter.footerHolder.getmState() == 2) {
                        return;
                    }
                    // Example: totalPage 3 with curPage 3 loads page 3; after that curPage is 4
                    // and the footer goes to state 4 instead.
                    if (curPage <= totalPage) {
                        adapter.footerHolder.setData(2);
                        loadData();
                    } else {
                        // Once curPage has passed totalPage, the footer is set to state 4 and no
                        // request is made.
                        adapter.footerHolder.setData(4);
                    }

                }
            };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataList = null;
    }
}
