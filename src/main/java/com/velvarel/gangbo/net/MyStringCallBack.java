/*
 * Serves as a base callback for OkHttpUtils requests whose body is read as a string. On success it
 * parses the body for a "status" field and opens LoginActivity from the current activity when that
 * status is 403. On error it shows one of two toasts, depending on whether any network is active.
 * A subclass that overrides onSuccess without calling super loses the 403 redirect.
 */
package com.velvarel.gangbo.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velvarel.gangbo.base.ActivityManager;
import com.velvarel.gangbo.ui.MyApplication;
import com.velvarel.gangbo.ui.activity.LoginActivity;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.callback.AbsCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于处理自动处理判断用户是否需要登陆的字符串类型返回数据
 */

public abstract class MyStringCallBack extends AbsCallback<String> {

    /**
     * Reads "status" from every reply. If the body is not JSON or has no status, status stays 0
     * and no login redirect happens.
     */
    @Override
    public void onSuccess(String s, Call call, Response response) {
        int status = 0;
        try {
            status = new JSONObject(s).getInt("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //状态403表示需要重新登录
        if(status == 403){
            // Started through the current activity rather than the application context, so Android
            // does not need the FLAG_ACTIVITY_NEW_TASK flag to launch it.
            ActivityManager.getActivityManager().currentActivity().startActivity(new Intent(MyApplication.getMyContext(), LoginActivity.class));
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);

        // With an active network the first message appears, and with none the second, which asks
        // the user to check their connection.
        if (isNetworkConnected()){
            ToasUtil.show(MyApplication.getMyContext(),"网络异常！请稍候再试");
        }else {
            ToasUtil.show(MyApplication.getMyContext(),"网络异常，请检查你的网络连接");
        }
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        // An OkHttp response body can be read only once, so this string is the only copy handed to
        // onSuccess.
        return response.body().string();
    }

    //检查当前是否有可用网络
    private boolean isNetworkConnected() {
        // Returns false when there is no active network. Otherwise it returns whatever isAvailable
        // reports.
        ConnectivityManager mConnectivityManager = (ConnectivityManager) MyApplication.getMyContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            return mNetworkInfo.isAvailable();
        }
        return false;
    }


}
