/*
 * Shows a paged list of activities. initData loads the first page and resets paging. The scroll
 * listener calls loadData for each further page while curPage does not pass totalPage, and it
 * drives the adapter's footer through states 2 (request in flight), 1 (idle) and 4 (end). Tapping
 * an item opens WebActivity with that item's access URL.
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
import com.velvarel.gangbo.model.ActivityCenterModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.ActivityCenterAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 活动中心-list
 */
public class ActivityCenterActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list instance, so it is changed in place.
     */
    List<ActivityCenterModel.ActivityCenterVoList> dataList = new ArrayList<>();
    ActivityCenterAdapter adapter;
    /**
     * The number of the next page to request. It is set to 2 after the first page arrives through
     * initData.
     */
    private int curPage;
    private int totalPage;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("活动中心");
        adapter = new ActivityCenterAdapter(this, R.layout.item_activity_center, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The listener field is set by its initializer when the activity is constructed, so it
        // already exists here even though it is declared further down.
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        // This request sends no pageNum, unlike loadData.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.activityCenter)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ActivityCenterModel model = JsonUtil.jsonToEntity(s, ActivityCenterModel.class);
                        if (model.getStatus() == 200) {
                            curPage = 2;
                            // The total value is treated as a page count by the curPage <=
                            // totalPage check.
                            totalPage = model.getData().getTotal();
                            // Replaces the list rather than appending, so a refresh starts again
                            // from the first page.
                            dataList.clear();
                            dataList.addAll(model.getData().getActivityCenterVoList());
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

    protected void loadData() {
        // A snapshot of the page sent with this request. For example, if page 3 is in flight and a
        // refresh sets curPage to 2, then 3 != 2 and the reply is ignored.
        final int page = curPage;
        OkHttpUtils.post(Constants.activityCenter)
                .tag(this)
                .params("pageNum", curPage)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ActivityCenterModel model = JsonUtil.jsonToEntity(s, ActivityCenterModel.class);
                        // A page asked for before a refresh reset curPage is dropped.
                        if (model.getStatus() == 200 && page == curPage) {
                            // curPage only advances on success, so a failed page is requested
                            // again on the next scroll.
                            curPage++;
                            dataList.addAll(model.getData().getActivityCenterVoList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // The footer returns to state 1 after success or failure, which allows
                        // onLoadNextPage to fire again.
                        adapter.footerHolder.setData(1);
                    }
                });

    }

    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener
            = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            // While the footer is in state 2, a request is already running, so repeated scroll
            // events do not send duplicates.
            if (adapter.footerHolder != null && adapter.footerHolder.getmState() != 2) {
                // For example, with totalPage 3, pages 2 and 3 load and curPage becomes 4. The
                // next scroll then shows state 4.
                if (curPage <= totalPage) {
                    adapter.footerHolder.setData(2);
                    loadData();
                } else {
                    // State 4 shows the end of the list once curPage passes totalPage.
                    adapter.footerHolder.setData(4);
                }
            }
        }
    };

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
                initData();
            }
        });
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // position indexes dataList directly to pick the item's URL.
                startActivity(new Intent(ActivityCenterActivity.this, WebActivity.class)
                        .putExtra("url", dataList.get(position).getAccessUrl()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only calls super.
        super.onDestroy();
    }
}
