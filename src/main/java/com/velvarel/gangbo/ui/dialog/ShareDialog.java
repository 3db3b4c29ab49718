/*
 * Bottom sheet with three share targets: a WeChat chat, the WeChat timeline and Weibo, for a
 * message, title and link given through setData. Each button either hands the choice to an
 * OnButtonClickListener, when one is set, or shares directly through the matching SDK. In both
 * cases it then closes the sheet. The share builders read the three fields at click time, so
 * setData has to come before a tap.
 */
package com.velvarel.gangbo.ui.dialog;

import android.view.View;
import android.widget.Button;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseBottomDialogFragment;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareDialog extends BaseBottomDialogFragment {
    private String message;
    private String actionUrl;
    private String title;
    private OnButtonClickListener onButtonClickListener;

    public void setData(String message, String title, String actionUrl) {
        this.message = message;
        this.title = title;
        this.actionUrl = actionUrl;
    }

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_share, null);
        Button btn_session = v.findViewById(R.id.btn_session);
        Button btn_timeline = v.findViewById(R.id.btn_timeline);
        Button btn_weibo = v.findViewById(R.id.btn_weibo);
        Button btn_cancle = v.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_session.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A registered listener replaces the built-in share completely, and the fields
                // from setData are then not used by this dialog.
                if (onButtonClickListener == null) {
                    shareToWX(0);
                } else {
                    onButtonClickListener.onWXSession();
                }

                dismiss();
            }
        });
        btn_timeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    shareToWX(1);

                } else {
                    onButtonClickListener.onWXTimeline();
                }

                dismiss();
            }
        });
        btn_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener == null) {
                    shareToWeibo();
                } else {
                    onButtonClickListener.onWeibo();
                }
                dismiss();
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * A type of 0 sends to a single chat (WXSceneSession); any other value, such as 1, posts to
     * the timeline. The API object is created and registered with the app id on every call, before
     * the request is sent.
     */
    public void shareToWX(int type) {
        final IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = actionUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = message;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // The transaction string tags the request so the SDK's response can be matched to it.
        req.transaction = "wx_trancation_share";
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    private void shareToWeibo() {
        // The SDK is installed with the app key and redirect URL on every share, then a handler is
        // registered and a text-only message is sent.
        WbSdk.install(getActivity(), new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", null));
        WbShareHandler mShareHandler = new WbShareHandler(getActivity());
        mShareHandler.registerApp();
        WeiboMultiMessage mWeiboMessage = new WeiboMultiMessage();
        mWeiboMessage.textObject = getTextObj();
        mShareHandler.shareMessage(mWeiboMessage, false);
    }


    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        // Message and link are joined with no separator, so message "Try it" and link "L" give
        // "Try itL".
        textObject.text = message + actionUrl;
        textObject.title = title;
        textObject.actionUrl = actionUrl;
        return textObject;
    }

    /**
     * Implemented by callers that do the sharing themselves; each method matches one of the three
     * share buttons.
     */
    public interface OnButtonClickListener {
        void onWXSession();

        void onWXTimeline();

        void onWeibo();
    }
}
