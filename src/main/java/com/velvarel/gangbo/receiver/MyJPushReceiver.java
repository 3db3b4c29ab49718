/*
 * Handles JPush broadcasts and turns them into in-app actions. A custom message's text selects the
 * action: "0" or "1" is sent on as an unread-message broadcast, and "2" finishes a charge and
 * opens the charge details screen. When the user taps a notification, the "page" field in its
 * extras JSON picks the screen to open. The notification-received branch does nothing. Every
 * activity is started with FLAG_ACTIVITY_NEW_TASK because the receiver's context is not an
 * Activity.
 */
package com.velvarel.gangbo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.velvarel.gangbo.ui.activity.ChargeDetailsActivity;
import com.velvarel.gangbo.ui.activity.MainActivity;
import com.velvarel.gangbo.ui.activity.MsgActivity;
import com.velvarel.gangbo.ui.activity.WebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义极光推送消息/通知——接收器
 *
 */

public class MyJPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (intent.getAction() != null) {
            if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                /**
                 * 接收自定义消息
                 */
                processCustomMessage(context, bundle);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                /**
                 * 接收通知
                 */
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                /**
                 * 用户点击打开了通知,接收打开通知的事件
                 */
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                String page = null;
                String url = null;
                // Without extras, page stays null and the tap falls through to MainActivity.
                if (extras != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(extras);
                        // getString throws when a key is missing, so both keys must be present.
                        // For example, {"page":"2"} with no "url" lands in the catch, and page
                        // becomes "0".
                        page = jsonObject.getString("page");
                        url = jsonObject.getString("url");
                    } catch (JSONException e) {
                        // Any parse failure or missing key forces "0". No branch below matches it,
                        // so the final else opens MainActivity.
                        page = "0";
                    }
                }
                if (page == null) {
                    context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (page.equals("1")) {
                    context.startActivity(new Intent(context, MsgActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (page.equals("2")) {
                    // The url comes from the same extras JSON and is handed to WebActivity under
                    // the "url" extra.
                    context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    context.startActivity(new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    }


    /**
     * 新自定义消息
     *
     * @param context
     * @param bundle
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        // The message body itself is the selector for the cases below. Any value other than "0",
        // "1" or "2" is ignored.
        String title = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String strExtras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (title.equals("0")) {
            // Listeners for "key_is_unread_message" receive the body unchanged in the "data"
            // extra.
            context.sendBroadcast(new Intent("key_is_unread_message").putExtra("data", "0"));
        } else if (title.equals("1")) {
            context.sendBroadcast(new Intent("key_is_unread_message").putExtra("data", "1"));
        } else if (title.equals("2")) {
            String occupyStop = null;
            try {
                // If the JSON cannot be parsed or has no "occupyStop" key, occupyStop stays null
                // and nothing below runs.
                occupyStop = new JSONObject(strExtras).getString("occupyStop");
            } catch (JSONException e) {
            }
            if (occupyStop != null) {
                // The finish-charge broadcast is sent before the details screen opens. The details
                // screen is given occupyStop as its "startChargeSeq" extra.
                context.sendBroadcast(new Intent("key_finish_charge"));
                context.startActivity(new Intent(context, ChargeDetailsActivity.class).putExtra("startChargeSeq", occupyStop).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }

}
