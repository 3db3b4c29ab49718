/*
 * Runs the map home screen: it forwards lifecycle calls to the AMap MapView, locates the user,
 * fetches station points from the server and draws them as clusters, and routes taps to login,
 * scanning, search, messages and other screens. Location and the first marker fetch start only
 * after the map reports it has loaded. Three filter flags, read from preferences in onCreate and
 * rewritten by the filter popup, shape every fetch. The last location fix is shared with the
 * marker dialog and navigation. A charge-order query runs on create to jump into an active charge,
 * and on every resume to relabel and rewire the charge button.
 */
package com.velvarel.gangbo.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.cluster.Cluster;
import com.amap.cluster.ClusterClickListener;
import com.amap.cluster.ClusterOverlay;
import com.amap.cluster.ClusterRender;
import com.google.zxing.activity.CaptureActivity;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.integralMall.IMHomeActivity;
import com.velvarel.gangbo.model.ChargingOrderModel;
import com.velvarel.gangbo.model.SplashModel;
import com.velvarel.gangbo.model.StakeMoudle;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.dialog.ADDialog;
import com.velvarel.gangbo.ui.dialog.MarkerDialog;
import com.velvarel.gangbo.ui.dialog.NaviDialog;
import com.velvarel.gangbo.ui.dialog.VoiceDialog;
import com.velvarel.gangbo.utils.CheckVersionUtil;
import com.velvarel.gangbo.utils.DensityUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.LocationUtils;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.SplashUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.velvarel.gangbo.utils.VoiceBroadCastUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.xunfei.JsonParser;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 地图首页
 */

public class MainActivity extends BaseActivity implements INaviInfoCallback, AMap.InfoWindowAdapter, AMap.OnMapLoadedListener, ClusterRender, ClusterClickListener {


