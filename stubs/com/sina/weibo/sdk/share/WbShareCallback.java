/*
 * Stand-in for the Weibo SDK's WbShareCallback (a host app, not rebuilt here).
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
