/*
 * Sets up the app's process-wide services. attachBaseContext runs first and installs MultiDex, so
 * classes in secondary dex files can be loaded before onCreate. onCreate then stores the
 * application context for getMyContext, initialises the HTTP client, JPush and JAnalytics,
 * re-applies any saved push alias, and creates the iFlytek speech utility.
 */
package com.velvarel.gangbo.ui;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.velvarel.gangbo.utils.Config;
import com.velvarel.gangbo.utils.SP;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

public class MyApplication extends Application {

    /**
     * Static flag shared by the whole process.
     */
    public static boolean isSkipChargeDetail = false; //判断是否推送跳转到充电详情

    /**
     * Holds the application context, not an Activity, so it can outlive any screen. It stays null
     * until onCreate runs.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        OkHttpUtils.init(this);

        //极光推送初始化
        JPushInterface.init(this);
        JAnalyticsInterface.init(this);
        // An alias is only set when one was saved earlier under the "alias" key.
        if (SP.getString(this, "alias") != null) {
            JPushInterface.setAlias(this, Config.KEY_JPUSH_SET_ALIAS, SP.getString(this, "alias"));
        }

        // The speech parameters are comma-separated key=value pairs.
        StringBuffer param = new StringBuffer();
        param.append("appid="+"YOUR_IFLYTEK_APPID");
        param.append(",");
        param.append("engine_mode="+"msc");
        SpeechUtility.createUtility(MyApplication.this, param.toString());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * 返回上下文参数
     */
    public static Context getMyContext() {
        return context;
    }

    /**
     * 判断当前是否位于主进程
     */
    private boolean shouldInit() {
        // Returns true when some running process has this pid and its name equals the package
        // name. On Android, that is the default name of the main process.
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

}
