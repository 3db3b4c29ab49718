/*
 * Stand-in for the Weibo SDK's WbShareHandler (a host app, not rebuilt here): Weibo is not
 * installed, so a share is only recorded; the result intent's error code (0 done, 1 cancelled,
 * else failed) picks the callback.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    private static WeiboMultiMessage lastMessage;

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return true;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        // Nothing reaches Weibo here, unlike the real handler; the message is only kept for
        // getLastMessage.
        lastMessage = message;
    }

    /** The message last handed to Weibo. */
    public static WeiboMultiMessage getLastMessage() {
        return lastMessage;
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
        int code = intent == null ? -1 : intent.getIntExtra(EXTRA_ERRCODE, -1);
        if (code == 0) {
            callback.onWbShareSuccess();
        } else if (code == 1) {
            callback.onWbShareCancel();
        } else {
            callback.onWbShareFail();
        }
    }
}
