/*
 * Message-centre screen with four categories (system notices, activities, customer service, pay
 * helper), each showing a latest title and an unread dot, plus a banner carousel, a copyable
 * WeChat id and a usage-guide row. The @Bind fields are filled by MsgActivity$$ViewBinder, so
 * binding must finish before initView touches titleBar. initData posts to the message-home
 * endpoint and, on status 200, fills the texts, sets each dot from its flag and builds the
 * carousel. initEvent wires the rows so that each hides its dot and opens a detail screen, and
 * onDestroy stops the carousel's scrolling.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.MessageModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.ImageCycleView;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class MsgActivity extends BaseActivity {

    /**
     * The fields are package-private so the view binder in this package can assign them. Changing
     * an id here also requires the matching id in the binder.
     */
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.imageCycleView)
    ImageCycleView imageCycleView;
    @Bind(R.id.tv_wechat)
    TextView tv_wechat;
    @Bind(R.id.rl_system_notice)
    RelativeLayout rl_system_notice;
    @Bind(R.id.rl_activity)
    RelativeLayout rl_activity;
    @Bind(R.id.rl_pay_helper)
    RelativeLayout rl_pay_helper;
    @Bind(R.id.tv_system_notice_content)
    TextView tv_system_notice_content;
    @Bind(R.id.iv_system_notice_point)
    ImageView iv_system_notice_point;
    @Bind(R.id.iv_activity_point)
    ImageView iv_activity_point;
    @Bind(R.id.tv_activity_content)
    TextView tv_activity_content;
    @Bind(R.id.tv_service_content)
    TextView tv_service_content;
    @Bind(R.id.iv_service_point)
    ImageView iv_service_point;
    @Bind(R.id.tv_pay_helper_content)
    TextView tv_pay_helper_content;
    @Bind(R.id.iv_pay_helper_point)
    ImageView iv_pay_helper_point;
    @Bind(R.id.rl_service)
    RelativeLayout rl_service;
    @Bind(R.id.rl_question)
    RelativeLayout rl_question;


    @Override
    protected int getContentView() {
        return R.layout.activity_msg;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("消息");
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftDrawable(R.mipmap.back_white);
    }

    @Override
    protected void initData() {
        // No parameters are posted; any Authorization header comes from the common headers
        // LunchActivity registers on the shared client.
        OkHttpUtils.post(Constants.messageHome).tag(this).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                MessageModel model = JsonUtil.jsonToEntity(s, MessageModel.class);
                // On any status other than 200 the server message is shown in a toast, and the
                // rows keep their layout text and dot state.
                if (model.getStatus() == 200) {
                    //系统通知
                    tv_system_notice_content.setText(model.getData().getSystemTitle());
                    // A dot shows only for the exact string "1"; null, "0" or any other value
                    // hides it. Each category below follows the same rule.
                    if (model.getData().getSystemNews() != null && model.getData().getSystemNews().equals("1")) {
                        iv_system_notice_point.setVisibility(View.VISIBLE);
                    } else {
                        iv_system_notice_point.setVisibility(View.GONE);
                    }
                    //活动中心
                    tv_activity_content.setText(model.getData().getActivityTile());
                    if (model.getData().getActivityNews() != null && model.getData().getActivityNews().equals("1")) {
                        iv_activity_point.setVisibility(View.VISIBLE);
                    } else {
                        iv_activity_point.setVisibility(View.GONE);
                    }
                    //客服反馈
                    tv_service_content.setText(model.getData().getCustomTitle());
                        if (model.getData().getCustomNews() != null && model.getData().getCustomNews().equals("1")) {
                        iv_service_point.setVisibility(View.VISIBLE);
                    } else {
                        iv_service_point.setVisibility(View.GONE);
                    }
                    //支付小助手
                    tv_pay_helper_content.setText(model.getData().getPayTitle());
                    if (model.getData().getPayNews() != null && model.getData().getPayNews().equals("1")) {
                        iv_pay_helper_point.setVisibility(View.VISIBLE);
                    } else {
                        iv_pay_helper_point.setVisibility(View.GONE);
                    }
                    //广告条目点击
                    final ArrayList<String> imgUrlList = new ArrayList<>();
                    final ArrayList<String> skipUrlList = new ArrayList<>();
                    for (MessageModel.BannerList list : model.getData().getBannerList()) {
                        imgUrlList.add(list.getImgUrl());
                        skipUrlList.add(list.getAccessUrl());
                    }
                    imageCycleView.setImageResources(MsgActivity.this, imgUrlList, new ImageCycleView.ImageCycleViewListener() {
                        @Override
                        public void onImageClick(int position, View imageView) {
                            String url = skipUrlList.get(position);
                            // Banners with an empty or null link do nothing when tapped.
                            if (!TextUtils.isEmpty(url))
                                startActivity(new Intent(MsgActivity.this, WebActivity.class).putExtra("title", "消息").putExtra("url", url));
                        }
                    });
                    //开启滚动
                    imageCycleView.startImageCycle();
                } else
                    ToasUtil.show(MsgActivity.this, model.getMessage());
            }
        });
    }

    @Override
    protected void initEvent() {
        // The title bar's left button closes the screen.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //复制微信号
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the trimmed text of tv_wechat as plain text, then confirms with a toast.
                ClipData clipData = ClipData.newPlainText("lebel", tv_wechat.getText().toString().trim());
                cm.setPrimaryClip(clipData);
                ToasUtil.show(MsgActivity.this, "成功复制到粘贴板");
            }
        });

        //系统通知
        rl_system_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dots are hidden only on this screen, before the detail screen opens; only the
                // response handled in initData can make them visible again.
                iv_system_notice_point.setVisibility(View.GONE);
                startActivity(new Intent(MsgActivity.this, SystemNoticeActivity.class));
            }
        });

        //活动中心
        rl_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_activity_point.setVisibility(View.GONE);
                startActivity(new Intent(MsgActivity.this, ActivityCenterActivity.class));
            }
        });

        //支付小助手
        rl_pay_helper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_pay_helper_point.setVisibility(View.GONE);
                startActivity(new Intent(MsgActivity.this, PayHelperActivity.class));
            }
        });

        //在线客服
        rl_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_service_point.setVisibility(View.GONE);
                // The customer-service page receives the stored phone number as a mobile=
                // parameter along with the contact URL.
                startActivity(new Intent(MsgActivity.this, WebActivity.class).putExtra("title", "客服").putExtra("url", Constants.contact).putExtra("params", "mobile=" + SP.getString(MsgActivity.this, "phone")));

            }
        });

        //使用指南
        rl_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guide row has no unread dot, so there is nothing to hide here.
                startActivity(new Intent(MsgActivity.this, WebActivity.class).putExtra("url", Constants.guideToUse).putExtra("title", "使用指南"));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止滚动
        imageCycleView.stopImageCycle();
    }
}
