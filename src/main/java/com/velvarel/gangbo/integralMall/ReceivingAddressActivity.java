/*
 * Lists the member's saved delivery addresses and can also act as an address picker. initData
 * posts a request and, on status 200, replaces the list contents; the swipe spinner is shown
 * before the request and hidden in onAfter. Pull-to-refresh and a successful return from the add
 * screen both call initData again. When the activity is started with extra type 1, tapping a row
 * returns that address as the "data" extra with RESULT_OK and closes the screen.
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
import com.velvarel.gangbo.integralMall.adapter.ReceivingAddressAdapter;
import com.velvarel.gangbo.model.ReceiveAddressModel;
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

public class ReceivingAddressActivity extends BaseActivity {


    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    ReceivingAddressAdapter adapter;
    /**
     * This list is refilled in place and never reassigned after initView, so the adapter keeps
     * reading the same object.
     */
    List<ReceiveAddressModel.Data> data;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("收货地址");
        // The right button opens the add screen with request code 1, which onActivityResult
        // matches.
        titleBar.setRightText("新增", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(ReceivingAddressActivity.this, AddReceiveAddressActivity.class), 1);
            }
        });
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        data = new ArrayList<>();
        adapter = new ReceivingAddressAdapter(this, R.layout.item_receiving_address, data, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The spinner is shown on every call, including the first load, not only after a swipe.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.selectShopMemberAddress)
                .tag(this)
                .execute(new MyStringCallBack() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ReceiveAddressModel receiveAddressModel = JsonUtil.jsonToEntity(s, ReceiveAddressModel.class);
                        if (receiveAddressModel.getStatus() == 200) {
                            // Clearing before addAll makes each load a full replacement: a reply
                            // with 2 addresses leaves exactly 2 rows even if 3 were shown before.
                            data.clear();
                            data.addAll(receiveAddressModel.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs after success or failure, so the spinner stops in both
                        // cases.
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
        // Without type 1, this activity sets no item click listener, so tapping a row selects
        // nothing.
        if (getIntent().getIntExtra("type", 0) == 1) {
            adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View v, int position) {
                    ReceiveAddressModel.Data d = data.get(position);
                    // putExtra accepts this object only because its type is Serializable or
                    // Parcelable.
                    setResult(RESULT_OK, new Intent().putExtra("data", d));
                    finish();
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1 reloads the list; cancelling the add screen leaves it as it
        // is. In this method the Intent parameter named data hides the list field of the same
        // name.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                initData();
            }
        }
    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
