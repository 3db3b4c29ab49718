/*
 * Stand-in for Alipay's PayTask (billing, not rebuilt here): a payment is not made, so payV2
 * answers "6001" (cancelled); only a test's own setPaid(true) makes it answer "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paid;
    private static String lastOrderInfo;

    public PayTask(Activity activity) {
    }

    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    /** The order last handed to Alipay. */
    public static String getLastOrderInfo() {
        return lastOrderInfo;
    }

    /**
     * Returns at once without Alipay's blocking payment page.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        return result;
    }
}
