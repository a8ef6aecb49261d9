/*
 * The submit form of a task, a web page shown in a WebView as NormalWebViewActivity shows its
 * pages. Extras: "title", "url" (the form page), and "refresh_special_index" (the writer's special
 * list that opened it, -1 when none). Once the form is sent the WebView moves on to the server's
 * answer; leaving then returns "refresh_special" true with the index, so the opener reloads that
 * list.
 */
package com.garterix.studentgroup.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garterix.studentgroup.BaseAppCompatActivity;
import com.garterix.studentgroup.R;
import com.garterix.studentgroup.databinding.ActivityPublishTaskBinding;

public class PublishTaskActivity extends BaseAppCompatActivity {

    private ActivityPublishTaskBinding binding;

    private String url;

    /**
     * True once a page other than the form has started loading: the form was sent.
     */
    private boolean sent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_publish_task);
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null && title.length() != 0) {
            binding.topBar.tvTopBarTitle.setText(title);
        }
        binding.topBar.ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebSettings webSettings = binding.wvPublish.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        binding.wvPublish.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
                super.onPageStarted(view, pageUrl, favicon);
                if (!pageUrl.equals(url)) {
                    sent = true;
                }
            }
        });
        binding.wvPublish.setWebChromeClient(new WebChromeClient());
        if (url != null && url.length() != 0) {
            binding.wvPublish.loadUrl(url);
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("refresh_special", sent);
        data.putExtra("refresh_special_index", getIntent().getIntExtra("refresh_special_index", -1));
        setResult(RESULT_OK, data);
        super.finish();
    }
}
