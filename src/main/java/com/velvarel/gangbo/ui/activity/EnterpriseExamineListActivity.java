/*
 * Lists sub-account applications from Constants.selectSubApplyList in a pull-to-refresh
 * RecyclerView and deletes one through Constants.deleteSubApply after a long press and a
 * confirmation. The data list is shared by reference with ChildApplyListAdapter. Loads clear and
 * refill it, and deletes remove one entry, each followed by notifyDataSetChanged. initView creates
 * the adapter that initEvent later attaches listeners to, so those hooks must run in that order.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.ChildApplyListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.ChildApplyListAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EnterpriseExamineListActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private ChildApplyListAdapter adapter;
    /**
     * Passed to the adapter at construction; every later change mutates this instance so the
     * adapter and the delete request read the same rows.
     */
    List<ChildApplyListModel.Data> data = new ArrayList<>();

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_enterprise_examine_list;
    }

    @Override
    protected void initView() {

        // The title comes from the stored "entName" preference; when it is null, the title bar
        // keeps its default title.
        String title = SP.getString(this, "entName");
        if (title != null) {
            titleBar.setTitle(title);
        }
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ChildApplyListAdapter(EnterpriseExamineListActivity.this, R.layout
                .item_child_apply, data);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The spinner is shown before the request and hidden in onAfter, which runs whether the
        // request succeeded or failed.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.selectSubApplyList).tag(this).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                ChildApplyListModel model = JsonUtil.jsonToEntity(s, ChildApplyListModel.class);
                // Only status 200 replaces the rows; clear followed by addAll turns, for example,
                // 4 old rows and 1 returned row into 1 row.
                if (model.getStatus() == 200) {
                    data.clear();
                    data.addAll(model.getData());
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
        // A long press asks for confirmation first, and only the positive button calls
        // deleteSubApply with the pressed position.
        adapter.setOnItemLongClickListner(new BaseRecyclerAdapter.OnItemLongClickListner() {
            @Override
            public void onItemLongClickListner(View v, final int position) {
                // 删除
                new AlertDialog.Builder(EnterpriseExamineListActivity.this).setMessage("是否删除该条记录").setNegativeButton("否", null).setPositiveButton
                        ("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSubApply(position);
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends the aprId of the row at position while the inherited progress dialog is shown. On
     * status 200 it removes that row locally instead of reloading the list. Non-200 responses
     * leave the list as it was and show no message.
     */
    private void deleteSubApply(final int position) {
        dialog.show();
        OkHttpUtils.post(Constants.deleteSubApply).tag(this).params("aprId", data.get
                (position).getAprId()).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                if (model.getStatus() == 200) {
                    // The row is removed by the position captured at the long press. For example,
                    // removing position 1 from 3 rows leaves 2, and the row that was at index 2
                    // moves to index 1.
                    data.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // Dismissed in onAfter so the dialog also closes after a failed request.
                dialog.dismiss();
            }
        });
    }
}
