/*
 * Shows the user's point records as a list that loads one page at a time. Each request posts the
 * page number and a page size of 20. A successful reply adds its entries to the list shared with
 * the adapter. Page 1 replaces the old contents instead. The current page advances after each
 * success. Pulling to refresh resets the page to 1. Scrolling near the end asks for the next page,
 * unless a request is already running or the server has said this is the last page.
 */
package com.velvarel.gangbo.integralMall;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.EndlessRecyclerOnScrollListener;
import com.velvarel.gangbo.integralMall.adapter.IMDetailAdapter;
import com.velvarel.gangbo.model.IMDetailModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.DividerItemDecoration;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class IMDetailActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    IMDetailAdapter adapter;
    /**
     * The adapter is given this same list instance, so the list is changed in place and then the
     * adapter is notified. Replacing the instance would detach it from the adapter.
     */
    List<IMDetailModel.list> data = new ArrayList<>();
    /**
     * Holds the next page to request. It is 1 before any load, and it rises by one after each
     * successful reply.
     */
    private int curPage = 1;
    /**
     * Copied from each successful reply. The scroll listener reads it to decide whether to request
     * another page.
     */
    private boolean isLastPage;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("积分明细");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new IMDetailAdapter(this, R.layout.item_account_detail, data);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider_thin));
        // This field is set where it is declared, and Java runs field initializers at
        // construction, so it already exists when initView adds it here.
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        // The refresh spinner appears for both the first load and later pages. onAfter hides it
        // again.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.pointRecord)
                .tag(this)
                .params("pageNum", curPage)
                .params("pageSize", 20)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        IMDetailModel model = JsonUtil.jsonToEntity(s, IMDetailModel.class);
                        // Replies whose status is not 200 leave the list, the page number and
                        // isLastPage unchanged.
                        if(model.getStatus()==200){
                            // Example: a refresh sets curPage to 1, so its reply clears the old
                            // rows before adding page 1. The page then becomes 2, and the next
                            // scroll asks for pageNum 2.
                            if(curPage==1){
                                data.clear();
                            }
                            isLastPage = model.getData().isLastPage();
                            curPage++;
                            data.addAll(model.getData().getList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Runs when the request ends. It puts the footer back to state 1, so the next
                    // scroll can trigger another load.
                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        mSwipRefresh.setRefreshing(false);
                        if(adapter.footerHolder!=null)
                            adapter.footerHolder.setData(1);
                    }
                });

    }

    @Override
    protected void initEvent() {
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the page before calling initData makes the reply replace the list
                // instead of adding to it.
                curPage = 1;
                initData();
            }
        });
    }

    // footer states: 1 idle, 2 loading, 4 no more data
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            // If the adapter has no footer holder yet, nothing is requested.
            if(adapter.footerHolder!=null){
                // A footer already in state 2 means a page request is running, so returning here
                // stops the same page from being requested twice.
                if(adapter.footerHolder.getmState()==2){
                    return;
                }
                // Once the server reports the last page, the footer only shows state 4 and no
                // request is sent.
                if (isLastPage) {
                    adapter.footerHolder.setData(4);
                } else {
                    adapter.footerHolder.setData(2);
                    initData();
                }
            }
        }
    };
}
