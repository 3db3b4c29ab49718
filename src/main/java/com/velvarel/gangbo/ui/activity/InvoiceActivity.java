/*
 * Lists the orders that can be invoiced, lets the user tick some or all of them, and hands the
 * chosen total and order ids to the invoice input screen. initView builds the title bar menu popup
 * and the list adapter. initData posts a query and refills the shared data list. initEvent hooks
 * up pull-to-refresh, the select-all box and submit. The adapter and the select-all box both
 * change the items' checked state, and they coordinate through allCheckFlag, so that setting the
 * box from code does not re-tick or untick every order.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.InvoiceOrderModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.InvoiceOrderAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvoiceActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.btn_submit)
    Button btn_submit;
    @Bind(R.id.cb_allChecked)
    CheckBox cb_allChecked;

    InvoiceOrderAdapter adapter;
    /**
     * This is the same list object that is handed to the adapter, so it is always cleared and
     * refilled in place and never reassigned while the screen is live.
     */
    List<InvoiceOrderModel.Data> data;
    /**
     * True means a change to cb_allChecked should be copied to every order. The item callback
     * lowers it around its own setChecked calls, so those calls leave the items alone.
     */
    boolean allCheckFlag = true;
    private PopupWindow morePop;

    /**
     * Sum of payAmount over the checked orders, recomputed from scratch on each item check change.
     * It stays null until the first such callback.
     */
    private BigDecimal totalAmount;
    /**
     * Reused buffer: it is emptied at each submit and holds the checked ids with a comma after
     * each one.
     */
    private StringBuffer orderIdStr = new StringBuffer();//订单id字符串

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        data = new ArrayList<>();

        titleBar.setTitle("开具发票");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup and its two buttons are built only on the first tap and reused on later taps.
        titleBar.setRightListener(R.mipmap.menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (morePop == null) {
                    morePop = new PopupWindow(InvoiceActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.pop_invoice, null);
                    Button btn_explain = view.findViewById(R.id.btn_explain);
                    Button btn_history = view.findViewById(R.id.btn_history);
                    //开票说明
                    btn_explain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(InvoiceActivity.this,
                                    WebActivity.class)
                                    .putExtra("url", Constants.invoiceExplain)
                                    .putExtra("title", "开票说明"));
                            morePop.dismiss();
                        }
                    });
                    //开票历史
                    btn_history.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(InvoiceActivity.this,
                                    InvoiceHistoryActivity.class));
                            morePop.dismiss();
                        }
                    });
                    morePop.setContentView(view);
                    morePop.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
                    morePop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
                    // A background drawable together with focusability lets the popup close on an
                    // outside touch or on back.
                    morePop.setBackgroundDrawable(new BitmapDrawable());
                    morePop.setFocusable(true);
                    // Undoes the dimming applied before each show, restoring alpha 1 and clearing
                    // FLAG_DIM_BEHIND, whichever way the popup closes.
                    morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            //设置背景为原来的
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                        }
                    });
                }
                //设置蒙层效果
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // The window is dimmed to 40% before every show, not only when the popup is first
                // built.
                lp.alpha = 0.4f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // Anchored below the title bar with right gravity.
                morePop.showAsDropDown(titleBar, 0, 0, Gravity.RIGHT);
            }
        });

        adapter = new InvoiceOrderAdapter(this, R.layout.item_invoice_order, data);
        // The adapter calls this after any item's check state changes. It rescans the whole list
        // rather than adjusting the total by a delta.
        adapter.setOnItemCheckedChangeListener(new InvoiceOrderAdapter.OnItemCheckedChangeListener() {
            @Override
            public void onItemCheckedChange() {
                // Starts at zero and adds the payAmount of each checked item, e.g. checked orders
                // paying 12.5 and 7.5 give 20.0. isAllCheck turns false at the first unchecked
                // item.
                totalAmount = new BigDecimal(0);
                boolean isAllCheck = true;

                for (InvoiceOrderModel.Data d : data) {
                    if (d.isChecked()) {
                        totalAmount = totalAmount.add(new BigDecimal(d.getPayAmount()));
                    } else {
                        isAllCheck = false;
                    }
                }
                //如果有单子取消选中了但是盒子选中了则把全选框取消
                for (InvoiceOrderModel.Data d : data) {
                    if (!d.isChecked() && cb_allChecked.isChecked()) {
                        // The flag is lowered only around setChecked, so the select-all listener
                        // ignores this change from code and does not untick every order. It is
                        // raised again right after.
                        allCheckFlag = false;
                        cb_allChecked.setChecked(false);
                        allCheckFlag = true;
                        break;
                    }
                }
                //如果所有单子都选择了那么全选框就可以选中
                if (isAllCheck) {
                    // With an empty list isAllCheck stays true, so the box gets ticked even when
                    // there are no orders.
                    allCheckFlag = false;
                    cb_allChecked.setChecked(true);
                    allCheckFlag = true;
                }

                // Shows the BigDecimal's string form followed by the yuan suffix.
                tv_total_money.setText(totalAmount + "元");

                // Only a positive total enables submit. A zero total, including when nothing is
                // checked, disables it.
                if (totalAmount.floatValue() > 0) {
                    btn_submit.setEnabled(true);
                } else {
                    btn_submit.setEnabled(false);
                }

            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The refresh spinner shows before the request and is cleared in onAfter.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.query_invoice_order)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        InvoiceOrderModel model = JsonUtil.jsonToEntity(s, InvoiceOrderModel.class);
                        // Only a status of 200 replaces the list. Any other status leaves the
                        // current orders on screen.
                        if (model.getStatus() == 200) {
                            // Cleared and refilled in place because the adapter holds this same
                            // list object.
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
                // Pull-to-refresh reruns the same query, which replaces the list on success.
                initData();
            }
        });

        cb_allChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box state is copied to every order only when the flag is up.
                // notifyDataSetChanged then redraws every row.
                if (allCheckFlag) {
                    for (InvoiceOrderModel.Data d : data) {
                        d.setChecked(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取所有被选中的订单的id并且拼接成为字符串
                orderIdStr.setLength(0);
                for (InvoiceOrderModel.Data d : data) {
                    if (d.isChecked()) {
                        // Each id gets a trailing comma, e.g. checked ids 3 and 8 give "3,8,".
                        orderIdStr.append(d.getId() + ",");
                    }
                }
                // The last character is cut to drop the final comma, so "3,8," is sent as "3,8".
                // This expects at least one checked order. The total goes along as a string under
                // "data".
                startActivity(new Intent(InvoiceActivity.this, InvoiceInputActivity.class)
                        .putExtra("data", totalAmount.toString())
                        .putExtra("orderIdStr", orderIdStr.substring(0, orderIdStr.length() - 1)));
                // This screen closes after the hand-off, so leaving the input screen does not
                // return here.
                finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list and buffer references when the activity is destroyed.
        data = null;
        orderIdStr = null;
    }
}
