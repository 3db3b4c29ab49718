/*
 * Shows the user's saved plates from the carNumList endpoint in a pull-to-refresh list and lets
 * the user add more. initView builds the adapter over the shared data list, initData fetches and
 * replaces that list, and initEvent wires refresh. When the activity is launched with type 1,
 * initEvent also makes each row return the tapped plate as the result. Coming back from the add
 * screen with success refetches the list.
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
import com.velvarel.gangbo.model.CarNumModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.CarNumListAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarNumListActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created in initView; initEvent reads it, so initView must have run first.
     */
    CarNumListAdapter adapter;

    /**
     * Handed to the adapter, so clicked positions index straight into it; it is cleared and
     * refilled in place, never replaced.
     */
    List<CarNumModel.Data> data = new ArrayList<>();

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_car_num_list;
    }

    @Override
    protected void initView() {

        titleBar.setTitle("车牌库");
        titleBar.setRightText("新增", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0x01 is the one onActivityResult checks before it refetches.
                startActivityForResult(new Intent(CarNumListActivity.this, AddCarNumActivity.class), 0x01);
            }
        });

        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new CarNumListAdapter(this, R.layout.item_car_num_list, data, R.layout.empty_layout_car_num, mSwipRefresh);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.carNumList)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        CarNumModel carNumModel = JsonUtil.jsonToEntity(s, CarNumModel.class);
                        // Any status other than 200 leaves the current list and adapter untouched.
                        if (carNumModel.getStatus() == 200) {
                            // Clearing before addAll replaces rather than appends, so repeated
                            // refreshes do not duplicate rows.
                            data.clear();
                            data.addAll(carNumModel.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Clearing the spinner here instead of in onSuccess means it also stops
                        // when the status is not 200.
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

        // Only type 1 turns rows into a selection; any other type, or no extra at all (which
        // defaults to 0), leaves rows without a click handler here.
        if (getIntent().getIntExtra("type", 0) == 1) {
            adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
                @Override
                public void onItemClickListner(View v, int position) {
                    CarNumModel.Data model = data.get(position);
                    // The plate is returned as one string joining area, letter and number with no
                    // separator, for example X, Y and 12345 give XY12345.
                    setResult(RESULT_OK, new Intent().putExtra("data", model.getCarArea() + model.getCarLetter() + model.getCarNum()));
                    finish();
                }
            });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 0x01) {
            // this.data is the plate list, not the Intent parameter that shadows it. The broadcast
            // fires only when the list was empty before the addition, and it is sent before the
            // refetch.
            if (this.data.size() == 0) {
                sendBroadcast(new Intent("personal_centor_refresh"));
            }
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
