/*
 * Shows a pull-to-refresh list of charging orders fetched from Constants.orderList, filtered by
 * member when a memberId extra is present. Tapping a row opens ChargingActivity with that order's
 * identifiers and forwards some of this screen's extras. When there is no memberId, a title-bar
 * menu offers to cancel the feature through Constants.applyOrCancleElecMany. The BaseActivity
 * hooks share state: initView creates the adapter over dataList, initData refills dataList in
 * place, and initEvent attaches listeners to that adapter, so initView must run before initEvent.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.ElctManyAdapter;
import com.velvarel.gangbo.model.ElctManyModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.DividerItemDecoration;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ElctManyActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    /**
     * Built on the first menu tap and reused on later taps; it stays null if the menu is never
     * opened.
     */
    private PopupWindow morePop;
    ElctManyAdapter adapter;
    /**
     * This list is handed to the adapter, so refreshes clear and refill this same instance and
     * then notify the adapter instead of assigning a new list.
     */
    List<ElctManyModel.Data> dataList = new ArrayList<>();
    /**
     * A null value selects the unfiltered request and enables the cancel menu; a non-null value is
     * sent as the memberId parameter.
     */
    private String memberId;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_elct_many;
    }

    @Override
    protected void initView() {
        memberId = getIntent().getStringExtra("memberId");
        titleBar.setTitle("一号多充");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cancel menu is installed only when no memberId was passed; with a memberId the title
        // bar gets no right-hand listener here.
        if (memberId == null) {
            titleBar.setRightListener(R.mipmap.menu, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Content, size and listeners are set up only once; later taps skip this block
                    // and only re-dim and show the popup.
                    if (morePop == null) {
                        morePop = new PopupWindow(ElctManyActivity.this);
                        View view = getLayoutInflater().inflate(R.layout.pop_cancle_elct_many, null);
                        Button btn_examine = view.findViewById(R.id.btn_examine);
                        btn_examine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing first triggers the dismiss listener, which restores
                                // the window before the confirmation dialog appears.
                                morePop.dismiss();
                                new AlertDialog.Builder(ElctManyActivity.this).setMessage("是否取消一号多充")
                                        .setNegativeButton("否", null)
                                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                cancleElctMany();
                                            }
                                        }).show();
                            }
                        });

                        morePop.setContentView(view);
                        morePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                        morePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Giving the popup a background drawable along with focusability lets an
                        // outside touch or the back key dismiss it on older Android releases.
                        morePop.setBackgroundDrawable(new BitmapDrawable());
                        morePop.setFocusable(true);
                        // Undoes the dimming applied just before showAsDropDown, setting alpha
                        // back to 1 and clearing FLAG_DIM_BEHIND on every dismissal.
                        morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                WindowManager.LayoutParams lp = getWindow().getAttributes();
                                lp.alpha = 1f;
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(lp);
                            }
                        });
                    }
                    // Dims the whole activity window to 0.4 alpha each time the popup opens; the
                    // dismiss listener above reverses it.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 0.4f;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    getWindow().setAttributes(lp);
                    // The popup is anchored below the title bar with zero offsets, aligned by
                    // Gravity.RIGHT.
                    morePop.showAsDropDown(titleBar, 0, 0, Gravity.RIGHT);
                }
            });
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider));
        adapter = new ElctManyAdapter(this, R.layout.item_elect_many, dataList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The spinner is turned on before the request, and onAfter turns it off once the request
        // finishes, whether it succeeded or not.
        mSwipRefresh.setRefreshing(true);
        PostRequest postRequest = OkHttpUtils.post(Constants.orderList).tag(this);
        // Without a memberId the request goes out with no parameters at all.
        if (memberId != null) {
            postRequest.params("memberId", memberId);
        }
        postRequest.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                ElctManyModel model = JsonUtil.jsonToEntity(s, ElctManyModel.class);
                // Only status 200 replaces the rows; any other status leaves the previously shown
                // list unchanged.
                if (model.getStatus() == 200) {
                    // Clearing before addAll makes a refresh replace the list rather than append
                    // to it; for example, 3 old rows and 2 returned rows yield 2 rows.
                    dataList.clear();
                    dataList.addAll(model.getData());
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
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // An orderSource of "1" sends only startChargeSeq (the outorderNum). Any other
                // source also sends orderNum, so "2" passes both identifiers.
                if (dataList.get(position).getOrderSource().equals("1")) {
                    Intent intent = new Intent(ElctManyActivity.this, ChargingActivity.class).putExtra
                            ("startChargeSeq", dataList.get(position).getOutorderNum());
                    // carNum and type are copied from this activity's own intent only when
                    // present, so ChargingActivity sees them only when they reached this screen.
                    if (getIntent().getStringExtra("carNum") != null) {
                        intent.putExtra("carNum", getIntent().getStringExtra("carNum"));
                    }
                    if (getIntent().getStringExtra("type") != null) {
                        intent.putExtra("type", getIntent().getStringExtra("type"));
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ElctManyActivity.this, ChargingActivity.class).putExtra
                            ("orderNum", dataList.get(position).getOrderNum()).putExtra
                            ("startChargeSeq", dataList.get(position).getOutorderNum());
                    if (getIntent().getStringExtra("carNum") != null) {
                        intent.putExtra("carNum", getIntent().getStringExtra("carNum"));
                    }
                    if (getIntent().getStringExtra("type") != null) {
                        intent.putExtra("type", getIntent().getStringExtra("type"));
                    }
                    startActivity(intent);
                }
            }
        });
        // A pull gesture re-runs initData, which shows the spinner again and replaces the rows on
        // success.
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    /**
     * Sends the cancel request with no parameters while the inherited progress dialog is shown. On
     * status 200 it broadcasts "personal_centor_refresh" so listeners can reload, then closes this
     * screen.
     */
    private void cancleElctMany() {
        dialog.show();
        OkHttpUtils.post(Constants.applyOrCancleElecMany).tag(this).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                if (model.getStatus() == 200) {
                    sendBroadcast(new Intent("personal_centor_refresh"));
                    finish();
                }
                // The server message is toasted for every parsed response, success or not; on
                // success it appears as the activity finishes.
                ToasUtil.show(ElctManyActivity.this, model.getMessage());
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // The progress dialog is dismissed here rather than in onSuccess, so it also
                // closes when the request fails.
                dialog.dismiss();
            }
        });
    }
}
