/*
 * Stand-in for JPush's JPushMessageReceiver (a push service, not rebuilt here): receives the
 * service's results, of which the app handles none.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Dispatches nothing, unlike JPush.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
