/*
 * Shows a member's profile (nickname, phone, plate number, balance, points and avatar) and sends
 * taps to the related screens. initData posts to the person-center endpoint. On a 200 status it
 * fills the views, caches a few values in SP and keeps the parsed model. The click handlers in
 * initEvent read that model to choose which enterprise or charging screen to open, and they do
 * nothing until it has arrived. A receiver registered in initView reruns initData whenever the
 * "personal_centor_refresh" action is broadcast, and onDestroy unregisters it.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.PersonModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.CircleImageView;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人中心Activity
 */
public class PersonalActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar; // 标题
    @Bind(R.id.btn_setting)
    Button btn_setting; // 设置按钮
    @Bind(R.id.btn_recharge)
    Button btn_recharge; // 充值

    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name; // 昵称
    @Bind(R.id.tv_mobil)
    TextView tv_mobil; // 手机号码
    @Bind(R.id.tv_car_number)
    TextView tv_car_number; // 车牌号

    @Bind(R.id.tv_money)
    TextView tv_money; // 可用余额
    @Bind(R.id.tv_integral)
    TextView tv_integral; // 可用积分

    @Bind(R.id.head_portrait)
    CircleImageView head_portrait; // 头像
    @Bind(R.id.ll_my_account)
    LinearLayout ll_my_account; // 我的余额
    @Bind(R.id.ll_integral)
    LinearLayout ll_integral; // 积分查询
    @Bind(R.id.tv_car_num_list)
    TextView tv_car_num_list; // 车牌管理
    @Bind(R.id.tv_coupon)
    TextView tv_coupon; // 优惠券
    @Bind(R.id.tv_invoice)
    TextView tv_invoice; // 发票
    @Bind(R.id.btn_share)
    Button btn_share; // 分享赚钱
    @Bind(R.id.btn_enterprise)
    Button btn_enterprise; // 企业专区
    @Bind(R.id.btn_elec_many)
    Button btn_elec_many; // 充电专区

    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.btn_commerce_cooperate)
    Button btn_commerce_cooperate; // 商户合作
    @Bind(R.id.tv_charge_record)
    TextView tv_charge_record; //充电记录
    @Bind(R.id.btn_collect)
    Button btn_collect; // 我的收藏
    @Bind(R.id.btn_red_packet)
    Button btn_red_packet; // 红包

    /**
     * Last parsed response. It is replaced on every successful HTTP reply, even when its status is
     * not 200, and stays null until the first reply, which is why the enterprise and charging
     * handlers check it first.
     */
    private PersonModel model;
    /**
     * Profile payload. It is set only on a 200 response, and the edit action passes it on when
     * present.
     */
    private PersonModel.Data data;
    /**
     * Created and registered in initView and unregistered in onDestroy, so the two calls must pair
     * up on the same instance.
     */
    MyRefreshReceiver myRefreshReceiver;

    @Override
    protected int getContentView() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("个人中心");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        // Before the first 200 response, data is null, so DataEditActivity opens with no "data"
        // extra and has to cope with its absence.
        titleBar.setRightText("编辑", getResources().getColor(R.color.white), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalActivity.this, DataEditActivity.class);
                if (data != null) {
                    intent.putExtra("data", data);
                }
                startActivity(intent);
            }
        });
        titleBar.setLeftDrawable(R.mipmap.back_white);

        //动态注册广播接收者
        myRefreshReceiver = new MyRefreshReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("personal_centor_refresh");
        // The receiver stays registered until onDestroy, so refresh broadcasts are handled even
        // while another screen is on top of this one.
        registerReceiver(myRefreshReceiver, intentFilter);
    }


    @Override
    protected void initData() {
        // The request is tagged with this activity so it can be found or cancelled by tag. The
        // callback runs for the first load and for every refresh broadcast, and each reply
        // overwrites the values shown.
        OkHttpUtils.post(Constants.personCenter).tag(this).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // model is assigned before the status check, so a non-200 reply still replaces the
                // earlier model that the click handlers read.
                model = JsonUtil.jsonToEntity(s, PersonModel.class);
                if (model.getStatus() == 200) {
                    // entName, carNum and memberType are written to SP on every 200 reply, so the
                    // cached values follow the latest profile.
                    SP.setString(PersonalActivity.this, "entName", model.getData().getEntName());
                    SP.setString(PersonalActivity.this, "carNum", model.getData().getCarNum());
                    SP.setString(PersonalActivity.this, "memberType", model.getData().getMemberType()); // 企业账号类型
                    data = model.getData();
                    tv_nick_name.setText(model.getData().getNickname());
                    tv_mobil.setText(model.getData().getMobile());
                    tv_car_number.setText(model.getData().getCarNum());
                    tv_money.setText(model.getData().getAccount());
                    tv_integral.setText(model.getData().getPoint());
                    // The avatar loads only when a URL is present. An empty value leaves the view
                    // showing whatever it already had.
                    if (!TextUtils.isEmpty(model.getData().getHeadImg()))
                        BitmapUtils.loadHeadPortraid(PersonalActivity.this,
                                model.getData().getHeadImg(), head_portrait);

                    // Member type "1" reveals the share button and its label. Nothing here hides
                    // them again, so a later refresh with another type leaves them visible.
                    if (model.getData().getMemberType().equals("1")){
                        btn_share.setVisibility(View.VISIBLE);
                        tv_share.setVisibility(View.VISIBLE);
                    }
                } else if (model.getStatus() == 403) {
                    // A 403 status closes the screen without a message. Any other non-200 status
                    // shows the server's message as a toast.
                    finish();
                } else {
                    ToasUtil.show(PersonalActivity.this, model.getMessage());
                }
            }
        });


    }

    @Override
    protected void initEvent() {
        // The left title action finishes the activity, returning to the previous screen.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, SettingActivity.class));
            }
        });
        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, RechargeActivity.class));
            }
        });

        ll_my_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalActivity.this, MyAccountActivity.class);
                startActivity(intent);
            }
        });

        /**
         * 车牌号列表
         */
        tv_car_num_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, CarNumListActivity.class));
            }
        });

        /**
         * 优惠券
         */
        tv_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, CouponActivity.class));
            }
        });
        /**
         * 发票
         */
        tv_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, InvoiceActivity.class));
            }
        });

        /***
         * 邀请分享有奖
         */
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, ShareActivity.class));
            }
        });

        /**
         * 充电记录
         */
        tv_charge_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, ChargeRecordActivity.class));

            }
        });


        /**
         * 我的收藏
         */
        btn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, MyCollectionActivity.class));
            }
        });


        /**
         * 企业专区
         */
        btn_enterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens until the profile has loaded. Member type "1" is routed by
                // applySubRecordStatus, "2" opens the parent-account screen and "3" opens the
                // child-account screen with type 1. Other member types open nothing.
                if (model != null && model.getData() != null) {
                    if (model.getData().getMemberType().equals("1")) {
                        // 个人账号
                        if (model.getData().getApplySubRecordStatus().equals("3") || model.getData().getApplySubRecordStatus().equals("7") || model.getData().getApplySubRecordStatus().equals("6")) {
                            // Statuses "3", "6" and "7" all open EnterprisePersionActivity with
                            // type 3, while "0" and "4" open it with type 0.
                            startActivity(new Intent(PersonalActivity.this, EnterprisePersionActivity.class).putExtra("type", 3));
                        } else if (model.getData().getApplySubRecordStatus().equals("0")) {
                            startActivity(new Intent(PersonalActivity.this, EnterprisePersionActivity.class).putExtra("type", 0));
                        } else if (model.getData().getApplySubRecordStatus().equals("1")) {
                            // Statuses "1" and "2" open EnterpriseChildActivity with the matching
                            // type plus the enterprise mobile. A status outside 0–4, 6 and 7, for
                            // example "5", falls through every branch and opens nothing.
                            startActivity(new Intent(PersonalActivity.this, EnterpriseChildActivity.class).putExtra("type", 1)
                                    .putExtra("entMobile", model.getData().getEntMobile()));
                        } else if (model.getData().getApplySubRecordStatus().equals("2")) {
                            startActivity(new Intent(PersonalActivity.this, EnterpriseChildActivity.class).putExtra("type", 2)
                                    .putExtra("entMobile", model.getData().getEntMobile()));
                        } else if (model.getData().getApplySubRecordStatus().equals("4")) {
                            startActivity(new Intent(PersonalActivity.this, EnterprisePersionActivity.class).putExtra("type", 0));
                        }
                    } else if (model.getData().getMemberType().equals("2")) {
                        // 企业父账号
                        startActivity(new Intent(PersonalActivity.this, EnterpriseParentActivity.class));
                    } else if (model.getData().getMemberType().equals("3")) {
                        // 企业子账号
                        startActivity(new Intent(PersonalActivity.this, EnterpriseChildActivity.class).putExtra("type", 1)
                                .putExtra("entMobile", model.getData().getEntMobile()));
                    }
                }
            }
        });

        /**
         * 充电专区
         */
        btn_elec_many.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Here elecType is null-checked as well. For elecType "1", applyElecManyStatus "0"
                // opens the application screen with type 0, and any other status opens it with
                // type 2. elecType "2" opens ElctManyActivity, and other values do nothing.
                if (model != null && model.getData() != null&&model.getData().getElecType()!=null){
                    if (model.getData().getElecType().equals("1")){
                        if (model.getData().getApplyElecManyStatus().equals("0")){
                            startActivity(new Intent(PersonalActivity.this,ApplyElecManyActivity.class).putExtra("type",0));
                        }else {
                            startActivity(new Intent(PersonalActivity.this,ApplyElecManyActivity.class).putExtra("type",2));
                        }
                    }else if (model.getData().getElecType().equals("2")){
                        startActivity(new Intent(PersonalActivity.this,ElctManyActivity.class));
                    }
                }
            }
        });
        btn_commerce_cooperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, CommerceActivity.class));
            }
        });
        btn_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonalActivity.this, MyRedPacketActivity.class));
            }
        });
    }

    /**
     * 广播接收者
     */
    private class MyRefreshReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the profile on each broadcast. The intent's extras are not read, because the
            // filter has already matched the action.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Without this unregister, Android reports the receiver as leaked when the activity is
        // destroyed.
        super.onDestroy();

        //代码注销广播接收者
        unregisterReceiver(myRefreshReceiver);
    }

}
