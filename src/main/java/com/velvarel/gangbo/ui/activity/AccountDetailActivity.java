/*
 * Shows the account entries for one month, chosen with a year/month picker that opens from the
 * title bar. curYear and curMonth start at today's date. The picker's confirm button and
 * pull-to-refresh both call initData, which posts the month as "yyyy-MM" and replaces the list
 * contents. The adapter shares the data list, so refilling that list and notifying the adapter
 * updates the screen.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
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
import com.velvarel.gangbo.model.AccountDetailModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.AccountDetailAdapter;
import com.velvarel.gangbo.ui.costomview.DividerItemDecoration;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 账户明细-list
 *
 */
public class AccountDetailActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter holds this same list instance. It must be cleared and refilled in place, not
     * reassigned.
     */
    List<AccountDetailModel.Data> data = new ArrayList<>();
    AccountDetailAdapter adapter;
    /**
     * Stored 1-based (1 to 12), unlike Calendar.MONTH.
     */
    private int curMonth;
    private int curYear;
    /**
     * The month string sent with the last request.
     */
    private String months;
    /**
     * Built once on first use and then reused, so the pickers keep their last selection.
     */
    AlertDialog alertDialog;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_account_detail;
    }

    @Override
    protected void initView() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based. For example, March gives 2, which is stored as 3.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curYear = calendar.get(Calendar.YEAR);

        titleBar.setTitle("明细");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(R.mipmap.calendar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccountDetailActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_date_picker, null);
                    NumberPicker np_year = view.findViewById(R.id.np_year);
                    NumberPicker np_month = view.findViewById(R.id.np_month);
                    TextView tv_sure = view.findViewById(R.id.tv_sure);
                    TextView tv_cancle = view.findViewById(R.id.tv_cancle);
                    np_month.setMaxValue(12);
                    np_month.setMinValue(1);
                    np_month.setValue(curMonth);
                    // The year range runs 200 years either side of curYear at the moment the
                    // dialog is first built.
                    np_year.setMaxValue(curYear + 200);
                    np_year.setMinValue(curYear - 200);
                    np_year.setValue(curYear);
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The picked values are copied into the fields before initData, which
                            // reads them to build the request.
                            curMonth = np_month.getValue();
                            curYear = np_year.getValue();
                            initData();
                            // alertDialog is already assigned at this point, because the dialog is
                            // created below before it can be shown or clicked.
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

        adapter = new AccountDetailAdapter(this, R.layout.item_account_detail, data);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider_thin));

    }

    @Override
    protected void initData() {
        // Started here and stopped in onAfter.
        mSwipRefresh.setRefreshing(true);
        // Pads single-digit months. Month 3 gives curYear + "-03", while month 11 gives curYear +
        // "-11".
        if (curMonth < 10) {
            months = curYear + "-0" + curMonth;
        } else {
            months = curYear + "-" + curMonth;
        }
        OkHttpUtils.post(Constants.accountDetail)
                .tag(this)
                .params("months", months)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        AccountDetailModel model = JsonUtil.jsonToEntity(s, AccountDetailModel.class);
                        // Any status other than 200 leaves the current list as it is.
                        if (model.getStatus() == 200) {
                            // Clears before adding, so the list shows only the requested month and
                            // never adds to the previous one.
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
        // A pull reloads the currently chosen month, not today's month.
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
