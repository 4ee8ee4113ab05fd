/*
 * Shows a web page whose address arrives in the "url" intent extra, inside a full-screen activity
 * with a title and a progress bar. A chrome client shows or hides the progress bar as the page
 * loads. A view client keeps navigation inside this WebView and cancels loads on SSL errors. The
 * activity forwards its resume and pause to the WebView.
 */
package com.wb.wbs.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.wb.wbs.R;
import com.wb.wbs.base.VC_BaseActivity;
import com.wb.wbs.databinding.WbActivityWebBinding;
import com.wb.wbs.utils.WB_WebSettingUtil;

public class VC_WebActivity extends VC_BaseActivity {

    private WbActivityWebBinding webBinding;
    private String murl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebHandler webHandler = new WebHandler();
        webBinding = DataBindingUtil.setContentView(this, R.layout.wb_activity_web);
        webBinding.setWebHandler(webHandler);
        fullScreen(this,true);
        initView();
    }

    private void initView() {
        // Clients and settings are installed before loadUrl below, so the first load already uses
        // them.
        webViewSetting();
        Intent intent = getIntent();
        murl = intent.getStringExtra("url");
        // The title is "用户协议" only when the url exactly equals one fixed agreement address; any
        // other url, including that address with extra text appended, gets "隐私政策".
        webBinding.title.setText(murl.equals("http://agreement.example/yonghuxieyi.html?name=") ? "用户协议" : "隐私政策");
        // An empty url loads nothing and leaves a blank page under the title.
        if (!"".equals(murl)) {
            webBinding.webView.loadUrl(murl);
        }

    }


    private void webViewSetting() {
        webBinding.webView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }


            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                //newProgress 1-100 之间的整数
                if (newProgress == 100) {
                    //网页加载完毕，关闭ProgressBar
                    webBinding.progress.setVisibility(View.GONE);
                } else {
                    //网页正在加载，打开ProgressBar
                    webBinding.progress.setVisibility(View.VISIBLE);
                }
            }
        });

        webBinding.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.contains("https://")) {
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }


            // Newer callback: every link is loaded in this WebView without the https check, and
            // returning true stops the default handling.
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                }
                return true;
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 拒绝无效证书
            }
        });

        // WB_WebSettingUtil applies the remaining WebSettings.
        WB_WebSettingUtil.setWebViewSetting(webBinding.webView.getSettings());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Resumes the WebView's processing, which onPause below paused; exceptions are printed
            // rather than thrown.
            if (webBinding.webView != null) {
                webBinding.webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (webBinding.webView != null) {
                webBinding.webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public class WebHandler {
        public void onClick(View view) {
            finish();
        }
    }
}
