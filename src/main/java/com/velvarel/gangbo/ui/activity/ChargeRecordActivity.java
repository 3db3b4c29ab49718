/*
 * Shows charge records for one chosen year and month: a list in pages, plus total power, count and
 * amount. initData fetches the first result for the month in months and replaces data and the
 * totals. loadData appends the next page when the scroll view reaches the bottom, and isLoadMore
 * keeps those requests from overlapping. initData's callback uses the adapter created in initView,
 * so initView must run first. A tapped row's position is kept so that a "charge_record_regresh"
 * broadcast can update that row, and the receiver registered in initView is removed in onDestroy.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.ChargeRecordModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.ChargeRecordAdapter;
import com.velvarel.gangbo.ui.costomview.MyListView;
import com.velvarel.gangbo.ui.costomview.ScanScrollView;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.DensityUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ViewUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ChargeRecordActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mEmpty_layout)
    View mEmpty_layout;
    @Bind(R.id.mListViw)
    MyListView mListViw;
    @Bind(R.id.tv_total_power)
    TextView tv_total_power;
    @Bind(R.id.tv_total_count)
    TextView tv_total_count;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.mScrollView)
    ScanScrollView mScrollView;
    @Bind(R.id.ll_loding)
    LinearLayout ll_loding;
    @Bind(R.id.ll_end)
    LinearLayout ll_end;
    @Bind(R.id.tv_history_itle)
    TextView tv_history_itle;

    /**
     * Number of pages held in data. initData sets it to 1, and each accepted loadData result adds
     * one.
     */
    private int curPage;
    /**
     * Total record count divided by ten and rounded up. It is compared with curPage to decide
     * whether another page is requested.
     */
    private int totalPage;
    /**
     * Position of the last tapped row; MyReceiver updates this entry.
     */
    private int selectedPos;
    /**
     * True while a loadData request is in flight, so repeated bottom events do not start parallel
     * requests.
     */
    private boolean isLoadMore;
    /**
     * Month parameter sent with both requests: the year, a dash and a two-digit month.
     */
    private String months;
    private int curYear;
    private int curMonth;
    /**
     * Built on the first calendar tap and reused after that.
     */
    private AlertDialog alertDialog;
    private MyReceiver myReceiver;

    ChargeRecordAdapter adapter;

    /**
     * List shared with the adapter; initData clears and refills it, and loadData appends to it.
     */
    List<ChargeRecordModel.OrderChargeList> data = new ArrayList<ChargeRecordModel.OrderChargeList>();

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_record;
    }

    @Override
    protected void initView() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1 to get 1 to 12.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curYear = calendar.get(Calendar.YEAR);
        // Pads single-digit months, so month 3 gives "-03" and month 11 gives "-11".
        if (curMonth < 10) {
            months = curYear+"-0"+curMonth;
        } else {
            months = curYear+"-"+curMonth;
        }

        titleBar.setTitle("充电记录");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftDrawable(R.mipmap.back_white);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setRightListener(R.mipmap.calendar_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later taps reshow the same dialog, so the pickers keep the values chosen last
                // time.
                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChargeRecordActivity.this);
                    View inflate = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
                    final NumberPicker np_year = inflate.findViewById(R.id.np_year);
                    final NumberPicker np_month = inflate.findViewById(R.id.np_month);
                    TextView tv_sure = inflate.findViewById(R.id.tv_sure);
                    TextView tv_cancle = inflate.findViewById(R.id.tv_cancle);
                    np_month.setMaxValue(12);
                    np_month.setMinValue(1);
                    np_month.setValue(curMonth);
                    // The year picker spans 200 years on each side of the current year.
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
                            months = np_year.getValue() + "-" + month;
                            // Starts again from the first page for the new month. A loadData
                            // result that was requested for the old month no longer matches months
                            // and is dropped.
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
                    builder.setView(inflate);
                    alertDialog = builder.create();
                }
                alertDialog.show();
            }
        });
        // The adapter gets the data list itself, so changes to data appear after
        // notifyDataSetChanged.
        adapter = new ChargeRecordAdapter(ChargeRecordActivity.this, data, R.layout.item_charge_record);
        mListViw.setAdapter(adapter);
        myReceiver = new MyReceiver();
        // The receiver reacts only to broadcasts with this exact action string.
        registerReceiver(myReceiver, new IntentFilter("charge_record_regresh"));
    }

    @Override
    protected void initData() {
        mSwipRefresh.setRefreshing(true);
        // Hides the loading and end footers, because the list restarts from its first page.
        ll_loding.setVisibility(View.GONE);
        ll_end.setVisibility(View.GONE);
        PostRequest postRequest = OkHttpUtils.post(Constants.chargeRecord).tag(this);
        // Unlike loadData, no pageNum is sent here, and the result is treated as page 1.
        if (months != null) {
            postRequest.params("months", months);
        }
        postRequest.execute(new MyStringCallBack(){
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                ChargeRecordModel model = JsonUtil.jsonToEntity(s, ChargeRecordModel.class);
                // Any other status leaves the list, the page counters and the totals as they were.
                if (model.getStatus() == 200) {
                    BigDecimal bigDecimal = new BigDecimal(model.getData().getTotalCount());
                    // Rounds up: a total of 23 gives 3 pages, 20 gives 2, and 0 gives 0, which
                    // blocks any load-more.
                    totalPage = bigDecimal.divide(new BigDecimal(10),0,BigDecimal.ROUND_UP).intValue();
                    curPage = 1;
                    // Replaces rather than appends, because this result starts the list over.
                    data.clear();
                    data.addAll(model.getData().getOrderChargeList());
                    adapter.notifyDataSetChanged();
                    // Runs after notifyDataSetChanged so the height is computed from the new rows.
                    ViewUtils.setListViewHeightBasedOnChildren(mListViw);
                    tv_total_power.setText(model.getData().getTotalPower());
                    tv_total_count.setText(model.getData().getTotalCount());
                    tv_total_money.setText(model.getData().getTotalAmount());
                    if (data.size() == 0) {
                        mEmpty_layout.setVisibility(View.VISIBLE);
                    } else {
                        mEmpty_layout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable  Exception e) {
                super.onAfter(s, e);
                // onAfter follows both success and failure, so the refresh spinner always stops.
                mSwipRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initEvent() {
        mListViw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Kept so MyReceiver knows which row to change when its broadcast arrives.
                selectedPos = position;
                startActivity(new Intent(ChargeRecordActivity.this,ChargeRecordDetailsActivity.class)
                        .putExtra("data",data.get(position)));
            }
        });
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        mScrollView.setScanScrollChangedListener(new ScanScrollView.ISmartScrollChangedListener() {
            @Override
            public void onScrolledToBottom() {
                // Bottom events are ignored while a load is running. With curPage 2 and totalPage
                // 3, page 3 is fetched. With 3 of 3, the end footer shows, unless the list is
                // empty.
                if (!isLoadMore) {
                    if (curPage < totalPage) {
                        ll_end.setVisibility(View.GONE);
                        isLoadMore = true;
                        loadData();
                    } else if (data.size() != 0) {
                        ll_end.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolledToTop() {}
        });
        mScrollView.setOnShadowScrollViewListner(new ScanScrollView.OnShadowScrollViewListner() {
            @Override
            public void OnShadowScroll(int l, int t, int oldl, int oldt) {
                // The history title appears once the vertical offset t reaches 160 dp, converted
                // to pixels for this device, and hides again above that.
                if (t >= DensityUtils.dp2px(ChargeRecordActivity.this,160)) {
                    tv_history_itle.setVisibility(View.VISIBLE);
                } else {
                    tv_history_itle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadData() {
        ll_loding.setVisibility(View.VISIBLE);
        // The page count and month are captured when the request starts, so the callback can
        // compare them with the current values.
        final int page = curPage;
        final String month = months;
        // Asks for the page after those held: with two pages held it sends pageNum 3.
        OkHttpUtils.post(Constants.chargeRecord).tag(this)
                .params("pageNum",curPage+1)
                .params("months",months)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ChargeRecordModel model = JsonUtil.jsonToEntity(s, ChargeRecordModel.class);
                        // A page asked for before a refresh or another month reset the list is
                        // dropped.
                        if (model.getStatus() == 200 && page == curPage && TextUtils.equals(month, months)) {
                            // Counts the appended page, so the next bottom event asks for the one
                            // after it.
                            curPage = curPage +1;
                            data.addAll(model.getData().getOrderChargeList());
                            adapter.notifyDataSetChanged();
                            ViewUtils.setListViewHeightBasedOnChildren(mListViw);
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        ll_loding.setVisibility(View.GONE);
                        // Cleared after success or failure, so a later bottom event can try again.
                        isLoadMore = false;
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView.
        unregisterReceiver(myReceiver);
    }

    /**
     * Handles the refresh broadcast by editing the row at selectedPos: its ticket number becomes
     * "1" and its car number is taken from the "carNum" extra.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The row object in data is changed in place, and data is the list the adapter shares.
            data.get(selectedPos).setTicketNum("1");
            data.get(selectedPos).setCarNumber(intent.getStringExtra("carNum"));
        }
    }
}
