/*
 * Shows one of four agreement or rule pages in a WebView, picked by the int extra "clauseNumber".
 * onCreate inflates the layout and configures the WebView through initView. It then loads the page
 * for that number and installs a client that keeps link navigation inside the view and reloads
 * once after a load error. Any number other than 1 to 4, including the default 0 when the extra is
 * missing, loads nothing and leaves the view blank. The back button only finishes the activity.
 */
package com.garterix.studentgroup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class Clause extends Activity {

    private int number; // 1:学生的条例 2：学生的问题 3：兼职的条例 4：兼职的分成

    private ImageView btnBack;
    private WebView webView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_clause_dialog);

        btnBack = findViewById(R.id.btn_clause_back);

        webView = findViewById(R.id.web_common_dialog);
        // This plain client is replaced by the anonymous client set after the page load is started
        // below.
        webView.setWebViewClient(new WebViewClient());
        initView();

        Intent intent = getIntent();
        number = intent.getIntExtra("clauseNumber", 0);

        // Numbers 1 and 3 show the same page, because PATH_CLAUSE_LOGIN and PATH_CLAUSE_USER hold
        // the same value.
        if (number == 1) {
            webView.loadUrl(ConstantsPath.PATH_CLAUSE_LOGIN);
        } else if (number == 2) {
            webView.loadUrl(ConstantsPath.PATH_CLAUSE_QUESTION);
        } else if (number == 3) {
            webView.loadUrl(ConstantsPath.PATH_CLAUSE_USER);
        } else if (number == 4) {
            webView.loadUrl(ConstantsPath.PATH_CLAUSE_CLEARING);
        }
        webView.setWebViewClient(new WebViewClient() {
            private boolean retried;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed in the page is loaded into this same view rather than handed
                // to another app.
                view.loadUrl(url);
                return true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the page itself trigger a reload; errors on images, scripts or
                // other subresources are ignored.
                if (request.isForMainFrame() && !retried) {
                    retried = true;
                    view.reload();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i("错误码", errorCode+":"+description);
                // From API 23 the newer callback's super call forwards main-frame errors to this
                // method, so returning here avoids a second reload. Below 23 only this callback
                // runs, and it reloads once after the first error.
                if (Build.VERSION.SDK_INT>=23){
                    return;
                }else if (!retried) {
                    retried = true;
                    view.reload();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false);

        btnBack = findViewById(R.id.btn_clause_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = webView.getSettings();
        // With caching off, each visit fetches the page from the server again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);//不需要
        // Wide viewport together with overview mode opens the page zoomed out, so that its full
        // layout width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allows an HTTPS page to load HTTP subresources such as images; onCreate sets the
            // same mode again.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
