/*
 * Reads QR codes from the camera preview one frame at a time. The camera is opened in onResume and
 * released in onPause, and surfaceCreated attaches it to the preview surface. One-shot preview
 * callbacks deliver single frames to onPreviewFrame, which asks for another frame only when
 * decoding fails. A decoded text sets requesting and goes to the server. Any response opens the
 * next screen and finishes this one, while a network error clears the flag and arms scanning
 * again.
 */
package com.google.zxing.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okhttputils.OkHttpUtils;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.ChargeGunModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.activity.ChargeAffirmActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 扫码充电：the camera preview's frames are read as QR codes. The code is the gun number, asked for
 * with queryStake: a known gun opens ChargeAffirmActivity, any other answer opens
 * ScannerErrorActivity; either way this screen closes.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    TitleBar titleBar;
    SurfaceView sv_preview;
    private Camera camera;
    private final QRCodeReader reader = new QRCodeReader();
    /** True while a scanned code is being checked, so further frames are ignored. */
    private boolean requesting;

    @Override
    protected int getContentView() {
        // Called from BaseActivity.onCreate after the transparent status bar is set, so the light
        // style is applied on top of it.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_capture;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        sv_preview = findViewById(R.id.sv_preview);
        titleBar.setTitle("扫码充电");
        sv_preview.getHolder().addCallback(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (camera == null) {
            // Camera.open() takes the first back-facing camera and returns null on a device
            // without one; the null checks here and in surfaceCreated allow for that.
            camera = Camera.open();
        }
        if (camera != null) {
            // Arms a single frame. The chain continues only through onPreviewFrame's failure path
            // or through onError.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The camera is released on every pause and set to null, so it is not held while the
            // screen is hidden and onResume opens it again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Without a camera no preview is started.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Turns only the on-screen preview by 90 degrees; the byte arrays passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Reads one preview frame (NV21); without a code in it the next frame is asked for.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Ignores a frame that was armed before the request started.
        if (requesting) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = null;
        try {
            // The whole frame is the scan area: only the luminance plane at the start of the NV21
            // buffer is read, at the preview size and not mirrored.
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(data,
                    size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (ReaderException e) {
            // No readable code in this frame: another frame is asked for, and text stays null so
            // no request is made.
            camera.setOneShotPreviewCallback(this);
        } finally {
            reader.reset();
        }
        if (text != null) {
            queryStake(text);
        }
    }

    /**
     * The same request as the gun list's charge button.
     */
    private void queryStake(String epNum) {
        // Set before the request so that no later frame starts a second one. Only onError clears
        // it, because a response finishes the screen.
        requesting = true;
        dialog.show();
        OkHttpUtils.post(Constants.queryStake).tag(this).params("epNum", epNum)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        ChargeGunModel model = JsonUtil.jsonToEntity(s, ChargeGunModel.class);
                        // Any status other than 200 passes its status and message on to the error
                        // screen.
                        if (model.getStatus() == 200) {
                            startActivity(new Intent(CaptureActivity.this, ChargeAffirmActivity.class)
                                    .putExtra("data", model.getData()));
                        } else {
                            startActivity(new Intent(CaptureActivity.this, ScannerErrorActivity.class)
                                    .putExtra("status", model.getStatus())
                                    .putExtra("message", model.getMessage()));
                        }
                        // Finishes in both cases; onPause then releases the camera.
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Scanning goes on after a failed request.
                        requesting = false;
                        if (camera != null) {
                            camera.setOneShotPreviewCallback(CaptureActivity.this);
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Closes the dialog opened in queryStake, whatever the outcome.
                        dialog.dismiss();
                    }
                });
    }
}
