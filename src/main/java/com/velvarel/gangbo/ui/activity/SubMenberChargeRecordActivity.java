/*
 * Shows one sub account's charge records for a chosen month as a paged list. initView sets the
 * month string to the current year and month and wires a year/month picker that can change it.
 * initData posts that month, page 1 and the subId extra, then replaces the list and works out the
 * page count. Scrolling to the end calls loadData, which asks for the next page and appends it.
 * curPage, totalPage, months and dataList are shared by these calls, and a page is appended only
 * when nothing has reset them since it was requested.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.EndlessRecyclerOnScrollListener;
import com.velvarel.gangbo.model.ChargeRecordModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.ChildChargeRecordAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class SubMenberChargeRecordActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    ChildChargeRecordAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced while the screen is open.
     */
    List<ChargeRecordModel.OrderChargeList> dataList = new ArrayList<>();
    private int curYear;
    private int curMonth;
    /**
     * Month filter sent with every request: the year, a dash and a two-digit month, so month 3
     * becomes 03.
     */
    private String months;
    private AlertDialog alertDialog;
    /**
     * Number of pages the server has for the current month at ten records a page; only initData
     * sets it.
     */
    private int totalPage;
    /**
     * Last page held in dataList: 1 after initData, then one more for each page loadData appends.
     */
    private int curPage;
    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_sub_menber_charge_record;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("子账号充电记录");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Calendar c = Calendar.getInstance();
        // Calendar months count from 0, so one is added to get 1 to 12 for the picker and the
        // month string.
        curMonth = c.get(Calendar.MONTH) + 1;
        curYear = c.get(Calendar.YEAR);
        months = curYear + "-" +
                (curMonth < 10 ? "0" + curMonth : String.valueOf(curMonth));
        titleBar.setRightListener(R.mipmap.calendar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and then reused, so the pickers keep the last choice
                // when it is reopened.
                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SubMenberChargeRecordActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
                    final NumberPicker np_year = view.findViewById(R.id.np_year);
                    final NumberPicker np_month = view.findViewById(R.id.np_month);
                    TextView tv_sure = view.findViewById(R.id.tv_sure);
                    TextView tv_cancle = view.findViewById(R.id.tv_cancle);
                    np_month.setMaxValue(12);
                    np_month.setMinValue(1);
                    np_month.setValue(curMonth);
                    // Years run from 200 below to 200 above the year when the screen opened.
                    np_year.setMaxValue(curYear + 200);
                    np_year.setMinValue(curYear - 200);
                    np_year.setValue(curYear);
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String month;
                            if (np_month.getValue() < 10) {
                                month = "0" + np_month.getValue();
                            } else {
                                month = String.valueOf(np_month.getValue());
                            }
                            // months is set before initData, so the reload and every later page
                            // use the newly chosen month.
                            months = np_year.getValue() + "-" + month;
                            initData();
                            alertDialog.dismiss();
                        }
                    });
                    tv_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    builder.setView(view);
                    alertDialog = builder.create();
                }
                alertDialog.show();

            }
        });
        adapter = new ChildChargeRecordAdapter(this, R.layout.item_child_charge_record, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        // The spinner shows for a pull and for a month change alike, and onAfter hides it whether
        // or not the request succeeds.
        mSwipRefresh.setRefreshing(true);
        // This request always asks for page 1 because it restarts the list.
        OkHttpUtils.post(Constants.selectSubChargeRecord).tag(this)
                .params("months", months)
                .params("pageNum", 1)
                .params("subId",getIntent().getStringExtra("subId"))
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ChargeRecordModel chargeRecordModel = JsonUtil.jsonToEntity(s, ChargeRecordModel.class);
                        // Any status other than 200 leaves the old records and page counters
                        // unchanged.
                        if (chargeRecordModel.getStatus() == 200) {
                            // The page count is the total divided by ten and rounded up, so 23
                            // records give 3 pages, 20 give 2 and 0 give 0.
                            totalPage = new BigDecimal(chargeRecordModel.getData().getTotalCount())
                                    .divide(new BigDecimal(10), 0, BigDecimal.ROUND_UP)
                                    .intValue();
                            // Resetting curPage here makes a loadData response that is still
                            // pending see a changed page, so it drops itself.
                            curPage = 1;
                            dataList.clear();
                            dataList.addAll(chargeRecordModel.getData().getOrderChargeList());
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
            public void onItemClickListner(View view, int pos) {
                // The record at the tapped position is passed as the data extra to the detail
                // screen.
                startActivity(new Intent(SubMenberChargeRecordActivity.this, ChargeRecordDetailsActivity.class)
                        .putExtra("data", dataList.get(pos)));
            }
        });
    }

    /**
     * 滑动到低部刷新
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            // State 2 is what the footer is set to just before loadData, so scrolling while a page
            // loads starts no second request, and no load starts without a footer.
            if (adapter.footerHolder != null && adapter.footerHolder.getmState() != 2)
                if (curPage < totalPage) {
                    adapter.footerHolder.setData(2);
                    loadData();
                } else {
                    // Once every page is held, the footer is set to 4 and nothing more is
                    // requested.
                    adapter.footerHolder.setData(4);
                }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dataList = null;
        endlessRecyclerOnScrollListener = null;
    }

    private void loadData() {
        // The page and month at request time are kept so the response can be checked against the
        // state when it arrives.
        final int page = curPage;
        final String month = months;
        OkHttpUtils.post(Constants.selectSubChargeRecord).tag(this)
                .params("pageNum", curPage + 1)
                .params("months", months)
                .params("subId",getIntent().getStringExtra("subId"))
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ChargeRecordModel chargeRecordModel = JsonUtil.jsonToEntity(s, ChargeRecordModel.class);
                        // A page asked for before a refresh or another month reset the list is
                        // dropped.
                        if (chargeRecordModel.getStatus() == 200 && page == curPage && TextUtils.equals(month, months)) {
                            // curPage moves on only when a page is accepted, so a failed or
                            // dropped page is asked for again at the same number on the next
                            // scroll.
                            curPage += 1;
                            dataList.addAll(chargeRecordModel.getData().getOrderChargeList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // The footer goes back to state 1 after every request, success or not,
                        // which lets onLoadNextPage start another load.
                        adapter.footerHolder.setData(1);
                    }
                });
    }
}
