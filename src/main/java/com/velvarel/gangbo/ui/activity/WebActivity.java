/*
 * Loads one web page in a WebView with JavaScript on, showing load progress in a bar and a title
 * taken from the intent or the page. initView sets up the title and the clients; initData builds
 * the final URL from the url and params extras and closes the screen when url is missing.
 */
package com.velvarel.gangbo.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.StatusbarUtils;

/**
 * 网页：shows the page at the "url" extra under the "title" extra (else the page's own title);
 * a "params" extra such as "mobile=..." is added to the URL's query.
 */
public class WebActivity extends BaseActivity {

    TitleBar titleBar;
    ProgressBar myProgressBar;
    WebView webView;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        titleBar = findViewById(R.id.titleBar);
        myProgressBar = findViewById(R.id.myProgressBar);
        webView = findViewById(R.id.webView);
        // Read once and captured by onReceivedTitle, which uses the page's title only when this
        // extra is null or empty.
        final String title = getIntent().getStringExtra("title");
        titleBar.setTitle(title);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links opening inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows for any lower value, so it reappears when a new
                // page starts loading.
                myProgressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                myProgressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitle(pageTitle);
                }
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        String params = getIntent().getStringExtra("params");
        if (!TextUtils.isEmpty(params)) {
            // Joins with & when the URL already has a query, else with ?: page?a=1 becomes
            // page?a=1&mobile=..., and page becomes page?mobile=....
            url += (url.contains("?") ? "&" : "?") + params;
        }
        webView.loadUrl(url);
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
}
