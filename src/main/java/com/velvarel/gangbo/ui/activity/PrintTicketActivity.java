/*
 * Lets the user pick one of their registered car numbers and send a print request for the order
 * passed in the intent. initData loads the list from the server into data, which the adapter
 * displays. The default entry, or a tapped one, sets carNum and is marked checked. On success the
 * print button shows an overlay, and mHandler counts down once a second before opening
 * MainActivity. Pull-to-refresh and a successful return from AddCarNumActivity both reload the
 * list.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.model.CarNumModel;
import com.velvarel.gangbo.model.PrintModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.PrintTicketAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：选择打印车牌号
 */
public class PrintTicketActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.btn_print)
    Button btn_print;
    @Bind(R.id.tv_finish_time)
    TextView tv_finish_time;
    @Bind(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    @Bind(R.id.ibtn_finish)
    ImageButton ibtn_finish;
    PrintTicketAdapter adapter;
    List<CarNumModel.Data> data = new ArrayList<>();
    /**
     * Built from area + letter + two spaces + number; for example area "X", letter "Y" and number
     * "123" give "XY  123". It stays null until a default or tapped entry sets it, and is posted
     * as is with the print request.
     */
    private String carNum;
    /**
     * Read from the "orderNum" intent extra in initView and posted with every print request.
     */
    private String orderNum;
    /**
     * Seconds left on the success overlay; each handler message lowers it by one.
     */
    private int countdown = 3;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_print_ticket;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("选择打印车牌号");
        titleBar.setRightText("新增", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(PrintTicketActivity.this, AddCarNumActivity.class), 1);
            }
        });
        // The back arrow, ibtn_finish, the system back key and the finished countdown all open
        // MainActivity and finish this screen, instead of returning to whatever started it.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrintTicketActivity.this, MainActivity.class));
                finish();
            }
        });
        ibtn_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PrintTicketActivity.this, MainActivity.class));
                finish();
            }
        });
        // The adapter holds the same data list that initData refills in place. It is empty until
        // the first request succeeds.
        adapter = new PrintTicketAdapter(this, R.layout.item_print_ticket, data);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderNum = getIntent().getStringExtra("orderNum");
    }

    @Override
    protected void initData() {
        // The spinner shows on every load. onAfter hides it whether the request succeeded or
        // failed.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.carNumList)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        CarNumModel model = JsonUtil.jsonToEntity(s, CarNumModel.class);
                        if (model.getStatus() == 200) {
                            // Clearing before addAll replaces the list rather than appending, so
                            // repeated refreshes don't duplicate rows. A status other than 200
                            // leaves the list and the selection as they were.
                            data.clear();
                            data.addAll(model.getData());
                            // Checks each entry whose isDefault is the string "1". If several are
                            // defaults, carNum ends as the last one's. With no default, carNum
                            // keeps its earlier value.
                            for (CarNumModel.Data d : data) {
                                if (d.getIsDefault() != null && d.getIsDefault().equals("1")) {
                                    d.setChecked(true);
                                    carNum = d.getCarArea() + d.getCarLetter() + "  " + d.getCarNum();
                                }
                            }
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
        // A tap leaves the tapped row as the only checked one and copies its car number into
        // carNum. For example, with three rows and position 1 tapped, rows 0 and 2 are unchecked.
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                for (int i = 0; i < data.size(); i++) {
                    if (position == i) {
                        data.get(i).setChecked(true);
                        carNum = data.get(i).getCarArea() + data.get(i).getCarLetter() + "  " + data.get(i).getCarNum();
                    } else {
                        data.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                printTicket();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the add-car screen. The list reloads only on RESULT_OK, so a cancelled
        // add sends no request.
        if (resultCode == RESULT_OK && requestCode == 1) {
            initData();
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(PrintTicketActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown ends with the screen, so it cannot open the map a second time.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs the countdown with messages whose what is 1. Each message either finishes, or lowers
     * countdown, shows it and posts the next one a second later. Starting from 3, it shows 2, 1
     * and 0, and the fourth message opens MainActivity about three seconds after the first.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (countdown == 0) {
                    startActivity(new Intent(PrintTicketActivity.this, MainActivity.class));
                    finish();
                } else {
                    countdown--;
                    tv_finish_time.setText(countdown + "");
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    private void printTicket() {
        dialog.show();
        OkHttpUtils.post(Constants.query_start_print)
                .tag(this)
                .params("orderNum", orderNum)
                .params("carNum", carNum)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        PrintModel model = JsonUtil.jsonToEntity(s, PrintModel.class);
                        if (model.getStatus() == 200) {
                            // A print counts as done only with status 200 and succStat 0. It then
                            // shows the rl_dialog overlay and starts the countdown with an
                            // immediate message. Any other result shows the server's message and
                            // leaves the screen as it was.
                            if (model.getData().getSuccStat()==0) {
                                rl_dialog.setVisibility(View.VISIBLE);
                                mHandler.sendEmptyMessage(1);
                            } else {
                                ToasUtil.show(PrintTicketActivity.this, model.getMessage());
                            }
                        }else {
                            ToasUtil.show(PrintTicketActivity.this, model.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Dismissing in onAfter closes the inherited dialog on failure as well as
                        // on success.
                        dialog.dismiss();
                    }
                });
    }
}
