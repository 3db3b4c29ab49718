/*
 * Stand-in for JPush's JPushInterface (a push service, not rebuilt here): the constants the
 * receivers read, and the alias calls kept so a test can read them. A push arrives as a broadcast
 * to the receivers the manifest declares.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static String alias;

    /**
     * Does nothing, unlike JPush's init.
     */
    public static void init(Context context) {
    }

    /**
     * Kept locally only; JPush registers it remotely.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias pushes go to now, or null. */
    public static String getAlias() {
        return alias;
    }
}
