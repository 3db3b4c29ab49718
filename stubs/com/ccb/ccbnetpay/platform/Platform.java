/*
 * Stand-in for CCB pay's Platform (billing, not rebuilt here): a payment is not made, so pay()
 * answers SUCCESS "N"; only a test's own setPaid(true) makes it answer "Y".
 */
package com.ccb.ccbnetpay.platform;

import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

import java.util.HashMap;
import java.util.Map;

public class Platform {

    private static boolean paid;
    private static String lastParams;

    final CcbPayResultListener listener;
    final String params;

    Platform(CcbPayResultListener listener, String params) {
        this.listener = listener;
        this.params = params;
    }

    public static void setPaid(boolean paid) {
        Platform.paid = paid;
    }

    /** The order last handed to CCB. */
    public static String getLastParams() {
        return lastParams;
    }

    public void pay() {
        lastParams = params;
        final Map<String, String> result = new HashMap<>();
        result.put("SUCCESS", paid ? "Y" : "N");
        result.put("ERRORMSG", paid ? "" : "支付未完成");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(result);
            }
        });
    }

    public enum PayStyle {
        APP_OR_H5_PAY, UNION_PAY
    }
}
