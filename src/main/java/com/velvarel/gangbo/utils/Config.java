/*
 * Shared constants: credentials and IDs for the Weibo, WeChat and UPYUN SDKs, keys and broadcast
 * actions passed between screens, and a 15-second polling interval in milliseconds.
 */
package com.velvarel.gangbo.utils;

public class Config {
    public static final String SinaWeiBo_APP_KEY = "YOUR_WEIBO_APP_KEY";
    public static final String MSC_APPID = "YOUR_MSC_APPID";
    public static final String UPYUN_BUCKET = "YOUR_UPYUN_BUCKET";
    public static final String UPYUN_ACCOUNT = "YOUR_UPYUN_ACCOUNT"; // 操作员名：
    public static final String UPYUN_PASSWORD = "YOUR_UPYUN_PASSWORD"; // 密码：
    public static final String SinaWeiBo_REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";
    /**
     * Compared with BaseResp.transaction in WXEntryActivity to tell a share result from a login
     * result.
     */
    public static final String WX_TRANCATION_SHARE = "wx_trancation_share";
    /**
     * Passed as the sequence number to JPushInterface.setAlias.
     */
    public static final int KEY_JPUSH_SET_ALIAS = 1;
    public static final String HOME_PAGE_STAKE_STATE = "home_page_stake_state";
    public static final int polling_time = 15 * 1000;
    public static final String CHARGE_RECORD_REFRESH = "charge_record_regresh";
    /**
     * Broadcast action sent when a WeChat login completes with a bound phone number.
     */
    public static final String PERSONAL_CENTOR_REFRESH = "personal_centor_refresh";
}
