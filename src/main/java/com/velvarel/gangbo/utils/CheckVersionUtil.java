/*
 * Checks whether a newer app build exists, offers it in a dialog, then downloads the APK and hands
 * it to the system installer. The first checkVersion asks the server for the latest version, while
 * the second uses version data the caller already holds and makes no request. Both read the
 * installed versionCode into a field, compare it with appVersion, and send a confirmed update to
 * downloadApk. downloadApk shows a horizontal progress dialog that the download callback keeps
 * updated. An update whose must-update flag is "1" cannot be declined or dismissed.
 */
package com.velvarel.gangbo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.velvarel.gangbo.model.SplashModel;
import com.velvarel.gangbo.model.VersionModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.FileCallback;

import java.io.File;
import java.math.BigDecimal;

import okhttp3.Call;
import okhttp3.Response;

public class CheckVersionUtil {
    /**
     * Installed build number, filled at the start of each checkVersion call and read later inside
     * the server callback. If the package lookup fails, it keeps its previous value, which starts
     * at 0.
     */
    private int versionCode;

    /**
     * Prompt is toasted only when the server reports status 200 and no newer build exists. Any
     * other status shows nothing at all.
     */
    public void checkVersion(Activity activity, String Prompt) {
        try {

            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // osType "2" is sent so the server answers for this platform.
        OkHttpUtils.post(Constants.checkVersion).tag(activity).params("osType", "2").execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                final VersionModel model = JsonUtil.jsonToEntity(s, VersionModel.class);
                if (model.getStatus() == 200) {
                    if (model.getData().getAppVersion() > versionCode) {
                        // Version descriptions may contain literal backslash-n pairs, which are
                        // turned into real line breaks. A null description drops the changelog
                        // section entirely.
                        new AlertDialog.Builder(activity).setTitle("发现新版本").
                                setMessage("更新版本：\n\n" + model.getData().getVersionName() + (model.getData().getVersionDesc() == null ? "" : "\n\n更新日志：\n\n" + model.getData().getVersionDesc().replace("\\n", "\n")))
                                // A mandatory update ("1") can be neither declined nor cancelled.
                                .setNegativeButton("1".equals(model.getData().getIsMustUpdate()) ? null : "否", null)
                                .setCancelable(!"1".equals(model.getData().getIsMustUpdate()))
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadApk(model.getData().getAppLocation(), model.getData().getIsMustUpdate(), activity);
                                    }
                                }).show();
                    } else {
                        ToasUtil.show(activity, Prompt);
                    }
                }
            }
        });
    }


    /**
     * Uses the same comparison and dialog as the server-backed overload but does nothing when the
     * build is not newer. A mandatory update gets a single 确定 button and cannot be cancelled.
     * Otherwise 否 just closes the dialog.
     */
    public void checkVersion(Activity activity, final SplashModel.AppVersionVo appVersionVo) {
        try {

            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        if (appVersionVo.getAppVersion() > versionCode) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (appVersionVo.getIsMustUpdate().equals("1")) {

                builder
                        .setTitle("发现新版本").
                        setMessage("更新版本：\n\n" + appVersionVo.getVersionName() + (appVersionVo.getVersionDesc() == null ? "" : "\n\n更新日志：\n\n" + appVersionVo.getVersionDesc().replace("\\n", "\n")))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadApk(appVersionVo.getAppLocation(), appVersionVo.getIsMustUpdate(), activity);

                            }
                        }).setCancelable(false).show();
            } else {


                builder
                        .setTitle("发现新版本").
                        setMessage("更新版本：\n\n" + appVersionVo.getVersionName() + (appVersionVo.getVersionDesc() == null ? "" : "\n\n更新日志：\n\n" + appVersionVo.getVersionDesc().replace("\\n", "\n")))
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                downloadApk(appVersionVo.getAppLocation(), appVersionVo.getIsMustUpdate(), activity);
                            }
                        }).show();
            }
        }

    }


    /**
     * When isMustUpdate is "1", the progress dialog cannot be cancelled, so the user cannot back
     * out of a mandatory download. Otherwise the dialog keeps its default cancel behaviour.
     */
    private void downloadApk(String url, String isMustUpdate, final Activity activity) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);

        if (isMustUpdate.equals("1")) {
            progressDialog.setCancelable(false);
        }

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载...");
        progressDialog.setMax(100);
        progressDialog.show();
        OkHttpUtils.get(url).execute(new FileCallback() {

            @Override
            public void onSuccess(File file, Call call, Response response) {
                Intent install = new Intent();
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(activity, "com.velvarel.gangbo.fileprovider", file);

                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }
                // NEW_TASK lets the installer start in its own task. The package-archive MIME type
                // routes the intent to the system package installer.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setAction(Intent.ACTION_VIEW);
                install.setDataAndType(uri, "application/vnd.android.package-archive");
                activity.startActivity(install);
            }

            @Override
            public void onAfter(File file, Exception e) {
                super.onAfter(file, e);
                progressDialog.dismiss();
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                // progress is a fraction from 0 to 1, scaled to the 0–100 range set by setMax and
                // truncated. For example, 0.456 gives 45.
                progressDialog.setProgress(new BigDecimal(progress).multiply(new BigDecimal(100)).intValue());

                // networkSpeed in bytes per second is shown as KB/s to two decimal places, and
                // above 1024 KB/s it is divided again to show MB/s. For example, 2,560,000 gives
                // 2500.00 KB/s, then 2.44 MB/s.
                BigDecimal bigSpeed = new BigDecimal(networkSpeed).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP);
                if (bigSpeed.floatValue() > 1024) {
                    bigSpeed = bigSpeed.divide(new BigDecimal(1024), 2, BigDecimal.ROUND_HALF_UP);
                    progressDialog.setTitle("正在下载..." + bigSpeed.toString() + "MB/s");
                } else {
                    progressDialog.setTitle("正在下载..." + bigSpeed.toString() + "KB/s");
                }
            }
        });
    }
}
