/*
 * Launch screen that makes sure location and storage permissions are granted, sets up the shared
 * HTTP client and asks the server for splash data before moving to the next screen. initView calls
 * checkPermission. On API 23 and above that method either goes straight to initOkhttp or requests
 * all three permissions, and onRequestPermissionsResult continues only on a full grant; otherwise
 * showPerMissDialog lets the user retry or quit. initOkhttp configures the OkHttpUtils singleton
 * and posts the splash request. Every outcome of that request opens the guide, splash or main
 * screen, finishes this activity and raises the shared timeouts to 30 seconds.
 */
package com.velvarel.gangbo.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.SplashModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.SplashUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.lzy.okhttputils.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

public class LunchActivity extends BaseActivity {

    //定位和存储权限（SDK23以上）
    private final int KEY_REQUEST_PERMISSIONS = 1;
    /**
     * Order matters: checkPermission reads the entries by index 0, 1 and 2, and the whole array is
     * requested at once even when only one permission is missing.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getContentView() {
        return R.layout.activity_lunch;
    }

    @Override
    protected void initView() {
        checkPermission();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    private void checkPermission() {
        // Below API 23 these permissions are granted at install time, so startup goes directly to
        // the network setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkLocaltionPermission = ContextCompat.checkSelfPermission(this, permissions[0]);
            int checkStoragePermission = ContextCompat.checkSelfPermission(this, permissions[1]);
            int checkReadPermission = ContextCompat.checkSelfPermission(this, permissions[2]);
            // All three must already be granted to skip the prompt. For example, location granted
            // but storage denied still requests the full array again.
            if (checkLocaltionPermission == PackageManager.PERMISSION_GRANTED && checkStoragePermission == PackageManager.PERMISSION_GRANTED && checkReadPermission == PackageManager.PERMISSION_GRANTED)
                initOkhttp();
            else
                ActivityCompat.requestPermissions(this, permissions, KEY_REQUEST_PERMISSIONS);
        } else {
            initOkhttp();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any single denial, or a request cancelled with no answer, stops startup and shows the
        // explanation dialog, so initOkhttp runs only when every requested permission is granted.
        if (grantResults.length == 0) {
            showPerMissDialog();
            return;
        }
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                showPerMissDialog();
                return;
            }
        }
        initOkhttp();
    }

    /**
     * The negative button finishes the activity and ends startup. The positive button re-requests
     * all three permissions, which leads back into onRequestPermissionsResult.
     */
    private void showPerMissDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityCompat.requestPermissions(LunchActivity.this, permissions, KEY_REQUEST_PERMISSIONS);
            }
        }).setMessage("我们需要获取定位权和存储权限，来保证更准确的推荐充电桩和数据的缓存").show();
    }

    /**
     * These settings go on the shared OkHttpUtils instance, so they hold for every later request
     * in the app until changed. The 5000 ms timeouts stop a slow startup request from holding the
     * launch screen, and onAfter below replaces them.
     */
    private void initOkhttp() {
        //初始化配置
        OkHttpUtils.getInstance()
                .debug("NetTag")
                .setConnectTimeout(5000)
                .setReadTimeOut(5000)
                .setWriteTimeOut(5000)
                .setCookieStore(new PersistentCookieStore());

        //请求头
        HttpHeaders headers = new HttpHeaders();
        // The Authorization header is added only when a token is stored, so a signed-out user
        // sends just the platform header.
        if (SP.getString(this, "token") != null)
            headers.put("Authorization", "Bearer " + SP.getString(LunchActivity.this, "token"));
        headers.put("platform", "Android");
        // Registered as common headers, so the shared client attaches them to later requests, not
        // just the splash request.
        OkHttpUtils.getInstance().addCommonHeaders(headers);
        //启动图请求
        OkHttpUtils.post(Constants.selectIndexMessage).tag(this).params("osType", "2").execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                SplashModel model = JsonUtil.jsonToEntity(s, SplashModel.class);
                // Success is decided by the status field in the body, not by the HTTP code. Any
                // other status routes the same way as a network error, without the data extra.
                if (model.getStatus() == 200) {
                    // When the response has no splashes, the locally cached splash data is deleted
                    // before the existence check below reads it.
                    if (model.getData().getAppSplashes() == null)
                        SplashUtil.deleteSplashData(LunchActivity.this);
                    // isFirst is true once the guide has been launched. For example, a later
                    // launch with cached splash data opens SplashActivity and one without opens
                    // MainActivity; both carry the response data.
                    if (SP.getBoolean(LunchActivity.this, "isFirst")) {
                        if (SplashUtil.isExistsLocalSplashData(LunchActivity.this))
                            startActivity(new Intent(LunchActivity.this, SplashActivity.class).putExtra("data", model.getData()));
                        else
                            startActivity(new Intent(LunchActivity.this, MainActivity.class).putExtra("data", model.getData()));
                    } else {
                        startActivity(new Intent(LunchActivity.this, GuidActivity.class).putExtra("data", model.getData()));
                        // Set right after the guide starts, so the next launch takes the branch
                        // above instead of showing the guide again.
                        SP.setBoolean(LunchActivity.this, "isFirst", true);
                    }
                } else {
                    if (SP.getBoolean(LunchActivity.this, "isFirst"))
                        startActivity(new Intent(LunchActivity.this, MainActivity.class));
                    else {
                        startActivity(new Intent(LunchActivity.this, GuidActivity.class));
                        SP.setBoolean(LunchActivity.this, "isFirst", true);
                    }
                }
                // Finishing after the next screen starts removes the launch screen from the back
                // stack.
                finish();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (SP.getBoolean(LunchActivity.this, "isFirst"))
                    startActivity(new Intent(LunchActivity.this, MainActivity.class));
                else {
                    startActivity(new Intent(LunchActivity.this, GuidActivity.class));
                    SP.setBoolean(LunchActivity.this, "isFirst", true);
                }
                finish();
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // onAfter runs after either onSuccess or onError, so the 30000 ms timeouts replace
                // the startup ones for the rest of the app whatever the outcome.
                OkHttpUtils.getInstance().setConnectTimeout(30000)
                        .setReadTimeOut(30000)
                        .setWriteTimeOut(30000);
            }
        });
    }
}