    /**
     * The view that draws the map; onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * all forward to it.
     */
    @Bind(R.id.MyMapView)
    MapView mapView;
    /**
     * The map controller taken from mapView in onCreate; the listeners, camera moves and cluster
     * overlay all act through it.
     */
    AMap aMap;
    @Bind(R.id.ibtn_list)
    ImageButton ibtn_list;
    @Bind(R.id.ib_loc)
    ImageButton ib_loc;
    @Bind(R.id.ib_message)
    ImageButton ib_message;
    @Bind(R.id.btn_charge)
    Button btn_charge;
    @Bind(R.id.ib_filter)
    ImageButton ib_filter;
    @Bind(R.id.ib_info)
    ImageButton ib_info;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.btn_search)
    Button btn_search;
    @Bind(R.id.ibtn_menu)
    ImageButton ibtn_menu;
    @Bind(R.id.rl_charging)
    RelativeLayout rl_charging;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.ll_mask)
    LinearLayout ll_mask;
    @Bind(R.id.ibtn_refresh)
    ImageButton ibtn_refresh;
    @Bind(R.id.ibtn_voice)
    ImageButton ibtn_voice;
    /**
     * Holds only the camera permission. Index 0 is the one checked, and the whole array is
     * requested, so the answer comes back under KEY_REQUEST_PERMISSIONS.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Request code 1 marks the camera request; the audio request uses 2, and
     * onRequestPermissionsResult branches on these values.
     */
    private final int KEY_REQUEST_PERMISSIONS = 1;
    /**
     * Built on the first menu tap and then reused, so its button listeners are set up once.
     */
    PopupWindow helperPopupWindow;
    /**
     * Replaced on every successful station fetch; the previous overlay is destroyed first so its
     * clusters are taken off the map.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * The refresh button's frame animation, taken in initView. It is started when a fetch begins
     * and stopped in onAfter or onPause.
     */
    private AnimationDrawable animation;
    /**
     * Null until the first location fix. It is passed to MarkerDialog, and navigation runs only
     * once both it and curAddress are set.
     */
    private LatLng curP;
    private String curAddress;
    /**
     * Together with the next two flags, loaded from preferences in onCreate and overwritten by the
     * filter popup even when saving is unchecked. Each flag that is true adds one parameter to the
     * station request.
     */
    private boolean isFree;
    private boolean isFreePark;
    private boolean isOpenAllTime;
    /**
     * Built on the first filter tap and reused on later ones; its switches keep their last state.
     */
    private PopupWindow popupWindosFilter;
    @Bind(R.id.tv_isUnRead)
    TextView tv_isUnRead;
    @Bind(R.id.ibtn_mall)
    ImageButton ibtn_mall;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired.
     */
    private ReadMsgReceiver readMsgReceiver;
    @Bind(R.id.ibtn_route)
    ImageButton ibtn_route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // aMap is fetched only while it is null, so the existing controller is kept if it is
        // already set.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏地图缩放按钮
        // Makes getInfoWindow supply the popup for each marker.
        aMap.setInfoWindowAdapter(this);
        // Defers location and the station fetch to onMapLoaded, so no markers are added before the
        // map is ready.
        aMap.setOnMapLoadedListener(this);
        // The saved filter choices are restored before the first fetch, so the initial markers
        // already respect them.
        isFree = SP.getBoolean(this, "switch_free");
        isFreePark = SP.getBoolean(this, "switch_free_park");
        isOpenAllTime = SP.getBoolean(this, "switch_open_all_time");
        //讯飞Api初始化
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);
        //接收是否有未读消息的广播
        readMsgReceiver = new ReadMsgReceiver();
        // ReadMsgReceiver shows or hides the unread dot from the "data" extra of this action. The
        // sender must use the same action string.
        IntentFilter intentFilter = new IntentFilter("key_is_unread_message");
        registerReceiver(readMsgReceiver, intentFilter);
        // Queries the same endpoint as selectChargeOrder, but this call can navigate straight to a
        // charging screen; it runs once per creation.
        checkChargeStatus();
        checkNotification();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        title.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, 0);//刘海屏下title的特殊适配
        // The background must be an animation-list drawable, or the cast on the next line fails.
        ibtn_refresh.setBackgroundResource(R.drawable.home_rotate_anim);
        animation = (AnimationDrawable) ibtn_refresh.getBackground();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // When the extra is absent, data is null and the version check, banners and splash update
        // are all skipped.
        SplashModel.Data data = (SplashModel.Data) intent.getSerializableExtra("data");
        if (data != null) {
            CheckVersionUtil checkVersionUtil = new CheckVersionUtil();
            checkVersionUtil.checkVersion(this, data.getAppVersionVo());
            initBannerAndPoint(data.getAppBannerList(), data.getHasRedPoint());
            // Splash data is optional inside the payload, so a missing splash leaves the stored
            // one unchanged.
            if (data.getAppSplashes() != null) {
                SplashUtil.updateSplashData(this, data.getAppSplashes().getImgUrl(), data.getAppSplashes().getAccessUrl());
            }

        }
    }

    @Override
    protected void initEvent() {
        //跳转至电桩列表
        ibtn_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, StakeListActivity.class));

            }
        });
        //定位
        ib_loc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLocation();

            }
        });
        //消息
        ib_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null token sends the user to login; the same gate appears on the charge,
                // personal and consultation buttons.
                if (SP.getString(MainActivity.this, "token") == null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, MsgActivity.class));
                }

            }
        });
        //扫码充电
        btn_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SP.getString(MainActivity.this, "token") == null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    // Runtime permission checks apply only from Android M. Below that the scanner
                    // opens at once; on M and later a missing grant triggers a request, and
                    // onRequestPermissionsResult opens the scanner after it is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(new Intent(MainActivity.this, CaptureActivity.class));
                        } else {
                            ActivityCompat.requestPermissions(MainActivity.this, permissions, KEY_REQUEST_PERMISSIONS);
                        }

                    } else {
                        startActivity(new Intent(MainActivity.this, CaptureActivity.class));
                    }
                }

            }
        });

        //筛选
        ib_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter();
            }
        });
        //个人中心
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SP.getString(MainActivity.this, "token") == null) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this, PersonalActivity.class));

                }
            }
        });
        //刷新
        ibtn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMarkerByNet();
            }
        });

        //搜索跳转
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, SearchActivity.class));
            }
        });
        //助手菜单
        ibtn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These listeners read the field helperPopupWindow when they run, which is set by
                // then because they only fire from the shown popup.
                if (helperPopupWindow == null) {
                    helperPopupWindow = new PopupWindow(MainActivity.this);
                    View view1 = getLayoutInflater().inflate(R.layout.pop_helpe, null);
                    Button btn_guide_to_use = view1.findViewById(R.id.btn_guide_to_use);
                    Button btn_fault_report = view1.findViewById(R.id.btn_fault_report);
                    Button btn_suggest = view1.findViewById(R.id.btn_suggest);
                    Button btn_consultation = view1.findViewById(R.id.btn_consultation);
                    btn_fault_report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(MainActivity.this, FaultReportActivity.class));
                            helperPopupWindow.dismiss();
                        }
                    });
                    btn_suggest.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(MainActivity.this, SuggestActivity.class));
                            helperPopupWindow.dismiss();
                        }
                    });
                    btn_consultation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (SP.getString(MainActivity.this, "token") == null) {
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                            }else{
                                // The web page receives the stored phone number as a "mobile="
                                // parameter string, alongside the contact URL and title.
                                startActivity(new Intent(MainActivity.this, WebActivity.class)
                                        .putExtra("title","客服")
                                        .putExtra("url", Constants.contact)
                                        .putExtra("params","mobile="+ SP.getString(MainActivity.this,"phone")));
                                helperPopupWindow.dismiss();
                            }


                        }
                    });

                    btn_guide_to_use.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {


                            startActivity(new Intent(MainActivity.this, WebActivity.class)
                                    .putExtra("url", Constants.guideToUse)
                                    .putExtra("title","使用指南"));
                            helperPopupWindow.dismiss();
                        }
                    });
                    helperPopupWindow.setContentView(view1);
                    // With a background drawable and focus set, a tap outside the popup dismisses
                    // it, which in turn hides the mask.
                    helperPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                    helperPopupWindow.setFocusable(true);
                    helperPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    helperPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Pairs with the mask shown after showAsDropDown, so the mask stays visible
                    // exactly while the popup is open.
                    helperPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ll_mask.setVisibility(View.INVISIBLE);
                        }
                    });
                }
                helperPopupWindow.showAsDropDown(ibtn_menu);
                ll_mask.setVisibility(View.VISIBLE);
            }
        });

        ibtn_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording uses its own request code, 2, so the permission answer restarts
                // dictation instead of opening the camera.
                String[] permission = new String[]{Manifest.permission.RECORD_AUDIO};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ActivityCompat.checkSelfPermission(MainActivity.this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainActivity.this, permission, KEY_PERMISSION_RECORD_AUDIO);
                    }else{
                        // Must run before every startListening, because setParam first clears all
                        // recognizer parameters and then sets them again.
                        setParam();

                        // A non-success code only shows a toast with that code; no dialog is
                        // opened.
                        int ret = mIat.startListening(mRecognizerListener);
                        if (ret != ErrorCode.SUCCESS) {
                            ToasUtil.show(MainActivity.this, "听写失败,错误码：" + ret);
                        } else {
                            if (voiceDialog == null) {
                                voiceDialog = new VoiceDialog();
                            }
                            // The cancel callback is set again on every start. It empties
                            // speechResult and cancels recognition, so text from an abandoned
                            // session is not carried into the next search.
                            voiceDialog.setOnCancle(new VoiceDialog.OnCancle() {
                                @Override
                                public void onCancle() {
                                    speechResult.delete(0, speechResult.length());
                                    mIat.cancel();
                                }
                            });
                            // The dialog instance is reused, and showing a fragment that is
                            // already added would throw, so show is skipped while it is attached.
                            if(!voiceDialog.isAdded()){
                                voiceDialog.show(getFragmentManager(), null);
                            }
                        }
                    }
                }else{
                    // Below Android M, recording permission comes from install time, so dictation
                    // starts without a runtime check.
                    setParam();

                    int ret = mIat.startListening(mRecognizerListener);
                    if (ret != ErrorCode.SUCCESS) {
                        ToasUtil.show(MainActivity.this, "听写失败,错误码：" + ret);
                    } else {
                        if (voiceDialog == null) {
                            voiceDialog = new VoiceDialog();
                        }
                        voiceDialog.setOnCancle(new VoiceDialog.OnCancle() {
                            @Override
                            public void onCancle() {
                                speechResult.delete(0, speechResult.length());
                                mIat.cancel();
                            }
                        });
                        if (!voiceDialog.isAdded()) {
                            voiceDialog.show(getFragmentManager(), null);
                        }
                    }
                }

            }
        });

        ibtn_mall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, IMHomeActivity.class);
                startActivity(intent);

            }
        });

        ibtn_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, RoutePlanActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cluster overlay draws on aMap, so it is released before the map view is destroyed.
        if (mClusterOverlay != null) {
            mClusterOverlay.onDestroy();
        }
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        // Releases the recognizer created in onCreate; the receiver is unregistered here for the
        // same reason.
        mIat.destroy();
        unregisterReceiver(readMsgReceiver);


    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (aMap != null) {
            // Transparent stroke and fill colours (alpha 0) hide the accuracy circle, leaving only
            // the location icon.
            MyLocationStyle mLocationStyle = new MyLocationStyle();
            mLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);//定位成功后定位图标位移，保持在屏幕位置不变
            mLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
            mLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            aMap.setMyLocationStyle(mLocationStyle);
            // Enabled here and disabled in onPause, so the location layer runs only while the
            // screen is in the foreground.
            aMap.setMyLocationEnabled(true);
        }
        // Runs on every return to this screen, so the charge button and the multi-charge banner
        // reflect the latest order state.
        selectChargeOrder();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        // The refresh animation is stopped if a fetch is still running when the screen is paused.
        if (animation != null && animation.isRunning()) {
            animation.stop();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's own state so mapView.onCreate can restore it from the same bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == KEY_REQUEST_PERMISSIONS) {
            // A single denied result is enough to show the toast and return, so the scanner opens
            // only when no entry is a denial.
            for (int g : grantResults) {
                if (g == PackageManager.PERMISSION_DENIED) {
                    ToasUtil.show(this, "权限拒绝，无法开启相机");
                    return;
                }
            }
            startActivity(new Intent(this, CaptureActivity.class));
        } else if (requestCode == KEY_PERMISSION_RECORD_AUDIO) {
            for (int g : grantResults) {
                if (g == PackageManager.PERMISSION_DENIED) {
                    ToasUtil.show(this, "权限拒绝，无法开启麦克风");
                    return;
                }
            }
            // Repeats the button's dictation start once recording permission has just been
            // granted.
            setParam();

            int ret = mIat.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                ToasUtil.show(this, "听写失败,错误码：" + ret);
            } else {
                if (voiceDialog == null) {
                    voiceDialog = new VoiceDialog();
                }
                voiceDialog.setOnCancle(new VoiceDialog.OnCancle() {
                    @Override
                    public void onCancle() {
                        speechResult.delete(0, speechResult.length());
                        mIat.cancel();
                    }
                });

                voiceDialog.show(getFragmentManager(), null);
            }
        }
    }

    //检测是否开启通知
    private void checkNotification() {
        // Checks the app-level notification switch; nothing is shown when notifications are
        // already on.
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        boolean isOpened = manager.areNotificationsEnabled();
        if (!isOpened) {
            new AlertDialog.Builder(this)
                    .setMessage("开启通知权限，即可全程掌握充电异常情况！")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Builds a "package:" URI for the details-settings action from a fixed
                            // package-name string instead of reading it at runtime.
                            Uri uri = Uri.fromParts("package", "com.velvarel.gangbo", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    })
                    .show();
        }

    }

    /**
     * The entry point used by onMapLoaded; it only delegates to the network fetch.
     */
    private void loadMarker() {
        loadMarkerByNet();
    }

    private void loadMarkerByNet() {
        if (animation != null) {
            animation.start();
        }
        // The request is tagged with this activity, and the filter parameters are added only when
        // their flags are set.
        PostRequest postRequest = OkHttpUtils.post(Constants.stake_info).tag(this);
        // Flags that are false send nothing. For example, isFree and isOpenAllTime true with
        // isFreePark false sends full=1 and allOnline=1 and no freePark parameter.
        if (isFree) {
            postRequest.params("full", "1");
        }
        if (isFreePark) {
            postRequest.params("freePark", "0");
        }
        if (isOpenAllTime) {
            postRequest.params("allOnline", "1");
        }
        postRequest.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                // The old overlay is destroyed before the status is checked, so a response with
                // any status other than 200 leaves the map without clusters.
                if (mClusterOverlay != null) {
                    mClusterOverlay.onDestroy();
                }
                StakeMoudle stakeM = JsonUtil.jsonToEntity(s, StakeMoudle.class);
                if (stakeM.getStatus() == 200) {
                    // Builds the overlay from the returned list with 70dp converted to pixels.
                    // This activity becomes its renderer and click listener, so getDrawAble and
                    // onClick serve it.
                    mClusterOverlay = new ClusterOverlay(aMap, stakeM.getData(), DensityUtils.dp2px(getApplicationContext(), 70), getApplicationContext());
                    mClusterOverlay.setClusterRenderer(MainActivity.this);
                    mClusterOverlay.setOnClusterClickListener(MainActivity.this);
                }

            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                if (animation != null) {
                    animation.stop();
                }

            }
        });
    }

    private AMapLocationClient locationClient;
    AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Each fix is stored as strings in preferences under lat, lon and curAddress, and is
            // also kept in curP and curAddress for the dialogs.
            if (amapLocation != null) {
                SP.setString(MainActivity.this, "lat", String.valueOf(amapLocation.getLatitude()));
                SP.setString(MainActivity.this, "lon", String.valueOf(amapLocation.getLongitude()));
                SP.setString(MainActivity.this, "curAddress", amapLocation.getAddress());
                curP = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                curAddress = amapLocation.getAddress();
                if (curP != null) {
                    CameraUpdateFactory.newLatLng(curP);
                    // The camera is centred on the fix and then set to zoom level 13, so every fix
                    // re-centres the map at that zoom.
                    aMap.moveCamera(CameraUpdateFactory.newLatLng(curP));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(13f));

                }
            }


        }
    };

    /*
      定位
     */
    private void startLocation() {
        // A new tap replaces the client of the last one.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(getApplicationContext());
        //设置定位参数
        locationClient.setLocationOption(LocationUtils.getDefaultOption());
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        // 启动定位
        locationClient.startLocation();
    }


    @Override
    public void onMapLoaded() {
        // Location and the station fetch both start here and finish asynchronously, in no fixed
        // order.
        startLocation();
        loadMarker();
    }

    /**
     * This and the following navigation callbacks are all empty; the activity implements the
     * interface without reacting to navigation events.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onGetNavigationText(String s) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onArriveDestination(boolean b) {

    }

    @Override
    public void onStartNavi(int i) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
    }

    @Override
    public void onCalculateRouteFailure(int i) {
    }

    @Override
    public void onStopSpeaking() {
    }

    @Override
    public void onReCalculateRoute(int i) {

    }

    @Override
    public void onExitPage(int i) {

    }



    /**
     * Starts at 0, so the first back press is always more than 1500 ms after it and only shows the
     * toast.
     */
    private long firstClickBack;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondClickBack = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the toast and stores 10000. A press at 11200 ms
            // is 1200 apart, at most 1500, so the activity finishes. A press at 12000 ms would
            // instead show the toast again and store 12000.
            if (secondClickBack - firstClickBack > 1500) {
                ToasUtil.show(this,"再按一次退出");
                firstClickBack = secondClickBack;
            } else {
                finish();
            }
        } else {
            // Keys other than back keep their default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for each marker shown; counts come only from the first station in
        // the marker's cluster.
        View view = getLayoutInflater().inflate(R.layout.marker_infowindow, null);
        TextView tv_zhi_total = view.findViewById(R.id.tv_zhi_total);
        TextView tv_zhi_enable = view.findViewById(R.id.tv_zhi_enable);
        TextView tv_jiao_enable = view.findViewById(R.id.tv_jiao_enable);
        TextView tv_jiao_total = view.findViewById(R.id.tv_jiao_total);
        TextView tv_jiao_title = view.findViewById(R.id.tv_jiao_title);
        TextView tv_jiao_divider = view.findViewById(R.id.tv_jiao_divider);
        // The marker's object is cast to Cluster, so every marker this adapter serves must carry
        // one.
        Cluster cluster = (Cluster) marker.getObject();
        tv_zhi_total.setText(String.valueOf(cluster.getClusterItems().get(0).getQuickNum()));
        tv_jiao_total.setText(String.valueOf(cluster.getClusterItems().get(0).getSlowNum()));
        tv_zhi_enable.setText(String.valueOf(cluster.getClusterItems().get(0).getUsableQuickNum()));
        tv_jiao_enable.setText(String.valueOf(cluster.getClusterItems().get(0).getUsableSlowNum()));

        // With no slow points, all four slow-count views are hidden and the window shows only the
        // quick counts.
        if (cluster.getClusterItems().get(0).getSlowNum() == 0) {
            tv_jiao_title.setVisibility(View.GONE);
            tv_jiao_divider.setVisibility(View.GONE);
            tv_jiao_total.setVisibility(View.GONE);
            tv_jiao_enable.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves getInfoWindow, which returns a full view, to supply the whole
        // window.
        return null;
    }

    @Override
    public Drawable getDrawAble(int clusterNum) {
        // Example: a cluster of 3 stations gets marker1, and a single station gets marker.
        return clusterNum > 1 ? getApplication().getResources().getDrawable(R.mipmap.marker1) : getApplication().getResources().getDrawable(R.mipmap.marker);
    }

    @Override
    public void onClick(final Marker marker, final List<StakeMoudle.Data> clusterItems) {
        // A single station opens its dialog. A group of stations zooms the camera to fit them all.
        if (clusterItems.size() == 1) {

            StakeMoudle.Data item = clusterItems.get(0);
            VoiceBroadCastUtils voice = new VoiceBroadCastUtils();
            // The parentheses add the usable quick and slow counts before string joining. With 2
            // and 1 the name is followed by 3; without them it would be followed by "21".
            voice.startSpeaking(this, item.getEpgName() + (item.getUsableQuickNum() + item.getUsableSlowNum()) + "桩空闲");

            marker.showInfoWindow();
            MarkerDialog markerDialog = new MarkerDialog();
            markerDialog.setData(clusterItems.get(0), curP);

            markerDialog.setMarkerListener(new MarkerDialog.MarkerListener() {
                @Override
                public void onCancle() {
                    // Cancelling the dialog closes the info window that was opened for this
                    // marker.
                    if (marker != null && marker.isInfoWindowShown()) {
                        marker.hideInfoWindow();
                    }
                }

                @Override
                public void onNavi() {
                    // Navigation needs both a location fix and its address; before the first fix
                    // this callback does nothing.
                    if (curP != null&& curAddress!=null) {
                        NaviDialog naviDialog = new NaviDialog();
                        naviDialog.setData(clusterItems.get(0).getLatitude(), clusterItems.get(0).getLongitude(), "");
                        naviDialog.show(getFragmentManager(), null);
                    }
                }

                @Override
                public void onClick() {
                    // Opens the station details screen, passing the station's id.
                    startActivity(new Intent(MainActivity.this, StakeDetailsActivity.class)
                            .putExtra("id", clusterItems.get(0).getId()));
                }

            });
            markerDialog.show(getFragmentManager(), null);

        } else {
            // The bounds grow to cover every station in the cluster, and the camera animates to
            // them with 100dp padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (StakeMoudle.Data data : clusterItems) {
                LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
                builder.include(latLng);
            }

            LatLngBounds latLngBounds = builder.build();
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DensityUtils.dp2px(this, 100)));

        }

    }


    /*
    *  判断用户是否在充电中
    * */
    private void checkChargeStatus() {
        OkHttpUtils.post(Constants.selectChargeOrder).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                // Acts only on status 200 with chargeStatus "1". An elecType of "1" opens
                // ChargingActivity with the outer order number, "2" opens ElctManyActivity, and
                // any other value stays on this screen.
                final ChargingOrderModel chargingOrderModel = JsonUtil.jsonToEntity(s, ChargingOrderModel.class);
                if (chargingOrderModel.getStatus() == 200) {

                    if (chargingOrderModel.getData().getChargeStatus().equals("1")) {
                        if (chargingOrderModel.getData().getElecType().equals("1")) {
                            startActivity(new Intent(MainActivity.this, ChargingActivity.class)
                                    .putExtra("startChargeSeq", chargingOrderModel.getData().getOutOrderNum()));
                        } else if (chargingOrderModel.getData().getElecType().equals("2")) {
                            startActivity(new Intent(MainActivity.this, ElctManyActivity.class));
                        }
                    }
                }
            }
        });
    }

    /*
        判断用户是否充电归来
     */
    private void selectChargeOrder() {
        OkHttpUtils.post(Constants.selectChargeOrder).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                final ChargingOrderModel chargingOrderModel = JsonUtil.jsonToEntity(s, ChargingOrderModel.class);
                if (chargingOrderModel.getStatus() == 200) {
                    // chargeStatus "0" hides the multi-charge banner and resets the button to
                    // scanning. For "1" or "2", an elecType of "1" makes the button open the
                    // charging screen. An elecType of "2" shows the banner and keeps the button on
                    // scanning. Other values leave the views unchanged.
                    if (chargingOrderModel.getData().getChargeStatus().equals("0")) {
                        rl_charging.setVisibility(View.GONE);
                        btn_charge.setText("立即\n充电");
                        // Replaces the listener set in initEvent; this one checks only the camera
                        // permission before opening the scanner.
                        btn_charge.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ActivityCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                                    startActivity(new Intent(MainActivity.this, CaptureActivity.class));
                                } else {
                                    ActivityCompat.requestPermissions(MainActivity.this, permissions, KEY_REQUEST_PERMISSIONS);
                                }
                            }
                        });
                    } else if (chargingOrderModel.getData().getChargeStatus().equals("1")) {
                        if (chargingOrderModel.getData().getElecType().equals("1")) {
                            rl_charging.setVisibility(View.GONE);
                            btn_charge.setText("充电中");
                            // Captures this response's model, so later taps pass the order number
                            // from the most recent query.
                            btn_charge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(MainActivity.this, ChargingActivity.class)
                                            .putExtra("startChargeSeq", chargingOrderModel.getData().getOutOrderNum()));
                                }
                            });

                        } else if (chargingOrderModel.getData().getElecType().equals("2")) {
                            rl_charging.setVisibility(View.VISIBLE);
                            rl_charging.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(MainActivity.this, ElctManyActivity.class));
                                }
                            });
                            btn_charge.setText("立即\n充电");
                            btn_charge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ActivityCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                                        startActivity(new Intent(MainActivity.this, CaptureActivity.class));
                                    } else {
                                        ActivityCompat.requestPermissions(MainActivity.this, permissions, KEY_REQUEST_PERMISSIONS);
                                    }
                                }
                            });
                        }


                    } else if (chargingOrderModel.getData().getChargeStatus().equals("2")) {

                        if (chargingOrderModel.getData().getElecType().equals("1")) {
                            rl_charging.setVisibility(View.GONE);
                            btn_charge.setText("充电中");
                            btn_charge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Status "2" also passes the inner order number, which the
                                    // status "1" branch does not.
                                    startActivity(new Intent(MainActivity.this, ChargingActivity.class)
                                            .putExtra("orderNum", chargingOrderModel.getData().getOrderNum())
                                            .putExtra("startChargeSeq", chargingOrderModel.getData().getOutOrderNum()));

                                }
                            });
                        } else if (chargingOrderModel.getData().getElecType().equals("2")) {
                            rl_charging.setVisibility(View.VISIBLE);
                            rl_charging.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(MainActivity.this, ElctManyActivity.class));
                                }
                            });
                            btn_charge.setText("立即\n充电");
                            btn_charge.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (ActivityCompat.checkSelfPermission(MainActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
                                        startActivity(new Intent(MainActivity.this, CaptureActivity.class));
                                    } else {
                                        ActivityCompat.requestPermissions(MainActivity.this, permissions, KEY_REQUEST_PERMISSIONS);
                                    }
                                }
                            });
                        }

                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only defers to the base callback, so after a failed query the button and banner
                // keep their previous state.
                super.onError(call, response, e);
            }
        });
    }


    private void initBannerAndPoint(List<SplashModel.AppBannerList> appBannerList, String hasRedPoint) {
        // The dot is only switched on here; it is switched off only by ReadMsgReceiver.
        if (!TextUtils.isEmpty(hasRedPoint) && hasRedPoint.equals("1")) {
            tv_isUnRead.setVisibility(View.VISIBLE);
        }

        // Both lists are filled in step, so the image at index i belongs with the access URL at
        // index i.
        if (appBannerList != null && appBannerList.size() != 0) {
            ADDialog adDialog = new ADDialog();
            ArrayList<String> imageList = new ArrayList<>();
            ArrayList<String> accessList = new ArrayList<>();
            for (SplashModel.AppBannerList data : appBannerList) {
                imageList.add(data.getImgUrl());
                accessList.add(data.getAccessUrl());

            }
            adDialog.setData(imageList, accessList);
            adDialog.show(getFragmentManager(), null);

        }

    }

    /*
        接收是否有未读的消息
     */
    private class ReadMsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // "1" shows the unread dot and "0" hides it; any other value leaves it as it is.
            if (intent.getStringExtra("data").equals("1")) {
                tv_isUnRead.setVisibility(View.VISIBLE);
            } else if (intent.getStringExtra("data").equals("0")) {
                tv_isUnRead.setVisibility(View.GONE);
            }

        }
    }

    private void filter() {
        if (popupWindosFilter == null) {
            View view = getLayoutInflater().inflate(R.layout.pop_stake_filter, null);
            // The height comes from container at the first opening and is kept for every later
            // opening.
            popupWindosFilter = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, container.getHeight());
            popupWindosFilter.setFocusable(true);
            popupWindosFilter.setBackgroundDrawable(new BitmapDrawable());

            final Switch switch_free = view.findViewById(R.id.switch_free);
            final Switch switch_free_park = view.findViewById(R.id.switch_free_park);
            final Switch switch_open_all_time = view.findViewById(R.id.switch_open_all_time);
            final CheckBox cb_save = view.findViewById(R.id.cb_save);
            TextView tv_bg = view.findViewById(R.id.tv_bg);
            Button btn_sure = view.findViewById(R.id.btn_sure);
            // Switches start from the stored values only when the popup is first built.
            switch_free.setChecked(SP.getBoolean(this, "switch_free"));
            switch_free_park.setChecked(SP.getBoolean(this, "switch_free_park"));
            switch_open_all_time.setChecked(SP.getBoolean(this, "switch_open_all_time"));
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Saving is optional, but the in-memory flags are always updated and a new
                    // fetch starts. Unsaved choices therefore apply until the activity is
                    // recreated.
                    if (cb_save.isChecked()) {
                        SP.setBoolean(MainActivity.this, "switch_free", switch_free.isChecked());
                        SP.setBoolean(MainActivity.this, "switch_free_park", switch_free_park.isChecked());
                        SP.setBoolean(MainActivity.this, "switch_open_all_time", switch_open_all_time.isChecked());
                    }
                    isFree = switch_free.isChecked();
                    isFreePark = switch_free_park.isChecked();
                    isOpenAllTime = switch_open_all_time.isChecked();
                    popupWindosFilter.dismiss();
                    loadMarkerByNet();
                }
            });

            // Tapping the background closes the popup without applying the switches.
            tv_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindosFilter.dismiss();
                }
            });
        }
        popupWindosFilter.showAsDropDown(title);
    }



    //讯飞语音识别
    private final int KEY_PERMISSION_RECORD_AUDIO = 2;//权限请求
    /**
     * Created in onCreate with mInitListener and destroyed in onDestroy; every start is preceded
     * by setParam.
     */
    private SpeechRecognizer mIat;
    //听写UI对话框
    private VoiceDialog voiceDialog;
    /**
     * Collects partial results across onResult calls until the last one arrives; it is emptied on
     * cancel or after search opens.
     */
    private StringBuffer speechResult = new StringBuffer();
    /*
      语音转写
        初始化监听
     */
    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int i) {
            // Only a failed initialisation is reported, with its error code.
            if (i != ErrorCode.SUCCESS) {
                ToasUtil.show(MainActivity.this, "初始化失败，错误码：" + i);
            }
        }
    };


    public void setParam() {
        // Clears every earlier parameter so each session starts from this fixed set.
        mIat.setParameter(SpeechConstant.PARAMS, null);
        String lag = SP.getString(MainActivity.this, "voice_lag");
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // Without a stored accent preference, mandarin is used; otherwise the stored value is
        // passed through unchanged.
        if (lag == null) {
            mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        } else {
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        }

        // Both values are in milliseconds: up to 4000 of silence before speech begins, and 1000 of
        // silence to end it.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        mIat.setParameter(SpeechConstant.VAD_EOS, "1000");
        mIat.setParameter(SpeechConstant.ASR_PTT, "1");
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");

        //设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
            // Shows the error text and closes the dialog; collected text is not cleared here.
            ToasUtil.show(MainActivity.this, error.getErrorDescription());
            if (voiceDialog != null) {
                voiceDialog.dismiss();
            }
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：监测到了语音结束。
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            // Each partial result is parsed to plain text and appended.
            String text = JsonParser.parseIatResult(results.getResultString());

            speechResult.append(text);
            // Example: parts "north " then "station" (last) give "north station", which opens
            // search with that text and then clears the buffer.
            if (isLast) {
                if (voiceDialog != null) {
                    voiceDialog.dismiss();
                }

                // If nothing was recognised, only a toast is shown and the recognizer is not
                // stopped here.
                if (speechResult.length() == 0) {
                    ToasUtil.show(MainActivity.this, "您好像没有说话哦");
                } else {
                    startActivity(new Intent(MainActivity.this, SearchActivity.class).putExtra("data", speechResult.toString()));
                    mIat.stopListening();
                    speechResult.delete(0, speechResult.length());
                }

            }

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
}
