/*
 * Shows system notices in a RecyclerView with pull-to-refresh and load-more. initData and every
 * refresh call load(1); each success appends its page, and page 1 first clears the list and stores
 * the page total. The scroll listener asks for curPage next, and it uses the footer state both to
 * block a second request while one runs and to show that all pages are loaded.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.EndlessRecyclerOnScrollListener;
import com.velvarel.gangbo.model.SystemNoticeModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.SystemNoticeAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 系统通知-list, paged like the activity centre: the first request has no pageNum, later ones
 * ask for curPage while it is below the server's total.
 */
public class SystemNoticeActivity extends BaseActivity {

    TitleBar titleBar;
    SwipeRefreshLayout mSwipRefresh;
    List<SystemNoticeModel.NoticeVoList> dataList = new ArrayList<>();
    SystemNoticeAdapter adapter;
    /**
     * The next page to ask for, set to page + 1 after every success; a failure leaves it
     * unchanged, so the next scroll retries the same page.
     */
    private int curPage;
    /**
     * Taken from the server only on page 1, so a refresh also updates it.
     */
    private int totalPage;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        mSwipRefresh = findViewById(R.id.mSwipRefresh);
        RecyclerView mRecyclerView = findViewById(R.id.mRecyclerView);
        titleBar.setTitle("系统通知");
        adapter = new SystemNoticeAdapter(this, R.layout.item_system_notice, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadNextPage(View view) {
                // State 2 is set while a request runs, so this guard stops a second load until
                // onAfter resets the footer to 1.
                if (adapter.footerHolder != null && adapter.footerHolder.getmState() != 2) {
                    // With a total of 3, pages 1, 2 and 3 load and curPage becomes 4, which fails
                    // this test and sets the footer to 4.
                    if (curPage <= totalPage) {
                        adapter.footerHolder.setData(2);
                        load(curPage);
                    } else {
                        adapter.footerHolder.setData(4);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The spinner is started here, so the first load and each swipe refresh both show it;
        // onAfter stops it.
        mSwipRefresh.setRefreshing(true);
        load(1);
    }

    /**
     * Page 1 replaces the list and is asked for without pageNum.
     */
    private void load(final int page) {
        PostRequest request = OkHttpUtils.post(Constants.systemNotice).tag(this);
        if (page > 1) {
            request.params("pageNum", page);
        }
        request.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                SystemNoticeModel model = JsonUtil.jsonToEntity(s, SystemNoticeModel.class);
                if (model.getStatus() == 200) {
                    if (page == 1) {
                        // A refresh clears the list only after page 1 succeeds, so a failed
                        // refresh keeps the old notices on screen.
                        dataList.clear();
                        totalPage = model.getData().getTotal();
                    }
                    curPage = page + 1;
                    dataList.addAll(model.getData().getNoticeVoList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                mSwipRefresh.setRefreshing(false);
                // The footer holder may not exist yet, hence the null check; it is reset to 1
                // whatever the outcome.
                if (adapter.footerHolder != null) {
                    adapter.footerHolder.setData(1);
                }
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
                initData();
            }
        });
    }
}
