/*
 * Shows a live charging session: it polls the server for the session state, fills the gauges from
 * each reply and lets the user stop charging. When charging ends, it either opens the charge
 * details screen or counts down a grace period and then bills occupation time. All timing runs
 * through mHandler, whose message codes drive the status poll, a local duration tick, the stop
 * retry and fallback, the start-failure watchdog, the grace countdown and the occupation counter.
 * onResume starts the poll and onPause removes it; refreshStatus reacts to each reply, and
 * onDestroy clears the remaining timers and the finish receiver.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.ChargingModel;
import com.velvarel.gangbo.model.OccupationModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.CircleProgress.CircleProgress;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.Config;
import com.velvarel.gangbo.utils.DateUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.paradoxie.autoscrolltextview.VerticalTextview;

import java.math.BigDecimal;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class ChargingActivity extends BaseActivity {
    @Bind(R.id.titleBar2)
    TitleBar titleBar2;
    @Bind(R.id.circleProgress)
    CircleProgress circleProgress;
    @Bind(R.id.btn_stop)
    Button btn_stop;
    @Bind(R.id.tv_voltage)
    TextView tv_voltage;
    @Bind(R.id.tv_current)
    TextView tv_current;
    @Bind(R.id.tv_kw)
    TextView tv_kw;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_notice)
    VerticalTextview tv_notice;

    @Bind(R.id.tv_count_down)
    TextView tv_count_down;
    @Bind(R.id.tv_occupy_money)
    TextView tv_occupy_money;
    @Bind(R.id.tv_occupy_time)
    TextView tv_occupy_time;
    @Bind(R.id.tv_charge_info)
    TextView tv_charge_info;
    @Bind(R.id.tv_occupation_info)
    TextView tv_occupation_info;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.ll_occupation)
    LinearLayout ll_occupation;
    @Bind(R.id.iv_bg)
    ImageView iv_bg;
    @Bind(R.id.ll_charge_detail)
    LinearLayout ll_charge_detail;
    /**
     * Session key from the launching intent. When it is null, requests identify the session by
     * orderNum instead.
     */
    private String startChargeSeq;
    private FinishReceiver finishReceiver;

    /**
     * Distinct message codes for mHandler. Each code is both a task and the handle used to cancel
     * that task with removeMessages.
     */
    private final int KEY_CHARGING_STATUS = 2;
    private final int KEY_STOP_CHARGE = 3;
    private final int KEY_SECONDE_STOP_CHARGE = 4;
    private final int KEY_POLLING_END = 5;
    private final int KEY_REFRESH_DURATION = 6;
    private final int KEY_COUNT_DOWN = 7;
    private final int KEY_OCCUPY = 8;

    private String orderNum;
    /**
     * Elapsed charging time kept locally between polls. Both values stay null until the first
     * "charging" reply, which is also the only place that schedules KEY_REFRESH_DURATION.
     */
    private Integer minute;
    private Integer second;

    /**
     * Minutes and seconds of the grace countdown, or of the occupation counter once the countdown
     * reaches zero. getOccupation overwrites both defaults before either timer starts.
     */
    private int countDownMin = 15;
    private int countDownSec = 0;
    /**
     * Taken from the last "charging" reply and sent with every stop request, so it is null if
     * stopping runs before any such reply.
     */
    private String connectorID;
    private String occuptPrice;
    /**
     * Created lazily on the first manual stop and reused after that. A non-null value therefore
     * also marks that the user has asked to stop.
     */
    private ProgressDialog stopPd;
    /**
     * False until the first "charging" reply, and reset after a successful stop request. It
     * selects slow or fast polling in mHandler.
     */
    private boolean isLunched = false;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_charging1;
    }

    @Override
    protected void initView() {
        // The receiver lets another screen close this one by broadcasting "key_finish_charge". It
        // is unregistered in onDestroy.
        finishReceiver = new FinishReceiver();
        registerReceiver(finishReceiver, new IntentFilter("key_finish_charge"));
        titleBar2.setTitle("充电中");
        titleBar2.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        circleProgress.setValue(0);
        // Start-failure watchdog: unless the first "charging" reply cancels it, KEY_POLLING_END
        // fires after 120000 ms.
        mHandler.sendEmptyMessageDelayed(KEY_POLLING_END, 120000);//2分钟后停止轮询
        // The inherited dialog stays up until the first "charging" reply or the end of charging
        // dismisses it.
        dialog.show();
        ArrayList<String> noticeList = new ArrayList<>();
        noticeList.add("充电过程中请不要关闭程序和拔掉充电枪");
        noticeList.add("充完电请尽快拔枪离场");
        noticeList.add("拔枪后进入结算页面才能打印小票");
        tv_notice.setTextList(noticeList);
        tv_notice.setText(14, 0, Color.parseColor("#1B1B1B"));//设置属性
        tv_notice.setTextStillTime(5000);//设置停留时长间隔
        tv_notice.setAnimTime(300);//设置进入和退出的时间间隔
    }

    @Override
    protected void initData() {
        startChargeSeq = getIntent().getStringExtra("startChargeSeq");
        orderNum = getIntent().getStringExtra("orderNum");
    }

    /**
     * A no-argument Handler uses the looper of the thread that creates the activity, so every
     * message here runs one at a time on the UI thread and may touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == KEY_CHARGING_STATUS) {
                // The poll reschedules itself: Config.polling_time once charging is confirmed,
                // every 5 s while starting or after a stop request. onPause removes it.
                refreshStatus();
                if (isLunched) {
                    mHandler.sendEmptyMessageDelayed(KEY_CHARGING_STATUS, Config.polling_time);
                } else {
                    mHandler.sendEmptyMessageDelayed(KEY_CHARGING_STATUS, 1000 * 5);
                }
            } else if (msg.what == KEY_STOP_CHARGE) {
                // Reached right after the end of charging is seen following a manual stop, or as a
                // fallback 2 minutes after the stop was confirmed.
                startActivity(new Intent(ChargingActivity.this,ChargeDetailsActivity.class)
                        .putExtra("startChargeSeq",startChargeSeq)
                        .putExtra("orderNum",orderNum));
                finish();
            } else if (msg.what == KEY_SECONDE_STOP_CHARGE) {
                // Retries the stop request once, 30 s after the user confirmed, in case the first
                // request did not end the session.
                stopCharge();
            } else if (msg.what == KEY_POLLING_END) {
                // The first "charging" status removes this watchdog, so it closes the screen only
                // when charging never started.
                if (!btn_stop.isEnabled()) {
                    finish();
                    ToasUtil.show(ChargingActivity.this, "启动失败");
                }
            } else if ((msg.what == KEY_REFRESH_DURATION)) {//刷新时长
                // Advances the local clock by one second, so the value keeps moving between polls.
                // For example, 3 min 58 s becomes 3 min 59 s, and 3 min 59 s becomes 4 min 0 s.
                // Each "charging" reply resets both values from the server.
                if (second > 58) {
                    second = 0;
                    minute += 1;
                } else {
                    second += 1;
                }
                String duration = String.valueOf(minute) + "分" + String.valueOf(second) + "秒";
                tv_time.setText(duration);
                mHandler.sendEmptyMessageDelayed(KEY_REFRESH_DURATION, 1000);
            }
            //停车倒计时
            else if ((msg.what == KEY_COUNT_DOWN)) {
                // Counts the grace period down by one second per tick. At 0:00 it hands over to
                // KEY_OCCUPY without rescheduling itself, so both values start the occupation
                // count at zero. For example, 1 min 0 s becomes 0 min 59 s and is shown as
                // "00:00:59".
                if (countDownSec == 0) {
                    if (countDownMin == 0) {
                        mHandler.sendEmptyMessage(KEY_OCCUPY);
                        return;
                    } else {
                        countDownSec = 59;
                        countDownMin -= 1;
                    }
                } else {
                    countDownSec -= 1;
                }
                tv_count_down.setText("00:" + (countDownMin < 10 ? "0" + countDownMin : countDownMin) + ":" + (countDownSec < 10 ? "0" + countDownSec : countDownSec));
                mHandler.sendEmptyMessageDelayed(KEY_COUNT_DOWN, 1000);
            }
            //停车计费
            else if ((msg.what == KEY_OCCUPY)) {
                // Counts occupied seconds up. On the tick after second 59, the minute grows by one
                // and the fee is recomputed as occuptPrice times whole minutes. For example, a
                // price of "0.5" at 3 minutes shows 1.5. The shown fee and minutes therefore
                // change only once per minute.
                if (countDownSec == 59) {
                    countDownSec = 0;
                    countDownMin += 1;
                    BigDecimal money = new BigDecimal(occuptPrice).multiply(new BigDecimal(countDownMin));
                    tv_occupy_money.setText(money.toString());
                    tv_occupy_time.setText(countDownMin + "");
                } else {
                    countDownSec += 1;
                }
                mHandler.sendEmptyMessageDelayed(KEY_OCCUPY, 1000);
            }
        }
    };

    private void refreshStatus() {
        // Tagging the request with the activity groups it under this screen in OkHttpUtils.
        PostRequest postRequest = OkHttpUtils.post(Constants.charging).tag(this);
        if (startChargeSeq == null) {
            postRequest.params("orderNum", orderNum);
        } else {
            postRequest.params("startChargeSeq", startChargeSeq);
        }
        postRequest.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                ChargingModel model = JsonUtil.jsonToEntity(s, ChargingModel.class);
                // Only stats 2, 4 and the stat 5 with connector 255 case are handled. Any other
                // stat leaves the screen as it is and polling simply continues.
                if (model.getStatus() == 200) {
                    // The session failed to start, so the screen closes before the watchdog would.
                    if (model.getData().getStartChargeSeqStat() == 5 && model.getData().getConnectorStatus() == 255) {
                        ToasUtil.show(ChargingActivity.this, "启动失败");
                        finish();
                    } else if (model.getData().getStartChargeSeqStat() == 2) {//充电中
                        dialog.dismiss();
                        // Switches polling to the slower interval and cancels the start-failure
                        // watchdog.
                        isLunched = true;
                        mHandler.removeMessages(KEY_POLLING_END);
                        connectorID = model.getData().getConnectorID();
                        circleProgress.setValue((float) model.getData().getSoc());
                        tv_voltage.setText("电压(v) " + model.getData().getVoltageA());
                        tv_current.setText("电流(A) " + model.getData().getCurrentA());
                        tv_kw.setText("功率(kw) " + model.getData().getPower());
                        tv_num.setText(model.getData().getTotalPower() + "度");
                        tv_time.setText(model.getData().getDuration());
                        tv_price.setText(model.getData().getTotalMoney() + "元");
                        // With a "type" extra the stop button stays disabled. At stat 4 this sends
                        // the flow past getOccupation, and KEY_STOP_CHARGE is not sent either
                        // unless stopPd exists.
                        if(getIntent().getStringExtra("type") == null){
                            btn_stop.setEnabled(true);
                        }
                        String duration = model.getData().getDuration();
                        // The server duration is split into minutes and seconds to seed the local
                        // tick. The pending tick is removed first, so each reply leaves exactly
                        // one tick chain running.
                        String[] durations = DateUtils.getTimeFromString(duration);
                        minute = Integer.valueOf(durations[0]);
                        second = Integer.valueOf(durations[1]);
                        mHandler.removeMessages(KEY_REFRESH_DURATION);
                        mHandler.sendEmptyMessageDelayed(KEY_REFRESH_DURATION, 1000);
                    } else if (model.getData().getStartChargeSeqStat() == 4) {//充电结束
                        if (stopPd != null && stopPd.isShowing()) {
                            stopPd.dismiss();
                        }
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        // Tells listeners of "home_page_stake_state" that charging ended, with
                        // type 2, and then cancels every pending timer, including the stop retry
                        // and the 2-minute fallback.
                        sendBroadcast(new Intent("home_page_stake_state").putExtra("type",2));
                        mHandler.removeMessages(KEY_SECONDE_STOP_CHARGE);
                        mHandler.removeMessages(KEY_STOP_CHARGE);
                        mHandler.removeMessages(KEY_REFRESH_DURATION);
                        mHandler.removeMessages(KEY_POLLING_END);
                        mHandler.removeMessages(KEY_CHARGING_STATUS);
                        // The button is still enabled only if the user did not stop charging
                        // manually. After a manual stop, KEY_STOP_CHARGE opens the details screen
                        // at once instead. This check must run before the button is disabled below.
                        if (btn_stop.isEnabled()) {//未手动停止充电时查询占位信息
                            getOccupation();
                        } else if (stopPd != null) {
                            mHandler.sendEmptyMessage(KEY_STOP_CHARGE);
                        }
                        btn_stop.setText("充电已结束");
                        btn_stop.setEnabled(false);
                        ToasUtil.show(ChargingActivity.this, "充电已结束，请拔枪");
                    }
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping needs a confirmation. The negative button only closes the dialog.
                AlertDialog dialog = new AlertDialog.Builder(ChargingActivity.this)
                        .setMessage("充电未结束，是否确定要手动停止？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // stopPd is not cancelable, so it stays up until the end of
                                // charging is seen or the screen is destroyed.
                                if (stopPd == null) {
                                    stopPd = new ProgressDialog(ChargingActivity.this);
                                    stopPd.setCanceledOnTouchOutside(false);
                                    stopPd.setMessage("请稍候...");
                                    stopPd.setCancelable(false);
                                }
                                stopPd.show();
                                // Disabling the button first both blocks repeated taps and marks
                                // the stop as manual for the stat 4 branch of refreshStatus.
                                btn_stop.setEnabled(false);
                                // The retry after 30 s and the forced move to the details screen
                                // after 2 minutes are cancelled at stat 4.
                                mHandler.sendEmptyMessageDelayed(KEY_SECONDE_STOP_CHARGE, 30000);
                                mHandler.sendEmptyMessageDelayed(KEY_STOP_CHARGE, 2 * 60 * 1000);

                                stopCharge();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create();
                dialog.show();
            }
        });
        // The two tabs switch between the charge details panel and the occupation panel. view1 and
        // view2 mark which tab is selected by their visibility.
        tv_charge_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                tv_charge_info.setBackgroundResource(R.color.white);
                tv_occupation_info.setBackgroundResource(R.drawable.shape_5_rt_lb);
                tv_charge_info.setTextColor(getResources().getColor(R.color.font_charge));
                tv_occupation_info.setTextColor(getResources().getColor(R.color.font_grey));
                ll_occupation.setVisibility(View.GONE);
                ll_charge_detail.setVisibility(View.VISIBLE);
            }
        });
        tv_occupation_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                tv_occupation_info.setBackgroundResource(R.color.white);
                tv_charge_info.setBackgroundResource(R.drawable.shape_5_rb_lt);
                tv_charge_info.setTextColor(getResources().getColor(R.color.font_grey));
                tv_occupation_info.setTextColor(getResources().getColor(R.color.font_charge));
                ll_occupation.setVisibility(View.VISIBLE);
                ll_charge_detail.setVisibility(View.GONE);
            }
        });
    }

    private void getOccupation() {
        // The session key is sent as outOrderNum even when the screen was opened with only
        // orderNum.
        OkHttpUtils.post(Constants.getOccupation).tag(this).params("outOrderNum", startChargeSeq).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                OccupationModel model = JsonUtil.jsonToEntity(s, OccupationModel.class);
                if (model.getStatus() == 200) {
                    // A status "0" means there is no occupation fee, so the flow goes straight to
                    // the charge details screen as after a manual stop.
                    if (model.getData().getStatus().equals("0")) {//无占车费
                        startActivity(new Intent(ChargingActivity.this, ChargeDetailsActivity.class)
                                .putExtra("startChargeSeq", startChargeSeq)
                                .putExtra("orderNum", orderNum));
                        finish();
                    } else {
                        // This repeats the occupation tab click handler to switch to the
                        // occupation panel, then colors the counters for billing.
                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        tv_occupation_info.setBackgroundResource(R.color.white);
                        tv_charge_info.setBackgroundResource(R.drawable.shape_5_rb_lt);
                        tv_charge_info.setTextColor(getResources().getColor(R.color.font_grey));
                        tv_occupation_info.setTextColor(getResources().getColor(R.color.font_charge));
                        ll_occupation.setVisibility(View.VISIBLE);
                        ll_charge_detail.setVisibility(View.GONE);
                        tv_count_down.setTextColor(getResources().getColor(R.color.font_charge));
                        tv_occupy_time.setTextColor(getResources().getColor(R.color.font_red));
                        tv_occupy_money.setTextColor(getResources().getColor(R.color.font_red));
                        // occuptPrice must be a decimal string, because both KEY_OCCUPY and the
                        // line below build a BigDecimal from it.
                        occuptPrice = model.getData().getOccuptPrice();
                        // A positive chargingTime means billing has already started. Its seconds
                        // are split, so 125 gives 2 min 5 s and a fee of price times 2, and the
                        // count goes on upward. Otherwise residueTime seeds the grace countdown,
                        // so 900 gives 15:00.
                        if (model.getData().getChargingTime() > 0) {
                            countDownMin = model.getData().getChargingTime() / 60;
                            countDownSec = model.getData().getChargingTime() % 60;
                            BigDecimal money = new BigDecimal(occuptPrice).multiply(new BigDecimal(countDownMin));
                            tv_occupy_money.setText(money.toString());
                            tv_occupy_time.setText(countDownMin + "");
                            mHandler.sendEmptyMessage(KEY_OCCUPY);
                        } else {
                            countDownMin = model.getData().getResidueTime() / 60;
                            countDownSec = model.getData().getResidueTime() % 60;
                            mHandler.sendEmptyMessage(KEY_COUNT_DOWN);
                        }
                    }
                }
            }
        });
    }

    private void stopCharge() {
        // Identifies the session the same way refreshStatus does and adds the connector id from
        // the last "charging" reply.
        PostRequest postRequest = OkHttpUtils.post(Constants.stopCharge).tag(this);
        if (startChargeSeq == null) {
            postRequest.params("orderNum", orderNum);
        } else {
            postRequest.params("startChargeSeq", startChargeSeq);
        }
        postRequest.params("connectorID", connectorID).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // A successful stop request switches back to fast 5 s polling to catch stat 4
                // quickly. Polling that is not running (the screen paused or gone) is left to
                // onResume.
                isLunched = false;
                if (mHandler.hasMessages(KEY_CHARGING_STATUS)) {
                    mHandler.removeMessages(KEY_CHARGING_STATUS);
                    mHandler.sendEmptyMessageDelayed(KEY_CHARGING_STATUS, 1000 * 5);
                }
            }

            // Only the base handling runs on failure. The 30 s retry and the 2-minute fallback
            // scheduled at confirmation still apply.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the poll immediately on every resume. onPause removes it, so resuming does not
        // stack several poll loops.
        mHandler.sendEmptyMessage(KEY_CHARGING_STATUS);
        tv_notice.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHandler.removeMessages(KEY_CHARGING_STATUS);
        tv_notice.stopAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stopPd != null && stopPd.isShowing()) {
            stopPd.dismiss();
        }
        // KEY_CHARGING_STATUS is not listed because onPause, which runs before onDestroy, has
        // already removed it. The other timers are cleared so that they cannot reach the views
        // after the screen is gone.
        mHandler.removeMessages(KEY_REFRESH_DURATION);
        mHandler.removeMessages(KEY_POLLING_END);
        mHandler.removeMessages(KEY_SECONDE_STOP_CHARGE);
        mHandler.removeMessages(KEY_STOP_CHARGE);
        mHandler.removeMessages(KEY_COUNT_DOWN);
        mHandler.removeMessages(KEY_OCCUPY);
        unregisterReceiver(finishReceiver);
    }

    /**
     * Closes this screen when another component broadcasts "key_finish_charge".
     */
    private class FinishReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
