/*
 * Runs the settings screen. It shows the cache size and the app version, and it handles clicks for
 * logout, clearing the cache, two web pages, changing the phone number, checking for a new version
 * and choosing the voice language. The voice choice is kept in SP under "voice_lag" as "mandarin"
 * or "cantonese". The field voiceChoice is shared between that dialog's item clicks and its
 * confirm button. Logout asks the server first. Only when the server returns status 200 does the
 * code remove the stored session keys, blank the common Authorization header, open LoginActivity
 * and remove the JPush alias.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.ActivityManager;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.CheckVersionUtil;
import com.velvarel.gangbo.utils.CleanCacheUtil;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.model.HttpHeaders;

import okhttp3.Call;
import okhttp3.Response;

public class SettingActivity extends BaseActivity {
    /**
     * These bound fields are filled by the generated binder. They are package-visible because the
     * binder assigns them directly.
     */
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.btn_logout)
    TextView btn_logout;
    @Bind(R.id.tv_cache)
    TextView tv_cache;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.tv_use_agreement)
    TextView tv_use_agreement;
    @Bind(R.id.tv_about_us)
    TextView tv_about_us;
    @Bind(R.id.tv_change_phone)
    TextView tv_change_phone;
    @Bind(R.id.rl_version)
    RelativeLayout rl_version;
    @Bind(R.id.rl_cache)
    RelativeLayout rl_cache;
    @Bind(R.id.tv_voice_lag)
    TextView tv_voice_lag;

    /**
     * Stays null if the package lookup fails. The label then reads "vnull".
     */
    private String versionName;
    /**
     * Index of the chosen language: 0 is Mandarin and 1 is Cantonese. It is reset each time the
     * dialog opens, changed by item clicks, and read by the confirm button.
     */
    private int voiceChoice;


    @Override
    protected int getContentView() {
        // The light status bar is set here, as a side effect of supplying the layout id.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("设置");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cache size is read once, when the view is set up. After a clear, the label is
        // refreshed only by the fixed "0K" text set in the clear handler.
        tv_cache.setText(CleanCacheUtil.getTotalCacheSize(this));

        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // For example, versionName "1.2.0" is shown as "v1.2.0".
        tv_version.setText("v" + versionName);
    }

    /**
     * Nothing is loaded when the screen opens, so every value shown comes from initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        // Logout runs only from the dialog's confirm button. The cancel button has a null
        // listener, so it only dismisses the dialog.
        btn_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).setNegativeButton("取消", null).setMessage("确定退出登录吗？").show();
            }
        });

        rl_cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingActivity.this);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The label is set to "0K" directly after clearing, rather than by
                        // measuring the cache size again.
                        CleanCacheUtil.clearAllCache(SettingActivity.this);
                        tv_cache.setText("0K");
                    }
                }).setNegativeButton("取消", null).setMessage("确定清理缓存吗？").show();
            }
        });

        tv_use_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebActivity receives the page address in the "url" extra and the heading in the
                // "title" extra.
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("url", Constants.userAgreement)
                        .putExtra("title", "使用协议")
                );
            }
        });

        tv_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this, WebActivity.class)
                        .putExtra("url", Constants.aboutUs)
                        .putExtra("title", "关于我们")
                );
            }
        });


        tv_change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the phone-change screen with no extras.
                startActivity(new Intent(SettingActivity.this, ChangeBindMobileActivity.class));
            }
        });

        rl_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new CheckVersionUtil is created on each click, and a current-version message
                // is passed to checkVersion.
                CheckVersionUtil checkVersionUtil = new CheckVersionUtil();
                checkVersionUtil.checkVersion(SettingActivity.this, "当前已是最新版本");
            }
        });

        tv_voice_lag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] items = {"普通话", "粤语"};
                // A missing value, or any value other than "cantonese", leaves the preselected
                // index at 0. For example, a stored "cantonese" preselects index 1.
                String lag = SP.getString(SettingActivity.this, "voice_lag");
                voiceChoice = 0;
                if (lag != null) {
                    if (lag.equals("cantonese"))
                        voiceChoice = 1;
                }
                AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(SettingActivity.this);
                singleChoiceDialog.setTitle("语言设置");
                // 第二个参数是默认选项
                singleChoiceDialog.setSingleChoiceItems(items, voiceChoice, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // An item click only records the index. Nothing is saved unless the
                        // confirm button is pressed, so closing the dialog any other way keeps the
                        // stored language.
                        voiceChoice = which;
                    }
                });
                singleChoiceDialog.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Maps the index back to the stored value: 0 becomes "mandarin"
                                // and 1 becomes "cantonese".
                                if (voiceChoice == 0) {
                                    SP.setString(SettingActivity.this, "voice_lag", "mandarin");
                                } else if (voiceChoice == 1) {
                                    SP.setString(SettingActivity.this, "voice_lag", "cantonese");
                                }
                            }
                        });
                singleChoiceDialog.show();
            }
        });
    }


    /**
     * Shows the inherited dialog before the request starts. onAfter dismisses it whatever the
     * outcome.
     */
    private void logout() {
        dialog.show();
        // The request is tagged with this activity, so OkHttpUtils can find it by that tag.
        OkHttpUtils.post(Constants.logout)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        // Status 200 is treated as a successful logout. Any other status leaves
                        // the session untouched.
                        BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (model.getStatus() == 200) {
                            // Removes the five stored session keys: token, alias, phone, memberId
                            // and carNum.
                            SP.remove(SettingActivity.this, "token");
                            SP.remove(SettingActivity.this, "alias");
                            SP.remove(SettingActivity.this, "phone");
                            SP.remove(SettingActivity.this, "memberId");
                            SP.remove(SettingActivity.this, "carNum");
                            // Replaces the common Authorization header with an empty value, so
                            // later requests do not send the old token.
                            HttpHeaders headers = new HttpHeaders();
                            headers.put("Authorization", "");
                            OkHttpUtils.getInstance().addCommonHeaders(headers);
                            startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                            // Asks ActivityManager to destroy PersonalActivity before this screen
                            // finishes.
                            ActivityManager.getActivityManager().destoryActivity(PersonalActivity.class);
                            // Removes the JPush alias, using sequence number 1.
                            JPushInterface.deleteAlias(SettingActivity.this, 1);
                            finish();
                        } else {
                            // On failure, the server's message is shown and the user stays on this
                            // screen.
                            ToasUtil.show(SettingActivity.this, model.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        // The callback receives onAfter once the request has finished, whether it
                        // succeeded or failed, so the dialog is always dismissed here.
                        super.onAfter(s, e);
                        dialog.dismiss();
                    }
                });
    }

}
