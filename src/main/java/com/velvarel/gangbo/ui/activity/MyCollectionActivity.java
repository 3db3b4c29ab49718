/*
 * Lists the user's collected stakes page by page and lets each one be opened or removed from the
 * collection. initData fetches page 1 from Constants.getCollect and replaces the list. loadData
 * appends page curPage + 1 as the list scrolls to its end. cancleCollection posts a removal and
 * drops the row locally. All three share the data list shown by the adapter, plus curPage and
 * totalPage, which decide whether another page is requested. A broadcast with action
 * "action_cancle_collect" reloads from page 1; its receiver is registered in initEvent and
 * unregistered in onDestroy.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.StakeListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.StakeListAdapter;
import com.velvarel.gangbo.ui.costomview.DividerItemDecoration;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyCollectionActivity extends BaseActivity {

    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    /**
     * curPage is the last page merged into data. totalPage is the response's total field, compared
     * with curPage to stop paging. Example: a total of 3 after a refresh gives curPage 1, two
     * scroll loads raise it to 3, and the next scroll only sets the footer to 4 without a request.
     */
    private int curPage, totalPage;
    private MyReceiver myReceiver;
    private List<StakeListModel.PileFindVos> data = new ArrayList<>();
    private StakeListAdapter adapter;
    // loads the next page unless the footer is already in state 2
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            // No request is made while the footer holder is absent or already holds 2. Setting 2
            // before loadData stops repeated scroll events from requesting the same page again
            // until onAfter or onError changes the value.
            if (adapter.footerHolder != null && adapter.footerHolder.getmState() != 2) {
                if (curPage < totalPage) {
                    adapter.footerHolder.setData(2);
                    loadData();
                } else {
                    adapter.footerHolder.setData(4);
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的收藏");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is given the same data list instance, so changing data and then calling
        // notifyDataSetChanged is what refreshes the screen.
        adapter = new StakeListAdapter(this, R.layout.item_stoke_list, data, R.layout.empty_layout_mycollection);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider_thin));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        // The spinner is also shown for reloads not started by a swipe, such as the first load and
        // the broadcast; onAfter hides it once the request finishes.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.getCollect)
                .tag(this)
                .params("pageNum", 1)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        StakeListModel stakeListModel = JsonUtil.jsonToEntity(s, StakeListModel.class);
                        if (stakeListModel.getStatus() == 200) {
                            // A refresh resets paging: curPage becomes 1 and the old rows are
                            // cleared before the new ones are added, so no rows are duplicated.
                            totalPage = stakeListModel.getData().getTotal();
                            curPage = 1;
                            data.clear();
                            data.addAll(stakeListModel.getData().getPileFindVos());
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
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                startActivity(new Intent(MyCollectionActivity.this, StakeDetailsActivity.class).putExtra("id", data.get(position).getId()));
            }
        });
        adapter.setOnItemLongClickListner(new BaseRecyclerAdapter.OnItemLongClickListner() {
            @Override
            public void onItemLongClickListner(View v, final int position) {
                // The position is captured when the dialog opens and reused on confirm. The row
                // removed is whatever sits at that index when the request succeeds.
                new AlertDialog.Builder(MyCollectionActivity.this)
                        .setMessage("是否取消收藏？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancleCollection(data.get(position).getId(), position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        myReceiver = new MyReceiver();
        // Any broadcast with this action calls initData, so the list is reloaded from page 1.
        registerReceiver(myReceiver, new IntentFilter("action_cancle_collect"));
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private void loadData() {
        OkHttpUtils.post(Constants.getCollect)
                .tag(this)
                .params("pageNum", curPage + 1)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        StakeListModel stakeListModel = JsonUtil.jsonToEntity(s, StakeListModel.class);
                        if (stakeListModel.getStatus() == 200) {
                            data.addAll(stakeListModel.getData().getPileFindVos());
                            adapter.notifyDataSetChanged();
                            curPage++;
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Resetting the footer to 1 re-enables paging; after a failure it keeps
                        // the error state 3.
                        if (e == null) {
                            adapter.footerHolder.setData(1);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        adapter.footerHolder.setData(3);
                    }


                });

    }

    private void cancleCollection(String pileGroupId, final int position) {
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.collectStake)
                .tag(this)
                .params("pileGroupId", pileGroupId)
                .params("type", 0)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (baseModel.getStatus() == 200) {
                            // The row is removed locally by index instead of reloading, so curPage
                            // and totalPage stay unchanged.
                            data.remove(position);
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
    protected void onDestroy() {
        super.onDestroy();
        data = null;
        // This relies on initEvent having registered myReceiver before the activity is destroyed.
        unregisterReceiver(myReceiver);
    }
}
