/*
 * Shows a full-screen splash image read from the app's files directory, then opens MainActivity
 * after a three-second countdown. The SplashModel.Data it received is passed on to MainActivity.
 * The Handler runs the countdown by re-posting a what-1 message each second until time reaches 0.
 * Tapping the image, when a stored activity URL exists, stops the countdown and shows that page in
 * the WebView instead. The skip button, the title bar's left button and back with no web history
 * each open MainActivity early, while a "key_finish_charge" broadcast just closes the screen.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.SplashModel;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class SplashActivity extends BaseActivity {
    @Bind(R.id.iv_adimg)
    ImageView iv_adimg;
    @Bind(R.id.tv_skip)
    Button tv_skip;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.myProgressBar)
    ProgressBar myProgressBar;
    /**
     * Registered in initView and unregistered in onDestroy, so those two calls must stay paired.
     */
    private OccupyStopReceiver occupyStopReceiver;
    /**
     * Seconds left on the countdown. Each tick takes one off: 3 becomes 2, 1, then 0, which opens
     * MainActivity about three seconds after initView.
     */
    int time=3;
    /**
     * Taken from the launching intent's "data" extra and forwarded unchanged on every path to
     * MainActivity; it is null when the extra is absent.
     */
    private SplashModel.Data data;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        occupyStopReceiver = new OccupyStopReceiver();
        registerReceiver(occupyStopReceiver,new IntentFilter("key_finish_charge"));

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // If the file is missing or cannot be decoded, decodeFile returns null and the image view
        // is left empty; the countdown still runs.
        String url = getFilesDir().getAbsolutePath() + "/splash_img.jpg";
        Bitmap bitmapToShow = BitmapFactory.decodeFile(url);
        iv_adimg.setImageBitmap(bitmapToShow);

        // The first tick comes one second later; each later tick is posted from handleMessage.
        mHandler.sendEmptyMessageDelayed(1,1000);
    }

    @Override
    protected void initData() {
        data = (SplashModel.Data) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initEvent() {
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this,MainActivity.class).putExtra("data",data));

                finish();
            }
        });
        iv_adimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless SP holds a non-empty "splash_act_url".
                String act_url = SP.getString(SplashActivity.this, "splash_act_url");
                if(!TextUtils.isEmpty(act_url)){
                    // The pending tick must be removed first, or the countdown would go on and
                    // open MainActivity over the page the user chose.
                    mHandler.removeMessages(1);
                    // Leaving full screen makes room for the title bar and progress bar above the
                    // web content.
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    iv_adimg.setVisibility(View.GONE);
                    tv_skip.setVisibility(View.GONE);
                    loadWebView(act_url);
                }
            }
        });
    }
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                time--;
                // The label shows the seconds left after this tick, for example 2 after the first
                // tick.
                tv_skip.setText("跳过"+time+"秒");
                if(time==0){
                    startActivity(new Intent(SplashActivity.this,MainActivity.class).putExtra("data",data));

                    finish();
                }else{
                    // Only one tick is ever queued, because a new one is posted only when the
                    // previous one runs and time is still above zero.
                    mHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a queued tick from opening MainActivity after this screen is gone.
        mHandler.removeMessages(1);
        unregisterReceiver(occupyStopReceiver);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's history and only leaves the screen when there is
        // none.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            startActivity(new Intent(SplashActivity.this,MainActivity.class).putExtra("data",data));

            finish();
        }
    }
    private void loadWebView(String url){

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportMultipleWindows(true);
        webView.getSettings().setAllowFileAccess(true); // 允许访问文件
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                boolean ret = false;
                // Only http and https links load in the WebView. Any other scheme, such as tel:,
                // goes to an ACTION_VIEW intent, and returning true cancels the load. If no app
                // can handle it, the exception is swallowed and the link does nothing.
                if (!request.getUrl().toString().startsWith("http:") && !request.getUrl().toString().startsWith("https:")) {
                    ret = true;
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(request.getUrl().toString()));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }
                return ret;
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; the next page's load shows it again.
                if(newProgress == 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if(View.VISIBLE != myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    myProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Replaces the early title set after loadUrl with the page's own title each time
                // one arrives.
                titleBar.setTitle(title);
            }
        });
        webView.loadUrl(url);
        // Read right after loadUrl, before the page has loaded; onReceivedTitle puts the page's
        // own title in once it arrives.
        titleBar.setTitle(webView.getTitle());
        // Unlike back, this button ignores web history and goes straight to MainActivity.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SplashActivity.this,MainActivity.class).putExtra("data",data));

                finish();
            }
        });
    }
    /**
     * Closes the splash without opening MainActivity when the broadcast arrives between initView
     * and onDestroy.
     */
    private class OccupyStopReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
}
