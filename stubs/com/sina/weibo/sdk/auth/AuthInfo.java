/*
 * Stand-in for the Weibo SDK's AuthInfo (a host app, not rebuilt here): the app key.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    /**
     * The arguments are dropped here; the real AuthInfo keeps key, redirect URL and scope.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
