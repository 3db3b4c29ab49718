/*
 * Stand-in for CCB pay's CcbPayResultListener (billing, not rebuilt here).
 */
package com.ccb.ccbnetpay.message;

import java.util.Map;

public interface CcbPayResultListener {
    void onSuccess(Map<String, String> result);

    void onFailed(String msg);
}
