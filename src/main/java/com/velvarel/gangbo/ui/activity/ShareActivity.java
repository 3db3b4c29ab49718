/*
 * Runs the invitation screen. On setup it fetches the invite count, the total earnings and the
 * list of invite records, and fills the labels and a RecyclerView. The share button opens a
 * ShareDialog whose three callbacks send a WeChat chat message, a WeChat timeline post or a Weibo
 * post. Each share carries an invite link built from the stored memberId. A Weibo share result
 * comes back through onNewIntent to the share handler, which reports through this activity's
 * WbShareCallback methods.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.InviteRecordModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.InviteRecordAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ShareDialog;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShareActivity extends BaseActivity implements WbShareCallback {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.ibtn_share)
    ImageButton ibtn_share;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_invite_num)
    TextView tv_invite_num;
    @Bind(R.id.tv_ccumulative_money)
    TextView tv_ccumulative_money;
    /**
     * Created on each Weibo share. onNewIntent uses it to deliver that share's result.
     */
    private WbShareHandler shareHandler;

    /**
     * The adapter keeps a reference to dataList. initData therefore refills that same list and
     * notifies the adapter, instead of replacing the list.
     */
    InviteRecordAdapter adapter;
    List<InviteRecordModel.InviteRecordVoList> dataList;
    /**
     * Created on each WeChat share and cleared in onDestroy.
     */
    private IWXAPI api;

    @Override
    protected int getContentView() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("邀请有奖");
        // White title text and a white back icon are set for this screen.
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftDrawable(R.mipmap.back_white);
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list must exist before the adapter is built around it.
        dataList = new ArrayList<>();
        adapter = new InviteRecordAdapter(this, R.layout.item_invite_record, dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        // The request is tagged with this activity. A response with a status other than 200 leaves
        // the screen unchanged.
        OkHttpUtils.post(Constants.getInviteRecord)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        InviteRecordModel model = JsonUtil.jsonToEntity(s, InviteRecordModel.class);
                        if (model.getStatus() == 200) {
                            tv_invite_num.setText(model.getData().getCount());
                            tv_ccumulative_money.setText(model.getData().getGainMoney());
                            // Clearing the list before adding keeps a repeated load from showing
                            // duplicate records.
                            dataList.clear();
                            dataList.addAll(model.getData().getInviteRecordVoList());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    protected void initEvent() {
        ibtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, each with its own listener.
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setOnButtonClickListener(new ShareDialog.OnButtonClickListener() {
                    @Override
                    public void onWXSession() {
                        // 0 selects the chat scene in shareToWX. The timeline callback passes 1.
                        shareToWX(0);
                    }

                    @Override
                    public void onWXTimeline() {
                        shareToWX(1);
                    }

                    @Override
                    public void onWeibo() {
                        shareToWeibo();
                    }
                });
                shareDialog.show(getFragmentManager(), null);
            }
        });
    }


    /**
     * position 0 sends to a chat session and any other value posts to the timeline. For example,
     * shareToWX(1) sets scene to WXSceneTimeline.
     */
    public void shareToWX(int position) {
        String appId = "YOUR_WX_APP_ID";
        // The API object is created and registered on every call, with signature checking turned
        // on.
        api = WXAPIFactory.createWXAPI(this, appId, true);

        //将应用的appId注册到微信
        api.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        // The link is the registration address plus "?code=" and the stored memberId. For example,
        // memberId "42" gives "...?code=42".
        webpage.webpageUrl = Constants.jumpNewUserRegist+"?code="+SP.getString(this,"memberId");
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "邀请得好礼";
        msg.description = "成功邀请一位好友注册即可享受好友消费额1%的充电奖励！";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Every request uses the same fixed transaction string.
        req.transaction = "wx_trancation_share";
        req.scene = position == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * *********************分享到微博开始********************************
     */

    private void shareToWeibo() {
        // 第一步：初始化微博SDK
        WbSdk.install(this, new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", null));
        // 第二步：创建微博分享接口实例
        shareHandler = new WbShareHandler(this);

        // 第三步：注册回调
        shareHandler.registerApp();

        // 第四步：创建WeiboMultiMessage对象，用于传递至微博
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // 设置文本消息
        weiboMessage.textObject = getTextObj();

        // Sends a message that has only text. The result arrives later through onNewIntent.
        shareHandler.shareMessage(weiboMessage, false);
    }

    // 处理分享回调
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the returned intent to the handler, which calls one of the three WbShareCallback
        // methods below.
        shareHandler.doResultIntent(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        ToasUtil.show(this, "分享成功");
    }

    @Override
    public void onWbShareCancel() {
        // A cancelled share shows the same toast as a failed one.
        ToasUtil.show(this, "分享失败");
    }

    @Override
    public void onWbShareFail() {
        ToasUtil.show(this, "分享失败");
    }

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // The text is the reward description followed directly by the same invite link used for
        // WeChat.
        textObject.text = "成功邀请一位好友注册即可享受好友消费额1%的充电奖励！" + Constants.jumpNewUserRegist+"?code="+SP.getString(this,"memberId");
        textObject.title = "xxxx";
        textObject.actionUrl = "http://www.baidu.com";
        return textObject;
    }

    /**
     * *********************分享到微博结束********************************
     */

    @Override
    protected void onDestroy() {
        // Drops the WeChat API reference once the activity is destroyed.
        super.onDestroy();
        api = null;
    }

}
