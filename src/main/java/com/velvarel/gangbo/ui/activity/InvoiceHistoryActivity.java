/*
 * Lists one month's invoice history in a pull-to-refresh list and opens a detail screen for a
 * tapped row. initData records the current year and month in fields and posts them as a
 * zero-padded yearMonth parameter. The calendar button opens a year/month picker whose confirm
 * button calls loadData with the chosen month. Both requests refill the shared dataList in place,
 * and that list is the one the adapter received in initView. initEvent reads the same list by
 * position for item taps. It also wires pull-to-refresh back to initData, which reloads the
 * current month rather than a picked one.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.model.InvoiceHistoryModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.InvoiceHistoryAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvoiceHistoryActivity extends BaseActivity {
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Current year and month (1 to 12), overwritten by each initData call. The picker takes its
     * starting values and year range from these on its first build only.
     */
    private int year, month;
    private InvoiceHistoryAdapter invoiceHistoryAdapter;
    /**
     * Shared with the adapter. It is cleared and refilled rather than replaced, so the adapter
     * always sees the same object.
     */
    private List<InvoiceHistoryModel.Data> dataList = new ArrayList<>();
    /**
     * Built on the first calendar tap and reused afterwards, so the pickers keep their last chosen
     * values between opens.
     */
    private AlertDialog alertDialog;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_invoice_history;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("开票历史");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(R.mipmap.calendar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap builds the dialog, so the picker ranges stay the ones
                // computed from year at that moment.
                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InvoiceHistoryActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
                    final NumberPicker np_year = view.findViewById(R.id.np_year);
                    final NumberPicker np_month = view.findViewById(R.id.np_month);
                    TextView tv_sure = view.findViewById(R.id.tv_sure);
                    TextView tv_cancle = view.findViewById(R.id.tv_cancle);

                    np_month.setMaxValue(12);
                    np_month.setMinValue(1);
                    // month already holds a value from 1 to 12, because initData adds 1 to
                    // Calendar.MONTH.
                    np_month.setValue(month);

                    // Allows 200 years on either side of the year that was current when the dialog
                    // was built.
                    np_year.setMaxValue(year + 200);
                    np_year.setMinValue(year - 200);
                    np_year.setValue(year);


                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This local shadows the month field, so a picked date never changes
                            // the fields and a later refresh goes back to the current month.
                            String month;
                            // Pads to two digits so the parameter matches initData's format: 7
                            // becomes "07", while 11 stays "11".
                            if (np_month.getValue() < 10) {
                                month = "0" + np_month.getValue();
                            } else {
                                month = String.valueOf(np_month.getValue());
                            }
                            loadData(np_year.getValue() + "-" + month);
                            // The request runs asynchronously, so the dialog closes before the
                            // list updates.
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
        // The adapter gets dataList itself, which is why the clear and addAll calls in the
        // callbacks change what it shows.
        invoiceHistoryAdapter = new InvoiceHistoryAdapter(this, R.layout.item_invoice_history, dataList, R.layout.empty_layout_invoice_history);
        mRecyclerView.setAdapter(invoiceHistoryAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The spinner is turned on for both the first load and a pull-to-refresh, and onAfter
        // turns it off.
        mSwipRefresh.setRefreshing(true);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January arrives as 0 and is stored as 1.
        month = calendar.get(Calendar.MONTH) + 1;
        String curMonth;
        // Same two-digit padding as the picker: month 3 is sent as year-03.
        if (month < 10) {
            curMonth = "0" + month;
        } else {
            curMonth = String.valueOf(month);
        }
        OkHttpUtils.post(Constants.invoiceHistory)
                .tag(this)
                .params("yearMonth", year + "-" + curMonth)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        InvoiceHistoryModel model = JsonUtil.jsonToEntity(s, InvoiceHistoryModel.class);
                        // Only status 200 replaces the rows; any other status leaves the previous
                        // list on screen.
                        if (model.getStatus() == 200) {
                            dataList.clear();
                            dataList.addAll(model.getData());
                            invoiceHistoryAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // The spinner is stopped here rather than in onSuccess, so it also stops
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
                // initData resets year and month to today, so refreshing after picking another
                // month reloads the current month.
                initData();
            }
        });
        // Tapped rows map to dataList by position.
        invoiceHistoryAdapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Passes the row's model as a Serializable extra.
                startActivity(new Intent(InvoiceHistoryActivity.this, InvoiceDetailActivity.class).putExtra("data", dataList.get(position)));
            }
        });
    }

    /**
     * Sends the same request as initData, but with a caller-built yearMonth string, and leaves the
     * year and month fields untouched.
     */
    private void loadData(String time) {
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.invoiceHistory)
                .tag(this)
                .params("yearMonth", time)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        InvoiceHistoryModel model = JsonUtil.jsonToEntity(s, InvoiceHistoryModel.class);
                        if (model.getStatus() == 200) {
                            dataList.clear();
                            dataList.addAll(model.getData());
                            invoiceHistoryAdapter.notifyDataSetChanged();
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
        dataList = null;
    }
}
