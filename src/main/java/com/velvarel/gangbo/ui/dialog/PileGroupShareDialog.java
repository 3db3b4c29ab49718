/*
 * Shares a web link for one pile group to a WeChat chat through the WeChat Open SDK. setData
 * stores the group id, and a tap on the share text builds and sends the request.
 */
package com.velvarel.gangbo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.velvarel.gangbo.net.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PileGroupShareDialog extends BaseBottomDialogFragment {

    private String id;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_pile_share, null);
        TextView tv_share = v.findViewById(R.id.tv_share);


        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWX();
            }
        });
    }

    public void setData(String id) {
        this.id = id;
    }

    private void shareToWX() {
        // The API object is created and registered with the same app id before sendReq is called.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "WX_APP_ID_PLACEHOLDER", true);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        WXWebpageObject webpageObject = new WXWebpageObject();
        // The id is appended by string concatenation, so a null id yields a link ending in
        // "?id=null".
        webpageObject.webpageUrl = Constants.sharePileGroup + "?id=" + id;
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        mediaMessage.title = "易充";
        mediaMessage.description = "你的好友向你推荐一个充电站";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = mediaMessage;
        req.transaction = "wx_trancation_share";//transaction字段用与唯一标示一个请求
        // WXSceneSession sends to a chat conversation. The sheet is not dismissed after sending.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
