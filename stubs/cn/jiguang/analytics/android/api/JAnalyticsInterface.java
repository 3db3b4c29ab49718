/*
 * Stand-in for JAnalytics (an analytics service, not rebuilt here): nothing is reported.
 */
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void init(Context context) {
    }
}
