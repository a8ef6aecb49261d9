/*
 * Shows one web page in a full-screen WebView, taking its url, title and back-arrow visibility
 * from Intent extras. The back arrow finishes the activity unless isBack is false, the title keeps
 * the layout's text when missing or empty, and nothing is loaded or configured when the url is
 * missing or empty.
 */
package com.garterix.studentgroup.common;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ActivityNormalWebviewBinding;

public class NormalWebViewActivity extends BaseAppCompatActivity {

    private ActivityNormalWebviewBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_normal_webview);
        String url  = getIntent().getStringExtra("url");
        String title  = getIntent().getStringExtra("title");
        // Defaults to true, so callers that omit isBack get a working back arrow.
        Boolean isBack  = getIntent().getBooleanExtra("isBack",true);
        if (!isBack){
            binding.topBar.ivBackArrow.setVisibility(View.GONE);
        }else{
            binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if (title!=null&&title.length()!=0){
            binding.topBar.tvTopBarTitle.setText(title);
        }

        if (url!=null&&url.length()!=0){
            // initWebView runs only on this path, so with no url the view keeps its default
            // settings and clients.
            binding.wvNormal.loadUrl(url);
            initWebView();
        }
    }

    private void initWebView() {
        WebSettings webSettings = binding.wvNormal.getSettings();
        // 设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);

        // Always fetches from the network, so each visit shows the page as currently served.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不显示webview缩放按钮
        webSettings.setBuiltInZoomControls(false);
        // Pinch zoom works while the on-screen zoom buttons stay hidden; wide viewport plus
        // overview mode fits the page width to the screen.
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 关键点
        }
        binding.wvNormal.setWebViewClient(new WebViewClient() {
            private boolean reloaded;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                reloaded = false;
                // Loading the url here and returning true keeps every link inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            // 当有错误的时候会调用
            @RequiresApi(api = 21)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the page itself trigger a reload; failed images, scripts or
                // other sub-resources are ignored.
                if (request.isForMainFrame() && !reloaded) {
                    reloaded = true;
                    view.reload();// 重新加载
                }
            }

            // 兼容处理
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and later the request-based callback handles errors, so this returns to
                // avoid a second reload; below M a failing load reloads once.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || reloaded){
                    return;
                }
                reloaded = true;
                view.reload();
            }
        });

        binding.wvNormal.setWebChromeClient(new WebChromeClient());
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.wvNormal.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //允许加载网络图片
        binding.wvNormal.getSettings().setBlockNetworkImage(false);

    }
}
