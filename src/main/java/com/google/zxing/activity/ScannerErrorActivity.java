/*
 * Shows the outcome of a failed scan and lets the user scan again. The launching intent's status
 * and message decide the text set in initView. The rescan button either opens the capture screen
 * at once or first asks for camera access. onRequestPermissionsResult finishes the second path and
 * opens the capture screen only after access is granted. On both successful paths this screen
 * finishes, so it does not stay under the scanner.
 */
package com.google.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;

public class ScannerErrorActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.btn_rescanner)
    Button btn_rescanner;
    @Bind(R.id.tv_message)
    TextView tv_message;
    @Bind(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Only the camera is requested; index 0 is what the rescan button checks, and
     * KEY_REQUEST_PERMISSIONS ties the request to the matching result branch.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};
    private final int KEY_REQUEST_PERMISSIONS = 1;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_scanner_error;
    }

    @Override
    protected void initView() {
        // A missing status extra reads as 0, which takes the branch below; only a status of
        // exactly 99 leaves the layout's own message and hint text untouched.
        int status = getIntent().getIntExtra("status", 0);
        String message = getIntent().getStringExtra("message");
        if (status != 99) {
            tv_message.setText(message);
            tv_hint.setText("请对准星河充电二维码，重新扫描充电");
        }

        titleBar.setTitle("扫描结果");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        btn_rescanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Below Android 6.0 permissions are granted at install time, so the runtime check
                // is skipped and the scanner opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission
                        (ScannerErrorActivity.this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ScannerErrorActivity.this, permissions,
                            KEY_REQUEST_PERMISSIONS);
                } else {
                    startActivity(new Intent(ScannerErrorActivity.this, CaptureActivity.class));
                    // Closes once the scanner opens; while the camera is asked for, it stays for
                    // the answer.
                    finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with any other request code are ignored after the superclass call.
        switch (requestCode) {
            case KEY_REQUEST_PERMISSIONS:
                // Any single denial, or a request cancelled with no answer, aborts; the capture
                // screen opens only when every requested permission was granted.
                if (grantResults.length == 0) {
                    return;
                }
                for (int i : grantResults)
                    if (i == PackageManager.PERMISSION_DENIED) {
                        ToasUtil.show(ScannerErrorActivity.this, "权限拒绝，无法开启相机");
                        return;
                    }

                startActivity(new Intent(this, CaptureActivity.class));
                finish();
                break;
        }
    }
}
